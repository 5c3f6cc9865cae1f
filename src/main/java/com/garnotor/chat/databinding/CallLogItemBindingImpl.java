/*
 * Implements the call-log row binding: setCallHistory and setIsmissed store a value, mark a dirty
 * bit and request a rebind, and executeBindings then updates only the affected views. The missed
 * flag picks white or red for the name text and, from API 21 on, for the direction icon's tint.
 * The call record's created string goes to the app's date adapter. setIsincoming stores its value
 * only, without marking anything dirty. Dirty state is one long, read and written under this
 * object's monitor.
 */
package com.garnotor.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.garnotor.chat.R;
import com.garnotor.chat.BindingAdapter;
import com.garnotor.chat.home.model.CallHistory;

public class CallLogItemBindingImpl extends CallLogItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views without binding expressions are found by id into slots 3 to 6; slots 0 to 2
        // are the root, tvName and ivWhat.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_what, 3);
        sViewsWithIds.put(R.id.tv_what, 4);
        sViewsWithIds.put(R.id.ly_when, 5);
        sViewsWithIds.put(R.id.tv_duration, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CallLogItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root and six views; the private constructor casts each slot to its
        // field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CallLogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
        // Clears the marker tags mapBindings used to find these views.
        this.ivWhat.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 forces a full bind, because both masks used in executeBindings, 0xa and
                // 0x9, include it.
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
        // 1: callHistory, 7: ismissed, 5: isincoming
        if (1 == variableId) {
            setCallHistory((CallHistory) variable);
        }
        else if (7 == variableId) {
            setIsmissed((Boolean) variable);
        }
        else if (5 == variableId) {
            setIsincoming((Boolean) variable);
        }
        else {
            // Any other id reports false, so the caller learns this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallHistory(@Nullable CallHistory CallHistory) {
        this.mCallHistory = CallHistory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setIsmissed(@Nullable Boolean Ismissed) {
        this.mIsmissed = Ismissed;
        synchronized(this) {
            // Bit 0x2 marks the missed flag as changed; it recolours the name and icon but leaves
            // the date alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setIsincoming(@Nullable Boolean Isincoming) {
        this.mIsincoming = Isincoming;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so a setter that runs mid-bind sets a new bit and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        Boolean ismissed = mIsmissed;
        CallHistory callHistory = mCallHistory;
        String callHistoryCreated = null;
        boolean ismissedBoolean = false;
        int tvNameAndroidColorWhiteTvNameAndroidColorRed = 0;
        int ivWhatAndroidColorWhiteIvWhatAndroidColorRed = 0;

        if ((dirtyFlags & 0xaL) != 0) {
            // read ismissed
            ismissedBoolean = ViewDataBinding.safeUnbox(ismissed);
            // read !ismissed
            ismissedBoolean = !ismissedBoolean;
            // From here ismissedBoolean means not missed, so a null or FALSE flag counts as not
            // missed; bits 0x20/0x10 and 0x80/0x40 record the branch in the local copy only.
            if((dirtyFlags & 0xaL) != 0) {
                if(ismissedBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(ismissedBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read !ismissed ? @color/white : @color/red
            tvNameAndroidColorWhiteTvNameAndroidColorRed = ismissedBoolean ? getColorFromResource(tvName, R.color.white) : getColorFromResource(tvName, R.color.red);
            // read !ismissed ? @color/white : @color/red
            ivWhatAndroidColorWhiteIvWhatAndroidColorRed = ismissedBoolean ? getColorFromResource(ivWhat, R.color.white) : getColorFromResource(ivWhat, R.color.red);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                if (callHistory != null) {
                    // read callHistory.created
                    callHistoryCreated = callHistory.getCreated();
                }
        }
        // Example: setIsmissed(TRUE) sets 0x2, so 0xa matches; not-missed is false, giving red
        // text and, on API 21 or later, a red tint; 0x9 does not match, so the date is not
        // rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
            // Image tint lists need API 21, so on older devices only the text colour changes.
            if(getBuildSdkInt() >= 21) {
                    this.ivWhat.setImageTintList(Converters.convertColorToColorStateList(ivWhatAndroidColorWhiteIvWhatAndroidColorRed));
            }
            this.tvName.setTextColor(tvNameAndroidColorWhiteTvNameAndroidColorRed);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The created string, null when no call record is set, is passed to
            // BindingAdapter.setDate for tvName.
            BindingAdapter.setDate(this.tvName, callHistoryCreated);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can report a change.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
