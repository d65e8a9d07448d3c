/*
 * An IOException subclass whose single constructor passes its message on to IOException.
 */
package unnamed;

import java.io.IOException;

/**
 * Read exception.
 */
public final class DataException extends IOException {

    public DataException(String message) {
        super(message);
    }
}
