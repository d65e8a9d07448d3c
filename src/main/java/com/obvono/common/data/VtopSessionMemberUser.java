/*
 * Holds one session member user's profile, mapped to and from JSON by Gson through its
 * @SerializedName keys, plus a local row id and a list of that user's session members. syncWith
 * and copy move field values between instances, and neither touches the member list.
 */
package com.obvono.common.data;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class VtopSessionMemberUser implements Serializable {

	/**
	 * Full-field constructor, which copy also uses; it leaves the member list null.
	 */
	public VtopSessionMemberUser(long dbRowId, long vtopSessionMemberUserId, String firstName, String lastName, String fullName, String email, String uuid) {
		this.dbRowId = dbRowId;
		this.vtopSessionMemberUserId = vtopSessionMemberUserId;
		this.firstName = firstName;
		this.lastName = lastName;
		this.fullName = fullName;
		this.email = email;
		this.uuid = uuid;
	}

	/**
	 * Leaves every field at its default (0 or null) for callers that fill it through setters or
	 * deserialization.
	 */
	public VtopSessionMemberUser() {
	}

	private long dbRowId;

	@SerializedName("id")
	@Expose
	private long vtopSessionMemberUserId;

	@Expose
	@SerializedName("first_name")
	private String firstName;

	@Expose
	@SerializedName("last_name")
	private String lastName;

	@Expose
	@SerializedName("full_name")
	private String fullName;

	@Expose
	@SerializedName("email")
	private String email;

	@Expose
	@SerializedName("uuid")
	private String uuid;

	/**
	 * Not mapped to JSON and not set by either constructor, syncWith or copy; only
	 * setVtopSessionMembers fills it.
	 */
	private List<VtopSessionMember> vtopSessionMembers;

	public long getDbRowId() {
		return dbRowId;
	}

	public long getVtopSessionMemberUserId() {
		return vtopSessionMemberUserId;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getFullName() {
		return fullName;
	}

	public String getEmail() {
		return email;
	}

	public String getUuid() {
		return uuid;
	}

	public List<VtopSessionMember> getVtopSessionMembers() {
		return vtopSessionMembers;
	}

	/**
	 * Overwrites every JSON-mapped field with other's values, so other must be non-null; the row
	 * id is taken only when withDbIds is true, so passing false keeps this object's own id.
	 */
	public void syncWith(VtopSessionMemberUser other, boolean withDbIds) {
		if (withDbIds) {
			this.dbRowId = other.getDbRowId();
		}
		this.vtopSessionMemberUserId = other.getVtopSessionMemberUserId();
		this.firstName = other.getFirstName();
		this.lastName = other.getLastName();
		this.fullName = other.getFullName();
		this.email = other.getEmail();
		this.uuid = other.getUuid();
	}

	/**
	 * Returns a new instance with the same id and string values; the member list is not carried
	 * over, so the copy's list is null.
	 */
	public VtopSessionMemberUser copy() {
		return new VtopSessionMemberUser(dbRowId, vtopSessionMemberUserId, firstName, lastName, fullName, email, uuid);
	}

	public void setDbRowId(long dbRowId) {
		this.dbRowId = dbRowId;
	}

	public void setVtopSessionMemberUserId(long vtopSessionMemberUserId) {
		this.vtopSessionMemberUserId = vtopSessionMemberUserId;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setVtopSessionMembers(List<VtopSessionMember> vtopSessionMembers) {
		this.vtopSessionMembers = vtopSessionMembers;
	}
}
