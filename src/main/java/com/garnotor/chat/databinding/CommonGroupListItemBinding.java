/*
 * Holds references to five views of layout common_group_list_item and one bindable ChatRoom value,
 * plus static factories that inflate or bind that layout. A caller obtains the binding from
 * inflate or bind and supplies the room through setChatroom, whose behaviour a subclass defines.
 * getChatroom returns the last value stored in the protected field.
 */
package com.garnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.garnotor.chat.R;
import com.garnotor.chat.home.model.ChatRoom;

public abstract class CommonGroupListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dialogAvatar;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final AppCompatTextView dialogName;

  @NonNull
  public final CircleView layoutAvatar;

  @NonNull
  public final AppCompatTextView membersList;

  /**
   * Null until setChatroom stores a room.
   */
  @Bindable
  protected ChatRoom mChatroom;

  /**
   * Takes the views found in the inflated hierarchy, with the root container arriving as
   * dialogContainer, and stores each in the matching field.
   */
  protected CommonGroupListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dialogAvatar, ConstraintLayout dialogContainer,
      AppCompatTextView dialogName, CircleView layoutAvatar, AppCompatTextView membersList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogAvatar = dialogAvatar;
    this.dialogContainer = dialogContainer;
    this.dialogName = dialogName;
    this.layoutAvatar = layoutAvatar;
    this.membersList = membersList;
  }

  public abstract void setChatroom(@Nullable ChatRoom chatroom);

  @Nullable
  public ChatRoom getChatroom() {
    return mChatroom;
  }

  @NonNull
  public static CommonGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonGroupListItemBinding>inflateInternal(inflater, R.layout.common_group_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CommonGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root stays detached until the
    // caller adds it.
    return ViewDataBinding.<CommonGroupListItemBinding>inflateInternal(inflater, R.layout.common_group_list_item, null, false, component);
  }

  @NonNull
  public static CommonGroupListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonGroupListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from common_group_list_item; the cast depends on that layout
    // id.
    return (CommonGroupListItemBinding)bind(component, view, R.layout.common_group_list_item);
  }
}
