/*
 * Gives typed access to the second register layout's next button, phone number field and two
 * country text views, and holds a RegisterFragmentViewmodel variable. The view fields are set once
 * by the constructor, and the model is stored by a subclass's setModel and read back by getModel.
 * The static factories without a component take DataBindingUtil's default component and forward to
 * the deprecated overloads, which pass the layout id to the ViewDataBinding base. bind attaches
 * the holder to a view that is already inflated.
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
 * Typed holder for the views of R.layout.fragment_register_v2 plus the model variable.
 * Each public view field is set once in the constructor and never reassigned.
 */
public abstract class FragmentRegisterV2Binding extends ViewDataBinding {
  /**
   * Button for the next step of this form.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton nextBtn;

  /**
   * Editable field for the phone number.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText phoneNumberET;

  /**
   * Text view for the chosen country.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView selectedCountry;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCountryName;

  /**
   * Null until a subclass's setModel stores a model. getModel returns this field.
   */
  @Bindable
  protected com.garnotor.chat.profile.vm.RegisterFragmentViewmodel mModel;

  /**
   * Parameter order must match the subclass's arguments. Each view is assigned once here, and the
   * component, root and observed-field count go to the base.
   */
  protected FragmentRegisterV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton nextBtn,
      androidx.appcompat.widget.AppCompatEditText phoneNumberET,
      androidx.appcompat.widget.AppCompatTextView selectedCountry,
      androidx.appcompat.widget.AppCompatTextView tvCountryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextBtn = nextBtn;
    this.phoneNumberET = phoneNumberET;
    this.selectedCountry = selectedCountry;
    this.tvCountryName = tvCountryName;
  }

  /**
   * Each subclass decides whether storing the model triggers a rebind.
   */
  public abstract void setModel(@Nullable com.garnotor.chat.profile.vm.RegisterFragmentViewmodel model);

  @Nullable
  public com.garnotor.chat.profile.vm.RegisterFragmentViewmodel getModel() {
    // Returns the model last stored by setModel, or null if none has been set.
    return mModel;
  }

  @NonNull
  public static FragmentRegisterV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was registered, and inflation still proceeds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged. With false, the root view is sized for root
    // but not added.
    return ViewDataBinding.<FragmentRegisterV2Binding>inflateInternal(inflater, R.layout.fragment_register_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view.
    return ViewDataBinding.<FragmentRegisterV2Binding>inflateInternal(inflater, R.layout.fragment_register_v2, null, false, component);
  }

  @NonNull
  public static FragmentRegisterV2Binding bind(@NonNull View view) {
    // Uses the default component when binding to an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id over the given view and narrows it to this holder.
    return (FragmentRegisterV2Binding)bind(component, view, R.layout.fragment_register_v2);
  }
}
