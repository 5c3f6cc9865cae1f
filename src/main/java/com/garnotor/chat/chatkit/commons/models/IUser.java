package com.garnotor.chat.chatkit.commons.models;

/**
 * A chat participant as the lists see it. The id is the one compared with the adapter's sender id
 * to tell own messages from others'.
 */
public interface IUser {
    String getId();

    String getName();

    String getAvatar();
}
