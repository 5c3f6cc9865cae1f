/*
 * Walks one account end to end against the accounts StandIn creates. A's session opens the splash,
 * dashboard, settings and account screens, edits the status and name through the edit dialog, and
 * uploads a photo chosen through a picker result. Screens are entered only through next(), which
 * waits for the activity the previous screen started, and every asynchronous result is awaited
 * with StandIn.until. The test then empties Realm, stores B's session and runs the splash view
 * model's login, waiting until A's Author row holds the new name, the new status and a photo
 * matching the upload.
 */
package com.garnotor.chat.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garnotor.chat.MyApp
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.ui.DashboardActivity
import com.garnotor.chat.home.ui.SelectLanguageActivity
import com.garnotor.chat.home.ui.SplashActivity
import com.garnotor.chat.profile.ui.AccountActivity
import com.garnotor.chat.profile.ui.AppInfoActivity
import com.garnotor.chat.profile.ui.EditValueDialougFragment
import com.garnotor.chat.profile.ui.SettingsActivity
import com.garnotor.chat.home.vm.SplashActivityViewmodel
import com.garnotor.chat.testing.StandIn
import com.garnotor.chatserver.ChatServer
import io.realm.Realm
import java.io.File
import java.net.URL
import org.greenrobot.eventbus.EventBus
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Settings and the account screen: A changes name, status and photo; B's device learns of them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class AccountTest {
    companion object {
        /**
         * StandIn runs once for the whole class, started before the first test and stopped after
         * the last.
         */
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Author rows key a person by country code and phone joined, so "60" and "1400000001" give
     * "601400000001".
     */
    private fun author(who: ChatServer.Account) =
        Realm.getDefaultInstance().where(Author::class.java).equalTo("authorPhoneNum", who.countryId + who.phone).findFirst()

    /** The screen [from] started, which must be a [type], set up. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        // Waits until the screen has started something, then requires it to be the expected class
        // and builds it from that same intent through setup.
        StandIn.until { intent = shadowOf(from).nextStartedActivity; intent != null }
        assertEquals(type.name, intent!!.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The edit dialog that [tap] opens on [screen]: [value] typed and saved; the dialog is returned. */
    private fun edit(screen: FragmentActivity, tap: View, value: String): EditValueDialougFragment {
        tap.performClick()
        // The dialog is looked up by the tag "sd" and used only once its view exists.
        StandIn.until { screen.supportFragmentManager.findFragmentByTag("sd")?.view != null }
        val dialog = screen.supportFragmentManager.findFragmentByTag("sd") as EditValueDialougFragment
        dialog.binding.etEnteredData.setText(value)
        dialog.binding.tvSave.performClick()
        // Lets the fragment manager finish pending transactions, such as a dismissal, before
        // returning.
        StandIn.until { screen.supportFragmentManager.executePendingTransactions(); true }
        return dialog
    }

    @Test
    fun aChangesNameStatusAndPhotoAndBFindsThemInItsAuthor() {
        val a = StandIn.account("60", "1400000001", "Ann", userLevel = 1)
        val b = StandIn.account("60", "1400000002", "Ben")
        StandIn.storeSession(a)
        // Marks the login as not the first one, so the splash goes on to the dashboard.
        SharedPrefs.isFirstTimeLogin = false
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)

        // the dashboard's menu opens the settings
        val dash = next(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), DashboardActivity::class.java)
        dash.binding.ivOptions.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        val settings = next(dash, SettingsActivity::class.java)
        StandIn.until { settings.binding.tvProfileName.text.toString() == "Ann" }
        assertEquals(View.VISIBLE, settings.binding.lyBackup.visibility)
        settings.binding.lyAppinfo.performClick()
        assertEquals("2.0.18 (166)", next(settings, AppInfoActivity::class.java).binding.appVersion.text.toString())
        settings.binding.lyAppLanguage.performClick()
        next(settings, SelectLanguageActivity::class.java)
        settings.binding.lyTermsCondition.performClick()
        // The terms row leaves the app through a view intent instead of starting one of its
        // screens.
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).nextStartedActivity.action)

        // the status, from the settings
        edit(settings, settings.binding.tvAboutStatus, "At work")
        StandIn.until { settings.binding.tvAboutStatus.text.toString() == "At work" }
        // The change must reach A's account on the server, not only the screen.
        assertEquals("At work", a.awayStatus)

        // the name, on the account screen: empty is refused there, an invalid one by the server
        settings.binding.lyAccount.performClick()
        val account = next(settings, AccountActivity::class.java)
        val empty = edit(account, account.binding.tvProfileName, "")
        // An empty name is refused in the dialog itself, with an error set on the field.
        assertEquals(app.getString(R.string.enter_valid_data), empty.binding.etEnteredData.error)
        empty.dismiss()
        edit(account, account.binding.tvProfileName, "!?")
        StandIn.until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_message) != null }
        val alert = ShadowDialog.getLatestDialog()!!
        assertEquals(app.getString(R.string.login_unique_nickname_nickname_invalid), alert.findViewById<TextView>(R.id.tv_message)!!.text.toString())
        alert.findViewById<View>(R.id.tv_ok)!!.performClick()
        // After the server's refusal, A's name on the server is unchanged.
        assertEquals("Ann", a.nickName)
        edit(account, account.binding.tvProfileName, "Ann Lee")
        // Both screens show the new name, so the settings screen, still alive underneath, must
        // pick up the change too.
        StandIn.until { account.binding.tvProfileName.text.toString() == "Ann Lee" && settings.binding.tvProfileName.text.toString() == "Ann Lee" }

        // the photo: picked, uploaded, confirmed; it becomes A's icon and A's Author's picture
        val photo = File(app.cacheDir, "me.png")
        photo.outputStream().use { Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        account.binding.viewProfile.performClick()
        val chooser = shadowOf(account).nextStartedActivityForResult.intent
        // The picker's result is delivered by hand with the photo's file URI.
        shadowOf(account).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        StandIn.until { a.icon != null && SharedPrefs.myIcon == a.icon && account.viewmodel.mMe.value?.authourAvatarPath?.isNotEmpty() == true }
        val uploaded = URL(a.icon).readBytes()
        // What the server serves under A's icon URL must equal the bytes the view model uploaded.
        assertArrayEquals(account.viewmodel.uploadItem!!.readBytes(), uploaded)

        // (A's own photo downloads end first)
        val quiet = System.currentTimeMillis() + 1000
        StandIn.until { System.currentTimeMillis() > quiet }

        // B's device, away until now, logs in with A among its contacts as the member list gave it
        Realm.getDefaultInstance().executeTransaction { realm ->
            realm.deleteAll()
            // Only this Author for A, with the old name, survives the wipe, so this process looks
            // like B's device, which last saw A as Ann.
            realm.createObject(Author::class.java, 1L).apply { authorPhoneNum = a.countryId + a.phone; authourName = "Ann" }
        }
        StandIn.storeSession(b)
        val splash = SplashActivityViewmodel(app)
        // Registered with EventBus so its subscriber methods get the events posted during login,
        // and unregistered afterwards so later events don't reach it.
        EventBus.getDefault().register(splash)
        splash.login()
        StandIn.until { author(a)!!.run { authourName == "Ann Lee" && authourAwayStatus == "At work" && authourAvatarPath?.isNotEmpty() == true } }
        EventBus.getDefault().unregister(splash)
        // The picture stored for A on B's side matches the uploaded photo byte for byte.
        assertArrayEquals(uploaded, File(author(a)!!.authourAvatarPath!!).readBytes())
    }
}
