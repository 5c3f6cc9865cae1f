/*
 * Gives typed, non-null access to the five id-bearing views of the
 * create_group_select_contact_list_item layout, and provides the static ways to build that
 * binding. Each inflate or bind overload without a component argument fetches DataBindingUtil's
 * default component. It then forwards to the deprecated overload that takes one, which passes this
 * layout's resource id to ViewDataBinding. The views arrive through the protected constructor,
 * which CreateGroupSelectContactListItemBindingImpl calls; this class keeps no state beyond them.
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
 * Holds a direct reference to each view with an id in create_group_select_contact_list_item.
 */
public abstract class CreateGroupSelectContactListItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAvatar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCountry;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSelected;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNew;

    /**
     * Stores the five views in the order given. The caller decides which mapped slot feeds each
     * parameter, and _localFieldCount is passed through unchanged as the number of observable
     * slots.
     */
    protected CreateGroupSelectContactListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView ivAvatar,
            androidx.appcompat.widget.AppCompatImageView ivCountry,
            androidx.appcompat.widget.AppCompatImageView ivSelected,
            androidx.appcompat.widget.AppCompatTextView tvName,
            androidx.appcompat.widget.AppCompatTextView tvNew) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivCountry = ivCountry;
        this.ivSelected = ivSelected;
        this.tvName = tvName;
        this.tvNew = tvNew;
    }

    @NonNull
    public static CreateGroupSelectContactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which stays null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreateGroupSelectContactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this fixed layout into root, attaching it only when
        // attachToRoot is true, and returns the binding made for it.
        return ViewDataBinding.<CreateGroupSelectContactListItemBinding>inflateInternal(inflater, R.layout.create_group_select_contact_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static CreateGroupSelectContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreateGroupSelectContactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the inflated view is returned unattached and takes no
        // layout params from a parent.
        return ViewDataBinding.<CreateGroupSelectContactListItemBinding>inflateInternal(inflater, R.layout.create_group_select_contact_list_item, null, false, component);
    }

    public static CreateGroupSelectContactListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreateGroupSelectContactListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes the view came from this layout.
        return (CreateGroupSelectContactListItemBinding)bind(component, view, R.layout.create_group_select_contact_list_item);
    }
}
