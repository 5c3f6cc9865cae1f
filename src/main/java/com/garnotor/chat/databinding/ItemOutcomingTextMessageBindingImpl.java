/*
 * Backs the text-message row with a 21-slot view array and a dirty-flag word that the data-binding
 * runtime polls to decide whether a rebind is pending. mapBindings fills the slots from
 * sViewsWithIds, and the private constructor forwards them in the superclass's parameter order.
 * Construction ends by invalidating, and the following pass in executeBindings only clears the
 * flags, since no variables are bound.
 */
package com.garnotor.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;

public class ItemOutcomingTextMessageBindingImpl extends ItemOutcomingTextMessageBinding  {

    /**
     * No sub-layouts are included, so no nested bindings are built.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places 20 id'd views in slots 1 to 20 and leaves slot 0 for the root, which gives the 21
     * slots requested below. messageText is slot 17 and is read back as bindings[17].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ly_sender_avatar, 1);
        sViewsWithIds.put(R.id.iv_sender_avatar, 2);
        sViewsWithIds.put(R.id.tag, 3);
        sViewsWithIds.put(R.id.bubble_content, 4);
        sViewsWithIds.put(R.id.is_forwarded, 5);
        sViewsWithIds.put(R.id.replay_layout, 6);
        sViewsWithIds.put(R.id.tv_replay_authour, 7);
        sViewsWithIds.put(R.id.tv_replay_message, 8);
        sViewsWithIds.put(R.id.replay_doc, 9);
        sViewsWithIds.put(R.id.replay_image, 10);
        sViewsWithIds.put(R.id.replay_playerView, 11);
        sViewsWithIds.put(R.id.replay_contact, 12);
        sViewsWithIds.put(R.id.view_profile, 13);
        sViewsWithIds.put(R.id.iv_avatar, 14);
        sViewsWithIds.put(R.id.tv_name, 15);
        sViewsWithIds.put(R.id.tv_deleted, 16);
        sViewsWithIds.put(R.id.messageText, 17);
        sViewsWithIds.put(R.id.messageTime, 18);
        sViewsWithIds.put(R.id.iv_msg_status, 19);
        sViewsWithIds.put(R.id.imageOverlay, 20);
    }
    /**
     * Every bit is set until invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOutcomingTextMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemOutcomingTextMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the superclass parameter order, so slot 20 goes third as
        // imageOverlay and slot 17 ninth as messageText. A mismatched cast throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.github.florent37.shapeofview.ShapeOfView) bindings[13]
            );
        // Clears the slot-0 view's lookup tag, then stores this binding on root so the view maps
        // back to this instance.
        this.bubble.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough because no variable has its own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true between invalidateAll and the next executeBindings, and false
            // afterwards.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and keeps nothing, as the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
