/*
 * Carries one phone number entry for a tutor. A server id, a contactable id and type, a label and
 * the number itself map to JSON keys through Gson annotations; the local row id, the tutor id and
 * the linked Tutor have no JSON name. The constructor routes through init, and copy rebuilds
 * through that constructor, so both paths set the same seven scalar fields. syncWith and copy
 * never handle the Tutor link, which is attached only through setTutor.
 */
package com.obvono.common.data;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TutorPhoneNumber implements Serializable {

    private Tutor tutor;

    private long dbRowId;

    @SerializedName("id")
    @Expose
    private long tutorPhoneNumberId;

    private long tutorId;

    @SerializedName("contactable_id")
    @Expose
    private long contactableId;

    @SerializedName("contactable_type")
    @Expose
    private String contactableType;

    @SerializedName(value = "label")
    @Expose
    private String label;

    @SerializedName("value")
    @Expose
    private String value;

    /**
     * The parameter order is repeated exactly in copy. Four of the parameters are long (row, phone
     * number, tutor and contactable ids), so a swapped pair still compiles and silently mixes up
     * ids.
     */
    public TutorPhoneNumber(long dbRowId,
                            long tutorPhoneNumberId,
                            long tutorId,
                            long contactableId,
                            String contactableType,
                            String label,
                            String value) {
        init(dbRowId, tutorPhoneNumberId, tutorId, contactableId, contactableType, label, value);
    }

    private void init(long dbRowId,
                      long tutorPhoneNumberId,
                      long tutorId,
                      long contactableId,
                      String contactableType,
                      String label,
                      String value) {
        this.dbRowId = dbRowId;
        this.tutorPhoneNumberId = tutorPhoneNumberId;
        this.tutorId = tutorId;
        this.contactableId = contactableId;
        this.contactableType = contactableType;
        this.label = label;
        this.value = value;
    }

    /**
     * Copies the six non-row fields from the argument and copies the row id only when
     * synchronizeDbRowId is true. For example, syncing local row 3 from a source row 9 with false
     * keeps row 3 but overwrites label and value. The tutor link stays as it was, and a null
     * argument throws NullPointerException.
     */
    public void syncWith(TutorPhoneNumber tutorPhoneNumber, boolean synchronizeDbRowId) {
        if (synchronizeDbRowId)
            setDbRowId(tutorPhoneNumber.getDbRowId());

        setTutorPhoneNumberId(tutorPhoneNumber.getTutorPhoneNumberId());
        setTutorId(tutorPhoneNumber.getTutorId());
        setContactableId(tutorPhoneNumber.getContactableId());
        setContactableType(tutorPhoneNumber.getContactableType());
        setLabel(tutorPhoneNumber.getLabel());
        setValue(tutorPhoneNumber.getValue());
    }


    /**
     * Goes through the public constructor, so the copy starts with tutor null. The String fields
     * are shared references, which Java's immutable String makes equivalent to copying them.
     */
    public TutorPhoneNumber copy() {
        return new TutorPhoneNumber(dbRowId,
                                    tutorPhoneNumberId,
                                    tutorId,
                                    contactableId,
                                    contactableType,
                                    label,
                                    value);
    }

    public long getContactableId() {
        return contactableId;
    }

    public String getContactableType() {
        return contactableType;
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public String getLabel() {
        return label;
    }

    public Tutor getTutor() {
        return tutor;
    }

    public long getTutorId() {
        return tutorId;
    }

    public long getTutorPhoneNumberId() {
        return tutorPhoneNumberId;
    }

    public String getValue() {
        return value;
    }

    public void setContactableId(long contactableId) {
        this.contactableId = contactableId;
    }

    public void setContactableType(String contactableType) {
        this.contactableType = contactableType;
    }

    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTutor(Tutor tutor) {
        this.tutor = tutor;
    }

    public void setTutorId(long tutorId) {
        this.tutorId = tutorId;
    }

    public void setTutorPhoneNumberId(long tutorPhoneNumberId) {
        this.tutorPhoneNumberId = tutorPhoneNumberId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
