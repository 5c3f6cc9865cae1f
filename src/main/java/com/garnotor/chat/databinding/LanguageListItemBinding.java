/*
 * Gives typed access to the radio button and name text of language_list_item. The binding is
 * obtained by inflating the layout or by wrapping an already inflated root. Overloads without a
 * component take the default component and hand off to deprecated variants, which call the data
 * binding base class with this layout's id.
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
 * Typed holder for the views of R.layout.language_list_item.
 * Each public view field is set once in the constructor and never reassigned.
 */
public abstract class LanguageListItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton rbItem;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvItemName;

  protected LanguageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatRadioButton rbItem,
      androidx.appcompat.widget.AppCompatTextView tvItemName) {
    // The observed-object count is handed to the base class before the two views are stored; the
    // concrete class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rbItem = rbItem;
    this.tvItemName = tvItemName;
  }

  @NonNull
  public static LanguageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new row to root. False uses root only for layout parameters, and
    // root may then be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LanguageListItemBinding>inflateInternal(inflater, R.layout.language_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller decides where the returned root goes.
    return ViewDataBinding.<LanguageListItemBinding>inflateInternal(inflater, R.layout.language_list_item, null, false, component);
  }

  @NonNull
  public static LanguageListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from language_list_item; any other view breaks the cast.
    return (LanguageListItemBinding)bind(component, view, R.layout.language_list_item);
  }
}
