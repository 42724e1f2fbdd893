/*
 * Binds the sign-in/up onboarding layout to its view model. The view model's loginButtonsEnabled
 * LiveData sets the enabled state of both buttons, and each button's click is routed back to the
 * view model. setViewModel and LiveData changes set bits in mDirtyFlags. executeBindings takes and
 * clears those bits, re-registers the LiveData and applies its value. The click listeners are
 * created once in the constructor and attached only on a full refresh. Each listener carries a
 * source id that _internalCallbackOnClick switches on.
 */
package com.veldanix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;
import com.veldanix.generated.callback.OnClickListener;

public class OnboardingRegisterBindingImpl extends OnboardingRegisterBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 5 are found by id. The two buttons in slots 1 and 2 and the root in slot 0
        // are found through their tags, which the constructor clears afterwards.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.register_title, 3);
        sViewsWithIds.put(R.id.title_second_line, 4);
        sViewsWithIds.put(R.id.information_text, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback65;
    @NonNull
    private final android.view.View.OnClickListener mCallback66;

    public OnboardingRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root, 1 the login button, 2 the register button, and 3 to
        // 5 the text views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OnboardingRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, 0, which is loginButtonsEnabled. The slots are handed over
        // in the order 5, 1, 2, 3, 4 to match the base constructor's parameters.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.loginButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registerButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new OnClickListener(this, 1);
        mCallback66 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 means a new loginButtonsEnabled value, 0x2 a new view model and 0x4 a
                // full refresh. Only 0x4 attaches the listeners.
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
            setViewModel((com.veldanix.bikeapp.viewmodel.onboarding.SignInUpOnboardingPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.onboarding.SignInUpOnboardingPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 passes the 0x7 mask, so the enabled state is recomputed. It does not pass the
            // 0x4 mask, so the listeners are not attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginButtonsEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginButtonsEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoginButtonsEnabled, int fieldId) {
        // Only a whole-object change sets the flag; returning true lets the base class schedule
        // the rebind.
        if (fieldId == com.veldanix.BR._all) {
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
            // Taking and clearing the flags together keeps a change that arrives mid-pass flagged
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldanix.bikeapp.viewmodel.onboarding.SignInUpOnboardingPageViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoginButtonsEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoginButtonsEnabled = false;

        // 0x7 covers all three bits, so any flagged change recomputes the enabled state.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loginButtonsEnabled
                    viewModelLoginButtonsEnabled = viewModel.getLoginButtonsEnabled();
                }
                // Moves the observation of field 0 to the current LiveData, or drops it when there
                // is none.
                updateLiveDataRegistration(0, viewModelLoginButtonsEnabled);


                // A null view model, LiveData or value leaves false. safeUnbox maps a null Boolean
                // to false, so both buttons end up disabled.
                if (viewModelLoginButtonsEnabled != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loginButtonsEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoginButtonsEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginButtonsEnabled.getValue());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Both buttons always share a single enabled state.
            this.loginButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoginButtonsEnabled);
            this.registerButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoginButtonsEnabled);
        }
        // The listeners read mViewModel when clicked, so a later view model works without
        // attaching them again.
        if ((dirtyFlags & 0x4L) != 0) {

            // The login button's listener goes through setOnClickWithThrottle, while the register
            // button gets a plain setOnClickListener.
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.loginButton, mCallback65);
            this.registerButton.setOnClickListener(mCallback66);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for the login
        // button and 2 for the register button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.veldanix.bikeapp.viewmodel.onboarding.SignInUpOnboardingPageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click while no view model is set does nothing.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLoginButtonClicked();
                }
                break;
            }
            // Source 2, the register button, uses the same null guard as source 1.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.veldanix.bikeapp.viewmodel.onboarding.SignInUpOnboardingPageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLoginButtonClicked();
                }
                break;
            }
        }
    }
}
