/*
 * Binds a ride-log diagram layout to a TrackLogDiagramViewModel. Eleven text views and four
 * checkboxes take their text, checked state or visibility from the view model's LiveData, and the
 * four checkboxes write user toggles back into it. A change in an observed LiveData reaches
 * onFieldChange, which sets one bit in mDirtyFlags and causes a rebind; executeBindings then
 * snapshots and clears those bits and refreshes only the views whose bits were set. setViewModel
 * and invalidateAll set higher bits that force every view to refresh, and only invalidateAll also
 * installs the checkbox listeners. Apart from its initial value, mDirtyFlags is read and written
 * only inside synchronized(this).
 */
package com.veldanix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;

/**
 * Keeps the root ConstraintLayout (slot 0) and one TextView (slot 1) in its own fields and passes
 * every other bound view to the superclass constructor.
 */
public class ActivityLoggingDiagramBindingImpl extends ActivityLoggingDiagramBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here and looks for views only
     * within this one hierarchy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The seven views listed here are located by id rather than by a binding tag, which is why
     * none of them appears among the setTag(null) calls in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each put(id, slot) makes mapBindings store the view with that id at bindings[slot]. The
        // private constructor then casts these slots, for example bindings[21] to a LineChart and
        // bindings[22] to a plain View.
        sViewsWithIds.put(R.id.descriptorGroup, 16);
        sViewsWithIds.put(R.id.rideFromLabel, 17);
        sViewsWithIds.put(R.id.checkBoxesGroup, 18);
        sViewsWithIds.put(R.id.legendGroup, 19);
        sViewsWithIds.put(R.id.separatorDiagram, 20);
        sViewsWithIds.put(com.veldanix.R.id.lineChart, 21);
        sViewsWithIds.put(com.veldanix.R.id.referenceLineDragArea, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * mapBindings walks root and fills an array of 23 entries, one for each slot from 0 to 22 that
     * the constructor reads, before delegating to the private constructor.
     */
    public ActivityLoggingDiagramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityLoggingDiagramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the count of observable local fields, matching slots 0 to 14 used by
        // onFieldChange and updateLiveDataRegistration. The casts hand each mapped view to the
        // superclass in the order its constructor takes them; a wrong view type in the layout
        // fails here with ClassCastException.
        super(bindingComponent, root, 15
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.github.mikephil.charting.charts.LineChart) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[20]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        // mapBindings found these views through their tags. Clearing the tags once the views are
        // stored leaves the tag free on each view; the slot 16 to 22 views were found by id and
        // are left alone.
        this.engineSpeedCheckBox.setTag(null);
        this.engineSpeedLegend.setTag(null);
        this.extraInfoField.setTag(null);
        this.gearCheckBox.setTag(null);
        this.gearLegend.setTag(null);
        // These two views have no named field in the superclass, so this class keeps them.
        // mboundView1 later shows the LegendTimeStamp text.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rideFromTextField.setTag(null);
        this.throttlePositionCheckBox.setTag(null);
        this.throttlePositionLegend.setTag(null);
        this.trackConditionField.setTag(null);
        this.trackConditionLabel.setTag(null);
        this.trackTypeField.setTag(null);
        this.trackTypeLabel.setTag(null);
        this.waterCheckBox.setTag(null);
        this.waterLegend.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from it.
        setRootTag(root);
        // Runs after every view field is assigned, so the rebind it schedules can reach all views.
        // It replaces the all-ones starting value of mDirtyFlags with bit 16 alone.
        invalidateAll();
    }

    /**
     * The assignment replaces any bits already set, which is harmless because every mask tested in
     * executeBindings contains 0x10000. For example, a first pass with dirtyFlags 0x10000 re-reads
     * all slots, rewrites every view and installs the four checkbox listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment any change, setViewModel or invalidateAll sets a bit until
     * executeBindings takes its snapshot and zeroes the field.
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
     * Only variable id 9 is accepted, the same id setViewModel reports through
     * notifyPropertyChanged. Any other id returns false and changes nothing. A non-null value of
     * another type makes the cast throw ClassCastException, while null is accepted and clears the
     * view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.veldanix.bikeapp.viewmodel.TrackLogDiagramViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * mViewModel is stored before bit 15 (0x8000) is set. That bit is part of every per-slot mask,
     * so the next pass fetches each LiveData from the new model, moves the slot registrations onto
     * them, and re-reads both plain label getters.
     */
    @Override
    public void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.TrackLogDiagramViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Notifies observers of this binding that property 9 changed, then asks the base class to
        // schedule executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Called when the LiveData registered in slot localFieldId changes. The slot number picks the
     * handler, and each cast matches the LiveData type that executeBindings registers in that
     * slot. A true result tells the base class that a rebind is needed; an unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWaterValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGearValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelExtraInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelThrottlePositionValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelWaterChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelThrottlePositionChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelEngineSpeedValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelGearChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelTrackInfoVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelTrackType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelTrackCondition((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelLegendTimeStamp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelEngineSpeedChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelExtraInfoVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelLogTimestamp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern. For fieldId 0 it ORs in bit 1 << slot and returns
     * true, and any other fieldId is ignored. Here slot 0 gives 0x1, and slot 9 gives 0x200. The
     * LiveData argument is never read, because executeBindings fetches the current value itself.
     */
    private boolean onChangeViewModelWaterValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWaterValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2. Only gearLegend tests this bit, through mask 0x18002.
     */
    private boolean onChangeViewModelGearValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGearValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExtraInfo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExtraInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThrottlePositionValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThrottlePositionValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10. It is also set when waterCheckBox itself wrote the value back, which leads
     * to a harmless rebind of the same state.
     */
    private boolean onChangeViewModelWaterChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelWaterChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThrottlePositionChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelThrottlePositionChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEngineSpeedValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEngineSpeedValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGearChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGearChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100. It controls the visibility of four views at once: trackConditionField,
     * trackConditionLabel, trackTypeField and trackTypeLabel.
     */
    private boolean onChangeViewModelTrackInfoVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTrackInfoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrackType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackCondition(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrackCondition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800. It drives the text of mboundView1, the TextView this class holds itself.
     */
    private boolean onChangeViewModelLegendTimeStamp(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLegendTimeStamp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEngineSpeedChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEngineSpeedChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000. It drives only extraInfoField's visibility, kept apart from that view's
     * text bit 0x4.
     */
    private boolean onChangeViewModelExtraInfoVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelExtraInfoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000, the highest observed slot. It drives the text of rideFromTextField.
     */
    private boolean onChangeViewModelLogTimestamp(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLogTimestamp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads values for the slots whose bits are set, re-registering each LiveData it reads, and
     * then writes only the affected views. All reads finish before the first view is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, and the rest of the pass works only from
        // the copy. A LiveData change that arrives while views are being written sets its bit
        // again in mDirtyFlags and triggers a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or one of its LiveData is
        // null. Strings stay null, booleans false and visibilities 0, which is View.VISIBLE.
        java.lang.String viewModelWaterValueGetValue = null;
        java.lang.String viewModelGearValueGetValue = null;
        java.lang.String viewModelTrackConditionGetValue = null;
        java.lang.String viewModelTrackTypeLabel = null;
        java.lang.String viewModelExtraInfoGetValue = null;
        java.lang.String viewModelThrottlePositionValueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelWaterChecked = null;
        boolean viewModelWaterCheckedGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelThrottlePositionChecked = null;
        java.lang.String viewModelTrackTypeGetValue = null;
        boolean viewModelThrottlePositionCheckedGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEngineSpeedValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGearChecked = null;
        boolean viewModelGearCheckedGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTrackInfoVisibility = null;
        int viewModelTrackInfoVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTrackType = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTrackCondition = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLegendTimeStamp = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEngineSpeedChecked = null;
        boolean viewModelEngineSpeedCheckedGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelExtraInfoVisibility = null;
        int viewModelExtraInfoVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLogTimestamp = null;
        java.lang.String viewModelLegendTimeStampGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGearValue = null;
        // mViewModel is read once, and the whole pass uses this local. A setViewModel call during
        // the pass therefore takes effect in the next pass, which its own 0x8000 bit schedules.
        com.veldanix.bikeapp.viewmodel.TrackLogDiagramViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWaterValue = null;
        java.lang.String viewModelTrackConditionLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExtraInfo = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThrottlePositionValue = null;
        java.lang.String viewModelLogTimestampGetValue = null;
        java.lang.String viewModelEngineSpeedValueGetValue = null;

        // 0x1ffff covers bits 0 to 16. Every later mask is a subset of it, so when this test fails
        // nothing is read and nothing is written.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // trackConditionLabel and trackTypeLabel are plain getters with no LiveData slot. They
            // are re-read only on bit 15 or 16, so a later change to them inside the model does
            // not reach the views until setViewModel or invalidateAll.
            if ((dirtyFlags & 0x18000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.trackConditionLabel
                        viewModelTrackConditionLabel = viewModel.getTrackConditionLabel();
                        // read viewModel.trackTypeLabel
                        viewModelTrackTypeLabel = viewModel.getTrackTypeLabel();
                    }
            }

            // Each slot's mask is 0x18000 OR its own bit. For example, if only WaterValue changed,
            // dirtyFlags is 0x1: 0x1 & 0x18001 is non-zero, so this block runs, while 0x1 &
            // 0x18002 is zero, so the gear block is skipped.
            if ((dirtyFlags & 0x18001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.WaterValue
                        viewModelWaterValue = viewModel.getWaterValue();
                    }
                    // The slot is registered even when the LiveData is null, and the new
                    // registration replaces what slot 0 observed before. After a view model swap,
                    // the old model's WaterValue therefore no longer drives this binding.
                    updateLiveDataRegistration(0, viewModelWaterValue);


                    if (viewModelWaterValue != null) {
                        // read viewModel.WaterValue.getValue()
                        viewModelWaterValueGetValue = viewModelWaterValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.GearValue
                        viewModelGearValue = viewModel.getGearValue();
                    }
                    updateLiveDataRegistration(1, viewModelGearValue);


                    if (viewModelGearValue != null) {
                        // read viewModel.GearValue.getValue()
                        viewModelGearValueGetValue = viewModelGearValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ExtraInfo
                        viewModelExtraInfo = viewModel.getExtraInfo();
                    }
                    updateLiveDataRegistration(2, viewModelExtraInfo);


                    if (viewModelExtraInfo != null) {
                        // read viewModel.ExtraInfo.getValue()
                        viewModelExtraInfoGetValue = viewModelExtraInfo.getValue();
                    }
            }
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ThrottlePositionValue
                        viewModelThrottlePositionValue = viewModel.getThrottlePositionValue();
                    }
                    updateLiveDataRegistration(3, viewModelThrottlePositionValue);


                    if (viewModelThrottlePositionValue != null) {
                        // read viewModel.ThrottlePositionValue.getValue()
                        viewModelThrottlePositionValueGetValue = viewModelThrottlePositionValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.WaterChecked
                        viewModelWaterChecked = viewModel.getWaterChecked();
                    }
                    updateLiveDataRegistration(4, viewModelWaterChecked);


                    // safeUnbox turns a null Boolean into false, so an unset WaterChecked leaves
                    // the box unchecked instead of throwing on unboxing.
                    if (viewModelWaterChecked != null) {
                        // read viewModel.WaterChecked.getValue()
                        viewModelWaterCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWaterChecked.getValue());
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ThrottlePositionChecked
                        viewModelThrottlePositionChecked = viewModel.getThrottlePositionChecked();
                    }
                    updateLiveDataRegistration(5, viewModelThrottlePositionChecked);


                    if (viewModelThrottlePositionChecked != null) {
                        // read viewModel.ThrottlePositionChecked.getValue()
                        viewModelThrottlePositionCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelThrottlePositionChecked.getValue());
                    }
            }
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.EngineSpeedValue
                        viewModelEngineSpeedValue = viewModel.getEngineSpeedValue();
                    }
                    updateLiveDataRegistration(6, viewModelEngineSpeedValue);


                    if (viewModelEngineSpeedValue != null) {
                        // read viewModel.EngineSpeedValue.getValue()
                        viewModelEngineSpeedValueGetValue = viewModelEngineSpeedValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.GearChecked
                        viewModelGearChecked = viewModel.getGearChecked();
                    }
                    updateLiveDataRegistration(7, viewModelGearChecked);


                    if (viewModelGearChecked != null) {
                        // read viewModel.GearChecked.getValue()
                        viewModelGearCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGearChecked.getValue());
                    }
            }
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.trackInfoVisibility
                        viewModelTrackInfoVisibility = viewModel.getTrackInfoVisibility();
                    }
                    updateLiveDataRegistration(8, viewModelTrackInfoVisibility);


                    // A null Integer unboxes to 0, which is View.VISIBLE, so the four track views
                    // are shown when no visibility has been set.
                    if (viewModelTrackInfoVisibility != null) {
                        // read viewModel.trackInfoVisibility.getValue()
                        viewModelTrackInfoVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTrackInfoVisibility.getValue());
                    }
            }
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.trackType
                        viewModelTrackType = viewModel.getTrackType();
                    }
                    updateLiveDataRegistration(9, viewModelTrackType);


                    if (viewModelTrackType != null) {
                        // read viewModel.trackType.getValue()
                        viewModelTrackTypeGetValue = viewModelTrackType.getValue();
                    }
            }
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.trackCondition
                        viewModelTrackCondition = viewModel.getTrackCondition();
                    }
                    updateLiveDataRegistration(10, viewModelTrackCondition);


                    if (viewModelTrackCondition != null) {
                        // read viewModel.trackCondition.getValue()
                        viewModelTrackConditionGetValue = viewModelTrackCondition.getValue();
                    }
            }
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.LegendTimeStamp
                        viewModelLegendTimeStamp = viewModel.getLegendTimeStamp();
                    }
                    updateLiveDataRegistration(11, viewModelLegendTimeStamp);


                    if (viewModelLegendTimeStamp != null) {
                        // read viewModel.LegendTimeStamp.getValue()
                        viewModelLegendTimeStampGetValue = viewModelLegendTimeStamp.getValue();
                    }
            }
            // For slot 12 the own bit is 0x1000, and 0x18000 | 0x1000 gives 0x19000. The masks for
            // slots 12 to 14 only look different because their bits reach above 0x0fff.
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.EngineSpeedChecked
                        viewModelEngineSpeedChecked = viewModel.getEngineSpeedChecked();
                    }
                    updateLiveDataRegistration(12, viewModelEngineSpeedChecked);


                    if (viewModelEngineSpeedChecked != null) {
                        // read viewModel.EngineSpeedChecked.getValue()
                        viewModelEngineSpeedCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEngineSpeedChecked.getValue());
                    }
            }
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ExtraInfoVisibility
                        viewModelExtraInfoVisibility = viewModel.getExtraInfoVisibility();
                    }
                    updateLiveDataRegistration(13, viewModelExtraInfoVisibility);


                    if (viewModelExtraInfoVisibility != null) {
                        // read viewModel.ExtraInfoVisibility.getValue()
                        viewModelExtraInfoVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExtraInfoVisibility.getValue());
                    }
            }
            // 0x1c000 is 0x18000 | 0x4000, the mask for slot 14.
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.LogTimestamp
                        viewModelLogTimestamp = viewModel.getLogTimestamp();
                    }
                    updateLiveDataRegistration(14, viewModelLogTimestamp);


                    if (viewModelLogTimestamp != null) {
                        // read viewModel.LogTimestamp.getValue()
                        viewModelLogTimestampGetValue = viewModelLogTimestamp.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19000L) != 0) {

            // Each view is written under the same mask used to read its value, so it is touched
            // only when its own LiveData, the view model, or bit 16 changed.
            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs, which keeps a checkbox write-back from looping.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.engineSpeedCheckBox, viewModelEngineSpeedCheckedGetValue);
        }
        // This block tests bit 16 alone, so the listeners are installed on invalidateAll but not
        // on setViewModel. That is enough because each inverse listener reads mViewModel at the
        // moment it fires. The null argument means no extra OnCheckedChangeListener is chained in.
        if ((dirtyFlags & 0x10000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.engineSpeedCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, engineSpeedCheckBoxandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.gearCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, gearCheckBoxandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.throttlePositionCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, throttlePositionCheckBoxandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.waterCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, waterCheckBoxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.engineSpeedLegend, viewModelEngineSpeedValueGetValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraInfoField, viewModelExtraInfoGetValue);
        }
        // extraInfoField's visibility and its text have separate bits, 0x2000 and 0x4, so either
        // one can change without the other being rewritten.
        if ((dirtyFlags & 0x1a000L) != 0) {

            this.extraInfoField.setVisibility(viewModelExtraInfoVisibilityGetValue);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.gearCheckBox, viewModelGearCheckedGetValue);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gearLegend, viewModelGearValueGetValue);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            // mboundView1 shows LegendTimeStamp, while rideFromTextField below shows LogTimestamp;
            // the two come from different slots, 11 and 14.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLegendTimeStampGetValue);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rideFromTextField, viewModelLogTimestampGetValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.throttlePositionCheckBox, viewModelThrottlePositionCheckedGetValue);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.throttlePositionLegend, viewModelThrottlePositionValueGetValue);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackConditionField, viewModelTrackConditionGetValue);
        }
        // A single trackInfoVisibility value is applied to all four track views, so they always
        // show or hide together.
        if ((dirtyFlags & 0x18100L) != 0) {

            this.trackConditionField.setVisibility(viewModelTrackInfoVisibilityGetValue);
            this.trackConditionLabel.setVisibility(viewModelTrackInfoVisibilityGetValue);
            this.trackTypeField.setVisibility(viewModelTrackInfoVisibilityGetValue);
            this.trackTypeLabel.setVisibility(viewModelTrackInfoVisibilityGetValue);
        }
        // These two label texts come from the plain getters read under bits 15 and 16, so they
        // share that mask and nothing else refreshes them.
        if ((dirtyFlags & 0x18000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackConditionLabel, viewModelTrackConditionLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackTypeLabel, viewModelTrackTypeLabel);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackTypeField, viewModelTrackTypeGetValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.waterCheckBox, viewModelWaterCheckedGetValue);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.waterLegend, viewModelWaterValueGetValue);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener engineSpeedCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when the user toggles engineSpeedCheckBox and copies isChecked() into
        // EngineSpeedChecked. If the view model or that LiveData is null, the toggle stays on the
        // view and the model is not updated.
        @Override
        public void onChange() {
            // Inverse of viewModel.EngineSpeedChecked.getValue()
            boolean EngineSpeedCheckedGetValue = engineSpeedCheckBox.isChecked();
            // viewModel
            com.veldanix.bikeapp.viewmodel.TrackLogDiagramViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.EngineSpeedChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEngineSpeedChecked = null;
            // viewModel.EngineSpeedChecked != null
            boolean viewModelEngineSpeedCheckedJavaLangObjectNull = false;



            // The view model is read once into a local, so both null checks and the setValue act
            // on the same instance even if setViewModel swaps it meanwhile.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEngineSpeedChecked = viewModel.getEngineSpeedChecked();

                viewModelEngineSpeedCheckedJavaLangObjectNull = (viewModelEngineSpeedChecked) != (null);
                if (viewModelEngineSpeedCheckedJavaLangObjectNull) {


                    // setValue is LiveData's main-thread setter, which fits because checkbox
                    // callbacks arrive on the UI thread. It notifies slot 12 of this binding, and
                    // the rebind that follows finds the box already in that state.
                    viewModelEngineSpeedChecked.setValue(((boolean) (EngineSpeedCheckedGetValue)));
                }
            }
        }
    };
    /**
     * Same write-back as above for gearCheckBox into GearChecked. The resulting change comes back
     * through slot 7 with bit 0x80.
     */
    private androidx.databinding.InverseBindingListener gearCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.GearChecked.getValue()
            boolean GearCheckedGetValue = gearCheckBox.isChecked();
            // viewModel
            com.veldanix.bikeapp.viewmodel.TrackLogDiagramViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.GearChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGearChecked = null;
            // viewModel.GearChecked != null
            boolean viewModelGearCheckedJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelGearChecked = viewModel.getGearChecked();

                viewModelGearCheckedJavaLangObjectNull = (viewModelGearChecked) != (null);
                if (viewModelGearCheckedJavaLangObjectNull) {


                    viewModelGearChecked.setValue(((boolean) (GearCheckedGetValue)));
                }
            }
        }
    };
    /**
     * Same write-back for throttlePositionCheckBox into ThrottlePositionChecked. The resulting
     * change comes back through slot 5 with bit 0x20.
     */
    private androidx.databinding.InverseBindingListener throttlePositionCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ThrottlePositionChecked.getValue()
            boolean ThrottlePositionCheckedGetValue = throttlePositionCheckBox.isChecked();
            // viewModel
            com.veldanix.bikeapp.viewmodel.TrackLogDiagramViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ThrottlePositionChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelThrottlePositionChecked = null;
            // viewModel.ThrottlePositionChecked != null
            boolean viewModelThrottlePositionCheckedJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelThrottlePositionChecked = viewModel.getThrottlePositionChecked();

                viewModelThrottlePositionCheckedJavaLangObjectNull = (viewModelThrottlePositionChecked) != (null);
                if (viewModelThrottlePositionCheckedJavaLangObjectNull) {


                    viewModelThrottlePositionChecked.setValue(((boolean) (ThrottlePositionCheckedGetValue)));
                }
            }
        }
    };
    /**
     * Same write-back for waterCheckBox into WaterChecked. The resulting change comes back through
     * slot 4 with bit 0x10.
     */
    private androidx.databinding.InverseBindingListener waterCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.WaterChecked.getValue()
            boolean WaterCheckedGetValue = waterCheckBox.isChecked();
            // viewModel
            com.veldanix.bikeapp.viewmodel.TrackLogDiagramViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.WaterChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelWaterChecked = null;
            // viewModel.WaterChecked != null
            boolean viewModelWaterCheckedJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelWaterChecked = viewModel.getWaterChecked();

                viewModelWaterCheckedJavaLangObjectNull = (viewModelWaterChecked) != (null);
                if (viewModelWaterCheckedJavaLangObjectNull) {


                    // If WaterChecked is null at the time of the toggle, the new state is dropped
                    // and waterCheckBox then disagrees with the model until the next full rebind.
                    viewModelWaterChecked.setValue(((boolean) (WaterCheckedGetValue)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.WaterValue
        flag 1 (0x2L): viewModel.GearValue
        flag 2 (0x4L): viewModel.extraInfo
        flag 3 (0x8L): viewModel.ThrottlePositionValue
        flag 4 (0x10L): viewModel.WaterChecked
        flag 5 (0x20L): viewModel.ThrottlePositionChecked
        flag 6 (0x40L): viewModel.EngineSpeedValue
        flag 7 (0x80L): viewModel.GearChecked
        flag 8 (0x100L): viewModel.trackInfoVisibility
        flag 9 (0x200L): viewModel.trackType
        flag 10 (0x400L): viewModel.trackCondition
        flag 11 (0x800L): viewModel.LegendTimeStamp
        flag 12 (0x1000L): viewModel.EngineSpeedChecked
        flag 13 (0x2000L): viewModel.ExtraInfoVisibility
        flag 14 (0x4000L): viewModel.LogTimestamp
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
    flag mapping end*/
}
