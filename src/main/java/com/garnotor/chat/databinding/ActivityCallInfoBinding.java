/*
 * Exposes typed handles to the seven views of the call info layout that carry ids, plus one
 * bindable Author model. Static factories inflate the layout or attach to an existing view. The
 * concrete subclass implements setModel, which stores the model, marks it dirty and schedules a
 * binding pass; getModel reads the stored field back. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.activity_call_info to the ViewDataBinding machinery.
 */
package com.garnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;

/**
 * Holds a direct reference to each view with an id in activity_call_info, plus the variable model.
 */
public abstract class ActivityCallInfoBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAudioCall;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAvatar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMessage;

    /**
     * The binding only locates this list and never sets its adapter or layout manager; both are
     * left to the caller.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCallLog;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvClearLog;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMemberId;

    /**
     * Written by setModel in the concrete class and read on each binding pass; null is allowed and
     * leaves the name text null.
     */
    @Bindable
    protected com.garnotor.chat.home.model.Author mModel;

    /**
     * The concrete subclass passes views already located by mapBindings, with _localFieldCount 0
     * because no observable fields are tracked.
     */
    protected ActivityCallInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView ivAudioCall,
            androidx.appcompat.widget.AppCompatImageView ivAvatar,
            androidx.appcompat.widget.AppCompatImageView ivBack,
            androidx.appcompat.widget.AppCompatImageView ivMessage,
            androidx.recyclerview.widget.RecyclerView rvCallLog,
            androidx.appcompat.widget.AppCompatTextView tvClearLog,
            androidx.appcompat.widget.AppCompatTextView tvMemberId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAudioCall = ivAudioCall;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivMessage = ivMessage;
        this.rvCallLog = rvCallLog;
        this.tvClearLog = tvClearLog;
        this.tvMemberId = tvMemberId;
    }

    /**
     * The concrete class stores the value, sets the model dirty bit, notifies property listeners
     * and schedules a pass that rewrites the name text.
     */
    public abstract void setModel(@Nullable com.garnotor.chat.home.model.Author model);

    @Nullable
    public com.garnotor.chat.home.model.Author getModel() {
        // Returns the last value given to setModel, or null before the first call.
        return mModel;
    }

    @NonNull
    public static ActivityCallInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root parent supplies layout params; attachToRoot decides whether the tree is also
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCallInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCallInfoBinding>inflateInternal(inflater, R.layout.activity_call_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCallInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCallInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCallInfoBinding>inflateInternal(inflater, R.layout.activity_call_info, null, false, component);
    }

    public static ActivityCallInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCallInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view inflated from this layout and casts it to
        // this type.
        return (ActivityCallInfoBinding)bind(component, view, R.layout.activity_call_info);
    }
}
