/*
 * Concrete binding for the outgoing contact-message row: it gives 32 view ids slot numbers, lets
 * mapBindings collect the matching views into a 33-entry array, and casts each entry into the
 * abstract parent's constructor in that constructor's alphabetical parameter order. The layout has
 * no variables or observable fields, so rebinding is only a dirty-flag cycle: invalidateAll marks
 * and schedules, executeBindings clears, and hasPendingBindings reports the mark.
 */
package com.garnotor.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;

public class ItemOutcomingContactMessageBindingImpl extends ItemOutcomingContactMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are positions in the bindings array, not field order. R.id.tv_retry maps to
        // 26, and bindings[26] is passed last because tvRetry is the parent's last parameter. Slot
        // 0 stays reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.replay_view_profile, 14);
        sViewsWithIds.put(R.id.replay_iv_avatar, 15);
        sViewsWithIds.put(R.id.replay_tv_name, 16);
        sViewsWithIds.put(R.id.tv_deleted, 17);
        sViewsWithIds.put(R.id.rl_contact, 18);
        sViewsWithIds.put(R.id.image, 19);
        sViewsWithIds.put(R.id.iv_avatar, 20);
        sViewsWithIds.put(R.id.tv_name, 21);
        sViewsWithIds.put(R.id.tv_invite, 22);
        sViewsWithIds.put(R.id.tv_message, 23);
        sViewsWithIds.put(R.id.tv_add_to_contact, 24);
        sViewsWithIds.put(R.id.tv_progress, 25);
        sViewsWithIds.put(R.id.tv_retry, 26);
        sViewsWithIds.put(R.id.ll_progress, 27);
        sViewsWithIds.put(R.id.progress, 28);
        sViewsWithIds.put(R.id.tv_captcha, 29);
        sViewsWithIds.put(R.id.messageTime, 30);
        sViewsWithIds.put(R.id.iv_msg_status, 31);
        sViewsWithIds.put(R.id.imageOverlay, 32);
    }

    public ItemOutcomingContactMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the highest slot (32, imageOverlay) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ItemOutcomingContactMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Many parameters share a type, so a swapped index still compiles and wires a field to the
        // wrong view. Only a type-distinct slot, such as the ProgressBar in slot 28 or the
        // RelativeLayout in slot 18, fails with ClassCastException when it lands on the wrong
        // cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[27]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.ProgressBar) bindings[28]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.github.florent37.shapeofview.ShapeOfView) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            );
        // Order matters: the slot-0 tag is cleared, this binding is stored on root, and only then
        // is a rebind requested with every field set.
        this.bubble.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single pending bit. The field starts at all ones, and this call from the
                // constructor narrows it to 1, so hasPendingBindings reports true until the first
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writes in invalidateAll and executeBindings, so a
            // rebind finishing on another thread is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Holds no variables: any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the entire rebind, since no expression touches any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
