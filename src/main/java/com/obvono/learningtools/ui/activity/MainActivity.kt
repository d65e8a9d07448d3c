/*
 * Runs app start-up as a chain of callbacks. onResume calls reauthorizeUser, the
 * AuthClient.Listener methods report how the account lookup ended, and onAuthSuccessful stores the
 * token and hands login to the course repository. Later steps arrive as EventBus events handled on
 * the main thread. A PlayServicesEvent checks Play Services and calls beginSetup, which opens the
 * first screen and then either syncs user data or loads promo subjects; the promo result ends with
 * the question-of-the-day prompt or with notification scheduling. needToRetry,
 * returningFromOnboarding and currentDialog carry state between resumes, and the static
 * activityByTarget map resolves the named navigation targets.
 */
package com.obvono.learningtools.ui.activity

import android.accounts.AccountManager
import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.obvono.common.CommonUser
import com.obvono.common.api.VolleyApi
import com.obvono.common.services.AuthClient
import com.obvono.common.services.VtAuthClientService
import com.obvono.common.services.VtGooglePlayServicesCheckerManager
import com.obvono.common.services.VtGooglePlayServicesCheckerManager.CheckPlayServiceResult
import com.obvono.common.services.VtGooglePlayServicesCheckerManager.PlayServicesResultListener
import com.obvono.common.services.VtPushNotificationManager
import com.obvono.common.ui.activity.VtAccountAuthenticatorActivity
import com.obvono.common.util.ContextUtil
import com.obvono.common.util.NetworkUtil
import com.obvono.learningtools.LearningToolsApplication
import com.obvono.learningtools.gmat.R

import io.branch.referral.Branch

import java.util.HashMap

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ActivityModule
import unnamed.ActivityRunnable
import unnamed.NavigationEvent
import unnamed.ComponentExtensions
import unnamed.ComponentHolder
import unnamed.CourseRepository
import unnamed.EntityTableAdapter
import unnamed.ErrorEvent
import unnamed.PlayServicesEvent
import unnamed.PromoSubjectsEvent
import unnamed.SetupStartedEvent
import unnamed.SubjectRepository
import unnamed.SubjectService
import unnamed.SyncErrorEvent
import unnamed.SyncListener2
import unnamed.SyncManager
import timber.log.Timber
import org.greenrobot.eventbus.EventBus

/**
 * Entry activity of the app.
 * It will..
 * -Reauthorize the user,
 * -Synchronize user data, and
 * -Then open the main interface of the application upon completion of processes.
 */
