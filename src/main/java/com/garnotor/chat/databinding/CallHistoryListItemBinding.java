/*
 * Declares the view references and two bindable values for one call-history row from layout
 * call_history_list_item, plus static factories that inflate or bind that layout. Callers get an
 * instance through inflate or bind, then supply a CallHistory and an incoming flag through the
 * abstract setters. A subclass implements those setters and writes the values into the views. The
 * getters only return the last value stored in the protected fields.
 */
package com.garnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;
import com.garnotor.chat.home.model.CallHistory;

public abstract class CallHistoryListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivMoreInfo;

  @NonNull
  public final AppCompatImageView ivWhat;

  @NonNull
  public final LinearLayout lyWhat;

  @NonNull
  public final LinearLayout lyWhen;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvWhat;

  /**
   * Last call record handed to setCallHistory; null until one is set.
   */
  @Bindable
  protected CallHistory mCallHistory;

  /**
   * Boxed so that null is possible; the implementing subclass treats null as false when it binds.
   */
  @Bindable
  protected Boolean mIsincomming;

  /**
   * Receives views already located in the inflated hierarchy and stores each parameter in the
   * matching public field, so every view field is filled once construction finishes.
   */
  protected CallHistoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAvatar, AppCompatImageView ivMoreInfo, AppCompatImageView ivWhat,
      LinearLayout lyWhat, LinearLayout lyWhen, AppCompatTextView tvName,
      AppCompatTextView tvWhat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivMoreInfo = ivMoreInfo;
    this.ivWhat = ivWhat;
    this.lyWhat = lyWhat;
    this.lyWhen = lyWhen;
    this.tvName = tvName;
    this.tvWhat = tvWhat;
  }

  public abstract void setCallHistory(@Nullable CallHistory callHistory);

  @Nullable
  public CallHistory getCallHistory() {
    return mCallHistory;
  }

  public abstract void setIsincomming(@Nullable Boolean isincomming);

  @Nullable
  public Boolean getIsincomming() {
    return mIsincomming;
  }

  @NonNull
  public static CallHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil; the four-argument
    // overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CallHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CallHistoryListItemBinding>inflateInternal(inflater, R.layout.call_history_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CallHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CallHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the row comes back detached and the caller
    // must add it to a container.
    return ViewDataBinding.<CallHistoryListItemBinding>inflateInternal(inflater, R.layout.call_history_list_item, null, false, component);
  }

  @NonNull
  public static CallHistoryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CallHistoryListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of call_history_list_item instead of inflating a new one; the
    // cast relies on the layout id matching this binding.
    return (CallHistoryListItemBinding)bind(component, view, R.layout.call_history_list_item);
  }
}
