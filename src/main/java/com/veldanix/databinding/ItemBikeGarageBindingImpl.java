/*
 * Binds a garage-page item layout to a GaragePageViewModelable. It maps the inflated views into
 * numbered slots and observes five LiveData values of the view model. On each rebind it pushes the
 * bike image, the connection colour, several visibilities and two click listeners onto the views.
 * Change notifications only set bits in mDirtyFlags; executeBindings later copies and clears those
 * bits and updates just the views whose masks match. The two included layouts, the title and the
 * operating conditions panel, get the same view model and lifecycle owner and run their own
 * bindings right after this one. Clicks on the two clickable areas come back through
 * _internalCallbackOnClick with source id 1 or 2.
 */
package com.veldanix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBikeGarageBindingImpl extends ItemBikeGarageBinding implements com.veldanix.generated.callback.OnClickListener.Listener {

    /**
     * Include table: slot 1, the ConstraintLayout, holds the title and operating conditions
     * layouts, whose bindings are placed in slots 7 and 8. The size 10 matches the slot count
     * later passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression. settingsIcon is put in slot 9 so it can
     * still be handed to the base class constructor as a field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"item_bike_garage_title", "item_bike_garage_operating_conditions"},
            new int[] {7, 8},
            new int[] {com.veldanix.R.layout.item_bike_garage_title,
                com.veldanix.R.layout.item_bike_garage_operating_conditions});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veldanix.R.id.settingsIcon, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Slot 3 TextView whose visibility follows bluetoothLabelVisibility. It is not among the views
     * passed to the base constructor, so it is kept here.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    /**
     * Each listener wraps this binding with a source id, 1 for the connection indicator area and 2
     * for the settings area. Every click therefore lands in _internalCallbackOnClick, which picks
     * the view model method by that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback68;

    /**
     * mapBindings walks the root view tree and fills a 10-element array indexed by the slot
     * numbers above; the private constructor then unpacks that array.
     */
    public ItemBikeGarageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemBikeGarageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local field ids, 0 to 6, that onFieldChange dispatches on. The
        // casts fix which slot feeds which base class field, so any change to slot numbering has
        // to be mirrored here.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.veldanix.databinding.ItemBikeGarageOperatingConditionsBinding) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[5]
            , (com.veldanix.databinding.ItemBikeGarageTitleBinding) bindings[7]
            );
        // Drops the tags that mapBindings relied on to locate each bound view.
        this.bikeImageView.setTag(null);
        this.connIndicator.setTag(null);
        this.connIndicatorClickableArea.setTag(null);
        this.garagePageLayout.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Marks each include as contained by this binding, so a rebind request from the include is
        // routed through this one.
        setContainedBinding(this.operatingConditionsPanel);
        this.settingsIconClickableArea.setTag(null);
        setContainedBinding(this.titleLayout);
        // Tags the root with this binding so a lookup of the binding from the root view finds it.
        setRootTag(root);
        // listeners
        mCallback67 = new com.veldanix.generated.callback.OnClickListener(this, 1);
        mCallback68 = new com.veldanix.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind; no view model data reaches the views until that pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x100 is part of every mask in executeBindings (for
                // example 0x182 = 0x100 | 0x80 | 0x2), so this one bit makes every view update
                // run. It is also the only bit that attaches the click listeners.
                mDirtyFlags = 0x100L;
        }
        // The includes are invalidated as well; executeBindingsOn at the end of executeBindings
        // rebinds them in the same pass.
        titleLayout.invalidateAll();
        operatingConditionsPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or either include still has unapplied changes. The lock is the
        // same one held wherever the flags are written.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (operatingConditionsPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id this layout uses for viewModel. Any other id returns false so the
        // caller can tell it was not applied.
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
            // Bit 0x80 is in every per-value mask. A new view model therefore makes
            // executeBindings re-read all five LiveData getters, re-register observers on the
            // returned objects and pass the model to both includes.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both includes so their LiveData observers follow the same lifecycle as this
        // binding's.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        operatingConditionsPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is either the id given to updateLiveDataRegistration (1, 2, 3, 5, 6) or an
        // include's id (0 for titleLayout, 4 for operatingConditionsPanel). Each handler sets bit
        // 1 << localFieldId; for example, id 5 sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.veldanix.databinding.ItemBikeGarageTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelBikeSupportsOperatingConditionsVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelBluetoothVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelImage((androidx.lifecycle.LiveData<android.graphics.Bitmap>) object, fieldId);
            case 4 :
                return onChangeOperatingConditionsPanel((com.veldanix.databinding.ItemBikeGarageOperatingConditionsBinding) object, fieldId);
            case 5 :
                return onChangeViewModelBluetoothConnectionState((androidx.lifecycle.LiveData<com.veldanix.bikeapp.util.BluetoothConnectionState>) object, fieldId);
            case 6 :
                return onChangeViewModelBluetoothLabelVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        // Unknown ids return false, so no change is recorded.
        return false;
    }
    private boolean onChangeTitleLayout(com.veldanix.databinding.ItemBikeGarageTitleBinding TitleLayout, int fieldId) {
        // Only field id 0, a change of the whole object, marks the bit. Returning true tells the
        // base class the binding needs a rebind; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBikeSupportsOperatingConditionsVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBikeSupportsOperatingConditionsVisibility, int fieldId) {
        // Sets 0x2, which reruns the operating conditions panel visibility step (mask 0x182).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBluetoothVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBluetoothVisibility, int fieldId) {
        // Sets 0x4, which updates both connIndicator and its clickable area (mask 0x184).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.lifecycle.LiveData<android.graphics.Bitmap> ViewModelImage, int fieldId) {
        // Sets 0x8; only the image step (mask 0x188) tests it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOperatingConditionsPanel(com.veldanix.databinding.ItemBikeGarageOperatingConditionsBinding OperatingConditionsPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBluetoothConnectionState(androidx.lifecycle.LiveData<com.veldanix.bikeapp.util.BluetoothConnectionState> ViewModelBluetoothConnectionState, int fieldId) {
        // A new connection state sets 0x20, which reruns only the setBluetoothStateColor step
        // (mask 0x1a0).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBluetoothLabelVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBluetoothLabelVisibility, int fieldId) {
        // Sets 0x40, which reruns the label visibility step for mboundView3 (mask 0x1c0).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock. A change that arrives while views are being updated
            // sets fresh bits and is handled in a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or 0. A compute branch skipped because its bits are clear is
        // harmless, because each view update below tests the same mask as the branch that computes
        // its value.
        java.lang.Integer viewModelBluetoothVisibilityGetValue = null;
        java.lang.Integer viewModelBluetoothLabelVisibilityGetValue = null;
        int viewModelBluetoothLabelVisibilityViewVISIBLEViewGONE = 0;
        com.veldanix.bikeapp.model.GaragePageViewModelable viewModel = mViewModel;
        com.veldanix.bikeapp.util.BluetoothConnectionState viewModelBluetoothConnectionStateGetValue = null;
        android.graphics.Bitmap viewModelImageGetValue = null;
        java.lang.Integer viewModelBikeSupportsOperatingConditionsVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBikeSupportsOperatingConditionsVisibility = null;
        int viewModelBikeSupportsOperatingConditionsVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<android.graphics.Bitmap> viewModelImage = null;
        androidx.lifecycle.LiveData<com.veldanix.bikeapp.util.BluetoothConnectionState> viewModelBluetoothConnectionState = null;
        int viewModelBluetoothVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBluetoothLabelVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBluetoothVisibility = null;

        // 0x1ee is the union of the five per-value masks below.
        if ((dirtyFlags & 0x1eeL) != 0) {


            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bikeSupportsOperatingConditionsVisibility
                        viewModelBikeSupportsOperatingConditionsVisibility = viewModel.getBikeSupportsOperatingConditionsVisibility();
                    }
                    // Moves the observer for local field 1 to the LiveData just read. With a null
                    // view model this argument is null and the previous registration is dropped.
                    updateLiveDataRegistration(1, viewModelBikeSupportsOperatingConditionsVisibility);


                    if (viewModelBikeSupportsOperatingConditionsVisibility != null) {
                        // read viewModel.bikeSupportsOperatingConditionsVisibility.getValue()
                        viewModelBikeSupportsOperatingConditionsVisibilityGetValue = viewModelBikeSupportsOperatingConditionsVisibility.getValue();
                    }
                    // safeUnbox maps a null Integer to 0, which is View.VISIBLE. A missing view
                    // model or an unset value therefore shows the panel.
                    viewModelBikeSupportsOperatingConditionsVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBikeSupportsOperatingConditionsVisibilityGetValue);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bluetoothVisibility
                        viewModelBluetoothVisibility = viewModel.getBluetoothVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelBluetoothVisibility);


                    if (viewModelBluetoothVisibility != null) {
                        // read viewModel.bluetoothVisibility.getValue()
                        viewModelBluetoothVisibilityGetValue = viewModelBluetoothVisibility.getValue();
                    }
                    // Same rule: with no value, both connIndicator and its clickable area receive
                    // 0 and stay visible.
                    viewModelBluetoothVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBluetoothVisibilityGetValue);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                    }
                    updateLiveDataRegistration(3, viewModelImage);


                    // The Bitmap stays null when the view model or its value is missing, and is
                    // passed on to setImageViewProperties as is.
                    if (viewModelImage != null) {
                        // read viewModel.image.getValue()
                        viewModelImageGetValue = viewModelImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bluetoothConnectionState
                        viewModelBluetoothConnectionState = viewModel.getBluetoothConnectionState();
                    }
                    updateLiveDataRegistration(5, viewModelBluetoothConnectionState);


                    if (viewModelBluetoothConnectionState != null) {
                        // read viewModel.bluetoothConnectionState.getValue()
                        viewModelBluetoothConnectionStateGetValue = viewModelBluetoothConnectionState.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bluetoothLabelVisibility
                        viewModelBluetoothLabelVisibility = viewModel.getBluetoothLabelVisibility();
                    }
                    updateLiveDataRegistration(6, viewModelBluetoothLabelVisibility);


                    if (viewModelBluetoothLabelVisibility != null) {
                        // read viewModel.bluetoothLabelVisibility.getValue()
                        viewModelBluetoothLabelVisibilityGetValue = viewModelBluetoothLabelVisibility.getValue();
                    }
                    viewModelBluetoothLabelVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBluetoothLabelVisibilityGetValue);
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {

            com.veldanix.bikeapp.binding.BindingUtilsKt.setImageViewProperties(this.bikeImageView, viewModelImageGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.veldanix.bikeapp.binding.BindingUtilsKt.setBluetoothStateColor(this.connIndicator, viewModelBluetoothConnectionStateGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The same value drives the indicator and its touch target, so the touch area is
            // hidden whenever the indicator is.
            this.connIndicator.setVisibility(viewModelBluetoothVisibilityViewVISIBLEViewGONE);
            this.connIndicatorClickableArea.setVisibility(viewModelBluetoothVisibilityViewVISIBLEViewGONE);
        }
        // Only a full invalidate sets 0x100, so listeners are attached after construction and on
        // later invalidateAll calls, not on data changes. The connection area goes through the
        // BindingUtilsKt helper, while the settings area gets a plain listener.
        if ((dirtyFlags & 0x100L) != 0) {

            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.connIndicatorClickableArea, mCallback67);
            this.settingsIconClickableArea.setOnClickListener(mCallback68);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView3.setVisibility(viewModelBluetoothLabelVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Sets visibility on the include's root view; the include itself only controls a group
            // inside it.
            this.operatingConditionsPanel.getRoot().setVisibility(viewModelBikeSupportsOperatingConditionsVisibilityViewVISIBLEViewGONE);
        }
        // 0x180 means the view model is handed down only when it changes or on a full invalidate.
        // setViewModel on each include marks that include dirty.
        if ((dirtyFlags & 0x180L) != 0) {

            this.operatingConditionsPanel.setViewModel(viewModel);
            this.titleLayout.setViewModel(viewModel);
        }
        // The includes run after they have received the view model, so their views update in this
        // same pass.
        executeBindingsOn(titleLayout);
        executeBindingsOn(operatingConditionsPanel);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.veldanix.bikeapp.model.GaragePageViewModelable viewModel = mViewModel;



        // sourceId is the id given to each OnClickListener in the constructor. The view model is
        // read at click time, and a null view model makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBluetoothIconClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBikeSettingsIconClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): viewModel.bikeSupportsOperatingConditionsVisibility
        flag 2 (0x4L): viewModel.bluetoothVisibility
        flag 3 (0x8L): viewModel.image
        flag 4 (0x10L): operatingConditionsPanel
        flag 5 (0x20L): viewModel.bluetoothConnectionState
        flag 6 (0x40L): viewModel.bluetoothLabelVisibility
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
