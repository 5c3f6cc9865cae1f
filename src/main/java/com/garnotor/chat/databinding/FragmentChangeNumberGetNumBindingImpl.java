/*
 * Connects a ChangeNumberGetNumFragmentViewmodel to the change-number screen. Each of four
 * MutableLiveData is registered in its own observed slot. A change to one sets a dirty bit, and
 * executeBindings then re-reads only that value and pushes it to its view. The country codes go to
 * two text views and the phone strings to two edit texts, while two InverseBindingListener fields
 * carry typed text back into the view model's LiveData. Setting data marks 0x10 and invalidating
 * marks 0x20; either makes the next pass refresh all four values.
 */
package com.garnotor.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnotor.chat.R;

/**
 * Concrete binding for fragment_change_number_get_num. Observes four LiveData of data: the two country codes are shown after a "+", and the two phone fields are bound both ways to the unformatted numbers.
 */
public class FragmentChangeNumberGetNumBindingImpl extends FragmentChangeNumberGetNumBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        // Only views without bound expressions are listed here, in slots 5 to 9. Slots 1 to 4 are
        // the bound country and phone views, whose tags the constructor clears, and slot 0 is the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_old_num, 5);
        sViewsWithIds.put(R.id.old, 6);
        sViewsWithIds.put(R.id.tv_new_num, 7);
        sViewsWithIds.put(R.id.new_num, 8);
        sViewsWithIds.put(R.id.next, 9);

    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Runs when etOldPhone's text changes, once executeBindings has installed the watcher. It
     * copies the text into unFormattedOldPhoneNumber, and does nothing while data or that LiveData
     * is null.
     */
    private androidx.databinding.InverseBindingListener etOldPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etOldPhone);
            com.garnotor.chat.home.vm.ChangeNumberGetNumFragmentViewmodel data = mData;
            if (data != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> value = data.getUnFormattedOldPhoneNumber();
                if (value != null) {
                    // setValue must run on the main thread. It triggers the slot 1 observer, and
                    // the rebind that follows leaves the field alone, because
                    // TextViewBindingAdapter.setText skips text that already matches.
                    value.setValue(text);
                }
            }
        }
    };
    /**
     * Mirror of the listener above, for etNewPhone and unFormattedNewPhoneNumber, which is
     * observed in slot 3.
     */
    private androidx.databinding.InverseBindingListener etNewPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNewPhone);
            com.garnotor.chat.home.vm.ChangeNumberGetNumFragmentViewmodel data = mData;
            if (data != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> value = data.getUnFormattedNewPhoneNumber();
                if (value != null) {
                    value.setValue(text);
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentChangeNumberGetNumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, the four bound views and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentChangeNumberGetNumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves local observable slots 0 to 3, one for each LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );

        this.tvOldCountry.setTag(null);

        this.etOldPhone.setTag(null);

        this.tvNewCountry.setTag(null);

        this.etNewPhone.setTag(null);

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Queues the first pass, which reads all four values and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is part of all four read masks (0x31, 0x32, 0x34 and 0x38); for example, 0x20 &
            // 0x31 = 0x20. So a full invalidate refreshes every value, and 0x20 is the only bit
            // that installs the text watchers.
            mDirtyFlags = 0x20L;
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
        if (4 == variableId) {
            setData((com.garnotor.chat.home.vm.ChangeNumberGetNumFragmentViewmodel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.garnotor.chat.home.vm.ChangeNumberGetNumFragmentViewmodel Data) {
        // Setting 0x10 rather than 0x20 refreshes all four values, since 0x10 sits in every read
        // mask, without installing the watchers again.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // 4 is the same variable id that setVariable accepts, so callbacks on that property hear
        // about the new view model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local slot maps to one dirty bit: slot 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataSelectedOldCountryCode((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
            case 1 :
                return onChangeDataUnFormattedOldPhoneNumber((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
            case 2 :
                return onChangeDataSelectedNewCountryCode((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
            case 3 :
                return onChangeDataUnFormattedNewPhoneNumber((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataSelectedOldCountryCode(androidx.lifecycle.MutableLiveData<?> dataSelectedOldCountryCode, int fieldId) {
        // LiveData changes arrive with fieldId 0. Returning true tells ViewDataBinding to schedule
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataUnFormattedOldPhoneNumber(androidx.lifecycle.MutableLiveData<?> dataUnFormattedOldPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSelectedNewCountryCode(androidx.lifecycle.MutableLiveData<?> dataSelectedNewCountryCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataUnFormattedNewPhoneNumber(androidx.lifecycle.MutableLiveData<?> dataUnFormattedNewPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
            // Taking the snapshot and resetting under the lock means a change arriving during this
            // pass sets fresh bits and gets its own pass.
            mDirtyFlags = 0;
        }
        com.garnotor.chat.home.vm.ChangeNumberGetNumFragmentViewmodel data = mData;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataSelectedOldCountryCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataUnFormattedOldPhoneNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataSelectedNewCountryCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataUnFormattedNewPhoneNumber = null;
        java.lang.String oldCountryText = null;
        java.lang.String oldPhone = null;
        java.lang.String newCountryText = null;
        java.lang.String newPhone = null;
        // 0x31 is the bit 0x1 plus data (0x10) and invalidate (0x20). Example: a new country code
        // sets only 0x1; 0x1 & 0x31 is nonzero while 0x1 & 0x32 is 0, so only tvOldCountry is
        // rewritten.
        if ((dirtyFlags & 0x31L) != 0) {
            if (data != null) {
                dataSelectedOldCountryCode = data.getSelectedOldCountryCode();
            }
            // Re-registers slot 0 on the current LiveData, dropping the old one if data changed; a
            // null argument just unregisters. LiveData is only observed once a lifecycle owner has
            // been set on the binding.
            updateLiveDataRegistration(0, dataSelectedOldCountryCode);
            // read "+" + data.selectedOldCountryCode.getValue()
            oldCountryText = "+" + (dataSelectedOldCountryCode != null ? dataSelectedOldCountryCode.getValue() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (data != null) {
                dataUnFormattedOldPhoneNumber = data.getUnFormattedOldPhoneNumber();
            }
            updateLiveDataRegistration(1, dataUnFormattedOldPhoneNumber);
            // oldPhone stays null when the LiveData is missing, and setText then receives null.
            if (dataUnFormattedOldPhoneNumber != null) {
                oldPhone = dataUnFormattedOldPhoneNumber.getValue();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            if (data != null) {
                dataSelectedNewCountryCode = data.getSelectedNewCountryCode();
            }
            updateLiveDataRegistration(2, dataSelectedNewCountryCode);
            // A stored code of 44 becomes "+44", the same rule as the old country text above.
            newCountryText = "+" + (dataSelectedNewCountryCode != null ? dataSelectedNewCountryCode.getValue() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            if (data != null) {
                dataUnFormattedNewPhoneNumber = data.getUnFormattedNewPhoneNumber();
            }
            updateLiveDataRegistration(3, dataUnFormattedNewPhoneNumber);
            if (dataUnFormattedNewPhoneNumber != null) {
                newPhone = dataUnFormattedNewPhoneNumber.getValue();
            }
        }
        // Views are written only after every value has been read, each under the same mask as its
        // read.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOldCountry, oldCountryText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOldPhone, oldPhone);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewCountry, newCountryText);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNewPhone, newPhone);
        }
        // Runs only after invalidateAll, so the watchers are attached once per full invalidate and
        // not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOldPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etOldPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNewPhoneandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data.selectedOldCountryCode
        flag 1 (0x2L): data.unFormattedOldPhoneNumber
        flag 2 (0x4L): data.selectedNewCountryCode
        flag 3 (0x8L): data.unFormattedNewPhoneNumber
        flag 4 (0x10L): data
        flag 5 (0x20L): null
    flag mapping end*/

}
