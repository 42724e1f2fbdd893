// Stand-in for the Android data-binding runtime (androidx.databinding:databinding-runtime / databinding-adapters), which no reachable registry serves.
package androidx.databinding;

import java.io.Serializable;

/** Stand-in for androidx.databinding.ObservableInt. */
public class ObservableInt extends BaseObservableField implements Serializable {
  private int mValue;

  public ObservableInt(int value) { mValue = value; }

  public ObservableInt() {}

  public ObservableInt(Observable... dependencies) { super(dependencies); }

  public int get() { return mValue; }

  public void set(int value) {
    if (value != mValue) {
      mValue = value;
      notifyChange();
    }
  }
}
