/*
 * Exception that carries an HTTP error code and body via CodedException.
 */
package unnamed;

public final class HttpErrorException extends CodedException {

    public HttpErrorException(int code, String body) {
        super(code, body);
    }
}
