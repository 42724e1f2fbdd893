/*
 * Declares the abstract binding for R.layout.fragment_garage. It holds the layout's views as
 * public final fields along with a bindable GarageViewModel, while a subclass supplies
 * setViewModel and the binding work itself. The static inflate and bind methods all funnel into
 * ViewDataBinding.inflateInternal or bind with that layout id. When no component is passed, they
 * use DataBindingUtil's default component.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.veldanix.R;
import com.veldanix.bikeapp.ui.pageindicator.PageIndicatorRecyclerView;
import com.veldanix.bikeapp.viewmodel.GarageViewModel;

public abstract class FragmentGarageBinding extends ViewDataBinding {

    @NonNull
    public final PageIndicatorRecyclerView fixedPageIndicator;
    @NonNull
    public final PageIndicatorRecyclerView movingPageIndicator;
    @NonNull
    public final ScrollView outerScroll;
    @NonNull
    public final LinearLayout outerScrollContent;
    @NonNull
    public final FrameLayout outermostLayout;
    @NonNull
    public final TextView pluginsTitle;
    /**
     * Binding object for the included user_welcome layout, nested inside this binding rather than
     * held as a plain view.
     */
    @NonNull
    public final UserWelcomeBinding welcomeUserLayout;
    @Bindable
    protected GarageViewModel mViewModel;

    /**
     * Views arrive in the argument order the subclass passes them. garageViewPager and
     * pluginsCarouselPager are assigned here even though their fields are declared at the end of
     * the class; final fields only need assignment before the constructor ends.
     */
    protected FragmentGarageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PageIndicatorRecyclerView fixedPageIndicator, ViewPager2 garageViewPager,
        PageIndicatorRecyclerView movingPageIndicator, ScrollView outerScroll,
        LinearLayout outerScrollContent, FrameLayout outermostLayout,
        ViewPager2 pluginsCarouselPager, TextView pluginsTitle,
        UserWelcomeBinding welcomeUserLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fixedPageIndicator = fixedPageIndicator;
        this.garageViewPager = garageViewPager;
        this.movingPageIndicator = movingPageIndicator;
        this.outerScroll = outerScroll;
        this.outerScrollContent = outerScrollContent;
        this.outermostLayout = outermostLayout;
        this.pluginsCarouselPager = pluginsCarouselPager;
        this.pluginsTitle = pluginsTitle;
        this.welcomeUserLayout = welcomeUserLayout;
    }

    public abstract void setViewModel(@Nullable GarageViewModel viewModel);

    public @Nullable GarageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentGarageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the view takes its layout params from root but is not added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGarageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentGarageBinding>inflateInternal(inflater, R.layout.fragment_garage, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGarageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGarageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the returned root view is detached and gets
        // no layout params from a parent.
        return ViewDataBinding.<FragmentGarageBinding>inflateInternal(inflater, R.layout.fragment_garage, null, false, component);
    }

    public static FragmentGarageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGarageBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to create for view; the result is cast to
        // this type.
        return (FragmentGarageBinding)bind(component, view, R.layout.fragment_garage);
    }

    @NonNull
    public final ViewPager2 garageViewPager;

    @NonNull
    public final ViewPager2 pluginsCarouselPager;

}
