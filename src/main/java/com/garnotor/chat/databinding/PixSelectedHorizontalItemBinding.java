/*
 * Exposes the image view of pix_selected_horizontal_item as ivImage and offers static ways to get
 * the binding. The inflate and bind forms without a component pass DataBindingUtil's default one
 * to the deprecated forms. Those forms call into ViewDataBinding to inflate the layout or to wrap
 * an existing root view. PixSelectedHorizontalItemBindingImpl supplies the view through the
 * constructor, and the field is final.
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
 * Holds a direct reference to each view with an id in pix_selected_horizontal_item.
 */
public abstract class PixSelectedHorizontalItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivImage;

    /**
     * The count is handed to ViewDataBinding to size its observable tracking; the subclass passes
     * 0 because nothing is observed.
     */
    protected PixSelectedHorizontalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }

    @NonNull
    public static PixSelectedHorizontalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot only takes effect when root is non-null; false leaves adding the view to
        // the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PixSelectedHorizontalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PixSelectedHorizontalItemBinding>inflateInternal(inflater, R.layout.pix_selected_horizontal_item, root, attachToRoot, component);
    }

    @NonNull
    public static PixSelectedHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PixSelectedHorizontalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PixSelectedHorizontalItemBinding>inflateInternal(inflater, R.layout.pix_selected_horizontal_item, null, false, component);
    }

    public static PixSelectedHorizontalItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PixSelectedHorizontalItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout, or the cast to this type fails.
        return (PixSelectedHorizontalItemBinding)bind(component, view, R.layout.pix_selected_horizontal_item);
    }
}
