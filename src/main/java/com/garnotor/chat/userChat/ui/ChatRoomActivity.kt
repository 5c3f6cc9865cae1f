/*
 * Shows one chat room's messages from Realm and sends text, voice, media, document and contact
 * messages through ChatRoomActivityViewmodel. onCreate reads the room id from the intent,
 * initialises the viewmodel, builds the MessagesListAdapter and wires the input, recorder and menu
 * listeners. ListenChatroom then subscribes to the room in Realm, and each change runs
 * updateChatRoom, whose first run also fills the list. While the screen is started, EventBus
 * events add, update or remove rows, and viewmodel.listMessage, keyed by tempMsgId, records which
 * messages the adapter holds so that repeats become updates. Picker results return through
 * onActivityResult, which builds a Message with optional reply fields and hands files to
 * viewmodel.sendFile.
 */
package com.garnotor.chat.userChat.ui

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.database.Cursor
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.text.format.DateUtils
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.loader.content.CursorLoader
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.devlomi.record_view.OnRecordListener
import com.devlomi.record_view.RecordView
import com.droidninja.imageeditengine.ImageEditor
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import com.garnotor.chat.Call.webrtc.VoiceCallActivity
import com.garnotor.chat.MyFirebaseCrashlytics
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.StatusBarCompat.StatusBarCompat
import com.garnotor.chat.Utils.AlertListener
import com.garnotor.chat.Utils.AlertUtils
import com.garnotor.chat.Utils.Files
import com.garnotor.chat.Utils.MediaFile
import com.garnotor.chat.Utils.TextUtils
import com.garnotor.chat.Utils.TimeUtils
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.aiviews.LocaleHelper
import com.garnotor.chat.chatkit.commons.ImageLoader
import com.garnotor.chat.chatkit.messages.MessageInput
import com.garnotor.chat.chatkit.messages.MessagesList
import com.garnotor.chat.chatkit.messages.MessagesListAdapter
import com.garnotor.chat.databinding.ActivityChatRoom3Binding
import com.garnotor.chat.filepicker.FilePickerBuilder
import com.garnotor.chat.filepicker.models.sort.SortingTypes
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.home.model.Message
import com.garnotor.chat.home.model.response.DeleteRoomForYou
import com.garnotor.chat.home.ui.AuthourInforActivity
import com.garnotor.chat.home.ui.DashboardActivity
import com.garnotor.chat.home.ui.GroupinfoActivity
import com.garnotor.chat.home.ui.SelectForwardContactActivity
import com.garnotor.chat.pix.modals.Attachment
import com.garnotor.chat.pix.modals.AttachmentType
import com.garnotor.chat.pix.pix.Options
import com.garnotor.chat.pix.pix.Pix
import com.garnotor.chat.pix.pix.PixSelectionPreviewActivity
import com.garnotor.chat.userChat.adapter.GroupAuthourSuggestionAdapter
import com.garnotor.chat.userChat.model.DeleteMessageForMe
import com.garnotor.chat.userChat.model.MsgByRoomResponse
import com.garnotor.chat.userChat.vm.ChatRoomActivityViewmodel

import ezvcard.Ezvcard

import io.realm.Realm
import io.realm.RealmChangeListener

import java.io.File
import java.io.FileWriter
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask

