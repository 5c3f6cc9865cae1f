/*
 * Drives MessagesListAdapter through loading, adding, deleting, updating and selecting messages,
 * and reads its items back as short row labels to check their order and day headers. message()
 * ties tempMsgId, chatHash and the send time together. rows() maps every item either to a message
 * id or to the day of a date header. The adapter keeps the newest items first, puts each day's
 * header after that day's oldest message, and exposes paging cursors taken from both ends.
 */
package com.garnotor.chat.chatkit.messages

import android.app.Application
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagesListAdapterTest {
    private val adapter = MessagesListAdapter<Message>("601234", null)

    /** A message sent on a day of January 2024 (day 0 is 31 December 2023). */
    private fun message(id: Long, day: Int, hour: Int, chatHash: String = "hash$id") = Message().apply {
        tempMsgId = id
        this.chatHash = chatHash
        // Month 0 is January in GregorianCalendar; the time uses the default zone, as does the day
        // read back in rows().
        sent = GregorianCalendar(2024, 0, day, hour, 0).timeInMillis
        dateTime = Date(sent)
        fileType = "text"
        sender = Author().apply { authorPhoneNum = "605555" }
    }

    /** The rows top to bottom of the adapter: "m<id>" for a message, "d<day>" for a date header. */
    private fun rows() = adapter.items.map {
        val item = it.item
        if (item is Message) "m${item.tempMsgId}" else "d" + Calendar.getInstance().apply { time = item as Date }.get(Calendar.DAY_OF_MONTH)
    }

    private fun position(id: Long) = rows().indexOf("m$id")

    @Test
    fun newestFirstWithPagingCursors() {
        assertEquals(0L, adapter.firstTempMsgId)
        assertEquals(0L, adapter.lastSent)
        assertNull(adapter.lastChatHash)

        // The room's stored messages come oldest first and are reversed.
        adapter.addToEnd(listOf(message(1, 1, 9), message(2, 1, 10), message(3, 2, 9)), true, emptyList())
        // The list is reversed to newest first, and each day's header sits below that day's oldest
        // message.
        assertEquals(listOf("m3", "d2", "m2", "m1", "d1"), rows())
        assertTrue(adapter.add(message(4, 2, 11), false))
        // A second message with tempMsgId 4 is refused and the rows do not change.
        assertFalse(adapter.add(message(4, 2, 11), true))
        assertEquals(listOf("m4", "m3", "d2", "m2", "m1", "d1"), rows())

        // firstTempMsgId comes from the newest message, while lastChatHash and lastSent come from
        // the oldest one, message 1.
        assertEquals(4L, adapter.firstTempMsgId)
        assertEquals("hash1", adapter.lastChatHash)
        assertEquals(message(1, 1, 9).sent, adapter.lastSent)
        // The position is 1 because m4 sits at 0; blank or unknown hashes give -1.
        assertEquals(1, adapter.getMessagePosition("hash3"))
        assertEquals(-1, adapter.getMessagePosition("unknown"))
        assertEquals(-1, adapter.getMessagePosition(""))

        // An older page from the server comes newest first.
        adapter.addToEnd(listOf(message(0, 1, 8), message(-1, 0, 8)), false, emptyList())
        // m0 joins day 1 above that day's existing header, and message -1, sent on day 0, adds a
        // new header read as 31 December.
        assertEquals(listOf("m4", "m3", "d2", "m2", "m1", "m0", "d1", "m-1", "d31"), rows())
    }

    @Test
    fun aDayKeepsItsHeaderOnlyWhileItHasMessages() {
        adapter.addToEnd(listOf(message(1, 1, 9), message(2, 2, 9)), true, emptyList())
        adapter.add(message(3, 3, 9), true)
        assertEquals(listOf("m3", "d3", "m2", "d2", "m1", "d1"), rows())

        adapter.delete(message(2, 2, 9))
        // Removing the only message of day 2 also removes its header.
        assertEquals(listOf("m3", "d3", "m1", "d1"), rows())
        adapter.delete(message(3, 3, 9))
        assertEquals(listOf("m1", "d1"), rows())

        val edited = message(1, 1, 9).apply { message = "edited" }
        assertTrue(adapter.update("1", edited))
        assertEquals("edited", (adapter.items[0].item as Message).message)
        assertFalse(adapter.update("9", edited))
    }

    @Test
    fun longPressOpensASelectionThatTapsChange() {
        val counts = mutableListOf<Int>()
        val clicked = mutableListOf<Long>()
        adapter.setOnMessageClickListener { clicked.add(it.tempMsgId) }
        adapter.enableSelectionMode { counts.add(it) }
        adapter.addToEnd(listOf(message(1, 1, 9), message(2, 1, 10), message(3, 1, 11)), true, emptyList())

        adapter.onMessageClick(position(1))
        assertEquals(listOf(1L), clicked)
        // The long press selects message 1 and starts selection mode, so the next tap selects a
        // row instead of reaching the click listener.
        adapter.onMessageLongClick(position(1))
        adapter.onMessageClick(position(3))
        assertEquals(listOf(1, 2), counts)
        // 3 before 1 matches the rows' top-to-bottom order, not the order of the taps.
        assertEquals(listOf(3L, 1L), adapter.selectedMessages.map { it.tempMsgId })
        adapter.onMessageClick(position(1))
        assertEquals(listOf(3L), adapter.getSelectedMessages().map { it.tempMsgId })

        adapter.unselectAllItems()
        assertEquals(0, counts.last())
        assertTrue(adapter.selectedMessages.isEmpty())
        // With nothing selected the mode has ended, and taps reach the click listener again.
        adapter.onMessageClick(position(2))
        assertEquals(listOf(1L, 2L), clicked)

        // Reloading keeps the selection by chatHash, or by tempMsgId for a message not sent yet.
        adapter.clear()
        // Message 7 has an empty chatHash, so it is matched by its tempMsgId "7".
        adapter.addToEnd(listOf(message(1, 1, 9), message(2, 1, 10), message(7, 1, 12, chatHash = "")), true, listOf("hash1", "7"))
        assertEquals(listOf(7L, 1L), adapter.selectedMessages.map { it.tempMsgId })
    }
}
