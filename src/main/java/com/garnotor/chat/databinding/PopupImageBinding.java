/*
 * Holds the one PhotoDraweeView of the popup_image layout and offers static factories that inflate
 * that layout or attach to an existing view. Each factory without a component argument fetches
 * DataBindingUtil's default component and forwards to its deprecated overload. That overload
 * passes R.layout.popup_image to inflateInternal or bind. PopupImageBindingImpl supplies the view
 * through the protected constructor.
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
 * Typed holder for the views of R.layout.popup_image.
 * Each public view field is set once in the constructor and never reassigned.
 */
public abstract class PopupImageBinding extends ViewDataBinding {
  @NonNull
  public final me.relex.photodraweeview.PhotoDraweeView itemImage;

  protected PopupImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      me.relex.photodraweeview.PhotoDraweeView itemImage) {
    // _localFieldCount is the number of observed fields; PopupImageBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
  }

  @NonNull
  public static PopupImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupImageBinding>inflateInternal(inflater, R.layout.popup_image, root, attachToRoot, component);
  }

  @NonNull
  public static PopupImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and nothing is attached, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<PopupImageBinding>inflateInternal(inflater, R.layout.popup_image, null, false, component);
  }

  @NonNull
  public static PopupImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a popup_image layout, because the layout id decides
    // which binding class the library builds.
    return (PopupImageBinding)bind(component, view, R.layout.popup_image);
  }
}
