/*
 * Binds the engine-map list screen. The constructor locates sixteen views, passes fifteen of them
 * to the parent binding and wraps three click ids in listener objects. On a full pass,
 * executeBindings attaches those listeners to three views. Clicks come back through
 * _internalCallbackOnClick, which reads the current mViewModel at that moment and calls one of its
 * three click methods. mDirtyFlags is guarded by synchronized(this) and is the only state shared
 * between the setters and the binding pass; bit 0x1 marks a new view model and bit 0x2 a full
 * invalidation.
 */
package com.veldanix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldanix.R;

public class FragmentEngineMapListBindingImpl extends FragmentEngineMapListBinding implements com.veldanix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 4 to 15 of the array that mapBindings fills. Slots 0 to 3 hold
        // the root, the info image and the two buttons, which are located by their layout tags
        // instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(com.veldanix.R.id.toolbar, 5);
        sViewsWithIds.put(R.id.topBarDivider, 6);
        sViewsWithIds.put(R.id.handlebarLayout, 7);
        sViewsWithIds.put(R.id.handlebarInfoLink, 8);
        sViewsWithIds.put(R.id.listDivider, 9);
        sViewsWithIds.put(R.id.savedSettingsListTitle, 10);
        sViewsWithIds.put(R.id.recyclerViewDivider, 11);
        sViewsWithIds.put(com.veldanix.R.id.savedSettingsRecyclerView, 12);
        sViewsWithIds.put(R.id.startGuideline, 13);
        sViewsWithIds.put(R.id.endGuideline, 14);
        sViewsWithIds.put(R.id.factoryResetLayout, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback29;
    /**
     * These listener objects are built once in the constructor and reused on every full pass, so
     * re-attaching hands the views the same listener instances.
     */
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback31;

    public FragmentEngineMapListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the array mapBindings fills; the casts below index it from 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentEngineMapListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Nothing here is registered for
        // observation, which is why onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the layout tags used to locate these views; setRootTag then stores this binding
        // on the root view so later lookups on that view can find it.
        this.addNewSettingButton.setTag(null);
        this.factoryResetButton.setTag(null);
        this.handlebarInfoImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.veldanix.generated.callback.OnClickListener(this, 1);
        // Ids 1, 2 and 3 match the case labels in _internalCallbackOnClick. As executeBindings
        // attaches them, 1 goes with the info image, 2 with the add button and 3 with factory
        // reset.
        mCallback30 = new com.veldanix.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.veldanix.generated.callback.OnClickListener(this, 3);
        // Replaces the field's all-ones start value with the single 0x2 bit and schedules the
        // first pass, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so any pending 0x1 is dropped; the 0x2
                // pass covers everything this class binds.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pass counts as pending while any bit is set, including 0x1 alone, even though
            // executeBindings does no work for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted and routed to setViewModel. Any other id leaves the binding
        // untouched and returns false, so callers know it was not applied. An object of the wrong
        // type makes the cast throw ClassCastException.
        if (9 == variableId) {
            setViewModel((com.veldanix.bikeapp.viewmodel.EngineMapListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.EngineMapListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 on its own binds nothing in executeBindings, because the listeners read
            // mViewModel at click time. A swapped or null view model therefore takes effect on the
            // next click without a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldanix.bikeapp.viewmodel.EngineMapListViewModel viewModel = mViewModel;
        // Listeners are attached only on a full invalidation, from the constructor or a later
        // invalidateAll; setViewModel's 0x1 never reaches this branch.
        if ((dirtyFlags & 0x2L) != 0) {

            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.addNewSettingButton, mCallback30);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.factoryResetButton, mCallback31);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.handlebarInfoImage, mCallback29);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.veldanix.bikeapp.viewmodel.EngineMapListViewModel viewModel = mViewModel;



        // Example: a tap on the add button carries id 2, reads mViewModel once into viewModel2,
        // and calls onCreateNewSettingsClicked only if that copy is non-null. With no view model
        // set, the tap does nothing. Ids outside 1 to 3 fall through with no effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.veldanix.bikeapp.viewmodel.EngineMapListViewModel viewModel1 = mViewModel;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel1.onHandlebarInfoClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel
                com.veldanix.bikeapp.viewmodel.EngineMapListViewModel viewModel2 = mViewModel;

                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {


                    viewModel2.onCreateNewSettingsClicked();
                }
                break;
            }
            case 3: {
                // Uses the copy taken at method entry rather than a fresh read; the null check and
                // the call still see the same reference.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFactoryResetClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
