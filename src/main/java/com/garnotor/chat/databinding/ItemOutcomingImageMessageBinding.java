/*
 * Declares typed, final references to the id'd views of the item_outcoming_image_message layout,
 * plus static factories that inflate that layout or attach to a view already built from it. Every
 * inflate overload and bind overload ends in a ViewDataBinding call carrying
 * R.layout.item_outcoming_image_message. The runtime returns a concrete subclass, and that
 * subclass fills the fields through the protected constructor. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent(), so the deprecated component-taking forms are
 * only needed to pass a specific component.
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

/**
 * Callers read these public fields directly instead of calling findViewById. Each field is
 * assigned once in the constructor and can't be reassigned afterwards.
 */
public abstract class ItemOutcomingImageMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView authourName;

  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final ConstraintLayout bubbleContent;

  /**
   * Typed as the app's RoundedImageView rather than a plain image view, so callers can use its own
   * methods without a cast.
   */
  @NonNull
  public final RoundedImageView image;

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

  /**
   * Declared as a text view despite the other reply fields being images or layouts; code that sets
   * it must use text-view methods.
   */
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

  /**
   * Assigns each argument to its field unchanged. The parameter order is a contract with the
   * subclass's super call, which passes views by slot. Many parameters share the type
   * AppCompatTextView, so swapping two of them would still compile but would wire, for example,
   * tvName to the view meant for tvDeleted.
   */
  protected ItemOutcomingImageMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView authourName, ConstraintLayout bubble, ConstraintLayout bubbleContent,
      RoundedImageView image, View imageOverlay, AppCompatTextView isForwarded,
      AppCompatImageView ivAvatar, AppCompatImageView ivMsgStatus, AppCompatImageView ivSenderAvatar,
      RelativeLayout layoutImage, LinearLayout llProgress, CircleView lySenderAvatar,
      AppCompatTextView messageTime, ProgressBar progress, LinearLayout replayContact,
      AppCompatImageView replayDoc, AppCompatImageView replayImage, LinearLayout replayLayout,
      AppCompatTextView replayPlayerView, AppCompatImageView tag, AppCompatTextView tvCaptcha,
      AppCompatTextView tvDeleted, AppCompatTextView tvName, AppCompatTextView tvProgress,
      AppCompatTextView tvReplayAuthour, AppCompatTextView tvReplayMessage,
      AppCompatTextView tvRetry, ShapeOfView viewProfile) {
    // _localFieldCount sizes the superclass's table of observed fields; the subclass passes 0.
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

  @NonNull
  public static ItemOutcomingImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the inflated view its layout params even when attachToRoot is false; only when it
    // is true is the view added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutcomingImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout id and returns the binding cast to this type through the
    // explicit generic.
    return ViewDataBinding.<ItemOutcomingImageMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_image_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemOutcomingImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root-level layout attributes have no container to be resolved
    // against, so callers usually set layout params themselves when they add the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutcomingImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<ItemOutcomingImageMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_image_message, null, false, bindingComponent);
  }

  public static ItemOutcomingImageMessageBinding bind(@NonNull View view) {
    // Expects a view that was inflated from item_outcoming_image_message; the layout id passed
    // below is what selects this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOutcomingImageMessageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the lookup for this layout id yields this binding type.
    return (ItemOutcomingImageMessageBinding)bind(bindingComponent, view, R.layout.item_outcoming_image_message);
  }
}
