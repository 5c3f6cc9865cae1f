/*
 * Receives Firebase Cloud Messaging pushes and sends each one on by type. dataToJson turns the
 * data payload into a JsonObject, and Gson maps that onto CommonNotification. A call push whose
 * callType is start_call becomes a CallInvite that is handed to IncomingCallNotificationService. A
 * message push wakes the app through MyApp.wakeUpPush, and any other type is shown as a system
 * notification that opens SplashActivity. A refreshed registration token is saved to SharedPrefs
 * and sent to the server as an update_device_token event.
 */
package com.garnotor.chat.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.garnotor.chat.Call.webrtc.CallInvite
import com.garnotor.chat.Call.webrtc.IncomingCallNotificationService
import com.garnotor.chat.MyApp
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.home.model.response.CommonNotification
import com.garnotor.chat.home.ui.SplashActivity
import java.util.HashMap

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val voiceTag = "VoiceFCMService"
    var notificationManager: NotificationManager? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.i(voiceTag, "message FIREBASE_EVENT_RECEIVE " + remoteMessage.data)
        // Pushes with an empty data map, such as notification-only messages, are skipped entirely.
        if (remoteMessage.data != null && !remoteMessage.data.isEmpty()) {

            val notificationData: CommonNotification = Gson().fromJson(dataToJson(remoteMessage.data), CommonNotification::class.java)
            if (notificationData.pushType.equals("call")){
                //if call
                if (notificationData.callDetail!=null){
                    // An end_call push is matched but does nothing, and any other callType is
                    // ignored as well.
                    if (notificationData.callDetail!!.callType.equals("start_call")){
                        //incoming Call
                        val customParams = HashMap<String, String>()
                        // This map is the only input to CallInvite.create. from, to and callId
                        // must all be present, because each !! throws on null and stops the
                        // handling of this push.
                        customParams["twi_from"] = notificationData.callDetail!!.from!!
                        customParams["twi_to"] = notificationData.callDetail!!.to!!
                        customParams["twi_call_sid"] = notificationData.callDetail!!.callId!!
                        customParams["twi_bridge_token"] = ""
                        customParams["twi_message_id"] = ""
                        customParams["twi_params"] = ""
                        SharedPrefs.lastCallId = notificationData.callDetail!!.callId!!

                        // The notification id passed along is the current time in milliseconds cut
                        // down to Int, which in practice differs between consecutive calls.
                        val cv = CallInvite.create (customParams)
                        // Hand the invite to the incoming call service
                        handleInvite(cv, System.currentTimeMillis().toInt())


                    }else if (notificationData.callDetail!!.callType.equals("end_call")){
                        //end call

                    }
                }
            }else if(notificationData.pushType.equals("message")){
                val application = this.application as MyApp
                application.wakeUpPush()
            }else{
                // Any pushType other than call or message is shown to the user as a notification.
                sendNotification(notificationData)
            }
        }
    }

    /**
     * Called when the FCM registration token is updated; stores it and sends it to the server.
     */
    override fun onNewToken(token: String) {
        Log.d(voiceTag, "Refreshed token")
        SharedPrefs.fcmToken = token
        sendRegistrationToServer(token)
    }

    private fun scheduleJob() {
    }

    /**
     * Builds the JSON tree that Gson maps onto CommonNotification, so nested objects sent inside
     * FCM's flat string map deserialize as objects. A value whose trimmed text starts with { or [
     * is parsed as JSON. If parsing fails, it falls through and is stored as a plain string, like
     * every other value. For example, callDetail = "{\"callId\":\"7\"}" and pushType = "call"
     * yield callDetail as an object and pushType as the string call.
     */
    private fun dataToJson(data: Map<String, String>): JsonObject {
        val json = JsonObject()
        for ((key, value) in data) {
            val trimmed = value.trim()
            if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
                try {
                    json.add(key, JsonParser().parse(trimmed))
                    continue
                } catch (e: JsonParseException) {
                }
            }
            // The original untrimmed value is stored here, not the trimmed one.
            json.addProperty(key, value)
        }
        return json
    }

    private fun handleNow() {
    }
    /**
     * Sends the registration token to the server over the app connection.
     *
     * @param token The new token.
     */
    private fun sendRegistrationToServer(token: String?) {
        Log.d(voiceTag, "sendRegistrationTokenToServer")
        val jsonObject = JsonObject()
        jsonObject.addProperty("ev", "update_device_token")
        // token may be null, in which case Gson's addProperty stores a JSON null under dvcToken.
        jsonObject.addProperty("dvcToken", token)
        (application as MyApp).send(jsonObject.toString())
    }

    companion object {

        private const val TAG = "MyFirebaseMsgService"
    }

    /**
     * Shows a notification for a Firebase notification payload. Its id is fixed at 0, so each new
     * one replaces the previous one.
     */
    private fun sendNotification(message: RemoteMessage.Notification ) {

        var intent = Intent(this, SplashActivity::class.java)

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent: PendingIntent

        // On API 23 and above the PendingIntent is immutable, while older versions use a one-shot
        // intent instead. The request code is the time cut down to Int, so the intents of separate
        // notifications do not overwrite each other in practice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){

            pendingIntent = PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent,
                    PendingIntent.FLAG_IMMUTABLE)
        }else{

            pendingIntent = PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent,
                    PendingIntent.FLAG_ONE_SHOT)
        }
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentText(message.body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists leaves it unchanged, so this runs
            // harmlessly on every notification.
            val channel = NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    /**
     * Shows a notification for any push that is neither a call nor a message, using the toString
     * of messageDetail as its text. Its id is requestID, the current time cut down to Int. Unlike
     * the RemoteMessage variant, each notification therefore stays rather than replacing the last.
     */
    private fun sendNotification(message: CommonNotification ) {

        val requestID = System.currentTimeMillis().toInt()
        var intent = Intent(this, SplashActivity::class.java)


        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent: PendingIntent

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){

            pendingIntent = PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent,
                    PendingIntent.FLAG_IMMUTABLE)
        }else{

            pendingIntent = PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent,
                    PendingIntent.FLAG_ONE_SHOT)
        }
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentText(message.messageDetail.toString())
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(requestID /* ID of notification */, notificationBuilder.build())
    }


    /**
     * Starts IncomingCallNotificationService with action ACTION_INCOMING_CALL and passes the
     * invite and the notification id as extras for the service to read.
     */
    private fun handleInvite(callInvite: CallInvite, notificationId: Int) {
        val intent = Intent(this, IncomingCallNotificationService::class.java)
        intent.action = "ACTION_INCOMING_CALL"
        intent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId)
        intent.putExtra("INCOMING_CALL_INVITE", callInvite)
        startService(intent)

    }


}
