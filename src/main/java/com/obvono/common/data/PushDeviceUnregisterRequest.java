/*
 * Immutable request to remove a device from push messages. It holds only the token, the app
 * identifier and the skipVtwa flag. The constructor always sets the device type to ANDROID from
 * the enum in PushDeviceRegisterRequest.
 */
package com.obvono.common.data;

public class PushDeviceUnregisterRequest {

	/*--------------------------
		Data Fields
	--------------------------*/
	
	private final String   appIdentifier;
	private final PushDeviceRegisterRequest.DeviceType   deviceType;
	private final String   deviceToken;
	private final Boolean  skipVtwa;
	
	/**
	 * The arguments run deviceToken first, then appIdentifier; skipVtwa may be null.
	 */
	public PushDeviceUnregisterRequest(String deviceToken, String appIdentifier, Boolean skipVtwa) {
		this.deviceType = PushDeviceRegisterRequest.DeviceType.ANDROID;
		this.deviceToken = deviceToken;
		this.appIdentifier = appIdentifier;
		this.skipVtwa = skipVtwa;
	}

	/*--------------------------
		Getters/Setters
	--------------------------*/

	public String getAppIdentifier() {
		return appIdentifier;
	}

	public String getDeviceToken() {
		return deviceToken;
	}

	public PushDeviceRegisterRequest.DeviceType getDeviceType() {
		return deviceType;
	}

	public Boolean getSkipVtwa() {
		return skipVtwa;
	}
}
