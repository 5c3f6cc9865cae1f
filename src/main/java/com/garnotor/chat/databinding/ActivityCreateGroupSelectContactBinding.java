/*
 * Gives typed access to the views of the activity_create_group_select_contact layout through seven
 * final view fields, which the protected constructor fills once. Static factories either inflate
 * that layout or attach to a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass such as
 * ActivityCreateGroupSelectContactBindingImpl finds the views and runs the rebinding cycle.
 */
package com.garnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.garnotor.chat.R;

public abstract class ActivityCreateGroupSelectContactBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor, so a binding keeps the same
   * view instances for its whole life; all are annotated non-null.
   */
  @NonNull
  public final RippleView fabForward;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvSelectedContact;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppCompatTextView title;

  protected ActivityCreateGroupSelectContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RippleView fabForward, AppCompatImageView ivBack,
      ConstraintLayout rootLayout, RecyclerView rvContacts, RecyclerView rvSelectedContact,
      SearchView searchView, AppCompatTextView title) {
    // _localFieldCount is the number of observable fields the subclass watches; the select-contact
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fabForward = fabForward;
    this.ivBack = ivBack;
    this.rootLayout = rootLayout;
    this.rvContacts = rvContacts;
    this.rvSelectedContact = rvSelectedContact;
    this.searchView = searchView;
    this.title = title;
  }

  @NonNull
  public static ActivityCreateGroupSelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated tree is added to root, and root
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupSelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateGroupSelectContactBinding>inflateInternal(inflater, R.layout.activity_create_group_select_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateGroupSelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupSelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated tree is not attached anywhere and the caller must add it to a
    // view hierarchy itself.
    return ViewDataBinding.<ActivityCreateGroupSelectContactBinding>inflateInternal(inflater, R.layout.activity_create_group_select_contact, null, false, component);
  }

  public static ActivityCreateGroupSelectContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGroupSelectContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a binding for an already inflated view and this layout id; the
    // cast assumes the view came from activity_create_group_select_contact.
    return (ActivityCreateGroupSelectContactBinding)bind(component, view, R.layout.activity_create_group_select_contact);
  }
}
