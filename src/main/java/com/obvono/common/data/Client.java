package com.obvono.common.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Represents a client.
 */
public class Client
{
    /**
     * The list of ClientAddresss associated with this Client or null if not set.
     */
    private List<ClientAddress> clientAddresss;

    /**
     * The list of ClientPhones associated with this Client or null if not set.
     */
    private List<ClientPhone> clientPhones;

    /**
     * The list of ClientSettingss associated with this Client or null if not set.
     */
    private List<ClientSettings> clientSettingss;

    /**
     * The list of ClientTutors associated with this Client or null if not set.
     */
    private List<ClientTutor> clientTutors;

    /**
     * The jurisdiction associated with this Client or null if not set.
     */
    @Expose
    @SerializedName("jurisdiction")
    private Jurisdiction jurisdiction;

    /**
     * The list of TutoringAppointments associated with this Client or null if not set.
     */
    private List<TutoringAppointment> tutoringAppointments;

    /**
     * The list of TutoringAssignments associated with this Client or null if not set.
     */
    private List<TutoringAssignment> tutoringAssignments;

    /**
     * The user associated with this Client or null if not set.
     */
    private User user;

    /**
     * The client's global UUID.
     */
    @Expose
    @SerializedName("uuid")
    private String uuid;

    /**
     * The primary key of this row.
     */
    private long dbRowId;

    /**
     * The client's id.
     */
    @Expose
    @SerializedName("id")
    private long clientId;

    /**
     * The user id associated with this client.
     */
    @Expose
    @SerializedName("user_id")
    private long userId;

    /**
     * ID of client's jurisdiction.
     */
    @Expose
    @SerializedName("jurisdiction_id")
    private long jurisdictionId;

    /**
     * The client's account balance.
     */
    @Expose
    @SerializedName("balance")
    private double balance;

    /**
     * The URL where a client can agree to the terms of service, if that has not yet been done.
     */
    @Expose
    @SerializedName("pending_tos_url")
    private String pendingTosUrl;

    /**
     * Whether the client's account is active.
     */
    @Expose
    @SerializedName("account_active")
    private boolean accountActive;

    /**
     * The name of the parent/guardian, if any.
     */
    @Expose
    @SerializedName("name_parent")
    private String nameParent;

    /**
     * Creditable instant trial minutes
     */
    @Expose
    @SerializedName("creditable_instant_trial_mins")
    private int creditableInstantTrialMins;

    /**
     * Constructor for client.
     * 
     * @param dbRowId
     *            The primary key of this row.
     * @param clientId
     *            The client's id.
     * @param userId
     *            The user id associated with this client.
     * @param jurisdictionId
     *            ID of client's jurisdiction.
     * @param balance
     *            The client's account balance.
     * @param pendingTosUrl
     *            The URL where a client can agree to the terms of service, if that has not yet been done.
     * @param accountActive
     *            Whether the client's account is active.
     * @param nameParent
     *            The name of the parent/guardian, if any.
     * @param creditableInstantTrialMins
     *            Creditable instant trial minutes
     */
    public Client(long dbRowId, long clientId, long userId, long jurisdictionId, double balance, String pendingTosUrl,
            boolean accountActive, String nameParent, int creditableInstantTrialMins)
    {
        // Only the scalar columns are taken here; the related lists, jurisdiction, user and uuid
        // stay null until set separately.
        this.dbRowId = dbRowId;
        this.clientId = clientId;
        this.userId = userId;
        this.jurisdictionId = jurisdictionId;
        this.balance = balance;
        this.pendingTosUrl = pendingTosUrl;
        this.accountActive = accountActive;
        this.nameParent = nameParent;
        this.creditableInstantTrialMins = creditableInstantTrialMins;
    }

    /**
     * Copy the values of the given object into this one; the row id only if syncId is true.
     */
    public void syncWith(Client client, boolean syncId)
    {
        // When syncId is false the row id of this object is kept, so a fetched copy can refresh
        // values without changing which row this object maps to.
        if (syncId)
        {
            setDbRowId(client.getDbRowId());
        }
        // Every scalar field is overwritten, nulls included, so a null pendingTosUrl or nameParent
        // in the source clears the value here.
        setClientId(client.getClientId());
        setUserId(client.getUserId());
        setJurisdictionId(client.getJurisdictionId());
        setBalance(client.getBalance());
        setPendingTosUrl(client.getPendingTosUrl());
        // Related lists, jurisdiction, user and uuid are not copied; they keep whatever this
        // object already held.
        setAccountActive(client.getAccountActive());
        setNameParent(client.getNameParent());
        setCreditableInstantTrialMins(client.getCreditableInstantTrialMins());
    }

    /**
     * Empty constructor for client.
     */
    public Client()
    {

    }

    /**
     * Return a copy of this value
     */
    public Client copy()
    {
        // The copy carries only the constructor fields; the uuid and all linked objects and lists
        // come out null in the new instance.
        return new Client(dbRowId, clientId, userId, jurisdictionId, balance, pendingTosUrl, accountActive, nameParent,
                creditableInstantTrialMins);
    }

    /**
     * Getter for Whether the client's account is active.
     * 
     * @return This field's value.
     */
    public boolean getAccountActive()
    {
        return this.accountActive;
    }

    /**
     * Getter for The client's account balance.
     * 
     * @return This field's value.
     */
    public double getBalance()
    {
        return this.balance;
    }

    /**
     * Getter for The list of ClientAddresss associated with this Client.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public List<ClientAddress> getClientAddresss()
    {
        // The list itself is returned, not a copy, so changes made by the caller are seen through
        // this object.
        return this.clientAddresss;
    }

    /**
     * Getter for The client's id.
     * 
     * @return This field's value.
     */
    public long getClientId()
    {
        return this.clientId;
    }

