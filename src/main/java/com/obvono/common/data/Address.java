/*
 * Address record that serves as a Gson model through its annotated fields and also as a local row
 * through dbRowId. syncWith overwrites this instance's address fields from another instance in
 * place. copy builds a new instance through the full constructor. Neither syncWith nor copy
 * touches the three linked lists, so these stay as they were or become null.
 */
package com.obvono.common.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Address {

    /**
     * Linked rows with no Gson annotations; set only through their setters and carried by neither
     * syncWith nor copy.
     */
    private List<ClientAddress> clientAddresss;
    private List<TutorAddress> tutorAddresss;
    private List<TutorStudent> tutorStudents;
    private long dbRowId;
    @SerializedName("id")
    @Expose
    private long addressId;
    @SerializedName("address_type")
    @Expose
    private String addressType;
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("zip")
    @Expose
    private String zip;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Coordinates are kept as strings exactly as received; no numeric parsing happens here.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    /**
     * The JSON key "long" is mapped to lng because long is a Java keyword.
     */
    @SerializedName("long")
    @Expose
    private String lng;
    /**
     * Primitive, so an absent key reads as false.
     */
    @SerializedName("is_primary")
    @Expose
    private boolean isPrimary;

    /**
     * Sets every scalar field; the linked lists are left null.
     */
    public Address (long dbRowId, long addressId, String addressType, String address1, String address2, String city,
                    String state, String zip, String country, String type, String lat, String lng, boolean isPrimary) {
        this.dbRowId = dbRowId;
        this.addressId = addressId;
        this.addressType = addressType;
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.country = country;
        this.type = type;
        this.lat = lat;
        this.lng = lng;
        this.isPrimary = isPrimary;
    }

    /**
     * Overwrites all annotated fields from object, which must be non-null. dbRowId is copied only
     * when syncRowId is true, so a local row can take server data and keep its own id. For
     * example, row 5 synced from a server copy with dbRowId 0 and syncRowId false stays row 5.
     */
    public void syncWith(Address object, boolean syncRowId) {
        if (syncRowId) {
            this.setDbRowId(object.getDbRowId());
        }
        this.setAddressId(object.getAddressId());
        this.setAddressType(object.getAddressType());
        this.setAddress1(object.getAddress1());
        this.setAddress2(object.getAddress2());
        this.setCity(object.getCity());
        this.setState(object.getState());
        this.setZip(object.getZip());
        this.setCountry(object.getCountry());
        this.setType(object.getType());
        this.setLat(object.getLat());
        this.setLng(object.getLng());
        this.setIsPrimary(object.getIsPrimary());
    }

    /**
     * No-arg constructor with all fields at defaults.
     */
    public Address() {
    }


    /**
     * The copy has null linked lists, whatever this instance holds; strings are shared, which is
     * harmless since they are immutable.
     */
    public Address copy() {
        return new Address(this.dbRowId, this.addressId, this.addressType, this.address1,
                this.address2, this.city, this.state, this.zip, this.country,
                this.type, this.lat, this.lng, this.isPrimary);
    }


    public String getAddress1() {
        return this.address1;
    }

    public String getAddress2() {
        return this.address2;
    }

    public long getAddressId() {
        return this.addressId;
    }

    public String getAddressType() {
        return this.addressType;
    }

    public String getCity() {
        return this.city;
    }


    public List<ClientAddress> getClientAddresss() {
        return clientAddresss;
    }

    public String getCountry() {
        return this.country;
    }

    public long getDbRowId() {
        return this.dbRowId;
    }

    public boolean getIsPrimary() {
        return this.isPrimary;
    }

    public String getLat() {
        return this.lat;
    }

    public String getLng() {
        return this.lng;
    }

    public String getState() {
        return this.state;
    }

    public List<TutorAddress> getTutorAddresss() {
        return tutorAddresss;
    }

    public List<TutorStudent> getTutorStudents() {
        return tutorStudents;
    }

    public String getType() {
        return this.type;
    }

    public String getZip() {
        return this.zip;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClientAddresss(List<ClientAddress> clientAddresss) {
        this.clientAddresss = clientAddresss;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setIsPrimary(boolean isPrimary) {
        this.isPrimary = isPrimary;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTutorAddresss(List<TutorAddress> tutorAddresss) {
        this.tutorAddresss = tutorAddresss;
    }

    public void setTutorStudents(List<TutorStudent> tutorStudents) {
        this.tutorStudents = tutorStudents;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

}
