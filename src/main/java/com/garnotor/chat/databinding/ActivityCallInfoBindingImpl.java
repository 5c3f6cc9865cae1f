/*
 * Binds the call info screen by mapping the inflated tree into nine slots: the root in slot 0, a
 * tagged text view in slot 1 and seven id lookups in slots 2 to 8. Two dirty bits, guarded by the
 * instance lock, record a changed model (0x1) and a full invalidate (0x2). setModel and
 * invalidateAll set them and request a rebind. executeBindings snapshots and clears the bits; if
 * either was set, it copies the model's getMyName() into the slot-1 text view, passing null when
 * there is no model.
 */
package com.garnotor.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnotor.chat.R;

/**
 * Concrete binding for activity_call_info. The unnamed text view shows model.myName.
 */
public class ActivityCallInfoBindingImpl extends ActivityCallInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 2 because slot 1 holds the text view found by its binding tag, not by
        // id.
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_member_id, 4);
        sViewsWithIds.put(R.id.iv_message, 5);
        sViewsWithIds.put(R.id.iv_audio_call, 6);
        sViewsWithIds.put(R.id.tv_clear_log, 7);
        sViewsWithIds.put(R.id.rv_call_log, 8);

    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Reached by tag rather than by id, so it has no public field; executeBindings is the only
     * code here that writes its text.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    private long mDirtyFlags = -1L;

    public ActivityCallInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the tagged text view and seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityCallInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        // The binding tag is cleared once mapBindings has read it.
        this.mboundView1.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 alone stands for invalidate-all; the 0x3 mask in executeBindings still
            // catches it, so the name is rewritten even when the model is unchanged.
            mDirtyFlags = 0x2L;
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
        // Only id 9 is accepted and it is routed to setModel, so a value of another type fails the
        // cast with ClassCastException. Any other id returns false and leaves state untouched.
        if (9 == variableId) {
            setModel((com.garnotor.chat.home.model.Author) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.garnotor.chat.home.model.Author Model) {
        // The field is written before the lock is taken, and executeBindings reads it after taking
        // the same lock, so a pass that sees the new bit also sees the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners observing property 9 of this binding right away; the view itself
        // updates later, on the scheduled pass.
        notifyPropertyChanged(9);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // Author is read as a plain object, not observed, so a name changed inside it after
        // setModel shows only after another setModel or invalidateAll.
        com.garnotor.chat.home.model.Author model = mModel;
        java.lang.String modelMyName = null;
        // For example, setModel(a) leaves 0x1 and invalidateAll leaves 0x2. Both 0x1 & 0x3 and 0x2
        // & 0x3 are nonzero, so either one rewrites the text, while flags of 0 skip the write.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves modelMyName null, and that null is passed to the text view as
            // is.
            if (model != null) {
                // read model.myName
                modelMyName = model.getMyName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelMyName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/

}
