/*
 * Gives Java code typed references to the views of the item_incoming_text_message layout, plus
 * static factories that produce them. The inflate overloads build a new view tree from that layout
 * resource and the bind overloads wrap a tree that already exists; both go through
 * ViewDataBinding, which returns the concrete subclass that locates each view and passes it to the
 * protected constructor. Every field is final and set only in that constructor, so a binding keeps
 * pointing at the same views for its whole life. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take it.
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
 * Abstract because it only declares the view fields; the subclass that ViewDataBinding
 * instantiates does the view lookup and supplies the views through the constructor.
 */
public abstract class ItemIncomingTextMessageBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView authourName;

    /**
     * Filled from slot 0 of the subclass's bindings array, which is the root of the inflated
     * layout, so this field and the binding's root are one view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bubble;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bubbleContent;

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
    public final androidx.appcompat.widget.AppCompatTextView messageText;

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
    public final androidx.appcompat.widget.AppCompatTextView tvDeleted;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReplayAuthour;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReplayMessage;

    /**
     * Typed as the ShapeOfView base class, unlike lySenderAvatar, so only base-class methods are
     * reachable through this field without a cast.
     */
    @NonNull
    public final com.github.florent37.shapeofview.ShapeOfView viewProfile;

    /**
     * Arguments arrive in alphabetical field order and must match the subclass's casts one for
     * one. Several neighbouring parameters share the AppCompatTextView type, so a swap would still
     * compile and quietly wire the wrong view. _localFieldCount is the number of observable fields
     * ViewDataBinding tracks for this binding.
     */
    protected ItemIncomingTextMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             androidx.appcompat.widget.AppCompatTextView authourName, androidx.constraintlayout.widget.ConstraintLayout bubble,
                                             androidx.constraintlayout.widget.ConstraintLayout bubbleContent, android.view.View imageOverlay,
                                             androidx.appcompat.widget.AppCompatTextView isForwarded, androidx.appcompat.widget.AppCompatImageView ivAvatar,
                                             androidx.appcompat.widget.AppCompatImageView ivSenderAvatar,
                                             com.github.florent37.shapeofview.shapes.CircleView lySenderAvatar,
                                             androidx.appcompat.widget.AppCompatTextView messageText,
                                             androidx.appcompat.widget.AppCompatTextView messageTime,
                                             android.widget.LinearLayout replayContact, androidx.appcompat.widget.AppCompatImageView replayDoc,
                                             androidx.appcompat.widget.AppCompatImageView replayImage, android.widget.LinearLayout replayLayout,
                                             androidx.appcompat.widget.AppCompatTextView replayPlayerView,
                                             androidx.appcompat.widget.AppCompatImageView tag,
                                             androidx.appcompat.widget.AppCompatTextView tvDeleted,
                                             androidx.appcompat.widget.AppCompatTextView tvName,
                                             androidx.appcompat.widget.AppCompatTextView tvReplayAuthour,
                                             androidx.appcompat.widget.AppCompatTextView tvReplayMessage,
                                             com.github.florent37.shapeofview.ShapeOfView viewProfile) {
        // Runs before the assignments, as Java requires, and hands the component, root view and
        // observed-field count to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.authourName = authourName;
        this.bubble = bubble;
        this.bubbleContent = bubbleContent;
        this.imageOverlay = imageOverlay;
        this.isForwarded = isForwarded;
        this.ivAvatar = ivAvatar;
        this.ivSenderAvatar = ivSenderAvatar;
        this.lySenderAvatar = lySenderAvatar;
        this.messageText = messageText;
        this.messageTime = messageTime;
        this.replayContact = replayContact;
        this.replayDoc = replayDoc;
        this.replayImage = replayImage;
        this.replayLayout = replayLayout;
        this.replayPlayerView = replayPlayerView;
        this.tag = tag;
        this.tvDeleted = tvDeleted;
        this.tvName = tvName;
        this.tvReplayAuthour = tvReplayAuthour;
        this.tvReplayMessage = tvReplayMessage;
        this.viewProfile = viewProfile;
    }

    /**
     * With a non-null root the inflater can apply that parent's layout parameters to the new tree,
     * and attachToRoot true also adds the tree to root. The default component is looked up again
     * on each call.
     */
    @NonNull
    public static ItemIncomingTextMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemIncomingTextMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument makes inflateInternal's result this binding type; the layout
        // id it receives is what decides which subclass is built.
        return ViewDataBinding.<ItemIncomingTextMessageBinding>inflateInternal(inflater, R.layout.item_incoming_text_message, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so layout parameters on the layout's root element
     * are not resolved against any container.
     */
    @NonNull
    public static ItemIncomingTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemIncomingTextMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Fixes root to null and attachToRoot to false, which is the same tree the one-argument
        // overload returns.
        return ViewDataBinding.<ItemIncomingTextMessageBinding>inflateInternal(inflater, R.layout.item_incoming_text_message, null, false, component);
    }

    /**
     * For a view tree already built from item_incoming_text_message. The view should be that
     * tree's root, since the lookup below is keyed by this layout id.
     */
    public static ItemIncomingTextMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIncomingTextMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind(Object, View, int) returns a plain ViewDataBinding, hence the cast to
        // this type.
        return (ItemIncomingTextMessageBinding)bind(component, view, R.layout.item_incoming_text_message);
    }
}
