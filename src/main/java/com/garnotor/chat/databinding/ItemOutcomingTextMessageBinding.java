/*
 * Declares typed, final references to the id'd views of the item_outcoming_text_message layout,
 * together with static factories that inflate it or attach to an existing view of it. The message
 * body appears as messageText, alongside the reply, profile, avatar, time and status views. Each
 * factory passes R.layout.item_outcoming_text_message to ViewDataBinding, which returns the
 * concrete subclass; that subclass assigns the fields through the protected constructor.
 * Component-less overloads fall back to the default binding component.
 */
package com.garnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.florent37.shapeofview.ShapeOfView;
import com.github.florent37.shapeofview.shapes.CircleView;
import com.garnotor.chat.R;

/**
 * Fields are public and final, so adapter code reads views straight from the binding; each is set
 * once during construction.
 */
public abstract class ItemOutcomingTextMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final ConstraintLayout bubbleContent;

  @NonNull
  public final View imageOverlay;

  @NonNull
  public final AppCompatTextView isForwarded;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivMsgStatus;

  @NonNull
  public final AppCompatImageView ivSenderAvatar;

  @NonNull
  public final CircleView lySenderAvatar;

  /**
   * Holds the message body text; it is the only field that sets this row apart from the reply and
   * profile views it shares with the other outgoing rows.
   */
  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView messageTime;

  @NonNull
  public final LinearLayout replayContact;

  @NonNull
  public final AppCompatImageView replayDoc;

  @NonNull
  public final AppCompatImageView replayImage;

  @NonNull
  public final LinearLayout replayLayout;

  @NonNull
  public final AppCompatTextView replayPlayerView;

  @NonNull
  public final AppCompatImageView tag;

  @NonNull
  public final AppCompatTextView tvDeleted;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvReplayAuthour;

  @NonNull
  public final AppCompatTextView tvReplayMessage;

  @NonNull
  public final ShapeOfView viewProfile;

  /**
   * Copies each view argument into its field unchanged. The subclass passes views by slot in
   * exactly this parameter order. Adjacent parameters like tvReplayAuthour and tvReplayMessage
   * share a type, so reordering them would compile yet show the author in the message view.
   */
  protected ItemOutcomingTextMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bubble, ConstraintLayout bubbleContent,
      View imageOverlay, AppCompatTextView isForwarded, AppCompatImageView ivAvatar,
      AppCompatImageView ivMsgStatus, AppCompatImageView ivSenderAvatar, CircleView lySenderAvatar,
      AppCompatTextView messageText, AppCompatTextView messageTime, LinearLayout replayContact,
      AppCompatImageView replayDoc, AppCompatImageView replayImage, LinearLayout replayLayout,
      AppCompatTextView replayPlayerView, AppCompatImageView tag, AppCompatTextView tvDeleted,
      AppCompatTextView tvName, AppCompatTextView tvReplayAuthour,
      AppCompatTextView tvReplayMessage, ShapeOfView viewProfile) {
    // Passes the observed-field count upward; the subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bubble = bubble;
    this.bubbleContent = bubbleContent;
    this.imageOverlay = imageOverlay;
    this.isForwarded = isForwarded;
    this.ivAvatar = ivAvatar;
    this.ivMsgStatus = ivMsgStatus;
    this.ivSenderAvatar = ivSenderAvatar;
    this.lySenderAvatar = lySenderAvatar;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.replayContact = replayContact;
    this.replayDoc = replayDoc;
    this.replayImage = replayImage;
    this.replayLayout = replayLayout;
    this.replayPlayerView = replayPlayerView;
    this.tag = tag;
    this.tvDeleted = tvDeleted;
    this.tvName = tvName;
    this.tvReplayAuthour = tvReplayAuthour;
    this.tvReplayMessage = tvReplayMessage;
    this.viewProfile = viewProfile;
  }

  @NonNull
  public static ItemOutcomingTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params; when true, the new view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutcomingTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates this layout id and returns the binding typed through the explicit
    // generic argument.
    return ViewDataBinding.<ItemOutcomingTextMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_text_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemOutcomingTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and must be added to a container
    // by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutcomingTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes null parent and false, so the inflater neither attaches the view nor resolves layout
    // params from a parent.
    return ViewDataBinding.<ItemOutcomingTextMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_text_message, null, false, bindingComponent);
  }

  public static ItemOutcomingTextMessageBinding bind(@NonNull View view) {
    // Meant for a view already built from item_outcoming_text_message; the layout id below selects
    // the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOutcomingTextMessageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the binding found for this layout id is of this type.
    return (ItemOutcomingTextMessageBinding)bind(bindingComponent, view, R.layout.item_outcoming_text_message);
  }
}
