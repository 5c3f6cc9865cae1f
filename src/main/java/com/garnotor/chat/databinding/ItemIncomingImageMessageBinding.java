/*
 * Holds final references to the views of the incoming image-message layout and offers static ways
 * to obtain them: inflate builds R.layout.item_incoming_image_message through the data binding
 * library, and bind wraps a view already built from it. The overloads without a component look up
 * DataBindingUtil's default one and delegate to the deprecated variants, so every path reaches
 * inflateInternal or ViewDataBinding.bind, and the library creates the subclass that calls the
 * constructor here with the mapped views.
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

import com.github.florent37.shapeofview.ShapeOfView;
import com.github.florent37.shapeofview.shapes.CircleView;
import com.garnotor.chat.R;
import com.garnotor.chat.chatkit.utils.RoundedImageView;

public abstract class ItemIncomingImageMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView authourName;

  /**
   * Root of the layout; the concrete binding supplies slot 0 here.
   */
  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final ConstraintLayout bubbleContent;

  @NonNull
  public final RelativeLayout content;

  /**
   * Typed as the project's RoundedImageView, so the layout's image element must be that class for
   * the subclass's cast to succeed.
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
  public final AppCompatImageView ivSenderAvatar;

  @NonNull
  public final CircleView lySenderAvatar;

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
  public final AppCompatTextView tvCaptcha;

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
   * Parameters follow field names alphabetically; the concrete binding must pass its 23 cast views
   * in exactly this order, after the component, the root and the local field count.
   */
  protected ItemIncomingImageMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView authourName, ConstraintLayout bubble,
      ConstraintLayout bubbleContent, RelativeLayout content, RoundedImageView image,
      View imageOverlay, AppCompatTextView isForwarded, AppCompatImageView ivAvatar,
      AppCompatImageView ivSenderAvatar, CircleView lySenderAvatar, AppCompatTextView messageTime,
      LinearLayout replayContact, AppCompatImageView replayDoc, AppCompatImageView replayImage,
      LinearLayout replayLayout, AppCompatTextView replayPlayerView, AppCompatImageView tag,
      AppCompatTextView tvCaptcha, AppCompatTextView tvDeleted, AppCompatTextView tvName,
      AppCompatTextView tvReplayAuthour, AppCompatTextView tvReplayMessage,
      ShapeOfView viewProfile) {
    // ViewDataBinding records the root and component and sizes its observable-field tracking from
    // _localFieldCount before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.authourName = authourName;
    this.bubble = bubble;
    this.bubbleContent = bubbleContent;
    this.content = content;
    this.image = image;
    this.imageOverlay = imageOverlay;
    this.isForwarded = isForwarded;
    this.ivAvatar = ivAvatar;
    this.ivSenderAvatar = ivSenderAvatar;
    this.lySenderAvatar = lySenderAvatar;
    this.messageTime = messageTime;
    this.replayContact = replayContact;
    this.replayDoc = replayDoc;
    this.replayImage = replayImage;
    this.replayLayout = replayLayout;
    this.replayPlayerView = replayPlayerView;
    this.tag = tag;
    this.tvCaptcha = tvCaptcha;
    this.tvDeleted = tvDeleted;
    this.tvName = tvName;
    this.tvReplayAuthour = tvReplayAuthour;
    this.tvReplayMessage = tvReplayMessage;
    this.viewProfile = viewProfile;
  }

  @NonNull
  public static ItemIncomingImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless the app set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncomingImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are dropped and the view is returned
    // unattached.
    return ViewDataBinding.<ItemIncomingImageMessageBinding>inflateInternal(inflater, R.layout.item_incoming_image_message, null, false, component);
  }

  @NonNull
  public static ItemIncomingImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used to resolve layout parameters; attachToRoot false leaves adding the view
    // to the caller, while true adds it to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncomingImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIncomingImageMessageBinding>inflateInternal(inflater, R.layout.item_incoming_image_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIncomingImageMessageBinding bind(@NonNull View view) {
    // Use this for a view tree already inflated from item_incoming_image_message, for example by a
    // plain LayoutInflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncomingImageMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class the library builds, and the downcast is valid
    // because that class extends this one.
    return (ItemIncomingImageMessageBinding)bind(component, view, R.layout.item_incoming_image_message);
  }
}
