/*
 * Holds the list read from the chats key; the list is null, not empty, when the key is absent, so
 * callers must check it before iterating.
 */
package com.obvono.common.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class VtopSessionChatsResponse
{

    @SerializedName("chats")
    @Expose
    private List<VtopChat> chatList;

    public List<VtopChat> getChatList() {
        return this.chatList;
    }

    public void setChatList(List<VtopChat> chatList) {
        this.chatList = chatList;
    }

}
