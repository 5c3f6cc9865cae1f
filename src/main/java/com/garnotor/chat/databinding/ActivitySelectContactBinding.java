/*
 * Abstract binding for the contact selection screen that exposes final references to fourteen
 * views plus two data variables, a SelectContactActivityViewmodel and a Boolean
 * selectContactForChat, kept in protected fields. The setters are abstract. In the subclass they
 * store the value, set a dirty bit and request a rebind, while the getters here return the fields
 * as they are. The static inflate and bind factories all end in ViewDataBinding with
 * R.layout.activity_select_contact, using DataBindingUtil's default component when none is passed.
 */
package com.garnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.garnotor.chat.R;
import com.garnotor.chat.contacts.vm.SelectContactActivityViewmodel;

public abstract class ActivitySelectContactBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivOptionBack;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final SegmentTabLayout levelTab;

  /**
   * lyHost and lyMember are shown alternately: the subclass makes one VISIBLE and the other GONE
   * from the view model's showHost value.
   */
  @NonNull
  public final LinearLayout lyHost;

  @NonNull
  public final LinearLayout lyMember;

  @NonNull
  public final AppCompatImageView menuDelete;

  @NonNull
  public final RelativeLayout optionsLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final SearchView searchView;

  /**
   * Its text is set by the binding, not by callers: new_chat or create_call depending on
   * selectContactForChat.
   */
  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvSelectedCount;

  /**
   * Null until setViewmodel is called; the subclass treats a null view model as showHost false.
   */
  @Bindable
  protected SelectContactActivityViewmodel mViewmodel;

  /**
   * A Boolean, so it can be null; the subclass unboxes null as false, which selects the
   * create_call title.
   */
  @Bindable
  protected Boolean mSelectContactForChat;

  /**
   * The subclass passes 1 as _localFieldCount, for the single LiveData it observes.
   */
  protected ActivitySelectContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, AppCompatImageView ivOptionBack, RelativeLayout layoutHeader,
      SegmentTabLayout levelTab, LinearLayout lyHost, LinearLayout lyMember,
      AppCompatImageView menuDelete, RelativeLayout optionsLayout, ConstraintLayout rootLayout,
      RecyclerView rvContacts, RecyclerView rvMembers, SearchView searchView,
      AppCompatTextView toolbarTitle, AppCompatTextView tvSelectedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivOptionBack = ivOptionBack;
    this.layoutHeader = layoutHeader;
    this.levelTab = levelTab;
    this.lyHost = lyHost;
    this.lyMember = lyMember;
    this.menuDelete = menuDelete;
    this.optionsLayout = optionsLayout;
    this.rootLayout = rootLayout;
    this.rvContacts = rvContacts;
    this.rvMembers = rvMembers;
    this.searchView = searchView;
    this.toolbarTitle = toolbarTitle;
    this.tvSelectedCount = tvSelectedCount;
  }

  /**
   * In the subclass this triggers a rebind of the host and member visibility only; the title is
   * left alone.
   */
  public abstract void setViewmodel(@Nullable SelectContactActivityViewmodel viewmodel);

  @Nullable
  public SelectContactActivityViewmodel getViewmodel() {
    return mViewmodel;
  }

  /**
   * In the subclass this changes only the toolbar title on the next binding pass.
   */
  public abstract void setSelectContactForChat(@Nullable Boolean selectContactForChat);

  @Nullable
  public Boolean getSelectContactForChat() {
    return mSelectContactForChat;
  }

  @NonNull
  public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated layout is added to it.
    return ViewDataBinding.<ActivitySelectContactBinding>inflateInternal(inflater, R.layout.activity_select_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivitySelectContactBinding>inflateInternal(inflater, R.layout.activity_select_contact, null, false, component);
  }

  public static ActivitySelectContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding returned by the shared bind helper to this layout's type.
    return (ActivitySelectContactBinding)bind(component, view, R.layout.activity_select_contact);
  }
}
