/*
 * Runs Drive backup and restore end to end against StandIn's server, whose Drive storage lives in
 * a temporary directory. Static system properties select the Google account and whether Google
 * Play services or HMS count as available. A custom security manager turns the update path's
 * process exit into a SecurityException. signIn opens a new session and walks from the splash
 * screen to the restore screen. wipe clears files, preferences and Realm data, so a later signIn
 * starts like a first login on a fresh device. The tests check that rooms and messages survive a
 * wipe, that a missing backup still reaches the dashboard, and the warnings before an update.
 */
package com.garnotor.chat.jobs

import android.Manifest
import android.app.Activity
import android.accounts.AccountManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.format.Formatter
import androidx.appcompat.app.AlertDialog
import android.view.View
import com.garnotor.chat.MyApp
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.Utils.GoogleDriveBackupService
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.home.model.Message
import com.garnotor.chat.home.ui.DashboardActivity
import com.garnotor.chat.home.ui.SplashActivity
import com.garnotor.chat.profile.ui.BackupActivity
import com.garnotor.chat.profile.ui.BackupBeforeUpdateActivity
import com.garnotor.chat.profile.ui.NewBackupActivity
import com.garnotor.chat.profile.ui.RestoreBackupActivity
import com.garnotor.chat.testing.StandIn
import com.garnotor.chatserver.ChatEvents
import com.garnotor.chatserver.ChatServer
import io.realm.Realm
import java.nio.file.Files
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/** A level-1 member backs the chats up to Drive and gets them back on a wiped device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class BackupTest {
    companion object {
        @BeforeClass @JvmStatic fun start() {
            // The Drive directory is set before the server starts, so it is in place when the
            // server starts. The third test walks this directory to find the stored backup.
            System.setProperty("chatserver.drive", Files.createTempDirectory("drive").toString())
            StandIn.start()
            // Set after start(), because httpBase needs the running server.
            System.setProperty("chat.drive.url", StandIn.server.httpBase())
            System.setProperty("gms.available", "true")
            // the update ends the process: here it throws instead
            System.setSecurityManager(object : SecurityManager() {
                override fun checkPermission(perm: java.security.Permission) {}
                override fun checkExit(status: Int) = throw SecurityException("exit $status")
            })
        }

        @AfterClass @JvmStatic fun stop() {
            // Removing the manager first lets the test runner exit normally afterwards.
            System.setSecurityManager(null)
            StandIn.stop()
            // These properties are static, so they are cleared for the test classes that run
            // later. The hms ones are reset by the test that sets them.
            listOf("chatserver.drive", "chat.drive.url", "gms.available", "google.account").forEach { System.clearProperty(it) }
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun freshApp() {
        // Granted before each test, because the backup screens need storage and account access.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.GET_ACCOUNTS)
    }

    /** The screen that [from] started, which must be a [type]. */
    private fun started(from: Activity, type: Class<*>): Intent {
        // The polling lambda keeps the first non-null launch in this variable. Checking the class
        // name makes a wrong screen fail here, not later.
        var intent: Intent? = null
        StandIn.until { intent = shadowOf(from).nextStartedActivity; intent != null }
        assertEquals(type.name, intent!!.component!!.className)
        return intent!!
    }

    /**
     * Builds and resumes the screen from the intent started(), which also verifies its class.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T = Robolectric.buildActivity(type, started(from, type)).setup().get()

    /** Clears the app's data, as the system's "clear storage" does. */
    private fun wipe() {
        // Deleting filesDir also removes the local backup/garnotor.realm copy the first test
        // measures.
        app.filesDir.deleteRecursively()
        SharedPrefs.preferences.edit().clear().commit()
        // After this, rooms() is expected to be empty, which the first test asserts before signing
        // in again.
        Realm.setDefaultConfiguration(Realm.getDefaultConfiguration())
    }

    /** A new sign-in of [a] on this device (its first login there), up to the backup restore. */
    private fun signIn(a: ChatServer.Account): RestoreBackupActivity {
        // A fresh server session per call makes each signIn a new login of the account.
        StandIn.server.newSession(a)
        StandIn.storeSession(a)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // the finished splash is destroyed, as the system does: else it stays subscribed and routes again on the next login
        return next(splash.get(), RestoreBackupActivity::class.java).also { splash.pause().stop().destroy() }
    }

    /**
     * Queried anew on each call, so results reflect the current Realm.
     */
    private fun rooms() = Realm.getDefaultInstance().where(ChatRoom::class.java).findAll()

    @Test
    fun backedUpChatsComeBackOnAWipedDevice() {
        System.setProperty("google.account", "ann@example.com")
        // Level 1 is the member level this class backs up for; the contact B keeps the default.
        val a = StandIn.account("60", "1300000001", "Ann", userLevel = 1)
        val b = StandIn.account("60", "1300000002", "Ben")
        // With nothing on Drive yet, the restore screen goes straight on to the dashboard.
        started(signIn(a), DashboardActivity::class.java)
        // The room's server hash becomes the local room identity, so the restore can be checked by
        // identity.
        val hash = ChatEvents.privateRoom(StandIn.server, a, b).hash
        Realm.getDefaultInstance().executeTransaction { realm ->
            val ben = realm.createObject(Author::class.java, 1L).apply { authorPhoneNum = "601300000002"; authourName = "Ben" }
            val room = realm.createObject(ChatRoom::class.java, 1L).apply { identity = hash; type = 1; privateOpponent = ben }
            listOf("Hi Ben", "See you").forEachIndexed { i, text ->
                room.messages.add(realm.createObject(Message::class.java, i + 1L).apply { message = text; chatRoom = room })
            }
        }

        // back up from the backup screen: sign in to Google, then the upload service runs
        val backup = Robolectric.buildActivity(BackupActivity::class.java).setup().get()
        // Backing up first starts the Google sign-in screen, which is answered with RESULT_OK.
        backup.binding.btnBackup.performClick()
        var signIn: Intent? = null
        StandIn.until { signIn = shadowOf(backup).nextStartedActivity; signIn != null }
        shadowOf(backup).receiveResult(signIn, Activity.RESULT_OK, Intent())
        var service: Intent? = null
        // Robolectric only records the service start, so the test builds the upload service and
        // runs its command itself.
        StandIn.until { service = shadowOf(app).nextStartedService; service != null }
        Robolectric.buildService(GoogleDriveBackupService::class.java, service).create().startCommand(0, 1)
        // The Drive modified time is filled in once the upload finishes, which marks the backup as
        // done.
        StandIn.until { backup.binding.tvDriveModifiedTime.text.isNotEmpty() }
        assertEquals("ann@example.com", backup.binding.tvGoogleAccount.text.toString())
        // A non-empty local copy shows the Realm was exported before the upload.
        val size = java.io.File(app.filesDir, "backup/garnotor.realm").length()
        assertTrue(size > 0)

        // the device's data is wiped; A signs in again and restores
        wipe()
        assertEquals(0, rooms().size)
        val restore = signIn(a)
        // The restore option appears only after the backup on Drive is found.
        StandIn.until { restore.binding.lyOption.visibility == View.VISIBLE }
        restore.binding.restore.performClick()
        next(restore, DashboardActivity::class.java)
        assertEquals(listOf(hash), rooms().map { it.identity })
        assertEquals(listOf("Hi Ben", "See you"), rooms()[0]!!.messages.map { it.message })
        assertEquals("Ben", rooms()[0]!!.privateOpponent!!.authourName)
        // The restore also clears the first-login flag.
        assertTrue(!SharedPrefs.isFirstTimeLogin)
    }

    @Test
    fun withNoBackupTheFirstLoginGoesOnToAnEmptyDashboard() {
        val c = StandIn.account("60", "1300000003", "Cat", userLevel = 1)
        // Google Drive with nothing on it, then Huawei Drive where Google Play services are missing
        System.setProperty("google.account", "cat@example.com")
        // On the first login there is nothing on Drive, so it reaches an empty dashboard.
        started(signIn(c), DashboardActivity::class.java)
        assertEquals(0, rooms().size)
        wipe()
        // Google Play services are reported missing and HMS present, so the restore screen checks
        // Huawei Drive with the hms account.
        System.setProperty("gms.available", "false")
        System.setProperty("hms.available", "true")
        System.setProperty("hms.account", "cat@example.com")
        // The finally block restores the properties even if the assertion fails, since they would
        // otherwise leak into later tests.
        try {
            started(signIn(c), DashboardActivity::class.java)
        } finally {
            System.setProperty("gms.available", "true")
            listOf("hms.available", "hms.account").forEach { System.clearProperty(it) }
        }
        assertEquals(0, rooms().size)
    }

    @Test
    fun beforeAnUpdateTheDriveBackupIsShownAndAnOldOneIsWarnedOf() {
        System.setProperty("google.account", "dan@example.com")
        // Only a stored session is needed here, with no splash login, because the screens are
        // built directly.
        StandIn.storeSession(StandIn.account("60", "1300000004", "Dan", userLevel = 1))
        // One room gives the backup something to contain.
        Realm.getDefaultInstance().executeTransaction { it.createObject(ChatRoom::class.java, 1L).identity = "room" }
        Robolectric.buildActivity(NewBackupActivity::class.java).setup().get().binding.btnBackup.performClick()
        val screen = Robolectric.buildActivity(BackupBeforeUpdateActivity::class.java).setup().get()
        // nothing on Drive yet: Update asks first, and Cancel stays here
        screen.binding.btnUpdate.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Cancel starts nothing and keeps the screen open.
        assertTrue(shadowOf(screen).nextStartedActivity == null && !screen.isFinishing)

        // switch account: the picker's account signs in, then the backup runs; the Drive time and size show
        screen.binding.llSwitchAccount.performClick()
        // The account picker's result names the account, which then goes through sign-in before
        // the backup service is started.
        val picker = shadowOf(screen).nextStartedActivity
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "dan@example.com"))
        val signIn = shadowOf(screen).nextStartedActivity
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, Intent())
        var service: Intent? = null
        StandIn.until { service = shadowOf(app).nextStartedService; service != null }
        // As in the first test, the recorded service start is run by hand.
        Robolectric.buildService(GoogleDriveBackupService::class.java, service).create().startCommand(0, 1)
        StandIn.until { screen.binding.tvDriveModifiedTime.text.isNotEmpty() }
        // The backup body is the file named "content" under the directory named after the
        // backupFileId the app stored.
        val content = File(System.getProperty("chatserver.drive")).walk().first { it.name == "content" && it.parentFile.name == SharedPrefs.backupFileId }
        fun shown(s: BackupBeforeUpdateActivity) = listOf(s.binding.tvDriveModifiedTime.text.toString(), s.binding.tvSize.text.toString())
        // The screen must show the file's last-modified time formatted as dd/MM/yyyy hh:mm a
        // (12-hour clock) and its size from Formatter.formatFileSize.
        fun drive() = listOf(SimpleDateFormat("dd/MM/yyyy hh:mm a").format(Date(content.lastModified())), Formatter.formatFileSize(app, content.length()))
        assertTrue(content.length() > 0)
        assertEquals(drive(), shown(screen))

        // a Drive backup older than 24 hours: a new visit warns again
        content.setLastModified(System.currentTimeMillis() - 25 * 3600_000L)
        val later = Robolectric.buildActivity(BackupBeforeUpdateActivity::class.java).setup().get()
        StandIn.until { later.binding.tvDriveModifiedTime.text.isNotEmpty() }
        // A new visit reads the Drive file again and shows the moved time.
        assertEquals(drive(), shown(later))
        later.binding.btnUpdate.performClick()
        // The warning dialog shows and nothing starts, so Update waits for confirmation.
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing && shadowOf(later).nextStartedActivity == null)

        // with a fresh backup Update opens the store listing at once and ends the app
        assertThrows(SecurityException::class.java) { screen.binding.btnUpdate.performClick() }
        // The store intent was started before the exit, so the shadow still has it.
        val store = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("play.google.com", store.data!!.host)
        assertTrue(screen.isFinishing)
    }
}
