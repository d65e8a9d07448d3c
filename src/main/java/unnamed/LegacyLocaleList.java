/*
 * Wraps a copied array of locales so that two lists compare, hash and print by their elements in
 * order.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

/**
 * A LocaleListCompat backed by a plain array of locales (before API 24).
 */
public final class LegacyLocaleList implements LocaleListInterface {
    public final Locale[] locales;

    public LegacyLocaleList(Locale[] locales) {
        // Cloning keeps later writes to the caller's array from changing this list.
        this.locales = locales.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LegacyLocaleList && Arrays.equals(locales, ((LegacyLocaleList) other).locales);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(locales);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < locales.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            // Locales are joined by commas without spaces, so en_US and fr print as [en_US,fr].
            sb.append(locales[i]);
        }
        return sb.append(']').toString();
    }
}
