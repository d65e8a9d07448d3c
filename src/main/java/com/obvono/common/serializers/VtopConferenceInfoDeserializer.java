/*
 * Wraps a conference parsed by the Gson context in a VtopConferenceInfo. It then passes the member
 * list and a linking callback to ListUtil.mutate, so that each member gets both a reference to the
 * conference and its conference id. The static helpers expose that same linking step to other
 * code.
 */
package com.obvono.common.serializers;

import com.obvono.common.data.VtopConference;
import com.obvono.common.data.VtopConferenceInfo;
import com.obvono.common.data.VtopConferenceMember;
import com.obvono.common.util.ListUtil;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class VtopConferenceInfoDeserializer implements JsonDeserializer<VtopConferenceInfo> {
    @Override
    public VtopConferenceInfo deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        final VtopConferenceInfo vtopConferenceInfo = new VtopConferenceInfo();
        final VtopConference vtopConference =
                (VtopConference) context.deserialize(json, VtopConference.class);
        vtopConferenceInfo.setConference(vtopConference);
        // Both checks guard the linking: a null conference or a missing member list would
        // otherwise fail on the calls below.
        if (vtopConference != null && vtopConference.getVtopConferenceMembers() != null) {
            ListUtil.mutate(
                    vtopConference.getVtopConferenceMembers(),
                    (member) -> attachMemberToConference(vtopConference, member)
            );
        }

        return vtopConferenceInfo;
    }


    /**
     * Runs after the conference is fully parsed, so getVtopConferenceId yields the parsed id
     * rather than a default.
     */
    public static void attachMemberToConference(final VtopConference parent, final VtopConferenceMember member) {
        member.setVtopConference(parent);
        member.setVtopConferenceId(parent.getVtopConferenceId());
    }

    // The member mutation of the deserializer: links one member to its conference.
    public static void addMember(final VtopConference parent, final VtopConferenceMember member) {
        attachMemberToConference(parent, member);
    }
}
