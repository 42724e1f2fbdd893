/*
 * Binds a track-log details layout to a TrackLogDetailsViewModel. The constructor finds the views
 * through mapBindings. Text and visibility come from the view model's MutableLiveData values and
 * plain label getters, the personal-notes edit text writes typed text back into the view model,
 * and two image views forward clicks to goToDiagram. All pending work is kept in one mDirtyFlags
 * bitmask: LiveData callbacks, setViewModel and invalidateAll set bits under a lock and request a
 * rebind, then executeBindings takes and clears the mask and refreshes only the views those bits
 * cover. Each LiveData slot number must match across updateLiveDataRegistration, the onFieldChange
 * switch and the bit its handler sets.
 */
package com.veldanix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldanix.R;

/**
 * Implements the click Listener so the two OnClickListener objects built in the constructor call
 * back into _internalCallbackOnClick, each carrying its own source id.
 */
public class FragmentTrackLogDetailsBindingImpl extends FragmentTrackLogDetailsBinding implements com.veldanix.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts; mapBindings accepts null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array for views that have an id but no bound
     * expression. Slots 18 to 29 follow the tagged views in slots 0 to 17, giving the 30 slots
     * passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigned in the static block so both fields stay final and are built once for all
        // instances.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs an id with a fixed array slot; the constructor casts bindings[18] through
        // bindings[29] assuming exactly these pairings.
        sViewsWithIds.put(R.id.startGuideline, 18);
        sViewsWithIds.put(R.id.endGuideline, 19);
        sViewsWithIds.put(R.id.appBarLayout, 20);
        sViewsWithIds.put(com.veldanix.R.id.toolbar, 21);
        sViewsWithIds.put(R.id.topBarDivider, 22);
        sViewsWithIds.put(R.id.rideFromLabel, 23);
        sViewsWithIds.put(R.id.labelBarrier, 24);
        sViewsWithIds.put(R.id.notesDivider, 25);
        sViewsWithIds.put(R.id.personalNotesGroup, 26);
        sViewsWithIds.put(R.id.personalNotesTitle, 27);
        sViewsWithIds.put(R.id.personalNotesImageButton, 28);
        sViewsWithIds.put(R.id.bottomDivider, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 16 of the bindings array; in the setup pass it gets mCallback1, so clicks here reach
     * source id 1.
     */
    @NonNull
    private final android.widget.ImageView imageView16;
    /**
     * Slot 17; it gets mCallback2, which reaches source id 2.
     */
    @NonNull
    private final android.widget.ImageView imageView17;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both callbacks are built once in the constructor, so the setup pass attaches the same
     * listener instances each time it runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener personalNotesEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the user edits personalNotesEditText. It reads the current text as a String
        // and stores it in the view model's personal-notes LiveData, completing the two-way link
        // with the setText at the end of executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.mutablePersonalNotesText.getValue()
            //         is viewModel.mutablePersonalNotesText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(personalNotesEditText);
            // localize variables for thread safety
            com.veldanix.bikeapp.viewmodel.TrackLogDetailsViewModel viewModel = mViewModel;
            // With no view model or no LiveData, the typed text stays in the view only and is
            // stored nowhere.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMutablePersonalNotesText = viewModel.getMutablePersonalNotesText();
                if (viewModelMutablePersonalNotesText != null) {
                    // setValue notifies the observer held in slot 3, which sets bit 0x8 and
                    // schedules a rebind. That rebind writes the same string back into the edit
                    // text.
                    viewModelMutablePersonalNotesText.setValue(callbackArg0);
                }
            }
        }
    };

    // bits 0-11: live data fields, bit 12: viewModel, bit 13: one-time setup
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 30-element array. Each tagged or
     * id-mapped view lands in its fixed slot, and the private constructor then reads views from
     * those slots.
     */
    public FragmentTrackLogDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentTrackLogDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 tells the base class how many observable slots (0 to 11) to track. The cast arguments
        // must follow the superclass constructor's parameter order exactly, since each cast picks
        // a view by slot.
        super(bindingComponent, root, 12
            , (com.google.android.material.appbar.AppBarLayout) bindings[20]
            , (android.view.View) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[25]
            , (com.veldanix.bikeapp.ui.customviews.BackEventAwareEditText) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Clears each bound view's tag after mapping, so leftover tag values do not stay on the
        // views.
        this.engineBrakeField.setTag(null);
        this.engineBrakeLabel.setTag(null);
        this.extraInfoField.setTag(null);
        this.launchControlField.setTag(null);
        this.launchControlLabel.setTag(null);
        // The root layout and the two image views have no field in the superclass, so this class
        // keeps them in its own private fields.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView16 = (android.widget.ImageView) bindings[16];
        this.imageView16.setTag(null);
        this.imageView17 = (android.widget.ImageView) bindings[17];
        this.imageView17.setTag(null);
        this.personalNotesEditText.setTag(null);
        this.rideFromTextField.setTag(null);
        this.throttleResponseField.setTag(null);
        this.throttleResponseLabel.setTag(null);
        this.trackConditionField.setTag(null);
        this.trackConditionLabel.setTag(null);
        this.trackTypeField.setTag(null);
        this.trackTypeLabel.setTag(null);
        this.tractionControlField.setTag(null);
        this.tractionControlLabel.setTag(null);
        // Links this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.veldanix.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.veldanix.generated.callback.OnClickListener(this, 2);
        // Called last because a rebind reads every view field and both callbacks, so all of them
        // must already be assigned.
        invalidateAll();
    }

    /**
     * Assigns 0x2000 instead of OR-ing it in. Every mask tested in executeBindings contains
     * 0x2000, so this single bit forces a full pass: all values are re-read, all registrations
     * renewed and the listeners attached. Any bits it overwrites are therefore still covered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, meaning a change has been recorded but executeBindings has not
     * consumed it yet. The read happens under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id; only id 9, the view model, belongs to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9: viewModel
        if (9 == variableId) {
            setViewModel((com.veldanix.bikeapp.viewmodel.TrackLogDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any other id so the caller knows the layout has no such variable.
            return variableSet;
    }

    /**
     * Accepts null. The next pass then finds no view model, drops every LiveData registration,
     * writes null text and visibility 0 to the views, and ignores clicks.
     */
    @Override
    public void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.TrackLogDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 is in every mask from 0x3001 to 0x3800, so the next pass re-reads every
            // value and moves each of the twelve registrations to the new view model's LiveData
            // objects.
            mDirtyFlags |= 0x1000L;
        }
        // Tells anyone observing this binding's own properties that variable 9 changed, before the
        // rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Dispatch for LiveData change notices: localFieldId is the slot passed to
     * updateLiveDataRegistration. For example, a change to the launch-control LiveData arrives as
     * slot 1, sets bit 0x2, and the next pass refreshes only launchControlField.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThrottleResponse((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLaunchControl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEngineBrake((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMutablePersonalNotesText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelExtraInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTractionControl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTrackType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTrackCondition((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelBasicFieldsVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelExtraInfoVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelLogTimestamp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelAdvancedValuesVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // Unknown slots return false, so no rebind is scheduled.
        return false;
    }
    /**
     * Every handler follows the same rule: slot n sets bit 1 << n, so slot 0 sets 0x1 and slot 11
     * sets 0x800. Only fieldId 0 counts as a change, and returning true asks the base class to
     * rebind.
     */
    private boolean onChangeViewModelThrottleResponse(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThrottleResponse, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    private boolean onChangeViewModelLaunchControl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLaunchControl, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
    }
    private boolean onChangeViewModelEngineBrake(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEngineBrake, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
    }
    /**
     * Slot 3 is also the path by which text typed into the notes field comes back as bit 0x8.
     */
    private boolean onChangeViewModelMutablePersonalNotesText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMutablePersonalNotesText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
    }
    private boolean onChangeViewModelExtraInfo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExtraInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
    }
    private boolean onChangeViewModelTractionControl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTractionControl, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
    }
    private boolean onChangeViewModelTrackType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrackType, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
    }
    private boolean onChangeViewModelTrackCondition(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrackCondition, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
    }
    /**
     * Slots 8, 9 and 11 hold Integer visibility values, not text, and each drives a group of views
     * in executeBindings.
     */
    private boolean onChangeViewModelBasicFieldsVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBasicFieldsVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
    }
    private boolean onChangeViewModelExtraInfoVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelExtraInfoVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
    }
    private boolean onChangeViewModelLogTimestamp(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLogTimestamp, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
    }
    private boolean onChangeViewModelAdvancedValuesVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAdvancedValuesVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
    }

    /**
     * Two phases: first each dirty group reads its LiveData, renews the observer registration and
     * unwraps the value; then each dirty group writes to its views. A group runs when its own bit,
     * the view-model bit 0x1000 or the setup bit 0x2000 is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step. A change arriving while the views
        // are updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once so one pass reads every value from the same view model even if setViewModel
        // runs meanwhile.
        com.veldanix.bikeapp.viewmodel.TrackLogDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelEngineBrakeLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThrottleResponse = null;
        java.lang.String viewModelLaunchControlLabel = null;
        java.lang.String viewModelEngineBrakeField = null;
        java.lang.String viewModelThrottleResponseField = null;
        java.lang.String viewModelThrottleResponseLabel = null;
        // The visibility ints start at 0; a group that is not read leaves its value at 0, but its
        // write block is skipped by the same mask.
        int basicFieldsVisibility = 0;
        java.lang.String viewModelTrackTypeLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEngineBrake = null;
        java.lang.String viewModelTractionControlLabel = null;
        int advancedValuesVisibility = 0;
        java.lang.String viewModelMutablePersonalNotesText = null;
        java.lang.String viewModelExtraInfoField = null;
        java.lang.String viewModelTrackConditionLabel = null;
        java.lang.String viewModelTractionControlField = null;
        java.lang.String viewModelTrackConditionField = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMutablePersonalNotesText1 = null;
        java.lang.String viewModelLaunchControlField = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLaunchControl = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> logTimestamp = null;
        java.lang.String logTimestamp1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTrackCondition1 = null;
        int extraInfoVisibility = 0;
        java.lang.String viewModelTrackTypeField = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTrackType1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBasicFieldsVisibility = null;
        java.lang.Integer basicFieldsVisibilityValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExtraInfo1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTractionControl1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelExtraInfoVisibility = null;
        java.lang.Integer extraInfoVisibilityValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAdvancedValuesVisibility = null;
        java.lang.Integer advancedValuesVisibilityValue = null;

        // 0x3fff covers all 14 bits in use. Most reads sit inside this check, so a pass with no
        // bits set touches nothing.
        if ((dirtyFlags & 0x3fffL) != 0) {


                // Example: after only throttleResponse changes, dirtyFlags is 0x1. 0x1 & 0x3001 is
                // nonzero, so this block runs, while 0x1 & 0x3002 is 0 and the launch-control
                // block is skipped.
                if ((dirtyFlags & 0x3001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.throttleResponse
                            viewModelThrottleResponse = viewModel.getThrottleResponse();
                        }
                    // Called even when the LiveData is null, so a missing view model or LiveData
                    // drops the old observer for slot 0 instead of leaving it attached.
                    updateLiveDataRegistration(0, viewModelThrottleResponse);


                    if (viewModelThrottleResponse != null) {
                        // read viewModel.throttleResponse.getValue()
                        viewModelThrottleResponseField = viewModelThrottleResponse.getValue();
                    }
                }
                if ((dirtyFlags & 0x3002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.launchControl
                            viewModelLaunchControl = viewModel.getLaunchControl();
                        }
                    updateLiveDataRegistration(1, viewModelLaunchControl);


                    if (viewModelLaunchControl != null) {
                        // read viewModel.launchControl.getValue()
                        viewModelLaunchControlField = viewModelLaunchControl.getValue();
                    }
                }
                if ((dirtyFlags & 0x3004L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.engineBrake
                            viewModelEngineBrake = viewModel.getEngineBrake();
                        }
                    updateLiveDataRegistration(2, viewModelEngineBrake);


                    if (viewModelEngineBrake != null) {
                        // read viewModel.engineBrake.getValue()
                        viewModelEngineBrakeField = viewModelEngineBrake.getValue();
                    }
                }
                if ((dirtyFlags & 0x3008L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.mutablePersonalNotesText
                            viewModelMutablePersonalNotesText1 = viewModel.getMutablePersonalNotesText();
                        }
                    updateLiveDataRegistration(3, viewModelMutablePersonalNotesText1);


                    // getValue may return null, which the write phase passes to setText and so
                    // clears the field.
                    if (viewModelMutablePersonalNotesText1 != null) {
                        // read viewModel.mutablePersonalNotesText.getValue()
                        viewModelMutablePersonalNotesText = viewModelMutablePersonalNotesText1.getValue();
                    }
                }
                // The six labels come from plain getters, not LiveData, so nothing observes them.
                // They refresh only when the view model is set or everything is invalidated.
                if ((dirtyFlags & 0x3000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.trackConditionLabel
                            viewModelTrackConditionLabel = viewModel.getTrackConditionLabel();
                            // read viewModel.engineBrakeLabel
                            viewModelEngineBrakeLabel = viewModel.getEngineBrakeLabel();
                            // read viewModel.throttleResponseLabel
                            viewModelThrottleResponseLabel = viewModel.getThrottleResponseLabel();
                            // read viewModel.launchControlLabel
                            viewModelLaunchControlLabel = viewModel.getLaunchControlLabel();
                            // read viewModel.tractionControlLabel
                            viewModelTractionControlLabel = viewModel.getTractionControlLabel();
                            // read viewModel.trackTypeLabel
                            viewModelTrackTypeLabel = viewModel.getTrackTypeLabel();
                        }
                }
                // Same read pattern for slot 4, bit 0x10.
                if ((dirtyFlags & 0x3010L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.extraInfo
                            viewModelExtraInfo1 = viewModel.getExtraInfo();
                        }
                    updateLiveDataRegistration(4, viewModelExtraInfo1);


                    if (viewModelExtraInfo1 != null) {
                        // read viewModel.extraInfo.getValue()
                        viewModelExtraInfoField = viewModelExtraInfo1.getValue();
                    }
                }
                if ((dirtyFlags & 0x3020L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.tractionControl
                            viewModelTractionControl1 = viewModel.getTractionControl();
                        }
                    updateLiveDataRegistration(5, viewModelTractionControl1);


                    if (viewModelTractionControl1 != null) {
                        // read viewModel.tractionControl.getValue()
                        viewModelTractionControlField = viewModelTractionControl1.getValue();
                    }
                }
                if ((dirtyFlags & 0x3040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.trackType
                            viewModelTrackType1 = viewModel.getTrackType();
                        }
                    updateLiveDataRegistration(6, viewModelTrackType1);


                    if (viewModelTrackType1 != null) {
                        // read viewModel.trackType.getValue()
                        viewModelTrackTypeField = viewModelTrackType1.getValue();
                    }
                }
                if ((dirtyFlags & 0x3080L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.trackCondition
                            viewModelTrackCondition1 = viewModel.getTrackCondition();
                        }
                    updateLiveDataRegistration(7, viewModelTrackCondition1);


                    if (viewModelTrackCondition1 != null) {
                        // read viewModel.trackCondition.getValue()
                        viewModelTrackConditionField = viewModelTrackCondition1.getValue();
                    }
                }
                // Slot 8: one Integer controls the visibility of six basic-field views.
                if ((dirtyFlags & 0x3100L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.basicFieldsVisibility
                            viewModelBasicFieldsVisibility = viewModel.getBasicFieldsVisibility();
                        }
                    updateLiveDataRegistration(8, viewModelBasicFieldsVisibility);


                    if (viewModelBasicFieldsVisibility != null) {
                        // read viewModel.basicFieldsVisibility.getValue()
                        basicFieldsVisibilityValue = viewModelBasicFieldsVisibility.getValue();
                    }


                    // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so a
                    // missing value leaves the basic fields shown.
                    basicFieldsVisibility = androidx.databinding.ViewDataBinding.safeUnbox(basicFieldsVisibilityValue);
                }
                if ((dirtyFlags & 0x3200L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.extraInfoVisibility
                            viewModelExtraInfoVisibility = viewModel.getExtraInfoVisibility();
                        }
                    updateLiveDataRegistration(9, viewModelExtraInfoVisibility);


                    if (viewModelExtraInfoVisibility != null) {
                        // read viewModel.extraInfoVisibility.getValue()
                        extraInfoVisibilityValue = viewModelExtraInfoVisibility.getValue();
                    }


                    // Null maps to 0 here too, so with no value extraInfoField stays visible.
                    extraInfoVisibility = androidx.databinding.ViewDataBinding.safeUnbox(extraInfoVisibilityValue);
                }
                // Slot 10 feeds rideFromTextField in the write phase.
                if ((dirtyFlags & 0x3400L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.logTimestamp
                            logTimestamp = viewModel.getLogTimestamp();
                        }
                    updateLiveDataRegistration(10, logTimestamp);


                    if (logTimestamp != null) {
                        // read viewModel.logTimestamp.getValue()
                        logTimestamp1 = logTimestamp.getValue();
                    }
                }
                if ((dirtyFlags & 0x3800L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.advancedValuesVisibility
                            viewModelAdvancedValuesVisibility = viewModel.getAdvancedValuesVisibility();
                        }
                    updateLiveDataRegistration(11, viewModelAdvancedValuesVisibility);


                    if (viewModelAdvancedValuesVisibility != null) {
                        // read viewModel.advancedValuesVisibility.getValue()
                        advancedValuesVisibilityValue = viewModelAdvancedValuesVisibility.getValue();
                    }


                    // Same unboxing as above; with no value the six advanced views stay visible.
                    advancedValuesVisibility = androidx.databinding.ViewDataBinding.safeUnbox(advancedValuesVisibilityValue);
                }
        }
        // Each write block repeats the mask of its read block. Views are written only when their
        // value was freshly read; otherwise the still-null locals would blank them.
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.engineBrakeField, viewModelEngineBrakeField);
        }
        // One visibility value shared by the engine-brake, launch-control and throttle-response
        // field and label pairs.
        if ((dirtyFlags & 0x3800L) != 0) {

            this.engineBrakeField.setVisibility(advancedValuesVisibility);
            this.engineBrakeLabel.setVisibility(advancedValuesVisibility);
            this.launchControlField.setVisibility(advancedValuesVisibility);
            this.launchControlLabel.setVisibility(advancedValuesVisibility);
            this.throttleResponseField.setVisibility(advancedValuesVisibility);
            this.throttleResponseLabel.setVisibility(advancedValuesVisibility);
        }
        // Writes all six label texts together because one read block, gated only by bits 0x1000
        // and 0x2000, produced them.
        if ((dirtyFlags & 0x3000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.engineBrakeLabel, viewModelEngineBrakeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.launchControlLabel, viewModelLaunchControlLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.throttleResponseLabel, viewModelThrottleResponseLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackConditionLabel, viewModelTrackConditionLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackTypeLabel, viewModelTrackTypeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tractionControlLabel, viewModelTractionControlLabel);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraInfoField, viewModelExtraInfoField);
        }
        // Visibility and text of extraInfoField are driven by separate bits, 0x200 and 0x10, so
        // either can refresh alone.
        if ((dirtyFlags & 0x3200L) != 0) {

            this.extraInfoField.setVisibility(extraInfoVisibility);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.launchControlField, viewModelLaunchControlField);
        }
        // Runs only on the pass started by invalidateAll. The click listeners and the text watcher
        // are attached once and are not re-attached when the view model changes.
        if ((dirtyFlags & 0x2000L) != 0) {

            // Attaches each listener through the project's setOnClickWithThrottle helper, not
            // setOnClickListener.
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.imageView16, mCallback1);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.imageView17, mCallback2);
            // Only the after-change InverseBindingListener is passed; the three explicit callbacks
            // are null, so the watcher's only job is to push edits into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.personalNotesEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, personalNotesEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // The watcher is attached before the first text is set. The echo from the inverse
            // listener stops here because this adapter's setText returns early when the new text
            // matches what the view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personalNotesEditText, viewModelMutablePersonalNotesText);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // rideFromTextField shows the logTimestamp value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rideFromTextField, logTimestamp1);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.throttleResponseField, viewModelThrottleResponseField);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackConditionField, viewModelTrackConditionField);
        }
        // Six basic-field views share one visibility value from slot 8.
        if ((dirtyFlags & 0x3100L) != 0) {

            this.trackConditionField.setVisibility(basicFieldsVisibility);
            this.trackConditionLabel.setVisibility(basicFieldsVisibility);
            this.trackTypeField.setVisibility(basicFieldsVisibility);
            this.trackTypeLabel.setVisibility(basicFieldsVisibility);
            this.tractionControlField.setVisibility(basicFieldsVisibility);
            this.tractionControlLabel.setVisibility(basicFieldsVisibility);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackTypeField, viewModelTrackTypeField);
        }
        // Last write block: traction-control text from slot 5, bit 0x20.
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tractionControlField, viewModelTractionControlField);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // Both source ids call goToDiagram on the view model, so the two image views act the same.
        // Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.veldanix.bikeapp.viewmodel.TrackLogDetailsViewModel viewModel = mViewModel;
                // A click arriving while no view model is set is ignored.
                if (viewModel != null) {
                    viewModel.goToDiagram();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.veldanix.bikeapp.viewmodel.TrackLogDetailsViewModel viewModel = mViewModel;
                // Same guard for the second image view; the view model is copied locally so the
                // null check and the call use the same object.
                if (viewModel != null) {
                    viewModel.goToDiagram();
                }
                break;
            }
        }
    }
}
