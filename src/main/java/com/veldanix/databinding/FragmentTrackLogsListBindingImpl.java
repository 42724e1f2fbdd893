/*
 * Connects the start-logging button of fragment_track_logs_list to TrackLogsListViewModel. The
 * constructor finds eleven views through mapBindings and passes them to the parent in the parent's
 * field order. It then builds one click callback with source id 1 and schedules a first bind with
 * invalidateAll. executeBindings attaches that callback through setOnClickWithThrottle, and
 * _internalCallbackOnClick forwards each click to whatever view model is current. mDirtyFlags is
 * guarded by synchronized(this) and records which of the two flags still need work between these
 * calls.
 */
package com.veldanix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;

public class FragmentTrackLogsListBindingImpl extends FragmentTrackLogsListBinding implements com.veldanix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps view ids to slots 2 to 10 of the bindings array; slot 0 (the root ConstraintLayout)
        // and slot 1 (the start button) are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 2);
        sViewsWithIds.put(R.id.endGuideline, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(com.veldanix.R.id.toolbar, 5);
        sViewsWithIds.put(R.id.topBarDivider, 6);
        sViewsWithIds.put(R.id.listDivider, 7);
        sViewsWithIds.put(R.id.savedLogsListTitle, 8);
        sViewsWithIds.put(R.id.recyclerViewDivider, 9);
        sViewsWithIds.put(com.veldanix.R.id.savedSettingsRecyclerView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback93;

    public FragmentTrackLogsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 11 slots, one for each index from 0 to 10 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTrackLogsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no fields. The slots are matched to
        // the parent's parameter order, so for example bindings[1] becomes startLoggingButton and
        // bindings[2] becomes startGuideline.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the button, which the setTag(null) calls leave empty,
        // before setRootTag marks the root for this binding.
        this.mboundView0.setTag(null);
        this.startLoggingButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback93 = new com.veldanix.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x2 so that the first executeBindings attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 bit is dropped; executeBindings never
                // tests 0x1, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, for example right after setViewModel sets
            // 0x1 and before executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; for any other id nothing is stored and false tells the
        // caller the variable was not set.
        if (9 == variableId) {
            setViewModel((com.veldanix.bikeapp.viewmodel.TrackLogsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x1 and requests a rebind, but executeBindings does not test 0x1. A new view model
     * therefore takes effect because the click callback reads mViewModel when the click arrives,
     * not because the button is bound again.
     */
    public void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.TrackLogsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered (local field count 0), so no change ever marks this binding
        // dirty through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a bit set while bindings run is kept
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldanix.bikeapp.viewmodel.TrackLogsListViewModel viewModel = mViewModel;
        // Only a full invalidation (0x2) re-attaches the listener; a view-model change alone (0x1)
        // skips this step.
        if ((dirtyFlags & 0x2L) != 0) {

            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.startLoggingButton, mCallback93);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time, so the most recently set view model handles the click; when none is
        // set, the click is ignored.
        com.veldanix.bikeapp.viewmodel.TrackLogsListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onStartLoggingClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
