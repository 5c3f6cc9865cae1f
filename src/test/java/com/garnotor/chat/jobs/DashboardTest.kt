package com.garnotor.chat.jobs

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.garnotor.chat.MyApp
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.Utils.SyncMemberListService
import com.garnotor.chat.contacts.ui.SelectContactActivity
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.home.ui.DashboardActivity
import com.garnotor.chat.home.ui.SplashActivity
import com.garnotor.chat.profile.ui.BackupBeforeUpdateActivity
import com.garnotor.chat.testing.Peer
import com.garnotor.chat.testing.StandIn
import com.garnotor.chat.userChat.ui.ChatRoomActivity
import com.garnotor.chatserver.ChatServer
import com.google.gson.JsonObject
import io.realm.Realm
import java.io.File
import java.nio.file.Files
import org.junit.AfterClass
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
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The dashboard and the contacts: A (level 1) on this device; B (a host) and C (a member) registered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class DashboardTest {
    companion object {
        lateinit var files: File
        lateinit var a: ChatServer.Account
        lateinit var b: ChatServer.Account
        lateinit var c: ChatServer.Account

        @BeforeClass @JvmStatic fun start() {
            // a files folder of its own: the test publishes an app version there
            files = Files.createTempDirectory("dashboard").toFile()
            System.setProperty("chatserver.files", files.path)
            StandIn.start()
            a = StandIn.account("60", "100001", "Ann", 1)
            b = StandIn.account("60", "100002", "Bob", 1)
            c = StandIn.account("60", "100003", "Cat", 0)
        }

        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun author(who: ChatServer.Account) =
        Realm.getDefaultInstance().where(Author::class.java).equalTo("authorPhoneNum", who.countryId + who.phone).findFirst()

    /** A logs in through the splash screen, which opens the dashboard. */
    private fun dashboard(): DashboardActivity {
        StandIn.storeSession(a)
        // the user allows what the screens ask for
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        SharedPrefs.isFirstTimeLogin = false
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        StandIn.until { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        return Robolectric.buildActivity(DashboardActivity::class.java, next).setup().get()
    }

    /** Plays the system's part: runs the member-list sync that the app asked for. */
    private fun runSync(): ServiceController<SyncMemberListService> {
        var intent: Intent? = null
        StandIn.until {
            intent = shadowOf(app).nextStartedService
            intent?.component?.className == SyncMemberListService::class.java.name
        }
        return Robolectric.buildService(SyncMemberListService::class.java, intent).create().startCommand(0, 1)
    }

    private fun rows(list: RecyclerView, id: Int): List<String> {
        StandIn.until { list.adapter!!.itemCount == list.childCount }
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    @Test
    fun contactsOpenAChatAndTheChatTabCountsUnread() {
        val dash = dashboard()
        runSync()
        StandIn.until { author(b) != null && author(c) != null && dash.viewmodel.mMe.value != null }
        assertEquals(1, author(b)!!.userLevel)
        assertEquals(0, author(c)!!.userLevel)

        // the contacts screen: hosts on the first tab, members (for level 1) on the second
        dash.findViewById<View>(R.id.ly_create_chat).performClick()
        val contacts = Robolectric.buildActivity(SelectContactActivity::class.java, shadowOf(dash).nextStartedActivity).setup().get()
        val tabs = contacts.binding.levelTab
        tabs.getChildAt(1).performClick()
        assertEquals(listOf("Cat"), rows(contacts.binding.rvMembers, R.id.tv_name))
        tabs.getChildAt(0).performClick()
        assertEquals(listOf("Bob"), rows(contacts.binding.rvContacts, R.id.tv_name))

        contacts.binding.rvContacts.getChildAt(0).performClick()
        var chat: Intent? = null
        StandIn.until { shadowOf(contacts).nextStartedActivity?.also { chat = it } != null }
        assertEquals(ChatRoomActivity::class.java.name, chat!!.component!!.className)
        val room = Realm.getDefaultInstance().where(ChatRoom::class.java)
            .equalTo("localRoomId", chat!!.getLongExtra("extra_chatroom", -1)).findFirst()!!
        assertEquals("Bob", room.privateOpponent!!.authourName)

        // B writes twice: the room shows in the Chat tab, with its count on the tab and the row
        val bob = Peer(b).login()
        for (text in listOf("Hi Ann", "Are you <b>there</b>?")) {
            bob.send("send_msg", JsonObject().apply {
                addProperty("targettype", 1); addProperty("targetcountryid", a.countryId); addProperty("targetphoneno", a.phone)
                add("message", JsonObject().apply { addProperty("type", "text"); addProperty("content", text) })
            })
            bob.await("send_msg")
        }
        val chatTab = { (dash.binding.dashboardTab.getChildAt(0) as TextView).text.toString() }
        StandIn.until { chatTab() == app.getString(R.string.tab_chat) + " (2)" }
        val list = dash.binding.dialogsListPrivateChat
        assertEquals(listOf("Bob"), rows(list, R.id.dialogName))
        assertEquals("2", list.getChildAt(0).findViewById<TextView>(R.id.dialogUnreadBubble).text.toString())
        // the last message shows as it was written, markup and all
        assertEquals(listOf("Are you <b>there</b>?"), rows(list, R.id.dialogLastMessage))
        assertEquals(View.GONE, dash.binding.layoutNoChatAvailablePrivate.visibility)
        bob.close()

        // a search that matches nothing shows the empty state; clearing it brings the room back
        dash.binding.searchView.setQuery("nobody", false)
        StandIn.until { dash.binding.layoutNoChatAvailablePrivate.visibility == View.VISIBLE }
        dash.binding.searchView.setQuery("", false)
        StandIn.until { list.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, dash.binding.layoutNoChatAvailablePrivate.visibility)
    }

    @Test
    fun listsFollowTheirOwnStampsAndTheVersionCheckBranches() {
        val dash = dashboard()
        val service = runSync()
        // the service stops itself before its transaction ends, which stores the stamp
        StandIn.until { SharedPrefs.lastContactUpdated > 0 && shadowOf(service.get()).isStoppedBySelf }
        val contactStamp = SharedPrefs.lastContactUpdated

        // the same list again is skipped: a local change stays
        Realm.getDefaultInstance().executeTransaction { author(c)!!.authourName = "Local" }
        dash.viewmodel.getContactList()
        runSync()
        val end = System.currentTimeMillis() + 1000
        StandIn.until { System.currentTimeMillis() > end }
        assertEquals("Local", author(c)!!.authourName)

        // the stopped sync, when it ends, asks for the suspended and blocked lists; the suspended stamp is its own
        c.suspended = true
        a.blocked.add(b)
        try {
            service.destroy()
            StandIn.until { author(c)!!.isSuspended && author(b)!!.isUserBlocked }
            assertTrue(SharedPrefs.lastSuspendedUpdated > contactStamp)
            assertEquals(contactStamp, SharedPrefs.lastContactUpdated)
        } finally {
            c.suspended = false
            a.blocked.clear()
        }

        // a newer version (told by the push): level 0 gets the update alert, level 1 backs up first
        File(files, "version.json").writeText("{\"android\":\"2.0.18\"}")
        val push = ChatServer.reply("apps_version_updated", true, "200", "")
        StandIn.server.deliver(a, push, "login_pending_events")
        val quiet = System.currentTimeMillis() + 1000
        StandIn.until { System.currentTimeMillis() > quiet }
        assertTrue(ShadowDialog.getLatestDialog() == null && shadowOf(dash).nextStartedActivity == null)
        File(files, "version.json").writeText("{\"android\":\"2.0.19\"}")
        SharedPrefs.userLevel = 0
        StandIn.server.deliver(a, push, "login_pending_events")
        StandIn.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertFalse(dash.isFinishing)
        (ShadowDialog.getLatestDialog() as AlertDialog).dismiss()
        SharedPrefs.userLevel = 1
        StandIn.server.deliver(a, push, "login_pending_events")
        var next: Intent? = null
        StandIn.until { shadowOf(dash).nextStartedActivity?.also { next = it } != null }
        assertEquals(BackupBeforeUpdateActivity::class.java.name, next!!.component!!.className)
        assertTrue(dash.isFinishing)
        File(files, "version.json").delete()
    }
}
