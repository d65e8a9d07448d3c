/*
 * Runs one callback body, picked by kind, against a captured target through a() or apply(Object).
 * The same kind number selects unrelated bodies in the two methods, and any kind a method does not
 * list takes its default, so 0 and 1 in a() and 2 and above in apply fall through. a() casts the
 * target to the store through various holders and hands it new work objects or a transactional
 * read. apply handles a string hand-off, a gzip JSON POST whose HTTP outcome is folded into a vs,
 * and the grouping of cursor rows into a map. Every throwable from apply leaves unchanged through
 * sneakyThrow, checked ones included.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The transport runtime's event-store and upload callbacks: the store's critical sections (a()) and
 * its row and request functions, the gzip JSON upload among them (apply(Object)).
 * Moved out of CallbackDispatcher, where R8 had merged it with the app's callbacks; the bodies are
 * as they were there, kinds included. No file in the tree constructs it: the library code that
 * did is not here. The renamed library interfaces of a() and apply(Object) stood in CallbackDispatcher's
 * list (xo0, yf2, v22, h10, xm1, zn0, sf2, cz, b12, fn1), which does not tell which is which; the
 * implements clause waits for those types.
 */
public final class TransportEventStoreCallbacks {

    // Selects which callback body runs for the methods that are shared between several callbacks.
    public final int kind;
    /**
     * Its expected type depends on kind and each body casts it, so a wrong pairing fails with
     * ClassCastException only when the body runs.
     */
    public final Object target;

