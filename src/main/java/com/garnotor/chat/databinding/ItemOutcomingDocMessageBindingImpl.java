/*
 * Holds the view slots of a chat message row with a document card, a reply preview, upload
 * progress and a status icon, plus the dirty-flag state the data-binding runtime polls. The public
 * constructor has mapBindings walk the inflated tree into a 31-slot array placed by sViewsWithIds.
 * The private constructor then passes those slots to the superclass in its parameter order.
 * Construction ends in invalidateAll, so the first rebind pass runs executeBindings, which has no
 * variables to apply and only resets mDirtyFlags.
 */
package com.garnotor.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;

public class ItemOutcomingDocMessageBindingImpl extends ItemOutcomingDocMessageBinding  {

    /**
     * There are no included sub-layouts, so mapBindings creates no nested bindings for this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 30 and slot 0 is
     * the root, which is why mapBindings is asked for 31 slots. Each number must equal the index
     * the private constructor reads: R.id.tv_retry is put at 24 and read back as bindings[24].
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
        sViewsWithIds.put(R.id.content, 17);
        sViewsWithIds.put(R.id.layout_doc, 18);
        sViewsWithIds.put(R.id.image, 19);
        sViewsWithIds.put(R.id.tv_doc_name, 20);
        sViewsWithIds.put(R.id.line, 21);
        sViewsWithIds.put(R.id.tv_doc_type, 22);
        sViewsWithIds.put(R.id.tv_progress, 23);
        sViewsWithIds.put(R.id.tv_retry, 24);
        sViewsWithIds.put(R.id.ll_progress, 25);
        sViewsWithIds.put(R.id.progress, 26);
        sViewsWithIds.put(R.id.tv_captcha, 27);
        sViewsWithIds.put(R.id.messageTime, 28);
        sViewsWithIds.put(R.id.iv_msg_status, 29);
        sViewsWithIds.put(R.id.imageOverlay, 30);
    }
    /**
     * Starts with every bit set, so the binding counts as dirty before the constructor reaches
     * invalidateAll. That call narrows it to 0x1, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOutcomingDocMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ItemOutcomingDocMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 0 goes first and
        // slot 30 fifth. Each cast must match the widget type declared at that id, or construction
        // throws ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.view.View) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.view.View) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (com.github.florent37.shapeofview.ShapeOfView) bindings[13]
            );
        // Clears the tag mapBindings used to find the slot-0 view. setRootTag then stores this
        // binding on root, so a later lookup for that view returns this instance.
        this.bubble.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released and only schedules executeBindings, so several
        // invalidations before the next pass lead to one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the flags are 0x1, so this returns true. Once
            // executeBindings has run they are 0 and it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and ignores the value; there is no variable field for it to
        // be stored in.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change can ask for a rebind.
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
