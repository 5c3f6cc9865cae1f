/*
 * Holds typed references to every view with an id in R.layout.activity_settings plus an optional
 * SetProfileViewmodel, and offers static factories that inflate that layout or wrap an existing
 * view. Callers use inflate or bind, which go through ViewDataBinding; that creates the concrete
 * subclass, which calls the protected constructor with each view already cast. The view fields are
 * final and set once there. mViewmodel changes only through the subclass's setViewmodel and is
 * read back by getViewmodel.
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
import com.garnotor.chat.profile.vm.SetProfileViewmodel;

/**
 * Abstract so the view wiring and setViewmodel live in a subclass, while ViewDataBinding supplies
 * the rebind scheduling that subclass relies on.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appVersion;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAccount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAppLanguage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAppinfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAvatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivContactus;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLanguage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMute;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivTermsCondition;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lyAccount;
    /**
     * The only LinearLayout among the ly fields; the others are ConstraintLayouts, so a cast for
     * this slot must use the different type.
     */
    @NonNull
    public final android.widget.LinearLayout lyAppDetail;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lyAppLanguage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lyAppinfo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lyBackup;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lyContactus;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lyLanguage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lyTermsCondition;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mute;
    @NonNull
    public final android.widget.RelativeLayout optAvatar;
    /**
     * Root of the layout; the subclass receives it in slot 0 and clears its tag after mapping.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAboutStatus;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAccount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAppLanguage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAppinfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContactus;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContactusNote;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLanguage;
    /**
     * Typed as an image view despite its tv prefix, so only image view methods are available on
     * it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView tvMoreMute;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvProfileName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTermsCondition;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    /**
     * A CircleView from the shapeofview library, which clips its content to a circle.
     */
    @NonNull
    public final com.github.florent37.shapeofview.shapes.CircleView viewProfile;
    @Bindable
    protected SetProfileViewmodel mViewmodel;

    /**
     * Parameters come in alphabetical field order, not layout order. A subclass must pass each
     * view in exactly this sequence, because swapping two views of the same type would still
     * compile and bind the wrong view. _localFieldCount tells ViewDataBinding how many observable
     * fields to track.
     */
    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView appVersion
        , androidx.appcompat.widget.AppCompatImageView ivAccount
        , androidx.appcompat.widget.AppCompatImageView ivAppLanguage
        , androidx.appcompat.widget.AppCompatImageView ivAppinfo
        , androidx.appcompat.widget.AppCompatImageView ivAvatar
        , androidx.appcompat.widget.AppCompatImageView ivBack
        , androidx.appcompat.widget.AppCompatImageView ivContactus
        , androidx.appcompat.widget.AppCompatImageView ivLanguage
        , androidx.appcompat.widget.AppCompatImageView ivMute
        , androidx.appcompat.widget.AppCompatImageView ivTermsCondition
        , androidx.constraintlayout.widget.ConstraintLayout lyAccount
        , android.widget.LinearLayout lyAppDetail
        , androidx.constraintlayout.widget.ConstraintLayout lyAppLanguage
        , androidx.constraintlayout.widget.ConstraintLayout lyAppinfo
        , androidx.constraintlayout.widget.ConstraintLayout lyBackup
        , androidx.constraintlayout.widget.ConstraintLayout lyContactus
        , androidx.constraintlayout.widget.ConstraintLayout lyLanguage
        , androidx.constraintlayout.widget.ConstraintLayout lyTermsCondition
        , androidx.appcompat.widget.AppCompatTextView mute
        , android.widget.RelativeLayout optAvatar
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView tvAboutStatus
        , androidx.appcompat.widget.AppCompatTextView tvAccount
        , androidx.appcompat.widget.AppCompatTextView tvAppLanguage
        , androidx.appcompat.widget.AppCompatTextView tvAppinfo
        , androidx.appcompat.widget.AppCompatTextView tvContactus
        , androidx.appcompat.widget.AppCompatTextView tvContactusNote
        , androidx.appcompat.widget.AppCompatTextView tvLanguage
        , androidx.appcompat.widget.AppCompatImageView tvMoreMute
        , androidx.appcompat.widget.AppCompatTextView tvProfileName
        , androidx.appcompat.widget.AppCompatTextView tvTermsCondition
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , com.github.florent37.shapeofview.shapes.CircleView viewProfile
    ) {
        // Must run first; the view fields are assigned only after the base has stored the root and
        // the component.
        super(_bindingComponent, _root, _localFieldCount);
        this.appVersion = appVersion;
        this.ivAccount = ivAccount;
        this.ivAppLanguage = ivAppLanguage;
        this.ivAppinfo = ivAppinfo;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivContactus = ivContactus;
        this.ivLanguage = ivLanguage;
        this.ivMute = ivMute;
        this.ivTermsCondition = ivTermsCondition;
        this.lyAccount = lyAccount;
        this.lyAppDetail = lyAppDetail;
        this.lyAppLanguage = lyAppLanguage;
        this.lyAppinfo = lyAppinfo;
        this.lyBackup = lyBackup;
        this.lyContactus = lyContactus;
        this.lyLanguage = lyLanguage;
        this.lyTermsCondition = lyTermsCondition;
        this.mute = mute;
        this.optAvatar = optAvatar;
        this.rootLayout = rootLayout;
        this.tvAboutStatus = tvAboutStatus;
        this.tvAccount = tvAccount;
        this.tvAppLanguage = tvAppLanguage;
        this.tvAppinfo = tvAppinfo;
        this.tvContactus = tvContactus;
        this.tvContactusNote = tvContactusNote;
        this.tvLanguage = tvLanguage;
        this.tvMoreMute = tvMoreMute;
        this.tvProfileName = tvProfileName;
        this.tvTermsCondition = tvTermsCondition;
        this.tvTitle = tvTitle;
        this.viewProfile = viewProfile;
    }
    /**
     * Left to the subclass, which decides whether storing the model also schedules a rebind.
     */
    public abstract void setViewmodel(@Nullable SetProfileViewmodel viewmodel);
    /**
     * Returns whatever was last passed to setViewmodel, or null if it was never called.
     */
    @Nullable
    public SetProfileViewmodel getViewmodel() {
        return mViewmodel;
    }
    /**
     * Uses DataBindingUtil's default component; when attachToRoot is true the new tree is added to
     * root.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_settings and builds the binding for it; the
        // type argument fixes the return type.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must place the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
    }
    /**
     * Wraps a view that already holds this layout instead of inflating a new tree, using the
     * default component.
     */
    public static ActivitySettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind is declared to return ViewDataBinding.
        return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
    }
}
