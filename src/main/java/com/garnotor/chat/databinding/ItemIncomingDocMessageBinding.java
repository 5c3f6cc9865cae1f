/*
 * Declares typed view references for the incoming document-message layout and the static entry
 * points that produce them. inflate creates R.layout.item_incoming_doc_message and bind wraps a
 * view already inflated from it; in both cases the data binding library builds the concrete
 * subclass, whose constructor hands the views to the final fields here. The overloads without a
 * component fetch DataBindingUtil's default one and forward to the deprecated variants, so all six
 * entry points end in inflateInternal or ViewDataBinding.bind.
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

public abstract class ItemIncomingDocMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView authourName;

  /**
   * This is the layout's root view: the concrete binding passes slot 0 of its mapped views here.
   */
  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final ConstraintLayout bubbleContent;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final View imageOverlay;

  @NonNull
  public final AppCompatTextView isForwarded;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivSenderAvatar;

  @NonNull
  public final LinearLayout layoutDoc;

  @NonNull
  public final View line;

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
  public final AppCompatTextView tvDocName;

  @NonNull
  public final AppCompatTextView tvDocType;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvReplayAuthour;

  @NonNull
  public final AppCompatTextView tvReplayMessage;

  @NonNull
  public final ShapeOfView viewProfile;

  /**
   * Parameters are in alphabetical order of field name and must line up with the positional
   * arguments the subclass passes; _localFieldCount tells ViewDataBinding how many observable
   * fields to track.
   */
  protected ItemIncomingDocMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView authourName, ConstraintLayout bubble, ConstraintLayout bubbleContent,
      RelativeLayout content, AppCompatImageView image, View imageOverlay,
      AppCompatTextView isForwarded, AppCompatImageView ivAvatar, AppCompatImageView ivSenderAvatar,
      LinearLayout layoutDoc, View line, CircleView lySenderAvatar, AppCompatTextView messageTime,
      LinearLayout replayContact, AppCompatImageView replayDoc, AppCompatImageView replayImage,
      LinearLayout replayLayout, AppCompatTextView replayPlayerView, AppCompatImageView tag,
      AppCompatTextView tvCaptcha, AppCompatTextView tvDeleted, AppCompatTextView tvDocName,
      AppCompatTextView tvDocType, AppCompatTextView tvName, AppCompatTextView tvReplayAuthour,
      AppCompatTextView tvReplayMessage, ShapeOfView viewProfile) {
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
    this.layoutDoc = layoutDoc;
    this.line = line;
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
    this.tvDocName = tvDocName;
    this.tvDocType = tvDocType;
    this.tvName = tvName;
    this.tvReplayAuthour = tvReplayAuthour;
    this.tvReplayMessage = tvReplayMessage;
    this.viewProfile = viewProfile;
  }

  @NonNull
  public static ItemIncomingDocMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component, which is null unless the app set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncomingDocMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater ignores the root element's layout_ attributes and the view
    // stays detached; use the parent overload when those attributes matter.
    return ViewDataBinding.<ItemIncomingDocMessageBinding>inflateInternal(inflater, R.layout.item_incoming_doc_message, null, false, component);
  }

  @NonNull
  public static ItemIncomingDocMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false gives the root LayoutParams from that parent but leaves
    // adding the view to the caller; true adds the view to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncomingDocMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIncomingDocMessageBinding>inflateInternal(inflater, R.layout.item_incoming_doc_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIncomingDocMessageBinding bind(@NonNull View view) {
    // Use this for a view tree already inflated from item_incoming_doc_message, for example by a
    // plain LayoutInflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncomingDocMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build, and the downcast holds because
    // that class extends this one.
    return (ItemIncomingDocMessageBinding)bind(component, view, R.layout.item_incoming_doc_message);
  }
}
