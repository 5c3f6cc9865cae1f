/*
 * Gives typed access to the document list RecyclerView of the media-document layout, and offers
 * static factories that inflate that layout or attach to an existing view. The overloads without a
 * component use DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those overloads pass the layout id to the ViewDataBinding base, and the concrete subclass it
 * returns sets rvDoc in its constructor.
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
 * Holds a direct reference to each view with an id in fragment_media_document.
 */
public abstract class FragmentMediaDocumentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDoc;

    /**
     * Receives the RecyclerView from the subclass and stores it once. The base constructor gets
     * the component, root and observed-field count.
     */
    protected FragmentMediaDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView rvDoc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDoc = rvDoc;
    }

    @NonNull
    public static FragmentMediaDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one has been registered, and inflation proceeds
        // either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMediaDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through unchanged. With false, the root view is laid out
        // for the parent but not added.
        return ViewDataBinding.<FragmentMediaDocumentBinding>inflateInternal(inflater, R.layout.fragment_media_document, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMediaDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMediaDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root
        // view.
        return ViewDataBinding.<FragmentMediaDocumentBinding>inflateInternal(inflater, R.layout.fragment_media_document, null, false, component);
    }

    public static FragmentMediaDocumentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMediaDocumentBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for this layout id over an already inflated view and narrows it to
        // this holder.
        return (FragmentMediaDocumentBinding)bind(component, view, R.layout.fragment_media_document);
    }
}
