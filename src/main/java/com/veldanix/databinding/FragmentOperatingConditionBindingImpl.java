/*
 * Binds the operating-condition screen's views to an adapter and a view model. Setters and
 * LiveData change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * reads those bits, pulls the current LiveData values and pushes them into the views. Bits 0x1,
 * 0x2 and 0x4 track the three observed LiveData slots, 0x8 the adapter, 0x10 the view model, and
 * 0x20 a full invalidation that every update mask includes. A click on the reload button comes
 * back through _internalCallbackOnClick and asks the view model to sync. Each change or read of
 * the flag word inside the methods happens under the object's lock.
 */
package com.veldanix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldanix.R;

/**
 * Implements the generated OnClickListener.Listener so that the click listener built in the
 * constructor can call back into _internalCallbackOnClick.
 */
public class FragmentOperatingConditionBindingImpl extends FragmentOperatingConditionBinding implements com.veldanix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the array that mapBindings fills. Slots 5 to 13
        // are views reached only by id; slots 0 to 4 are the bound views that the constructor
        // casts and untags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayoutContainer, 5);
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(com.veldanix.R.id.toolbar, 7);
        sViewsWithIds.put(R.id.listDivider, 8);
        sViewsWithIds.put(R.id.layoutContainer, 9);
        sViewsWithIds.put(R.id.layoutItemsContainer, 10);
        sViewsWithIds.put(R.id.lastUpdatedHeader, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.bottomBarLayout, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The TextView in slot 2, whose visibility follows the view model's noErrorsVisibility.
     */
    @Nullable
    private final android.widget.TextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback41;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOperatingConditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one more than the highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentOperatingConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData observation slots, matching localFieldId 0 to 2 in
        // onFieldChange. Each cast relies on the slot numbers in sViewsWithIds, so a layout change
        // must keep them in step.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Clears the tags that mapBindings used to locate the bound views, so they do not stay on
        // the views.
        this.bikeErrorRecyclerView.setTag(null);
        this.lastUpdatedTimestampValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.reloadVehicleStatusButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.veldanix.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidation bit, so the first executeBindings applies every value and
        // installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. Dropping other pending bits is
                // fine because each update mask (0x31, 0x32, 0x34, 0x28) includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x20 full-invalidation bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 goes to setAdapter and id 9 to setViewModel. A non-null object of the
        // wrong type fails the cast with ClassCastException, and any other id returns false to
        // show the variable was not taken.
        if (1 == variableId) {
            setAdapter((com.veldanix.bikeapp.ui.adapter.BikeErrorsListAdapterLive) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.veldanix.bikeapp.viewmodel.OperatingConditionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.veldanix.bikeapp.ui.adapter.BikeErrorsListAdapterLive Adapter) {
        // Stores the adapter before setting bit 0x8, so the rebind that follows reads the new
        // value and hands it to the RecyclerView through the 0x28 mask.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.OperatingConditionViewModel ViewModel) {
        // Bit 0x10 appears in all three LiveData masks, so a new view model makes the next bind
        // re-read and re-register every LiveData it exposes.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings;
        // each case casts the object to the LiveData type held in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLastUpdateTimestamp((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNoErrorsVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsReloadButtonActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLastUpdateTimestamp(androidx.lifecycle.LiveData<java.lang.String> ViewModelLastUpdateTimestamp, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Only then is the slot's bit (0x1
        // here) set and true returned to report the change; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoErrorsVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNoErrorsVisibility, int fieldId) {
        // Same rule as above, for bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsReloadButtonActive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsReloadButtonActive, int fieldId) {
        // Same rule as above, for bit 0x4.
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
        int safeUnboxViewModelNoErrorsVisibilityViewVISIBLEViewGONE = 0;
        boolean safeUnboxViewModelIsReloadButtonActive = false;
        com.veldanix.bikeapp.ui.adapter.BikeErrorsListAdapterLive adapter = mAdapter;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLastUpdateTimestamp = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelNoErrorsVisibility = null;
        com.veldanix.bikeapp.viewmodel.OperatingConditionViewModel viewModel = mViewModel;
        java.lang.String viewModelLastUpdateTimestampGetValue = null;
        java.lang.Integer viewModelNoErrorsVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsReloadButtonActive = null;
        java.lang.Boolean viewModelIsReloadButtonActiveGetValue = null;

        synchronized(this) {
            // Snapshots and clears the flags under the lock. A change that arrives while the views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x37 is the union of the three LiveData masks 0x31, 0x32 and 0x34. For example, a lone
        // adapter change (0x8) skips all view model reads.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read com.veldanix.bikeapp.viewmodel.OperatingConditionViewModel.lastUpdateTimestamp
                        viewModelLastUpdateTimestamp = viewModel.getLastUpdateTimestamp();
                    }
                    // Called even when viewModel is null, so the slot follows whatever LiveData
                    // the view model currently exposes, including none.
                    updateLiveDataRegistration(0, viewModelLastUpdateTimestamp);


                    if (viewModelLastUpdateTimestamp != null) {
                        // read com.veldanix.bikeapp.viewmodel.OperatingConditionViewModel.lastUpdateTimestamp.getValue()
                        viewModelLastUpdateTimestampGetValue = viewModelLastUpdateTimestamp.getValue();
                    }
            }
            // A missing LiveData or a null value unboxes to 0, which is View.VISIBLE, so the text
            // stays shown until a value arrives.
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read com.veldanix.bikeapp.viewmodel.OperatingConditionViewModel.noErrorsVisibility
                        viewModelNoErrorsVisibility = viewModel.getNoErrorsVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelNoErrorsVisibility);


                    if (viewModelNoErrorsVisibility != null) {
                        // read com.veldanix.bikeapp.viewmodel.OperatingConditionViewModel.noErrorsVisibility.getValue()
                        viewModelNoErrorsVisibilityGetValue = viewModelNoErrorsVisibility.getValue();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(com.veldanix.bikeapp.viewmodel.OperatingConditionViewModel.noErrorsVisibility.getValue())
                safeUnboxViewModelNoErrorsVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoErrorsVisibilityGetValue);
            }
            // A missing LiveData or a null value unboxes to false, which leaves the reload button
            // disabled.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read com.veldanix.bikeapp.viewmodel.OperatingConditionViewModel.isReloadButtonActive
                        viewModelIsReloadButtonActive = viewModel.isReloadButtonActive();
                    }
                    updateLiveDataRegistration(2, viewModelIsReloadButtonActive);


                    if (viewModelIsReloadButtonActive != null) {
                        // read com.veldanix.bikeapp.viewmodel.OperatingConditionViewModel.isReloadButtonActive.getValue()
                        viewModelIsReloadButtonActiveGetValue = viewModelIsReloadButtonActive.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(com.veldanix.bikeapp.viewmodel.OperatingConditionViewModel.isReloadButtonActive.getValue())
                    safeUnboxViewModelIsReloadButtonActive = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsReloadButtonActiveGetValue);
            }
        }
        // The adapter is pushed on its own change (0x8) or on a full invalidation (0x20).
        if ((dirtyFlags & 0x28L) != 0) {

            this.bikeErrorRecyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastUpdatedTimestampValue, viewModelLastUpdateTimestampGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView2.setVisibility(safeUnboxViewModelNoErrorsVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.reloadVehicleStatusButton.setEnabled(safeUnboxViewModelIsReloadButtonActive);
        }
        // Only the full-invalidation bit installs the listener; later property changes never
        // reassign it.
        if ((dirtyFlags & 0x20L) != 0) {

            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.reloadVehicleStatusButton, mCallback41);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.veldanix.bikeapp.viewmodel.OperatingConditionViewModel viewModel = mViewModel;


        // mViewModel is read once into a local, so the null check and the call see the same
        // object; with no view model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.syncOperatingCondition();
        }
    }
}
