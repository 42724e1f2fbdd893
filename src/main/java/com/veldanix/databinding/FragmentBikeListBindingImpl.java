/*
 * Binds the bike list layout to a BikeListAdapterLive and a BikeListViewModel. The two setters
 * store the object, set a dirty bit and request a rebind; executeBindings later pushes the values
 * into the views. Two LiveData values are watched: the adapter's selected item in slot 0 and the
 * view model's add-button visibility in slot 1. A change in either arrives through onFieldChange
 * and sets its own bit. The mDirtyFlags word, guarded by synchronizing on this, is the shared
 * state: executeBindings takes and clears it, then runs each view update only when its mask
 * overlaps the bits it took.
 */
package com.veldanix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldanix.R;

public class FragmentBikeListBindingImpl extends FragmentBikeListBinding implements com.veldanix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 3–8 of the bindings array for views with no bound expression. Slots
     * 0–2 (root, recycler view, confirmation button) are the bound views, and the constructor
     * resets their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayoutContainer, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(com.veldanix.R.id.toolbar, 5);
        sViewsWithIds.put(R.id.topBarDivider, 6);
        sViewsWithIds.put(R.id.layoutContainer, 7);
        sViewsWithIds.put(R.id.bottomBarLayout, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback94;

    /**
     * mapBindings walks root and fills a 9-slot array (indices 0–8), which the private constructor
     * then unpacks by index.
     */
    public FragmentBikeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBikeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots and matches cases 0 and 1 in
        // onFieldChange. Each array slot is cast to the view type of the matching superclass
        // field.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.addBikeConfirmationButton.setTag(null);
        this.bikeListRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new com.veldanix.generated.callback.OnClickListener(this, 1);
        // The field initializer leaves every bit set, and this call replaces that with bit 0x10
        // alone. The first pass therefore runs every block, including the one-time click listener
        // setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops pending bits, which is harmless. Every mask
                // tested in executeBindings (0x15, 0x1a, 0x10, 0x14) contains 0x10, so this one
                // bit refreshes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending. sIncludes is null, so there are no nested bindings to ask
        // as well.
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
        // Id 1 is the one setAdapter reports and 9 the one setViewModel reports. Any other id
        // leaves the binding untouched and returns false so the caller knows the variable is not
        // used here.
        if (1 == variableId) {
            setAdapter((com.veldanix.bikeapp.ui.adapter.BikeListAdapterLive) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.veldanix.bikeapp.viewmodel.BikeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.veldanix.bikeapp.ui.adapter.BikeListAdapterLive Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Example: bit 0x4 overlaps masks 0x15 and 0x14 but not 0x1a. The next pass re-reads
            // selectedItem, re-registers slot 0, resets the button's enabled state and the
            // RecyclerView adapter, and leaves the button's visibility alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.BikeListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Slot 0
        // is the adapter's selected item and slot 1 the visibility LiveData; unknown slots report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAdapterSelectedItem((androidx.lifecycle.LiveData<com.veldanix.bikeapp.model.BikeData>) object, fieldId);
            case 1 :
                return onChangeViewModelAddBikeButtonVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdapterSelectedItem(androidx.lifecycle.LiveData<com.veldanix.bikeapp.model.BikeData> AdapterSelectedItem, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false and no rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddBikeButtonVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAddBikeButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that lands while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldanix.bikeapp.ui.adapter.BikeListAdapterLive adapter = mAdapter;
        androidx.lifecycle.LiveData<com.veldanix.bikeapp.model.BikeData> adapterSelectedItem = null;
        java.lang.Boolean viewModelAddBikeButtonVisibilityGetValue = null;
        com.veldanix.bikeapp.viewmodel.BikeListViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAddBikeButtonVisibilityGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAddBikeButtonVisibility = null;
        boolean adapterSelectedItemNull = false;
        boolean adapterSelectedItemGetValueNull = false;
        com.veldanix.bikeapp.model.BikeData adapterSelectedItemGetValue = null;

        // Mask 0x15 combines the selected-item LiveData (0x1), the adapter (0x4) and a full
        // refresh (0x10).
        if ((dirtyFlags & 0x15L) != 0) {


                if (adapter != null) {
                    // read adapter.selectedItem
                    adapterSelectedItem = adapter.getSelectedItem();
                }
            // Runs even when adapterSelectedItem is null, so whatever slot 0 watched before is
            // replaced when the adapter is removed or swapped.
            updateLiveDataRegistration(0, adapterSelectedItem);


                if (adapterSelectedItem != null) {
                    // read adapter.selectedItem.value
                    adapterSelectedItemGetValue = adapterSelectedItem.getValue();
                }


                // read adapter.selectedItem.value == null
                adapterSelectedItemGetValueNull = (adapterSelectedItemGetValue) == (null);
                // read !(adapter.selectedItem.value == null)
                adapterSelectedItemNull = !adapterSelectedItemGetValueNull;
        }
        // Mask 0x1a combines the visibility LiveData (0x2), the view model (0x8) and a full
        // refresh (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.addBikeButtonVisibility
                    viewModelAddBikeButtonVisibility = viewModel.getAddBikeButtonVisibility();
                }
            updateLiveDataRegistration(1, viewModelAddBikeButtonVisibility);


                if (viewModelAddBikeButtonVisibility != null) {
                    // read viewModel.addBikeButtonVisibility.getValue()
                    viewModelAddBikeButtonVisibilityGetValue = viewModelAddBikeButtonVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.addBikeButtonVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelAddBikeButtonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAddBikeButtonVisibilityGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The button is enabled only when the selected-item LiveData holds a non-null bike. A
            // null adapter, a null LiveData or a null value all leave it disabled.
            this.addBikeConfirmationButton.setEnabled(adapterSelectedItemNull);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The click listener is attached only on a full refresh (0x10), because the same
            // mCallback94 instance serves for the life of the binding.
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.addBikeConfirmationButton, mCallback94);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // False or null gives INVISIBLE rather than GONE, so the button keeps its space in the
            // layout.
            this.addBikeConfirmationButton.setVisibility(((androidxDatabindingViewDataBindingSafeUnboxViewModelAddBikeButtonVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE)));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Runs for a new adapter (0x4) or a full refresh; a change in the selected item alone
            // does not reset the RecyclerView's adapter.
            this.bikeListRecyclerView.setAdapter(adapter);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // adapter
        com.veldanix.bikeapp.ui.adapter.BikeListAdapterLive adapter = mAdapter;
        // adapter.selectedItem != null
        boolean adapterSelectedItemJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.veldanix.bikeapp.viewmodel.BikeListViewModel viewModel = mViewModel;
        // adapter.selectedItem
        androidx.lifecycle.LiveData<com.veldanix.bikeapp.model.BikeData> adapterSelectedItem = null;



        // There is one click source, so sourceId is not read. The view model is called only when
        // the view model, the adapter and its selectedItem LiveData are all non-null, and the
        // value passed on may still be null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            adapterJavaLangObjectNull = (adapter) != (null);
            if (adapterJavaLangObjectNull) {


                // read adapter.selectedItem
                adapterSelectedItem = adapter.getSelectedItem();

                adapterSelectedItemJavaLangObjectNull = (adapterSelectedItem) != (null);
                if (adapterSelectedItemJavaLangObjectNull) {


                    // read adapter.selectedItem.value
                    viewModel.onBikeAddClicked(adapterSelectedItem.getValue());
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter.selectedItem
        flag 1 (0x2L): viewModel.addBikeButtonVisibility
        flag 2 (0x4L): adapter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
