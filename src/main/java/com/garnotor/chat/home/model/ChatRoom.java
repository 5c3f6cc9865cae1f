/*
 * Holds a chat room's stored state and exposes it three ways: getters and setters, the IDialog
 * methods that room lists read, and a Parcelable form. getDialogPhoto and getDialogName choose by
 * type between the private opponent and the room's own fields. The parcel constructor and
 * writeToParcel must keep the same field order, and the six author lists share that order through
 * authorLists. messages and recentMessage are never written, so a room read back from a parcel
 * carries neither.
 */
package com.garnotor.chat.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnotor.chat.chatkit.commons.models.IDialog;

import java.util.Arrays;
import java.util.List;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A chat room: type 1 is a private room with privateOpponent, type 2 a group whose members are
 * userList (with the admin, tier-1/tier-2 host, muted and suspended lists). Field names are the keys
 * of ChatRoomFields. Stored in Realm, shown in the room lists as an IDialog, and passed between
 * screens as a Parcelable (without its messages). Java, because callers use both the properties and
 * getLocalRoomId().
 */
public class ChatRoom extends RealmObject implements IDialog<Message>, Parcelable {
    /**
     * Primary key, so Realm keeps at most one stored room per value.
     */
    @PrimaryKey
    private long localRoomId;
    private String identity;
    private long webRoomId;
    /**
     * A value of 1 selects the private-room branches of getDialogPhoto and getDialogName; any
     * other value takes the group branches.
     */
    private int type;
    private String roomName;
    private String groupDescription;
    private String created;
    private Author creator;
    private String profilePathUri;
    private String profilePathRef;
    private long lastUpdated;
    private long lastClearHistoryTime;
    private boolean isMuteNotification;
    private boolean isDeleted;
    private int unreadedCount;
    private Author privateOpponent;
    private Message recentMessage;
    /**
     * Each list starts empty rather than null, so the parcel constructor has a list to read into
     * and writeTypedList has one to write.
     */
    private RealmList<Author> userList = new RealmList<>();
    private RealmList<Author> adminList = new RealmList<>();
    private RealmList<Author> tier1List = new RealmList<>();
    private RealmList<Author> tier2List = new RealmList<>();
    private RealmList<Author> mutedList = new RealmList<>();
    private RealmList<Author> suspendedList = new RealmList<>();
    /**
     * Not written to a parcel, so a room read back from one has this list empty.
     */
    private RealmList<Message> messages = new RealmList<>();

    /**
     * Realm needs this public no-argument constructor to create instances.
     */
    public ChatRoom() {
    }

    public long getLocalRoomId() { return localRoomId; }

    public void setLocalRoomId(long localRoomId) { this.localRoomId = localRoomId; }

    public String getIdentity() { return identity; }

    public void setIdentity(String identity) { this.identity = identity; }

    public long getWebRoomId() { return webRoomId; }

    public void setWebRoomId(long webRoomId) { this.webRoomId = webRoomId; }

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public String getRoomName() { return roomName; }

    public void setRoomName(String roomName) { this.roomName = roomName; }

    public String getGroupDescription() { return groupDescription; }

    public void setGroupDescription(String groupDescription) { this.groupDescription = groupDescription; }

    public String getCreated() { return created; }

    public void setCreated(String created) { this.created = created; }

    public Author getCreator() { return creator; }

    public void setCreator(Author creator) { this.creator = creator; }

    public String getProfilePathUri() { return profilePathUri; }

    public void setProfilePathUri(String profilePathUri) { this.profilePathUri = profilePathUri; }

    public String getProfilePathRef() { return profilePathRef; }

    public void setProfilePathRef(String profilePathRef) { this.profilePathRef = profilePathRef; }

    public long getLastUpdated() { return lastUpdated; }

    public void setLastUpdated(long lastUpdated) { this.lastUpdated = lastUpdated; }

    public long getLastClearHistoryTime() { return lastClearHistoryTime; }

    public void setLastClearHistoryTime(long lastClearHistoryTime) { this.lastClearHistoryTime = lastClearHistoryTime; }

    public boolean isMuteNotification() { return isMuteNotification; }

    public void setMuteNotification(boolean isMuteNotification) { this.isMuteNotification = isMuteNotification; }

    public boolean isDeleted() { return isDeleted; }

    public void setDeleted(boolean isDeleted) { this.isDeleted = isDeleted; }

    public int getUnreadedCount() { return unreadedCount; }

    public void setUnreadedCount(int unreadedCount) { this.unreadedCount = unreadedCount; }

    public Author getPrivateOpponent() { return privateOpponent; }

    public void setPrivateOpponent(Author privateOpponent) { this.privateOpponent = privateOpponent; }

    public Message getRecentMessage() { return recentMessage; }

