/*
 * Binds a card dialog's view model to its title text, image visibility and dismiss button. Setting
 * the view model or a change in one of its three LiveData values sets a bit in mDirtyFlags, and
 * executeBindings later takes and clears those bits. Each view is rewritten only when its group
 * mask (0x18, 0x1a or 0x1d) overlaps the bits. The title is a string resource formatted with an
 * optional unit string, and an id of 0 for either one stands for "absent". A single click listener
 * forwards taps on the dismiss button to whatever view model is set at the moment of the tap.
 */
package com.veldanix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldanix.R;

public class DialogCardBindingImpl extends DialogCardBinding implements com.veldanix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The three views that have ids but no bound expression get slots 4, 5 and 6 of the array
        // that mapBindings fills. Slots 0 to 3 hold the root and the three bound views, whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(com.veldanix.R.id.cardBodyContainer, 5);
        sViewsWithIds.put(com.veldanix.R.id.extraButtonsContainer, 6);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public DialogCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indexes 0 through 6, which the private constructor casts into typed
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots: unit in slot 0, dismiss label in slot 1 and title
        // in slot 2. updateLiveDataRegistration and onFieldChange use these same slot numbers.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings read to locate these views.
        this.cancellationButton.setTag(null);
        this.dialogImage.setTag(null);
        this.outerLayout.setTag(null);
        this.titleTextView.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.veldanix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x10 alone is enough, because each group mask in executeBindings
                // (0x18, 0x1a, 0x1d) contains it. The first pass therefore sets the listener and
                // all three view values.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the variable this binding routes to setViewModel. Any other id returns false, so
        // the caller learns the variable was not accepted.
        if (9 == variableId) {
            setViewModel((com.veldanix.bikeapp.viewmodel.dialog.CardDialogViewModelable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.dialog.CardDialogViewModelable ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x18, 0x1a and 0x1d, so a new view model refreshes image
            // visibility, the dismiss label and the title on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration. Each case casts
        // the observed object back to the LiveData registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUnitResourceId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDismissButtonLabelResourceId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleResourceId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUnitResourceId(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelUnitResourceId, int fieldId) {
        // Only field id 0, the id with which LiveData changes arrive, marks the slot dirty.
        // Returning false for any other id requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 falls only inside mask 0x1d, so a unit change recomputes just the
                    // title text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDismissButtonLabelResourceId(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDismissButtonLabelResourceId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls only inside mask 0x1a, so a label change rereads just the
                    // dismiss button text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleResourceId(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTitleResourceId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 falls only inside mask 0x1d, so the title is rebuilt and the unit
                    // lookup that depends on it runs again.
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
            // The flags are copied and cleared under the lock. Changes that arrive during the pass
            // set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDismissButtonLabelResourceIdGetValue = 0;
        com.veldanix.bikeapp.viewmodel.dialog.CardDialogViewModelable viewModel = mViewModel;
        int viewModelImageVisibility = 0;
        java.lang.Integer viewModelUnitResourceIdGetValue = null;
        java.lang.Integer viewModelDismissButtonLabelResourceIdGetValue = null;
        java.lang.Integer viewModelTitleResourceIdGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTitleResourceIdGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDismissButtonLabelResourceId = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelUnitResourceId = null;
        android.content.res.Resources androidRootGetResources = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTitleResourceId = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelUnitResourceIdGetValue = 0;
        java.lang.String dismissButtonLabelText = null;
        java.lang.String unitText = null;
        java.lang.String unitTextOrEmpty = null;
        java.lang.String titleWithUnitText = null;
        java.lang.String titleText = null;

        // Mask 0x1f is the union of the five input bits. When none of them is set, the view model
        // is not read at all.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x18L) != 0) {
                        // A null view model gives 0, which is View.VISIBLE.
                        viewModelImageVisibility = (((viewModel) != (null)) ? (viewModel.getImageVisibility()) : (0));
                }
                        if ((dirtyFlags & 0x1aL) != 0) {
                                viewModelDismissButtonLabelResourceId = ((viewModel) != (null)) ? viewModel.getDismissButtonLabelResourceId() : null;
                                // Slot 1 is registered again on every label refresh, so the
                                // binding observes the LiveData that the current view model
                                // returns.
                                updateLiveDataRegistration(1, viewModelDismissButtonLabelResourceId);
                                viewModelDismissButtonLabelResourceIdGetValue = (viewModelDismissButtonLabelResourceId!= null) ? viewModelDismissButtonLabelResourceId.getValue() : null;
                                // safeUnbox turns a null LiveData or a null value into 0 before
                                // the resource lookup.
                                androidxDatabindingViewDataBindingSafeUnboxViewModelDismissButtonLabelResourceIdGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDismissButtonLabelResourceIdGetValue);
                                androidRootGetResources = getRoot().getContext().getResources();
                                dismissButtonLabelText = androidRootGetResources.getString(androidxDatabindingViewDataBindingSafeUnboxViewModelDismissButtonLabelResourceIdGetValue);
                        }
                if ((dirtyFlags & 0x1dL) != 0) {
                        viewModelTitleResourceId = ((viewModel) != (null)) ? viewModel.getTitleResourceId() : null;
                        updateLiveDataRegistration(2, viewModelTitleResourceId);
                        viewModelTitleResourceIdGetValue = (viewModelTitleResourceId!= null) ? viewModelTitleResourceId.getValue() : null;
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTitleResourceIdGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleResourceIdGetValue);

                        // a zero title resource id leaves the title empty
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelTitleResourceIdGetValue != 0) {
                                // Bits 0x40 and 0x20 are decided here for this pass only. They
                                // live in the local copy and never in mDirtyFlags.
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                }
        }

                if ((dirtyFlags & 0x40L) != 0) {
                        // The unit LiveData is read and registered only when the title id is
                        // nonzero, because the unit serves solely as a format argument to the
                        // title.
                        viewModelUnitResourceId = ((viewModel) != (null)) ? viewModel.getUnitResourceId() : null;
                        updateLiveDataRegistration(0, viewModelUnitResourceId);
                        viewModelUnitResourceIdGetValue = (viewModelUnitResourceId!= null) ? viewModelUnitResourceId.getValue() : null;
                        androidxDatabindingViewDataBindingSafeUnboxViewModelUnitResourceIdGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnitResourceIdGetValue);

                        // a zero unit resource id formats the title with an empty unit
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelUnitResourceIdGetValue != 0) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                if ((dirtyFlags & 0x100L) != 0) {
                        androidRootGetResources = getRoot().getContext().getResources();
                        // The unit string is looked up only under 0x100, that is, when the unit id
                        // is nonzero.
                        unitText = androidRootGetResources.getString(androidxDatabindingViewDataBindingSafeUnboxViewModelUnitResourceIdGetValue);
                }
            if ((dirtyFlags & 0x40L) != 0) {
                    // Example: a nonzero title id T with unit id 0 sets 0x40 and 0x80. The 0x100
                    // lookup is skipped, and T is formatted with "" as its argument.
                    unitTextOrEmpty = androidxDatabindingViewDataBindingSafeUnboxViewModelUnitResourceIdGetValue != 0 ? unitText : "";
                    androidRootGetResources = getRoot().getContext().getResources();
                    // The title resource is used as a format string, with the unit text as its
                    // single argument.
                    titleWithUnitText = androidRootGetResources.getString(androidxDatabindingViewDataBindingSafeUnboxViewModelTitleResourceIdGetValue, unitTextOrEmpty);
                }
                if ((dirtyFlags & 0x1dL) != 0) {
                    // With title id 0, bit 0x40 stays clear and titleWithUnitText stays null, so
                    // this picks the empty string instead.
                    titleText = androidxDatabindingViewDataBindingSafeUnboxViewModelTitleResourceIdGetValue != 0 ? titleWithUnitText : "";
                }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is attached only on full invalidation (0x10). A new view model needs no
            // reattachment, because each click reads mViewModel.
            this.cancellationButton.setOnClickListener(mCallback1);
        }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancellationButton, dismissButtonLabelText);
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // Visibility is written only when the view model changed or everything was
                // invalidated.
                this.dialogImage.setVisibility(viewModelImageVisibility);
            }
        if ((dirtyFlags & 0x1dL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read at click time, so a tap before any view model is set, or after it is
        // set to null, does nothing. sourceId is not checked, since mCallback1 is the only
        // listener this binding creates.
        com.veldanix.bikeapp.viewmodel.dialog.CardDialogViewModelable viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = ((viewModel) != (null));
        if (viewModelJavaLangObjectNull) {

            viewModel.dismissClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.unitResourceId
        flag 1 (0x2L): viewModel.dismissButtonLabelResourceId
        flag 2 (0x4L): viewModel.titleResourceId
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): title resource id == 0
        flag 6 (0x40L): title resource id != 0
        flag 7 (0x80L): unit resource id == 0
        flag 8 (0x100L): unit resource id != 0
    flag mapping end*/
}
