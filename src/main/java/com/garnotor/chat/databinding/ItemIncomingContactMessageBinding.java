/*
 * Declares the typed holder for item_incoming_contact_message, with one final field for each of
 * its 28 id views. A concrete subclass casts the views and hands them to the protected
 * constructor, which stores each one in its field. The static inflate and bind overloads are the
 * only ways shown to obtain an instance. The overloads without a component fetch the default
 * component and delegate to deprecated variants, which call inflateInternal or the base bind with
 * this layout's id.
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
 * Holds a direct reference to each view with an id in item_incoming_contact_message.
 */
public abstract class ItemIncomingContactMessageBinding extends ViewDataBinding {

    /**
     * Fields and constructor parameters are both in alphabetical order of name. A subclass passes
     * the views by position, so a new view must be inserted at the same place in the parameter
     * list and in the subclass call.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView authourName;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bubble;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bubbleContent;

    /**
     * Typed as a LinearLayout container, not an image view, so callers work with it as a
     * ViewGroup.
     */
    @NonNull
    public final android.widget.LinearLayout image;

    /**
     * A plain View, so only generic View properties such as visibility or background can be set on
     * it without a cast.
     */
    @NonNull
    public final android.view.View imageOverlay;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView isForwarded;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAvatar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSenderAvatar;

    /**
     * A circle-clipping container from the shapeofview library, typed as its CircleView subclass.
     */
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
    public final androidx.appcompat.widget.AppCompatImageView replayIvAvatar;

    @NonNull
    public final android.widget.LinearLayout replayLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView replayPlayerView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView replayTvName;

    /**
     * Typed as the ShapeOfView base class, so only features shared by all shapes are reachable
     * without a cast.
     */
    @NonNull
    public final com.github.florent37.shapeofview.ShapeOfView replayViewProfile;

    @NonNull
    public final android.widget.RelativeLayout rlContact;

    /**
     * An ordinary view field; it is separate from the view tags that bind and the base class use.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView tag;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAddToContact;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCaptcha;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDeleted;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvInvite;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMessage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReplayAuthour;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReplayMessage;

    protected ItemIncomingContactMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatTextView authourName,
            androidx.constraintlayout.widget.ConstraintLayout bubble,
            androidx.constraintlayout.widget.ConstraintLayout bubbleContent,
            android.widget.LinearLayout image,
            android.view.View imageOverlay,
            androidx.appcompat.widget.AppCompatTextView isForwarded,
            androidx.appcompat.widget.AppCompatImageView ivAvatar,
            androidx.appcompat.widget.AppCompatImageView ivSenderAvatar,
            com.github.florent37.shapeofview.shapes.CircleView lySenderAvatar,
            androidx.appcompat.widget.AppCompatTextView messageTime,
            android.widget.LinearLayout replayContact,
            androidx.appcompat.widget.AppCompatImageView replayDoc,
            androidx.appcompat.widget.AppCompatImageView replayImage,
            androidx.appcompat.widget.AppCompatImageView replayIvAvatar,
            android.widget.LinearLayout replayLayout,
            androidx.appcompat.widget.AppCompatTextView replayPlayerView,
            androidx.appcompat.widget.AppCompatTextView replayTvName,
            com.github.florent37.shapeofview.ShapeOfView replayViewProfile,
            android.widget.RelativeLayout rlContact,
            androidx.appcompat.widget.AppCompatImageView tag,
            androidx.appcompat.widget.AppCompatTextView tvAddToContact,
            androidx.appcompat.widget.AppCompatTextView tvCaptcha,
            androidx.appcompat.widget.AppCompatTextView tvDeleted,
            androidx.appcompat.widget.AppCompatTextView tvInvite,
            androidx.appcompat.widget.AppCompatTextView tvMessage,
            androidx.appcompat.widget.AppCompatTextView tvName,
            androidx.appcompat.widget.AppCompatTextView tvReplayAuthour,
            androidx.appcompat.widget.AppCompatTextView tvReplayMessage) {
        // _localFieldCount goes to the base class first, so it can size its tracking of observed
        // objects before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.authourName = authourName;
        this.bubble = bubble;
        this.bubbleContent = bubbleContent;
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
        this.replayIvAvatar = replayIvAvatar;
        this.replayLayout = replayLayout;
        this.replayPlayerView = replayPlayerView;
        this.replayTvName = replayTvName;
        this.replayViewProfile = replayViewProfile;
        this.rlContact = rlContact;
        this.tag = tag;
        this.tvAddToContact = tvAddToContact;
        this.tvCaptcha = tvCaptcha;
        this.tvDeleted = tvDeleted;
        this.tvInvite = tvInvite;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.tvReplayAuthour = tvReplayAuthour;
        this.tvReplayMessage = tvReplayMessage;
    }

    @NonNull
    public static ItemIncomingContactMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root. False uses a possibly null root only
        // for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemIncomingContactMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes this layout's id so inflateInternal inflates item_incoming_contact_message and
        // returns its binding cast to this type.
        return ViewDataBinding.<ItemIncomingContactMessageBinding>inflateInternal(inflater, R.layout.item_incoming_contact_message, root, attachToRoot, component);
    }

    @NonNull
    public static ItemIncomingContactMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemIncomingContactMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the root gets container layout parameters only once
        // a caller adds it.
        return ViewDataBinding.<ItemIncomingContactMessageBinding>inflateInternal(inflater, R.layout.item_incoming_contact_message, null, false, component);
    }

    public static ItemIncomingContactMessageBinding bind(@NonNull View view) {
        // Uses the default component; the view must be the root of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIncomingContactMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to this type holds only when the view was inflated from
        // item_incoming_contact_message.
        return (ItemIncomingContactMessageBinding)bind(component, view, R.layout.item_incoming_contact_message);
    }
}
