package com.garnotor.chat;

import android.app.Application;
import android.net.Uri;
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

/**
 * The app's data work behind the screens: the own profile, other members, and the Realm updates
 * and file transfers that server replies lead to. Each view model builds its own; MyApp holds one
 * for the whole app.
 */
public class AppRepository {
    public final MyApp myApp;

    public AppRepository(Application application) {
        myApp = (MyApp) application;
    }

    private static String myPhone() {
        return SharedPrefs.INSTANCE.getCountryCode() + SharedPrefs.INSTANCE.getPhoneNum();
    }

    /** The file's bytes as Base64 text (no line breaks). */
    public String encodeBase64(String path) throws IOException {
        return Base64.encodeToString(java.nio.file.Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
    }

    /** The own member, or null before the first login stored it. */
    public Author getMe() {
        return Realm.getDefaultInstance().where(Author.class).equalTo("authorPhoneNum", myPhone()).findFirst();
    }

    /** The Author of this phone (country code + number, no dash), created when missing. */
    private static Author author(Realm realm, String phone) {
        Author author = realm.where(Author.class).equalTo("authorPhoneNum", phone).findFirst();
        if (author == null) {
            Number max = realm.where(Author.class).max("localAuthorId");
            author = realm.createObject(Author.class, (max == null ? 0 : max.longValue()) + 1);
            author.setAuthorPhoneNum(phone);
        }
        return author;
    }

    /** Stores the logged-in member as the own Author. */
    public void updateMe(LoginResponse loginResponse) {
        Realm.getDefaultInstance().executeTransaction(realm -> {
            Author me = author(realm, myPhone());
            me.setCountryCode(SharedPrefs.INSTANCE.getCountryCode());
            me.setPhoneNumber(SharedPrefs.INSTANCE.getPhoneNum());
            me.setMemberId(loginResponse.getMemberId());
            me.setAuthourName(loginResponse.getNickName());
            me.setUserLevel(loginResponse.getUserLevel());
        });
        if (loginResponse.getProfile() != null) downloadProfileImage(loginResponse.getProfile(), myPhone(), false);
    }

    public void getMyLatestInfo() {
        JsonObject obj = new JsonObject();
        obj.addProperty("ev", "get_my_info");
        myApp.send(obj.toString());
    }

    public void updateMyProfileInfo(MyInfoResponse myInfoResponse) {
        MyInfoResponse.UserInfo info = myInfoResponse.getMyInfo();
        if (!myInfoResponse.getStatus() || info == null) return;
        SharedPrefs.INSTANCE.setNickName(info.getNickName());
        SharedPrefs.INSTANCE.setMyIcon(info.getIcon());
        storeUserInfo(myPhone(), info);
    }

    /** Another member's profile, asked for by getUserInfo; callback names the member. */
    public void catchGetUserInfo(GetUserInfoResponse getUserInfoResponse) {
        if (getUserInfoResponse.getStatus() && getUserInfoResponse.getUserInfo() != null)
            storeUserInfo(getUserInfoResponse.getCallback(), getUserInfoResponse.getUserInfo());
    }

    private void storeUserInfo(String phone, MyInfoResponse.UserInfo info) {
        Realm.getDefaultInstance().executeTransaction(realm -> {
            Author author = author(realm, phone);
            if (info.getMemberId() != -1) author.setMemberId(info.getMemberId());
            author.setAuthourName(info.getNickName());
            author.setAuthourDisplayName(info.getDisplayName());
            author.setAuthourAwayStatus(info.getAwayStatus());
        });
        if (info.getIcon() != null) downloadProfileImage(info.getIcon(), phone, true);
    }

    /** Marks exactly the members of the list as blocked. */
    public void catchBlockedMemberList(GetBlockedListResponse getBlockedListResponse) {
        Realm.getDefaultInstance().executeTransaction(realm -> {
            java.util.Set<String> blocked = new java.util.HashSet<>();
            for (GetBlockedListResponse.BlockedMember member : getBlockedListResponse.getBlockedMemberList()) {
                if (member.getPhone() != null) blocked.add(member.getPhone().replace("-", ""));
            }
            for (Author author : realm.where(Author.class).findAll()) {
                author.setUserBlocked(blocked.contains(author.getAuthorPhoneNum()));
            }
        });
    }

    /** Downloads the suspended-members file the server pointed to. */
    public void getSuspendedMembersList(String url, long lastUpdated, MutableLiveData<ResourceAPI<Object>> result) {
        NetworkManager.Companion.getInstance().callGETAPI(url, new SuspendedMembersListRequestListener(result, lastUpdated, this));
    }

    public void receiverReceivedMessage(ReceiverReceivedMessageResponse response) {
        Realm.getDefaultInstance().executeTransaction(new ReceiverReceivedMessageTransaction(response, this));
    }

    public void groupMuteNotification(GroupMuteNotificationNotifyResponse response) {
        Realm.getDefaultInstance().executeTransaction(new AppRepositoryGroupMuteNotificationTransaction(response, this));
    }

    /** Stores an outgoing file message and asks the server where to upload the file. */
    public void sendFile(Message message, Long localRoomId, String fileType, String filepath, Uri fileUri) {
        Realm.getDefaultInstance().executeTransaction(new AppRepositorySendFileTransaction(message, localRoomId, fileType, filepath, fileUri, this));
    }

    /** The server's upload slot for a chat file: the file is the message's (callback chatId). */
    public void uploadChatFile(UploadRequestResponse response) {
        long chatId = Long.parseLong(String.valueOf(response.getStorageRequestInfo().getCallback().getChatId()));
        Message message = Realm.getDefaultInstance().where(Message.class).equalTo("tempMsgId", chatId).findFirst();
        if (message != null && message.getFilePathRef() != null) uploadFile(response, new File(message.getFilePathRef()));
    }

    /** Uploads to the storage slot the server handed out; a group profile only confirms at the end. */
    public void uploadFile(UploadRequestResponse response, File file) {
        UploadRequestResponse.StorageRequestInfo info = response.getStorageRequestInfo();
        AmazonS3Client s3Client = new AmazonS3Client(
                new BasicSessionCredentials(info.getAccessKeyId(), info.getSecretAccessKey(), info.getSessionToken()),
                Region.getRegion(info.getRegion()));
        TransferListener listener = "groupProfile".equals(response.getCase())
                ? new AppRepositoryUploadConfirmListener(response, this)
                : new AppRepositoryUploadTransferListener(response, this);
        TransferUtility.builder().s3Client(s3Client).context(myApp).build()
                .upload(info.getBucket(), info.getKey(), file).setTransferListener(listener);
    }

    /** Tells the server that the chat file is in storage. */
    public void uploadConfirm(UploadRequestResponse response) {
        JsonObject obj = new JsonObject();
        obj.addProperty("ev", "upload_confirm");
        obj.addProperty("case", response.getCase());
        obj.addProperty("name", response.getStorageRequestInfo().getKey());
        obj.addProperty("type", response.getStorageRequestInfo().getType());
        obj.addProperty("chatId", String.valueOf(response.getStorageRequestInfo().getCallback().getChatId()));
        myApp.send(obj.toString());
    }

    private File dir(String name) {
        return new File(myApp.getFilesDir(), File.separator + "Garnotor" + File.separator + "Media" + File.separator + name);
    }

    /** A new local name for a download, keeping the URL's extension. */
    private static String fileName(String prefix, String url) {
        String extension = url.split("\\?")[0];
        int dot = extension.lastIndexOf('.');
        extension = dot < 0 || extension.lastIndexOf('/') > dot ? "" : extension.substring(dot);
        return prefix + System.nanoTime() + extension;
    }

    private static void download(String url, File dir, String name, OnDownloadListener listener) {
        PRDownloader.download(url, dir.getPath(), name).build().start(listener);
    }

    public void downloadProfileImage(String url, String identity, boolean canRenewLink) {
        String name = fileName("IMG_PROFILE_", url);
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
        download(url, dir("Images"), name, new AppRepositorySendChatMessageDownloadListener(this, response, dir("Images"), name));
    }

    public void downloadReceivedFile(ReceivedMessageResponse response, String url, Ref.BooleanRef updateReceiveAck) {
        String name = fileName("FILE_", url);
        download(url, dir("Images"), name, new ReceivedMessageDownloadListener(this, response, dir("Images"), name, updateReceiveAck));
    }

    public void receivedFileDownloadCompleted(SendChatResponse response, String path, String fileName) {
        fileDownloaded(response.getChatHash(), new File(path, fileName));
    }

    /** Stores the downloaded attachment; with updateReceiveAck the message's receipt goes back to the server. */
    public void receivedFileDownloadCompleted(ReceivedMessageResponse response, String path, String fileName, boolean updateReceiveAck) {
        fileDownloaded(response.getChatHash(), new File(path, fileName));
        if (updateReceiveAck && response.getAcknowledge() != null) {
            JsonObject ack = response.getAcknowledge().deepCopy();
            ack.addProperty("ev", "receive_msg_acknowledge");
            myApp.send(ack.toString());
        }
    }

    private void fileDownloaded(String chatHash, File file) {
        Uri uri = Files.INSTANCE.getUriToFile(myApp.getApplicationContext(), file);
        Realm.getDefaultInstance().executeTransaction(realm -> {
            Message message = realm.where(Message.class).equalTo("chatHash", chatHash).findFirst();
            if (message == null) return;
            message.setFilePathRef(file.getPath());
            message.setFileUri(uri.toString());
            message.setUploadStatus("COMPLETED");
            if (!message.isDeletedByMe()) EventBus.getDefault().post(realm.copyFromRealm(message));
        });
    }

    // Members the chat screen calls (added by helper "screens").

    /** The event's target: a group by roomHash, a private room by its opponent. */
    private static JsonObject chatTarget(com.garnotor.chat.home.model.ChatRoom room) {
        JsonObject obj = new JsonObject();
        obj.addProperty("targettype", room.getType());
        Author opponent = room.getPrivateOpponent() != null ? room.getPrivateOpponent()
                : room.getUserList().isEmpty() ? null : room.getUserList().get(0);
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
        Realm.getDefaultInstance().executeTransaction(realm -> {
            com.garnotor.chat.home.model.ChatRoom room = realm.where(com.garnotor.chat.home.model.ChatRoom.class)
                    .equalTo("localRoomId", localRoomId).findFirst();
            Author me = realm.where(Author.class).equalTo("authorPhoneNum", myPhone()).findFirst();
            if (room == null || me == null) return;
            Number max = realm.where(Message.class).max("tempMsgId");
            Message stored = realm.createObject(Message.class, (max == null ? 0 : max.longValue()) + 1);
            stored.setChatRoom(room);
            stored.setSender(me);
            stored.setFileType(message.getFileType());
            stored.setMessage(message.getMessage());
            stored.setCaptchaText(message.getCaptchaText());
            stored.setSent(com.garnotor.chat.Utils.TimeUtils.Companion.getCurrentTime());
            stored.setDateTime(new java.util.Date(stored.getSent()));
            if (message.getReplayChatHash() != null) {
                stored.setReplayChatHash(message.getReplayChatHash());
                stored.setReplayContent(message.getReplayContent());
                stored.setReplayContentType(message.getReplayContentType());
                if (message.getReplayContentSender() != null) {
                    stored.setReplayContentSender(realm.where(Author.class)
                            .equalTo("authorPhoneNum", message.getReplayContentSender().getAuthorPhoneNum()).findFirst());
                }
            }
            room.setRecentMessage(stored);
            room.setLastUpdated(stored.getSent());
            EventBus.getDefault().post(realm.copyFromRealm(stored));
            JsonObject obj = chatTarget(room);
            obj.addProperty("ev", "send_msg");
            obj.addProperty("type", stored.getFileType());
            obj.addProperty("content", stored.getMessage());
            if (stored.getReplayChatHash() != null) obj.addProperty("replyChatHash", stored.getReplayChatHash());
            obj.addProperty("senderroomid", localRoomId);
            obj.addProperty("senderchatid", stored.getTempMsgId());
            myApp.send(obj.toString());
        });
    }

    /** Asks again for the upload slot of a file message whose upload did not finish. */
    public void retryPendingFile(long tempMsgId) {
        Message message = Realm.getDefaultInstance().where(Message.class).equalTo("tempMsgId", tempMsgId).findFirst();
        if (message == null || message.getFilePathRef() == null) return;
        File file = new File(message.getFilePathRef());
        JsonObject callback = new JsonObject();
        callback.addProperty("roomId", tempMsgId);
        callback.addProperty("chatId", tempMsgId);
        callback.addProperty("imgIndex", 0);
        callback.addProperty("mypath", file.getPath());
        JsonObject obj = new JsonObject();
        obj.addProperty("ev", "upload_request");
        obj.addProperty("case", "image");
        obj.addProperty("name", file.getName());
        obj.addProperty("type", message.getFileType());
        obj.addProperty("key", file.getPath());
        obj.add("callback", callback);
        myApp.send(obj.toString());
    }

    /** Forwards each sent message to the rooms and members picked (forward_msg). */
    public void forwardMessage(java.util.List<Message> messages, java.util.List<com.garnotor.chat.home.model.ChatRoom> chatRooms,
                               java.util.List<Author> authors) {
        com.google.gson.JsonArray targets = new com.google.gson.JsonArray();
        for (com.garnotor.chat.home.model.ChatRoom room : chatRooms) targets.add(chatTarget(room));
        for (Author author : authors) {
            JsonObject target = new JsonObject();
            target.addProperty("targettype", 1);
            target.addProperty("targetcountryid", author.getCountryCode());
            target.addProperty("targetphoneno", author.getPhoneNumber());
            targets.add(target);
        }
        for (Message message : messages) {
            if (message == null || message.getChatHash().isEmpty()) continue;
            JsonObject obj = new JsonObject();
            obj.addProperty("ev", "forward_msg");
            obj.addProperty("oriChatHash", message.getChatHash());
            obj.add("forwardTo", targets);
            myApp.send(obj.toString());
        }
    }

    // ---- members the screens call ----

    /** Asks the server for the member list; the reply starts SyncMemberListService. (Unit: callers read it as a property too.) */
    public kotlin.Unit getContactList() {
        send("get_member_list", new JsonObject());
        return kotlin.Unit.INSTANCE;
    }

    /** Asks the server for the country list. */
    public void getCountryList() {
        send("country_list", new JsonObject());
    }

    /** Every contact but the own Author, by name. */
    public OrderedRealmCollection<Author> getAllContacts() {
        return Realm.getDefaultInstance().where(Author.class).notEqualTo("authorPhoneNum", myPhone())
                .sort("authourName", Sort.ASCENDING).findAll();
    }

    /** The contacts that are not yet among the given participants, by name. */
    public OrderedRealmCollection<Author> getAddParticipantsList(ArrayList<Author> participants) {
        RealmQuery<Author> query = Realm.getDefaultInstance().where(Author.class).notEqualTo("authorPhoneNum", myPhone());
        for (Author participant : participants) query.notEqualTo("localAuthorId", participant.getLocalAuthorId());
        return query.sort("authourName", Sort.ASCENDING).findAll();
    }

    /** The private room with the Author of this phone, created when there is none yet. */
    public MutableLiveData<ChatRoom> getMyChatRoom(String authPhoneNum) {
        MutableLiveData<ChatRoom> result = new MutableLiveData<>();
        String phone = authPhoneNum.replace("-", "");
        long[] roomId = {0};
        Realm.getDefaultInstance().executeTransactionAsync(realm -> {
            ChatRoom chatRoom = realm.where(ChatRoom.class).equalTo("type", 1)
                    .equalTo("privateOpponent.authorPhoneNum", phone).findFirst();
            if (chatRoom == null) {
                Author opponent = realm.where(Author.class).equalTo("authorPhoneNum", phone).findFirst();
                Number max = realm.where(ChatRoom.class).max("localRoomId");
                chatRoom = realm.createObject(ChatRoom.class, (max == null ? 0 : max.longValue()) + 1);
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
        callback.addProperty("roomHash", identity);
        obj.add("callback", callback);
        send("delete_room", obj);
    }

    /** Clears the room's messages on this device, then tells the server (and so the web client). */
    public void clearChatHistory(String identity) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            ChatRoom chatRoom = r.where(ChatRoom.class).equalTo("identity", identity).findFirst();
            if (chatRoom == null) return;
            r.where(Message.class).equalTo("chatRoom.identity", identity).findAll().deleteAllFromRealm();
            chatRoom.setRecentMessage(null);
            chatRoom.setLastClearHistoryTime(TimeUtils.Companion.getCurrentTime());
        });
        ChatRoom chatRoom = realm.where(ChatRoom.class).equalTo("identity", identity).findFirst();
        if (chatRoom != null) EventBus.getDefault().post(new ClearHistoryForMe(realm.copyFromRealm(chatRoom)));
        JsonObject obj = new JsonObject();
        obj.addProperty("roomHash", identity);
        send("clear_room", obj);
    }

    /** Stores the own away status that the server confirmed. */
    public void updateMyProfileStatus(String awayStatus) {
        Realm.getDefaultInstance().executeTransaction(realm -> author(realm, myPhone()).setAuthourAwayStatus(awayStatus));
    }

    private void send(String ev, JsonObject obj) {
        obj.addProperty("ev", ev);
        myApp.send(obj.toString());
    }
}
