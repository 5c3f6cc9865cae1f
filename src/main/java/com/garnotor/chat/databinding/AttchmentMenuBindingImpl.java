/*
 * Builds the concrete menu binding. It maps the root LinearLayout and five text views into six
 * slots and passes the text views to the parent in the parent's parameter order. It then attaches
 * this binding to the root and calls invalidateAll, which sets the dirty flag and requests a
 * rebind. executeBindings only resets that flag, and all flag access is under this object's
 * monitor.
 */
package com.garnotor.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnotor.chat.R;

/**
 * Concrete binding for attchment_menu. No variable is bound to a view here; a binding pass only clears the dirty state.
 */
public class AttchmentMenuBindingImpl extends AttchmentMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this order: camera 1, gallery 2, doc 3, contact 4, cancel 5. Slot 0 is the
        // root, which makes 6 slots in all.
        sViewsWithIds.put(R.id.menu_camera, 1);
        sViewsWithIds.put(R.id.menu_gallery, 2);
        sViewsWithIds.put(R.id.menu_doc, 3);
        sViewsWithIds.put(R.id.menu_contact, 4);
        sViewsWithIds.put(R.id.bnt_cancel, 5);

    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1 before the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public AttchmentMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AttchmentMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (bnt_cancel) comes first, because the parent's parameters start with bntCancel
        // rather than following slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );

        // The cast requires the layout root to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it, so the flag stays non-zero until that
        // pass.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed into the views; the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }

}
