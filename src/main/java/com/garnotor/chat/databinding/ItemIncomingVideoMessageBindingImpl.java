/*
 * Builds an ItemIncomingVideoMessageBinding from an inflated view tree by locating every view once
 * and casting it to its field type. sViewsWithIds assigns each view id a slot, and mapBindings
 * fills a 23-slot array from it with the root at slot 0. The private constructor then forwards the
 * slots in the superclass's parameter order. This layout has no variables or observables, so the
 * only state is the dirty flag, which construction sets through invalidateAll and executeBindings
 * clears.
 */
package com.garnotor.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnotor.chat.R;

public class ItemIncomingVideoMessageBindingImpl extends ItemIncomingVideoMessageBinding  {

    /**
     * Null because there are no included layouts, so only the ids in sViewsWithIds are resolved.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps each view id to its slot in the bindings array.
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is reserved for the root, so numbering begins at 1. For example, R.id.image maps
        // to 19, and the constructor casts bindings[19] to RoundedImageView.
        sViewsWithIds.put(R.id.ly_sender_avatar, 1);
        sViewsWithIds.put(R.id.iv_sender_avatar, 2);
        sViewsWithIds.put(R.id.tag, 3);
        sViewsWithIds.put(R.id.bubble_content, 4);
        sViewsWithIds.put(R.id.authour_name, 5);
        sViewsWithIds.put(R.id.is_forwarded, 6);
        sViewsWithIds.put(R.id.replay_layout, 7);
        sViewsWithIds.put(R.id.tv_replay_authour, 8);
        sViewsWithIds.put(R.id.tv_replay_message, 9);
        sViewsWithIds.put(R.id.replay_doc, 10);
        sViewsWithIds.put(R.id.replay_image, 11);
        sViewsWithIds.put(R.id.replay_playerView, 12);
        sViewsWithIds.put(R.id.replay_contact, 13);
        sViewsWithIds.put(R.id.view_profile, 14);
        sViewsWithIds.put(R.id.iv_avatar, 15);
        sViewsWithIds.put(R.id.tv_name, 16);
        sViewsWithIds.put(R.id.tv_deleted, 17);
        sViewsWithIds.put(R.id.content, 18);
        sViewsWithIds.put(R.id.image, 19);
        sViewsWithIds.put(R.id.tv_captcha, 20);
        sViewsWithIds.put(R.id.messageTime, 21);
        // 22 is the highest slot, so the array must hold 23 entries.
        sViewsWithIds.put(R.id.imageOverlay, 22);
    }

    /**
     * -1 sets every bit, so the binding counts as pending from construction; invalidateAll then
     * narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemIncomingVideoMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 has to stay one more than the largest slot above, or bindings[22] would be out of
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemIncomingVideoMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds; for example, bindings[18] is the RelativeLayout
        // content and bindings[21] is messageTime.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.garnotor.chat.chatkit.utils.RoundedImageView) bindings[19]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.github.florent37.shapeofview.ShapeOfView) bindings[14]
            );
        // Clears the tag on the root view, which is bubble (slot 0), before setRootTag records
        // this binding there.
        this.bubble.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. Setting it under the lock pairs with the locked reads in
                // hasPendingBindings and executeBindings.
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
        // Accepts any id and returns true without keeping the value, since the class has no
        // variable fields to set.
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
            // There are no binding expressions to evaluate, so execution only clears the flag, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
