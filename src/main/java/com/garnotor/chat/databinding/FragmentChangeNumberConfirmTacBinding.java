/*
 * Declares the binding for the change-number TAC confirmation layout, exposing its single edit
 * text and a bindable view-model slot that a subclass fills through setModel. Every inflate and
 * bind overload resolves to a ViewDataBinding helper keyed by
 * R.layout.fragment_change_number_confirm_tac, and the shorter overloads supply the default
 * component.
 */
package com.garnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;
import com.garnotor.chat.home.vm.ChangeNumberConfirmTacViewmodel;

public abstract class FragmentChangeNumberConfirmTacBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etTac;

  /**
   * Null until setModel is called; getModel returns it exactly as stored.
   */
  @Bindable
  protected ChangeNumberConfirmTacViewmodel mModel;

  protected FragmentChangeNumberConfirmTacBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etTac) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTac = etTac;
  }

  /**
   * Implemented by the concrete binding, which stores the model, marks it dirty and schedules a
   * rebind.
   */
  public abstract void setModel(@Nullable ChangeNumberConfirmTacViewmodel model);

  @Nullable
  public ChangeNumberConfirmTacViewmodel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentChangeNumberConfirmTacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeNumberConfirmTacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_change_number_confirm_tac; the parent, if given, supplies layout
    // parameters and receives the view only when attachToRoot is true.
    return ViewDataBinding.<FragmentChangeNumberConfirmTacBinding>inflateInternal(inflater, R.layout.fragment_change_number_confirm_tac, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeNumberConfirmTacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeNumberConfirmTacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller adds the returned root view.
    return ViewDataBinding.<FragmentChangeNumberConfirmTacBinding>inflateInternal(inflater, R.layout.fragment_change_number_confirm_tac, null, false, component);
  }

  public static FragmentChangeNumberConfirmTacBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeNumberConfirmTacBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_change_number_confirm_tac for the lookup by layout id
    // to yield this binding type.
    return (FragmentChangeNumberConfirmTacBinding)bind(component, view, R.layout.fragment_change_number_confirm_tac);
  }
}
