/*
 * Creates the doc-preview binding. It maps seventeen ids to array slots, pulls those views and the
 * root out of the inflated tree, and passes them to the parent constructor in its parameter order.
 * The root view doubles as rootLayout, so no separate root field is kept. With no variables or
 * observable fields, the dirty flag only tells the base class whether a pass is pending.
 * executeBindings merely clears it, and the constructor requests the first pass.
 */
package com.garnotor.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnotor.chat.R;

/**
 * Concrete binding for activity_pix_selection_doc_preview. No variable is bound to a view here; a binding pass only clears the dirty state.
 */
public class ActivityPixSelectionDocPreviewBindingImpl extends ActivityPixSelectionDocPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because mapBindings keeps slot 0 for the root. For example, outside is
        // bindings[1], which is cast below to ConstraintLayout.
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
        sViewsWithIds.put(R.id.rv_selected, 15);
        sViewsWithIds.put(R.id.et_captcha, 16);
        sViewsWithIds.put(R.id.iv_send, 17);

    }

    /**
     * Starts with every bit set. Field initializers run right after the super call, so the
     * constructor's invalidateAll then replaces this with 1 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityPixSelectionDocPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root at 0 plus the seventeen ids numbered 1 to 17 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityPixSelectionDocPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pick slots by field, not in slot order. bindings[16] (et_captcha) comes first
        // because the parent lists etCaptcha first, and bindings[0] is the root, passed as
        // rootLayout. A type that does not match the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            );

        // rootLayout is bindings[0], the root view. Its mapping tag is cleared before setRootTag
        // ties this binding to root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 1 is the sole flag bit, and hasPendingBindings only tests for nonzero.
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to run executeBindings later rather than inside this call.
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
        // Accepts any id and returns true, although no field is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets under the same lock that invalidateAll uses, so the two never interleave. No
            // view is written, because nothing here is bound to an expression.
            mDirtyFlags = 0;
        }
    }

}
