/*
 * Concrete binding for the participant settings layout. Twelve id entries take slots 1 to 12, and
 * mapBindings fills thirteen slots with the root LinearLayout at slot 0. The private constructor
 * hands slots 1 to 12 to the base class in the base's own parameter order. The layout has no
 * variables, so setVariable returns true for every id without storing anything, and a binding pass
 * only zeroes mDirtyFlags.
 */
package com.garnotor.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnotor.chat.R;

/**
 * Concrete binding for activity_group_info_participant_settings. No variable is bound to a view here; a binding pass only clears the dirty state.
 */
public class ActivityGroupInfoParticipantSettingsBindingImpl extends ActivityGroupInfoParticipantSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // Any id added here needs a new slot number and a matching constructor argument, and the
        // count passed to mapBindings must grow with it.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_chat_room_name, 2);
        sViewsWithIds.put(R.id.menu_send_message, 3);
        sViewsWithIds.put(R.id.ly_menu_mute, 4);
        sViewsWithIds.put(R.id.iv_menu_mute, 5);
        sViewsWithIds.put(R.id.tv_menu_mute, 6);
        sViewsWithIds.put(R.id.ly_menu_suspend, 7);
        sViewsWithIds.put(R.id.iv_suspend, 8);
        sViewsWithIds.put(R.id.tv_suspend, 9);
        sViewsWithIds.put(R.id.ly_menu_authorize_tire2_host, 10);
        sViewsWithIds.put(R.id.tv_authorize_tire2_host, 11);
        sViewsWithIds.put(R.id.menu_remove_from_group, 12);

    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityGroupInfoParticipantSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityGroupInfoParticipantSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order. For example,
        // lyMenuAuthorizeTire2Host comes fourth but reads bindings[10], and menuRemoveFromGroup
        // reads bindings[12].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // mDirtyFlags starts at -1 from its initializer. invalidateAll narrows it to 0x1 and
        // schedules the first pass, so hasPendingBindings reports true until that pass runs.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock used by invalidateAll keeps hasPendingBindings in step with the
        // last completed pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
