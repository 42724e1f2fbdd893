/*
 * Keeps the success dialog's texts and click handling in step with its view model through a
 * bitmask of dirty flags. setViewModel and invalidateAll set bits and request a rebind;
 * executeBindings then takes a snapshot of the mask, clears it and updates only the views whose
 * bits were set. The title and the button label come from string resource ids that the view model
 * supplies. The root's minimum width is set to the screen width, and taps on gotItButton go to the
 * view model's confirmedClicked.
 */
package com.veldanix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;

public class DialogSuccessBindingImpl extends DialogSuccessBinding implements com.veldanix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by their ids rather than by binding tags land in slots 3 and 4 of the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout6, 3);
        sViewsWithIds.put(R.id.successImage, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 is the root, 1 is titleText, 2 is gotItButton, and 3 and
        // 4 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.gotItButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Single click listener with source id 1, built with this binding as its listener, which
        // is why _internalCallbackOnClick exists.
        mCallback1 = new com.veldanix.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer, so the all-ones starting mask is replaced by 0x2 and
        // the first rebind applies every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, but every block in executeBindings tests a mask that
                // contains 0x2, so this forces a full rebind.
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
        // Id 9 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false, which tells the caller the variable was not accepted.
        if (9 == variableId) {
            setViewModel((com.veldanix.bikeapp.viewmodel.dialog.SuccessDialogViewModelable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.dialog.SuccessDialogViewModelable ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 matches only the text blocks, so the click listener and minimum width set
            // under 0x2 are not applied again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so only setViewModel
        // and invalidateAll mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock, so a change that arrives while views
            // are updating sets fresh bits for another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldanix.bikeapp.viewmodel.dialog.SuccessDialogViewModelable viewModel = mViewModel;
        int lastWidth = 0;
        android.util.DisplayMetrics lastScreenMetrics = null;
        int buttonLabelResourceIdViewModel = 0;
        int titleResourceIdViewModel = 0;
        java.lang.String titleResourceString = null;
        java.lang.String buttonLabelResourceString = null;

        // Mask 0x3 matches a new view model (0x1) or a full rebind (0x2). For example, after
        // setViewModel alone the mask is 0x1, so only the two texts are resolved again.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleResourceId
                    titleResourceIdViewModel = viewModel.getTitleResourceId();
                    // read viewModel.buttonLabelResourceId
                    buttonLabelResourceIdViewModel = viewModel.getButtonLabelResourceId();
                }

            // resolve both resource ids against the root view's resources
            titleResourceString = getRoot().getContext().getResources().getString(titleResourceIdViewModel);
            buttonLabelResourceString = getRoot().getContext().getResources().getString(buttonLabelResourceIdViewModel);
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // read android.content.res.Resources.getSystem().getDisplayMetrics()
                lastScreenMetrics = android.content.res.Resources.getSystem().getDisplayMetrics();

                if (lastScreenMetrics != null) {
                    // read android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels
                    lastWidth = lastScreenMetrics.widthPixels;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.gotItButton.setOnClickListener(mCallback1);
            // Gives the dialog root a minimum width equal to the screen width in pixels, e.g. 1080
            // on a display 1080 pixels wide.
            this.mboundView0.setMinWidth(lastWidth);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gotItButton, buttonLabelResourceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleResourceString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.veldanix.bikeapp.viewmodel.dialog.SuccessDialogViewModelable viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap before any view model is set does nothing. sourceId is not checked because only
        // one callback exists.
        if (viewModelJavaLangObjectNull) {

            viewModel.confirmedClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
