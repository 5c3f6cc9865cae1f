package com.garnotor.chat.home.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to group_create: data.roomHash is the new group's room (code "180": participant limit).
 * Java, as its caller uses getter calls.
 */
public class GroupCreateResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("ev")
    private String ev = "";

    @SerializedName("code")
    private String code = "";

    @SerializedName("msg")
    private String responseMessage = "";

    @SerializedName("data")
    private GroupCreateData data;

    public boolean getStatus() { return status; }

    public String getEv() { return ev; }

    public String getCode() { return code; }

    public String getResponseMessage() { return responseMessage; }

    public GroupCreateData getData() { return data; }

    public static class GroupCreateData {
        @SerializedName("roomHash")
        private String roomHash;

        public String getRoomHash() { return roomHash; }
    }
}
