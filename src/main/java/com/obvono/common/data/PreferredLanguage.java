/*
 * Represents a language choice with a JSON id and name plus a local row id, and plugs into
 * KeyValueData with the id as key and the name as value. syncWith and copy both carry all three
 * fields, but syncWith copies the row id only on request.
 */
package com.obvono.common.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreferredLanguage implements KeyValueData<Long, String, PreferredLanguage> {

    /**
     * Not mapped to any JSON key, unlike the id and name below.
     */
    private long dbRowId;

    @SerializedName("id")
    @Expose
    private long preferredLanguageId;

    @SerializedName("name")
    @Expose
    private String name;


    public PreferredLanguage(long dbRowId, long preferredLanguageId, String name) {
        super();
        this.dbRowId = dbRowId;
        this.preferredLanguageId = preferredLanguageId;
        this.name = name;
    }

    /**
     * Returns this same instance, not a copy.
     */
    @Override
    public PreferredLanguage getKeyValueData() {
        return this;
    }

    public void syncWith(PreferredLanguage preferredLanguage, boolean shouldSyncDbRowId){
        if(shouldSyncDbRowId) {
            setDbRowId(preferredLanguage.getDbRowId());
        }
        setPreferredLanguageId(preferredLanguage.getPreferredLanguageId());
        setName(preferredLanguage.getName());
    }

    /**
     * Keys on the JSON id, not on the row id as PhoneNumberType does, so a language with id 3 and
     * row id 10 matches holdsKey(3L) but not holdsKey(10L).
     */
    public Long getKeyValueDataKey(){
        return getPreferredLanguageId();
    }

    public String getKeyValueDataValue(){
        return name;
    }

    @Override
    public boolean holdsKey(Long key) {
        return getKeyValueDataKey().equals(key);
    }

    @Override
    public boolean holdsValue(String value){
        return getKeyValueDataValue().equals(value);
    }

    /**
     * No args constructor for use in serialization
     * 
     */
    public PreferredLanguage() {
    }

    public PreferredLanguage copy() {
        return new PreferredLanguage(dbRowId, preferredLanguageId, name);
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public String getName() {
        return name;
    }

    public long getPreferredLanguageId() {
        return preferredLanguageId;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreferredLanguageId(long preferredLanguageId) {
        this.preferredLanguageId = preferredLanguageId;
    }
}
