/*
 * Holds one tutor candidate for a desired placement, read from or written to JSON. Each property's
 * @SerializedName gives its snake_case key, so for example "tutor_id" maps to tutorId and
 * "sufficient_student_tutor_availability_overlap" maps to isOverlap. @Expose marks every property
 * for inclusion when Gson is set to skip fields without that annotation. Nullable types mark
 * values the payload may leave out or send as null. Each entry of the nested
 * "tutor_fuzzy_subjects" array decodes into a FuzzySubject.
 */
package com.obvono.common.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * The JSON key "id" becomes desiredPlacementTutorId, which is separate from tutorId, the tutor's
 * own id. Every property is a var, so a decoded instance can be changed in place. Because this is
 * a data class, equals, hashCode and copy use every constructor property. Changing any field
 * therefore changes the object's hash, which matters if the instance is kept as a key in a
 * hash-based set or map.
 */
data class DesiredPlacementTutor(@SerializedName("id")
                                 @Expose
                                 var desiredPlacementTutorId: Long,
                                 @SerializedName("tutor_id")
                                 @Expose
                                 var tutorId: Long,
                                 @SerializedName("automatically_placeable")
                                 @Expose
                                 var automaticallyPlaceable: Boolean,
                                 @SerializedName("driving_distance")
                                 @Expose
                                 var drivingDistance: String?,
                                 @SerializedName("tutor_interested")
                                 @Expose
                                 var tutorInterested: Boolean?,
                                 @SerializedName("viewed_status")
                                 @Expose
                                 var viewedStatus: Int?,
                                 @SerializedName("placed")
                                 @Expose
                                 var placed: Boolean,
                                 @SerializedName("assigned")
                                 @Expose
                                 var assigned: Boolean,
                                 @SerializedName("appointment_id")
                                 @Expose
                                 var appointmentId: Long,
                                 @SerializedName("schedule_now_start")
                                 @Expose
                                 var scheduleNowStart: Calendar?,
                                 @SerializedName("tutor_available")
                                 @Expose
                                 var isTutorAvailable: Boolean?,
                                 @SerializedName("sufficient_student_tutor_availability_overlap")
                                 @Expose
                                 var isOverlap: Boolean?,
                                 @SerializedName("potential_income")
                                 @Expose
                                 var potentialIncome: Double,
                                 @SerializedName("tutor_fuzzy_subjects")
                                 @Expose
                                 var tutorFuzzySubjects: List<FuzzySubject>?)
