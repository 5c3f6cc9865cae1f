/*
 * Provides final, typed references to eighteen views of the selection preview layout, and
 * factories that build the binding from R.layout.activity_pix_selection_preview. Every factory
 * passes that layout id to the base class, which instantiates the concrete subclass. The subclass
 * locates the views and supplies them through the protected constructor, whose parameter order
 * decides which view lands in which field. No bindable variable is declared, so the binding serves
 * only to reach views without findViewById. Its fields and constructor mirror
 * ActivityPixSelectionDocPreviewBinding one for one.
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
 * Holds a direct reference to each view with an id in activity_pix_selection_preview.
 */
public abstract class ActivityPixSelectionPreviewBinding extends ViewDataBinding {

    /**
     * Filled from the et_captcha slot, bindings[16], in the subclass.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etCaptcha;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAvatar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivOptionBack;

    /**
     * ivSend comes from slot 17, the last id in the subclass's map.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSend;

    @NonNull
    public final android.widget.LinearLayout layoutProfile;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView menuDelete;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView menuForward;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView menuReplay;

    /**
     * optionsLayout (slot 8) and toolbar (slot 2) share the RelativeLayout type, so a swapped cast
     * between them would go unnoticed at runtime.
     */
    @NonNull
    public final android.widget.RelativeLayout optionsLayout;

    /**
     * outside is a child ConstraintLayout at slot 1. Do not confuse it with rootLayout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout outside;

    /**
     * rootLayout is the root view itself, taken from slot 0 of the subclass's array rather than
     * looked up by id.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * No adapter or layout manager is assigned by this binding; the caller must provide both.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSelected;

    @NonNull
    public final android.widget.RelativeLayout toolbar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvChatRoomName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSelectedCount;

    /**
     * A shapeofview CircleView. The layout must use exactly this type at view_profile, or the
     * subclass's cast throws.
     */
    @NonNull
    public final com.github.florent37.shapeofview.shapes.CircleView viewProfile;

    /**
     * This is the androidx.viewpager ViewPager, so it needs a PagerAdapter.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpPix;

    /**
     * Parameters follow field-name order, not slot order. Seven of them are AppCompatImageView, so
     * a wrong slot among those swaps views silently instead of throwing.
     */
    protected ActivityPixSelectionPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatEditText etCaptcha,
            androidx.appcompat.widget.AppCompatImageView ivAvatar,
            androidx.appcompat.widget.AppCompatImageView ivBack,
            androidx.appcompat.widget.AppCompatImageView ivOptionBack,
            androidx.appcompat.widget.AppCompatImageView ivSend,
            android.widget.LinearLayout layoutProfile,
            androidx.appcompat.widget.AppCompatImageView menuDelete,
            androidx.appcompat.widget.AppCompatImageView menuForward,
            androidx.appcompat.widget.AppCompatImageView menuReplay,
            android.widget.RelativeLayout optionsLayout,
            androidx.constraintlayout.widget.ConstraintLayout outside,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            androidx.recyclerview.widget.RecyclerView rvSelected,
            android.widget.RelativeLayout toolbar,
            androidx.appcompat.widget.AppCompatTextView tvChatRoomName,
            androidx.appcompat.widget.AppCompatTextView tvSelectedCount,
            com.github.florent37.shapeofview.shapes.CircleView viewProfile,
            androidx.viewpager.widget.ViewPager vpPix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCaptcha = etCaptcha;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivOptionBack = ivOptionBack;
        this.ivSend = ivSend;
        this.layoutProfile = layoutProfile;
        this.menuDelete = menuDelete;
        this.menuForward = menuForward;
        this.menuReplay = menuReplay;
        this.optionsLayout = optionsLayout;
        this.outside = outside;
        this.rootLayout = rootLayout;
        this.rvSelected = rvSelected;
        this.toolbar = toolbar;
        this.tvChatRoomName = tvChatRoomName;
        this.tvSelectedCount = tvSelectedCount;
        this.viewProfile = viewProfile;
        this.vpPix = vpPix;
    }

    @NonNull
    public static ActivityPixSelectionPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and defers to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPixSelectionPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPixSelectionPreviewBinding>inflateInternal(inflater, R.layout.activity_pix_selection_preview, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPixSelectionPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPixSelectionPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must insert getRoot() into
        // a view tree.
        return ViewDataBinding.<ActivityPixSelectionPreviewBinding>inflateInternal(inflater, R.layout.activity_pix_selection_preview, null, false, component);
    }

    public static ActivityPixSelectionPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPixSelectionPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires view to be the root of an inflated activity_pix_selection_preview
        // layout.
        return (ActivityPixSelectionPreviewBinding)bind(component, view, R.layout.activity_pix_selection_preview);
    }
}
