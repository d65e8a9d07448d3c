/*
 * Holds one desired placement record as Gson maps it to and from JSON, with each constructor
 * property bound to a snake_case key through @SerializedName. Flags, Calendar timestamps and
 * free-text notes sit beside nested types for the frequency, jurisdiction, student, tutor,
 * subjects, course materials and weekly schedule, so one parse fills the whole tree. Several keys
 * differ from their property names: for example, "student_suggested_start" fills
 * desiredStudentStartTimes, "tutor_desired_placement" fills desiredPlacementTutor and
 * "weekly_schedule_blocks" fills desiredPlacementDayOfWeekTimePeriods. Renaming a property is
 * therefore harmless, but editing a key string breaks the mapping.
 */
package com.obvono.common.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class DesiredPlacement(@SerializedName("id") @Expose var desiredPlacementId: Long,
                            @SerializedName("backup") @Expose var backup: Boolean,
                            @SerializedName("right_now") @Expose var rightNow: Boolean,
                            @SerializedName("same_day") @Expose var sameDay: Boolean,
                            @SerializedName("automatically_assignable") @Expose var automaticallyAssignable: Boolean,
                            @SerializedName("created_at")
                            @Expose
                            var createdAt: Calendar,
                            @SerializedName("desired_start")
                            @Expose
                            var desiredStart: Calendar?,
                            @SerializedName("promised_start")
                            @Expose
                            var promisedStart: Calendar?,
                            @SerializedName("goals_notes") @Expose var goalsNotes: String?,
                            @SerializedName("previous_scores") @Expose var previousScores: String,
                            @SerializedName("materials") @Expose var materials: String,
                            @SerializedName("scheduling_notes") @Expose var schedulingNotes: String?,
                            @SerializedName("location") @Expose var location: String?,
                            @SerializedName("tutoring_type_list_id") @Expose var tutoringTypeListId: Long,
                            @SerializedName("frequency_list_id") @Expose var frequencyListId: Long?,
                            @SerializedName("session_duration") @Expose var sessionDuration: Long,
                            @SerializedName("frequency_list") @Expose var frequencyList: DesiredPlacementFrequency?,
                            @SerializedName("subject_list") @Expose var subjectList: String?,
                            @SerializedName("jurisdiction") @Expose var jurisdiction: Jurisdiction,
                            @SerializedName("automatic_placement")
                            @Expose
                            var automaticPlacement: Boolean,
                            @SerializedName("automatic_assignment")
                            @Expose
                            var automaticAssignment: Boolean,
                            @SerializedName("needs_a_tutor") @Expose var needsATutor: Boolean,
                            @SerializedName("surge_rate") @Expose var surgeRate: Double?,
                            @SerializedName("special_requirements") @Expose var specialRequirements: String?,
                            @SerializedName("student_suggested_start")
                            @Expose
                            var desiredStudentStartTimes: List<String>,
                            @SerializedName("alternative_start") @Expose var alternativeStartTimes: List<String>,
                            @SerializedName("status") @Expose var status: String,
                            @SerializedName("fixed_schedule") @Expose var fixedSchedule: Boolean,
                            @SerializedName("schedule_starts") @Expose var scheduleStarts: String?,
                            @SerializedName("schedule_ends") @Expose var scheduleEnds: String?,
                            @SerializedName("weekly_schedule_as_hash")
                            @Expose
                            var scheduleHashList: List<DesiredPlacementWeeklyScheduleHash>?,
                            @SerializedName("course_materials")
                            @Expose
                            var courseMaterials: List<DesiredPlacementCourseMaterial>?,
                            @SerializedName("student") @Expose var desiredPlacementStudent: DesiredPlacementStudent,
                            @SerializedName("tutor_desired_placement") @Expose var desiredPlacementTutor: DesiredPlacementTutor,
                            @SerializedName("subjects") @Expose var desiredPlacementSubjects: List<DesiredPlacementSubject>,
                            @SerializedName("weekly_schedule_blocks") @Expose var desiredPlacementDayOfWeekTimePeriods: List<DesiredPlacementDayOfWeekTimePeriod>,
                            @SerializedName("subjects_display_name_mask")
                            @Expose
                            var maskedDisplayName: String?)
