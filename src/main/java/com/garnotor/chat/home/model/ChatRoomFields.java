/*
 * Holds the string keys of a chat room record as compile-time constants, so callers name stored
 * fields through symbols instead of retyping literals. Top-level constants are bare keys on the
 * room itself. Each nested class groups the keys of one embedded object or list: $ gives the
 * parent key alone, and every other constant is that parent key, a dot, then the child name. The
 * eight member-style classes share one set of child names, and the two message classes share
 * another. No state is held and no logic runs, so there is no call order to respect.
 */
package com.garnotor.chat.home.model;

/**
 * Every value is a compile-time constant String, so javac copies it into each class that reads it.
 * After changing a value, recompile every caller, or the old key stays in use. Being constants,
 * these values can also serve as case labels in a switch on a String.
 */
public final class ChatRoomFields {
    //root
    public static final String IDENTITY = "identity";
    /**
     * Root-level keys carry no dot and no prefix, so they address fields directly on the room
     * record. The keys in the nested classes below each start with their parent's name.
     */
    public static final String PROFILE_PATH_URI = "profilePathUri";
    public static final String LAST_UPDATED = "lastUpdated";
    /**
     * PROFILE_PATH_URI and PROFILE_PATH_REF are separate keys whose values differ only in their
     * last segment, "Uri" versus "Ref". A lookup through one never returns what was stored under
     * the other.
     */
    public static final String PROFILE_PATH_REF = "profilePathRef";
    /**
     * Values are case-sensitive and must match the stored key letter for letter, as in
     * "isMuteNotification". The Java constant name can be renamed freely, but editing the string
     * changes which field every caller reads or writes.
     */
    public static final String IS_MUTE_NOTIFICATION="isMuteNotification";
    public static final String LAST_CLEAR_HISTORY_TIME="lastClearHistoryTime";
    /**
     * The bare "isDeleted" belongs to the room. RECENT_MESSAGE and MESSAGES each declare their own
     * IS_DELETED, as "recentMessage.isDeleted" and "messages.isDeleted". Statically importing both
     * this member and a nested one would clash on the simple name, so qualify the nested one with
     * its class.
     */
    public static final String IS_DELETED = "isDeleted";
    public static final String TYPE = "type";
    public static final String ROOM_NAME = "roomName";
    /**
     * "localRoomId" and "webRoomId" are two independent keys. Nothing here links them, so code
     * that needs both identifiers has to read each key on its own.
     */
    public static final String LOCAL_ROOM_ID = "localRoomId";
    public static final String WEB_ROOM_ID = "webRoomId";
    public static final String CREATED = "created";
    public static final String GROUP_DESCRIPTION = "groupDescription";
    /**
     * "unreadedCount" is the exact stored key name. Altering the spelling of the value would point
     * every caller at a different field name; renaming only the Java constant would not.
     */
    public static final String UNREADED_COUNT="unreadedCount";

    //Creator Object
    public static final class CREATOR {
        /**
         * $ is a legal Java identifier. Here it holds the bare parent key "creator", which
         * addresses the whole embedded object, while each sibling constant addresses one child
         * inside it.
         */
        public static final String $ = "creator";

        /**
         * Worked example: "creator" + "." + "localAuthorId" gives "creator.localAuthorId", which
         * is exactly this value. The same rule produces every dotted key in this class and in the
         * sibling classes.
         */
        public static final String LOCAL_AUTHOR_ID = "creator.localAuthorId";
        public static final String IS_HAVE_AI_ACC = "creator.isHaveAiAcc";
        public static final String AUTHOR_PHONE_NUM = "creator.authorPhoneNum";
        public static final String AUTHOR_AVATAR_URI = "creator.authorAvatarUri";
        /**
         * Both "author" and "authour" spellings appear among these child names. Each key is
         * matched character for character, so refer to the constant rather than retyping the text.
         */
        public static final String AUTHOUR_NAME = "creator.authourName";
        public static final String AUTHOUR_DISPLAY_NAME = "creator.authourDisplayName";
        public static final String AUTHOUR_AWAY_STATUS = "creator.authourAwayStatus";
        public static final String AUTHOUR_AVATAR_PATH = "creator.authourAvatarPath";
        /**
         * "creator.online" is a plain string prefix of "creator.onlineStatus". Any
         * startsWith-style matching on these keys would catch both, whereas splitting on the dot
         * keeps them apart.
         */
        public static final String ONLINE = "creator.online";
        public static final String ONLINE_STATUS = "creator.onlineStatus";
        public static final String LAST_SEEN = "creator.lastSeen";
        public static final String IS_USER_BLOCKED="creator.isUserBlocked";
        public static final String MEMBER_ID="creator.memberId";
        public static final String CONTACT_REFERENCE_ID = "creator.contactReferenceId";
        public static final String USER_LEVEL = "creator.userLevel";
        public static final String IS_SUSPENDED = "creator.isSuspended";
        public static final String COUNTRY_LOGO = "creator.countryLogo";
        public static final String PHONE_NUMBER = "creator.phoneNumber";
        public static final String COUNTRY_CODE = "creator.countryCode";
        public static final String NEW_AUTH_REF = "creator.newAuthRef";
        public static final String NEW_USER_PERIOD="creator.newUserPeriod";
        /**
         * NEW_USER_PERIOD and NEW_PERIOD are distinct keys, "newUserPeriod" and "newPeriod", and
         * neither is a string prefix of the other.
         */
        public static final String NEW_PERIOD="creator.newPeriod";
    }

