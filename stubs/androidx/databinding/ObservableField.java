// Stand-in for the Android data-binding runtime (androidx.databinding:databinding-runtime / databinding-adapters), which no reachable registry serves.
package androidx.databinding;

import java.io.Serializable;

/** Stand-in for androidx.databinding.ObservableField. */
public class ObservableField<T> extends BaseObservableField implements Serializable {
  private T mValue;

  public ObservableField(T value) { mValue = value; }

  public ObservableField() {}

  public ObservableField(Observable... dependencies) { super(dependencies); }

  public T get() { return mValue; }

  public void set(T value) {
    if (value != mValue) {
      mValue = value;
      notifyChange();
    }
  }
}
