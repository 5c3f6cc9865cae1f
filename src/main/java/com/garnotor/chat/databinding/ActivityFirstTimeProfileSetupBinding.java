/*
 * Typed handles for the nine views of the first-time profile setup layout that carry ids: two
 * buttons, a nickname field, an avatar image and five containers, one of them the root frame.
 * Static factories inflate the layout or attach to an existing view. Overloads without a component
 * fetch DataBindingUtil's default component and forward to the deprecated ones, which pass
 * R.layout.activity_first_time_profile_setup to the ViewDataBinding machinery. Each field is
 * assigned once by the protected constructor from views the subclass passes in.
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
 * Typed holder for the views of R.layout.activity_first_time_profile_setup.
 * Each public view field is set once in the constructor and never reassigned.
 */
public abstract class ActivityFirstTimeProfileSetupBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnContinue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnSave;

  /**
   * The text is not bound two-way, so the caller reads the nickname from this field directly.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etNickname;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAvatar;

  @NonNull
  public final android.widget.FrameLayout lyProfilePho;

  /**
   * The setup panes and the progress frame are plain containers here; no variable drives their
   * visibility, so showing or hiding them is up to the caller.
   */
  @NonNull
  public final android.widget.FrameLayout lyProgrssbar;

  @NonNull
  public final android.widget.LinearLayout lySetupProfile;

  @NonNull
  public final android.widget.LinearLayout lySetupSuccess;

  @NonNull
  public final android.widget.FrameLayout rootLayout;

  /**
   * Views arrive already located in the inflated tree, and _localFieldCount is the number of
   * observed fields the subclass asks the base class to track.
   */
  protected ActivityFirstTimeProfileSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnContinue,
      androidx.appcompat.widget.AppCompatButton btnSave,
      androidx.appcompat.widget.AppCompatEditText etNickname,
      androidx.appcompat.widget.AppCompatImageView ivAvatar,
      android.widget.FrameLayout lyProfilePho,
      android.widget.FrameLayout lyProgrssbar,
      android.widget.LinearLayout lySetupProfile,
      android.widget.LinearLayout lySetupSuccess,
      android.widget.FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnSave = btnSave;
    this.etNickname = etNickname;
    this.ivAvatar = ivAvatar;
    this.lyProfilePho = lyProfilePho;
    this.lyProgrssbar = lyProgrssbar;
    this.lySetupProfile = lySetupProfile;
    this.lySetupSuccess = lySetupSuccess;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ActivityFirstTimeProfileSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstTimeProfileSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityFirstTimeProfileSetupBinding>inflateInternal(inflater, R.layout.activity_first_time_profile_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirstTimeProfileSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstTimeProfileSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
    // view.
    return ViewDataBinding.<ActivityFirstTimeProfileSetupBinding>inflateInternal(inflater, R.layout.activity_first_time_profile_setup, null, false, component);
  }

  @NonNull
  public static ActivityFirstTimeProfileSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstTimeProfileSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this layout and casts it to this
    // type.
    return (ActivityFirstTimeProfileSetupBinding)bind(component, view, R.layout.activity_first_time_profile_setup);
  }
}
