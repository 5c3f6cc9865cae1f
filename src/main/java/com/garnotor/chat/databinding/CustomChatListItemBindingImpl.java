/*
 * Creates the binding for custom_chat_list_item by mapping thirteen views into slots, passing them
 * to the parent constructor and clearing the root's tag. The layout binds no variables and
 * observes no fields, so the only state is a dirty-flag word. invalidateAll sets it to 0x1 and
 * requests a rebind, hasPendingBindings tests it, and executeBindings reads and resets it without
 * touching any view.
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
public class CustomChatListItemBindingImpl extends CustomChatListItemBinding {

    /**
     * Null because no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; views found by id follow.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 12; the constructor casts each slot to the type the parent
        // expects.
        sViewsWithIds.put(R.id.dialogContainer, 1);
        sViewsWithIds.put(R.id.dialogAvatar, 2);
        sViewsWithIds.put(R.id.dialogName, 3);
        sViewsWithIds.put(R.id.dialogDate, 4);
        sViewsWithIds.put(R.id.iv_msg_status, 5);
        sViewsWithIds.put(R.id.dialogLastMessageUserAvatar, 6);
        sViewsWithIds.put(R.id.dialogLastMessage, 7);
        sViewsWithIds.put(R.id.dialogUnreadBubble, 8);
        sViewsWithIds.put(R.id.iv_checked, 9);
        sViewsWithIds.put(R.id.dialogDividerContainer, 10);
        sViewsWithIds.put(R.id.dialogDivider, 11);
        sViewsWithIds.put(R.id.iv_checked_overlay, 12);
    }

    public CustomChatListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CustomChatListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slots are taken out of sequence. For
        // example, bindings[2] comes first for dialogAvatar and bindings[0] ninth for
        // dialogRootLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        // dialogRootLayout is bindings[0], the root view itself, so this clears the root's tag.
        this.dialogRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single flag this layout uses.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and no change reaches
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under one lock, so an invalidateAll arriving in
            // between cannot be wiped out unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
