package com.garnotor.chat.jobs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.garnotor.chat.AppRepository
import com.garnotor.chat.MyApp
import com.garnotor.chat.PendingMsgTimerTask
import com.garnotor.chat.R
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.home.model.Message
import com.garnotor.chat.home.vm.SplashActivityViewmodel
import com.garnotor.chat.testing.Peer
import com.garnotor.chat.testing.StandIn
import com.garnotor.chat.userChat.ui.ChatRoomActivity
import com.garnotor.chatserver.ChatEvents
import com.garnotor.chatserver.ChatServer
import com.google.gson.JsonObject
import io.realm.Realm
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Steps shared by ChatRoomTest and MessageActionsTest: A is the app, B and C are peers. */
abstract class ChatSteps {

    /**
     * The counter lives in the companion, so it is shared by every ChatSteps subclass in the run
     * and numbers never repeat while the server lives.
     */
    private companion object { var phones = 100 }
    /** B's text to A, played as B's device. */
    fun Peer.text(to: ChatServer.Account, content: String) = send("send_msg", JsonObject().apply {
        addProperty("targettype", 1)
        addProperty("targetcountryid", to.countryId)
        addProperty("targetphoneno", to.phone)
        add("message", JsonObject().apply { addProperty("type", "text"); addProperty("content", content) })
    })

    val app get() = RuntimeEnvironment.getApplication() as MyApp
    val realm get() = Realm.getDefaultInstance()
    /**
     * Each call takes the next number and bumps the counter: the first call gives "1200100" and
     * leaves phones at 101.
     */
    fun member(name: String, level: Int = 0) = StandIn.account("60", "1200${phones++}", name, level)

    /** A's device signs in as the splash screen does. */
    fun appLogin(a: ChatServer.Account) {
        StandIn.storeSession(a)
        val vm = SplashActivityViewmodel(app)
        EventBus.getDefault().register(vm)
        vm.login()
        StandIn.until { vm.mLoginResponse.value != null }
        EventBus.getDefault().unregister(vm)
    }

    /** A contact on A's device, as the member list stores it. */
    fun contact(b: ChatServer.Account, edit: Author.() -> Unit = {}): Author {
        realm.executeTransaction {
            // The new key is the highest localAuthorId plus one, or 1 when no author is stored
            // yet.
            val id = (it.where(Author::class.java).max("localAuthorId") ?: 0).toLong() + 1
            it.createObject(Author::class.java, id).apply {
                authorPhoneNum = b.countryId + b.phone; countryCode = b.countryId; phoneNumber = b.phone
                // edit runs inside the same transaction, so callers can set flags such as
                // isSuspended before the row is committed.
                authourName = b.nickName; memberId = b.memberId; edit()
            }
        }
        // The row is read back by full number; if two authors share it, the first found is
        // returned.
        return realm.where(Author::class.java).equalTo("authorPhoneNum", b.countryId + b.phone).findFirst()!!
    }

    fun privateRoom(b: ChatServer.Account): Long {
        // The room is looked up by "country-phone", e.g. "60-1200101", and the wait lasts until
        // the LiveData has a value.
        val room = AppRepository(app).getMyChatRoom(b.countryId + "-" + b.phone)
        StandIn.until { room.value != null }
        return room.value!!.localRoomId
    }

    fun open(roomId: Long) = Robolectric.buildActivity(ChatRoomActivity::class.java,
        Intent(app, ChatRoomActivity::class.java).putExtra("extra_chatroom", roomId)).setup().get()

    fun ChatRoomActivity.type(text: String) {
        binding.input.inputEditText.setText(text)
        // The text is set first and then send is clicked, so an empty string exercises the send
        // button with no text.
        binding.input.findViewById<View>(R.id.chatkit_send).performClick()
    }

    /**
     * Scans every stored message and returns the first match, or null when none matches.
     */
    fun stored(match: (Message) -> Boolean) = realm.where(Message::class.java).findAll().firstOrNull(match)

    fun ChatRoomActivity.tick(chatHash: String): Int {
        // Idles 100 ms so pending list updates are laid out before the holder is looked up; the !!
        // fails if the message is not on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val holder = binding.messagesList.findViewHolderForAdapterPosition(adapter.getMessagePosition(chatHash))!!
        // The result is the drawable resource id, compared against ic_tic_sent or ic_tic_read.
        return shadowOf(holder.itemView.findViewById<ImageView>(R.id.iv_msg_status).drawable).createdFromResId
    }


}

