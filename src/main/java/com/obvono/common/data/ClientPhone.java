package com.obvono.common.data;

/**
 * Links a client to a phone.
 */
public class ClientPhone
{
    /**
     * The client associated with this ClientPhone or null if not set.
     */
    private Client client;

    /**
     * The phone associated with this ClientPhone or null if not set.
     */
    private Phone phone;

    /**
     * The primary key of this row.
     */
    private long dbRowId;

    /**
     * The id of the associated client.
     */
    private long clientId;

    /**
     * The id of the associated phone.
     */
    private long phoneId;

    /**
     * Constructor for clientPhone.
     * 
     * @param dbRowId
     *            The primary key of this row.
     * @param clientId
     *            The id of the associated client.
     * @param phoneId
     *            The id of the associated phone.
     */
    public ClientPhone(long dbRowId, long clientId, long phoneId)
    {
        // The linked client and phone objects are left null; only their ids are set.
        this.dbRowId = dbRowId;
        this.clientId = clientId;
        this.phoneId = phoneId;
    }

    /**
     * Copy the values of the given object into this one; the row id only if syncId is true.
     */
    public void syncWith(ClientPhone phone, boolean syncId)
    {
        // With syncId false the row id is kept and only the client and phone ids are copied.
        if (syncId)
        {
            setDbRowId(phone.getDbRowId());
        }
        // The linked Client and Phone objects are not copied, so they may no longer match the ids
        // afterwards.
        setClientId(phone.getClientId());
        setPhoneId(phone.getPhoneId());
    }

    /**
     * Empty constructor for clientPhone.
     */
    public ClientPhone()
    {

    }

    /**
     * Return a copy of this value
     */
    public ClientPhone copy()
    {
        // The copy holds the three ids only; client and phone are null in the new instance.
        return new ClientPhone(dbRowId, clientId, phoneId);
    }

    /**
     * Getter for The client associated with this ClientPhone.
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
     * Getter for The phone associated with this ClientPhone.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public Phone getPhone()
    {
        return this.phone;
    }

    /**
     * Getter for The id of the associated phone.
     * 
     * @return This field's value.
     */
    public long getPhoneId()
    {
        return this.phoneId;
    }

    /**
     * Setter for The client associated with this ClientPhone.
     */
    public void setClient(Client client)
    {
        // clientId is not updated with this, so set it as well to keep the two consistent.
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
     * Setter for The phone associated with this ClientPhone.
     */
    public void setPhone(Phone phone)
    {
        // phoneId is not updated with this, so set it as well to keep the two consistent.
        this.phone = phone;
    }

    /**
     * Setter for The id of the associated phone.
     */
    public void setPhoneId(long phoneId)
    {
        this.phoneId = phoneId;
    }
}
