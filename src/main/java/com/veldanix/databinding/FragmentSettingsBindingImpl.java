/*
 * Implements FragmentSettingsBinding by mapping the fragment_settings view tree into a 22-slot
 * array and handing the views to the parent constructor by index. It routes six button clicks
 * through numbered listeners to the model's click handlers. State lives in mDirtyFlags, guarded by
 * synchronized(this): setViewModel and invalidateAll set bits and request a rebind, and
 * executeBindings later snapshots and clears them. The constructor ends with invalidateAll, so the
 * first pass attaches listeners and pushes the app version and unit system state. A later
 * setViewModel refreshes only those two values.
 */
package com.veldanix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldanix.R;

/**
 * Acts as the Listener handed to each OnClickListener below, together with a number from 1 to 6;
 * _internalCallbackOnClick switches on that same number.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.veldanix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives id-bearing views that have no binding expression fixed slots 9 to 21 in the array
        // that mapBindings fills; slots 0 to 8 hold the root and the eight views this class binds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appSettingsTitle, 9);
        sViewsWithIds.put(R.id.appSettingsDivider, 10);
        sViewsWithIds.put(R.id.appInformationTitle, 11);
        sViewsWithIds.put(R.id.appInformationDivider, 12);
        sViewsWithIds.put(R.id.imprintDivider, 13);
        sViewsWithIds.put(R.id.termsDivider, 14);
        sViewsWithIds.put(R.id.privacyDivider, 15);
        sViewsWithIds.put(R.id.onetrustDivider, 16);
        sViewsWithIds.put(R.id.licenseDivider, 17);
        sViewsWithIds.put(R.id.faqDivider, 18);
        sViewsWithIds.put(R.id.appVersionTitle, 19);
        sViewsWithIds.put(R.id.startGuideline, 20);
        sViewsWithIds.put(R.id.endGuideline, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Each listener is created once in the constructor with a fixed number and then reused. The
     * name suffix is not that number: mCallback37, for example, carries 3 and goes to
     * privacyButton.
     */
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback36;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the listener: 1 imprint, 2 terms and conditions, 3
        // privacy policy, 4 consent, 5 license information, 6 FAQ; any other value does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.veldanix.bikeapp.viewmodel.SettingsViewModelable viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Because the model is checked before use, a click before setViewModel, or while
                // the model is null, is ignored rather than failing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onImprintClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.veldanix.bikeapp.viewmodel.SettingsViewModelable viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTermsAndConditionsClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.veldanix.bikeapp.viewmodel.SettingsViewModelable viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPrivacyPolicyClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.veldanix.bikeapp.viewmodel.SettingsViewModelable viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onConsentOnetrustClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.veldanix.bikeapp.viewmodel.SettingsViewModelable viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onLicenseInformationClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.veldanix.bikeapp.viewmodel.SettingsViewModelable viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFaqClicked();
                }
                break;
            }
        }
    }

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 22-element array from root, using sViewsWithIds for the views it
        // finds by id; no included layouts are involved because sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields and the array entries in the parent's parameter order; for
        // example slot 12 becomes appInformationDivider and slot 1 becomes unitsSpinner.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[14]
            , (com.veldanix.bikeapp.ui.customviews.ItemSpinnerLayout) bindings[1]
            );
        this.appVersionContent.setTag(null);
        this.faqButton.setTag(null);
        this.imprintButton.setTag(null);
        this.licenseButton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.onetrustButton.setTag(null);
        this.privacyButton.setTag(null);
        this.termsButton.setTag(null);
        this.unitsSpinner.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.veldanix.generated.callback.OnClickListener(this, 5);
        mCallback37 = new com.veldanix.generated.callback.OnClickListener(this, 3);
        mCallback35 = new com.veldanix.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.veldanix.generated.callback.OnClickListener(this, 6);
        mCallback38 = new com.veldanix.generated.callback.OnClickListener(this, 4);
        mCallback36 = new com.veldanix.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x2 remains. Since 0x2 & 0x3 and 0x2 & 0x2
                // are both nonzero, the next executeBindings runs all three branches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is from a setViewModel or invalidateAll until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 9 is accepted, and the cast throws ClassCastException for a value that
        // is not a SettingsViewModelable. Any other id returns false, telling the caller nothing
        // was set.
        boolean variableSet = true;
        // 9: viewModel
        if (9 == variableId) {
            setViewModel((com.veldanix.bikeapp.viewmodel.SettingsViewModelable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.SettingsViewModelable ViewModel) {
        // The field is written before the bit is set, so a pass that sees 0x1 reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone refreshes the app version and units state but not the listeners,
            // because 0x1 & 0x2 is 0; the click handlers read mViewModel at click time anyway.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable viewModel property, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setViewModel that arrives during
            // this pass sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelAppVersion = null;
        com.veldanix.bikeapp.viewmodel.SettingsViewModelable viewModel = mViewModel;
        com.veldanix.bikeapp.ui.customviews.ItemSpinnerState viewModelUnitSystemState = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a model, both values stay null and are still pushed to the views below.
                if (viewModel != null) {
                    // read viewModel.unitSystemState
                    viewModelUnitSystemState = viewModel.getUnitSystemState();
                    // read viewModel.appVersion
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAppVersion = viewModel.getAppVersion();
                }
        }
        // Both writes share mask 0x3, so they run on the first pass and again whenever the model
        // is replaced.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersionContent, androidxDatabindingViewDataBindingSafeUnboxViewModelAppVersion);
            this.unitsSpinner.setViewState(viewModelUnitSystemState);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // These run only when bit 0x2 is set, which only invalidateAll does here. Pairings:
            // faqButton 6, imprintButton 1, licenseButton 5, onetrustButton 4, privacyButton 3,
            // termsButton 2.
            this.faqButton.setOnClickListener(mCallback40);
            this.imprintButton.setOnClickListener(mCallback35);
            this.licenseButton.setOnClickListener(mCallback39);
            this.onetrustButton.setOnClickListener(mCallback38);
            this.privacyButton.setOnClickListener(mCallback37);
            this.termsButton.setOnClickListener(mCallback36);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
