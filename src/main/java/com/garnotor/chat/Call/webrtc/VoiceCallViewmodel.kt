/*
 * Builds the JSON signalling messages for a one-to-one voice call, sends them through the
 * application object, and keeps call-history records in Realm. Construction finds or creates the
 * local user's Author row and mirrors it into mMe. A call begins with onStartCall for outgoing
 * calls or catchIncommingCall for incoming ones, and both set currentCallHistoryId. During the
 * call, onCallVideo and onIceCandidate forward each offer, answer and candidate, and endCall
 * stamps the record's end time and sends the leave event. targetAuthour must be set before a call
 * is started, caught, ended or rejected, because those paths read it with !!.
 */
package com.garnotor.chat.Call.webrtc

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.example.voicecalltest.SignallingClientListener
import com.google.gson.JsonObject
import com.garnotor.chat.AppRepository
import com.garnotor.chat.MyApp
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.Utils.TimeUtils
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.CallHistory

import io.realm.Realm
import io.realm.RealmChangeListener

import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

class VoiceCallViewmodel(application: Application): AndroidViewModel(application) {
    /**
     * Receives onEndCall after endCall or rejectCall; when it is null the signal is still sent but
     * nobody is told.
     */
    var callbacks: SignallingClientListener?=null
    val myApp: MyApp = application as MyApp
    /**
     * Sent as "callback" by rejectCall and stored on records made by catchIncommingCall; holds -1
     * until it is assigned.
     */
    var callReference=-1
    /**
     * Echoed as "callback" only by acceptNewCallRequest.
     */
    var newCallReference=-1
    var mMe= MutableLiveData<Author>()
    var targetAuthour:Author?=null
    val repository= AppRepository(application)
    var isCallActive:Boolean=false
    var isIncommingCall:Boolean=false
    /**
     * Id of the CallHistory row for the current call; holds -1 until onStartCall's write succeeds
     * or catchIncommingCall runs.
     */
    var currentCallHistoryId:Int=-1
    var isNewCallActive:Boolean=false
    var isOldCallEnd:Boolean=false
    /**
     * Opened on the thread that first reads it, which is the constructor's, and closed in
     * onCleared.
     */
    val realm: Realm by lazy { Realm.getDefaultInstance() }
    private var meObject: Author? = null

    init {
       // The local user is looked up by country code followed by phone number, the same key that
       // is written into a newly created row below.
       var me= realm.where(Author::class.java)
           .equalTo("authorPhoneNum",SharedPrefs.countryCode+SharedPrefs.phoneNum).findFirst()
        if(me==null) realm.executeTransaction {
            // The new primary key is the current maximum plus one, so an empty table starts at 1.
            var id = realm.where(Author::class.java).max("localAuthorId") ?: 0
            val author = realm.createObject(Author::class.java, id.toLong() + 1)
            author.authorPhoneNum=SharedPrefs.countryCode+SharedPrefs.phoneNum
            author.countryCode = SharedPrefs.countryCode
            author.phoneNumber = SharedPrefs.phoneNum
            me= realm.copyToRealmOrUpdate(author)
        }
        // Re-posts the managed object on every change but skips changes after deletion, so mMe
        // observers follow edits to the local profile.
        me?.addChangeListener(RealmChangeListener<Author> {
            if(it.isValid){
                mMe.postValue(me)
            }
        })
        mMe.postValue(me)
        meObject = me
    }

    override fun onCleared() {
        // Listeners are removed before the Realm closes, because the managed object cannot be used
        // once its Realm is closed.
        meObject?.removeAllChangeListeners()
        realm.close()
        super.onCleared()
    }