    //UserList Object
    public static final class USER_LIST {
        /**
         * Same child names as CREATOR, with only the prefix changed. For example,
         * USER_LIST.MEMBER_ID is "userList.memberId", where CREATOR.MEMBER_ID is
         * "creator.memberId".
         */
        public static final String $ = "userList";

        public static final String LOCAL_AUTHOR_ID = "userList.localAuthorId";
        public static final String IS_HAVE_AI_ACC = "userList.isHaveAiAcc";
        public static final String AUTHOR_PHONE_NUM = "userList.authorPhoneNum";
        public static final String AUTHOR_AVATAR_URI = "userList.authorAvatarUri";
        public static final String AUTHOUR_NAME = "userList.authourName";
        public static final String AUTHOUR_DISPLAY_NAME = "userList.authourDisplayName";
        public static final String AUTHOUR_AWAY_STATUS = "userList.authourAwayStatus";
        public static final String AUTHOUR_AVATAR_PATH = "userList.authourAvatarPath";
        public static final String ONLINE = "userList.online";
        public static final String ONLINE_STATUS = "userList.onlineStatus";
        public static final String LAST_SEEN = "userList.lastSeen";
        public static final String IS_USER_BLOCKED="userList.isUserBlocked";
        public static final String MEMBER_ID="userList.memberId";
        public static final String CONTACT_REFERENCE_ID = "userList.contactReferenceId";
        public static final String USER_LEVEL = "userList.userLevel";
        public static final String IS_SUSPENDED = "userList.isSuspended";
        public static final String COUNTRY_LOGO = "userList.countryLogo";
        public static final String PHONE_NUMBER = "userList.phoneNumber";
        public static final String COUNTRY_CODE = "userList.countryCode";
        public static final String NEW_AUTH_REF = "userList.newAuthRef";
        public static final String NEW_USER_PERIOD="userList.newUserPeriod";
        public static final String NEW_PERIOD="userList.newPeriod";
    }

    /**
     * This class and CREATOR, USER_LIST, PRIVATE_OPPONENT, MUTED_LIST, ADMIN_LIST, TIER1_LIST and
     * TIER2_LIST repeat one set of child names by hand. A new child key has to be added to each of
     * them, with that class's own prefix, to be addressable under every parent.
     */
    public static final class SUSPENDED_LIST {
        public static final String $ = "suspendedList";

        public static final String LOCAL_AUTHOR_ID = "suspendedList.localAuthorId";
        public static final String IS_HAVE_AI_ACC = "suspendedList.isHaveAiAcc";
        public static final String AUTHOR_PHONE_NUM = "suspendedList.authorPhoneNum";
        public static final String AUTHOR_AVATAR_URI = "suspendedList.authorAvatarUri";
        public static final String AUTHOUR_NAME = "suspendedList.authourName";
        public static final String AUTHOUR_DISPLAY_NAME = "suspendedList.authourDisplayName";
        public static final String AUTHOUR_AWAY_STATUS = "suspendedList.authourAwayStatus";
        public static final String AUTHOUR_AVATAR_PATH = "suspendedList.authourAvatarPath";
        public static final String ONLINE = "suspendedList.online";
        public static final String ONLINE_STATUS = "suspendedList.onlineStatus";
        public static final String LAST_SEEN = "suspendedList.lastSeen";
        public static final String IS_USER_BLOCKED="suspendedList.isUserBlocked";
        public static final String MEMBER_ID="suspendedList.memberId";
        public static final String CONTACT_REFERENCE_ID = "suspendedList.contactReferenceId";
        public static final String USER_LEVEL = "suspendedList.userLevel";
        public static final String IS_SUSPENDED = "suspendedList.isSuspended";
        public static final String COUNTRY_LOGO = "suspendedList.countryLogo";
        public static final String PHONE_NUMBER = "suspendedList.phoneNumber";
        public static final String COUNTRY_CODE = "suspendedList.countryCode";
        public static final String NEW_AUTH_REF = "suspendedList.newAuthRef";
        public static final String NEW_USER_PERIOD="suspendedList.newUserPeriod";
        public static final String NEW_PERIOD="suspendedList.newPeriod";
    }

