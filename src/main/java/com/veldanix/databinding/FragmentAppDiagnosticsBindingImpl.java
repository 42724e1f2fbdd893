/*
 * Shows four LiveData<String> values from AppDiagnosticsViewModel in four text views and refreshes
 * each one on its own. Each LiveData is registered in its own observable slot, 0 to 3. When one
 * emits, onFieldChange sets the matching dirty bit and a rebind follows, and executeBindings
 * re-reads and redraws only the views whose mask has a set bit. A new view model sets bit 0x10 and
 * invalidateAll sets bit 0x20. Both bits fall in every mask, so either one fetches all four
 * LiveData objects again, moves the observations and refreshes every text.
 */
package com.veldanix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;

public class FragmentAppDiagnosticsBindingImpl extends FragmentAppDiagnosticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the five structural views are found by id, at slots 5 to 9. The root and the four
        // text views come from binding tags at slots 0 to 4.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayoutContainer, 5);
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(com.veldanix.R.id.toolbar, 7);
        sViewsWithIds.put(R.id.listDivider, 8);
        sViewsWithIds.put(R.id.layoutContainer, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAppDiagnosticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in total: the root plus one for each view passed in the super call below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAppDiagnosticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one observation slot for each LiveData tracked in executeBindings.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags on the views that were found through them.
        this.bikeModelContent.setTag(null);
        this.bikeModelLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.virtualCcuDb.setTag(null);
        this.virtualCcuDbContentValue.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x20, so the first pass fetches and binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Id 9 matches what setViewModel passes to notifyPropertyChanged. Other ids are rejected
        // with false.
        if (9 == variableId) {
            setViewModel((com.veldanix.bikeapp.viewmodel.AppDiagnosticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.AppDiagnosticsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in all four masks (0x31, 0x32, 0x34 and 0x38), so a new model re-reads
            // every LiveData and moves every observation to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is bikeModelContent, 1
        // is bikeModelLabel, 2 is ccuLabel and 3 is virtualCcuDbContent. Unknown slots return
        // false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBikeModelContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBikeModelLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCcuLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVirtualCcuDbContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBikeModelContent(androidx.lifecycle.LiveData<java.lang.String> ViewModelBikeModelContent, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true is what makes the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBikeModelLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelBikeModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches only the 0x32 blocks, so just the formatted bike model label
                    // is rebuilt.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCcuLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelCcuLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 drives the text of virtualCcuDb, not a view named after ccuLabel.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVirtualCcuDbContent(androidx.lifecycle.LiveData<java.lang.String> ViewModelVirtualCcuDbContent, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets emissions that arrive during this pass set new bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.veldanix.bikeapp.viewmodel.AppDiagnosticsViewModel viewModel = mViewModel;
        android.content.res.Resources viewModelBikeModelLabelContentViewGetResourcesVar = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCcuLabel = null;
        java.lang.String viewModelBikeModelContentGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelVirtualCcuDbContent = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBikeModelLabel = null;
        java.lang.String viewModelVirtualCcuDbContentGetValue = null;
        java.lang.String viewModelCcuLabelGetValue = null;
        java.lang.String viewModelBikeModelLabelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBikeModelContent = null;
        java.lang.String viewModelBikeModelLabelContentViewGetResourcesVarViewModelBikeModelLabelGetValue = null;

        // 0x3f is the union of all six bits. When none is set, the locals stay null and none of
        // the setText calls below runs either.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Each LiveData is fetched when its own bit, the view-model bit or the full-rebind
                // bit is set. Its value is read in a second step further down.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.bikeModelContent
                            viewModelBikeModelContent = viewModel.getBikeModelContent();
                        }
                        // Moves observation slot 0 to the current LiveData and drops the previous
                        // one. With no view model, null is passed and the slot stops observing.
                        // LiveData is observed only once a lifecycle owner is set on the binding.
                        updateLiveDataRegistration(0, viewModelBikeModelContent);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.bikeModelLabel
                            viewModelBikeModelLabel = viewModel.getBikeModelLabel();
                        }
                        updateLiveDataRegistration(1, viewModelBikeModelLabel);
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.ccuLabel
                            viewModelCcuLabel = viewModel.getCcuLabel();
                        }
                        updateLiveDataRegistration(2, viewModelCcuLabel);
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.virtualCcuDbContent
                            viewModelVirtualCcuDbContent = viewModel.getVirtualCcuDbContent();
                        }
                        updateLiveDataRegistration(3, viewModelVirtualCcuDbContent);
                }


                // Example: when bikeModelContent emits, onFieldChange sets 0x1. 0x1 & 0x31 is
                // nonzero, while 0x1 & 0x32, 0x34 and 0x38 are all zero, so only this value is
                // re-read and only bikeModelContent's text changes.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModelBikeModelContent != null) {
                            // read viewModel.bikeModelContent.getValue()
                            viewModelBikeModelContentGetValue = viewModelBikeModelContent.getValue();
                        }
                }
                // The label value, which may be null, is passed as the format argument to the
                // app_diagnostics_bike_model string, resolved through the label view's own
                // resources.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModelBikeModelLabel != null) {
                            // read viewModel.bikeModelLabel.getValue()
                            viewModelBikeModelLabelGetValue = viewModelBikeModelLabel.getValue();
                        }


                        // read bikeModelLabel.getResources()
                        viewModelBikeModelLabelContentViewGetResourcesVar = bikeModelLabel.getResources();
                        // read bikeModelLabel.getResources().getString(R.string.app_diagnostics_bike_model, viewModelBikeModelLabelGetValue)
                        viewModelBikeModelLabelContentViewGetResourcesVarViewModelBikeModelLabelGetValue = viewModelBikeModelLabelContentViewGetResourcesVar.getString(R.string.app_diagnostics_bike_model, viewModelBikeModelLabelGetValue);
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModelCcuLabel != null) {
                            // read viewModel.ccuLabel.getValue()
                            viewModelCcuLabelGetValue = viewModelCcuLabel.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModelVirtualCcuDbContent != null) {
                            // read viewModel.virtualCcuDbContent.getValue()
                            viewModelVirtualCcuDbContentGetValue = viewModelVirtualCcuDbContent.getValue();
                        }
                }
        }
        // A null value, from a missing view model or a LiveData with no value yet, is passed to
        // setText unchanged.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bikeModelContent, viewModelBikeModelContentGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bikeModelLabel, viewModelBikeModelLabelContentViewGetResourcesVarViewModelBikeModelLabelGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // ccuLabel's value is shown in virtualCcuDb, and virtualCcuDbContent's value in
            // virtualCcuDbContentValue.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.virtualCcuDb, viewModelCcuLabelGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.virtualCcuDbContentValue, viewModelVirtualCcuDbContentGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bikeModelContent
        flag 1 (0x2L): viewModel.bikeModelLabel
        flag 2 (0x4L): viewModel.ccuLabel
        flag 3 (0x8L): viewModel.virtualCcuDbContent
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
