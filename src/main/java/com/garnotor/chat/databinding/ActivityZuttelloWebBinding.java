/*
 * Gives typed access to the one id-bearing view of the activity_zuttello_web layout, a
 * CodeScannerView, through static factories that inflate the layout or bind an existing view. The
 * overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * ones. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_zuttello_web. The concrete subclass fills scannerView through the protected
 * constructor.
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
 * Holds a direct reference to each view with an id in activity_zuttello_web.
 */
public abstract class ActivityZuttelloWebBinding extends ViewDataBinding {

    @NonNull
    public final com.budiyev.android.codescanner.CodeScannerView scannerView;

    /**
     * The subclass passes the scanner view already cast from slot 1 of its mapped array.
     */
    protected ActivityZuttelloWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.budiyev.android.codescanner.CodeScannerView scannerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scannerView = scannerView;
    }

    @NonNull
    public static ActivityZuttelloWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityZuttelloWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityZuttelloWebBinding>inflateInternal(inflater, R.layout.activity_zuttello_web, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityZuttelloWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityZuttelloWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false flag return a detached root view.
        return ViewDataBinding.<ActivityZuttelloWebBinding>inflateInternal(inflater, R.layout.activity_zuttello_web, null, false, component);
    }

    public static ActivityZuttelloWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityZuttelloWebBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_zuttello_web.
        return (ActivityZuttelloWebBinding)bind(component, view, R.layout.activity_zuttello_web);
    }
}
