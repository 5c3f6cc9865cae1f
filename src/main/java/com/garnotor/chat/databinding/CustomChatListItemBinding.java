/*
 * Exposes the thirteen id-bearing views of the custom_chat_list_item layout as typed fields, and
 * offers the static inflate and bind entry points for that layout. Overloads without a component
 * look up DataBindingUtil's default component and forward to the deprecated overloads. Those
 * overloads hand R.layout.custom_chat_list_item to ViewDataBinding. The fields are filled by the
 * protected constructor, which CustomChatListItemBindingImpl calls with views taken from its slot
 * array; nothing in this class reads or changes them afterwards.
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
 * Typed holder for the views of R.layout.custom_chat_list_item.
 * Each public view field is set once in the constructor and never reassigned.
 */
public abstract class CustomChatListItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView dialogAvatar;

  @NonNull
  public final android.widget.LinearLayout dialogContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView dialogDate;

  /**
   * Typed as a plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final android.view.View dialogDivider;

  @NonNull
  public final android.widget.FrameLayout dialogDividerContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView dialogLastMessage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView dialogLastMessageUserAvatar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView dialogName;

  /**
   * The layout's root view; the concrete binding fills it from slot 0.
   */
  @NonNull
  public final android.widget.FrameLayout dialogRootLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView dialogUnreadBubble;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivChecked;

  /**
   * A plain View, unlike the image views around it.
   */
  @NonNull
  public final android.view.View ivCheckedOverlay;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivMsgStatus;

  /**
   * Parameters come in the alphabetical order of the fields, and the subclass call must follow
   * that order exactly. _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected CustomChatListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView dialogAvatar,
      android.widget.LinearLayout dialogContainer,
      androidx.appcompat.widget.AppCompatTextView dialogDate,
      android.view.View dialogDivider,
      android.widget.FrameLayout dialogDividerContainer,
      androidx.appcompat.widget.AppCompatTextView dialogLastMessage,
      androidx.appcompat.widget.AppCompatImageView dialogLastMessageUserAvatar,
      androidx.appcompat.widget.AppCompatTextView dialogName,
      android.widget.FrameLayout dialogRootLayout,
      androidx.appcompat.widget.AppCompatTextView dialogUnreadBubble,
      androidx.appcompat.widget.AppCompatImageView ivChecked,
      android.view.View ivCheckedOverlay,
      androidx.appcompat.widget.AppCompatImageView ivMsgStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogAvatar = dialogAvatar;
    this.dialogContainer = dialogContainer;
    this.dialogDate = dialogDate;
    this.dialogDivider = dialogDivider;
    this.dialogDividerContainer = dialogDividerContainer;
    this.dialogLastMessage = dialogLastMessage;
    this.dialogLastMessageUserAvatar = dialogLastMessageUserAvatar;
    this.dialogName = dialogName;
    this.dialogRootLayout = dialogRootLayout;
    this.dialogUnreadBubble = dialogUnreadBubble;
    this.ivChecked = ivChecked;
    this.ivCheckedOverlay = ivCheckedOverlay;
    this.ivMsgStatus = ivMsgStatus;
  }

  @NonNull
  public static CustomChatListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomChatListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params to the inflater and the view is
    // not added to it.
    return ViewDataBinding.<CustomChatListItemBinding>inflateInternal(inflater, R.layout.custom_chat_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomChatListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the view unattached, without layout params from any parent.
    return ViewDataBinding.<CustomChatListItemBinding>inflateInternal(inflater, R.layout.custom_chat_list_item, null, false, component);
  }

  @NonNull
  public static CustomChatListItemBinding bind(@NonNull View view) {
    // Unlike the other layouts' bind methods, this one is marked @NonNull; it builds the binding
    // for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomChatListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from custom_chat_list_item.
    return (CustomChatListItemBinding)bind(component, view, R.layout.custom_chat_list_item);
  }
}