    //PrivateOpponent Object
    public static final class PRIVATE_OPPONENT {
        /**
         * This prefix has no "List" ending, but the key rule is identical: "privateOpponent", a
         * dot, then the child name. For example, COUNTRY_CODE becomes
         * "privateOpponent.countryCode".
         */
        public static final String $ = "privateOpponent";

        public static final String LOCAL_AUTHOR_ID = "privateOpponent.localAuthorId";
        public static final String IS_HAVE_AI_ACC = "privateOpponent.isHaveAiAcc";
        public static final String AUTHOR_PHONE_NUM = "privateOpponent.authorPhoneNum";
        public static final String AUTHOR_AVATAR_URI = "privateOpponent.authorAvatarUri";
        public static final String AUTHOUR_NAME = "privateOpponent.authourName";
        public static final String AUTHOUR_DISPLAY_NAME = "privateOpponent.authourDisplayName";
        public static final String AUTHOUR_AWAY_STATUS = "privateOpponent.authourAwayStatus";
        public static final String AUTHOUR_AVATAR_PATH = "privateOpponent.authourAvatarPath";
        public static final String ONLINE = "privateOpponent.online";
        public static final String ONLINE_STATUS = "privateOpponent.onlineStatus";
        public static final String LAST_SEEN = "privateOpponent.lastSeen";
        public static final String IS_USER_BLOCKED="privateOpponent.isUserBlocked";
        public static final String MEMBER_ID="privateOpponent.memberId";
        public static final String CONTACT_REFERENCE_ID = "privateOpponent.contactReferenceId";
        public static final String USER_LEVEL = "privateOpponent.userLevel";
        public static final String IS_SUSPENDED = "privateOpponent.isSuspended";
        public static final String COUNTRY_LOGO = "privateOpponent.countryLogo";
        public static final String PHONE_NUMBER = "privateOpponent.phoneNumber";
        public static final String COUNTRY_CODE = "privateOpponent.countryCode";
        public static final String NEW_AUTH_REF = "privateOpponent.newAuthRef";
        public static final String NEW_USER_PERIOD="privateOpponent.newUserPeriod";
        public static final String NEW_PERIOD="privateOpponent.newPeriod";

    }

