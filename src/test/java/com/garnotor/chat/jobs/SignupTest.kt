/*
 * Walks a new install through sign-up by following each intent that a screen starts, from splash,
 * intro and the language and country pickers, through phone entry and TAC check, to profile setup,
 * welcome and dashboard. Every activity built through open is kept in screens so that closeAll can
 * end it after each test and before each new walk. next waits for the started intent, checks that
 * its target is the expected class and builds that activity. login, register and verify build on
 * each other in that order. alert reads and dismisses the custom dialogs that report refusals, and
 * refusalsAndRouting uses it for each refusal.
 */
package com.garnotor.chat.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnotor.chat.MyApp
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.home.ui.CountrySelectionActivity
import com.garnotor.chat.home.ui.DashboardActivity
import com.garnotor.chat.home.ui.IntroActivity
import com.garnotor.chat.home.ui.SelectLanguageActivity
import com.garnotor.chat.home.ui.SplashActivity
import com.garnotor.chat.home.ui.WelcomeActivity
import com.garnotor.chat.profile.ui.FirstTimeProfileSetupActivity
import com.garnotor.chat.profile.ui.LoginActivity
import com.garnotor.chat.profile.ui.RegisterFragment
import com.garnotor.chat.profile.ui.RestoreBackupActivity
import com.garnotor.chat.profile.ui.VerifyTacFragment
import com.garnotor.chat.testing.StandIn
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Sign-up by phone from a new install: country, TAC, nickname and photo, as a new user goes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class SignupTest {
    companion object {
        /**
         * hms.available is set for the whole class and cleared after it, alongside StandIn.
         */
        @BeforeClass @JvmStatic fun start() { StandIn.start(); System.setProperty("hms.available", "true") }
        @AfterClass @JvmStatic fun stop() { StandIn.stop(); System.clearProperty("hms.available") }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun device(id: String) {
        // A new ANDROID_ID together with a cleared lastDeviceId makes the app see a new device;
        // the permissions are granted up front so the flow does not stop for them.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, id)
        SharedPrefs.lastDeviceId = null
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_CONTACTS, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * The controller is recorded before setup, so closeAll can end it even if setup throws.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /** Ends every screen opened so far, as leaving them does (their bus subscribers go). */
    @After
    fun closeAll() {
        // Each screen is ended in lifecycle order, pause then stop then destroy.
        screens.forEach { it.pause().stop().destroy() }
        screens.clear()
    }

    /** The activity [from] started, once it has started one, set up. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        // The intent is captured inside the polled lambda, so the next started intent is taken
        // from the queue exactly once.
        StandIn.until { intent = shadowOf(from).nextStartedActivity; intent != null }
        // Checking the class name makes a walk that went to the wrong screen fail here rather than
        // later.
        assertEquals(type.name, intent!!.component!!.className)
        return open(type, intent)
    }

    /** The message of the alert shown next; the alert is closed with its OK. */
    private fun alert(): String {
        // Only a showing dialog with a tv_message view counts, so other dialogs that come up are
        // skipped over.
        StandIn.until { ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(R.id.tv_message) != null } == true }
        val dialog = ShadowDialog.getLatestDialog()
        val message = dialog.findViewById<TextView>(R.id.tv_message).text.toString()
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        return message
    }

    private fun fragment(login: LoginActivity) = login.supportFragmentManager.findFragmentById(R.id.login_container)

    /** New install: Splash, Intro (the language picked, if one is given; Login once the terms are ticked), Login. */
    private fun login(language: String? = null): LoginActivity {
        // Screens from an earlier walk in the same test, such as a previous LoginActivity, are
        // ended first.
        closeAll()
        var intro = next(open(SplashActivity::class.java), IntroActivity::class.java)
        if (language != null) {
            intro.binding.tvLanguage.performClick()
            val select = next(intro, SelectLanguageActivity::class.java)
            row(select.binding.rvLanguage, language).performClick()
            select.binding.tvDone.performClick()
            intro = next(select, IntroActivity::class.java)
            assertEquals(language, intro.binding.tvLanguage.text)
            assertEquals("Saya telah membaca dan bersetuju dengan Terma dan Syarat", intro.binding.tvTermsAndConditions.text.toString())  // values-ms; only Malay is picked here
        }
        val loginButton = intro.findViewById<View>(R.id.btn_login)
        // The login button stays disabled until the terms checkbox is ticked.
        assertFalse(loginButton.isEnabled)
        intro.findViewById<View>(R.id.cb_accept_terms).performClick()
        loginButton.performClick()
        return next(intro, LoginActivity::class.java)
    }

    /** The number typed with the country picked, and Next. */
    private fun register(country: String, phone: String, language: String? = null): LoginActivity {
        val login = login(language)
        val register = fragment(login) as RegisterFragment
        register.binding.selectedCountry.performClick()
        // The country picker is built from the intent the fragment started for a result, and the
        // picker's result code and intent are fed back to the login screen by hand.
        val pick = shadowOf(login).nextStartedActivityForResult.intent
        val picker = open(CountrySelectionActivity::class.java, pick)
        row(picker.binding.rvCountry, country).performClick()
        shadowOf(login).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        shadowOf(login).nextStartedActivity  // the picker, taken
        register.binding.phoneNumberET.setText(phone)
        register.binding.nextBtn.performClick()
        return login
    }

    /** The list's row that shows [text], once the list shows it. */
    private fun row(rows: RecyclerView, text: String): View {
        // row is a function, so each poll scans the currently attached children for one whose
        // texts include the given text.
        val row = { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { texts(it).contains(text) } }
        // Measuring and laying out at 1000 by 5000 creates and attaches the row views that a
        // RecyclerView does not make on its own.
        StandIn.until { rows.measure(0, 0); rows.layout(0, 0, 1000, 5000); row() != null }
        return row()!!
    }

    /**
     * Collects the text of every TextView under the view, depth first; other leaf views add
     * nothing.
     */
    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    private fun verify(login: LoginActivity): VerifyTacFragment {
        // The verify fragment replaces the register fragment only after the server answers, so the
        // check polls for it.
        StandIn.until { fragment(login) is VerifyTacFragment }
        return fragment(login) as VerifyTacFragment
    }

    @Test
    fun newNumberSignsUpWithTacNicknameAndPhoto() {
        device("device-1")
        StandIn.account("60", "123000001", nickName = "Alice")
        val login = register("Singapore", "81234567", "Bahasa Melayu")
        // Picking Bahasa Melayu switches the screen's locale to "ms".
        assertEquals("ms", login.resources.configuration.locales[0].language)
        val verify = verify(login)
        assertEquals(6, verify.binding.otpView.otp!!.length)  // the stand-in's TAC, from its reply
        // Resending is not offered right after a TAC is sent.
        assertFalse(verify.viewmodel.canResendTac.value!!)
        verify.binding.verifyNow.performClick()
        val setup = next(login, FirstTimeProfileSetupActivity::class.java)
        // The account is looked up under 65, the country id of Singapore as picked, with the
        // number typed.
        val account = StandIn.server.account("65", "81234567")
        assertEquals(account.token, SharedPrefs.token)
        assertTrue(account.dvcToken!!.isNotEmpty())  // the push token went with confirm_tac

        setup.binding.etNickname.setText("alice")
        setup.binding.btnSave.performClick()
        // Saving "alice" brings up a popup with three nickname suggestions instead of finishing.
        StandIn.until { shadowOf(app).latestPopupWindow?.isShowing == true }
        val suggestions = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_suggestion).adapter!!
        assertEquals(3, suggestions.itemCount)

        setup.binding.lyProfilePho.performClick()
        val photo = File(app.cacheDir, "photo.png")
        // A real 40 by 30 PNG is written, so the chooser's result points at an image that can be
        // decoded.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val chooser = shadowOf(setup).nextStartedActivityForResult.intent
        shadowOf(setup).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The chosen image becomes the view model's uploadItem only after it is processed, so the
        // test waits for it.
        StandIn.until { setup.viewmodel.uploadItem != null }
        setup.binding.etNickname.setText("Bob Lee")
        setup.binding.btnSave.performClick()
        StandIn.until { setup.binding.lySetupSuccess.visibility == View.VISIBLE }
        assertEquals("Bob Lee", account.nickName)
        assertEquals(account.icon, SharedPrefs.myIcon)
        // The bytes served at the account's icon URL must equal the file that was uploaded.
        assertArrayEquals(setup.viewmodel.uploadItem!!.readBytes(), URL(account.icon).readBytes())

        setup.binding.btnContinue.performClick()
        next(setup, WelcomeActivity::class.java).binding.btnContinue.performClick()
        // The dashboard is started through the application rather than the welcome activity, so it
        // is read from the app's shadow.
        assertEquals(DashboardActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun refusalsAndRouting() {
        device("device-2")
        // a country the stand-in does not serve
        var login = login()
        (fragment(login) as RegisterFragment).apply {
            // Next with no number sets the enter_valid_data error on the phone field.
            binding.nextBtn.performClick()
            assertEquals(app.getString(R.string.enter_valid_data), binding.phoneNumberET.error)
            // The fragment's result callback is called directly with request code 122 and country
            // 55, named Brazil, as the picker would return it.
            onActivityResult(122, Activity.RESULT_OK, Intent().putExtra("selected_country", 55).putExtra("selected_country_name", "Brazil"))
            binding.phoneNumberET.setText("11987654321")
            binding.nextBtn.performClick()
        }
        assertEquals(app.getString(R.string.socket_error_un_supported_country), alert())

        // a wrong TAC is refused; a second request before it expires: the same number goes on, another waits
        login = register("Malaysia", "123000002")
        val verify = verify(login)
        val tac = verify.binding.otpView.otp!!
        // The wrong TAC is the right one plus one, kept to six digits: 123456 gives 123457, and
        // 999999 wraps to 000000.
        verify.binding.otpView.setOTP(((tac.toInt() + 1) % 1000000).toString().padStart(6, '0'))
        verify.binding.verifyNow.performClick()
        assertEquals(app.getString(R.string.invalid_tac), alert())
        // Registering the same number again before it expires shows the same TAC, while a
        // different number gets the wait alert.
        assertEquals(tac, verify(register("Malaysia", "123000002")).binding.otpView.otp)
        register("Malaysia", "123000003")
        assertEquals(app.getString(R.string.please_wait_untill_your_previous_requested_otp_expires), alert())

        // a known tier-1 host on a new device: first login restores the backup
        device("device-3")
        // The account is created with userLevel 1 before registering on the new device, so
        // verifying it opens RestoreBackupActivity.
        StandIn.account("60", "123000004", nickName = "Host", userLevel = 1)
        login = register("Malaysia", "123000004")
        verify(login).binding.verifyNow.performClick()
        next(login, RestoreBackupActivity::class.java)

        // a stored session without a nickname logs in at the start and asks for one; an invalid one is refused
        closeAll()
        // A stored session for an account made without a nickname goes from splash straight to
        // profile setup, where "!" is refused.
        StandIn.storeSession(StandIn.account("60", "123000005"))
        val setup = next(open(SplashActivity::class.java), FirstTimeProfileSetupActivity::class.java)
        setup.binding.etNickname.setText("!")
        setup.binding.btnSave.performClick()
        assertEquals(app.getString(R.string.login_unique_nickname_nickname_invalid), alert())

        // a session the server refuses goes back to the intro
        closeAll()
        // The server refuses a session carrying this token: the splash shows an alert, and once it
        // is dismissed the app goes to the intro.
        SharedPrefs.token = "0".repeat(64)
        val splash = open(SplashActivity::class.java)
        alert()
        next(splash, IntroActivity::class.java)
    }
}
