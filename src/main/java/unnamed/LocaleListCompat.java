/*
 * Wraps a locale list behind LocaleListInterface. forLocales uses the platform LocaleList from API
 * level 24 and LegacyLocaleList below it. equals, hashCode and toString all delegate to that
 * implementation, so two wrappers are equal exactly when their implementations are.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public static final int INDEX;

    public final LocaleListInterface impl;

    static {
        INDEX = 0;
        // Class initialisation builds a list with no locales and discards it.
        forLocales();
    }

    public LocaleListCompat(LocaleListInterface impl) {
        this.impl = impl;
    }

    public static LocaleListCompat forLocales(Locale... locales) {
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList list = new LocaleList(locales);
            return new LocaleListCompat(new ApiLocaleList(list));
        }

        return new LocaleListCompat(new LegacyLocaleList(locales));
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LocaleListCompat) {
            LocaleListInterface otherImpl = ((LocaleListCompat)other).impl;
            if (this.impl.equals(otherImpl)) {
                return true;
            }

            return false;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

    @Override
    public final String toString() {
        return this.impl.toString();
    }
}
