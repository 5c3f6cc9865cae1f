/*
 * Holds typed references to the views with ids in R.layout.activity_voice_call and offers static
 * factories that inflate the layout or wrap an existing view. The factories go through
 * ViewDataBinding, which creates the concrete subclass and hands its cast views to the protected
 * constructor. Every field is final and assigned there once. No variable or view model is
 * declared, so screen code reaches the views directly through these fields.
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

public abstract class ActivityVoiceCallBinding extends ViewDataBinding {

    /**
     * Despite the btn prefix this is a LinearLayout, not a Button, so click handling is set on the
     * container.
     */
    @NonNull
    public final android.widget.LinearLayout btnAcceptCall;
    /**
     * Unlike the accept and reject controls, this one is an image view.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnEndCall;
    @NonNull
    public final android.widget.LinearLayout btnRejectCall;
    /**
     * A framework Chronometer, which counts up from its base time only once started; nothing here
     * starts it.
     */
    @NonNull
    public final android.widget.Chronometer chronometer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAvatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMic;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSpeaker;
    @NonNull
    public final android.widget.LinearLayout lyCallDetails;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lyOngoingCall;
    /**
     * The field name follows the layout id, so renaming it means renaming that id as well.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lyOnincommingCall;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lyOptions;
    @NonNull
    public final android.widget.LinearLayout optMic;
    @NonNull
    public final android.widget.LinearLayout optSpeaker;
    /**
     * A ConstraintLayout held separately from rootLayout, although both have the same type.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout outside;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCallingNum;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSpeaker;
    /**
     * A CircleView from the shapeofview library, which clips its content to a circle.
     */
    @NonNull
    public final com.github.florent37.shapeofview.shapes.CircleView viewProfile;

    /**
     * Parameters follow alphabetical field order. The subclass must pass each cast view in this
     * sequence, and since several share a type, a swap would still compile.
     */
    protected ActivityVoiceCallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout btnAcceptCall
        , androidx.appcompat.widget.AppCompatImageView btnEndCall
        , android.widget.LinearLayout btnRejectCall
        , android.widget.Chronometer chronometer
        , androidx.appcompat.widget.AppCompatImageView ivAvatar
        , androidx.appcompat.widget.AppCompatImageView ivMic
        , androidx.appcompat.widget.AppCompatImageView ivSpeaker
        , android.widget.LinearLayout lyCallDetails
        , androidx.constraintlayout.widget.ConstraintLayout lyOngoingCall
        , androidx.constraintlayout.widget.ConstraintLayout lyOnincommingCall
        , androidx.constraintlayout.widget.ConstraintLayout lyOptions
        , android.widget.LinearLayout optMic
        , android.widget.LinearLayout optSpeaker
        , androidx.constraintlayout.widget.ConstraintLayout outside
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView tvCallingNum
        , androidx.appcompat.widget.AppCompatTextView tvName
        , androidx.appcompat.widget.AppCompatTextView tvSpeaker
        , com.github.florent37.shapeofview.shapes.CircleView viewProfile
    ) {
        // _localFieldCount sizes the base's table of watched observables.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAcceptCall = btnAcceptCall;
        this.btnEndCall = btnEndCall;
        this.btnRejectCall = btnRejectCall;
        this.chronometer = chronometer;
        this.ivAvatar = ivAvatar;
        this.ivMic = ivMic;
        this.ivSpeaker = ivSpeaker;
        this.lyCallDetails = lyCallDetails;
        this.lyOngoingCall = lyOngoingCall;
        this.lyOnincommingCall = lyOnincommingCall;
        this.lyOptions = lyOptions;
        this.optMic = optMic;
        this.optSpeaker = optSpeaker;
        this.outside = outside;
        this.rootLayout = rootLayout;
        this.tvCallingNum = tvCallingNum;
        this.tvName = tvName;
        this.tvSpeaker = tvSpeaker;
        this.viewProfile = viewProfile;
    }
    @NonNull
    public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Routes to the component-taking overload with DataBindingUtil's default component;
        // attachToRoot decides whether the new tree joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVoiceCallBinding>inflateInternal(inflater, R.layout.activity_voice_call, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates R.layout.activity_voice_call with no parent and no attach.
        return ViewDataBinding.<ActivityVoiceCallBinding>inflateInternal(inflater, R.layout.activity_voice_call, null, false, component);
    }
    public static ActivityVoiceCallBinding bind(@NonNull View view) {
        // Wraps a view that already holds the call layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVoiceCallBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding returned by the base bind to this type.
        return (ActivityVoiceCallBinding)bind(component, view, R.layout.activity_voice_call);
    }
}
