package com.obvono.common.data;

import unnamed.b82;
import unnamed.me0;

/**
 * Response body holding a single chat under the "chat" key; chat is null if the key is absent.
 */
public class VtopSessionChatResponse
{

    @b82("chat")
    @me0
    private VtopChat chat;

    public VtopChat getChat() {
        return this.chat;
    }

    public void setChat(VtopChat chat) {
        this.chat = chat;
    }

}
