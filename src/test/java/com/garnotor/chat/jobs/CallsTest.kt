/*
 * Exercises voice calls between A on this device and B or C, who are logged in as Peer clients
 * exchanging signalling events with the app. The tests drive CallInfoActivity and
 * VoiceCallActivity and feed server pushes through the FCM and HMS services by hand. The resulting
 * IncomingCallNotificationService start and its call screen are also run by hand. CallHistory rows
 * are read through history() to check the caller, start and end times, and that clearing the log
 * removes them. login, contact and ringing set up the state each test needs before any call screen
 * is built.
 */
package com.garnotor.chat.jobs

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.app.Notification
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.garnotor.chat.Call.webrtc.CallInfoActivity
import com.example.voicecalltest.Common
import com.garnotor.chat.Call.webrtc.IncomingCallNotificationService
import com.garnotor.chat.Call.webrtc.VoiceCallActivity
import com.garnotor.chat.MyApp
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.fcm.MyFirebaseMessagingService
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.CallHistory
import com.garnotor.chat.hms.MyPushService
import com.garnotor.chat.home.vm.SplashActivityViewmodel
import com.garnotor.chat.testing.Peer
import com.garnotor.chat.testing.StandIn
import com.garnotor.chatserver.ChatServer
import com.google.gson.JsonObject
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Voice calls between this device (A) and another member (B, a second client of the stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class CallsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()


    /**
     * Logs A in through the splash view model, which stays registered on EventBus only until the
     * login response arrives.
     */
    private fun login(a: ChatServer.Account) {
        StandIn.storeSession(a)
        // The microphone is granted here, so the deny test must revoke it after login.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val splash = SplashActivityViewmodel(app)
        EventBus.getDefault().register(splash)
        splash.login()
        StandIn.until { splash.mLoginResponse.value != null }
        EventBus.getDefault().unregister(splash)
    }

    /** B as a stored contact; its localAuthorId. */
    private fun contact(b: ChatServer.Account): Long {
        // Assigned inside the transaction, so the new key can be returned after it commits.
        var id = 0L
        Realm.getDefaultInstance().executeTransaction {
            // The next free key is the highest localAuthorId plus one, or 1 when no Author exists.
            id = (it.where(Author::class.java).max("localAuthorId") ?: 0).toLong() + 1
            val author = it.createObject(Author::class.java, id)
            author.countryCode = b.countryId
            author.phoneNumber = b.phone
            author.authorPhoneNum = b.countryId + b.phone
            // The contact keeps B's user level alongside the phone fields.
            author.userLevel = b.userLevel
        }
        return id
    }

    /**
     * The call info screen finds its contact through the localAuthourId extra, which takes
     * contact()'s return value.
     */
    private fun callInfo(id: Long) = Robolectric.buildActivity(CallInfoActivity::class.java,
        Intent(app, CallInfoActivity::class.java).putExtra("localAuthourId", id)).setup().get()

    /** The call screen that [intent] opens, and A's one call history with B. */
    private fun screen(intent: Intent) = Robolectric.buildActivity(VoiceCallActivity::class.java, intent).setup()

    /**
     * Matches rows where B is either callee or caller and keeps the last one, or null when none
     * exist. The log-clearing test relies on that null.
     */
    private fun history(b: ChatServer.Account): CallHistory? = Realm.getDefaultInstance().where(CallHistory::class.java)
        .equalTo("callee.authorPhoneNum", b.countryId + b.phone).or().equalTo("caller.authorPhoneNum", b.countryId + b.phone)
        .findAll().lastOrNull()

    /**
     * Adds A as the target by country id and phone. Nested JsonObjects are added as objects, and
     * other values as strings, so "callback" to 9 becomes the string "9".
     */
    private fun to(a: ChatServer.Account, vararg pairs: Pair<String, Any>) = JsonObject().apply {
        addProperty("targetcountryid", a.countryId)
        addProperty("targetphoneno", a.phone)
        for ((k, v) in pairs) if (v is JsonObject) add(k, v) else addProperty(k, v.toString())
    }

    /**
     * Offer and answer carry the same SDP text and differ only in type.
     */
    private fun sdp(type: String) = JsonObject().apply { addProperty("type", type); addProperty("sdp", "v=0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\n") }

    /**
     * One fixed ICE candidate with sdpMid "0" and line index 0, sent to the app as is.
     */
    private val candidate = JsonObject().apply { addProperty("candidate", "candidate:1 1 udp 1 b.local 5000 typ host"); addProperty("sdpMid", "0"); addProperty("sdpMLineIndex", 0) }

    /**
     * Waits until the call screen finishes itself, then runs the rest of its lifecycle. The
     * endTime assertions after each call depend on that teardown having run.
     */
    private fun closed(call: ActivityController<VoiceCallActivity>) {
        StandIn.until { call.get().isFinishing }
        call.pause().stop().destroy()
    }

    @Test
    fun callFromCallInfoIsAcceptedTimedAndEnded() {
        val a = StandIn.account("60", "301000001", "alice", 1)
        val b = StandIn.account("60", "301000002", "bob", 1)
        login(a)
        // STUN details are stored after login; the call waits for them before it starts.
        StandIn.until { SharedPrefs.stunDetails != null }
        val peer = Peer(b).login()
        val info = callInfo(contact(b))
        info.binding.ivAudioCall.performClick()
        // The call screen is built from the intent the audio-call button started.
        val call = screen(shadowOf(info).nextStartedActivity)

        // The ring reaching B carries the caller's name.
        assertEquals("alice", peer.await("signalCallYou").get("name").asString)
        // The history row exists as soon as the call screen starts, with A as the caller.
        val h = history(b)!!
        assertEquals(a.countryId + a.phone, h.caller!!.authorPhoneNum)
        peer.send("signal_call_accepted", to(a))
        // Accepting makes A send an SDP offer with an audio line, followed by a candidate.
        assertTrue(peer.await("signalOffer").getAsJsonObject("offer").get("sdp").asString.contains("m=audio"))
        peer.await("signalCandidate")
        peer.send("signal_answer", to(a, "answer" to sdp("answer")))
        // startTime is set only once B's answer arrives, which also starts the visible
        // chronometer.
        StandIn.until { h.startTime != null }
        assertEquals(View.VISIBLE, call.get().binding.chronometer.visibility)
        peer.send("signal_leave", to(a))
        closed(call)
        // Both times are numeric strings, so they are compared as longs.
        assertTrue(h.endTime!!.toLong() >= h.startTime!!.toLong())
        peer.close()
    }

    @Test
    fun pushedCallRingsAndIsAnsweredOnThisDevice() {
        val a = StandIn.account("60", "302000001", "alice", 1)
        val b = StandIn.account("60", "302000002", "bob", 1)
        login(a)
        val peer = Peer(b).login()
        // the host hands firebase-messaging a new token, then the stand-in's push
        val fcm = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        fcm.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "device-a"))
        // The new token reaches the server, which stores it on A's account.
        StandIn.until { a.dvcToken == "device-a" }
        // Because A has a device token, B's call produces a push recorded on a.pushes.
        peer.send("signal_call", to(a, "callback" to 9))
        StandIn.until { a.pushes.isNotEmpty() }
        val extras = Bundle()
        // Each push field becomes a string extra. Primitives keep their text, and nested values
        // become their JSON text.
        for ((k, v) in a.pushes.removeAt(0).entrySet()) extras.putString(k, if (v.isJsonPrimitive) v.asString else v.toString())
        fcm.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(extras))
        StandIn.until { shadowOf(app).peekNextStartedService() != null }
        // The push handler only starts the notification service, so the test builds and runs it
        // from the recorded start.
        Robolectric.buildService(IncomingCallNotificationService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals(listOf("Reject", "Accept"), shown.actions.map { it.title.toString() })
        // The call screen opens from the activity the notification service started.
        val call = screen(shadowOf(app).nextStartedActivity)

        assertEquals(View.VISIBLE, call.get().binding.lyOnincommingCall.visibility)
        // B, not stored on this device before, is stored as the caller and gets B's profile
        val h = history(b)!!
        // Here B was never stored with contact(), so this waits for the caller Author to be filled
        // with B's profile name.
        StandIn.until { h.caller!!.authourName == "bob" }
        call.get().binding.btnAcceptCall.performClick()
        peer.await("signalCallAccepted")
        peer.send("signal_offer", to(a, "offer" to sdp("offer")))
        // Answering the offer makes A reply with an SDP of type answer.
        assertEquals("answer", peer.await("signalAnswer").getAsJsonObject("answer").get("type").asString)
        peer.send("signal_candidate", to(a, "candidate" to candidate))
        StandIn.until { h.startTime != null }
        call.get().binding.btnEndCall.performClick()
        peer.await("signalLeave")
        closed(call)
        assertTrue(h.endTime!!.isNotEmpty())
        peer.close()
    }

    @Test
    fun rejectedAndMissedCallsFillTheLogUntilItIsCleared() {
        val a = StandIn.account("60", "303000001", "alice", 1)
        val b = StandIn.account("60", "303000002", "bob", 1)
        // A's session is stored but A does not log in, so A is away when B calls.
        StandIn.storeSession(a)
        val bId = contact(b)
        val peer = Peer(b).login()
        // B calls while A is away and gives up: A finds a missed call at its next login
        peer.send("signal_call", to(a, "callback" to 3))
        // B waits to see each event come back before the next step, so the server has handled the
        // call and the leave before A logs in.
        peer.await("signal_call")
        peer.send("signal_leave", to(a))
        peer.await("signal_leave")
        login(a)
        StandIn.until { history(b) != null }
        val missed = history(b)!!
        // A missed call never starts, so startTime stays null. Its endTime is no earlier than its
        // created time.
        assertNull(missed.startTime)
        assertTrue(missed.endTime!!.toLong() >= missed.created!!.toLong())

        // A calls back and B rejects
        var info = callInfo(bId)
        info.binding.ivAudioCall.performClick()
        val call = screen(shadowOf(info).nextStartedActivity)
        peer.await("signalCallYou")
        peer.send("signal_call_rejected", to(a))
        // B's rejection finishes A's call screen.
        closed(call)

        info = callInfo(bId)
        val rows = info.adapter
        // Each row is bound by hand into a fresh view holder to read its text. The newest row
        // comes first: the rejected callback shows as "Outgoing", then the missed call.
        val texts = (0 until rows.itemCount).map { i ->
            rows.onCreateViewHolder(info.binding.rvCallLog, 0).also { rows.onBindViewHolder(it, i) }.binding.tvWhat.text.toString()
        }
        assertEquals(listOf("Outgoing", "Missed call"), texts)
        info.binding.tvClearLog.performClick()
        assertEquals(0, info.adapter.itemCount)
        // Clearing empties both the adapter and the stored history for B.
        assertNull(history(b))
        peer.close()
    }

    @Test
    fun answeringACallWhoseCallerWentAwayClosesTheScreen() {
        val a = StandIn.account("60", "305000001", "alice", 1)
        val b = StandIn.account("60", "305000002", "bob", 1)
        login(a)
        val (peer, call) = ringing(a, b)
        // B disconnects before A accepts, so the server answers the accept with a false status.
        peer.close()
        // the server answers the accept with a false status, which ends the call here
        call.get().binding.btnAcceptCall.performClick()
        // the screen is laid out again, as a device's next frame does, before that answer comes
        shadowOf(Looper.getMainLooper()).idle()
        // The screen must finish on its own after that answer.
        closed(call)
    }

    @Test
    fun aCalleeWhoDeclinedTheMicrophoneGetsAnOfferWithoutAnswering() {
        val a = StandIn.account("60", "306000001", "alice", 1)
        val b = StandIn.account("60", "306000002", "bob", 1)
        login(a)
        // Revoked after login(), which granted the microphone.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val (peer, call) = ringing(a, b)
        // The denial is delivered to the screen directly, as the system's permission dialog result
        // would be.
        call.get().onRequestPermissionsResult(Common.AUDIO_PERMISSION_REQUEST_CODE,
            arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
        call.get().binding.btnAcceptCall.performClick()
        peer.await("signalCallAccepted")
        peer.send("signal_offer", to(a, "offer" to sdp("offer")))
        // The offer is followed at once by a leave, so the call ends without A ever answering.
        peer.send("signal_leave", to(a))
        closed(call)
        // B's received list holds every event it got, and none is an answer.
        assertTrue(peer.received.none { it.get("ev").asString == "signalAnswer" })
        peer.close()
    }

    /** The stand-in's next push to [a], handed to the HMS service as its data; the notification it shows. */
    private fun hmsPush(a: ChatServer.Account): Notification {
        StandIn.until { a.pushes.isNotEmpty() }
        // The HMS service takes the whole push as a JSON string in the "data" extra, unlike FCM's
        // per-field extras.
        Robolectric.buildService(MyPushService::class.java, Intent().putExtra("data", a.pushes.removeAt(0).toString())).create().startCommand(0, 1)
        StandIn.until { shadowOf(app).peekNextStartedService() != null }
        Robolectric.buildService(IncomingCallNotificationService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // Earlier notifications stay posted, so the newest is the last one.
        return shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.last()
    }

    /** B, stored as a contact, rings [a] (logged in here) through an HMS push: B's device and the call screen it opens. */
    private fun ringing(a: ChatServer.Account, b: ChatServer.Account): Pair<Peer, ActivityController<VoiceCallActivity>> {
        contact(b)
        // Any non-empty token makes the server push; the HMS path then handles the push through
        // hmsPush.
        a.dvcToken = "hms-device-a"
        val peer = Peer(b).login()
        peer.send("signal_call", to(a, "callback" to 9))
        hmsPush(a)
        // The call screen comes from the activity the notification service started.
        return peer to screen(shadowOf(app).nextStartedActivity)
    }

    private fun choose(call: ActivityController<VoiceCallActivity>, shown: Notification, title: String) =
        call.newIntent(shadowOf(shown.actions.single { it.title == title }.actionIntent).savedIntent)

    @Test
    fun hmsPushedCallAndASecondCallDuringItOfferRejectOrAcceptAndEnd() {
        val a = StandIn.account("60", "304000001", "alice", 1)
        val b = StandIn.account("60", "304000002", "bob", 1)
        val c = StandIn.account("60", "304000003", "carol", 1)
        login(a)
        contact(b)
        contact(c)
        // Set after login, so the server pushes the calls to this device over HMS.
        a.dvcToken = "hms-device-a"
        val peerB = Peer(b).login()
        val peerC = Peer(c).login()
        peerB.send("signal_call", to(a, "callback" to 9))
        assertEquals(listOf("Reject", "Accept"), hmsPush(a).actions.map { it.title.toString() })
        val call = screen(shadowOf(app).nextStartedActivity)
        call.get().binding.btnAcceptCall.performClick()
        peerB.await("signalCallAccepted")

        // C calls during the call: the screen stays on B's call and the push offers the choice
        peerC.send("signal_call", to(a, "callback" to 5))
        var second = hmsPush(a)
        // While a call is ongoing, the accept action also ends the current call, and its title
        // says so.
        assertEquals(listOf("Reject", "Accept & end call"), second.actions.map { it.title.toString() })
        // The second ring does not replace the ongoing call layout.
        assertEquals(View.VISIBLE, call.get().binding.lyOngoingCall.visibility)
        choose(call, second, "Reject")
        peerC.await("signalCallRejected")

        peerC.send("signal_call", to(a, "callback" to 6))
        second = hmsPush(a)
        // Accepting C ends B's call, so B gets signalLeave and B's history row gets its endTime.
        choose(call, second, "Accept & end call")
        peerC.await("signalCallAccepted")
        peerB.await("signalLeave")
        peerC.send("signal_offer", to(a, "offer" to sdp("offer")))
        assertEquals("answer", peerC.await("signalAnswer").getAsJsonObject("answer").get("type").asString)
        assertTrue(history(b)!!.endTime!!.isNotEmpty())
        call.get().binding.btnEndCall.performClick()
        peerC.await("signalLeave")
        // Ending C's call finishes the screen, which is then torn down.
        closed(call)
        peerB.close()
        peerC.close()
    }
}
