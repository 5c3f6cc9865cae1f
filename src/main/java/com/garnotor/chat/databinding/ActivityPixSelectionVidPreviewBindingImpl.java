/*
 * Binds the pix selection video preview layout to its views with no data at all. The static table
 * gives 17 view ids the fixed slots 1 to 17, and mapBindings fills an 18-slot array whose slot 0
 * is the root. The private constructor then hands each slot to the superclass in that
 * constructor's parameter order. There are no variables or observed fields, so the dirty flags use
 * one bit: invalidateAll sets it and executeBindings clears it without touching any view.
 */
package com.garnotor.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnotor.chat.R;

public class ActivityPixSelectionVidPreviewBindingImpl extends ActivityPixSelectionVidPreviewBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must match the bindings[] indices cast in the private constructor;
        // reordering only one side would hand a view of the wrong type to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.outside, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.layout_profile, 4);
        sViewsWithIds.put(R.id.view_profile, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.tv_chat_room_name, 7);
        sViewsWithIds.put(R.id.options_layout, 8);
        sViewsWithIds.put(R.id.iv_option_back, 9);
        sViewsWithIds.put(R.id.tv_selected_count, 10);
        sViewsWithIds.put(R.id.menu_replay, 11);
        sViewsWithIds.put(R.id.menu_delete, 12);
        sViewsWithIds.put(R.id.menu_forward, 13);
        sViewsWithIds.put(R.id.vp_pix, 14);
        sViewsWithIds.put(R.id.et_captcha, 15);
        sViewsWithIds.put(R.id.iv_send, 16);
        sViewsWithIds.put(R.id.rv_selected, 17);
    }

    public ActivityPixSelectionVidPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length: slot 0 for the root plus the 17 slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPixSelectionVidPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, since nothing in this binding is watched
        // for changes.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            );
        // Clears the tag on the root layout, slot 0, once mapBindings has located it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that view can be mapped back to it later.
        setRootTag(root);
        // Sets the single dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; any nonzero value means a pass is
                // pending.
                mDirtyFlags = 0x1L;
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
            // No variable is declared, so nothing is stored and true comes back for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so the pass only clears the pending bit.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
