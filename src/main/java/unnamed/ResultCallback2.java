/*
 * Callback that receives either a result object on success or the exception on failure.
 */
package unnamed;

public interface ResultCallback2 {
    void onFailure(Exception exception);

    void onSuccess(Object result);
}
