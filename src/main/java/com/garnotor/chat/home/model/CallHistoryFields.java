/*
 * Gives the string keys of a call history record: top-level keys for its id, call reference, start
 * and end times and creation, plus two nested classes of dotted paths into the caller and callee
 * author sub-objects. Each nested path is that class's $ prefix, a dot, and one of the same 22
 * keys AuthorFields defines, in the same order. The nested values repeat the key text rather than
 * referencing AuthorFields, so a key renamed there has to be renamed in both nested classes too.
 */
package com.garnotor.chat.home.model;

/**
 * Holds only static constants, and the nested classes are static, so a path reads as
 * CallHistoryFields.CALLER.MEMBER_ID with no instance needed.
 */
public final class CallHistoryFields {
    public static final String ID = "id";
    public static final String CALL_REFERENCE = "callReference";
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";
    public static final String CREATED = "created";

    // Dotted paths into the nested caller author object
    public static final class CALLER {
        /**
         * The bare prefix can serve alone as the key of the whole caller object and heads every
         * path below. Because it is a constant, the concatenations are constant expressions too.
         */
        public static final String $ = "caller";
        /**
         * For example, this evaluates to "caller.memberId", the memberId key inside the caller
         * object.
         */
        public static final String MEMBER_ID = $ + ".memberId";
        public static final String AUTHOR_AVATAR_URI = $ + ".authorAvatarUri";
        public static final String AUTHOUR_AVATAR_PATH = $ + ".authourAvatarPath";
        public static final String PHONE_NUMBER = $ + ".phoneNumber";
        public static final String COUNTRY_CODE = $ + ".countryCode";
        public static final String CONTACT_REFERENCE_ID = $ + ".contactReferenceId";
        public static final String AUTHOUR_DISPLAY_NAME = $ + ".authourDisplayName";
        public static final String AUTHOUR_AWAY_STATUS = $ + ".authourAwayStatus";
        public static final String ONLINE = $ + ".online";
        public static final String AUTHOR_PHONE_NUM = $ + ".authorPhoneNum";
        public static final String LOCAL_AUTHOR_ID = $ + ".localAuthorId";
        public static final String LAST_SEEN = $ + ".lastSeen";
        public static final String COUNTRY_LOGO = $ + ".countryLogo";
        public static final String ONLINE_STATUS = $ + ".onlineStatus";
        public static final String AUTHOUR_NAME = $ + ".authourName";
        public static final String IS_USER_BLOCKED = $ + ".isUserBlocked";
        public static final String NEW_AUTH_REF = $ + ".newAuthRef";
        public static final String IS_SUSPENDED = $ + ".isSuspended";
        public static final String IS_HAVE_AI_ACC = $ + ".isHaveAiAcc";
        public static final String USER_LEVEL = $ + ".userLevel";
        public static final String NEW_PERIOD = $ + ".newPeriod";
        public static final String NEW_USER_PERIOD = $ + ".newUserPeriod";
    }

    // Dotted paths into the nested callee author object
    public static final class CALLEE {
        /**
         * Mirrors CALLER with the prefix "callee", so CALLEE.MEMBER_ID is "callee.memberId".
         */
        public static final String $ = "callee";
        public static final String MEMBER_ID = $ + ".memberId";
        public static final String AUTHOR_AVATAR_URI = $ + ".authorAvatarUri";
        public static final String AUTHOUR_AVATAR_PATH = $ + ".authourAvatarPath";
        public static final String PHONE_NUMBER = $ + ".phoneNumber";
        public static final String COUNTRY_CODE = $ + ".countryCode";
        public static final String CONTACT_REFERENCE_ID = $ + ".contactReferenceId";
        public static final String AUTHOUR_DISPLAY_NAME = $ + ".authourDisplayName";
        public static final String AUTHOUR_AWAY_STATUS = $ + ".authourAwayStatus";
        public static final String ONLINE = $ + ".online";
        public static final String AUTHOR_PHONE_NUM = $ + ".authorPhoneNum";
        public static final String LOCAL_AUTHOR_ID = $ + ".localAuthorId";
        public static final String LAST_SEEN = $ + ".lastSeen";
        public static final String COUNTRY_LOGO = $ + ".countryLogo";
        public static final String ONLINE_STATUS = $ + ".onlineStatus";
        public static final String AUTHOUR_NAME = $ + ".authourName";
        public static final String IS_USER_BLOCKED = $ + ".isUserBlocked";
        public static final String NEW_AUTH_REF = $ + ".newAuthRef";
        public static final String IS_SUSPENDED = $ + ".isSuspended";
        public static final String IS_HAVE_AI_ACC = $ + ".isHaveAiAcc";
        public static final String USER_LEVEL = $ + ".userLevel";
        public static final String NEW_PERIOD = $ + ".newPeriod";
        /**
         * Last of the 22 callee paths, matching CALLER.NEW_USER_PERIOD entry for entry.
         */
        public static final String NEW_USER_PERIOD = $ + ".newUserPeriod";
    }


}
