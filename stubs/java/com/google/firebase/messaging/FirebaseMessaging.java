// Stand-in for Firebase Messaging's FirebaseMessaging (com.google.firebase:firebase-messaging, not
// served here): only getInstance() and getToken(). The push token is made once per process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /**
     * Random and made locally; the real class gets its token from Firebase's servers.
     */
    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The device's push token, as a finished Task. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
