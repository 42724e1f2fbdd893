// Stand-in for the Android data-binding runtime (androidx.databinding:databinding-runtime / databinding-adapters), which no reachable registry serves.
package androidx.databinding;

/** Stand-in: base of the Observable* field holders; re-notifies when observables it depends on change. */
abstract class BaseObservableField extends BaseObservable {
  BaseObservableField() {}

  BaseObservableField(Observable... dependencies) {
    if (dependencies == null || dependencies.length == 0) return;
    Observable.OnPropertyChangedCallback cb = new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        notifyChange();
      }
    };
    for (Observable d : dependencies) d.addOnPropertyChangedCallback(cb);
  }
}
