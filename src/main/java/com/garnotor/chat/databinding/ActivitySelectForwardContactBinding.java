/*
 * Abstract binding for the forward-contact selection layout that holds final references to six
 * views, set once through the protected constructor, and declares no data variables. The static
 * inflate and bind factories end in ViewDataBinding with R.layout.activity_select_forward_contact.
 * The overloads without a component use DataBindingUtil's default one.
 */
package com.garnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnotor.chat.R;

public abstract class ActivitySelectForwardContactBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView fabForward;

  @NonNull
  public final AppCompatTextView ivBack;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final SearchView searchView;

  /**
   * Views arrive in this fixed order, so a subclass must pass them in the same positions;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivitySelectForwardContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView fabForward, AppCompatTextView ivBack,
      RelativeLayout layoutHeader, ConstraintLayout rootLayout, RecyclerView rvContacts,
      SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabForward = fabForward;
    this.ivBack = ivBack;
    this.layoutHeader = layoutHeader;
    this.rootLayout = rootLayout;
    this.rvContacts = rvContacts;
    this.searchView = searchView;
  }

  @NonNull
  public static ActivitySelectForwardContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each non-deprecated overload routes through a deprecated component overload below, which
    // does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectForwardContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; the inflated layout is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivitySelectForwardContactBinding>inflateInternal(inflater, R.layout.activity_select_forward_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectForwardContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectForwardContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add getRoot() to a
    // hierarchy.
    return ViewDataBinding.<ActivitySelectForwardContactBinding>inflateInternal(inflater, R.layout.activity_select_forward_contact, null, false, component);
  }

  public static ActivitySelectForwardContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectForwardContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the shared helper returns a general
    // ViewDataBinding, hence the cast.
    return (ActivitySelectForwardContactBinding)bind(component, view, R.layout.activity_select_forward_contact);
  }
}
