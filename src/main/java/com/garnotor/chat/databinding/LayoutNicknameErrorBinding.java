/*
 * Gives typed access to the close icon and the suggestion list of layout_nickname_error. The
 * binding comes either from inflating the layout or from wrapping an already inflated root.
 * Overloads without a component fetch the default component and forward to deprecated twins, which
 * pass this layout's id to the data binding base class.
 */
package com.garnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;

/**
 * Typed holder for the views of R.layout.layout_nickname_error.
 * Each public view field is set once in the constructor and never reassigned.
 */
public abstract class LayoutNicknameErrorBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  /**
   * A RecyclerView, so it shows nothing until a caller gives it an adapter and a layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSuggestion;

  protected LayoutNicknameErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivClose,
      androidx.recyclerview.widget.RecyclerView rvSuggestion) {
    // The base class receives the observed-object count before the two views are stored; the
    // concrete class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvSuggestion = rvSuggestion;
  }

  @NonNull
  public static LayoutNicknameErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. False uses a possibly null root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNicknameErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNicknameErrorBinding>inflateInternal(inflater, R.layout.layout_nickname_error, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNicknameErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNicknameErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent or attachment, so the returned root has no container layout
    // parameters yet.
    return ViewDataBinding.<LayoutNicknameErrorBinding>inflateInternal(inflater, R.layout.layout_nickname_error, null, false, component);
  }

  @NonNull
  public static LayoutNicknameErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNicknameErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_nickname_error for the returned cast to hold.
    return (LayoutNicknameErrorBinding)bind(component, view, R.layout.layout_nickname_error);
  }
}