    /**
     * Only SessionDescription values are forwarded, as offer or answer events addressed to the
     * target; any other object, or any other description type, sends nothing.
     */
    fun onCallVideo(data: Any?,target:Author) {

        if(data is SessionDescription) {
            when (data.type) {
                SessionDescription.Type.OFFER -> {
                    val jsonObjSend = JsonObject()
                    jsonObjSend.addProperty("ev", "signal_offer")
                    val jsonObjOffer = JsonObject()
                    jsonObjOffer.addProperty("type", "offer")
                    jsonObjOffer.addProperty("sdp", data.description)
                    jsonObjSend.add("offer", jsonObjOffer)
                    jsonObjSend.addProperty("name", target.authourName)
                    jsonObjSend.addProperty("targetcountryid", target.countryCode)
                    jsonObjSend.addProperty("targetphoneno", target.phoneNumber)
                    myApp.send(jsonObjSend.toString())
                }
                SessionDescription.Type.ANSWER -> {

                    val jsonObjSend = JsonObject()
                    jsonObjSend.addProperty("ev", "signal_answer")
                    val jsonObjAnswer = JsonObject()
                    jsonObjAnswer.addProperty("type", "answer")
                    jsonObjAnswer.addProperty("sdp", data.description)
                    jsonObjSend.add("answer", jsonObjAnswer)
                    jsonObjSend.addProperty("name", target.authourName)
                    jsonObjSend.addProperty("targetcountryid", target.countryCode)
                    jsonObjSend.addProperty("targetphoneno", target.phoneNumber)
                    myApp.send(jsonObjSend.toString())
                }
            }
        }
    }

    fun acceptCallRequest(target: Author) {
        val jsonObjSend = JsonObject()
        jsonObjSend.addProperty("ev", "signal_call_accepted")
        jsonObjSend.addProperty("targetcountryid", target.countryCode)
        jsonObjSend.addProperty("targetphoneno", target.phoneNumber)
        myApp.send(jsonObjSend.toString())
    }
    /**
     * Same as acceptCallRequest, but also echoes newCallReference so the peer can match the
     * acceptance to the second invite.
     */
    fun acceptNewCallRequest(target: Author) {
        val jsonObjSend = JsonObject()
        jsonObjSend.addProperty("ev", "signal_call_accepted")
        jsonObjSend.addProperty("targetcountryid", target.countryCode)
        jsonObjSend.addProperty("targetphoneno", target.phoneNumber)
        jsonObjSend.addProperty("callback", newCallReference)
        myApp.send(jsonObjSend.toString())
    }

    /**
     * p0 must not be null; the candidate travels as its SDP string, media id and m-line index.
     */
    fun onIceCandidate(p0: IceCandidate?,target:Author) {
        val jsonObjSend = JsonObject()
        jsonObjSend.addProperty("ev", "signal_candidate")
        val jsonObjcandidate = JsonObject()
        jsonObjcandidate.addProperty("candidate", p0!!.sdp)
        jsonObjcandidate.addProperty("sdpMid", p0.sdpMid)
        jsonObjcandidate.addProperty("sdpMLineIndex", p0.sdpMLineIndex)
        jsonObjSend.add("candidate", jsonObjcandidate)
        jsonObjSend.addProperty("targetcountryid", target.countryCode)
        jsonObjSend.addProperty("targetphoneno", target.phoneNumber)
        myApp.send(jsonObjSend.toString())
    }
    fun onStartCall(target:Author) {

        // Filled in by the background transaction, read once it has succeeded
        var newCallHistoryId = 0
        // The record is written on a background thread, and the success block runs back on this
        // Realm's thread, where the id is read and then sent as "callback" so the peer can refer
        // to this record.
        realm.executeTransactionAsync({realm ->
            val id = realm.where(CallHistory::class.java).max("id") ?: 0
            val caller = realm.where(Author::class.java).equalTo("authorPhoneNum",SharedPrefs.countryPhoneCode+SharedPrefs.phoneNum).findFirst()
            val callee = realm.where(Author::class.java).equalTo("authorPhoneNum",targetAuthour!!.authorPhoneNum).findFirst()
            val callHistory = realm.createObject(CallHistory::class.java, id.toLong() + 1)
            // A non-positive clock reading is stored as an empty string, not as a number.
            callHistory.created = if (TimeUtils.getCurrentTime()>0) TimeUtils.getCurrentTime().toString() else ""
            callHistory.caller=caller
            callHistory.callee = callee
            newCallHistoryId = realm.copyToRealmOrUpdate(callHistory).id
        },
        {
            val localCallHistory= realm.where(CallHistory::class.java)
                .equalTo("id",newCallHistoryId)
                .findFirst()
            // If the row is not found, currentCallHistoryId keeps its earlier value, and that
            // earlier value is what gets sent.
            localCallHistory?.let { currentCallHistoryId=it.id }

            val jsonObjSend = JsonObject()
            jsonObjSend.addProperty("ev", "signal_call")
            jsonObjSend.addProperty("targetcountryid", target.countryCode)
            jsonObjSend.addProperty("targetphoneno", target.phoneNumber)
            jsonObjSend.addProperty("callback", currentCallHistoryId)
            myApp.send(jsonObjSend.toString())

        })

    }
    fun catchIncommingCall() {

         // Runs synchronously, so currentCallHistoryId is already set when this returns; caller
         // and callee are swapped compared with onStartCall.
         realm.executeTransaction { realm ->
            val id = realm.where(CallHistory::class.java).max("id") ?: 0
            val callee = realm.where(Author::class.java).equalTo("authorPhoneNum",SharedPrefs.countryPhoneCode+SharedPrefs.phoneNum).findFirst()
            val caller = realm.where(Author::class.java).equalTo("authorPhoneNum",targetAuthour!!.authorPhoneNum).findFirst()
            val callHistory = realm.createObject(CallHistory::class.java, id.toLong() + 1)
            callHistory.created = if (TimeUtils.getCurrentTime()>0) TimeUtils.getCurrentTime().toString() else ""
            callHistory.callee=callee
            callHistory.caller = caller
            callHistory.callReference = callReference
           currentCallHistoryId= realm.copyToRealmOrUpdate(callHistory).id
        }

    }


