package unnamed;

import android.view.View;

import java.util.Map;

import com.obvono.learningtools.gmat.R;

/**
 * The view binding of help_zone (the find-a-tutor and call buttons under the list screens);
 * the screens reach the buttons through their root's findViewById. R8 merged a transport encoder
 * registry into it too (AdapterRegistry.registry): its encoders by type, the types kept apart from
 * them, and the fallback encoder.
 */
public final class HelpZoneBinding {
    public Map objectEncoders;
    public Map valueEncoders;
    public ValueEncoder fallbackEncoder;

    private HelpZoneBinding() {
    }

    public HelpZoneBinding(Map objectEncoders, Map valueEncoders, ValueEncoder fallbackEncoder, int kind) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /** Binds an inflated help_zone; a missing button fails at once with its resource name. */
    public static HelpZoneBinding bind(View view) {
        int missingId = R.id.find_tutor;
        if (ViewFinder.findChildViewById(view, R.id.find_tutor) != null) {
            missingId = R.id.call_vt;
            if (ViewFinder.findChildViewById(view, R.id.call_vt) != null) {
                return new HelpZoneBinding();
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    // R8 merged Glide's FactoryPools pool into this class: RefCountedLock's pool of locks.
    public ArrayPool pool;
    public ResourceSource factory;
    public Resetter resetter;

    public HelpZoneBinding(ArrayPool pool, ResourceSource factory, Resetter resetter) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    /** Takes an object back: marks a guarded one recycled, resets it and offers it to the pool. */
    public boolean recycle(Object instance) {
        if (instance instanceof Guarded) {
            ((Guarded) instance).getGuard().setRecycled(true);
        }
        this.resetter.reset(instance);
        return this.pool.release(instance);
    }
}
