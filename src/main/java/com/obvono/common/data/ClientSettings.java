package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * The settings of a client.
 */
public class ClientSettings
{
    /**
     * The client associated with this ClientSettings or null if not set.
     */
    private Client client;

    /**
     * The primary key of this row.
     */
    private long dbRowId;

    /**
     * The id of the associated client.
     */
    private long clientId;

    /**
     * The preferred method of contact.
     */
    @Expose
    @SerializedName("preferred_contact")
    private String preferredContact;

    /**
     * ID of preferred language.
     */
    @Expose
    @SerializedName("preferred_language_id")
    private long preferredLanguageId;

    /**
     * Name of preferred language.
     */
    @Expose
    @SerializedName("preferred_language_name")
    private String preferredLanguageName;

    /**
     * Constructor for clientSettings.
     * 
     * @param dbRowId
     *            The primary key of this row.
     * @param clientId
     *            The id of the associated client.
     * @param preferredContact
     *            The preferred method of contact.
     * @param preferredLanguageId
     *            ID of preferred language.
     * @param preferredLanguageName
     *            Name of preferred language.
     */
    public ClientSettings(long dbRowId, long clientId, String preferredContact, long preferredLanguageId,
            String preferredLanguageName)
    {
        // The linked Client object is left null; only clientId is set.
        this.dbRowId = dbRowId;
        this.clientId = clientId;
        this.preferredContact = preferredContact;
        this.preferredLanguageId = preferredLanguageId;
        this.preferredLanguageName = preferredLanguageName;
    }

    /**
     * Copy the values of the given object into this one; the row id only if syncId is true.
     */
    public void syncWith(ClientSettings settings, boolean syncId)
    {
        // With syncId false the row id is kept and the client id, contact and language fields are
        // copied.
        if (syncId)
        {
            setDbRowId(settings.getDbRowId());
        }
        // The linked Client object is not copied and may no longer match the new client id.
        setClientId(settings.getClientId());
        setPreferredContact(settings.getPreferredContact());
        // The language id and name are copied separately; nothing here checks that they refer to
        // the same language.
        setPreferredLanguageId(settings.getPreferredLanguageId());
        setPreferredLanguageName(settings.getPreferredLanguageName());
    }

    /**
     * Empty constructor for clientSettings.
     */
    public ClientSettings()
    {

    }

    /**
     * Return a copy of this value
     */
    public ClientSettings copy()
    {
        // The copy leaves the linked client null.
        return new ClientSettings(dbRowId, clientId, preferredContact, preferredLanguageId, preferredLanguageName);
    }

    /**
     * Getter for The client associated with this ClientSettings.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public Client getClient()
    {
        return this.client;
    }

    /**
     * Getter for The id of the associated client.
     * 
     * @return This field's value.
     */
    public long getClientId()
    {
        return this.clientId;
    }

    /**
     * Getter for The primary key of this row.
     * 
     * @return This field's value.
     */
    public long getDbRowId()
    {
        return this.dbRowId;
    }

    /**
     * Getter for The preferred method of contact.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public String getPreferredContact()
    {
        return this.preferredContact;
    }

    /**
     * Getter for ID of preferred language.
     * 
     * @return This field's value.
     */
    public long getPreferredLanguageId()
    {
        // Zero when the API gave no value.
        return this.preferredLanguageId;
    }

    /**
     * Getter for Name of preferred language.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public String getPreferredLanguageName()
    {
        return this.preferredLanguageName;
    }

    /**
     * Setter for The client associated with this ClientSettings.
     */
    public void setClient(Client client)
    {
        // clientId is not updated with this, so set both to keep them in agreement.
        this.client = client;
    }

    /**
     * Setter for The id of the associated client.
     */
    public void setClientId(long clientId)
    {
        this.clientId = clientId;
    }

    /**
     * Setter for The primary key of this row.
     */
    public void setDbRowId(long dbRowId)
    {
        this.dbRowId = dbRowId;
    }

    /**
     * Setter for The preferred method of contact.
     */
    public void setPreferredContact(String preferredContact)
    {
        this.preferredContact = preferredContact;
    }

    /**
     * Setter for ID of preferred language.
     */
    public void setPreferredLanguageId(long preferredLanguageId)
    {
        // preferredLanguageName is not changed with this, so set both together to keep them in
        // step.
        this.preferredLanguageId = preferredLanguageId;
    }

    /**
     * Setter for Name of preferred language.
     */
    public void setPreferredLanguageName(String preferredLanguageName)
    {
        this.preferredLanguageName = preferredLanguageName;
    }
}
