/*
 * Gives typed access to the five text views of the attchment_menu layout, with static factories
 * that inflate that layout or bind an existing view. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.attchment_menu. The
 * concrete subclass supplies the five views through the protected constructor, in alphabetical
 * field order.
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
 * Holds a direct reference to each view with an id in attchment_menu.
 */
public abstract class AttchmentMenuBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bntCancel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView menuCamera;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView menuContact;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView menuDoc;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView menuGallery;

    /**
     * The parameter order here (bntCancel, menuCamera, menuContact, menuDoc, menuGallery) is the
     * order the subclass must pass its cast slots in. A mismatch would store the wrong text view
     * in a field without any error, because every one has the same type.
     */
    protected AttchmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatTextView bntCancel,
            androidx.appcompat.widget.AppCompatTextView menuCamera,
            androidx.appcompat.widget.AppCompatTextView menuContact,
            androidx.appcompat.widget.AppCompatTextView menuDoc,
            androidx.appcompat.widget.AppCompatTextView menuGallery) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bntCancel = bntCancel;
        this.menuCamera = menuCamera;
        this.menuContact = menuContact;
        this.menuDoc = menuDoc;
        this.menuGallery = menuGallery;
    }

    @NonNull
    public static AttchmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AttchmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AttchmentMenuBinding>inflateInternal(inflater, R.layout.attchment_menu, root, attachToRoot, component);
    }

    @NonNull
    public static AttchmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AttchmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, returning a detached root.
        return ViewDataBinding.<AttchmentMenuBinding>inflateInternal(inflater, R.layout.attchment_menu, null, false, component);
    }

    public static AttchmentMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AttchmentMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by R.layout.attchment_menu, so the cast holds only for views
        // inflated from that layout.
        return (AttchmentMenuBinding)bind(component, view, R.layout.attchment_menu);
    }
}
