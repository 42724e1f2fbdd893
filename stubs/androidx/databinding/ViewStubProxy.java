// Stand-in for the Android data-binding runtime (androidx.databinding:databinding-runtime / databinding-adapters), which no reachable registry serves.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

/** Stand-in: lets a binding bind the layout a ViewStub inflates. */
public class ViewStubProxy {
  private ViewStub mViewStub;
  private ViewDataBinding mViewDataBinding;
  private View mRoot;
  private ViewStub.OnInflateListener mOnInflateListener;
  private ViewDataBinding mContainingBinding;

  private final ViewStub.OnInflateListener mProxyListener = new ViewStub.OnInflateListener() {
    @Override
    public void onInflate(ViewStub stub, View inflated) {
      mRoot = inflated;
      mViewDataBinding = DataBindingUtil.bind(mContainingBinding.mBindingComponent, inflated, stub.getLayoutResource());
      mViewStub = null;
      if (mOnInflateListener != null) {
        mOnInflateListener.onInflate(stub, inflated);
        mOnInflateListener = null;
      }
      mContainingBinding.invalidateAll();
      mContainingBinding.forceExecuteBindings();
    }
  };

  public ViewStubProxy(ViewStub viewStub) {
    mViewStub = viewStub;
    mViewStub.setOnInflateListener(mProxyListener);
  }

  public void setContainingBinding(ViewDataBinding containingBinding) { mContainingBinding = containingBinding; }

  public boolean isInflated() { return mRoot != null; }

  public View getRoot() { return mRoot; }

  public ViewDataBinding getBinding() { return mViewDataBinding; }

  public ViewStub getViewStub() { return mViewStub; }

  public void setOnInflateListener(ViewStub.OnInflateListener listener) {
    if (mViewStub != null) mOnInflateListener = listener;
  }
}
