/*
 * Gives typed access to the views of the activity_chat_room3 layout, along with the static
 * factories that create that access or attach it to existing views. Each factory ends in one of
 * two ViewDataBinding calls. inflateInternal builds a new view tree from
 * R.layout.activity_chat_room3, and bind wraps a tree that already exists. Both return an instance
 * of this type with its view fields filled. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once in the
 * constructor, so they refer to the same views for the binding's whole life.
 */
package com.garnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.garnotor.chat.R;
import com.garnotor.chat.chatkit.messages.MessageInput;
import com.garnotor.chat.chatkit.messages.MessagesList;

public abstract class ActivityChatRoom3Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnCall;

  @NonNull
  public final MessageInput input;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivOptionBack;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final AppCompatImageView menuCopy;

  @NonNull
  public final AppCompatImageView menuDelete;

  @NonNull
  public final AppCompatImageView menuForward;

  @NonNull
  public final AppCompatImageView menuReplay;

  @NonNull
  public final MessagesList messagesList;

  @NonNull
  public final LinearLayout optionScrollDown;

  @NonNull
  public final RelativeLayout optionsLayout;

  @NonNull
  public final RelativeLayout outside;

  @NonNull
  public final LinearLayout rlInput;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView tvCannotSend;

  @NonNull
  public final AppCompatTextView tvChatRoomName;

  @NonNull
  public final AppCompatTextView tvOnlineStatus;

  @NonNull
  public final AppCompatTextView tvSelectedCount;

  @NonNull
  public final AppCompatTextView tvYouBlockedHim;

  @NonNull
  public final AppCompatTextView tvYouWereMuted;

  @NonNull
  public final AppCompatTextView unreadCount;

  @NonNull
  public final CircleView viewProfile;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve, and the subclass
   * in this package passes 0. The view arguments follow field order, not their order in the
   * layout, so a subclass must match this signature position by position.
   */
  protected ActivityChatRoom3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnCall, MessageInput input, AppCompatImageView ivAvatar,
      AppCompatImageView ivBack, AppCompatImageView ivOptionBack, LinearLayout layoutProfile,
      AppCompatImageView menuCopy, AppCompatImageView menuDelete, AppCompatImageView menuForward,
      AppCompatImageView menuReplay, MessagesList messagesList, LinearLayout optionScrollDown,
      RelativeLayout optionsLayout, RelativeLayout outside, LinearLayout rlInput,
      ConstraintLayout rootLayout, RelativeLayout toolbar, AppCompatTextView tvCannotSend,
      AppCompatTextView tvChatRoomName, AppCompatTextView tvOnlineStatus,
      AppCompatTextView tvSelectedCount, AppCompatTextView tvYouBlockedHim,
      AppCompatTextView tvYouWereMuted, AppCompatTextView unreadCount, CircleView viewProfile) {
    // The base constructor runs first, so the view fields are still unset while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.input = input;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivOptionBack = ivOptionBack;
    this.layoutProfile = layoutProfile;
    this.menuCopy = menuCopy;
    this.menuDelete = menuDelete;
    this.menuForward = menuForward;
    this.menuReplay = menuReplay;
    this.messagesList = messagesList;
    this.optionScrollDown = optionScrollDown;
    this.optionsLayout = optionsLayout;
    this.outside = outside;
    this.rlInput = rlInput;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.tvCannotSend = tvCannotSend;
    this.tvChatRoomName = tvChatRoomName;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvSelectedCount = tvSelectedCount;
    this.tvYouBlockedHim = tvYouBlockedHim;
    this.tvYouWereMuted = tvYouWereMuted;
    this.unreadCount = unreadCount;
    this.viewProfile = viewProfile;
  }

  /**
   * Inflates a new tree. root supplies layout params, and attachToRoot decides whether the new
   * tree is also added to it.
   */
  @NonNull
  public static ActivityChatRoom3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit-component overloads of inflate end here. Each passes the same layout id, which
   * the library uses to choose the binding it returns.
   */
  @NonNull
  @Deprecated
  public static ActivityChatRoom3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatRoom3Binding>inflateInternal(inflater, R.layout.activity_chat_room3, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached; the
   * caller adds it, for example with setContentView.
   */
  @NonNull
  public static ActivityChatRoom3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatRoom3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatRoom3Binding>inflateInternal(inflater, R.layout.activity_chat_room3, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_chat_room3, using the default
   * component.
   */
  public static ActivityChatRoom3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatRoom3Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding type, hence the cast to this class.
    return (ActivityChatRoom3Binding)bind(component, view, R.layout.activity_chat_room3);
  }
}
