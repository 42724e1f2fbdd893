/*
 * Binds the onboarding card layout that embeds a next-button layout, and keeps that embedded
 * binding in step with a next-button view model. setViewModel, or a change in the view model's
 * visibility LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock, re-reads the LiveData, sets the embedded root's visibility
 * and passes the view model down. The embedded binding shares this binding's lifecycle owner,
 * invalidation and pending state, and it is executed at the end of every pass.
 */
package com.veldanix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;

public class OnboardingPageCardNextBindingImpl extends OnboardingPageCardNextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes one layout whose binding goes into slot 2 of the five-slot
        // array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"onboarding_next_button"},
            new int[] {2},
            new int[] {com.veldanix.R.layout.onboarding_next_button});
        // Views found only by id, with their slots: 1 is the card background, 3 is the guideline
        // and 4 is the content layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardBackgroundLayout, 1);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(com.veldanix.R.id.contentLayout, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OnboardingPageCardNextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OnboardingPageCardNextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: 0 is the view model's visibility LiveData and 1 is
        // the embedded next-button binding.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.veldanix.databinding.OnboardingNextButtonBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the embedded binding makes its changes reach onFieldChange as field 1.
        setContainedBinding(this.nextButtonLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 means a new visibility value, 0x2 a change in the embedded binding,
                // 0x4 a new view model and 0x8 a full refresh. 0x8 passes both masks in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The embedded binding is invalidated as well, so a full refresh reaches the next button
        // too.
        nextButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the embedded binding counts as pending here too.
        if (nextButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; for any other id the view model is left unchanged and
        // false is returned.
        if (9 == variableId) {
            setViewModel((com.veldanix.bikeapp.viewmodel.onboarding.OnboardingNextButtonViewModelable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.onboarding.OnboardingNextButtonViewModelable ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 passes both the 0xd mask and the 0xc mask, so a new view model re-reads
            // visibility and is also handed to the embedded binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The embedded binding gets the same owner, so its LiveData observation follows the same
        // lifecycle.
        nextButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNextButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeNextButtonLayout((com.veldanix.databinding.OnboardingNextButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNextButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNextButtonVisibility, int fieldId) {
        if (fieldId == com.veldanix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNextButtonLayout(com.veldanix.databinding.OnboardingNextButtonBinding NextButtonLayout, int fieldId) {
        if (fieldId == com.veldanix.BR._all) {
            synchronized(this) {
                    // Bit 0x2 matches neither mask below; the embedded binding is still run by
                    // executeBindingsOn at the end of every pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change flagged during this
            // pass stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldanix.bikeapp.viewmodel.onboarding.OnboardingNextButtonViewModelable viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelNextButtonVisibility = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelNextButtonVisibility = 0;

        // 0xd is 0x8 | 0x4 | 0x1, so this block runs for a full refresh, a new view model or a new
        // visibility value.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.nextButtonVisibility
                    viewModelNextButtonVisibility = viewModel.getNextButtonVisibility();
                }
                // Moves the observation of field 0 to the current LiveData. Passing null stops the
                // observation when there is no view model or no LiveData.
                updateLiveDataRegistration(0, viewModelNextButtonVisibility);


                // With a null LiveData the value stays 0; safeUnbox also turns a null Integer into
                // 0. That value is View.VISIBLE, so the button shows by default.
                if (viewModelNextButtonVisibility != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.nextButtonVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNextButtonVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNextButtonVisibility.getValue());
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            this.nextButtonLayout.getRoot().setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelNextButtonVisibility));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // 0xc is 0x8 | 0x4, so a visibility change alone does not pass the view model down
            // again.
            this.nextButtonLayout.setViewModel(viewModel);
        }
        executeBindingsOn(nextButtonLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
