/*
 * Carries one VtopConference in a Serializable wrapper, and the field stays null until
 * setConference is called.
 */
package com.obvono.common.data;

import java.io.Serializable;

public class VtopConferenceInfo implements Serializable {

    public VtopConference getConference() {
        return conference;
    }

    public void setConference(VtopConference conference) {
        this.conference = conference;
    }

    private VtopConference conference;

}
