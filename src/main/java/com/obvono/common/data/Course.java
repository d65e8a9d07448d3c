/*
 * Holds one course as read from JSON through Gson field mappings, with its participants and
 * scheduled meetings in two nested types. Besides plain accessors, a few derived getters read the
 * stored state: getStudents, getTutors and getPurchaseDate scan the participant list by exact role
 * text, getStartDate and getEndDate parse the stored date strings, and getShouldJoinNatively tests
 * the conference type. Nothing is cached, so each derived value reflects the fields at call time.
 */
package com.obvono.common.data;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;

public final class Course {

    /**
     * Mapped from the JSON key tutor_can_request_to_drop; boxed, so callers must tell null (key
     * absent) apart from false.
     */
    @SerializedName("tutor_can_request_to_drop")
    @Expose
    @Nullable
    private Boolean canSubstitute;

    @SerializedName("conference_type")
    @Expose
    @Nullable
    private String conferenceType;

    @SerializedName("conference_url")
    @Expose
    @Nullable
    private String courseUrl;

    @SerializedName("description")
    @Expose
    @Nullable
    private String description;

    /**
     * Kept as raw text; getEndDate parses it with the yyyy-MM-dd pattern on every call.
     */
    @SerializedName("end_date")
    @Expose
    @Nullable
    private String end;

    @SerializedName("conference_llp_group_session_id")
    @Expose
    @Nullable
    private String groupId;

    @SerializedName("id")
    @Expose
    @Nullable
    private String id;

    @SerializedName("name")
    @Expose
    @Nullable
    private String name;

    @SerializedName("start_date")
    @Expose
    @Nullable
    private String start;

    /**
     * Starts as an empty list, so a newly built Course, or one read from JSON without this key,
     * gives empty role lists rather than failing on null.
     */
    @SerializedName("participants")
    @Expose
    @NotNull
    private List<Participant> participants = new ArrayList<>();

    /**
     * Mapped from tutor_drop_requested; boxed, so it can be null as well as true or false.
     */
    @SerializedName("tutor_drop_requested")
    @Expose
    @Nullable
    private Boolean isSubstituted;

    @SerializedName("meetings")
    @Expose
    @NotNull
    private List<Meeting> meetings = new ArrayList<>();


    @NotNull
    public final List<Course.Participant> getStudents() {
        // Builds a new list on each call, so changes to the result don't touch participants;
        // matching is exact and case-sensitive, and Intrinsics.areEqual treats a null role as
        // unequal to "student".
        List<Course.Participant> result = new ArrayList<>();
        for (Course.Participant participant : participants) {
            if (Intrinsics.areEqual(participant.getRole(), "student")) {
                result.add(participant);
            }
        }
        return result;
    }

    @NotNull
    public final List<Course.Participant> getTutors() {
        // Same scan as getStudents with the role "tutor"; a participant whose role is neither
        // value appears in neither list.
        List<Course.Participant> result = new ArrayList<>();
        for (Course.Participant participant : participants) {
            if (Intrinsics.areEqual(participant.getRole(), "tutor")) {
                result.add(participant);
            }
        }
        return result;
    }

    @NotNull
    public final List<Meeting> getMeetings() {
        // Returns the stored list itself, so a caller adding or removing meetings changes this
        // course.
        return this.meetings;
    }

    public final void setMeetings(@NotNull List<Meeting> meetings) {
        // Rejects null with an exception, keeping the @NotNull contract that getMeetings relies
        // on.
        Intrinsics.checkNotNullParameter(meetings, "<set-?>");
        this.meetings = meetings;
    }

    @Nullable
    public final Boolean getCanSubstitute() {
        return this.canSubstitute;
    }

    @Nullable
    public final String getConferenceType() {
        return this.conferenceType;
    }