class MainActivity : VTActivity(),
        AuthClient.Listener {

    /**
     * Used by onEvent(PlayServicesEvent) to check availability, and by onActivityResult to read
     * the result of a resolution screen.
     */
    private lateinit var vtGooglePlayServicesCheckerManager: VtGooglePlayServicesCheckerManager
    lateinit var pushNotificationManager: VtPushNotificationManager
    private var savedUserId: Long? = null
    private var savedAuthToken: String? = null
    private var savedAuthTokenIsJwt: Boolean? = null
    /**
     * Created in onCreate with this activity as its listener; each listener callback below moves
     * its work onto the UI thread before touching the activity.
     */
    lateinit var mAuthClient: VtAuthClientService
    /**
     * Set only when onboarding is shown because no account exists; while true, onResume skips
     * reauthorizeUser, so the auth client's listener callbacks decide what happens next instead of
     * a second account selection.
     */
    private var returningFromOnboarding = false
    private var pendingSetup = false

    /**
     * Read from the launching intent; when true and no account exists, onNoAccountExists shows
     * onboarding instead of registering a guest.
     */
    private var shouldNotCreateAnonymousUser = false

    private lateinit var eventBus: EventBus

    /**
     * Holds the no-network dialog from reauthorizeUser so that the next onResume can dismiss it
     * before retrying.
     */
    private var currentDialog: AlertDialog? = null
    private var needToRetry = false // Retry if no network connection
    /**
     * Assigned by onEvent(PlayServicesEvent) before beginSetup runs, and beginSetup reads its
     * data; beginSetup therefore must not run before the first such event. This includes the later
     * call from onActivityResult.
     */
    private lateinit var event: PlayServicesEvent

    @Suppress("MemberVisibilityCanPrivate")
    lateinit var userDataSync: SyncManager
    /**
     * Given to the sync manager on every beginSetup call, before needsSync is asked.
     */
    private val syncHandler = EntityTableAdapter(13)


    /**
     * Added to the sync manager in onCreate and removed in onDestroy, so the manager does not keep
     * a reference to a destroyed activity.
     */
    private lateinit var userSyncListener: SyncListener2

    private lateinit var userInitializer: CourseRepository
    private lateinit var subjectService: SubjectService
    private lateinit var sharedPrefs: SubjectRepository

    // <editor-fold desc="Load interface and setup interactive components">

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        val component = ComponentHolder.getInstance().component
        val appComponent = component.appComponent

        val componentExtensions = ComponentExtensions(appComponent, ActivityModule(29, this))

        appPreferences = appComponent.subjectRepositoryProvider.get()
        userRepository = appComponent.courseRepositoryProvider.get()
        ratingPromptHelper = appComponent.conceptStoreProvider.get()
        userDataSync = componentExtensions.syncManagerProvider.get()
        userInitializer = appComponent.courseRepositoryProvider.get()
        subjectService = componentExtensions.subjectServiceProvider.get()
        eventBus = appComponent.activityRegistryProvider.get()
        sharedPrefs = appComponent.subjectRepositoryProvider.get()

        vtGooglePlayServicesCheckerManager = appComponent.playServicesCheckerProvider.get()
        pushNotificationManager = appComponent.pushNotificationManagerProvider.get()


        shouldNotCreateAnonymousUser = intent.getBooleanExtra("shouldNotCreateAnonymousUser", false)

        // Registered until onDestroy. Every @Subscribe method below then receives bus events on
        // the main thread, including events meant for other activities, which is why the promo and
        // error handlers check isForActivity.
        eventBus.register(this)
        userSyncListener = SyncListener2(4, this)
        userDataSync.addListener(userSyncListener)

        mAuthClient = VtAuthClientService(this, "com.obvono.mobile")
        mAuthClient.setListener(this)
        // Starting as true makes the first onResume attempt reauthorization even when
        // CommonUser.user is already set.
        needToRetry = true
    }

    // </editor-fold>

    // <editor-fold desc="Open activities from login screen">

    /** Opens the activity registered for the target, or shows a connectivity dialog when offline. */
    fun openTarget(target: String) {
        hideProgress()
        // Connectivity is checked before the lookup; while online, a target name with no mapped
        // class does nothing.
        if (NetworkUtil.isConnected()) {
            val activityClass = activityByTarget[target]
            if (activityClass != null) {
                val intent = Intent(this, activityClass)
                intent.putExtra("launchFromDrawer", true)
                startActivity(intent)
            }
        } else {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.title_connectivity))

            // The dialog cannot be cancelled. Exit finishes this activity, and both other buttons
            // call openTarget again with the same target, so the check repeats and the dialog
            // reappears while the device is still offline.
            builder.setCancelable(false)
                    .setNegativeButton(R.string.button_exit_app) { _, _ ->  finish()}
                    .setNeutralButton(R.string.button_retry) { _, _ ->  openTarget(target)}
                    .setPositiveButton(R.string.button_settings) { _ , _ -> openTarget(target)}

            val alert2 = builder.create()

            val inflater = alert2.layoutInflater
            val view = inflater.inflate(R.layout.dialog_wrap_text, null)
            var dialogText = view.findViewById<TextView>(R.id.wrap_text)
            dialogText.text = getString(R.string.no_network)
            alert2.setView(view)

            alert2.show()
        }
    }




    // </editor-fold>

    // <editor-fold desc="Callbacks for app-lifecycle events">


    fun startLifecycleCoroutines() {
        // Runs in lifecycleScope, so push token registration is cancelled if the activity is
        // destroyed before it completes.
        lifecycleScope.launch {
            pushNotificationManager.registerPushToken()
        }
    }

    override fun onAccountAdded(accountName: String, accountType: String) {
        // called on background thread
        // Account has been added by user
        runOnUiThread(ActivityRunnable(this, accountName, 1))
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 205 goes to the Play Services checker. On success, setup continues the way
        // onEvent(PlayServicesEvent) would have: coroutines start, then beginSetup runs with the
        // event stored earlier. On failure, only a toast is shown and setup stops here.
        if (requestCode == 205) {
            vtGooglePlayServicesCheckerManager.processActivityResult(this, resultCode, data, object : PlayServicesResultListener {
                override fun onSuccess() {
                    Timber.d("User exited GooglePlay Services resolvable activity with RESULT_OK.")

                    startLifecycleCoroutines()
                    beginSetup()
                }

                override fun onFailure() {
                    Timber.i("User did not allow PLAY_SERVICE_INSTALL to complete.")
                    Toast.makeText(this@MainActivity, getString(R.string.cant_connect_gcm), Toast.LENGTH_SHORT).show()
                }
            })
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAuthCancelled() {
        Timber.d("AuthListener:onAuthCancelled: finish activity")
        // Cancelling authentication ends start-up by closing the activity.
        runOnUiThread { finish() }
    }

    override fun onDestroy() {
        // Reverses the listener and bus registration made in onCreate; the dialog reference is
        // dropped as well.
        userDataSync.removeListener(userSyncListener)
        eventBus.unregister(this)
        currentDialog = null
        super.onDestroy()
    }

    override fun onError(errMessage: String) {
        // called on background thread
        Timber.d("AuthListener:onError: %s", errMessage)
        runOnUiThread(ActivityRunnable(this, errMessage, 0))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(changeEvent: NavigationEvent) {
        val nextActivity = changeEvent.targetName

        // Two names are commands handled here instead of entries in activityByTarget: "ExitApp"
        // closes the activity and "SignInAnotherUser" opens sign-in onboarding. Any other name
        // goes to openTarget.
        if (nextActivity == "ExitApp") {
            finish()
        } else if (nextActivity == "SignInAnotherUser") {
            mAuthClient.showOnboarding(null, VtAccountAuthenticatorActivity.InitialViewOptions.SIGNIN, true, getString(R.string.trademark_disclaimer_blurb))
        }else {
            openTarget(nextActivity)
        }
    }

    override fun onFoundGuestUserAccount(userId: Long, authToken: String, isJwt: Boolean) {
        Timber.d("onFoundGuestUserAccount! setting auth token...")
        // Guest and registered accounts follow the same path from here on.
        runOnUiThread { onAuthSuccessful(userId, authToken, isJwt) }
    }

    override fun onFoundRegisteredUserAccount(userId: Long, authToken: String, isJwt: Boolean) {
        Timber.d("onFoundRegisteredUserAccount! setting auth token...")
        runOnUiThread { onAuthSuccessful(userId, authToken, isJwt) }
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // Replacing the stored intent keeps the new extras visible to later reads of intent, such
        // as the targetName lookup in beginSetup.
        setIntent(newIntent)
        // Create an intent for a new activity
        val targetName = newIntent.getStringExtra("targetName")
        // Example: targetName "PracticeTest" starts PracticeTestListDrawerActivity with every
        // extra copied and the right-to-left slide animation; a missing or unmapped name starts
        // nothing.
        if (targetName != null) {
            val activityClass = activityByTarget[targetName]
            if (activityClass != null) {
                val targetIntent = Intent(this, activityClass)
                val extras = newIntent.extras
                if (extras != null) {
                    targetIntent.putExtras(extras)
                }
                val options = ActivityOptions.makeCustomAnimation(
                        this,
                        com.obvono.common.R.anim.enter_from_right,
                        com.obvono.common.R.anim.exit_to_left
                )
                startActivity(targetIntent, options.toBundle())
            }
        }
    }

    override fun onNoAccountExists() {
        runOnUiThread {
            // Either onboarding is shown with the welcome view and no cancel option flag, or a
            // guest is registered, whose account later reports back through
            // onFoundGuestUserAccount or the other listener callbacks.
            if (shouldNotCreateAnonymousUser) {
                returningFromOnboarding = true
                mAuthClient.showOnboarding(null, VtAccountAuthenticatorActivity.InitialViewOptions.WELCOME, false, getString(R.string.trademark_disclaimer_blurb))
            } else {
                mAuthClient.registerGuest()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ComponentHolder.getInstance()
        // Reauthorization runs on the first resume, after an offline attempt, or whenever no user
        // is loaded; a resume after a successful attempt with a user present does nothing here.
        if (needToRetry || CommonUser.user == null) {
            Timber.d("Attempt reauthorize user with needToRetry of %b and getUser is %s", needToRetry, if (CommonUser.user == null) "<null>" else "not null")

            // A no-network dialog left from the previous attempt is closed first so a new attempt
            // does not stack a second dialog on top of it.
            if (currentDialog != null && currentDialog!!.isShowing) {
                currentDialog!!.dismiss()
            }
            currentDialog = null

            if (returningFromOnboarding) {
                Timber.d("Back from onboarding, let authclient listener control what happen next")
            } else {
                reauthorizeUser()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A Branch session starts on every onStart with the launching intent's data; errors are
        // only logged and do not stop start-up.
        val startupHandler = Branch.sessionBuilder(this)
        startupHandler.withCallback { _, error -> if (error != null) Timber.d("Branch session: %s", error.message) }
        startupHandler.withData(intent.data)
        startupHandler.init()
    }

    // </editor-fold>

    private fun reauthorizeUser() {
        if (NetworkUtil.isConnected()) {
            needToRetry = false
            showIndeterminateProgress(R.string.progress_auth_user)
            try {
                // Nothing is read back from selectAccount; start-up continues only when one of
                // this activity's AuthClient.Listener callbacks fires.
                mAuthClient.selectAccount(false, null)
            } catch (e: SecurityException) {
                // The friendly message is formatted with the exception's own message.
                ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(this, getString(com.obvono.common.R.string.app_name), String.format(getString(R.string.auth_security_exception_friendly_message), e.message), true)
            }

        } else {
            // Offline, the attempt is marked for retry and the dialog is stored, so the next
            // onResume dismisses it and tries again.
            needToRetry = true
            currentDialog = NetworkUtil.showNoNetworkErrorMessageOptionallyFinishActivity(this, true)

        }
    }

    /**
     * Reached when a sync error carries code 1.
     */
    private fun handleMissingUser() {
        val user = CommonUser.user
        if (user != null) {
            if (user.isAnonymous) {
                // Removing the anonymous account and then selecting again restarts the account
                // lookup from scratch.
                mAuthClient.removeAccount(user.userId)
                reauthorizeUser()
            } else {
                mAuthClient.showOnboarding(null, VtAccountAuthenticatorActivity.InitialViewOptions.SIGNIN, true, getString(R.string.trademark_disclaimer_blurb))
            }
        } else {
            Timber.w("Attempting to re-authorize, but no current user.  Remove all VT accounts. Close app.")
            val am = AccountManager.get(this)


            // Only accounts of COMMON_ACCOUNT_TYPE are removed, each explicitly, and the activity
            // closes afterwards.
            for (account in am.getAccountsByType(LearningToolsApplication.COMMON_ACCOUNT_TYPE)) {
                Timber.d("removeAccountExplicitly")
                am.removeAccountExplicitly(account)

            }
            finish()
        }
    }



    /**
     * Opens Find Tutor, then syncs user data when required before loading the promo subjects.
     */
    fun beginSetup() { // called on UI thread
        // Announced before anything else, so subscribers hear of setup before the first screen
        // starts.
        eventBus.post(SetupStartedEvent())
        // Entered again with a "targetName" (the drawer or the reminder, after this screen had
        // finished), the start opens that screen in place of Find Tutor.
        val findTutorIntent = Intent(this, activityByTarget[intent.getStringExtra("targetName")] ?: FindTutorDrawerActivity::class.java)

        startActivity(findTutorIntent)

        // Both values are set on every call before needsSync is asked; syncObject comes from the
        // stored PlayServicesEvent.
        userDataSync.tableAdapter = syncHandler
        userDataSync.syncObject = event.data
        // Only the no-sync branch loads promo subjects directly; the sync branch leaves the
        // progress indicator showing.
        if (userDataSync.needsSync()) {
            Timber.d("user sync required...")

            showIndeterminateProgress(R.string.progress_sync_user)
            userDataSync.startSync()
        } else {
            Timber.d("No user sync required, continue with chain of setup")
            loadPromoSubjects()
        }

    }

    private fun onAuthSuccessful(userId: Long, authToken: String, isJwt: Boolean) { // called on UI thread
        Timber.d("authSuccessful: set volley token and establish user")

        // Three separate edits, each applied asynchronously, record the last authenticated user
        // id, token and token type.
        sharedPrefs.prefs.edit().putLong("lastAuthenticatedUserId", userId).apply()
        sharedPrefs.prefs.edit().putString("lastAuthenticatedAuthToken", authToken).apply()
        sharedPrefs.prefs.edit().putBoolean("lastAuthenticatedAuthTokenIsJwt", isJwt).apply()
        // The token is given to the shared Volley client and the user id to CommonUser before
        // launchLogin runs.
        VolleyApi.singleton.setAuthToken(authToken, isJwt)

        CommonUser.userId = userId

        showIndeterminateProgress(R.string.progress_user_initialize)

        userInitializer.launchLogin(CommonUser.userId, this)
    }

    fun loadPromoSubjects() {
        // The handlers below accept a PromoSubjectsEvent or ErrorEvent only when it reports
        // isForActivity(this).
        subjectService.fetchListOfPromoSubjectsForActivity(this)
    }

    /**
     * Checks Play Services availability and then continues with the setup.
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PlayServicesEvent) {
        this.event = event
        // Example: SUCCESS starts the coroutines and then beginSetup;
        // PENDING_PLAY_SERVICES_USER_RESOLUTION returns and waits for onActivityResult; any other
        // status calls beginSetup without push registration.
        val status = vtGooglePlayServicesCheckerManager.checkPlayServices(this)

        // If Play Services are available, start the lifecycle coroutines.
        if (status == CheckPlayServiceResult.SUCCESS) {
            startLifecycleCoroutines()
        }

        if (status == CheckPlayServiceResult.PENDING_PLAY_SERVICES_USER_RESOLUTION) {
            // An activity was launched to resolve Play Services.  Don't proceed until it returns.
            return
        }

        beginSetup()
    }

    /**
     * Shows the error, or handles a missing user when the error code is 1.
     *
     * @param errorEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(errorEvent: SyncErrorEvent) {
        hideProgress()

        // Any other error code shows the event's message in an alert titled with the app name.
        if (errorEvent.errorCode == 1) {
            handleMissingUser()
        } else {
            ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(this, getString(com.obvono.common.R.string.app_name), errorEvent.message, true)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PromoSubjectsEvent) {
        if (event.isForActivity(this)) {
            hideProgress()
            // Example: an empty promo list stores false, and a list of three subjects stores true.
            sharedPrefs.prefs.edit().putBoolean("promoEnabledSubjectsExist", event.promoSubjects.size > 0).apply()

            Timber.d("sharedPref.getPromoEnabledSubjectsExist: %s", sharedPrefs.prefs.getBoolean("promoEnabledSubjectsExist", false))


            if (!sharedPrefs.prefs.getBoolean("hasShownQotdPrompt", false)) {
                // The flag is written before the dialog appears, so the prompt is offered at most
                // once even if the app closes while it is open.
                sharedPrefs.prefs.edit().putBoolean("hasShownQotdPrompt", true).apply()
                //must use the light AlertDialog
                val builder = ContextUtil.createLightThemedAlertDialogBuilder(this)
                builder.setTitle(R.string.title_dialog_qotd_prompt)
                builder.setCancelable(false)
                // Both answers close the activity; "allow" turns the question-of-the-day notifications on.
                builder.setPositiveButton(this.getString(R.string.button_qotd_allow)) { _, _ ->
                    sharedPrefs.prefs.edit().putBoolean("qotdEnableNotifications", true).apply()
                    finish()
                }
                builder.setNegativeButton(this.getString(R.string.button_qotd_decline)) { _, _ ->
                    finish()
                }

                val alert = builder.create()
                // custom view so that long text wraps
                val inflater = alert.layoutInflater
                val view = inflater.inflate(R.layout.dialog_wrap_text, null)
                val dialogText = view.findViewById<TextView>(R.id.wrap_text)
                dialogText.text = getString(R.string.dialog_qotd_prompt)
                alert.setView(view)

                alert.show()
            } else {
                // Once the prompt has been shown, notifications are scheduled on each later run,
                // and this branch leaves the activity open.
                SubjectRepository.scheduleQotdNotifications(sharedPrefs, ComponentHolder.getInstance().downloadRepository)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(errorEvent: ErrorEvent) {
        // Errors reported for other activities are ignored here.
        if (errorEvent.isForActivity(this)) {
            hideProgress()
            ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(this, getString(com.obvono.common.R.string.app_name), errorEvent.message, true)
        }
    }

    companion object {

        /**
         * Maps the target names used by NavigationEvent and by the "targetName" extra to the activity
         * class each one opens.
         */
        @JvmField
        val activityByTarget = HashMap<String, Class<*>>()

        init {
            // Eight target names are mapped; "ExitApp" and "SignInAnotherUser" are handled in
            // onEvent(NavigationEvent) and have no entry here.
            activityByTarget["DiagnosticTest"] = DiagnosticTestListDrawerActivity::class.java
            activityByTarget["PracticeTest"] = PracticeTestListDrawerActivity::class.java
            activityByTarget["TestTaken"] = TestTakenActivity::class.java
            activityByTarget["LearnByConcept"] = LearnConceptListDrawerActivity::class.java
            activityByTarget["FlashcardByConcept"] = FlashcardConceptListDrawerActivity::class.java
            activityByTarget["FlashcardMaker"] = FlashcardMakerDrawerActivity::class.java
            activityByTarget["FindTutor"] = FindTutorDrawerActivity::class.java
            activityByTarget["QuestionDay"] = QuestionDayActivity::class.java
        }
    }


}
