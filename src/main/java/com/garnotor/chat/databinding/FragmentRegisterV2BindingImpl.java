/*
 * Displays the selected country code and name and keeps the phone field and the model's phone
 * number in step. The model is set through setVariable or setModel, and each change ORs a bit into
 * mDirtyFlags and schedules a rebind. executeBindings then re-observes the model's three LiveData
 * values and writes them into the text views. Edits the user types flow back the other way: the
 * text watcher installed on the first pass calls phoneNumberETandroidTextAttrChanged, which pushes
 * the text into the model's LiveData. That write returns through onFieldChange as a dirty bit.
 */
package com.garnotor.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;

/**
 * Shows the selected country code and name of the model and keeps the phone field and model.unFormattedPhoneNumber in step both ways.
 */
public class FragmentRegisterV2BindingImpl extends FragmentRegisterV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, the tagged views take slots 1 to 3; views found by id follow.
        sViewsWithIds = new SparseIntArray();
        // next_btn has no binding expression, so it is found by id and takes slot 4; mapBindings
        // is sized 5 to hold slots 0 to 4.
        sViewsWithIds.put(R.id.next_btn, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener phoneNumberETandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each edit of phoneNumberET, through the watcher that executeBindings
        // installs. With no model, or a model whose getter returns null, the edit is dropped and
        // stays only in the view.
        @Override
        public void onChange() {
            // writes the edited text back to model.unFormattedPhoneNumber
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumberET);
            com.garnotor.chat.profile.vm.RegisterFragmentViewmodel model = mModel;
            if (model != null) {
                androidx.lifecycle.MutableLiveData<String> value = model.getUnFormattedPhoneNumber();
                if (value != null) {
                    // The new value comes back through onFieldChange as bit 0x4, and the next pass
                    // writes the same text into the field; TextViewBindingAdapter.setText skips
                    // text that has not changed, which keeps the cursor in place.
                    value.setValue(text);
                }
            }
        }
    };

    public FragmentRegisterV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData fields, local ids 0 to 2. The casts follow the
        // parent's parameter order: slot 4 is the button, slot 3 the edit field, slots 1 and 2 the
        // two text views.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tags that mapBindings used to find these views are no longer needed, so they
        // are cleared.
        this.mboundView0.setTag(null);
        this.selectedCountry.setTag(null);
        this.tvCountryName.setTag(null);
        this.phoneNumberET.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which fills the texts and attaches
        // the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 selectedCountryCode, 0x2 selectedCountryName, 0x4
                // unFormattedPhoneNumber, 0x8 model, 0x10 full invalidate. Any non-zero value
                // refreshes all three texts, but only 0x10 attaches the watcher.
                mDirtyFlags = 0x10L;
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
        // Id 9 is the only id accepted, and it is routed to setModel; any other id returns false
        // and changes nothing. A value of another type throws ClassCastException at the cast.
        if (9 == variableId) {
            setModel((com.garnotor.chat.profile.vm.RegisterFragmentViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.garnotor.chat.profile.vm.RegisterFragmentViewmodel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells this binding's property-change listeners about the new model before the rebind is
        // scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every observed LiveData changes a whole value (field id 0).
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 3) {
            synchronized(this) {
                // Example: a change of selectedCountryName arrives as local id 1 and sets 1L << 1
                // = 0x2. Returning true lets the base class schedule a rebind, while other ids
                // return false and schedule nothing.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock before any view is touched, so a change that
            // arrives during this pass sets fresh bits and gets a pass of its own.
            mDirtyFlags = 0;
        }
        com.garnotor.chat.profile.vm.RegisterFragmentViewmodel model = mModel;
        androidx.lifecycle.LiveData<java.lang.Integer> ld0 = null;
        java.lang.Integer value0 = null;
        androidx.lifecycle.LiveData<java.lang.String> ld1 = null;
        java.lang.String value1 = null;
        androidx.lifecycle.LiveData<java.lang.String> ld2 = null;
        java.lang.String value2 = null;
        if (dirtyFlags != 0) {
            if (model != null) {
                // read model.selectedCountryCode
                ld0 = model.getSelectedCountryCode();
            }
            // Registering again on every pass moves the observer when the model hands back a
            // different LiveData instance, and drops it when ld0 is null.
            updateLiveDataRegistration(0, ld0);
            if (ld0 != null) {
                value0 = ld0.getValue();
            }
            if (model != null) {
                // read model.selectedCountryName
                ld1 = model.getSelectedCountryName();
            }
            updateLiveDataRegistration(1, ld1);
            if (ld1 != null) {
                value1 = ld1.getValue();
            }
            if (model != null) {
                // read model.unFormattedPhoneNumber
                ld2 = model.getUnFormattedPhoneNumber();
            }
            updateLiveDataRegistration(2, ld2);
            if (ld2 != null) {
                value2 = ld2.getValue();
            }
            // Example: a code of 44 shows as "+44"; a null code sets null text rather than
            // "+null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedCountry, value0 == null ? null : "+" + value0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountryName, value1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberET, value2);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // onChange reads mModel when it runs, so a later setModel needs no new watcher; the
            // watcher is attached only after a full invalidate.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumberET, null, null, null, phoneNumberETandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