    public void setRecentMessage(Message recentMessage) { this.recentMessage = recentMessage; }

    public RealmList<Author> getUserList() { return userList; }

    /**
     * Replaces the list reference, and the new list is what authorLists and the parcel then use.
     */
    public void setUserList(RealmList<Author> userList) { this.userList = userList; }

    public RealmList<Author> getAdminList() { return adminList; }

    public void setAdminList(RealmList<Author> adminList) { this.adminList = adminList; }

    public RealmList<Author> getTier1List() { return tier1List; }

    public void setTier1List(RealmList<Author> tier1List) { this.tier1List = tier1List; }

    public RealmList<Author> getTier2List() { return tier2List; }

    public void setTier2List(RealmList<Author> tier2List) { this.tier2List = tier2List; }

    public RealmList<Author> getMutedList() { return mutedList; }

    public void setMutedList(RealmList<Author> mutedList) { this.mutedList = mutedList; }

    public RealmList<Author> getSuspendedList() { return suspendedList; }

    public void setSuspendedList(RealmList<Author> suspendedList) { this.suspendedList = suspendedList; }

    public RealmList<Message> getMessages() { return messages; }

    /**
     * Replacing messages does not reach the parcel, which never writes them.
     */
    public void setMessages(RealmList<Message> messages) { this.messages = messages; }

    /** A private room shows its opponent's avatar, a group its own picture; "" when there is none. */
    @Override
    public String getDialogPhoto() {
        // For example, type 1 with no opponent yields null here and "" below, while type 2 uses
        // profilePathUri even when privateOpponent is set.
        String photo = type == 1 ? (privateOpponent == null ? null : privateOpponent.getAuthorAvatarUri()) : profilePathUri;
        return photo == null ? "" : photo;
    }

    /** A private room is named after its opponent, a group by roomName. */
    @Override
    public String getDialogName() {
        // A type-1 room with no opponent, or a group with no roomName, is named "" instead of
        // null, so callers never receive null.
        String name = type == 1 ? (privateOpponent == null ? null : privateOpponent.getMyName()) : roomName;
        return name == null ? "" : name;
    }

    @Override
    public Message getLastMessage() { return recentMessage; }

    @Override
    public int getUnreadCount() { return unreadedCount; }

    @Override
    public int getDialogType() { return type; }

    private List<RealmList<Author>> authorLists() {
        // Reading and writing both walk this list, so their order cannot differ; a list added to
        // the class but not added here is not parceled.
        return Arrays.asList(userList, adminList, tier1List, tier2List, mutedList, suspendedList);
    }

    /**
     * Reads in exactly the order writeToParcel writes, because a mismatch would assign values to
     * the wrong fields.
     */
    protected ChatRoom(Parcel in) {
        localRoomId = in.readLong();
        identity = in.readString();
        webRoomId = in.readLong();
        type = in.readInt();
        roomName = in.readString();
        groupDescription = in.readString();
        created = in.readString();
        creator = in.readParcelable(Author.class.getClassLoader());
        profilePathUri = in.readString();
        profilePathRef = in.readString();
        lastUpdated = in.readLong();
        lastClearHistoryTime = in.readLong();
        // Booleans travel as one byte each: 1 for true, 0 for false.
        isMuteNotification = in.readByte() != 0;
        isDeleted = in.readByte() != 0;
        unreadedCount = in.readInt();
        privateOpponent = in.readParcelable(Author.class.getClassLoader());
        // Fills the lists created by the field initializers, which run before this constructor
        // body.
        for (RealmList<Author> list : authorLists()) in.readTypedList(list, Author.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(localRoomId);
        dest.writeString(identity);
        dest.writeLong(webRoomId);
        dest.writeInt(type);
        dest.writeString(roomName);
        dest.writeString(groupDescription);
        dest.writeString(created);
        // Writes Author's own parcel form, so Author must stay Parcelable for this call and
        // readParcelable to work.
        dest.writeParcelable(creator, flags);
        dest.writeString(profilePathUri);
        dest.writeString(profilePathRef);
        dest.writeLong(lastUpdated);
        dest.writeLong(lastClearHistoryTime);
        dest.writeByte((byte) (isMuteNotification ? 1 : 0));
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        dest.writeInt(unreadedCount);
        dest.writeParcelable(privateOpponent, flags);
        for (RealmList<Author> list : authorLists()) dest.writeTypedList(list);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Required by the Parcelable contract, which looks up this exact field name to rebuild rooms
     * from intents and bundles.
     */
    public static final Creator<ChatRoom> CREATOR = new Creator<ChatRoom>() {
        @Override
        public ChatRoom createFromParcel(Parcel in) { return new ChatRoom(in); }

        @Override
        public ChatRoom[] newArray(int size) { return new ChatRoom[size]; }
    };
}
