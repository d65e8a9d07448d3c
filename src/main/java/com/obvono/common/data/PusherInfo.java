package com.obvono.common.data;

import unnamed.JsonField;
import unnamed.JsonName;

/**
 * Pusher key and access token read from JSON. Both stay null if the keys are absent.
 */
public class PusherInfo {

	/*--------------------------
		Data Fields.
	--------------------------*/

    @JsonName("access_token")
    @JsonField
	private String accessToken;
	
    @JsonName("pusher_key")
    @JsonField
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
