/*
 * Gives typed, final handles to the eight views of the backup screen layout that carry ids. It
 * also offers static factories that inflate that layout or attach to a view already inflated from
 * it. Each overload without a component argument fetches DataBindingUtil's default component and
 * forwards to its deprecated twin, which passes R.layout.activity_backup to the ViewDataBinding
 * machinery. That machinery builds the concrete subclass, which locates the views and fills these
 * fields through the protected constructor. The layout declares no variables, so callers only read
 * the views.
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
 * Typed holder for the views of R.layout.activity_backup.
 * Each public view field is set once in the constructor and never reassigned.
 */
public abstract class ActivityBackupBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnBackup;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llSwitchAccount;

  /**
   * The layout's root view; the concrete class takes it from slot 0, the root itself, rather than
   * by id lookup.
   */
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDriveModifiedTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvGoogleAccount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLocalModifiedTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSize;

  /**
   * The concrete subclass passes views it has already located in the inflated tree.
   * _localFieldCount is the number of observed fields and is passed as 0 for this layout.
   */
  protected ActivityBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnBackup,
      androidx.appcompat.widget.AppCompatImageView ivBack,
      android.widget.LinearLayout llSwitchAccount,
      android.widget.LinearLayout rootLayout,
      androidx.appcompat.widget.AppCompatTextView tvDriveModifiedTime,
      androidx.appcompat.widget.AppCompatTextView tvGoogleAccount,
      androidx.appcompat.widget.AppCompatTextView tvLocalModifiedTime,
      androidx.appcompat.widget.AppCompatTextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackup = btnBackup;
    this.ivBack = ivBack;
    this.llSwitchAccount = llSwitchAccount;
    this.rootLayout = rootLayout;
    this.tvDriveModifiedTime = tvDriveModifiedTime;
    this.tvGoogleAccount = tvGoogleAccount;
    this.tvLocalModifiedTime = tvLocalModifiedTime;
    this.tvSize = tvSize;
  }

  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBackupBinding>inflateInternal(inflater, R.layout.activity_backup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout params are not resolved against a parent, and the
    // tree stays detached until the caller adds it.
    return ViewDataBinding.<ActivityBackupBinding>inflateInternal(inflater, R.layout.activity_backup, null, false, component);
  }

  @NonNull
  public static ActivityBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view against this layout id and casts it to this type,
    // so the view is expected to come from R.layout.activity_backup.
    return (ActivityBackupBinding)bind(component, view, R.layout.activity_backup);
  }
}
