/*
 * Turns server replies into Realm changes, and screen actions into JSON events sent through
 * MyApp.send. Every write goes through transaction(), which opens its own default Realm and closes
 * it afterwards; results reach the screens as detached copies posted on EventBus. Authors are
 * keyed by authorPhoneNum (country code plus number, no dash) and created on demand by author().
 * Rooms are keyed by localRoomId and identity (roomHash), and messages by tempMsgId locally and by
 * chatHash from the server. A file message goes through upload_request, an S3 upload and
 * upload_confirm, and downloads go through PRDownloader into Media folders under the app's files
 * directory.
 */
package com.garnotor.chat;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import androidx.lifecycle.MutableLiveData;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3Client;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.google.gson.JsonObject;
import com.garnotor.chat.Utils.Files;
import com.garnotor.chat.api.NetworkManager;
import com.garnotor.chat.api.ResourceAPI;
import com.garnotor.chat.home.model.Author;
import com.garnotor.chat.home.model.Message;
import com.garnotor.chat.home.model.response.GetBlockedListResponse;
import com.garnotor.chat.home.model.response.GroupImageChangeResponse;
import com.garnotor.chat.home.model.response.GroupMuteNotificationNotifyResponse;
import com.garnotor.chat.home.model.response.ProfileImageChangeResponse;
import com.garnotor.chat.profile.model.response.GetUserInfoResponse;
import com.garnotor.chat.profile.model.response.LoginResponse;
import com.garnotor.chat.profile.model.response.MyInfoResponse;
import com.garnotor.chat.Utils.Constants;
import com.garnotor.chat.profile.model.response.UploadRequestResponse;
import com.garnotor.chat.userChat.model.ReceivedMessageResponse;
import com.garnotor.chat.userChat.model.ReceiverReceivedMessageResponse;
import com.garnotor.chat.userChat.model.SendChatResponse;
import io.realm.Realm;
import com.garnotor.chat.Utils.HashUtils;
import com.garnotor.chat.Utils.TimeUtils;
import com.garnotor.chat.home.model.ChatRoom;
import com.garnotor.chat.userChat.model.ClearHistoryForMe;
import io.realm.OrderedRealmCollection;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.Sort;
import java.util.ArrayList;
import java.io.File;
import java.io.IOException;
import kotlin.jvm.internal.Ref;
import org.greenrobot.eventbus.EventBus;
import com.garnotor.chat.home.model.CallHistory;
import com.garnotor.chat.home.model.response.BlockUserResponse;
import com.garnotor.chat.home.model.response.CheckUserOnlineStatusResponse;
import com.garnotor.chat.home.model.response.DeleteRoomForYou;
import com.garnotor.chat.home.model.response.MissedCallForYouResponse;
import com.garnotor.chat.home.model.response.UserEventRequestResponse;
import com.garnotor.chat.userChat.model.ChangeNumDetails;
import com.garnotor.chat.userChat.model.DeleteMessageForYouResponse;
import com.garnotor.chat.userChat.model.MsgByRoomResponse.CallBack;
import com.garnotor.chat.userChat.model.MsgByRoomResponse;
import com.garnotor.chat.userChat.model.SendMessageAckResponse.SemdMessageAck;
import com.garnotor.chat.userChat.model.SendMessageAckResponse;

/**
 * The app's data work behind the screens: the own profile, other members, and the Realm updates
 * and file transfers that server replies lead to. Each view model builds its own; MyApp holds one
 * for the whole app.
 */
public class AppRepository {
    /**
     * The application is cast at construction, so passing an Application that is not MyApp throws
     * ClassCastException right away. Every server event goes out through myApp.send.
     */
    public final MyApp myApp;

    public AppRepository(Application application) {
        myApp = (MyApp) application;
    }

    /**
     * This is the key stored in authorPhoneNum: country code and number with no separator. For
     * example, country code "1" and number "5550100" give "15550100".
     */
    private static String myPhone() {
        return SharedPrefs.INSTANCE.getCountryCode() + SharedPrefs.INSTANCE.getPhoneNum();
    }

