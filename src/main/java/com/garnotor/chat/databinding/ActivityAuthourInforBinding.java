/*
 * Gives typed, non-null access to the 28 views of the activity_authour_infor layout and declares
 * no layout variables. The views are text and image views, two RecyclerViews, a SwitchCompat, two
 * AppCompatButtons, a CircleView and five container layouts. Instances come from inflate, which
 * builds the tree, or from bind, which wraps an existing one. Overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding with R.layout.activity_authour_infor. Each field is set once, in the protected
 * constructor, from the views the subclass passes in.
 */
package com.garnotor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.garnotor.chat.R;

public abstract class ActivityAuthourInforBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView blockUser;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMedia;

  @NonNull
  public final AppCompatImageView ivMute;

  @NonNull
  public final LinearLayoutCompat llClearChat;

  @NonNull
  public final LinearLayout lyCommonGroups;

  @NonNull
  public final ConstraintLayout lyMediaDocMenu;

  @NonNull
  public final ConstraintLayout lyMute;

  @NonNull
  public final AppCompatTextView media;

  @NonNull
  public final AppCompatTextView memberId;

  @NonNull
  public final AppCompatTextView mute;

  @NonNull
  public final AppCompatTextView nickName;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvCommonGroups;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final AppCompatButton suspendUser;

  @NonNull
  public final SwitchCompat swMuteNotification;

  @NonNull
  public final AppCompatTextView tvChatRoomName;

  @NonNull
  public final AppCompatTextView tvMemberId;

  /**
   * Typed as an AppCompatImageView, like tvMoreMute below, so text view calls such as setText are
   * not available on either field.
   */
  @NonNull
  public final AppCompatImageView tvMoreMedia;

  @NonNull
  public final AppCompatImageView tvMoreMute;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvNoMediaAvailable;

  @NonNull
  public final AppCompatTextView tvNumOfCommonGroup;

  @NonNull
  public final AppCompatTextView unblockUser;

  @NonNull
  public final AppCompatButton unsuspendUser;

  @NonNull
  public final CircleView viewProfile;

  /**
   * Parameters follow the fields in name order, not layout order. Many neighbours share a type:
   * media, memberId, mute and nickName are all AppCompatTextView, and suspendUser and
   * unsuspendUser are both AppCompatButton. A swapped pair therefore still compiles and leaves
   * each field holding the other's view, so check any new argument order against this list.
   */
  protected ActivityAuthourInforBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView blockUser, AppCompatImageView ivAvatar, AppCompatImageView ivBack,
      AppCompatImageView ivMedia, AppCompatImageView ivMute, LinearLayoutCompat llClearChat,
      LinearLayout lyCommonGroups, ConstraintLayout lyMediaDocMenu, ConstraintLayout lyMute,
      AppCompatTextView media, AppCompatTextView memberId, AppCompatTextView mute,
      AppCompatTextView nickName, ConstraintLayout rootLayout, RecyclerView rvCommonGroups,
      RecyclerView rvMedia, AppCompatButton suspendUser, SwitchCompat swMuteNotification,
      AppCompatTextView tvChatRoomName, AppCompatTextView tvMemberId,
      AppCompatImageView tvMoreMedia, AppCompatImageView tvMoreMute, AppCompatTextView tvNickName,
      AppCompatTextView tvNoMediaAvailable, AppCompatTextView tvNumOfCommonGroup,
      AppCompatTextView unblockUser, AppCompatButton unsuspendUser, CircleView viewProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockUser = blockUser;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivMedia = ivMedia;
    this.ivMute = ivMute;
    this.llClearChat = llClearChat;
    this.lyCommonGroups = lyCommonGroups;
    this.lyMediaDocMenu = lyMediaDocMenu;
    this.lyMute = lyMute;
    this.media = media;
    this.memberId = memberId;
    this.mute = mute;
    this.nickName = nickName;
    this.rootLayout = rootLayout;
    this.rvCommonGroups = rvCommonGroups;
    this.rvMedia = rvMedia;
    this.suspendUser = suspendUser;
    this.swMuteNotification = swMuteNotification;
    this.tvChatRoomName = tvChatRoomName;
    this.tvMemberId = tvMemberId;
    this.tvMoreMedia = tvMoreMedia;
    this.tvMoreMute = tvMoreMute;
    this.tvNickName = tvNickName;
    this.tvNoMediaAvailable = tvNoMediaAvailable;
    this.tvNumOfCommonGroup = tvNumOfCommonGroup;
    this.unblockUser = unblockUser;
    this.unsuspendUser = unsuspendUser;
    this.viewProfile = viewProfile;
  }

  @NonNull
  public static ActivityAuthourInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthourInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed through to inflateInternal together with the layout id. Both public
    // inflate overloads pass DataBindingUtil.getDefaultComponent() here.
    return ViewDataBinding.<ActivityAuthourInforBinding>inflateInternal(inflater, R.layout.activity_authour_infor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthourInforBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthourInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthourInforBinding>inflateInternal(inflater, R.layout.activity_authour_infor, null, false, component);
  }

  @NonNull
  public static ActivityAuthourInforBinding bind(@NonNull View view) {
    // Wraps a view that is already the root of an inflated activity_authour_infor tree, using the
    // default component, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthourInforBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAuthourInforBinding)bind(component, view, R.layout.activity_authour_infor);
  }
}
