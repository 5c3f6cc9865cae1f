/*
 * Inside one Realm transaction, creates a local outgoing file message in a chat room, refreshes
 * the room's recent-message summary, then exports the file into app storage and sends an upload
 * request through the app. The sender's Author is found by country code plus phone number from
 * SharedPrefs, and is created if it is missing. New Author and Message ids are the current maximum
 * plus one. The new message is posted over EventBus before the upload request goes out, and its
 * tempMsgId is carried in the request's callback object.
 */
package com.garnotor.chat

import android.net.Uri
import com.google.gson.JsonObject
import com.garnotor.chat.Utils.Files
import com.garnotor.chat.Utils.TimeUtils
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import com.garnotor.chat.home.model.Message
import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort
import java.io.File
import org.greenrobot.eventbus.EventBus

class AppRepositorySendFileTransaction(private val myMessage: Message,private val localRoomId:Long?,private val fileType:String,private val filepath:String,private val fileUri:Uri,private val repository:AppRepository):Realm.Transaction{
    override fun execute(realm: Realm) {

        val myCode = SharedPrefs.countryPhoneCode
        val myPhone = SharedPrefs.phoneNum
        val phoneText = myCode.plus(myPhone)
        // The lookup key is the country code joined directly to the phone number, e.g. "60" +
        // "123456789" gives "60123456789".
        var myAuthor: Author? = realm.where(Author::class.java).equalTo("authorPhoneNum",phoneText).findFirst()
        val captchaText = myMessage.captchaText

        if (myAuthor == null) {
            // max returns null on an empty table, so the first Author gets id 1.
            val nextAuthorId:Number = realm.where(Author::class.java).max("localAuthorId") ?: 0
            myAuthor = realm.createObject(Author::class.java, nextAuthorId.toLong() + 1)
            myAuthor.authorPhoneNum = phoneText
            val countryPhoneCode = SharedPrefs.countryPhoneCode
            if (countryPhoneCode != null) {
                myAuthor.countryCode = countryPhoneCode
            }
            val phoneNum = SharedPrefs.phoneNum
            if (phoneNum != null) {
                myAuthor.phoneNumber = phoneNum
            }
            myAuthor = realm.copyToRealmOrUpdate(myAuthor)
        }

        val chatRoom = realm.where(ChatRoom::class.java).equalTo("localRoomId",localRoomId).findFirst()

        // The new tempMsgId is the highest existing one plus one, e.g. 41 gives 42, and an empty
        // table gives 1.
        val maxId:Number = realm.where(Message::class.java).max("tempMsgId") ?: 0
        val message = realm.createObject(Message::class.java,maxId.toLong() + 1)

        message.chatRoom = chatRoom
        message.captchaText = captchaText
        message.fileType=fileType
        message.filePathRef=filepath
        message.fileUri=fileUri.toString()
        message.sender = myAuthor as Author
        message.sent= TimeUtils.getCurrentTime()
        val list = RealmList<String>()
        // chatRoom!! throws when no room has this localRoomId. Recipients are all room members
        // except the sender, stored as id strings.
        for(recipients in chatRoom!!.userList){
            if(recipients.localAuthorId != myAuthor!!.localAuthorId){
                list.add(recipients.localAuthorId.toString())
            }
        }
        message.actualRecipients = list
        // Reply fields are copied only for a reply. The quoted sender must already exist as an
        // Author with that phone number, or the !! throws.
        if(myMessage.replayChatHash != null){
            message.replayContentType=myMessage.replayContentType
            message.replayContent=myMessage.replayContent
            message.replayChatHash=myMessage.replayChatHash
            val replayContentSender = realm.where(Author::class.java).equalTo("authorPhoneNum",myMessage.replayContentSender!!.authorPhoneNum).findFirst()
            message.replayContentSender=replayContentSender!!
        }
        realm.insertOrUpdate(message)
        EventBus.getDefault().post(realm.copyFromRealm(message))

        var firstLastMessage:Message?=null
        // Both queries cover this room's messages that are not marked deleted on either side. One
        // takes the newest by sent time, the other the highest tempMsgId.
        var lastMeesageSent = realm.where(Message::class.java)
                .equalTo("chatRoom.localRoomId",chatRoom.localRoomId)
                .notEqualTo("isDeleted",true)
                .notEqualTo("isDeletedByMe",true)
                .sort("sent",Sort.DESCENDING)
                .findFirst()

        var lastMeesageTempId = realm.where(Message::class.java)
                .equalTo("chatRoom.localRoomId",chatRoom.localRoomId)
                .notEqualTo("isDeleted",true)
                .notEqualTo("isDeletedByMe",true)
                .sort("tempMsgId",Sort.DESCENDING)
                .findFirst()

        if(lastMeesageSent != null && lastMeesageTempId != null){

            // When the two share a sent time, the one with the larger tempMsgId wins, e.g. ids 7
            // and 9 at the same time make 9 the recent message. If both queries return the same
            // message, it is chosen.
            if(lastMeesageSent!!.sent == lastMeesageTempId!!.sent && lastMeesageSent.tempMsgId < lastMeesageTempId.tempMsgId){
                firstLastMessage = lastMeesageTempId
            }else{
                firstLastMessage = lastMeesageSent
            }

            chatRoom.recentMessage = firstLastMessage
            // lastUpdated follows the same choice, taking that message's dateTime in epoch
            // milliseconds.
            if(lastMeesageSent.sent == lastMeesageTempId.sent && lastMeesageSent.tempMsgId < lastMeesageTempId.tempMsgId){
                chatRoom.lastUpdated=lastMeesageTempId.dateTime.time
            }else{
                chatRoom.lastUpdated=lastMeesageSent.dateTime.time
            }
        }else{
            // Used when no undeleted message is found.
            chatRoom.recentMessage= null
            chatRoom.lastUpdated = 0
        }
        realm.insertOrUpdate(chatRoom)


        val fileName = filepath.substring(filepath.lastIndexOf("/") + 1)

        // The target is filesDir/Garnotor/Media/Images in app-private storage.
        val rootPath = File(repository.myApp.applicationContext.getFilesDir(), File.separator + "Garnotor" + File.separator + "Media" + File.separator + "Images")
        // The file is exported into the app's Garnotor/Media/Images directory, and the request uses
        // the returned file's name and path.
        val mFile = Files.exportFile(File(filepath),rootPath)
        val jsonObject = JsonObject()
        // The request always says case "image", whatever fileType is. The key is the exported
        // file's path.
        jsonObject.addProperty("ev","upload_request")
        jsonObject.addProperty("case","image")
        jsonObject.addProperty("name",mFile!!.name)
        jsonObject.addProperty("type",fileType)
        jsonObject.addProperty("key",mFile.path)
        // The callback object holds the local room id, the new message's tempMsgId, image index 0
        // and the exported path.
        val object1 = JsonObject()
        object1.addProperty("roomId",localRoomId)
        object1.addProperty("chatId",message.tempMsgId)
        object1.addProperty("imgIndex",0)
        object1.addProperty("mypath",mFile.path)
        jsonObject.add("callback",object1)
        // The request is sent while execute is still running, before the transaction finishes.
        repository.myApp.send(jsonObject.toString())
    }

}
