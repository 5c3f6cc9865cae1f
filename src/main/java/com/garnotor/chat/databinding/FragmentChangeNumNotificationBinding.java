/*
 * Holds typed references to the eight views of the change-number notification layout and creates
 * instances by inflating that layout or by binding a view that already exists. Every inflate and
 * bind overload ends in a ViewDataBinding helper called with
 * R.layout.fragment_change_num_notification. The overloads that take no component first fetch
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views through the
 * protected constructor, which is the only place the final fields are assigned.
 */
package com.garnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;

public abstract class FragmentChangeNumNotificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton done;

  @NonNull
  public final RadioButton rbAllContacts;

  @NonNull
  public final RadioButton rbContactsChatWith;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioGroup rgNotify;

  @NonNull
  public final SwitchCompat swNotify;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvNumberDetails;

  /**
   * Called only by a subclass that has already located the views. The superclass keeps the
   * component, the root view and the count of observed fields, and each view argument is stored
   * unchanged in its matching final field.
   */
  protected FragmentChangeNumNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton done, RadioButton rbAllContacts,
      RadioButton rbContactsChatWith, RadioButton rbCustom, RadioGroup rgNotify,
      SwitchCompat swNotify, AppCompatTextView tvNote, AppCompatTextView tvNumberDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.done = done;
    this.rbAllContacts = rbAllContacts;
    this.rbContactsChatWith = rbContactsChatWith;
    this.rbCustom = rbCustom;
    this.rgNotify = rgNotify;
    this.swNotify = swNotify;
    this.tvNote = tvNote;
    this.tvNumberDetails = tvNumberDetails;
  }

  @NonNull
  public static FragmentChangeNumNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeNumNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; when attachToRoot is false the parent only
    // supplies layout parameters and does not receive the view.
    return ViewDataBinding.<FragmentChangeNumNotificationBinding>inflateInternal(inflater, R.layout.fragment_change_num_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeNumNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeNumNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentChangeNumNotificationBinding>inflateInternal(inflater, R.layout.fragment_change_num_notification, null, false, component);
  }

  public static FragmentChangeNumNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeNumNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of the fragment_change_num_notification layout, since the
    // binding is looked up by that layout id.
    return (FragmentChangeNumNotificationBinding)bind(component, view, R.layout.fragment_change_num_notification);
  }
}
