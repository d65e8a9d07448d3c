/*
 * Gson model of an active session: its uid, access key, last-active time and member id, mapped
 * from snake_case JSON keys. It offers a full constructor for building instances in code and a
 * no-arg constructor Gson can use before filling the fields.
 */
package com.obvono.common.data;

import java.util.Calendar;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ActiveSessionResponse {
   @SerializedName("session_uid")
   @Expose
   private String sessionUid;
   @SerializedName("access_key")
   @Expose
   private String accessKey;
   @SerializedName("last_active")
   @Expose
   private Calendar lastActive;
   @SerializedName("session_member_id")
   @Expose
   private long sessionMemberId;

   public ActiveSessionResponse(String sessionUid, String accessKey, Calendar lastActive, long sessionMemberId) {
      this.sessionUid = sessionUid;
      this.accessKey = accessKey;
      this.lastActive = lastActive;
      this.sessionMemberId = sessionMemberId;
   }

   /**
    * Leaves every field at its default: null for objects and 0 for the member id.
    */
   public ActiveSessionResponse() {

   }

   public String getAccessKey() {
      return accessKey;
   }

   public Calendar getLastActive() {
      return lastActive;
   }

   public long getSessionMemberId() {
      return sessionMemberId;
   }

   public String getSessionUid() {
      return sessionUid;
   }

   public void setAccessKey(String accessKey) {
      this.accessKey = accessKey;
   }

   public void setLastActive(Calendar lastActive) {
      this.lastActive = lastActive;
   }

   public void setSessionMemberId(long sessionMemberId) {
      this.sessionMemberId = sessionMemberId;
   }

   public void setSessionUid(String sessionUid) {
      this.sessionUid = sessionUid;
   }

}