    /** The file's bytes as Base64 text (no line breaks). */
    public String encodeBase64(String path) throws IOException {
        // Reads the whole file into memory. NO_WRAP keeps the Base64 output on one line.
        return Base64.encodeToString(java.nio.file.Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
    }

    /** The own member, or null before the first login stored it. */
    public Author getMe() {
        // Returns a managed Author from the calling thread's default Realm, so it reflects later
        // writes and may only be used on that thread.
        return Realm.getDefaultInstance().where(Author.class).equalTo("authorPhoneNum", myPhone()).findFirst();
    }

    /** The Author of this phone (country code + number, no dash), created when missing. */
    private static Author author(Realm realm, String phone) {
        // Matches the dashless key only, so callers strip the dash first. This must run inside a
        // write transaction, because a missing Author is created here.
        Author author = realm.where(Author.class).equalTo("authorPhoneNum", phone).findFirst();
        if (author == null) {
            Number max = realm.where(Author.class).max("localAuthorId");
            // The new primary key is the current maximum plus one: an empty table gives 1, and a
            // maximum of 7 gives 8. Country code and number stay unset until a caller fills them
            // in.
            author = realm.createObject(Author.class, (max == null ? 0 : max.longValue()) + 1);
            author.setAuthorPhoneNum(phone);
        }
        return author;
    }

    /** Stores the logged-in member as the own Author. */
    public void updateMe(LoginResponse loginResponse) {
        // The own Author is created on first login and refreshed on every later one. The photo
        // download starts only after this write has committed.
        transaction(realm -> {
            Author me = author(realm, myPhone());
            me.setCountryCode(SharedPrefs.INSTANCE.getCountryCode());
            me.setPhoneNumber(SharedPrefs.INSTANCE.getPhoneNum());
            me.setMemberId(loginResponse.getMemberId());
            me.setAuthourName(loginResponse.getNickName());
            me.setUserLevel(loginResponse.getUserLevel());
        });
        if (loginResponse.getProfile() != null) downloadProfileImage(loginResponse.getProfile(), myPhone(), false);
    }

    /** A call that rang while this member was away ("countryid-phone" called): kept as a missed incoming call, then acknowledged. */
    public void missedCallForYou(MissedCallForYouResponse response) {
        // Worked example: "44-7700" gives the Author key "447700" and, for a new Author, country
        // code "44" and number "7700". Without a dash, substringBefore and substringAfter both
        // return the whole string, and a null phone becomes an empty string.
        String from = response.getCallerPhone() == null ? "" : response.getCallerPhone();
        transaction(realm -> {
            Number max = realm.where(CallHistory.class).max("id");
            // CallHistory ids follow the same max-plus-one rule as Authors, using an int key.
            CallHistory call = realm.createObject(CallHistory.class, (max == null ? 0 : max.intValue()) + 1);
            Author caller = author(realm, from.replace("-", ""));
            // Country code and number are set only on an Author that has no number yet, so a known
            // contact keeps its stored parts.
            if (TextUtils.isEmpty(caller.getPhoneNumber())) {
                caller.setCountryCode(kotlin.text.StringsKt.substringBefore(from, "-", from));
                caller.setPhoneNumber(kotlin.text.StringsKt.substringAfter(from, "-", from));
            }
            call.setCaller(caller);
            call.setCallee(author(realm, myPhone()));
            call.setCallReference(response.getCallId());
            call.setCreated(response.getCreated());
            call.setEndTime(response.getEnded());
        });
        // The acknowledgement is sent only after the record has been written, and it names the
        // server's call id.
        JsonObject ack = new JsonObject();
        ack.addProperty("ev", "missed_call_4u_ack");
        ack.addProperty("callID", response.getCallId());
        myApp.send(ack.toString());
    }

    public void getMyLatestInfo() {
        JsonObject obj = new JsonObject();
        obj.addProperty("ev", "get_my_info");
        myApp.send(obj.toString());
    }

    public void updateMyProfileInfo(MyInfoResponse myInfoResponse) {
        MyInfoResponse.UserInfo info = myInfoResponse.getMyInfo();
        // A false status or a missing info block changes neither the prefs nor Realm.
        if (!myInfoResponse.getStatus() || info == null) return;
        SharedPrefs.INSTANCE.setNickName(info.getNickName());
        SharedPrefs.INSTANCE.setMyIcon(info.getIcon());
        // Stores the own profile under myPhone(), the same key that getMe() looks up.
        storeUserInfo(myPhone(), info);
    }

    /** Another member's profile, asked for by getUserInfo; callback names the member. */
    public void catchGetUserInfo(GetUserInfoResponse getUserInfoResponse) {
        // The callback string is used as the Author key as it stands. It matches a stored member
        // only when it is the dashless country code plus number.
        if (getUserInfoResponse.getStatus() && getUserInfoResponse.getUserInfo() != null)
            storeUserInfo(getUserInfoResponse.getCallback(), getUserInfoResponse.getUserInfo());
    }

    private void storeUserInfo(String phone, MyInfoResponse.UserInfo info) {
        transaction(realm -> {
            Author author = author(realm, phone);
            // -1 marks a field the server left out, so memberId and userLevel keep their stored
            // values in that case. Name, display name and away status are always overwritten, with
            // null when absent.
            if (info.getMemberId() != -1) author.setMemberId(info.getMemberId());
            if (info.getUserLevel() != -1) author.setUserLevel(info.getUserLevel());
            author.setAuthourName(info.getNickName());
            author.setAuthourDisplayName(info.getDisplayName());
            author.setAuthourAwayStatus(info.getAwayStatus());
        });
        // The photo download runs after the write, with canRenewLink true here. updateMe passes
        // false for the own login photo.
        if (info.getIcon() != null) downloadProfileImage(info.getIcon(), phone, true);
    }

    /** Marks exactly the members of the list as blocked. */
    public void catchBlockedMemberList(GetBlockedListResponse getBlockedListResponse) {
        // Rebuilds the flag of every stored Author in one write: those whose dashless phone is
        // listed get true and all others false, so an empty list unblocks everyone. Listed phones
        // with no Author are not created.
        transaction(realm -> {
            java.util.Set<String> blocked = new java.util.HashSet<>();
            for (GetBlockedListResponse.BlockedMember member : getBlockedListResponse.getBlockedMemberList()) {
                // Entries come as "cc-phone", and removing the dash gives the authorPhoneNum form;
                // for example, "44-7700" becomes "447700". Entries without a phone are skipped.
                if (member.getPhone() != null) blocked.add(member.getPhone().replace("-", ""));
            }
            for (Author author : realm.where(Author.class).findAll()) {
                author.setUserBlocked(blocked.contains(author.getAuthorPhoneNum()));
            }
        });
    }

    /** Downloads the suspended-members file the server pointed to. */
    public void getSuspendedMembersList(String url, long lastUpdated, MutableLiveData<ResourceAPI<Object>> result) {
        // The request runs through NetworkManager. The listener receives the LiveData to report
        // into, the lastUpdated value and this repository.
        NetworkManager.Companion.getInstance().callGETAPI(url, new SuspendedMembersListRequestListener(result, lastUpdated, this));
    }

    public void receiverReceivedMessage(ReceiverReceivedMessageResponse response) {
        // The whole update runs in one Realm write inside ReceiverReceivedMessageTransaction.
        transaction(new ReceiverReceivedMessageTransaction(response, this));
    }

    public void groupMuteNotification(GroupMuteNotificationNotifyResponse response) {
        transaction(new AppRepositoryGroupMuteNotificationTransaction(response, this));
    }

    /** Stores an outgoing file message and asks the server where to upload the file. */
    public void sendFile(Message message, Long localRoomId, String fileType, String filepath, Uri fileUri) {
        transaction(new AppRepositorySendFileTransaction(message, localRoomId, fileType, filepath, fileUri, this));
    }

    /** The server's upload slot for a chat file: the file is the message's (callback chatId). */
    public void uploadChatFile(UploadRequestResponse response) {
        // The callback's chatId holds the message's tempMsgId. Converting it through
        // String.valueOf and parseLong accepts any numeric form and throws NumberFormatException
        // on other text.
        long chatId = Long.parseLong(String.valueOf(response.getStorageRequestInfo().getCallback().getChatId()));
        Message message = Realm.getDefaultInstance().where(Message.class).equalTo("tempMsgId", chatId).findFirst();
        // Without a matching message or a stored local path, nothing is uploaded and no error is
        // reported.
        if (message != null && message.getFilePathRef() != null) uploadFile(response, new File(message.getFilePathRef()));
    }

    /** Uploads to the storage slot the server handed out; a group profile only confirms at the end. */
    public void uploadFile(UploadRequestResponse response, File file) {
        UploadRequestResponse.StorageRequestInfo info = response.getStorageRequestInfo();
        // The S3 client is built for each upload from the temporary session credentials and the
        // region that came with the slot.
        AmazonS3Client s3Client = myApp.s3Client(
                new BasicSessionCredentials(info.getAccessKeyId(), info.getSecretAccessKey(), info.getSessionToken()),
                Region.getRegion(info.getRegion()));
        // A "groupProfile" upload gets AppRepositoryUploadConfirmListener. Every other case, chat
        // files included, gets AppRepositoryUploadTransferListener.
        TransferListener listener = "groupProfile".equals(response.getCase())
                ? new AppRepositoryUploadConfirmListener(response, this)
                : new AppRepositoryUploadTransferListener(response, this);
        // The file goes to the bucket and key the server chose. Progress and completion are
        // reported only to the listener.
        TransferUtility.builder().s3Client(s3Client).context(myApp).build()
                .upload(info.getBucket(), info.getKey(), file).setTransferListener(listener);
    }

    /** Tells the server that the chat file is in storage, with the message's room as the target it goes to. */
    public void uploadConfirm(UploadRequestResponse response) {
        Message message = Realm.getDefaultInstance().where(Message.class)
                .equalTo("tempMsgId", response.getStorageRequestInfo().getCallback().getChatId()).findFirst();
        // Without the message or its room, the event carries no target fields. Without the
        // message, the attach text, reply hash and sender ids are left out too. ev, case, name,
        // type and chatId are always sent.
        JsonObject obj = message == null || message.getChatRoom() == null ? new JsonObject() : chatTarget(message.getChatRoom());
        if (message != null) {
            obj.addProperty("attachText", message.getCaptchaText());
            obj.addProperty("replyChatHash", message.getReplayChatHash());
            obj.addProperty("senderroomid", response.getStorageRequestInfo().getCallback().getRoomId());
            obj.addProperty("senderchatid", message.getTempMsgId());
        }
        obj.addProperty("ev", "upload_confirm");
        obj.addProperty("case", response.getCase());
        obj.addProperty("name", response.getStorageRequestInfo().getKey());
        obj.addProperty("type", response.getStorageRequestInfo().getType());
        // chatId goes out as a string whatever its type in the callback.
        obj.addProperty("chatId", String.valueOf(response.getStorageRequestInfo().getCallback().getChatId()));
        myApp.send(obj.toString());
    }

    private File dir(String name) {
        // Builds <files dir>/<app folder>/Media/<name>; the child's leading separator does not
        // make it absolute, so for example dir("Images") stays inside the app's files directory.
        return new File(myApp.getFilesDir(), File.separator + "Garnotor" + File.separator + "Media" + File.separator + name);
    }

    /** A new local name for a download, keeping the URL's extension. */
    private static String fileName(String prefix, String url) {
        String extension = url.split("\\?")[0];
        int dot = extension.lastIndexOf('.');
        extension = dot < 0 || extension.lastIndexOf('/') > dot ? "" : extension.substring(dot);
        // The nanoTime value gives repeated downloads of one URL different names, for example
        // "FILE_" plus a timestamp plus ".jpg".
        return prefix + System.nanoTime() + extension;
    }

    private static void download(String url, File dir, String name, OnDownloadListener listener) {
        // PRDownloader runs the download asynchronously, and the result arrives only through the
        // listener.
        PRDownloader.download(url, dir.getPath(), name).build().start(listener);
    }

    public void downloadProfileImage(String url, String identity, boolean canRenewLink) {
        String name = fileName("IMG_PROFILE_", url);
        // Profile photos, group photos and their changes all land in the ChatProfile folder and
        // differ by prefix and timestamp. The listener also receives the base folder and
        // canRenewLink.
        download(url, dir("ChatProfile"), name, new ProfileDownloadImageListener(dir("ChatProfile"), name, url, identity, this,
                new File(myApp.getFilesDir(), File.separator + "Garnotor"), canRenewLink));
    }

    public void downloadGroupProfile(String url, String identity) {
        String name = fileName("IMG_GROUP_", url);
        download(url, dir("ChatProfile"), name, new GroupProfileDownloadListener(dir("ChatProfile"), name, this, identity));
    }

    public void downloadProfileImageChange(ProfileImageChangeResponse response, String url) {
        String name = fileName("IMG_PROFILE_", url);
        download(url, dir("ChatProfile"), name, new ProfileChangeImageDownloadListener(dir("ChatProfile"), name, this, response));
    }

    public void downloadGroupImageChange(GroupImageChangeResponse response, String url) {
        String name = fileName("IMG_GROUP_", url);
        download(url, dir("ChatProfile"), name, new AppRepositoryGroupImageChangeDownloadListener(dir("ChatProfile"), name, this, response));
    }

    /** The attachment of an own message sent from another device. */
    public void downloadSendChatFile(SendChatResponse response, String url) {
        String name = fileName("FILE_", url);
        // Attachments of any file type go to the Images folder.
        download(url, dir("Images"), name, new AppRepositorySendChatMessageDownloadListener(this, response, dir("Images"), name));
    }

    public void downloadReceivedFile(ReceivedMessageResponse response, String url, Ref.BooleanRef updateReceiveAck) {
        String name = fileName("FILE_", url);
        download(url, dir("Images"), name, new ReceivedMessageDownloadListener(this, response, dir("Images"), name, updateReceiveAck));
    }

    public void receivedFileDownloadCompleted(SendChatResponse response, String path, String fileName) {
        // This is the same storing step as for received files, with no acknowledgement because the
        // message is my own.
        fileDownloaded(response.getChatHash(), new File(path, fileName));
    }

    /** Stores the downloaded attachment; with updateReceiveAck the message's receipt goes back to the server. */
    public void receivedFileDownloadCompleted(ReceivedMessageResponse response, String path, String fileName, boolean updateReceiveAck) {
        // The file is recorded before the receipt goes out, so the server learns of the delivery
        // only once the attachment is on disk.
        fileDownloaded(response.getChatHash(), new File(path, fileName));
        if (updateReceiveAck && response.getAcknowledge() != null) {
            // deepCopy leaves the response's own acknowledge object unchanged while ev is added to
            // the copy.
            JsonObject ack = response.getAcknowledge().deepCopy();
            ack.addProperty("ev", "receive_msg_acknowledge");
            myApp.send(ack.toString());
        }
    }

    private void fileDownloaded(String chatHash, File file) {
        // The content Uri is built before the write, from the app context and the stored file.
        Uri uri = Files.INSTANCE.getUriToFile(myApp.getApplicationContext(), file);
        transaction(realm -> {
            Message message = realm.where(Message.class).equalTo("chatHash", chatHash).findFirst();
            // If no message has this chatHash, the downloaded file stays on disk but is not linked
            // to anything.
            if (message == null) return;
            message.setFilePathRef(file.getPath());
            message.setFileUri(uri.toString());
            message.setUploadStatus("COMPLETED");
            if (!message.isDeletedByMe()) EventBus.getDefault().post(realm.copyFromRealm(message));
        });
    }

    // Members the chat screen calls.

    /** The event's target: a group by roomHash, a private room by its opponent. */
    private static JsonObject chatTarget(ChatRoom room) {
        // targettype is the room's type number; the branch below uses 1 for a private room.
        JsonObject obj = new JsonObject();
        obj.addProperty("targettype", room.getType());
        // The opponent is the room's privateOpponent or, failing that, the first member of its
        // user list. An empty list gives no opponent.
        Author opponent = room.getPrivateOpponent() != null ? room.getPrivateOpponent()
                : room.getUserList().isEmpty() ? null : room.getUserList().get(0);
        // Only a private room with a known opponent is addressed by phone. A group, or a private
        // room without an opponent, is addressed by its identity as roomHash.
        if (room.getType() == 1 && opponent != null) {
            obj.addProperty("targetcountryid", opponent.getCountryCode());
            obj.addProperty("targetphoneno", opponent.getPhoneNumber());
        } else {
            obj.addProperty("roomHash", room.getIdentity());
        }
        return obj;
    }

    /** Stores an outgoing text message in the room, shows it (EventBus copy) and sends it. */
    public void sendMessage(Message message, long localRoomId) {
        transaction(realm -> {
            ChatRoom room = realm.where(ChatRoom.class)
                    .equalTo("localRoomId", localRoomId).findFirst();
            Author me = realm.where(Author.class).equalTo("authorPhoneNum", myPhone()).findFirst();
            // Without the room or the own Author, nothing is stored, shown or sent.
            if (room == null || me == null) return;
            Number max = realm.where(Message.class).max("tempMsgId");
            // The local id is the maximum tempMsgId plus one. sendMessageAck later finds the
            // message by this id and adds the server's chatHash.
            Message stored = realm.createObject(Message.class, (max == null ? 0 : max.longValue()) + 1);
            stored.setChatRoom(room);
            stored.setSender(me);
            stored.setFileType(message.getFileType());
            stored.setMessage(message.getMessage());
            stored.setCaptchaText(message.getCaptchaText());
            stored.setSent(TimeUtils.Companion.getCurrentTime());
            stored.setDateTime(new java.util.Date(stored.getSent()));
            if (message.getReplayChatHash() != null) {
                stored.setReplayChatHash(message.getReplayChatHash());
                stored.setReplayContent(message.getReplayContent());
                stored.setReplayContentType(message.getReplayContentType());
                if (message.getReplayContentSender() != null) {
                    // The quoted sender is matched to the local Author by phone and stays null
                    // when no such Author is stored.
                    stored.setReplayContentSender(realm.where(Author.class)
                            .equalTo("authorPhoneNum", message.getReplayContentSender().getAuthorPhoneNum()).findFirst());
                }
            }
            // the receipts of every member but me make the ticks
            for (Author member : room.getUserList()) {
                // Recipients are local author ids stored as strings. In a room of me (1) and
                // members 5 and 9, the list is ["5", "9"], which receiverReadMessage compares with
                // the readers.
                if (member.getLocalAuthorId() != me.getLocalAuthorId()) stored.getActualRecipients().add(String.valueOf(member.getLocalAuthorId()));
            }
            stored.setLastResentTime(stored.getSent());
            room.setRecentMessage(stored);
            room.setLastUpdated(stored.getSent());
            // The detached copy is posted before the write commits, and the server event is sent
            // from inside the same transaction.
            EventBus.getDefault().post(realm.copyFromRealm(stored));
            myApp.send(myApp.sendMsgJson(stored).toString());
        });
    }

    // ---- messages from the server: acks, arrivals, receipts, deletes ----

    /** The server took my message (send_msg answered): it gets the server's chatHash and the sent tick. */
    public void sendMessageAck(SendMessageAckResponse response) {
        // A false status or a missing ack body leaves the message without a chatHash.
        SemdMessageAck ack = response.getSendMessageAck();
        if (!response.getStatus() || ack == null) return;
        transaction(realm -> {
            // TemMessageId carries the tempMsgId as text; Long.parseLong throws
            // NumberFormatException on anything else.
            Message message = realm.where(Message.class).equalTo("tempMsgId", Long.parseLong(ack.getTemMessageId())).findFirst();
            if (message == null) return;
            message.setChatHash(ack.getChatHash());
            message.setReachedServer(true);
            show(realm, message);
        });
    }

    private static void show(Realm realm, Message message) {
        // The posted object is a detached copy, so subscribers can read it after this
        // transaction's Realm has closed. Messages deleted by me are not posted.
        if (!message.isDeletedByMe()) EventBus.getDefault().post(realm.copyFromRealm(message));
    }

    private static boolean isFile(String type) {
        // Every type other than "text" and "info" counts as a file, null included.
        return !"text".equals(type) && !"info".equals(type);
    }

    /** The member of this phone ("cc-phone"), made when missing. */
    public static Author member(Realm realm, String phone) {
        // Example: "44-7700" gives the key "447700" and, on an Author without a number, country
        // code "44" and number "7700". A phone without a dash is used as the key unchanged, and
        // its parts stay unset.
        Author author = author(realm, phone.replace("-", ""));
        if (TextUtils.isEmpty(author.getPhoneNumber()) && phone.contains("-")) {
            author.setCountryCode(phone.substring(0, phone.indexOf('-')));
            author.setPhoneNumber(phone.substring(phone.indexOf('-') + 1));
        }
        return author;
    }

    /**
     * The room of a message from the server: a group by roomHash, a private room by the other
     * member ("cc-phone"); made when missing. A private room takes the server's roomHash.
     */
    private static ChatRoom messageRoom(Realm realm, int type, String roomHash, String phone) {
        // Type 2 is looked up by identity. Any other type is treated as private and found by the
        // opponent's dashless phone.
        ChatRoom room = type == 2 ? realm.where(ChatRoom.class).equalTo("identity", roomHash).findFirst()
                : realm.where(ChatRoom.class).equalTo("type", 1).equalTo("privateOpponent.authorPhoneNum", phone.replace("-", "")).findFirst();
        if (room == null) {
            Number max = realm.where(ChatRoom.class).max("localRoomId");
            // A new room takes the maximum localRoomId plus one, and type 2 or 1. Only a private
            // room gets members here, with the opponent as its single member.
            room = realm.createObject(ChatRoom.class, (max == null ? 0 : max.longValue()) + 1);
            room.setType(type == 2 ? 2 : 1);
            if (type != 2) {
                Author opponent = member(realm, phone);
                room.setPrivateOpponent(opponent);
                room.setUserList(new RealmList<>(opponent));
            }
        }
        // A non-null roomHash always overwrites identity, so a private room made locally with its
        // own hash takes the server's hash.
        if (roomHash != null) room.setIdentity(roomHash);
        return room;
    }

    /** A page of a private room names its roomHash on the server: the local room takes it. */
    public void roomHashOf(MsgByRoomResponse response) {
        CallBack callback = response.getCallback();
        // Only a successful page of a private room whose callback names a phone is used. The phone
        // is rebuilt as "cc-phone" so that messageRoom can split it for a new Author.
        if (!response.getStatus() || callback == null || callback.getTargetType() != 1 || callback.getTargetPhoneNo() == null) return;
        transaction(realm ->
                messageRoom(realm, 1, response.getRoomHash(), callback.getTargetCountryId() + "-" + callback.getTargetPhoneNo()));
    }

    /** The stored message with this chatHash, or a new one of the room by this sender (then isNew[0]). */
    private static Message stored(Realm realm, ChatRoom room, Author sender, String chatHash, Long created, boolean[] isNew) {
        Message message = realm.where(Message.class).equalTo("chatHash", chatHash).findFirst();
        // isNew tells callers whether this call created the message. They count unread,
        // acknowledge or download only in that case.
        isNew[0] = message == null;
        if (message != null) return message;
        Number max = realm.where(Message.class).max("tempMsgId");
        message = realm.createObject(Message.class, (max == null ? 0 : max.longValue()) + 1);
        message.setChatHash(chatHash);
        message.setChatRoom(room);
        message.setSender(sender);
        message.setReachedServer(true);
        // Without a created time, the message is dated now.
        message.setSent(created == null ? TimeUtils.Companion.getCurrentTime() : created);
        message.setDateTime(new java.util.Date(message.getSent()));
        // The room's recent message moves only to a message sent at or after the current one. For
        // example, if the recent message was sent at 1000, one created at 900 from an older page
        // is stored, but the room keeps the 1000 one.
        if (room.getRecentMessage() == null || room.getRecentMessage().getSent() <= message.getSent()) {
            room.setRecentMessage(message);
            room.setLastUpdated(message.getSent());
        }
        return message;
    }

    /** The content of a message from the server; a reply quotes its message (a file by its local path). */
    private static void fillMessage(Realm realm, Message message, String type, String content, String attachText, boolean forward,
                                    String oriSender, String replyHash, String replySender, String replyType, String replyContent) {
        message.setFileType(type);
        // For a file, the content is its URL, so the text stays unset and the attachment is stored
        // later by a download.
        if (!isFile(type)) message.setMessage(content);
        message.setCaptchaText(attachText);
        message.setForward(forward);
        message.setOriSender(oriSender);
        if (replyHash == null) return;
        Message quoted = realm.where(Message.class).equalTo("chatHash", replyHash).findFirst();
        message.setReplayChatHash(replyHash);
        message.setReplayContentType(replyType);
        // A quoted file found locally is quoted by its local path. Otherwise, and for text, the
        // server's reply content is kept.
        message.setReplayContent(quoted != null && isFile(replyType) ? quoted.getFilePathRef() : replyContent);
        // The quoted sender is made with member(), so it is created when missing.
        if (replySender != null) message.setReplayContentSender(member(realm, replySender));
    }

    /**
     * Another member's message (receive_msg; also from the login bundle and the room's pages):
     * stored once by chatHash and shown; a new delivery counts as unread and is acknowledged (a
     * file's once it is downloaded).
     */
    public void receiveMessage(ReceivedMessageResponse response) {
        ReceivedMessageResponse.MSG msg = response.getMsg();
        if (!response.getStatus() || msg == null) return;
        boolean[] isNew = {false}, unknownSender = {false};
        transaction(realm -> {
            // The sender comes as "cc-phone" and is created when missing.
            Author sender = member(realm, response.getSender());
            // memberId -1 marks an Author whose profile has not arrived yet, such as one that
            // member() has just created. After the write, that profile is requested.
            unknownSender[0] = sender.getMemberId() == -1;
            // The server's nickname only fills an empty name; a stored name is kept.
            if (TextUtils.isEmpty(sender.getAuthourName())) sender.setAuthourName(response.getSenderNickName());
            ChatRoom room = messageRoom(realm, response.getTargetType(), response.getRoomHash(), response.getSender());
            Message message = stored(realm, room, sender, response.getChatHash(), response.getCreated(), isNew);
            ReceivedMessageResponse.RelayChat reply = msg.getReplayChat();
            ReceivedMessageResponse.ReplayMSG quoted = reply == null ? null : reply.getReplayContentMessage();
            fillMessage(realm, message, msg.getType(), msg.getContent(), msg.getCaptchaText(), msg.isForwarded(), msg.getOriSender(),
                    msg.getReplayChatHash(), reply == null ? null : reply.getReplayContentSender(),
                    quoted == null ? null : quoted.getReplayContentType(), quoted == null ? null : quoted.getReplayContent());
            // A message that the server reports with a deletion time is stored as deleted.
            if (response.getDeleteTime() != null) message.setDeleted(true);
            // Only a first delivery that carries an acknowledge block counts as unread. Repeats,
            // and pages without one, do not.
            if (isNew[0] && response.getAcknowledge() != null) room.setUnreadedCount(room.getUnreadedCount() + 1);
            show(realm, message);
        });
        // a sender not stored before gets its profile (member id, name) from the server
        if (unknownSender[0]) myApp.getUserInfo(kotlin.text.StringsKt.substringBefore(response.getSender(), "-", ""),
                kotlin.text.StringsKt.substringAfter(response.getSender(), "-", response.getSender()));
        // A repeated delivery, or one without an acknowledge block, is not acknowledged again.
        if (!isNew[0] || response.getAcknowledge() == null) return;
        if (isFile(msg.getType())) {
            // For a file, the receipt is not sent here. updateReceiveAck, set true, goes with the
            // download, and receivedFileDownloadCompleted sends the receipt when it is true.
            Ref.BooleanRef updateReceiveAck = new Ref.BooleanRef();
            updateReceiveAck.element = true;
            downloadReceivedFile(response, msg.getContent(), updateReceiveAck);
        } else {
            // A text message is acknowledged at once, with a copy of the server's acknowledge
            // block plus ev.
            JsonObject ack = response.getAcknowledge().deepCopy();
            send("receive_msg_acknowledge", ack);
        }
    }

    /**
     * My own message as the server has it (send_chat, and forward_msg for each forward): stored
     * once by chatHash in its room (a private room is made when missing) and shown.
     */
    public void sendChat(SendChatResponse response) {
        SendChatResponse.Msg msg = response.getMsg();
        if (!response.getStatus() || msg == null) return;
        boolean[] isNew = {false};
        transaction(realm -> {
            // The target phone names the other member of a private room, and the sender is always
            // the own Author.
            ChatRoom room = messageRoom(realm, response.getTargetType(), response.getRoomHash(), response.getTargetPhoneNo());
            Message message = stored(realm, room, author(realm, myPhone()), response.getChatHash(), response.getCreated(), isNew);
            SendChatResponse.ReplyChat reply = msg.getReplayChat();
            SendChatResponse.ReplyMsg quoted = reply == null ? null : reply.getReplayContentMessage();
            fillMessage(realm, message, msg.getType(), msg.getContent(), msg.getCaptchaText(), msg.isForwarded(), msg.getOriSender(),
                    msg.getReplayChatHash(), reply == null ? null : reply.getReplayContentSender(),
                    quoted == null ? null : quoted.getReplayContentType(), quoted == null ? null : quoted.getReplayContent());
            show(realm, message);
        });
        // Only a newly stored file message downloads its attachment; a repeat of a known chatHash
        // does not.
        if (isNew[0] && isFile(msg.getType())) downloadSendChatFile(response, msg.getContent());
    }

    /**
     * A member read my message (with bundle: all of mine in that room up to it): the read tick once
     * every recipient has; then acknowledged to the server.
     */
    public void receiverReadMessage(String chatHash, String phone, String readed, boolean bundle) {
        transaction(realm -> {
            Message read = realm.where(Message.class).equalTo("chatHash", chatHash).findFirst();
            // The reader is looked up by dashless phone and is not created. Without the message,
            // the reader or the message's room, nothing is marked, but the acknowledgement below
            // still goes out.
            Author reader = phone == null ? null : realm.where(Author.class).equalTo("authorPhoneNum", phone.replace("-", "")).findFirst();
            if (read == null || reader == null || read.getChatRoom() == null) return;
            String id = String.valueOf(reader.getLocalAuthorId());
            // Without bundle, only the read message is marked. With bundle, every message of mine
            // in its room is considered.
            java.util.List<Message> messages = !bundle ? java.util.Collections.singletonList(read)
                    : realm.where(Message.class).equalTo("chatRoom.localRoomId", read.getChatRoom().getLocalRoomId())
                    .equalTo("sender.authorPhoneNum", myPhone()).findAll();
            for (Message message : messages) {
                // Messages sent after the read one, and ones this reader has already read, are
                // skipped, so each reader is recorded once per message.
                if (message.getSent() > read.getSent() || message.getReadedRecipients().contains(id)) continue;
                message.getReadedRecipients().add(id);
                // Read times are stored as "id:time" strings, for example "5:" followed by the
                // readed value.
                message.getReadedRecipientsTimes().add(id + ":" + readed);
                // All-read is set once the readers include every actual recipient. With recipients
                // ["5", "9"], reader 5 alone is not enough, and reader 9 then completes it; an
                // empty recipient list is complete at the first reader.
                if (message.getReadedRecipients().containsAll(message.getActualRecipients())) message.setAllReaded(true);
                show(realm, message);
            }
        });
        JsonObject ack = new JsonObject();
        ack.addProperty("chatHash", chatHash);
        // The bundle and single cases have separate acknowledgement events, and both name the
        // chatHash.
        send(bundle ? "sender_read_message_bundle_ack" : "sender_read_message_ack", ack);
    }

    /** A message deleted for everyone (my delete_msg answered, or delete_msg_4u): its copy shows as deleted. */
    public void deleteMessageForYou(DeleteMessageForYouResponse response, boolean ack) {
        if (!response.getStatus()) return;
        transaction(realm -> {
            Message message = realm.where(Message.class).equalTo("chatHash", response.getChatHash()).findFirst();
            if (message == null) return;
            // The row is kept and flagged as deleted, so the room can still show it as a deleted
            // message.
            message.setDeleted(true);
            show(realm, message);
        });
        // The deletion is acknowledged, naming the chatHash, only when ack is true.
        if (!ack) return;
        JsonObject obj = new JsonObject();
        obj.addProperty("chatHash", response.getChatHash());
        send("delete_msg_4u_ack", obj);
    }

    /**
     * A whole chat deleted (my delete_room answered, or delete_room_4u when a host deleted the
     * group): the room and its messages go, and the room's screen closes.
     */
    public void deleteRoom(String identity, boolean ack) {
        if (identity == null) return;
        transaction(realm -> {
            // Messages are removed by their room's identity first, while the room can still be
            // matched, and then the room itself is removed.
            realm.where(Message.class).equalTo("chatRoom.identity", identity).findAll().deleteAllFromRealm();
            realm.where(ChatRoom.class).equalTo("identity", identity).findAll().deleteAllFromRealm();
        });
        // The event is posted even when nothing was stored locally, so any open screen of that
        // room can close.
        EventBus.getDefault().post(new DeleteRoomForYou(identity));
        if (!ack) return;
        JsonObject obj = new JsonObject();
        obj.addProperty("roomHash", identity);
        send("delete_room_4u_ack", obj);
    }

    /** A member's online status or last seen (check_user_online_status, user_online_status), for the room header. */
    public void userOnlineStatus(CheckUserOnlineStatusResponse response) {
        if (!response.getStatus()) return;
        transaction(realm -> {
            // Every Author with that member id is updated, and lastSeen only when the reply has
            // data.
            for (Author author : realm.where(Author.class).equalTo("memberId", response.getUserId()).findAll()) {
                author.setOnline(response.getOnlineStatus());
                if (response.getData() != null) author.setLastSeen(response.getData().getLastSeen());
            }
        });
    }

    /** Asks again for the upload slot of a file message whose upload did not finish. */
    public void retryPendingFile(long tempMsgId) {
        Message message = Realm.getDefaultInstance().where(Message.class).equalTo("tempMsgId", tempMsgId).findFirst();
        // Without the message or its local path, nothing is requested.
        if (message == null || message.getFilePathRef() == null) return;
        File file = new File(message.getFilePathRef());
        JsonObject callback = new JsonObject();
        // roomId is 0 for a message without a room. chatId carries the tempMsgId, the key that
        // uploadChatFile and uploadConfirm use to look the message up.
        callback.addProperty("roomId", message.getChatRoom() == null ? 0 : message.getChatRoom().getLocalRoomId());
        callback.addProperty("chatId", tempMsgId);
        callback.addProperty("imgIndex", 0);
        callback.addProperty("mypath", file.getPath());
        JsonObject obj = new JsonObject();
        obj.addProperty("ev", "upload_request");
        // The case is "image" for every retried file, whatever its type; the type field carries
        // the message's own file type.
        obj.addProperty("case", "image");
        obj.addProperty("name", file.getName());
        obj.addProperty("type", message.getFileType());
        obj.addProperty("key", file.getPath());
        obj.add("callback", callback);
        myApp.send(obj.toString());
    }

    /** Forwards each sent message to the rooms and members picked (forward_msg). */
    public void forwardMessage(java.util.List<Message> messages, java.util.List<ChatRoom> chatRooms,
                               java.util.List<Author> authors) {
        com.google.gson.JsonArray targets = new com.google.gson.JsonArray();
        // One target list is built for all the messages: the rooms as chatTarget gives them, then
        // each picked member as a private target by country code and number.
        for (ChatRoom room : chatRooms) targets.add(chatTarget(room));
        for (Author author : authors) {
            JsonObject target = new JsonObject();
            target.addProperty("targettype", 1);
            target.addProperty("targetcountryid", author.getCountryCode());
            target.addProperty("targetphoneno", author.getPhoneNumber());
            targets.add(target);
        }
        for (Message message : messages) {
            // Null messages and messages without a server chatHash are skipped, so a message the
            // server has not yet acknowledged is not forwarded.
            if (message == null || message.getChatHash().isEmpty()) continue;
            JsonObject obj = new JsonObject();
            obj.addProperty("ev", "forward_msg");
            obj.addProperty("oriChatHash", message.getChatHash());
            obj.add("forwardTo", targets);
            // Each message goes out as its own forward_msg event with the same targets.
            myApp.send(obj.toString());
        }
    }

    // ---- members the screens call ----

    /** Asks the server for the member list; the reply starts SyncMemberListService. (Unit: callers read it as a property too.) */
    public kotlin.Unit getContactList() {
        send("get_member_list", new JsonObject());
        // Returns Unit so that Kotlin callers can use the call as a value.
        return kotlin.Unit.INSTANCE;
    }

    /** Asks the server for the country list. */
    public void getCountryList() {
        send("country_list", new JsonObject());
    }

    /** Every contact but the own Author, by name. */
    public OrderedRealmCollection<Author> getAllContacts() {
        // A managed, sorted result on the calling thread's Realm. It updates as Authors change and
        // excludes the own Author.
        return Realm.getDefaultInstance().where(Author.class).notEqualTo("authorPhoneNum", myPhone())
                .sort("authourName", Sort.ASCENDING).findAll();
    }

    /** The contacts that are not yet among the given participants, by name. */
    public OrderedRealmCollection<Author> getAddParticipantsList(ArrayList<Author> participants) {
        RealmQuery<Author> query = Realm.getDefaultInstance().where(Author.class).notEqualTo("authorPhoneNum", myPhone());
        // Each notEqualTo adds an AND condition, so every participant's local id is excluded.
        for (Author participant : participants) query.notEqualTo("localAuthorId", participant.getLocalAuthorId());
        return query.sort("authourName", Sort.ASCENDING).findAll();
    }

    /** The private room with the Author of this phone, created when there is none yet. */
    public MutableLiveData<ChatRoom> getMyChatRoom(String authPhoneNum) {
        MutableLiveData<ChatRoom> result = new MutableLiveData<>();
        String phone = authPhoneNum.replace("-", "");
        long[] roomId = {0};
        // The write runs on a background thread and the callback on the calling thread, which
        // needs a Looper, as the main thread has. roomId carries the id from one to the other.
        Realm.getDefaultInstance().executeTransactionAsync(realm -> {
            ChatRoom chatRoom = realm.where(ChatRoom.class).equalTo("type", 1)
                    .equalTo("privateOpponent.authorPhoneNum", phone).findFirst();
            if (chatRoom == null) {
                Author opponent = realm.where(Author.class).equalTo("authorPhoneNum", phone).findFirst();
                Number max = realm.where(ChatRoom.class).max("localRoomId");
                chatRoom = realm.createObject(ChatRoom.class, (max == null ? 0 : max.longValue()) + 1);
                // A new room gets a SHA-256 of the current time as its identity. messageRoom later
                // replaces it with the server's roomHash.
                chatRoom.setIdentity(HashUtils.INSTANCE.sha256(String.valueOf(TimeUtils.Companion.getCurrentTime())));
                chatRoom.setPrivateOpponent(opponent);
                chatRoom.setType(1);
                chatRoom.setUserList(new RealmList<>(opponent));
            }
            roomId[0] = chatRoom.getLocalRoomId();
        }, () -> result.setValue(Realm.getDefaultInstance().where(ChatRoom.class).equalTo("localRoomId", roomId[0]).findFirst()));
        return result;
    }

    /** Asks the server to delete the group; its reply (GroupDeleteResponse) closes the screens. */
    public void deleteGroup(String identity) {
        JsonObject obj = new JsonObject();
        obj.addProperty("roomHash", identity);
        JsonObject callback = new JsonObject();
        // The callback repeats the roomHash so that the reply can name the room.
        callback.addProperty("roomHash", identity);
        obj.add("callback", callback);
        send("delete_room", obj);
    }

    /** Clears the room's messages on this device, then tells the server (and so the web client). */
    public void clearChatHistory(String identity) {
        Realm realm = Realm.getDefaultInstance();
        // The messages are deleted, while the room stays, with no recent message and the clear
        // time set to now. A missing room leaves everything as it is.
        realm.executeTransaction(r -> {
            ChatRoom chatRoom = r.where(ChatRoom.class).equalTo("identity", identity).findFirst();
            if (chatRoom == null) return;
            r.where(Message.class).equalTo("chatRoom.identity", identity).findAll().deleteAllFromRealm();
            chatRoom.setRecentMessage(null);
            chatRoom.setLastClearHistoryTime(TimeUtils.Companion.getCurrentTime());
        });
        ChatRoom chatRoom = realm.where(ChatRoom.class).equalTo("identity", identity).findFirst();
        // A detached copy is posted so it stays readable after realm.close() below. The server is
        // told even when no room was found.
        if (chatRoom != null) EventBus.getDefault().post(new ClearHistoryForMe(realm.copyFromRealm(chatRoom)));
        realm.close();
        JsonObject obj = new JsonObject();
        obj.addProperty("roomHash", identity);
        send("clear_room", obj);
    }

    /** Stores the own away status that the server confirmed. */
    public void updateMyProfileStatus(String awayStatus) {
        transaction(realm -> author(realm, myPhone()).setAuthourAwayStatus(awayStatus));
    }

    /** Another member's change (data.phone is "countryid-phoneno"): photo (u-event 1), name (2) or away status (3) of a known Author. */
    public void userEvent(UserEventRequestResponse response) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        if (response.getEvId() == Constants.SOCKET_U_EVENT_CHANGE_IMAGE_PROFILE) {
            ProfileImageChangeResponse change = gson.fromJson(response.getData(), ProfileImageChangeResponse.class);
            // A photo change only starts a download; the Author is updated by that download's
            // listener.
            if (change.getIcon() != null) downloadProfileImageChange(change, change.getIcon());
        } else if (response.getEvId() == Constants.SOCKET_U_EVENT_CHANGE_DISPLAY_NAME || response.getEvId() == Constants.SOCKET_U_EVENT_CHANGE_AWAY_STATUS) {
            MyInfoResponse.UserInfo info = gson.fromJson(response.getData(), MyInfoResponse.UserInfo.class);
            // A change without a phone, or for a phone with no stored Author, is ignored.
            if (info.getPhone() == null) return;
            transaction(realm -> {
                Author author = realm.where(Author.class).equalTo("authorPhoneNum", info.getPhone().replace("-", "")).findFirst();
                if (author == null) return;
                // An away-status change sets only the status. A name change overwrites both the
                // nickname and the display name.
                if (response.getEvId() == Constants.SOCKET_U_EVENT_CHANGE_AWAY_STATUS) author.setAuthourAwayStatus(info.getAwayStatus());
                else {
                    author.setAuthourName(info.getNickName());
                    author.setAuthourDisplayName(info.getDisplayName());
                }
            });
        }
    }

