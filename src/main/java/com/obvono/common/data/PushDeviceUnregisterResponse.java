/*
 * Empty type used as the unregistration response; it holds no fields.
 */
package com.obvono.common.data;

public class PushDeviceUnregisterResponse {}
