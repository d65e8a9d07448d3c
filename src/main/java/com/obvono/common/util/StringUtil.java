/*
 * Static text helpers that treat null like an empty string, so callers need not check first.
 * getStyledString copies the template into a SpannableStringBuilder, replaces each placeholder in
 * turn and puts the styles on the inserted text, so each later replacement searches the text as
 * changed by the earlier ones.
 */
package com.obvono.common.util;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.Pair;

import java.util.List;
import java.util.Locale;

/**
 * String helpers: emptiness, people's names, safe parsing, joining, and styled templates.
 */
public class StringUtil {

    private StringUtil() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean notEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** The display name when there is one, else the full name of first and last name. */
    public static String displayName(String displayName, String firstName, String lastName) {
        // Empty here means null or "", so a display name of only spaces is kept.
        return isEmpty(displayName) ? fullName(firstName, lastName) : displayName;
    }

    /** First and last name joined by a space, leaving out empty parts; "" when both are empty. */
    public static String fullName(String firstName, String lastName) {
        if (isEmpty(firstName)) {
            // For example, ("", "Lee") gives "Lee" and ("Ann", null) gives "Ann".
            return isEmpty(lastName) ? "" : lastName;
        }
        return isEmpty(lastName) ? firstName : firstName + " " + lastName;
    }

    /** The number, or null when the text is null or not a number. */
    public static Long safeParseLong(String text) {
        if (text == null) {
            return null;
        }
        try {
            // Trimming lets " 42 " parse as 42; text outside the long range also throws
            // NumberFormatException and gives null.
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** True only for "true" in any case; null and other text give false. */
    public static boolean safeParseBoolean(String text) {
        // Spaces around the text are trimmed first, so " TRUE " also counts as true.
        return text != null && Boolean.parseBoolean(text.trim());
    }

    /** The items' string values joined by the separator. */
    public static String listToString(List<Object> items, String separator) {
        // Each item is turned into text with toString; an empty list gives "".
        return TextUtils.join(separator, items);
    }

    /** The text with its first letter upper case; null and "" stay as they are. */
    public static String capitalize(String text) {
        if (isEmpty(text)) {
            return text;
        }
        // Only the first character changes, using the default locale's rules; the rest is kept as
        // it is.
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /** Orders pairs by their first value, an index. */
    public static int compareByIndex(Pair<Integer, ?> first, Pair<Integer, ?> second) {
        // Integer.compare cannot overflow the way subtracting the indexes could. A null index
        // fails when it is unboxed.
        return Integer.compare(first.first, second.first);
    }

    /** Appends count SQL placeholders separated by commas: "?,?,?". */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append('?');
            // Commas go only between placeholders, never after the last one; a count of 0 or less
            // appends nothing.
            if (i < count - 1) {
                builder.append(',');
            }
        }
    }

    /**
     * Replaces each replacement's placeholder in the template (its first occurrence) by its text,
     * styled with its styles.
     */
    public static SpannableString getStyledString(CharSequence template, StyleReplacement... replacements) {
        SpannableStringBuilder builder = new SpannableStringBuilder(template);
        for (StyleReplacement replacement : replacements) {
            // The search runs on the builder, not on the template, so text inserted by an earlier
            // replacement can be matched too; only the first occurrence is replaced.
            int start = TextUtils.indexOf(builder, replacement.placeholder);
            if (start < 0) {
                continue;
            }
            // A null replacement simply removes the placeholder.
            CharSequence text = replacement.replacement == null ? "" : replacement.replacement;
            builder.replace(start, start + replacement.placeholder.length(), text);
            for (CharacterStyle style : replacement.styles) {
                // CharacterStyle.wrap makes a new span object for each use, because one span
                // object cannot be attached in two places; this lets the same style objects be
                // reused. The span covers exactly the inserted text and is exclusive at both ends.
                builder.setSpan(CharacterStyle.wrap(style), start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return new SpannableString(builder);
    }

    /** A placeholder of a template, the text that takes its place and the styles of that text. */
    public static class StyleReplacement {
        public final String placeholder;
        public final CharSequence replacement;
        public final CharacterStyle[] styles;

        public StyleReplacement(String placeholder, CharSequence replacement, CharacterStyle... styles) {
            this.placeholder = placeholder;
            this.replacement = replacement;
            // An explicit null array becomes an empty one, so the loop in getStyledString never
            // gets null.
            this.styles = styles == null ? new CharacterStyle[0] : styles;
        }
    }
}
