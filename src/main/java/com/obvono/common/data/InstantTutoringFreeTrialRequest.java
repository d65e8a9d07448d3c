/*
 * Values for a free-trial request, each set once through the constructor and read back through
 * getters. The class has no setters and no Gson annotations, so the fields are fixed after
 * construction.
 */
package com.obvono.common.data;

public class InstantTutoringFreeTrialRequest {
    // request form fields
    private String firstName;
    private String lastName;
    private String email;
    /**
     * True when the requester confirmed the age condition on the form.
     */
    private boolean meetsAgeRequirement;
    /**
     * Numeric id of the chosen subject.
     */
    private long subjectId;
    private String phoneNumber;
    private String zipCode;

    public InstantTutoringFreeTrialRequest(String firstName, String lastName, String email,
                                           boolean meetsAgeRequirement, long subjectId, String phoneNumber,
                                           String zipCode) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.meetsAgeRequirement = meetsAgeRequirement;
        this.subjectId = subjectId;
        this.phoneNumber = phoneNumber;
        this.zipCode = zipCode;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isMeetsAgeRequirement() {
        return meetsAgeRequirement;
    }
}
