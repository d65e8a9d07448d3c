/*
 * Callback that receives a result as an integer request code plus string data.
 */
package unnamed;

public interface PresenterHolder {

    void onResult(int requestCode, String data);

}
