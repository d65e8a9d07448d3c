// Stand-in API server: an error answer (HTTP status and message) raised by a route of the server.
package com.obvono.stubs;

final class ApiError extends RuntimeException {
    final int status;

    ApiError(int status, String message) {
        super(message);
        this.status = status;
    }
}
