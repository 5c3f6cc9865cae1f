/*
 * Turns edits of the text field into UI changes and callbacks. Every change runs one TextWatcher,
 * which saves the draft, swaps the send and record buttons, reports the start of typing, restarts
 * a 1.5-second stop timer and then checks for an "@" word before the cursor. Callers attach
 * behaviour through the set*Listener methods, each replacing the earlier listener, and unset
 * listeners are skipped. Mention suggestions appear only after setGroupAuthourList has given the
 * list an adapter.
 */
package com.garnotor.chat.chatkit.messages

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.devlomi.record_view.OnRecordListener
import com.devlomi.record_view.RecordButton
import com.devlomi.record_view.RecordView
import com.garnotor.chat.R
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.userChat.adapter.GroupAuthourSuggestionAdapter
import io.realm.OrderedRealmCollection
import io.realm.Realm

/**
 * The message composer: attachment button, text field, camera, send (while there is text) or
 * hold-to-record (while empty), a reply bar and, in groups, "@" mention suggestions.
 */
class MessageInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface InputListener {
        /** Returns true when the text was taken; the field is then cleared. */
        fun onSubmit(input: CharSequence): Boolean
    }

    /**
     * onStartTyping fires once per burst of edits, and onStopTyping fires once the field has gone
     * 1500 ms without a change.
     */
    interface TypingListener {
        fun onStartTyping()
        fun onStopTyping()
    }

    interface CameraListener {
        fun onCameraClicked()
    }

    fun interface CancelReplyListener {
        fun onCancelReply()
    }

    val inputEditText: EditText

    /** The text as typed so far (the draft), kept in step with the field. */
    var tmpTypedMessage: String = ""

    /** Mention shown in the text (" @Name ") to the code sent (" @{cc-phone} "). */
    val selectedContacts = HashMap<String, String>()

    private val replay: View
    private val suggestions: RecyclerView
    private val sendButton: View
    private val recordButton: RecordButton
    private val recordView: RecordView
    private var inputListener: InputListener? = null
    private var typingListener: TypingListener? = null
    private var cameraListener: CameraListener? = null
    private var cancelReplyListener: CancelReplyListener? = null
    private var suggestionAdapter: GroupAuthourSuggestionAdapter? = null
    private var isTyping = false
    /**
     * Posted on this view's message queue. Each edit removes and re-posts it, so it runs only
     * after a quiet spell: edits at 0 and 1000 ms give the stop call at 2500 ms.
     */
    private val typingTimeout = Runnable {
        isTyping = false
        typingListener?.onStopTyping()
    }

    init {
        orientation = VERTICAL
        // Inflation comes first because every findViewById below searches the inflated layout. The
        // !! calls throw during construction if the layout lacks any of these ids.
        LayoutInflater.from(context).inflate(R.layout.chatkit_message_input, this)
        inputEditText = findViewById<EditText>(R.id.messageInput)!!
        replay = findViewById<View>(R.id.replay)!!
        suggestions = findViewById<RecyclerView>(R.id.chatkit_suggestions)!!
        sendButton = findViewById<View>(R.id.chatkit_send)!!
        recordButton = findViewById<RecordButton>(R.id.chatkit_record)!!
        recordView = findViewById<RecordView>(R.id.record_view)!!
        suggestions.layoutManager = LinearLayoutManager(context)

        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                tmpTypedMessage = s.toString()
                // Empty text shows record and hides send, so exactly one of the two is visible
                // after any edit.
                sendButton.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
                recordButton.visibility = if (s.isEmpty()) View.VISIBLE else View.GONE
                // isTyping keeps onStartTyping from firing on every keystroke; only typingTimeout
                // resets it.
                if (!isTyping) {
                    isTyping = true
                    typingListener?.onStartTyping()
                }
                removeCallbacks(typingTimeout)
                postDelayed(typingTimeout, 1500)
                suggest()
            }
        })
        // The field is cleared only when the listener accepts the text. Clearing runs the watcher
        // again, which brings the record button back.
        sendButton.setOnClickListener {
            // an empty field sends nothing
            if (inputEditText.text.isNotEmpty() && inputListener?.onSubmit(inputEditText.text) == true) inputEditText.setText("")
        }
        findViewById<View>(R.id.chatkit_camera)!!.setOnClickListener { cameraListener?.onCameraClicked() }
        // The bar is hidden before the listener hears of the cancel.
        findViewById<View>(R.id.chatkit_replay_close)!!.setOnClickListener {
            stopReplay()
            cancelReplyListener?.onCancelReply()
        }
        // Links the hold-to-record button to the view that shows the recording; its events go to
        // the listener given to setRecordListener.
        recordButton.setRecordView(recordView)
    }

    fun setInputListener(listener: InputListener) {
        inputListener = listener
    }

    fun setTypingListener(listener: TypingListener) {
        typingListener = listener
    }

    fun setCameraListener(listener: CameraListener) {
        cameraListener = listener
    }

    fun setCancelReplyListener(listener: CancelReplyListener) {
        cancelReplyListener = listener
    }

    fun setRecordListener(listener: OnRecordListener) {
        recordView.setOnRecordListener(listener)
    }

    /** Puts a saved draft back into the field. */
    fun setTypedMessage(text: String) {
        // setText runs the watcher too, so restoring a non-empty draft shows send and reports the
        // start of typing.
        inputEditText.setText(text)
        inputEditText.setSelection(text.length)
        tmpTypedMessage = text
    }

    /** Shows the reply bar quoting a message. */
    fun startReplay(text: String?, senderName: String) {
        findViewById<TextView>(R.id.chatkit_replay_sender)!!.text = senderName
        findViewById<TextView>(R.id.chatkit_replay_text)!!.text = text
        replay.visibility = View.VISIBLE
    }

    fun stopReplay() {
        replay.visibility = View.GONE
    }

    /** Group members to suggest when a word typed before the cursor starts with "@". */
    fun setGroupAuthourList(
        myPhone: String,
        realm: Realm,
        authors: OrderedRealmCollection<Author>,
        listener: GroupAuthourSuggestionAdapter.MySuggestionAuthourListListener
    ) {
        // Each call builds a new adapter over the given collection and replaces the list's
        // adapter.
        suggestionAdapter = GroupAuthourSuggestionAdapter(realm, authors, true).also { it.listener = listener }
        suggestions.adapter = suggestionAdapter
    }

    fun stopSuggesting() {
        suggestions.visibility = View.GONE
    }

    private fun suggest() {
        val adapter = suggestionAdapter ?: return
        val end = inputEditText.selectionEnd
        // Takes the text up to the cursor, or none when selectionEnd is negative, and keeps what
        // follows the last space. For "hi @jo" with the cursor at the end, the word is "@jo" and
        // the filter gets "jo"; a lone "@" filters with an empty string.
        val word = inputEditText.text.substring(0, if (end >= 0) end else 0).substringAfterLast(' ')
        if (word.startsWith("@")) {
            suggestions.visibility = View.VISIBLE
            adapter.filter.filter(word.substring(1))
        } else {
            stopSuggesting()
        }
    }
}
