// Stand-in for the Android data-binding runtime (androidx.databinding:databinding-runtime / databinding-adapters), which no reachable registry serves.
package androidx.databinding;

import java.io.Serializable;

/** Stand-in for androidx.databinding.ObservableBoolean. */
public class ObservableBoolean extends BaseObservableField implements Serializable {
  private boolean mValue;

  public ObservableBoolean(boolean value) { mValue = value; }

  public ObservableBoolean() {}

  public ObservableBoolean(Observable... dependencies) { super(dependencies); }

  public boolean get() { return mValue; }

  public void set(boolean value) {
    if (value != mValue) {
      mValue = value;
      notifyChange();
    }
  }
}
