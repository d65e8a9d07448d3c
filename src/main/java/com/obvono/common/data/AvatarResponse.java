package com.obvono.common.data;

/**
 * Response type whose fields no caller reads; the body is parsed and its fields ignored.
 */
public class AvatarResponse {
}
