/*
 * Gives typed access to the media grid RecyclerView of the media-image layout, and offers static
 * factories that inflate that layout or attach to an existing view. Overloads without a component
 * argument take DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those overloads pass the layout id to the ViewDataBinding base, and the concrete subclass it
 * returns sets rvMedia in its constructor.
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
 * Holds a direct reference to each view with an id in fragment_media_image.
 */
public abstract class FragmentMediaImageBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMedia;

    /**
     * Stores the RecyclerView provided by the subclass. The base receives the component, root and
     * observed-field count.
     */
    protected FragmentMediaImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView rvMedia) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMedia = rvMedia;
    }

    @NonNull
    public static FragmentMediaImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null when none has been registered, and inflation proceeds
        // regardless.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMediaImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot pass straight through. With false, the view is sized for root but
        // not added to it.
        return ViewDataBinding.<FragmentMediaImageBinding>inflateInternal(inflater, R.layout.fragment_media_image, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMediaImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMediaImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the caller must attach the root view.
        return ViewDataBinding.<FragmentMediaImageBinding>inflateInternal(inflater, R.layout.fragment_media_image, null, false, component);
    }

    public static FragmentMediaImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMediaImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves this layout's binding over an already inflated view and narrows it to this
        // holder.
        return (FragmentMediaImageBinding)bind(component, view, R.layout.fragment_media_image);
    }
}
