/*
 * Wires the settings screen's 33 view slots into ActivitySettingsBinding and keeps the dirty flag
 * that drives rebinding. The static table assigns slots 1 to 32 to views with ids, and mapBindings
 * fills the array from the inflated tree with the root in slot 0. The private constructor then
 * casts the slots into the parent's alphabetical parameter list. setVariable routes one id to
 * setViewmodel, which only stores the model; executeBindings clears the flag without touching any
 * view.
 */
package com.garnotor.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;
import com.garnotor.chat.profile.vm.SetProfileViewmodel;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, not the parent's field order; for example,
        // R.id.tv_more_mute takes slot 14, which the constructor casts to AppCompatImageView in
        // the tvMoreMute position.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.opt_avatar, 3);
        sViewsWithIds.put(R.id.view_profile, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_profile_name, 6);
        sViewsWithIds.put(R.id.tv_about_status, 7);
        sViewsWithIds.put(R.id.ly_account, 8);
        sViewsWithIds.put(R.id.iv_account, 9);
        sViewsWithIds.put(R.id.tv_account, 10);
        sViewsWithIds.put(R.id.ly_backup, 11);
        sViewsWithIds.put(R.id.iv_mute, 12);
        sViewsWithIds.put(R.id.mute, 13);
        sViewsWithIds.put(R.id.tv_more_mute, 14);
        sViewsWithIds.put(R.id.ly_contactus, 15);
        sViewsWithIds.put(R.id.iv_contactus, 16);
        sViewsWithIds.put(R.id.tv_contactus, 17);
        sViewsWithIds.put(R.id.tv_contactus_note, 18);
        sViewsWithIds.put(R.id.ly_language, 19);
        sViewsWithIds.put(R.id.iv_language, 20);
        sViewsWithIds.put(R.id.tv_language, 21);
        sViewsWithIds.put(R.id.ly_app_language, 22);
        sViewsWithIds.put(R.id.iv_app_language, 23);
        sViewsWithIds.put(R.id.tv_app_language, 24);
        sViewsWithIds.put(R.id.ly_terms_condition, 25);
        sViewsWithIds.put(R.id.iv_terms_condition, 26);
        sViewsWithIds.put(R.id.tv_terms_condition, 27);
        sViewsWithIds.put(R.id.ly_appinfo, 28);
        sViewsWithIds.put(R.id.iv_appinfo, 29);
        sViewsWithIds.put(R.id.tv_appinfo, 30);
        sViewsWithIds.put(R.id.ly_app_detail, 31);
        sViewsWithIds.put(R.id.app_version, 32);
    }

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array size: the root in slot 0 plus the 32 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. Each cast pairs a slot with the parent parameter for the same
        // view, so bindings[32], app_version, comes first because appVersion sorts first, and
        // bindings[0], the root, lands at rootLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[4]
            );
        // Clears the root's layout tag after mapBindings has used it, and setRootTag then ties the
        // root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initialization already set mDirtyFlags to all ones after super returned; this call
        // replaces that with 0x2 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is the only one routed to setViewmodel; any other id leaves the binding untouched
        // and returns false so the caller can tell it was not accepted.
        if (14 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type arrives
            // under this id.
            setViewmodel((SetProfileViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable SetProfileViewmodel Viewmodel) {
        // Stores the reference without setting a dirty bit or calling requestRebind, so no view
        // changes and hasPendingBindings is unaffected.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so changes inside the view model never reach this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears pending state; no view is updated from mViewmodel here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
