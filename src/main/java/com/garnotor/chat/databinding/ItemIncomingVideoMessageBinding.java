/*
 * Holds typed references to the views of the item_incoming_video_message layout and the static
 * factories that create them. inflate builds a fresh view tree from that resource and bind wraps
 * one that already exists; each route ends in ViewDataBinding, which constructs the concrete
 * subclass that finds the views and hands them to the protected constructor. Compared with the
 * text-message binding, the field set drops messageText and adds content, image and tvCaptcha.
 * Overloads lacking a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that accept one.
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
 * Declares the fields only; the view search and the casts happen in the subclass built through
 * ViewDataBinding.
 */
public abstract class ItemIncomingVideoMessageBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView authourName;

    /**
     * The subclass fills this from slot 0, the root of the inflated tree.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bubble;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bubbleContent;

    /**
     * A RelativeLayout here, whereas the voice binding's content is a LinearLayout, so code shared
     * across item types cannot assume one layout class.
     */
    @NonNull
    public final android.widget.RelativeLayout content;

    /**
     * RoundedImageView is the app's own class from chatkit.utils, not an AppCompat widget.
     */
    @NonNull
    public final com.garnotor.chat.chatkit.utils.RoundedImageView image;

    @NonNull
    public final android.view.View imageOverlay;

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
     * Twenty-three views follow the three framework arguments, in alphabetical order. The subclass
     * must pass them in exactly this order; many neighbouring parameters share the
     * AppCompatTextView or AppCompatImageView type, so a reordering would compile yet bind the
     * wrong views.
     */
    protected ItemIncomingVideoMessageBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, androidx.appcompat.widget.AppCompatTextView authourName,
                                              androidx.constraintlayout.widget.ConstraintLayout bubble,
                                              androidx.constraintlayout.widget.ConstraintLayout bubbleContent,
                                              android.widget.RelativeLayout content,
                                              com.garnotor.chat.chatkit.utils.RoundedImageView image,
                                              android.view.View imageOverlay,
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
        // Java requires this call first; it gives ViewDataBinding the component, root and count of
        // observed fields before any view field is set.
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

    /**
     * A non-null root supplies the parent whose layout parameters the inflater applies, and
     * attachToRoot true additionally adds the new tree to root.
     */
    @NonNull
    public static ItemIncomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemIncomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here is what inflateInternal uses to choose the binding class, and
        // the type argument fixes the return type.
        return ViewDataBinding.<ItemIncomingVideoMessageBinding>inflateInternal(inflater, R.layout.item_incoming_video_message, root, attachToRoot, component);
    }

    /**
     * No parent is given, so layout parameters on the layout's root element have no container to
     * resolve against.
     */
    @NonNull
    public static ItemIncomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemIncomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Produces the same inflation as the one-argument overload, with root fixed to null and
        // attachToRoot to false.
        return ViewDataBinding.<ItemIncomingVideoMessageBinding>inflateInternal(inflater, R.layout.item_incoming_video_message, null, false, component);
    }

    /**
     * Expects the root of a tree already built from item_incoming_video_message, because the
     * lookup below is keyed by that layout id.
     */
    public static ItemIncomingVideoMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIncomingVideoMessageBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        // The inherited bind returns ViewDataBinding, so the result is cast to this type.
        return (ItemIncomingVideoMessageBinding)bind(component, view, R.layout.item_incoming_video_message);
    }
}
