/*
 * Gives typed access to the two image views of media_image_list_item and provides the static ways
 * to obtain such a binding. Each inflate overload without a component forwards to its deprecated
 * counterpart with DataBindingUtil's default component, and that counterpart inflates the layout
 * through ViewDataBinding.inflateInternal. bind wraps a view that has already been inflated. The
 * view fields are filled by the subclass constructor and cannot change afterwards.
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
 * Holds a direct reference to each view with an id in media_image_list_item.
 */
public abstract class MediaImageListItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivVideo;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to watch;
     * MediaImageListItemBindingImpl passes 0.
     */
    protected MediaImageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView ivImage,
            androidx.appcompat.widget.AppCompatImageView ivVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivVideo = ivVideo;
    }

    @NonNull
    public static MediaImageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MediaImageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MediaImageListItemBinding>inflateInternal(inflater, R.layout.media_image_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static MediaImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, so the root's layout_ attributes are not
        // resolved against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MediaImageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MediaImageListItemBinding>inflateInternal(inflater, R.layout.media_image_list_item, null, false, component);
    }

    public static MediaImageListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MediaImageListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an inflated media_image_list_item, because the result is
        // cast to this type.
        return (MediaImageListItemBinding)bind(component, view, R.layout.media_image_list_item);
    }
}
