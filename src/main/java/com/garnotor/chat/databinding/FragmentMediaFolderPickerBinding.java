/*
 * Gives typed access to the folder list RecyclerView of the media folder picker layout, and offers
 * static factories that inflate that layout or bind to one that is already inflated. Overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads hand the layout id to the ViewDataBinding base, and the concrete
 * subclass it returns assigns rvFolder in its constructor.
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
 * Holds a direct reference to each view with an id in fragment_media_folder_picker.
 */
public abstract class FragmentMediaFolderPickerBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFolder;

    /**
     * Stores the RecyclerView resolved by the subclass. The base constructor receives the
     * component, root and observed-field count.
     */
    protected FragmentMediaFolderPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView rvFolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFolder = rvFolder;
    }

    @NonNull
    public static FragmentMediaFolderPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null if none was registered, and the call still inflates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMediaFolderPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Root and attachToRoot go through unchanged. With false, the view gets the parent's
        // layout parameters but stays detached.
        return ViewDataBinding.<FragmentMediaFolderPickerBinding>inflateInternal(inflater, R.layout.fragment_media_folder_picker, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMediaFolderPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMediaFolderPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attaching, leaving placement of the root view to the
        // caller.
        return ViewDataBinding.<FragmentMediaFolderPickerBinding>inflateInternal(inflater, R.layout.fragment_media_folder_picker, null, false, component);
    }

    public static FragmentMediaFolderPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMediaFolderPickerBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding for this layout id over the given view and narrows the base type to
        // this holder.
        return (FragmentMediaFolderPickerBinding)bind(component, view, R.layout.fragment_media_folder_picker);
    }
}
