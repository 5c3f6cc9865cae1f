/*
 * Holds typed references to the identified views of the outgoing contact-message row and provides
 * the static entry points that produce a binding for layout item_outcoming_contact_message. A
 * caller either inflates a new row with inflate or wraps an existing one with bind. Each path
 * hands the layout id to the ViewDataBinding base, which creates the concrete subclass, and that
 * subclass collects the views and passes them into the protected constructor. The 33 view fields
 * are final, so they are fixed once construction finishes.
 */
package com.garnotor.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;

public abstract class ItemOutcomingContactMessageBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView authourName;

    /**
     * Root of the row: the subclass fills it from slot 0, the only slot with no id mapping, and
     * clears that view's tag during construction.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bubble;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bubbleContent;

    /**
     * This is a LinearLayout in this layout, while the outgoing document binding types its image
     * field as an image view, so code shared between the two row types cannot treat this field
     * alike.
     */
    @NonNull
    public final android.widget.LinearLayout image;

    @NonNull
    public final android.view.View imageOverlay;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView isForwarded;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAvatar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMsgStatus;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSenderAvatar;

    @NonNull
    public final android.widget.LinearLayout llProgress;

    @NonNull
    public final com.github.florent37.shapeofview.shapes.CircleView lySenderAvatar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageTime;

    @NonNull
    public final android.widget.ProgressBar progress;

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

    @NonNull
    public final com.github.florent37.shapeofview.ShapeOfView replayViewProfile;

    @NonNull
    public final android.widget.RelativeLayout rlContact;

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
    public final androidx.appcompat.widget.AppCompatTextView tvProgress;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReplayAuthour;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReplayMessage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRetry;

    /**
     * Parameters come in alphabetical field order, and the subclass must pass them in exactly that
     * order. Because many share a type, a swap still compiles and silently misroutes views:
     * authourName and isForwarded are both AppCompatTextView and arrive from slots 5 and 6.
     */
    protected ItemOutcomingContactMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView authourName
        , androidx.constraintlayout.widget.ConstraintLayout bubble
        , androidx.constraintlayout.widget.ConstraintLayout bubbleContent
        , android.widget.LinearLayout image
        , android.view.View imageOverlay
        , androidx.appcompat.widget.AppCompatTextView isForwarded
        , androidx.appcompat.widget.AppCompatImageView ivAvatar
        , androidx.appcompat.widget.AppCompatImageView ivMsgStatus
        , androidx.appcompat.widget.AppCompatImageView ivSenderAvatar
        , android.widget.LinearLayout llProgress
        , com.github.florent37.shapeofview.shapes.CircleView lySenderAvatar
        , androidx.appcompat.widget.AppCompatTextView messageTime
        , android.widget.ProgressBar progress
        , android.widget.LinearLayout replayContact
        , androidx.appcompat.widget.AppCompatImageView replayDoc
        , androidx.appcompat.widget.AppCompatImageView replayImage
        , androidx.appcompat.widget.AppCompatImageView replayIvAvatar
        , android.widget.LinearLayout replayLayout
        , androidx.appcompat.widget.AppCompatTextView replayPlayerView
        , androidx.appcompat.widget.AppCompatTextView replayTvName
        , com.github.florent37.shapeofview.ShapeOfView replayViewProfile
        , android.widget.RelativeLayout rlContact
        , androidx.appcompat.widget.AppCompatImageView tag
        , androidx.appcompat.widget.AppCompatTextView tvAddToContact
        , androidx.appcompat.widget.AppCompatTextView tvCaptcha
        , androidx.appcompat.widget.AppCompatTextView tvDeleted
        , androidx.appcompat.widget.AppCompatTextView tvInvite
        , androidx.appcompat.widget.AppCompatTextView tvMessage
        , androidx.appcompat.widget.AppCompatTextView tvName
        , androidx.appcompat.widget.AppCompatTextView tvProgress
        , androidx.appcompat.widget.AppCompatTextView tvReplayAuthour
        , androidx.appcompat.widget.AppCompatTextView tvReplayMessage
        , androidx.appcompat.widget.AppCompatTextView tvRetry
        ) {
        // The base constructor runs first; _localFieldCount sizes its table of observed fields,
        // and the concrete subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is set exactly once here and no setter exists, so a binding's views
        // never change after construction.
        this.authourName = authourName;
        this.bubble = bubble;
        this.bubbleContent = bubbleContent;
        this.image = image;
        this.imageOverlay = imageOverlay;
        this.isForwarded = isForwarded;
        this.ivAvatar = ivAvatar;
        this.ivMsgStatus = ivMsgStatus;
        this.ivSenderAvatar = ivSenderAvatar;
        this.llProgress = llProgress;
        this.lySenderAvatar = lySenderAvatar;
        this.messageTime = messageTime;
        this.progress = progress;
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
        this.tvProgress = tvProgress;
        this.tvReplayAuthour = tvReplayAuthour;
        this.tvReplayMessage = tvReplayMessage;
        this.tvRetry = tvRetry;
    }

    /**
     * Looks up the default component and forwards. attachToRoot follows LayoutInflater rules: true
     * adds the row to root, while false only borrows root's layout params.
     */
    @NonNull
    public static ItemOutcomingContactMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOutcomingContactMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding the base builds, so this cast holds only while that
        // id is tied to this class.
        return (ItemOutcomingContactMessageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_outcoming_contact_message, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOutcomingContactMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no layout params until some container adds it.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOutcomingContactMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemOutcomingContactMessageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_outcoming_contact_message, null, false, component);
    }
    /**
     * Creates a binding for a row inflated elsewhere from this layout, using the default
     * component.
     */
    @NonNull
    public static ItemOutcomingContactMessageBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the layout id along so the base can produce this binding type for the view; the
     * no-component overload above routes here.
     */
    @NonNull
    @Deprecated
    public static ItemOutcomingContactMessageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemOutcomingContactMessageBinding)bind(component, view, R.layout.item_outcoming_contact_message);
    }
}
