/*
 * Finds out whether the system services package serves the provider-installer dynamite module, and
 * at which version, by querying its content provider. It also builds the system loader binder once
 * per process. Static fields share state across calls: loadModule records the module directory and
 * the disabled flag under the class lock, and may hand its open cursor to a per-thread
 * CursorHolder. initLoader and getRemoteModule fill the two loader fields. All of them report
 * failure as RemoteLoadException or, in getRemoteModule's case, as null.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * Process-wide state for loading the one remote dynamite module EntityTableAdapter asks about:
 * where the system keeps it, which loader serves it, and the per-thread cursor and call id of a
 * version query. Guarded by the lock on this class where EntityTableAdapter takes it.
 */
public final class ModuleLoaderUtil {
    public static final String MODULE_ID = "com.google.android.gms.providerinstaller.dynamite";
    public static final String SERVICES_PACKAGE = "com.google.android.gms";
    public static final String PROVIDER_AUTHORITY = "com.google.android.gms.chimera";

    /**
     * Holds a CursorHolder per thread, or nothing. loadModule only fills a holder that is present
     * and empty.
     */
    public static final ThreadLocal cursorCache = new ThreadLocal();
    /**
     * Starts at 0 on each thread.
     */
    public static final ThreadLocal remoteCallId = ThreadLocal.withInitial(() -> 0L);
    public static EntityTableAdapter defaultPolicy;
    /** Whether the module's own class loader serves version queries; null until settled. */
    public static Boolean remoteLoaded;
    /**
     * Set only from the provider's optional column. It stays at its last value when the column is
     * absent.
     */
    public static boolean loaderDisabled;
    public static String moduleDirectory;
    /**
     * Filled by initLoader; a failed load leaves it unchanged.
     */
    public static IBinder loader;
    public static RemoteModule remoteModule;

    private ModuleLoaderUtil() {
    }

    /** Takes the loader from the module's class loader, which then answers version queries. */
    public static void initLoader(ClassLoader classLoader) throws RemoteLoadException {
        try {
            // A loaded class that is not an IBinder raises ClassCastException, which is wrapped
            // like a reflection failure.
            loader = (IBinder) classLoader.loadClass("com.google.android.gms.dynamiteloader.DynamiteLoaderV2").getConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new RemoteLoadException("Failed to instantiate dynamite loader", e);
        }
    }

    /** True when the services package is current and owns the module provider. */
    public static boolean isEligible(Context context) {
        // All three checks must hold: services available, the authority resolves, and the
        // resolving package is the services package.
        ProviderInfo info = context.getPackageManager().resolveContentProvider(PROVIDER_AUTHORITY, 0);
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, 10000000) == ConnectionResult.SUCCESS
                && info != null && SERVICES_PACKAGE.equals(info.packageName);
    }

    /**
     * Asks the module provider for the module's row and returns its version (column 0). A positive
     * version also records the module directory (column 2), and the open cursor goes to this
     * thread's empty CursorHolder instead of being closed. A probe (the first call of a process)
     * fails when the provider says the standalone loader is disabled.
     */
    public static int loadModule(Context context, boolean z, boolean probe) throws RemoteLoadException {
        Cursor cursor = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            // The flag z picks the staging path segment instead of the normal one, and the module
            // id ends the path.
            Uri uri = Uri.parse("content://" + PROVIDER_AUTHORITY + "/" + (z ? "api_force_staging" : "api") + "/" + MODULE_ID);
            cursor = resolver.query(uri, null, null, null, null);
            // A missing or empty cursor counts as a failed connection.
            if (cursor == null || !cursor.moveToFirst()) {
                throw new RemoteLoadException("Failed to connect to dynamite module ContentResolver.");
            }
            int version = cursor.getInt(0);
            if (version > 0) {
                // The directory and the disabled flag are written together under the class lock.
                // This lets readers that take the same lock see a matching pair.
                synchronized (ModuleLoaderUtil.class) {
                    moduleDirectory = cursor.getString(2);
                    int disabled = cursor.getColumnIndex("disableStandaloneDynamiteLoader2");
                    if (disabled >= 0) {
                        loaderDisabled = cursor.getInt(disabled) != 0;
                    }
                }
                // Handing the cursor over and nulling the local keeps the finally block from
                // closing it. A holder that already holds a cursor keeps that one, and this cursor
                // is closed.
                CursorHolder holder = (CursorHolder) cursorCache.get();
                if (holder != null && holder.cursor == null) {
                    holder.cursor = cursor;
                    cursor = null;
                }
            }
            // Checked after this query's flag is stored. It also applies when the version is 0 or
            // less, using the flag left by an earlier query.
            if (probe && loaderDisabled) {
                throw new RemoteLoadException("Standalone dynamite loader is disabled.");
            }
            return version;
        } catch (RemoteLoadException e) {
            // Rethrown as is, so the more specific messages above are not wrapped again.
            throw e;
        } catch (Exception e) {
            throw new RemoteLoadException("V2 version check failed", e);
        } finally {
            // Closes the cursor on every path unless it was handed to the thread's holder.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** The system's dynamite loader binder, made once; null when the services package lacks it. */
    public static RemoteModule getRemoteModule(Context context) {
        // The cached binder is returned without reloading. A failed load leaves the field null, so
        // the next call tries again.
        synchronized (ModuleLoaderUtil.class) {
            if (remoteModule != null) {
                return remoteModule;
            }
            try {
                IBinder binder = (IBinder) context.createPackageContext(SERVICES_PACKAGE, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY)
                        .getClassLoader().loadClass("com.google.android.gms.chimera.container.DynamiteLoaderImpl").getConstructor().newInstance();
                if (binder != null) {
                    remoteModule = new RemoteModule(binder);
                }
            } catch (Exception e) {
                // The failure is logged rather than thrown, and the method returns null.
                Log.e("DynamiteModule", "Failed to load IDynamiteLoader from GmsCore: " + e.getMessage());
            }
            return remoteModule;
        }
    }
}
