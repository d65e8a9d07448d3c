/*
 * Carries the data for one purchase: a description, a nonce, an integer dollar amount, a rate id
 * and an address. It can be set through the full constructor or through one setter per field.
 */
package com.obvono.common.data;

public class PurchaseRequest {

    /*--------------------------
		Data Fields
	--------------------------*/

    private Address address;
    private String description;
    /**
     * Held as an int, so any fractional amount has to be settled before it is stored.
     */
    private int dollarAmount;
    private String nonce;
    private long rateId;

	/*--------------------------
		Constructors
	--------------------------*/

    public PurchaseRequest(String description, String nonce, int dollarAmount, long rateId, Address address) {
        // The constructor's order (description, nonce, dollarAmount, rateId, address) differs from
        // the field order, so positional callers must follow the signature.
        this.description = description;
        this.nonce = nonce;
        this.dollarAmount = dollarAmount;
        this.rateId = rateId;
        this.address = address;
    }

    /**
     * Leaves every field null or 0 for serializers that create the object first and set its fields
     * afterwards.
     */
    public PurchaseRequest() {  // for serialization
    }

	/*--------------------------
		Getters/Setters
	--------------------------*/

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDollarAmount() {
        return dollarAmount;
    }

    public void setDollarAmount(int dollarAmount) {
        this.dollarAmount = dollarAmount;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public long getRateId() {
        return rateId;
    }

    public void setRateId(long rateId) {
        this.rateId = rateId;
    }

}
