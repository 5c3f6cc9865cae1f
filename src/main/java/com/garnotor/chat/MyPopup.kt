/*
 * Shows full-screen popup windows over an activity: a loading animation, a connection notice, a
 * message dialog, a self-closing success animation, a two-button alert and an image viewer. The
 * loading, connection and dialog windows are built once per instance and reused, so a second call
 * while one is showing only refreshes its content. The success, alert and image windows are built
 * fresh on every call. Every show is posted to the anchor view's queue and guarded by the
 * activity's isFinishing flag. Results go back to callers through the three nested listener
 * interfaces.
 */
package com.garnotor.chat

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.garnotor.chat.databinding.PopupAlertBinding
import com.garnotor.chat.databinding.PopupDialogBinding
import com.garnotor.chat.databinding.PopupImageBinding
import com.garnotor.chat.databinding.PopupInternetIssueBinding
import com.garnotor.chat.databinding.PopupLoadingBinding
import com.garnotor.chat.databinding.PopupSuccessfulBinding

/**
 * Holds the activity whose layout inflater builds every popup and whose finishing state gates
 * every show.
 */
class MyPopup(activity: Activity) {

    /**
     * Every window is created non-focusable; the internet, dialog, alert and image paths turn
     * focus on for themselves.
     */
    private var focusable = false
    private val width = ViewGroup.LayoutParams.MATCH_PARENT
    private val height = ViewGroup.LayoutParams.MATCH_PARENT

    internal var activity: Activity
    init {
        this.activity = activity
    }

    // loading popup initialization
    private val loadingPopupBinding: PopupLoadingBinding = PopupLoadingBinding.inflate(activity.layoutInflater)
    private val loadingPopupView: View = loadingPopupBinding.root
    /**
     * These initializers run in text order after the init block, so width, height and focusable
     * are already set when the window is built.
     */
    private var loadingPopupWindow = PopupWindow(loadingPopupView, width, height, focusable)


    // internet popup  initialization
    private val internetPopupBinding  = PopupInternetIssueBinding.inflate(activity.layoutInflater)
    private val internetPopupView: View = internetPopupBinding.root
    private var internetPopupWindow = PopupWindow(internetPopupView, width, height, focusable)

    // dialog popup  initialization
    private val dialogPopupBinding  = PopupDialogBinding.inflate(activity.layoutInflater)
    private val dialogPopupView: View = dialogPopupBinding.root
    private var dialogPopupWindow = PopupWindow(dialogPopupView, width, height, focusable)


    /**
     * Shows the shared loading window centered over the window that holds view; a call while it is
     * already showing still attaches a new controller but does not show the window again.
     */
    fun popupLoading(view: View) {
        if (!activity.isFinishing) {
            // The post defers the work until the view's queue runs it, which is why isFinishing is
            // checked again right before showing.
            view.post {
                loadingPopupWindow.animationStyle = R.style.popup_window_fade
                loadingPopupWindow.isClippingEnabled = false
                loadingPopupWindow.contentView = loadingPopupView
                // A new controller is built and attached on each call, with autoplay so the
                // animated loading drawable runs without further calls.
                val controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(
                        ImageRequestBuilder.newBuilderWithResourceId(R.drawable.loading)
                            .build()
                    )
                    .setAutoPlayAnimations(true)
                    .build()
                loadingPopupBinding.ivAppLogo.controller = controller
                // An empty listener makes the background consume taps, so unlike the connection
                // notice a tap here does not close it; only dismissPopupLoading does.
                loadingPopupBinding.lyPopupBackground.setOnClickListener { }
                if (!loadingPopupWindow.isShowing) {
                    loadingPopupWindow.dismiss()
                    if (!activity.isFinishing) {
                        loadingPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
                    }
                }
            }
        }
    }

    /**
     * Closes the loading window, whether or not it is showing.
     */
    fun dismissPopupLoading() {
        loadingPopupWindow.dismiss()
    }

    fun popupInternetIssue(view: View) {
        if (!activity.isFinishing) {
            view.post {
                internetPopupWindow.animationStyle = R.style.popup_window_fade
                internetPopupWindow.isClippingEnabled = false
                internetPopupWindow.contentView = internetPopupView
                val controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(
                        ImageRequestBuilder.newBuilderWithResourceId(R.drawable.loading)
                            .build()
                    )
                    .setAutoPlayAnimations(true)
                    .build()

                // A tap anywhere on the background closes the connection notice.
                internetPopupBinding.lyPopupBackground.setOnClickListener {
                    internetPopupWindow.dismiss()
                }
                if (!internetPopupWindow.isShowing) {
                    internetPopupWindow.dismiss()
                    // Focus is set before the show, so this show already uses it.
                    internetPopupWindow.isFocusable = true
                    internetPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
                }
            }
        }

    }

    fun dismissPopupInternet() {
        if (internetPopupWindow.isShowing) {
            internetPopupWindow.dismiss()
        }

    }

    /**
     * The window and binding are shared, so a call while the dialog is showing replaces its
     * message and listener but leaves the window as it is.
     */
    fun popupDialog(view: View, msg: String, listener: OnPopupDialogDismissListener?=null) {
        if (!activity.isFinishing) {
            view.post {
                dialogPopupWindow.animationStyle = R.style.popup_window_fade
                dialogPopupWindow.isClippingEnabled = false
                dialogPopupWindow.contentView = dialogPopupView
                dialogPopupBinding.tvMsg.text = msg

                // The listener runs before the window closes; with a null listener the tap only
                // closes it.
                dialogPopupBinding.lyPopupBackground.setOnClickListener {
                    listener?.onDialogDismiss()
                    dialogPopupWindow.dismiss()
                }
                if (!dialogPopupWindow.isShowing) {
                    dialogPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
                    dialogPopupWindow.isFocusable = true
                }
            }
        }
    }

