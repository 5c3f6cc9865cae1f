/*
 * Gives typed access to the one title text view of item_chatroom_list_title. The binding is built
 * either by inflating that layout or by wrapping a root view already inflated from it. Each
 * overload without a component looks up the default component and forwards to its deprecated twin,
 * which does the work through the data binding base class.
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
 * Typed holder for the views of R.layout.item_chatroom_list_title.
 * Each public view field is set once in the constructor and never reassigned.
 */
public abstract class ItemChatroomListTitleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  protected ItemChatroomListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView tvTitle) {
    // _localFieldCount tells the base class how many observable objects it must track; the
    // concrete class in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemChatroomListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatroomListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatroomListTitleBinding>inflateInternal(inflater, R.layout.item_chatroom_list_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatroomListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatroomListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no container layout
    // parameters until a caller adds it somewhere.
    return ViewDataBinding.<ItemChatroomListTitleBinding>inflateInternal(inflater, R.layout.item_chatroom_list_title, null, false, component);
  }

  @NonNull
  public static ItemChatroomListTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatroomListTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating one; the view must be the root of
    // item_chatroom_list_title for this cast to hold.
    return (ItemChatroomListTitleBinding)bind(component, view, R.layout.item_chatroom_list_title);
  }
}
