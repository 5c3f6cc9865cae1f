/*
 * Receives HMS push messages and turns them into app actions. A non-empty data payload is parsed
 * with Gson into a CommonNotification. A "call" push of call type "start_call" becomes a
 * CallInvite, its call id is stored in SharedPrefs.lastCallId, and handleInvite passes the invite
 * to IncomingCallNotificationService. A "message" push calls wakeUpPush on the MyApp instance. A
 * new push token is logged and then sent out as a broadcast intent with a "token" extra.
 */
package com.garnotor.chat.hms

import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.garnotor.chat.Call.webrtc.CallInvite
import com.garnotor.chat.Call.webrtc.IncomingCallNotificationService
import com.garnotor.chat.MyApp
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.home.model.response.CommonNotification

class MyPushService : HmsMessageService()
{
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Log.i(TAG, "receive token:$token")

        sendTokenToDisplay(token)
    }

    override fun onMessageSent(s: String) {

    }

    override fun onSendError(s: String, e: Exception) {

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        println("on push message received :"+remoteMessage.data)
        if (remoteMessage.data.isNotEmpty())
        {
            Log.i(TAG, "Message data payload: " + remoteMessage.data)
        }
        if (remoteMessage.notification != null)
        {
            Log.i(TAG, "Message Notification Body: " + remoteMessage.notification.body)
        }

        if(remoteMessage.data.isNullOrEmpty())
        {
            println("this is the notification :null message")
        }
        else
        {
            // Gson parses the string form of the data map, not the map itself.
            val notification = Gson().fromJson(remoteMessage.data.toString(),CommonNotification::class.java)
            println("this is the notification push type:" + remoteMessage.data)
            // The branch is chosen by pushType; any value other than "call" or "message" is parsed
            // and then dropped.
            if(notification.pushType == "call")
            {
                if(notification.callDetail != null)
                {
                    if(notification.callDetail!!.callType == "start_call")
                    {
                        // Only the low 32 bits of the millisecond clock are kept, so the id can be
                        // negative; it tags the notification for this one invite.
                        val notificationId = System.currentTimeMillis().toInt()
                        val params = HashMap<String, String>()
                        // from, to and callId must all be present, because each `!!` throws and
                        // ends the handling of this push if one is null.
                        params["twi_from"] = notification.callDetail!!.from!!
                        params["twi_to"] = notification.callDetail!!.to!!
                        params["twi_call_sid"] = notification.callDetail!!.callId!!
                        params["twi_bridge_token"] = ""
                        params["twi_message_id"] = ""
                        params["twi_params"] = ""
                        // The id is stored before the invite is built, so lastCallId always holds
                        // the id of the most recent start_call push.
                        SharedPrefs.lastCallId = notification.callDetail!!.callId!!

                        val callInvite = CallInvite.create(params)
                        handleInvite(callInvite, notificationId)
                    }
                    else if(notification.callDetail!!.callType == "end_call")
                    {
                    }
                }
            }
            else if(notification.pushType == "message")
            {
                (application as MyApp).wakeUpPush()
            }
        }
    }

    private fun sendTokenToDisplay(token: String) {
        val intent = Intent("com.huawei.codelabpush.ON_NEW_TOKEN")
        intent.putExtra("token", token)
        sendBroadcast(intent)
    }

    /**
     * Starts the notification service with the invite and its id, using the action string that the
     * service is expected to match.
     */
    private fun handleInvite(callInvite: CallInvite, notificationId: Int)
    {
        val intent = Intent(this, IncomingCallNotificationService::class.java)
        intent.action = "ACTION_INCOMING_CALL"
        intent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId)
        intent.putExtra("INCOMING_CALL_INVITE", callInvite)
        startService(intent)
    }

    companion object {
        private const val TAG = "PushDemoLog"
    }
}
