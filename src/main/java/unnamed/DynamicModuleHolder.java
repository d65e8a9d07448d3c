/*
 * Keeps two untyped slots, value and target, whose meaning depends on which methods are used. As
 * an entry collector, value is a name and target is the map created by the mode 2 constructor. As
 * a creator loader, value is a class name loaded from the Google Play services package and target
 * caches the resulting interface. As a receiver holder, value is the BroadcastReceiver and target
 * is the ReceiverHost whose context registers it. Mixing these uses on one instance makes the
 * casts fail.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.internal.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DynamicModuleHolder implements EntryCollector {
    public Object value;
    public Object target;

    public abstract List getEntries();

    public abstract void onUpdate();

    public abstract CreatorInterface asInterface(IBinder binder);

    public abstract int getRequestCode();

    public abstract IntentFilter getIntentFilter();

    @Override
    public final void addEntry() {
        List entries = this.getEntries();
        // The casts assume the mode 2 constructor ran; with any other mode target is null and the
        // TypeKey gets a null map.
        String name = (String) this.value;
        Map map = (Map) this.target;
        TypeKey key = new TypeKey(name, map);
        entries.add(key);
    }

    @Override
    public final void putEntry(String key, RegistryEntry entry) {
        Map map = (Map) this.target;
        map.put(key, entry);
    }

    /**
     * Loads the creator lazily. While target is null, it builds a package context for Google Play
     * services, instantiates the class named by value through that context's class loader, and
     * caches asInterface of the result. Later calls return the cached target.
     */
    public final Object loadCreator(Context context) throws CreatorLoadException {
        Object current = this.target;
        ClassLoader classLoader;
        Context remoteContext;
        if (current == null) {
            Preconditions.checkNotNull(context);
            int versionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            String packageName = "com.google.android.gms";
            int flags = 3;

            try {
                remoteContext = context.createPackageContext(packageName, flags);
            } catch (PackageManager.NameNotFoundException e) {
                remoteContext = null;
            }

            if (remoteContext == null) {
                throw new CreatorLoadException();
            }

            classLoader = remoteContext.getClassLoader();

            try {
                current = classLoader.loadClass((String) this.value).newInstance();
                // This cast throws ClassCastException, not CreatorLoadException, when the loaded
                // class is not an IBinder.
                IBinder binder = (IBinder) current;
                this.target = this.asInterface(binder);
            } catch (ClassNotFoundException e) {
                throw new CreatorLoadException("Could not load creator class.", e);
            } catch (InstantiationException e) {
                throw new CreatorLoadException("Could not instantiate creator.", e);
            } catch (IllegalAccessException e) {
                throw new CreatorLoadException("Could not access creator.", e);
            }
        }

        current = this.target;
        return current;
    }

    public final void register() {
        // Unregistering first means repeated register calls replace the registration rather than
        // adding another one.
        this.unregister();
        IntentFilter filter = this.getIntentFilter();
        if (filter != null) {
            int actionCount = filter.countActions();
            // A null filter, or one with no actions, registers nothing and leaves the holder
            // unregistered.
            if (actionCount != 0) {
                BroadcastReceiver receiver = (BroadcastReceiver) this.value;
                if (receiver == null) {
                    // Because unregister cleared value, each register creates a fresh
                    // ForwardingReceiver tied to this holder.
                    ForwardingReceiver forwardingReceiver = new ForwardingReceiver(0, this);
                    this.value = forwardingReceiver;
                }

                ReceiverHost host = (ReceiverHost) this.target;
                Object currentReceiver = this.value;
                host.context.registerReceiver((BroadcastReceiver) currentReceiver, filter);
            }
        }

    }

    public final void unregister() {
        BroadcastReceiver receiver = (BroadcastReceiver) this.value;
        if (receiver != null) {
            ReceiverHost host = (ReceiverHost) this.target;

            try {
                host.context.unregisterReceiver((BroadcastReceiver) this.value);
            } catch (IllegalArgumentException e) {
                // receiver was not registered
            }

            // Clearing value marks the holder as unregistered, so a second unregister does
            // nothing.
            this.value = null;
        }

    }

    public DynamicModuleHolder(String value, int mode) {
        // Only mode 2 creates the map that putEntry and addEntry use; other modes leave target
        // null until loadCreator fills it.
        if (mode != 2) {
            this.value = value;
            return;
        }
        this.value = value;
        this.target = new HashMap<>();
    }

    public DynamicModuleHolder(ReceiverHost host) {
        this.target = host;
    }
}
