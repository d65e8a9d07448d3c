/*
 * A gender option keyed by its local row id, with no Gson annotations. As KeyValueData it uses
 * dbRowId as the key, the name as the value, and returns itself as the data. syncWith and copy
 * move the row id and the name between instances.
 */
package com.obvono.common.data;

public class GenderOption implements KeyValueData<Long, String, GenderOption> {
    private long dbRowId;
    private String name;

    public GenderOption(long dbRowId, String name) {
        this.dbRowId = dbRowId;
        this.name = name;
    }

    @Override
    public GenderOption getKeyValueData() {
        return this;
    }

    public void syncWith(GenderOption genderOption, boolean isSyncDbFieldsEnabled) {
        /*
         * sync db-only field(s)
         */

        if (isSyncDbFieldsEnabled) {
            setDbRowId(genderOption.getDbRowId());
        }

        /*
         * sync uncategorized field(s)
         */

        setName(genderOption.getName());
    }

    @Override
    public Long getKeyValueDataKey() {
        // Boxed dbRowId; instances built with the name-only or the no-arg constructor report 0.
        return dbRowId;
    }

    @Override
    public String getKeyValueDataValue() {
        // String.valueOf turns a null name into the text "null", so holdsValue never throws; a
        // null name therefore matches holdsValue("null").
        return String.valueOf(name);
    }

    @Override
    public boolean holdsKey(Long key) {
        // The key is always non-null, so a null argument gives false rather than throwing.
        return getKeyValueDataKey().equals(key);
    }

    @Override
    public boolean holdsValue(String value) {
        return getKeyValueDataValue().equals(value);
    }

    /**
     * dbRowId stays 0 here, which is also the key holdsKey then compares against.
     */
    public GenderOption(String name) {
        this.name = name;
    }

    public GenderOption() {
        super();
    }

    public GenderOption copy() {
        return new GenderOption(dbRowId, name);
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public String getName() {
        return name;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
