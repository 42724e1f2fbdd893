// Stand-in for the Android data-binding runtime (androidx.databinding:databinding-runtime / databinding-adapters), which no reachable registry serves.
package androidx.databinding;

/** Stand-in for databinding-runtime's BaseObservable (the runtime AAR is not served by the reachable repository). */
public class BaseObservable implements Observable {
  private transient PropertyChangeRegistry mCallbacks;

  public BaseObservable() {}

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    synchronized (this) {
      if (mCallbacks == null) mCallbacks = new PropertyChangeRegistry();
    }
    mCallbacks.add(callback);
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    synchronized (this) {
      if (mCallbacks == null) return;
    }
    mCallbacks.remove(callback);
  }

  /** Notifies listeners that all properties of this instance have changed. */
  public void notifyChange() {
    synchronized (this) {
      if (mCallbacks == null) return;
    }
    mCallbacks.notifyCallbacks(this, 0, null);
  }

  /** Notifies listeners that a specific property has changed (a BR id). */
  public void notifyPropertyChanged(int fieldId) {
    synchronized (this) {
      if (mCallbacks == null) return;
    }
    mCallbacks.notifyCallbacks(this, fieldId, null);
  }
}
