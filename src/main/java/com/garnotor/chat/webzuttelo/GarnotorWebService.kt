/*
 * Runs a foreground service that holds a WebRTC peer connection to a web peer and carries its
 * signalling over the app's socket via MyApp.send. A start action asks RTCClient for an offer
 * through sdpObserver. The offer SDP and each local ICE candidate are then sent as JSON tagged
 * with the last scanned QR value. EventBus delivers the remote session description, remote ICE
 * candidates and outgoing data messages, and each is handed to rtcClient. The shared stateService
 * flag turns CONNECTED when the remote session arrives. That rebuilds the notification text and
 * makes the 10-second auto-stop check do nothing.
 */
package com.garnotor.chat.webzuttelo

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.example.voicecalltest.AppSdpObserver
import com.example.voicecalltest.PeerConnectionObserver
import com.example.voicecalltest.RTCClient
import com.google.gson.JsonObject
import com.garnotor.chat.MyApp
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.home.ui.SplashActivity
import com.garnotor.chat.webzuttelo.response.SendRtcMessage
import com.garnotor.chat.Utils.Constants
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.RtpTransceiver
import org.webrtc.SessionDescription

class GarnotorWebService : Service() {

    private lateinit var mNotificationManager: NotificationManager
    /**
     * Replaced each time setUpRtcClient runs. The EventBus handlers tolerate null, but
     * startWebGarnotor asserts it is set.
     */
    var rtcClient : RTCClient? = null
    /**
     * Bound to the main looper, so the auto-stop check runs on the UI thread. onDestroy clears it
     * so a pending check cannot fire after the service is gone.
     */
    private val timeoutHandler = Handler(Looper.getMainLooper())


    override fun onCreate() {
        super.onCreate()
        // The client is built before EventBus registration, so events that arrive straight after
        // registering find a client.
        setUpRtcClient()

        /* register Eventbus */
        EventBus.getDefault().register(this)


        mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // stateService is NOT_CONNECTED while waiting for the web peer and CONNECTED once its session
        // description has arrived. The notification text is chosen from it.
        stateService = Constants.STATE_SERVICE.NOT_CONNECTED
        // Promotes the service to the foreground as soon as it is created, with the NOT_CONNECTED
        // text.
        startForeground(NOTIFICATION_ID, prepareNotification())
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Passing null removes every pending callback, which cancels the 10-second check if it has
        // not run yet.
        timeoutHandler.removeCallbacksAndMessages(null)
        rtcClient?.close()
        // stateService lives in the companion object and outlives this instance, so it is reset
        // when the service is torn down.
        stateService = Constants.STATE_SERVICE.NOT_CONNECTED
        super.onDestroy()

    }

    /**
     * Binding yields no interface. The service is driven by start intents and EventBus events.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null

    }

    /**
     * Only test.action.start begins a call. Every other action, including a missing one, removes
     * the notification and stops the service. START_NOT_STICKY keeps the system from recreating
     * the service after it is killed.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        with(intent.action) {
            when (this) {
                "test.action.start" -> {
                    startWebGarnotor()
                    // The auto-stop countdown is armed only after the offer has been requested.
                    connect()
                }


                "test.action.stop" -> {
                    stopForeground(true)
                    stopSelf()

                }
                else -> {
                    stopForeground(true)
                    stopSelf()
                }
            }
        }

        return START_NOT_STICKY
    }

    /**
     * After 10000 ms, if no remote session has set stateService to CONNECTED, the scanned QR is cleared
     * and the service stops. This check runs once and is not repeated.
     */
    private fun connect() {

        //autostop the service if peer not connected in 10 seconds
        timeoutHandler.removeCallbacksAndMessages(null)
        // stopService stops the component regardless of the action set on the intent, and
        // onStartCommand is not called. Example: the service starts at t=0 and no remote session
        // arrives, so at t=10000 ms the QR is cleared and onDestroy closes the client.
        timeoutHandler.postDelayed({
            if (stateService == Constants.STATE_SERVICE.NOT_CONNECTED) {
                SharedPrefs.lastScannedQr = ""
                Intent(this, GarnotorWebService::class.java).apply {
                    action = "test.action.stop"
                }.let {
                    stopService(it)
                }
            }
        }, 10000)
    }


