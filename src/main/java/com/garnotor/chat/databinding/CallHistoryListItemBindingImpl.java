/*
 * Implements the call-history row binding: setters store a value, set a dirty bit and ask for a
 * rebind, and executeBindings later writes only the views whose inputs changed. The row shows the
 * call date, an incoming or outgoing icon, and a name taken from the caller for incoming calls and
 * from the callee otherwise. Dirty bits live in one long guarded by this object's monitor.
 * executeBindings snapshots and clears that long, then adds branch bits in its local copy to
 * decide which author to read.
 */
package com.garnotor.chat.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnotor.chat.R;
import com.garnotor.chat.BindingAdapter;
import com.garnotor.chat.home.model.Author;
import com.garnotor.chat.home.model.CallHistory;

public class CallHistoryListItemBindingImpl extends CallHistoryListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are located by id into slots 4 to 8 of the bindings
        // array; slots 0 to 3 hold the root and the three views that have expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.ly_what, 5);
        sViewsWithIds.put(R.id.tv_what, 6);
        sViewsWithIds.put(R.id.ly_when, 7);
        sViewsWithIds.put(R.id.iv_more_info, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView3;

    public CallHistoryListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root plus eight views; mapBindings fills them before the private
        // constructor casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CallHistoryListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[6]
            );
        // Clears the marker tags that mapBindings used to locate these views.
        this.ivWhat.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every bound view is populated even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full bind, because every mask tested in executeBindings (0x5,
                // 0x6, 0x7) includes it.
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
        boolean variableSet = true;
        // 1: callHistory, 6: isincomming
        if (1 == variableId) {
            setCallHistory((CallHistory) variable);
        }
        else if (6 == variableId) {
            setIsincomming((Boolean) variable);
        }
        else {
            // Any other variable id reports false, telling the caller this layout does not declare
            // that variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallHistory(@Nullable CallHistory CallHistory) {
        this.mCallHistory = CallHistory;
        synchronized(this) {
            // Bit 0x1 marks the call record as changed; in executeBindings it re-reads the date
            // and the shown name but not the icon, since mask 0x6 excludes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setIsincomming(@Nullable Boolean Isincomming) {
        this.mIsincomming = Isincomming;
        synchronized(this) {
            // Bit 0x2 marks the direction as changed; it refreshes the icon and the name but
            // leaves the date alone, since mask 0x5 excludes it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during binding sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallHistory callHistory = mCallHistory;
        Boolean isincomming = mIsincomming;
        String callHistoryCreated = null;
        boolean isincommingBoolean = false;
        boolean notIsincomming = false;
        Drawable whatDrawable = null;
        Author callHistoryCallee = null;
        Author callHistoryCaller = null;
        String calleeAuthourName = null;
        String callerAuthourName = null;
        String shownName = null;

        if ((dirtyFlags & 0x5L) != 0) {
                if (callHistory != null) {
                    // read callHistory.created
                    callHistoryCreated = callHistory.getCreated();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // read isincomming
                isincommingBoolean = ViewDataBinding.safeUnbox(isincomming);
            if((dirtyFlags & 0x6L) != 0) {
                if(isincommingBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // read isincomming ? @drawable/ic_incomming : @drawable/ic_outgoing
                whatDrawable = AppCompatResources.getDrawable(ivWhat.getContext(), isincommingBoolean ? R.drawable.ic_incomming : R.drawable.ic_outgoing);
            }
                // an outgoing call shows the callee, an incoming one the caller
                notIsincomming = !isincommingBoolean;
                if(notIsincomming) {
                        // Branch bits 0x10 and 0x8 exist only in the local copy and choose which
                        // author is read below; exactly one of them is set whenever the direction
                        // is evaluated.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                if (callHistory != null) {
                    // read callHistory.callee
                    callHistoryCallee = callHistory.getCallee();
                }
                if (callHistoryCallee != null) {
                    // read callHistory.callee.authourName
                    calleeAuthourName = callHistoryCallee.getAuthourName();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                if (callHistory != null) {
                    // read callHistory.caller
                    callHistoryCaller = callHistory.getCaller();
                }
                if (callHistoryCaller != null) {
                    // read callHistory.caller.authourName
                    callerAuthourName = callHistoryCaller.getAuthourName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // read !isincomming ? callHistory.callee.authourName : callHistory.caller.authourName
                shownName = notIsincomming ? calleeAuthourName : callerAuthourName;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivWhat, whatDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Hands the raw created string, null when no call record is set, to the app's
            // BindingAdapter.setDate for the text view in slot 3, leaving its formatting to that
            // adapter.
            BindingAdapter.setDate(this.mboundView3, callHistoryCreated);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, shownName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is nothing to
        // react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
