/*
 * Concrete binding for the participant search layout. The static id table maps three views to
 * slots 1 to 3, and mapBindings fills a four-slot array with the root LinearLayout at slot 0. The
 * private constructor passes those slots on to the base class. Setting the viewmodel only stores
 * it, and each binding pass just clears mDirtyFlags.
 */
package com.garnotor.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnotor.chat.R;

/**
 * Concrete binding for activity_group_info_participant_search. No variable is bound to a view here; a binding pass only clears the dirty state.
 */
public class ActivityGroupInfoParticipantSearchBindingImpl extends ActivityGroupInfoParticipantSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order is not argument order: rv_participants is slot 3 but the second constructor
        // argument, and search_view is slot 2 but the third.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.rv_participants, 3);

    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityGroupInfoParticipantSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityGroupInfoParticipantSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.SearchView) bindings[2]
            );

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is held here because the base class declares no field for it.
        this.mboundView0.setTag(null);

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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted. A non-null value of another type makes the cast throw
        // ClassCastException, and any other id returns false with nothing stored.
        if (14 == variableId) {
            setViewmodel((com.garnotor.chat.home.vm.GroupInfoParticipantSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewmodel(@Nullable com.garnotor.chat.home.vm.GroupInfoParticipantSearchViewModel Viewmodel) {
        // No dirty bit is set and no rebind is requested, so storing a new viewmodel changes no
        // view.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
