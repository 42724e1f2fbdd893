// Stand-in for the Android data-binding runtime (androidx.databinding:databinding-runtime / databinding-adapters), which no reachable registry serves.
package androidx.databinding;

/** Stand-in: listener for rebinds of a ViewDataBinding. */
public abstract class OnRebindCallback<T extends ViewDataBinding> {
  /** Return false to stop the pending bindings from being evaluated now. */
  public boolean onPreBind(T binding) { return true; }

  public void onCanceled(T binding) {}

  public void onBound(T binding) {}
}
