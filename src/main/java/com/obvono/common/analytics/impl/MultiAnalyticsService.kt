package com.obvono.common.analytics.impl

import android.content.Context
import android.util.Log
import com.obvono.common.CommonSdk
import com.obvono.common.CommonUser
import com.obvono.common.analytics.AnalyticsError
import com.obvono.common.analytics.AnalyticsEvent
import com.obvono.common.analytics.AnalyticsService
import timber.log.Timber
import timber.log.Timber.Tree as BaseTree

/**
 * Service for taking care of all analytics.
 *
 * @constructor
 *
 * Starts the service and tells it information about Application
 *
 * @param context  Context used for initialization of tracker & logging
 * @param flurryApiKey  API Key for flurry tracker(leave out to disable)
 */
class MultiAnalyticsService(private val context: Context, flurryApiKey: String? = null) :
    AnalyticsService {
    private val services: MutableList<AnalyticsService> = mutableListOf()

    init {
        // Flurry is added only when a key is given. Redshift is always added after it, so services
        // are called in this order.
        if (flurryApiKey != null) {
            services.add(FlurryAnalyticsService(context, flurryApiKey))
        }

        services.add(RedshiftAnalyticsService(context))

        configureTimberAnalytics()
    }

    private fun configureTimberAnalytics() {
        // Version info is looked up once and reused for later log calls
        var versionNumber = 0
        var versionName: String? = null

        val logger = object : BaseTree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (CommonSdk.isAppInDebugMode()) {
                    // Messages under 4000 characters go to logcat whole; longer ones are split
                    // below because logcat truncates long entries.
                    if (message.length < 4000) {
                        if (priority == Log.ASSERT) {
                            Log.wtf(tag, message)
                        } else {
                            Log.println(priority, tag, message)
                        }
                    } else {
                        // Split long messages at line breaks into chunks of at most 4000 characters
                        var i = 0
                        val length = message.length
                        // Each pass logs one line of the message; a line longer than 4000
                        // characters goes out in 4000-character pieces. Example: a 9000-character
                        // line with no breaks yields pieces of 4000, 4000 and 1000.
                        while (i < length) {
                            var newline = message.indexOf('\n', i)
                            newline = if (newline != -1) newline else length
                            do {
                                val end = Math.min(newline, i + 4000)
                                val part = message.substring(i, end)
                                if (priority == Log.ASSERT) {
                                    Log.wtf(tag, part)
                                } else {
                                    Log.println(priority, tag, part)
                                }
                                i = end
                            } while (i < newline)
                            // Skips the newline character itself so it is not printed at the start
                            // of the next piece.
                            i++
                        }
                    }
                }
                //Send warnings and errors to the analytics services
                if (priority == Log.WARN || priority == Log.ERROR) {
                    //Bundle any info into the error message
                    if (versionName == null) {
                        try {
                            val packageInfo = context.packageManager.getPackageInfo(
                                context.packageName,
                                0
                            )
                            versionNumber = packageInfo.versionCode
                            versionName = packageInfo.versionName
                        } catch (exception: Exception) {
                            versionName = "n/a"
                            versionNumber = 0
                        }
                    }
                    val versionGroup = "V:$versionName($versionNumber)"

                    // Reading the user id may throw; the exception message is put in the tag
                    // instead so the error report is still sent.
                    val id = try {
                        "U:" + CommonUser.userId
                    } catch (e: Exception) {
                        "U:<${e.message}>"
                    }

                    val extra = "$versionGroup $id"
                    val finalMessage = "$extra:$tag: $message"

                    // Only WARN and ERROR reach the services, and this happens whether or not the
                    // app is in debug mode.
                    sendError(
                        AnalyticsError.Builder()
                            .setType(if (priority == Log.WARN) "W" else "E")
                            .setMessage(finalMessage).setThrowable(t).build()
                    )
                }
            }
        }
        // Every Timber log call in the process goes through this tree, so each new instance of
        // this class plants another tree and duplicates the error reports.
        Timber.plant(logger)
    }

    /**
     * Enable deep logging for this analytics service.
     */
    override fun enableDeepLogging() {
        // Only the Redshift service takes deep logging; the Flurry service is left unchanged.
        services.firstOrNull { it is RedshiftAnalyticsService }?.enableDeepLogging()
    }

    /**
     * Starts a timer for an event
     */
    override fun startTimedEvent(analyticsEvent: AnalyticsEvent) =
        services.forEach { it.startTimedEvent(analyticsEvent) }

    /**
     * ends the timer for the event with eventName
     */
    override fun endTimedEvent(eventName: String) =
        services.forEach { it.endTimedEvent(eventName) }

    /**
     * Returns the visitor identification string for this user.
     */
    override fun getVisitorId(): String {
        // The visitor id comes only from the Redshift service. An empty string is returned if no
        // such service is in the list.
        val primaryVisitorId =
            services.firstOrNull { it is RedshiftAnalyticsService }?.getVisitorId()
        return primaryVisitorId ?: ""
    }

    /**
     * Attempt to send all local events to the analytics service.
     */
    override fun sendAllLocalEvents() =
        services.forEach { it.sendAllLocalEvents() }


    /**
     * Sends an error to all services
     *
     * @param analyticsError error to be sent
     */
    override fun sendError(analyticsError: AnalyticsError) =
        services.forEach { it.sendError(analyticsError) }

    /**
     * Sends an event to the all services
     *
     * @param analyticsEvent event to be sent
     */
    override fun sendEvent(analyticsEvent: AnalyticsEvent) =
        services.forEach { it.sendEvent(analyticsEvent) }

    /**
     * Set the flavor name of the application.
     */
    override fun setFlavor(flavor: String) =
        services.forEach { it.setFlavor(flavor) }

    /**
     * Set the user info of the application user.
     */
    override fun setUserInformation(userId: Long, userRole: String) =
        services.forEach { it.setUserInformation(userId, userRole) }
}
