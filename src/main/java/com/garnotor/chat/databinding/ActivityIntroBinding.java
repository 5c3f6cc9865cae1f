/*
 * Gives typed access to five views of the intro layout, and creates the binding either by
 * inflating R.layout.activity_intro or by wrapping a view that is already inflated. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with that layout id, and the base class uses the
 * id to create the concrete subclass. The shorter overloads only add DataBindingUtil's default
 * component. The subclass constructor must pass the views in the parameter order below, because
 * each parameter is stored in the field of the same name.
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
 * Typed holder for the views of R.layout.activity_intro.
 * Each public view field is set once in the constructor and never reassigned.
 */
public abstract class ActivityIntroBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnLogin;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox cbAcceptTerms;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivLogo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLanguage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTermsAndConditions;

  /**
   * _localFieldCount tells the base class how many observable objects this binding watches. The
   * subclass has already found the five views in the inflated tree before it calls this
   * constructor.
   */
  protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnLogin,
      androidx.appcompat.widget.AppCompatCheckBox cbAcceptTerms,
      androidx.appcompat.widget.AppCompatImageView ivLogo,
      androidx.appcompat.widget.AppCompatTextView tvLanguage,
      androidx.appcompat.widget.AppCompatTextView tvTermsAndConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbAcceptTerms = cbAcceptTerms;
    this.ivLogo = ivLogo;
    this.tvLanguage = tvLanguage;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form called with DataBindingUtil.getDefaultComponent(), so the two
    // give identical results.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated root comes back detached. The
    // caller must add getRoot() to a view tree itself.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, component);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflated activity_intro layout, since the
    // layout id selects which binding class is created.
    return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
  }
}
