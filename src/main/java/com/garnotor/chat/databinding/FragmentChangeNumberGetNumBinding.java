/*
 * Declares the binding for the change-number layout, which has separate groups for the old and the
 * new number. It holds typed references to the layout's nine views and a bindable view-model slot
 * that a subclass fills through setData. Inflation and binding go through ViewDataBinding helpers
 * keyed by R.layout.fragment_change_number_get_num. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() first.
 */
package com.garnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;
import com.garnotor.chat.home.vm.ChangeNumberGetNumFragmentViewmodel;

public abstract class FragmentChangeNumberGetNumBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etNewPhone;

  @NonNull
  public final AppCompatEditText etOldPhone;

  @NonNull
  public final LinearLayout newNum;

  @NonNull
  public final AppCompatButton next;

  @NonNull
  public final LinearLayout old;

  @NonNull
  public final AppCompatTextView tvNewCountry;

  @NonNull
  public final AppCompatTextView tvNewNum;

  @NonNull
  public final AppCompatTextView tvOldCountry;

  @NonNull
  public final AppCompatTextView tvOldNum;

  /**
   * Null until setData runs; getData returns it unchanged.
   */
  @Bindable
  protected ChangeNumberGetNumFragmentViewmodel mData;

  /**
   * The subclass passes in the views it has mapped. Each view is kept in the final field of the
   * same name, and _localFieldCount goes to the superclass.
   */
  protected FragmentChangeNumberGetNumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etNewPhone, AppCompatEditText etOldPhone,
      LinearLayout newNum, AppCompatButton next, LinearLayout old, AppCompatTextView tvNewCountry,
      AppCompatTextView tvNewNum, AppCompatTextView tvOldCountry, AppCompatTextView tvOldNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNewPhone = etNewPhone;
    this.etOldPhone = etOldPhone;
    this.newNum = newNum;
    this.next = next;
    this.old = old;
    this.tvNewCountry = tvNewCountry;
    this.tvNewNum = tvNewNum;
    this.tvOldCountry = tvOldCountry;
    this.tvOldNum = tvOldNum;
  }

  /**
   * Left abstract; getData only reads what the implementation stored in mData.
   */
  public abstract void setData(@Nullable ChangeNumberGetNumFragmentViewmodel data);

  @Nullable
  public ChangeNumberGetNumFragmentViewmodel getData() {
    return mData;
  }

  @NonNull
  public static FragmentChangeNumberGetNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeNumberGetNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent, if any, gives layout parameters and receives the view only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentChangeNumberGetNumBinding>inflateInternal(inflater, R.layout.fragment_change_number_get_num, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeNumberGetNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeNumberGetNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so adding the root view is up to the caller.
    return ViewDataBinding.<FragmentChangeNumberGetNumBinding>inflateInternal(inflater, R.layout.fragment_change_number_get_num, null, false, component);
  }

  public static FragmentChangeNumberGetNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeNumberGetNumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by the fragment_change_number_get_num layout id, so view should be the
    // root of that layout.
    return (FragmentChangeNumberGetNumBinding)bind(component, view, R.layout.fragment_change_number_get_num);
  }
}
