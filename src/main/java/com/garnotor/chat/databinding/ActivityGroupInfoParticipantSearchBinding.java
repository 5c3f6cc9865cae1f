/*
 * Declares the typed handle for the group participant search layout. It has three public final
 * view references set once by the constructor, and a viewmodel slot that a generated subclass
 * fills through setViewmodel. Static factories either inflate the layout or wrap a view that is
 * already inflated. Each non-deprecated factory passes DataBindingUtil's default component into
 * its deprecated overload, which calls ViewDataBinding with this layout id.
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
 * Holds a direct reference to each view with an id in activity_group_info_participant_search, plus the variable viewmodel.
 */
public abstract class ActivityGroupInfoParticipantSearchBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvParticipants;

    @NonNull
    public final androidx.appcompat.widget.SearchView searchView;

    /**
     * Stays null until setViewmodel runs on the concrete subclass; getViewmodel returns it as it
     * is.
     */
    @Bindable
    protected com.garnotor.chat.home.vm.GroupInfoParticipantSearchViewModel mViewmodel;

    protected ActivityGroupInfoParticipantSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView ivBack,
            androidx.recyclerview.widget.RecyclerView rvParticipants,
            androidx.appcompat.widget.SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvParticipants = rvParticipants;
        this.searchView = searchView;
    }

    /**
     * Implemented by the concrete subclass, which decides whether setting the variable also
     * requests a rebind.
     */
    public abstract void setViewmodel(@Nullable com.garnotor.chat.home.vm.GroupInfoParticipantSearchViewModel viewmodel);

    @Nullable
    public com.garnotor.chat.home.vm.GroupInfoParticipantSearchViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityGroupInfoParticipantSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout parameters and the inflated
        // root is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupInfoParticipantSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupInfoParticipantSearchBinding>inflateInternal(inflater, R.layout.activity_group_info_participant_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGroupInfoParticipantSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root view gets no layout parameters
        // from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupInfoParticipantSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupInfoParticipantSearchBinding>inflateInternal(inflater, R.layout.activity_group_info_participant_search, null, false, component);
    }

    public static ActivityGroupInfoParticipantSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGroupInfoParticipantSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding that ViewDataBinding builds over the given view for this layout id,
        // narrowed to this type.
        return (ActivityGroupInfoParticipantSearchBinding)bind(component, view, R.layout.activity_group_info_participant_search);
    }
}
