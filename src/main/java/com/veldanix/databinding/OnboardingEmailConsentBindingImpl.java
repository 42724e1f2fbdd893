/*
 * Keeps the email consent checkbox in two-way sync with the view model's checkBoxEnabled LiveData.
 * A new view model or a LiveData change sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then reads those bits, re-observes the LiveData and pushes its value into the
 * checkbox. In the other direction, checkBoxandroidCheckedAttrChanged copies the checkbox state
 * back into the LiveData, and it is attached only on the first pass, which the constructor's
 * invalidateAll call sets up.
 */
package com.veldanix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;

public class OnboardingEmailConsentBindingImpl extends OnboardingEmailConsentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id get fixed slots 2 and 3 in the bindings array. Slot 0 is the
        // root layout and slot 1 is the checkbox.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_consent_title, 2);
        sViewsWithIds.put(R.id.onboarding_terms_checkbox_text_1, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes checkBox.checked back into viewModel.checkBoxEnabled
            boolean checked = checkBox.isChecked();
            com.veldanix.bikeapp.viewmodel.onboarding.EmailConsentPageViewModel ViewModel = mViewModel;
            if (ViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheckBoxEnabled = ViewModel.getCheckBoxEnabled();
                if (ViewModelCheckBoxEnabled != null) {
                    ViewModelCheckBoxEnabled.setValue(checked);
                }
            }
        }
    };

    public OnboardingEmailConsentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OnboardingEmailConsentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 holds the checkBoxEnabled LiveData.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. Any pending bits fold into the
                // initial-binding bit 0x4, which still passes both masks, 0x7 and 0x4, in
                // executeBindings.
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
        // Only variable id 9 is accepted, and it goes to setViewModel. Any other id returns false
        // and changes nothing.
        if (9 == variableId) {
            setViewModel((com.veldanix.bikeapp.viewmodel.onboarding.EmailConsentPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.onboarding.EmailConsentPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read checkBoxEnabled from the new view model and move
            // the observer to it. The listeners are not reattached because 0x2 & 0x4 is 0.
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
        // Only field id 0 marks the checkbox value dirty. Other ids return false and leave the
        // flags unchanged.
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
            // The flags are read and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCheckBoxEnabled = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheckBoxEnabled = null;
        com.veldanix.bikeapp.viewmodel.onboarding.EmailConsentPageViewModel ViewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.checkBoxEnabled
                    ViewModelCheckBoxEnabled = ViewModel.getCheckBoxEnabled();
                }
                // Runs even when the view model is null. Passing null detaches the observer from
                // any earlier LiveData.
                updateLiveDataRegistration(0, ViewModelCheckBoxEnabled);


                // safeUnbox turns a null value into false, so an empty LiveData or a missing view
                // model leaves the checkbox unchecked.
                if (ViewModelCheckBoxEnabled != null) {
                    // read ViewModel.checkBoxEnabled.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCheckBoxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelCheckBoxEnabled.getValue());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, androidxDatabindingViewDataBindingSafeUnboxViewModelCheckBoxEnabled);
        }
        // Of the setters here, only invalidateAll sets bit 0x4, so the inverse listener is
        // attached once and not on every pass.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxandroidCheckedAttrChanged);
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
