/*
 * Shows the number being verified and the resend countdown, and enables the resend link only while
 * the model says a resend is allowed. Setting the model or any change in its four observed
 * LiveData values sets a dirty bit and schedules a pass. Each pass re-observes all four values and
 * writes them to the views.
 */
package com.garnotor.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;

/**
 * Shows the number being verified and the resend countdown of the model; the resend link is enabled only while model.canResendTac is true.
 */
public class FragmentVerifyTacBindingImpl extends FragmentVerifyTacBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, the tagged views take slots 1 to 3; views found by id follow.
        sViewsWithIds = new SparseIntArray();
        // otp_view, verify_now and back_to_edit_num carry no expressions and are found by id in
        // slots 4 to 6; mapBindings is sized 7 for slots 0 to 6.
        sViewsWithIds.put(R.id.otp_view, 4);
        sViewsWithIds.put(R.id.verify_now, 5);
        sViewsWithIds.put(R.id.back_to_edit_num, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public FragmentVerifyTacBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyTacBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed LiveData fields, local ids 0 to 3. Slot 2 is tvResendCode, while slots 1
        // and 3 have no public field and are kept as mboundView1 and mboundView3.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (in.aabhasjindal.otptextview.OtpTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.tvResendCode.setTag(null);
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 selectedCountryCode, 0x2 unFormattedPhoneNumber, 0x4
                // resendRiminingTime, 0x8 canResendTac, 0x10 model, 0x20 full invalidate.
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
        // Only id 9 is taken, as the model; other ids return false, and a value of the wrong type
        // fails the cast.
        if (9 == variableId) {
            setModel((com.garnotor.chat.profile.vm.VerifyTacFragmentViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.garnotor.chat.profile.vm.VerifyTacFragmentViewmodel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Property listeners hear of the new model before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every observed LiveData changes a whole value (field id 0).
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 4) {
            synchronized(this) {
                // Example: canResendTac turning true arrives as local id 3 and sets 1L << 3 = 0x8,
                // and returning true makes the base class schedule a rebind.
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
            // The flags are reset before the views are touched, so a change during this pass gets
            // a pass of its own.
            mDirtyFlags = 0;
        }
        com.garnotor.chat.profile.vm.VerifyTacFragmentViewmodel model = mModel;
        androidx.lifecycle.LiveData<java.lang.String> ld0 = null;
        java.lang.String value0 = null;
        androidx.lifecycle.LiveData<java.lang.String> ld1 = null;
        java.lang.String value1 = null;
        androidx.lifecycle.LiveData<java.lang.String> ld2 = null;
        java.lang.String value2 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ld3 = null;
        java.lang.Boolean value3 = null;
        // Any dirty bit rereads all four values, so one changed LiveData still rebinds every view.
        if (dirtyFlags != 0) {
            if (model != null) {
                // read model.selectedCountryCode
                ld0 = model.getSelectedCountryCode();
            }
            // Registering again on each pass follows the model to new LiveData instances and drops
            // the observer when the instance is null.
            updateLiveDataRegistration(0, ld0);
            if (ld0 != null) {
                value0 = ld0.getValue();
            }
            if (model != null) {
                // read model.unFormattedPhoneNumber
                ld1 = model.getUnFormattedPhoneNumber();
            }
            updateLiveDataRegistration(1, ld1);
            if (ld1 != null) {
                value1 = ld1.getValue();
            }
            if (model != null) {
                // read model.resendRiminingTime
                ld2 = model.getResendRiminingTime();
            }
            updateLiveDataRegistration(2, ld2);
            if (ld2 != null) {
                value2 = ld2.getValue();
            }
            if (model != null) {
                // read model.canResendTac
                ld3 = model.getCanResendTac();
            }
            updateLiveDataRegistration(3, ld3);
            if (ld3 != null) {
                value3 = ld3.getValue();
            }
            // The code may be null and is passed as it is. When the number is null, including when
            // there is no model, the call is skipped and mboundView1 keeps its earlier text.
            if (value1 != null) com.garnotor.chat.BindingAdapter.setPhoneNum(this.mboundView1, value0, value1);
            // The countdown string is shown as given; null clears mboundView3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, value2);
            // safeUnbox turns null into false. Example: true enables the link, while false, null
            // or no model disables it.
            this.tvResendCode.setEnabled(ViewDataBinding.safeUnbox(value3));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
