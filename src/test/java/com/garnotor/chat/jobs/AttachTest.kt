/*
 * Drives A's chat screen under Robolectric to send an image, a document and a voice note to B,
 * then checks the exact bytes B's Peer client downloads. It then has B upload three files back and
 * checks that they land on A's device, open from their bubbles, play, and appear in the media
 * screen. Each test must call openChat first, because attach, sendDoc, recordVoice, messages and
 * bubble all read the shared chat field it sets. Outgoing results are read from A's Realm Message
 * rows, and what B receives comes from the peer's receive_msg events. The second test points
 * storage at a closed port to force a failed upload and then a retry.
 */
package com.garnotor.chat.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import com.devlomi.record_view.RecordButton
import com.garnotor.chat.AppRepository
import com.garnotor.chat.MyApp
import com.garnotor.chat.R
import com.garnotor.chat.chatkit.commons.chatvoiceplayerlibrary.VoicePlayerView
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.Message
import com.garnotor.chat.home.ui.AuthourInforActivity
import com.garnotor.chat.home.ui.ChatMediaActivity
import com.garnotor.chat.home.ui.MediaDocumentFragment
import com.garnotor.chat.home.ui.MediaImageFragment
import com.garnotor.chat.home.vm.SplashActivityViewmodel
import com.garnotor.chat.pix.pix.PixSelectionPreviewActivity
import com.garnotor.chat.testing.Peer
import com.garnotor.chat.testing.StandIn
import com.garnotor.chat.userChat.ui.ChatRoomActivity
import com.garnotor.chatserver.ChatServer
import com.google.gson.JsonObject
import io.realm.Realm
import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.time.Duration
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Files between two members: image, document and voice note from the chat screen, and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class AttachTest {
    companion object {
        /**
         * One server serves the whole class, so each test creates accounts with its own phone
         * numbers.
         */
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    /**
     * A getter, so each use reads the application Robolectric built for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by openChat; any helper used before it throws UninitializedPropertyAccessException.
     */
    private lateinit var chat: ChatRoomActivity

    /** A logged in as this device, B known as a contact, and A's chat screen with B open. */
    private fun openChat(a: ChatServer.Account, b: ChatServer.Account) {
        // The session is stored before the view model's login, so that login runs as A.
        StandIn.storeSession(a)
        // Uploads go to whatever this property names; the retry test overrides it and later
        // restores it.
        System.setProperty("chat.storage.url", StandIn.server.httpBase())
        // Granted up front, so the record button and the pickers never stop at a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_CONTACTS, Manifest.permission.CAMERA)
        val splash = SplashActivityViewmodel(app)
        // The view model stays registered on the default EventBus only until mLoginResponse holds
        // a value, so it does not react to events from later steps.
        EventBus.getDefault().register(splash)
        splash.login()
        StandIn.until { splash.mLoginResponse.value != null }
        EventBus.getDefault().unregister(splash)
        Realm.getDefaultInstance().executeTransaction {
            // The primary key is the highest localAuthorId plus one, or 1 on an empty table. For
            // example, existing ids 1 and 4 give 5.
            val author = it.createObject(Author::class.java, (it.where(Author::class.java).max("localAuthorId") ?: 0).toLong() + 1)
            author.countryCode = b.countryId
            author.phoneNumber = b.phone
            // The country id and phone are joined with no separator, e.g. "60" and "1200002" give
            // "601200002". The room lookup below uses the dashed form "60-1200002".
            author.authorPhoneNum = b.countryId + b.phone
            author.memberId = b.memberId
        }
        val room = AppRepository(app).getMyChatRoom(b.countryId + "-" + b.phone)
        // The room is loaded asynchronously, so this waits until its value is set before reading
        // localRoomId.
        StandIn.until { room.value != null }
        val intent = Intent(app, ChatRoomActivity::class.java).putExtra("extra_chatroom", room.value!!.localRoomId)
        // setup() runs create, start and resume, so the screen's views and view model are ready
        // for the helpers.
        chat = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
    }

    /**
     * Opens the attachment sheet, taps [option] and returns the intent the chat screen started for
     * a result, so the caller can answer it with receiveResult.
     */
    private fun attach(option: Int): Intent {
        chat.findViewById<View>(R.id.attachmentButton).performClick()
        // Idling commits the bottom sheet fragment. Without it, no fragment carries the tag and
        // first() throws NoSuchElementException.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = chat.supportFragmentManager.fragments.first { it.tag == "ActionBottomDialog" }
        sheet.requireView().findViewById<View>(option).performClick()
        // nextStartedActivityForResult consumes the entry, so the next call sees the following
        // launch.
        return shadowOf(chat).nextStartedActivityForResult.intent
    }

    /**
     * The byte at index i is (i * 7 + bytes) truncated to a byte, so files of different sizes
     * differ from the first byte on. For 40000 bytes, byte 0 is 40000 mod 256 = 64.
     */
    private fun file(name: String, bytes: Int) = File(app.cacheDir, name).apply { writeBytes(ByteArray(bytes) { (it * 7 + bytes).toByte() }) }

    /**
     * Sorted by tempMsgId so that position matches sending order. The fileType list assertion and
     * the zip with the files sent back both depend on this.
     */
    private fun messages() = Realm.getDefaultInstance().where(Message::class.java)
        .equalTo("chatRoom.localRoomId", chat.viewmodel.mLocalChatroomId).findAll().sortedBy { it.tempMsgId }

    /** Holds the record button for [ms] while the microphone (the test) fills the recording. */
    private fun recordVoice(ms: Long): File {
        // The touch events go straight to the button, with no view tree layout needed.
        val button = chat.findViewById<RecordButton>(R.id.chatkit_record)
        // ACTION_DOWN at event time 0 starts the recording. Only after this is recordedAudioPath
        // non-null, which the !! on the next line requires.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // The test writes the recording itself, 20000 bytes where byte i is i truncated to a byte,
        // so the upload has known content.
        val voice = File(chat.viewmodel.recordedAudioPath!!).apply { writeBytes(ByteArray(20000) { it.toByte() }) }
        // Advancing the main looper clock by [ms] makes the hold last that long before the
        // release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        // ACTION_UP at event time [ms] ends the hold. 2000 ms keeps the note, while the 500 ms
        // hold in the second test is dropped.
        button.dispatchTouchEvent(MotionEvent.obtain(0, ms, MotionEvent.ACTION_UP, 10f, 10f, 0))
        return voice
    }

    /**
     * The document picker is answered with a file URI in the result's data.
     */
    private fun sendDoc(doc: File) = shadowOf(chat).receiveResult(attach(R.id.menu_doc), Activity.RESULT_OK, Intent().setData(Uri.fromFile(doc)))

    /** The bubble of a message of the chat screen's list. */
    private fun bubble(message: Message) = laidOut().findViewHolderForAdapterPosition(chat.adapter.getMessagePosition(message.chatHash))!!.itemView

    /**
     * A manual measure and layout makes the RecyclerView bind rows, so
     * findViewHolderForAdapterPosition can return a holder. Without it, bubble's !! throws. The
     * 20000 height leaves room for every message these tests create, which is at most six.
     */
    private fun laidOut() = chat.binding.messagesList.apply { measure(0, 0); layout(0, 0, 1000, 20000) }

    /** B's device sends a file to A as the app does: upload slot, PUT to storage, confirm. */
    private fun peerSends(peer: Peer, to: ChatServer.Account, type: String, f: File) {
        // The first of three steps, mirroring the app: request a slot, PUT the bytes, confirm. The
        // "case" stays "image" for every file type, and only "type" varies.
        peer.send("upload_request", JsonObject().apply { addProperty("case", "image"); addProperty("name", f.name); addProperty("type", type) })
        // The server's reply to upload_request carries the storage key the PUT and the confirm
        // both use.
        val key = peer.await("upload_request").getAsJsonObject("data")["key"].asString
        (URL(StandIn.server.httpBase() + "files/" + key).openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"
            doOutput = true
            outputStream.use { it.write(f.readBytes()) }
            // A 200 status means storage accepted the bytes, before the confirm refers to them.
            assertEquals(200, responseCode)
        }
        peer.send("upload_confirm", JsonObject().apply {
            addProperty("case", "image"); addProperty("name", key); addProperty("type", type)
            // The target fields address the confirmed file to A by country id and phone.
            addProperty("targettype", 1); addProperty("targetcountryid", to.countryId); addProperty("targetphoneno", to.phone)
        })
    }

    private fun receivedBytes(peer: Peer, type: String): ByteArray {
        // The predicate picks the event by message type, so the order in which B receives the
        // three files does not matter.
        val got = peer.await("receive_msg") { it.getAsJsonObject("message")["type"].asString == type }
        // The message content is a download URL, and its bytes are compared with the file sent.
        return URL(got.getAsJsonObject("message")["content"].asString).readBytes()
    }

    @Test
    fun filesTravelBothWays() {
        val a = StandIn.account("60", "1200001", "Alice")
        val b = StandIn.account("60", "1200002", "Bob")
        // B logs in before A's chat opens, so B's client is connected when A's messages are
        // delivered.
        val peer = Peer(b).login()
        openChat(a, b)

        // image: gallery pick, the editor hands it back, the preview screen sends it
        val image = file("beach.png", 40000)
        val pick = attach(R.id.menu_gallery)
        // The gallery answers with file paths under SELECTED_PHOTOS. The chat screen then starts
        // the preview screen for a result.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, Intent().putStringArrayListExtra("SELECTED_PHOTOS", arrayListOf(image.path)))
        // The preview is launched after the gallery result is handled, so this waits for it
        // instead of reading at once.
        StandIn.until { shadowOf(chat).peekNextStartedActivityForResult() != null }
        val previewIntent = shadowOf(chat).nextStartedActivityForResult.intent
        val preview = Robolectric.buildActivity(PixSelectionPreviewActivity::class.java, previewIntent).setup().get()
        preview.findViewById<View>(R.id.iv_send).performClick()
        // The preview's own result intent is fed back to the chat screen, which then sends the
        // image.
        shadowOf(chat).receiveResult(previewIntent, Activity.RESULT_OK, shadowOf(preview).resultIntent)
        // document: the system picker's file; voice note: the record button held for two seconds
        val doc = file("report.pdf", 30000)
        sendDoc(doc)
        val voice = recordVoice(2000)

        // A non-empty chatHash marks each message as acknowledged, so the field checks below only
        // run once all three are sent.
        StandIn.until { messages().size == 3 && messages().all { it.chatHash.isNotEmpty() } }
        // Documents are stored with the file type "docs", not "doc".
        assertEquals(listOf("image", "docs", "voice"), messages().map { it.fileType })
        assertTrue(messages().all { it.uploadStatus == "COMPLETED" })
        assertArrayEquals(image.readBytes(), receivedBytes(peer, "image"))
        assertArrayEquals(doc.readBytes(), receivedBytes(peer, "docs"))
        assertArrayEquals(voice.readBytes(), receivedBytes(peer, "voice"))

        // and back: B's files arrive whole on A's device and open from their bubbles
        val back = listOf("image" to file("reply.jpg", 25000), "docs" to file("notes.txt", 15000), "voice" to file("answer.m4a", 18000))
        back.forEach { (type, f) -> peerSends(peer, a, type, f) }
        // This is a lambda, so each call queries Realm again. It keeps only messages whose sender
        // has B's phone.
        val incoming = { messages().filter { it.sender?.phoneNumber == b.phone } }
        StandIn.until { incoming().size == 3 && incoming().all { it.uploadStatus == "COMPLETED" } }
        // zip pairs messages and files by position, so it relies on the tempMsgId order following
        // B's sending order.
        incoming().zip(back).forEach { (message, sent) ->
            assertEquals(sent.first, message.fileType)
            // filePathRef is the local copy A downloaded, which must equal the file B uploaded.
            assertArrayEquals(sent.second.readBytes(), File(message.filePathRef!!).readBytes())
            bubble(message).performClick()
            // Tapping a file bubble starts an ACTION_VIEW intent, and its data URI is read back
            // through the content resolver.
            val view = shadowOf(chat).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertArrayEquals(sent.second.readBytes(), app.contentResolver.openInputStream(view.data!!)!!.readBytes())
        }
        // the voice note plays in its bubble
        val note = incoming()[2].filePathRef!!
        // ShadowMediaPlayer needs media info registered for this data source before the player can
        // prepare it. Here the duration is 3000 ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(note), ShadowMediaPlayer.MediaInfo(3000, 0))
        val player = bubble(incoming()[2]).findViewById<VoicePlayerView>(R.id.incom_voicePlayerView)
        player.getChildAt(0).performClick()
        // The seek bar's max follows the registered 3000 ms duration, which shows the player
        // loaded this note.
        assertEquals(3000, (player.getChildAt(1) as SeekBar).max)

        // the media screen, from the header's contact info, lists the room's media and documents
        chat.binding.layoutProfile.performClick()
        val info = Robolectric.buildActivity(AuthourInforActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        info.binding.lyMediaDocMenu.performClick()
        val media = Robolectric.buildActivity(ChatMediaActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
        // The expected [2, 2] is two images (A's and B's) in the image fragment, then two
        // documents in the document fragment, in fragment order. Voice notes appear in neither
        // list.
        StandIn.until {
            media.supportFragmentManager.fragments.mapNotNull {
                (it as? MediaImageFragment)?.binding?.rvMedia?.adapter?.itemCount ?: (it as? MediaDocumentFragment)?.binding?.rvDoc?.adapter?.itemCount
            } == listOf(2, 2)
        }
        peer.close()
    }

    @Test
    fun failedUploadIsRetriedAndShortVoiceNoteDropped() {
        val a = StandIn.account("60", "1300001", "Carol")
        val b = StandIn.account("60", "1300002", "Dan")
        val peer = Peer(b).login()
        openChat(a, b)

        // storage out of reach: the upload fails and the bubble offers retry, which sends it again
        System.setProperty("chat.storage.url", "http://localhost:" + ServerSocket(0).use { it.localPort } + "/")
        val doc = file("late.pdf", 12000)
        sendDoc(doc)
        StandIn.until { messages().singleOrNull()?.uploadStatus == "FAILED" }
        // Scans every laid-out row for a retry view. single() asserts exactly one row has one.
        val retry = laidOut().let { list -> (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.tv_retry) } }.single()
        assertEquals(View.VISIBLE, retry.visibility)
        // Storage is pointed back at the server before the retry, so the resend can succeed.
        System.setProperty("chat.storage.url", StandIn.server.httpBase())
        retry.performClick()
        assertArrayEquals(doc.readBytes(), receivedBytes(peer, "docs"))
        // Still a single message: the retry reuses the failed row instead of adding a new one.
        StandIn.until { messages().single().let { it.uploadStatus == "COMPLETED" && it.chatHash.isNotEmpty() } }

        // a voice note held for less than a second is dropped, its recording deleted
        val short = recordVoice(500)
        // Lets the main looper run the drop of the short note before the file is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(short.exists())
        // Only the retried document remains, so the dropped note created no message.
        assertEquals(1, messages().size)
        peer.close()
    }
}