import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ChatRoomActivity : BaseActivity(), AttachmentBottomSheet.AttachmentBottomSheetListener {

    /**
     * The base context is wrapped with the saved language before the activity uses it, so strings
     * and layouts resolve in the user's chosen locale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(base, LocaleHelper.getLanguage(base)))
    }

    private val RequestCode = 1111
    private val RequestCodeEditor = 11212
    lateinit var binding:ActivityChatRoom3Binding
    lateinit var viewmodel:ChatRoomActivityViewmodel
    lateinit var adapter:MessagesListAdapter<Message>
    var i = 0
    /**
     * Recorder for the voice note in progress. setupMik and the record listener's onStart create
     * it. Each end path (cancel, finish, too short, onDestroy) stops, resets and releases it and
     * sets it back to null, so null here means nothing is left to release.
     */
    private var mediaRecorder:MediaRecorder?=null
    /**
     * Repeating background timer created by scrollToMessage. It is cancelled and nulled once the
     * target row is found or Realm returns no further batch to add.
     */
    var scrollToMessageTimer:Timer?=null
    lateinit var lastCameraFile:MediaFile


    var hidden = true
    lateinit var layoutmanager:LinearLayoutManager
    /**
     * Stays true until updateChatRoom has filled the adapter for the first time. onResume runs its
     * Realm catch-up only once this is false, and the first fill never repeats.
     */
    var isJustOpen = true
    /**
     * Chat hash of the row to jump to on first load. It comes from the scroll_to_chathash extra
     * or, when that is empty, is picked during the first fill as an unread incoming message;
     * scrollToMessage clears it when done.
     */
    var scrollMessageChatHash = ""
    /**
     * Guards the one-time choice in updateChatRoom between scrolling to scrollMessageChatHash and
     * asking the viewmodel for the first page.
     */
    var firstTimeLoad = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_chat_room3)
        viewmodel = ViewModelProviders.of(this)[ChatRoomActivityViewmodel::class.java]


        // A missing extra gives room id 0. viewmodel.init must run before ListenChatroom below,
        // which looks the room up by viewmodel.mLocalChatroomId.
        val localRoomId = intent.getLongExtra("extra_chatroom",0)
        val isFromGroupChat = intent.getBooleanExtra("isfrom_grou_chat",false)
        scrollMessageChatHash = intent.getStringExtra("scroll_to_chathash") ?:""
        viewmodel.init(localRoomId,isFromGroupChat)
        // The adapter is keyed with my full number. This is the same countryCode + phoneNum string
        // the class compares with sender.authorPhoneNum to spot my own messages.
        adapter = MessagesListAdapter(SharedPrefs.countryCode + SharedPrefs.phoneNum, object :
            ImageLoader {
            // Each loader ignores a null url and loads through the application context, so Glide
            // requests are not bound to this activity's lifecycle. Any exception, such as a null
            // imageView reaching !!, is reported to Crashlytics with the url instead of crashing
            // the screen.
            override fun loadImage(imageView: ImageView?, url: String?, payload: Any?) {
                if(url != null){
                    try{
                        Glide.with(this@ChatRoomActivity.applicationContext)
                            .load(Uri.parse(url))
                            .transforms(CenterCrop(),RoundedCorners(16))
                            .into(imageView!!)
                    }catch (e:Exception){
                        MyFirebaseCrashlytics().apiNetworkError(url, e)
                    }
                }
            }
            // Same as above, but resourceId is shown when the load fails. Both rounded variants
            // crop to the view and round the corners by 16 pixels.
            override fun loadImage(
                imageView: ImageView?,
                url: String?,
                resourceId:Int,
                payload: Any?
            ) {
                if(url != null  ){
                    try{
                        Glide.with(this@ChatRoomActivity.applicationContext)
                            .load(Uri.parse(url)).error(resourceId)
                            .transforms(CenterCrop(),RoundedCorners(16))
                            .into(imageView!!)
                    }catch (e:Exception){
                        MyFirebaseCrashlytics().apiNetworkError(url, e)
                    }
                }
            }

            // Plain variant with no crop or rounding. The private-avatar drawable serves as the
            // placeholder while the image loads.
            override fun loadImageNormal(imageView: ImageView?, url: String?, resourceId:Int, payload: Any?) {
                if(url != null  ){
                    try{
                        Glide.with(this@ChatRoomActivity.applicationContext)
                            .load(Uri.parse(url)).error(resourceId).placeholder(R.drawable.ic_avatar_private).error(R.drawable.ic_avatar_private)
                            .into(imageView!!)
                    }catch (e:Exception){
                        MyFirebaseCrashlytics().apiNetworkError(url, e)
                    }
                }
            }
        })
        // onLoadMore does nothing; further pages are requested by the scroll listener further down
        // instead.
        adapter.setLoadMoreListener(object : MessagesListAdapter.OnLoadMoreListener {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
            }

            // The adapter reports whether the scroll-down button should show. Hiding the button
            // also resets unreadedCount to 0, so the badge observed at the end of onCreate
            // disappears together with it.
            override fun visibleScrollDown(scrollDownVisible: Boolean) {
                if(scrollDownVisible){
                    if(binding.optionScrollDown.visibility != View.VISIBLE){
                        binding.optionScrollDown.visibility = View.VISIBLE
                    }
                }else{
                    viewmodel.unreadedCount.value = 0
                    if(binding.optionScrollDown.visibility != View.GONE){
                        binding.optionScrollDown.visibility = View.GONE
                    }

                }
            }
        })
        // onMessageReceived treats a first visible position below 3 as caught up, so jumping to
        // position 0 shows the current end of the list. The unread counter is cleared before
        // scrolling there.
        binding.optionScrollDown.setOnClickListener {
            viewmodel.unreadedCount.value = 0
            binding.messagesList.smoothScrollToPosition(0)
        }
        // stackFromEnd keeps a short list pinned to the bottom edge. A null itemAnimator makes
        // adapter.update swap rows without change animations.
        layoutmanager = LinearLayoutManager(this)
        layoutmanager.stackFromEnd = true
        binding.messagesList.layoutManager = layoutmanager
        binding.messagesList.itemAnimator = null
        binding.messagesList.setAdapter(adapter)
        binding.messagesList.isNestedScrollingEnabled = false
        // When the list cannot scroll further toward the top (direction -1) and the server has
        // reported a positive limit, another page is requested from adapter.getLastChatHash().
        // This happens only if the adapter already holds at least that many rows. Example: with
        // limit 30, 12 rows make no request, while 30 rows trigger one when the top is reached.
        binding.messagesList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if(!recyclerView.canScrollVertically(-1) ){
                    if(viewmodel.onlineMessageLimit > 0L ){
                        if(adapter.itemCount >= viewmodel.onlineMessageLimit){
                            viewmodel.getMessageList(adapter.getLastChatHash())
                        }
                    }
                }
            }
        })

        // Runs before the remaining listeners are set, so the first updateChatRoom already fills
        // the adapter and picks the scroll target. onResume calls it again, and each call replaces
        // the listener left by the previous one.
        ListenChatroom()
        setupTheme()


        binding.input.setTypingListener(object : MessageInput.TypingListener{
            override fun onStartTyping() {
            }
            // The draft is saved whenever typing stops. The first fill in updateChatRoom restores
            // viewmodel.myLastTyped into the input, and onSubmit overwrites it with an empty
            // string after sending.
            override fun onStopTyping() {
                viewmodel.saveMyTypedMessage(binding.input.tmpTypedMessage)
            }
        })

        binding.input.setInputListener(object : MessageInput.InputListener{
            // Builds and sends a text message. Any exception is recorded and swallowed, and true
            // is returned on both paths.
            override fun onSubmit(input: CharSequence): Boolean {
                try {
                    val message = Message()
                    val layout = binding.input.findViewById<RelativeLayout>(R.id.replay)
                    // Reply fields are attached only while the reply bar inside the input is
                    // visible. A source chosen through menuReplay takes priority and is cleared
                    // after use; otherwise the first selected message in the adapter is quoted.
                    if(layout.visibility == View.VISIBLE){
                        if(viewmodel.replayPrivatlySource != null){
                            if(viewmodel.replayPrivatlySource != null){
                                message.replayChatHash = viewmodel.replayPrivatlySource!!.chatHash
                                message.replayContentType = viewmodel.replayPrivatlySource!!.fileType
                                message.replayContentSender = viewmodel.replayPrivatlySource!!.sender!!
                                // Text quotes carry the message text and the other listed types
                                // carry filePathRef; a fileType that is not listed leaves
                                // replayContent unset. The same mapping is repeated for voice
                                // notes and for every picker result below.
                                when(viewmodel.replayPrivatlySource!!.fileType){
                                    "location" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                    "contact" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                    "voice" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                    "video" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                    "image" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                    "text" ->  message.replayContent = viewmodel.replayPrivatlySource!!.message
                                    "docs" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                }

                            }
                            viewmodel.replayPrivatlySource = null
                        }else {
                            if(adapter.selectedMessages.isNotEmpty()){
                                val selectedMessage = adapter.selectedMessages[0]
                                if(selectedMessage != null){
                                    message.replayChatHash = selectedMessage.chatHash
                                    message.replayContentType = selectedMessage.fileType
                                    message.replayContentSender = selectedMessage.sender!!

                                    when(selectedMessage.fileType){
                                        "location" ->  message.replayContent = selectedMessage.filePathRef
                                        "contact" ->  message.replayContent = selectedMessage.filePathRef
                                        "voice" ->  message.replayContent = selectedMessage.filePathRef
                                        "video" ->  message.replayContent = selectedMessage.filePathRef
                                        "image" ->  message.replayContent = selectedMessage.filePathRef
                                        "text" ->  message.replayContent = selectedMessage.message
                                        "docs" ->  message.replayContent = selectedMessage.filePathRef
                                    }
                                }
                            }
                        }
                    }
                    // tmpTypedMessage is preferred because it holds the text as edited by
                    // selectContact when mentions are chosen; the raw input is only the fallback.
                    var messageText = if (binding.input.tmpTypedMessage.isNotEmpty())
                     binding.input.tmpTypedMessage else input.toString()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Converts displayed mentions into codes. selectedContacts maps " @Name "
                        // to " @{countryCode-phoneNumber} ", and keys are trimmed before
                        // replacing. Keys are sorted in descending order so that a longer name is
                        // replaced before a shorter one that prefixes it. Example: with " @Abc "
                        // and " @Ab ", "@Abc" is handled first, so "@Ab" cannot consume the start
                        // of "@Abc".
                        binding.input.selectedContacts.toSortedMap {p0,p1->
                            p1.compareTo(p0)
                        }.forEach {
                            messageText = messageText.replace(it.key.trim(),it.value.trim(),false)
                        }
                    }else{
                        binding.input.selectedContacts.toSortedMap {p0,p1->
                            p1.compareTo(p0)
                        }.forEach {
                            messageText = messageText.replace(it.key.trim(),it.value.trim(),false)
                        }
                    }

                    message.message = messageText
                    message.fileType = "text"

                    // Nothing is sent while mChatRoom is null. In a type 1 room the message goes
                    // out only if the first user exists and is not suspended; a suspended peer
                    // produces an OK-only alert instead. Other room types send directly.
                    viewmodel.mChatRoom?.let {
                        if(it.type == 1){
                            if(it.userList.size > 0){
                                val author = it.userList[0]
                                if(author != null){
                                    if(author.isSuspended){
                                        val msg = getString(R.string.user_suspended_cannot_send_message)
                                        AlertUtils.simpleAlertOk(this@ChatRoomActivity,msg,object :
                                            AlertListener {
                                            override fun onOkClicked() {

                                            }

                                            override fun onCancelClicked() {

                                            }
                                        })
                                    }else{
                                        viewmodel.sendMessage(message)
                                    }
                                }
                            }
                            // After any type 1 send attempt, including the suspended case, the
                            // input is forced visible and the cannot-send banner hidden.
                            binding.tvCannotSend.visibility = View.GONE
                            binding.input.visibility = View.VISIBLE
                        }else{
                            viewmodel.sendMessage(message)
                        }
                    }
                    // This cleanup runs even when nothing was sent: the reply bar closes, the
                    // selection clears and the stored draft is emptied.
                    binding.input.stopReplay()
                    adapter.unselectAllItems()
                    binding.input.tmpTypedMessage = ""
                    viewmodel.saveMyTypedMessage("")

                    return true
                }catch (e:Exception){
                    MyFirebaseCrashlytics().recordException(e)

                }

                return true
            }
        })
        binding.input.setRecordListener(object : OnRecordListener {
            // Starts a voice note. The file goes under filesDir/Garnotor/Media/ChatAudio with a
            // millisecond timestamp in its name, so recordings started in quick succession get
            // distinct files. Its path is kept on the viewmodel so the finish, cancel and
            // too-short handlers can find it.
            override fun onStart() {
                binding.input.findViewById<RecordView>(R.id.record_view).background = ContextCompat.getDrawable(this@ChatRoomActivity,R.drawable.white_corner_bg)
                val currentTimeStamp = SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(Date())
                val recordingFilePath = File(application.applicationContext.filesDir,File.separator + "Garnotor" + File.separator + "Media" + File.separator + "ChatAudio")
                if(!recordingFilePath.exists()){
                    recordingFilePath.mkdirs()
                }
                viewmodel.recordedAudioPath = recordingFilePath.path + File.separator + "AI_RECORD_$currentTimeStamp.m4a"

                // Any earlier recorder, such as the one built by setupMik, is released first. The
                // setters then follow the order MediaRecorder requires: audio source, then output
                // format, then output file and encoder, all before prepare.
                mediaRecorder?.release()
                mediaRecorder = MediaRecorder()
                mediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
                mediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                mediaRecorder!!.setOutputFile(viewmodel.recordedAudioPath)
                mediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

                // If prepare or start throws, the recorder is torn down and nulled here. onFinish
                // then finds no recorder and sends nothing.
                try {
                    mediaRecorder?.prepare()
                    mediaRecorder?.start()

                }catch (e:Exception){
                    try {
                        mediaRecorder?.stop()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    mediaRecorder?.reset()
                    mediaRecorder?.release()
                    mediaRecorder = null

                }
            }
            // stop throws when little or nothing was captured, so it is wrapped to let reset and
            // release still run. The partial file is deleted afterwards.
            override fun onCancel() {
                if (mediaRecorder != null) {
                    try {
                        mediaRecorder!!.stop()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    mediaRecorder!!.reset()
                    mediaRecorder!!.release()

                    viewmodel.recordedAudioPath?.let {
                        val file = File(it)
                        if(file.exists()){
                            file.delete()
                        }
                    }
                }

                mediaRecorder = null
                binding.input.findViewById<RecordView>(R.id.record_view).background = null
            }
            // Stops the recorder and sends the file as a "voice" message, using the same reply
            // rules as text. If onStart failed and left no recorder, nothing is sent, but the
            // record view background is still cleared.
            override fun onFinish(recordTime: Long) {
                run{
                    if (mediaRecorder != null) {
                        try {
                            mediaRecorder!!.stop()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        mediaRecorder!!.reset()
                        mediaRecorder!!.release()

                        val file = File(viewmodel.recordedAudioPath!!)
                        val audioFileUri = Files.getUriToFile(this@ChatRoomActivity,file)
                        val message = Message()
                        val layout = binding.input.findViewById<RelativeLayout>(R.id.replay)
                        if(layout.visibility == View.VISIBLE){
                            if(viewmodel.replayPrivatlySource != null){
                               if(viewmodel.replayPrivatlySource != null){
                                   message.replayChatHash = viewmodel.replayPrivatlySource!!.chatHash
                                   message.replayContentType = viewmodel.replayPrivatlySource!!.fileType
                                   message.replayContentSender = viewmodel.replayPrivatlySource!!.sender!!
                                   when(viewmodel.replayPrivatlySource!!.fileType){
                                       "location" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                       "contact" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                       "voice" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                       "video" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                       "image" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                       "text" ->  message.replayContent = viewmodel.replayPrivatlySource!!.message
                                       "docs" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                   }
                               }
                                viewmodel.replayPrivatlySource = null
                            }else {
                                if(adapter.selectedMessages.isNotEmpty()){
                                    val selectedMessage = adapter.selectedMessages[0]
                                    if(selectedMessage != null){
                                        message.replayChatHash = selectedMessage.chatHash
                                        message.replayContentType = selectedMessage.fileType
                                        message.replayContentSender = selectedMessage.sender!!

                                        when(selectedMessage.fileType){
                                            "location" ->  message.replayContent = selectedMessage.filePathRef
                                            "contact" ->  message.replayContent = selectedMessage.filePathRef
                                            "voice" ->  message.replayContent = selectedMessage.filePathRef
                                            "video" ->  message.replayContent = selectedMessage.filePathRef
                                            "image" ->  message.replayContent = selectedMessage.filePathRef
                                            "text" ->  message.replayContent = selectedMessage.message
                                            "docs" ->  message.replayContent = selectedMessage.filePathRef
                                        }
                                    }
                                }
                            }
                        }


                        // sendFile receives both the raw path and the URI. The reply bar and the
                        // selection are cleared only when a file was actually sent.
                        viewmodel.sendFile(viewmodel.recordedAudioPath!!,audioFileUri,"voice",message)
                        binding.input.stopReplay()
                        adapter.unselectAllItems()
                    }
                    mediaRecorder = null
                    binding.input.findViewById<RecordView>(R.id.record_view).background = null
                }
            }

            // Recordings shorter than a second are discarded: the recorder is released and its
            // file deleted, so nothing is sent.
            override fun onLessThanSecond() {
                if (mediaRecorder != null) {
                    try {
                        mediaRecorder!!.stop()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    mediaRecorder!!.reset()
                    mediaRecorder!!.release()

                    val file = File(viewmodel.recordedAudioPath!!)
                    if (file.exists()) {
                        file.delete()
                    }
                    mediaRecorder = null
                    binding.input.findViewById<RecordView>(R.id.record_view).background = null

                }
            }
        })

        // The camera icon uses the same permission-checked capture as the Camera option of the
        // attachment sheet.
        binding.input.setCameraListener(object :MessageInput.CameraListener{
            override fun onCameraClicked() {
                openAiCamera()
            }
        })


        // Closing the reply bar drops the menuReplay source, so the next send cannot quote it.
        binding.input.setCancelReplyListener {
            viewmodel.replayPrivatlySource = null
        }


        binding.input.findViewById<AppCompatImageView>(R.id.attachmentButton).apply {
            // My userLevel is passed so the sheet shows its Contact option only for level 1.
            setOnClickListener {
                AttachmentBottomSheet.newInstance(this@ChatRoomActivity,viewmodel.mMe.value!!.userLevel)
                    .show(supportFragmentManager,AttachmentBottomSheet.TAG)
            }
        }


        // Tapping a quoted block jumps to the original only if that message is already loaded in
        // the adapter. A negative position means it is not, and nothing happens.
        adapter.setOnReplyMessageClickListener {
            hideKeyboard(this)
            if(!it.replayChatHash.isNullOrEmpty()  ){
                if(adapter.getMessagePosition(it.replayChatHash) >= 0){
                    binding.messagesList.scrollToPosition(adapter.getMessagePosition(it.replayChatHash))
                }
            }
        }
        // Opens message content according to fileType. Deleted messages and files missing from
        // disk are ignored, and taps on location and text messages do nothing.
        adapter.setOnMessageClickListener {
            hideKeyboard(this)
            when(it.fileType){
                "location" ->  Unit
                "contact" ->  {
                    // A contact message stores a vCard file. The first card's first telephone URI
                    // and family name seed the system show-or-create-contact screen. With
                    // EXTRA_FORCE_CREATE, the contacts app creates a new entry without first
                    // asking when no match exists. Cards without a phone number are skipped.
                    if(!it.isDeleted){
                        val filePathRef = it.filePathRef
                        val file = File(filePathRef!!)
                        // first() gives null when the file holds no card, and a missing file also
                        // yields null, so both cases skip the contact screen.
                        val collectionVcards = if(file.exists()) Ezvcard.parse(file).first() else null
                        if(collectionVcards != null && collectionVcards.getTelephoneNumbers().isNotEmpty()){
                            val lastname = collectionVcards.structuredName?.family
                            val selectedcontact = collectionVcards.getTelephoneNumbers()[0].uri.toString()
                            var contactUri = Uri.parse(selectedcontact)
                            var intent = Intent(ContactsContract.Intents.SHOW_OR_CREATE_CONTACT, contactUri)
                            intent.putExtra(ContactsContract.Intents.Insert.NAME, lastname)
                            intent.putExtra(ContactsContract.Intents.EXTRA_FORCE_CREATE, true)
                            startActivity(intent)
                            overridePendingTransition(R.anim.fade_in,R.anim.no_anim)
                        }
                    }
                }
                "voice" ->  {
                    // Voice, video, image and docs messages all open their local file through
                    // Files.openFile, with a URI from Files.getUriToFile.
                    if(!it.isDeleted){
                        val filePathRef = it.filePathRef
                        val file = File(filePathRef)
                        if(file.exists()){
                            val fileName = file.name
                            Files.openFile(this@ChatRoomActivity,fileName,Files.getUriToFile(this,file))
                        }
                    }
                }
                "video" ->  {
                    if(!it.isDeleted){
                        val filePathRef = it.filePathRef
                        val file = File(filePathRef)
                        if(file.exists()){
                            val fileName = file.name
                            Files.openFile(this@ChatRoomActivity,fileName,Files.getUriToFile(this,file))
                        }
                    }
                }
                "image" ->  {
                    if(!it.isDeleted){
                        val filePathRef = it.filePathRef
                        val file = File(filePathRef)
                        if(file.exists()){
                            val fileName = file.name
                            Files.openFile(this@ChatRoomActivity,fileName,Files.getUriToFile(this,file))
                        }
                    }

                }
                "text" ->  Unit
                "docs" ->  {
                    if(!it.isDeleted){
                        val filePathRef = it.filePathRef
                        val file = File(filePathRef)
                        if(file.exists()){
                            val fileName = file.name
                            Files.openFile(this@ChatRoomActivity,fileName,Files.getUriToFile(this,file))
                        }
                    }
                }
            }
        }
        // Only file messages are retried, by tempMsgId; failed text and info messages are left as
        // they are.
        adapter.setOnOutMessageRetryClickListener {
            if(it.fileType != "text" && it.fileType != "info"){
                println("setOnOutMessageRetryClickListener retried :${it.tempMsgId}")
                viewmodel.retryPendingFile(it.tempMsgId)
            }
        }
        // Taps on empty list space, outside any row, close the keyboard.
        binding.messagesList.setMessageListOutsideListener(object :MessagesList.MessageListOutsideListener{
            override fun onNoChildClick() {
                println("message list clicked child from recyclerview")
                hideKeyboard(this@ChatRoomActivity)
            }
        })
        val snackbarMultiplePermissionsListener =
                SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                    .with(binding.root, "Camera and audio access is needed to take pictures of your dog")
                    .withOpenSettingsButton("Settings")
                    .build()

        // The recorder is prepared only when every requested permission is granted. The composite
        // listener also passes each result to the snackbar listener, which handles denials.
        val permissionListener = CompositeMultiplePermissionsListener(object :MultiplePermissionsListener{
            override fun onPermissionRationaleShouldBeShown(
                permissions: MutableList<PermissionRequest>?,
                token: PermissionToken?
            ) {
            }

            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                if(report?.deniedPermissionResponses?.size == 0){
                    setupMik()
                }
            }



        },(snackbarMultiplePermissionsListener))

        // Requested each time the screen is created. setupMik runs from the callback above once
        // the check completes with no denials.
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_CONTACTS)
            .withListener(permissionListener).check()

        binding.ivBack.setOnClickListener { onBackPressed() }
        // Type 2 rooms open group info with the local room id. Any other type opens the opponent's
        // author info, passing the author id as a string under the same chat_room_id key.
        binding.layoutProfile.setOnClickListener {
            if(viewmodel.mChatRoom!!.type == 2){
                val intent = Intent(this,GroupinfoActivity::class.java)
                intent.putExtra("chat_room_id",viewmodel.mChatRoom!!.localRoomId)
                startActivity(intent)
                overridePendingTransition(R.anim.fade_in,R.anim.no_anim)

            }else{
                val intent = Intent(this,AuthourInforActivity::class.java)
                intent.putExtra("chat_room_id",viewmodel.mChatRoom!!.privateOpponent!!.localAuthorId.toString())
                startActivity(intent)
                overridePendingTransition(R.anim.fade_in,R.anim.no_anim)
            }

        }

        // Every selection change recomputes which option buttons show; the count passed is the new
        // number of selected messages.
        adapter.enableSelectionMode(object :MessagesListAdapter.SelectionListener{
            override fun onSelectionChanged(count: Int) {
                displayOptionsLayout(count)
            }
        })
        binding.menuCopy.setOnClickListener {
            // Several selected messages become one "<sender>: <text>" line each, with a trailing
            // newline; "+" and the phone number replace the sender's name when it is empty. A
            // single message copies just its text. In both cases getReplacedText turns mention
            // codes back into readable names.
            val selectedMessages = if (adapter.selectedMessages.isEmpty())"" else{
                if(adapter.selectedMessages.size > 1) {

                    var s = ""
                    adapter.selectedMessages.forEach {
                        val tmp = "${if(it.sender!!.authourName.isNullOrEmpty()) "+" + it.sender!!.authorPhoneNum else it.sender!!.authourName}: ${getReplacedText(it.message)}\n"
                        s += tmp
                    }
                    s
                }
                else if(adapter.selectedMessages.size == 1) {
                    val selectedMessage = adapter.selectedMessages[0]
                    if(selectedMessage != null){
                        getReplacedText(selectedMessage.message) ?: ""
                    }
                    else ""
                }
                   else ""
                 }
            // Empty text leaves the clipboard alone, but the selection is cleared and the bar
            // hidden either way.
            if(selectedMessages.isNotEmpty()){
                val clipboard: ClipboardManager = this@ChatRoomActivity.getSystemService(
                    Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(this.getString(R.string.app_name), selectedMessages)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this,this.getString(R.string.copied),Toast.LENGTH_SHORT).show()
            }
            adapter.unselectAllItems()
            binding.optionsLayout.visibility = View.GONE
        }
        binding.ivOptionBack.setOnClickListener {
            onBackPressed()
        }
        binding.menuReplay.setOnClickListener {
            // Only a single selection can be replied to. The chosen message becomes
            // replayPrivatlySource, which onSubmit and the file senders check first. The reply bar
            // shows "you" for my own messages, or else the sender's name or +number.
            if(adapter.selectedMessages.size == 1){
                val adapterSelectedMessage = adapter.selectedMessages[0]
                if(adapterSelectedMessage != null){
                    viewmodel.replayPrivatlySource = adapterSelectedMessage
                    val replayedSender = if(adapterSelectedMessage.sender!!.authorPhoneNum == SharedPrefs.countryCode + SharedPrefs.phoneNum) getString(R.string.you)
                    else {
                        if(adapterSelectedMessage.sender!!.authourName.isNullOrEmpty()){
                            "+" + adapterSelectedMessage.sender!!.authorPhoneNum
                        }else{
                            "${adapterSelectedMessage.sender!!.authourName}".trim()
                        }
                    }
                    findViewById<MessageInput>(R.id.input).startReplay(getReplacedText(adapterSelectedMessage.message),replayedSender)
                }
            }
            // Clearing the selection here means the selectedMessages fallback in the send paths
            // finds nothing, so replayPrivatlySource alone provides the quote.
            adapter.unselectAllItems()
            binding.optionsLayout.visibility = View.GONE

        }
        // Delete for me goes through deleteForMe, delete for everyone through the viewmodel.
        binding.menuDelete.setOnClickListener {
            // Cancelling the dialog only clears the selection.
            AlertUtils.deleteMsgOptionAlert(this, ChatRoomDeleteAlertListener(this))
        }
        binding.menuForward.setOnClickListener {
            // The picker's result is handled under REQUESTCODE_SELECT_CONTACT_TO_FORWARD, and
            // cancelling the picker also clears the selection.
            if(adapter.selectedMessages.size > 0){
                startActivityForResult(Intent(this,SelectForwardContactActivity::class.java),REQUESTCODE_SELECT_CONTACT_TO_FORWARD)
            }

        }

        binding.outside.setOnClickListener {
            println("outside clicked")
            hideKeyboard(this)
        }

        binding.btnCall.setOnClickListener {
            if(viewmodel.mChatRoom!!.type == 1){
                if(viewmodel.mMe.value!!.userLevel == 0 && viewmodel.mChatRoom!!.userList[0]!!.userLevel == 0 ){
                    if(viewmodel.isFromGroupChat){
                        startCall()
                    }
                }else startCall()
            }
        }

        // The badge shows the count and is visible only when the count is above zero.
        viewmodel.unreadedCount.observe(this,{
            binding.unreadCount.text = "${it}"
            binding.unreadCount.visibility = if(it > 0) View.VISIBLE else View.GONE
        })
    }

    /**
     * Each role setter stores the role flags on the viewmodel and sets the default menu buttons.
     * Plain members get no forward, copy or delete, tier 2 hosts get delete only, and tier 1 hosts
     * get all three. displayOptionsLayout adjusts forward, delete and copy again for each
     * selection.
     */
    private fun updateIamMember(){
        viewmodel.amMember = true
        viewmodel.amT1Host = false
        viewmodel.amT2Host = false
        binding.menuForward.visibility = View.GONE
        binding.menuCopy.visibility = View.GONE
        binding.menuDelete.visibility = View.GONE
    }

    private fun updateIamTire2Host(){
        viewmodel.amMember = false
        viewmodel.amT1Host = false
        viewmodel.amT2Host = true
        binding.menuForward.visibility = View.GONE
        binding.menuCopy.visibility = View.GONE
        binding.menuDelete.visibility = View.VISIBLE

    }

    private fun updateIamTire1Host(){
        viewmodel.amMember = false
        viewmodel.amT1Host = true
        viewmodel.amT2Host = false
        binding.menuForward.visibility = View.VISIBLE
        binding.menuCopy.visibility = View.VISIBLE
        binding.menuDelete.visibility = View.VISIBLE
    }

    /**
     * Starts an outgoing voice call to the first user in the room. The author travels as a
     * Serializable inside a nested Bundle under "target_authour". FLAG_ACTIVITY_NO_HISTORY keeps
     * the call screen out of the back stack once the user leaves it.
     */
    private fun startCall(){
        val intent = Intent(this,VoiceCallActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        val bundle = Bundle()
        bundle.putSerializable("target_authour",viewmodel.mChatRoom!!.userList[0])
        intent.putExtra("target_authour",bundle)
        intent.putExtra("is_incomming_call",false)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in,R.anim.no_anim)
    }

    private fun setupTheme(){
        if(SharedPrefs.userLevel == 1){
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this,R.color.black),false)
        }else{
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this,R.color.black),false)
        }
    }

    /**
     * Called from ChatRoomDeleteAlertListener. Only the viewmodel is told here; adapter rows go
     * away in onDeleteMessageForMe when matching DeleteMessageForMe events arrive, and the
     * selection is left as it is.
     */
    fun deleteForMe(){
        if(adapter.selectedMessages.size > 0){
            viewmodel.removeMessages(adapter.selectedMessages)
        }
    }

    private fun pickContact() {
        // The phone content type makes the returned URI point at a phone data row. The
        // REQUESTCODE_PICK_CONTACT branch needs such a row to read both DISPLAY_NAME and the phone
        // NUMBER column.
        val contactPickerIntent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        contactPickerIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE // Show user only contacts w/ phone numbers
        startActivityForResult(contactPickerIntent, REQUESTCODE_PICK_CONTACT)
    }
    /**
     * Writes one message in its own Realm transaction, and use closes the instance afterwards.
     * insertOrUpdate overwrites a stored row with the same primary key instead of failing.
     */
    fun addMessage(newMessage: Message){
        Realm.getDefaultInstance().use { it.executeTransaction {
            it.insertOrUpdate(newMessage)
        } }
    }

    /**
     * Audio chosen here comes back under REQUESTCODE_PICK_AUDIO and is sent as a voice message.
     */
    private fun pickAudio() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "audio/*"
        startActivityForResult(intent,REQUESTCODE_PICK_AUDIO)
    }

    /**
     * Holds the room object that currently has a change listener, so ListenChatroom can remove
     * that listener before attaching a new one. It also keeps the object strongly referenced,
     * which Realm needs for a listener to keep firing.
     */
    private var listenedChatroom: ChatRoom? = null

    /**
     * Applies the current room state at once and then again on every change. ListenChatroom runs
     * in onCreate and in every onResume, so without removing the old listener each resume would
     * add another one. A room that is not found gives no update and no listener. The isValid check
     * skips notifications for a room that was deleted from Realm.
     */
    private fun ListenChatroom(){
        val chatroom = viewmodel.realm.where(ChatRoom::class.java).equalTo("localRoomId",viewmodel.mLocalChatroomId).findFirst()
        updateChatRoom(chatroom)
        listenedChatroom?.removeAllChangeListeners()
        listenedChatroom = chatroom
        chatroom?.addChangeListener<ChatRoom>(RealmChangeListener {
            if(it.isValid){
                updateChatRoom(it)
            }
        })
    }

    /**
     * Refreshes the header, the input's availability and the role menus from the room, and on its
     * first run fills the message list. A null room changes nothing.
     */
    private fun updateChatRoom(updatedChatroom: ChatRoom?){
        if(updatedChatroom != null){
            val realminstance = viewmodel.realm
            // My own Author row, found by my full number, decides group membership below.
            val me = realminstance.where(Author::class.java).equalTo("authorPhoneNum",SharedPrefs.countryCode + SharedPrefs.phoneNum).findFirst()

            // Type 1 rooms take their header, avatar and status from the first user in userList.
            if(updatedChatroom.type == 1){
                binding.btnCall.visibility = View.VISIBLE
                if(updatedChatroom.userList.size > 0){
                    val author = updatedChatroom.userList[0]
                    if(author != null){ // private chat
                        if(!author.authourName.isNullOrEmpty()){
                            binding.tvChatRoomName.text = TextUtils.getDecodedText(author.authourName!!.trim())
                        }
                        println("this is it.authorAvatarUri:${author.authorAvatarUri}")
                        if(!author.authorAvatarUri.isNullOrEmpty()){
                            try {
                                Glide.with(this@ChatRoomActivity.applicationContext)
                                    .load(Uri.parse(author.authorAvatarUri))
                                    .error(R.drawable.avatar)
                                    .into(binding.ivAvatar)
                            }catch (e:Exception){
                                MyFirebaseCrashlytics().recordException(e)
                            }

                        }else{
                            binding.ivAvatar.setImageResource(R.drawable.avatar)
                        }
                        // Online status wins over last seen. lastSeen is stored in seconds and
                        // multiplied by 1000 for the millisecond APIs, so 90 becomes 90000. A
                        // same-day value shows only the time, an older one shows the date
                        // (dd/MM/yyyy) and the time, and a missing or non-positive value hides the
                        // status line.
                        if(author.online == true){
                            binding.tvOnlineStatus.visibility = View.VISIBLE
                            binding.tvOnlineStatus.text = getString(R.string.status_online)
                        }else{
                            if((author.lastSeen ?: 0L)>0L){

                                binding.tvOnlineStatus.visibility = View.VISIBLE
                                binding.tvOnlineStatus.text =  if(DateUtils.isToday(  (author.lastSeen!!.toLong() * 1000)))   getString(R.string.last_seen_today_at,TimeUtils.getDateFromTimestamp((author.lastSeen!!.toLong()* 1000).toString(),"hh:mm a"))
                                else getString(R.string.last_seen_date_at,TimeUtils.getDateFromTimestamp((author.lastSeen!!.toLong()* 1000).toString(),"dd/MM/yyyy"),TimeUtils.getDateFromTimestamp((author.lastSeen!!.toLong()* 1000).toString(),"hh:mm a"))

                            }else{binding.tvOnlineStatus.visibility = View.GONE
                                binding.tvOnlineStatus.text = ""}

                        }
                        // Blocking takes priority over sending: the input is hidden and the
                        // blocked banner shown.
                        if(author!!.isUserBlocked){
                            binding.tvYouBlockedHim.visibility = View.VISIBLE
                            binding.input.visibility = View.GONE
                            binding.tvCannotSend.visibility = View.GONE
                        }
                        else{
                            binding.tvYouBlockedHim.visibility = View.GONE
                            binding.input.visibility = View.VISIBLE
                            binding.tvCannotSend.visibility = View.GONE
                        }
                    }

                }else{
                    // A type 1 room with an empty user list leaves the input available and hides
                    // both banners.
                    binding.tvYouBlockedHim.visibility = View.GONE
                    binding.tvCannotSend.visibility = View.GONE
                    binding.input.visibility = View.VISIBLE
                }


            }else{
                // Group rooms have no call button and no blocked banner. A room without a name
                // asks the viewmodel for group details by identity and leaves the header text
                // unchanged here.
                binding.btnCall.visibility = View.GONE
                binding.tvYouBlockedHim.visibility = View.GONE
                if(updatedChatroom.roomName.isNullOrEmpty()){
                    if(updatedChatroom.identity != null){
                        viewmodel.getGroupDetail(updatedChatroom.identity!!)
                    }
                }else{
                    binding.tvChatRoomName.text = updatedChatroom.roomName?.let { TextUtils.getDecodedText(it) }
                }
                binding.tvOnlineStatus.visibility = View.GONE


                // Only members may type. A member on the muted list gets the muted banner instead
                // of the input.
                if(updatedChatroom.userList.contains(me)){
                    binding.tvCannotSend.visibility = View.GONE
                    binding.input.visibility = View.VISIBLE
                    if(updatedChatroom.mutedList.contains(viewmodel.me)){
                        binding.tvYouWereMuted.visibility = View.VISIBLE
                        binding.input.visibility = View.GONE
                    }else{
                        binding.tvYouWereMuted.visibility = View.GONE
                        binding.input.visibility = View.VISIBLE
                    }
                }else{
                    binding.tvCannotSend.visibility = View.VISIBLE
                    binding.input.visibility = View.GONE
                }
                // The group picture falls back to the group avatar when no URI is stored or the
                // load fails.
                if(updatedChatroom.profilePathUri != null){
                    Glide.with(this@ChatRoomActivity.applicationContext)
                        .load(Uri.parse(updatedChatroom.profilePathUri))
                        .error(R.drawable.ic_avatar_group)
                        .into(binding.ivAvatar)
                }else{
                    binding.ivAvatar.setImageResource(R.drawable.ic_avatar_group)
                }

                // Registers every member's display mention with its code, in the same " @Name " to
                // " @{countryCode-phoneNumber} " form that selectContact writes. This lets
                // mentions in a restored draft convert on submit as well.
                updatedChatroom.userList.forEach {
                    binding.input.selectedContacts.put(" @${if (it.authourName.isNullOrEmpty()) "+" + it.authorPhoneNum else it.authourName!!.trim()} "," @{${it.countryCode}-${it.phoneNumber}} ")
                }
                // Suggestions come from the user list of the room found by the identity of
                // viewmodel.mChatRoom, with my own number passed alongside.
                binding.input.setGroupAuthourList(SharedPrefs.countryCode + SharedPrefs.phoneNum,realminstance,realminstance.where(ChatRoom::class.java).equalTo("identity",viewmodel.mChatRoom!!.identity).findFirst()!!.userList.where().findAll(),object:
                    GroupAuthourSuggestionAdapter.MySuggestionAuthourListListener {
                    // Replaces the partial mention just before the cursor with the chosen author
                    // and keeps the text after the cursor. Example: for "hi @ab there" with the
                    // cursor after "@ab", preTxt is "hi @ab" and afterTxt is " there"; since "@ab"
                    // is shorter than preTxt, the regex swaps " @ab" for " @<name> ", giving "hi
                    // @<name>  there". A selection end of -1 is treated as the start, so preTxt is
                    // then empty.
                    override fun selectContact(author: Author) {
                        val e = binding.input.inputEditText.text
                        val txt = binding.input.inputEditText.text.toString()
                        val selectedPosition = binding.input.inputEditText.selectionEnd
                        val preTxt = txt.substring(0,if(selectedPosition>=0) binding.input.inputEditText.selectionEnd else 0)
                        var afterTxt =  if (e!!.length>preTxt.length) e.subSequence(preTxt.length,e.length).toString() else ""
                        var lastIndex = preTxt.lastIndexOf(" ")
                        // The word being typed right before the cursor
                        val lastWord = if(lastIndex == -1) preTxt else preTxt.substring(lastIndex + 1)

                        val selectedcontact =" @${if (author.authourName.isNullOrEmpty()) "+" + author.authorPhoneNum else author.authourName!!.trim()} "
                        val selectedcode =" @{${author.countryCode}-${author.phoneNumber}} "
                        var text =
                            if(lastWord.length ==  preTxt.length)
                                 preTxt.replace(lastWord, selectedcontact, false)
                            else preTxt.replace(Regex(" \\S*$"), selectedcontact)
                        text += afterTxt
                        // The mapping is stored for onSubmit and tmpTypedMessage kept in step with
                        // the field. The cursor then moves to the end, suggestions close and the
                        // draft is saved.
                        binding.input.selectedContacts.put(selectedcontact,selectedcode)
                        binding.input.tmpTypedMessage = text
                        binding.input.inputEditText.setText(text)
                        binding.input.inputEditText.setSelection(text.length)
                        binding.input.stopSuggesting()
                        viewmodel.saveMyTypedMessage(text)
                    }

                })

            }
            // First fill only. Selected ids are remembered by chatHash, or by tempMsgId for
            // messages without a server hash yet, so addToEnd can restore the selection after the
            // adapter is cleared and rebuilt from viewmodel.allMychats.
            if(isJustOpen){
                val allChats = viewmodel.allMychats
                viewmodel.listMessage.clear()
                val selectedList = mutableListOf<String>()
                adapter.selectedMessages.forEach { message ->
                    selectedList.add(if(message.chatHash.isNotEmpty()) message.chatHash else message.tempMsgId.toString() )
                }

                adapter.clear()

                val myUser =  realminstance.where(Author::class.java).equalTo("authorPhoneNum",SharedPrefs.countryCode + SharedPrefs.phoneNum).findFirst()
                // Each message is registered in listMessage under its tempMsgId, which later
                // events use to tell new messages from updates. Without an intent target, the
                // scroll target becomes the last message in this order that someone else sent and
                // whose readedRecipients lacks my author id.
                allChats.forEach {
                    viewmodel.listMessage.put(it.tempMsgId.toString(),it)
                    if(scrollMessageChatHash.isEmpty()){
                        if(myUser != null){
                            if(it.sender!!.localAuthorId != myUser.localAuthorId && !it.readedRecipients.contains(myUser.localAuthorId.toString())){
                                scrollMessageChatHash = it.chatHash
                            }
                        }

                    }
                }


                adapter.addToEnd(allChats,true,selectedList)
                // Everything loaded is then marked read, and my saved draft is put back into the
                // input.
                viewmodel.makeReadAll()


                if(viewmodel.myLastTyped != null){
                    binding.input.setTypedMessage(viewmodel.myLastTyped!!)
                }
                isJustOpen = false
            }

            //GroupChatCheck
            val userMe = viewmodel.me
            when(userMe.userLevel){
                0 ->{
                    if(viewmodel.mChatRoom!!.tier2List.contains(userMe)){
                        println("i am tire 2")
                        updateIamTire2Host()
                    }
                    else {
                        println("i am normal member")
                        updateIamMember()
                    }
                }
                1 ->{
                    println("i am Host")
                    updateIamTire1Host()
                }
                else ->{
                    println("i am normal member (default)")
                    updateIamMember()
                }
            }
            //Button Group Call show hide
            if(viewmodel.mChatRoom!!.type == 1 && viewmodel.mChatRoom!!.userList.isNotEmpty()){
                // The call button follows the same rule the click handler enforces. It overrides
                // the visibility set earlier for type 1 rooms, and the else branches hide it for
                // group rooms or an empty user list.
                if(userMe.userLevel == 0 && viewmodel.mChatRoom!!.userList[0]!!.userLevel == 0 ){
                    if(viewmodel.isFromGroupChat){
                        binding.btnCall.visibility = View.VISIBLE
                    }else binding.btnCall.visibility = View.GONE
                }else binding.btnCall.visibility = View.VISIBLE
            }else binding.btnCall.visibility = View.GONE
            // Roles may have changed, so the options bar is recomputed for the current selection,
            // and the scroll-down button starts hidden.
            displayOptionsLayout(adapter.selectedMessages.size)
            binding.optionScrollDown.visibility = View.GONE
            // First run only. With a target, scrollToMessage pages through Realm until the target
            // row is loaded; without one, the viewmodel is asked for messages with no chat hash.
            if(firstTimeLoad){
                if(scrollMessageChatHash.isNotEmpty()){
                    scrollToMessage()
                }else viewmodel.getMessageList()
                firstTimeLoad = false
            }
        }
    }

    /**
     * Creates a recorder with source, format and encoder set, but never prepares or starts it
     * here. The record listener's onStart releases it and builds its own.
     */
    fun setupMik(){
        mediaRecorder = MediaRecorder()
        mediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
        mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC_ELD)
    }


    /**
     * Lets the user pick up to 5 images or videos, pre-selecting viewmodel.galleryPaths. The
     * picked paths return as SELECTED_PHOTOS under REQUESTCODE_PICK_GALLERY.
     */
    fun openGallery(){
        FilePickerBuilder.getInstance()
            .setMaxCount(5)
            .setSelectedFiles(viewmodel.galleryPaths)
            .setActivityTheme(R.style.FilePickerTheme)
            .setActivityTitle("Please select media")
            .enableVideoPicker(true)
            .enableCameraSupport(true)
            .showGifs(true)
            .showFolderView(true)
            .enableSelectAll(false)
            .enableImagePicker(true)
            .withOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .pickPhoto(this,REQUESTCODE_PICK_GALLERY)
    }

    /**
     * Camera capture through Pix, gated on CAMERA and WRITE_EXTERNAL_STORAGE. On a full grant, Pix
     * opens the back camera in portrait, allows up to 5 items and videos up to 30 seconds, and
     * returns them under REQUESTCODE_PICK_CAMERA. Permission errors are only printed.
     */
    fun openAiCamera(){
        val snackbarMultiplePermissionsListener =
            SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                .with(binding.rootLayout, "Camera and audio access is needed to take pictures of your dog")
                .withOpenSettingsButton("settings")
                .build()

        val permissionListener = CompositeMultiplePermissionsListener(object :MultiplePermissionsListener{
            override fun onPermissionRationaleShouldBeShown(
                permissions: MutableList<PermissionRequest>?,
                token: PermissionToken?
            ) {
                // Continuing the token lets the system permission dialog show again after a
                // rationale.
                token?.continuePermissionRequest()
            }

            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                if(report?.deniedPermissionResponses?.size == 0){
                    Pix.start(this@ChatRoomActivity,
                        Options.init().setRequestCode(REQUESTCODE_PICK_CAMERA)
                            .setCount(5)
                            .setFrontfacing(false)
                            .setExcludeVideos(false)
                            .setVideoDurationLimitinSeconds(30)
                        .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

                    )
                }
            }
        },(snackbarMultiplePermissionsListener))

        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(permissionListener)
            .withErrorListener {
                println(it.name)
            }
            .check()

    }

    /**
     * From API 30 the system picker is used and returns one URI of any type in data.data. Older
     * versions use FilePickerBuilder, limited to one document and returning SELECTED_DOCS. The
     * result branch checks the same API level to know which form to read.
     */
    fun openDoc(){
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            startActivityForResult(intent,REQUESTCODE_PICK_DOC)
        }else{
            FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setSelectedFiles(viewmodel.docPaths)
                .setActivityTheme(R.style.FilePickerTheme)
                .setActivityTitle("Please select doc")
                .enableDocSupport(true)
                .enableSelectAll(true)
                .sortDocumentsBy(SortingTypes.name)
                .withOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .pickFile(this,REQUESTCODE_PICK_DOC)
        }

    }






    /**
     * The viewmodel is registered together with the activity, so both receive events only while
     * the screen is started. onStop unregisters both, keeping each registration paired. On return,
     * onResume adds from Realm any messages newer than what the adapter shows.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(viewmodel)
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(viewmodel)
        EventBus.getDefault().unregister(this)
    }



    /**
     * Only RESULT_OK results are processed. The one exception is a cancelled forward, which still
     * clears the selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK){
            when(requestCode) {
                // 123 is the request code this class uses when starting
                // PixSelectionPreviewActivity. Its result is a list of Attachment objects under
                // Pix.IMAGE_RESULTS.
                123 ->{
                    try {
                        val result: ArrayList<Attachment> =
                            data!!.getBundleExtra(Pix.IMAGE_RESULTS)?.getSerializable(Pix.IMAGE_RESULTS) as ArrayList<Attachment>
                        val message = Message()
                        val layout = binding.input.findViewById<RelativeLayout>(R.id.replay)
                        if(layout.visibility == View.VISIBLE){
                            if(viewmodel.replayPrivatlySource != null){
                                if(viewmodel.replayPrivatlySource != null){
                                    message.replayChatHash = viewmodel.replayPrivatlySource!!.chatHash
                                    message.replayContentType = viewmodel.replayPrivatlySource!!.fileType
                                    message.replayContentSender = viewmodel.replayPrivatlySource!!.sender!!
                                    when(viewmodel.replayPrivatlySource!!.fileType){
                                        "location" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                        "contact" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                        "voice" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                        "video" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                        "image" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                        "text" ->  message.replayContent = viewmodel.replayPrivatlySource!!.message
                                        "docs" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                    }

                                }
                                viewmodel.replayPrivatlySource = null
                            }else {
                                if(adapter.selectedMessages.isNotEmpty()){
                                    val selectedMessage = adapter.selectedMessages[0]
                                    if(selectedMessage != null){
                                        message.replayChatHash = selectedMessage.chatHash
                                        message.replayContentType = selectedMessage.fileType
                                        message.replayContentSender = selectedMessage.sender!!

                                        when(selectedMessage.fileType){
                                            "location" ->  message.replayContent = selectedMessage.filePathRef
                                            "contact" ->  message.replayContent = selectedMessage.filePathRef
                                            "voice" ->  message.replayContent = selectedMessage.filePathRef
                                            "video" ->  message.replayContent = selectedMessage.filePathRef
                                            "image" ->  message.replayContent = selectedMessage.filePathRef
                                            "text" ->  message.replayContent = selectedMessage.message
                                            "docs" ->  message.replayContent = selectedMessage.filePathRef
                                        }
                                    }
                                }
                            }
                        }
                        // Each send is posted to the main looper, so it runs after this method
                        // returns. All attachments share one Message, so their reply fields are
                        // the same, while captchaText is set just before each send and reset to
                        // null for an attachment without one. Videos, images and docs map to
                        // "video", "image" and "docs"; other types are skipped.
                        result.forEach {
                            Handler(Looper.getMainLooper()).post {
                                val file = File(it.url)
                                val fileUri = Files.getUriToFile(this,file)
                                if(!it.captcha.isNullOrEmpty()){
                                    message.captchaText = it.captcha
                                }else message.captchaText  = null
                                when(it.type){
                                    AttachmentType.VID -> {
                                        viewmodel.sendFile(it.url,fileUri,"video",message)
                                        sendMyFile(it.url,fileUri,"video",message)
                                    }
                                    AttachmentType.IMG -> {
                                        viewmodel.sendFile(it.url,fileUri,"image",message)
                                    }
                                    AttachmentType.DOC -> {
                                        viewmodel.sendFile(it.url,fileUri,"docs",message)
                                    }
                                    else -> {}
                                }
                            }

                        }
                        binding.input.stopReplay()
                        adapter.unselectAllItems()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
                // Camera results follow the same path as the preview result, except that only
                // videos and images are sent; any other type is skipped.
                REQUESTCODE_PICK_CAMERA ->{
                    try {
                        val result: ArrayList<Attachment> =
                            data!!.getBundleExtra(Pix.IMAGE_RESULTS)?.getSerializable(Pix.IMAGE_RESULTS) as ArrayList<Attachment>
                        val message = Message()
                        val layout = binding.input.findViewById<RelativeLayout>(R.id.replay)
                        if(layout.visibility == View.VISIBLE){
                            if(viewmodel.replayPrivatlySource != null){
                                if(viewmodel.replayPrivatlySource != null){
                                    message.replayChatHash = viewmodel.replayPrivatlySource!!.chatHash
                                    message.replayContentType = viewmodel.replayPrivatlySource!!.fileType
                                    message.replayContentSender = viewmodel.replayPrivatlySource!!.sender!!
                                    when(viewmodel.replayPrivatlySource!!.fileType){
                                        "location" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                        "contact" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                        "voice" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                        "video" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                        "image" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                        "text" ->  message.replayContent = viewmodel.replayPrivatlySource!!.message
                                        "docs" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                    }

                                }
                                viewmodel.replayPrivatlySource = null
                            }else {
                                if(adapter.selectedMessages.isNotEmpty()){
                                    val selectedMessage = adapter.selectedMessages[0]
                                    if(selectedMessage != null){
                                        message.replayChatHash = selectedMessage.chatHash
                                        message.replayContentType = selectedMessage.fileType
                                        message.replayContentSender = selectedMessage.sender!!

                                        when(selectedMessage.fileType){
                                            "location" ->  message.replayContent = selectedMessage.filePathRef
                                            "contact" ->  message.replayContent = selectedMessage.filePathRef
                                            "voice" ->  message.replayContent = selectedMessage.filePathRef
                                            "video" ->  message.replayContent = selectedMessage.filePathRef
                                            "image" ->  message.replayContent = selectedMessage.filePathRef
                                            "text" ->  message.replayContent = selectedMessage.message
                                            "docs" ->  message.replayContent = selectedMessage.filePathRef
                                        }
                                    }
                                }
                            }
                        }
                        result.forEach {
                            Handler(Looper.getMainLooper()).post {
                                val file = File(it.url)
                                val fileUri = Files.getUriToFile(this,file)
                                if(!it.captcha.isNullOrEmpty()){
                                    message.captchaText = it.captcha
                                }else message.captchaText  = null
                                when(it.type){
                                    AttachmentType.VID -> {
                                        viewmodel.sendFile(it.url,fileUri,"video",message)
                                    }
                                    AttachmentType.IMG -> {
                                        viewmodel.sendFile(it.url,fileUri,"image",message)
                                    }
                                    else -> {}
                                }
                            }

                        }
                        binding.input.stopReplay()
                        adapter.unselectAllItems()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
                // Gallery paths become file URIs and are classified as image, video or other. When
                // every item is an image, the set goes to ImageEditor. As soon as one video or
                // other file is present, the whole set goes instead to PixSelectionPreviewActivity
                // with code 123. Example: two images and one video give three attachments sent to
                // the preview.
                REQUESTCODE_PICK_GALLERY -> {
                    try {
                        var listUri = ArrayList<Uri>()
                        val selectedPhotos = ArrayList<String>()
                        selectedPhotos.addAll( data!!.getStringArrayListExtra("SELECTED_PHOTOS") as ArrayList<String>)
                        selectedPhotos.forEach {
                            val uriToFile = Uri.fromFile(File(it))
                            listUri.add(uriToFile)
                        }
                        if(listUri.size > 0){

                            var selectedPathimage = mutableListOf<Attachment>()
                            var isNotAllImage = false
                            listUri.forEach {uri ->
                                if(Files.isImageFile(this,uri)){
                                    val file = Files.getFileFromUri(this,uri)
                                    selectedPathimage.add(Attachment("","",file.absolutePath,"",AttachmentType.IMG))
                                }else if(Files.isVideoFile(this,uri)){
                                    isNotAllImage = true
                                    val file = Files.getFileFromUri(this@ChatRoomActivity,uri)
                                    selectedPathimage.add(Attachment("","",file.absolutePath,"",AttachmentType.VID))
                                }else{
                                    isNotAllImage = true
                                    val file = Files.getFileFromUri(this@ChatRoomActivity,uri)
                                    selectedPathimage.add(Attachment("","",file.absolutePath,"",AttachmentType.DOC))
                                }
                            }

                            if(!isNotAllImage && selectedPathimage.size > 0){
                                val result = ArrayList<String>()
                                selectedPathimage.forEach {
                                    result.add(it.url)
                                }
                                if(selectedPathimage.size > 0)
                                    ImageEditor.Builder(this, result!!)
                                        .setStickerAssets("stickers")
                                        .disable(1)
                                        .open()
                                else Toast.makeText(this,"No image selected",Toast.LENGTH_SHORT).show()
                            }else{
                                var intent = Intent(this,PixSelectionPreviewActivity::class.java)
                                var bundle = Bundle()
                                bundle.putSerializable(Pix.IMAGE_RESULTS,
                                    selectedPathimage as Serializable
                                )
                                intent.putExtra(Pix.IMAGE_RESULTS,bundle)
                                startActivityForResult(intent,
                                    123
                                )
                            }


                        }

                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }
                // 328 equals REQUESTCODE_PICK_VIDEO_CAMERA. The single URI in data.data is wrapped
                // as an attachment and passed to the preview screen, whose result arrives under
                // 123.
                328 ->{
                    try {
                        var imageFile = data!!.data
                        var attachments = mutableListOf<Attachment>()
                        if(Files.isImageFile(this,imageFile!!)){
                            val file = Files.getFileFromUri(this,imageFile)
                            attachments.add(Attachment("","",file.absolutePath,"",AttachmentType.IMG))
                        }else if(Files.isVideoFile(this,imageFile)){
                            val file = Files.getFileFromUri(this@ChatRoomActivity,imageFile)
                            attachments.add(Attachment("","",file.absolutePath,"",AttachmentType.VID))
                        }else{
                            val file = Files.getFileFromUri(this@ChatRoomActivity,imageFile)
                            attachments.add(Attachment("","",file.absolutePath,"",AttachmentType.VID))
                        }
                        var intent = Intent(this,PixSelectionPreviewActivity::class.java)
                        var bundle = Bundle()
                        bundle.putSerializable(
                            Pix.IMAGE_RESULTS,
                            attachments as Serializable
                        )
                        intent.putExtra(Pix.IMAGE_RESULTS,bundle)
                        startActivityForResult(intent, 123)

                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }

                // Reads one URI in the form openDoc requested for this API level: data.data from
                // API 30, otherwise the first SELECTED_DOCS path. The send is posted to the main
                // looper and skipped when no file path can be resolved, and any Throwable shows a
                // toast.
                REQUESTCODE_PICK_DOC -> {
                    if(data != null){
                        try {
                            val selectedDocs = ArrayList<String>()
                            var docFileUri:Uri? = null
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                docFileUri = data.data
                            }else{
                                selectedDocs.addAll( data.getStringArrayListExtra("SELECTED_DOCS") as java.util.ArrayList<String>)
                                if(selectedDocs.isNotEmpty()){
                                    docFileUri = Uri.fromFile(File(selectedDocs[0]))
                                }
                            }
                            if(docFileUri != null){
                                val docPath = Files.getPathFromURI(this,docFileUri)
                                val message = Message()
                                val layout = binding.input.findViewById<RelativeLayout>(R.id.replay)
                                if(layout.visibility == View.VISIBLE){
                                    if(viewmodel.replayPrivatlySource != null){
                                        if(viewmodel.replayPrivatlySource != null){
                                            message.replayChatHash = viewmodel.replayPrivatlySource!!.chatHash
                                            message.replayContentType = viewmodel.replayPrivatlySource!!.fileType
                                            message.replayContentSender = viewmodel.replayPrivatlySource!!.sender!!
                                            when(viewmodel.replayPrivatlySource!!.fileType){
                                                "location" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                                "contact" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                                "voice" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                                "video" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                                "image" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                                "text" ->  message.replayContent = viewmodel.replayPrivatlySource!!.message
                                                "docs" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                            }

                                        }
                                        viewmodel.replayPrivatlySource = null
                                    }else {
                                        if(adapter.selectedMessages.isNotEmpty()){
                                            val selectedMessage = adapter.selectedMessages[0]
                                            if(selectedMessage != null){
                                                message.replayChatHash = selectedMessage.chatHash
                                                message.replayContentType = selectedMessage.fileType
                                                message.replayContentSender = selectedMessage.sender!!

                                                when(selectedMessage.fileType){
                                                    "location" ->  message.replayContent = selectedMessage.filePathRef
                                                    "contact" ->  message.replayContent = selectedMessage.filePathRef
                                                    "voice" ->  message.replayContent = selectedMessage.filePathRef
                                                    "video" ->  message.replayContent = selectedMessage.filePathRef
                                                    "image" ->  message.replayContent = selectedMessage.filePathRef
                                                    "text" ->  message.replayContent = selectedMessage.message
                                                    "docs" ->  message.replayContent = selectedMessage.filePathRef
                                                }
                                            }
                                        }
                                    }
                                }
                                Handler(Looper.getMainLooper()).post{
                                    if(docPath != null)  viewmodel.sendFile(docPath,docFileUri,"docs",message)
                                }
                            }

                            binding.input.stopReplay()
                            adapter.unselectAllItems()
                        }catch (e:Throwable){
                            e.printStackTrace()
                            Toast.makeText(this,"Document could not be sent",Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                // A picked audio file is sent as "voice". The send is skipped if no path can be
                // resolved from the URI, while the reply bar and the selection are cleared in
                // either case.
                REQUESTCODE_PICK_AUDIO -> {
                    try {
                        val audioFileUri = data!!.data!!
                        val audioPath = Files.getPathFromURI(this,audioFileUri)
                        val message = Message()
                        val layout = binding.input.findViewById<RelativeLayout>(R.id.replay)
                        if(layout.visibility == View.VISIBLE){
                            if(viewmodel.replayPrivatlySource != null){
                                if(viewmodel.replayPrivatlySource != null){
                                    message.replayChatHash = viewmodel.replayPrivatlySource!!.chatHash
                                    message.replayContentType = viewmodel.replayPrivatlySource!!.fileType
                                    message.replayContentSender = viewmodel.replayPrivatlySource!!.sender!!
                                    when(viewmodel.replayPrivatlySource!!.fileType){
                                        "location" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                        "contact" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                        "voice" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                        "video" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                        "image" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                        "text" ->  message.replayContent = viewmodel.replayPrivatlySource!!.message
                                        "docs" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                    }

                                }
                                viewmodel.replayPrivatlySource = null
                            }else {
                                if(adapter.selectedMessages.isNotEmpty()){
                                    val selectedMessage = adapter.selectedMessages[0]
                                    if(selectedMessage != null){
                                        message.replayChatHash = selectedMessage.chatHash
                                        message.replayContentType = selectedMessage.fileType
                                        message.replayContentSender = selectedMessage.sender!!

                                        when(selectedMessage.fileType){
                                            "location" ->  message.replayContent = selectedMessage.filePathRef
                                            "contact" ->  message.replayContent = selectedMessage.filePathRef
                                            "voice" ->  message.replayContent = selectedMessage.filePathRef
                                            "video" ->  message.replayContent = selectedMessage.filePathRef
                                            "image" ->  message.replayContent = selectedMessage.filePathRef
                                            "text" ->  message.replayContent = selectedMessage.message
                                            "docs" ->  message.replayContent = selectedMessage.filePathRef
                                        }
                                    }
                                }
                            }
                        }
                        Handler(Looper.getMainLooper()).post{
                            if(audioPath != null)  viewmodel.sendFile(audioPath,audioFileUri,"voice",message)
                        }
                        binding.input.stopReplay()
                        adapter.unselectAllItems()

                    }catch (e:Throwable){
                        e.printStackTrace()
                    }
                }
                REQUESTCODE_SELECT_CONTACT_TO_FORWARD ->{
                    // The picker returns target rooms and authors as parcelable lists. The current
                    // selection is forwarded to both and then cleared.
                    var selectedContacts = data!!.getParcelableArrayListExtra<ChatRoom>("contacts_to_foraward")
                    var selectedAuthours = data.getParcelableArrayListExtra<Author>("authors_to_foraward")
                    viewmodel.forwardMessage(adapter.selectedMessages,selectedContacts!!,selectedAuthours!!)
                    adapter.unselectAllItems()
                    binding.optionsLayout.visibility = View.GONE
                }
                REQUESTCODE_PICK_CONTACT ->{
                    var contactData = data?.data
                    // loadInBackground runs the query on the calling thread here. The first row's
                    // display name and phone number are written as a minimal vCard 3.0 (N plus one
                    // TEL uri) under filesDir/Garnotor/Media/Contact, named by the current time in
                    // milliseconds. The message click handler later parses such files with Ezvcard
                    // and reads their first telephone URI.
                    val c : Cursor = CursorLoader(this,contactData!!, null, null, null, null).loadInBackground()!!
                    if (c.moveToFirst()) {
                        val name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                        val recordingFilePath = File(application.applicationContext.filesDir,File.separator + "Garnotor" + File.separator + "Media" + File.separator + "Contact")
                        if(!recordingFilePath.exists()){
                            recordingFilePath.mkdirs()
                        }
                        val vcfFile = File(recordingFilePath,"android_${Calendar.getInstance().getTimeInMillis()}.vcf")
                        val fw = FileWriter(vcfFile)
                        fw.write("BEGIN:VCARD\r\n")
                        fw.write("VERSION:3.0\r\n")
                        fw.write("N:" + name + "\r\n")
                         fw.write(
                        "TEL;TYPE=HOME,VOICE;VALUE=uri:tel:" + c.getString(
                            c.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.NUMBER))+ "\r\n")
                        fw.write("END:VCARD")
                        fw.close()

                        val message = Message()
                        val layout = binding.input.findViewById<RelativeLayout>(R.id.replay)
                        if(layout.visibility == View.VISIBLE){
                            if(viewmodel.replayPrivatlySource != null){
                                if(viewmodel.replayPrivatlySource != null){
                                    message.replayChatHash = viewmodel.replayPrivatlySource!!.chatHash
                                    message.replayContentType = viewmodel.replayPrivatlySource!!.fileType
                                    message.replayContentSender = viewmodel.replayPrivatlySource!!.sender!!
                                    when(viewmodel.replayPrivatlySource!!.fileType){
                                        "location" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                        "contact" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                        "voice" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                        "video" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                        "image" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                        "text" ->  message.replayContent = viewmodel.replayPrivatlySource!!.message
                                        "docs" ->  message.replayContent = viewmodel.replayPrivatlySource!!.filePathRef
                                    }

                                }
                                viewmodel.replayPrivatlySource = null
                            }else {
                                val selectedMessages = adapter.selectedMessages
                                if(selectedMessages.isNotEmpty()){
                                    val selectedMessage = adapter.selectedMessages[0]
                                    if(selectedMessage != null){
                                        message.replayChatHash = selectedMessage.chatHash
                                        message.replayContentType = selectedMessage.fileType
                                        message.replayContentSender = selectedMessage.sender!!

                                        when(selectedMessage.fileType){
                                            "location" ->  message.replayContent = selectedMessage.filePathRef
                                            "contact" ->  message.replayContent = selectedMessage.filePathRef
                                            "voice" ->  message.replayContent = selectedMessage.filePathRef
                                            "video" ->  message.replayContent = selectedMessage.filePathRef
                                            "image" ->  message.replayContent = selectedMessage.filePathRef
                                            "text" ->  message.replayContent = selectedMessage.message
                                            "docs" ->  message.replayContent = selectedMessage.filePathRef
                                        }
                                    }
                                }
                            }
                        }
                        // The card is sent as "contact" with its path and URI. The cursor is
                        // closed afterwards whether or not a row was found.
                        Handler(Looper.getMainLooper()).post{
                            viewmodel.sendFile(vcfFile.path,Files.getUriToFile(this,vcfFile),"contact",message)
                        }
                        binding.input.stopReplay()
                        adapter.unselectAllItems()
                    }
                    c.close()
                }
                // Code 52 results carry image paths in EXTRA_IMAGE_PATH. They are wrapped as image
                // attachments and passed to the preview screen, whose result returns under 123.
                52-> {
                    val selectedPhotos = data!!.getStringArrayListExtra("EXTRA_IMAGE_PATH")
                    var selectedPathImages = mutableListOf<Attachment>()
                    selectedPhotos!!.forEach {
                        selectedPathImages.add(Attachment("","",it,"",AttachmentType.IMG))
                    }
                    val intent = Intent(this,PixSelectionPreviewActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable(
                        Pix.IMAGE_RESULTS,
                        selectedPathImages as Serializable
                    )
                    intent.putExtra(Pix.IMAGE_RESULTS,bundle)
                    startActivityForResult(intent, 123)
                }
                else -> {

                }
            }
        }else if(requestCode == REQUESTCODE_SELECT_CONTACT_TO_FORWARD){
            adapter.unselectAllItems()
            binding.optionsLayout.visibility = View.GONE
        }


    }



    /**
     * Opens a vCard URI with ACTION_VIEW. When an ImportVCardActivity from the
     * com.android.contacts package is among the handlers, the intent is pinned to that package.
     * Failures while querying or starting are printed and otherwise ignored.
     */
    fun openContact(fileUri:String){
        try {
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("vcf")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(fileUri), mimeType)
            try {
                if (packageManager != null) {
                    val appinfo = packageManager.queryIntentActivities(intent, 0)
                    for (info in appinfo) {
                        val packageName = info.activityInfo.packageName
                        val className = info.activityInfo.name
                        if (packageName == null || !packageName.equals("com.android.contacts") || className == null || !className.contains("ImportVCardActivity"))
                            continue
                        intent.setPackage(packageName)
                        break
                    }
                }
            } catch (e: Exception) {

            }
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in,R.anim.no_anim)
        }catch (e:Exception){
            println(e.toString())

        }
    }

    /**
     * While messages are selected, back only clears the selection; a second press leaves the
     * screen.
     */
    override fun onBackPressed() {
        if(adapter.selectedMessages.size == 0){
            super.onBackPressed()
        }else{
            adapter.unselectAllItems()
        }
    }

    /**
     * EventBus may post from any thread, so the work moves to the UI thread. Only messages whose
     * room identity matches this room are considered.
     */
    @Subscribe()
    fun onMessageReceived(newMessage: Message) = runOnUiThread {

            if (newMessage.chatRoom != null && newMessage.chatRoom!!.identity != null
                && newMessage.chatRoom!!.identity == viewmodel.mChatRoom!!.identity
            ) {
                // An unseen tempMsgId means a new message, and deleted ones show only to users in
                // the room's tier1List or tier2List. My own messages, and others' while the first
                // visible position is below 3, are added with scrolling and reset the unread
                // count; the latter also mark everything read. Otherwise the row is added without
                // scrolling, and the count grows by one when adapter.add reports that it added the
                // row. Example: a count of 2 while scrolled far up becomes 3 after one new
                // incoming message.
                if(!viewmodel.listMessage.containsKey(newMessage.tempMsgId.toString())){
                    val isAvailable = when(newMessage.isDeleted){
                        true -> {
                            if(viewmodel.mChatRoom?.tier1List?.contains(viewmodel.mMe.value) == true  ) {
                                true
                            }else if(viewmodel.mChatRoom?.tier2List?.contains(viewmodel.mMe.value) == true){
                               true
                            }else false
                        }
                        else -> true
                    }
                    if(isAvailable){
                        viewmodel.listMessage.put(newMessage.tempMsgId.toString(), newMessage)

                        if(newMessage.sender!!.authorPhoneNum ==  SharedPrefs.countryCode + SharedPrefs.phoneNum  ){
                            viewmodel.unreadedCount.value = 0
                            adapter.add(newMessage,true)
                        }else{
                            if(binding.messagesList.getFirtItemPosition() < 3){
                                viewmodel.unreadedCount.value = 0
                                adapter.add(newMessage,true)
                                viewmodel.makeReadAll()
                            }else{
                                viewmodel.unreadedCount.value = viewmodel.unreadedCount.value!! + if(adapter.add(newMessage,false)) 1 else 0
                            }
                        }
                    }
                }else{
                    // A known tempMsgId means an update: a deleted message leaves both the map and
                    // the adapter, and anything else replaces its row in place.
                    viewmodel.listMessage.put(newMessage.tempMsgId.toString(), newMessage)
                    if(newMessage.isDeleted){
                        viewmodel.listMessage.remove(newMessage.tempMsgId.toString())
                        adapter.delete(newMessage)
                    }else{
                        adapter.update(newMessage.tempMsgId.toString(),newMessage)
                    }
                }
            }


        }

    /**
     * Drops the row only if this screen lists that message, keeping listMessage and the adapter in
     * step.
     */
    @Subscribe()
    fun onDeleteMessageForMe(deleteMessageForMe: DeleteMessageForMe) = runOnUiThread {

        if(viewmodel.listMessage.containsKey(deleteMessageForMe.deletedMessage!!.tempMsgId.toString())){
            viewmodel.listMessage.remove(deleteMessageForMe.deletedMessage!!.tempMsgId.toString())
            adapter.delete(deleteMessageForMe.deletedMessage!!)
        }
    }

    /**
     * A failed response changes nothing. A successful one without chatHash rebuilds the list from
     * the viewmodel's pending sent messages. Every successful one stores its limit, which the
     * scroll listener compares with the row count before asking for more.
     */
    @Subscribe()
    fun onMsgByRoom(msgByRoomResponse: MsgByRoomResponse) = runOnUiThread {
        if(msgByRoomResponse.status){
            if(msgByRoomResponse.chatHash == null){
                viewmodel.listMessage.clear()
                adapter.clear()
                val listSended = viewmodel.allMySendPendingchats
                listSended.forEach {
                    viewmodel.listMessage.put(it.tempMsgId.toString(),it)
                }

                adapter.addToEnd(listSended,false, arrayListOf<String>())
                if(listSended.isEmpty()){
                    binding.optionScrollDown.visibility = View.GONE
                }
            }

            viewmodel.onlineMessageLimit = msgByRoomResponse.limit
        }

    }

    /**
     * If this room was deleted for me, the dashboard opens as a fresh task, because CLEAR_TASK
     * with NEW_TASK wipes the back stack, and this screen finishes.
     */
    @Subscribe()
    fun onDeleteRoomForYou(deleteRoomForYou: DeleteRoomForYou) = runOnUiThread {
        if(deleteRoomForYou.roomHash != null){
            if(deleteRoomForYou.roomHash == viewmodel.mChatRoom!!.identity){
                val intent = Intent(this,DashboardActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                overridePendingTransition(R.anim.fade_in,R.anim.no_anim)
                finish()
            }
        }
    }

    /**
     * Catch-up after returning to the screen. It loads from Realm the messages after the adapter's
     * first tempMsgId or, when that is 0 or less, after viewmodel.lastClearHistoryFirstTempMsgId;
     * nothing is loaded when both are unset. Example: a first id of 40 loads
     * getAllMychatsAfter(40).
     */
    override fun onResume() {
        super.onResume()
        if(!isJustOpen){
            val allchats = if(adapter.getFirstTempMsgId() > 0){
                viewmodel.getAllMychatsAfter( adapter.getFirstTempMsgId())
            }
            else if(viewmodel.lastClearHistoryFirstTempMsgId > 0){
                viewmodel.getAllMychatsAfter(viewmodel.lastClearHistoryFirstTempMsgId)
            }else{
                listOf<Message>()
            }
            if(allchats.isNotEmpty()){
                allchats.forEach {
                    // New messages follow the same visibility rule as onMessageReceived. Each is
                    // added without scrolling, and every row the adapter actually adds raises the
                    // unread count by one.
                    if(!viewmodel.listMessage.containsKey(it.tempMsgId.toString())){
                        val isAvailable = when(it.isDeleted){
                            true -> {
                                if(viewmodel.mChatRoom?.tier1List?.contains(viewmodel.mMe.value) == true  ) {
                                    true
                                }else if(viewmodel.mChatRoom?.tier2List?.contains(viewmodel.mMe.value) == true){
                                    true
                                }else false
                            }
                            else -> true
                        }
                        if(isAvailable){
                            viewmodel.listMessage.put(it.tempMsgId.toString(), it)
                            viewmodel.unreadedCount.value = viewmodel.unreadedCount.value!! + if(adapter.add(it,false)) 1 else 0
                        }
                    }
                }

            }

            // Everything is marked read and the room listener is re-attached, which also reruns
            // updateChatRoom.
            viewmodel.makeReadAll()
        }
        ListenChatroom()
    }


    /**
     * Stops the viewmodel's player and releases any recorder still held. stop is guarded because
     * it throws for a recorder that was never started, such as the one built by setupMik.
     */
    override fun onDestroy() {
        viewmodel.stopMediaPlayer()
        if (mediaRecorder != null) {
            try {
                mediaRecorder!!.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mediaRecorder!!.reset()
            mediaRecorder!!.release()
            mediaRecorder =  null

        }

        super.onDestroy()
    }

    /**
     * Attachment sheet callbacks each open the matching picker, whose result comes back through
     * onActivityResult.
     */
    override fun onCameraSelected() {
        openAiCamera()
    }

    override fun onGallerySelected() {
        openGallery()
    }

    override fun onDocumentSelected() {
        openDoc()
    }

    override fun onContactSelected() {
        pickContact()
    }


    /**
     * Turns mention codes such as "@{1-23}" into readable text. The first code found has its
     * dashes removed to look up an Author by authorPhoneNum ("123"); a known name gives "@<name>",
     * otherwise the result is "@+1-23". StringUtils.replace swaps every copy of that code, and the
     * method recurses while any code remains, once per distinct code. A null message returns null.
     */
    fun getReplacedText(message:String?):String?{
        var replacedText =  message
        val phoneNum = StringUtils.substringBetween(message, "@{", "}")
        if(phoneNum != null){
            val creteria = phoneNum.replace("-", "")
            val authourName = Realm.getDefaultInstance().use { it.where(Author::class.java)
                .equalTo("authorPhoneNum",creteria).findFirst()?.authourName }
            if(!authourName.isNullOrEmpty()){
                replacedText =  StringUtils.replace(replacedText, ("@{"+phoneNum+"}"), "@" + authourName)
                if(StringUtils.substringBetween(replacedText, "@{", "}") != null){
                    return getReplacedText(replacedText)
                }
                return replacedText
            }else{
                replacedText =  StringUtils.replace(replacedText, ("@{"+phoneNum+"}"), "@+" + phoneNum)

                if(StringUtils.substringBetween(replacedText, "@{", "}") != null){
                    return getReplacedText(replacedText)
                }
                return replacedText
            }
        }else return replacedText
    }



    /**
     * Adjusts the selection bar for selectedcount selected messages. It first notes whether every
     * selected message is text, which copy needs, and whether any of them is deleted.
     */
    fun displayOptionsLayout(selectedcount:Int){
        adapter.selectedMessages
        var isMessageAllSameType = true
        var isAllMessagesExist = true
        adapter.selectedMessages.forEach {
            if(it.fileType != "text"){
                isMessageAllSameType = false
            }
            if(it.isDeleted){
                isAllMessagesExist = false
            }
        }
        // No selection hides the bar. Forward and delete follow the role: tier 1 hosts get both,
        // tier 2 hosts get delete only, and everyone else gets neither.
        when(selectedcount){
            0 -> {
                binding.optionsLayout.visibility = View.GONE
            }
            1 -> {
                if(viewmodel.isAmT1Host){
                    binding.menuForward.visibility = View.VISIBLE
                    binding.menuDelete.visibility = View.VISIBLE
                }else if(viewmodel.isAmT2Host){
                    binding.menuForward.visibility = View.GONE
                    binding.menuDelete.visibility = View.VISIBLE
                }else if(viewmodel.isAmMember){
                    binding.menuForward.visibility = View.GONE
                    binding.menuDelete.visibility = View.GONE
                }else{
                    binding.menuForward.visibility = View.GONE
                    binding.menuDelete.visibility = View.GONE
                }

                // Reply is offered only for a single message. Selecting a deleted message clears
                // the selection and hides the bar instead.
                binding.menuReplay.visibility = View.VISIBLE
                if(!adapter.selectedMessages[0].isDeleted){
                    binding.optionsLayout.visibility = View.VISIBLE

                }else{
                    adapter.unselectAllItems()
                    binding.optionsLayout.visibility = View.GONE
                }

            }
            else -> {
                if(viewmodel.isAmT1Host){
                    binding.menuForward.visibility = View.VISIBLE
                    binding.menuDelete.visibility = View.VISIBLE
                }else if(viewmodel.isAmT2Host){
                    binding.menuForward.visibility = View.GONE
                    binding.menuDelete.visibility = View.VISIBLE
                }else if(viewmodel.isAmMember){
                    binding.menuForward.visibility = View.GONE
                    binding.menuDelete.visibility = View.GONE
                }else{
                    binding.menuForward.visibility = View.GONE
                    binding.menuDelete.visibility = View.GONE
                }
                // With several messages, reply is hidden, and a selection that includes any
                // deleted message is dropped entirely.
                binding.menuReplay.visibility = View.GONE
                if(isAllMessagesExist){
                    binding.optionsLayout.visibility = View.VISIBLE
                }else{
                    adapter.unselectAllItems()
                    binding.optionsLayout.visibility = View.GONE
                }
            }
        }

        // Tier 1 hosts may copy only when every selected message is text, and users with no role
        // flag never may. Tier 2 hosts and members keep the copy state their role setter chose.
        if(viewmodel.isAmT1Host){
            binding.menuCopy.visibility = if(isMessageAllSameType) View.VISIBLE else View.GONE
        }else if(!viewmodel.isAmT2Host && !viewmodel.isAmMember){
            binding.menuCopy.visibility =  View.GONE
        }
       binding.tvSelectedCount.text = selectedcount.toString()



    }


    /**
     * Pages toward scrollMessageChatHash on a background Timer that fires at once and then every
     * 2000 ms. Each tick either scrolls to the target, if the adapter has it, or adds the batch
     * viewmodel.getAllMychatsBySent returns for adapter.lastSent; an empty batch ends the search.
     * A target several batches away therefore takes one tick per batch.
     */
    fun scrollToMessage(){

        scrollToMessageTimer = Timer()
        scrollToMessageTimer!!.schedule(object : TimerTask() {
            override fun run() {
                if(adapter.getMessagePosition(scrollMessageChatHash) >= 0){
                    // Scrolling must happen on the UI thread. The timer then stops and the target
                    // is cleared so it is not used again.
                    runOnUiThread {
                        binding.messagesList.scrollToPosition(adapter.getMessagePosition(scrollMessageChatHash))
                        try {
                            scrollToMessageTimer?.cancel()
                            scrollToMessageTimer?.purge()
                            scrollToMessageTimer = null
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                        scrollMessageChatHash = ""
                    }
                }else{
                    // Realm instances are confined to the thread that opened them, so the timer
                    // thread opens its own, which use closes again.
                    Realm.getDefaultInstance().use { timerRealm -> timerRealm.executeTransaction {realm->
                        val allchats = viewmodel.getAllMychatsBySent(realm,adapter.lastSent)
                        if(allchats.isNotEmpty()){
                            var filterdList = mutableListOf<Message>()
                            allchats.forEach {
                                // Messages already listed are skipped, and deleted ones follow the
                                // tier visibility rule. The selection is captured by chatHash or
                                // tempMsgId so addToEnd can keep it.
                                if(!viewmodel.listMessage.containsKey(it.tempMsgId.toString())){
                                    val isAvailable = when(it.isDeleted){
                                        true -> {
                                            if(viewmodel.mChatRoom?.tier1List?.contains(viewmodel.mMe.value) == true  ) {
                                                true
                                            }else if(viewmodel.mChatRoom?.tier2List?.contains(viewmodel.mMe.value) == true){
                                                true
                                            }else false
                                        }
                                        else -> true
                                    }
                                    if(isAvailable){
                                        viewmodel.listMessage.put(it.tempMsgId.toString(), it)
                                        filterdList.add(it)
                                    }
                                }
                            }
                            val selectedList = mutableListOf<String>()
                            adapter.getSelectedMessages().forEach { message ->
                                selectedList.add(if(message.chatHash.isNotEmpty()) message.chatHash else message.tempMsgId.toString() )
                            }
                            runOnUiThread {
                                adapter.addToEnd(filterdList.toList(),false,selectedList)
                            }

                        }else {
                            // With nothing further to load, the timer stops and the target is
                            // dropped even though it was never found.
                            try {
                                scrollToMessageTimer?.cancel()
                                scrollToMessageTimer?.purge()
                                scrollToMessageTimer = null
                            }catch (e:Exception){
                                e.printStackTrace()
                            }
                            scrollMessageChatHash = ""
                        }
                    }
                    }

                }

            }
        }, 0, 2000)
    }

    // No-op
    private fun sendMyFile(path: String, uri: Uri?, fileType: String, msg: Message) {}
}

/**
 * Distinct request codes let onActivityResult tell the results of the different pickers apart.
 */
const val REQUESTCODE_PICK_DOC = 321
const val REQUESTCODE_PICK_CAMERA = 322
const val REQUESTCODE_PICK_GALLERY = 323
const val REQUESTCODE_PICK_AUDIO = 324
const val REQUESTCODE_PICK_LOCATION = 325
const val REQUESTCODE_PICK_CONTACT = 326
const val REQUESTCODE_SELECT_CONTACT_TO_FORWARD = 327
const val REQUESTCODE_PICK_VIDEO_CAMERA = 328
/**
 * These are the same keys onCreate reads as literal strings, so callers can build the intent with
 * these constants.
 */
const val EXTRA_CHATROOM = "extra_chatroom"
const val EXTRA_IS_FROM_GROUP_CHAT = "isfrom_grou_chat"
const val EXTRA_SCROLL_TO_CHATHASH = "scroll_to_chathash"

const val VCF_DIRECTORY = "/vcf_demonuts"
