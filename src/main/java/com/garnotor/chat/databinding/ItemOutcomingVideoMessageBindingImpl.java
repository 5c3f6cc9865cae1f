/*
 * Concrete binding for the outgoing video item layout. It walks the inflated tree once, collects
 * each id-bearing view into an array, and passes them to the parent constructor as typed fields.
 * The layout has no variables and no observable fields, so a rebind has nothing to write into the
 * views. invalidateAll marks the binding dirty and schedules a rebind, and executeBindings only
 * clears that mark. Every read and write of the dirty flag holds the instance lock.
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
import com.garnotor.chat.chatkit.utils.RoundedImageView;

public class ItemOutcomingVideoMessageBindingImpl extends ItemOutcomingVideoMessageBinding  {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        // Index 0 is not listed because mapBindings puts the tagged root there, so the ids start
        // at 1. For example, R.id.image maps to 19, and bindings[19] is then passed as image.
        sViewsWithIds = new SparseIntArray();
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

    public ItemOutcomingVideoMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array size: slot 0 for the root plus the 27 ids registered above, the last
        // being imageOverlay at 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ItemOutcomingVideoMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not the index order; the
        // 0 says no observable fields are tracked.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[4]
            , (RoundedImageView) bindings[19]
            , (View) bindings[27]
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[26]
            , (AppCompatImageView) bindings[2]
            , (RelativeLayout) bindings[18]
            , (LinearLayout) bindings[23]
            , (CircleView) bindings[1]
            , (AppCompatTextView) bindings[25]
            , (ProgressBar) bindings[24]
            , (LinearLayout) bindings[13]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[11]
            , (LinearLayout) bindings[7]
            , (AppCompatTextView) bindings[12]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[22]
            , (ShapeOfView) bindings[14]
            );
        // Clears the binding tag on the root that mapBindings read while walking the tree.
        this.bubble.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later instead
        // of being built again.
        setRootTag(root);
        // Requests the first rebind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag bit this binding uses, since nothing else can become dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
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
        // With zero observed fields there is never a change to act on, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only clears the flag, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
