/*
 * Onboarding screen where a user enters first name, last name, email and password and creates an
 * account, or upgrades an existing user id. The constructor pulls the analytics and register
 * services from the application component. onCreateView then makes the fragment the register
 * service's listener and wires validation, links and buttons. submitForm validates the input
 * locally and calls the service. The service reports back through the listener overrides, which
 * post work to the UI thread before touching dialogs or the host activity. Field text is saved
 * under the same keys passed to setViewTag when the view is destroyed.
 */
package unnamed

import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.obvono.common.CommonUser
import com.obvono.common.R as CommonR
import com.obvono.common.analytics.AnalyticsEvent
import com.obvono.common.data.AuthInfo
import com.obvono.common.services.RegisterService
import com.obvono.common.services.VtRegisterService
import com.obvono.common.ui.activity.VtAccountAuthenticatorActivity
import com.obvono.common.ui.view.EditTextValidate
import com.obvono.common.util.ContextUtil
import com.obvono.common.util.ImageCache
import com.obvono.common.util.NetworkUtil
import com.obvono.common.util.StringUtil
import com.obvono.learningtools.LearningToolsApplication
import com.obvono.learningtools.gmat.R

/**
 * Onboarding screen to create a new account
 */
class RegisterFragment : BaseFragment(), RegisterService.Listener {


    private lateinit var emailEdit: EditTextValidate
    private lateinit var firstNameEdit: EditTextValidate
    private lateinit var lastNameEdit: EditTextValidate
    private lateinit var passwordEdit: EditTextValidate
    private lateinit var termsAgree: CheckBox

    private lateinit var welcomeImage: ImageView
    private lateinit var trademarkDisclaimerBlurb: TextView

    /**
     * Set from the host activity in onCreateView; later code dereferences it with !! in several
     * places, so the host is expected to be this activity type.
     */
    private var authActivity: VtAccountAuthenticatorActivity? = null

    lateinit var registerService: VtRegisterService

    /**
     * Runs at construction, before any lifecycle callback, so the services are ready by the time
     * onCreateView registers the listener.
     */
    init {
        val component = LearningToolsApplication.instance.component
        analyticsService = component.analyticsService()
        registerService = component.registerService()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_onboard_register, container, false)

        trackScreen(AnalyticsEvent.Screen.Register)

        // A host of any other type throws ClassCastException here; a null activity passes through
        // as null.
        this.authActivity = activity as VtAccountAuthenticatorActivity?

        this.registerService.setListener(this)

        welcomeImage = rootView.findViewById(R.id.welcome_image)

        firstNameEdit = rootView.findViewById(R.id.first_name)
        lastNameEdit = rootView.findViewById(R.id.last_name)
        emailEdit = rootView.findViewById(R.id.email)
        passwordEdit = rootView.findViewById(R.id.password)

        termsAgree = rootView.findViewById(R.id.terms_agree)
        val termsText = rootView.findViewById<TextView>(R.id.term_links)

        trademarkDisclaimerBlurb = rootView.findViewById(R.id.trademark_disclaimer_blurb)
        // The blurb view is shown only when the host supplies non-empty text; otherwise it is
        // removed from layout with GONE.
        if (StringUtil.isEmpty(this.authActivity?.trademarkDisclaimerBlurb)) {
            trademarkDisclaimerBlurb.visibility = View.GONE
        } else {
            trademarkDisclaimerBlurb.text = this.authActivity!!.trademarkDisclaimerBlurb
            trademarkDisclaimerBlurb.visibility = View.VISIBLE
        }

        this.setViewTag(this.emailEdit, "registerName")
        this.setViewTag(this.passwordEdit, "registerPassword")
        this.setViewTag(this.firstNameEdit, "registerFirstName")
        this.setViewTag(this.lastNameEdit, "registerLastName")

        // Set validation against input
        this.firstNameEdit.minLength = 1
        this.lastNameEdit.minLength = 1
        this.emailEdit.setCheckEmail(true)
        // The 8-character minimum is repeated in the tooltip below and in submitForm's length
        // check, so all three must change together.
        this.passwordEdit.minLength = 8

        this.firstNameEdit.setToolTip(this.getString(CommonR.string.required_first_name))
        this.lastNameEdit.setToolTip(this.getString(CommonR.string.required_last_name))
        this.emailEdit.setToolTip(this.getString(CommonR.string.required_email))
        this.passwordEdit.setToolTip(this.getString(CommonR.string.password_length_invalid, 8))

