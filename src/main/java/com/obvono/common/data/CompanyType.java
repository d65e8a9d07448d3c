/*
 * A named company type read from JSON under id and name. It is exposed through KeyValueData as a
 * key and value pair. The key is the local dbRowId, not the JSON id, and the value is the name.
 * holdsKey and holdsValue compare against those two.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class CompanyType implements KeyValueData<Long, String, CompanyType> {

    // region Fields
    // SIMPLE MEMBERS
    private long dbRowId;

    @SerializedName("id")
    @Expose
    private long companyTypeId;

    @SerializedName("name")
    @Expose
    private String name;
    // endregion


    // region Constructors
    public CompanyType(long dbRowId, long companyTypeId, String name) {
        this.dbRowId = dbRowId;
        this.companyTypeId = companyTypeId;
        this.name = name;
    }

    @Override
    public CompanyType getKeyValueData() {
        return this;
    }

    /**
     * Autoboxes dbRowId to a new Long view on each call, so the key is never null.
     */
    @Override
    public Long getKeyValueDataKey() {
        return dbRowId;
    }

    @Override
    public String getKeyValueDataValue() {
        return name;
    }

    /**
     * Long.equals compares numeric values, so a key of 5L matches a dbRowId of 5. A null key
     * returns false.
     */
    @Override
    public boolean holdsKey(Long key) {
        return getKeyValueDataKey().equals(key);
    }

    /**
     * Calls equals on the name, so name must be non-null or this throws NullPointerException. A
     * null argument against a set name yields false.
     */
    @Override
    public boolean holdsValue(String value) {
        return getKeyValueDataValue().equals(value);
    }

    /**
     * dbRowId follows only when syncLocalId is true. Because it is also the key from
     * getKeyValueDataKey, passing false leaves this object's key unchanged.
     */
    public void syncWith(CompanyType companyType, boolean syncLocalId) {
        if (syncLocalId) {
            this.setDbRowId(companyType.getDbRowId());
        }
        this.setCompanyTypeId(companyType.getCompanyTypeId());
        this.setName(companyType.getName());
    }

    public CompanyType() {
    }

    public CompanyType copy() {
        return new CompanyType(dbRowId, companyTypeId, name);
    }
    // endregion


    // region Accessors
    public long getCompanyTypeId() {
        return companyTypeId;
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public String getName() {
        return name;
    }

    public void setCompanyTypeId(long companyTypeId) {
        this.companyTypeId = companyTypeId;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setName(String name) {
        this.name = name;
    }
    // endregion

}
