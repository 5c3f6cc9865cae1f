/*
 * Concrete binding for the outgoing voice item layout. It collects the id-bearing views of the
 * tree into an array in one pass, then passes them, cast to their types, to the parent
 * constructor. Nothing in the layout is bound to variables or observed fields, so a rebind only
 * clears the dirty flag. invalidateAll sets that flag and schedules the rebind. The flag is read
 * and written only under the instance lock.
 */
package com.garnotor.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.florent37.shapeofview.ShapeOfView;
import com.github.florent37.shapeofview.shapes.CircleView;
import com.garnotor.chat.R;
import com.garnotor.chat.chatkit.commons.chatvoiceplayerlibrary.VoicePlayerView;

public class ItemOutcomingVoiceMessageBindingImpl extends ItemOutcomingVoiceMessageBinding  {

    /**
     * There are no included layouts, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        // Slot 0 is left for the tagged root that mapBindings stores there, so ids start at 1. For
        // example, R.id.out_voicePlayerView maps to 19, and bindings[19] becomes
        // outVoicePlayerView.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.voice_content, 18);
        sViewsWithIds.put(R.id.out_voicePlayerView, 19);
        sViewsWithIds.put(R.id.tv_captcha, 20);
        sViewsWithIds.put(R.id.tv_progress, 21);
        sViewsWithIds.put(R.id.tv_retry, 22);
        sViewsWithIds.put(R.id.ll_progress, 23);
        sViewsWithIds.put(R.id.progress, 24);
        sViewsWithIds.put(R.id.messageTime, 25);
        sViewsWithIds.put(R.id.iv_msg_status, 26);
        sViewsWithIds.put(R.id.imageOverlay, 27);
    }

    public ItemOutcomingVoiceMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: the root at 0 plus the 27 ids above, ending with imageOverlay at 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ItemOutcomingVoiceMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are ordered as the parent constructor declares them; for example, content
        // comes from slot 17 and voiceContent, passed last, from slot 18. The 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[4]
            , (RelativeLayout) bindings[17]
            , (View) bindings[27]
            , (AppCompatTextView) bindings[5]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[26]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[23]
            , (CircleView) bindings[1]
            , (AppCompatTextView) bindings[25]
            , (VoicePlayerView) bindings[19]
            , (ProgressBar) bindings[24]
            , (LinearLayout) bindings[12]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[10]
            , (LinearLayout) bindings[6]
            , (AppCompatTextView) bindings[11]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[22]
            , (ShapeOfView) bindings[13]
            , (LinearLayout) bindings[18]
            );
        // Clears the binding tag on the root that mapBindings used while walking the tree.
        this.bubble.setTag(null);
        // Records this binding on the root view so the same instance can be fetched from it later.
        setRootTag(root);
        // Requests the first rebind, so hasPendingBindings is true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit; with no variables there is no other state to mark dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value is pending, including the all-ones starting value.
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
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
