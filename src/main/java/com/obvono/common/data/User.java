/*
 * Holds one user as read from JSON and as kept locally. The annotated fields map to snake_case
 * JSON keys, while dbRowId, the three refreshedAt timestamps and the related lists carry no
 * mapping. syncWith overwrites this instance in place from another User, and copy builds a new one
 * through the full constructor. Neither method touches the four related-object fields, which are
 * set only through their own setters.
 */
package com.obvono.common.data;

import java.util.Calendar;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    private long dbRowId;
    private Calendar refreshedAt;
    private Calendar refreshedAtFlashcards;
    private Calendar refreshedAtTestResults;

    @SerializedName("id")
    @Expose
    private long userId;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("display_name")
    @Expose
    private String displayName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("is_anonymous")
    @Expose
    private boolean isAnonymous;

    @SerializedName("role")
    @Expose
    private String role;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("is_client")
    @Expose
    private boolean isClient;

    @SerializedName("updated_at")
    @Expose
    private Calendar updatedAt;

    @SerializedName("uid")
    @Expose
    private String uid;

    @SerializedName("avatar_url")
    @Expose
    private String avatarUrl;

    @SerializedName("recruitment_link")
    @Expose
    private String recruitmentLink;

    @SerializedName("login")
    @Expose
    private String login;

    @SerializedName("client_id")
    @Expose
    private long clientId;

    @SerializedName("tutor_id")
    @Expose
    private long tutorId;

    @SerializedName("can_impersonate")
    @Expose
    private boolean canImpersonate;

    @SerializedName("client_uuid")
    @Expose
    private String clientUuid;

    @SerializedName("tutor_uuid")
    @Expose
    private String tutorUuid;

    /**
     * These four fields are not constructor parameters, and neither syncWith nor copy reads or
     * writes them. A copy therefore starts with all four null, and syncing keeps this instance's
     * own values for them.
     */
    private List<TutorMe> tutorMes;
    private Contact contact;
    private List<Contact> contacts;
    private List<Client> clients;

    /**
     * Takes 23 parameters, and many of them share the type String, long, boolean or Calendar, so
     * swapping two of them compiles without error but stores the values in the wrong fields. Any
     * new field must be added here, in copy and in syncWith so that the three stay in step.
     */
    public User(
            long dbRowId,
            Calendar refreshedAt,
            Calendar refreshedAtFlashcards,
            Calendar refreshedAtTestResults,
            long userId,
            String firstName,
            String lastName,
            String displayName,
            String email,
            boolean isAnonymous,
            String role,
            String token,
            boolean isClient,
            Calendar updatedAt,
            String uid,
            String avatarUrl,
            String recruitmentLink,
            String login,
            long clientId,
            long tutorId,
            boolean canImpersonate,
            String clientUuid,
            String tutorUuid
    ) {
        this.dbRowId = dbRowId;
        this.refreshedAt = refreshedAt;
        this.refreshedAtFlashcards = refreshedAtFlashcards;
        this.refreshedAtTestResults = refreshedAtTestResults;
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.displayName = displayName;
        this.email = email;
        this.isAnonymous = isAnonymous;
        this.role = role;
        this.token = token;
        this.isClient = isClient;
        this.updatedAt = updatedAt;
        this.uid = uid;
        this.avatarUrl = avatarUrl;
        this.recruitmentLink = recruitmentLink;
        this.login = login;
        this.clientId = clientId;
        this.tutorId = tutorId;
        this.canImpersonate = canImpersonate;
        this.clientUuid = clientUuid;
        this.tutorUuid = tutorUuid;
    }

    /**
     * Copies every field that the constructor takes; dbRowId is copied only when includeDbRowId is
     * true. For example, if this user has dbRowId 5 and newData has 9, calling it with false keeps
     * 5 and takes everything else. The Calendar fields are copied by reference, so both users then
     * share the same Calendar objects. A null newData throws a NullPointerException.
     */
    public void syncWith(User newData, boolean includeDbRowId) {
        if (includeDbRowId) this.setDbRowId(newData.getDbRowId());
        this.setRefreshedAt(newData.getRefreshedAt());
        this.setRefreshedAtFlashcards(newData.getRefreshedAtFlashcards());
        this.setRefreshedAtTestResults(newData.getRefreshedAtTestResults());
        this.setUserId(newData.getUserId());
        this.setFirstName(newData.getFirstName());
        this.setLastName(newData.getLastName());
        this.setDisplayName(newData.getDisplayName());
        this.setEmail(newData.getEmail());
        this.setIsAnonymous(newData.getIsAnonymous());
        this.setRole(newData.getRole());
        this.setToken(newData.getToken());
        this.setIsClient(newData.getIsClient());
        this.setUpdatedAt(newData.getUpdatedAt());
        this.setUid(newData.getUid());
        this.setAvatarUrl(newData.getAvatarUrl());
        this.setRecruitmentLink(newData.getRecruitmentLink());
        this.setLogin(newData.getLogin());
        this.setClientId(newData.getClientId());
        this.setTutorId(newData.getTutorId());
        this.setCanImpersonate(newData.getCanImpersonate());
        // There are no setters for the two uuid fields, so they are read and assigned directly;
        // private access is allowed because newData is of the same class.
        this.tutorUuid = newData.tutorUuid;
        this.clientUuid = newData.clientUuid;
    }

    public User() {

    }

    /**
     * Makes a shallow copy. Strings and primitives cannot be changed in place, but the four
     * Calendar fields are shared with the original, so changing one through the copy also changes
     * it in the original. The related lists and contact are not carried over and stay null.
     */
    public User copy() {
        return new User(dbRowId,
                refreshedAt,
                refreshedAtFlashcards,
                refreshedAtTestResults,
                userId,
                firstName,
                lastName,
                displayName,
                email,
                isAnonymous,
                role,
                token,
                isClient,
                updatedAt,
                uid,
                avatarUrl,
                recruitmentLink,
                login,
                clientId,
                tutorId,
                canImpersonate,
                clientUuid,
                tutorUuid);
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public boolean getCanImpersonate() {
        return canImpersonate;
    }

    public long getClientId() {
        return clientId;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public List<Client> getClients() { return this.clients; }

    public Contact getContact() {
        return contact;
    }

    public List<Contact> getContacts() {
        return contacts;
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Like every boolean getter in this class, it uses the get prefix, so the JSON-style name
     * isAnonymous is read as getIsAnonymous.
     */
    public boolean getIsAnonymous() {
        return isAnonymous;
    }

    public boolean getIsClient() {
        return isClient;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLogin() {
        return login;
    }

    public String getRecruitmentLink() {
        return recruitmentLink;
    }

    public Calendar getRefreshedAt() {
        return refreshedAt;
    }

    public Calendar getRefreshedAtFlashcards() {
        return refreshedAtFlashcards;
    }

    public Calendar getRefreshedAtTestResults() {
        return refreshedAtTestResults;
    }

    public String getRole() {
        return role;
    }

    public String getToken() {
        return token;
    }

    public long getTutorId() {
        return tutorId;
    }

    public List<TutorMe> getTutorMes() {
        return tutorMes;
    }

    public String getTutorUuid() {
        return tutorUuid;
    }

    public String getUid() {
        return uid;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public long getUserId() {
        return userId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCanImpersonate(boolean canImpersonate) {
        this.canImpersonate = canImpersonate;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }

    public void setClients(List<Client> clients) {
        this.clients = clients;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * The parameter is named differently from the field, so the assignment works without using
     * this.
     */
    public void setIsAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
    }

    /**
     * As with setIsAnonymous, the parameter name differs from the field, so no this qualifier is
     * needed.
     */
    public void setIsClient(boolean client) {
        isClient = client;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setRecruitmentLink(String recruitmentLink) {
        this.recruitmentLink = recruitmentLink;
    }

    public void setRefreshedAt(Calendar refreshedAt) {
        this.refreshedAt = refreshedAt;
    }

    public void setRefreshedAtFlashcards(Calendar refreshedAtFlashcards) {
        this.refreshedAtFlashcards = refreshedAtFlashcards;
    }

    public void setRefreshedAtTestResults(Calendar refreshedAtTestResults) {
        this.refreshedAtTestResults = refreshedAtTestResults;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTutorId(long tutorId) {
        this.tutorId = tutorId;
    }

    /**
     * The list reference is stored as given, so changes the caller makes to that list later show
     * through getTutorMes.
     */
    public void setTutorMes(List<TutorMe> tutorMes) {
        this.tutorMes = tutorMes;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

}
