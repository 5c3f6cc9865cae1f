/*
 * Holds the single text view of nickname_suggestion_list_item together with a bindable suggestion
 * string. The string lives in mSuggestion: the subclass's setSuggestion writes it and
 * getSuggestion reads it back. Copying it into tvSuggestion is left to the subclass's binding
 * pass. Static inflate and bind methods create or attach the binding, and the forms without a
 * component forward to the deprecated ones using DataBindingUtil's default component.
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
 * Typed holder for the views of R.layout.nickname_suggestion_list_item plus the suggestion variable.
 * Each public view field is set once in the constructor and never reassigned.
 */
public abstract class NicknameSuggestionListItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSuggestion;

  @Bindable
  protected java.lang.String mSuggestion;

  protected NicknameSuggestionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView tvSuggestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSuggestion = tvSuggestion;
  }

  /**
   * NicknameSuggestionListItemBindingImpl stores the value, marks it dirty, notifies listeners and
   * schedules a rebind.
   */
  public abstract void setSuggestion(@Nullable java.lang.String suggestion);

  @Nullable
  public java.lang.String getSuggestion() {
    // Null until setSuggestion runs; read without the lock the subclass takes for its flags.
    return mSuggestion;
  }

  @NonNull
  public static NicknameSuggestionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NicknameSuggestionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NicknameSuggestionListItemBinding>inflateInternal(inflater, R.layout.nickname_suggestion_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static NicknameSuggestionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and not attached, so the root's layout_ attributes are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NicknameSuggestionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NicknameSuggestionListItemBinding>inflateInternal(inflater, R.layout.nickname_suggestion_list_item, null, false, component);
  }

  @NonNull
  public static NicknameSuggestionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NicknameSuggestionListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the binding found for the view belongs to a different layout.
    return (NicknameSuggestionListItemBinding)bind(component, view, R.layout.nickname_suggestion_list_item);
  }
}
