/*
 * Gives typed access to the change-number notice layout's button and text view, and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. The
 * overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated overloads. Those overloads give the layout id to the ViewDataBinding base, and
 * the concrete subclass it produces fills in the two view fields through the constructor.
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
 * Holds a direct reference to each view with an id in fragment_change_number_notice.
 */
public abstract class FragmentChangeNumberNoticeBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton next;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNotice;

    /**
     * Stores view references that the subclass has already located. The base constructor receives
     * the component, the root view and the number of observed local fields.
     */
    protected FragmentChangeNumberNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatButton next,
            androidx.appcompat.widget.AppCompatTextView tvNotice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.next = next;
        this.tvNotice = tvNotice;
    }

    @NonNull
    public static FragmentChangeNumberNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one has been registered with DataBindingUtil, and
        // the call proceeds either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangeNumberNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through unchanged. With attachToRoot false, the layout is
        // sized against root but not added to it.
        return ViewDataBinding.<FragmentChangeNumberNoticeBinding>inflateInternal(inflater, R.layout.fragment_change_number_notice, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChangeNumberNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangeNumberNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return ViewDataBinding.<FragmentChangeNumberNoticeBinding>inflateInternal(inflater, R.layout.fragment_change_number_notice, null, false, component);
    }

    public static FragmentChangeNumberNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChangeNumberNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for this layout id over an existing view and narrows the base type
        // to this holder.
        return (FragmentChangeNumberNoticeBinding)bind(component, view, R.layout.fragment_change_number_notice);
    }
}
