/*
 * Binds six GarageViewModel LiveData values to the garage screen's views and its included welcome
 * layout. Setting the view model, or a change in any observed LiveData, sets a bit in mDirtyFlags
 * under synchronized(this) and schedules a rebind. executeBindings then takes the bits and
 * re-reads and re-registers only those LiveData whose own bit, the view-model bit 0x80 or the full
 * bit 0x100 is set, before pushing the values into views. onFieldChange routes observer slots 0 to
 * 6 to handlers that each set one bit. The included UserWelcomeBinding is kept in step through
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindingsOn.
 */
package com.veldanix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldanix.R;

public class FragmentGarageBindingImpl extends FragmentGarageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, one per view index. Slot 0, the root FrameLayout, includes user_welcome,
        // whose binding is placed at index 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"user_welcome"},
            new int[] {7},
            new int[] {R.layout.user_welcome});
        // Only three views are located by id, at indices 8 to 10; indices 1 to 6 are located by
        // their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veldanix.R.id.outerScroll, 8);
        sViewsWithIds.put(R.id.outerScrollContent, 9);
        sViewsWithIds.put(com.veldanix.R.id.garageViewPager, 10);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.veldanix.bikeapp.ui.customviews.BottomCropFitYImageView mboundView2;

    public FragmentGarageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentGarageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observer slots: six LiveData registrations (slots 0 to 5) plus slot 6, whose changes
        // onFieldChange passes to onChangeWelcomeUserLayout.
        super(bindingComponent, root, 7
            , (com.veldanix.bikeapp.ui.pageindicator.PageIndicatorRecyclerView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            , (com.veldanix.bikeapp.ui.pageindicator.PageIndicatorRecyclerView) bindings[3]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.veldanix.databinding.UserWelcomeBinding) bindings[7]
            );
        this.fixedPageIndicator.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.veldanix.bikeapp.ui.customviews.BottomCropFitYImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.movingPageIndicator.setTag(null);
        this.outermostLayout.setTag(null);
        this.pluginsCarouselPager.setTag(null);
        this.pluginsTitle.setTag(null);
        // Links the included binding to this one, and executeBindingsOn later runs its bindings
        // inside this binding's pass.
        setContainedBinding(this.welcomeUserLayout);
        setRootTag(root);
        // Replaces the all-ones start value with 0x100. That bit is inside every mask tested in
        // executeBindings, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The child is invalidated too, so a full refresh also refreshes the welcome layout.
        welcomeUserLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is pending if either this binding or the included one has dirty bits.
        if (welcomeUserLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is routed to setViewModel. Any other id returns false and changes nothing.
        if (9 == variableId) {
            setViewModel((com.veldanix.bikeapp.viewmodel.GarageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.GarageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every LiveData mask (0x181, 0x182 and so on), so a new view model
            // makes the next pass re-fetch and re-register all six LiveData values.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its own LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.welcomeUserLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to
        // updateLiveDataRegistration (0 to 5), or 6 for the included binding. Returning true
        // reports that a bit was set and a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFixedPageIndicatorVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelWelcomeName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMovingPageIndicatorVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelPhotoBitmap((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
            case 4 :
                return onChangeViewModelDefaultPhotoVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelPluginsVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeWelcomeUserLayout((com.veldanix.databinding.UserWelcomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFixedPageIndicatorVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelFixedPageIndicatorVisibility, int fieldId) {
        // A LiveData change arrives with fieldId 0; any other fieldId is ignored. Each of the
        // seven handlers below has this shape and sets only its own bit, from 0x1 here through
        // 0x40 for the included binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWelcomeName(androidx.lifecycle.LiveData<java.lang.String> ViewModelWelcomeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMovingPageIndicatorVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMovingPageIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhotoBitmap(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ViewModelPhotoBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDefaultPhotoVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDefaultPhotoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPluginsVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPluginsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWelcomeUserLayout(com.veldanix.databinding.UserWelcomeBinding WelcomeUserLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> viewModelPhotoBitmap = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDefaultPhotoVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelFixedPageIndicatorVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMovingPageIndicatorVisibility = null;
        int viewModelFixedPageIndicatorVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPluginsVisibility = null;
        android.graphics.Bitmap viewModelPhotoBitmapGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWelcomeName = null;
        int viewModelMovingPageIndicatorVisibilityViewVISIBLEViewGONE = 0;
        com.veldanix.bikeapp.viewmodel.GarageViewModel viewModel = mViewModel;
        int viewModelDefaultPhotoVisibilityViewVISIBLEViewGONE = 0;
        int viewModelPluginsVisibilityViewVISIBLEViewGONE = 0;

        // 0x1bf is every bit except 0x40. A change reported by the included binding alone
        // therefore skips all reads and reaches only executeBindingsOn at the end.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Each block runs when its own bit, the view-model bit 0x80 or the full bit 0x100 is
            // set; 0x181 is the set for bit 0x1.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fixedPageIndicatorVisibility
                        viewModelFixedPageIndicatorVisibility = viewModel.getFixedPageIndicatorVisibility();
                    }
                    // Registration follows the fresh getter call, so after a view-model swap the
                    // observer moves to the new LiveData instance. With a null view model, the
                    // null passed here drops the old registration.
                    updateLiveDataRegistration(0, viewModelFixedPageIndicatorVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.fixedPageIndicatorVisibility.getValue())
                    viewModelFixedPageIndicatorVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFixedPageIndicatorVisibility != null ? viewModelFixedPageIndicatorVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.welcomeName
                        viewModelWelcomeName = viewModel.getWelcomeName();
                    }
                    updateLiveDataRegistration(1, viewModelWelcomeName);


                    // The value read here is not kept. The LiveData object itself, not its current
                    // string, is what gets handed to the included binding below.
                    if (viewModelWelcomeName != null) {
                        // read viewModel.welcomeName.getValue()
                        viewModelWelcomeName.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.movingPageIndicatorVisibility
                        viewModelMovingPageIndicatorVisibility = viewModel.getMovingPageIndicatorVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelMovingPageIndicatorVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.movingPageIndicatorVisibility.getValue())
                    viewModelMovingPageIndicatorVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMovingPageIndicatorVisibility != null ? viewModelMovingPageIndicatorVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.photoBitmap
                        viewModelPhotoBitmap = viewModel.getPhotoBitmap();
                    }
                    // Slot 3 observes a MutableLiveData; the handler for it sets bit 0x8.
                    updateLiveDataRegistration(3, viewModelPhotoBitmap);


                    if (viewModelPhotoBitmap != null) {
                        // read viewModel.photoBitmap.getValue()
                        viewModelPhotoBitmapGetValue = viewModelPhotoBitmap.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.defaultPhotoVisibility
                        viewModelDefaultPhotoVisibility = viewModel.getDefaultPhotoVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelDefaultPhotoVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.defaultPhotoVisibility.getValue())
                    viewModelDefaultPhotoVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDefaultPhotoVisibility != null ? viewModelDefaultPhotoVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pluginsVisibility
                        viewModelPluginsVisibility = viewModel.getPluginsVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelPluginsVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pluginsVisibility.getValue())
                    viewModelPluginsVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPluginsVisibility != null ? viewModelPluginsVisibility.getValue() : null);
            }
        }
        // Worked case: after setViewModel(null) the flags hold 0x80, so every block runs with null
        // LiveData. safeUnbox(null) yields 0, and 0 is View.VISIBLE, so both page indicators, the
        // default photo and the plugins views are shown while the image gets a null bitmap.
        if ((dirtyFlags & 0x181L) != 0) {

            this.fixedPageIndicator.setVisibility(viewModelFixedPageIndicatorVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // setImageViewProperties is called only when bit 0x8, 0x80 or 0x100 is set. It
            // receives the current bitmap, or null when the view model or the LiveData is missing.
            com.veldanix.bikeapp.binding.BindingUtilsKt.setImageViewProperties(this.mboundView1, viewModelPhotoBitmapGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.mboundView2.setVisibility(viewModelDefaultPhotoVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.movingPageIndicator.setVisibility(viewModelMovingPageIndicatorVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // One visibility value drives both the plugins carousel and its title, so they always
            // show and hide together.
            this.pluginsCarouselPager.setVisibility(viewModelPluginsVisibilityViewVISIBLEViewGONE);
            this.pluginsTitle.setVisibility(viewModelPluginsVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The child receives the LiveData only when bit 0x2, 0x80 or 0x100 is set; otherwise
            // it keeps whatever it was given before.
            this.welcomeUserLayout.setWelcomeName(viewModelWelcomeName);
        }
        // Runs last and unconditionally, so the included layout executes its bindings after any
        // new input has been handed to it in this pass.
        executeBindingsOn(welcomeUserLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fixedPageIndicatorVisibility
        flag 1 (0x2L): viewModel.welcomeName
        flag 2 (0x4L): viewModel.movingPageIndicatorVisibility
        flag 3 (0x8L): viewModel.photoBitmap
        flag 4 (0x10L): viewModel.defaultPhotoVisibility
        flag 5 (0x20L): viewModel.pluginsVisibility
        flag 6 (0x40L): welcomeUserLayout
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
