/*
 * Exposes the login layout's container view and its model variable, plus factories that inflate
 * R.layout.activity_login or bind an existing view. The model lives in a protected field. The
 * concrete subclass writes it through setModel and getModel returns it as stored, so it stays null
 * until something sets it. Overloads without a component use DataBindingUtil's default component.
 * All factories finish in the base class, which creates the subclass for this layout id.
 */
package com.garnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;

/**
 * Typed holder for the views of R.layout.activity_login plus the model variable.
 * Each public view field is set once in the constructor and never reassigned.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout loginContainer;

  /**
   * Bindable marks this field as a data binding variable. It is assigned only by the subclass's
   * setModel.
   */
  @Bindable
  protected com.garnotor.chat.profile.vm.LoginViewmodel mModel;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout loginContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginContainer = loginContainer;
  }

  /**
   * The subclass implements this and also sends setVariable calls for this variable's id here.
   */
  public abstract void setModel(@Nullable com.garnotor.chat.profile.vm.LoginViewmodel model);

  @Nullable
  public com.garnotor.chat.profile.vm.LoginViewmodel getModel() {
    // Returns whatever setModel last stored, or null if setModel was never called.
    return mModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and no attaching; the caller must add getRoot() to the
    // hierarchy.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_login layout, or the cast to this type fails.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
