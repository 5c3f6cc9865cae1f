/*
 * Builds the binding for the forward-contact selection row. The root and four id views are mapped
 * into slots and handed to the base holder. Variable id 2 accepts a chatroom object, which is only
 * stored. A binding pass resets mDirtyFlags under the instance lock and leaves every view as it
 * was.
 */
package com.garnotor.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnotor.chat.R;

/**
 * Concrete binding for item_select_forward_contact. No variable is bound to a view here; a binding pass only clears the dirty state.
 */
public class ItemSelectForwardContactBindingImpl extends ItemSelectForwardContactBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        // The ids take slots 1 to 4 and slot 0 is the root, which is why mapBindings is asked for
        // 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_avatar, 1);
        sViewsWithIds.put(R.id.dialog_avatar, 2);
        sViewsWithIds.put(R.id.dialog_name, 3);
        sViewsWithIds.put(R.id.iv_selected, 4);

    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the flags to bit 0.
     */
    private long mDirtyFlags = -1L;

    public ItemSelectForwardContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSelectForwardContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is cast to RelativeLayout and passed to the base constructor along
        // with the four id views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[1]
            );

        // The field is read after super has stored it. Its plain tag is cleared before setRootTag
        // records this binding on root.
        this.dialogContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 2 is the only variable accepted here. Any other id returns false, so the caller knows
        // the value was ignored.
        if (2 == variableId) {
            setChatroom((com.garnotor.chat.home.model.ChatRoom) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChatroom(@Nullable com.garnotor.chat.home.model.ChatRoom Chatroom) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so a new
        // chatroom does not lead to executeBindings.
        this.mChatroom = Chatroom;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock ends the pending state that invalidateAll set.
            mDirtyFlags = 0;
        }
    }

}