    // ---- groups, blocks and suspensions ----

    /**
     * A group event: the room snapshot in "data" (roomHash, groupname, about, created, creator,
     * users [{countryid, phoneno, nickname, userLevel}], tier1/tier2/muted ["cc-phone"]) becomes the
     * local room, and a push (_u, _4u) is acknowledged with its _ack.
     */
    public void groupEvent(String ev, String json) {
        JsonObject in = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        // A missing or non-object data field, or data without a roomHash, ends here with nothing
        // stored and no acknowledgement.
        JsonObject data = in.has("data") && in.get("data").isJsonObject() ? in.getAsJsonObject("data") : null;
        if (data == null || !data.has("roomHash")) return;
        storeGroup(data);
        // Pushes end in _u or _4u. One named X_u is answered with X_u_ack, carrying the roomHash,
        // after the room has been stored.
        if (ev.endsWith("_u") || ev.endsWith("_4u")) {
            JsonObject ack = new JsonObject();
            ack.add("roomHash", data.get("roomHash"));
            send(ev + "_ack", ack);
        }
    }

    private static String text(JsonObject o, String key) {
        com.google.gson.JsonElement e = o.get(key);
        // An absent key or a JSON null gives null; other primitives come back as text.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static void fill(Realm realm, RealmList<Author> list, JsonObject data, String key) {
        // Replaces the list wholly, so a missing key leaves it empty. Entries are "cc-phone" and
        // become dashless Author keys, created when missing.
        list.clear();
        if (data.has(key)) for (com.google.gson.JsonElement e : data.getAsJsonArray(key)) list.add(author(realm, e.getAsString().replace("-", "")));
    }

