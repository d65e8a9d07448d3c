package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * Exception that carries a {@link Status}.
 */
public final class StatusException extends ApiException {

    public StatusException(Status status) {
        super(status);
    }
}
