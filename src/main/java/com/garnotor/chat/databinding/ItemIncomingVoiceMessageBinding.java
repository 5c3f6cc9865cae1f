/*
 * Exposes typed references to the views of the item_incoming_voice_message layout, together with
 * static factories that produce them. Inflating creates a new view tree from that resource and
 * binding wraps an existing one; both are routed through ViewDataBinding, which constructs the
 * subclass that finds the views and feeds them to the protected constructor. The field set matches
 * the video binding, except that image is replaced by incomVoicePlayerView and content is a
 * LinearLayout rather than a RelativeLayout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads.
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
 * Declares the fields only; ViewDataBinding decides from the layout id which subclass supplies
 * them.
 */
public abstract class ItemIncomingVoiceMessageBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView authourName;

    /**
     * Receives slot 0 of the subclass's bindings array, which is the root of the tree.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bubble;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bubbleContent;

    /**
     * A LinearLayout here, so code that treats content the same way across message types cannot
     * cast it to RelativeLayout.
     */
    @NonNull
    public final android.widget.LinearLayout content;

    @NonNull
    public final android.view.View imageOverlay;

    /**
     * VoicePlayerView comes from the app's chatkit.commons package, not from AppCompat.
     */
    @NonNull
    public final com.garnotor.chat.chatkit.commons.chatvoiceplayerlibrary.VoicePlayerView incomVoicePlayerView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView isForwarded;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAvatar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSenderAvatar;

    @NonNull
    public final com.github.florent37.shapeofview.shapes.CircleView lySenderAvatar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageTime;

    @NonNull
    public final android.widget.LinearLayout replayContact;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView replayDoc;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView replayImage;

    @NonNull
    public final android.widget.LinearLayout replayLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView replayPlayerView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView tag;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCaptcha;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDeleted;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReplayAuthour;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReplayMessage;

    @NonNull
    public final com.github.florent37.shapeofview.ShapeOfView viewProfile;

    /**
     * Takes the component, root and observed-field count, then 23 views in alphabetical field
     * order. The subclass must pass them in that same order, because adjacent parameters of the
     * same widget type would swap without a compile error.
     */
    protected ItemIncomingVoiceMessageBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, androidx.appcompat.widget.AppCompatTextView authourName,
                                              androidx.constraintlayout.widget.ConstraintLayout bubble,
                                              androidx.constraintlayout.widget.ConstraintLayout bubbleContent,
                                              android.widget.LinearLayout content, android.view.View imageOverlay,
                                              com.garnotor.chat.chatkit.commons.chatvoiceplayerlibrary.VoicePlayerView incomVoicePlayerView,
                                              androidx.appcompat.widget.AppCompatTextView isForwarded,
                                              androidx.appcompat.widget.AppCompatImageView ivAvatar,
                                              androidx.appcompat.widget.AppCompatImageView ivSenderAvatar,
                                              com.github.florent37.shapeofview.shapes.CircleView lySenderAvatar,
                                              androidx.appcompat.widget.AppCompatTextView messageTime,
                                              android.widget.LinearLayout replayContact,
                                              androidx.appcompat.widget.AppCompatImageView replayDoc,
                                              androidx.appcompat.widget.AppCompatImageView replayImage,
                                              android.widget.LinearLayout replayLayout,
                                              androidx.appcompat.widget.AppCompatTextView replayPlayerView,
                                              androidx.appcompat.widget.AppCompatImageView tag,
                                              androidx.appcompat.widget.AppCompatTextView tvCaptcha,
                                              androidx.appcompat.widget.AppCompatTextView tvDeleted,
                                              androidx.appcompat.widget.AppCompatTextView tvName,
                                              androidx.appcompat.widget.AppCompatTextView tvReplayAuthour,
                                              androidx.appcompat.widget.AppCompatTextView tvReplayMessage,
                                              com.github.florent37.shapeofview.ShapeOfView viewProfile) {
        // Must come first in Java; ViewDataBinding keeps the component, root and field count
        // before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.authourName = authourName;
        this.bubble = bubble;
        this.bubbleContent = bubbleContent;
        this.content = content;
        this.imageOverlay = imageOverlay;
        this.incomVoicePlayerView = incomVoicePlayerView;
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

    /**
     * A non-null root gives the inflater a parent for the layout parameters, and attachToRoot true
     * also attaches the new tree to it.
     */
    @NonNull
    public static ItemIncomingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemIncomingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal picks the binding class by the layout id, and the explicit type argument
        // fixes the returned type.
        return ViewDataBinding.<ItemIncomingVoiceMessageBinding>inflateInternal(inflater, R.layout.item_incoming_voice_message, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, leaving the root element's layout parameters without a container to
     * resolve against.
     */
    @NonNull
    public static ItemIncomingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemIncomingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Produces the same tree as the one-argument overload: root is null and attachToRoot is
        // false.
        return ViewDataBinding.<ItemIncomingVoiceMessageBinding>inflateInternal(inflater, R.layout.item_incoming_voice_message, null, false, component);
    }

    /**
     * The view should be the root of a tree inflated from item_incoming_voice_message, since the
     * lookup is keyed by that layout id.
     */
    public static ItemIncomingVoiceMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIncomingVoiceMessageBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        // The inherited bind yields a ViewDataBinding, which is cast to this type.
        return (ItemIncomingVoiceMessageBinding)bind(component, view, R.layout.item_incoming_voice_message);
    }
}
