/*
 * Connects the consent layout to its view model: the constructor picks the views out of the
 * inflated tree, and a message TextView's visibility follows an Integer LiveData read from the
 * model. setViewModel and changes to that LiveData set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, moves the LiveData observer in
 * slot 0 to the current LiveData, and applies the visibility. Every read and write of mDirtyFlags
 * happens inside synchronized(this).
 */
package com.veldanix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;

public class FragmentConsentOnetrustBindingImpl extends FragmentConsentOnetrustBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array; slots 0 and 1 are not listed here, and the
        // private constructor reads them as the root LinearLayout and the TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayoutContainer, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(com.veldanix.R.id.toolbar, 4);
        sViewsWithIds.put(R.id.topBarDivider, 5);
        sViewsWithIds.put(R.id.onetrust_consent_center_frame, 6);
    }
    @NonNull
    @SuppressWarnings("unused")
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    @SuppressWarnings("unused")
    private final android.widget.TextView mboundView1;

    public FragmentConsentOnetrustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, one slot for each index from 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentConsentOnetrustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields: the visibility LiveData, watched in slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with bit 2 alone; because executeBindings tests 0x7, any of
                // the three bits makes it redo the whole update.
                mDirtyFlags = 0x4L;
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
        // 9 is the variable id of viewModel, the same id that setViewModel passes to
        // notifyPropertyChanged; any other id returns false, telling the caller that this layout
        // has no such variable.
        if (9 == variableId) {
            setViewModel((com.veldanix.bikeapp.viewmodel.ConsentOnetrustPreferenceCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.ConsentOnetrustPreferenceCenterViewModel ViewModel) {
        // The field is assigned before the dirty bit is set, so the next bind reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNotAvailableMessageVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNotAvailableMessageVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelNotAvailableMessageVisibility, int fieldId) {
        // Only fieldId 0 sets bit 0x1; returning true makes the runtime schedule executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing together means changes that arrive during binding set
            // fresh bits and get another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0 is View.VISIBLE: with a null model, a null LiveData or a null value, safeUnbox yields
        // 0 and the TextView is shown.
        int viewModelNotAvailableMessageVisibility = 0;
        com.veldanix.bikeapp.viewmodel.ConsentOnetrustPreferenceCenterViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelNotAvailableMessageVisibilityAndroidxLifecycleLiveDataJavaLangInteger = null;
        java.lang.Integer viewModelNotAvailableMessageVisibilityGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.notAvailableMessageVisibility
                    viewModelNotAvailableMessageVisibilityAndroidxLifecycleLiveDataJavaLangInteger = viewModel.getNotAvailableMessageVisibility();
                }
                // Moves the observer to the current LiveData, or drops it when that is null, so
                // the LiveData of a replaced model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelNotAvailableMessageVisibilityAndroidxLifecycleLiveDataJavaLangInteger);


                if (viewModelNotAvailableMessageVisibilityAndroidxLifecycleLiveDataJavaLangInteger != null) {
                    // read viewModel.notAvailableMessageVisibility.getValue()
                    viewModelNotAvailableMessageVisibilityGetValue = viewModelNotAvailableMessageVisibilityAndroidxLifecycleLiveDataJavaLangInteger.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.notAvailableMessageVisibility.getValue())
                viewModelNotAvailableMessageVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotAvailableMessageVisibilityGetValue);
        }
        // Uses the same mask as the read above, so setVisibility runs on every bind; after
        // setViewModel alone, dirty 0x2 still reaches it.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(viewModelNotAvailableMessageVisibility);
        }
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor then replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.notAvailableMessageVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
