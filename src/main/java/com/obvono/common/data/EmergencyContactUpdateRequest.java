/*
 * A value object that carries four strings, passed in once through the constructor and read back
 * through getters. Nothing here checks them, so null or empty values pass through as given.
 */
package com.obvono.common.data;

/**
 * The tutor's emergency contact as sent to the API. All fields are fixed at construction.
 */
public class EmergencyContactUpdateRequest {
   private final String name;
   private final String phone;
   private final String email;
   private final String relationship;

   public EmergencyContactUpdateRequest(String name, String phone, String email, String relationship) {
      this.name = name;
      this.phone = phone;
      this.email = email;
      this.relationship = relationship;
   }

   public String getName() {
      return name;
   }

   public String getPhone() {
      return phone;
   }

   public String getEmail() {
      return email;
   }

   public String getRelationship() {
      return relationship;
   }
}
