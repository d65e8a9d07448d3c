package com.obvono.common.data;

import java.util.List;

import unnamed.b82;
import unnamed.me0;

/**
 * Response body whose "chats" array fills chatList; chatList is null, not empty, if the key is
 * absent.
 */
public class VtopSessionChatsResponse
{

    @b82("chats")
    @me0
    private List<VtopChat> chatList;

    public List<VtopChat> getChatList() {
        return this.chatList;
    }

    public void setChatList(List<VtopChat> chatList) {
        this.chatList = chatList;
    }

}
