/*
 * Holds typed references to the views of the item_select_forward_contact layout, plus one bindable
 * ChatRoom value. The inflate and bind overloads create the layout's views or wrap existing ones
 * through the Data Binding library. setChatroom is abstract, so handing over a chat room is left
 * to the concrete subclass, and getChatroom reads mChatroom back.
 */
package com.garnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.garnotor.chat.R;
import com.garnotor.chat.home.model.ChatRoom;

public abstract class ItemSelectForwardContactBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dialogAvatar;

  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final AppCompatTextView dialogName;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final CircleView layoutAvatar;

  @Bindable
  protected ChatRoom mChatroom;

  protected ItemSelectForwardContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView dialogAvatar, RelativeLayout dialogContainer,
      AppCompatTextView dialogName, AppCompatImageView ivSelected, CircleView layoutAvatar) {
    // Only the five views are stored here; mChatroom is not touched by the constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogAvatar = dialogAvatar;
    this.dialogContainer = dialogContainer;
    this.dialogName = dialogName;
    this.ivSelected = ivSelected;
    this.layoutAvatar = layoutAvatar;
  }

  /**
   * The annotation allows null.
   */
  public abstract void setChatroom(@Nullable ChatRoom chatroom);

  @Nullable
  public ChatRoom getChatroom() {
    return mChatroom;
  }

  @NonNull
  public static ItemSelectForwardContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; either way root supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectForwardContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectForwardContactBinding>inflateInternal(inflater, R.layout.item_select_forward_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectForwardContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectForwardContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectForwardContactBinding>inflateInternal(inflater, R.layout.item_select_forward_contact, null, false, component);
  }

  /**
   * Wraps views already inflated from this layout rather than creating new ones.
   */
  public static ItemSelectForwardContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectForwardContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding by layout id and returns a ViewDataBinding, so the result
    // is cast.
    return (ItemSelectForwardContactBinding)bind(component, view, R.layout.item_select_forward_contact);
  }
}
