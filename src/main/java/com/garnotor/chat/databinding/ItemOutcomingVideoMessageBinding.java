/*
 * Holds typed, final references to the id-bearing views of the item_outcoming_video_message
 * layout, so callers can reach those views without looking them up by id. A caller gets an
 * instance in one of two ways: an inflate overload builds a new view tree from the layout, and
 * bind wraps a tree that was already inflated from it. Both return the concrete subclass, which
 * fills the fields. The constructor only stores the views it is handed, in the order the subclass
 * passes them. The overloads without a component argument pass the default binding component on to
 * the deprecated overloads.
 */
package com.garnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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
import com.garnotor.chat.chatkit.utils.RoundedImageView;

public abstract class ItemOutcomingVideoMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView authourName;

  /**
   * The root view of the layout: the subclass fills it from slot 0 of its bindings array, which
   * holds the tagged root.
   */
  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final ConstraintLayout bubbleContent;

  @NonNull
  public final RoundedImageView image;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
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
  public final RelativeLayout layoutImage;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final CircleView lySenderAvatar;

  @NonNull
  public final AppCompatTextView messageTime;

  @NonNull
  public final ProgressBar progress;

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
  public final AppCompatTextView tvCaptcha;

  @NonNull
  public final AppCompatTextView tvDeleted;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvReplayAuthour;

  @NonNull
  public final AppCompatTextView tvReplayMessage;

  @NonNull
  public final AppCompatTextView tvRetry;

  @NonNull
  public final ShapeOfView viewProfile;

  protected ItemOutcomingVideoMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView authourName, ConstraintLayout bubble,
      ConstraintLayout bubbleContent, RoundedImageView image, View imageOverlay,
      AppCompatTextView isForwarded, AppCompatImageView ivAvatar, AppCompatImageView ivMsgStatus,
      AppCompatImageView ivSenderAvatar, RelativeLayout layoutImage, LinearLayout llProgress,
      CircleView lySenderAvatar, AppCompatTextView messageTime, ProgressBar progress,
      LinearLayout replayContact, AppCompatImageView replayDoc, AppCompatImageView replayImage,
      LinearLayout replayLayout, AppCompatTextView replayPlayerView, AppCompatImageView tag,
      AppCompatTextView tvCaptcha, AppCompatTextView tvDeleted, AppCompatTextView tvName,
      AppCompatTextView tvProgress, AppCompatTextView tvReplayAuthour,
      AppCompatTextView tvReplayMessage, AppCompatTextView tvRetry, ShapeOfView viewProfile) {
    // Passes the component, the root and the count of observed fields to ViewDataBinding before
    // any field is set. Every field is final, so each is assigned exactly once here. Many
    // parameters share a type, so a swapped argument order would still compile but attach the
    // wrong view to a name.
    super(_bindingComponent, _root, _localFieldCount);
    this.authourName = authourName;
    this.bubble = bubble;
    this.bubbleContent = bubbleContent;
    this.image = image;
    this.imageOverlay = imageOverlay;
    this.isForwarded = isForwarded;
    this.ivAvatar = ivAvatar;
    this.ivMsgStatus = ivMsgStatus;
    this.ivSenderAvatar = ivSenderAvatar;
    this.layoutImage = layoutImage;
    this.llProgress = llProgress;
    this.lySenderAvatar = lySenderAvatar;
    this.messageTime = messageTime;
    this.progress = progress;
    this.replayContact = replayContact;
    this.replayDoc = replayDoc;
    this.replayImage = replayImage;
    this.replayLayout = replayLayout;
    this.replayPlayerView = replayPlayerView;
    this.tag = tag;
    this.tvCaptcha = tvCaptcha;
    this.tvDeleted = tvDeleted;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvReplayAuthour = tvReplayAuthour;
    this.tvReplayMessage = tvReplayMessage;
    this.tvRetry = tvRetry;
    this.viewProfile = viewProfile;
  }

  /**
   * Inflates a new tree; root supplies layout parameters, and with attachToRoot true the tree is
   * also added to root. The component is whatever DataBindingUtil holds as default, which may be
   * null.
   */
  @NonNull
  public static ItemOutcomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutcomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_outcoming_video_message and returns the binding built
    // for it, typed by the explicit type argument.
    return ViewDataBinding.<ItemOutcomingVideoMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_video_message, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the new tree gets no parent layout parameters and is not attached; the
   * caller must add the root view itself.
   */
  @NonNull
  public static ItemOutcomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutcomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOutcomingVideoMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_video_message, null, false, component);
  }

  /**
   * Wraps views that already exist instead of inflating new ones; the view passed should be the
   * root of this layout.
   */
  public static ItemOutcomingVideoMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOutcomingVideoMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is looked up by layout id and returns a ViewDataBinding, so the result is cast
    // to this type.
    return (ItemOutcomingVideoMessageBinding)bind(component, view, R.layout.item_outcoming_video_message);
  }
}
