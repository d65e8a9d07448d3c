/*
 * Carries the editable part of a tutor company, meaning its type, name and tax number. It has no
 * ids or row id, and no Gson annotations.
 */
package com.obvono.common.data;

public class TutorCompanyUpdateRequest {
    private int tutorCompanyType;
    private String tutorCompanyName;
    private String taxNumber;

    /**
     * The only constructor, so every instance is created with all three values supplied up front.
     * The setters can change them later.
     */
    public TutorCompanyUpdateRequest(int tutorCompanyType, String tutorCompanyName, String taxNumber) {
        this.tutorCompanyType = tutorCompanyType;
        this.tutorCompanyName = tutorCompanyName;
        this.taxNumber = taxNumber;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public String getTutorCompanyName() {
        return tutorCompanyName;
    }

    public int getTutorCompanyType() {
        return tutorCompanyType;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public void setTutorCompanyName(String tutorCompanyName) {
        this.tutorCompanyName = tutorCompanyName;
    }

    public void setTutorCompanyType(int tutorCompanyType) {
        this.tutorCompanyType = tutorCompanyType;
    }
}
