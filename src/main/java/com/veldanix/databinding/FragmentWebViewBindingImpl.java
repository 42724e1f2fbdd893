/*
 * Keeps the error text and progress indicator of fragment_web_view in step with three LiveData
 * values from a WebViewModelable. The constructor maps nine views, including the binding of the
 * included progress layout. It then schedules a full bind. setViewModel and onFieldChange set bits
 * in mDirtyFlags, and executeBindings reads those bits to decide which LiveData to re-read and
 * re-observe and which views to update. The included binding is invalidated, checked for pending
 * work, given the lifecycle owner and executed along with this one, so the two always rebind
 * together.
 */
package com.veldanix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;

public class FragmentWebViewBindingImpl extends FragmentWebViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the nine binding slots; setIncludes(1, ...) places the included
        // dialog_indeterminate_progress inside the view at index 1 (layoutContainer) and puts its
        // binding in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"dialog_indeterminate_progress"},
            new int[] {3},
            new int[] {R.layout.dialog_indeterminate_progress});
        // Maps ids to slots 4 to 8; slots 0 to 3 (root, layoutContainer, errorText and the
        // included binding) are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayoutContainer, 4);
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(com.veldanix.R.id.toolbar, 6);
        sViewsWithIds.put(R.id.topBarDivider, 7);
        sViewsWithIds.put(com.veldanix.R.id.webView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The included progress layout's binding, whose root visibility executeBindings sets.
     */
    @NonNull
    private final com.veldanix.databinding.DialogIndeterminateProgressBinding mboundView1;

    public FragmentWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates nine slots, matching the count given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields give the LiveData slots 0 to 2 that executeBindings registers and
        // onFieldChange decodes.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.webkit.WebView) bindings[8]
            );
        // Clears the tags on these views before setRootTag marks the root for this binding.
        this.errorText.setTag(null);
        this.layoutContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.veldanix.databinding.DialogIndeterminateProgressBinding) bindings[3];
        // Registers the included binding as owned by this one.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x10 is part of every mask in executeBindings, so the first pass reads all
                // three LiveData and sets every bound view.
                mDirtyFlags = 0x10L;
        }
        // Invalidates the included binding as well, so it rebinds in the same pass.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending when only the included binding has work, even if this binding's own
        // flags are zero.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false and stores nothing.
        if (9 == variableId) {
            setViewModel((com.veldanix.bikeapp.viewmodel.WebViewModelable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.WebViewModelable ViewModel) {
        // Flag 0x8 is in masks 0x19, 0x1a and 0x1c, so a new view model re-reads all three
        // LiveData and moves each observed slot onto its values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included binding's LiveData observation follows the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the updateLiveDataRegistration slots: 0 for error visibility, 1
        // for progress visibility and 2 for the text id. They set dirty bits 0x1, 0x2 and 0x4 in
        // turn, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorTextViewVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressIndicatorVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorTextViewTextId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorTextViewVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelErrorTextViewVisibility, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other value leaves the flags unchanged and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressIndicatorVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelProgressIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorTextViewTextId(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelErrorTextViewTextId, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change that arrives during this pass sets fresh bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.veldanix.bikeapp.viewmodel.WebViewModelable viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelErrorTextViewVisibility = null;
        java.lang.Integer viewModelErrorTextViewVisibilityValue = null;
        int viewModelErrorTextViewVisibilityInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgressIndicatorVisibility = null;
        java.lang.Integer viewModelProgressIndicatorVisibilityValue = null;
        int viewModelProgressIndicatorVisibilityInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelErrorTextViewTextId = null;
        java.lang.Integer viewModelErrorTextViewTextIdValue = null;
        int viewModelErrorTextViewTextIdInt = 0;
        java.lang.String errorTextString = null;

        // 0x1f covers all five flags; when none is set, nothing is read and the view updates below
        // are skipped as well.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1: full invalidation, a new view model or an
            // errorTextViewVisibility change. After a progress-only change (0x2), this block is
            // skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getErrorTextViewVisibility()
                        viewModelErrorTextViewVisibility = viewModel.getErrorTextViewVisibility();
                    }
                    // Runs even when the LiveData is null so the slot follows the current view
                    // model; the value then stays null and safeUnbox turns it into 0.
                    updateLiveDataRegistration(0, viewModelErrorTextViewVisibility);


                    if (viewModelErrorTextViewVisibility != null) {
                        // read viewModel.getErrorTextViewVisibility().getValue()
                        viewModelErrorTextViewVisibilityValue = viewModelErrorTextViewVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.getErrorTextViewVisibility().getValue())
                    viewModelErrorTextViewVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorTextViewVisibilityValue);
            }
            // 0x1a is 0x10 | 0x8 | 0x2, covering progressIndicatorVisibility.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getProgressIndicatorVisibility()
                        viewModelProgressIndicatorVisibility = viewModel.getProgressIndicatorVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelProgressIndicatorVisibility);


                    if (viewModelProgressIndicatorVisibility != null) {
                        // read viewModel.getProgressIndicatorVisibility().getValue()
                        viewModelProgressIndicatorVisibilityValue = viewModelProgressIndicatorVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.getProgressIndicatorVisibility().getValue())
                    viewModelProgressIndicatorVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressIndicatorVisibilityValue);
            }
            // 0x1c is 0x10 | 0x8 | 0x4, covering errorTextViewTextId.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getErrorTextViewTextId()
                        viewModelErrorTextViewTextId = viewModel.getErrorTextViewTextId();
                    }
                    updateLiveDataRegistration(2, viewModelErrorTextViewTextId);


                    if (viewModelErrorTextViewTextId != null) {
                        // read viewModel.getErrorTextViewTextId().getValue()
                        viewModelErrorTextViewTextIdValue = viewModelErrorTextViewTextId.getValue();
                    }


                    // read safeUnbox(viewModel.getErrorTextViewTextId().getValue())
                    viewModelErrorTextViewTextIdInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorTextViewTextIdValue);
                    // resolve the string resource for the error text
                    if (viewModelErrorTextViewTextIdInt != 0) {
                        // An id of 0, including a null value after safeUnbox, leaves
                        // errorTextString null. Any nonzero id must name a string resource, or
                        // getString throws Resources.NotFoundException.
                        errorTextString = getRoot().getContext().getResources().getString(viewModelErrorTextViewTextIdInt);
                    }
            }
        }
        // Uses the same mask as the read block, so setText runs only when errorTextString was just
        // computed.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, errorTextString);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A missing value arrives here as 0, which setVisibility treats as View.VISIBLE.
            this.errorText.setVisibility(viewModelErrorTextViewVisibilityInt);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Applies visibility to the root of the included layout, so the whole progress layout
            // shows or hides as one.
            this.mboundView1.getRoot().setVisibility(viewModelProgressIndicatorVisibilityInt);
        }
        // Runs on every pass after this binding's own updates, so the included binding handles its
        // own pending flags.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.errorTextViewVisibility
        flag 1 (0x2L): viewModel.progressIndicatorVisibility
        flag 2 (0x4L): viewModel.errorTextViewTextId
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
