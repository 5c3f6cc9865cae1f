/*
 * Typed handles for the five views of the custom notification layout that carry ids: back and
 * proceed images, a search view and two recycler lists. Static factories inflate the layout or
 * attach to an existing view. Overloads without a component take DataBindingUtil's default
 * component and forward to the deprecated ones, which pass the layout id to the ViewDataBinding
 * machinery. The concrete subclass locates each view and fills the fields through the protected
 * constructor; the layout declares no variables.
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
 * Holds a direct reference to each view with an id in activity_change_number_custom_notification.
 */
public abstract class ActivityChangeNumberCustomNotificationBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivProceed;

    /**
     * Both lists are only located here; adapters, layout managers and any filtering from the
     * search view are left to the caller.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContacts;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSelectedContact;

    /**
     * This is AppCompat's SearchView, not android.widget.SearchView, so query listeners must
     * implement the AppCompat class's listener interfaces.
     */
    @NonNull
    public final androidx.appcompat.widget.SearchView searchView;

    /**
     * The concrete subclass passes views already located by mapBindings, with _localFieldCount 0
     * because no observable fields are tracked.
     */
    protected ActivityChangeNumberCustomNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView ivBack,
            androidx.appcompat.widget.AppCompatImageView ivProceed,
            androidx.recyclerview.widget.RecyclerView rvContacts,
            androidx.recyclerview.widget.RecyclerView rvSelectedContact,
            androidx.appcompat.widget.SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivProceed = ivProceed;
        this.rvContacts = rvContacts;
        this.rvSelectedContact = rvSelectedContact;
        this.searchView = searchView;
    }

    @NonNull
    public static ActivityChangeNumberCustomNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeNumberCustomNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // params.
        return ViewDataBinding.<ActivityChangeNumberCustomNotificationBinding>inflateInternal(inflater, R.layout.activity_change_number_custom_notification, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangeNumberCustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeNumberCustomNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
        // view.
        return ViewDataBinding.<ActivityChangeNumberCustomNotificationBinding>inflateInternal(inflater, R.layout.activity_change_number_custom_notification, null, false, component);
    }

    public static ActivityChangeNumberCustomNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangeNumberCustomNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view inflated from this layout and casts it to
        // this type.
        return (ActivityChangeNumberCustomNotificationBinding)bind(component, view, R.layout.activity_change_number_custom_notification);
    }
}
