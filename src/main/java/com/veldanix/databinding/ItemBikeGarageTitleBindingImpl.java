/*
 * Binds a GaragePageViewModelable to three TextViews: topTitle and its visibility, bottomTitle
 * from the title, and subtitleTextView from the subtitle, each read from a LiveData on the view
 * model. Every change passes through the bit set mDirtyFlags. setViewModel, invalidateAll and the
 * LiveData observers each set bits under the object's lock and then request a rebind.
 * executeBindings takes and clears those bits, rereads only the LiveData whose bits are set,
 * re-registers observers in slots 0 to 3, and writes only the views those bits cover.
 */
package com.veldanix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBikeGarageTitleBindingImpl extends ItemBikeGarageTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings returns four views: index 0 is the ConstraintLayout root, 1 topTitle, 2
     * bottomTitle and 3 subtitleTextView.
     */
    public ItemBikeGarageTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBikeGarageTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 here is the number of LiveData slots that executeBindings registers through
        // updateLiveDataRegistration, numbered 0 to 3 as onFieldChange dispatches them.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that marked these views for mapping; setRootTag then stores this binding
        // on the root view.
        this.bottomTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleTextView.setTag(null);
        this.topTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind by setting the 0x20 bit, replacing the all-ones start
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x31, 0x32, 0x34, 0x38), so a
                // full invalidate rereads all four LiveData values and rewrites every view.
                // Assigning the bit instead of OR-ing it drops narrower pending bits, which it
                // already covers.
                mDirtyFlags = 32L;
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
        // 9 is the id used for the viewModel variable, the same one passed to
        // notifyPropertyChanged. Any other id returns false, and a value of another type fails the
        // cast with ClassCastException.
        if (9 == variableId) {
            setViewModel((com.veldanix.bikeapp.model.GaragePageViewModelable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.veldanix.bikeapp.model.GaragePageViewModelable ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 also lies in all four masks, so a new view model, or null, makes
            // executeBindings detach the old LiveData observers and attach to the new ones.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // tells the base class the binding is now dirty and must be rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTopTitleVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTopTitle, int fieldId) {
        // fieldId 0 marks a change of the whole observed object, which is how a new LiveData value
        // arrives. Bit 0x1 then refreshes only topTitle's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Same rule for slot 1; bit 0x2 refreshes only bottomTitle.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopTitleVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTopTitleVisibility, int fieldId) {
        // Same rule for slot 2; bit 0x4 refreshes only topTitle's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        // Same rule for slot 3; bit 0x8 refreshes only subtitleTextView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that lands while the views are
        // being written sets fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps every block below working on the same view model, even if
        // setViewModel runs in the meantime.
        com.veldanix.bikeapp.model.GaragePageViewModelable viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelTopTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        int viewModelTopTitleVisibilityGetValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTopTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelSubtitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTopTitleVisibility = null;

        // 0x3f is the union of all six bits; zero means there is nothing to read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Worked case: a new topTitle value sets only 0x1. Since 0x1 & 0x31 is non-zero, this
            // block runs, while 0x1 & 0x32, 0x34 and 0x38 are all zero, so the other three reads
            // are skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topTitle
                        viewModelTopTitle = viewModel.getTopTitle();
                    }
                    // Runs even when viewModel or its LiveData is null, because passing null
                    // removes the observer that the previous view model left in slot 0.
                    updateLiveDataRegistration(0, viewModelTopTitle);


                    if (viewModelTopTitle != null) {
                        // read viewModel.topTitle.getValue()
                        viewModelTopTitleGetValue = viewModelTopTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topTitleVisibility
                        viewModelTopTitleVisibility = viewModel.getTopTitleVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelTopTitleVisibility);


                    // safeUnbox turns a null Integer into 0, which is View.VISIBLE. A missing
                    // value or a null view model therefore leaves topTitle shown.
                    if (viewModelTopTitleVisibility != null) {
                        // read viewModel.topTitleVisibility.getValue()
                        viewModelTopTitleVisibilityGetValueInt = ViewDataBinding.safeUnbox(viewModelTopTitleVisibility.getValue());
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(3, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.getValue()
                        viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                    }
            }
        }
        // The view writes use the same masks as the reads above, so a view is touched only when
        // the value feeding it was just read.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomTitle, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTextView, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topTitle, viewModelTopTitleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Visibility is applied apart from topTitle's text because it has its own bit, 0x4.
            this.topTitle.setVisibility(viewModelTopTitleVisibilityGetValueInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.topTitle
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.topTitleVisibility
        flag 3 (0x8L): viewModel.subtitle
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
