/*
 * Connects the views of the incoming contact-message layout to a data binding object: a static
 * table gives each view id a slot, mapBindings fills an array with those views, and the
 * constructor passes them in a fixed order to the superclass. The layout binds no variables, so
 * the binding cycle tracks one dirty flag that invalidateAll sets, executeBindings clears and
 * hasPendingBindings tests, each under the object's lock.
 */
package com.garnotor.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;

public class ItemIncomingContactMessageBindingImpl extends ItemIncomingContactMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root view, so numbering starts at 1; these 27 ids plus the
        // root give the array size of 28 passed to mapBindings below, and no two ids may share a
        // slot.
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
        sViewsWithIds.put(R.id.tv_captcha, 25);
        sViewsWithIds.put(R.id.messageTime, 26);
        sViewsWithIds.put(R.id.imageOverlay, 27);
    }

    public ItemIncomingContactMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and stores each view under the slot of its id;
        // for example, the view with id tv_name lands in bindings[21].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ItemIncomingContactMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the superclass parameter order, and each cast
        // must match the view's class in the layout or construction throws ClassCastException; the
        // 0 means there are no observable local fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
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
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // bubble is the root taken from slot 0; clearing its tag removes the marker the inflater
        // left on it, and setRootTag then stores this binding on the root view.
        this.bubble.setTag(null);
        setRootTag(root);
        // Java has already run the field initializer, so mDirtyFlags holds all ones here;
        // invalidateAll narrows it to 1 and requests the first pass.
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
        // The flag is read under the same lock used for every write, so a 64-bit update is never
        // seen half done.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since the class holds no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the flag, and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Any nonzero value means a pass is owed; after construction only bit 0 is ever set.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
