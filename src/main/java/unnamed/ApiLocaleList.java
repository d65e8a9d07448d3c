/*
 * Wraps a platform LocaleList and delegates equality, hashing and text to it.
 */
package unnamed;

import android.os.LocaleList;

/**
 * A LocaleListCompat backed by the platform LocaleList (API 24 and later).
 */
public final class ApiLocaleList implements LocaleListInterface {
    public final LocaleList list;

    public ApiLocaleList(LocaleList list) {
        this.list = list;
    }

    @Override
    public boolean equals(Object other) {
        // Only another ApiLocaleList with an equal list is equal, which keeps equals consistent
        // with hashCode's use of the list's hash.
        return other instanceof ApiLocaleList && list.equals(((ApiLocaleList) other).list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public String toString() {
        return list.toString();
    }
}
