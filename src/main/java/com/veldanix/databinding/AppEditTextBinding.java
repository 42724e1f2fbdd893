/*
 * Declares the abstract binding for the app_edit_text layout. It holds final references to the
 * editable field, its error, hint and label texts and an underline image, plus the bindable view
 * state that a subclass pushes into those views. The static inflate overloads build the layout
 * through ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. The
 * overloads without a component fetch DataBindingUtil's default component and delegate to the ones
 * that take it. Callers obtain an instance this way, then call setViewState.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;
import com.veldanix.bikeapp.ui.customviews.AppEditTextState;

public abstract class AppEditTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextEditable;

  @NonNull
  public final TextView editTextError;

  @NonNull
  public final TextView editTextHint;

  @NonNull
  public final TextView editTextLabel;

  @NonNull
  public final ImageView editTextLine;

  @Bindable
  protected AppEditTextState mViewState;

  /**
   * The five views arrive already resolved from the inflated layout, and _localFieldCount tells
   * the base class how many observable slots the subclass will register.
   */
  protected AppEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextEditable, TextView editTextError, TextView editTextHint,
      TextView editTextLabel, ImageView editTextLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextEditable = editTextEditable;
    this.editTextError = editTextError;
    this.editTextHint = editTextHint;
    this.editTextLabel = editTextLabel;
    this.editTextLine = editTextLine;
  }

  /**
   * Abstract so the subclass can record the new state and schedule a rebind; getViewState only
   * returns the last value stored, which may be null.
   */
  public abstract void setViewState(@Nullable AppEditTextState viewState);

  @Nullable
  public AppEditTextState getViewState() {
    return mViewState;
  }

  @NonNull
  public static AppEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppEditTextBinding>inflateInternal(inflater, R.layout.app_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static AppEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppEditTextBinding>inflateInternal(inflater, R.layout.app_edit_text, null, false, component);
  }

  public static AppEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppEditTextBinding)bind(component, view, R.layout.app_edit_text);
  }
}
