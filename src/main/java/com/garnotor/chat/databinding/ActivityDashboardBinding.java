/*
 * Gives typed access to the 27 views of the activity_dashboard layout and holds a bindable
 * DashboardActivityViewmodel variable. The protected constructor fills the final view fields once.
 * setModel is abstract: the subclass stores the model in mModel and schedules a rebind, while
 * getModel reads mModel back. Static factories inflate the layout or bind an existing view, always
 * through ViewDataBinding with R.layout.activity_dashboard. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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

import com.andexert.library.RippleView;
import com.flyco.tablayout.SegmentTabLayout;
import com.garnotor.chat.MovableFloatingActionButton;
import com.garnotor.chat.R;
import com.garnotor.chat.chatkit.dialogue.DialogsList;
import com.garnotor.chat.home.vm.DashboardActivityViewmodel;

public abstract class ActivityDashboardBinding extends ViewDataBinding {
  /**
   * All view fields are final and set only by the constructor; their order matches the constructor
   * parameters the subclass passes from its slot array.
   */
  @NonNull
  public final SegmentTabLayout dashboardTab;

  @NonNull
  public final DialogsList dialogsListGroupChat;

  @NonNull
  public final DialogsList dialogsListPrivateChat;

  @NonNull
  public final MovableFloatingActionButton fab;

  @NonNull
  public final AppCompatImageView ivNoChat;

  @NonNull
  public final AppCompatImageView ivNoChatGroup;

  @NonNull
  public final AppCompatImageView ivNoChatPrivate;

  @NonNull
  public final AppCompatImageView ivOptionBack;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutNoCallAvailable;

  @NonNull
  public final RelativeLayout layoutNoChatAvailableGroup;

  @NonNull
  public final RelativeLayout layoutNoChatAvailablePrivate;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final RelativeLayout lyCall;

  @NonNull
  public final RippleView lyCreatCall;

  @NonNull
  public final RippleView lyCreateChat;

  @NonNull
  public final RippleView lyCreateGroup;

  @NonNull
  public final RelativeLayout lyGroupChat;

  @NonNull
  public final RelativeLayout lyPrivateChat;

  @NonNull
  public final AppCompatImageView menuDelete;

  @NonNull
  public final RelativeLayout optionsLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvCalls;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppCompatTextView tvSelectedCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Kept in the base class so that getModel works for any subclass. Only setModel writes it, and
   * it may be null.
   */
  @Bindable
  protected DashboardActivityViewmodel mModel;

  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SegmentTabLayout dashboardTab, DialogsList dialogsListGroupChat,
      DialogsList dialogsListPrivateChat, MovableFloatingActionButton fab,
      AppCompatImageView ivNoChat, AppCompatImageView ivNoChatGroup,
      AppCompatImageView ivNoChatPrivate, AppCompatImageView ivOptionBack,
      AppCompatImageView ivOptions, RelativeLayout layoutHeader,
      RelativeLayout layoutNoCallAvailable, RelativeLayout layoutNoChatAvailableGroup,
      RelativeLayout layoutNoChatAvailablePrivate, LinearLayout llProgress, RelativeLayout lyCall,
      RippleView lyCreatCall, RippleView lyCreateChat, RippleView lyCreateGroup,
      RelativeLayout lyGroupChat, RelativeLayout lyPrivateChat, AppCompatImageView menuDelete,
      RelativeLayout optionsLayout, ConstraintLayout rootLayout, RecyclerView rvCalls,
      SearchView searchView, AppCompatTextView tvSelectedCount, AppCompatTextView tvTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks; the dashboard
    // subclass passes 3, one per LiveData flag it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardTab = dashboardTab;
    this.dialogsListGroupChat = dialogsListGroupChat;
    this.dialogsListPrivateChat = dialogsListPrivateChat;
    this.fab = fab;
    this.ivNoChat = ivNoChat;
    this.ivNoChatGroup = ivNoChatGroup;
    this.ivNoChatPrivate = ivNoChatPrivate;
    this.ivOptionBack = ivOptionBack;
    this.ivOptions = ivOptions;
    this.layoutHeader = layoutHeader;
    this.layoutNoCallAvailable = layoutNoCallAvailable;
    this.layoutNoChatAvailableGroup = layoutNoChatAvailableGroup;
    this.layoutNoChatAvailablePrivate = layoutNoChatAvailablePrivate;
    this.llProgress = llProgress;
    this.lyCall = lyCall;
    this.lyCreatCall = lyCreatCall;
    this.lyCreateChat = lyCreateChat;
    this.lyCreateGroup = lyCreateGroup;
    this.lyGroupChat = lyGroupChat;
    this.lyPrivateChat = lyPrivateChat;
    this.menuDelete = menuDelete;
    this.optionsLayout = optionsLayout;
    this.rootLayout = rootLayout;
    this.rvCalls = rvCalls;
    this.searchView = searchView;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTitle = tvTitle;
  }

  /**
   * In the shown subclass, a null model makes the group-chat, private-chat and call panels GONE on
   * the next binding pass, because all three flags then read as false.
   */
  public abstract void setModel(@Nullable DashboardActivityViewmodel model);

  @Nullable
  public DashboardActivityViewmodel getModel() {
    // Returns the value setModel last stored, or null before any call.
    return mModel;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component; attachToRoot follows
    // LayoutInflater, so when it is true the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_dashboard and returns the matching binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, via the null root and false attach flag in the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as root means the inflated views are not attached, and the caller adds them to
    // a hierarchy.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  public static ActivityDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_dashboard; a view from another layout would
    // not produce this binding type.
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