        // Key events other than ACTION_UP are consumed so a hardware key press submits only once.
        // IME_ACTION_NEXT on the password field submits the form. Returning false for any other
        // action leaves it to the default handling.
        this.passwordEdit.setOnEditorActionListener({textView, actionId, keyEvent ->
            if (keyEvent != null && keyEvent.action != KeyEvent.ACTION_UP)
                return@setOnEditorActionListener true

            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                submitForm()
                return@setOnEditorActionListener true
            }

            false
        })

        // default size to use until content size is determined
        var size: Point? = null
        // Uses the host's content size when the host is an OnboardHost and falls back to an empty
        // Point (0,0).
        val host = activity
        if (host is OnboardHost) {
            size = host.contentSize
        }
        if (size == null) {
            size = Point()
        }

        // With a known positive width the background is decoded at once. Otherwise a single retry
        // runs 100 ms later and reads the host's size again, still falling back to 0,0.
        if (size.x > 0) {
            val image = ImageCache.getInstance().getImage(activity, R.drawable.authentication_background, size.x, size.y)
            welcomeImage.setImageBitmap(image)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                val contentSize = (activity as? OnboardHost)?.contentSize ?: Point()
                val image = ImageCache.getInstance().getImage(activity, R.drawable.authentication_background, contentSize.x, contentSize.y)
                welcomeImage.setImageBitmap(image)
            }, 100L)
        }

        // Make the links in the terms text clickable.
        val terms = getString(CommonR.string.agree_terms)
        // The agree-terms string is parsed as HTML. LinkMovementMethod is what makes its links
        // respond to taps.
        termsText.text = Html.fromHtml(terms)
        termsText.movementMethod = LinkMovementMethod.getInstance()

        rootView.findViewById<TextView>(R.id.welcome_link).setOnClickListener { _ ->
            val ft = parentFragmentManager.beginTransaction()
            ft.replace(R.id.onboard_content, WelcomeFragment()).commit()
        }

        rootView.findViewById<TextView>(R.id.sign_in_link).setOnClickListener { _ ->
            val ft = parentFragmentManager.beginTransaction()
            // Unlike the welcome link, this transaction uses commitAllowingStateLoss, so it is not
            // rejected after the activity has saved its state.
            ft.replace(R.id.onboard_content, SignInFragment()).commitAllowingStateLoss()
        }

        // Handle "continue as guest" link
        val continueGuestLink = rootView.findViewById<TextView>(R.id.continue_guest_link)
        // The return link appears only when the host asks for it. For a signed-in, non-anonymous
        // user the label switches to continuing as that user; either way, a tap hands control to
        // userForgoAuthentication.
        if (this.authActivity != null && this.authActivity!!.shouldShowReturnLink()) {
            val user = CommonUser.user
            if (user != null && !user.isAnonymous) {
                // Show "continue as current user"
                continueGuestLink.setText(CommonR.string.link_continue_current)
            }
            continueGuestLink.visibility = View.VISIBLE
            continueGuestLink.setOnClickListener{ _ ->
                this.authActivity!!.userForgoAuthentication()
            }
        } else {
            continueGuestLink.visibility = View.GONE
        }



        rootView.findViewById<Button>(R.id.register_button).setOnClickListener { v ->
            submitForm()
        }

        return rootView
    }


    /**
     * Stores each field's current text under the same key given to setViewTag in onCreateView,
     * before the views go away.
     */
    override fun onDestroyView() {
        this.saveField("registerName", this.emailEdit.text.toString())
        this.saveField("registerPassword", this.passwordEdit.text.toString())
        this.saveField("registerFirstName", this.firstNameEdit.text.toString())
        this.saveField("registerLastName", this.lastNameEdit.text.toString())

        super.onDestroyView()
    }


    fun submitForm() {

        // With no connection the method stops here, before any validation or dialog. When the
        // activity is null this check is skipped entirely.
        if (this.activity != null && !NetworkUtil.isConnected()) {
            NetworkUtil.showNoNetworkErrorMessage(this.activity)
            return
        }

        // Hide the keyboard
        if (this.activity != null) {
            ContextUtil.hideKeyboard(this.activity)
        }

        // The predicate trims every character at or below space, including control characters,
        // from both ends. The password is trimmed too, so "  abcdefg " counts as 7 characters and
        // fails the length check.
        var firstName = this.firstNameEdit.text.toString().trim { it <= ' ' }
        var lastName = this.lastNameEdit.text.toString().trim { it <= ' ' }
        val email = this.emailEdit.text.toString().trim { it <= ' ' }
        val password = this.passwordEdit.text.toString().trim { it <= ' ' }

        // Holds the first invalid field in the order first name, last name, email, password. For
        // example, an empty last name plus a malformed email gives R.id.last_name. The terms
        // checkbox never sets it.
        var focusId = View.NO_ID
        val builder = StringBuilder()

        if (firstName.length < 1) {
            builder.append("\n").append(getString(CommonR.string.required_first_name))
            focusId = R.id.first_name
        }

        if (lastName.length < 1) {
            builder.append("\n").append(getString(CommonR.string.required_last_name))
            if (focusId == View.NO_ID) {
                focusId = R.id.last_name
            }
        }

        if (email.length < 1) {
            builder.append("\n").append(getString(CommonR.string.required_email))
            if (focusId == View.NO_ID) {
                focusId = R.id.email
            }
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            builder.append("\n").append(getString(CommonR.string.invalid_email))
            if (focusId == View.NO_ID) {
                focusId = R.id.email
            }
        }

        // An empty password also fails the length check below, so both messages are shown.
        if (password.isEmpty()) {
            builder.append("\n").append(getString(CommonR.string.required_password))
            if (focusId == View.NO_ID) {
                focusId = R.id.password
            }
        }

        if (password.length < 8) {
            builder.append("\n").append(getString(CommonR.string.password_length_invalid, 8))
            if (focusId == View.NO_ID) {
                focusId = R.id.password
            }
        }

        if (!this.termsAgree.isChecked) {
            builder.append("\n").append(getString(CommonR.string.agree_terms_required))
        }

        // Every message starts with "\n", so removing index 0 drops only the first one; "\nA\nB"
        // becomes "A\nB".
        if (builder.isNotEmpty()) {
            // Strip out the leading newline
            builder.deleteCharAt(0)
            val builder1 = ContextUtil.createLightThemedAlertDialogBuilder(this.activity)
            builder1.setTitle(getString(R.string.title_register))
            // setCancelable(false) means the dialog closes only through this button, whose
            // listener receives the first invalid field's id.
            builder1.setCancelable(false).setPositiveButton(getString(R.string.button_close), DialogOkListener(focusId, this@RegisterFragment))
            val dialog = builder1.create()
            val dialogView = dialog.layoutInflater.inflate(R.layout.dialog_wrap_text, null)
            val wrapText = dialogView.findViewById<TextView>(R.id.wrap_text)
            wrapText.text = builder.toString()
            dialog.setView(dialogView)
            dialog.show()

            // The joined error messages are sent as the event label, giving a record of which
            // checks failed.
            trackEvent(AnalyticsEvent.Screen.Register,
                    AnalyticsEvent.Event.Submit,
                    AnalyticsEvent.Result.UserError,
                    builder.toString())
        } else {

            // A positive id from the host routes to upgradeUser. A null, zero or negative id falls
            // through to registering a new account.
            val userIdToUpgrade = authActivity?.userIdToUpgrade
            if (userIdToUpgrade != null && userIdToUpgrade > 0) {
                this.registerService.upgradeUser(userIdToUpgrade, email, firstName, lastName, password)
                return
            }

            this.registerService.registerUser(email, firstName, lastName, password)
        }

    }

    /**
     * Tracking and the hand-off to the host happen only while the fragment is attached. The host
     * call is posted to the UI thread because the service may call back from another thread.
     */
    override fun onRegistrationFinished(info: AuthInfo, email: String, password: String) {
        if (this.activity != null) {
            trackEvent(AnalyticsEvent.Screen.Register,
                    AnalyticsEvent.Event.Submit,
                    AnalyticsEvent.Result.Success, "")

            requireActivity().runOnUiThread(Runnable {
                this.authActivity?.onRegistered(info, password, email)
            })

        }
    }

    /**
     * Mirrors onRegistrationFinished but hands only the AuthInfo to the host's upgrade callback.
     */
    override fun onUpgradeUserFinished(info: AuthInfo, email: String, password: String) {
        if (this.activity != null) {
            trackEvent(AnalyticsEvent.Screen.Register,
                    AnalyticsEvent.Event.Submit,
                    AnalyticsEvent.Result.Success, "")

            requireActivity().runOnUiThread({
                this.authActivity?.onUserUpgraded(info)
            })

        }
    }

    /**
     * When the fragment has no activity, the error is dropped without being shown.
     */
    override fun showErrorMessage(focusId: Int, errorMessage: String) {
        activity?.runOnUiThread { showErrorDialog(focusId, errorMessage) }
    }

    override fun hideProgressMessage() {
        this.activity?.runOnUiThread{ this.hideProgressDialog() }
    }

    /**
     * The progress dialog is posted to the UI thread like the other listener callbacks, and is
     * skipped when detached.
     */
    override fun showProgressMessage(msgId: Int) {
        this.activity?.runOnUiThread {
            this.showProgressDialog(msgId)
        }
    }


    companion object {

        const val DEFAULT_STATE = 0
    }
}