    /**
     * Each call builds its own window, so overlapping calls produce separate success popups.
     */
    fun popupSuccess(view: View, listener: OnPopupDialogClickListener?=null) {
        if (!activity.isFinishing) {
            view.post {
                val successPopupBinding  = PopupSuccessfulBinding.inflate(activity.layoutInflater)
                val successPopupView = successPopupBinding.root
                val successPopupWindow = PopupWindow(successPopupView, width, height, focusable)

                successPopupWindow.animationStyle = R.style.popup_window_fade
                successPopupWindow.isClippingEnabled = false
                successPopupWindow.contentView = successPopupView
                val controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(
                        ImageRequestBuilder.newBuilderWithResourceId(R.drawable.anim_successful)
                            .build()
                    )
                    .setAutoPlayAnimations(true)
                    .build()
                successPopupBinding.ivAppLogo.controller = controller
                // The empty listener means taps do not close this popup; only the timer below
                // does.
                successPopupBinding.lyPopupBackground.setOnClickListener { }
                // After 1500 ms the animation is hidden and the window closed, which triggers the
                // dismiss listener below.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    successPopupBinding.ivAppLogo.visibility = View.INVISIBLE
                    successPopupWindow.dismiss()
                }, 1500)

                // Runs on any dismissal, so onDialogClick is reached through the timed close
                // rather than through a tap.
                successPopupWindow.setOnDismissListener {
                    listener?.onDialogClick()
                }

                successPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
            }

        }
    }

    /**
     * The binding and window are made before posting but shown only inside the post; background
     * taps count as a negative answer.
     */
    fun popupAlert(
        view: View,
        msg: String,
        listener: OnPopupAlertDismissListener,
        positiveMenu: String="Ok",
        negativeMenu: String="Cancel"
    ) {
        if (!activity.isFinishing) {
            val alertPopupBinding = PopupAlertBinding.inflate(activity.layoutInflater)
            val alertPopupView = alertPopupBinding.root
            val alertPopupWindow = PopupWindow(alertPopupView, width, height, focusable)

            view.post {
                alertPopupWindow.animationStyle = R.style.popup_window_fade
                alertPopupWindow.isClippingEnabled = false
                alertPopupWindow.contentView = alertPopupView
                alertPopupBinding.tvMsg.text = msg

                // Each tap path calls the listener first and then closes only this call's window.
                alertPopupBinding.lyPopupBackground.setOnClickListener {
                    listener.onNegativeClicked()
                    alertPopupWindow.dismiss()
                }

                alertPopupBinding.btnPositive.setOnClickListener {
                    listener.onPositiveClicked()
                    alertPopupWindow.dismiss()
                }

                alertPopupBinding.btnNegative.setOnClickListener {
                    listener.onNegativeClicked()
                    alertPopupWindow.dismiss()
                }
                if (!alertPopupWindow.isShowing) {
                    alertPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
                    alertPopupWindow.isFocusable = true
                }
            }
        }
    }

    /**
     * The imagePath string is parsed as a Uri as given and handed to itemImage, with a new window
     * per call.
     */
    fun popupImageDialog(view: View, imagePath: String) {
        if (!activity.isFinishing) {
            view.post {
                val imagePopupBinding = PopupImageBinding.inflate(activity.layoutInflater)
                val imagePopupView = imagePopupBinding.root
                val imagePopupWindow = PopupWindow(imagePopupView, width, height, focusable)

                imagePopupWindow.animationStyle = R.style.popup_window_fade
                imagePopupWindow.isClippingEnabled = false
                imagePopupWindow.contentView = imagePopupView

                imagePopupBinding.itemImage.setPhotoUri(Uri.parse(imagePath))

                imagePopupBinding.itemImage.setOnClickListener {
                    imagePopupWindow.dismiss()
                }

                // Tapping either the image or the surrounding root closes the viewer.
                imagePopupBinding.root.setOnClickListener {
                    imagePopupWindow.dismiss()
                }
                imagePopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
                imagePopupWindow.isFocusable = true
                // update() applies the focusable change to the window that is already showing.
                imagePopupWindow.update()
            }
        }
    }

    /**
     * Makes v unclickable for 800 ms to block repeat taps, then hides the soft keyboard for v's
     * window.
     */
    private fun buttonOneClick(v: View){
        v.isClickable = false
        v.postDelayed({ v.isClickable = true }, 800)
        hideKeyboard(v)
    }

    /**
     * Reported by popupSuccess when its window is dismissed.
     */
    interface OnPopupDialogClickListener{
        fun onDialogClick()
    }

    /**
     * Reported by popupDialog when its background is tapped.
     */
    interface OnPopupDialogDismissListener{
        fun onDialogDismiss()
    }

    /**
     * Alert answers: positive for the positive button, negative for the negative button and for
     * the background.
     */
    interface OnPopupAlertDismissListener{
        fun onPositiveClicked()
        fun onNegativeClicked()
    }


    /**
     * Uses v's window token, so v has to be attached to a window for the keyboard to close.
     */
    private fun hideKeyboard(v: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }
}
