/*
 * Wraps the folder picker layout, whose root view is the RecyclerView, and keeps a single dirty
 * flag. The constructor maps one slot, passes the root up as rvFolder, tags it, and calls
 * invalidateAll to request the first pass. executeBindings only resets the flag, so
 * hasPendingBindings is false once it has run.
 */
package com.garnotor.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnotor.chat.R;

/**
 * Concrete binding for fragment_media_folder_picker. No variable is bound to a view here; a binding pass only clears the dirty state.
 */
public class FragmentMediaFolderPickerBindingImpl extends FragmentMediaFolderPickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        // The only view in use is the root in slot 0, so no id-to-slot map is built.
        sViewsWithIds = null;

    }

    /**
     * All bits are set initially, and the constructor's invalidateAll reduces this to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentMediaFolderPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root RecyclerView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentMediaFolderPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );

        // rvFolder is the root view, so this clears the root's tag once mapping is done.
        this.rvFolder.setTag(null);

        // Registers this binding on the root view for later lookup, then marks it dirty and
        // schedules a pass.
        setRootTag(root);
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
            // Stays true from construction until the first executeBindings call clears the flag.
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
        // Every field change is reported as irrelevant, so nothing is marked dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock that invalidateAll also uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
