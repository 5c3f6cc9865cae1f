/*
 * Gives typed handles to the back image, tab strip and pager of the chat media layout. Static
 * factories inflate that layout or attach to a view already inflated from it. Overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, which pass R.layout.activity_chat_media to the ViewDataBinding machinery. The
 * concrete subclass fills the three fields through the protected constructor.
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
 * Holds a direct reference to each view with an id in activity_chat_media.
 */
public abstract class ActivityChatMediaBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;

    /**
     * The tab strip and pager are only located here; linking them, for example with
     * setupWithViewPager, and giving the pager an adapter are left to the caller.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The concrete subclass passes views already located by mapBindings, with _localFieldCount 0
     * because no observable fields are tracked.
     */
    protected ActivityChatMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView ivBack,
            com.google.android.material.tabs.TabLayout tabLayout,
            androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityChatMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; the binding is returned either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChatMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChatMediaBinding>inflateInternal(inflater, R.layout.activity_chat_media, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChatMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChatMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
        // view.
        return ViewDataBinding.<ActivityChatMediaBinding>inflateInternal(inflater, R.layout.activity_chat_media, null, false, component);
    }

    public static ActivityChatMediaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChatMediaBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view inflated from this layout and casts it to
        // this type.
        return (ActivityChatMediaBinding)bind(component, view, R.layout.activity_chat_media);
    }
}
