/*
 * Binds the profile screen's views to a ProfileViewModelable and routes user actions back to it.
 * The constructor maps 31 view slots, clears their tags, builds eleven callback objects that each
 * carry a source id, and calls invalidateAll to schedule the first bind. Later changes come from
 * setViewModel or from LiveData observers, which set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, re-reads only the view model values whose
 * masks match, and writes them to the views. Clicks and edit confirmations reach the two
 * _internalCallback methods, which pick a view model method by source id, and the consent switch
 * writes its checked state back into proModeSwitchChecked.
 */
package com.veldanix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldanix.R;

/**
 * Implementing both generated Listener interfaces lets every callback object built in the
 * constructor forward its event here together with its numeric source id. The two
 * _internalCallback methods then turn that id into a view model call, so one class serves all
 * eleven listeners.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding implements com.veldanix.generated.callback.OnEditConfirmedListener.Listener, com.veldanix.generated.callback.OnClickListener.Listener {

    /**
     * Describes the include inside this layout. The view in slot 1 (profileHeaderLayout) holds the
     * user_welcome layout, and its binding is stored in slot 20 of the 31-slot array that
     * mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression get fixed slots 21 to 30 here. That lets
     * mapBindings place them in the array so the super constructor can expose them as fields, for
     * example listDivider in slot 23.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"user_welcome"},
            new int[] {20},
            new int[] {com.veldanix.R.layout.user_welcome});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veldanix.R.id.personalDataLayout, 21);
        sViewsWithIds.put(com.veldanix.R.id.personalDataHeader, 22);
        sViewsWithIds.put(com.veldanix.R.id.listDivider, 23);
        sViewsWithIds.put(com.veldanix.R.id.rideInformationLayout, 24);
        sViewsWithIds.put(com.veldanix.R.id.riderInformationTitle, 25);
        sViewsWithIds.put(com.veldanix.R.id.riderInformationHintTitle, 26);
        sViewsWithIds.put(com.veldanix.R.id.radioSkillModeGroup, 27);
        sViewsWithIds.put(com.veldanix.R.id.toolProModeLayout, 28);
        sViewsWithIds.put(com.veldanix.R.id.proModeTitle, 29);
        sViewsWithIds.put(com.veldanix.R.id.bottomPlaceholder, 30);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * This is the included layout's own binding object rather than a view. Lifecycle owner,
     * invalidation, pending checks and execution are forwarded to it by hand further down.
     */
    @NonNull
    private final com.veldanix.databinding.UserWelcomeBinding mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // listeners
    @Nullable
    private final com.veldanix.bikeapp.ui.customviews.AppEditTextLayout.OnEditConfirmedListener mCallback27;
    /**
     * Each callback field holds one listener made in the constructor with a fixed source id. The
     * switch statements in _internalCallbackOnClick and _internalCallbackOnEditConfirmed map that
     * id, not the field's name, to the view model method; for example, mCallback23 carries id 6,
     * which calls editProfile.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final com.veldanix.bikeapp.ui.customviews.AppEditTextLayout.OnEditConfirmedListener mCallback19;
    @Nullable
    private final com.veldanix.bikeapp.ui.customviews.AppEditTextLayout.OnEditConfirmedListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final com.veldanix.bikeapp.ui.customviews.AppEditTextLayout.OnEditConfirmedListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener consentSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the consent switch's checked state changes, because executeBindings registers
        // this listener on consentSwitch. It copies the switch state into the view model's
        // MutableLiveData. If the view model or its LiveData is null, the user's change is dropped
        // and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.proModeSwitchChecked.getValue()
            boolean viewModelProModeSwitchCheckedGetValue = consentSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.veldanix.bikeapp.viewmodel.ProfileViewModelable viewModel = mViewModel;
            // viewModel.proModeSwitchChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProModeSwitchChecked = null;
            // viewModel.proModeSwitchChecked != null
            boolean viewModelProModeSwitchCheckedJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelProModeSwitchChecked = viewModel.getProModeSwitchChecked();

                viewModelProModeSwitchCheckedJavaLangObjectNull = (viewModelProModeSwitchChecked) != (null);
                if (viewModelProModeSwitchCheckedJavaLangObjectNull) {

                    // Setting the value notifies the observer registered in slot 7.
                    // onChangeViewModelProModeSwitchChecked then marks bit 0x80 and a rebind calls
                    // setChecked on the same switch, which closes the two-way round trip.
                    viewModelProModeSwitchChecked.setValue(viewModelProModeSwitchCheckedGetValue);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated view tree and fills a 31-entry array, using sIncludes for the
     * included layout and sViewsWithIds for id-only views. The array is then handed to the private
     * constructor, which casts each slot to its view type.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 10 is the number of LiveData slots this binding observes, slots 0 to 9 in
        // executeBindings. The argument order must match the parent binding's constructor exactly,
        // because each cast pulls a fixed slot, for example slot 17 as bodyWeightInput and slot 19
        // as the consent Switch.
        super(bindingComponent, root, 10
            , (com.veldanix.bikeapp.ui.customviews.AppEditTextLayout) bindings[17]
            , (android.view.View) bindings[30]
            , (com.veldanix.bikeapp.ui.customviews.AppEditTextLayout) bindings[10]
            , (android.widget.Switch) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (com.veldanix.bikeapp.ui.customviews.AppEditTextLayout) bindings[9]
            , (com.veldanix.bikeapp.ui.customviews.AppEditTextLayout) bindings[5]
            , (com.veldanix.bikeapp.ui.customviews.AppEditTextLayout) bindings[18]
            , (com.veldanix.bikeapp.ui.customviews.AppEditTextLayout) bindings[6]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (com.veldanix.bikeapp.ui.customviews.AppEditTextLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioGroup) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (com.veldanix.bikeapp.ui.customviews.AppEditTextLayout) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, so the
        // views no longer carry binding data in their tag.
        this.bodyWeightInput.setTag(null);
        this.ccuPassword.setTag(null);
        this.consentSwitch.setTag(null);
        this.editProfileLink.setTag(null);
        this.emailInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.gearWeightInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.logoffLink.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 20 holds the included binding that mapBindings created from sIncludes.
        // setContainedBinding registers it as a child of this binding.
        this.mboundView1 = (com.veldanix.databinding.UserWelcomeBinding) bindings[20];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.nicknameInput.setTag(null);
        this.passwortResetLink.setTag(null);
        this.profileHeaderLayout.setTag(null);
        this.radioAdvanced.setTag(null);
        this.radioBasic.setTag(null);
        this.radioPro.setTag(null);
        this.riderNumberInput.setTag(null);
        this.takePhotoImageButton.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.veldanix.generated.callback.OnEditConfirmedListener(this, 10);
        mCallback23 = new com.veldanix.generated.callback.OnClickListener(this, 6);
        mCallback19 = new com.veldanix.generated.callback.OnEditConfirmedListener(this, 2);
        mCallback28 = new com.veldanix.generated.callback.OnEditConfirmedListener(this, 11);
        mCallback24 = new com.veldanix.generated.callback.OnClickListener(this, 7);
        mCallback25 = new com.veldanix.generated.callback.OnClickListener(this, 8);
        mCallback21 = new com.veldanix.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.veldanix.generated.callback.OnEditConfirmedListener(this, 3);
        mCallback26 = new com.veldanix.generated.callback.OnClickListener(this, 9);
        mCallback22 = new com.veldanix.generated.callback.OnClickListener(this, 5);
        mCallback18 = new com.veldanix.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. Until it runs, no view shows view model data and no
        // listeners are attached.
        invalidateAll();
    }

    /**
     * Replaces every dirty bit with 0x800 rather than OR-ing. Every read mask in executeBindings
     * contains 0x800, so this still re-reads everything. For example, 0x800 & 0xc01 = 0x800, which
     * is nonzero, so welcomeName is read again. It also reinstalls all listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // The included welcome binding keeps its own dirty state, so it must be invalidated
        // separately or it would keep showing stale values.
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding's flags are nonzero or the included binding
     * still has work queued. The flags are read under the same lock that the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 9 is the only variable this binding accepts, the same id that setViewModel passes to
     * notifyPropertyChanged. Any other id returns false and leaves the binding untouched. The cast
     * throws ClassCastException if the object is not a ProfileViewModelable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.veldanix.bikeapp.viewmodel.ProfileViewModelable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model is stored before its bit is set, so a rebind triggered by the flag sees the
     * new object. Bit 0x400 appears in every read mask but not in the listener block, so swapping
     * the view model re-reads all values and re-registers all LiveData without reinstalling
     * listeners. The callbacks read mViewModel at event time and therefore follow the swap anyway.
     */
    @Override
    public void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.ProfileViewModelable viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies any observer of this binding that variable 9 changed, before the rebind is
        // requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to the included binding, so the LiveData it observes, such
     * as the welcome name, follows the same lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings, and
     * slot n always sets bit 1<<n. For example, slot 6 (weightUnit) sets 0x40 and slot 9
     * (proModeSwitchEnabled) sets 0x200. An unknown slot returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWelcomeName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelDefaultPhotoVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelProRadioButtonCheckedStatus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAdvancedRadioButtonCheckedStatus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelBeginnerRadioButtonCheckedStatus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelWeightUnit((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelProModeSwitchChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelPhotoBitmap((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
            case 9 :
                return onChangeViewModelProModeSwitchEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0. Setting the bit and returning true asks the base
     * class to schedule a rebind; any other fieldId is ignored. The nine helpers below follow the
     * same pattern, each with its own bit.
     */
    private boolean onChangeViewModelWelcomeName(androidx.lifecycle.LiveData<java.lang.String> ViewModelWelcomeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelEmailVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDefaultPhotoVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDefaultPhotoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProRadioButtonCheckedStatus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProRadioButtonCheckedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdvancedRadioButtonCheckedStatus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAdvancedRadioButtonCheckedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBeginnerRadioButtonCheckedStatus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBeginnerRadioButtonCheckedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeightUnit(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelWeightUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * This bit is also reached through the consent switch's inverse listener. A user toggle
     * therefore comes back here and re-applies the checked state on the next bind.
     */
    private boolean onChangeViewModelProModeSwitchChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProModeSwitchChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhotoBitmap(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ViewModelPhotoBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProModeSwitchEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProModeSwitchEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. It first reads every value whose mask overlaps the
     * dirty bits, then writes to views only inside blocks guarded by the same masks. A value that
     * did not change is neither read nor written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock. A LiveData change that arrives while
            // binding runs sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Bitmap viewModelPhotoBitmapGetValue = null;
        java.lang.String gearWeightInputResourcesGetStringRGStrGearWeightLabelSpWeightUnit = null;
        com.veldanix.bikeapp.ui.customviews.AppEditTextState viewModelGearWeightEditTextState = null;
        java.lang.String bodyWeightInputResourcesGetStringRGStrBodyWeightLabelSpWeightUnit = null;
        com.veldanix.bikeapp.ui.customviews.AppEditTextState viewModelBodyWeightEditTextState = null;
        androidx.lifecycle.LiveData<java.lang.String> welcomeNameData = null;
        java.lang.String welcomeNameGetValue = null;
        int weightUnitDataGetValue = 0;
        java.lang.String weightUnitText = null;
        java.lang.String weightUnitTextToUpperCase = null;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> viewModelPhotoBitmapData = null;
        int viewModelEditTextMaxLength = 0;
        com.veldanix.bikeapp.ui.customviews.AppEditTextState viewModelUsernameEditTextState = null;
        com.veldanix.bikeapp.ui.customviews.AppEditTextState viewModelFirstNameEditTextState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> proModeSwitchCheckedData = null;
        boolean proModeSwitchCheckedDataGetValue = false;
        com.veldanix.bikeapp.ui.customviews.AppEditTextState viewModelLastNameEditTextState = null;
        int viewModelEditTextNumberMaxLength = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> proModeSwitchEnabledData = null;
        boolean proModeSwitchEnabledDataGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> defaultPhotoVisibilityData = null;
        int defaultPhotoVisibilityValue = 0;
        com.veldanix.bikeapp.ui.customviews.AppEditTextState viewModelNicknameEditTextState = null;
        int viewModelPasswordResetSupported = 0;
        com.veldanix.bikeapp.ui.customviews.AppEditTextState viewModelRiderNumberEditTextState = null;
        com.veldanix.bikeapp.viewmodel.ProfileViewModelable viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> emailVisibilityData = null;
        int emailVisibilityValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> proRadioButtonCheckedData = null;
        boolean proRadioButtonCheckedDataGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> advancedRadioButtonCheckedData = null;
        boolean advancedRadioButtonCheckedDataGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> beginnerRadioButtonCheckedData = null;
        boolean beginnerRadioButtonCheckedDataGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> weightUnitData = null;
        com.veldanix.bikeapp.ui.customviews.AppEditTextState viewModelCcuEditTextState = null;
        int viewModelCcuPasswordVisibilityValue = 0;

        // 0xfff covers all twelve bits: ten LiveData slots, the view model bit 0x400 and the
        // full-invalidate bit 0x800. When none is set, every read is skipped.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each observed value uses a mask of its own bit plus 0x400 and 0x800. welcomeName is
            // therefore re-read when its LiveData fires (0x1), when the view model is replaced, or
            // on invalidateAll.
            if ((dirtyFlags & 0xc01L) != 0) {


                    // read viewModel.welcomeName
                    welcomeNameData = null;
                if ((dirtyFlags & 0xc01L) != 0) {
                    if(viewModel!= null) {
                        // read viewModel.welcomeName
                        welcomeNameData = viewModel.getWelcomeName();
                    }

                    // Moves the observer in slot 0 to the current LiveData. Passing null, as
                    // happens when the view model is null, removes the observer from the slot.
                    updateLiveDataRegistration(0, welcomeNameData);

                    if (welcomeNameData != null) {
                        welcomeNameGetValue = welcomeNameData.getValue();
                    }
                }
            }


            // These values come from plain getters and are not observed. A later change inside the
            // view model is only picked up when setViewModel or invalidateAll sets 0x400 or 0x800.
            if ((dirtyFlags & 0xc00L) != 0) {


                    // read viewModel.nicknameEditTextState
                    viewModelNicknameEditTextState = null;
                    // read viewModel.riderNumberEditTextState
                    viewModelRiderNumberEditTextState = null;
                    // read viewModel.usernameEditTextState
                    viewModelUsernameEditTextState = null;
                    // read viewModel.editTextNumberMaxLength
                    viewModelEditTextNumberMaxLength = 0;
                    // read viewModel.ccuPasswordVisibility
                    viewModelCcuPasswordVisibilityValue = 0;
                    // read viewModel.ccuEditTextState
                    viewModelCcuEditTextState = null;
                    // read viewModel.bodyWeightEditTextState
                    viewModelBodyWeightEditTextState = null;
                    // read viewModel.firstNameEditTextState
                    viewModelFirstNameEditTextState = null;
                    // read viewModel.editTextMaxLength
                    viewModelEditTextMaxLength = 0;
                    // read viewModel.gearWeightEditTextState
                    viewModelGearWeightEditTextState = null;
                    // read viewModel.passwordResetSupported
                    viewModelPasswordResetSupported = 0;
                    // read viewModel.lastNameEditTextState
                    viewModelLastNameEditTextState = null;
                if ((dirtyFlags & 0xc00L) != 0) {
                    if(viewModel!= null) {
                        // read viewModel.nicknameEditTextState
                        viewModelNicknameEditTextState = viewModel.getNicknameEditTextState();
                        // read viewModel.riderNumberEditTextState
                        viewModelRiderNumberEditTextState = viewModel.getRiderNumberEditTextState();
                        // read viewModel.usernameEditTextState
                        viewModelUsernameEditTextState = viewModel.getUsernameEditTextState();
                        // read viewModel.editTextNumberMaxLength
                        viewModelEditTextNumberMaxLength = viewModel.getEditTextNumberMaxLength();
                        // read viewModel.ccuPasswordVisibility
                        viewModelCcuPasswordVisibilityValue = viewModel.getCcuPasswordVisibility();
                        // read viewModel.ccuEditTextState
                        viewModelCcuEditTextState = viewModel.getCcuEditTextState();
                        // read viewModel.bodyWeightEditTextState
                        viewModelBodyWeightEditTextState = viewModel.getBodyWeightEditTextState();
                        // read viewModel.firstNameEditTextState
                        viewModelFirstNameEditTextState = viewModel.getFirstNameEditTextState();
                        // read viewModel.editTextMaxLength
                        viewModelEditTextMaxLength = viewModel.getEditTextMaxLength();
                        // read viewModel.gearWeightEditTextState
                        viewModelGearWeightEditTextState = viewModel.getGearWeightEditTextState();
                        // read viewModel.passwordResetSupported
                        viewModelPasswordResetSupported = viewModel.getPasswordResetSupported();
                        // read viewModel.lastNameEditTextState
                        viewModelLastNameEditTextState = viewModel.getLastNameEditTextState();
                    }
                }
            }


            if ((dirtyFlags & 0xc02L) != 0) {


                    // read viewModel.emailVisibility
                    emailVisibilityData = null;
                if ((dirtyFlags & 0xc02L) != 0) {
                    if(viewModel!= null) {
                        // read viewModel.emailVisibility
                        emailVisibilityData = viewModel.getEmailVisibility();
                    }

                    updateLiveDataRegistration(1, emailVisibilityData);

                    // safeUnbox turns a missing or null value into 0, which setVisibility treats
                    // as View.VISIBLE. A null view model therefore shows the email field.
                    emailVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(emailVisibilityData != null ? emailVisibilityData.getValue() : null);
                }
            }


            if ((dirtyFlags & 0xc04L) != 0) {


                    // read viewModel.defaultPhotoVisibility
                    defaultPhotoVisibilityData = null;
                if ((dirtyFlags & 0xc04L) != 0) {
                    if(viewModel!= null) {
                        // read viewModel.defaultPhotoVisibility
                        defaultPhotoVisibilityData = viewModel.getDefaultPhotoVisibility();
                    }

                    updateLiveDataRegistration(2, defaultPhotoVisibilityData);

                    defaultPhotoVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(defaultPhotoVisibilityData != null ? defaultPhotoVisibilityData.getValue() : null);
                }
            }


            if ((dirtyFlags & 0xc08L) != 0) {


                    // read viewModel.proRadioButtonCheckedStatus
                    proRadioButtonCheckedData = null;
                if ((dirtyFlags & 0xc08L) != 0) {
                    if(viewModel!= null) {
                        // read viewModel.proRadioButtonCheckedStatus
                        proRadioButtonCheckedData = viewModel.getProRadioButtonCheckedStatus();
                    }

                    updateLiveDataRegistration(3, proRadioButtonCheckedData);

                    // A null LiveData or null value becomes false, so the radio button is
                    // unchecked.
                    proRadioButtonCheckedDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(proRadioButtonCheckedData != null ? proRadioButtonCheckedData.getValue() : null);
                }
            }


            if ((dirtyFlags & 0xc10L) != 0) {


                    // read viewModel.advancedRadioButtonCheckedStatus
                    advancedRadioButtonCheckedData = null;
                if ((dirtyFlags & 0xc10L) != 0) {
                    if(viewModel!= null) {
                        // read viewModel.advancedRadioButtonCheckedStatus
                        advancedRadioButtonCheckedData = viewModel.getAdvancedRadioButtonCheckedStatus();
                    }

                    updateLiveDataRegistration(4, advancedRadioButtonCheckedData);

                    advancedRadioButtonCheckedDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(advancedRadioButtonCheckedData != null ? advancedRadioButtonCheckedData.getValue() : null);
                }
            }


            if ((dirtyFlags & 0xc20L) != 0) {


                    // read viewModel.beginnerRadioButtonCheckedStatus
                    beginnerRadioButtonCheckedData = null;
                if ((dirtyFlags & 0xc20L) != 0) {
                    if(viewModel!= null) {
                        // read viewModel.beginnerRadioButtonCheckedStatus
                        beginnerRadioButtonCheckedData = viewModel.getBeginnerRadioButtonCheckedStatus();
                    }

                    updateLiveDataRegistration(5, beginnerRadioButtonCheckedData);

                    beginnerRadioButtonCheckedDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(beginnerRadioButtonCheckedData != null ? beginnerRadioButtonCheckedData.getValue() : null);
                }
            }


            if ((dirtyFlags & 0xc40L) != 0) {


                    // read viewModel.weightUnit
                    weightUnitData = null;
                if ((dirtyFlags & 0xc40L) != 0) {
                    if(viewModel!= null) {
                        // read viewModel.weightUnit
                        weightUnitData = viewModel.getWeightUnit();
                    }

                    updateLiveDataRegistration(6, weightUnitData);

                    // the weight unit is a string resource id
                    weightUnitDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(weightUnitData != null ? weightUnitData.getValue() : null);
                    // Resolved through the root view's context. The unboxed integer from the line
                    // above is used directly as the resource id.
                    weightUnitText = getRoot().getContext().getString(weightUnitDataGetValue);
                    // Upper-casing uses the default locale. The result is the argument substituted
                    // into both weight label strings below.
                    weightUnitTextToUpperCase = weightUnitText != null ? weightUnitText.toUpperCase() : null;

                    // The same upper-cased unit feeds both the rider weight and the protective
                    // gear label formats. The views are only updated in the later block guarded by
                    // 0xc40.
                    bodyWeightInputResourcesGetStringRGStrBodyWeightLabelSpWeightUnit = this.bodyWeightInput.getResources().getString(R.string.suspension_rider_weight_label, weightUnitTextToUpperCase);
                    gearWeightInputResourcesGetStringRGStrGearWeightLabelSpWeightUnit = this.gearWeightInput.getResources().getString(R.string.suspension_protective_gear_label, weightUnitTextToUpperCase);
                }
            }


            if ((dirtyFlags & 0xc80L) != 0) {


                    // read viewModel.proModeSwitchChecked
                    proModeSwitchCheckedData = null;
                if ((dirtyFlags & 0xc80L) != 0) {
                    if(viewModel!= null) {
                        // read viewModel.proModeSwitchChecked
                        proModeSwitchCheckedData = viewModel.getProModeSwitchChecked();
                    }

                    updateLiveDataRegistration(7, proModeSwitchCheckedData);

                    // Unboxed to false when the view model or its LiveData is null, so the switch
                    // is shown unchecked in that case.
                    proModeSwitchCheckedDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(proModeSwitchCheckedData != null ? proModeSwitchCheckedData.getValue() : null);
                }
            }


            // 0xd00 is 0x100 | 0x400 | 0x800, so the photo is re-read when its LiveData fires,
            // when the view model changes, or on full invalidation.
            if ((dirtyFlags & 0xd00L) != 0) {


                    // read viewModel.photoBitmap
                    viewModelPhotoBitmapData = null;
                if ((dirtyFlags & 0xd00L) != 0) {
                    if(viewModel!= null) {
                        // read viewModel.photoBitmap
                        viewModelPhotoBitmapData = viewModel.getPhotoBitmap();
                    }

                    updateLiveDataRegistration(8, viewModelPhotoBitmapData);

                    // When there is no LiveData, the bitmap stays null and null is passed to
                    // setImageViewProperties.
                    if (viewModelPhotoBitmapData != null) {
                        viewModelPhotoBitmapGetValue = viewModelPhotoBitmapData.getValue();
                    }
                }
            }


            // 0xe00 is 0x200 | 0x400 | 0x800. When no value is available, the switch's enabled
            // flag resolves to false.
            if ((dirtyFlags & 0xe00L) != 0) {


                    // read viewModel.proModeSwitchEnabled
                    proModeSwitchEnabledData = null;
                if ((dirtyFlags & 0xe00L) != 0) {
                    if(viewModel!= null) {
                        // read viewModel.proModeSwitchEnabled
                        proModeSwitchEnabledData = viewModel.getProModeSwitchEnabled();
                    }

                    updateLiveDataRegistration(9, proModeSwitchEnabledData);

                    proModeSwitchEnabledDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(proModeSwitchEnabledData != null ? proModeSwitchEnabledData.getValue() : null);
                }
            }
        }
        // View writes start here, after all reads. Each block checks the same mask as its read
        // block, so a view is only touched when its value was freshly computed.
        if ((dirtyFlags & 0xc40L) != 0) {

            // Hint and label both receive the same formatted string containing the upper-cased
            // weight unit.
            this.bodyWeightInput.setHintText(bodyWeightInputResourcesGetStringRGStrBodyWeightLabelSpWeightUnit);
            this.bodyWeightInput.setLabelText(bodyWeightInputResourcesGetStringRGStrBodyWeightLabelSpWeightUnit);

            this.gearWeightInput.setHintText(gearWeightInputResourcesGetStringRGStrGearWeightLabelSpWeightUnit);
            this.gearWeightInput.setLabelText(gearWeightInputResourcesGetStringRGStrGearWeightLabelSpWeightUnit);
        }
        // Applies the values from the plain getters. Visibility integers go straight to
        // setVisibility, and each input gets its AppEditTextState and a maximum length from the
        // view model.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.bodyWeightInput.setMaxLength(viewModelEditTextNumberMaxLength);
            this.bodyWeightInput.setViewState(viewModelBodyWeightEditTextState);
            this.ccuPassword.setVisibility(viewModelCcuPasswordVisibilityValue);
            this.ccuPassword.setViewState(viewModelCcuEditTextState);
            this.emailInput.setViewState(viewModelUsernameEditTextState);
            this.firstNameInput.setViewState(viewModelFirstNameEditTextState);
            this.gearWeightInput.setMaxLength(viewModelEditTextNumberMaxLength);
            this.gearWeightInput.setViewState(viewModelGearWeightEditTextState);
            this.lastNameInput.setViewState(viewModelLastNameEditTextState);
            this.nicknameInput.setMaxLength(viewModelEditTextMaxLength);
            this.nicknameInput.setViewState(viewModelNicknameEditTextState);
            this.passwortResetLink.setVisibility(viewModelPasswordResetSupported);
            this.riderNumberInput.setMaxLength(viewModelEditTextMaxLength);
            this.riderNumberInput.setViewState(viewModelRiderNumberEditTextState);
        }
        // Listeners are installed only on full invalidation (0x800). Neither LiveData changes nor
        // setViewModel reinstall them, because the callbacks look up mViewModel when they fire.
        if ((dirtyFlags & 0x800L) != 0) {

            this.bodyWeightInput.setOnEditConfirmedListener(mCallback27);
            // The consent switch gets no plain checked-change listener. It gets the inverse
            // listener, which pushes toggles into proModeSwitchChecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.consentSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, consentSwitchandroidCheckedAttrChanged);
            this.editProfileLink.setOnClickListener(mCallback23);
            this.gearWeightInput.setOnEditConfirmedListener(mCallback28);
            this.logoffLink.setOnClickListener(mCallback21);
            this.nicknameInput.setOnEditConfirmedListener(mCallback19);
            this.passwortResetLink.setOnClickListener(mCallback22);
            // The three radio buttons and the photo button are wired through the BindingUtilsKt
            // helper instead of setOnClickListener. The other links and inputs use their plain
            // setters.
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.radioAdvanced, mCallback25);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.radioBasic, mCallback24);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.radioPro, mCallback26);
            this.riderNumberInput.setOnEditConfirmedListener(mCallback20);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.takePhotoImageButton, mCallback18);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // Writes the LiveData value back into the switch. A toggle made by the user returns
            // here through the inverse listener and LiveData observer.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.consentSwitch, proModeSwitchCheckedDataGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.consentSwitch.setEnabled(proModeSwitchEnabledDataGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.emailInput.setVisibility(emailVisibilityValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // The LiveData object itself goes to the included binding rather than its current
            // value, so that binding can observe later changes on its own.
            this.mboundView1.setWelcomeName(welcomeNameData);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Applies the photo bitmap to the image view through the helper; the value may be
            // null.
            com.veldanix.bikeapp.binding.BindingUtilsKt.setImageViewProperties(this.mboundView2, viewModelPhotoBitmapGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // Shows or hides the default photo container from the unboxed visibility value, which
            // is 0 when none is set.
            this.mboundView3.setVisibility(defaultPhotoVisibilityValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // Each radio button's checked state comes from its own LiveData. These three blocks
            // run independently, one per dirty mask.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioAdvanced, advancedRadioButtonCheckedDataGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioBasic, beginnerRadioButtonCheckedDataGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioPro, proRadioButtonCheckedDataGetValue);
        }
        // Runs any pending bindings of the included welcome layout last, after setWelcomeName has
        // handed it new data.
        executeBindingsOn(mboundView1);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnEditConfirmed(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.veldanix.bikeapp.viewmodel.ProfileViewModelable viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Source ids match those given in the constructor: 10 is bodyWeightInput, 11
        // gearWeightInput, 2 nicknameInput and 3 riderNumberInput. Each calls the matching confirm
        // method only when a view model is set, and an unknown id does nothing.
        switch(sourceId) {
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    // viewModel.bodyWeightTextEditConfirmed()
                    viewModel.bodyWeightTextEditConfirmed();
                }
                break;
            }
            case 11: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    // viewModel.gearWeightTextEditConfirmed()
                    viewModel.gearWeightTextEditConfirmed();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    // viewModel.nicknameTextEditConfirmed()
                    viewModel.nicknameTextEditConfirmed();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    // viewModel.riderNumberTextEditConfirmed()
                    viewModel.riderNumberTextEditConfirmed();
                }
                break;
            }
        }
    }
    /**
     * Dispatches clicks by source id: 1 take photo, 4 log off, 5 password reset link
     * (changePassword), 6 edit profile, 7 basic radio, 8 advanced radio and 9 pro radio.
     * mViewModel is read once into a local variable, so one click uses a single view model even if
     * it is replaced concurrently. A null view model makes every click a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.veldanix.bikeapp.viewmodel.ProfileViewModelable viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    // viewModel.onProRadioButtonClicked()
                    viewModel.onProRadioButtonClicked();
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    // viewModel.onAdvancedRadioButtonClicked()
                    viewModel.onAdvancedRadioButtonClicked();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    // viewModel.onBasicRadioButtonClicked()
                    viewModel.onBasicRadioButtonClicked();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    // viewModel.editProfile()
                    viewModel.editProfile();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    // viewModel.changePassword()
                    viewModel.changePassword();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    // viewModel.logoffButtonClicked()
                    viewModel.logoffButtonClicked();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    // viewModel.onTakePhotoImageButtonClicked()
                    viewModel.onTakePhotoImageButtonClicked();
                }
                break;
            }
        }
    }
}
