/*
 * Gives typed, non-null access to the views of the activity_account layout and carries one
 * SetProfileViewmodel layout variable. Callers get an instance from inflate, which builds the view
 * tree, or from bind, which wraps a tree already inflated. Every overload ends in ViewDataBinding,
 * keyed by R.layout.activity_account. The concrete subclass hands the seven views to the
 * constructor and implements setViewmodel, and getViewmodel reads the same field back.
 */
package com.garnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.garnotor.chat.R;
import com.garnotor.chat.profile.vm.SetProfileViewmodel;

public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvAboutStatus;

  @NonNull
  public final AppCompatTextView tvProfileName;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final CircleView viewProfile;

  @Bindable
  protected SetProfileViewmodel mViewmodel;

  /**
   * Parameters follow the fields in name order, not layout order. The three AppCompatTextView
   * arguments, or the two AppCompatImageView ones, can be swapped without a compile error, and the
   * fields would then point at the wrong views.
   */
  protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAvatar, AppCompatImageView ivBack, ConstraintLayout rootLayout,
      AppCompatTextView tvAboutStatus, AppCompatTextView tvProfileName,
      AppCompatTextView tvUserName, CircleView viewProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.rootLayout = rootLayout;
    this.tvAboutStatus = tvAboutStatus;
    this.tvProfileName = tvProfileName;
    this.tvUserName = tvUserName;
    this.viewProfile = viewProfile;
  }

  public abstract void setViewmodel(@Nullable SetProfileViewmodel viewmodel);

  @Nullable
  public SetProfileViewmodel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
