/*
 * Gives typed handles to the back image and the frame container of the change number layout.
 * Static factories inflate that layout or attach to a view already inflated from it. Factories
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * deprecated ones, which pass R.layout.activity_change_number to the ViewDataBinding machinery.
 * The concrete subclass then fills both fields through the protected constructor.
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
 * Holds a direct reference to each view with an id in activity_change_number.
 */
public abstract class ActivityChangeNumberBinding extends ViewDataBinding {

    /**
     * An empty frame located by id; the binding adds nothing to it, so whatever it shows is placed
     * there by the caller.
     */
    @NonNull
    public final android.widget.FrameLayout changenumberContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;

    /**
     * The concrete subclass passes views already located by mapBindings, with _localFieldCount 0
     * because no observable fields are tracked.
     */
    protected ActivityChangeNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout changenumberContainer,
            androidx.appcompat.widget.AppCompatImageView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changenumberContainer = changenumberContainer;
        this.ivBack = ivBack;
    }

    @NonNull
    public static ActivityChangeNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // params.
        return ViewDataBinding.<ActivityChangeNumberBinding>inflateInternal(inflater, R.layout.activity_change_number, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangeNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
        // view.
        return ViewDataBinding.<ActivityChangeNumberBinding>inflateInternal(inflater, R.layout.activity_change_number, null, false, component);
    }

    public static ActivityChangeNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangeNumberBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view inflated from this layout and casts it to
        // this type.
        return (ActivityChangeNumberBinding)bind(component, view, R.layout.activity_change_number);
    }
}
