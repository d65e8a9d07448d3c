/*
 * JavaScript interface exposed to a web page. Each callback logs the call; if a listener is set
 * and its fragment is still attached to an activity, it then posts a matching action to that
 * activity's UI thread.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;
import timber.log.Timber;

public final class WebBridge {
  public WebBridgeListener listener;

  /**
   * WebView calls these methods on a background thread, which is why each action moves to the UI
   * thread.
   */
  @JavascriptInterface
  public void challengeFriend() {
    Timber.d("challengeFriend!", new Object[0]);
    WebBridgeListener l = this.listener;
    if (l != null) {
      ResultsFragment f = (ResultsFragment) l;
      if (f.getActivity() != null) f.getActivity().runOnUiThread(new PageActionRunnable(f, 1));
    }
  }

  @JavascriptInterface
  public void pageLoaded() {
    Timber.d("pageLoaded", new Object[0]);
    WebBridgeListener l = this.listener;
    if (l != null) {
      ResultsFragment f = (ResultsFragment) l;
      if (f.getActivity() != null) f.getActivity().runOnUiThread(new PageActionRunnable(f, 0));
    }
  }

  @JavascriptInterface
  public void resourceButtonClicked(String tag) {
    Timber.d("resourceButtonClicked! tag: %s", tag);
    WebBridgeListener l = this.listener;
    if (l != null) {
      Fragment f = (ResultsFragment) l;
      if (f.getActivity() != null) f.getActivity().runOnUiThread(new DispatchTask2(25, f, tag));
    }
  }
}