    public TransportEventStoreCallbacks(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 2 returns an int count from r, kind 4 returns the lx read from the dropped-events
     * table, and kinds 3 and the default run work for side effects and return null.
     */
    public final Object a() {
        switch (this.kind) {
            case 2: {
                // Cast through ae0 first, so the target must be of both types.
                x22 eventStore = (x22) (ae0) this.target;
                // Cutoff is eventStore.b's reading minus eventStore.d.d; for example 10000 - 3000
                // = 7000 is handed to q22.
                long cutoff = ((wz2) eventStore.b).a() - eventStore.d.d;
                // The result of r is cast to Integer and unboxed, so a null result would throw
                // NullPointerException.
                return ((Integer) eventStore.r(new q22(eventStore, cutoff))).intValue();
            }
            case 3: {
                // Here the store is read from field i of the target rather than being the target
                // itself.
                x22 eventStore = (x22) ((vz2) this.target).i;
                // getClass() is only there to throw NullPointerException at once if the store is
                // null.
                eventStore.getClass();
                // The result of r is dropped.
                eventStore.r(new s22(eventStore, 0));
                return null;
            }
            case 4: {
                x22 eventStore = (x22) (ix) this.target;
                eventStore.getClass();
                int initial = lx.e;
                // The map and the q82 built with 5 are handed, with the store, to the k60 that
                // handles each row.
                q82 accumulator = new q82(5);
                HashMap map = new HashMap<>();
                SQLiteDatabase database = eventStore.k();
                // The read runs inside a transaction. endTransaction sits in finally so a failing
                // query still ends it, and without setTransactionSuccessful the transaction is
                // rolled back.
                database.beginTransaction();
                lx metrics;
                try {
                    // The query has no placeholders, so an empty argument array is passed.
                    metrics = (lx) x22.E(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new k60(eventStore, map, accumulator, 3));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Returned only after endTransaction; a failing query or row handler leaves by
                // exception without a value.
                return metrics;
            }
            default: {
                // The store comes from the target's b and the gy0 from its c; kinds 0, 1 and
                // anything above 4 land here.
                a93 initializer = (a93) this.target;
                x22 eventStore = (x22) initializer.b;
                eventStore.getClass();
                // Calls gy0.a once per transport context that r returns, always with 1 and false;
                // an empty result makes no calls.
                for (xl transportContext : (Iterable<xl>) eventStore.r(new ik(9))) {
                    ((gy0) initializer.c).a(transportContext, 1, false);
                }
                return null;
            }
        }
    }

    public final Object apply(Object obj) {
        try {
            int i = this.kind;
            Object obj2 = this.target;
            switch (i) {
                // obj must be an ff2 and the target a String, which is passed to its f; nothing is
                // returned.
                case 0:
                    ((ff2) obj).f((String) obj2);
                    return null;
                // Posts the request body gzip-compressed as JSON and maps the HTTP outcome into a
                // vs carrying status, redirect URL and next-request delay.
                case 1: {
                    // The target is the backend and obj the request; request.a is the URL,
                    // request.b is what gets encoded as the body, and request.c is the optional
                    // key.
                    ws backend = (ws) obj2;
                    us request = (us) obj;
                    backend.getClass();
                    URL url = request.a;
                    String tag = h9.W("CctTransportBackend");
                    // Level 4 is Log.INFO; the message is formatted only when that level is
                    // loggable for the tag.
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", new Object[]{url}));
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
                    // Connect timeout is fixed at 30000 ms (30 s); the read timeout comes from
                    // backend.g.
                    httpURLConnection.setConnectTimeout(30000);
                    // backend.g is in milliseconds, as setReadTimeout expects.
                    httpURLConnection.setReadTimeout(backend.g);
                    // Output must be enabled before getOutputStream is called for the body.
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here so that 301, 302 and 307 reach the check
                    // below and are returned with their Location.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.1.8"}));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    if (apiKey != null) {
                        // Without a key, the request goes out with no key header.
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Encode the request body through a gzip stream; connection and encoding failures map to 500 and 400.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        // The gzip stream is declared after the raw stream, so try-with-resources
                        // closes it first and its trailer is written before the connection stream
                        // closes.
                        backend.a.s(request.b, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        // This arm must come before the IOException one: both of its types are
                        // IOException subtypes, and Java rejects a catch made unreachable by an
                        // earlier, broader one.
                        h9.S("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        // For example, an unknown host returns status 500 with no redirect URL and
                        // a 0 delay.
                        return new vs(500, (URL) null, 0L);
                    } catch (sc0 | IOException e2) {
                        h9.S("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        // Any other write failure, or an sc0 thrown while encoding, returns 400
                        // the same way.
                        return new vs(400, (URL) null, 0L);
                    }
                    // Only the opening and writing of the body are mapped to 500/400; failures
                    // from here on leave the method as thrown.
                    int responseCode = httpURLConnection.getResponseCode();
                    String statusTag = h9.W("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", new Object[]{Integer.valueOf(responseCode)}));
                    }
                    h9.h(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    h9.h(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    // For example, a 301 returns vs(301, its Location URL, 0); a redirect without
                    // a Location header makes the URL constructor throw, and that leaves through
                    // the outer catch.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new vs(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    }
                    // Any other status is returned with a 0 delay and the body is never read.
                    if (responseCode != 200) {
                        return new vs(responseCode, (URL) null, 0L);
                    }
                    // The body is decompressed only when the response itself says gzip; asking for
                    // gzip does not guarantee it.
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                         InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream) : inputStream) {
                        // Field a of the parsed response becomes the delay before the next
                        // request.
                        long nextRequestDelay = ol.a(new BufferedReader(new InputStreamReader(responseStream))).a;
                        // Both streams close after the return value is computed; a parse failure
                        // escapes through the outer catch.
                        return new vs(responseCode, (URL) null, nextRequestDelay);
                    }
                }
                // Groups cursor rows into the captured map by the long in column 0; each row adds
                // a w22 built from columns 1 and 2 to that key's set. An empty cursor leaves the
                // map as it was.
                default: {
                    // The target is the map being filled, shared across calls, and obj is the
                    // cursor, read from its current position to the end.
                    Map map = (Map) obj2;
                    Cursor cursor = (Cursor) obj;
                    rc0 encoding = x22.f;
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(0);
                        // Keys are boxed Longs, so rows with equal ids share one set.
                        Set set = (Set) map.get(Long.valueOf(j));
                        if (set == null) {
                            set = new HashSet();
                            map.put(Long.valueOf(j), set);
                        }
                        set.add(new w22(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Errors as well as exceptions from every kind are caught here and rethrown as they
            // are; the vs values returned above pass through untouched.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without the callback interfaces having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast runs and the throwable leaves as it
        // is. The RuntimeException return type only lets callers write "throw sneakyThrow(...)";
        // it never returns.
        throw (T) thrown;
    }
}
