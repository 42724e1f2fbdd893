/*
 * Drives a single button from an OnboardingNextButtonViewModelable: its enabled state comes from
 * nextButtonEnabled, its text from the string resource id in nextButtonTitleStringRes, and clicks
 * call onNextButtonClicked. The two LiveData values occupy observer slots 0 and 1. A change in
 * either, or a new view model, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then re-reads only the values whose masks match the dirty bits. The click listener is built once
 * in the constructor, attached on the first pass, and looks up the view model at click time.
 */
package com.veldanix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OnboardingNextButtonBindingImpl extends OnboardingNextButtonBinding implements com.veldanix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table. The bindings array holds only the root at slot 0 and the button at
        // slot 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public OnboardingNextButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OnboardingNextButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 for nextButtonEnabled and slot 1 for
        // nextButtonTitleStringRes.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        this.appCompatButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.veldanix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the initial-binding bit and matches every mask in executeBindings
                // (0xf, 0xd, 0xe and 0x8). The first pass therefore sets the enabled state, the
                // click listener and the text.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.veldanix.bikeapp.viewmodel.onboarding.OnboardingNextButtonViewModelable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.onboarding.OnboardingNextButtonViewModelable ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model re-reads both LiveData values
            // and moves both observers. The click listener is left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNextButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNextButtonTitleStringRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNextButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNextButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextButtonTitleStringRes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelNextButtonTitleStringRes, int fieldId) {
        // Only field id 0 counts as a change. Bit 0x2 then reloads the title text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxViewModelNextButtonTitleStringRes = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNextButtonEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelNextButtonTitleStringRes = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNextButtonEnabled = false;
        com.veldanix.bikeapp.viewmodel.onboarding.OnboardingNextButtonViewModelable ViewModel = mViewModel;
        java.lang.String viewModelNextButtonTitleStringViewModelNextButtonTitleStringResGetRootGetContextGetResourcesGetString1 = null;

        // Example: a title change sets only 0x2. Since 0x2 & 0xd is 0, nextButtonEnabled is not
        // read. Since 0x2 & 0xe is 2, the text is looked up again.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.nextButtonEnabled
                        ViewModelNextButtonEnabled = ViewModel.getNextButtonEnabled();
                    }
                    // When there is no view model, null is passed here, which detaches the
                    // observer from the previous LiveData.
                    updateLiveDataRegistration(0, ViewModelNextButtonEnabled);


                    // safeUnbox maps a null value to false, which leaves the button disabled.
                    if (ViewModelNextButtonEnabled != null) {
                        // read ViewModel.nextButtonEnabled.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelNextButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelNextButtonEnabled.getValue());
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.nextButtonTitleStringRes
                        ViewModelNextButtonTitleStringRes = ViewModel.getNextButtonTitleStringRes();
                    }
                    updateLiveDataRegistration(1, ViewModelNextButtonTitleStringRes);


                    if (ViewModelNextButtonTitleStringRes != null) {
                        // read ViewModel.nextButtonTitleStringRes.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelNextButtonTitleStringRes = ViewModelNextButtonTitleStringRes.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.nextButtonTitleStringRes.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNextButtonTitleStringRes = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelNextButtonTitleStringRes);
                    // read getRoot().getContext().getResources().getString(androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.nextButtonTitleStringRes.getValue()))
                    viewModelNextButtonTitleStringViewModelNextButtonTitleStringResGetRootGetContextGetResourcesGetString1 = getRoot().getContext().getResources().getString(androidxDatabindingViewDataBindingSafeUnboxViewModelNextButtonTitleStringRes);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.appCompatButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelNextButtonEnabled);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when 0x8 is set, so the listener is installed once. Reassigning the view
            // model needs no new listener, because the callback reads mViewModel itself.
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.appCompatButton, mCallback17);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatButton, viewModelNextButtonTitleStringViewModelNextButtonTitleStringResGetRootGetContextGetResourcesGetString1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.veldanix.bikeapp.viewmodel.onboarding.OnboardingNextButtonViewModelable ViewModel = mViewModel;



        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            ViewModel.onNextButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.nextButtonEnabled
        0x2L: viewModel.nextButtonTitleStringRes
        0x4L: viewModel
        0x8L: initial binding
    flag mapping end*/
}
