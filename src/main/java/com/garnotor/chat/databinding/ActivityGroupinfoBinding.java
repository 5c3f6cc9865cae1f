/*
 * Declares the typed handle for the group info layout: twenty-two public final view references,
 * including the root LinearLayout as rootLayout, and a bindable slot for a GroupInfoViewmodel. A
 * generated subclass finds the views, passes them to the protected constructor in its parameter
 * order, and implements setViewmodel. getViewmodel reads the stored field. Callers get an instance
 * through the static inflate or bind methods. The non-deprecated forms add DataBindingUtil's
 * default component and forward to deprecated forms that call ViewDataBinding with the group info
 * layout id.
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
 * Holds a direct reference to each view with an id in activity_groupinfo, plus the variable viewmodel.
 */
public abstract class ActivityGroupinfoBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView changeAvatar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView deleteGroup;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exitGroup;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView groupName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView groupNameOpt;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAvatar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;

    /**
     * llClearChat, llNewContact and llSearchParticipants are text views despite their prefix; of
     * the ll fields, only llGroupName is a LinearLayout.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView llClearChat;

    @NonNull
    public final android.widget.LinearLayout llGroupName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView llNewContact;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView llSearchParticipants;

    @NonNull
    public final android.widget.LinearLayout lyMediaDocMenu;

    /**
     * Holds the view the subclass maps to slot 0, the root of the layout.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMedia;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvParticipants;

    /**
     * Nothing in the binding sets this switch's checked state; any state comes from code outside
     * the binding.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swMuteNotification;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvChatRoomName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCreatedBy;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMediaLabel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMoreMedia;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNoMediaAvailable;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvParticipantsCount;

    @Bindable
    protected com.garnotor.chat.home.vm.GroupInfoViewmodel mViewmodel;

    /**
     * Parameters are in alphabetical order by field name, and each is stored unchanged in the
     * field of the same name. The subclass must supply views in exactly this order, or a view
     * lands in the wrong field or fails its cast.
     */
    protected ActivityGroupinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView changeAvatar,
            androidx.appcompat.widget.AppCompatTextView deleteGroup,
            androidx.appcompat.widget.AppCompatTextView exitGroup,
            androidx.appcompat.widget.AppCompatTextView groupName,
            androidx.appcompat.widget.AppCompatImageView groupNameOpt,
            androidx.appcompat.widget.AppCompatImageView ivAvatar,
            androidx.appcompat.widget.AppCompatImageView ivBack,
            androidx.appcompat.widget.AppCompatTextView llClearChat,
            android.widget.LinearLayout llGroupName,
            androidx.appcompat.widget.AppCompatTextView llNewContact,
            androidx.appcompat.widget.AppCompatTextView llSearchParticipants,
            android.widget.LinearLayout lyMediaDocMenu,
            android.widget.LinearLayout rootLayout,
            androidx.recyclerview.widget.RecyclerView rvMedia,
            androidx.recyclerview.widget.RecyclerView rvParticipants,
            androidx.appcompat.widget.SwitchCompat swMuteNotification,
            androidx.appcompat.widget.AppCompatTextView tvChatRoomName,
            androidx.appcompat.widget.AppCompatTextView tvCreatedBy,
            androidx.appcompat.widget.AppCompatTextView tvMediaLabel,
            androidx.appcompat.widget.AppCompatTextView tvMoreMedia,
            androidx.appcompat.widget.AppCompatTextView tvNoMediaAvailable,
            androidx.appcompat.widget.AppCompatTextView tvParticipantsCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeAvatar = changeAvatar;
        this.deleteGroup = deleteGroup;
        this.exitGroup = exitGroup;
        this.groupName = groupName;
        this.groupNameOpt = groupNameOpt;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.llClearChat = llClearChat;
        this.llGroupName = llGroupName;
        this.llNewContact = llNewContact;
        this.llSearchParticipants = llSearchParticipants;
        this.lyMediaDocMenu = lyMediaDocMenu;
        this.rootLayout = rootLayout;
        this.rvMedia = rvMedia;
        this.rvParticipants = rvParticipants;
        this.swMuteNotification = swMuteNotification;
        this.tvChatRoomName = tvChatRoomName;
        this.tvCreatedBy = tvCreatedBy;
        this.tvMediaLabel = tvMediaLabel;
        this.tvMoreMedia = tvMoreMedia;
        this.tvNoMediaAvailable = tvNoMediaAvailable;
        this.tvParticipantsCount = tvParticipantsCount;
    }

    /**
     * The subclass implementation only stores the value, so setting it does not by itself refresh
     * any view.
     */
    public abstract void setViewmodel(@Nullable com.garnotor.chat.home.vm.GroupInfoViewmodel viewmodel);

    @Nullable
    public com.garnotor.chat.home.vm.GroupInfoViewmodel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityGroupinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. With attachToRoot true, the root view is added to
        // the given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupinfoBinding>inflateInternal(inflater, R.layout.activity_groupinfo, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGroupinfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation: the root view gets no layout parameters from a container and is
        // not attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupinfoBinding>inflateInternal(inflater, R.layout.activity_groupinfo, null, false, component);
    }

    public static ActivityGroupinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGroupinfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_groupinfo, using ViewDataBinding's bind for
        // that layout id, then narrows the result to this type.
        return (ActivityGroupinfoBinding)bind(component, view, R.layout.activity_groupinfo);
    }
}
