/*
 * Builds the shared encoder registry once, when the class is loaded. Seven classes, this one
 * included, are each mapped to their singleton encoder, and EncoderDefaults.FALLBACK is passed in
 * as the fallback encoder. Each put is paired with a remove of the same class from the second map,
 * so no class is listed in both maps. Copies of both maps go into the HelpZoneBinding held in
 * registry.
 */
package unnamed;

import java.util.HashMap;

public abstract class AdapterRegistry {
    public static final HelpZoneBinding registry;

    static {
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        ValueEncoder fallbackEncoder = EncoderDefaults.FALLBACK;
        hashMap.put(AdapterRegistry.class, RegistryEncoder.INSTANCE);
        hashMap2.remove(AdapterRegistry.class);
        hashMap.put(ClientEntry.class, ClientEntryEncoder.INSTANCE);
        hashMap2.remove(ClientEntry.class);
        hashMap.put(LongPair.class, LongPairEncoder.INSTANCE);
        hashMap2.remove(LongPair.class);
        hashMap.put(RequestEntry.class, RequestEntryEncoder.INSTANCE);
        hashMap2.remove(RequestEntry.class);
        hashMap.put(EventEntry.class, EventEntryEncoder.INSTANCE);
        hashMap2.remove(EventEntry.class);
        hashMap.put(DeviceEntry.class, DeviceEntryEncoder.INSTANCE);
        hashMap2.remove(DeviceEntry.class);
        hashMap.put(NetworkEntry.class, NetworkEntryEncoder.INSTANCE);
        hashMap2.remove(NetworkEntry.class);
        registry = new HelpZoneBinding(new HashMap(hashMap), new HashMap(hashMap2), fallbackEncoder, 0);
    }


}
