/*
 * Has no fields, so a response body read into it keeps no data.
 */
package com.obvono.common.data;

public class DeleteVtopQuestionResponse {
}
