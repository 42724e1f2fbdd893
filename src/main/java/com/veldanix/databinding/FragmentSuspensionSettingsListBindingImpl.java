/*
 * Binds a SuspensionSettingsListViewModel to a ConstraintLayout screen: one LiveData<Boolean>
 * drives the visibility of a check image and two text views, and two LiveData<Integer> values act
 * as string resource ids for a text view and the sag assistant button. Two buttons send clicks
 * back to the view model through _internalCallbackOnClick. All pending work sits in the bit mask
 * mDirtyFlags, guarded by synchronized(this). setViewModel, invalidateAll and the LiveData change
 * handlers set bits and request a rebind, and executeBindings then takes and clears the mask and
 * refreshes only the views whose inputs changed.
 */
package com.veldanix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldanix.R;

public class FragmentSuspensionSettingsListBindingImpl extends FragmentSuspensionSettingsListBinding implements com.veldanix.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the 24-entry bindings array that mapBindings fills; slots 0 to 6
     * have no entry here and hold the views this class updates or wires, and the constructor
     * clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayoutContainer, 7);
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(com.veldanix.R.id.toolbar, 9);
        sViewsWithIds.put(R.id.suspension_list_scrollable, 10);
        sViewsWithIds.put(R.id.sagAssistantLayout, 11);
        sViewsWithIds.put(R.id.backgroundImageView, 12);
        sViewsWithIds.put(R.id.sagAssistantTitle, 13);
        sViewsWithIds.put(R.id.startSagGuideline, 14);
        sViewsWithIds.put(R.id.endSagGuideline, 15);
        sViewsWithIds.put(R.id.buttonDivider, 16);
        sViewsWithIds.put(R.id.listDivider, 17);
        sViewsWithIds.put(R.id.savedSettingsListTitle, 18);
        sViewsWithIds.put(R.id.recyclerViewDivider, 19);
        sViewsWithIds.put(com.veldanix.R.id.savedSettingsRecyclerView, 20);
        sViewsWithIds.put(R.id.startGuideline, 21);
        sViewsWithIds.put(R.id.endGuideline, 22);
        sViewsWithIds.put(R.id.topListDivider, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each of these listeners carries a source id (1 or 2) that _internalCallbackOnClick switches
     * on; they are created once and attached in the first executeBindings pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    /**
     * Resolves all 24 view slots from the inflated root before the private constructor hands them
     * to the superclass.
     */
    public FragmentSuspensionSettingsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentSuspensionSettingsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots, matching cases 0 to 2 in onFieldChange
        // and the indices passed to updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.veldanix.bikeapp.ui.customviews.BottomCropFitYImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.ImageView) bindings[23]
            );
        // Clears the tags mapBindings used to locate these views, so the tags no longer hold
        // binding data.
        this.addNewSettingButton.setTag(null);
        this.checkImageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sagAssistantButton.setTag(null);
        this.sagAssistantText1.setTag(null);
        this.sagAssistantText2.setTag(null);
        this.sagAssistantText3.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.veldanix.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.veldanix.generated.callback.OnClickListener(this, 2);
        // Must run last in the constructor: setting the full-invalidate bit makes the first pass
        // fill every view and attach both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because every refresh mask in
                // executeBindings (0x19, 0x1a, 0x1c, 0x10) includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one set by a LiveData change not yet bound, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 9 (viewModel) is accepted; any other id leaves the binding unchanged
        // and returns false.
        boolean variableSet = true;
        // 9: viewModel
        if (9 == variableId) {
            setViewModel((com.veldanix.bikeapp.viewmodel.SuspensionSettingsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.SuspensionSettingsListViewModel ViewModel) {
        // Bit 0x8 is part of all three LiveData masks, so a new view model makes the next pass
        // re-read and re-register every LiveData from it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that its bindable viewModel property changed, then
        // schedules executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot returns
        // false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdjustedSagOverviewVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstParagraphText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelOnSagAssistantButtonText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAdjustedSagOverviewVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAdjustedSagOverviewVisibility, int fieldId) {
        // Field id 0 means the observed object itself changed, here a new LiveData value;
        // returning true lets the base class schedule a rebind for this bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstParagraphText(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelFirstParagraphText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnSagAssistantButtonText(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelOnSagAssistantButtonText, int fieldId) {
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
        // Snapshots and clears the mask under the lock, so a change that arrives while views are
        // being set marks a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelAdjustedSagOverviewVisibilityGetValue = null;
        int viewModelAdjustedSagOverviewVisibilityViewGONEViewVISIBLE = 0;
        int viewModelAdjustedSagOverviewVisibilityViewVISIBLEViewINVISIBLE = 0;
        java.lang.Integer viewModelFirstParagraphTextGetValue = null;
        int viewModelFirstParagraphTextSafeUnbox = 0;
        java.lang.Integer viewModelOnSagAssistantButtonTextGetValue = null;
        int viewModelOnSagAssistantButtonTextSafeUnbox = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAdjustedSagOverviewVisibility = null;
        boolean viewModelAdjustedSagOverviewVisibilityViewModelGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelFirstParagraphText = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOnSagAssistantButtonText = null;
        com.veldanix.bikeapp.viewmodel.SuspensionSettingsListViewModel viewModel = mViewModel;

        // 0x1f covers all five bits. Example: only firstParagraphText changed, so dirtyFlags is
        // 0x2. 0x19 & 0x2 is 0 and 0x1c & 0x2 is 0, while 0x1a & 0x2 is 0x2, so only that LiveData
        // is re-read and only sagAssistantText1 is updated.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is visibility (0x1), viewModel (0x8) or full invalidate (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adjustedSagOverviewVisibility
                        viewModelAdjustedSagOverviewVisibility = viewModel.getAdjustedSagOverviewVisibility();
                    }
                    // Replaces whatever LiveData slot 0 observed before with the current one, or
                    // with none when the view model is null, so later value changes reach
                    // onChangeViewModelAdjustedSagOverviewVisibility.
                    updateLiveDataRegistration(0, viewModelAdjustedSagOverviewVisibility);


                    if (viewModelAdjustedSagOverviewVisibility != null) {
                        // read viewModel.adjustedSagOverviewVisibility.getValue()
                        viewModelAdjustedSagOverviewVisibilityGetValue = viewModelAdjustedSagOverviewVisibility.getValue();
                    }
                    // read safeUnbox(viewModel.adjustedSagOverviewVisibility.getValue())
                    viewModelAdjustedSagOverviewVisibilityViewModelGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAdjustedSagOverviewVisibilityGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    // These bits go only into the local copy of the mask and select nothing later
                    // in this method.
                    if(viewModelAdjustedSagOverviewVisibilityViewModelGetValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read safeUnbox(viewModel.adjustedSagOverviewVisibility.getValue()) ? View.GONE : View.VISIBLE
                    viewModelAdjustedSagOverviewVisibilityViewGONEViewVISIBLE = ((viewModelAdjustedSagOverviewVisibilityViewModelGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read safeUnbox(viewModel.adjustedSagOverviewVisibility.getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewModelAdjustedSagOverviewVisibilityViewVISIBLEViewINVISIBLE = ((viewModelAdjustedSagOverviewVisibilityViewModelGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x1a is firstParagraphText (0x2), viewModel or full invalidate; the unboxed Integer
            // is later used as a string resource id.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstParagraphText
                        viewModelFirstParagraphText = viewModel.getFirstParagraphText();
                    }
                    updateLiveDataRegistration(1, viewModelFirstParagraphText);


                    if (viewModelFirstParagraphText != null) {
                        // read viewModel.firstParagraphText.getValue()
                        viewModelFirstParagraphTextGetValue = viewModelFirstParagraphText.getValue();
                    }
                    // read safeUnbox(viewModel.firstParagraphText.getValue())
                    viewModelFirstParagraphTextSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFirstParagraphTextGetValue);
            }
            // 0x1c is onSagAssistantButtonText (0x4), viewModel or full invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onSagAssistantButtonText
                        viewModelOnSagAssistantButtonText = viewModel.getOnSagAssistantButtonText();
                    }
                    updateLiveDataRegistration(2, viewModelOnSagAssistantButtonText);


                    if (viewModelOnSagAssistantButtonText != null) {
                        // read viewModel.onSagAssistantButtonText.getValue()
                        viewModelOnSagAssistantButtonTextGetValue = viewModelOnSagAssistantButtonText.getValue();
                    }
                    // read safeUnbox(viewModel.onSagAssistantButtonText.getValue())
                    viewModelOnSagAssistantButtonTextSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOnSagAssistantButtonTextGetValue);
            }
        }
        // Only a full invalidation wires the click listeners, because the listener objects never
        // change after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.addNewSettingButton, this.mCallback16);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.sagAssistantButton, this.mCallback15);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Both visibility values come from the same Boolean, so the check image and the two
            // extra texts always switch together.
            this.checkImageView.setVisibility(viewModelAdjustedSagOverviewVisibilityViewVISIBLEViewINVISIBLE);
            this.sagAssistantText2.setVisibility(viewModelAdjustedSagOverviewVisibilityViewGONEViewVISIBLE);
            this.sagAssistantText3.setVisibility(viewModelAdjustedSagOverviewVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Passes an int, so setText(int) treats the value as a string resource id.
            this.sagAssistantButton.setText(viewModelOnSagAssistantButtonTextSafeUnbox);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.sagAssistantText1.setText(viewModelFirstParagraphTextSafeUnbox);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when each listener was created; an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.veldanix.bikeapp.viewmodel.SuspensionSettingsListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click before any view model is set is ignored.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSagAssistantClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.veldanix.bikeapp.viewmodel.SuspensionSettingsListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same single-read pattern as case 1, for the add-new-setting button.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCreateNewSettingsClicked();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.adjustedSagOverviewVisibility
        flag 1 (0x2L): viewModel.firstParagraphText
        flag 2 (0x4L): viewModel.onSagAssistantButtonText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
