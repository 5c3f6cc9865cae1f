/*
 * Holds the string keys of an author record as public constants, one per field, with each value
 * being the camel-case key itself. Code that reads or writes author fields can refer to these
 * constants instead of repeating the literals, so callers share one spelling.
 */
package com.garnotor.chat.home.model;

/**
 * Has no nested types. Every constant is a compile-time String, so classes that reference one get
 * the literal inlined and must be recompiled if a value changes.
 */
public final class AuthorFields {
    public static final String MEMBER_ID = "memberId";
    public static final String AUTHOR_AVATAR_URI = "authorAvatarUri";
    public static final String AUTHOUR_AVATAR_PATH = "authourAvatarPath";
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final String COUNTRY_CODE = "countryCode";
    public static final String CONTACT_REFERENCE_ID = "contactReferenceId";
    public static final String AUTHOUR_DISPLAY_NAME = "authourDisplayName";
    public static final String AUTHOUR_AWAY_STATUS = "authourAwayStatus";
    public static final String ONLINE = "online";
    public static final String AUTHOR_PHONE_NUM = "authorPhoneNum";
    public static final String LOCAL_AUTHOR_ID = "localAuthorId";
    public static final String LAST_SEEN = "lastSeen";
    public static final String COUNTRY_LOGO = "countryLogo";
    public static final String ONLINE_STATUS = "onlineStatus";
    public static final String AUTHOUR_NAME = "authourName";
    public static final String IS_USER_BLOCKED = "isUserBlocked";
    public static final String NEW_AUTH_REF = "newAuthRef";
    public static final String IS_SUSPENDED = "isSuspended";
    public static final String IS_HAVE_AI_ACC = "isHaveAiAcc";
    public static final String USER_LEVEL = "userLevel";
    public static final String NEW_PERIOD = "newPeriod";
    public static final String NEW_USER_PERIOD = "newUserPeriod";
}
