/*
 * Declares typed access to the five id-bearing views of forward_select_chatroom_item and a
 * nullable chatroom variable, plus the static inflate and bind entry points for that layout.
 * Overloads without a component fetch DataBindingUtil's default component and forward to
 * deprecated overloads that pass the layout id to ViewDataBinding. The subclass supplies the views
 * through the protected constructor and implements setChatroom. getChatroom here just returns
 * whatever that setter last stored in mChatroom.
 */
package com.garnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;

/**
 * Holds a direct reference to each view with an id in forward_select_chatroom_item, plus the variable chatroom.
 */
public abstract class ForwardSelectChatroomItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView dialogAvatar;

    /**
     * The layout's root view; the subclass passes slot 0 here.
     */
    @NonNull
    public final android.widget.RelativeLayout dialogContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dialogName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSelected;

    /**
     * A shapeofview CircleView, filled from slot 1 in the subclass.
     */
    @NonNull
    public final com.github.florent37.shapeofview.shapes.CircleView layoutAvatar;

    @Bindable
    protected com.garnotor.chat.home.model.ChatRoom mChatroom;

    protected ForwardSelectChatroomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView dialogAvatar,
            android.widget.RelativeLayout dialogContainer,
            androidx.appcompat.widget.AppCompatTextView dialogName,
            androidx.appcompat.widget.AppCompatImageView ivSelected,
            com.github.florent37.shapeofview.shapes.CircleView layoutAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogAvatar = dialogAvatar;
        this.dialogContainer = dialogContainer;
        this.dialogName = dialogName;
        this.ivSelected = ivSelected;
        this.layoutAvatar = layoutAvatar;
    }

    /**
     * Implemented in the subclass, which also routes setVariable with id 2 here.
     */
    public abstract void setChatroom(@Nullable com.garnotor.chat.home.model.ChatRoom chatroom);

    @Nullable
    public com.garnotor.chat.home.model.ChatRoom getChatroom() {
        // Returns null until a chatroom has been set.
        return mChatroom;
    }

    @NonNull
    public static ForwardSelectChatroomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ForwardSelectChatroomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so every overload yields a binding for
        // forward_select_chatroom_item.
        return ViewDataBinding.<ForwardSelectChatroomItemBinding>inflateInternal(inflater, R.layout.forward_select_chatroom_item, root, attachToRoot, component);
    }

    @NonNull
    public static ForwardSelectChatroomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ForwardSelectChatroomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false return the view unattached.
        return ViewDataBinding.<ForwardSelectChatroomItemBinding>inflateInternal(inflater, R.layout.forward_select_chatroom_item, null, false, component);
    }

    public static ForwardSelectChatroomItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ForwardSelectChatroomItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from forward_select_chatroom_item.
        return (ForwardSelectChatroomItemBinding)bind(component, view, R.layout.forward_select_chatroom_item);
    }
}
