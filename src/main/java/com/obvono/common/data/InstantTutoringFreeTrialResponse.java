/*
 * Declares no fields, so a response mapped into it carries no data.
 */
package com.obvono.common.data;

public class InstantTutoringFreeTrialResponse {
}
