/*
 * Concrete binding for the group info layout. Twenty-one id entries take slots 1 to 21, and
 * mapBindings fills twenty-two slots with the root LinearLayout at slot 0. The private constructor
 * passes all twenty-two to the base class, the root going in as rootLayout. setVariable routes id
 * 14 to setViewmodel, which only stores the value. Each binding pass just clears mDirtyFlags, so
 * no view takes a value from the viewmodel through this class.
 */
package com.garnotor.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnotor.chat.R;

/**
 * Concrete binding for activity_groupinfo. No variable is bound to a view here; a binding pass only clears the dirty state.
 */
public class ActivityGroupinfoBindingImpl extends ActivityGroupinfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // A slot number here must match the bindings index the constructor reads for the same
        // view. For example, sw_mute_notification is slot 9 and becomes swMuteNotification through
        // bindings[9].
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_chat_room_name, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.change_avatar, 4);
        sViewsWithIds.put(R.id.ll_group_name, 5);
        sViewsWithIds.put(R.id.group_name, 6);
        sViewsWithIds.put(R.id.group_name_opt, 7);
        sViewsWithIds.put(R.id.tv_created_by, 8);
        sViewsWithIds.put(R.id.sw_mute_notification, 9);
        sViewsWithIds.put(R.id.ly_media_doc_menu, 10);
        sViewsWithIds.put(R.id.tv_media_label, 11);
        sViewsWithIds.put(R.id.tv_more_media, 12);
        sViewsWithIds.put(R.id.tv_no_media_available, 13);
        sViewsWithIds.put(R.id.rv_media, 14);
        sViewsWithIds.put(R.id.tv_participants_count, 15);
        sViewsWithIds.put(R.id.ll_search_participants, 16);
        sViewsWithIds.put(R.id.ll_new_contact, 17);
        sViewsWithIds.put(R.id.rv_participants, 18);
        sViewsWithIds.put(R.id.ll_clear_chat, 19);
        sViewsWithIds.put(R.id.exit_group, 20);
        sViewsWithIds.put(R.id.delete_group, 21);

    }

    private long mDirtyFlags = -1L;

    public ActivityGroupinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers the root at slot 0 plus the twenty-one id entries, the highest slot being 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityGroupinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );

        // The root already has a public field in the base class, so no private mboundView0 is
        // kept. Its tag is nulled before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs last, so the first pass is requested only after every field is assigned.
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
            setViewmodel((com.garnotor.chat.home.vm.GroupInfoViewmodel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewmodel(@Nullable com.garnotor.chat.home.vm.GroupInfoViewmodel Viewmodel) {
        // Stores without raising a dirty bit or calling requestRebind, so hasPendingBindings is
        // unaffected.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing under the lock used by invalidateAll means this pass and a concurrent
        // invalidation take effect one after the other, never interleaved.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
