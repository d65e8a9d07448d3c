package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * A rate available to a client.
 */
public class ClientRate
{
    /**
     * The client rate type associated with this ClientRate or null if not set.
     */
    private ClientRateType clientRateType;

    /**
     * The primary key of this row.
     */
    private long dbRowId;

    /**
     * The client's rate id
     */
    @Expose
    @SerializedName("id")
    private long clientRateId;

    /**
     * The client rate type associated with this rate.
     */
    private long clientRateTypeId;

    /**
     * The number of hours in the rate
     */
    @Expose
    @SerializedName("hours")
    private int hours;

    /**
     * The price of this rate.
     */
    @Expose
    @SerializedName("price")
    private int price;

    /**
     * The adjusted price for the client on this rate.
     */
    @Expose
    @SerializedName("adjusted_price")
    private int adjustedPrice;

    /**
     * flag indicating if the rate should be featured
     */
    @Expose
    @SerializedName("featured")
    private boolean featured;

    /**
     * flag indicating whether the rate was the last one used
     */
    @Expose
    @SerializedName("last_used")
    private boolean lastUsed;

    /**
     * Constructor for clientRate.
     * 
     * @param dbRowId
     *            The primary key of this row.
     * @param clientRateId
     *            The client's rate id
     * @param clientRateTypeId
     *            The client rate type associated with this rate.
     * @param hours
     *            The number of hours in the rate
     * @param price
     *            The price of this rate.
     * @param adjustedPrice
     *            The adjusted price for the client on this rate.
     * @param featured
     *            flag indicating if the rate should be featured
     * @param lastUsed
     *            flag indicating whether the rate was the last one used
     */
    public ClientRate(long dbRowId, long clientRateId, long clientRateTypeId, int hours, int price, int adjustedPrice,
            boolean featured, boolean lastUsed)
    {
        // The linked ClientRateType object is not set here; only its id is.
        this.dbRowId = dbRowId;
        this.clientRateId = clientRateId;
        this.clientRateTypeId = clientRateTypeId;
        this.hours = hours;
        this.price = price;
        this.adjustedPrice = adjustedPrice;
        this.featured = featured;
        this.lastUsed = lastUsed;
    }

    /**
     * Copy the values of the given object into this one; the row id only if syncId is true.
     */
    public void syncWith(ClientRate rate, boolean syncId)
    {
        // With syncId false the row id is kept; all other values, the two flags included, are
        // overwritten.
        if (syncId)
        {
            setDbRowId(rate.getDbRowId());
        }
        setClientRateId(rate.getClientRateId());
        // Only the type id is copied; the linked ClientRateType object is left as it was and may
        // then point at a different type.
        setClientRateTypeId(rate.getClientRateTypeId());
        setHours(rate.getHours());
        setPrice(rate.getPrice());
        setAdjustedPrice(rate.getAdjustedPrice());
        setFeatured(rate.getFeatured());
        setLastUsed(rate.getLastUsed());
    }

    /**
     * Empty constructor for clientRate.
     */
    public ClientRate()
    {

    }

    /**
     * Return a copy of this value
     */
    public ClientRate copy()
    {
        // The copy leaves clientRateType null even when this rate has one set.
        return new ClientRate(dbRowId, clientRateId, clientRateTypeId, hours, price, adjustedPrice, featured, lastUsed);
    }

    /**
     * Getter for The adjusted price for the client on this rate.
     * 
     * @return This field's value.
     */
    public int getAdjustedPrice()
    {
        // Zero both when unset and when the price really is zero; the int alone cannot tell the
        // two apart.
        return this.adjustedPrice;
    }

    /**
     * Getter for The client's rate id
     * 
     * @return This field's value.
     */
    public long getClientRateId()
    {
        return this.clientRateId;
    }

    /**
     * Getter for The client rate type associated with this ClientRate.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public ClientRateType getClientRateType()
    {
        return this.clientRateType;
    }

    /**
     * Getter for The client rate type associated with this rate.
     * 
     * @return This field's value.
     */
    public long getClientRateTypeId()
    {
        // Not an API field, so after API mapping this stays zero unless it is set separately.
        return this.clientRateTypeId;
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
     * Getter for flag indicating if the rate should be featured
     * 
     * @return This field's value.
     */
    public boolean getFeatured()
    {
        return this.featured;
    }

    /**
     * Getter for The number of hours in the rate
     * 
     * @return This field's value.
     */
    public int getHours()
    {
        return this.hours;
    }

    /**
     * Getter for flag indicating whether the rate was the last one used
     * 
     * @return This field's value.
     */
    public boolean getLastUsed()
    {
        return this.lastUsed;
    }

    /**
     * Getter for The price of this rate.
     * 
     * @return This field's value.
     */
    public int getPrice()
    {
        return this.price;
    }

    /**
     * Setter for The adjusted price for the client on this rate.
     */
    public void setAdjustedPrice(int adjustedPrice)
    {
        this.adjustedPrice = adjustedPrice;
    }

    /**
     * Setter for The client's rate id
     */
    public void setClientRateId(long clientRateId)
    {
        this.clientRateId = clientRateId;
    }

    /**
     * Setter for The client rate type associated with this ClientRate.
     */
    public void setClientRateType(ClientRateType clientRateType)
    {
        // This does not update clientRateTypeId, so set both to keep them matching.
        this.clientRateType = clientRateType;
    }

    /**
     * Setter for The client rate type associated with this rate.
     */
    public void setClientRateTypeId(long clientRateTypeId)
    {
        this.clientRateTypeId = clientRateTypeId;
    }

    /**
     * Setter for The primary key of this row.
     */
    public void setDbRowId(long dbRowId)
    {
        this.dbRowId = dbRowId;
    }

    /**
     * Setter for flag indicating if the rate should be featured
     */
    public void setFeatured(boolean featured)
    {
        this.featured = featured;
    }

    /**
     * Setter for The number of hours in the rate
     */
    public void setHours(int hours)
    {
        this.hours = hours;
    }

    /**
     * Setter for flag indicating whether the rate was the last one used
     */
    public void setLastUsed(boolean lastUsed)
    {
        this.lastUsed = lastUsed;
    }

    /**
     * Setter for The price of this rate.
     */
    public void setPrice(int price)
    {
        this.price = price;
    }

    /**
     * Lists the scalar fields only; the linked ClientRateType is left out, so nothing here walks
     * the type and its list of rates back to this rate.
     */
    @Override
    public String toString()
    {
        return "ClientRate{" + "dbRowId=" + dbRowId + ", clientRateId=" + clientRateId + ", clientRateTypeId="
                + clientRateTypeId + ", hours=" + hours + ", price=" + price + ", adjustedPrice=" + adjustedPrice
                + ", featured=" + featured + ", lastUsed=" + lastUsed + '}';
    }
}
