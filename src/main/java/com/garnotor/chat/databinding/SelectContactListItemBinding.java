/*
 * Holds four views of the select_contact_list_item layout (avatar, country image, name text and
 * new text) and a bindable Author field named contact. Static inflate and bind factories build the
 * binding for R.layout.select_contact_list_item; overloads without a component take
 * DataBindingUtil's default and forward to deprecated overloads. getContact reads the protected
 * field, and SelectContactListItemBindingImpl supplies setContact and the view arguments in the
 * constructor's order.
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
 * Typed holder for the views of R.layout.select_contact_list_item plus the contact variable.
 * Each public view field is set once in the constructor and never reassigned.
 */
public abstract class SelectContactListItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAvatar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCountry;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNew;

  /**
   * The field is protected so that SelectContactListItemBindingImpl's setContact can write it,
   * while getContact reads it here. It stays null until setContact is called.
   */
  @Bindable
  protected com.garnotor.chat.home.model.Author mContact;

  protected SelectContactListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivAvatar,
      androidx.appcompat.widget.AppCompatImageView ivCountry,
      androidx.appcompat.widget.AppCompatTextView tvName,
      androidx.appcompat.widget.AppCompatTextView tvNew) {
    // SelectContactListItemBindingImpl passes 0 as _localFieldCount, so nothing is observed for
    // changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tvName = tvName;
    this.tvNew = tvNew;
  }

  /**
   * SelectContactListItemBindingImpl's version stores the argument, null included, without
   * touching the dirty flags.
   */
  public abstract void setContact(@Nullable com.garnotor.chat.home.model.Author contact);

  @Nullable
  public com.garnotor.chat.home.model.Author getContact() {
    // This returns the last value given to setContact, or null if none was given.
    return mContact;
  }

  @NonNull
  public static SelectContactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params; with true, the item is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectContactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectContactListItemBinding>inflateInternal(inflater, R.layout.select_contact_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectContactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root gets no container layout params.
    return ViewDataBinding.<SelectContactListItemBinding>inflateInternal(inflater, R.layout.select_contact_list_item, null, false, component);
  }

  @NonNull
  public static SelectContactListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectContactListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a select_contact_list_item layout.
    return (SelectContactListItemBinding)bind(component, view, R.layout.select_contact_list_item);
  }
}
