/*
 * Holds the one image view of R.layout.group_info_media_list_item, a single media tile. The
 * inflate overloads create the tile and return its binding, and bind wraps a tile that is already
 * inflated. The overloads without a component hand the default component to the deprecated forms.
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
 * Holds a direct reference to each view with an id in group_info_media_list_item.
 */
public abstract class GroupInfoMediaListItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMedia;

    /**
     * A subclass passes the image view it found in slot 1 of its binding array.
     */
    protected GroupInfoMediaListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView ivMedia) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMedia = ivMedia;
    }

    @NonNull
    public static GroupInfoMediaListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters, as when a list adapter
        // creates a tile.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GroupInfoMediaListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GroupInfoMediaListItemBinding>inflateInternal(inflater, R.layout.group_info_media_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static GroupInfoMediaListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The new tile has no parent and no container layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GroupInfoMediaListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GroupInfoMediaListItemBinding>inflateInternal(inflater, R.layout.group_info_media_list_item, null, false, component);
    }

    public static GroupInfoMediaListItemBinding bind(@NonNull View view) {
        // For a tile that is already inflated; the view must be the root of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GroupInfoMediaListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id chooses this binding type.
        return (GroupInfoMediaListItemBinding)bind(component, view, R.layout.group_info_media_list_item);
    }
}
