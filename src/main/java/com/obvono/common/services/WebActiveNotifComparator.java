/*
 * Orders ActiveNotification objects by their expiry date strings for the sort in
 * getWebActiveNotif.
 */
package com.obvono.common.services;

import com.obvono.common.data.ActiveNotification;

import java.util.Comparator;

// Orders notifications by expiry date, null dates first.
public final class WebActiveNotifComparator<T> implements Comparator {
    @Override
    public final int compare(final Object t, final Object t2) {
        final String expiryDate = ((ActiveNotification)t).getExpiryDate();
        final String expiryDate2 = ((ActiveNotification)t2).getExpiryDate();
        int n;
        // Reference equality catches both-null and the same string; equal but distinct strings
        // reach compareTo and also give 0.
        if (expiryDate == expiryDate2) {
            n = 0;
        }
        else if (expiryDate == null) {
            n = -1;
        }
        else if (expiryDate2 == null) {
            n = 1;
        }
        else {
            // Strings compare lexicographically, which matches numeric order only for equal
            // lengths: "999" sorts after "1000".
            n = ((Comparable)expiryDate).compareTo(expiryDate2);
        }
        return n;
    }
}
