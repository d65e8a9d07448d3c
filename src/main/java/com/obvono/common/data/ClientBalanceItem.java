package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Represents a single line item in a client's balance.
 */
public class ClientBalanceItem
{
    /**
     * The current balance of this line item.
     */
    @Expose
    @SerializedName("current_balance")
    private int balance;

    /**
     * Human-facing name to be displayed representing this line item.
     */
    @Expose
    @SerializedName("rate_type_name")
    private String displayName;

    /**
     * Returns true if the balance is below 10800 (three hours, counted in seconds).
     */
    public boolean isLowBalance()
    {
        // 3 * 60 * 60 = 10800, so a balance of 10799 counts as low and 10800 does not; a zero or
        // negative balance is always low.
        return this.balance < 3 * 60 * 60;
    }

    /**
     * Return the current balance of this line item.
     */
    public int getBalance()
    {
        // Zero when the API gave no value, which isLowBalance treats as low.
        return this.balance;
    }

    /**
     * Return the human-facing name to be displayed representing this line item.
     */
    public String getDisplayName()
    {
        return this.displayName;
    }
}
