/*
 * Realm transaction run when a recipient is reported to have received a message. It adds that
 * recipient to the stored message, marks the message fully reached once all intended recipients
 * are listed, and posts a detached copy on the EventBus. If the message is not stored yet, the
 * response is queued in SharedPrefs instead. Either way it then sends a sender_receive_message_ack
 * over the socket and a receiver_receive_message reply over RTC, both keyed by chatHash.
 */
package com.garnotor.chat

import com.google.gson.JsonObject
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.Message
import com.garnotor.chat.userChat.model.ReceiverReceivedMessageResponse
import io.realm.Realm
import org.greenrobot.eventbus.EventBus

class ReceiverReceivedMessageTransaction(
    private val receiverReceivedMessageResponse: ReceiverReceivedMessageResponse,
    private val repository: AppRepository
) :
    Realm.Transaction {
    override fun execute(realm: Realm) {
        val messageDb = realm.where(Message::class.java)
            .equalTo("chatHash", receiverReceivedMessageResponse.chatHash).findFirst()

        val authorObj = realm.where(Author::class.java)
            .equalTo("authorPhoneNum", receiverReceivedMessageResponse.phoneNum!!.replace("-", ""))
            .findFirst()


        messageDb?.let { message ->

            if (authorObj != null && !message.reachedRecipients.contains(authorObj.localAuthorId.toString())) {
                message.reachedRecipients.add(authorObj.localAuthorId.toString())
                message.reachedRecipientsTimes.add(
                    authorObj.localAuthorId.toString() + ":" + receiverReceivedMessageResponse.receivedReceiver
                )
            }

            // actualRecipients must be non-null; an empty list counts as fully reached.
            if (message.reachedRecipients.containsAll(message.actualRecipients!!)) {
                message.isAllReached = true
            }

            val messageDb = realm.copyToRealmOrUpdate(message)

            EventBus.getDefault().post(realm.copyFromRealm(messageDb))

        } ?: run {
            // Appends without checking for the same chatHash, so repeated reports queue repeated
            // entries.
            val list =
                SharedPrefs.pendingReceiverReceivedMessageResponseList.toMutableList()

            list.add(receiverReceivedMessageResponse)

            SharedPrefs.pendingReceiverReceivedMessageResponseList =
                list
        }

        val receivedAck = JsonObject()
        receivedAck.addProperty("ev", "sender_receive_message_ack")
        receivedAck.addProperty("chatHash", receiverReceivedMessageResponse.chatHash)
        repository.myApp.send(receivedAck.toString())

        val receiverResponse = JsonObject()
        receiverResponse.addProperty("ev", "receiver_receive_message")
        receiverResponse.addProperty("status", true)
        receiverResponse.addProperty("code", 200)
        val receiverData = JsonObject()
        receiverData.addProperty("chatHash", receiverReceivedMessageResponse.chatHash)

        receiverResponse.add("data", receiverData)
        repository.myApp.sendRTCMessage(receiverResponse)
    }
}
