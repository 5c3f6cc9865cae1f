/*
 * Concrete binding for the incoming document-message layout: it assigns a slot to each view id,
 * lets mapBindings collect the root and 26 views into an array, and passes them, cast to their
 * layout classes, to the ItemIncomingDocMessageBinding constructor. No variables are declared for
 * the layout, so the rebind machinery reduces to one dirty flag that invalidateAll sets,
 * executeBindings clears and hasPendingBindings tests.
 */
package com.garnotor.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;

public class ItemIncomingDocMessageBindingImpl extends ItemIncomingDocMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Numbering starts at 1 because the root takes slot 0; 26 ids plus the root give the size
        // of 27 used by mapBindings.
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
        sViewsWithIds.put(R.id.view_profile, 14);
        sViewsWithIds.put(R.id.iv_avatar, 15);
        sViewsWithIds.put(R.id.tv_name, 16);
        sViewsWithIds.put(R.id.tv_deleted, 17);
        sViewsWithIds.put(R.id.content, 18);
        sViewsWithIds.put(R.id.layout_doc, 19);
        sViewsWithIds.put(R.id.image, 20);
        sViewsWithIds.put(R.id.tv_doc_name, 21);
        sViewsWithIds.put(R.id.line, 22);
        sViewsWithIds.put(R.id.tv_doc_type, 23);
        sViewsWithIds.put(R.id.tv_captcha, 24);
        sViewsWithIds.put(R.id.messageTime, 25);
        sViewsWithIds.put(R.id.imageOverlay, 26);
    }

    public ItemIncomingDocMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The returned array has one slot per view; for example, layout_doc maps to 19, and the
        // private constructor reads bindings[19] as the LinearLayout stored in layoutDoc.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ItemIncomingDocMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with a field: bindings[18], the view with id content, becomes the
        // RelativeLayout content, and bindings[26] becomes the plain View imageOverlay. The
        // compiler checks only the types, so swapping two arguments of the same type would bind
        // the wrong views without any error.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.view.View) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[22]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.github.florent37.shapeofview.ShapeOfView) bindings[14]
            );
        // The root bubble is cleared of the inflater's tag before setRootTag stores this binding
        // on it.
        this.bubble.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // This runs after the lock is released, so the monitor is not held while the rebind is
        // scheduled.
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
        // Reports success for every id and keeps nothing, because the class has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, since the local field count passed to super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The initializer runs after the superclass constructor returns and before the rest of this
     * class's constructor, whose invalidateAll call then narrows the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
