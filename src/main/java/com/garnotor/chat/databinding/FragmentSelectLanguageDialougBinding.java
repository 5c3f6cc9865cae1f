/*
 * Holds the views of the language-picker layout, R.layout.fragment_select_language_dialoug, and
 * offers the static ways to obtain its binding. The inflate overloads build a new view tree and
 * return its binding, while bind wraps a tree that is already inflated. Each overload without a
 * component passes DataBindingUtil's default component to its deprecated twin, which takes the
 * component as a plain Object. A subclass supplies the views through the protected constructor.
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
 * Typed holder for the views of R.layout.fragment_select_language_dialoug.
 * Each public view field is set once in the constructor and never reassigned.
 */
public abstract class FragmentSelectLanguageDialougBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLanguage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDone;

  /**
   * _localFieldCount is the number of observables the subclass tracks; the views arrive already
   * cast from the subclass's slot array.
   */
  protected FragmentSelectLanguageDialougBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivBack,
      androidx.recyclerview.widget.RecyclerView rvLanguage,
      androidx.appcompat.widget.AppCompatTextView tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvLanguage = rvLanguage;
    this.tvDone = tvDone;
  }

  @NonNull
  public static FragmentSelectLanguageDialougBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectLanguageDialougBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot works as in LayoutInflater: with true the new tree is added to root, and with
    // false root only supplies layout parameters.
    return ViewDataBinding.<FragmentSelectLanguageDialougBinding>inflateInternal(inflater, R.layout.fragment_select_language_dialoug, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectLanguageDialougBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectLanguageDialougBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<FragmentSelectLanguageDialougBinding>inflateInternal(inflater, R.layout.fragment_select_language_dialoug, null, false, component);
  }

  @NonNull
  public static FragmentSelectLanguageDialougBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectLanguageDialougBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of this layout; the cast holds because the layout id selects
    // this binding type.
    return (FragmentSelectLanguageDialougBinding)bind(component, view, R.layout.fragment_select_language_dialoug);
  }
}
