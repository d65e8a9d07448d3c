// Stand-in API server: the "updated_at" stamps it writes (UTC, ISO 8601, e.g. 2024-05-01T12:00:00.000Z),
// whole seconds as the app sends them back in its compare requests, strictly increasing (a second at
// least) so that a later change always compares newer, and
// the lenient reading of the stamps a client sends back in its compare requests.
package com.obvono.stubs;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

final class Clock {
    private static final DateTimeFormatter OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private long last;

    synchronized String stamp() {
        last = Math.max(last + 1000, Clock.now() / 1000 * 1000);
        return OUT.format(Instant.ofEpochMilli(last));
    }

    /** Wall-clock milliseconds, for stamps, JWT times and signature ages. */
    static long now() {
        return Instant.now().toEpochMilli();
    }

    /** The instant of a stamp in any of the usual ISO forms (offset, 'Z', none = UTC, space for 'T'); null if unreadable. */
    static Instant parse(String text) {
        if (text == null || text.isBlank()) {
            return null;
        }
        String t = text.trim().replace(' ', 'T');
        try {
            return OffsetDateTime.parse(t).toInstant();
        } catch (DateTimeParseException e) {
            // try the other forms
        }
        try {
            return OffsetDateTime.parse(t, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS]XX")).toInstant();
        } catch (DateTimeParseException e) {
            // try the other forms
        }
        try {
            return LocalDateTime.parse(t).toInstant(ZoneOffset.UTC);
        } catch (DateTimeParseException e) {
            // try the other forms
        }
        try {
            return LocalDate.parse(t).atStartOfDay().toInstant(ZoneOffset.UTC);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
