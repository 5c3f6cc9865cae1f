/*
 * Abstract binding for the restore-backup layout that holds final references to six of its views,
 * filled once through the protected constructor, and offers static inflate and bind factories.
 * Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_restore_backup. The overloads that take no component pass DataBindingUtil's
 * default component.
 */
package com.garnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;

public abstract class ActivityRestoreBackupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyInfo;

  @NonNull
  public final LinearLayout lyOption;

  @NonNull
  public final AppCompatButton restore;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton skip;

  @NonNull
  public final AppCompatTextView tvVerifyNum;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track; the views follow in
   * a fixed order that a subclass must match position by position.
   */
  protected ActivityRestoreBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyInfo, LinearLayout lyOption, AppCompatButton restore,
      ConstraintLayout rootLayout, AppCompatButton skip, AppCompatTextView tvVerifyNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyInfo = lyInfo;
    this.lyOption = lyOption;
    this.restore = restore;
    this.rootLayout = rootLayout;
    this.skip = skip;
    this.tvVerifyNum = tvVerifyNum;
  }

  @NonNull
  public static ActivityRestoreBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestoreBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed on unchanged, so root may be null when the caller attaches
    // the view itself.
    return ViewDataBinding.<ActivityRestoreBackupBinding>inflateInternal(inflater, R.layout.activity_restore_backup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRestoreBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestoreBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityRestoreBackupBinding>inflateInternal(inflater, R.layout.activity_restore_backup, null, false, component);
  }

  public static ActivityRestoreBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRestoreBackupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the shared bind helper returns a general
    // ViewDataBinding, hence the cast.
    return (ActivityRestoreBackupBinding)bind(component, view, R.layout.activity_restore_backup);
  }
}
