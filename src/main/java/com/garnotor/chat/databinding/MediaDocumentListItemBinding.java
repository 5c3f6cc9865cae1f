/*
 * Gives typed access to the image, type text and name text of media_document_list_item. A concrete
 * subclass passes the three views to the protected constructor, which keeps each one in a final
 * field. Instances come from the static inflate and bind overloads. Overloads without a component
 * take the default component and hand off to deprecated variants that call the data binding base
 * class with this layout's id.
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
 * Holds a direct reference to each view with an id in media_document_list_item.
 */
public abstract class MediaDocumentListItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivImage;

    /**
     * Written tVType with a capital V, so code that refers to it must use that exact spelling.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tVType;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;

    protected MediaDocumentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView ivImage,
            androidx.appcompat.widget.AppCompatTextView tVType,
            androidx.appcompat.widget.AppCompatTextView tvName) {
        // The observed-object count reaches the base class before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tVType = tVType;
        this.tvName = tvName;
    }

    @NonNull
    public static MediaDocumentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated item to root. False uses root, which may be null,
        // only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MediaDocumentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates media_document_list_item and returns its binding cast to this
        // type.
        return ViewDataBinding.<MediaDocumentListItemBinding>inflateInternal(inflater, R.layout.media_document_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static MediaDocumentListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MediaDocumentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, leaving the caller to add the returned root to a
        // container.
        return ViewDataBinding.<MediaDocumentListItemBinding>inflateInternal(inflater, R.layout.media_document_list_item, null, false, component);
    }

    public static MediaDocumentListItemBinding bind(@NonNull View view) {
        // Uses the default component; the view must be the root of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MediaDocumentListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from media_document_list_item.
        return (MediaDocumentListItemBinding)bind(component, view, R.layout.media_document_list_item);
    }
}
