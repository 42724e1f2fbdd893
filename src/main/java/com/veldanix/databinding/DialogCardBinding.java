/*
 * Declares the abstract binding for the card dialog layout. It exposes the title, image and
 * cancellation text, the scroll view and outer layout, the frame containers for the card body and
 * extra buttons, and a bindable CardDialogViewModelable. Instances come from the static inflate
 * overloads, which build dialog_card through ViewDataBinding.inflateInternal, or from bind on a
 * view that is already inflated. The overloads without a component use DataBindingUtil's default
 * component. After creation the caller supplies the view model through setViewModel.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;
import com.veldanix.bikeapp.viewmodel.dialog.CardDialogViewModelable;

public abstract class DialogCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancellationButton;

  @NonNull
  public final FrameLayout cardBodyContainer;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final FrameLayout extraButtonsContainer;

  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected CardDialogViewModelable mViewModel;

  /**
   * All seven view references are final and set once here from the layout's resolved views;
   * _localFieldCount is passed straight to the base class.
   */
  protected DialogCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancellationButton, FrameLayout cardBodyContainer, ImageView dialogImage,
      FrameLayout extraButtonsContainer, ConstraintLayout outerLayout, ScrollView scrollView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancellationButton = cancellationButton;
    this.cardBodyContainer = cardBodyContainer;
    this.dialogImage = dialogImage;
    this.extraButtonsContainer = extraButtonsContainer;
    this.outerLayout = outerLayout;
    this.scrollView = scrollView;
    this.titleTextView = titleTextView;
  }

  /**
   * The concrete subclass decides how the view model reaches the views; getViewModel returns
   * whatever was last stored and may be null.
   */
  public abstract void setViewModel(@Nullable CardDialogViewModelable viewModel);

  @Nullable
  public CardDialogViewModelable getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated card is added to that parent at
    // once; otherwise root only supplies layout parameters.
    return ViewDataBinding.<DialogCardBinding>inflateInternal(inflater, R.layout.dialog_card, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a root the card is inflated detached, so the caller must add its root view to a
    // parent itself.
    return ViewDataBinding.<DialogCardBinding>inflateInternal(inflater, R.layout.dialog_card, null, false, component);
  }

  public static DialogCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCardBinding)bind(component, view, R.layout.dialog_card);
  }
}
