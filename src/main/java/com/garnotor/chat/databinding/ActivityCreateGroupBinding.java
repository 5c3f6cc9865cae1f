/*
 * Gives typed access to the create-group screen's views and to its one bound variable, a
 * CreateGroupActivityViewmodel. The factories either inflate R.layout.activity_create_group or
 * wrap an existing tree through ViewDataBinding. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The viewmodel is held in mViewmodel. setViewmodel is
 * abstract so the concrete binding can mark itself dirty and rebind when the value changes, while
 * getViewmodel only returns the stored reference.
 */
package com.garnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.github.florent37.shapeofview.shapes.CircleView;
import com.garnotor.chat.R;
import com.garnotor.chat.home.vm.CreateGroupActivityViewmodel;

public abstract class ActivityCreateGroupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etGroupName;

  @NonNull
  public final RippleView fabDone;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvParticipants;

  @NonNull
  public final AppCompatTextView tvParticipantsCount;

  @NonNull
  public final CircleView viewProfile;

  @Bindable
  protected CreateGroupActivityViewmodel mViewmodel;

  /**
   * The view arguments follow field order, together with the count of observable slots the
   * subclass needs.
   */
  protected ActivityCreateGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etGroupName, RippleView fabDone, AppCompatImageView ivAvatar,
      AppCompatImageView ivBack, ConstraintLayout rootLayout, RecyclerView rvParticipants,
      AppCompatTextView tvParticipantsCount, CircleView viewProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGroupName = etGroupName;
    this.fabDone = fabDone;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.rootLayout = rootLayout;
    this.rvParticipants = rvParticipants;
    this.tvParticipantsCount = tvParticipantsCount;
    this.viewProfile = viewProfile;
  }

  /**
   * An implementation must store the value in mViewmodel, because getViewmodel reads it from
   * there.
   */
  public abstract void setViewmodel(@Nullable CreateGroupActivityViewmodel viewmodel);

  @Nullable
  public CreateGroupActivityViewmodel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates with no parent and leaves attaching the root to the caller.
   */
  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, R.layout.activity_create_group, null, false, component);
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the new tree is also added to
   * it.
   */
  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, R.layout.activity_create_group, root, attachToRoot, component);
  }

  /**
   * Wraps a tree already inflated from activity_create_group, using the default component.
   */
  public static ActivityCreateGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateGroupBinding)bind(component, view, R.layout.activity_create_group);
  }
}
