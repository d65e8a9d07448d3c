package com.obvono.common.data;

/**
 * Links a client to an address.
 */
public class ClientAddress
{
    /**
     * The address associated with this ClientAddress or null if not set.
     */
    private Address address;

    /**
     * The client associated with this ClientAddress or null if not set.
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
     * The id of the associated address.
     */
    private long addressId;

    /**
     * Constructor for clientAddress.
     * 
     * @param dbRowId
     *            The primary key of this row.
     * @param clientId
     *            The id of the associated client.
     * @param addressId
     *            The id of the associated address.
     */
    public ClientAddress(long dbRowId, long clientId, long addressId)
    {
        // The linked address and client objects are left null here; only their ids are set.
        this.dbRowId = dbRowId;
        this.clientId = clientId;
        this.addressId = addressId;
    }

    /**
     * Copy the values of the given object into this one; the row id only if syncId is true.
     */
    public void syncWith(ClientAddress address, boolean syncId)
    {
        // With syncId false the row id stays as it was, so only the client and address ids are
        // refreshed.
        if (syncId)
        {
            setDbRowId(address.getDbRowId());
        }
        // The linked Address and Client objects are not copied, so they can fall out of step with
        // the ids just set.
        setClientId(address.getClientId());
        setAddressId(address.getAddressId());
    }

    /**
     * Empty constructor for clientAddress.
     */
    public ClientAddress()
    {

    }

    /**
     * Return a copy of this value
     */
    public ClientAddress copy()
    {
        // The copy holds only the three ids; the linked address and client come out null.
        return new ClientAddress(dbRowId, clientId, addressId);
    }

    /**
     * Getter for The address associated with this ClientAddress.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public Address getAddress()
    {
        return this.address;
    }

    /**
     * Getter for The id of the associated address.
     * 
     * @return This field's value.
     */
    public long getAddressId()
    {
        return this.addressId;
    }

    /**
     * Getter for The client associated with this ClientAddress.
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
     * Setter for The address associated with this ClientAddress.
     */
    public void setAddress(Address address)
    {
        // This does not update addressId, so the object and the id can point to different rows
        // unless both are set.
        this.address = address;
    }

    /**
     * Setter for The id of the associated address.
     */
    public void setAddressId(long addressId)
    {
        this.addressId = addressId;
    }

    /**
     * Setter for The client associated with this ClientAddress.
     */
    public void setClient(Client client)
    {
        // This does not update clientId; set both to keep them in agreement.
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
}
