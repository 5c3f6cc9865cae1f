package com.garnotor.chat.jobs

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.garnotor.chat.MyApp
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.home.model.Message
import com.garnotor.chat.home.ui.ChangeNumberActivity
import com.garnotor.chat.home.ui.SplashActivity
import com.garnotor.chat.home.vm.SplashActivityViewmodel
import com.garnotor.chat.profile.ui.AccountActivity
import com.garnotor.chat.testing.Peer
import com.garnotor.chat.testing.StandIn
import com.garnotor.chatserver.ChatEvents
import com.garnotor.chatserver.ChatServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.realm.Realm
import org.greenrobot.eventbus.EventBus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** A member moves to a new phone number; the contacts chosen to be told see the new number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class ChangeNumberTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** This device as [me] (logged in when [login]), with [other] as a contact and our private room with a message. */
    private fun device(me: ChatServer.Account, other: ChatServer.Account, login: Boolean = true): ChatRoom {
        // The session is stored before the splash login further down runs, so that login acts as
        // me.
        StandIn.storeSession(me)
        // Authors get keys i + 1, so me is author 1 and other is author 2; the first test relies
        // on localAuthorId 1 being me. authorPhoneNum joins country and phone with no separator,
        // e.g. "60" + "1100000001" gives "601100000001".
        Realm.getDefaultInstance().executeTransaction { realm ->
            val authors = listOf(me, other).mapIndexed { i, x ->
                realm.createObject(Author::class.java, i + 1L).apply {
                    countryCode = x.countryId; phoneNumber = x.phone; authorPhoneNum = x.countryId + x.phone; authourName = x.nickName
                }
            }
            val room = realm.createObject(ChatRoom::class.java, 1L)
            // The identity is the hash of the server's private room for this pair, so server
            // events naming that room match this local row.
            room.identity = ChatEvents.privateRoom(StandIn.server, me, other).hash
            room.type = 1
            // The opponent is authors[1], the other account, never me.
            room.privateOpponent = authors[1]
            room.userList.add(authors[1])
            room.recentMessage = realm.createObject(Message::class.java, 1L).apply { message = "hi"; chatRoom = room }
        }
        if (login) {
            // The view model is registered on EventBus only while it waits for mLoginResponse. It
            // is unregistered afterwards so later events in the test do not reach it.
            val splash = SplashActivityViewmodel(app)
            EventBus.getDefault().register(splash)
            splash.login()
            StandIn.until { splash.mLoginResponse.value != null }
            EventBus.getDefault().unregister(splash)
        }
        // This is the room created above, the only room this method creates.
        return Realm.getDefaultInstance().where(ChatRoom::class.java).findFirst()!!
    }

    /**
     * Runs every task queued on the main looper, which Robolectric holds until told.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles before the click so the view is in place, and after it so the work the click posts has
     * run.
     */
    private fun click(change: ChangeNumberActivity, id: Int) { idle(); change.findViewById<View>(id).performClick(); idle() }

    /** Opens Change number from the account screen and enters [old] and [new]: the notify step shows. */
    private fun changeNumber(old: String, new: String): ChangeNumberActivity {
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        account.findViewById<View>(R.id.tv_change_number).performClick()
        // The change screen is built from the intent the account screen started, so it gets
        // whatever extras that click supplies.
        val change = Robolectric.buildActivity(ChangeNumberActivity::class.java, shadowOf(account).nextStartedActivity).setup().get()
        // The first next passes the opening step; the second, after both numbers are typed, leads
        // to the notify step.
        click(change, R.id.next)
        change.findViewById<EditText>(R.id.et_old_phone).setText(old)
        change.findViewById<EditText>(R.id.et_new_phone).setText(new)
        click(change, R.id.next)
        return change
    }

    /** The replies [ev] this device received so far. */
    private fun received(ev: String) = ShadowLog.getLogsForTag("socket").map { it.msg }.filter { it.startsWith("receive ") }
        .map { JsonParser.parseString(it.removePrefix("receive ")).asJsonObject }.filter { it.get("ev").asString == ev }

    @Test
    fun aMovesToANewNumberFromTheAccountScreenAndKeepsItsRooms() {
        val a = StandIn.account("60", "1100000001", "Ann")
        val b = StandIn.account("60", "1100000002", "Ben")
        // Ben is signed in as a peer before the change, so he is online to receive the notices
        // checked at the end.
        val ben = Peer(b).login()
        val room = device(a, b)

        val change = changeNumber("1100000001", "1100000009")
        fun click(id: Int) = click(change, id)
        // tell the contacts I chat with: B
        click(R.id.sw_notify)
        click(R.id.rb_contacts_chat_with)
        click(R.id.done)
        // Both the TAC reply and the TAC field must exist before the field is filled below.
        StandIn.until { received("request_tac_changePhoneNo").isNotEmpty() && change.findViewById<View>(R.id.et_tac) != null }
        val tac = received("request_tac_changePhoneNo").single().get("tac").asString

        // a wrong TAC changes nothing
        val token = SharedPrefs.token
        // The wrong TAC always differs from the real one: "111111" if the real one is "000000",
        // otherwise "000000". Setting the text alone sends the confirm, as the wait below shows.
        change.findViewById<EditText>(R.id.et_tac).setText(if (tac == "000000") "111111" else "000000")
        StandIn.until { received("confirm_tac_changePhoneNo").isNotEmpty() }
        assertEquals("134", received("confirm_tac_changePhoneNo").single().get("code").asString)
        // An unchanged token and no started activity show the wrong TAC left the session in place.
        assertEquals(token, SharedPrefs.token)
        assertNull(shadowOf(change).nextStartedActivity)

        change.findViewById<EditText>(R.id.et_tac).setText(tac)
        StandIn.until { SharedPrefs.phoneNum == "1100000009" }
        // After the change the stored token is the account's own token again, and author 1 now
        // holds "60" + the new number.
        assertEquals(a.token, SharedPrefs.token)
        assertEquals("601100000009", Realm.getDefaultInstance().where(Author::class.java).equalTo("localAuthorId", 1L).findFirst()!!.authorPhoneNum)

        // the app restarts at the splash screen and logs in with the new number, its rooms kept
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(change).nextStartedActivity).setup().get()
        StandIn.until { splash.viewmodel.isLoginSuccess.value != null }
        assertTrue(splash.viewmodel.isLoginSuccess.value!!)
        assertEquals(room.identity, Realm.getDefaultInstance().where(ChatRoom::class.java).findFirst()!!.identity)
        // The server still lists a as a member of the same room, under the same hash as before the
        // change.
        assertTrue(StandIn.server.rooms[room.identity]!!.members.contains(a))

        // B was told, for the contact and for our room
        val told = ben.await("contact_change_phone").getAsJsonObject("phone")
        // Peers get numbers as "country-phone", e.g. "60-1100000009", unlike the unseparated
        // authorPhoneNum.
        assertEquals(listOf("60-1100000001", "60-1100000009"), listOf(told.get("old").asString, told.get("new").asString))
        assertEquals(room.identity, ben.await("contact_change_phone_4room").get("roomHash").asString)
        ben.close()
    }

    @Test
    fun aMovesWithoutTellingAnyone() {
        val a = StandIn.account("60", "1300000001", "Ann")
        device(a, StandIn.account("60", "1300000002", "Ben"))
        val change = changeNumber("1300000001", "1300000009")
        // notify left off: the TAC step follows all the same
        click(change, R.id.done)
        StandIn.until { change.findViewById<View>(R.id.et_tac) != null }
        change.findViewById<EditText>(R.id.et_tac).setText(received("request_tac_changePhoneNo").single().get("tac").asString)
        StandIn.until { SharedPrefs.phoneNum == "1300000009" }
    }

    /**
     * The old number is taken from the account; the new one always uses country "60".
     */
    private fun numbers(old: ChatServer.Account, new: String) = JsonObject().apply {
        add("phone", JsonObject().apply {
            add("old", JsonObject().apply { addProperty("countryid", old.countryId); addProperty("phoneno", old.phone) })
            add("new", JsonObject().apply { addProperty("countryid", "60"); addProperty("phoneno", new) })
        })
    }

    @Test
    fun bIsToldWhileAwayAndFindsTheNewNumberOnOurRoom() {
        val a = StandIn.account("60", "1200000001", "Ann")
        val b = StandIn.account("60", "1200000002", "Ben")
        // Cat holds 1200000003, so that number is already taken when Ann asks for it.
        StandIn.account("60", "1200000003", "Cat")
        // This device is Ben, not signed in, so he is away while Ann changes her number.
        val room = device(b, a, login = false)
        val ann = Peer(a).login()

        // a number that is someone's cannot be taken
        ann.send("request_tac_changePhoneNo", numbers(a, "1200000003"))
        assertEquals("137", ann.await("request_tac_changePhoneNo").get("code").asString)
        ann.send("request_tac_changePhoneNo", numbers(a, "1200000009"))
        val tac = ann.await("request_tac_changePhoneNo").get("tac").asString
        ann.send("confirm_tac_changePhoneNo", numbers(a, "1200000009").apply {
            add("notify", JsonObject().apply {
                // custom_contact names exactly who is told; here only Ben's number is listed.
                addProperty("option", "custom_contact")
                add("phone", JsonParser.parseString("""[{"countryid":"60","phoneno":"1200000002"}]"""))
            })
            addProperty("tac", tac)
        })
        val hashing = ann.await("confirm_tac_changePhoneNo").get("hashing").asString
        // The confirm reply's hashing equals Ann's existing token, and the server now resolves the
        // new number to the same account.
        assertEquals(a.token, hashing)
        assertEquals(a, StandIn.server.account("60", "1200000009"))

        // B's device logs in afterwards and gets it from the login bundle
        val splash = SplashActivityViewmodel(app)
        EventBus.getDefault().register(splash)
        splash.login()
        // The wait is the real check: it passes only once the login bundle has rewritten the
        // opponent's number.
        StandIn.until { Realm.getDefaultInstance().where(ChatRoom::class.java).findFirst()!!.privateOpponent!!.authorPhoneNum == "601200000009" }
        EventBus.getDefault().unregister(splash)
        // The room is looked up again by identity, so the changed author is the one still tied to
        // that room.
        val opponent = Realm.getDefaultInstance().where(ChatRoom::class.java).equalTo("identity", room.identity).findFirst()!!.privateOpponent!!
        assertEquals(listOf("60", "1200000009"), listOf(opponent.countryCode, opponent.phoneNumber))
        ann.close()
    }
}
