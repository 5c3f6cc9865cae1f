/*
 * Two-way binds the group name edit field to the viewmodel's groupName LiveData. Three dirty bits
 * drive executeBindings: 0x1 when that LiveData changes, 0x2 when a new viewmodel is set, and 0x4
 * on a full invalidation. Any of these bits causes the LiveData to be reread and its value pushed
 * into the field. Only 0x4 installs the text watcher whose listener writes edits back into the
 * LiveData. The constructor's invalidateAll ensures that watcher is installed on the first pass.
 */
package com.garnotor.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnotor.chat.R;

public class ActivityCreateGroupBindingImpl extends ActivityCreateGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 has no entry here. The edit field carries a binding expression and reaches
        // bindings[1] through its binding tag rather than through its id.
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.fab_done, 3);
        sViewsWithIds.put(R.id.view_profile, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_participants_count, 6);
        sViewsWithIds.put(R.id.rv_participants, 7);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etGroupNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change once executeBindings has installed it. It reads mViewmodel at
        // the moment of the change, so edits go to whichever viewmodel is current.
        @Override
        public void onChange() {
            // Writes the edited text back into viewmodel.groupName
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.groupName != null
            boolean viewmodelGroupNameJavaLangObjectNull = false;
            // viewmodel.groupName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelGroupName1 = null;
            // viewmodel
            com.garnotor.chat.home.vm.CreateGroupActivityViewmodel viewmodel = mViewmodel;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            // A null viewmodel or a null groupName drops the edit, and the text then exists only
            // in the view.
            if (viewmodelJavaLangObjectNull) {

                viewmodelGroupName1 = viewmodel.getGroupName();

                viewmodelGroupNameJavaLangObjectNull = (viewmodelGroupName1) != (null);
                if (viewmodelGroupNameJavaLangObjectNull) {
                    // setValue notifies this binding's own observer in slot 0, which sets bit 0x1.
                    // The rebind that follows writes the same text back, and
                    // TextViewBindingAdapter.setText skips it because the field already matches.
                    viewmodelGroupName1.setValue(((java.lang.String) TextViewBindingAdapter.getTextString(etGroupName)));
                }
            }
        }
    };

    /**
     * All bits stay set until invalidateAll narrows the value to 0x4, which marks a full pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityCreateGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 8 slots: the root at 0, the edit field at 1 and the six ids above at 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCreateGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 1 observable slot, index 0, for the groupName LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.andexert.library.RippleView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find the edit field and the root.
        this.etGroupName.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so the next pass both resets the text and
                // installs the watcher.
                mDirtyFlags = 0x4L;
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
        // Only the viewmodel id is accepted. A value of another type under that id fails the cast
        // with a ClassCastException.
        boolean variableSet = true;
        // 14 is the generated id of the "viewmodel" variable
        if (14 == variableId) {
            setViewmodel((com.garnotor.chat.home.vm.CreateGroupActivityViewmodel) variable);
        }
        else {
            // Any other id is refused, so the caller can tell this binding does not hold that
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.garnotor.chat.home.vm.CreateGroupActivityViewmodel Viewmodel) {
        // The field is written before the flag so the pass requested below reads the new
        // viewmodel. That pass also moves the slot 0 observer to the new groupName.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelGroupName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelGroupName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelGroupName, int fieldId) {
        // LiveData changes arrive with field id 0; any other id leaves the binding clean.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during the
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnotor.chat.home.vm.CreateGroupActivityViewmodel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelGroupName = null;
        java.lang.String viewmodelGroupName2 = null;

        // For example, after setViewmodel only 0x2 is set. 0x2 & 0x7 is nonzero, so the name is
        // reread and written, but 0x2 & 0x4 is zero, so the watcher is left as it is.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.groupName
                    viewmodelGroupName = viewmodel.getGroupName();
                }
            // Registers the current LiveData in slot 0 in place of any earlier one. Passing null
            // when there is no viewmodel stops observing the old LiveData.
            updateLiveDataRegistration(0, viewmodelGroupName);


                if (viewmodelGroupName != null) {
                    // read viewmodel.groupName.getValue()
                    viewmodelGroupName2 = viewmodelGroupName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null value, whether from a missing viewmodel, a missing LiveData or an unset
            // value, empties the field.
            TextViewBindingAdapter.setText(this.etGroupName, viewmodelGroupName2);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the inverse listener is supplied; the three other text callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.etGroupName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGroupNameandroidTextAttrChanged);
        }
    }
}
