/*
 * Gathers the filters for an online-appointments query and turns them into URL query parameters
 * through Android's Uri.Builder, which encodes each key and value. Platform, device type and end
 * date are added only when set, while the version and the unconfirmed flag are always added. The
 * two nested enums supply the lowercase wire values.
 */
package com.obvono.common.data;

import android.net.Uri;

import com.obvono.common.util.DateUtil;

import java.util.Calendar;

public class OnlineAppointmentsRequest {

    private DeviceType deviceType;
    private Platform platform;
    private String oltVersion;
    private Calendar endDate; // can be null
    private boolean includeUnconfirmedAppointments;

    /**
     * Parameter keys used by toQueryParams; they are per-instance finals, not static constants.
     */
    private final String PARAM_PLATFORM = "platform";
    private final String PARAM_DEVICE_TYPE = "device_type";
    private final String PARAM_OLT_VERSION = "olt_version";
    private final String PARAM_END_DATE = "end_date";
    private final String PARAM_INCLUDE_UNCONFIRMED = "include_unconfirmed";

    public OnlineAppointmentsRequest() {
    }

    // this is not a JSON, it's just a series of query params like 'platform=android&device_type=...'
    public String toQueryParams() {
        // A bare builder with no scheme, authority or path. For example, with ANDROID, PHONE,
        // version 1.2, no end date and true, the query carries
        // platform=android&device_type=phone&olt_version=1.2&include_unconfirmed=true in that
        // order.
        Uri.Builder uriBuilder = new Uri.Builder();

        if (platform != null) {
            uriBuilder.appendQueryParameter(PARAM_PLATFORM, platform.name);
        }

        if (deviceType != null) {
            uriBuilder.appendQueryParameter(PARAM_DEVICE_TYPE, deviceType.name);
        }

        // Added even when no version was set, unlike the optional parameters above.
        uriBuilder.appendQueryParameter(PARAM_OLT_VERSION, oltVersion);

        // A null end date drops the parameter; otherwise DateUtil formats the Calendar as a date
        // string.
        if (endDate != null) {
            String endDateStr = DateUtil.calToDateStr(endDate);
            uriBuilder.appendQueryParameter(PARAM_END_DATE, endDateStr);
        }

        // Always sent, as the text true or false.
        uriBuilder.appendQueryParameter(PARAM_INCLUDE_UNCONFIRMED,
                String.valueOf(includeUnconfirmedAppointments));

        return uriBuilder.toString();
    }

    public OnlineAppointmentsRequest(DeviceType deviceType, Platform platform, String oltVersion,
                                     Calendar endDate, boolean shouldIncludeUnconfirmedAppointments) {
        this.deviceType = deviceType;
        this.platform = platform;
        this.oltVersion = oltVersion;
        this.endDate = endDate;
        this.includeUnconfirmedAppointments = shouldIncludeUnconfirmedAppointments;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public String getOltVersion() {
        return oltVersion;
    }

    public Platform getPlatform() {
        return platform;
    }

    public boolean isIncludeUnconfirmedAppointments() {
        return includeUnconfirmedAppointments;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }

    public void setIncludeUnconfirmedAppointments(boolean includeUnconfirmedAppointments) {
        this.includeUnconfirmedAppointments = includeUnconfirmedAppointments;
    }

    public void setOltVersion(String oltVersion) {
        this.oltVersion = oltVersion;
    }

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }

    /**
     * Each constant carries the lowercase value sent as device_type; Platform below does the same
     * for platform.
     */
    public enum DeviceType {
        PHONE("phone"), TABLET("tablet"), WEB("web");

        public String name;

        DeviceType(String name) {
            this.name = name;
        }
    }

    public enum Platform {
        ANDROID("android"), IOS("ios"), WEB("web");

        public String name;

        Platform(String name) {
            this.name = name;
        }
    }
}
