/*
 * Bundles the values for a contact request built around a TutorContact. Every field is set once,
 * in the only constructor, and there are no setters, so an instance cannot be reassigned after it
 * is built.
 */
package com.obvono.common.data;

public class VtContactContactRequest {

    private String correlationId;
    /**
     * Only the reference is stored, so any change to the passed TutorContact object shows through
     * the getter.
     */
    private TutorContact tutorContact;
    private String subjectName;
    private boolean dialerConsentAccepted;
    private String referer;

    public VtContactContactRequest(
            String correlationId,
            TutorContact tutorContact,
            String subjectName,
            boolean dialerConsentAccepted,
            String referer
    ) {
        this.correlationId = correlationId;
        this.tutorContact = tutorContact;
        this.subjectName = subjectName;
        this.dialerConsentAccepted = dialerConsentAccepted;
        this.referer = referer;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public String getReferer() {
        return referer;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public TutorContact getTutorContact() {
        return tutorContact;
    }

    /**
     * Unlike the getters in the other classes here, this boolean getter uses the is prefix.
     */
    public boolean isDialerConsentAccepted() {
        return dialerConsentAccepted;
    }

}
