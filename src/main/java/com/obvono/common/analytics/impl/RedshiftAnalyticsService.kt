package com.obvono.common.analytics.impl

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import com.obvono.common.CommonSdk
import com.obvono.common.R
import com.obvono.common.analytics.AnalyticsError
import com.obvono.common.analytics.AnalyticsEvent
import com.obvono.common.analytics.AnalyticsService
import com.obvono.common.analytics.db.VTAnalyticsDB
import com.obvono.common.api.GsonRequest
import com.obvono.common.services.VtCommonSharedPrefsRepo
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.obvono.common.api.VolleyApi
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

/**
 * an implementation of [AnalyticsService] that stores events locally and sends them to Redshift in batches.
 * @property context Context
 */
class RedshiftAnalyticsService internal constructor(
    private val context: Context,
) : AnalyticsService {
    companion object {
        private const val WORK_DELAY_SECONDS = 20L; //Wait 20 seconds before sending.
        private const val UNIQUE_WORK_NAME = "vt_send_events"
        // Paths under VolleyApi's base URL
        private const val STAGING_URL = "st/v2/mobile/track"
        private const val PROD_URL = "pr/v2/mobile/track"

        private const val URL_FIELD = "url"
        private const val HEADERS_FIELD = "headers"
        private const val IGNORE_MIN_BATCH_SIZE = "ignore_min_batch_size"

        private const val VISITOR_ID = "X-VT-Visitor-Id"

        private const val MIN_BATCH_SIZE = 15

        private const val MAX_BATCH_SIZE = 50L

        const val ANALYTICS_ROLE_CLIENT = "Client"
        const val ANALYTICS_ROLE_NEW_USER = "User"
        const val ANALYTICS_ROLE_STUDENT = "Student"
        const val ANALYTICS_ROLE_CONTACT = "Contact"
        const val ANALYTICS_ROLE_TUTOR = "Tutor"
    }

    @Inject
    lateinit var commonSharedPrefsRepo : VtCommonSharedPrefsRepo

    /**
     * Events are inserted on this scope's background dispatcher, so sendEvent returns before the
     * row is written.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val analyticsDAO = VTAnalyticsDB.getInstance(context).vtAnalyticsEventDAO

    init {
        CommonSdk.getComponent().inject(this)
    }

    override fun sendEvent(analyticsEvent: AnalyticsEvent) {
        scope.launch {
            if (toastLogging) {
                sendToast(analyticsEvent)
            }
            // A fresh AnalyticsEvent is built from the name and params only, so no other field of
            // the caller's object is copied into the stored row.
            val newEvent = AnalyticsEvent(analyticsEvent.eventName, analyticsEvent.params)
            analyticsDAO.insert(newEvent)
            // Schedule a delayed send; the worker skips batches below the minimum size
            createEventJob()
        }
    }

    /**
     * Creates an analytics job and adds it to the work manager.
     * @param ignoreMinBatchSize Boolean
     */
    private fun createEventJob(ignoreMinBatchSize: Boolean = false) {
        val shouldLogToDebug = CommonSdk.isAppInDebugMode()
        val url = if (shouldLogToDebug) {
            VolleyApi.buildURL(STAGING_URL)
        } else {
            VolleyApi.buildURL(PROD_URL)
        }

        // A forced send skips the delay so it runs as soon as the network constraint is met.
        val delay = if (ignoreMinBatchSize) {
            0L
        } else {
            WORK_DELAY_SECONDS
        }

        val policy = if (ignoreMinBatchSize) {
            ExistingWorkPolicy.REPLACE
        } else {
            ExistingWorkPolicy.KEEP
        }

        // method 1 is POST
        val requestObject = GsonRequest<JSONObject>(null, 1, url, JSONObject::class.java,null, null, null)

        val wm = WorkManager.getInstance(context)
        // The visitor id, URL and headers are frozen into the input data when the job is created;
        // a run that starts later still uses these values.
        val works = listOf(
            OneTimeWorkRequestBuilder<VTAnalyticsWorker>().setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            ).setInitialDelay(delay, TimeUnit.SECONDS)
                .setInputData(
                    workDataOf(
                        Pair(IGNORE_MIN_BATCH_SIZE,ignoreMinBatchSize),
                        Pair(VISITOR_ID,getVisitorId()),
                        Pair(URL_FIELD,requestObject.url),
                        Pair(HEADERS_FIELD,Gson().toJson(requestObject.headers))

                    )
                )
                .build()
        )

        // All jobs share UNIQUE_WORK_NAME. KEEP means that while a delayed send is pending,
        // further events add no new job, so the first event's 20 second delay sets the send time
        // for the whole burst. REPLACE cancels that pending job and runs at once.
        wm.beginUniqueWork(UNIQUE_WORK_NAME, policy, works)
            .enqueue()
    }

    /**
     * If this user already has a visitor Id, return that one. If not, create a new visitor Id,
     * save it, and return it; one caller at a time, so events sent at once share one id.
     */
    @Synchronized override fun getVisitorId(): String = commonSharedPrefsRepo.getAnalyticsVisitorId() ?: generateVisitorId()


    /**
     * Creates a randomized visitor ID and save it to shared prefs
     */
    private fun generateVisitorId() : String {
        // The id is read back after it is written, so the returned value is whatever the repo
        // stored. Once stored, getVisitorId keeps returning the same id.
        commonSharedPrefsRepo.putAnalyticsVisitorId(UUID.randomUUID().toString())
        return commonSharedPrefsRepo.getAnalyticsVisitorId() ?: ""
    }


    override fun startTimedEvent(analyticsEvent: AnalyticsEvent) {
        //Do nothing.
    }

    override fun endTimedEvent(eventName: String) {
        //Do nothing.
    }

    /**
     * Sends a general error event with the error's type and message.
     * @param analyticsError AnalyticsError
     */
    override fun sendError(analyticsError: AnalyticsError) {
        val event = AnalyticsEvent.Builder().setEvent(AnalyticsEvent.Event.Error)
            .addParameter(AnalyticsEvent.Key.Type, analyticsError.type)
            .addParameter(AnalyticsEvent.Key.Value, analyticsError.type + ":" + analyticsError.message)
            .build()
        sendEvent(event)
    }

    override fun setUserInformation(studentId: Long, userRole: String) {
        // not needed for RedShift
    }

    override fun setFlavor(flavor: String) {
        // not needed for RedShift
    }

    /**
     * Schedules an immediate send of stored events, ignoring the minimum batch size.
     */
    override fun sendAllLocalEvents() {
        createEventJob(true)
    }

    private var toastLogging = false

    override fun enableDeepLogging() {
        toastLogging = true
    }

    /**
     * Shows the event as a toast on the main thread; used for deep logging.
     * @param analyticsEvent the analytics event
     */
    private fun sendToast(analyticsEvent: AnalyticsEvent) {
        Handler(Looper.getMainLooper()).post {
            val inflater = LayoutInflater.from(context)
            // Inflating with a null parent drops the layout params of the toast root; the custom
            // view is shown as-is.
            val layout: View = inflater.inflate(R.layout.custom_toast, null)

            val text: TextView = layout.findViewById<View>(R.id.text) as TextView
            // The trailing ")" is part of the shown text.
            text.text = "Name: ${analyticsEvent.eventName}\nParams: ${analyticsEvent.params})"

            val toast = Toast(context)
            toast.setDuration(Toast.LENGTH_LONG)
            toast.setView(layout)

            toast.show()
        }
    }

    /**
     * Worker that sends batches of stored events to the tracking endpoint
     * and deletes them once they were sent.
     */
    class VTAnalyticsWorker(
        appContext: Context,
        workerParams: WorkerParameters,
    ) : CoroutineWorker(
        appContext,
        workerParams
    ) {
        private val requestQueue: RequestQueue by lazy { Volley.newRequestQueue(applicationContext) }
        override suspend fun doWork(): Result {
            val db = VTAnalyticsDB.getInstance(applicationContext)
            // Each run reads at most MAX_BATCH_SIZE (50) rows. With 120 stored events, one run
            // sends 50 and the other 70 wait for later jobs.
            var events = db.vtAnalyticsEventDAO.getLimit(MAX_BATCH_SIZE)
            // With the default ignoreMinBatchSize of false, fewer than MIN_BATCH_SIZE events are
            // left in the table and the run still returns success. They stay stored until a later
            // event grows the batch past the minimum or sendAllLocalEvents forces a send.
            if (events.size < MIN_BATCH_SIZE &&
                (inputData.keyValueMap[IGNORE_MIN_BATCH_SIZE] !is Boolean ||
                (inputData.keyValueMap[IGNORE_MIN_BATCH_SIZE] is Boolean) &&
                !(inputData.keyValueMap[IGNORE_MIN_BATCH_SIZE] as Boolean))
            ) {
               Timber.d("VtAnalytics - Redshift: will not queue events, batch too small ${events.size}")
                return Result.success()
            }

            Timber.d("VtAnalytics - Redshift: Queueing ${events.size} Events")

            val success = sendEventsToServer(events)
            requestQueue.stop()

            if (success) {
                // Only the ids read in this run are deleted, so events inserted while the request
                // was in flight stay for the next job. On failure nothing is deleted and the same
                // rows are read again by a later job.
                db.vtAnalyticsEventDAO.deleteItemsByIds(events.map { it.eventId })
            }

            // Success is returned even when sending failed, so WorkManager never retries this run;
            // stored events wait for the next enqueued job.
            return Result.success()
        }

        /**
         * Posts the given events to the URL from the input data.
         * @return whether the request succeeded
         */
        private suspend fun sendEventsToServer(eventsToSend: List<AnalyticsEvent>): Boolean {
            // Every path must call resume exactly once or doWork never completes; a second resume
            // on the same continuation throws.
            return suspendCoroutine { cont ->
                val url = inputData.getString(URL_FIELD)
                val events = eventsToSend

                val bodyJson = Gson().toJson(events)
                // After resume(false) the code keeps running into the request setup.
                if (bodyJson == null) {
                    Timber.d("VtAnalytics - Redshift: Error in Gson().toJson(events) for ${events.size} Events")
                    cont.resume(false)
                }
                val headerMap = HashMap<String, String>()

                val headerObject = inputData.getString(HEADERS_FIELD)?.let { JSONObject(it) }

                headerObject?.let {iterator ->
                    iterator.keys()?.let {
                        while (it.hasNext()) {
                            val key = it.next()
                            // Headers with empty values are dropped instead of being sent blank.
                            val header = iterator.optString(key) ?: ""
                            if (header.isNotEmpty()) {
                                headerMap[key] = header
                            }
                        }
                    }
                }

                // The visitor id header is set after the copied headers, so it overrides any
                // header of the same name.
                headerMap[VISITOR_ID] = inputData.getString(VISITOR_ID) ?: ""

                val request = object : StringRequest(
                    Request.Method.POST,
                    url,
                    {
                        Timber.d("VtAnalytics - Redshift: Successfully Sent ${events.size} Events")
                        cont.resume(true)
                    },
                    { error ->
                        Timber.d("VtAnalytics - Redshift: Error ${error.localizedMessage} Sending ${events.size} Events")
                        cont.resume(false)
                    }
                ) {
                    override fun getHeaders(): Map<String, String> {
                        Timber.d("VtAnalytics - Redshift: Headers to be sent are $headerMap")
                        return headerMap
                    }

                    override fun getBody(): ByteArray {
                        // The body is the Gson JSON array of the stored events, encoded as UTF-8.
                        return bodyJson.toByteArray(Charsets.UTF_8)
                    }
                }

                requestQueue.add(request)
            }
        }
    }
}
