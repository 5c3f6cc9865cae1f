/*
 * Gives typed access to the views of suggest_select_contact_list_item. The inflate variants build
 * the layout and wrap it, while bind wraps a view already inflated from it; both end in
 * ViewDataBinding helpers that pick the concrete binding for that layout. The variants without a
 * component pass DataBindingUtil's default component to the deprecated ones that take it
 * explicitly.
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
 * Holds a direct reference to each view with an id in suggest_select_contact_list_item.
 */
public abstract class SuggestSelectContactListItemBinding extends ViewDataBinding {

    /**
     * Set once by the constructor from the view with id tv_name, and never reassigned after that.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;

    /**
     * Takes the bound view ready-made, so it only stores it and leaves finding the view to the
     * caller.
     */
    protected SuggestSelectContactListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatTextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    @NonNull
    public static SuggestSelectContactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SuggestSelectContactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SuggestSelectContactListItemBinding>inflateInternal(inflater, R.layout.suggest_select_contact_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static SuggestSelectContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SuggestSelectContactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SuggestSelectContactListItemBinding>inflateInternal(inflater, R.layout.suggest_select_contact_list_item, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, such as a recycled list item, without
     * inflating it again.
     */
    public static SuggestSelectContactListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SuggestSelectContactListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind helper is declared to return the general
        // binding type.
        return (SuggestSelectContactListItemBinding)bind(component, view, R.layout.suggest_select_contact_list_item);
    }
}
