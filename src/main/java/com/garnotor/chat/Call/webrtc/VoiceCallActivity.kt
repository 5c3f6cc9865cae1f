/*
 * Runs one-to-one voice calls over WebRTC. It shows the incoming or outgoing call screen, drives
 * an RTCClient through the offer, answer and ICE exchange, and writes start and end times into
 * Realm CallHistory rows. Signalling arrives as EventBus events, which are turned into
 * SignallingClientListener calls through viewmodel.callbacks. Local descriptions and candidates go
 * back out through the view model. The view model holds the call state that click handlers, event
 * handlers and closeAll all read and change: isIncommingCall, isCallActive, isNewCallActive,
 * isOldCallEnd, targetAuthour and currentCallHistoryId. The RTC client exists only after the audio
 * permission is granted, and closeAll tears down audio, the connection and the activity.
 */
package com.garnotor.chat.Call.webrtc

import android.Manifest.permission.RECORD_AUDIO
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.example.voicecalltest.AnswerReceivedResponse
import com.example.voicecalltest.AppSdpObserver
import com.example.voicecalltest.Common
import com.example.voicecalltest.IceCandidateReceivedResponse
import com.example.voicecalltest.OfferReceivedResponse
import com.example.voicecalltest.PeerConnectionObserver
import com.example.voicecalltest.RTCClient
import com.example.voicecalltest.SignallingClientListener
import com.garnotor.chat.Call.webrtc.response.SignalCallAcceptedResponse
import com.garnotor.chat.Call.webrtc.response.SignalCallLeaveResponse
import com.garnotor.chat.Call.webrtc.response.SignalCallResponse
import com.garnotor.chat.Call.webrtc.response.SignalCallYouResponse
import com.garnotor.chat.R
import com.garnotor.chat.Utils.TextUtils
import com.garnotor.chat.Utils.TimeUtils
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivityVoiceCallBinding
import com.garnotor.chat.fcm.SoundPoolManager
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.CallHistory
import com.garnotor.chat.home.model.response.MySignalCallAccepted
import com.garnotor.chat.home.model.response.SignalCallRejectedResponse
import com.garnotor.chat.home.ui.DashboardActivity

import io.realm.Realm

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.RtpTransceiver
import org.webrtc.SessionDescription

/**
 * These are the intent-extra keys. onCreate, closeAll and answerNewCall read extras under these
 * same string values, written as literals.
 */
const  val    IS_INCOMING_CALL ="is_incomming_call"
const  val    TARGET_AUTHOUR ="target_authour"
const  val    TARGET_NEW_AUTHOUR ="target_new_authour"
const  val    IS_FROM_FCM="is_from_fcm"
const  val    CALL_ID="call_id"
const  val    CALL_REFERENCE="call_reference"
const  val    NEW_CALL_REFERENCE="new_call_reference"

class VoiceCallActivity : BaseActivity(), SignallingClientListener {

    private val TAG = "VoiceActivity"

    private val identity = "alice"

    lateinit var viewmodel: VoiceCallViewmodel
    /**
     * Request code sent with the RECORD_AUDIO request in requestPermissionForMicrophone.
     * onRequestPermissionsResult builds the client only for Common.AUDIO_PERMISSION_REQUEST_CODE,
     * so a result carrying this code goes to the toast branch.
     */
    val MIC_PERMISSION_REQUEST_CODE = 121

    lateinit var binding : ActivityVoiceCallBinding

    var voiceBroadcastReceiver: VoiceBroadcastReceiver? = null
    var isReceiverRegistered: Boolean = false

    var rtcClient : RTCClient? = null
    
    var audioManager: AppRTCAudioManager? = null
    var savedAudioMode = AudioManager.MODE_INVALID

    /**
     * One observer serves both rtcClient.call and rtcClient.answer. Whichever local description is
     * created, offer or answer, is passed with the current target to viewmodel.onCallVideo.
     * targetAuthour must already be set, and onCreate does this before any call or answer can
     * start.
     */
    val sdpObserver: AppSdpObserver = object : AppSdpObserver() {
        override fun onCreateSuccess(p0: SessionDescription?) {
            super.onCreateSuccess(p0)
            viewmodel.onCallVideo(p0, viewmodel.targetAuthour!!)
        }
    }

    var alertDialog: AlertDialog? = null

