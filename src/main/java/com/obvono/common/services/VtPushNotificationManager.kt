/*
 * Registers the device's Firebase push token with the backend through a WorkManager job, and
 * unregisters it by calling the API directly. registerPushToken fetches the current token and
 * compares it with the cached last-registered token and the version-changed flag. If a send is
 * needed, it enqueues one unique job that needs a network connection and carries the token and
 * skip flag. The nested worker sends the register request and, on success, caches the token in
 * shared prefs; the caller's LiveData observer then reads it back to invoke the callback with new
 * and old tokens. unregisterPushToken sends the cached token and clears it on success, and the
 * skipVtwa flag goes into both requests.
 */
package com.obvono.common.services

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.firebase.messaging.FirebaseMessaging
import com.obvono.common.CommonSdk
import com.obvono.common.CommonUser
import com.obvono.common.api.VolleyVtApi
import com.obvono.common.api.VtApi
import com.obvono.common.data.PushDeviceRegisterRequest
import com.obvono.common.data.PushDeviceRegisterResponse
import com.obvono.common.data.PushDeviceUnregisterRequest
import com.obvono.common.data.PushDeviceUnregisterResponse
import java.util.regex.Pattern
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class VtPushNotificationManager {

    @Inject
    lateinit var sharedPrefsRepo: VtCommonSharedPrefsRepo

    @Inject
    lateinit var api: VolleyVtApi

    @Inject
    lateinit var workManager: WorkManager

    /**
     * Starts false and is set only by alwaysSkipVtwa; nothing shown resets it, so once set, every
     * later register job and unregister request carries true.
     */
    private var skipVtwa = false

    /**
     * Injection runs at construction, so the lateinit fields are ready before any public method
     * uses them.
     */
    init {
        CommonSdk.component.inject(this)
    }

    /**
     * The first value is true only when both tokens are non-null and equal; for example, new "a"
     * with nothing cached gives (false, null). shouldRegister ignores the second value.
     */
    private fun isTokenSameAsCachedOne(newToken: String?): Pair<Boolean, String?> {
        val cachedToken = sharedPrefsRepo.pushLastToken

        val isTokenSame = newToken != null && cachedToken != null && cachedToken == newToken
        return Pair(isTokenSame, cachedToken)
    }

    // Resolves to (whether the token must be sent to the server, current Firebase token)
    private suspend fun shouldRegister(): Pair<Boolean, String> =
        suspendCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val result = task.result
                    Timber.d("FirebaseToken is: $result")
                    // The shared copy is updated on every successful fetch, even when the token
                    // will not be sent.
                    savedFirebaseToken = result
                    val (isNewToken, _) = isTokenSameAsCachedOne(result)
                    // The first value is true only for a matching token, so this branch handles a
                    // token that differs from the cache or the first token ever fetched.
                    if (!isNewToken) {
                        Timber.d("Token changed continue sending token to server")
                        continuation.resume(Pair(true, result))
                    } else if (sharedPrefsRepo.hasVersionChanged) {
                        Timber.d("Version changed continue sending token to server")
                        continuation.resume(Pair(true, result))
                    } else {
                        Timber.d("Token and version unchanged, will NOT send token to server")
                        continuation.resume(Pair(false, result))
                    }
                } else {
                    Timber.d("Could not get token, task failed")
                    // A failed fetch yields an empty token; with forceRegister the job is still
                    // enqueued, and the worker then fails at its empty-token check.
                    continuation.resume(Pair(false, ""))
                }
            }
        }

    suspend fun registerPushToken(
        forceRegister: Boolean = false,
        registrationCallback: ((newToken: String?, oldToken: String?) -> Unit)? = null
    ) {
        // Without a user nothing is fetched or enqueued, and the callback is never invoked.
        if (CommonUser.user == null) {
            return
        }
        // Read before the worker can overwrite the cache, so the callback can compare the two
        // tokens.
        val oldToken = sharedPrefsRepo.pushLastToken
        val needToRegister = shouldRegister()
        // forceRegister skips only the comparison, not the user check above.
        if (!needToRegister.first && !forceRegister) {
            return
        }
        val tokenData = needToRegister.second

        val worker = OneTimeWorkRequestBuilder<VtRegisterPushNotificationWorkerManager>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInputData(
                workDataOf(
                    TOKEN_DATA to tokenData,
                    SKIP_VTWA to skipVtwa
                )
            ).build()

        // With REPLACE, an earlier pending job under the same name is cancelled; its observer sees
        // CANCELLED, which counts as finished, and detaches without invoking its callback.
        workManager.enqueueUniqueWork(
            UNIQUE_JOB_ID,
            ExistingWorkPolicy.REPLACE,
            worker
        )

        // Each call observes its own work request, so every call's callback can fire for the
        // request it enqueued.
        val liveData = workManager.getWorkInfoByIdLiveData(worker.id)

        val observer = object : Observer<WorkInfo?> {
            override fun onChanged(workInfo: WorkInfo?) {
                Timber.d("Observing work in progress ${workInfo?.state} ${workInfo?.progress}")
                if (workInfo?.state?.isFinished == true && workInfo.state == WorkInfo.State.SUCCEEDED) {
                    // The worker writes the cache before it reports success, so this value is the
                    // token that job just registered.
                    val newToken = sharedPrefsRepo.pushLastToken
                    Timber.d("Register push Job finished successfully new : $newToken old : $oldToken")
                    registrationCallback?.invoke(newToken, oldToken)
                }
                if (workInfo?.state?.isFinished == true) {
                    liveData.removeObserver(this)
                }
            }
        }
        // observeForever has no lifecycle owner, so the observer stays attached until its work
        // finishes; the callback keeps this call's oldToken and registrationCallback.
        liveData.observeForever(observer)
    }

    fun unregisterPushToken(appIdentifier: String, unregisterCallback: ((success: Boolean) -> Unit)? = null) {
        // May be null if no token was ever registered or one was already unregistered; it is
        // passed to the request as is.
        val pushLastToken = sharedPrefsRepo.pushLastToken
        val request = PushDeviceUnregisterRequest(pushLastToken, appIdentifier, skipVtwa)
        api.unregisterPushToken(request, object : VtApi.Listener<PushDeviceUnregisterResponse> {
            override fun onSuccess(response: PushDeviceUnregisterResponse?) {
                Timber.d("Push unregistered success!")
                // The cache is cleared only here; on either error path the stored token stays.
                sharedPrefsRepo.putPushLastToken(null)
                unregisterCallback?.invoke(true)
            }
        }, object : VtApi.ErrorListener {
            override fun onError(message: String?) {
                Timber.d("Could not unregister PN tokens $message")
                unregisterCallback?.invoke(false)
            }

            override fun onUnauthorized() {
                Timber.d("Could not unregister PN tokens - Unauthorized")
                unregisterCallback?.invoke(false)
            }
        })
    }

    fun alwaysSkipVtwa() {
        skipVtwa = true
    }

    companion object {
        const val TOKEN_DATA = "TOKEN_DATA"

        const val SKIP_VTWA = "SKIP_VTWA"

        const val UNIQUE_JOB_ID = "1109"

        /**
         * Companion state shared by all instances; it stays empty until the first successful token
         * fetch.
         */
        var savedFirebaseToken = ""
    }

    /**
     * WorkManager builds this worker itself, so it injects its own dependencies instead of
     * reaching the manager's.
     */
    class VtRegisterPushNotificationWorkerManager(
        private val appContext: Context,
        private val workerParams: WorkerParameters
    ) : CoroutineWorker(appContext, workerParams) {

        @Inject
        lateinit var sharedPrefsRepo: VtCommonSharedPrefsRepo

        @Inject
        lateinit var api: VolleyVtApi

        init {
            CommonSdk.component.inject(this)
        }

        override suspend fun doWork(): Result {
            // Checked again at run time because the job may run well after it was enqueued, once
            // the network is connected.
            if (CommonUser.user == null) {
                Timber.d("There is no user available to perform the token registration")
                return Result.failure()
            }

            val tokenData = workerParams.inputData.getString(TOKEN_DATA)
            // Rejects the empty token that a failed Firebase fetch produces.
            if (tokenData == null || tokenData.isEmpty()) {
                Timber.d("The token to register is null!")
                return Result.failure()
            }

            val result = registerToken(tokenData)
            // A failure result is final: no retry is requested, so WorkManager does not run this
            // request again.
            return if (result == null) Result.failure() else Result.success()
        }

        private suspend fun registerToken(token: String): String? {
            val deviceName = Build.MANUFACTURER + " " + Build.PRODUCT + " " + Build.MODEL
            val packageVersion = getVersionNameFromPackageInfoAndStripInvalidChars()
            // Each listener path resumes exactly once: the token on success, null on either error.
            return suspendCoroutine { continuation ->
                val skipVtwaFromInput = workerParams.inputData.getBoolean(SKIP_VTWA, false)
                val request = PushDeviceRegisterRequest(
                    token,
                    appContext.packageName,
                    packageVersion,
                    null,
                    deviceName,
                    null,
                    skipVtwaFromInput
                )
                api.registerPushToken(request, object : VtApi.Listener<PushDeviceRegisterResponse> {
                    override fun onSuccess(response: PushDeviceRegisterResponse?) {
                        Timber.d("Success registering push tokens to VT and to NSP service with package ${appContext.packageName}")
                        // Caching before resuming means the token is stored before the job reports
                        // success to the observer.
                        sharedPrefsRepo.putPushLastToken(token)
                        continuation.resume(token)
                    }
                }, object : VtApi.ErrorListener {
                    override fun onError(message: String) {
                        logFailedGcmRegistration(String.format("API register error: %s", message))
                        continuation.resume(null)
                    }

                    override fun onUnauthorized() {
                        logFailedGcmRegistration("API register error: Unauthorized")
                        continuation.resume(null)
                    }
                })
            }
        }

        private fun getVersionNameFromPackageInfoAndStripInvalidChars(): String {
            val version = try {
                val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
                packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }

            // Every character except digits and dots is removed, so "2.4.1-beta" becomes "2.4.1";
            // a null versionName or unknown package gives "".
            val cleanedVersion = if (version != null) {
                val pattern = Pattern.compile("[^\\d.]")
                val matcher = pattern.matcher(version)
                matcher.replaceAll("")
            } else {
                ""
            }
            return cleanedVersion
        }

        private fun logFailedGcmRegistration(errorMessage: String) {
            Timber.e("GCM registration failed: %s", errorMessage)
        }
    }
}
