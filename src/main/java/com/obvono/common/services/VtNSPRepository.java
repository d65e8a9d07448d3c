/*
 * Holds the most recent push-delivered notification and the server's mobile config, and answers
 * the NSP drawer's text and URL from them. Each getter first asks getActiveAppNotification, which
 * prefers the stored push notification while its expiry lies in the future. Otherwise it picks the
 * earliest-expiring unexpired notification from the config's list. If that gives no value, most
 * getters fall back to the config's NSP data and finally to an empty string, while getMessage
 * falls back to the config's notification list instead. Expiry dates are strings of epoch
 * milliseconds, compared against the current time on every call.
 */
package com.obvono.common.services;

import com.obvono.common.data.ActiveNotification;
import com.obvono.common.data.MobileConfigResponse;
import com.obvono.common.data.NSPData;
import com.obvono.common.data.PushMessage;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

public final class VtNSPRepository {
    /**
     * Replaced by either saveIncomingServerNotification overload; only used while its expiry date
     * is non-empty and not yet passed.
     */
    @Nullable
    private ActiveNotification incomingServerNotification;
    @Nullable
    private MobileConfigResponse mobileConfigResponse;
    
    /** The server's mobile config, as loaded at the start. */
    public final void setMobileConfigResponse(@Nullable final MobileConfigResponse mobileConfigResponse) {
        this.mobileConfigResponse = mobileConfigResponse;
    }

    public final void saveIncomingServerNotification(@NotNull final ActiveNotification incomingServerNotification) {
        this.incomingServerNotification = incomingServerNotification;
    }
    
    /**
     * Converts a push into an ActiveNotification of type "NSP"; a null expiry date becomes "",
     * which getActiveAppNotification treats as absent.
     */
    public final void saveIncomingServerNotification(@NotNull final PushMessage pushMessage) {
        final String webUrl = pushMessage.getWebUrl();
        final String title = pushMessage.getTitle();
        final String drawerTitle = pushMessage.getDrawerTitle();
        final String message = pushMessage.getMessage();
        // The alert flag is stored as the string "true" or "false"; "NSP" marks the notification's
        // type.
        final String value = String.valueOf(pushMessage.isShouldAlert());
        final String expiryDate = pushMessage.getExpiryDate();
        this.incomingServerNotification = new ActiveNotification(webUrl, title, drawerTitle, message, value, "NSP", (expiryDate != null) ? expiryDate : "");
    }
    
    @NotNull
    public final String getDrawerTitle() {
        // A notification without a drawer title falls through to the config's NSP data rather than
        // to another notification.
        final ActiveNotification activeNotification = this.getActiveAppNotification();
        if (activeNotification != null) {
            final String drawerTitle = activeNotification.getDrawerTitle();
            if (drawerTitle != null) {
                return drawerTitle;
            }
        }
        final MobileConfigResponse mobileConfigResponse = this.mobileConfigResponse;
        if (mobileConfigResponse != null) {
            final NSPData nspData = mobileConfigResponse.getNspData();
            if (nspData != null) {
                return nspData.getDrawerTitle();
            }
        }
        return "";
    }
    
    @NotNull
    public final String getMessage() {
        ActiveNotification activeNotification = this.getActiveAppNotification();
        String message;
        if (activeNotification != null) {
            message = activeNotification.getMessage();
            if (message != null) {
                return message;
            }
        }
        // Unlike the other getters, the fallback is the first unexpired web notification, not the
        // NSP data; "" results only when the config has none.
        activeNotification = this.getWebActiveNotif();
        if (activeNotification != null) {
            message = activeNotification.getMessage();
        }
        else {
            message = "";
        }
        return message;
    }
    
    @NotNull
    public final String getNSPUrl() {
        final ActiveNotification activeNotification = this.getActiveAppNotification();
        if (activeNotification != null) {
            final String url = activeNotification.getWebUrl();
            if (url != null) {
                return url;
            }
        }
        final MobileConfigResponse mobileConfigResponse = this.mobileConfigResponse;
        if (mobileConfigResponse != null) {
            final NSPData nspData = mobileConfigResponse.getNspData();
            if (nspData != null) {
                return nspData.getUrl();
            }
        }
        return "";
    }
    
    @NotNull
    public final String getPageTitle() {
        final ActiveNotification activeNotification = this.getActiveAppNotification();
        if (activeNotification != null) {
            final String pageTitle = activeNotification.getTitle();
            if (pageTitle != null) {
                return pageTitle;
            }
        }
        final MobileConfigResponse mobileConfigResponse = this.mobileConfigResponse;
        if (mobileConfigResponse != null) {
            final NSPData nspData = mobileConfigResponse.getNspData();
            if (nspData != null) {
                return nspData.getPageTitle();
            }
        }
        return "";
    }
    
    public final boolean getShouldShowNSPDrawer() {
        // True when any notification is active or the config carries NSP data, the same sources
        // the getters read.
        return this.getActiveAppNotification() != null || ((this.mobileConfigResponse != null) ? this.mobileConfigResponse.getNspData() : null) != null;
    }
    
    private final ActiveNotification getActiveAppNotification() {
        final ActiveNotification incomingServerNotification = this.incomingServerNotification;
        if (incomingServerNotification != null) {
            final String expiryDate = incomingServerNotification.getExpiryDate();
            // With a null or empty expiry the push notification never counts as active, so its
            // content is ignored until it is replaced.
            if (expiryDate != null && !expiryDate.isEmpty() && this.isNotExpired(expiryDate)) {
                return this.incomingServerNotification;
            }
        }
        return this.getWebActiveNotif();
    }
    
    // First not yet expired notification of the web config, by ascending expiry date.
    private final ActiveNotification getWebActiveNotif() {
        ActiveNotification activeNotification = null;
        final MobileConfigResponse mobileConfigResponse = this.mobileConfigResponse;
        if (mobileConfigResponse != null) {
            final Collection<ActiveNotification> activeNotifications = mobileConfigResponse.getActiveNotifications();
            if (activeNotifications != null) {
                // Sorting works on a copied array, so the config's own collection keeps its order;
                // collections of zero or one element skip sorting.
                final WebActiveNotifComparator<ActiveNotification> c = new WebActiveNotifComparator<>();
                final Iterable iterable;
                if (activeNotifications.size() <= 1) {
                    iterable = CollectionsKt.toList(activeNotifications);
                }
                else {
                    final Object[] array = activeNotifications.toArray(new Object[0]);
                    if (array.length > 1) {
                        Arrays.sort(array, c);
                    }
                    iterable = Arrays.asList(array);
                }
                final Iterator iterator = iterable.iterator();
                // Since the entries are in ascending expiry order, the first unexpired one expires
                // soonest; with expiries at now-5s, now+1h and now+2h, the second is returned.
                while (iterator.hasNext()) {
                    final Object next = iterator.next();
                    if (!this.isNotExpired(((ActiveNotification)next).getExpiryDate())) {
                        continue;
                    }
                    activeNotification = (ActiveNotification)next;
                    break;
                }
            }
        }
        return activeNotification;
    }
    
    private final boolean isNotExpired(final String s) {
        final Calendar instance = Calendar.getInstance();
        final Calendar instance2 = Calendar.getInstance();
        // The string is parsed as milliseconds since the epoch; a non-numeric value makes
        // Long.parseLong throw NumberFormatException, which is not caught here.
        instance2.setTime(new Date(Long.parseLong(s)));
        // Compares now with the expiry: an expiry equal to the current millisecond still counts as
        // not expired, while an earlier one gives a positive result and thus false.
        return instance.compareTo(instance2) <= 0;
    }
}
