/*
 * Builds an outgoing chat message and turns itself into JSON. A caller sets the user uuid, message
 * and socket id, then calls toJson for a string or toJsonElement for a tree. Both use one Gson
 * instance shared by the whole class.
 */
package com.obvono.common.data;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obvono.common.serializers.GsonInstanceProvider;

public class VtopChatPostRequest {

    /**
     * Created once when the class loads and then shared by every instance.
     */
    private static final Gson gson = GsonInstanceProvider.provideGsonInstance();

    @SerializedName("user_uuid")
    @Expose
    private String userUuid;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("socket_id")
    @Expose
    private String socketId;

    public VtopChatPostRequest() {

    }

    public JsonElement toJsonElement() {
        return gson.toJsonTree(this);
    }

    public String getMessage() {
        return message;
    }

    public String getSocketId() {
        return socketId;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSocketId(String socketId) {
        this.socketId = socketId;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    /**
     * Produces the same content as toJsonElement, but as a JSON string.
     */
    public String toJson() {
        return gson.toJson(this);
    }

}
