/*
 * Gives typed access to the edit-value dialog layout's title, input field, cancel text and save
 * text, and offers static factories that inflate that layout or attach to an existing view.
 * Overloads without a component look up DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads give the layout id to the ViewDataBinding base. The
 * concrete subclass that comes back sets all four view fields once in its constructor.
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
 * Typed holder for the views of R.layout.fragment_edit_value_dialoug.
 * Each public view field is set once in the constructor and never reassigned.
 */
public abstract class FragmentEditValueDialougBinding extends ViewDataBinding {
  /**
   * Editable field whose text the dialog's user enters.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etEnteredData;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCancel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSave;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Takes the four views already resolved by the subclass, in this parameter order, and forwards
   * the component, root and observed-field count to the base.
   */
  protected FragmentEditValueDialougBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatEditText etEnteredData,
      androidx.appcompat.widget.AppCompatTextView tvCancel,
      androidx.appcompat.widget.AppCompatTextView tvSave,
      androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEnteredData = etEnteredData;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentEditValueDialougBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when none was registered, and inflation still goes ahead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditValueDialougBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged. With attachToRoot false, the root view is sized
    // for the parent but left detached.
    return ViewDataBinding.<FragmentEditValueDialougBinding>inflateInternal(inflater, R.layout.fragment_edit_value_dialoug, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditValueDialougBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditValueDialougBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, leaving it to the caller to add the root view somewhere.
    return ViewDataBinding.<FragmentEditValueDialougBinding>inflateInternal(inflater, R.layout.fragment_edit_value_dialoug, null, false, component);
  }

  @NonNull
  public static FragmentEditValueDialougBinding bind(@NonNull View view) {
    // Uses the default component when binding to a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditValueDialougBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id over the given view and narrows the result to this
    // holder.
    return (FragmentEditValueDialougBinding)bind(component, view, R.layout.fragment_edit_value_dialoug);
  }
}
