/*
 * Holds typed, final references to the id-bearing views of the item_outcoming_voice_message
 * layout, among them a VoicePlayerView for playback and the layouts that wrap it. A caller gets an
 * instance through an inflate overload, which builds the tree from the layout, or through bind,
 * which wraps a tree already inflated from it. Either way the concrete subclass fills the fields.
 * The constructor only stores what it receives, and the overloads without a component argument use
 * DataBindingUtil's default component.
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
import com.garnotor.chat.chatkit.commons.chatvoiceplayerlibrary.VoicePlayerView;

public abstract class ItemOutcomingVoiceMessageBinding extends ViewDataBinding {
  /**
   * The root of the layout, taken from slot 0 of the subclass's bindings array.
   */
  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final ConstraintLayout bubbleContent;

  /**
   * The RelativeLayout that holds voiceContent, which in turn holds outVoicePlayerView.
   */
  @NonNull
  public final RelativeLayout content;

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
  public final LinearLayout llProgress;

  @NonNull
  public final CircleView lySenderAvatar;

  @NonNull
  public final AppCompatTextView messageTime;

  /**
   * The only field with a type from this app's own voice player package; callers drive playback
   * through it.
   */
  @NonNull
  public final VoicePlayerView outVoicePlayerView;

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

  @NonNull
  public final LinearLayout voiceContent;

  protected ItemOutcomingVoiceMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bubble, ConstraintLayout bubbleContent,
      RelativeLayout content, View imageOverlay, AppCompatTextView isForwarded,
      AppCompatImageView ivAvatar, AppCompatImageView ivMsgStatus, AppCompatImageView ivSenderAvatar,
      LinearLayout llProgress, CircleView lySenderAvatar, AppCompatTextView messageTime,
      VoicePlayerView outVoicePlayerView, ProgressBar progress, LinearLayout replayContact,
      AppCompatImageView replayDoc, AppCompatImageView replayImage, LinearLayout replayLayout,
      AppCompatTextView replayPlayerView, AppCompatImageView tag, AppCompatTextView tvCaptcha,
      AppCompatTextView tvDeleted, AppCompatTextView tvName, AppCompatTextView tvProgress,
      AppCompatTextView tvReplayAuthour, AppCompatTextView tvReplayMessage,
      AppCompatTextView tvRetry, ShapeOfView viewProfile, LinearLayout voiceContent) {
    // The base constructor must run first; the fields are final and are each set once here. Many
    // parameters share a type, so an argument order that differs from the subclass's would still
    // compile but put views under the wrong names.
    super(_bindingComponent, _root, _localFieldCount);
    this.bubble = bubble;
    this.bubbleContent = bubbleContent;
    this.content = content;
    this.imageOverlay = imageOverlay;
    this.isForwarded = isForwarded;
    this.ivAvatar = ivAvatar;
    this.ivMsgStatus = ivMsgStatus;
    this.ivSenderAvatar = ivSenderAvatar;
    this.llProgress = llProgress;
    this.lySenderAvatar = lySenderAvatar;
    this.messageTime = messageTime;
    this.outVoicePlayerView = outVoicePlayerView;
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
    this.voiceContent = voiceContent;
  }

  /**
   * Inflates a new tree; root supplies layout parameters, and with attachToRoot true the tree is
   * also added to root.
   */
  @NonNull
  public static ItemOutcomingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutcomingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_outcoming_voice_message and returns the binding built
    // for it, typed by the explicit type argument.
    return ViewDataBinding.<ItemOutcomingVoiceMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_voice_message, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view is detached and has no parent layout parameters until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ItemOutcomingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutcomingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag match the parent-free overload above.
    return ViewDataBinding.<ItemOutcomingVoiceMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_voice_message, null, false, component);
  }

  /**
   * Wraps existing views instead of inflating; the view passed should be the root of this layout.
   */
  public static ItemOutcomingVoiceMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOutcomingVoiceMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding by layout id and returns a ViewDataBinding, hence the
    // cast.
    return (ItemOutcomingVoiceMessageBinding)bind(component, view, R.layout.item_outcoming_voice_message);
  }
}
