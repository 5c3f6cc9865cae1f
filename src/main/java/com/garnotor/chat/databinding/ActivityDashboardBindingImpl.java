/*
 * Binds the dashboard layout to a DashboardActivityViewmodel by showing or hiding three panels
 * from three LiveData<Boolean> flags. setModel and the LiveData change callbacks set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings then takes a snapshot of
 * those bits and re-reads only the LiveData whose own bit, the model bit or the invalidate-all bit
 * is set. It re-registers observation on those LiveData and applies View.VISIBLE or View.GONE to
 * lyGroupChat, lyPrivateChat and lyCall. The constructor fills the views from a 27-slot array that
 * mapBindings builds, then invalidates everything so the first pass sets all three panels.
 */
package com.garnotor.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.BR;
import com.garnotor.chat.R;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) and slots 1–3 (lyPrivateChat, lyGroupChat, lyCall) have no entry here;
        // those four views are the ones whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fab, 4);
        sViewsWithIds.put(R.id.layout_header, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_options, 7);
        sViewsWithIds.put(R.id.search_view, 8);
        sViewsWithIds.put(R.id.options_layout, 9);
        sViewsWithIds.put(R.id.iv_option_back, 10);
        sViewsWithIds.put(R.id.tv_selected_count, 11);
        sViewsWithIds.put(R.id.menu_delete, 12);
        sViewsWithIds.put(R.id.dashboard_tab, 13);
        sViewsWithIds.put(R.id.ly_create_chat, 14);
        sViewsWithIds.put(R.id.dialogsList_private_chat, 15);
        sViewsWithIds.put(R.id.rv_calls, 16);
        sViewsWithIds.put(R.id.layout_no_chat_available_private, 17);
        sViewsWithIds.put(R.id.iv_no_chat_private, 18);
        sViewsWithIds.put(R.id.ly_create_group, 19);
        sViewsWithIds.put(R.id.dialogsList_group_chat, 20);
        sViewsWithIds.put(R.id.layout_no_chat_available_group, 21);
        sViewsWithIds.put(R.id.iv_no_chat_group, 22);
        sViewsWithIds.put(R.id.layout_no_call_available, 23);
        sViewsWithIds.put(R.id.iv_no_chat, 24);
        sViewsWithIds.put(R.id.ly_creat_call, 25);
        sViewsWithIds.put(R.id.ll_progress, 26);
    }

    public ActivityDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root at 0 plus the 26 slots 1–26 used by the table and by the tagged
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields, numbered 0–2 as in updateLiveDataRegistration and onFieldChange. Each
        // cast pairs a slot with a constructor parameter; e.g. slot 20, mapped from
        // R.id.dialogsList_group_chat above, becomes dialogsListGroupChat, and slot 3 becomes
        // lyCall.
        super(bindingComponent, root, 3
            , (com.flyco.tablayout.SegmentTabLayout) bindings[13]
            , (com.garnotor.chat.chatkit.dialogue.DialogsList) bindings[20]
            , (com.garnotor.chat.chatkit.dialogue.DialogsList) bindings[15]
            , (com.garnotor.chat.MovableFloatingActionButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.andexert.library.RippleView) bindings[25]
            , (com.andexert.library.RippleView) bindings[14]
            , (com.andexert.library.RippleView) bindings[19]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.SearchView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The three panels whose visibility is bound have their tags reset to null once the views
        // have been collected.
        this.lyCall.setTag(null);
        this.lyGroupChat.setTag(null);
        this.lyPrivateChat.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the 0x10 bit, which lies inside all three section masks (0x19, 0x1a, 0x1c), so the
        // first pass computes and applies every panel's visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits; because every section mask contains 0x10, a
                // full pass still follows.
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
        // 9 is the same id that setModel announces through notifyPropertyChanged; any other id
        // returns false with nothing stored.
        if (9 == variableId) {
            // The cast throws ClassCastException if variable has another type.
            setModel((com.garnotor.chat.home.vm.DashboardActivityViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.garnotor.chat.home.vm.DashboardActivityViewmodel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is in all three section masks, so a new model makes executeBindings read all
            // three of its LiveData and move the observers onto them.
            mDirtyFlags |= 0x8L;
        }
        // Listeners for property 9 hear of the change before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 isGroupChat, 1
        // isPrivate, 2 isCall; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsGroupChat((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelIsPrivate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelIsCall((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsGroupChat(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsGroupChat, int fieldId) {
        // Only BR._all counts as a change; returning true makes the base class request a rebind,
        // and the 0x1 bit limits that pass to the group-chat section.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsPrivate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsPrivate, int fieldId) {
        // Same rule for the private-chat flag, marking bit 0x2 so that only the 0x1a section runs.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsCall(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsCall, int fieldId) {
        // Same rule for the call flag, marking bit 0x4 so that only the 0x1c section runs.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives while this
            // pass runs sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsGroupChat = null;
        com.garnotor.chat.home.vm.DashboardActivityViewmodel model = mModel;
        int modelIsPrivateViewVISIBLEViewGONE = 0;
        boolean modelIsPrivateGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsCall = null;
        boolean modelIsGroupChatGetValue = false;
        boolean modelIsCallGetValue = false;
        int modelIsCallViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsPrivate = null;
        int modelIsGroupChatViewVISIBLEViewGONE = 0;

        // 0x1f covers bits 0–4 (three LiveData, model, invalidate-all); if none is set, no
        // LiveData is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x1 | 0x8 | 0x10: runs when isGroupChat changed, the model was replaced, or
            // all was invalidated. Example: only isPrivate changed, so dirtyFlags is 0x2, 0x2 &
            // 0x19 is 0, and the group-chat LiveData is not read.
            if ((dirtyFlags & 0x19L) != 0) {

                    // With a null model the LiveData stays null, the value stays false and the
                    // panel becomes GONE.
                    if (model != null) {
                        // read model.isGroupChat
                        ModelIsGroupChat = model.isGroupChat();
                    }
                    // Moves the slot-0 observer to the LiveData just read; with null, nothing is
                    // observed in that slot.
                    updateLiveDataRegistration(0, ModelIsGroupChat);


                    // safeUnbox turns a null Boolean into false, so a LiveData that holds no value
                    // also hides the panel.
                    if (ModelIsGroupChat != null) {
                        // read model.isGroupChat.getValue()
                        modelIsGroupChatGetValue = ViewDataBinding.safeUnbox(ModelIsGroupChat.getValue());
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelIsGroupChatGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read model.isGroupChat.getValue() ? View.VISIBLE : View.GONE
                    modelIsGroupChatViewVISIBLEViewGONE = ((modelIsGroupChatGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a = 0x2 | 0x8 | 0x10: private-chat flag changed, new model, or invalidate-all.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.isPrivate
                        modelIsPrivate = model.isPrivate();
                    }
                    // Slot 1 observer follows the current isPrivate LiveData.
                    updateLiveDataRegistration(1, modelIsPrivate);


                    if (modelIsPrivate != null) {
                        // read model.isPrivate.getValue()
                        modelIsPrivateGetValue = ViewDataBinding.safeUnbox(modelIsPrivate.getValue());
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(modelIsPrivateGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read model.isPrivate.getValue() ? View.VISIBLE : View.GONE
                    modelIsPrivateViewVISIBLEViewGONE = ((modelIsPrivateGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c = 0x4 | 0x8 | 0x10: call flag changed, new model, or invalidate-all.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.isCall
                        modelIsCall = model.isCall();
                    }
                    // Slot 2 observer follows the current isCall LiveData.
                    updateLiveDataRegistration(2, modelIsCall);


                    if (modelIsCall != null) {
                        // read model.isCall.getValue()
                        modelIsCallGetValue = ViewDataBinding.safeUnbox(modelIsCall.getValue());
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(modelIsCallGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read model.isCall.getValue() ? View.VISIBLE : View.GONE
                    modelIsCallViewVISIBLEViewGONE = ((modelIsCallGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each setVisibility uses the same mask as the section that computed its value. A skipped
        // section leaves its local at 0, which equals View.VISIBLE, so without this guard an
        // unrelated change would show a hidden panel.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.lyCall.setVisibility(modelIsCallViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.lyGroupChat.setVisibility(modelIsGroupChatViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.lyPrivateChat.setVisibility(modelIsPrivateViewVISIBLEViewGONE);
        }
    }
    /**
     * Read and written only inside synchronized(this) blocks, apart from this initializer; the
     * constructor's invalidateAll replaces the all-ones start value with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isGroupChat
        flag 1 (0x2L): model.isPrivate
        flag 2 (0x4L): model.isCall
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag 5 (0x20L): model.isGroupChat.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): model.isGroupChat.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): model.isPrivate.getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): model.isPrivate.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): model.isCall.getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): model.isCall.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
