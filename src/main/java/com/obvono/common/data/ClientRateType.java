package com.obvono.common.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * A type of client rate, holding its rates.
 */
public class ClientRateType
{
    /**
     * The list of ClientRates associated with this ClientRateType or null if not set.
     */
    @Expose
    @SerializedName("rates")
    private List<ClientRate> clientRates;

    /**
     * The primary key of this row.
     */
    private long dbRowId;

    /**
     * The rate type id
     */
    @Expose
    @SerializedName("id")
    private long clientRateTypeId;

    /**
     * The client id associated with the client rate type.
     */
    private long clientId;

    /**
     * The name of the rate type.
     */
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * The balance of the client in this rate.
     */
    @Expose
    @SerializedName("balance")
    private Double balance;

    /**
     * Whether this rate type is online.
     */
    @Expose
    @SerializedName("is_online")
    private boolean isOnline;

    /**
     * The name to display for this rate type.
     */
    @Expose
    @SerializedName("display_name")
    private String displayName;

    /**
     * The order in which the rates should be displayed.
     */
    @Expose
    @SerializedName("order")
    private int sortOrder;

    /**
     * Constructor for clientRateType.
     * 
     * @param dbRowId
     *            The primary key of this row.
     * @param clientRateTypeId
     *            The rate type id
     * @param clientId
     *            The client id associated with the client rate type.
     * @param name
     *            The name of the rate type.
     * @param balance
     *            The balance of the client in this rate.
     * @param isOnline
     *            Whether this rate type is online.
     * @param displayName
     *            The name to display for this rate type.
     * @param sortOrder
     *            The order in which the rates should be displayed.
     */
    public ClientRateType(long dbRowId, long clientRateTypeId, long clientId, String name, Double balance,
            boolean isOnline, String displayName, int sortOrder)
    {
        // The list of rates is not taken here and stays null until setClientRates is called.
        this.dbRowId = dbRowId;
        this.clientRateTypeId = clientRateTypeId;
        this.clientId = clientId;
        this.name = name;
        // balance is a boxed Double, so null, meaning no value, is kept apart from 0.0.
        this.balance = balance;
        this.isOnline = isOnline;
        this.displayName = displayName;
        this.sortOrder = sortOrder;
    }

    /**
     * Copy the values of the given object into this one; the row id only if syncId is true.
     */
    public void syncWith(ClientRateType type, boolean syncId)
    {
        // With syncId false the row id is kept; the remaining fields are overwritten, including a
        // null balance.
        if (syncId)
        {
            setDbRowId(type.getDbRowId());
        }
        setClientRateTypeId(type.getClientRateTypeId());
        setClientId(type.getClientId());
        setName(type.getName());
        // A null balance in the source clears the balance here as well.
        setBalance(type.getBalance());
        setIsOnline(type.getIsOnline());
        setDisplayName(type.getDisplayName());
        // The list of rates is not copied; this object keeps its own list, which may then no
        // longer match the copied type id.
        setSortOrder(type.getSortOrder());
    }

    /**
     * Empty constructor for clientRateType.
     */
    public ClientRateType()
    {

    }

    /**
     * Return a copy of this value
     */
    public ClientRateType copy()
    {
        // The new instance has a null list of rates even when this one holds rates.
        return new ClientRateType(dbRowId, clientRateTypeId, clientId, name, balance, isOnline, displayName, sortOrder);
    }

    /**
     * Getter for The balance of the client in this rate.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public Double getBalance()
    {
        // May be null; unboxing it into a double without a check throws NullPointerException.
        return this.balance;
    }

    /**
     * Getter for The client id associated with the client rate type.
     * 
     * @return This field's value.
     */
    public long getClientId()
    {
        // Not an API field, so this stays zero after API mapping unless it is set separately.
        return this.clientId;
    }

    /**
     * Getter for The rate type id
     * 
     * @return This field's value.
     */
    public long getClientRateTypeId()
    {
        return this.clientRateTypeId;
    }

    /**
     * Getter for The list of ClientRates associated with this ClientRateType.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public List<ClientRate> getClientRates()
    {
        // The list is returned as is, not copied, so the caller's changes reach this object; null
        // means it was never set.
        return this.clientRates;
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
     * Getter for The name to display for this rate type.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public String getDisplayName()
    {
        return this.displayName;
    }

    /**
     * Getter for Whether this rate type is online.
     * 
     * @return This field's value.
     */
    public boolean getIsOnline()
    {
        return this.isOnline;
    }

    /**
     * Getter for The name of the rate type.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public String getName()
    {
        return this.name;
    }

    /**
     * Getter for The order in which the rates should be displayed.
     * 
     * @return This field's value.
     */
    public int getSortOrder()
    {
        // Zero when the API gave no value, so unset types share order 0 with any that really are
        // first.
        return this.sortOrder;
    }

    /**
     * Setter for The balance of the client in this rate.
     */
    public void setBalance(Double balance)
    {
        this.balance = balance;
    }

    /**
     * Setter for The client id associated with the client rate type.
     */
    public void setClientId(long clientId)
    {
        this.clientId = clientId;
    }

    /**
     * Setter for The rate type id
     */
    public void setClientRateTypeId(long clientRateTypeId)
    {
        this.clientRateTypeId = clientRateTypeId;
    }

    /**
     * Setter for The list of ClientRates associated with this ClientRateType.
     */
    public void setClientRates(List<ClientRate> clientRates)
    {
        this.clientRates = clientRates;
    }

    /**
     * Setter for The primary key of this row.
     */
    public void setDbRowId(long dbRowId)
    {
        this.dbRowId = dbRowId;
    }

    /**
     * Setter for The name to display for this rate type.
     */
    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    /**
     * Setter for Whether this rate type is online.
     */
    public void setIsOnline(boolean isOnline)
    {
        this.isOnline = isOnline;
    }

    /**
     * Setter for The name of the rate type.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Setter for The order in which the rates should be displayed.
     */
    public void setSortOrder(int sortOrder)
    {
        this.sortOrder = sortOrder;
    }
}
