/*
 * Tests group and contact management by driving the real screens under Robolectric, with StandIn
 * started once for the class and other members played by Peer connections that send events and
 * await the server's replies. Each test first logs this device's account in through the splash
 * view model and seeds the known contacts into Realm. It then clicks through activities built by
 * hand from the intents the previous screen started. Each action is checked by polling with
 * StandIn.until for a Realm change or a peer event. The order matters: login must run before any
 * screen is built, and okOnAlert must confirm the dialog a member or contact action raises before
 * its effect is awaited.
 */
package com.garnotor.chat.jobs

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.garnotor.chat.AppRepository
import com.garnotor.chat.MyApp
import com.garnotor.chat.R
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.home.model.Message
import com.garnotor.chat.home.ui.AuthourInforActivity
import com.garnotor.chat.home.ui.CreateGroupActivity
import com.garnotor.chat.home.ui.GroupInfoParticipantSettingsActivity
import com.garnotor.chat.home.ui.GroupinfoActivity
import com.garnotor.chat.home.ui.PARTICIPANTS
import com.garnotor.chat.home.vm.SplashActivityViewmodel
import com.garnotor.chat.testing.Peer
import com.garnotor.chat.testing.StandIn
import com.garnotor.chat.userChat.ui.ChatRoomActivity
import com.garnotor.chatserver.ChatServer
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.realm.Realm
import java.io.File
import java.net.ServerSocket
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Groups across members: A (level 1) on this device, B and C as other devices. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class GroupsTest {
    companion object {
        /**
         * StandIn starts before the first test and stops after the last one, so every test in the
         * class shares it; that is why each test uses its own phone numbers.
         */
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    /**
     * Read on each use rather than held, because Robolectric sets up a fresh application for every
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()


    /** [me] logged in on this device, with [contacts] known. */
    private fun login(me: ChatServer.Account, vararg contacts: ChatServer.Account) {
        // The session must be stored before login() runs, since the splash view model logs in from
        // it.
        StandIn.storeSession(me)
        val splash = SplashActivityViewmodel(app)
        // The view model is on the bus only while the login is in flight, so the reply event can
        // reach it; unregistering keeps a second login in the same test from leaving a duplicate
        // subscriber.
        EventBus.getDefault().register(splash)
        splash.login()
        // Polls until the login reply lands in the LiveData; that reply is then written as the
        // local user through AppRepository.updateMe.
        StandIn.until { splash.mLoginResponse.value != null }
        EventBus.getDefault().unregister(splash)
        AppRepository(app).updateMe(splash.mLoginResponse.value!!)
        // Each contact gets the current maximum localAuthorId plus one, re-read per contact inside
        // the transaction, so contacts get consecutive ids; the !! throws if no Author row exists
        // yet. authorPhoneNum is the country id joined to the phone, so "60" and "111002" give
        // "60111002", the form later lookups and assertions use.
        Realm.getDefaultInstance().executeTransaction { realm ->
            for (c in contacts) realm.createObject(Author::class.java, realm.where(Author::class.java).max("localAuthorId")!!.toLong() + 1).apply {
                countryCode = c.countryId; phoneNumber = c.phone; authorPhoneNum = c.countryId + c.phone; authourName = c.nickName
            }
        }
    }

    /**
     * The identity field holds the server's roomHash; the result is null while the room has not
     * reached this device.
     */
    private fun room(hash: String) = Realm.getDefaultInstance().where(ChatRoom::class.java).equalTo("identity", hash).findFirst()

    /**
     * The looper is drained after the click so the confirmed action's posted work runs before the
     * caller starts waiting on its effect.
     */
    private fun okOnAlert() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the member's row on the group screen and opens the member screen that it starts. */
    private fun memberScreen(info: GroupinfoActivity, who: ChatServer.Account): GroupInfoParticipantSettingsActivity {
        val rows = info.findViewById<RecyclerView>(R.id.rv_participants)
        // A RecyclerView has no child views until it is measured and laid out, so each poll lays
        // it out at 1000 by 5000 until there is one child per participant; the tall area keeps
        // every row attached, so a list index is also a child index.
        StandIn.until { rows.measure(0, 0); rows.layout(0, 0, 1000, 5000); rows.childCount == info.participantAdapter.mUserList.size }
        // Members are matched by country id plus phone, the same joined form the adapter's rows
        // carry.
        val index = info.participantAdapter.mUserList.indexOfFirst { it.authorPhoneNum == who.countryId + who.phone }
        rows.getChildAt(index).performClick()
        // Robolectric only records started activities, so the intent the row click started is
        // pulled from the shadow and used to build and set up the member screen.
        return Robolectric.buildActivity(GroupInfoParticipantSettingsActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
    }

    @Test
    fun hostCreatesAndRunsAGroup() {
        // A is created with level 1, which the class comment marks as the host on this device; B
        // and C get no level.
        val a = StandIn.account("60", "111001", "Anna", 1)
        val b = StandIn.account("60", "111002", "Ben")
        val c = StandIn.account("60", "111003", "Cai")
        // B and C log in as peers before A creates the group, so both are connected to receive its
        // broadcast.
        val pb = Peer(b).login()
        val pc = Peer(c).login()
        login(a, b, c)

        // create: the name, the participants picked, done
        val picked = ArrayList(listOf(b, c).map { Realm.getDefaultInstance().where(Author::class.java).equalTo("authorPhoneNum", it.countryId + it.phone).findFirst()!! })
        val create = Robolectric.buildActivity(CreateGroupActivity::class.java,
            Intent(app, CreateGroupActivity::class.java).putParcelableArrayListExtra(PARTICIPANTS, picked)).setup().get()
        create.findViewById<EditText>(R.id.et_group_name).setText("Trip")
        create.findViewById<View>(R.id.fab_done).performClick()
        // B's copy of group_create_4u gives the roomHash that is used to find the stored room, and
        // C's copy must carry the typed name.
        val hash = pb.await("group_create_4u").getAsJsonObject("data").get("roomHash").asString
        assertEquals("Trip", pc.await("group_create_4u").getAsJsonObject("data").get("groupname").asString)
        // The create screen has finished only once it has started the next screen, which is opened
        // below as the group chat.
        StandIn.until { shadowOf(create).peekNextStartedActivity() != null }
        val group = room(hash)!!
        // Three users, A plus B and C, with A alone in tier 1 as 60111001.
        assertEquals(3, group.userList.size)
        assertEquals("60111001", group.tier1List.single().authorPhoneNum)

        // the group's chat: "@" suggests the members, a message reaches both
        val chat = Robolectric.buildActivity(ChatRoomActivity::class.java, shadowOf(create).nextStartedActivity).setup().get()
        val suggestions = chat.findViewById<RecyclerView>(R.id.chatkit_suggestions)
        // The suggestions list has no adapter until the chat screen sets it up, so typing before
        // then could not be checked.
        StandIn.until { suggestions.adapter != null }
        // Typing "@Be" must narrow the members down to one suggestion, Ben, and the list must be
        // visible.
        chat.binding.input.inputEditText.append("Hi @Be")
        StandIn.until { suggestions.adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, suggestions.visibility)
        chat.binding.input.inputEditText.setText("Hi all")
        chat.findViewById<View>(R.id.chatkit_send).performClick()
        // Both members must receive the sent text as a receive_msg event.
        for (peer in listOf(pb, pc)) assertEquals("Hi all", peer.await("receive_msg").getAsJsonObject("message").get("content").asString)

        // B becomes a tier-2 host
        val info = Robolectric.buildActivity(GroupinfoActivity::class.java,
            Intent(app, GroupinfoActivity::class.java).putExtra("chat_room_id", group.localRoomId)).setup().get()
        // One group info screen, opened for the stored room's localRoomId, serves every member
        // action below.
        var member = memberScreen(info, b)
        // Authorizing a tier-2 host asks for confirmation; after it, B's peer is told with
        // group_add_admin_u.
        member.findViewById<View>(R.id.ly_menu_authorize_tire2_host).performClick()
        okOnAlert()
        pb.await("group_add_admin_u")
        // group is a managed Realm object, so each poll reads its current tier2List until B's
        // 60111002 appears.
        StandIn.until { group.tier2List.any { it.authorPhoneNum == "60111002" } }

        // C is muted, and cannot send
        member = memberScreen(info, c)
        // Muting C is confirmed, C's peer is told, and the room's mutedList then holds one member.
        member.findViewById<View>(R.id.ly_menu_mute).performClick()
        okOnAlert()
        pc.await("group_mute_member_u")
        StandIn.until { group.mutedList.size == 1 }
        // C sends straight to the group over its own connection: targettype 2 addresses a room by
        // roomHash, and while C is muted the server's send_msg reply must carry status false.
        pc.send("send_msg", JsonObject().apply {
            addProperty("targettype", 2); addProperty("roomHash", hash)
            add("message", JsonObject().apply { addProperty("type", "text"); addProperty("content", "hey") })
        })
        assertFalse(pc.await("send_msg").get("status").asBoolean)

        // C is removed, and is told
        member.findViewById<View>(R.id.menu_remove_from_group).performClick()
        okOnAlert()
        // The removal event that reaches C lists the remaining users, and C's phone must not be
        // among them.
        val removed = pc.await("group_remove_user_u").getAsJsonObject("data").getAsJsonArray("users")
        assertFalse(removed.any { it.asJsonObject.get("phoneno").asString == c.phone })
        // The member screen closes itself once the removal is done, leaving A and B in the stored
        // room.
        StandIn.until { member.isFinishing }
        assertEquals(2, group.userList.size)

        // the group is renamed, and B sees the new name
        info.findViewById<View>(R.id.ll_group_name).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = info.supportFragmentManager.findFragmentByTag("sd") as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.et_entered_data).setText("Trip 2")
        dialog.requireView().findViewById<View>(R.id.tv_save).performClick()
        // Saving the new name reaches B as group_update_info_4u carrying "Trip 2".
        assertEquals("Trip 2", pb.await("group_update_info_4u").getAsJsonObject("data").get("groupname").asString)
        pb.close()
        pc.close()
    }

    @Test
    fun aGroupImageThatCannotBeStoredEndsTheLoading() {
        // New phone numbers keep this test's accounts apart from those of the other tests on the
        // shared StandIn.
        val a = StandIn.account("60", "115001", "Anna", 1)
        val b = StandIn.account("60", "115002", "Ben")
        login(a, b)
        val picked = arrayListOf(Realm.getDefaultInstance().where(Author::class.java).equalTo("authorPhoneNum", b.countryId + b.phone).findFirst()!!)
        val create = Robolectric.buildActivity(CreateGroupActivity::class.java,
            Intent(app, CreateGroupActivity::class.java).putParcelableArrayListExtra(PARTICIPANTS, picked)).setup().get()
        create.findViewById<EditText>(R.id.et_group_name).setText("Trip")
        // The image to upload is set straight on the view model as a 64-byte file, skipping the
        // picker, so creating the group has to upload it.
        create.viewmodel.uploadItem = File(app.cacheDir, "group.png").apply { writeBytes(ByteArray(64)) }
        // the storage refuses connections
        val storage = System.getProperty("chat.storage.url")
        // ServerSocket(0) takes a free port and use closes the socket at once, so the URL points
        // at a local port where nothing listens and every upload connection is refused.
        System.setProperty("chat.storage.url", "http://localhost:${ServerSocket(0).use { it.localPort }}/")
        try {
            create.findViewById<View>(R.id.fab_done).performClick()
            // The loading popup must first appear and then close, even though the upload failed.
            StandIn.until { shadowOf(app).latestPopupWindow?.isShowing == true }
            StandIn.until { !shadowOf(app).latestPopupWindow.isShowing }
        } finally {
            System.setProperty("chat.storage.url", storage)
        }
    }

    @Test
    fun removedMemberDeletesTheGroup() {
        // Here B is the account on this device and A acts only through its peer connection.
        val a = StandIn.account("60", "112001", "Anna", 1)
        val b = StandIn.account("60", "112002", "Ben")
        val pa = Peer(a).login()
        login(b, a)
        // A's group with B on this device; A removes B, whose group screen then offers Delete group
        pa.send("group_create", JsonObject().apply {
            addProperty("groupname", "Club")
            add("participants", JsonArray().apply { add(JsonObject().apply { addProperty("countryid", b.countryId); addProperty("phoneno", b.phone) }) })
        })
        val hash = pa.await("group_create").getAsJsonObject("data").get("roomHash").asString
        // The room only exists here once the server's broadcast has reached this device.
        StandIn.until { room(hash) != null }
        pa.send("group_remove_user", JsonObject().apply { addProperty("roomHash", hash); addProperty("countryid", b.countryId); addProperty("phoneno", b.phone) })
        // After A removes B, the stored room is left with one user.
        StandIn.until { room(hash)!!.userList.size == 1 }
        val info = Robolectric.buildActivity(GroupinfoActivity::class.java,
            Intent(app, GroupinfoActivity::class.java).putExtra("chat_room_id", room(hash)!!.localRoomId)).setup().get()
        val delete = info.findViewById<View>(R.id.delete_group)
        // Once this device's member is no longer in the group, its group screen shows Delete
        // group, and tapping it removes the local room.
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        StandIn.until { room(hash) == null }
        pa.close()
    }

    /** B's text to A, played as B's device; the reply says whether the server took it. */
    private fun Peer.text(to: ChatServer.Account, content: String): Boolean {
        // targettype 1 addresses one person by countryid and phoneno, unlike the group form, which
        // uses 2 and a roomHash.
        send("send_msg", JsonObject().apply {
            addProperty("targettype", 1); addProperty("targetcountryid", to.countryId); addProperty("targetphoneno", to.phone)
            add("message", JsonObject().apply { addProperty("type", "text"); addProperty("content", content) })
        })
        // Waits for the server's send_msg reply to this peer and returns its status flag.
        return await("send_msg").get("status").asBoolean
    }

    @Test
    fun contactBlockSuspendMuteClear() {
        val a = StandIn.account("60", "112001", "Anna", 1)
        val b = StandIn.account("60", "112002", "Ben")
        val c = StandIn.account("60", "112003", "Cai")
        val pb = Peer(b).login()
        val pc = Peer(c).login()
        // Only B is seeded as a contact at first; C stays connected as a third party that is told
        // about the suspension.
        login(a, b)
        assertTrue(pb.text(a, "hello"))
        val realm = Realm.getDefaultInstance()
        // B's first text must be stored on this device before the contact screen is opened, so the
        // screen has a chat to act on.
        StandIn.until { realm.where(Message::class.java).equalTo("sender.authorPhoneNum", "60112002").findAll().size == 1 }
        val ben = realm.where(Author::class.java).equalTo("authorPhoneNum", "60112002").findFirst()!!
        // The contact screen takes the Author's localAuthorId, as a string, under the chat_room_id
        // extra.
        val info = Robolectric.buildActivity(AuthourInforActivity::class.java,
            Intent(app, AuthourInforActivity::class.java).putExtra("chat_room_id", ben.localAuthorId.toString())).setup().get()
        // Draining the looper lets the screen finish setting which actions are visible before they
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.block_user).visibility)

        // blocked: B's messages are refused; unblocked: they pass again
        info.findViewById<View>(R.id.block_user).performClick()
        okOnAlert()
        // ben is a managed object, so each poll sees the blocked flag once the confirmed block is
        // stored.
        StandIn.until { ben.isUserBlocked }
        // While B is blocked, the server refuses B's texts to A; after the unblock, they are
        // accepted again.
        assertFalse(pb.text(a, "are you there?"))
        info.findViewById<View>(R.id.unblock_user).performClick()
        okOnAlert()
        StandIn.until { !ben.isUserBlocked }
        assertTrue(pb.text(a, "again"))

        // suspended: B is told, the others mark B, B cannot send
        info.findViewById<View>(R.id.suspend_user).performClick()
        okOnAlert()
        StandIn.until { ben.isSuspended }
        pb.await("suspend_u")
        // C, another logged-in peer, gets suspend_4u naming B as country id and phone joined by a
        // dash, "60-112002".
        assertEquals("60-112002", pc.await("suspend_4u").get("phoneno").asString)
        assertFalse(pb.text(a, "still here"))
        // The looper is drained so the screen has swapped the suspend action for unsuspend before
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.unsuspend_user).visibility)

        // notifications muted, chat cleared
        val room = realm.where(ChatRoom::class.java).equalTo("privateOpponent.localAuthorId", ben.localAuthorId).findFirst()!!
        // The mute switch is toggled by an ACTION_UP touch at 0,0 rather than performClick.
        info.findViewById<View>(R.id.sw_mute_notification).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        StandIn.until { room.isMuteNotification }
        info.findViewById<View>(R.id.ll_clear_chat).performClick()
        okOnAlert()
        // Clearing the chat is confirmed, and then no Message row may point at this room's
        // localRoomId.
        StandIn.until { realm.where(Message::class.java).equalTo("chatRoom.localRoomId", room.localRoomId).findAll().isEmpty() }

        // a level-1 contact offers neither block nor suspend
        login(a, c)
        val host = realm.where(Author::class.java).equalTo("authorPhoneNum", "60112001").findFirst()!!
        val own = Robolectric.buildActivity(AuthourInforActivity::class.java,
            Intent(app, AuthourInforActivity::class.java).putExtra("chat_room_id", host.localAuthorId.toString())).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, own.findViewById<View>(R.id.block_user).visibility)
        assertEquals(View.GONE, own.findViewById<View>(R.id.suspend_user).visibility)
        pb.close()
        pc.close()
    }
}
