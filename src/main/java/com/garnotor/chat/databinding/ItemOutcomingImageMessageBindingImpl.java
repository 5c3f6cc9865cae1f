/*
 * Connects the image-message row layout to its typed view fields and keeps the dirty-flag state
 * the data-binding runtime checks before each rebind. The public constructor collects the views
 * into a 28-slot array, indexed through sViewsWithIds. The private constructor forwards those
 * slots in the superclass's parameter order. Because no variables or observables are declared,
 * each binding pass only clears mDirtyFlags; the views themselves are set by callers through the
 * inherited fields.
 */
package com.garnotor.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;

public class ItemOutcomingImageMessageBindingImpl extends ItemOutcomingImageMessageBinding  {

    /**
     * Null because the layout includes no sub-layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id'd view a fixed array slot from 1 to 27, with slot 0 reserved for the root; 27
     * ids plus the root make the 28 requested from mapBindings. R.id.image sits at 19, matching
     * the bindings[19] cast to RoundedImageView below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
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
        sViewsWithIds.put(R.id.layout_image, 18);
        sViewsWithIds.put(R.id.image, 19);
        sViewsWithIds.put(R.id.tv_captcha, 20);
        sViewsWithIds.put(R.id.tv_progress, 21);
        sViewsWithIds.put(R.id.tv_retry, 22);
        sViewsWithIds.put(R.id.ll_progress, 23);
        sViewsWithIds.put(R.id.progress, 24);
        sViewsWithIds.put(R.id.messageTime, 25);
        sViewsWithIds.put(R.id.iv_msg_status, 26);
        sViewsWithIds.put(R.id.imageOverlay, 27);
    }
    /**
     * All bits start set so hasPendingBindings is true from the first instant. The constructor's
     * invalidateAll then reduces the flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOutcomingImageMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ItemOutcomingImageMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: authour_name's slot 5 is passed first because the
        // superclass lists authourName first, while slot 0 comes second as bubble. A wrong cast
        // type fails at construction with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.garnotor.chat.chatkit.utils.RoundedImageView) bindings[19]
            , (android.view.View) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (com.github.florent37.shapeofview.ShapeOfView) bindings[14]
            );
        // Drops the tag used to find slot 0 during mapping, then records this binding on root so a
        // repeat bind of the same view reuses it.
        this.bubble.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit and schedules a pass, so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes here consistent with reads in hasPendingBindings and the reset in
        // executeBindings, which may run on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind is still queued; for example, it reads 0x1 between
            // construction and the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing anything, because this binding has no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields registered, there is never a change that should trigger a rebind.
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
