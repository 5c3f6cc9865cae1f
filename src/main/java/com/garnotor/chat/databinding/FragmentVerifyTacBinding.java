/*
 * Holds the views of the verification-code layout, R.layout.fragment_verify_tac, together with the
 * model that the views display. The inflate overloads create the view tree and bind it, and bind
 * wraps a tree that is already inflated. The overloads without a component pass the default
 * component to the deprecated forms. The subclass implements setModel and reads mModel when it
 * binds, and getModel returns that same field.
 */
package com.garnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnotor.chat.R;

/**
 * Typed holder for the views of R.layout.fragment_verify_tac plus the model variable.
 * Each public view field is set once in the constructor and never reassigned.
 */
public abstract class FragmentVerifyTacBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView backToEditNum;

  @NonNull
  public final in.aabhasjindal.otptextview.OtpTextView otpView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvResendCode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton verifyNow;

  /**
   * Written by the subclass's setModel and read by its executeBindings; setModel reports each
   * change to property listeners under id 9.
   */
  @Bindable
  protected com.garnotor.chat.profile.vm.VerifyTacFragmentViewmodel mModel;

  /**
   * The four views arrive already cast by the subclass from its slot array; _localFieldCount tells
   * the base class how many observables to track.
   */
  protected FragmentVerifyTacBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView backToEditNum,
      in.aabhasjindal.otptextview.OtpTextView otpView,
      androidx.appcompat.widget.AppCompatTextView tvResendCode,
      androidx.appcompat.widget.AppCompatButton verifyNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToEditNum = backToEditNum;
    this.otpView = otpView;
    this.tvResendCode = tvResendCode;
    this.verifyNow = verifyNow;
  }

  /**
   * The implementation stores the model, sets its dirty bit and schedules a rebind. With null, the
   * next pass empties the countdown text and disables tvResendCode.
   */
  public abstract void setModel(@Nullable com.garnotor.chat.profile.vm.VerifyTacFragmentViewmodel model);

  @Nullable
  public com.garnotor.chat.profile.vm.VerifyTacFragmentViewmodel getModel() {
    // Returns null until setModel has been called.
    return mModel;
  }

  @NonNull
  public static FragmentVerifyTacBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyTacBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters; with true, the tree is
    // added to it.
    return ViewDataBinding.<FragmentVerifyTacBinding>inflateInternal(inflater, R.layout.fragment_verify_tac, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyTacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyTacBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root has no parent, so the caller has to attach it to a container.
    return ViewDataBinding.<FragmentVerifyTacBinding>inflateInternal(inflater, R.layout.fragment_verify_tac, null, false, component);
  }

  @NonNull
  public static FragmentVerifyTacBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyTacBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_verify_tac; the layout id chooses this
    // binding type for the cast.
    return (FragmentVerifyTacBinding)bind(component, view, R.layout.fragment_verify_tac);
  }
}
