/*
 * Exposes the image view of pix_selected_item as ivImage and supplies static inflate and bind
 * methods. Overloads without a component call their deprecated counterparts with DataBindingUtil's
 * default component. Those counterparts either inflate the layout through
 * ViewDataBinding.inflateInternal or wrap a root that is already inflated. The field is final and
 * is filled once by the subclass constructor.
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
 * Holds a direct reference to each view with an id in pix_selected_item.
 */
public abstract class PixSelectedItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivImage;

    protected PixSelectedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view comes from slot 1 of the array PixSelectedItemBindingImpl collects with
        // mapBindings.
        this.ivImage = ivImage;
    }

    @NonNull
    public static PixSelectedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PixSelectedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PixSelectedItemBinding>inflateInternal(inflater, R.layout.pix_selected_item, root, attachToRoot, component);
    }

    @NonNull
    public static PixSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and unattached, so layout_ attributes on the root have no
        // container to resolve against.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PixSelectedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PixSelectedItemBinding>inflateInternal(inflater, R.layout.pix_selected_item, null, false, component);
    }

    public static PixSelectedItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PixSelectedItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view's binding is for another layout.
        return (PixSelectedItemBinding)bind(component, view, R.layout.pix_selected_item);
    }
}
