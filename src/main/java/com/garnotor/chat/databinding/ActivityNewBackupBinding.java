/*
 * Holds the single button of the new-backup layout and provides the factories that inflate
 * R.layout.activity_new_backup or bind an already inflated view. Each factory hands the layout id
 * to the base class, which creates the concrete subclass. Overloads without a component use
 * DataBindingUtil's default component. The subclass passes the button in through the protected
 * constructor, which stores it in a final field.
 */
package com.garnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;

/**
 * Typed holder for the views of R.layout.activity_new_backup.
 * Each public view field is set once in the constructor and never reassigned.
 */
public abstract class ActivityNewBackupBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnBackup;

  /**
   * The button must already have been found in the inflated tree by the subclass, and the local
   * field count comes from that subclass.
   */
  protected ActivityNewBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnBackup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackup = btnBackup;
  }

  @NonNull
  public static ActivityNewBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so it behaves like the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewBackupBinding>inflateInternal(inflater, R.layout.activity_new_backup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root comes back without a parent and unattached; the caller places getRoot() in the
    // hierarchy.
    return ViewDataBinding.<ActivityNewBackupBinding>inflateInternal(inflater, R.layout.activity_new_backup, null, false, component);
  }

  @NonNull
  public static ActivityNewBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewBackupBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when view is the root of an inflated activity_new_backup layout, since the
    // layout id picks the class that is cast here.
    return (ActivityNewBackupBinding)bind(component, view, R.layout.activity_new_backup);
  }
}