    @Nullable
    public final String getCourseUrl() {
        return this.courseUrl;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    @Nullable
    public final String getEnd() {
        return this.end;
    }

    @NotNull
    public final Date getEndDate() throws ParseException {
        // A fresh formatter per call, since SimpleDateFormat holds parse state and one instance
        // shared between threads could mix results.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        CharSequence endText = this.end;
        // A null end is swapped for empty text so parse gets a non-null argument; text that does
        // not start with a yyyy-MM-dd date makes parse throw ParseException.
        if (endText == null) {
            endText = "";
        }

        // parse reads from the start and ignores anything after the date part, so text with a
        // trailing time of day still yields midnight of that day in the default time zone.
        Date date = format.parse(endText.toString());
        return date != null ? date : new Date();
    }

    @Nullable
    public final String getGroupId() {
        return this.groupId;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final List<Participant> getParticipants() {
        return this.participants;
    }

    public final void setParticipants(@NotNull List<Participant> participants) {
        Intrinsics.checkNotNullParameter(participants, "<set-?>");
        this.participants = participants;
    }

    @Nullable
    public final Date getPurchaseDate() {
        // Creation date of the first participant with the student role
        Participant student = null;
        // Walks participants in list order and stops at the first match, so later students never
        // affect the result; with no student, or a student whose createdAt is null, the result is
        // null.
        for (Participant participant : participants) {
            if (Intrinsics.areEqual(participant.getRole(), "student")) {
                student = participant;
                break;
            }
        }

        return student != null ? student.getCreatedAt() : null;
    }

    public final boolean getShouldJoinNatively() {
        // True only for the exact text "llp"; a null or differently cased conference type gives
        // false.
        return Intrinsics.areEqual(this.conferenceType, "llp");
    }

    @Nullable
    public final String getStart() {
        return this.start;
    }

    @NotNull
    public final Date getStartDate() throws ParseException {
        // Same parsing as getEndDate, applied to start: null becomes empty text, and text not
        // starting with a yyyy-MM-dd date throws ParseException.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        CharSequence startText = this.start;
        if (startText == null) {
            startText = "";
        }

        Date date = format.parse(startText.toString());
        return date != null ? date : new Date();
    }

    @Nullable
    public final Boolean isSubstituted() {
        return this.isSubstituted;
    }

    public final void setConferenceType(@Nullable String conferenceType) {
        this.conferenceType = conferenceType;
    }

    public final void setCourseUrl(@Nullable String courseUrl) {
        this.courseUrl = courseUrl;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    public final void setEnd(@Nullable String end) {
        this.end = end;
    }

    public final void setGroupId(@Nullable String groupId) {
        this.groupId = groupId;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setStart(@Nullable String start) {
        this.start = start;
    }


    /**
     * One scheduled session, filled from an entry of the meetings array; it has no logic beyond
     * its accessors.
     */
    public static final class Meeting {

        @SerializedName("course_id")
        @Expose
        @Nullable
        private String courseId;

        @SerializedName("duration")
        @Expose
        @Nullable
        private Duration duration;

        @SerializedName("id")
        @Expose
        @Nullable
        private String id;

        @SerializedName("time")
        @Expose
        @Nullable
        private Date time;

        @Nullable
        public final String getCourseId() {
            return this.courseId;
        }


        @Nullable
        public final Duration getDuration() {
            return this.duration;
        }


        @Nullable
        public final String getId() {
            return this.id;
        }


        @Nullable
        public final Date getTime() {
            return this.time;
        }


        public final void setCourseId(@Nullable String courseId) {
            this.courseId = courseId;
        }


        public final void setDuration(@Nullable Duration duration) {
            this.duration = duration;
        }

        public final void setId(@Nullable String id) {
            this.id = id;
        }

        public final void setTime(@Nullable Date time) {
            this.time = time;
        }
    }

    /**
     * One person attached to the course; its role decides whether the getStudents, getTutors and
     * getPurchaseDate scans pick it up.
     */
    public static final class Participant {

        @SerializedName("created_at")
        @Expose
        @Nullable
        private Date createdAt;

        /**
         * Filled from the first_name key, so getName gives only the first name.
         */
        @SerializedName("first_name")
        @Expose
        @Nullable
        private String name;

        @SerializedName("role")
        @Expose
        @Nullable
        private String role;

        @Nullable
        public final Date getCreatedAt() {
            return this.createdAt;
        }


        @Nullable
        public final String getName() {
            return this.name;
        }


        @Nullable
        public final String getRole() {
            return this.role;
        }


        public final void setCreatedAt(@Nullable Date createdAt) {
            this.createdAt = createdAt;
        }


        public final void setName(@Nullable String name) {
            this.name = name;
        }


        public final void setRole(@Nullable String role) {
            this.role = role;
        }
    }
}
