/*
 * Gives typed access to the dialog popup's background layout and message text view. A subclass
 * passes the views to the constructor, where they become final public fields. Static inflate
 * methods create the view tree from R.layout.popup_dialog, and bind attaches to a tree that
 * already exists. The forms without a component call the deprecated forms with DataBindingUtil's
 * default component.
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
 * Typed holder for the views of R.layout.popup_dialog.
 * Each public view field is set once in the constructor and never reassigned.
 */
public abstract class PopupDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout lyPopupBackground;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMsg;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field tracking
   * from it.
   */
  protected PopupDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout lyPopupBackground,
      androidx.appcompat.widget.AppCompatTextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyPopupBackground = lyPopupBackground;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static PopupDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot only has effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupDialogBinding>inflateInternal(inflater, R.layout.popup_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopupDialogBinding>inflateInternal(inflater, R.layout.popup_dialog, null, false, component);
  }

  @NonNull
  public static PopupDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a popup_dialog root, or the cast fails.
    return (PopupDialogBinding)bind(component, view, R.layout.popup_dialog);
  }
}
