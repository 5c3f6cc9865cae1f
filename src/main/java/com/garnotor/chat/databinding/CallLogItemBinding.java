/*
 * Holds view references and three bindable values for one call-log row from layout call_log_item,
 * with static factories that inflate or bind that layout. Callers get an instance from inflate or
 * bind, then pass a CallHistory plus missed and incoming flags through the abstract setters. A
 * subclass applies those setters to the views. The getters return whatever the protected fields
 * last received.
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

public abstract class CallLogItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivWhat;

  @NonNull
  public final LinearLayout lyWhat;

  @NonNull
  public final LinearLayout lyWhen;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvWhat;

  @Bindable
  protected CallHistory mCallHistory;

  /**
   * Boxed Boolean, so null is allowed; the implementing subclass binds null as not missed.
   */
  @Bindable
  protected Boolean mIsmissed;

  @Bindable
  protected Boolean mIsincoming;

  /**
   * Receives the views already found in the inflated hierarchy and keeps them in the public fields
   * in parameter order.
   */
  protected CallLogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivWhat, LinearLayout lyWhat, LinearLayout lyWhen,
      AppCompatTextView tvDuration, AppCompatTextView tvName, AppCompatTextView tvWhat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWhat = ivWhat;
    this.lyWhat = lyWhat;
    this.lyWhen = lyWhen;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvWhat = tvWhat;
  }

  public abstract void setCallHistory(@Nullable CallHistory callHistory);

  @Nullable
  public CallHistory getCallHistory() {
    return mCallHistory;
  }

  public abstract void setIsmissed(@Nullable Boolean ismissed);

  @Nullable
  public Boolean getIsmissed() {
    return mIsmissed;
  }

  public abstract void setIsincoming(@Nullable Boolean isincoming);

  @Nullable
  public Boolean getIsincoming() {
    return mIsincoming;
  }

  @NonNull
  public static CallLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, then delegates to the overload that
    // inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CallLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CallLogItemBinding>inflateInternal(inflater, R.layout.call_log_item, root, attachToRoot, component);
  }

  @NonNull
  public static CallLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CallLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container.
    return ViewDataBinding.<CallLogItemBinding>inflateInternal(inflater, R.layout.call_log_item, null, false, component);
  }

  @NonNull
  public static CallLogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CallLogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing call_log_item view rather than inflating a new one; the cast assumes the
    // view came from that layout.
    return (CallLogItemBinding)bind(component, view, R.layout.call_log_item);
  }
}
