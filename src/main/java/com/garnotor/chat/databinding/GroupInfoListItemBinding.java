/*
 * Holds the views of one row in R.layout.group_info_list_item, a participant entry with an avatar,
 * a name, an id, an admin label and a forward icon. The inflate overloads build a new row and
 * return its binding, and bind wraps a row that is already inflated. Overloads without a component
 * pass the default component on to the deprecated ones. A subclass passes the found views through
 * the protected constructor.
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
 * Holds a direct reference to each view with an id in group_info_list_item.
 */
public abstract class GroupInfoListItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivForwardMore;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivParticipantAvatar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAdmin;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvId;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;

    /**
     * The five views are stored in parameter order, which is alphabetical by field name and not
     * the order of the subclass's slots.
     */
    protected GroupInfoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView ivForwardMore,
            androidx.appcompat.widget.AppCompatImageView ivParticipantAvatar,
            androidx.appcompat.widget.AppCompatTextView tvAdmin,
            androidx.appcompat.widget.AppCompatTextView tvId,
            androidx.appcompat.widget.AppCompatTextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivForwardMore = ivForwardMore;
        this.ivParticipantAvatar = ivParticipantAvatar;
        this.tvAdmin = tvAdmin;
        this.tvId = tvId;
        this.tvName = tvName;
    }

    @NonNull
    public static GroupInfoListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; this is the usual form
        // when a list adapter creates a row.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GroupInfoListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.group_info_list_item and binds the new tree in one step.
        return ViewDataBinding.<GroupInfoListItemBinding>inflateInternal(inflater, R.layout.group_info_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static GroupInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The row has no parent afterwards, and its root gets no layout parameters from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GroupInfoListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GroupInfoListItemBinding>inflateInternal(inflater, R.layout.group_info_list_item, null, false, component);
    }

    public static GroupInfoListItemBinding bind(@NonNull View view) {
        // For a row view that is already inflated, such as one found in an existing tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GroupInfoListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a group_info_list_item; the layout id is what selects this
        // type for the cast.
        return (GroupInfoListItemBinding)bind(component, view, R.layout.group_info_list_item);
    }
}
