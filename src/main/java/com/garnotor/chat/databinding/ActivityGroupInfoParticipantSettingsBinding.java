/*
 * Declares the typed handle for the participant settings layout, with twelve public final view
 * references and no bound variables. A generated subclass locates the views and passes them to the
 * protected constructor. From then on, callers reach each view through a field rather than a
 * lookup by id. The static inflate and bind methods are the entry points: the non-deprecated
 * overloads add DataBindingUtil's default component and forward to deprecated ones that call
 * ViewDataBinding with the settings layout id.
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
 * Holds a direct reference to each view with an id in activity_group_info_participant_settings.
 */
public abstract class ActivityGroupInfoParticipantSettingsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMenuMute;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSuspend;

    /**
     * The three ly menu rows are LinearLayouts, and each row's icon and label have their own
     * fields, so a row, its icon and its label can each be reached separately.
     */
    @NonNull
    public final android.widget.LinearLayout lyMenuAuthorizeTire2Host;

    @NonNull
    public final android.widget.LinearLayout lyMenuMute;

    @NonNull
    public final android.widget.LinearLayout lyMenuSuspend;

    /**
     * The two menu entries are plain text views with no separate container field.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView menuRemoveFromGroup;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView menuSendMessage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAuthorizeTire2Host;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvChatRoomName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMenuMute;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSuspend;

    /**
     * Each argument is stored unchanged in the field of the same name, so the caller must pass
     * views in exactly this parameter order. _localFieldCount goes straight to ViewDataBinding,
     * and the settings subclass passes 0.
     */
    protected ActivityGroupInfoParticipantSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView ivBack,
            androidx.appcompat.widget.AppCompatImageView ivMenuMute,
            androidx.appcompat.widget.AppCompatImageView ivSuspend,
            android.widget.LinearLayout lyMenuAuthorizeTire2Host,
            android.widget.LinearLayout lyMenuMute,
            android.widget.LinearLayout lyMenuSuspend,
            androidx.appcompat.widget.AppCompatTextView menuRemoveFromGroup,
            androidx.appcompat.widget.AppCompatTextView menuSendMessage,
            androidx.appcompat.widget.AppCompatTextView tvAuthorizeTire2Host,
            androidx.appcompat.widget.AppCompatTextView tvChatRoomName,
            androidx.appcompat.widget.AppCompatTextView tvMenuMute,
            androidx.appcompat.widget.AppCompatTextView tvSuspend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivMenuMute = ivMenuMute;
        this.ivSuspend = ivSuspend;
        this.lyMenuAuthorizeTire2Host = lyMenuAuthorizeTire2Host;
        this.lyMenuMute = lyMenuMute;
        this.lyMenuSuspend = lyMenuSuspend;
        this.menuRemoveFromGroup = menuRemoveFromGroup;
        this.menuSendMessage = menuSendMessage;
        this.tvAuthorizeTire2Host = tvAuthorizeTire2Host;
        this.tvChatRoomName = tvChatRoomName;
        this.tvMenuMute = tvMenuMute;
        this.tvSuspend = tvSuspend;
    }

    @NonNull
    public static ActivityGroupInfoParticipantSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so a component set app-wide through
        // DataBindingUtil is applied to this inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupInfoParticipantSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupInfoParticipantSettingsBinding>inflateInternal(inflater, R.layout.activity_group_info_participant_settings, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGroupInfoParticipantSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, leaving the caller to place the root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupInfoParticipantSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupInfoParticipantSettingsBinding>inflateInternal(inflater, R.layout.activity_group_info_participant_settings, null, false, component);
    }

    public static ActivityGroupInfoParticipantSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGroupInfoParticipantSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks ViewDataBinding for the binding of this layout id over a view that is already
        // inflated, then narrows the result to this type.
        return (ActivityGroupInfoParticipantSettingsBinding)bind(component, view, R.layout.activity_group_info_participant_settings);
    }
}
