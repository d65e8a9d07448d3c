package com.obvono.common.data;

import java.io.Serializable;
import java.util.Calendar;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * A client ledger entry.
 */
public class ClientLedger implements Serializable
{
    /**
     * The primary key of this row.
     */
    private long dbRowId;

    /**
     * ID for this ledger entry.
     */
    @Expose
    @SerializedName("id")
    private long clientLedgerId;

    /**
     * ID of the client being charged.
     */
    @Expose
    @SerializedName("client_id")
    private long clientId;

    /**
     * Timestamp indicating when the event occurred.
     */
    @Expose
    @SerializedName("occurred_at")
    private Calendar occurredAt;

    /**
     * The time this entry was last updated.
     */
    @Expose
    @SerializedName("updated_at")
    private Calendar updatedAt;

    /**
     * The name of the client rate type.
     */
    @Expose
    @SerializedName("client_rate_type_name")
    private String clientRateTypeName;

    /**
     * The duration.
     */
    @Expose
    @SerializedName("duration")
    private int duration;

    /**
     * The cost in cents.
     */
    @Expose
    @SerializedName("cents")
    private int cents;

    /**
     * The type of object which generated this ledger line item.
     */
    @Expose
    @SerializedName("client_ledgerable_type")
    private String clientLedgerableType;

    /**
     * The ID of the object which generated this ledger line item
     */
    @Expose
    @SerializedName("client_ledgerable_id")
    private long clientLedgerableId;

    /**
     * Constructor for clientLedger.
     * 
     * @param dbRowId
     *            The primary key of this row.
     * @param clientLedgerId
     *            ID for this ledger entry.
     * @param clientId
     *            ID of the client being charged.
     * @param occurredAt
     *            Timestamp indicating when the event occurred.
     * @param updatedAt
     *            The time this entry was last updated.
     * @param clientRateTypeName
     *            The name of the client rate type.
     * @param duration
     *            The duration.
     * @param cents
     *            The cost in cents.
     * @param clientLedgerableType
     *            The type of object which generated this ledger line item.
     * @param clientLedgerableId
     *            The ID of the object which generated this ledger line item
     */
    public ClientLedger(long dbRowId, long clientLedgerId, long clientId, Calendar occurredAt, Calendar updatedAt,
            String clientRateTypeName, int duration, int cents, String clientLedgerableType, long clientLedgerableId)
    {
        // The Calendar objects are stored by reference, not cloned, so later changes to them by
        // the caller show up here.
        this.dbRowId = dbRowId;
        this.clientLedgerId = clientLedgerId;
        this.clientId = clientId;
        this.occurredAt = occurredAt;
        this.updatedAt = updatedAt;
        this.clientRateTypeName = clientRateTypeName;
        this.duration = duration;
        this.cents = cents;
        this.clientLedgerableType = clientLedgerableType;
        this.clientLedgerableId = clientLedgerableId;
    }

    /**
     * Copy the values of the given object into this one; the row id only if syncId is true.
     */
    public void syncWith(ClientLedger ledger, boolean syncId)
    {
        // With syncId false the local row id is kept and every other field comes from the given
        // entry.
        if (syncId)
        {
            setDbRowId(ledger.getDbRowId());
        }
        setClientLedgerId(ledger.getClientLedgerId());
        setClientId(ledger.getClientId());
        // Both timestamps are shared with the source entry rather than cloned, so changing one
        // entry's Calendar changes both.
        setOccurredAt(ledger.getOccurredAt());
        setUpdatedAt(ledger.getUpdatedAt());
        setClientRateTypeName(ledger.getClientRateTypeName());
        setDuration(ledger.getDuration());
        setCents(ledger.getCents());
        setClientLedgerableType(ledger.getClientLedgerableType());
        setClientLedgerableId(ledger.getClientLedgerableId());
    }

    /**
     * Empty constructor for clientLedger.
     */
    public ClientLedger()
    {

    }

    /**
     * Return a copy of this value
     */
    public ClientLedger copy()
    {
        // The copy shares the occurredAt and updatedAt Calendar objects with this entry, so it is
        // not fully independent.
        return new ClientLedger(dbRowId, clientLedgerId, clientId, occurredAt, updatedAt, clientRateTypeName, duration,
                cents, clientLedgerableType, clientLedgerableId);
    }

    /**
     * Getter for The cost in cents.
     * 
     * @return This field's value.
     */
    public int getCents()
    {
        // The amount is an int count of cents, so 12345 means 123.45; an int cannot hold more than
        // 2147483647 cents.
        return this.cents;
    }

    /**
     * Getter for ID of the client being charged.
     * 
     * @return This field's value.
     */
    public long getClientId()
    {
        return this.clientId;
    }

    /**
     * Getter for ID for this ledger entry.
     * 
     * @return This field's value.
     */
    public long getClientLedgerId()
    {
        return this.clientLedgerId;
    }

    /**
     * Getter for The ID of the object which generated this ledger line item
     * 
     * @return This field's value.
     */
    public long getClientLedgerableId()
    {
        return this.clientLedgerableId;
    }

    /**
     * Getter for The type of object which generated this ledger line item.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public String getClientLedgerableType()
    {
        return this.clientLedgerableType;
    }

    /**
     * Getter for The name of the client rate type.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public String getClientRateTypeName()
    {
        return this.clientRateTypeName;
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
     * Getter for The duration.
     * 
     * @return This field's value.
     */
    public int getDuration()
    {
        // Zero when not set; the unit is not fixed by this class.
        return this.duration;
    }

    /**
     * Getter for Timestamp indicating when the event occurred.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public Calendar getOccurredAt()
    {
        // Null when the entry was built with the empty constructor and never filled in.
        return this.occurredAt;
    }

    /**
     * Getter for The time this entry was last updated.
     * 
     * @return This field's value OR null if it wasn't set.
     */
    public Calendar getUpdatedAt()
    {
        return this.updatedAt;
    }

    /**
     * Setter for The cost in cents.
     */
    public void setCents(int cents)
    {
        this.cents = cents;
    }

    /**
     * Setter for ID of the client being charged.
     */
    public void setClientId(long clientId)
    {
        this.clientId = clientId;
    }

    /**
     * Setter for ID for this ledger entry.
     */
    public void setClientLedgerId(long clientLedgerId)
    {
        this.clientLedgerId = clientLedgerId;
    }

    /**
     * Setter for The ID of the object which generated this ledger line item
     */
    public void setClientLedgerableId(long clientLedgerableId)
    {
        this.clientLedgerableId = clientLedgerableId;
    }

    /**
     * Setter for The type of object which generated this ledger line item.
     */
    public void setClientLedgerableType(String clientLedgerableType)
    {
        this.clientLedgerableType = clientLedgerableType;
    }

    /**
     * Setter for The name of the client rate type.
     */
    public void setClientRateTypeName(String clientRateTypeName)
    {
        this.clientRateTypeName = clientRateTypeName;
    }

    /**
     * Setter for The primary key of this row.
     */
    public void setDbRowId(long dbRowId)
    {
        this.dbRowId = dbRowId;
    }

    /**
     * Setter for The duration.
     */
    public void setDuration(int duration)
    {
        this.duration = duration;
    }

    /**
     * Setter for Timestamp indicating when the event occurred.
     */
    public void setOccurredAt(Calendar occurredAt)
    {
        // The Calendar is stored as passed, not cloned.
        this.occurredAt = occurredAt;
    }

    /**
     * Setter for The time this entry was last updated.
     */
    public void setUpdatedAt(Calendar updatedAt)
    {
        this.updatedAt = updatedAt;
    }
}
