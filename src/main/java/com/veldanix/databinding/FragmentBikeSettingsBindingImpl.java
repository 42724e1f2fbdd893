/*
 * Binds the bike settings layout to a BikeSettingsViewModel. setViewModel stores it, sets bit 0x10
 * and requests a rebind; executeBindings then pushes view-model values into the nickname field,
 * three buttons and a plain View held in slot 5. Four LiveData values are watched in slots 0–3:
 * remove-button enabled, screen enabled, diagnostics visibility and bike-status visibility. Each
 * change sets its own bit through onFieldChange. Five listeners are created once in the
 * constructor and attached on the first full pass. They route back through the two
 * _internalCallback methods, keyed by source id, to view-model actions.
 */
package com.veldanix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldanix.R;

public class FragmentBikeSettingsBindingImpl extends FragmentBikeSettingsBinding implements com.veldanix.generated.callback.OnClickListener.Listener, com.veldanix.generated.callback.OnEditConfirmedListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 6–12 of the bindings array for views with no bound expression.
     * Slots 0–5 are the root and the five bound views, whose tags the constructor resets.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayoutContainer, 6);
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(com.veldanix.R.id.toolbar, 8);
        sViewsWithIds.put(R.id.listDivider, 9);
        sViewsWithIds.put(R.id.layoutContainer, 10);
        sViewsWithIds.put(R.id.layoutItemsContainer, 11);
        sViewsWithIds.put(R.id.bottomBarLayout, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final com.veldanix.bikeapp.ui.customviews.AppEditTextLayout.OnEditConfirmedListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;

    public FragmentBikeSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array (indices 0–12) that the private constructor unpacks by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentBikeSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, matching cases 0–3 in onFieldChange.
        // Bound views sit at these indices: 1 is the nickname field, 2 motorcycleErrors, 3
        // appDiagnostics, 4 removeBikeButton and 5 the plain View.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.veldanix.bikeapp.ui.customviews.AppEditTextLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        this.appDiagnostics.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.motorcycleErrors.setTag(null);
        this.nicknameEditText.setTag(null);
        this.removeBikeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new com.veldanix.generated.callback.OnClickListener(this, 2);
        // Each listener carries a source id that the callback methods switch on. Id 1 is the
        // nickname field's edit listener; 2 goes to motorcycleErrors, 3 to appDiagnostics, 4 to
        // removeBikeButton and 5 to the slot-5 view, as attached in executeBindings.
        mCallback92 = new com.veldanix.generated.callback.OnClickListener(this, 5);
        mCallback90 = new com.veldanix.generated.callback.OnClickListener(this, 3);
        mCallback88 = new com.veldanix.generated.callback.OnEditConfirmedListener(this, 1);
        mCallback91 = new com.veldanix.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones initial flags with 0x20, so the first pass reads every value and
        // attaches all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x3f, 0x30–0x38, 0x20) contains 0x20, so
                // this single bit refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. sIncludes is null, so there are no nested bindings to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9, the id setViewModel reports, is used here; any other id returns false and
        // changes nothing.
        if (9 == variableId) {
            setViewModel((com.veldanix.bikeapp.viewmodel.BikeSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.BikeSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: bit 0x10 overlaps 0x30, 0x31, 0x32, 0x34 and 0x38 but not 0x20. A new view
            // model re-reads every value and re-registers all four LiveData slots, while the
            // listeners stay attached.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls in executeBindings. Slots 0 and 1 hold
        // Boolean LiveData and slots 2 and 3 Integer LiveData; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemoveButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelScreenEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAppDiagnosticsButtonVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelBikeStatusButtonVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRemoveButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRemoveButtonEnabled, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Each handler below sets just its own bit (0x1,
        // 0x2, 0x4 or 0x8), so only the views that depend on that LiveData are touched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScreenEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelScreenEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppDiagnosticsButtonVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelAppDiagnosticsButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBikeStatusButtonVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBikeStatusButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelScreenEnabledViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelRemoveButtonEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelAppDiagnosticsButtonVisibility = null;
        com.veldanix.bikeapp.ui.customviews.AppEditTextEnabledState androidxDatabindingObservableFieldValue = null;
        com.veldanix.bikeapp.viewmodel.BikeSettingsViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRemoveButtonEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBikeStatusButtonVisibility = null;
        java.lang.Integer viewModelAppDiagnosticsButtonVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelAppDiagnosticsButtonVisibilityGetValue = 0;
        java.lang.Boolean viewModelScreenEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelScreenEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRemoveButtonEnabled = null;
        java.lang.Integer viewModelBikeStatusButtonVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelBikeStatusButtonVisibilityGetValue = 0;
        int viewModelNicknameMaxLength = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelScreenEnabled = null;

        // 0x3f covers all six defined bits, so any pending change enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {


                // The nickname state and max length are read only when the view model changes or
                // on a full refresh. Neither is registered for observation, so changes inside the
                // view model reach the field only through setViewModel or invalidateAll.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.nicknameEditTextState
                            androidxDatabindingObservableFieldValue = viewModel.getNicknameEditTextState();
                        }


                        if (viewModel != null) {
                            // read viewModel.nicknameMaxLength
                            viewModelNicknameMaxLength = viewModel.getNicknameMaxLength();
                        }
                }


                    // Mask 0x31 is the remove-button LiveData, the view model or a full refresh. A
                    // null view model, LiveData or value unboxes to false.
                    if ((dirtyFlags & 0x31L) != 0) {


                            if (viewModel != null) {
                                // read viewModel.removeButtonEnabled
                                viewModelRemoveButtonEnabled = viewModel.getRemoveButtonEnabled();
                            }
                        // Runs even with null, so a replaced or removed view model drops the old
                        // registration in slot 0.
                        updateLiveDataRegistration(0, viewModelRemoveButtonEnabled);


                            if (viewModelRemoveButtonEnabled != null) {
                                // read viewModel.removeButtonEnabled.getValue()
                                viewModelRemoveButtonEnabledGetValue = viewModelRemoveButtonEnabled.getValue();
                            }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.removeButtonEnabled.getValue())
                            androidxDatabindingViewDataBindingSafeUnboxViewModelRemoveButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRemoveButtonEnabledGetValue);
                    }
                    // Mask 0x32 is the screen-enabled LiveData, the view model or a full refresh.
                    // A null result unboxes to false.
                    if ((dirtyFlags & 0x32L) != 0) {


                            if (viewModel != null) {
                                // read viewModel.screenEnabled
                                viewModelScreenEnabled = viewModel.getScreenEnabled();
                            }
                        updateLiveDataRegistration(1, viewModelScreenEnabled);


                            if (viewModelScreenEnabled != null) {
                                // read viewModel.screenEnabled.getValue()
                                viewModelScreenEnabledGetValue = viewModelScreenEnabled.getValue();
                            }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.screenEnabled.getValue())
                            androidxDatabindingViewDataBindingSafeUnboxViewModelScreenEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScreenEnabledGetValue);
                        if((dirtyFlags & 0x32L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelScreenEnabledGetValue) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.screenEnabled.getValue()) ? View.GONE : View.VISIBLE
                        viewModelScreenEnabledViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelScreenEnabledGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                    // Mask 0x34 is the diagnostics visibility LiveData, the view model or a full
                    // refresh. A null value unboxes to 0.
                    if ((dirtyFlags & 0x34L) != 0) {


                            if (viewModel != null) {
                                // read viewModel.appDiagnosticsButtonVisibility
                                viewModelAppDiagnosticsButtonVisibility = viewModel.getAppDiagnosticsButtonVisibility();
                            }
                        updateLiveDataRegistration(2, viewModelAppDiagnosticsButtonVisibility);


                            if (viewModelAppDiagnosticsButtonVisibility != null) {
                                // read viewModel.appDiagnosticsButtonVisibility.getValue()
                                viewModelAppDiagnosticsButtonVisibilityGetValue = viewModelAppDiagnosticsButtonVisibility.getValue();
                            }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.appDiagnosticsButtonVisibility.getValue())
                            androidxDatabindingViewDataBindingSafeUnboxViewModelAppDiagnosticsButtonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAppDiagnosticsButtonVisibilityGetValue);
                    }
                    // Mask 0x38 is the bike-status visibility LiveData, the view model or a full
                    // refresh. A null value unboxes to 0.
                    if ((dirtyFlags & 0x38L) != 0) {


                            if (viewModel != null) {
                                // read viewModel.bikeStatusButtonVisibility
                                viewModelBikeStatusButtonVisibility = viewModel.getBikeStatusButtonVisibility();
                            }
                        updateLiveDataRegistration(3, viewModelBikeStatusButtonVisibility);


                            if (viewModelBikeStatusButtonVisibility != null) {
                                // read viewModel.bikeStatusButtonVisibility.getValue()
                                viewModelBikeStatusButtonVisibilityGetValue = viewModelBikeStatusButtonVisibility.getValue();
                            }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bikeStatusButtonVisibility.getValue())
                            androidxDatabindingViewDataBindingSafeUnboxViewModelBikeStatusButtonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBikeStatusButtonVisibilityGetValue);
                    }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The Integer goes straight to setVisibility. A null value becomes 0, which equals
            // View.VISIBLE, so a missing value shows the button.
            this.appDiagnostics.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelAppDiagnosticsButtonVisibilityGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Same as appDiagnostics: the LiveData holds a View visibility constant, and null
            // shows the button.
            this.motorcycleErrors.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelBikeStatusButtonVisibilityGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The slot-5 view is shown when screenEnabled is false or null. True hides it with
            // GONE, and while it is shown its clicks go to onBlockedScreenClicked.
            this.mboundView5.setVisibility(viewModelScreenEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The max length is applied before the view state; both take their values from the
            // view model read under mask 0x30.
            this.nicknameEditText.setMaxLength(viewModelNicknameMaxLength);
            this.nicknameEditText.setViewState(androidxDatabindingObservableFieldValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full refresh. The three buttons use
            // setOnClickWithThrottle, while the slot-5 view gets a plain setOnClickListener.
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.appDiagnostics, mCallback90);
            this.mboundView5.setOnClickListener(mCallback92);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.motorcycleErrors, mCallback89);
            this.nicknameEditText.setOnEditConfirmedListener(mCallback88);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.removeBikeButton, mCallback91);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Disabled when the view model, the LiveData or its value is null, because safeUnbox
            // gives false.
            this.removeBikeButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelRemoveButtonEnabledGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.veldanix.bikeapp.viewmodel.BikeSettingsViewModel viewModel = mViewModel;



        // Id 1 is not a click source here; it belongs to the edit listener, so ids outside 2–5 do
        // nothing.
        switch(sourceId) {
            // Every case first checks that a view model is set, so clicks before setViewModel, or
            // after setting null, are dropped.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBikeStatusButtonClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAppDiagnosticsButtonClicked();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRemoveBike();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBlockedScreenClicked();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnEditConfirmed(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.veldanix.bikeapp.viewmodel.BikeSettingsViewModel viewModel = mViewModel;



        // There is a single edit source, so sourceId is not read; the confirmation is dropped when
        // no view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onNicknameConfirmed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.removeButtonEnabled
        flag 1 (0x2L): viewModel.screenEnabled
        flag 2 (0x4L): viewModel.appDiagnosticsButtonVisibility
        flag 3 (0x8L): viewModel.bikeStatusButtonVisibility
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.screenEnabled.getValue()) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.screenEnabled.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
