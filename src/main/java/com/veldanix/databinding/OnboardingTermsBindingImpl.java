package com.veldanix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;

/**
 * Two-way binds the terms checkbox to the view model's checkBoxEnabled LiveData and sends a click
 * on the link text to onTermsAndConditionsButtonClicked. Dirty bits: 0x1 for that LiveData, 0x2
 * for the view model, 0x4 for the first bind.
 */
public class OnboardingTermsBindingImpl extends OnboardingTermsBinding implements com.veldanix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.onboarding_terms_checkbox_text_1, 3);
        sViewsWithIds.put(R.id.onboarding_terms_explanation, 4);
        sViewsWithIds.put(R.id.onboarding_terms_title_1, 5);
        sViewsWithIds.put(R.id.onboarding_terms_title_2, 6);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes checkBox.checked back into viewModel.checkBoxEnabled
            boolean checked = checkBox.isChecked();
            com.veldanix.bikeapp.viewmodel.onboarding.TermsOnboardingPageViewModel ViewModel = mViewModel;
            if (ViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheckBoxEnabled = ViewModel.getCheckBoxEnabled();
                if (ViewModelCheckBoxEnabled != null) {
                    ViewModelCheckBoxEnabled.setValue(checked);
                }
            }
        }
    };

    public OnboardingTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OnboardingTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.checkBox.setTag(null);
        this.onboardingTermsCheckboxText2.setTag(null);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new com.veldanix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            setViewModel((com.veldanix.bikeapp.viewmodel.onboarding.TermsOnboardingPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.onboarding.TermsOnboardingPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckBoxEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckBoxEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheckBoxEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCheckBoxEnabled = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheckBoxEnabled = null;
        com.veldanix.bikeapp.viewmodel.onboarding.TermsOnboardingPageViewModel ViewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.checkBoxEnabled
                    ViewModelCheckBoxEnabled = ViewModel.getCheckBoxEnabled();
                }
                updateLiveDataRegistration(0, ViewModelCheckBoxEnabled);

                if (ViewModelCheckBoxEnabled != null) {
                    // read ViewModel.checkBoxEnabled.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCheckBoxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelCheckBoxEnabled.getValue());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, androidxDatabindingViewDataBindingSafeUnboxViewModelCheckBoxEnabled);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxandroidCheckedAttrChanged);
            this.onboardingTermsCheckboxText2.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel.onTermsAndConditionsButtonClicked()
        com.veldanix.bikeapp.viewmodel.onboarding.TermsOnboardingPageViewModel ViewModel = mViewModel;
        if (ViewModel != null) {
            ViewModel.onTermsAndConditionsButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.checkBoxEnabled
        0x2L: viewModel
        0x4L: initial binding
    flag mapping end*/
}
