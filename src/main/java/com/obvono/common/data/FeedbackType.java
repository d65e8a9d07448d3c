/*
 * A feedback type with a local row id and user type, plus an id and a name mapped to JSON. It
 * implements KeyValueData with the type id as the key and the name as both the value and the data,
 * so a list of these can be searched either way. syncWith and copy move fields between instances.
 */
package com.obvono.common.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackType implements KeyValueData<Long, String, String> {
    private long dbRowId;
    /**
     * Not exposed to Gson, so it stays 0 on parsed objects unless it is set through the
     * constructor, setUserType or syncWith.
     */
    private int userType;
    @Expose @SerializedName("id")
    private long feedbackTypeId;
    @Expose @SerializedName("name")
    private String name;

    public FeedbackType(long dbRowId, int userType, long feedbackTypeId, String name) {
        this.dbRowId = dbRowId;
        this.userType = userType;
        this.feedbackTypeId = feedbackTypeId;
        this.name = name;
    }

    /**
     * Copies userType, the id and the name; dbRowId is copied only when isSyncDbFieldsEnabled is
     * true.
     */
    public void syncWith(FeedbackType feedbackType, boolean isSyncDbFieldsEnabled) {
        /*
         * sync db-only field(s)
         */

        if (isSyncDbFieldsEnabled) {
            setDbRowId(feedbackType.getDbRowId());
        }

        /*
         * sync uncategorized field(s)
         */

        setUserType(feedbackType.getUserType());
        setFeedbackTypeId(feedbackType.getFeedbackTypeId());
        setName(feedbackType.getName());
    }

    @Override
    public String getKeyValueData() {
        return getName();
    }

    @Override
    public Long getKeyValueDataKey() {
        return getFeedbackTypeId();
    }

    @Override
    public String getKeyValueDataValue() {
        return getName();
    }

    @Override
    public boolean holdsKey(Long key) {
        // A null key returns false instead of throwing on unboxing; otherwise the Long is unboxed
        // and compared numerically, so 5L matches an id of 5.
        return (key != null) && (getFeedbackTypeId() == key);
    }

    @Override
    public boolean holdsValue(String value) {
        // False when either side is null; otherwise a case-sensitive exact match on the name.
        return (value != null) && (getName() != null) && value.equals(getName());
    }

    public FeedbackType() {
        super();
    }

    public FeedbackType copy() {
        return new FeedbackType(dbRowId, userType, feedbackTypeId, name);
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public long getFeedbackTypeId() {
        return feedbackTypeId;
    }

    public String getName() {
        return name;
    }

    public int getUserType() {
        return userType;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setFeedbackTypeId(long feedbackTypeId) {
        this.feedbackTypeId = feedbackTypeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
