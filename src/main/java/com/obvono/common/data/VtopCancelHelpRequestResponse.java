/*
 * Has no fields, so an instance carries no data beyond its type.
 */
package com.obvono.common.data;

public class VtopCancelHelpRequestResponse {

    public VtopCancelHelpRequestResponse() {

    }
}
