/*
 * Implements the group-row binding by locating its views and tracking a dirty flag. setChatroom
 * only stores the room, and executeBindings only clears the dirty bits, so binding leaves every
 * view as inflated.
 */
package com.garnotor.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.garnotor.chat.R;
import com.garnotor.chat.home.model.ChatRoom;

public class CommonGroupListItemBindingImpl extends CommonGroupListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four child views are found by id into slots 1 to 4; slot 0 is the root, which becomes
        // dialogContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_avatar, 1);
        sViewsWithIds.put(R.id.dialogAvatar, 2);
        sViewsWithIds.put(R.id.dialogName, 3);
        sViewsWithIds.put(R.id.members_list, 4);
    }

    public CommonGroupListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root plus the four id-mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonGroupListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (CircleView) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
        // Clears the marker tag mapBindings used to recognise the root.
        this.dialogContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full bind; hasPendingBindings reports true until
                // executeBindings resets the flags.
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
        // 2: chatroom
        if (2 == variableId) {
            setChatroom((ChatRoom) variable);
        }
        else {
            // Only variable id 2 is accepted; any other id returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setChatroom(@Nullable ChatRoom Chatroom) {
        this.mChatroom = Chatroom;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting under the lock ends the pending state that invalidateAll started.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is ever reported.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
