/*
 * Singleton helper that builds and shows Android toasts and dialogs. It covers a loading spinner,
 * a no-internet notice, confirm/cancel alerts and several custom-layout choice dialogs. State
 * shared across calls lives only in three fields: the current loading spinner, and the last
 * no-internet dialog with the Context it was built for. Every other method creates a fresh dialog
 * on each call. The custom-layout dialogs are shown first and then have their views looked up by
 * id and wired to listener methods; most click handlers call the listener and then dismiss. The
 * nested interfaces at the bottom carry those choices back to callers.
 */
package com.garnotor.chat.Utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.garnotor.chat.MyFirebaseCrashlytics
import com.garnotor.chat.R
import kotlin.system.exitProcess

object AlertUtils {

    /**
     * Last built no-internet dialog; it is rebuilt whenever noInternetContext differs from the
     * Context passed in.
     */
    private var noInternetDialoug: AlertDialog? = null
    /**
     * Context that noInternetDialoug was built with, compared by identity, so a distinct Context
     * object always triggers a rebuild even if equal.
     */
    private var noInternetContext: Context? = null
    /**
     * Single spinner shared by showLoadingDialog and hideLoadingDialog; null when none is tracked.
     */
    private var loadingDialog: ProgressDialog? = null


    fun showToast(context: Context, message: String) {
        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        // Centered with zero x/y offsets instead of the default lower position.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    fun showLoadingDialog(context: Context) {
        // A spinner still on screen is dismissed first so only one is visible; one that exists but
        // is no longer showing is simply replaced by the new instance.
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing()) {
                loadingDialog!!.dismiss()
                loadingDialog = null
            }
        }
        loadingDialog = ProgressDialog(context)
        // Not cancelable, so back presses and outside taps leave it up until hideLoadingDialog
        // runs.
        loadingDialog!!.setCancelable(false)
        loadingDialog!!.show()
    }

    fun hideLoadingDialog() {
        // The reference is cleared only when the dialog is showing; a dialog already closed
        // elsewhere stays referenced until the next showLoadingDialog replaces it.
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing()) {
                loadingDialog!!.dismiss()
                loadingDialog = null
            }
        }

    }

    fun noInternetAlert(context: Context) {
        // Built once per Context and reused. Later calls with the same Context only re-show it.
        if (noInternetDialoug == null || noInternetContext !== context) {
            noInternetContext = context
            noInternetDialoug = AlertDialog.Builder(context).create()
            noInternetDialoug!!.setTitle(context.getString(R.string.app_name))
            noInternetDialoug!!.setMessage("Please connect to the internet,and try again")
            noInternetDialoug!!.setCancelable(false)
            // The dialog is not cancelable, so this neutral OK button is the user's way to close
            // it.
            noInternetDialoug!!.setButton(
                DialogInterface.BUTTON_NEUTRAL,
                "OK"
            ) { dialogInterface, i -> dialogInterface.dismiss() }
        }
        // Re-showing is skipped while the same instance is already visible.
        if (!noInternetDialoug!!.isShowing()) noInternetDialoug!!.show()


    }

    fun simpleAlert(context: Activity, message: String) {
        val view = LayoutInflater.from(context).inflate(R.layout.simple_alert, null)
        // Views are looked up only after show(), because the dialog's content is installed then
        // and findViewById before that finds nothing.
        val dlg = AlertDialog.Builder(context).setView(view).setTitle("").show()
        dlg.findViewById<AppCompatTextView>(R.id.tv_message).setText(message)

        val window = dlg.window
        window?.setBackgroundDrawableResource(R.drawable.white_corner_bg)

        // OK only closes this variant; it reports no callback.
        dlg.findViewById<AppCompatTextView>(R.id.tv_ok).setOnClickListener {
            dlg.dismiss()
        }
    }

    /**
     * Confirm dialog titled with the app name; either button notifies the listener, which may be
     * null.
     */
    fun simpleAlert(context: Activity, message: String, listener: AlertListener?) {
        val dlg: AlertDialog = AlertDialog.Builder(context, R.style.AlertDialogCustom).create()

        dlg.setTitle(context.getString(R.string.app_name))
        dlg.setMessage(message)
        // Dismiss is skipped once the Activity is finishing, but onOkClicked is still called in
        // both cases, after any dismiss.
        dlg.setButton(
            AlertDialog.BUTTON_POSITIVE,
            context.getString(R.string.OK)
        ) { dialogInterface, i ->
            if (!context.isFinishing) {
                dialogInterface.dismiss()
            }
            listener?.onOkClicked()
        }
        dlg.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            context.getString(R.string.cancel)
        ) { dialogInterface, i ->
            if (!context.isFinishing) {
                dialogInterface.dismiss()
            }
            listener?.onCancelClicked()
        }
        // Showing is skipped for a finishing Activity, and any exception from show() is sent to
        // crash reporting instead of propagating.
        try {
            if (!context.isFinishing)
                dlg.show()
        } catch (e: Exception) {
            MyFirebaseCrashlytics().recordException(e)
        }

    }

    /**
     * Same behavior as the previous overload, but the button labels come from the caller instead
     * of string resources.
     */
    fun simpleAlert(
            context: Activity,
            message: String,
            okButton: String,
            cancelButton: String,
            listener: AlertListener?
    ) {
        val dlg: AlertDialog = AlertDialog.Builder(context, R.style.AlertDialogCustom).create()

        dlg.setTitle(context.getString(R.string.app_name))
        dlg.setMessage(message)
        dlg.setButton(
                AlertDialog.BUTTON_POSITIVE,
                okButton
        ) { dialogInterface, i ->
            if (!context.isFinishing) {
                dialogInterface.dismiss()
            }
            listener?.onOkClicked()
        }
        dlg.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                cancelButton
        ) { dialogInterface, i ->
            if (!context.isFinishing) {
                dialogInterface.dismiss()
            }
            listener?.onCancelClicked()
        }
        try {
            if (!context.isFinishing)
                dlg.show()
        } catch (e: Exception) {
            MyFirebaseCrashlytics().recordException(e)
        }


    }

    /**
     * Single-button custom-layout alert; nothing is shown at all if the Activity is already
     * finishing.
     */
    fun simpleAlertOk(context: Activity, message: String, listener: AlertListener?) {
        val view = LayoutInflater.from(context).inflate(R.layout.simple_alert_with_option, null)
        val dialog1 = AlertDialog.Builder(context).setView(view).setTitle("")

        if (!context.isFinishing) {
            val dlg = dialog1.show()
            val window = dlg.window
            window?.setBackgroundDrawableResource(R.drawable.white_corner_bg)

            dlg.findViewById<AppCompatTextView>(R.id.tv_message).setText(message)

            dlg.findViewById<AppCompatTextView>(R.id.tv_ok).setOnClickListener {
                // The listener runs before dismiss, so it is called while the dialog is still
                // open.
                listener?.onOkClicked()
                dlg.dismiss()
            }
        }
    }

    /**
     * Maps tv_info to onCancelClicked and tv_call to onOkClicked, reusing AlertListener's two
     * callbacks for these two choices.
     */
    fun simpleAlertCall(context: Activity, listener: AlertListener?) {
        val view = LayoutInflater.from(context).inflate(R.layout.simple_alert_select_contact_option, null)
        val dlg = AlertDialog.Builder(context).setView(view).setTitle("").show()

        val window = dlg.window
        window?.setBackgroundDrawableResource(R.drawable.white_corner_bg)

        dlg.findViewById<AppCompatTextView>(R.id.tv_info).setOnClickListener {
            listener?.onCancelClicked()
            dlg.dismiss()
        }
        dlg.findViewById<AppCompatTextView>(R.id.tv_call).setOnClickListener {
            listener?.onOkClicked()
            dlg.dismiss()
        }
    }

    /**
     * Offers delete-for-me and cancel only; onDeleteForEveryOne is never called from this dialog.
     */
    fun deleteMsgForMeAlert(activity: Activity, listener: DeleteAlertListener?) {

        val view = LayoutInflater.from(activity).inflate(R.layout.delete_msg_for_me, null)
        val dlg = AlertDialog.Builder(activity).setView(view).setTitle("").show()

        val window = dlg.window
        window?.setBackgroundDrawableResource(R.drawable.green_button_bg)

        dlg.findViewById<AppCompatTextView>(R.id.tv_delete_for_me).setOnClickListener {
            listener?.onDeleteforMe()
            dlg.dismiss()
        }
        dlg.findViewById<AppCompatTextView>(R.id.tv_cancel).setOnClickListener {
            listener?.onCancelClicked()
            dlg.dismiss()
        }

    }

    /**
     * Three options, each calling its matching listener method and then dismissing.
     */
    fun deleteMsgOptionAlert(activity: Activity, listener: DeleteAlertListener?) {

        val view = LayoutInflater.from(activity).inflate(R.layout.delete_msg_alert, null)
        val dlg = AlertDialog.Builder(activity).setView(view).setTitle("").show()

        val window = dlg.window
        window?.setBackgroundDrawableResource(R.drawable.green_button_bg)

        dlg.findViewById<AppCompatTextView>(R.id.tv_delete_for_me).setOnClickListener {
            listener?.onDeleteforMe()
            dlg.dismiss()
        }
        dlg.findViewById<AppCompatTextView>(R.id.tv_cancel).setOnClickListener {
            listener?.onCancelClicked()
            dlg.dismiss()
        }
        dlg.findViewById<AppCompatTextView>(R.id.tv_delete_for_every_one).setOnClickListener {
            listener?.onDeleteForEveryOne()
            dlg.dismiss()
        }
    }

    /**
     * Create reads both fields at tap time and passes their raw text, empty strings included. This
     * code never dismisses the dialog, and it stays cancelable by the usual back and outside taps.
     */
    fun createMemberAlert(activity: Activity, listener: CreateMemberAlertListener) {
        val view = LayoutInflater.from(activity).inflate(R.layout.create_member_alert, null)
        val dlg = AlertDialog.Builder(activity).setView(view).setTitle("").show()

        val window = dlg.window
        window?.setBackgroundDrawableResource(R.drawable.alert_bg)

        dlg.findViewById<AppCompatTextView>(R.id.tv_create).setOnClickListener {
            listener.requestCreateMember(
                dlg.findViewById<AppCompatEditText>(R.id.et_member_name).text.toString(),
                dlg.findViewById<AppCompatEditText>(R.id.et_member_id).text.toString()
            )
        }
    }

    /**
     * Non-cancelable update notice. When isMajar is false, OK just closes it. When isMajar is
     * true, OK opens the store listing, finishes the Activity and ends the process.
     */
    fun versionUpdateAlert(activity: Activity, isMajar: Boolean) {

        val dlg: AlertDialog = AlertDialog.Builder(activity).create()

        dlg.setTitle(activity.getString(R.string.app_name))
        dlg.setMessage(activity.getString(R.string.new_version_available))
        dlg.setCancelable(false)
        dlg.setButton(
            AlertDialog.BUTTON_NEUTRAL,
            activity.getString(R.string.OK)
        ) { dialogInterface, i ->
            if (!isMajar) {
                dialogInterface.dismiss()
                // Leaves the click lambda so the store launch below runs only when isMajar is
                // true.
                return@setButton
            }
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=com.garnotor.chat.pro&hl=en")
            activity.startActivity(intent)
            activity.finish()
            // Halts the process right after finish() is requested, so the Activity's later
            // lifecycle callbacks are not guaranteed to run.
            exitProcess(0)
        }
        dlg.show()
    }

    /**
     * Writes to standard output, which Android routes to Logcat; for example, printLog("id", "42")
     * prints "id :42".
     */
    fun printLog(key: String, value: String) {
        println("$key :$value")
    }

    /**
     * Photo or video choice; each option calls its listener method then dismisses, and no custom
     * background is applied.
     */
    fun CaptureAlert(activity: Activity, listener: CameraOptionListener) {


        val view: View = LayoutInflater.from(activity).inflate(R.layout.image_or_video, null)
        val dlg = AlertDialog.Builder(activity).setView(view).setTitle("").show()
        dlg.findViewById<AppCompatTextView>(R.id.opt_photo).setOnClickListener {
            listener.onSelectPhoto()
            dlg.dismiss()
        }
        dlg.findViewById<AppCompatTextView>(R.id.opt_video).setOnClickListener{
            listener.onSelectVideo()
            dlg.dismiss()
        }

    }

    /**
     * Tapping opt_malaysia calls onSelectMalaysia and dismisses; the dialog keeps the default
     * background.
     */
    fun countryPortalAlert(activity: Activity,listener: CountryPortalOptionListener) {
        val view: View = LayoutInflater.from(activity).inflate(R.layout.country_portal_selection, null)
        val dlg = AlertDialog.Builder(activity).setView(view).setTitle("").show()
        dlg.findViewById<AppCompatTextView>(R.id.opt_malaysia).setOnClickListener {
            listener.onSelectMalaysia()
            dlg.dismiss()
        }
    }

    /**
     * Callbacks for both delete dialogs; deleteMsgForMeAlert uses only onDeleteforMe and
     * onCancelClicked.
     */
    interface DeleteAlertListener {
        fun onDeleteforMe()
        fun onDeleteForEveryOne()
        fun onCancelClicked()
    }

    /**
     * Receives the name field's text first and the id field's text second, unvalidated.
     */
    interface CreateMemberAlertListener {
        fun requestCreateMember(nickname: String, id: String)
    }

    interface CameraOptionListener {
        fun onSelectPhoto()
        fun onSelectVideo()
    }
    interface CountryPortalOptionListener {
        fun onSelectMalaysia()
        fun onSelectIndonesia()
        fun onSelectGlobal()
    }

}
