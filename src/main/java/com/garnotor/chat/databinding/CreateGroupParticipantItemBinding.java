/*
 * Gives typed access to the avatar image and name text of the create_group_participant_item
 * layout, with static factories that inflate that layout or bind an existing view. The overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 * Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.create_group_participant_item. The concrete subclass provides both views through the
 * protected constructor.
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
 * Holds a direct reference to each view with an id in create_group_participant_item.
 */
public abstract class CreateGroupParticipantItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAvatar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;

    /**
     * The subclass passes ivAvatar from slot 1 and tvName from slot 2 of its mapped array.
     */
    protected CreateGroupParticipantItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView ivAvatar,
            androidx.appcompat.widget.AppCompatTextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
    }

    @NonNull
    public static CreateGroupParticipantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreateGroupParticipantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CreateGroupParticipantItemBinding>inflateInternal(inflater, R.layout.create_group_participant_item, root, attachToRoot, component);
    }

    @NonNull
    public static CreateGroupParticipantItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreateGroupParticipantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the row root gets no parent-derived layout parameters.
        return ViewDataBinding.<CreateGroupParticipantItemBinding>inflateInternal(inflater, R.layout.create_group_participant_item, null, false, component);
    }

    public static CreateGroupParticipantItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreateGroupParticipantItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from create_group_participant_item.
        return (CreateGroupParticipantItemBinding)bind(component, view, R.layout.create_group_participant_item);
    }
}
