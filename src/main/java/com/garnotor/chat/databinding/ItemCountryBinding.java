/*
 * Gives typed access to the selection icon and to the code and name texts of item_country. The
 * binding is built by inflating the layout or by wrapping an already inflated root view. Overloads
 * without a component fetch the default component and forward to a deprecated twin that calls the
 * data binding base class.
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
 * Typed holder for the views of R.layout.item_country.
 * Each public view field is set once in the constructor and never reassigned.
 */
public abstract class ItemCountryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSelected;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCountryCode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCountryName;

  protected ItemCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivSelected,
      androidx.appcompat.widget.AppCompatTextView tvCountryCode,
      androidx.appcompat.widget.AppCompatTextView tvCountryName) {
    // The three views arrive already cast by the concrete subclass, which picks the slot each one
    // is read from.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelected = ivSelected;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new view to root. False uses root, which may be null, only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCountryBinding>inflateInternal(inflater, R.layout.item_country, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ItemCountryBinding>inflateInternal(inflater, R.layout.item_country, null, false, component);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; it must be the root of item_country for the returned cast to hold.
    return (ItemCountryBinding)bind(component, view, R.layout.item_country);
  }
}