    private fun prepareNotification(): Notification {
        // Create the notification channel if it does not exist yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only once. Later calls, such as the one after CONNECTED,
            // reuse the existing channel.
            val channel = mNotificationManager.getNotificationChannel(FOREGROUND_CHANNEL_ID)
            if (channel == null) {
                val description = getString(R.string.text_name_notification)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val mChannel =
                    NotificationChannel(FOREGROUND_CHANNEL_ID, description, importance).apply {
                        enableVibration(false)
                    }
                mNotificationManager.createNotificationChannel(mChannel)
            }
        }
        val intent = Intent(this, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // A request code taken from the current time cut to Int makes each rebuilt notification
        // get its own PendingIntent. FLAG_IMMUTABLE exists only from API 23, so older versions
        // fall back to FLAG_UPDATE_CURRENT.
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= 23) PendingIntent.getActivity(
                this, System.currentTimeMillis().toInt(), intent,
                PendingIntent.FLAG_IMMUTABLE
            ) else PendingIntent.getActivity(
                this, System.currentTimeMillis().toInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

        // Tapping R.id.content in the custom layout delivers test.action.stop, which reaches the
        // stop branch of onStartCommand.
        val intent2 = Intent(this, GarnotorWebService::class.java)
        intent2.action = "test.action.stop"
        val pendingIntent2 =
            if (Build.VERSION.SDK_INT >= 23) PendingIntent.getService(
                this, System.currentTimeMillis().toInt(), intent2,
                PendingIntent.FLAG_IMMUTABLE
            ) else PendingIntent.getService(
                this, System.currentTimeMillis().toInt(), intent2,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

        val notificationLayout =
            RemoteViews(packageName, R.layout.notification).apply {

                setOnClickPendingIntent(R.id.content, pendingIntent2)

                // Any stateService value other than NOT_CONNECTED or CONNECTED leaves the layout's default
                // text.
                when (stateService) {

                    Constants.STATE_SERVICE.CONNECTED -> {
                        setTextViewText(R.id.tv_state, getString(R.string.garnotor_web_is_currently_activie))
                    }
                    Constants.STATE_SERVICE.NOT_CONNECTED -> {
                        setTextViewText(R.id.tv_state, getString(R.string.looking_for_garnotor_web))
                    }
                }
            }

        // On API 26 and up the builder is tied to the channel created above. Older versions build
        // without a channel.
        val builder = if (Build.VERSION.SDK_INT >= 26)
            NotificationCompat.Builder(this@GarnotorWebService, FOREGROUND_CHANNEL_ID)
        else
            NotificationCompat.Builder(this@GarnotorWebService)
        // setOngoing keeps the notification from being swiped away while the service runs.
        // setOnlyAlertOnce keeps the startForeground refresh on connect silent.
        builder.setContent(notificationLayout)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setOnlyAlertOnce(true)
            .setOngoing(true).setAutoCancel(true)
            .setContentIntent(pendingIntent).setSound(null)

        // Public visibility shows the full custom layout on the lock screen.
        if (Build.VERSION.SDK_INT >= 21) builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        return builder.build()
    }

    private fun setUpRtcClient() {

        val applicationContext: Context = applicationContext

        val observer = object : PeerConnectionObserver() {
            override fun onIceCandidate(p0: IceCandidate?) {
                super.onIceCandidate(p0)

                // Sent as
                // {"ev":"websignal_candidate","candidate":{candidate,sdpMid,sdpMLineIndex},"qrCode":...},
                // so the server can route it to the web session named by the QR.
                val objectSend = JsonObject()
                objectSend.addProperty("ev", "websignal_candidate")

                objectSend.add("candidate", JsonObject().apply {
                    addProperty("candidate", p0!!.sdp)
                    addProperty("sdpMid", p0.sdpMid)
                    addProperty("sdpMLineIndex", p0.sdpMLineIndex)
                })

                objectSend.addProperty("qrCode", SharedPrefs.lastScannedQr)
                (application as MyApp).send(objectSend.toString())
                rtcClient?.addIceCandidate(p0)
            }


            override fun onAddStream(p0: MediaStream?) {
                super.onAddStream(p0)

                // Only the first audio track of the remote stream is switched on.
                p0?.audioTracks?.get(0)?.setEnabled(true)
            }

            override fun onTrack(transceiver: RtpTransceiver?) {
                super.onTrack(transceiver)
            }

            override fun onRenegotiationNeeded() {
                super.onRenegotiationNeeded()
            }

        }
        rtcClient = RTCClient(applicationContext, observer)
    }

    /**
     * Only successful creation of an OFFER produces output. Every other callback just defers to
     * AppSdpObserver.
     */
    val sdpObserver = object : AppSdpObserver() {
        override fun onCreateSuccess(p0: SessionDescription?) {
            super.onCreateSuccess(p0)
            p0?.let {
                if (it.type == SessionDescription.Type.OFFER) {

                    val objectSend = JsonObject()
                    objectSend.addProperty("ev", "websignal_offer")

                    // The payload is
                    // {"ev":"websignal_offer","offer":{"type":"offer","sdp":...},"qrCode":...}. It
                    // mirrors the candidate message so the web side gets both under the same QR
                    // value.
                    objectSend.add("offer", JsonObject().apply {
                        addProperty("type", "offer")
                        addProperty("sdp", it.description)
                    })

                    objectSend.addProperty("qrCode", SharedPrefs.lastScannedQr)
                    (application as MyApp).send(objectSend.toString())
                }
            }
        }

        override fun onSetFailure(p0: String?) {
            super.onSetFailure(p0)
        }

        override fun onSetSuccess() {
            super.onSetSuccess()
        }

        override fun onCreateFailure(p0: String?) {
            super.onCreateFailure(p0)
        }
    }

    /**
     * With statNew the old client is closed and a fresh RTCClient is built before
     * calling. rtcClient is non-null here because onCreate always sets it up first.
     */
    fun startWebGarnotor(statNew : Boolean = false) {
        if(statNew){
            rtcClient?.close()
            setUpRtcClient()
        }
        // call reports through sdpObserver, whose onCreateSuccess sends the offer once it is
        // created.
        rtcClient!!.call(sdpObserver)
    }

    /**
     * EventBus runs this on a background thread. The send is then launched in GlobalScope, so it
     * is not tied to the service's lifecycle.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onSendRtcMessage(sendRtcMessage: SendRtcMessage) {

        val data = sendRtcMessage.data
        // A message without data, or one that arrives when there is no client, is dropped.
        if (data != null && rtcClient != null) {
            GlobalScope.launch {
                rtcClient!!.sendMessage(data)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onRemoteSessionReceived(sessionDescription: SessionDescription) {
        // Applying the remote description is the only place stateService turns CONNECTED. The
        // repeated startForeground with the same ID swaps the notification text to the active
        // message.
        rtcClient?.onRemoteSessionReceived(sessionDescription)
        stateService = Constants.STATE_SERVICE.CONNECTED
        startForeground(NOTIFICATION_ID, prepareNotification())
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onAddIceCandidateReceived(candidate: IceCandidate) {
        // Remote candidates are passed straight to the client. If rtcClient is null, they are
        // dropped.
        rtcClient?.addIceCandidate(candidate)
    }

    companion object {
        private const val TAG = "GarnotorWebService"
        /**
         * Shared by every instance of the service and read by prepareNotification and the timeout
         * callback.
         */
        private var stateService = Constants.STATE_SERVICE.NOT_CONNECTED
        private const val FOREGROUND_CHANNEL_ID = "foreground_channel_id"
        private const val NOTIFICATION_ID = 8466503
    }
}