    private void storeGroup(JsonObject data) {
        String hash = text(data, "roomHash");
        boolean[] isNew = {false};
        transaction(realm -> {
            // Groups are keyed by identity, which is the roomHash. An unknown group becomes a new
            // type 2 room dated now.
            ChatRoom room = realm.where(ChatRoom.class).equalTo("identity", hash).findFirst();
            if (room == null) {
                Number max = realm.where(ChatRoom.class).max("localRoomId");
                room = realm.createObject(ChatRoom.class, (max == null ? 0 : max.longValue()) + 1);
                room.setIdentity(hash);
                room.setType(2);
                room.setLastUpdated(TimeUtils.Companion.getCurrentTime());
                isNew[0] = true;
            }
            // Name, description and created time are overwritten on every event, with null when
            // the field is missing.
            room.setRoomName(text(data, "groupname"));
            room.setGroupDescription(text(data, "about"));
            room.setCreated(text(data, "created"));
            if (text(data, "creator") != null) room.setCreator(author(realm, text(data, "creator").replace("-", "")));
            // The member list is rebuilt from users on each event. users must be present, and each
            // entry needs countryid, phoneno and userLevel.
            room.getUserList().clear();
            for (com.google.gson.JsonElement e : data.getAsJsonArray("users")) {
                JsonObject user = e.getAsJsonObject();
                // The key is countryid and phoneno joined; for example, "44" and "7700" give
                // "447700". Country code, number and level are refreshed, and a stored name is
                // kept.
                Author member = author(realm, text(user, "countryid") + text(user, "phoneno"));
                member.setCountryCode(text(user, "countryid"));
                member.setPhoneNumber(text(user, "phoneno"));
                if (member.getAuthourName() == null || member.getAuthourName().isEmpty()) member.setAuthourName(text(user, "nickname"));
                member.setUserLevel(user.get("userLevel").getAsInt());
                room.getUserList().add(member);
            }
            // The tier1, tier2 and muted lists are replaced the same way, so a key the snapshot
            // leaves out empties its list.
            fill(realm, room.getTier1List(), data, "tier1");
            fill(realm, room.getTier2List(), data, "tier2");
            fill(realm, room.getMutedList(), data, "muted");
        });
        // The group photo is fetched only when this event created the room; later icon values are
        // not downloaded here.
        if (isNew[0] && text(data, "icon") != null) downloadGroupProfile(text(data, "icon"), hash);
    }

