/*
 * Binds the popup_successful layout's LinearLayout, SimpleDraweeView and FrameLayout root. The
 * public constructor maps the tree into three slots, the private constructor casts them in the
 * order the parent constructor expects, and invalidateAll marks the binding dirty. invalidateAll,
 * hasPendingBindings and executeBindings share the dirty flag under the instance lock, and a
 * rebind does nothing beyond resetting that flag.
 */
package com.garnotor.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;

/**
 * Concrete binding. The layout has no variables, so a rebind only clears the dirty flag.
 */
public class PopupSuccessfulBindingImpl extends PopupSuccessfulBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; views found by id follow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_popup_background, 1);
        // Slot 2 holds the logo and slot 1 the background. The parent constructor wants the logo
        // first, so bindings[2] is passed ahead of bindings[1].
        sViewsWithIds.put(R.id.iv_app_logo, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PopupSuccessfulBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root at slot 0 plus the two views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopupSuccessfulBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so the library can find the binding
        // from that view.
        setRootTag(root);
        // The flag drops from all bits to bit 0, and a rebind is requested.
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
            // Pending means any nonzero flag, whether it is the initial bit or one set again by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id yields true, and the value is not kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flag together under the lock keeps an invalidation that
            // arrives at the same moment from being lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
