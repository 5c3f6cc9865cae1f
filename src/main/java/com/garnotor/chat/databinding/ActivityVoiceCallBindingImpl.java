/*
 * Builds the concrete voice call binding. It maps each id-bearing view of the layout to a numbered
 * slot and hands the cast views to the parent constructor. Construction runs mapBindings over the
 * root, casts the array entries into the parent's fields, attaches this binding to the root and
 * marks it dirty. Dirty state is one long guarded by this object's monitor: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it. No method here writes view content.
 */
package com.garnotor.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnotor.chat.R;

/**
 * Concrete binding for activity_voice_call. No variable is bound to a view here; a binding pass only clears the dirty state.
 */
public class ActivityVoiceCallBindingImpl extends ActivityVoiceCallBinding {

    /**
     * Null, so mapBindings is given no included-layout information.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        // Maps a view id to an array slot. Slot 0 is kept for the root, so the 18 ids here take
        // slots 1 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.outside, 1);
        sViewsWithIds.put(R.id.ly_call_details, 2);
        sViewsWithIds.put(R.id.view_profile, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_calling_num, 6);
        sViewsWithIds.put(R.id.chronometer, 7);
        sViewsWithIds.put(R.id.ly_ongoing_call, 8);
        sViewsWithIds.put(R.id.ly_options, 9);
        sViewsWithIds.put(R.id.opt_mic, 10);
        sViewsWithIds.put(R.id.iv_mic, 11);
        sViewsWithIds.put(R.id.opt_speaker, 12);
        sViewsWithIds.put(R.id.iv_speaker, 13);
        sViewsWithIds.put(R.id.tv_speaker, 14);
        sViewsWithIds.put(R.id.btn_end_call, 15);
        sViewsWithIds.put(R.id.ly_onincomming_call, 16);
        sViewsWithIds.put(R.id.btn_reject_call, 17);
        sViewsWithIds.put(R.id.btn_accept_call, 18);

    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 1, so a fresh
     * binding reports pending bindings until its first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityVoiceCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 is the root slot plus the 18 mapped ids. It must stay one more than the highest
        // slot, or slot 18 (R.id.btn_accept_call) would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityVoiceCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order; the first
        // argument is slot 18. The 0 passed as the local field count means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Chronometer) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[3]
            );

        // Clears the plain tag on the root view once mapBindings has produced the slot array.
        this.rootLayout.setTag(null);

        // Attaches this binding to the root view, so a later bind call or
        // DataBindingUtil.getBinding on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same monitor as hasPendingBindings and executeBindings, so a set here and a
        // clear there cannot interleave.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass through executeBindings instead of running it now; the flag stays 1
        // until that pass runs.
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
        // Returns false for every id, because the local field count is 0 and nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
