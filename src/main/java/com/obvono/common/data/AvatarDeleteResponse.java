package com.obvono.common.data;

/**
 * Has no fields, so Gson keeps nothing from a body parsed into it.
 */
public class AvatarDeleteResponse {
}