    /**
     * The id and the target are copied before the async write so that a later change (a new call
     * accepted meanwhile) cannot redirect which record gets its end time or who hears the leave.
     */
    fun endCall() {
       // Snapshot taken before the async write.
       val callHistoryId = currentCallHistoryId
       val target = targetAuthour
       realm.executeTransactionAsync({
            realm->
           val oldCallHistory = realm.where(CallHistory::class.java)
               .equalTo("id",callHistoryId)
               .findFirst()
           // If no row has this id (for example -1), nothing is written, but the leave event is
           // still sent.
           oldCallHistory?.let {it.endTime=if (TimeUtils.getCurrentTime()>0) TimeUtils.getCurrentTime().toString() else ""
               realm.copyToRealmOrUpdate(it)
           }
        },
        {

            val localCallHistory= realm.where(CallHistory::class.java)
                .equalTo("id",callHistoryId)
                .findFirst()
            localCallHistory?.let {
                val localCallHistory2=realm.copyFromRealm(it)
                // The id is only reassigned while no other call has replaced it, and the value it
                // receives equals callHistoryId.
                if (currentCallHistoryId == callHistoryId) currentCallHistoryId=localCallHistory2!!.id
            }
           val jsonObjSend = JsonObject()
           jsonObjSend.addProperty("ev", "signal_leave")
           // The snapshot of targetAuthour must not be null here, or the success callback throws
           // before the leave event is sent.
           jsonObjSend.addProperty("targetcountryid", target!!.countryCode)
           jsonObjSend.addProperty("targetphoneno", target.phoneNumber)
           myApp.send(jsonObjSend.toString())
           callbacks?.onEndCall()
        })
    }

    /**
     * Rejects the current invite using callReference and then ends the local call through
     * callbacks.
     */
    fun rejectCall() {
        val jsonObjSend = JsonObject()
        jsonObjSend.addProperty("ev", "signal_call_rejected")
        jsonObjSend.addProperty("targetcountryid", targetAuthour!!.countryCode)
        jsonObjSend.addProperty("targetphoneno", targetAuthour!!.phoneNumber)
        jsonObjSend.addProperty("callback", callReference)
        myApp.send(jsonObjSend.toString())
callbacks?.onEndCall()
    }
    fun rejectNewCall(newCallInvite: CallInvite) {
        val jsonObjSend = JsonObject()
        jsonObjSend.addProperty("ev", "signal_call_rejected")
        // bridgeToken is split at its first dash: "91-98765" gives country id "91" and phone
        // "98765". Without a dash, both halves are the whole token. No onEndCall follows, so the
        // active call is left running.
        jsonObjSend.addProperty("targetcountryid", newCallInvite.bridgeToken.substringBefore("-"))
        jsonObjSend.addProperty("targetphoneno", newCallInvite.bridgeToken.substringAfter("-"))
        jsonObjSend.addProperty("callback", newCallInvite.callSid)
        myApp.send(jsonObjSend.toString())
    }

}