    //Message Objects
    public static final class RECENT_MESSAGE {
        /**
         * Message keys form a second set of child names, shared with MESSAGES.
         * RECENT_MESSAGE.SENDER is "recentMessage.sender" while MESSAGES.SENDER is
         * "messages.sender", so moving code between the two means switching the nested class, not
         * the member name.
         */
        public static final String $ = "recentMessage";
        public static final String CHAT_ROOM = "recentMessage.chatRoom";
        public static final String SENDER = "recentMessage.sender";
        public static final String MESSAGE = "recentMessage.message";
        public static final String DATE_TIME = "recentMessage.dateTime";
        /**
         * "recentMessage.isDeleted" is a string prefix of "recentMessage.isDeletedByMe". Compare
         * whole keys, or split on the dot, to keep the two apart.
         */
        public static final String IS_DELETED = "recentMessage.isDeleted";
        public static final String SENT = "recentMessage.sent";
        public static final String REACHED_SERVER = "recentMessage.reachedServer";
        public static final String WEB_MSG_ID = "recentMessage.webMsgId";
        public static final String TEMP_MSG_ID = "recentMessage.tempMsgId";
        public static final String IS_FORWARD = "recentMessage.isForward";
        public static final String ORI_SENDER = "recentMessage.oriSender";
        public static final String FILE_PATH_REF = "recentMessage.filePathRef";
        public static final String FILE_URI = "recentMessage.fileUri";
        public static final String FILE_TYPE = "recentMessage.fileType";
        public static final String REACHED_RECIPIENTS = "recentMessage.reachedRecipients";
        public static final String IS_ALL_REACHED = "recentMessage.isAllReached";
        public static final String IS_ALL_READED = "recentMessage.isAllReaded";
        public static final String MESSAGE_INFO_DATA_STRING = "recentMessage.messageInfoDataString";
        /**
         * "recentMessage.replayContent" is a string prefix of both REPLAY_CONTENT_TYPE and
         * REPLAY_CONTENT_SENDER. Each is still a separate child field.
         */
        public static final String REPLAY_CONTENT = "recentMessage.replayContent";
        public static final String REPLAY_CONTENT_TYPE = "recentMessage.replayContentType";
        public static final String REPLAY_CONTENT_SENDER = "recentMessage.replayContentSender";
        public static final String ACTUAL_RECIPIENTS = "recentMessage.actualRecipients";
        public static final String DELETED_BY = "recentMessage.deletedBy";
        public static final String IS_DELETED_BY_ME = "recentMessage.isDeletedByMe";
        public static final String UPLOAD_STATUS = "recentMessage.uploadStatus";
        public static final String CAPTCHA_TEXT = "recentMessage.captchaText";
        public static final String SEND_LIMIT = "recentMessage.sendLimit";
        public static final String UPLOAD_PROGRESS = "recentMessage.uploadProgress";
        public static final String LAST_RESENT_TIME = "recentMessage.lastResentTime";
        /**
         * READED_RECIPIENTS and READED_RECIPIENTS_TIMES are separate fields, and the first key is
         * a string prefix of the second. The same holds for REACHED_RECIPIENTS and
         * REACHED_RECIPIENTS_TIMES.
         */
        public static final String READED_RECIPIENTS = "recentMessage.readedRecipients";
        /**
         * CHAT_HASH and REPLAY_CHAT_HASH name different child fields, "chatHash" and
         * "replayChatHash". Neither key is a prefix of the other.
         */
        public static final String CHAT_HASH = "recentMessage.chatHash";
        public static final String REPLAY_CHAT_HASH = "recentMessage.replayChatHash";
        public static final String READED_RECIPIENTS_TIMES = "recentMessage.readedRecipientsTimes";
        public static final String REACHED_RECIPIENTS_TIMES = "recentMessage.reachedRecipientsTimes";

    }

    //ROOT MESSAGE LIST
    public static final class MESSAGES {
        /**
         * MESSAGES.$ is "messages", naming the whole collection, while MESSAGES.MESSAGE is
         * "messages.message", one child field inside it. The similar names make these two easy to
         * swap by mistake.
         */
        public static final String $ = "messages";
        public static final String CHAT_ROOM = "messages.chatRoom";
        public static final String SENDER = "messages.sender";
        public static final String MESSAGE = "messages.message";
        public static final String DATE_TIME = "messages.dateTime";
        public static final String IS_DELETED = "messages.isDeleted";
        public static final String SENT = "messages.sent";
        public static final String REACHED_SERVER = "messages.reachedServer";
        public static final String WEB_MSG_ID = "messages.webMsgId";
        public static final String TEMP_MSG_ID = "messages.tempMsgId";
        public static final String IS_FORWARD = "messages.isForward";
        public static final String ORI_SENDER = "messages.oriSender";
        public static final String FILE_PATH_REF = "messages.filePathRef";
        public static final String FILE_URI = "messages.fileUri";
        public static final String FILE_TYPE = "messages.fileType";
        public static final String REACHED_RECIPIENTS = "messages.reachedRecipients";
        public static final String IS_ALL_REACHED = "messages.isAllReached";
        public static final String IS_ALL_READED = "messages.isAllReaded";
        /**
         * "messages.message" is a string prefix of "messages.messageInfoDataString". Prefix-based
         * matching on MESSAGE would also catch this key.
         */
        public static final String MESSAGE_INFO_DATA_STRING = "messages.messageInfoDataString";
        public static final String REPLAY_CONTENT = "messages.replayContent";
        public static final String REPLAY_CONTENT_TYPE = "messages.replayContentType";
        public static final String REPLAY_CONTENT_SENDER = "messages.replayContentSender";
        public static final String ACTUAL_RECIPIENTS = "messages.actualRecipients";
        public static final String DELETED_BY = "messages.deletedBy";
        public static final String IS_DELETED_BY_ME = "messages.isDeletedByMe";
        public static final String UPLOAD_STATUS = "messages.uploadStatus";
        public static final String CAPTCHA_TEXT = "messages.captchaText";
        public static final String SEND_LIMIT = "messages.sendLimit";
        public static final String UPLOAD_PROGRESS = "messages.uploadProgress";
        public static final String LAST_RESENT_TIME = "messages.lastResentTime";
        public static final String READED_RECIPIENTS = "messages.readedRecipients";
        public static final String CHAT_HASH = "messages.chatHash";
        public static final String REPLAY_CHAT_HASH = "messages.replayChatHash";
        public static final String READED_RECIPIENTS_TIMES = "messages.readedRecipientsTimes";
        /**
         * MESSAGES and RECENT_MESSAGE keep the same child names in the same order. A new message
         * field has to be added to both classes, each with its own prefix.
         */
        public static final String REACHED_RECIPIENTS_TIMES = "messages.reachedRecipientsTimes";
    }

