/*
 * Empty class: no fields, no methods, only the implicit no-argument constructor.
 */
package com.obvono.common.data;

public class TutoringAppointmentClientRatingResponse { }
