/*
 * Bundles an EventBus, a VtApi client and an auth token into one holder whose final fields are set
 * once by the constructor.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import org.greenrobot.eventbus.EventBus;

public final class ApiRequest {
  public final EventBus store;
  public final VtApi api;
  public final String authToken;

  public ApiRequest(EventBus store, VtApi api, String authToken) {
    this.store = store;
    this.api = api;
    this.authToken = authToken;
  }
}
