/*
 * Binds the operating conditions panel of the garage page. Three LiveData values from
 * GaragePageViewModelable supply the operating hours text, the mapping name text and the
 * visibility of a ConstraintLayout group. One clickable zone forwards taps to
 * onOperatingConditionsClicked. Each LiveData change sets one bit in mDirtyFlags, a new view model
 * sets 0x8 and a full invalidate sets 0x10; executeBindings then clears the flags and updates only
 * the views whose masks match. ItemBikeGarageBindingImpl passes the view model in and runs this
 * binding's pending work right after its own.
 */
package com.veldanix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBikeGarageOperatingConditionsBindingImpl extends ItemBikeGarageOperatingConditionsBinding implements com.veldanix.generated.callback.OnClickListener.Listener {

    /**
     * No include layouts, so there is no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no bindings. They are placed in slots 5 to 14, after the bound slots 0 to
     * 4, so the base constructor can receive them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veldanix.R.id.operatingConditionsTitle, 5);
        sViewsWithIds.put(com.veldanix.R.id.operatingConditionsPanelHandle, 6);
        sViewsWithIds.put(com.veldanix.R.id.ocpMappingSymbol, 7);
        sViewsWithIds.put(com.veldanix.R.id.mappingSeparator, 8);
        sViewsWithIds.put(com.veldanix.R.id.ocpHourmeterSymbol, 9);
        sViewsWithIds.put(com.veldanix.R.id.ocpHourmeterTitle, 10);
        sViewsWithIds.put(com.veldanix.R.id.hourmeterSeparator, 11);
        sViewsWithIds.put(com.veldanix.R.id.ocpSinceLastSync, 12);
        sViewsWithIds.put(com.veldanix.R.id.startGuideline, 13);
        sViewsWithIds.put(com.veldanix.R.id.endGuideline, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    /**
     * mapBindings fills 15 slots: 0 to 4 come from bound views and 5 to 14 come from the id table.
     */
    public ItemBikeGarageOperatingConditionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemBikeGarageOperatingConditionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one per observed LiveData (ids 0 to 2).
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tags mapBindings used to locate the bound views.
        this.mboundView0.setTag(null);
        this.ocpHourmeterValue.setTag(null);
        this.ocpMappingTitle.setTag(null);
        this.operatingConditionClickableZone.setTag(null);
        this.operatingConditionsGroup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.veldanix.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, which is also the pass that attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, for example 0x19 = 0x10 | 0x8 |
                // 0x1, so this single bit reruns every step.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, since the panel has no includes.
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
        // 9 is the viewModel variable id, the same one the parent item binding accepts.
        if (9 == variableId) {
            setViewModel((com.veldanix.bikeapp.model.GaragePageViewModelable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.veldanix.bikeapp.model.GaragePageViewModelable ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 sits in all three per-value masks, so a new view model re-reads and re-observes
            // every LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id given to updateLiveDataRegistration: 0 for hours, 1 for
        // mapping name, 2 for visibility. The handler sets bit 1 << id.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOperatingConditionsOperatingHours((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOperatingConditionsMappingName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOperatingConditionsVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOperatingConditionsOperatingHours(androidx.lifecycle.LiveData<java.lang.String> ViewModelOperatingConditionsOperatingHours, int fieldId) {
        // Only field id 0, a whole-value change, marks the bit and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOperatingConditionsMappingName(androidx.lifecycle.LiveData<java.lang.String> ViewModelOperatingConditionsMappingName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOperatingConditionsVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelOperatingConditionsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so changes that arrive during this pass set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOperatingConditionsMappingNameGetValue = null;
        com.veldanix.bikeapp.model.GaragePageViewModelable viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOperatingConditionsMappingName = null;
        java.lang.String viewModelOperatingConditionsOperatingHoursGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOperatingConditionsOperatingHours = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOperatingConditionsVisibility = null;
        int viewModelOperatingConditionsVisibilityGetValue = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers three cases: hours changed (0x1), a new view model (0x8) or a full
            // invalidate (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.operatingConditionsOperatingHours
                        viewModelOperatingConditionsOperatingHours = viewModel.getOperatingConditionsOperatingHours();
                    }
                    // Moves the observer to the LiveData just read, or drops it when that LiveData
                    // is null.
                    updateLiveDataRegistration(0, viewModelOperatingConditionsOperatingHours);


                    if (viewModelOperatingConditionsOperatingHours != null) {
                        // read viewModel.operatingConditionsOperatingHours.getValue()
                        viewModelOperatingConditionsOperatingHoursGetValue = viewModelOperatingConditionsOperatingHours.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.operatingConditionsMappingName
                        viewModelOperatingConditionsMappingName = viewModel.getOperatingConditionsMappingName();
                    }
                    updateLiveDataRegistration(1, viewModelOperatingConditionsMappingName);


                    if (viewModelOperatingConditionsMappingName != null) {
                        // read viewModel.operatingConditionsMappingName.getValue()
                        viewModelOperatingConditionsMappingNameGetValue = viewModelOperatingConditionsMappingName.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.operatingConditionsVisibility
                        viewModelOperatingConditionsVisibility = viewModel.getOperatingConditionsVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelOperatingConditionsVisibility);


                    // safeUnbox also maps a null value to 0. If the LiveData itself is missing,
                    // the local keeps its initial 0. Either way the group gets View.VISIBLE.
                    if (viewModelOperatingConditionsVisibility != null) {
                        // read viewModel.operatingConditionsVisibility.getValue()
                        viewModelOperatingConditionsVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOperatingConditionsVisibility.getValue());
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The raw value is passed; it is null while the view model, the LiveData or its value
            // is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ocpHourmeterValue, viewModelOperatingConditionsOperatingHoursGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ocpMappingTitle, viewModelOperatingConditionsMappingNameGetValue);
        }
        // The listener is attached only on a full invalidate, not on data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.operatingConditionClickableZone.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Shows or hides the group inside the panel; the parent item binding sets the
            // visibility of the panel root separately.
            this.operatingConditionsGroup.setVisibility(viewModelOperatingConditionsVisibilityGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.veldanix.bikeapp.model.GaragePageViewModelable viewModel = mViewModel;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // There is a single click source, so sourceId is not checked; a null view model turns the
        // tap into a no-op.
        if (viewModelJavaLangObjectNull) {


            viewModel.onOperatingConditionsClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.operatingConditionsOperatingHours
        flag 1 (0x2L): viewModel.operatingConditionsMappingName
        flag 2 (0x4L): viewModel.operatingConditionsVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