    var notificationManager: NotificationManager? = null

    /**
     * Filled by handleIncomingCallIntent. An invite keeps its earlier value when a later intent
     * lacks it, while a notification id falls back to 0.
     */
    var activeCallInvite: CallInvite? = null
    var activeCallNotificationId = 0
    var activeNewCallInvite: CallInvite? = null
    var activeNewCallNotificationId: Int = 0

    /**
     * Mirrors the last default device chosen by setSpeakerOn or setSpeakerOff, so the speaker
     * button knows which way to toggle.
     */
    var isSpeaker = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voice_call);
        // These flags let a ringing call appear over the lock screen, wake the display and keep it
        // on for the length of the call.
        this.window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        viewmodel = ViewModelProviders.of(this).get(VoiceCallViewmodel::class.java)
        // This is read before listenMe, because the mMe observer chooses between the incoming and
        // outgoing paths from this flag.
        viewmodel.isIncommingCall =  intent.getBooleanExtra("is_incomming_call",false)
        // EventBus handlers reach the listener methods only through viewmodel.callbacks. closeAll
        // sets it to null, which cuts off any signalling that arrives later.
        viewmodel.callbacks = this

        audioManager = AppRTCAudioManager.create(applicationContext)
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        initOptions()

        // If the audio permission is already granted, the RTC client is built here. Otherwise it
        // is built in onRequestPermissionsResult once the user grants it.
        checkVoicePermission()

        audioManager!!.start { audioDevice, availableAudioDevices ->
            onAudioManagerDevicesChanged(
                audioDevice,
                availableAudioDevices
            )
        }

        // LiveData delivers to an observer only once the activity is at least STARTED, so
        // targetAuthour, which is assigned below, is in place before the observer's outgoing
        // branch uses it.
        listenMe()
        voiceBroadcastReceiver = VoiceBroadcastReceiver()
        // The receiver is registered here and again in onResume. The isReceiverRegistered guard
        // stops the second call from registering it twice.
        registerReceiver()
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL)

        // The launching intent must carry a bundle holding a serializable Author under the same
        // key. A missing bundle, or a value that is not an Author, makes the cast throw.
        val authourBundle = intent.getBundleExtra("target_authour")
        val targetAuthour : Author = authourBundle?.getSerializable("target_authour") as Author
        var refStr = intent.getStringExtra("call_reference")
        // The reference arrives as a string. A non-numeric value makes toInt throw, and a missing
        // one leaves the view model's value unchanged.
        if (refStr != null){
            viewmodel.callReference = refStr.toInt()
        }
        viewmodel.targetAuthour = targetAuthour
        // resetUI is called only after targetAuthour is set, because it fills the name, member id
        // and avatar from that object.
        resetUI()

        // This handles an action the launching intent may carry, such as accepting or rejecting
        // from a notification.
        handleIncomingCallIntent(this.intent)

        if (!checkPermissionForMicrophone()) { // ask for permission
            requestPermissionForMicrophone();
        }
    }

    var autoEndHandler = Handler()
    var autoEndRunnable : Runnable? = null

    private fun initOptions() {

        // Ends the call by clicking the end button, so it follows exactly the same path as a user
        // tap. The isFinishing check skips the click once the activity is already closing.
        // startTimer removes any pending post of this runnable.
        autoEndRunnable = Runnable {
            if(!isFinishing) {
                runOnUiThread {
                    binding.btnEndCall.performClick()
                }
            }
        }

        binding.optSpeaker.setOnClickListener {
            if (isSpeaker) {
                setSpeakerOff()
            }else{
                setSpeakerOn()
            }
        }

        // The mute flag, the icon and the audio manager are changed together, so the button always
        // shows the real microphone state.
        binding.optMic.setOnClickListener {
            if (isMuted){
                isMuted = false
                binding.ivMic.setImageResource(R.drawable.ic_call_mic_unmuted)
                audioManager?.setMicrophoneMute(false)
            }else{
                isMuted = true
                binding.ivMic.setImageResource(R.drawable.ic_call_mic_muted)
                audioManager?.setMicrophoneMute(true)
            }
        }

        // Only the notification is cancelled and the view model told. The screen itself closes
        // later, when a leave or reject event reaches onEndCall.
        binding.btnEndCall.setOnClickListener {
            notificationManager?.cancel(activeCallNotificationId);
                viewmodel.endCall()
        }

        binding.btnAcceptCall.setOnClickListener {
            this.answer()
        }

        binding.btnRejectCall.setOnClickListener {
            this.reject()
        }
    }

    var isMuted = false


    private fun checkVoicePermission(){
        val permission = ContextCompat.checkSelfPermission(this, Common.AUDIO_PERMISSION)
        if (permission != PackageManager.PERMISSION_GRANTED) {
            requestVoicePermission()
        }else{
            setUpRtcClient()
        }
    }



    private fun setUpRtcClient(){
        rtcClient = RTCClient(
            application,
            object : PeerConnectionObserver() {
                // A local candidate is sent to the peer through the view model and is also added
                // to this client.
                override fun onIceCandidate(p0: IceCandidate?) {
                    super.onIceCandidate(p0)
                    viewmodel.onIceCandidate(p0, viewmodel.targetAuthour!!)
                    rtcClient?.addIceCandidate(p0)
                }

                override fun onAddStream(p0: MediaStream?) {
                    super.onAddStream(p0)
                    // Only the first audio track of the remote stream is enabled.
                    p0?.audioTracks?.get(0)?.setEnabled(true)
                }

                override fun onTrack(transceiver: RtpTransceiver?) {
                    super.onTrack(transceiver)
                }
            }
        )
        // Runs once for each newly built client, immediately after it is constructed.
        rtcClient!!.startLocalVideoCapture()

    }

    private fun requestVoicePermission( dialogShown: Boolean = false) {

        // The rationale dialog is shown at most once per attempt. Its Grant button calls back with
        // dialogShown set to true, which goes straight to the system request.
        if(ActivityCompat.shouldShowRequestPermissionRationale(this,Common.AUDIO_PERMISSION)
            && !dialogShown ){
            showPermissionRationaleDialog()
        }else{
            ActivityCompat.requestPermissions(this, arrayOf(Common.AUDIO_PERMISSION), Common.AUDIO_PERMISSION_REQUEST_CODE)
        }
    }

    private fun showPermissionRationaleDialog() {
        AlertDialog.Builder(this)
            .setTitle("Audio Permission Required")
            .setMessage("This app need the Audio, micro to function")
            .setPositiveButton("Grant") { dialog, which ->
                dialog.dismiss()
                requestVoicePermission(true)
            }
            .setNegativeButton("Deny") { dialog, which ->
                Toast.makeText(
                    this,"Audio Not accept",
                    Toast.LENGTH_SHORT
                ).show()
                dialog.dismiss()
            }
            .show()
    }



    private fun listenMe(){
        // The observer runs for each non-null value of mMe. When an incoming call is already
        // active, it only calls catchIncommingCall and leaves ringing and layout alone. A new
        // incoming call rings on the speaker and shows the answer and reject layout. An outgoing
        // call plays the ring on the earpiece, shows the ongoing layout and starts the call to
        // targetAuthour.
        viewmodel.mMe.observe(this, Observer <Author?>{
            if (it!=null){
                if (viewmodel.isIncommingCall){
                    if (viewmodel.isCallActive) {
                        viewmodel.catchIncommingCall()
                    }else{
                        SoundPoolManager.getInstance(this)!!.playRinging()
                        setSpeakerOn()
                        viewmodel.catchIncommingCall()
                        binding.lyOnincommingCall.visibility = View.VISIBLE
                        binding.lyOngoingCall.visibility = View.GONE
                    }
                }else{
                    SoundPoolManager.getInstance(this)!!.playRinging()
                    setSpeakerOff()
                    binding.lyOnincommingCall.visibility = View.GONE
                    binding.lyOngoingCall.visibility = View.VISIBLE
                    viewmodel.onStartCall(viewmodel.targetAuthour!!)
                }
            }

        })
    }



    /**
     * The flag, the icon and the audio device are set together, so the next click on optSpeaker
     * toggles the right way.
     */
    private fun setSpeakerOn(){
        isSpeaker = true
        binding.ivSpeaker.setImageResource(R.drawable.ic_call_speaker_selected)
        audioManager?.setDefaultAudioDevice(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE)
    }

    private fun setSpeakerOff(){
        isSpeaker = false
        binding.ivSpeaker.setImageResource(R.drawable.ic_call_speaker_unselected)
        audioManager?.setDefaultAudioDevice(AppRTCAudioManager.AudioDevice.EARPIECE)
    }



    private fun checkPermissionForMicrophone(): Boolean {
        val resultMic = ContextCompat.checkSelfPermission(
            this,
            RECORD_AUDIO
        )
        return resultMic == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermissionForMicrophone() {
        // When the system says a rationale should be shown, nothing is requested and the method
        // returns without asking.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                RECORD_AUDIO
            )
        ) {
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    RECORD_AUDIO
                ),
                MIC_PERMISSION_REQUEST_CODE
            )
        }
    }


    /**
     * getIntent still returns the intent that created the activity, because setIntent is not
     * called here. closeAll and answerNewCall therefore keep reading extras from that first
     * intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIncomingCallIntent(intent)
    }


    private fun handleCancel() {
    }

    private fun handleIncomingCallIntent(intent: Intent?) {
        // An intent without an action is ignored. Any action not listed in the when block is
        // ignored after the invites and ids have been stored.
        if (intent != null && intent.action != null) {
            val action = intent.action
            if (intent.getParcelableExtra<Parcelable>("INCOMING_CALL_INVITE") != null) {
                activeCallInvite = intent.getParcelableExtra<Parcelable>("INCOMING_CALL_INVITE") as CallInvite
            }
            if (intent.getParcelableExtra<Parcelable>("INCOMING_NEW_CALL_INVITE") != null) {
                activeNewCallInvite = intent.getParcelableExtra<Parcelable>("INCOMING_NEW_CALL_INVITE") as CallInvite
            }
            activeCallNotificationId = intent.getIntExtra("INCOMING_CALL_NOTIFICATION_ID", 0)
            activeNewCallNotificationId = intent.getIntExtra("INCOMING_NEW_CALL_NOTIFICATION_ID", 0)
            when (action) {
                "ACTION_INCOMING_CALL" -> handleIncomingCall()
                "ACTION_INCOMING_CALL_NOTIFICATION" -> showIncomingCallDialog()
                "ACTION_CANCEL_CALL" -> handleCancel()
                "ACTION_FCM_TOKEN" -> retrieveAccessToken()
                "ACTION_ACCEPT" -> answer()
                "ACTION_REJECT" -> reject()
                "ACTION_NEW_ACCEPT" -> newAnswer()
                "ACTION_NEW_REJECT" -> newReject()
            }
        }
    }

    private fun newAnswer() {
        // The new-call flag is set before endCall. When onEndCall later clears isCallActive,
        // closeAll takes its new-call branch. That branch ends only the old call's ringing and
        // timer on its first pass and leaves the activity open for the answered call.
        viewmodel.isNewCallActive = true
        viewmodel.endCall()
        resetUI()
        answerNewCall()
        notificationManager?.cancel(activeCallNotificationId);
    }

    private fun reject() {
        // isCallActive is cleared first, so a later closeAll does not treat this as a call in
        // progress.
        viewmodel.isCallActive = false
        notificationManager?.cancel(activeCallNotificationId);
        rejectCall()
    }

    private fun newReject() {
        notificationManager?.cancel(activeNewCallNotificationId);
        rejectNewCall()
    }

    private fun answer() {
        // The call is marked active before answering. If mMe emits again, listenMe then only
        // re-catches the call instead of ringing.
        viewmodel.isCallActive = true
        answerCall()
        notificationManager?.cancel(activeCallNotificationId);
    }

    private fun handleIncomingCall() {
        // Below Android O the call rings unconditionally. From O onward it rings only while the
        // app process is at least STARTED.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            showIncomingCallDialog()
        } else {
            if (isAppVisible()) {
                showIncomingCallDialog()
            }
        }
    }

    private fun retrieveAccessToken() {

    }

    private fun showIncomingCallDialog() {
        SoundPoolManager.getInstance(this)!!.playRinging()
    }

    private fun isAppVisible(): Boolean {
        // ProcessLifecycleOwner tracks the whole app process, so this is true while any activity
        // of the app is started, not just this one.
        return ProcessLifecycleOwner
            .get()
            .lifecycle
            .currentState
            .isAtLeast(Lifecycle.State.STARTED)
    }

    private fun answerCallClickListener(): DialogInterface.OnClickListener {
        // The accept request goes to IncomingCallNotificationService, together with the current
        // invite and notification id.
        return DialogInterface.OnClickListener { dialog, which ->
            val acceptIntent = Intent(applicationContext, IncomingCallNotificationService::class.java)
            acceptIntent.action = "ACTION_ACCEPT"
            acceptIntent.putExtra("INCOMING_CALL_INVITE", activeCallInvite)
            acceptIntent.putExtra("INCOMING_CALL_NOTIFICATION_ID", activeCallNotificationId)
            startService(acceptIntent)
        }
    }



    // Receiver

    inner class VoiceBroadcastReceiver : BroadcastReceiver() {
        /**
         * Only the incoming and cancel actions are passed on. Both are handled the same way as an
         * intent delivered to the activity.
         */
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action != null && (action == "ACTION_INCOMING_CALL" || action == "ACTION_CANCEL_CALL")) {
                handleIncomingCallIntent(intent)
            }
        }
    }

    fun registerReceiver() {
        if (!isReceiverRegistered) {
            val intentFilter = IntentFilter()
            intentFilter.addAction("ACTION_INCOMING_CALL")
            intentFilter.addAction("ACTION_CANCEL_CALL")
            // The receiver goes to LocalBroadcastManager, so it hears only in-process broadcasts,
            // and only between onResume and onPause.
            LocalBroadcastManager.getInstance(this).registerReceiver(
                voiceBroadcastReceiver!!, intentFilter)
            isReceiverRegistered = true
        }
    }

    fun unregisterReceiver() {
        if (isReceiverRegistered) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(voiceBroadcastReceiver!!)
            isReceiverRegistered = false
        }
    }


    /**
     * Does nothing when no target is set. Otherwise it shows the decoded name, the calling text
     * followed by the member id, and the avatar, which falls back to the default drawable if
     * loading fails.
     */
    fun resetUI() {
        val targetAuthour = viewmodel.targetAuthour
        if (targetAuthour != null) {
            binding.tvName.text = targetAuthour.authourName?.let { TextUtils.getDecodedText(it) }
            var s = getString(R.string.calling) + getString(R.string.member_id) + targetAuthour.localAuthorId
            binding.tvCallingNum.setText(s)
            Glide.with(applicationContext)
                .load(targetAuthour.authorAvatarUri)
                .error(R.drawable.avatar)
                .into(binding.ivAvatar)
        }
    }

    private fun onAudioManagerDevicesChanged(
        device: AppRTCAudioManager.AudioDevice,
        availableDevices: Set<AppRTCAudioManager.AudioDevice>
    ) {
    }

    /**
     * The caller name is not used. The signal only switches the screen to the answer and reject
     * layout.
     */
    override fun onCallYou(caller: String) {
        binding.lyOnincommingCall.visibility = View.VISIBLE
        binding.lyOngoingCall.visibility = View.GONE
    }

    override fun onCallAccepted() {
        // Caller side: the peer has accepted, so the local offer is created now. It reaches the
        // peer through sdpObserver. Without the audio permission there is no rtcClient and no offer.
        rtcClient?.call(sdpObserver)
    }

    /**
     * Caller side: the peer's answer stops the ring, moves audio to the earpiece, starts the
     * chronometer and completes the session with the remote description.
     */
    override fun onAnswerAccept(description: SessionDescription) {
        SoundPoolManager.getInstance(this)!!.stopRinging()
        setSpeakerOff()
        startTimer()
        rtcClient?.onRemoteSessionReceived(description)
    }

    override fun onEndCall() {
        // Cleared before closeAll, because closeAll picks its branch from isCallActive and
        // isNewCallActive.
        viewmodel.isCallActive = false
        closeAll()
    }

    override fun onOfferReceived(description: SessionDescription) {
        // The remote offer must be set before answer() creates the local answer. rtcClient exists
        // only once the audio permission was granted; without it no answer is made.
        Handler(Looper.getMainLooper()).post {
            rtcClient?.onRemoteSessionReceived(description)
            rtcClient?.answer(sdpObserver)
        }
    }

    override fun onAnswerReceived(description: SessionDescription) {
        rtcClient?.onRemoteSessionReceived(description)
    }

    /**
     * Marks the call active and restarts the chronometer, then hands the peer's candidate to the
     * connection.
     */
    override fun onIceCandidateReceived(iceCandidate: IceCandidate) {
        startTimer()
        rtcClient?.addIceCandidate(iceCandidate)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The client is built only for the Common.AUDIO_PERMISSION_REQUEST_CODE request with every
        // permission granted. Any other result only shows a toast.
        if (requestCode == Common.AUDIO_PERMISSION_REQUEST_CODE
            && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            setUpRtcClient()
        } else {
            Toast.makeText(this, "Audio Not accept", Toast.LENGTH_SHORT).show()
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignalCallResponse(signalCallResponse: SignalCallResponse) {
    }

    /**
     * Every handler runs on the main thread and reaches the listener through viewmodel.callbacks.
     * Once closeAll has cleared callbacks, these events do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignalCallYou(signalCallYouResponse: SignalCallYouResponse) {
        viewmodel.callbacks?.onCallYou(signalCallYouResponse.callerName!!)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignalCallAccepted(signalCallAcceptedResponse: SignalCallAcceptedResponse) {
        viewmodel.callbacks?.onCallAccepted()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignalOfferReceived(response: OfferReceivedResponse){
        // Only the callee handles an offer. The SDP text is wrapped as an OFFER description, and a
        // null offer or sdp throws.
        if (viewmodel.isIncommingCall) {
            val offer = SessionDescription(SessionDescription.Type.OFFER, response.offer!!.sdp!!)
            viewmodel.callbacks?.onOfferReceived(description = offer)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignalAnswerReceived(answerResponse: AnswerReceivedResponse){
        // Only the caller handles an answer. Posting to the main looper runs the work after the
        // current event dispatch has finished.
        if (!viewmodel.isIncommingCall) {
            Handler(Looper.getMainLooper()).post(Runnable { // UI code goes here

                val answer = SessionDescription(SessionDescription.Type.ANSWER, answerResponse.answer!!.sdp!!)

                viewmodel.callbacks?.onAnswerAccept(answer)

                // The call's start time is stored on the history row. The `!!` requires a row with
                // currentCallHistoryId to exist. If getCurrentTime returns 0 or less, the stored
                // value is an empty string. copyToRealmOrUpdate returns the managed row, and its
                // id is written back to the view model.
                Realm.getDefaultInstance().use { it.executeTransaction(Realm.Transaction { realm ->
                    var callHistory: CallHistory? = null
                    callHistory = realm.where(CallHistory::class.java).equalTo("id", viewmodel.currentCallHistoryId).findFirst()
                    callHistory!!.startTime = if (TimeUtils.getCurrentTime() > 0L) TimeUtils.getCurrentTime().toString() else ""
                    val callHistory1 = realm.copyToRealmOrUpdate(callHistory)
                    viewmodel.currentCallHistoryId = callHistory1.id
                }) }
            })

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIceCandidateReceivedResponse( candicateRespomnse: IceCandidateReceivedResponse){
        if (candicateRespomnse.candidate != null) {
            // The candidate is rebuilt from the signalled sdpMid, sdpMLineIndex and candidate
            // string.
            val iceCandidate = IceCandidate(candicateRespomnse.candidate!!.sdpMid,
                candicateRespomnse.candidate!!.sdpMLineIndex, candicateRespomnse.candidate!!.candidate)
            viewmodel.callbacks?.onIceCandidateReceived(iceCandidate)
            if (viewmodel.isIncommingCall) {
                // On the callee side the start time is set only on a row whose startTime is still
                // null. The first candidate stamps the row; for the second one the query finds
                // nothing, so the first time stands.
                Realm.getDefaultInstance().use { it.executeTransaction(Realm.Transaction { realm ->
                    var callHistory: CallHistory? = null
                    callHistory = realm.where(CallHistory::class.java).equalTo("id", viewmodel.currentCallHistoryId)
                        .isNull("startTime").findFirst()
                    if (callHistory != null) {
                        callHistory.startTime =
                            if (TimeUtils.getCurrentTime() > 0L) TimeUtils.getCurrentTime().toString() else ""
                        val callHistory1 = realm.copyToRealmOrUpdate(callHistory)
                        viewmodel.currentCallHistoryId = callHistory1.id
                    }
                }) }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallLeaveResponse(signalCallLeaveResponse: SignalCallLeaveResponse){
        // The end time is stamped on the current row when one exists. onEndCall runs inside the
        // transaction block even when no row matches, so the call closes in either case.
        Realm.getDefaultInstance().use { it.executeTransaction(Realm.Transaction { realm ->
            var callHistory: CallHistory? = null
            callHistory = realm.where(CallHistory::class.java).equalTo("id", viewmodel.currentCallHistoryId).findFirst()
            if (callHistory != null) {
                callHistory!!.endTime =
                    if (TimeUtils.getCurrentTime() > 0L) TimeUtils.getCurrentTime().toString() else ""
                val callHistory1 = realm.copyToRealmOrUpdate(callHistory)
                viewmodel.currentCallHistoryId = callHistory1.id
            }
            viewmodel.callbacks?.onEndCall()
        }) }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallRejectedResponse(signalCallRejectedResponse: SignalCallRejectedResponse){
        // A rejection is recorded in the same way as a leave: the end time goes on the current row
        // if present, and then the call is closed.
        Realm.getDefaultInstance().use { it.executeTransaction(Realm.Transaction { realm ->
            var callHistory: CallHistory? = null
            callHistory = realm.where(CallHistory::class.java).equalTo("id", viewmodel.currentCallHistoryId).findFirst()
            if (callHistory != null) {
                callHistory!!.endTime =
                    if (TimeUtils.getCurrentTime() > 0L) TimeUtils.getCurrentTime().toString() else ""
                val callHistory1 = realm.copyToRealmOrUpdate(callHistory)
                viewmodel.currentCallHistoryId = callHistory1.id
            }
            viewmodel.callbacks?.onEndCall()
        }) }
    }



    /**
     * Delivered on the main thread, as closeAll touches views. A false status ends the call at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMySignalAccepted(mySignalCallAccepted: MySignalCallAccepted){
        if (!mySignalCallAccepted.status){
            viewmodel.callbacks?.onEndCall()
        }
    }



    override fun onStart() {
        super.onStart()
        // Events are received only between onStart and onStop. Signalling that arrives while the
        // activity is stopped is not delivered here.
        EventBus.getDefault().register(this)

    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    fun connectMe(){
    }



    override fun onConnected() {
    }

    override fun onResume() {
        super.onResume()

        registerReceiver()
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver()
    }

    override fun onDestroy() {
        // The null checks make this harmless after closeAll, which has already stopped and cleared
        // the audio manager and the client.
        SoundPoolManager.getInstance(this)!!.release()
        if (audioManager != null) {
            audioManager?.stop()
            audioManager = null;
        }
        if (rtcClient != null) {
            rtcClient?.close()
            rtcClient  = null
        }

        super.onDestroy()
    }

    fun closeAll(){

        // The first branch covers a plain call still marked active and tears everything down. The
        // second covers a second call being answered after the first was cleared. Its first pass
        // only stops ringing and the timer and records isOldCallEnd; a later pass tears down
        // fully. Every other state also tears down fully.
        if (viewmodel.isNewCallActive == false && viewmodel.isCallActive == true) {

            SoundPoolManager.getInstance(this)!!.stopRinging()
            SoundPoolManager.getInstance(this)!!.release()

            // callbacks is dropped before the teardown, so signalling events arriving during or
            // after it no longer reach this activity.
            viewmodel.callbacks = null

            if (audioManager != null) {
                audioManager?.stop()
                audioManager = null;
            }

            if (rtcClient != null) {
                rtcClient?.close()
                rtcClient  = null
            }

            endtimer()
            // A call opened from an FCM notification has no screen beneath it. In that case the
            // dashboard is started as a fresh task before finishing.
            if (intent.getBooleanExtra("is_from_fcm", false)) {
                println(localClassName + "close all called ")
                val dashboardIntent = Intent(this, DashboardActivity::class.java)
                dashboardIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(dashboardIntent)
                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                finish()
            } else {
                finish()
            }

        } else if (viewmodel.isNewCallActive && viewmodel.isCallActive == false) {

            if (viewmodel.isOldCallEnd == false) {
                // leave current call and other steps then new call start
                SoundPoolManager.getInstance(this)!!.stopRinging()
                SoundPoolManager.getInstance(this)!!.release()
                endtimer()
                // The activity stays open here. The next onEndCall, for the new call, takes the
                // else part of this branch and closes it.
                viewmodel.isOldCallEnd = true

            } else {
                SoundPoolManager.getInstance(this)!!.stopRinging()
                SoundPoolManager.getInstance(this)!!.release()
                viewmodel.callbacks = null

                if (audioManager != null) {
                    audioManager?.stop()
                    audioManager = null;
                }

                if (rtcClient != null) {
                    rtcClient?.close()
                    rtcClient  = null
                }

                endtimer()
                if (intent.getBooleanExtra("is_from_fcm", false)) {
                    val dashboardIntent = Intent(this, DashboardActivity::class.java)
                    dashboardIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(dashboardIntent)
                    overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                    finish()
                } else {
                    finish()
                }
            }
        }else{
            SoundPoolManager.getInstance(this)!!.stopRinging()
            SoundPoolManager.getInstance(this)!!.release()
            viewmodel.callbacks = null

            if (audioManager != null) {
                audioManager?.stop()
                audioManager = null;
            }

            if (rtcClient != null) {
                rtcClient?.close()
                rtcClient  = null
            }

            endtimer()
            if (intent.getBooleanExtra("is_from_fcm", false)) {
                val dashboardIntent = Intent(this, DashboardActivity::class.java)
                dashboardIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(dashboardIntent)
                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                finish()
            } else {
                finish()
            }
        }
    }

    /**
     * Clears isCallActive as well as hiding the chronometer, so any later closeAll no longer
     * treats the call as running.
     */
    fun endtimer() {
        viewmodel.isCallActive = false
        binding.chronometer.visibility = View.INVISIBLE
        binding.chronometer.stop()
    }

    fun startTimer() {
        // Removes any pending auto-end post, so a connected call is not ended by autoEndRunnable.
        // initOptions must already have created the runnable.
        autoEndHandler.removeCallbacks(autoEndRunnable!!)
        viewmodel.isCallActive = true
        binding.chronometer.visibility = View.VISIBLE
        // Setting the base to the current elapsed time makes the chronometer count up from 0:00.
        binding.chronometer.base = SystemClock.elapsedRealtime()
        binding.chronometer.start()
    }


    fun rejectCall(){
        SoundPoolManager.getInstance(this)!!.stopRinging()
        viewmodel.rejectCall()
    }

    fun rejectNewCall(){
        SoundPoolManager.getInstance(this)!!.stopRinging()
        // Requires an invite for a second call, taken from INCOMING_NEW_CALL_INVITE in an intent.
        viewmodel.rejectNewCall(activeNewCallInvite!!)
    }



    fun answerCall(){
        SoundPoolManager.getInstance(this)!!.stopRinging()

        setSpeakerOff()
        binding.lyOnincommingCall.visibility = View.GONE
        binding.lyOngoingCall.visibility = View.VISIBLE
        // Accepting only tells the peer. The offer then arrives through onSignalOfferReceived and
        // is answered in onOfferReceived.
        viewmodel.acceptCallRequest(viewmodel.targetAuthour!!)
    }

    fun answerNewCall(){
        SoundPoolManager.getInstance(this)!!.stopRinging()

        setSpeakerOff()
        binding.lyOnincommingCall.visibility = View.GONE
        binding.lyOngoingCall.visibility = View.VISIBLE

        if ( activeNewCallInvite != null){
            Realm.getDefaultInstance().use { it.executeTransaction { realm ->
                val targetAuthour = realm.where(Author::class.java).equalTo("authorPhoneNum", activeNewCallInvite!!.bridgeToken.replace("-","")).findFirst()
                // If no author matches, nothing is accepted and the view model's target and flags
                // stay as they were.
                if (targetAuthour!=null) {
                    val refStr = intent.getStringExtra("new_call_reference")
                    if (refStr != null){
                        viewmodel.newCallReference = refStr.toInt()
                    }
                    // copyFromRealm keeps an unmanaged copy, which remains usable after `use`
                    // closes this Realm instance.
                    viewmodel.targetAuthour = realm.copyFromRealm(targetAuthour)

                    viewmodel.acceptNewCallRequest(viewmodel.targetAuthour!!)
                    viewmodel.isCallActive = true
                }
            } }
        }
    }


}
