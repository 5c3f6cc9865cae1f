/*
 * Tests Realm behaviour under Robolectric, with the database file deleted before each test. One
 * test checks that mention text is built from stored authors. The other builds two rooms and five
 * messages, then checks: the transaction rules, link-path queries, the identity of returned
 * objects, LiveData updates, detached copies, rollback, and reading the file back after reopening.
 */
package com.garnotor.chat.realm

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Observer
import com.garnotor.chat.Utils.Constants
import com.garnotor.chat.Utils.TextUtils
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.home.model.Message
import com.garnotor.chat.repository.dao.chatRoomDao
import io.realm.Case
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.Date

/**
 * The plain Application runs no app start-up code, so Realm is set up only by openEmptyRealm.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealmStandInTest {
    /**
     * This one config serves both the first open and the reopen. Realm puts its file in filesDir
     * under this name, which is the file openEmptyRealm deletes.
     */
    private val config = RealmConfiguration.Builder().name(Constants.DEFAULT_DB_NAME).build()

    @Before
    fun openEmptyRealm() {
        val app = RuntimeEnvironment.getApplication()
        // This removes the previous test's data; on a missing file, delete just returns false.
        File(app.filesDir, Constants.DEFAULT_DB_NAME).delete()
        Realm.init(app)
        Realm.setDefaultConfiguration(config)
    }

    /**
     * createObject with a primary key must run inside a transaction.
     */
    private fun author(realm: Realm, id: Long, phone: String, name: String): Author =
        realm.createObject(Author::class.java, id).apply { authorPhoneNum = phone; authourName = name }

    @Test
    fun mentionsShowTheStoredAuthorsNames() {
        Realm.getDefaultInstance().executeTransaction { author(it, 1, "60123", "Alice") }
        // The mention 60-123 finds the author stored with phone 60123 and shows @Alice both times.
        // No author is stored for 65-999, so it shows @+65-999.
        assertEquals(
            "hi <font color=#CEA552>@Alice</font>, <font color=#CEA552>@+65-999</font> and <font color=#CEA552>@Alice</font>",
            TextUtils.getReplacedText("hi @{60-123}, @{65-999} and @{60-123}")
        )
    }

    @Test
    fun queriesLinksListenersAndTheFileFollowRealmRules() {
        val realm = Realm.getDefaultInstance()
        try {
            realm.createObject(Author::class.java, 9L)
            fail("createObject outside a transaction must throw")
        } catch (expected: IllegalStateException) {
        }

        // Room 1 has Alice as its private opponent and room 2 has Bob. Message i has sent = 10·i
        // and dateTime of i ms; message 3 is in room 2 and the rest are in room 1.
        realm.executeTransaction { r ->
            val alice = author(r, 1, "60123", "Alice")
            val bob = author(r, 2, "65999", "bob")
            for ((id, opponent) in listOf(1L to alice, 2L to bob)) {
                r.createObject(ChatRoom::class.java, id).apply { type = 1; privateOpponent = opponent; userList = RealmList(opponent) }
            }
            for (i in 1..5L) {
                r.createObject(Message::class.java, i).apply {
                    // The query sees rooms created earlier in the same, still uncommitted,
                    // transaction.
                    chatRoom = r.where(ChatRoom::class.java).equalTo("localRoomId", if (i == 3L) 2L else 1L).findFirst()
                    sent = i * 10
                    dateTime = Date(i)
                    message = "m$i"
                }
            }
        }

        // a link path with sort and limit: room 1 holds messages 1, 2, 4, 5; newest sent first
        val newest = realm.where(Message::class.java).equalTo("chatRoom.localRoomId", 1L)
            .sort("sent", Sort.DESCENDING).limit(2).findAll()
        // Room 1's messages have sent values 10, 20, 40 and 50, so sorting descending and limiting
        // to 2 leaves 5 and 4.
        assertEquals(listOf(5L, 4L), newest.map { it.tempMsgId })
        // contains INSENSITIVE through a list, or-groups, and the stored instances come back
        val rooms = realm.where(ChatRoom::class.java)
            .beginGroup().contains("userList.authourName", "LIC", Case.INSENSITIVE)
            .or().equalTo("privateOpponent.authorPhoneNum", "65999").endGroup()
            .notEqualTo("isDeleted", true).sort("privateOpponent.authourName", Sort.DESCENDING).findAll()
        // Alice matches LIC ignoring case, and Bob matches the phone branch. Sorting opponent
        // names descending puts bob's room 2 before Alice's room 1.
        assertEquals(listOf(2L, 1L), rooms.map { it.localRoomId })
        // The link from message 1 must return the very object the query gave for room 1.
        assertSame(rooms[1], realm.where(Message::class.java).equalTo("tempMsgId", 1L).findFirst()!!.chatRoom)
        assertEquals(5L, realm.where(Message::class.java).max("tempMsgId"))
        assertNull(realm.where(Message::class.java).isNull("chatRoom").findFirst())

        // first-commit LiveData over findAllAsync follows commits; copyFromRealm detaches
        val seen = mutableListOf<Int>()
        val live = realm.chatRoomDao().getMessage(1L)
        val observer = Observer<RealmResults<Message>> { seen.add(it.size) }
        live.observeForever(observer)
        val copy = realm.copyFromRealm(newest[0])
        copy.message = "changed"
        assertEquals("m5", newest[0].message)
        realm.executeTransaction { it.where(Message::class.java).equalTo("tempMsgId", 5L).findFirst()!!.deleteFromRealm() }
        shadowOf(Looper.getMainLooper()).idle()
        // After the delete, exactly one size is seen: 3, for room 1's messages 1, 2 and 4. newest
        // is live, so it re-runs its limit of 2 over 4, 2, 1.
        assertEquals(listOf(3), seen)
        assertEquals(listOf(4L, 2L), newest.map { it.tempMsgId })
        assertTrue(copy.isValid)
        live.removeObserver(observer)

        // a failed transaction leaves nothing behind
        try {
            // error() throws IllegalStateException, so the transaction is cancelled and the change
            // to message 1 is discarded.
            realm.executeTransaction { r -> r.where(Message::class.java).findFirst()!!.message = "lost"; error("abort") }
        } catch (expected: IllegalStateException) {
        }
        assertEquals("m1", realm.where(Message::class.java).equalTo("tempMsgId", 1L).findFirst()!!.message)

        // the file is read back when the Realm is opened again
        Realm.setDefaultConfiguration(config)
        // The reopened instance reads the data back from the file, and the query goes through two
        // links to reach bob's message 3.
        val reopened = Realm.getDefaultInstance()
        val m3 = reopened.where(Message::class.java).equalTo("chatRoom.privateOpponent.authourName", "bob").findFirst()!!
        // Objects read from the reopened instance are new instances. The dates round-trip in
        // milliseconds, and the opponent and list entry are the same stored Bob. Four messages
        // remain: 5 was deleted, and the failed transaction added nothing.
        assertNotSame(rooms[0], m3.chatRoom)
        assertEquals(3L, m3.tempMsgId)
        assertEquals(Date(3), m3.dateTime)
        assertEquals("65999", m3.chatRoom!!.userList[0]!!.authorPhoneNum)
        assertSame(m3.chatRoom!!.privateOpponent, m3.chatRoom!!.userList[0])
        assertEquals(4, reopened.where(Message::class.java).findAll().size)
    }
}
