/*
 * Gives typed, non-null access to the seven views of the activity_add_participant_select layout,
 * among them two RecyclerViews and a SearchView, and declares no layout variables. Instances come
 * from inflate, which builds the view tree, or from bind, which wraps an existing one. Overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated ones,
 * which call ViewDataBinding with R.layout.activity_add_participant_select.
 */
package com.garnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnotor.chat.R;

public abstract class ActivityAddParticipantSelectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addContacts;

  @NonNull
  public final AppCompatTextView ivBack;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvSelectedContact;

  @NonNull
  public final SearchView searchView;

  /**
   * Parameters follow the fields in name order. addContacts and ivBack share a type, as do
   * rvContacts and rvSelectedContact, so swapped arguments still compile and leave those fields
   * pointing at each other's views.
   */
  protected ActivityAddParticipantSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView addContacts, AppCompatTextView ivBack,
      RelativeLayout layoutHeader, ConstraintLayout rootLayout, RecyclerView rvContacts,
      RecyclerView rvSelectedContact, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addContacts = addContacts;
    this.ivBack = ivBack;
    this.layoutHeader = layoutHeader;
    this.rootLayout = rootLayout;
    this.rvContacts = rvContacts;
    this.rvSelectedContact = rvSelectedContact;
    this.searchView = searchView;
  }

  @NonNull
  public static ActivityAddParticipantSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddParticipantSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddParticipantSelectBinding>inflateInternal(inflater, R.layout.activity_add_participant_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddParticipantSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddParticipantSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot mean the tree is returned detached, without layout
    // parameters from any parent.
    return ViewDataBinding.<ActivityAddParticipantSelectBinding>inflateInternal(inflater, R.layout.activity_add_participant_select, null, false, component);
  }

  @NonNull
  public static ActivityAddParticipantSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddParticipantSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddParticipantSelectBinding)bind(component, view, R.layout.activity_add_participant_select);
  }
}
