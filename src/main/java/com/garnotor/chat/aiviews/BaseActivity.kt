/*
 * Base screen for the app's activities. It applies the saved language before the context is used,
 * then colors the status bar and creates the dialog, connectivity and popup helpers in onCreate.
 * It also hides the keyboard on touches outside a focused text field and throttles buttons. The
 * dashboard needs two back presses to exit, and an internet-issue popup is shown or hidden when an
 * InternetErrorResponse event arrives on the main thread.
 */
package com.garnotor.chat.aiviews

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.garnotor.chat.DialogUtil
import com.garnotor.chat.InternetConnectionUtil
import com.garnotor.chat.MyPopup
import com.garnotor.chat.R
import com.garnotor.chat.StatusBarCompat.StatusBarCompat
import com.garnotor.chat.home.ui.DashboardActivity
import com.garnotor.chat.userChat.model.InternetErrorResponse

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : AppCompatActivity() {
    private var doubleBackToExitPressedOnce = false
    /**
     * These are set in onCreate, so subclasses may use them only after calling super.onCreate.
     */
    lateinit var dialog: DialogUtil
    lateinit var internet: InternetConnectionUtil
    lateinit var popup: MyPopup

    override fun attachBaseContext(base: Context) {
        // Runs before onCreate and wraps the base context with the locale LocaleHelper returns, so
        // resources resolve in the chosen language.
        val newBase = LocaleHelper.setLocale(base, LocaleHelper.getLanguage(base))
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarCompat.setStatusBarColor(
            this,
            ContextCompat.getColor(this, R.color.toobar_height), false
        )
        internet = InternetConnectionUtil(this)
        dialog = DialogUtil(this)
        popup = MyPopup(this)
        popup.dismissPopupLoading()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val view = currentFocus
        if (view != null && (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE) && view is EditText) {
            val scrcoords = IntArray(2)
            view.getLocationOnScreen(scrcoords)
            // Converts the raw screen touch into the field's parent coordinates: the screen
            // position minus the field's left and top edges gives the parent's origin. That lets
            // the check below compare the touch against left, right, top and bottom to tell
            // whether it fell outside the field.
            val x = ev.rawX + view.getLeft() - scrcoords[0]
            val y = ev.rawY + view.getTop() - scrcoords[1]
            // Hide the keyboard on touches outside the focused field, except for the message input
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                // This only runs on ACTION_UP or ACTION_MOVE. The event is always passed on to
                // super, so the touch still reaches its target.
                if (view.getId() != R.id.messageInput) {
                    hideKeyboard(this@BaseActivity)
                }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun buttonOneClick(v: View) {
        // Disables the view for 1500 ms to swallow repeated taps; the delayed post re-enables it.
        v.isClickable = false
        v.postDelayed({ v.isClickable = true }, 1500)
    }

    fun hideKeyboard(activity: Activity?) {
        if (activity != null) {
            val window = activity.window
            if (window != null) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Any window token of the activity works for hiding the keyboard; a null activity
                // or window does nothing.
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            }
        }
    }

    fun doubleBackToExit() {
        // A second call within 900 ms of the first finishes the activity. Otherwise the call shows
        // a hint and arms the flag, which the delayed task clears.
        if (doubleBackToExitPressedOnce) {
            finish()
            return
        }
        doubleBackToExitPressedOnce = true
        Toast.makeText(
            this,
            "" + resources.getString(R.string.sentence_exit_double_back),
            Toast.LENGTH_SHORT
        ).show()

        Handler(Looper.getMainLooper()).postDelayed(
            { doubleBackToExitPressedOnce = false },
            900
        )
    }

    override fun onBackPressed() {
        // Only DashboardActivity gets the double-press exit; other screens go back normally.
        if (this is DashboardActivity) {
            doubleBackToExit()
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Chat Related code
     */


    private fun getRootView(): ViewGroup {
        // Assumes the content frame's first child is a ViewGroup, which the internet popup is
        // anchored to.
        val contentViewGroup = findViewById<View>(android.R.id.content) as ViewGroup
        val rootView = contentViewGroup.getChildAt(0)

        return rootView as ViewGroup
    }


    /**
     * EventBusCalss related code
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(internetErrorResponse: InternetErrorResponse) {
        // A connected event removes the popup; a disconnected one shows it over the root view.
        if (internetErrorResponse.isConnected)
            popup.dismissPopupInternet()
        else{
            val view = getRootView()
            popup.popupInternetIssue(view)
        }
    }

}
