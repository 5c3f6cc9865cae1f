/*
 * Tests the chat screen's selection actions (copy, delete for me, delete for everyone, forward)
 * and whole-chat operations, built on the helpers inherited from ChatSteps and on a Peer that
 * plays the other member. Each test creates accounts, seeds contacts, logs the app in, and then
 * has the peer send texts and waits for them to be stored. It then opens the room and works its
 * selection bar or calls the repository and view model directly. Groups are set up on both sides
 * by group, which writes to the server's rooms map and stores a matching local ChatRoom. select
 * and delete need the activity open and the target messages already in its adapter.
 */
package com.garnotor.chat.jobs

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import com.garnotor.chat.AppRepository
import com.garnotor.chat.MyApp
import com.garnotor.chat.R
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.home.vm.DashboardActivityViewmodel
import com.garnotor.chat.testing.Peer
import com.garnotor.chat.testing.StandIn
import com.garnotor.chat.userChat.ui.ChatRoomActivity
import com.garnotor.chatserver.ChatServer
import com.google.gson.JsonObject
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Copy, delete for me, delete for everyone and forward in ChatRoomActivity's selection; whole chats. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class MessageActionsTest : ChatSteps() {
    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    /** A long press opens the selection; a tap adds to it. */
    private fun ChatRoomActivity.select(vararg hashes: String) {
        // The first hash is long-pressed to start a selection and each later one is tapped to add
        // to it; the looper is advanced 100 ms first so the row is bound, and the !! fails if that
        // row has no view holder.
        hashes.forEachIndexed { i, hash ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val view = binding.messagesList.findViewHolderForAdapterPosition(adapter.getMessagePosition(hash))!!.itemView
            if (i == 0) view.performLongClick() else view.performClick()
        }
    }

    /**
     * choice is the view id of the option in the delete dialog, such as tv_delete_for_me or
     * tv_delete_for_every_one.
     */
    private fun ChatRoomActivity.delete(choice: Int, hash: String) {
        select(hash)
        binding.menuDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(choice).performClick()
    }

    private fun group(hash: String, vararg members: ChatServer.Account): ChatRoom {
        // The room is registered with the server as type 2 with the given members, so the server
        // can route group traffic to it.
        StandIn.server.rooms[hash] = ChatServer.Room(hash, 2).apply { this.members.addAll(members) }
        realm.executeTransaction {
            // The local copy uses primary key 50 and adds each member's Author by country id plus
            // phone, so the members must already be seeded as contacts.
            it.createObject(ChatRoom::class.java, 50L).apply {
                type = 2; identity = hash; roomName = "Crew"
                members.forEach { m -> userList.add(it.where(Author::class.java).equalTo("authorPhoneNum", m.countryId + m.phone).findFirst()) }
            }
        }
        return realm.where(ChatRoom::class.java).equalTo("identity", hash).findFirst()!!
    }

    @Test
    fun copyDeleteAndForward() {
        val a = member("Ann", 1)
        val b = member("Ben")
        val c = member("Cid")
        // The block sets userLevel to 1 on A's contact row.
        contact(a) { userLevel = 1 }
        contact(b)
        val cid = contact(c)
        appLogin(a)
        val crew = group("crew-hash", a, b)
        val peer = Peer(b).login()
        // The first text mentions C in the @{countryId-phone} form; B's own send_msg reply gives
        // each message's chatHash.
        peer.text(a, "hi @{60-${c.phone}}")
        val first = peer.await("send_msg").getAsJsonObject("data").get("chatHash").asString
        peer.text(a, "second")
        val second = peer.await("send_msg").getAsJsonObject("data").get("chatHash").asString
        StandIn.until { stored { it.chatHash == second } != null }
        val activity = open(stored { it.chatHash == first }!!.chatRoom!!.localRoomId)
        // A's own text, "mine", reaches B as receive_msg, which gives its hash; the wait makes
        // sure it is in the adapter before it is selected.
        activity.type("mine")
        val mine = peer.await("receive_msg").get("chatHash").asString
        StandIn.until { activity.adapter.getMessagePosition(mine) >= 0 }

        // copy: the mention shows as the name
        activity.select(first)
        activity.binding.menuCopy.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy writes the mention as the contact's name, so "hi @{60-...}" becomes "hi @Cid".
        assertEquals("hi @Cid", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // forward two messages to a group and to a contact without a room
        activity.select(first, second)
        activity.binding.menuForward.performClick()
        // The forward picker is not opened: its request is answered with detached copies from
        // copyFromRealm of the group room and of C's Author, who has no room yet.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent()
            .putParcelableArrayListExtra("contacts_to_foraward", arrayListOf(realm.copyFromRealm(crew)))
            .putParcelableArrayListExtra("authors_to_foraward", arrayListOf(realm.copyFromRealm(cid))))
        // B receives the forward in crew-hash, flagged isForward.
        val forwarded = peer.await("receive_msg") { it.get("roomHash").asString == "crew-hash" }.getAsJsonObject("message")
        assertTrue(forwarded.get("isForward").asBoolean)
        // Each target ends with both forwarded messages: two in the group room and two in a
        // private room with C, made by the forward.
        StandIn.until { realm.where(com.garnotor.chat.home.model.Message::class.java).equalTo("chatRoom.identity", "crew-hash").findAll().size == 2 }
        StandIn.until { realm.where(com.garnotor.chat.home.model.Message::class.java).equalTo("chatRoom.privateOpponent.authorPhoneNum", c.countryId + c.phone).findAll().size == 2 }
        // C logs in only now, so both forwards arrive as pending messages, and the mention text is
        // kept in its raw form.
        val atC = Peer(c).login().await("login_pending_message").getAsJsonArray("returnData")
        assertEquals(setOf("hi @{60-${c.phone}}", "second"), atC.map { it.asJsonObject.getAsJsonObject("message").get("content").asString }.toSet())

        // delete for me: only A's copy goes
        activity.delete(R.id.tv_delete_for_me, second)
        // Delete for me marks only A's copy as isDeletedByMe, drops it from the list, and closes
        // the selection bar.
        StandIn.until { stored { it.chatHash == second }!!.isDeletedByMe && activity.adapter.getMessagePosition(second) < 0 }
        assertEquals(View.GONE, activity.binding.optionsLayout.visibility)
        // delete for everyone: B is told; then B deletes its own, and A's copy shows deleted
        activity.delete(R.id.tv_delete_for_every_one, mine)
        // Delete for everyone tells B about mine once, and no other delete_msg_4u may be left
        // among B's received events.
        assertEquals(mine, peer.await("delete_msg_4u").get("chatHash").asString)
        assertTrue(peer.received.none { it.get("ev").asString == "delete_msg_4u" })
        // B then deletes first, its own message, sent to A as a one-to-one target; A's copy
        // becomes isDeleted and leaves the list.
        peer.send("delete_msg", JsonObject().apply {
            addProperty("targettype", 1); addProperty("targetcountryid", a.countryId); addProperty("targetphoneno", a.phone)
            addProperty("chatHash", first)
        })
        StandIn.until { stored { it.chatHash == first }!!.isDeleted && activity.adapter.getMessagePosition(first) < 0 }
    }

    @Test
    fun wholeChatsGoThroughTheServer() {
        val a = member("Ann", 1)
        val b = member("Ben", 1)
        contact(a) { userLevel = 1 }
        contact(b)
        appLogin(a)
        // privateRoom gives the localRoomId of the one-to-one room with B, which is used to look
        // that room up below.
        val room = privateRoom(b)
        val peer = Peer(b).login()
        peer.text(a, "hello")
        StandIn.until { stored { it.message == "hello" } != null }
        val identity = realm.where(ChatRoom::class.java).equalTo("localRoomId", room).findFirst()!!.identity!!

        // clear history: gone here, and the server's pages leave it out
        AppRepository(app).clearChatHistory(identity)
        assertNull(stored { it.message == "hello" })
        val page = Peer(a).login().apply { send("msg_by_room", JsonObject().apply { addProperty("roomHash", identity) }) }
        assertEquals(0, page.await("msg_by_room").getAsJsonArray("returnData").size())
        // The app's own login as A is made again after the peer session for the same account.
        appLogin(a)

        // delete the chat from the dashboard
        DashboardActivityViewmodel(app).deleteChat(identity)
        StandIn.until { realm.where(ChatRoom::class.java).equalTo("localRoomId", room).findFirst() == null }

        // a host deletes the group: it goes for every member
        group("crew2", a, b)
        peer.send("delete_room", JsonObject().apply { addProperty("roomHash", "crew2") })
        StandIn.until { realm.where(ChatRoom::class.java).equalTo("identity", "crew2").findFirst() == null }
    }
}
