/*
 * Holds the values of the JSON keys access_token and pusher_key. Both stay null until a
 * deserializer or the setters fill them.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PusherInfo {

	/*--------------------------
		Data Fields.
	--------------------------*/

    @SerializedName("access_token")
    @Expose
	private String accessToken;
	
    /**
     * The annotation, not the field name, fixes the JSON key, so renaming the field keeps reading
     * pusher_key.
     */
    @SerializedName("pusher_key")
    @Expose
	private String pusherKey;
	
	/*--------------------------
		Getters.
	--------------------------*/
	
	public String getAccessToken() {
		return accessToken;
	}

	public String getPusherKey() {
		return pusherKey;
	}
	
	/*--------------------------
		Setters
	--------------------------*/

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setPusherKey(String pusherKey) {
		this.pusherKey = pusherKey;
	}
	
}
