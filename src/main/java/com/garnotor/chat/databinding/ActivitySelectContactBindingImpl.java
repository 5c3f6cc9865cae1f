/*
 * Derives the toolbar title from selectContactForChat, and the opposite visibilities of lyHost and
 * lyMember from the view model's showHost LiveData. Setters and the LiveData callback only set
 * bits in mDirtyFlags and request a rebind. executeBindings later copies and clears those bits
 * under the lock and recomputes only the outputs whose mask matches. The bits are 0x1 for a
 * showHost change, 0x2 for selectContactForChat, 0x4 for the view model and 0x8 for a full
 * invalidation; the title reads mask 0xa and the visibilities read mask 0xd.
 */
package com.garnotor.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.garnotor.chat.R;
import com.garnotor.chat.contacts.vm.SelectContactActivityViewmodel;

public class ActivitySelectContactBindingImpl extends ActivitySelectContactBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only views with ids get slots here (4 to 13); slots 0 to 3, the root, toolbarTitle, lyHost
    // and lyMember, have no entry but are still filled by mapBindings, and the constructor clears
    // their tags.
    sViewsWithIds.put(R.id.layout_header, 4);
    sViewsWithIds.put(R.id.iv_back, 5);
    sViewsWithIds.put(R.id.search_view, 6);
    sViewsWithIds.put(R.id.options_layout, 7);
    sViewsWithIds.put(R.id.iv_option_back, 8);
    sViewsWithIds.put(R.id.tv_selected_count, 9);
    sViewsWithIds.put(R.id.menu_delete, 10);
    sViewsWithIds.put(R.id.level_tab, 11);
    sViewsWithIds.put(R.id.rv_contacts, 12);
    sViewsWithIds.put(R.id.rv_members, 13);
  }

  public ActivitySelectContactBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivitySelectContactBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observed local field, index 0, for viewmodel.showHost.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (android.widget.RelativeLayout) bindings[4]
        , (com.flyco.tablayout.SegmentTabLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (android.widget.RelativeLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (androidx.appcompat.widget.SearchView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
    this.lyHost.setTag(null);
    this.lyMember.setTag(null);
    this.rootLayout.setTag(null);
    this.toolbarTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 falls inside both masks 0xa and 0xd, so the next pass recomputes the title and both
      // visibilities.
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
    // 11 and 14 are the generated ids of the two variables; any other id returns false so the
    // caller knows it was not handled.
    boolean variableSet = true;
    // variable id 11: selectContactForChat
    if (11 == variableId) {
      setSelectContactForChat((Boolean) variable);
    }
    // variable id 14: viewmodel
    else if (14 == variableId) {
      setViewmodel((com.garnotor.chat.contacts.vm.SelectContactActivityViewmodel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelectContactForChat(@Nullable Boolean SelectContactForChat) {
    this.mSelectContactForChat = SelectContactForChat;
    synchronized(this) {
      // 0x2 lies only inside mask 0xa, so the next pass redoes the title and leaves the
      // visibilities alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setViewmodel(@Nullable SelectContactActivityViewmodel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // 0x4 lies inside mask 0xd, which re-reads showHost from the new view model and moves the
      // LiveData observer to it.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the showHost LiveData registered in executeBindings.
        return onChangeViewmodelShowHost((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelShowHost(MutableLiveData<Boolean> ViewmodelShowHost, int fieldId) {
    // field id 0 stands for any change of the observed value
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Returning true tells the base class the change matters, so a rebind is scheduled.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a change that arrives during this pass sets fresh
      // bits and gets its own later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxSelectContactForChat = false;
    java.lang.Boolean selectContactForChat = mSelectContactForChat;
    java.lang.String selectContactForChatToolbarTitleAndroidStringNewChatToolbarTitleAndroidStringCreateCall = null;
    com.garnotor.chat.contacts.vm.SelectContactActivityViewmodel viewmodel = mViewmodel;
    java.lang.Boolean ViewmodelShowHostGet = null;
    boolean viewmodelShowHost = false;
    int lyHostAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowHostViewVISIBLEViewGONE = 0;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowHost1 = null;
    int lyMemberAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowHostViewGONEViewVISIBLE = 0;

    // Example: after setSelectContactForChat(true) alone the flags are 0x2, and 0x2 & 0xa is
    // nonzero, so the title becomes new_chat; 0x2 & 0xd is zero, so the visibility block is
    // skipped.
    if ((dirtyFlags & 0xaL) != 0) {



        // read androidx.databinding.ViewDataBinding.safeUnbox(selectContactForChat)
        androidxDatabindingViewDataBindingSafeUnboxSelectContactForChat = androidx.databinding.ViewDataBinding.safeUnbox(selectContactForChat);
      if((dirtyFlags & 0xaL) != 0) {
        // safeUnbox turns a null selectContactForChat into false, so null yields the create_call
        // title.
        if(androidxDatabindingViewDataBindingSafeUnboxSelectContactForChat) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }
        // title is "new chat" when picking a contact for a chat, else "create call"
        selectContactForChatToolbarTitleAndroidStringNewChatToolbarTitleAndroidStringCreateCall = ((androidxDatabindingViewDataBindingSafeUnboxSelectContactForChat) ? (toolbarTitle.getResources().getString(R.string.new_chat)) : (toolbarTitle.getResources().getString(R.string.create_call)));
    }
    if ((dirtyFlags & 0xdL) != 0) {



        if (viewmodel != null) {
          // read viewmodel.showHost
          viewmodelShowHost1 = viewmodel.getShowHost();
        }
        // Observes the current LiveData as local field 0; with a null view model null is passed,
        // which drops any earlier registration so an old LiveData stops triggering rebinds.
        updateLiveDataRegistration(0, viewmodelShowHost1);


        // A LiveData with no value yet, or a null view model, leaves ViewmodelShowHostGet null,
        // which safeUnbox reads as false: lyHost GONE, lyMember VISIBLE.
        if (viewmodelShowHost1 != null) {
          // read viewmodel.showHost.getValue()
          ViewmodelShowHostGet = viewmodelShowHost1.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showHost.getValue())
        viewmodelShowHost = androidx.databinding.ViewDataBinding.safeUnbox(ViewmodelShowHostGet);
      if((dirtyFlags & 0xdL) != 0) {
        if(viewmodelShowHost) {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
        }
      }


        // host list visible only while showHost is set, member list otherwise
        lyHostAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowHostViewVISIBLEViewGONE = ((viewmodelShowHost) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        lyMemberAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowHostViewGONEViewVISIBLE = ((viewmodelShowHost) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Uses the same mask as the computation above, so the views are touched only when their values
    // were recomputed.
    if ((dirtyFlags & 0xdL) != 0) {

      this.lyHost.setVisibility(lyHostAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowHostViewVISIBLEViewGONE);
      this.lyMember.setVisibility(lyMemberAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowHostViewGONEViewVISIBLE);
    }
    // Example: invalidateAll sets 0x8, which passes this mask and the one above, so the title and
    // both visibilities are all applied.
    if ((dirtyFlags & 0xaL) != 0) {

      // TextViewBindingAdapter.setText leaves the view alone when the new text equals the current
      // one.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, selectContactForChatToolbarTitleAndroidStringNewChatToolbarTitleAndroidStringCreateCall);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
