package com.garnotor.chat.chatkit.commons.models;

/**
 * A chat room as the room lists see it. getDialogType is 1 for a private room, 2 for a group.
 */
public interface IDialog<MESSAGE extends IMessage> {
    String getDialogPhoto();

    String getDialogName();

    MESSAGE getLastMessage();

    int getUnreadCount();

    int getDialogType();
}
