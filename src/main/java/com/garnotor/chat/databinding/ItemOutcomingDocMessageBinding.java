/*
 * Exposes the views of the outgoing document-message row as 31 final fields and supplies the
 * static entry points that produce a binding for layout item_outcoming_doc_message. Calling
 * inflate, or calling bind on an already inflated row, hands the layout id to the ViewDataBinding
 * base, which creates the concrete subclass; that subclass locates each view and calls the
 * protected constructor, which stores them. Overloads without a component argument fetch the
 * default one from DataBindingUtil and forward to the deprecated overloads that take it
 * explicitly.
 */
package com.garnotor.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;

public abstract class ItemOutcomingDocMessageBinding extends ViewDataBinding {

    /**
     * Same name and type as bubble in the contact binding, unlike image below, which differs
     * between the two.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bubble;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bubbleContent;

    @NonNull
    public final android.widget.RelativeLayout content;

    /**
     * This is an image view here but a LinearLayout in the contact binding, so code written
     * against one binding's image field will not compile against the other.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;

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
    public final android.widget.LinearLayout layoutDoc;

    /**
     * Typed only as View, so only View methods such as visibility are available without a cast.
     */
    @NonNull
    public final android.view.View line;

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
    public final androidx.appcompat.widget.AppCompatTextView tvDocName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDocType;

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

    @NonNull
    public final com.github.florent37.shapeofview.ShapeOfView viewProfile;

    /**
     * Parameter order is alphabetical by field name, and the subclass must match it exactly. Since
     * most parameters are text or image views, a transposed pair compiles and silently swaps which
     * view each field refers to; tvDocName and tvDocType, for example, are adjacent
     * AppCompatTextView parameters.
     */
    protected ItemOutcomingDocMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout bubble
        , androidx.constraintlayout.widget.ConstraintLayout bubbleContent
        , android.widget.RelativeLayout content
        , androidx.appcompat.widget.AppCompatImageView image
        , android.view.View imageOverlay
        , androidx.appcompat.widget.AppCompatTextView isForwarded
        , androidx.appcompat.widget.AppCompatImageView ivAvatar
        , androidx.appcompat.widget.AppCompatImageView ivMsgStatus
        , androidx.appcompat.widget.AppCompatImageView ivSenderAvatar
        , android.widget.LinearLayout layoutDoc
        , android.view.View line
        , android.widget.LinearLayout llProgress
        , com.github.florent37.shapeofview.shapes.CircleView lySenderAvatar
        , androidx.appcompat.widget.AppCompatTextView messageTime
        , android.widget.ProgressBar progress
        , android.widget.LinearLayout replayContact
        , androidx.appcompat.widget.AppCompatImageView replayDoc
        , androidx.appcompat.widget.AppCompatImageView replayImage
        , android.widget.LinearLayout replayLayout
        , androidx.appcompat.widget.AppCompatTextView replayPlayerView
        , androidx.appcompat.widget.AppCompatImageView tag
        , androidx.appcompat.widget.AppCompatTextView tvCaptcha
        , androidx.appcompat.widget.AppCompatTextView tvDeleted
        , androidx.appcompat.widget.AppCompatTextView tvDocName
        , androidx.appcompat.widget.AppCompatTextView tvDocType
        , androidx.appcompat.widget.AppCompatTextView tvName
        , androidx.appcompat.widget.AppCompatTextView tvProgress
        , androidx.appcompat.widget.AppCompatTextView tvReplayAuthour
        , androidx.appcompat.widget.AppCompatTextView tvReplayMessage
        , androidx.appcompat.widget.AppCompatTextView tvRetry
        , com.github.florent37.shapeofview.ShapeOfView viewProfile
        ) {
        // Runs before any field is assigned; _localFieldCount tells the base how many observable
        // fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final, so these assignments are the only place the views are set, and a
        // binding's view references stay fixed for its lifetime.
        this.bubble = bubble;
        this.bubbleContent = bubbleContent;
        this.content = content;
        this.image = image;
        this.imageOverlay = imageOverlay;
        this.isForwarded = isForwarded;
        this.ivAvatar = ivAvatar;
        this.ivMsgStatus = ivMsgStatus;
        this.ivSenderAvatar = ivSenderAvatar;
        this.layoutDoc = layoutDoc;
        this.line = line;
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
        this.tvDocName = tvDocName;
        this.tvDocType = tvDocType;
        this.tvName = tvName;
        this.tvProgress = tvProgress;
        this.tvReplayAuthour = tvReplayAuthour;
        this.tvReplayMessage = tvReplayMessage;
        this.tvRetry = tvRetry;
        this.viewProfile = viewProfile;
    }

    /**
     * attachToRoot follows LayoutInflater rules: true adds the row to root, while false only uses
     * root to produce layout params.
     */
    @NonNull
    public static ItemOutcomingDocMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOutcomingDocMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the base result to this type. The layout id selects which binding the base
        // creates, so the cast depends on that id matching this class.
        return (ItemOutcomingDocMessageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_outcoming_doc_message, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the returned row has no layout params from a container until it is
     * added to one.
     */
    @NonNull
    public static ItemOutcomingDocMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOutcomingDocMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false explicitly, the same values a caller would pass to the
        // three-argument overload for a detached row.
        return (ItemOutcomingDocMessageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_outcoming_doc_message, null, false, component);
    }
    /**
     * Wraps a row already inflated from this layout rather than inflating another.
     */
    @NonNull
    public static ItemOutcomingDocMessageBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOutcomingDocMessageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Passes the layout id so the base can pick this binding type for the view.
        return (ItemOutcomingDocMessageBinding)bind(component, view, R.layout.item_outcoming_doc_message);
    }
}
