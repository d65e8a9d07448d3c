/*
 * Builds an immutable request to register a device for push messages. Every field is final and set
 * once in the constructor. The constructor takes no device type and always sets ANDROID.
 */
package com.obvono.common.data;

public class PushDeviceRegisterRequest {

	/*--------------------------
		Type Definitions
	--------------------------*/

	public enum DeviceType {
		
		/**
		 * Each constant carries an int code, IOS 1 and ANDROID 2, which getValue returns; the code
		 * does not come from ordinal().
		 */
		IOS(1),
		ANDROID(2);

		/*--------------------------
			Data Fields
		--------------------------*/

		private int value;
		
		/*--------------------------
			Constructors
		--------------------------*/

		private DeviceType(int value) {
			this.value = value;
		}
		
		/*--------------------------
			Getters/Setters
		--------------------------*/

		public int getValue() {
			return value;
		}
	}
	
	/*--------------------------
		Data Fields
	--------------------------*/
	
	private final String   appIdentifier;
	private final String   appVersion;
	private final DeviceType   deviceType;
	private final String   deviceToken;
	private final String   name;
	private final String   sound;
	/**
	 * These are boxed Boolean values, so sandbox and skipVtwa may be null as well as true or
	 * false.
	 */
	private final Boolean  sandbox;
	private final Boolean  skipVtwa;
	
	/**
	 * The parameters start with deviceToken, not with appIdentifier as in the field list, and
	 * there is no device type parameter.
	 */
	public PushDeviceRegisterRequest(String deviceToken, String appIdentifier, String appVersion, String sound, String name, Boolean sandbox, Boolean skipVtwa) {
		this.deviceType = DeviceType.ANDROID;
		this.deviceToken = deviceToken;
		this.appIdentifier = appIdentifier;
		this.appVersion = appVersion;
		this.sound = sound;
		this.name = name;
		this.sandbox = sandbox;
		this.skipVtwa = skipVtwa;
	}

	/*--------------------------
		Getters/Setters
	--------------------------*/

	public String getAppIdentifier() {
		return appIdentifier;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getDeviceToken() {
		return deviceToken;
	}

	public DeviceType getDeviceType() {
		return deviceType;
	}

	public String getName() {
		return name;
	}

	public Boolean getSandbox() {
		return sandbox;
	}

	public Boolean getSkipVtwa() {
		return skipVtwa;
	}

	public String getSound() {
		return sound;
	}
}
