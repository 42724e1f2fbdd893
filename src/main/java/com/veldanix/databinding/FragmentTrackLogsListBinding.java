/*
 * Holds typed references to the views of the fragment_track_logs_list layout and to the
 * TrackLogsListViewModel shown in them, and creates instances from that layout. Every inflate
 * overload ends in one inflateInternal call with that layout id. Both bind overloads wrap a view
 * that was already inflated, and the overloads without a component fill in DataBindingUtil's
 * default one. The concrete subclass supplies setViewModel and decides how the view model reaches
 * the start button.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.veldanix.R;
import com.veldanix.bikeapp.viewmodel.TrackLogsListViewModel;

/**
 * Abstract so that a subclass can implement setViewModel; code outside the package reaches
 * instances through the static inflate and bind methods below.
 */
public abstract class FragmentTrackLogsListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final View listDivider;

  @NonNull
  public final View recyclerViewDivider;

  @NonNull
  public final TextView savedLogsListTitle;

  @NonNull
  public final RecyclerView savedSettingsRecyclerView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatButton startLoggingButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topBarDivider;

  /**
   * Written by the subclass's setViewModel and null until that runs; getViewModel hands it back
   * unchanged.
   */
  @Bindable
  protected TrackLogsListViewModel mViewModel;

  /**
   * Receives each view after the subclass has located it and keeps it in a final field, so the
   * view references never change after construction; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected FragmentTrackLogsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Guideline endGuideline, View listDivider,
      View recyclerViewDivider, TextView savedLogsListTitle,
      RecyclerView savedSettingsRecyclerView, Guideline startGuideline,
      AppCompatButton startLoggingButton, Toolbar toolbar, ImageView topBarDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.endGuideline = endGuideline;
    this.listDivider = listDivider;
    this.recyclerViewDivider = recyclerViewDivider;
    this.savedLogsListTitle = savedLogsListTitle;
    this.savedSettingsRecyclerView = savedSettingsRecyclerView;
    this.startGuideline = startGuideline;
    this.startLoggingButton = startLoggingButton;
    this.toolbar = toolbar;
    this.topBarDivider = topBarDivider;
  }

  public abstract void setViewModel(@Nullable TrackLogsListViewModel viewModel);

  @Nullable
  public TrackLogsListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTrackLogsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so both paths end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTrackLogsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through with the layout id; they keep their LayoutInflater
    // meaning, so with attachToRoot false the caller still has to add the returned root to a
    // parent.
    return ViewDataBinding.<FragmentTrackLogsListBinding>inflateInternal(inflater, R.layout.fragment_track_logs_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrackLogsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTrackLogsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned root has no parent and the caller must attach
    // it.
    return ViewDataBinding.<FragmentTrackLogsListBinding>inflateInternal(inflater, R.layout.fragment_track_logs_list, null, false, component);
  }

  public static FragmentTrackLogsListBinding bind(@NonNull View view) {
    // Creates no views; it only wraps a view hierarchy that was already inflated from
    // fragment_track_logs_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentTrackLogsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the inherited bind to this type.
    return (FragmentTrackLogsListBinding)bind(component, view, R.layout.fragment_track_logs_list);
  }
}
