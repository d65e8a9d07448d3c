/*
 * Wraps one VtopChat read from the chat key of a response; getChat returns null when that key is
 * absent.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class VtopSessionChatResponse
{

    @SerializedName("chat")
    @Expose
    private VtopChat chat;

    public VtopChat getChat() {
        return this.chat;
    }

    public void setChat(VtopChat chat) {
        this.chat = chat;
    }

}
