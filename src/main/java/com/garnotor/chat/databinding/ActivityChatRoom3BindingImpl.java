/*
 * Builds the chat room binding by finding every id-bearing view in one walk of the tree and
 * passing them to the parent constructor. Nothing in this binding is written into views, so the
 * dirty-flag cycle only meets the ViewDataBinding contract. invalidateAll marks the binding dirty
 * and requests a rebind, and executeBindings only clears the flag. hasPendingBindings therefore
 * becomes false after the first pass and stays false until invalidateAll runs again.
 */
package com.garnotor.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;

public class ActivityChatRoom3BindingImpl extends ActivityChatRoom3Binding  {

    /**
     * Null because this layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, which has no entry here and becomes rootLayout. Slots 1 to 24 plus the root
        // give the size 25 passed to mapBindings, so adding a view means adding a slot and raising
        // that count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.outside, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.layout_profile, 4);
        sViewsWithIds.put(R.id.view_profile, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.tv_chat_room_name, 7);
        sViewsWithIds.put(R.id.tv_online_status, 8);
        sViewsWithIds.put(R.id.btn_call, 9);
        sViewsWithIds.put(R.id.options_layout, 10);
        sViewsWithIds.put(R.id.iv_option_back, 11);
        sViewsWithIds.put(R.id.tv_selected_count, 12);
        sViewsWithIds.put(R.id.menu_replay, 13);
        sViewsWithIds.put(R.id.menu_delete, 14);
        sViewsWithIds.put(R.id.menu_copy, 15);
        sViewsWithIds.put(R.id.menu_forward, 16);
        sViewsWithIds.put(R.id.messagesList, 17);
        sViewsWithIds.put(R.id.rl_input, 18);
        sViewsWithIds.put(R.id.input, 19);
        sViewsWithIds.put(R.id.tv_cannot_send, 20);
        sViewsWithIds.put(R.id.tv_you_blocked_him, 21);
        sViewsWithIds.put(R.id.tv_you_were_muted, 22);
        sViewsWithIds.put(R.id.option_scroll_down, 23);
        sViewsWithIds.put(R.id.unread_count, 24);
    }

    /**
     * Starts with all bits set, so the binding counts as pending from the start; the constructor
     * then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityChatRoom3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor, so the filled array exists when the
        // view arguments are cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityChatRoom3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots because nothing here listens for data changes. Each argument
        // comes from the slot its id was given above: btnCall from slot 9, for example, and the
        // root from slot 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.garnotor.chat.chatkit.messages.MessageInput) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.garnotor.chat.chatkit.messages.MessagesList) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[5]
            );
        // Clears the lookup tag on the root view, then stores this binding as the root's tag so
        // later lookups on that view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind scheduled, so a pass through executeBindings follows construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes hold this object's lock because setters and the rebind pass may run on
        // different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag is checked, since it owns no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held here, so the argument is not stored and every id is reported as
        // set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no data change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written into views, so clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
