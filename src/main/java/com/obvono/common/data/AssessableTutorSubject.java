/*
 * Gson model of a tutor's subject with an assessment status and display name. Through KeyValueData
 * it also acts as a key/value pair, with subjectId as the key and displayName as the value, so
 * lookups can match on either. syncWith and copy carry the id, tutor, status and name fields. They
 * do not carry hasAssesment or tutorMe.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class AssessableTutorSubject implements KeyValueData<Long, String, AssessableTutorSubject> {
   private long dbRowId;
   @SerializedName("subject_id")
   @Expose
   private long subjectId;
   @SerializedName("tutor_id")
   @Expose
   private long tutorId;
   @SerializedName("status")
   @Expose
   private String status;
   /**
    * Boxed, so it is null when the key is absent. The full constructor, syncWith and copy never
    * set it, so objects built through them report null here.
    */
   @SerializedName("has_assessment")
   @Expose
   private Boolean hasAssesment;
   @SerializedName("display_name")
   @Expose
   private String displayName;
   /**
    * Not mapped from JSON and left unchanged by syncWith and copy.
    */
   private TutorMe tutorMe;

   public AssessableTutorSubject(long dbRowId, long subjectId, long tutorId, String status, String displayName) {
      this.dbRowId = dbRowId;
      this.subjectId = subjectId;
      this.tutorId = tutorId;
      this.status = status;
      this.displayName = displayName;
   }

   @Override
   public AssessableTutorSubject getKeyValueData() {
      return this;
   }

   /**
    * Copies the mapped fields from object except hasAssesment. dbRowId is copied only when
    * syncRowId is true, matching the rule used by the other models.
    */
   public void syncWith(AssessableTutorSubject object, boolean syncRowId) {
      if (syncRowId) {
         this.setDbRowId(object.getDbRowId());
      }
      this.setSubjectId(object.getSubjectId());
      this.setTutorId(object.getTutorId());
      this.setStatus(object.getStatus());
      this.setDisplayName(object.getDisplayName());
   }

   @Override
   public Long getKeyValueDataKey() {
      // Autoboxes the primitive id, so the key is never null.
      return subjectId;
   }

   @Override
   public String getKeyValueDataValue() {
      return displayName;
   }

   @Override
   public boolean holdsKey(Long key) {
      // Compares by Long value, so subjectId 12 matches holdsKey(12L); a null argument gives
      // false.
      return this.getKeyValueDataKey().equals(key);
   }

   @Override
   public boolean holdsValue(String value) {
      // Needs displayName to be set; a null argument simply gives false.
      return this.getKeyValueDataValue().equals(value);
   }

   public AssessableTutorSubject() {
   }


   /**
    * hasAssesment and tutorMe come out null in the copy.
    */
   public AssessableTutorSubject copy() {
      return new AssessableTutorSubject(this.dbRowId, this.subjectId, this.tutorId,
              this.status, this.displayName);
   }


   public long getDbRowId() {
      return this.dbRowId;
   }


   public String getDisplayName() {
      return this.displayName;
   }


   public Boolean getHasAssesment() {
      return this.hasAssesment;
   }


   public String getStatus() {
      return this.status;
   }


   public long getSubjectId() {
      return this.subjectId;
   }


   public long getTutorId() {
      return this.tutorId;
   }


   public TutorMe getTutorMe() {
      return this.tutorMe;
   }


   public void setDbRowId(long dbRowId) {
      this.dbRowId = dbRowId;
   }


   public void setDisplayName(String displayName) {
      this.displayName = displayName;
   }


   public void setStatus(String status) {
      this.status = status;
   }


   public void setSubjectId(long subjectId) {
      this.subjectId = subjectId;
   }


   public void setTutorId(long tutorId) {
      this.tutorId = tutorId;
   }


   public void setTutorMe(TutorMe tutorMe) {
      this.tutorMe = tutorMe;
   }

}
