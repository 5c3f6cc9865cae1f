/*
 * Keeps the TAC edit text and a second text view in step with two LiveData values of the model,
 * and binds the entered code in both directions. Setting the model, or a change in either observed
 * LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears the bits, re-reads and re-registers the affected LiveData, and pushes the values into the
 * views. Text typed into etTac goes back through etTacandroidTextAttrChanged into enteredTAC,
 * whose change marks bit 0x2 and leads to another pass.
 */
package com.garnotor.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.garnotor.chat.home.vm.ChangeNumberConfirmTacViewmodel;

public class FragmentChangeNumberConfirmTacBindingImpl extends FragmentChangeNumberConfirmTacBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, the three slots come only from the bound views: 0 is the root, 1 is
        // etTac and 2 is the text view showing resendRiminingTime.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener etTacandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to model.enteredTAC
            String enteredText = TextViewBindingAdapter.getTextString(etTac);
            // Nothing is written when no model is set or the model returns a null enteredTAC, so
            // text typed before setModel does not reach the model.
            ChangeNumberConfirmTacViewmodel model = mModel;
            if (model != null) {
                MutableLiveData<String> modelEnteredTAC = model.getEnteredTAC();
                if (modelEnteredTAC != null) {
                    modelEnteredTAC.setValue(enteredText);
                }
            }
        }
    };

    public FragmentChangeNumberConfirmTacBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentChangeNumberConfirmTacBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses two local fields: slot 0 observes resendRiminingTime and slot 1 observes
        // enteredTAC, matching the ids switched on in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            );
        // The tags on the bound views are cleared once mapBindings has used them to fill the
        // array.
        this.etTac.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, but 0x8 is part of both the 0xd and 0xe masks. The next
                // pass therefore re-reads both LiveData values, sets both texts and reattaches the
                // text watcher.
                mDirtyFlags = 0x8L;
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
        // 9 is the id of the "model" variable
        if (9 == variableId) {
            setModel((com.garnotor.chat.home.vm.ChangeNumberConfirmTacViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.garnotor.chat.home.vm.ChangeNumberConfirmTacViewmodel Model) {
        // Example: after setModel the flags are 0x4. executeBindings finds both 0x4 & 0xd and 0x4
        // & 0xe non-zero, so it re-reads and re-registers both LiveData and sets both texts. Bit
        // 0x8 stays clear, so the watcher is left as it is.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 9 is the same variable id that setVariable routes to setModel.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot passed to updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelResendRiminingTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelEnteredTAC((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelResendRiminingTime(androidx.lifecycle.MutableLiveData<java.lang.String> ModelResendRiminingTime, int fieldId) {
        // 0 is the id for a change of the whole object
        if (fieldId == 0) {
            // Bit 0x1 falls in the 0xd mask but not in 0xe, so the next pass refreshes only the
            // resend-time text and its registration.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEnteredTAC(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEnteredTAC, int fieldId) {
        if (fieldId == 0) {
            // Bit 0x2 falls only in the 0xe mask, so the next pass refreshes just the text of
            // etTac.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnotor.chat.home.vm.ChangeNumberConfirmTacViewmodel model = mModel;
        java.lang.String modelResendRiminingTimeJavaLangStringZuttelochatBindingUtilResendRemainingTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelResendRiminingTime = null;
        java.lang.String modelEnteredTACString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelEnteredTAC = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.resendRiminingTime
                        modelResendRiminingTime = model.getResendRiminingTime();
                    }
                    // Called even when the value is null, so a model without this LiveData drops
                    // any earlier observation in slot 0.
                    updateLiveDataRegistration(0, modelResendRiminingTime);

                if (modelResendRiminingTime != null) {
                    // read model.resendRiminingTime.getValue()
                    modelResendRiminingTimeJavaLangStringZuttelochatBindingUtilResendRemainingTime = modelResendRiminingTime.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.enteredTAC
                        modelEnteredTAC = model.getEnteredTAC();
                    }
                    // Re-registers slot 1 in the same way; its changes reach
                    // onChangeModelEnteredTAC.
                    updateLiveDataRegistration(1, modelEnteredTAC);

                if (modelEnteredTAC != null) {
                    // read model.enteredTAC.getValue()
                    modelEnteredTACString = modelEnteredTAC.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A missing model or LiveData leaves the string null, and it is passed to setText as
            // is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTac, modelEnteredTACString);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // All three plain callbacks are null; only the inverse listener is attached, so edits
            // flow on to enteredTAC.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTac, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTacandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Shows the resendRiminingTime value, or null when the model or its LiveData is
            // absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelResendRiminingTimeJavaLangStringZuttelochatBindingUtilResendRemainingTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.resendRiminingTime
        flag 1 (0x2L): model.enteredTAC
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
