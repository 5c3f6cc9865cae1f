package com.garnotor.chat.chatkit.commons.models;

import java.util.Date;

/**
 * A message as the lists see it. getId keys updates and deletions; getType is the content kind
 * (text, info, image, video, voice, docs, contact, location).
 */
public interface IMessage {
    String getId();

    String getText();

    IUser getUser();

    Date getCreatedAt();

    String getType();
}
