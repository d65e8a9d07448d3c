/*
 * Works out once whether messaging auto-init is enabled and keeps the answer in autoInitEnabled. A
 * value stored in the app's private preferences wins over the manifest metadata flag. When neither
 * source has a value, the result is null and a listener is subscribed on the deferred registry.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * 读取并缓存自动初始化设置。
 */
public final class AutoInitManager {
  public boolean initialized;
  public final FirebaseMessaging messaging;

  public Boolean autoInitEnabled;
  public final DeferredRegistry deferredRegistrar;

  public AutoInitManager(
      FirebaseMessaging messaging,
      DeferredRegistry deferredRegistrar) {
    this.messaging = messaging;
    this.deferredRegistrar = deferredRegistrar;
  }

  /**
   * Synchronized and guarded by initialized, so the lookup and the subscription happen at most
   * once, even when several threads call this.
   */
  public final synchronized void initialize() {
    if (initialized) {
      return;
    }

    autoInitEnabled = readAutoInitEnabled();

    // A null result means no setting was found. The listener is registered only in that case, and
    // the registry is cast to DeferredRegistryImpl, so any other implementation fails here.
    if (autoInitEnabled == null) {
      ((DeferredRegistryImpl) this.deferredRegistrar).subscribe(new AutoInitListener(this));
    }

    initialized = true;
  }

  public final Boolean readAutoInitEnabled() {
    // The stored preference takes precedence over manifest metadata
    FirebaseAppRef app = messaging.a;
    app.checkNotDeleted();
    Context context = app.applicationContext;
    SharedPreferences sharedPreferences =
        context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);

    // The contains check is needed because getBoolean with a default of false cannot tell "stored
    // false" apart from "absent".
    if (sharedPreferences.contains("auto_init")) {
      return sharedPreferences.getBoolean("auto_init", false);
    }

    // A missing package is swallowed, so it ends in the null "no setting" result rather than an
    // exception.
    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager != null) {
        ApplicationInfo applicationInfo =
            packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        if (applicationInfo != null) {
          if (applicationInfo.metaData != null
              && applicationInfo.metaData.containsKey(
                  "firebase_messaging_auto_init_enabled")) {
            return applicationInfo.metaData.getBoolean(
                "firebase_messaging_auto_init_enabled");
          }
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
    }

    return null;
  }
}
