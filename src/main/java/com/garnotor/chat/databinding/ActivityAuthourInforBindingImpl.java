/*
 * Fills the typed view fields of ActivityAuthourInforBinding from the author-info screen's views
 * found by id. The static table gives each view id a slot in the array that mapBindings fills, and
 * the private constructor passes each slot to the base constructor in that constructor's parameter
 * order, cast to the view's class. With nothing to bind, the rebind cycle only tracks one pending
 * flag: construction sets it, and executeBindings clears it.
 */
package com.garnotor.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;

/**
 * Concrete binding. The layout has no variables, so a rebind only clears the dirty flag.
 */
public class ActivityAuthourInforBindingImpl extends ActivityAuthourInforBinding {

    /**
     * No included layouts, so mapBindings resolves only the root and the ids below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to slot index in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; views found by id follow.
        sViewsWithIds = new SparseIntArray();
        // Twenty-seven ids take slots 1 to 27, and slot 0 is the root; a slot must match the index
        // cast in the private constructor.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_chat_room_name, 2);
        sViewsWithIds.put(R.id.view_profile, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.nick_name, 5);
        sViewsWithIds.put(R.id.tv_nick_name, 6);
        sViewsWithIds.put(R.id.member_id, 7);
        sViewsWithIds.put(R.id.tv_member_id, 8);
        sViewsWithIds.put(R.id.ly_media_doc_menu, 9);
        sViewsWithIds.put(R.id.iv_media, 10);
        sViewsWithIds.put(R.id.media, 11);
        sViewsWithIds.put(R.id.tv_more_media, 12);
        sViewsWithIds.put(R.id.tv_no_media_available, 13);
        sViewsWithIds.put(R.id.rv_media, 14);
        sViewsWithIds.put(R.id.ly_mute, 15);
        sViewsWithIds.put(R.id.iv_mute, 16);
        sViewsWithIds.put(R.id.mute, 17);
        sViewsWithIds.put(R.id.sw_mute_notification, 18);
        sViewsWithIds.put(R.id.tv_more_mute, 19);
        sViewsWithIds.put(R.id.ly_common_groups, 20);
        sViewsWithIds.put(R.id.tv_num_of_common_group, 21);
        sViewsWithIds.put(R.id.rv_common_groups, 22);
        sViewsWithIds.put(R.id.ll_clear_chat, 23);
        sViewsWithIds.put(R.id.block_user, 24);
        sViewsWithIds.put(R.id.unblock_user, 25);
        sViewsWithIds.put(R.id.suspend_user, 26);
        sViewsWithIds.put(R.id.unsuspend_user, 27);
    }

    public ActivityAuthourInforBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array size, the root plus 27 ids; it has to grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityAuthourInforBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; the arguments follow the base constructor's parameter
        // order, not slot order, so bindings[24] comes first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[3]
            );
        // Clears the root view's tag before setRootTag ties the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks one pending change and asks for a rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because nothing is bound; it keeps
                // hasPendingBindings true until executeBindings runs.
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
        // Any variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock; the value read is unused because there are no
        // binding expressions.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