/** Two accounts talk through the chat-server stand-in in ChatRoomActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class ChatRoomTest : ChatSteps() {
    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun twoAccountsTalkThroughTheServer() {
        val a = member("Ann", 1)
        val b = member("Ben")
        // B, not yet stored on A's device, writes while A's device is away: it comes in A's login bundle
        Peer(b).login().apply { text(a, "Are you up?"); await("send_msg"); close() }
        appLogin(a)
        // A sender whose memberId is b's shows that the bundle also stored Ben as an author.
        StandIn.until { stored { it.message == "Are you up?" }?.sender?.memberId == b.memberId }
        val activity = open(stored { it.message == "Are you up?" }!!.chatRoom!!.localRoomId)
        assertEquals("Ben", activity.binding.tvChatRoomName.text.toString())
        // The status first shows some text that is not yet online; it turns online only once Ben's
        // peer logs in.
        StandIn.until { activity.binding.tvOnlineStatus.visibility == View.VISIBLE && activity.binding.tvOnlineStatus.text.isNotEmpty() }
        val peer = Peer(b).login()
        StandIn.until { activity.binding.tvOnlineStatus.text == activity.getString(R.string.status_online) }

        // A's text reaches B; B's receipts change A's tick: sent, received, read
        activity.type("Hello Ben")
        val got = peer.await("receive_msg")
        assertEquals("Hello Ben", got.getAsJsonObject("message").get("content").asString)
        val hash = got.get("chatHash").asString
        StandIn.until { stored { it.chatHash == hash } != null }
        assertEquals(R.drawable.ic_tic_sent, activity.tick(hash))
        // Ben's acknowledgement is passed back as the server gave it, which should set
        // isAllReached on A's stored copy.
        peer.send("receive_msg_acknowledge", got.getAsJsonObject("acknowledge"))
        StandIn.until { stored { it.chatHash == hash }!!.isAllReached }
        peer.send("read_msg_acknowledge_bundle", JsonObject().apply {
            addProperty("targettype", 1); addProperty("targetcountryid", a.countryId); addProperty("targetphoneno", a.phone)
            addProperty("chatHash", hash)
        })
        StandIn.until { stored { it.chatHash == hash }!!.isAllReaded }
        assertEquals(R.drawable.ic_tic_read, activity.tick(hash))

        // B's reply appears in A's open room, and A's device tells B it arrived
        peer.text(a, "Hi Ann")
        // Ben's message hash comes from the data of the server's send_msg reply.
        val reply = peer.await("send_msg").getAsJsonObject("data").get("chatHash").asString
        StandIn.until { activity.adapter.getMessagePosition(reply) >= 0 }
        peer.await("receiver_receive_message") { it.get("chatHash").asString == reply }
        // A reads it there at once: B gets the read receipt, and the room counts nothing unread
        peer.await("receiver_read_message_bundle") { it.get("chatHash").asString == reply }
        // The unread count stays 0 because the room was open when the reply arrived.
        assertEquals(0, stored { it.chatHash == reply }!!.chatRoom!!.unreadedCount)

        // B goes away: A's next text waits for B's next login
        peer.close()
        activity.type("See you")
        // Getting a chatHash shows the server accepted the text even though Ben was away.
        StandIn.until { stored { it.message == "See you" }?.chatHash != null }
        val bundle = Peer(b).login().await("login_pending_message").getAsJsonArray("returnData")
        assertEquals("See you", bundle[0].asJsonObject.getAsJsonObject("message").get("content").asString)
    }

    @Test
    fun whatTheRoomRefuses() {
        val a = member("Ann", 1)
        val b = member("Ben")
        val ben = contact(b)
        appLogin(a)
        val room = privateRoom(b)
        val activity = open(room)
        activity.type("")
        realm.executeTransaction { ben.isSuspended = true }
        activity.type("anyone?")
        assertNotNull(ShadowDialog.getLatestDialog())
        // Neither the empty text nor the text to a suspended contact was stored; the suspended
        // case also shows a dialog.
        assertNull(stored { true })

        realm.executeTransaction { ben.isUserBlocked = true }
        // The block takes effect when the room is opened again: that new instance has no input.
        assertEquals(View.GONE, open(room).binding.input.visibility)

        // a muted member of a group has no input
        realm.executeTransaction {
            val me = it.where(Author::class.java).equalTo("authorPhoneNum", a.countryId + a.phone).findFirst()!!
            it.createObject(ChatRoom::class.java, 99L).apply {
                // A type 2 room with me in mutedList hides the input and shows the muted notice.
                type = 2; identity = "group-hash"; roomName = "Crew"; userList.add(me); userList.add(ben); mutedList.add(me)
            }
        }
        val group = open(99L)
        assertEquals(View.GONE, group.binding.input.visibility)
        assertEquals(View.VISIBLE, group.binding.tvYouWereMuted.visibility)
    }

    @Test
    fun olderPagesDraftUnreadAndResend() {
        val a = member("Ann", 1)
        val b = member("Ben")
        contact(b)
        val history = ChatEvents.privateRoom(StandIn.server, a, b)
        repeat(25) { i ->
            ChatEvents.store(history, b, JsonObject().apply { addProperty("type", "text"); addProperty("content", "old $i") })
            // The short sleep gives each stored message its own time, so their order is fixed.
            Thread.sleep(2)
        }
        appLogin(a)
        val roomId = privateRoom(b)
        val activity = open(roomId)
        // the newest page again, now that the screen listens (the first answer may beat onStart)
        activity.viewmodel.getMessageList()
        // Index 5 on screen shows the first page reaches back to the sixth-oldest message.
        StandIn.until { activity.adapter.getMessagePosition(history.messages[5].get("chatHash").asString) >= 0 }
        // scrolling up to the oldest shown asks for the page before it
        StandIn.until {
            // Scrolling to the last adapter position, the oldest message, is repeated until the
            // next page has loaded and lastChatHash is the oldest hash.
            activity.binding.messagesList.scrollToPosition(activity.adapter.itemCount - 1)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.adapter.lastChatHash == history.messages[0].get("chatHash").asString
        }
        // The oldest message sits one position before the adapter's last item.
        assertEquals(activity.adapter.itemCount - 2, activity.adapter.getMessagePosition(activity.adapter.lastChatHash))

        // a new message while scrolled up raises the badge; the scroll-down button clears it
        val peer = Peer(b).login()
        StandIn.until { stored { it.chatRoom?.privateOpponent?.online == true } != null }
        StandIn.until {
            activity.binding.messagesList.scrollToPosition(activity.adapter.itemCount - 1)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The wait ends once the first visible position is past 3, so the list counts as
            // scrolled up when the new text comes.
            activity.binding.messagesList.getFirtItemPosition() > 3
        }
        val unread = activity.viewmodel.unreadedCount.value!!
        peer.text(a, "new one")
        StandIn.until { activity.binding.unreadCount.text == "${unread + 1}" }
        activity.binding.optionScrollDown.performClick()
        assertEquals(View.GONE, activity.binding.unreadCount.visibility)

        // the draft is kept for the next opening of the room
        activity.binding.input.inputEditText.setText("half a thought")
        // Two seconds of idling lets the draft be saved before the room is opened again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("half a thought", open(roomId).binding.input.inputEditText.text.toString())

        // a text that never reached the server goes out on the timer's next round
        realm.executeTransaction {
            // The primary key 1000 is the tempMsgId checked at the end; with no chatHash the
            // message is one that never reached the server.
            it.createObject(Message::class.java, 1000L).apply {
                chatRoom = it.where(ChatRoom::class.java).equalTo("localRoomId", roomId).findFirst()
                sender = it.where(Author::class.java).equalTo("authorPhoneNum", a.countryId + a.phone).findFirst()
                fileType = "text"; message = "unsent"; sent = System.currentTimeMillis()
            }
        }
        // One round of the timer is run directly on the test thread, not scheduled.
        PendingMsgTimerTask(app).run()
        assertEquals("unsent", peer.await("receive_msg").getAsJsonObject("message").get("content").asString)
        StandIn.until { stored { it.tempMsgId == 1000L }!!.reachedServer == true }
    }
}
