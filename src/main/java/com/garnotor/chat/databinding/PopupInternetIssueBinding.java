/*
 * Holds the LinearLayout of the popup_internet_issue layout and provides static inflate and bind
 * factories for it. The overloads without a component fetch DataBindingUtil's default component
 * and forward to deprecated overloads, which call inflateInternal or bind with
 * R.layout.popup_internet_issue. PopupInternetIssueBindingImpl passes the view to the protected
 * constructor after mapping the view tree.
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
 * Typed holder for the views of R.layout.popup_internet_issue.
 * Each public view field is set once in the constructor and never reassigned.
 */
public abstract class PopupInternetIssueBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout lyPopupBackground;

  protected PopupInternetIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout lyPopupBackground) {
    // The field count goes to the parent unchanged; PopupInternetIssueBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.lyPopupBackground = lyPopupBackground;
  }

  @NonNull
  public static PopupInternetIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout params and the tree is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupInternetIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupInternetIssueBinding>inflateInternal(inflater, R.layout.popup_internet_issue, root, attachToRoot, component);
  }

  @NonNull
  public static PopupInternetIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated tree has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupInternetIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree is inflated without a parent, so its root receives no layout params from a
    // container.
    return ViewDataBinding.<PopupInternetIssueBinding>inflateInternal(inflater, R.layout.popup_internet_issue, null, false, component);
  }

  @NonNull
  public static PopupInternetIssueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupInternetIssueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a popup_internet_issue layout.
    return (PopupInternetIssueBinding)bind(component, view, R.layout.popup_internet_issue);
  }
}