    /**
     * Getter for The list of ClientPhones associated with this Client.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public List<ClientPhone> getClientPhones()
    {
        return this.clientPhones;
    }

    /**
     * Getter for The list of ClientSettingss associated with this Client.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public List<ClientSettings> getClientSettingss()
    {
        return this.clientSettingss;
    }

    /**
     * Getter for The list of ClientTutors associated with this Client.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public List<ClientTutor> getClientTutors()
    {
        return this.clientTutors;
    }

    /**
     * Getter for Creditable instant trial minutes
     * 
     * @return This field's value.
     */
    public int getCreditableInstantTrialMins()
    {
        return this.creditableInstantTrialMins;
    }

    /**
     * Getter for The primary key of this row.
     * 
     * @return This field's value.
     */
    public long getDbRowId()
    {
        // Zero is the default when the empty constructor was used and no row id was ever set.
        return this.dbRowId;
    }

    /**
     * Getter for The jurisdiction associated with this Client.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public Jurisdiction getJurisdiction()
    {
        return this.jurisdiction;
    }

    /**
     * Getter for ID of client's jurisdiction.
     * 
     * @return This field's value.
     */
    public long getJurisdictionId()
    {
        return this.jurisdictionId;
    }

    /**
     * Getter for The name of the parent/guardian, if any.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public String getNameParent()
    {
        return this.nameParent;
    }

    /**
     * Getter for The URL where a client can agree to the terms of service, if that has not yet been done.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public String getPendingTosUrl()
    {
        return this.pendingTosUrl;
    }

    /**
     * Getter for The list of TutoringAppointments associated with this Client.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public List<TutoringAppointment> getTutoringAppointments()
    {
        return this.tutoringAppointments;
    }

    /**
     * Getter for The list of TutoringAssignments associated with this Client.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public List<TutoringAssignment> getTutoringAssignments()
    {
        return this.tutoringAssignments;
    }

    /**
     * Getter for The client's global UUID.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public String getUUID()
    {
        // Unlike the other API fields, uuid has no setter and is not part of the constructor, copy
        // or syncWith, so only the API mapping can fill it.
        return this.uuid;
    }

    /**
     * Getter for The user associated with this Client.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public User getUser()
    {
        return this.user;
    }

    /**
     * Getter for The user id associated with this client.
     * 
     * @return This field's value.
     */
    public long getUserId()
    {
        return this.userId;
    }

    /**
     * Setter for Whether the client's account is active.
     */
    public void setAccountActive(boolean accountActive)
    {
        this.accountActive = accountActive;
    }

    /**
     * Setter for The client's account balance.
     */
    public void setBalance(double balance)
    {
        this.balance = balance;
    }

    /**
     * Setter for The list of ClientAddresss associated with this Client.
     */
    public void setClientAddresss(List<ClientAddress> clientAddresss)
    {
        // The list is stored as given; null means not loaded, which is distinct from an empty
        // list.
        this.clientAddresss = clientAddresss;
    }

    /**
     * Setter for The client's id.
     */
    public void setClientId(long clientId)
    {
        this.clientId = clientId;
    }

    /**
     * Setter for The list of ClientPhones associated with this Client.
     */
    public void setClientPhones(List<ClientPhone> clientPhones)
    {
        this.clientPhones = clientPhones;
    }

    /**
     * Setter for The list of ClientSettingss associated with this Client.
     */
    public void setClientSettingss(List<ClientSettings> clientSettingss)
    {
        this.clientSettingss = clientSettingss;
    }

    /**
     * Setter for The list of ClientTutors associated with this Client.
     */
    public void setClientTutors(List<ClientTutor> clientTutors)
    {
        this.clientTutors = clientTutors;
    }

    /**
     * Setter for Creditable instant trial minutes
     */
    public void setCreditableInstantTrialMins(int creditableInstantTrialMins)
    {
        this.creditableInstantTrialMins = creditableInstantTrialMins;
    }

    /**
     * Setter for The primary key of this row.
     */
    public void setDbRowId(long dbRowId)
    {
        // syncWith calls this only when syncId is true, so the row id can be kept apart from the
        // values copied in.
        this.dbRowId = dbRowId;
    }

    /**
     * Setter for The jurisdiction associated with this Client.
     */
    public void setJurisdiction(Jurisdiction jurisdiction)
    {
        this.jurisdiction = jurisdiction;
    }

    /**
     * Setter for ID of client's jurisdiction.
     */
    public void setJurisdictionId(long jurisdictionId)
    {
        this.jurisdictionId = jurisdictionId;
    }

    /**
     * Setter for The name of the parent/guardian, if any.
     */
    public void setNameParent(String nameParent)
    {
        this.nameParent = nameParent;
    }

    /**
     * Setter for The URL where a client can agree to the terms of service, if that has not yet been done.
     */
    public void setPendingTosUrl(String pendingTosUrl)
    {
        this.pendingTosUrl = pendingTosUrl;
    }

    /**
     * Setter for The list of TutoringAppointments associated with this Client.
     */
    public void setTutoringAppointments(List<TutoringAppointment> tutoringAppointments)
    {
        this.tutoringAppointments = tutoringAppointments;
    }

    /**
     * Setter for The list of TutoringAssignments associated with this Client.
     */
    public void setTutoringAssignments(List<TutoringAssignment> tutoringAssignments)
    {
        this.tutoringAssignments = tutoringAssignments;
    }

    /**
     * Setter for The user associated with this Client.
     */
    public void setUser(User user)
    {
        this.user = user;
    }

    /**
     * Setter for The user id associated with this client.
     */
    public void setUserId(long userId)
    {
        this.userId = userId;
    }
}
