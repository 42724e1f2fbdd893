/*
 * Implements the photo-source bottom sheet binding, turning taps on its three text items into view
 * model calls. All four views are found through their tags, since no id table is supplied: the
 * root linear layout in slot 0 and the take-photo, gallery and cancel items in slots 1 to 3. The
 * constructor creates three click listeners with source ids 1, 2 and 3. executeBindings attaches
 * them on full invalidation (0x2), and _internalCallbackOnClick dispatches by source id to the
 * view model current at click time. Setting the view model only sets 0x1, which no view write
 * depends on.
 */
package com.veldanix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogPhotoSourceBottomSheetBindingImpl extends DialogPhotoSourceBottomSheetBinding implements com.veldanix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null table means mapBindings locates every view through its tag, and no slot is
        // reserved for id-only views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public DialogPhotoSourceBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root plus the three items.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogPhotoSourceBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings read to find these views.
        this.cancelItemTextView.setTag(null);
        this.galleryItemTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.takePhotoItemTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.veldanix.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.veldanix.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.veldanix.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings tests, so invalidation is what attaches
                // the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Id 9 routes to setViewModel, and any other id returns false.
        if (9 == variableId) {
            setViewModel((com.veldanix.bikeapp.viewmodel.dialog.PhotoSourceBottomSheetDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.dialog.PhotoSourceBottomSheetDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 schedules a pass that changes no view. The listeners already read mViewModel on
            // each click, so no reattachment is needed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during the pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldanix.bikeapp.viewmodel.dialog.PhotoSourceBottomSheetDialogViewModel viewModel = mViewModel;
        // The listeners are attached only when 0x2 was set, which happens once from the
        // constructor's invalidateAll unless invalidateAll is called again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelItemTextView.setOnClickListener(mCallback3);
            this.galleryItemTextView.setOnClickListener(mCallback2);
            this.takePhotoItemTextView.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case rereads mViewModel, so a null view model makes the tap a no-op. Source ids
        // outside 1 to 3 match no case and do nothing.
        switch(sourceId) {
            case 3: {
                com.veldanix.bikeapp.viewmodel.dialog.PhotoSourceBottomSheetDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = ((viewModel) != (null));
                if (viewModelJavaLangObjectNull) {

                    // Id 3 is the cancel item's listener.
                    viewModel.onCancelItemClicked();
                }
                break;
            }
            case 1: {
                com.veldanix.bikeapp.viewmodel.dialog.PhotoSourceBottomSheetDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = ((viewModel) != (null));
                if (viewModelJavaLangObjectNull) {

                    // Id 1 is the take-photo item's listener.
                    viewModel.onTakePhotoItemClicked();
                }
                break;
            }
            case 2: {
                com.veldanix.bikeapp.viewmodel.dialog.PhotoSourceBottomSheetDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = ((viewModel) != (null));
                if (viewModelJavaLangObjectNull) {

                    // Id 2 is the gallery item's listener.
                    viewModel.onGalleryItemClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
