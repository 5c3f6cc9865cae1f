/*
 * Holds the avatar and close ImageViews of the selected_contact_list_item layout and provides
 * static factories to inflate that layout or bind an existing view. The overloads without a
 * component fetch DataBindingUtil's default component and forward to deprecated overloads, which
 * call inflateInternal or bind with R.layout.selected_contact_list_item.
 * SelectedContactListItemBindingImpl passes both views to the protected constructor, avatar first.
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
 * Typed holder for the views of R.layout.selected_contact_list_item.
 * Each public view field is set once in the constructor and never reassigned.
 */
public abstract class SelectedContactListItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAvatar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  protected SelectedContactListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivAvatar,
      androidx.appcompat.widget.AppCompatImageView ivClose) {
    // SelectedContactListItemBindingImpl passes 0 as _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
  }

  @NonNull
  public static SelectedContactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true, the item is added to root; if it is false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectedContactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectedContactListItemBinding>inflateInternal(inflater, R.layout.selected_contact_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectedContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectedContactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Nothing is attached, so the caller adds the returned root to its container.
    return ViewDataBinding.<SelectedContactListItemBinding>inflateInternal(inflater, R.layout.selected_contact_list_item, null, false, component);
  }

  @NonNull
  public static SelectedContactListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectedContactListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a selected_contact_list_item layout.
    return (SelectedContactListItemBinding)bind(component, view, R.layout.selected_contact_list_item);
  }
}
