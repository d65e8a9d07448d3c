/*
 * Callback that receives a single untyped result when an operation succeeds.
 */
package unnamed;

public interface SuccessCallback {
    void onSuccess(Object result);
}