    /** The server's answer to block_user: the contact of the callback is blocked (case 1) or not. */
    public void blockUser(BlockUserResponse response) {
        if (!response.getStatus() || response.getCallback() == null || response.getCallback().getAuthourPhoneNum() == null) return;
        // Integer.valueOf(1).equals also handles a null case: only case 1 blocks, and any other
        // value, null included, unblocks.
        boolean blocked = Integer.valueOf(1).equals(response.getCallback().getCase());
        String phone = response.getCallback().getAuthourPhoneNum().replace("-", "");
        // The contact is created if no Author has that phone yet.
        transaction(realm -> author(realm, phone).setUserBlocked(blocked));
    }

    /** Marks the member of this phone ("cc-phone" or without the dash) suspended or not. */
    public void setSuspended(String phone, boolean suspended) {
        if (phone == null) return;
        // A null phone is ignored, and a missing Author is created with the flag.
        transaction(realm -> author(realm, phone.replace("-", "")).setSuspended(suspended));
    }

    /**
     * A contact moved to a new number ("countryid-phoneno"): its Author, and so each room that links
     * it, takes the new one.
     */
    public void contactChangePhone(ChangeNumDetails change) {
        if (change == null || change.getOldNum() == null || change.getNewNum() == null) return;
        String newNum = change.getNewNum();
        transaction(realm -> {
            // Rooms and messages link the Author object, not its phone, so changing the key here
            // moves the contact everywhere at once. A missing old number changes nothing.
            Author author = realm.where(Author.class).equalTo("authorPhoneNum", change.getOldNum().replace("-", "")).findFirst();
            if (author == null) return;
            author.setAuthorPhoneNum(newNum.replace("-", ""));
            // Example: "44-7711" gives key "447711", country code "44" and number "7711". Without
            // a dash, the country code becomes empty (index -1 is raised to 0), and the number is
            // the whole string.
            author.setCountryCode(newNum.substring(0, Math.max(newNum.indexOf('-'), 0)));
            author.setPhoneNumber(newNum.substring(newNum.indexOf('-') + 1));
        });
    }

    /** Runs the transaction on a Realm instance of its own, closed after it. */
    private static void transaction(Realm.Transaction transaction) {
        // try-with-resources closes the instance even when the transaction throws. In that case
        // executeTransaction cancels the write and rethrows.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transaction);
        }
    }

    private void send(String ev, JsonObject obj) {
        // Adds ev to the caller's own object, then sends its JSON text.
        obj.addProperty("ev", ev);
        myApp.send(obj.toString());
    }
}
