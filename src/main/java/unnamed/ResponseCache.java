package unnamed;

import com.android.volley.Cache;

/** Volley's Cache as RequestQueue takes it. */
public interface ResponseCache extends Cache {
}
