/*
 * Models a chat contact that Realm stores by localAuthorId and Gson fills from JSON, where "id",
 * "phone" and "nickname" name three of its fields. It can be passed between Android components as
 * a Parcelable or a Serializable. The init block sets text fields to empty strings and several
 * numbers to -1, and the parcel constructor then overwrites every field in the order writeToParcel
 * writes them. For the chat UI it acts as an IUser whose id is the phone number, and getMyName
 * picks a label for display.
 */
package com.garnotor.chat.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.chatkit.commons.models.IUser
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable

open class Author() : RealmObject(), IUser, Serializable,
    Parcelable {


    /**
     * Stays -1 from the init block until JSON or a parcel sets it.
     */
    @SerializedName("id")
    var memberId = 0

    @SerializedName(value = "phone")
    var authorPhoneNum: String? = null
    var authorAvatarUri: String? = null
    var authourAvatarPath: String? = null
    var online = false
    @SerializedName("nickname")
    var authourName: String? = null
    var countryCode: String? = null
    var phoneNumber: String? = null
    var userLevel = 0



    /**
     * Realm's primary key, so each stored author needs its own value, and it is 0 unless set.
     */
    @PrimaryKey
    var localAuthorId: Long = 0
    var contactReferenceId: String? = null
    var authourDisplayName: String? = null
    var authourAwayStatus: String? = null
    var isHaveAiAcc: Boolean? = null
    var isUserBlocked = false
    var isSuspended = false

    var newAuthRef: String? = null
    var countryLogo: String? = null
    var newUserPeriod: Long? = null
    var newPeriod = 0

    var lastSeen: Long? = null
    var onlineStatus: Boolean? = null

    // the own number shows the stored name; others fall back to "+" and the number when unnamed
    fun getMyName(): String {



        // Joins country code and number from SharedPrefs and compares them with authorPhoneNum,
        // e.g. "1" + "234" matches "1234". The own entry returns the name even when it is empty.
        if(SharedPrefs.countryCode + SharedPrefs.phoneNum == authorPhoneNum) {
            return authourName!!
        }else if (authourName.isNullOrEmpty()){
            // An unnamed contact with number "1234" shows as "+1234".
            return "+" + authorPhoneNum
        }else {

            return authourName!!
        }
    }

    /**
     * The chat UI identifies this user by phone number, not by memberId.
     */
    override fun getId(): String? {
        return authorPhoneNum
    }

    override fun getAvatar(): String? {
        return authorAvatarUri
    }

    override fun getName(): String? {
        return authourName
    }

    /**
     * this() runs first so the init defaults apply, and each read then overwrites one field. The
     * reads must follow writeToParcel's order exactly.
     */
    constructor(parcel: Parcel) : this() {

        authorPhoneNum = parcel.readString()
        authorAvatarUri = parcel.readString()
        authourAvatarPath = parcel.readString()
        online = parcel.readByte() != 0.toByte()
        authourName = parcel.readString()
        countryCode = parcel.readString()
        phoneNumber = parcel.readString()
        userLevel = parcel.readInt()
        memberId = parcel.readInt()

        localAuthorId = parcel.readLong()
        contactReferenceId = parcel.readString()
        authourDisplayName = parcel.readString()
        authourAwayStatus = parcel.readString()
        // readValue restores boxed nullable values, null included, that writeValue stored.
        isHaveAiAcc = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isUserBlocked = parcel.readByte() != 0.toByte()
        isSuspended = parcel.readByte() != 0.toByte()
        newAuthRef = parcel.readString()
        countryLogo = parcel.readString()
        newUserPeriod = parcel.readValue(Long::class.java.classLoader) as? Long
        newPeriod = parcel.readInt()
        lastSeen = parcel.readValue(Long::class.java.classLoader) as? Long
        onlineStatus = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }



    /**
     * Any added, removed or reordered field here must be mirrored in the parcel constructor, or
     * later reads take bytes meant for another field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(authorPhoneNum)
        parcel.writeString(authorAvatarUri)
        parcel.writeString(authourAvatarPath)
        // Booleans travel as one byte: 1 for true, 0 for false.
        parcel.writeByte(if (online) 1 else 0)
        parcel.writeString(authourName)
        parcel.writeString(countryCode)
        parcel.writeString(phoneNumber)
        parcel.writeInt(userLevel)
        parcel.writeInt(memberId)

        parcel.writeLong(localAuthorId)
        parcel.writeString(contactReferenceId)
        parcel.writeString(authourDisplayName)
        parcel.writeString(authourAwayStatus)
        parcel.writeValue(isHaveAiAcc)
        parcel.writeByte(if (isUserBlocked) 1 else 0)
        parcel.writeByte(if (isSuspended) 1 else 0)
        parcel.writeString(newAuthRef)
        parcel.writeString(countryLogo)
        parcel.writeValue(newUserPeriod)
        parcel.writeInt(newPeriod)
        parcel.writeValue(lastSeen)
        parcel.writeValue(onlineStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Runs after the property initializers above, so these values replace theirs. Fields not
     * listed, such as lastSeen, keep null or 0.
     */
    init {
        authorPhoneNum = ""
        authorAvatarUri = ""
        authourAvatarPath = ""
        authourName = ""
        countryCode = ""
        phoneNumber = ""
        userLevel = -1
        memberId = -1

        isHaveAiAcc = false

        newPeriod = -1
        onlineStatus = false
    }

    /**
     * Being named CREATOR, this companion becomes the static CREATOR field that Android looks up
     * to rebuild an Author from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Author> {
        override fun createFromParcel(parcel: Parcel): Author {
            return Author(parcel)
        }

        override fun newArray(size: Int): Array<Author?> {
            return arrayOfNulls(size)
        }
    }
}