    //"MEMBER LIST" Objects
    public static final class MUTED_LIST {
        /**
         * Another member-style class with the shared child names under the prefix "mutedList". For
         * example, ONLINE here is "mutedList.online".
         */
        public static final String $ = "mutedList";

        public static final String LOCAL_AUTHOR_ID = "mutedList.localAuthorId";
        public static final String IS_HAVE_AI_ACC = "mutedList.isHaveAiAcc";
        public static final String AUTHOR_PHONE_NUM = "mutedList.authorPhoneNum";
        public static final String AUTHOR_AVATAR_URI = "mutedList.authorAvatarUri";
        public static final String AUTHOUR_NAME = "mutedList.authourName";
        public static final String AUTHOUR_DISPLAY_NAME = "mutedList.authourDisplayName";
        public static final String AUTHOUR_AWAY_STATUS = "mutedList.authourAwayStatus";
        public static final String AUTHOUR_AVATAR_PATH = "mutedList.authourAvatarPath";
        public static final String ONLINE = "mutedList.online";
        public static final String ONLINE_STATUS = "mutedList.onlineStatus";
        public static final String LAST_SEEN = "mutedList.lastSeen";
        public static final String IS_USER_BLOCKED="mutedList.isUserBlocked";
        public static final String MEMBER_ID="mutedList.memberId";
        public static final String CONTACT_REFERENCE_ID = "mutedList.contactReferenceId";
        public static final String USER_LEVEL = "mutedList.userLevel";
        public static final String IS_SUSPENDED = "mutedList.isSuspended";
        public static final String COUNTRY_LOGO = "mutedList.countryLogo";
        public static final String PHONE_NUMBER = "mutedList.phoneNumber";
        public static final String COUNTRY_CODE = "mutedList.countryCode";
        public static final String NEW_AUTH_REF = "mutedList.newAuthRef";
        public static final String NEW_USER_PERIOD="mutedList.newUserPeriod";
        public static final String NEW_PERIOD="mutedList.newPeriod";
    }

    public static final class ADMIN_LIST {
        /**
         * Worked example: "adminList" + "." + "userLevel" gives "adminList.userLevel", which is
         * ADMIN_LIST.USER_LEVEL.
         */
        public static final String $ = "adminList";

        public static final String LOCAL_AUTHOR_ID = "adminList.localAuthorId";
        public static final String IS_HAVE_AI_ACC = "adminList.isHaveAiAcc";
        public static final String AUTHOR_PHONE_NUM = "adminList.authorPhoneNum";
        public static final String AUTHOR_AVATAR_URI = "adminList.authorAvatarUri";
        public static final String AUTHOUR_NAME = "adminList.authourName";
        public static final String AUTHOUR_DISPLAY_NAME = "adminList.authourDisplayName";
        public static final String AUTHOUR_AWAY_STATUS = "adminList.authourAwayStatus";
        public static final String AUTHOUR_AVATAR_PATH = "adminList.authourAvatarPath";
        public static final String ONLINE = "adminList.online";
        public static final String ONLINE_STATUS = "adminList.onlineStatus";
        public static final String LAST_SEEN = "adminList.lastSeen";
        public static final String IS_USER_BLOCKED="adminList.isUserBlocked";
        public static final String MEMBER_ID="adminList.memberId";
        public static final String CONTACT_REFERENCE_ID = "adminList.contactReferenceId";
        public static final String USER_LEVEL = "adminList.userLevel";
        public static final String IS_SUSPENDED = "adminList.isSuspended";
        public static final String COUNTRY_LOGO = "adminList.countryLogo";
        public static final String PHONE_NUMBER = "adminList.phoneNumber";
        public static final String COUNTRY_CODE = "adminList.countryCode";
        public static final String NEW_AUTH_REF = "adminList.newAuthRef";
        public static final String NEW_USER_PERIOD="adminList.newUserPeriod";
        public static final String NEW_PERIOD="adminList.newPeriod";
    }

