/*
 * Has no fields, so any body content mapped onto it by Gson is discarded.
 */
package com.obvono.common.data;

public class VtopSessionDeleteResponse
{

    public VtopSessionDeleteResponse() {
    }

}