    public static final class TIER1_LIST {
        /**
         * The digit belongs to the key itself: TIER1_LIST.$ is "tier1List", and its children read
         * "tier1List.memberId" and so on.
         */
        public static final String $ = "tier1List";

        public static final String LOCAL_AUTHOR_ID = "tier1List.localAuthorId";
        public static final String IS_HAVE_AI_ACC = "tier1List.isHaveAiAcc";
        public static final String AUTHOR_PHONE_NUM = "tier1List.authorPhoneNum";
        public static final String AUTHOR_AVATAR_URI = "tier1List.authorAvatarUri";
        public static final String AUTHOUR_NAME = "tier1List.authourName";
        public static final String AUTHOUR_DISPLAY_NAME = "tier1List.authourDisplayName";
        public static final String AUTHOUR_AWAY_STATUS = "tier1List.authourAwayStatus";
        public static final String AUTHOUR_AVATAR_PATH = "tier1List.authourAvatarPath";
        public static final String ONLINE = "tier1List.online";
        public static final String ONLINE_STATUS = "tier1List.onlineStatus";
        public static final String LAST_SEEN = "tier1List.lastSeen";
        public static final String IS_USER_BLOCKED="tier1List.isUserBlocked";
        public static final String MEMBER_ID="tier1List.memberId";
        public static final String CONTACT_REFERENCE_ID = "tier1List.contactReferenceId";
        public static final String USER_LEVEL = "tier1List.userLevel";
        public static final String IS_SUSPENDED = "tier1List.isSuspended";
        public static final String COUNTRY_LOGO = "tier1List.countryLogo";
        public static final String PHONE_NUMBER = "tier1List.phoneNumber";
        public static final String COUNTRY_CODE = "tier1List.countryCode";
        public static final String NEW_AUTH_REF = "tier1List.newAuthRef";
        public static final String NEW_USER_PERIOD="tier1List.newUserPeriod";
        public static final String NEW_PERIOD="tier1List.newPeriod";
    }

    public static final class TIER2_LIST {
        /**
         * Same layout as TIER1_LIST, with "tier2List" as the prefix. For example, NEW_AUTH_REF
         * here is "tier2List.newAuthRef".
         */
        public static final String $ = "tier2List";

        public static final String LOCAL_AUTHOR_ID = "tier2List.localAuthorId";
        public static final String IS_HAVE_AI_ACC = "tier2List.isHaveAiAcc";
        public static final String AUTHOR_PHONE_NUM = "tier2List.authorPhoneNum";
        public static final String AUTHOR_AVATAR_URI = "tier2List.authorAvatarUri";
        public static final String AUTHOUR_NAME = "tier2List.authourName";
        public static final String AUTHOUR_DISPLAY_NAME = "tier2List.authourDisplayName";
        public static final String AUTHOUR_AWAY_STATUS = "tier2List.authourAwayStatus";
        public static final String AUTHOUR_AVATAR_PATH = "tier2List.authourAvatarPath";
        public static final String ONLINE = "tier2List.online";
        public static final String ONLINE_STATUS = "tier2List.onlineStatus";
        public static final String LAST_SEEN = "tier2List.lastSeen";
        public static final String IS_USER_BLOCKED="tier2List.isUserBlocked";
        public static final String MEMBER_ID="tier2List.memberId";
        public static final String CONTACT_REFERENCE_ID = "tier2List.contactReferenceId";
        public static final String USER_LEVEL = "tier2List.userLevel";
        public static final String IS_SUSPENDED = "tier2List.isSuspended";
        public static final String COUNTRY_LOGO = "tier2List.countryLogo";
        public static final String PHONE_NUMBER = "tier2List.phoneNumber";
        public static final String COUNTRY_CODE = "tier2List.countryCode";
        public static final String NEW_AUTH_REF = "tier2List.newAuthRef";
        public static final String NEW_USER_PERIOD="tier2List.newUserPeriod";
        public static final String NEW_PERIOD="tier2List.newPeriod";
    }




}
