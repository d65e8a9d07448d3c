/*
 * Implements VtApi on top of Volley. Each method builds a relative path and, where needed, a Gson
 * JsonObject body. It then either hands them to a VolleyRequester typed with the response class,
 * or builds a GsonRequest or MultipartImageRequest and queues it on the injected volley field.
 * Several list responses are patched in place before the caller's Listener sees them: ids of
 * nested objects are copied into flat id fields, or child objects are linked back to their
 * parents. Calls that take a caller-supplied baseUrl target ApiProvidingSystem.OP. The compare
 * endpoints share buildSyncInfoArrayWithRoot, and two synchronous methods block on a
 * RequestFuture.
 */
package com.obvono.common.api;

import android.graphics.Bitmap;

import com.google.gson.GsonBuilder;
import com.obvono.common.CommonSdk;
import com.obvono.common.data.ActiveSessionResponse;
import com.obvono.common.data.Address;
import com.obvono.common.data.AssessableTutorSubject;
import com.obvono.common.data.AssignmentBonus;
import com.obvono.common.data.AvailabilityUpdateRequest;
import com.obvono.common.data.AvatarDeleteResponse;
import com.obvono.common.data.AvatarResponse;
import com.obvono.common.data.AvatarUpdateRequest;
import com.obvono.common.data.Client;
import com.obvono.common.data.ClientBalanceItem;
import com.obvono.common.data.ClientLedger;
import com.obvono.common.data.ClientRate;
import com.obvono.common.data.ClientRateType;
import com.obvono.common.data.ClientSettings;
import com.obvono.common.data.ClientStudent;
import com.obvono.common.data.CompanyType;
import com.obvono.common.data.ConfigVtopResponse;
import com.obvono.common.data.Contact;
import com.obvono.common.data.DayOfWeekTimePeriod;
import com.obvono.common.data.Degree;
import com.obvono.common.data.DeleteVtopQuestionResponse;
import com.obvono.common.data.DesiredPlacement;
import com.obvono.common.data.EmergencyContactUpdateRequest;
import com.obvono.common.data.FeedbackType;
import com.obvono.common.data.GetTutorSubjectsProblemResponse;
import com.obvono.common.data.ImpersonationInfo;
import com.obvono.common.data.InstantTutoringFreeTrialRequest;
import com.obvono.common.data.InstantTutoringFreeTrialResponse;
import com.obvono.common.data.LearningToolsTargetSubjects;
import com.obvono.common.data.LlpWhiteboard;
import com.obvono.common.data.MessengerUsersAddToTwilioResponse;
import com.obvono.common.data.MessengerUsersContactsResponse;
import com.obvono.common.data.MessengerUsersTokenResponse;
import com.obvono.common.data.MobileConfigResponse;
import com.obvono.common.data.NetPromoterScoreResponse;
import com.obvono.common.data.NotificationSettingsResponse;
import com.obvono.common.data.NotificationSettingsUpdateRequest;
import com.obvono.common.data.NotificationTimesResponse;
import com.obvono.common.data.NotificationTimesUpdateRequest;
import com.obvono.common.data.OnlineAppointmentsRequest;
import com.obvono.common.data.Phone;
import com.obvono.common.data.PhoneNumberType;
import com.obvono.common.data.PostAssessmentResponse;
import com.obvono.common.data.PracticeProblemSetInfo;
import com.obvono.common.data.PreferredLanguage;
import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemProblemQuestion;
import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemQuestionAnswer;
import com.obvono.common.data.ProblemQuestionImage;
import com.obvono.common.data.ProblemQuestionProblemSubject;
import com.obvono.common.data.ProblemQuestionResponse;
import com.obvono.common.data.ProblemRespondent;
import com.obvono.common.data.ProblemRespondentAnswer;
import com.obvono.common.data.ProblemRespondentSubjectNodeTreeItem;
import com.obvono.common.data.ProblemSubject;
import com.obvono.common.data.PushDeviceRegisterRequest;
import com.obvono.common.data.PushDeviceRegisterResponse;
import com.obvono.common.data.PushDeviceUnregisterRequest;
import com.obvono.common.data.PushDeviceUnregisterResponse;
import com.obvono.common.data.PusherInfo;
import com.obvono.common.data.QuestionOfTheDayResponse;
import com.obvono.common.data.Score;
import com.obvono.common.data.SessionUrlsResponse;
import com.obvono.common.data.Subject;
import com.obvono.common.data.SubjectNode;
import com.obvono.common.data.SurveyHashesResponse;
import com.obvono.common.data.SurveyResponse;
import com.obvono.common.data.SyncInfo;
import com.obvono.common.data.SyncTime;
import com.obvono.common.data.Tutor;
import com.obvono.common.data.TutorClient;
import com.obvono.common.data.TutorClientPhone;
import com.obvono.common.data.TutorClientStudent;
import com.obvono.common.data.TutorCompany;
import com.obvono.common.data.TutorCompanyUpdateRequest;
import com.obvono.common.data.TutorEmergencyContact;
import com.obvono.common.data.TutorLedgersResponse;
import com.obvono.common.data.TutorMe;
import com.obvono.common.data.TutorPeriod;
import com.obvono.common.data.TutorPersonalStatement;
import com.obvono.common.data.TutorRateType;
import com.obvono.common.data.TutorSettings;
import com.obvono.common.data.TutorSettingsUpdateRequest;
import com.obvono.common.data.TutoringAppointment;
import com.obvono.common.data.TutoringAppointmentBusy;
import com.obvono.common.data.TutoringAppointmentClientRatingResponse;
import com.obvono.common.data.TutoringAppointmentCreateRequest;
import com.obvono.common.data.TutoringAppointmentDeleteResponse;
import com.obvono.common.data.TutoringAppointmentRespondResponse;
import com.obvono.common.data.TutoringAppointmentUpdateRequest;
import com.obvono.common.data.TutoringAppointmentVtopSessionResponse;
import com.obvono.common.data.TutoringAssignment;
import com.obvono.common.data.TutoringAssignmentStudent;
import com.obvono.common.data.TutoringAssignmentTutor;
import com.obvono.common.data.TutoringNumberResponse;
import com.obvono.common.data.TutoringSession;
import com.obvono.common.data.TutoringSessionClientRatingResponse;
import com.obvono.common.data.TutoringSessionCreateRequest;
import com.obvono.common.data.TutoringSessionDeleteResponse;
import com.obvono.common.data.TutoringSessionUpdateRequest;
import com.obvono.common.data.User;
import com.obvono.common.data.VtopCancelHelpRequestResponse;
import com.obvono.common.data.VtopChatTokenResponse;
import com.obvono.common.data.VtopDeviceVersionsRequest;
import com.obvono.common.data.VtopDeviceVersionsResponse;
import com.obvono.common.data.VtopHelpRequest;
import com.obvono.common.data.VtopHelpRequestResponse;
import com.obvono.common.data.VtopPendingHelpTicketInfo;
import com.obvono.common.data.VtopProblemConcept;
import com.obvono.common.data.VtopProblemQuestion;
import com.obvono.common.data.VtopProblemSubject;
import com.obvono.common.data.VtopQuestionInfo;
import com.obvono.common.data.VtopSession;
import com.obvono.common.data.VtopSessionChatsResponse;
import com.obvono.common.data.VtopSessionDeleteResponse;
import com.obvono.common.data.VtopSessionFileRequest;
import com.obvono.common.data.VtopSessionFileResponse;
import com.obvono.common.data.VtopSessionMember;
import com.obvono.common.data.WebScreenConfigResponse;
import com.obvono.common.serializers.AvailabilityUpdateRequestSerializer;
import com.obvono.common.serializers.NotificationSettingsUpdateRequestSerializer;
import com.obvono.common.serializers.ProblemRespondentAnswerSerializer;
import com.obvono.common.serializers.Serializer;
import com.obvono.common.util.DateUtil;
import com.obvono.common.util.ListUtil;
import com.obvono.common.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.google.gson.reflect.TypeToken;
import timber.log.Timber;

/**
 * The only state is the injected queue and three serializer instances. The serializers are created
 * once and reused by every call that needs them; paths, bodies and requests are built fresh on
 * each call.
 */
public class VolleyVtApi implements VtApi {

    /**
     * Set by CommonSdk.component.inject in the constructor. Every method that builds a GsonRequest
     * or MultipartImageRequest itself calls addToRequestQueue on this field. The methods that go
     * through VolleyRequester never reference it.
     */
    VolleyApi volley;

    /**
     * Upper bound for the blocking calls that wait on a RequestFuture.
     */
    private final long SYNCHRONOUS_API_CALL_TIMEOUT_SECS = 30;

    /**
     * Turns one ProblemRespondentAnswer into the element placed under problem_respondent_answers.
     * postProblemRespondents and postTutorSubjectsAssessment both use it, so both endpoints
     * receive answers in the same shape.
     */
    private final Serializer<ProblemRespondentAnswer> problemRespondentAnswerSerializer = new ProblemRespondentAnswerSerializer();
    /**
     * Builds the whole PUT body for putTutorsMeNotificationSettings. The field layout is decided
     * inside the serializer, not by addProperty calls in this class as with most other updates.
     */
    private final Serializer<NotificationSettingsUpdateRequest> notificationSettingsUpdateRequestSerializer = new NotificationSettingsUpdateRequestSerializer();
    /**
     * Builds the POST body for postTutorsMeAvailability. It is given a Gson made by a plain
     * GsonBuilder, so no custom type adapters or naming policy are registered on that Gson
     * instance.
     */
    private final Serializer<AvailabilityUpdateRequest> availabilityUpdateRequestSerializer = new AvailabilityUpdateRequestSerializer(new GsonBuilder().create());

    /**
     * Injection runs before the constructor returns, so the queue and any other injected members
     * are in place before the first request method can be called.
     */
    public VolleyVtApi() {
        CommonSdk.component.inject(this);
    }

    @Override
    public void getUsersMe(final Listener<User> listener, final ErrorListener errorListener) {
        // Builds the full URL here and queues the request directly, using the short GsonRequest
        // form that takes a response class instead of a Type and no body slot. Errors go through
        // VolleyRequester.handleError with the same flag most calls here pass.
        String requestPath = VolleyApi.buildURL("users/me");
        GsonRequest<User> request = new GsonRequest<>(0, requestPath, User.class, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void getUsersMeImpersonationInfo(String email, Listener<ImpersonationInfo> listener, ErrorListener errorListener) {
        String encodedEmailAddress;
        try {
            // URLEncoder turns characters such as '@' and '+' into percent escapes (%40 and %2B),
            // so the address stays a single query value. UTF-8 is a charset every Java platform
            // must support.
            encodedEmailAddress = URLEncoder.encode(email, "utf-8");
        } catch (UnsupportedEncodingException e) {
            errorListener.onError(e.getMessage());
            encodedEmailAddress = null;
        }
        // This path is passed to VolleyRequester.get as a relative path. The GsonRequest-based
        // methods, by contrast, wrap their paths in VolleyApi.buildURL themselves.
        String requestPath = "users/me/impersonation_info?email=" + encodedEmailAddress;
        new VolleyRequester<>(ImpersonationInfo.class)
                .get(requestPath, null, listener, errorListener);
    }

    @Override
    public void getClientsMe(final Listener<Client> listener, final ErrorListener errorListener) {
        // The success callback runs onClientsMeSuccess before the caller's listener. The caller
        // therefore receives a Client whose flat jurisdictionId already matches the nested
        // jurisdiction.
        new VolleyRequester<>(Client.class)
                .get("clients/me", null, client -> onClientsMeSuccess(listener, client), errorListener);
    }

    /**
     * Public and static, and it reads no instance state. It copies the nested jurisdiction's id
     * into jurisdictionId and then forwards the same Client object. When the jurisdiction is null,
     * the flat field keeps whatever Gson parsed.
     */
    public static void onClientsMeSuccess(Listener<Client> listener, Client client) {
        if (client.getJurisdiction() != null) {
            client.setJurisdictionId(client.getJurisdiction().getJurisdictionId());
        }
        listener.onSuccess(client);
    }

    @Override
    public void getClientsMeCalendarAppointments(Listener<List<TutoringAppointment>> listener,
                                                 CodedErrorListener errorListener) {
        // Shares getCommonMeAppointments with the tutor variant; only the path prefix differs.
        // Both pass a CodedErrorListener, which selects the two-argument handleError used by the
        // appointment requests.
        getCommonMeAppointments("clients/me/calendar_appointments", listener, errorListener);
    }

    @Override
    public void getTutorsMeCalendarAppointments(Listener<List<TutoringAppointment>> listener,
                                                CodedErrorListener errorListener) {
        getCommonMeAppointments("tutors/me/calendar_appointments", listener, errorListener);
    }

    @Override
    public void getClientsMeOnlineAppointments(OnlineAppointmentsRequest request, Listener<List<TutoringAppointment>> listener, CodedErrorListener errorListener) {
        // toQueryParams output is appended right after the .json suffix with no separator. It must
        // therefore supply its own leading '?', or be empty when there are no parameters.
        getCommonMeAppointments("clients/me/online_appointments.json" + request.toQueryParams(), listener, errorListener);
    }

    @Override
    public void getTutorsMeOnlineAppointments(OnlineAppointmentsRequest request, Listener<List<TutoringAppointment>> listener, CodedErrorListener errorListener) {
        // Tutor counterpart of the client online-appointments call, with the same rule for the
        // suffix and query string.
        getCommonMeAppointments("tutors/me/online_appointments.json" + request.toQueryParams(), listener, errorListener);
    }

    /**
     * Success path of every appointment list request. It rewrites the parsed list in place and
     * then delivers that same list object to the caller.
     */
    private void onCommonMeAppointmentsSuccess(Listener<List<TutoringAppointment>> listener, ArrayList<TutoringAppointment> appointments) {
        hydrateTutorAppointmentsForeignKeys(appointments);
        listener.onSuccess(appointments);
    }

    /**
     * For subject, student, tutor and client separately, copies the nested object's id into the
     * appointment's flat id field. A null nested object leaves only its own flat id as parsed: an
     * appointment missing just a tutor still gets the other three ids. An empty list does nothing.
     */
    private void hydrateTutorAppointmentsForeignKeys(ArrayList<TutoringAppointment> appointments) {
        for (TutoringAppointment appointment : appointments) {
            if (appointment.getTutoringAppointmentSubject() != null) {
                appointment.setTutoringAppointmentSubjectId(appointment.getTutoringAppointmentSubject().getTutoringAppointmentSubjectId());
            }
            if (appointment.getTutoringAppointmentStudent() != null) {
                appointment.setTutoringAppointmentStudentId(appointment.getTutoringAppointmentStudent().getTutoringAppointmentStudentId());
            }
            if (appointment.getTutoringAppointmentTutor() != null) {
                appointment.setTutoringAppointmentTutorId(appointment.getTutoringAppointmentTutor().getTutoringAppointmentTutorId());
            }
            if (appointment.getTutoringAppointmentClient() != null) {
                appointment.setTutoringAppointmentClientId(appointment.getTutoringAppointmentClient().getTutoringAppointmentClientId());
            }
        }
    }

    @Override
    public void getClientsMeClientLedgers(Calendar start, Listener<List<ClientLedger>> listener, ErrorListener errorListener) {
        String queryParams = "";
        // An empty string means no filter. With a Calendar, the path gains
        // ?updated_after=<DateUtil string>, so only ledgers changed after that moment are asked
        // for.
        if (start != null) queryParams = String.format("?updated_after=%s", DateUtil.calendarToJsonString(start, false));

        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds ClientLedger objects rather than maps. Every list endpoint in this class repeats
        // this pattern.
        Type responseType = new TypeToken<ArrayList<ClientLedger>>() {}.getType();
        String requestPath = VolleyApi.buildURL("clients/me/client_ledgers" + queryParams);
        // The six-argument form takes the runtime Type and a null body. The ArrayList it parses is
        // handed to a listener declared for List.
        GsonRequest<ArrayList<ClientLedger>> request = new GsonRequest<>(0, requestPath, responseType, null, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void getClientsMePaymentsPackages(final Listener<List<ClientRateType>> listener, final ErrorListener errorListener) {
        String requestPath = VolleyApi.buildURL("clients/me/payments/packages");
        Type responseType = new TypeToken<ArrayList<ClientRateType>>() {
        }.getType();

        // The success lambda detours through onClientsMePaymentsPackagesSuccess, so back-links are
        // in place before the caller sees any rate.
        GsonRequest<ArrayList<ClientRateType>> request = new GsonRequest<ArrayList<ClientRateType>>(0, requestPath, responseType, null,
                response -> onClientsMePaymentsPackagesSuccess(listener, response),
                error -> VolleyRequester.handleError(error, errorListener, false));

        volley.addToRequestQueue(request);
    }

    /**
     * Hydrates first, then delivers the same list, now mutated.
     */
    private void onClientsMePaymentsPackagesSuccess(Listener<List<ClientRateType>> listener, ArrayList<ClientRateType> rateTypes) {
        hydrateClientRateTypeClientRatesForeignKeys(rateTypes);
        listener.onSuccess(rateTypes);
    }

    /**
     * Points each ClientRate back to its parent rate type, both as an object and as an id, so a
     * rate taken out of the list still knows its package. getClientRates() is iterated without a
     * null check, so each rate type in the response needs a rate list, even an empty one.
     */
    private void hydrateClientRateTypeClientRatesForeignKeys(List<ClientRateType> rateTypes) {
        for (ClientRateType rateType : rateTypes) {
            for (ClientRate clientRate : rateType.getClientRates()) {
                clientRate.setClientRateType(rateType);
                clientRate.setClientRateTypeId(rateType.getClientRateTypeId());
            }
        }
    }

    @Override
    public void getClientsMeHourBalances(Listener<List<ClientBalanceItem>> listener, ErrorListener errorListener) {
        Type responseType = new TypeToken<ArrayList<ClientBalanceItem>>() {}.getType();
        String requestPath = VolleyApi.buildURL("clients/me/hour_balances");
        // Delivered exactly as parsed; no hydration step runs on balance items.
        GsonRequest<ArrayList<ClientBalanceItem>> request = new GsonRequest<>(0, requestPath, responseType, null, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void getClientsMeStudentsActiveSession(Listener<ActiveSessionResponse> listener, ErrorListener errorListener) {
        // include_client=true is part of the fixed path string, so this request always carries
        // that flag.
        String requestPath = "clients/me/students/active_session?include_client=true";
        new VolleyRequester<>(ActiveSessionResponse.class)
                .get(requestPath, null, listener, errorListener);
    }

    @Override
    public void getClientsMeTutoringSessions(Calendar updatedAfter, Listener<List<TutoringSession>> listener, ErrorListener errorListener) {
        String queryParams = "";
        // Example: with a Calendar the path becomes
        // clients/me/tutoring_sessions?updated_after=<string>; with null it is just
        // clients/me/tutoring_sessions. getCommonTutoringSessions adds the base URL in both cases.
        if (updatedAfter != null) queryParams = String.format("?updated_after=%s", DateUtil.calendarToJsonString(updatedAfter, false));
        getCommonTutoringSessions("clients/me/tutoring_sessions" + queryParams, listener, errorListener);
    }

    @Override
    public void getClientsMeStudents(final Listener<List<ClientStudent>> listener, final ErrorListener errorListener) {
        String requestPath = VolleyApi.buildURL("clients/me/students");
        Type responseType = new TypeToken<ArrayList<ClientStudent>>() {
        }.getType();
        // Students are delivered as parsed, with no foreign-key step.
        GsonRequest<ArrayList<ClientStudent>> request = new GsonRequest<>(0, requestPath, responseType, null, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void getClientsMeTutors(final Listener<List<Tutor>> listener, final ErrorListener errorListener) {
        String requestPath = VolleyApi.buildURL("clients/me/tutors");
        Type responseType = new TypeToken<ArrayList<Tutor>>() {
        }.getType();
        // Unlike the getTutors search, this list skips setNestedDataReferences, so degrees and
        // scores inside these Tutor objects are not linked back here.
        GsonRequest<ArrayList<Tutor>> request = new GsonRequest<ArrayList<Tutor>>(0, requestPath, responseType, null,
                listener::onSuccess,
                error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void getDesiredPlacement(long desiredPlacementId, Listener<DesiredPlacement> listener, ErrorListener errorListener) {
        String requestPath = "desired_placements/" + desiredPlacementId;
        // The primitive id is joined straight into the path, e.g. 15 gives desired_placements/15.
        new VolleyRequester<>(DesiredPlacement.class).get(requestPath, null, listener, errorListener);
    }

    @Override
    public void getVtopPendingHelpRequest(String baseUrl, Long sessionMemberId, Listener<List<VtopPendingHelpTicketInfo>> listener, ErrorListener errorListener) {
        // sessionMemberId is a boxed Long joined by string concatenation, so a null value becomes
        // the text null inside the path.
        String requestPath = "session_members/" + sessionMemberId + "/tickets";
        Type responseType = new TypeToken<ArrayList<VtopPendingHelpTicketInfo>>(){}.getType();
        // buildURL with ApiProvidingSystem.OP yields the URL for that system. The caller's baseUrl
        // is passed to GsonRequest as an extra leading argument next to it; the other OP list
        // calls repeat this pairing.
        String url = VolleyApi.buildURL(requestPath, VolleyApi.ApiProvidingSystem.OP);
        GsonRequest<ArrayList<VtopPendingHelpTicketInfo>> request = new GsonRequest<>(baseUrl, 0, url, responseType, null, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void getProblemRespondentsSubjectNodeTree(long problemRespondentId, Listener<List<ProblemRespondentSubjectNodeTreeItem>> listener, ErrorListener errorListener) {
        // Relative path first, then the full URL built for the default system.
        String requestPath = VolleyApi.buildURL("problem_respondents/" + problemRespondentId + "/subject_node_tree");
        Type responseType = new TypeToken<ArrayList<ProblemRespondentSubjectNodeTreeItem>>(){}.getType();
        // The five-argument GsonRequest form has no body slot. getTutorsMeAvailability and
        // getFlashcardsImages use the same form.
        GsonRequest<ArrayList<ProblemRespondentSubjectNodeTreeItem>> request = new GsonRequest<>(0, requestPath, responseType,
                listener::onSuccess,
                error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void getConfigTutoringNumber(final Listener<TutoringNumberResponse> listener, final ErrorListener errorListener) {
        // The single-object config reads all follow this shape: a relative path, a null second
        // argument, and a VolleyRequester typed with the response class. Only the path and the
        // class change from one call to the next.
        final String requestPath = "config/tutoring_number";
        new VolleyRequester<>(TutoringNumberResponse.class)
                .get(requestPath, null, listener, errorListener);
    }

    @Override
    public void getConfigVtop(final Listener<ConfigVtopResponse> listener, final ErrorListener errorListener) {
        final String requestPath = "config/vtop";
        new VolleyRequester<>(ConfigVtopResponse.class)
                .get(requestPath, null, listener, errorListener);
    }

    @Override
    public void getConfigWebScreens(final Listener<WebScreenConfigResponse> listener, final ErrorListener errorListener) {
        final String requestPath = "config/web_screens";
        new VolleyRequester<>(WebScreenConfigResponse.class)
                .get(requestPath, null, listener, errorListener);
    }

    @Override
    public void getConfigPusherInfo(final Listener<PusherInfo> listener, final ErrorListener errorListener) {
        final String requestPath = "config/pusher_info";
        new VolleyRequester<>(PusherInfo.class)
                .get(requestPath, null, listener, errorListener);
    }

    @Override
    public void getMobileLambdaConfig(final Listener<MobileConfigResponse> listener, final ErrorListener errorListener) {
        // Sent to the mobile lambda system through getMobileLambda rather than to the main API.
        // include_notifications=true is baked into the path.
        new VolleyRequester<>(MobileConfigResponse.class)
                .getMobileLambda("config?include_notifications=true", null, listener, errorListener);
    }

    @Override
    public void getConfigLearningToolsTargetSubjects(final Listener<LearningToolsTargetSubjects> listener, final ErrorListener errorListener) {
        final String requestPath = "config/learning_tools/target_subjects";
        new VolleyRequester<>(LearningToolsTargetSubjects.class)
                .get(requestPath, null, listener, errorListener);
    }

    @Override
    public void getConfigFeedbackTypes(final Listener<List<FeedbackType>> listener, final ErrorListener errorListener) {
        // A list endpoint, so it needs the TypeToken plus a direct GsonRequest rather than a
        // VolleyRequester typed with a single class.
        Type responseType = new TypeToken<ArrayList<FeedbackType>>() {}.getType();

        String requestPath = VolleyApi.buildURL("config/feedback_types");
        GsonRequest<ArrayList<FeedbackType>> request = new GsonRequest<>(0, requestPath, responseType, null,
                listener::onSuccess,
                error -> VolleyRequester.handleError(error, errorListener, false));

        volley.addToRequestQueue(request);
    }

    @Override
    public void getConfigCompanyTypes(final Listener<List<CompanyType>> listener, final ErrorListener errorListener) {
        Type responseType = new TypeToken<ArrayList<CompanyType>>() {}.getType();
        String requestPath = VolleyApi.buildURL("config/company_types");
        // Company types are delivered as parsed.
        GsonRequest<ArrayList<CompanyType>> request = new GsonRequest<>(0, requestPath, responseType, null, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void getConfigPhoneNumberTypes(final Listener<List<PhoneNumberType>> listener, final ErrorListener errorListener) {
        // The server returns plain strings; they are wrapped into PhoneNumberType objects
        Type responseType = new TypeToken<ArrayList<String>>() {}.getType();
        // Parsed as ArrayList<String>; the conversion to PhoneNumberType happens in
        // onConfigPhoneNumberTypesSuccess before the listener sees anything.
        String requestPath = VolleyApi.buildURL("config/phone_number_types");
        GsonRequest<ArrayList<String>> request = new GsonRequest<>(0, requestPath, responseType, null,
                response -> onConfigPhoneNumberTypesSuccess(listener, response),
                error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    /**
     * Wraps each string through toPhoneNumberType using ListUtil.transform. For example, a
     * response ["mobile","home"] gives two PhoneNumberType objects whose values are those two
     * strings. Public and static, reading no instance state.
     */
    public static void onConfigPhoneNumberTypesSuccess(Listener<List<PhoneNumberType>> listener, ArrayList<String> response) {
        listener.onSuccess(ListUtil.transform(response, VolleyVtApi::toPhoneNumberType));
    }

    /**
     * Only value is set; every other field of the new PhoneNumberType keeps its default.
     */
    private static PhoneNumberType toPhoneNumberType(String value) {
        PhoneNumberType phoneNumberType = new PhoneNumberType();
        phoneNumberType.setValue(value);
        return phoneNumberType;
    }

    @Override
    public void getConfigSurveyHashes(final Listener<SurveyHashesResponse> listener, final ErrorListener errorListener) {
        new VolleyRequester<>(SurveyHashesResponse.class).get("config/survey_hashes", null, listener, errorListener);
    }

    @Override
    public void getContactsMe(final Listener<Contact> listener, final ErrorListener errorListener) {
        // Single contact record read through VolleyRequester, relative path only.
        final String requestPath = "contacts/me";
        new VolleyRequester<>(Contact.class)
                .get(requestPath, null, listener, errorListener);
    }

    @Override
    public void getTutoringSessions(Long disbursementId, final Listener<List<TutoringSession>> listener, final ErrorListener errorListener) {
        String idSuffix = "";
        // Trace: id 17 gives ?disbursement_id=17, and %d accepts the boxed Long. Null leaves the
        // suffix empty, so the path is tutoring_sessions/ with the trailing slash still in place.
        if (disbursementId != null) idSuffix = String.format("?disbursement_id=%d", disbursementId);
        getCommonTutoringSessions("tutoring_sessions/" + idSuffix, listener, errorListener);
    }

    /**
     * Shared list fetch for tutoring sessions. The caller supplies the path with any query already
     * attached; this method adds the base URL, list type and error routing. No hydration step runs
     * on sessions.
     */
    private void getCommonTutoringSessions(final String requestUrl, final Listener<List<TutoringSession>> listener, final ErrorListener errorListener) {
        Type responseType = new TypeToken<ArrayList<TutoringSession>>() {}.getType();

        String requestPath = VolleyApi.buildURL(requestUrl);
        GsonRequest<ArrayList<TutoringSession>> request = new GsonRequest<>(0, requestPath, responseType, null, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));

        volley.addToRequestQueue(request);
    }

    @Override
    public void getTutorSubjects(final Listener<List<AssessableTutorSubject>> listener, final ErrorListener errorListener) {
        Type responseType = new TypeToken<ArrayList<AssessableTutorSubject>>() {}.getType();

        String requestPath = VolleyApi.buildURL("tutor_subjects");
        // Tutor subjects are listed as parsed, with no post-processing.
        GsonRequest<ArrayList<AssessableTutorSubject>> request = new GsonRequest<>(0, requestPath, responseType, null, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));

        volley.addToRequestQueue(request);
    }

    @Override
    public void getTutorSubjectsProblem(long tutorSubjectId, final Listener<GetTutorSubjectsProblemResponse> listener, final ErrorListener errorListener) {
        // Example: tutorSubjectId 9 gives tutor_subjects/9/problem.
        new VolleyRequester<>(GetTutorSubjectsProblemResponse.class)
                .get("tutor_subjects/" + tutorSubjectId + "/problem", null, listener, errorListener);
    }

    @Override
    public void getTutoringSessionsTutorRateTypes(final long studentId, final Listener<List<TutorRateType>> listener, final ErrorListener errorListener) {
        Type responseType = new TypeToken<ArrayList<TutorRateType>>() {}.getType();

        // studentId is a primitive long, so the query always carries a number; for example, 55
        // gives tutoring_sessions/tutor_rate_types?student_id=55.
        String requestPath = VolleyApi.buildURL("tutoring_sessions/tutor_rate_types?student_id=" + studentId);
        GsonRequest<ArrayList<TutorRateType>> request = new GsonRequest<>(0, requestPath, responseType, null,
                listener::onSuccess,
                error -> VolleyRequester.handleError(error, errorListener, false));

        volley.addToRequestQueue(request);
    }

    @Override
    public void getTutoringSessionsAssignmentBonus(final long studentId, final Listener<List<AssignmentBonus>> listener, final ErrorListener errorListener) {
        Type responseType = new TypeToken<ArrayList<AssignmentBonus>>() {}.getType();

        // Same query form as the rate-type call, but on the assignment_bonus path.
        String requestPath = VolleyApi.buildURL("tutoring_sessions/assignment_bonus?student_id=" + studentId);
        GsonRequest<ArrayList<AssignmentBonus>> request = new GsonRequest<>(0, requestPath, responseType, null, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));

        volley.addToRequestQueue(request);
    }

    @Override
    public void getTutoringSessionsSessionUrls(long tutoringSessionId, final Listener<SessionUrlsResponse> listener, final ErrorListener errorListener) {
        // The session id sits between the collection name and the session_urls segment.
        new VolleyRequester<>(SessionUrlsResponse.class)
                .get("tutoring_sessions/" + tutoringSessionId + "/session_urls", null, listener, errorListener);
    }

    @Override
    public void getTutoringAppointmentById(long tutoringAppointmentId, final Listener<TutoringAppointment> listener, final ErrorListener errorListener) {
        // Plain single-appointment read by id.
        new VolleyRequester<>(TutoringAppointment.class).get("tutoring_appointments/" + tutoringAppointmentId, null, listener, errorListener);
    }

    @Override
    public void getTutoringAppointmentsVtopSession(long tutoringAppointmentId, final Listener<TutoringAppointmentVtopSessionResponse> listener, final ErrorListener errorListener) {
        // The id is embedded before the vtop_session segment.
        new VolleyRequester<>(TutoringAppointmentVtopSessionResponse.class)
                .get("tutoring_appointments/" + tutoringAppointmentId + "/vtop_session", null, listener, errorListener);
    }

    @Override
    public void getAssignments(final boolean includeInstantTutoring,
                               final Listener<List<TutoringAssignment>> listener,
                               final ErrorListener errorListener) {
        Type responseType = new TypeToken<ArrayList<TutoringAssignment>>(){}.getType();
        // The boolean is spelled out as the text true or false. The slash before the '?' is part
        // of the path the server receives.
        String requestPath = "assignments/?include_instant=" + (includeInstantTutoring ? "true" : "false");
        // buildURL is applied inline here rather than to a separate variable; success detours
        // through onAssignmentsSuccess.
        GsonRequest<ArrayList<TutoringAssignment>> request = new GsonRequest<>(0, VolleyApi.buildURL(requestPath),
                responseType,
                null,
                response -> onAssignmentsSuccess(listener, response),
                error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    /**
     * Fills the flat ids on the list in place, then delivers that same list.
     */
    private void onAssignmentsSuccess(final Listener<List<TutoringAssignment>> listener, final ArrayList<TutoringAssignment> response) {
        hydrateTutorAssignmentForeignKeys(response);
        listener.onSuccess(response);
    }

    /**
     * Copies the nested student's and tutor's ids into the assignment's flat fields. A null nested
     * object leaves its flat id untouched, and the two checks are independent of each other.
     */
    private void hydrateTutorAssignmentForeignKeys(final ArrayList<TutoringAssignment> tutoringAssignments) {
        for (final TutoringAssignment tutoringAssignment : tutoringAssignments) {
            final TutoringAssignmentStudent tutoringAssignmentStudent = tutoringAssignment.getTutoringAssignmentStudent();
            if (tutoringAssignmentStudent != null) {
                tutoringAssignment.setTutoringAssignmentStudentId(tutoringAssignmentStudent.getTutoringAssignmentStudentId());
            }

            final TutoringAssignmentTutor tutoringAssignmentTutor = tutoringAssignment.getTutoringAssignmentTutor();
            if (tutoringAssignmentTutor != null) {
                tutoringAssignment.setTutoringAssignmentTutorId(tutoringAssignmentTutor.getTutoringAssignmentTutorId());
            }
        }
    }

    @Override
    public void getTutors(final long subjectId, final String zipCode,
                          final Listener<List<Tutor>> listener, final ErrorListener errorListener) {
        Type responseType = new TypeToken<ArrayList<Tutor>>(){}.getType();
        String requestPath = "tutors/search/" + subjectId;
        // zip_code is added only when StringUtil.isEmpty reports content. Subject 8 gives
        // tutors/search/8?zip_code=<zip> with a zip, and tutors/search/8 without one.
        if (!StringUtil.isEmpty(zipCode)) {
            requestPath += "?zip_code=" + zipCode;
        }
        GsonRequest<ArrayList<Tutor>> request = new GsonRequest<>(0, VolleyApi.buildURL(requestPath), responseType, null, response -> onTutorsSuccess(listener, response), error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    private void onTutorsSuccess(final Listener<List<Tutor>> listener, final ArrayList<Tutor> response) {
        // Back-links are set before delivery, so each Degree and Score the caller receives already
        // points at its Tutor.
        setNestedDataReferences(response);
        listener.onSuccess(response);
    }

    /**
     * For each tutor, points every Degree and Score back to it, both as an object and as tutorId.
     * A null degree or score list is skipped, so a tutor without scores still gets its degrees
     * linked.
     */
    private void setNestedDataReferences(final ArrayList<Tutor> response) {
        for (Tutor tutor : response) {
            if (tutor.getDegrees() != null) {
                for (final Degree degree : tutor.getDegrees()) {
                    degree.setTutor(tutor);
                    degree.setTutorId(tutor.getTutorId());
                }
            }

            if (tutor.getScores() != null) {
                for (final Score score : tutor.getScores()) {
                    score.setTutor(tutor);
                    score.setTutorId(tutor.getTutorId());
                }
            }
        }
    }

    @Override
    public void getTutorsBusy(long tutorId, Calendar start, Calendar finish, final Listener<List<TutoringAppointmentBusy>> listener, ErrorListener errorListener) {
        Type responseType = new TypeToken<ArrayList<TutoringAppointmentBusy>>() {}.getType();

        // Trace: tutorId 42 gives tutors/42/busy?start_time=<start>&end_time=<finish>, with both
        // Calendars converted by the same DateUtil call and the same false flag.
        final String requestPath = VolleyApi.buildURL(String.format("tutors/%d/busy?start_time=%s&end_time=%s", tutorId, DateUtil.calendarToJsonString(start, false), DateUtil.calendarToJsonString(finish, false)));
        final GsonRequest<ArrayList<TutoringAppointmentBusy>> request = new GsonRequest<>(
                0,
                requestPath,
                responseType,
                null,
                listener::onSuccess,
                error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void getClientsBusy(long clientId, Calendar start, Calendar end, final Listener<List<TutoringAppointmentBusy>> listener, ErrorListener errorListener) {
        Type responseType = new TypeToken<ArrayList<TutoringAppointmentBusy>>() {}.getType();

        // Client-side mirror of the tutor busy query; only the collection name and the id differ.
        final String requestPath = VolleyApi.buildURL(String.format("clients/%d/busy?start_time=%s&end_time=%s", clientId, DateUtil.calendarToJsonString(start, false), DateUtil.calendarToJsonString(end, false)));
        final GsonRequest<ArrayList<TutoringAppointmentBusy>> request = new GsonRequest<>(
                0,
                requestPath,
                responseType,
                null,
                listener::onSuccess,
                error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void getClientsMeAddresses(final Listener<List<Address>> listener, final ErrorListener errorListener) {
        getCommonMeAddresses("clients/me/addresses", listener, errorListener);
    }

    /**
     * Shared by the client and tutor address reads; the caller supplies the "me" path.
     */
    private void getCommonMeAddresses(String path, final Listener<List<Address>> listener, final ErrorListener errorListener) {
        Type responseType = new TypeToken<ArrayList<Address>>(){}.getType();

        String requestPath = VolleyApi.buildURL(path);
        GsonRequest<ArrayList<Address>> request = new GsonRequest<>(0, requestPath, responseType, null, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void getClientsMePhoneNumbers(final Listener<List<Phone>> listener, final ErrorListener errorListener) {
        getCommonMePhoneNumbers("clients/me/phone_numbers", listener, errorListener);
    }

    /**
     * Shared by the client and tutor phone reads in the same way as addresses.
     */
    private void getCommonMePhoneNumbers(String path, final Listener<List<Phone>> listener, final ErrorListener errorListener) {
        Type responseType = new TypeToken<ArrayList<Phone>>(){}.getType();

        String requestPath = VolleyApi.buildURL(path);
        GsonRequest<ArrayList<Phone>> request = new GsonRequest<ArrayList<Phone>>(0, requestPath, responseType, null, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void getVtopOnlineSessions(String baseUrl, String encryptedId, String avProvider, final Listener<VtopSession> listener, final ErrorListener errorListener) {
        String requestUrl = "online_sessions/" + encryptedId;
        // av_provider is added only when non-empty; encryptedId is inserted into the path exactly
        // as given.
        if (!StringUtil.isEmpty(avProvider)) { requestUrl += "?av_provider=" + avProvider; }

        // getVtop differs from get by taking the caller's baseUrl as its first argument.
        new VolleyRequester<>(VtopSession.class)
                .getVtop(baseUrl, requestUrl, null, listener, errorListener);
    }

    @Override
    public void getVtopOnlineSessionsChats(String baseUrl, String encryptedId, final Listener<VtopSessionChatsResponse> listener, final ErrorListener errorListener) {
        // Chats for one online session, read from the caller's base URL.
        String requestUrl = "online_sessions/" + encryptedId + "/chats";
        new VolleyRequester<>(VtopSessionChatsResponse.class)
                .getVtop(baseUrl, requestUrl, null, listener, errorListener);
    }

    @Override
    public void getVtopOnlineSessionsActive(String baseUrl, String encryptedId, final Listener<VtopSession> listener, final ErrorListener errorListener) {
        // Active-state read for the session named by encryptedId.
        String requestUrl = "online_sessions/" + encryptedId + "/active";
        new VolleyRequester<>(VtopSession.class)
                .getVtop(baseUrl, requestUrl, null, listener, errorListener);
    }

    @Override
    public void getVtopOnlineSessionsLlpWhiteboards(String baseUrl, String encryptedId, final Listener<List<LlpWhiteboard>> listener, final ErrorListener errorListener) {
        // Whiteboards come back as a list, so this uses a direct GsonRequest with the OP URL
        // rather than getVtop.
        final String requestPath = "online_sessions/" + encryptedId + "/whiteboards";
        Type responseType = new TypeToken<ArrayList<LlpWhiteboard>>(){}.getType();

        String url = VolleyApi.buildURL(requestPath, VolleyApi.ApiProvidingSystem.OP);
        GsonRequest<ArrayList<LlpWhiteboard>> request = new GsonRequest<>(baseUrl, 0, url, responseType, null, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void getVtopOnlineSessionsLlpWhiteboardsSingle(String baseUrl, String encryptedId, long whiteboardId, final Listener<LlpWhiteboard> listener, final ErrorListener errorListener) {
        // A single whiteboard is one object, so getVtop with LlpWhiteboard.class is enough here.
        final String requestPath = "online_sessions/" + encryptedId + "/whiteboards/" + whiteboardId;
        new VolleyRequester<>(LlpWhiteboard.class)
                .getVtop(baseUrl, requestPath, null, listener, errorListener);
    }

    @Override
    public void getVtopOnlineSessionsSessionMembers(String baseUrl, String encryptedId, final Listener<List<VtopSessionMember>> listener, final ErrorListener errorListener) {
        // List of members for the session, built the same way as the whiteboard list.
        final String requestPath = "online_sessions/" + encryptedId + "/session_members";
        Type responseType = new TypeToken<ArrayList<VtopSessionMember>>(){}.getType();

        String url = VolleyApi.buildURL(requestPath, VolleyApi.ApiProvidingSystem.OP);
        GsonRequest<ArrayList<VtopSessionMember>> request = new GsonRequest<>(baseUrl, 0, url, responseType, null, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void getVtopSessionMembers(String baseUrl, long sessionMemberId, final Listener<VtopSessionMember> listener, final ErrorListener errorListener) {
        // One member by numeric id; note the path has no session segment.
        final String requestPath = "session_members/" + sessionMemberId;
        new VolleyRequester<>(VtopSessionMember.class)
                .getVtop(baseUrl, requestPath, null, listener, errorListener);
    }

    @Override
    public void getVtopProblemSubjectsProblemConcepts(String baseUrl, long problemSubjectId, final Listener<List<VtopProblemConcept>> listener, final ErrorListener errorListener) {
        // Example: problemSubjectId 4 gives problem_subjects/4/problem_concepts.
        final String requestPath = "problem_subjects/" + problemSubjectId + "/problem_concepts";
        Type responseType = new TypeToken<ArrayList<VtopProblemConcept>>(){}.getType();

        String url = VolleyApi.buildURL(requestPath, VolleyApi.ApiProvidingSystem.OP);
        GsonRequest<ArrayList<VtopProblemConcept>> request = new GsonRequest<>(baseUrl, 0, url, responseType, null, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void getVtopProblemSubjects(String baseUrl, final Listener<List<VtopProblemSubject>> listener, final ErrorListener errorListener) {
        // The subject list takes no parameters beyond the base URL.
        final String requestPath = "problem_subjects";
        Type responseType = new TypeToken<ArrayList<VtopProblemSubject>>(){}.getType();

        String url = VolleyApi.buildURL(requestPath, VolleyApi.ApiProvidingSystem.OP);
        GsonRequest<ArrayList<VtopProblemSubject>> request = new GsonRequest<>(baseUrl, 0, url, responseType, null, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void getVtopProblemConceptsProblemQuestions(String baseUrl, long problemConceptId, int page, int perPage, final Listener<List<VtopProblemQuestion>> listener, final ErrorListener errorListener) {
        // Trace: concept 12, page 2, perPage 20 gives
        // problem_concepts/12/problem_questions?page=2&per_page=20. Paging values are passed
        // through without bounds checks.
        final String requestPath = String.format("problem_concepts/%d/problem_questions?page=%d&per_page=%d", problemConceptId, page, perPage);
        String url = VolleyApi.buildURL(requestPath, VolleyApi.ApiProvidingSystem.OP);
        Type responseType = new TypeToken<ArrayList<VtopProblemQuestion>>(){}.getType();
        GsonRequest<ArrayList<VtopProblemQuestion>> request = new GsonRequest<>(baseUrl, 0, url, responseType, null, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void getVtopPracticeProblemSetsQuestions(String baseUrl, long problemSetId, int page, int perPage, final Listener<List<VtopQuestionInfo>> listener, final ErrorListener errorListener) {
        // Same paging scheme as the concept questions, keyed by problem set id.
        final String requestPath = String.format("practice_problem_sets/%d/questions?page=%d&per_page=%d", problemSetId, page, perPage);
        Type responseType = new TypeToken<ArrayList<VtopQuestionInfo>>(){}.getType();

        String url = VolleyApi.buildURL(requestPath, VolleyApi.ApiProvidingSystem.OP);
        GsonRequest<ArrayList<VtopQuestionInfo>> request = new GsonRequest<>(baseUrl, 0, url, responseType, null, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));

        volley.addToRequestQueue(request);
    }

    @Override
    public void patchVtopPracticeProblemSets(String baseUrl, long problemSetId, Boolean active, final Listener<PracticeProblemSetInfo> listener, final ErrorListener errorListener) {
        String requestPath = "practice_problem_sets/" + problemSetId;
        // active is a nullable Boolean: null sends no query, and true or false becomes
        // ?active=true or ?active=false. The body stays null, so the change travels only in the
        // query string.
        if (active != null) {
            requestPath = requestPath + "?active=" + (active ? "true" : "false");
        }
        new VolleyRequester<>(PracticeProblemSetInfo.class)
                .patchVtop(baseUrl, requestPath, null, listener, errorListener);
    }

    @Override
    public void getVtopDemoSession(final Listener<TutoringAppointmentVtopSessionResponse> listener, final ErrorListener errorListener) {
        // Goes through the default get, not getVtop, so no caller base URL is involved.
        String requestUrl = "online_sessions/vtop_demo";
        new VolleyRequester<>(TutoringAppointmentVtopSessionResponse.class)
                .get(requestUrl, null, listener, errorListener);
    }

    @Override
    public void getProblemQuestions(long problemQuestionId, final Listener<ProblemQuestion> listener, final ErrorListener errorListener) {
        // The numeric id is joined straight into the path.
        String requestUrl = "problem_questions/" + problemQuestionId;
        new VolleyRequester<>(ProblemQuestion.class)
                .get(requestUrl, null, listener, errorListener);
    }

    @Override
    public void getProblemSubjectsQuestionOfTheDay(long problemSubjectId, final Listener<QuestionOfTheDayResponse> listener, final ErrorListener errorListener) {
        // allow_future=0 is fixed in the path for every call.
        final String requestPath = "problem_subjects/" + problemSubjectId + "/question_of_the_day?allow_future=0";
        new VolleyRequester<>(QuestionOfTheDayResponse.class)
                .get(requestPath, null, listener, errorListener);
    }

    @Override
    public void getClientsMeSettings(final Listener<ClientSettings> listener, final ErrorListener errorListener) {
        String requestUrl = "clients/me/settings";
        new VolleyRequester<>(ClientSettings.class)
                .get(requestUrl, null, listener, errorListener);
    }

    @Override
    public void putClientsMeSettings(ClientSettings settings, final Listener<ClientSettings> listener, final ErrorListener errorListener) {
        final JsonObject postJson = new JsonObject();
        // Only preferred_contact and preferred_language_id are copied from the settings object;
        // any other ClientSettings fields stay out of the body.
        postJson.addProperty("preferred_contact", settings.getPreferredContact());
        postJson.addProperty("preferred_language_id", settings.getPreferredLanguageId());
        new VolleyRequester<>(ClientSettings.class).put("clients/me/settings", postJson, listener, errorListener);
    }

    @Override
    public void getTutorsMeAvatar(final Listener<AvatarResponse> listener, final ErrorListener errorListener) {
        String requestPath = "tutors/me/avatar";
        // Avatar read for the signed-in tutor.
        new VolleyRequester<>(AvatarResponse.class).get(requestPath, null, listener, errorListener);
    }

    @Override
    public void getClientsMeAvatar(final Listener<AvatarResponse> listener, final ErrorListener errorListener) {
        String requestPath = "clients/me/avatar";
        // Avatar read for the signed-in client.
        new VolleyRequester<>(AvatarResponse.class).get(requestPath, null, listener, errorListener);
    }

    @Override
    public void getDevicesSyncTime(final Listener<SyncTime> listener, final ErrorListener errorListener) {
        String requestPath = "devices/sync_time";
        // Server sync time as a single object.
        new VolleyRequester<>(SyncTime.class).get(requestPath, null, listener, errorListener);
    }

    @Override
    public void getTutorsMe(final Listener<TutorMe> listener, final ErrorListener errorListener) {
        String requestPath = "tutors/me";
        // The current tutor's own profile.
        new VolleyRequester<>(TutorMe.class).get(requestPath, null, listener, errorListener);
    }

    @Override
    public void putTutorsMe(String firstName, String lastName, final Listener<TutorMe> listener, final ErrorListener errorListener) {
        final JsonObject postJson = new JsonObject();
        // Exactly two fields are sent; a null name becomes a JSON null through Gson's addProperty.
        postJson.addProperty("first_name", firstName);
        postJson.addProperty("last_name", lastName);
        new VolleyRequester<>(TutorMe.class).put("tutors/me", postJson, listener, errorListener);
    }

    @Override
    public void getTutorsMeActiveSession(final Listener<ActiveSessionResponse> listener, final ErrorListener errorListener) {
        String requestPath = "tutors/me/active_session";
        // Tutor counterpart of the client active-session read, sent without the include_client
        // query.
        new VolleyRequester<>(ActiveSessionResponse.class).get(requestPath, null, listener, errorListener);
    }

    @Override
    public void getTutorsMeNotificationSettings(final Listener<NotificationSettingsResponse> listener, final ErrorListener errorListener) {
        String requestPath = "tutors/me/notification_settings";
        // Current notification settings as one object.
        new VolleyRequester<>(NotificationSettingsResponse.class).get(requestPath, null, listener, errorListener);
    }

    @Override
    public void putTutorsMeNotificationSettings(NotificationSettingsUpdateRequest request, final Listener<NotificationSettingsResponse> listener, final ErrorListener errorListener) {
        // The serializer decides the entire JSON shape; this method only forwards the result to
        // put.
        JsonElement body = notificationSettingsUpdateRequestSerializer.serialize(request);
        new VolleyRequester<>(NotificationSettingsResponse.class)
                .put("tutors/me/notification_settings", body, listener, errorListener);
    }

    @Override
    public void getTutorsMeNotificationTimes(final Listener<NotificationTimesResponse> listener, final ErrorListener errorListener) {
        String requestPath = "tutors/me/notification_times";
        // Current notification window as one object.
        new VolleyRequester<>(NotificationTimesResponse.class).get(requestPath, null, listener, errorListener);
    }

    @Override
    public void putTutorsMeNotificationTimes(NotificationTimesUpdateRequest request, final Listener<NotificationTimesResponse> listener, final ErrorListener errorListener) {
        final JsonObject postJson = new JsonObject();
        // The request's window start and end map to the mobile_notification_window_* keys.
        postJson.addProperty("mobile_notification_window_start", request.getWindowStart());
        postJson.addProperty("mobile_notification_window_end", request.getWindowEnd());
        new VolleyRequester<>(NotificationTimesResponse.class)
                .put("tutors/me/notification_times", postJson, listener, errorListener);
    }

    @Override
    public void getTutorsMePersonalStatement(final Listener<TutorPersonalStatement> listener, final ErrorListener errorListener) {
        String requestPath = "tutors/me/personal_statement";
        // The tutor's personal statement as one object.
        new VolleyRequester<>(TutorPersonalStatement.class).get(requestPath, null, listener, errorListener);
    }

    @Override
    public void putTutorsMePersonalStatement(String personalStatement, final Listener<TutorPersonalStatement> listener, final ErrorListener errorListener) {
        final JsonObject postJson = new JsonObject();
        // The statement is sent under a single key.
        postJson.addProperty("personal_statement", personalStatement);
        new VolleyRequester<>(TutorPersonalStatement.class).put("tutors/me/personal_statement", postJson, listener, errorListener);
    }

    @Override
    public void getTutorsMeSettings(final Listener<TutorSettings> listener, final ErrorListener errorListener) {
        String requestPath = "tutors/me/settings";
        // The tutor's current settings as one object.
        new VolleyRequester<>(TutorSettings.class).get(requestPath, null, listener, errorListener);
    }

    @Override
    public void putTutorsMeSettings(TutorSettingsUpdateRequest request, final Listener<TutorSettings> listener, final ErrorListener errorListener) {
        final JsonObject postJson = new JsonObject();
        postJson.addProperty("preferred_language_id", request.getPreferredLanguageId());
        postJson.addProperty("interests", request.getInterests());
        postJson.addProperty("wants_more_students", request.getWantsMoreStudents());
        postJson.addProperty("send_sms", request.shouldSendSms());
        // gender is added only when the request judges it valid; otherwise the key is left out of
        // the body entirely.
        if (request.isValidGender()) {
            postJson.addProperty("gender", request.getGender());
        }
        long[] otherLanguageIds = request.getOtherLanguageIds();
        // A null array leaves other_languages out, while an empty array sends []. For example, ids
        // {2, 5} give "other_languages":[2,5].
        if (otherLanguageIds != null) {
            JsonArray otherLanguages = new JsonArray();
            for (long otherLanguageId : otherLanguageIds) {
                otherLanguages.add(otherLanguageId);
            }
            postJson.add("other_languages", otherLanguages);
        }
        new VolleyRequester<>(TutorSettings.class).put("tutors/me/settings", postJson, listener, errorListener);
    }

    @Override
    public void getTutorsMeAddresses(final Listener<List<Address>> listener, final ErrorListener errorListener) {
        // Reuses the address helper with the tutor path.
        getCommonMeAddresses("tutors/me/addresses", listener, errorListener);
    }

    @Override
    public void getTutorsMeCompany(final Listener<TutorCompany> listener, final ErrorListener errorListener) {
        String requestPath = "tutors/me/company";
        // The tutor's company details as one object.
        new VolleyRequester<>(TutorCompany.class).get(requestPath, null, listener, errorListener);
    }

    @Override
    public void putTutorsMeCompany(TutorCompanyUpdateRequest request, final Listener<TutorCompany> listener, final ErrorListener errorListener) {
        final JsonObject postJson = new JsonObject();
        // Three flat fields taken from the update request, with no nesting.
        postJson.addProperty("tutor_company_type", request.getTutorCompanyType());
        postJson.addProperty("tutor_company_name", request.getTutorCompanyName());
        postJson.addProperty("tax_number", request.getTaxNumber());
        new VolleyRequester<>(TutorCompany.class).put("tutors/me/company", postJson, listener, errorListener);
    }

    @Override
    public void getTutorsMeEmergencyContact(final Listener<TutorEmergencyContact> listener, final ErrorListener errorListener) {
        String requestPath = "tutors/me/emergency_contact";
        // The tutor's emergency contact as one object.
        new VolleyRequester<>(TutorEmergencyContact.class).get(requestPath, null, listener, errorListener);
    }

    @Override
    public void putTutorsMeEmergencyContact(EmergencyContactUpdateRequest request, final Listener<TutorEmergencyContact> listener, final ErrorListener errorListener) {
        final JsonObject emergencyContact = new JsonObject();
        emergencyContact.addProperty("name", request.getName());
        emergencyContact.addProperty("phone", request.getPhone());
        emergencyContact.addProperty("email", request.getEmail());
        emergencyContact.addProperty("relationship", request.getRelationship());
        final JsonObject postJson = new JsonObject();
        // The four contact fields are nested under an emergency_contact object instead of sent at
        // the top level, unlike the company update.
        postJson.add("emergency_contact", emergencyContact);
        new VolleyRequester<>(TutorEmergencyContact.class).put("tutors/me/emergency_contact", postJson, listener, errorListener);
    }

    @Override
    public void getTutorsMeClients(final Listener<List<TutorClient>> listener, final ErrorListener errorListener) {
        Type responseType = new TypeToken<ArrayList<TutorClient>>(){}.getType();

        String requestPath = VolleyApi.buildURL("tutors/me/clients");
        // Success detours through onTutorsMeClientsSuccess so students and phones are linked back
        // before delivery.
        final GsonRequest<ArrayList<TutorClient>> request = new GsonRequest<>(0, requestPath, responseType, null, response -> onTutorsMeClientsSuccess(listener, response), error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    /**
     * Hydrates the list in place, then delivers that same list.
     */
    private void onTutorsMeClientsSuccess(Listener<List<TutorClient>> listener, ArrayList<TutorClient> response) {
        hydrateTutorClientList(response);
        listener.onSuccess(response);
    }

    /**
     * Applies hydrateTutorClient to each entry in order; an empty list does nothing.
     */
    private void hydrateTutorClientList(List<TutorClient> response) {
        for (TutorClient tutorClient : response) {
            hydrateTutorClient(tutorClient);
        }
    }

    /**
     * Points each student and phone of a client back to it, both as an object and as
     * tutorClientId. Both lists are iterated without null checks, so each TutorClient must come
     * with both lists present, even if empty.
     */
    private void hydrateTutorClient(TutorClient tutorClient) {
        for (TutorClientStudent tutorClientStudent : tutorClient.getTutorClientStudents()) {
            tutorClientStudent.setTutorClient(tutorClient);
            tutorClientStudent.setTutorClientId(tutorClient.getTutorClientId());
        }
        for (TutorClientPhone tutorClientPhone : tutorClient.getTutorClientPhones()) {
            tutorClientPhone.setTutorClient(tutorClient);
            tutorClientPhone.setTutorClientId(tutorClient.getTutorClientId());
        }
    }

    @Override
    public void getTutorsMeAvailability(String area, final Listener<List<DayOfWeekTimePeriod>> listener, final ErrorListener errorListener) {
        Type responseType = new TypeToken<ArrayList<DayOfWeekTimePeriod>>(){}.getType();
        // area is joined into the query as given; the five-argument GsonRequest form is used, with
        // no body slot.
        String requestPath = VolleyApi.buildURL("tutors/me/availability?area=" + area);
        GsonRequest<ArrayList<DayOfWeekTimePeriod>> request = new GsonRequest<>(0, requestPath, responseType, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void getTutorsMePhoneNumbers(final Listener<List<Phone>> listener, final ErrorListener errorListener) {
        getCommonMePhoneNumbers("tutors/me/phone_numbers", listener, errorListener);
    }

    @Override
    public void getTutorsMeTestScores(final Listener<List<Score>> listener, final ErrorListener errorListener) {
        Type responseType = new TypeToken<ArrayList<Score>>(){}.getType();
        // Scores are delivered as parsed, without the tutor back-links the search results get.
        String requestPath = VolleyApi.buildURL("tutors/me/test_scores");
        GsonRequest<ArrayList<Score>> request = new GsonRequest<>(0, requestPath, responseType, null, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void postDesiredPlacementsRequestInstant(long tutorSubjectId, String notes, final Listener<DesiredPlacement> listener, final ErrorListener errorListener) {
        final String requestPath = "desired_placements/request_instant";
        final JsonObject postJson = new JsonObject();
        // subject_id carries the tutorSubjectId argument.
        postJson.addProperty("subject_id", tutorSubjectId);
        // student_goals is left out only for null; an empty string is still sent.
        if (notes != null) { postJson.addProperty("student_goals", notes); }
        new VolleyRequester<>(DesiredPlacement.class)
                .post(requestPath, postJson, listener, errorListener);
    }

    @Override
    public void postDesiredPlacementsMobileRequestInstantFreeTrial(InstantTutoringFreeTrialRequest request, Listener<InstantTutoringFreeTrialResponse> listener, ErrorListener errorListener) {
        JsonObject postJson = new JsonObject();
        // Every field of the trial request is copied flat, nulls included, which Gson writes as
        // JSON null.
        postJson.addProperty("first_name", request.getFirstName());
        postJson.addProperty("last_name", request.getLastName());
        postJson.addProperty("email", request.getEmail());
        postJson.addProperty("meets_age_requirement", request.isMeetsAgeRequirement());
        postJson.addProperty("subject_id", request.getSubjectId());
        postJson.addProperty("phone_number", request.getPhoneNumber());
        postJson.addProperty("zip_code", request.getZipCode());
        new VolleyRequester<>(InstantTutoringFreeTrialResponse.class).post("desired_placements/mobile_request_instant_free_trial", postJson, listener, errorListener);
    }

    @Override
    public void postDesiredPlacementsCancelRequestInstant(long desiredPlacementId, final Listener<DesiredPlacement> listener, final ErrorListener errorListener) {
        // The action is named in the path, and no body is sent.
        final String requestPath = "desired_placements/" + desiredPlacementId + "/cancel_request_instant";
        new VolleyRequester<>(DesiredPlacement.class)
                .post(requestPath, null, listener, errorListener);
    }

    @Override
    public void postDesiredPlacementsRequestInstantHookup(long tutorSubjectId, String phoneNumber, final Listener<DesiredPlacement> listener, final ErrorListener errorListener) {
        // The path segment here is the tutorSubjectId argument, followed by
        // request_instant_hookup.
        final String requestPath = "desired_placements/" + tutorSubjectId + "/request_instant_hookup";
        final JsonObject postJson = new JsonObject();
        postJson.addProperty("student_phone_number", phoneNumber);
        new VolleyRequester<DesiredPlacement>(DesiredPlacement.class)
                .post(requestPath, postJson, listener, errorListener);
    }

    @Override
    public void postTutorsMeAvailability(AvailabilityUpdateRequest request, Listener<List<DayOfWeekTimePeriod>> listener, ErrorListener errorListener) {
        // The serializer builds the body; the request is queued directly because the response is a
        // list of periods.
        JsonElement body = availabilityUpdateRequestSerializer.serialize(request);

        Type responseType = new TypeToken<ArrayList<DayOfWeekTimePeriod>>(){}.getType();
        String requestPath = VolleyApi.buildURL("tutors/me/availability");
        // Leading argument 1 with a JSON body, the same form every compare POST here uses.
        GsonRequest<ArrayList<DayOfWeekTimePeriod>> multipartOrJsonRequest = new GsonRequest<>(1,
                requestPath,
                responseType,
                body,
                listener::onSuccess,
                error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(multipartOrJsonRequest);
    }

    @Override
    public void postProblemSubjects(final List<SyncInfo> syncInfos,
                                    final Listener<List<ProblemSubject>> listener,
                                    final ErrorListener errorListener) {
        // Sends id/updated_at pairs under problem_subjects to problem_subjects/compare, so the
        // server can compare them with its own records.
        final JsonObject postJson = buildSyncInfoArrayWithRoot("problem_subjects", syncInfos);
        final Type responseType = new TypeToken<ArrayList<ProblemSubject>>(){}.getType();
        final String requestPath = VolleyApi.buildURL("problem_subjects/compare");
        final GsonRequest<ArrayList<ProblemSubject>> request = new GsonRequest<>(1, requestPath, responseType, postJson, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void postFlashcards(final String name, Listener<Problem> listener, ErrorListener errorListener) {
        final JsonObject postJson = new JsonObject();
        // Creates a flashcard deck by name only.
        postJson.addProperty("name", name);
        new VolleyRequester<>(Problem.class).post("flashcards", postJson, listener::onSuccess, errorListener);
    }

    @Override
    public void postFlashcardsQuestions(final long flashcardsProblemId, final String question, final String answer, Listener<ProblemQuestionResponse> listener, ErrorListener errorListener) {
        final JsonObject postJson = new JsonObject();
        // An empty or null question or answer is left out of the body. putFlashcardsQuestions, by
        // contrast, always sends both keys.
        if (!StringUtil.isEmpty(question)) { postJson.addProperty("question", question); }
        if (!StringUtil.isEmpty(answer)) { postJson.addProperty("answer", answer); }
        new VolleyRequester<>(ProblemQuestionResponse.class).post("flashcards/" + flashcardsProblemId + "/questions", postJson, listener::onSuccess, errorListener);
    }

    @Override
    public void postClientsMeAvatar(final AvatarUpdateRequest request,
                                    final Bitmap bitmap,
                                    final Listener<AvatarResponse> listener,
                                    final ErrorListener errorListener) {
        // Multipart upload: the crop fields go as form parameters, and the bitmap goes under
        // profile_image_file with the request's image name.
        final String requestUrl = VolleyApi.buildURL("clients/me/avatar");
        Map<String, String> requestParams = getCommonMeAvatarCropParams(request);
        // The slot after the bitmap gets null here, while postVtopOnlineSessionsFiles passes its
        // size argument in that position.
        final MultipartImageRequest<AvatarResponse> multipartRequest = new MultipartImageRequest<>(requestUrl, AvatarResponse.class, requestParams, bitmap, null, "profile_image_file", request.getImageName(), listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(multipartRequest);
    }

    @Override
    public void postTutorsMeAvatar(final AvatarUpdateRequest request,
                                   final Bitmap bitmap,
                                   final Listener<AvatarResponse> listener,
                                   final ErrorListener errorListener) {
        // Identical to the client avatar upload apart from the tutors path.
        final String requestUrl = VolleyApi.buildURL("tutors/me/avatar");
        final Map<String, String> requestParams = getCommonMeAvatarCropParams(request);
        final MultipartImageRequest<AvatarResponse> multipartRequest = new MultipartImageRequest<>(requestUrl, AvatarResponse.class, requestParams, bitmap, null, "profile_image_file", request.getImageName(), listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(multipartRequest);
    }

    @Override
    public void postFlashcardsImage(final long flashcardsProblemId, final long flashcardQuestionId, final int displayOrder, final Bitmap bitmap, final Listener<ProblemQuestionImage> listener, final ErrorListener errorListener) {
        // Example: deck 3, question 11 gives flashcards/3/questions/11/images.
        final String requestUrl = VolleyApi.buildURL("flashcards/" + flashcardsProblemId + "/questions/" + flashcardQuestionId + "/images");
        final Map<String, String> requestParams = new HashMap<>(3);
        requestParams.put("display_order", Integer.toString(displayOrder));
        // The file name is always image.jpg, and display_order is the only form field.
        final MultipartImageRequest<ProblemQuestionImage> multipartRequest = new MultipartImageRequest<>(requestUrl, ProblemQuestionImage.class, requestParams, bitmap, null, "image_file", "image.jpg", listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(multipartRequest);
    }

    /**
     * Maps the crop rectangle to bracket-style keys. For example, cropX 10 and cropW 200 give
     * crop[x]=10 and crop[w]=200. Values are stringified ints with no range checks.
     */
    private static Map<String, String> getCommonMeAvatarCropParams(final AvatarUpdateRequest request) {
        final Map<String, String> requestParams = new HashMap<>(4);
        requestParams.put("crop[x]", Integer.toString(request.getCropX()));
        requestParams.put("crop[y]", Integer.toString(request.getCropY()));
        requestParams.put("crop[w]", Integer.toString(request.getCropW()));
        requestParams.put("crop[h]", Integer.toString(request.getCropH()));
        return requestParams;
    }

    /**
     * Shared by the problem and flashcard compare calls. The caller passes a full URL already
     * built with buildURL, and the body root is always problems.
     */
    private void postProblemsCommon(List<SyncInfo> syncInfos, String requestPath, final Listener<List<Problem>> listener, final ErrorListener errorListener) {
        final JsonObject postJson = buildSyncInfoArrayWithRoot("problems", syncInfos);
        final Type responseType = new TypeToken<ArrayList<Problem>>(){}.getType();
        final GsonRequest<ArrayList<Problem>> request = new GsonRequest<>(1, requestPath, responseType, postJson, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void postProblems(List<SyncInfo> syncInfos, long problemId, final Listener<List<Problem>> listener, final ErrorListener errorListener) {
        // The problem id goes into the compare path, e.g. problems/compare/6.
        final String requestPath = VolleyApi.buildURL("problems/compare/" + problemId);
        postProblemsCommon(syncInfos, requestPath, listener, errorListener);
    }

    @Override
    public Problem getProblemsSynchronous(long problemId) {
        // Blocking counterpart of getProblems. The future serves as both the success and the error
        // listener, so either outcome completes it.
        final String requestPath = "problems/" + problemId;
        final RequestFuture<Problem> future = RequestFuture.newFuture();
        final GsonRequest<Problem> request = new GsonRequest<>(0, VolleyApi.buildURL(requestPath), Problem.class, future, future);
        volley.addToRequestQueue(request);
        try {
            // Blocks the calling thread for up to the timeout. A server error, a timeout or an
            // interruption all land in the catch and give null, so callers must handle a null
            // Problem.
            return future.get(SYNCHRONOUS_API_CALL_TIMEOUT_SECS, TimeUnit.SECONDS);
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    @Override
    public void postFlashcardsCompare(List<SyncInfo> syncInfos, Listener<List<Problem>> listener, ErrorListener errorListener) {
        // Same problems-rooted body as postProblems, sent to the flashcards compare path for the
        // user's own decks.
        String requestPath = VolleyApi.buildURL("flashcards/compare/mine");
        postProblemsCommon(syncInfos, requestPath, listener, errorListener);
    }

    @Override
    public void postProblemRespondents(long problemId, boolean isQOTD, List<ProblemRespondentAnswer> answers, Listener<ProblemRespondent> listener, ErrorListener errorListener) {
        JsonObject innerObject = new JsonObject();
        innerObject.addProperty("problem_id", problemId);
        // qotd carries the question-of-the-day flag alongside the problem id.
        innerObject.addProperty("qotd", isQOTD);

        JsonArray responseAnswers = new JsonArray();
        // Each answer is serialized separately and added in list order; an empty list sends an
        // empty array.
        for (ProblemRespondentAnswer a : answers) {
            JsonElement jsonElem = problemRespondentAnswerSerializer.serialize(a);
            responseAnswers.add(jsonElem);
        }

        innerObject.add("problem_respondent_answers", responseAnswers);

        // WRAP INNER OBJECT
        final JsonObject postJson = new JsonObject();
        // Resulting shape:
        // {"problem_respondent":{"problem_id":…,"qotd":…,"problem_respondent_answers":[…]}}.
        postJson.add("problem_respondent", innerObject);

        String requestUrl = "problem_respondents";
        new VolleyRequester<>(ProblemRespondent.class).post(requestUrl, postJson, listener::onSuccess, errorListener);
    }

    @Override
    public void postProblemRespondentsCompare(List<SyncInfo> syncInfos, Listener<List<ProblemRespondent>> listener, ErrorListener errorListener) {
        // Compare call with a problem_respondents root, queued directly because the response is a
        // list.
        JsonObject postJson = buildSyncInfoArrayWithRoot("problem_respondents", syncInfos);
        Type responseType = new TypeToken<ArrayList<ProblemRespondent>>(){}.getType();
        String requestPath = VolleyApi.buildURL("problem_respondents/compare");
        GsonRequest<ArrayList<ProblemRespondent>> request = new GsonRequest<>(1, requestPath, responseType, postJson, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void postProblemRespondentAnswersCompare(List<SyncInfo> syncInfos, Listener<List<ProblemRespondentAnswer>> listener, ErrorListener errorListener) {
        // Same pattern for individual answers, with a problem_respondent_answers root.
        JsonObject postJson = buildSyncInfoArrayWithRoot("problem_respondent_answers", syncInfos);
        Type responseType = new TypeToken<ArrayList<ProblemRespondentAnswer>>(){}.getType();
        String requestPath = VolleyApi.buildURL("problem_respondent_answers/compare");
        GsonRequest<ArrayList<ProblemRespondentAnswer>> request = new GsonRequest<>(1, requestPath, responseType, postJson, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void postProblemQuestions(final List<SyncInfo> syncInfos, final long subjectId, final Listener<List<ProblemQuestion>> listener, final ErrorListener errorListener) {
        // Questions are compared within one subject, and the subject id goes into the path.
        final JsonObject postJson = buildSyncInfoArrayWithRoot("problem_questions", syncInfos);
        final Type responseType = new TypeToken<ArrayList<ProblemQuestion>>(){}.getType();
        final String requestPath = VolleyApi.buildURL("problem_questions/compare/" + subjectId);
        final GsonRequest<ArrayList<ProblemQuestion>> request = new GsonRequest<>(1, requestPath, responseType, postJson, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void postProblemProblemQuestions(final List<SyncInfo> syncInfos, final long problemId, final Listener<List<ProblemProblemQuestion>> listener, final ErrorListener errorListener) {
        // Problem-to-question links are compared per problem id.
        final JsonObject postJson = buildSyncInfoArrayWithRoot("problem_problem_questions", syncInfos);
        final Type responseType = new TypeToken<ArrayList<ProblemProblemQuestion>>(){}.getType();
        final String requestPath = VolleyApi.buildURL("problem_problem_questions/compare/" + problemId);
        final GsonRequest<ArrayList<ProblemProblemQuestion>> request = new GsonRequest<>(1, requestPath, responseType, postJson, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void postProblemQuestionAnswers(final List<SyncInfo> syncInfos, final long problemQuestionId, final Listener<List<ProblemQuestionAnswer>> listener, final ErrorListener errorListener) {
        // Answers are compared per question id.
        final JsonObject postJson = buildSyncInfoArrayWithRoot("problem_question_answers", syncInfos);
        final Type responseType = new TypeToken<ArrayList<ProblemQuestionAnswer>>(){}.getType();
        final String requestPath = VolleyApi.buildURL("problem_question_answers/compare/" + problemQuestionId);
        final GsonRequest<ArrayList<ProblemQuestionAnswer>> request = new GsonRequest<>(1, requestPath, responseType, postJson, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void postProblemQuestionProblemSubjects(final List<SyncInfo> syncInfos, final long problemQuestionId, final Listener<List<ProblemQuestionProblemSubject>> listener, final ErrorListener errorListener) {
        // Question-to-subject links are compared per question id.
        final JsonObject postJson = buildSyncInfoArrayWithRoot("problem_question_problem_subjects", syncInfos);
        final Type responseType = new TypeToken<ArrayList<ProblemQuestionProblemSubject>>(){}.getType();
        final String requestPath = VolleyApi.buildURL("problem_question_problem_subjects/compare/" + problemQuestionId);
        final GsonRequest<ArrayList<ProblemQuestionProblemSubject>> request = new GsonRequest<>(1, requestPath, responseType, postJson, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void getProblems(long problemId, final Listener<Problem> listener, final ErrorListener errorListener) {
        final String requestUrl = "problems/" + problemId;
        // Asynchronous single-problem read on the same path the synchronous variant uses.
        new VolleyRequester<>(Problem.class).get(requestUrl, null, listener::onSuccess, errorListener);
    }

    /**
     * One {"id":n} object per subject id, in array order. For example, {3, 9} gives
     * [{"id":3},{"id":9}]. A null array would throw in the for-each loop.
     */
    private JsonArray buildJsonArrayForSubjectIds(long[] subjectIds) {
        JsonArray jsonArray = new JsonArray();
        for (long subjectId : subjectIds) {
            JsonObject elementToAdd = new JsonObject();
            elementToAdd.addProperty("id", subjectId);
            jsonArray.add(elementToAdd);
        }
        return jsonArray;
    }

    @Override
    public void postTutorSubjects(long[] subjectIds, final Listener<List<AssessableTutorSubject>> listener, final ErrorListener errorListener) {
        // The body becomes {"subjects":[{"id":…},…]}; the response is the updated list of tutor
        // subjects.
        final JsonObject postJson = buildTutorSubjectsArrayWithRoot("subjects", subjectIds);
        final Type responseType = new TypeToken<ArrayList<AssessableTutorSubject>>(){}.getType();
        final String requestPath = VolleyApi.buildURL("tutor_subjects");
        final GsonRequest<ArrayList<AssessableTutorSubject>> request = new GsonRequest<>(1, requestPath, responseType, postJson, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    /**
     * Wraps the id array under the given root key, mirroring buildSyncInfoArrayWithRoot for plain
     * ids.
     */
    private JsonObject buildTutorSubjectsArrayWithRoot(final String rootTag, final long[] subjectIds) {
        JsonObject postObj = new JsonObject();
        postObj.add(rootTag, buildJsonArrayForSubjectIds(subjectIds));
        return postObj;
    }

    @Override
    public void patchVtopOnlineSessionsLlpWhiteboards(String baseUrl, String encryptedId, LlpWhiteboard whiteboard, final Listener<LlpWhiteboard> listener, final ErrorListener errorListener) {
        // Only the active flag is sent, built by buildWhiteboardMinimalJsonObject, and the request
        // goes through putVtop like the full update below.
        final JsonObject postJson = buildWhiteboardMinimalJsonObject(whiteboard);
        // The whiteboard's own id picks the target, so the caller's object must carry an id.
        final String requestPath = "online_sessions/" + encryptedId + "/whiteboards/" + whiteboard.getWhiteboardId();
        new VolleyRequester<>(LlpWhiteboard.class)
                .putVtop(baseUrl, requestPath, postJson, listener, errorListener);
    }

    @Override
    public void putVtopOnlineSessionsLlpWhiteboards(String baseUrl, String encryptedId, LlpWhiteboard whiteboard, final Listener<LlpWhiteboard> listener, final ErrorListener errorListener) {
        // Full update: json, svg, active and index are all sent.
        final JsonObject postJson = buildWhiteboardJsonObject(whiteboard);
        final String requestPath = "online_sessions/" + encryptedId + "/whiteboards/" + whiteboard.getWhiteboardId();
        new VolleyRequester<>(LlpWhiteboard.class)
                .putVtop(baseUrl, requestPath, postJson, listener, errorListener);
    }

    /**
     * Shared by the full PUT and the POST, so create and replace send the same four fields.
     */
    private JsonObject buildWhiteboardJsonObject(LlpWhiteboard whiteboard) {
        final JsonObject postJson = new JsonObject();
        postJson.addProperty("json", whiteboard.getJson());
        postJson.addProperty("svg", whiteboard.getSvg());
        postJson.addProperty("active", whiteboard.isActive());
        postJson.addProperty("index", whiteboard.getIndex());
        return postJson;
    }

    /**
     * Body holding only active, used for the partial update.
     */
    private JsonObject buildWhiteboardMinimalJsonObject(LlpWhiteboard whiteboard) {
        final JsonObject postJson = new JsonObject();
        postJson.addProperty("active", whiteboard.isActive());
        return postJson;
    }

    @Override
    public void putVtopCancelHelpRequest(String baseUrl, final Long helpRequestId, final int cancelReasonId, final String cancelReasonDetails, final Listener<VtopCancelHelpRequestResponse> listener, final ErrorListener errorListener) {
        final JsonObject postJson = new JsonObject();
        // The cancel reason id is sent as ticket_status_id, and the free text as notes.
        postJson.addProperty("ticket_status_id", cancelReasonId);
        postJson.addProperty("notes", cancelReasonDetails);
        // helpRequestId is a boxed Long whose toString is called directly, so a null id throws
        // before any request is built.
        final String requestPath = "tickets/" + helpRequestId.toString();
        new VolleyRequester<>(VtopCancelHelpRequestResponse.class)
                .putVtop(baseUrl, requestPath, postJson, listener, errorListener);
    }

    @Override
    public void putVtopSessionMembersCheckin(String baseUrl, long sessionMemberId, int durationSeconds, Listener<Object> listener, ErrorListener errorListener) {
        final JsonObject postJson = new JsonObject();
        // The duration is sent as increment_seconds, e.g. 30 sends {"increment_seconds":30}.
        postJson.addProperty("increment_seconds", durationSeconds);
        final String requestPath = "session_members/" + sessionMemberId + "/checkin";
        new VolleyRequester<>(Object.class)
                .putVtop(baseUrl, requestPath, postJson, listener, errorListener);
    }

    @Override
    public void putVtopSessionMembersConnect(String baseUrl, long sessionMemberId, boolean isCompanionMode, Listener<Object> listener, ErrorListener errorListener) {
        final String companionMode = isCompanionMode ? "true" : "false";
        // Companion mode travels as a true/false query parameter, with no body.
        final String requestPath = "session_members/" + sessionMemberId + "/connect?is_companion_mode=" + companionMode;
        new VolleyRequester<>(Object.class)
                .putVtop(baseUrl, requestPath, null, listener, errorListener);
    }

    @Override
    public void putVtopSessionMembersCompanionLeave(String baseUrl, final long sessionMemberId, final Listener<Object> listener, final ErrorListener errorListener) {
        // Bodiless PUT on the member's companion_leave path.
        final String requestPath = "session_members/" + sessionMemberId + "/companion_leave";
        new VolleyRequester<>(Object.class)
                .putVtop(baseUrl, requestPath, null, listener, errorListener);
    }

    @Override
    public void postVtopOnlineSessionsFiles(String baseUrl, String encryptedId, final VtopSessionFileRequest request, final Bitmap bitmap, final Integer size, final Listener<VtopSessionFileResponse> listener, final ErrorListener errorListener) {
        // width is taken from the bitmap, so a null bitmap throws here before any request is
        // built. share_with_public is sent as 1 or 0.
        final Map<String, String> requestParams = new HashMap<>(2);
        requestParams.put("image_file", request.getImageFile());
        requestParams.put("share_with_public", Integer.toString(request.isShareWithPublic() ? 1 : 0));
        requestParams.put("width", Integer.toString(bitmap.getWidth()));
        final String requestPath = VolleyApi.buildURL("online_sessions/" + encryptedId + "/files", VolleyApi.ApiProvidingSystem.OP);
        // This MultipartImageRequest form takes the caller's baseUrl plus the OP-built path, and
        // passes size through alongside the bitmap.
        final MultipartImageRequest<VtopSessionFileResponse> multipartRequest = new MultipartImageRequest<VtopSessionFileResponse>(baseUrl, requestPath, VtopSessionFileResponse.class, requestParams, bitmap, size, "image_file", request.getImageFile(), listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(multipartRequest);
    }

    @Override
    public void postVtopChatTokens(String baseUrl, final Listener<VtopChatTokenResponse> listener, final ErrorListener errorListener) {
        // POST with no body; the response is a token object.
        final String requestPath = "chat_tokens";
        new VolleyRequester<>(VtopChatTokenResponse.class)
                .postVtop(baseUrl, requestPath, null, listener, errorListener);
    }

    @Override
    public void postVtopOnlineSessionsLlpWhiteboards(String baseUrl, String encryptedId, LlpWhiteboard whiteboard, final Listener<LlpWhiteboard> listener, final ErrorListener errorListener) {
        // Creates a whiteboard with the same four-field body the full PUT uses.
        final JsonObject postJson = buildWhiteboardJsonObject(whiteboard);
        final String requestPath = "online_sessions/" + encryptedId + "/whiteboards";
        new VolleyRequester<>(LlpWhiteboard.class)
                .postVtop(baseUrl, requestPath, postJson, listener, errorListener);
    }

    @Override
    public void postVtopHelpRequest(String baseUrl, String encryptedId, final VtopHelpRequest request, final Listener<VtopHelpRequestResponse> listener, final ErrorListener errorListener) {
        final String requestPath = "online_sessions/" + encryptedId + "/tickets";
        // The help request builds its own JsonObject through toJsonObject.
        new VolleyRequester<>(VtopHelpRequestResponse.class)
                .postVtop(baseUrl, requestPath, request.toJsonObject(), listener, errorListener);
    }

    @Override
    public void postVtopPracticeProblemSetsQuestions(String baseUrl, long encryptedId, long questionId, final Listener<VtopQuestionInfo> listener, final ErrorListener errorListener) {
        final JsonObject postJson = new JsonObject();
        postJson.addProperty("problem_question_id", questionId);
        // The id parameter here is a long, formatted with %d, e.g. 7 gives
        // practice_problem_sets/7/questions.
        final String requestPath = String.format("practice_problem_sets/%d/questions", encryptedId);
        new VolleyRequester<>(VtopQuestionInfo.class)
                .postVtop(baseUrl, requestPath, postJson, listener, errorListener);
    }

    @Override
    public void postVtopOnlineSessionsChatChannels(String baseUrl, String sessionId, Listener<Object> listener, ErrorListener errorListener) {
        // POST with no body that asks the session for chat channels; the response is untyped.
        String requestUrl = "online_sessions/" + sessionId + "/chat_channels";
        new VolleyRequester<>(Object.class)
                .postVtop(baseUrl, requestUrl, null, listener, errorListener);
    }

    @Override
    public void getVtopDeviceVersions(String baseUrl, VtopDeviceVersionsRequest request, Listener<VtopDeviceVersionsResponse> listener, ErrorListener errorListener) {
        // Same appending rule as the online-appointments query: toQueryParams must start its own
        // '?'.
        String requestUrl = "device_versions" + request.toQueryParams();
        new VolleyRequester<>(VtopDeviceVersionsResponse.class)
                .getVtop(baseUrl, requestUrl, null, listener, errorListener);
    }

    @Override
    public void postMessengerUsersAddToTwilio(String userId, String channelSid, Listener<MessengerUsersAddToTwilioResponse> listener, ErrorListener errorListener) {
        // With a null channelSid the body stays null and the POST is sent with no JSON at all.
        JsonObject postJson = null;
        if (channelSid != null) {
            postJson = new JsonObject();
            postJson.addProperty("channel_sid", channelSid);
        }

        String requestUrl = "users/" + userId + "/add_to_twilio";
        // postMessenger targets the messenger system rather than the main API.
        new VolleyRequester<>(MessengerUsersAddToTwilioResponse.class)
                .postMessenger(requestUrl, postJson, listener, errorListener);
    }

    @Override
    public void getMessengerUsersContacts(Listener<MessengerUsersContactsResponse> listener, ErrorListener errorListener) {
        // Contacts read from the messenger system.
        String requestUrl = "users/contacts";
        new VolleyRequester<>(MessengerUsersContactsResponse.class)
                .getMessenger(requestUrl, null, listener, errorListener);
    }

    @Override
    public void getMessengerUsersToken(String deviceId, Listener<MessengerUsersTokenResponse> listener, ErrorListener errorListener) {
        // os=android is fixed; deviceId is inserted through %s as given.
        String requestUrl = String.format("users/token/?device_id=%s&os=android", deviceId);
        new VolleyRequester<>(MessengerUsersTokenResponse.class)
                .getMessenger(requestUrl, null, listener, errorListener);
    }

    @Override
    public void postBookmarkForSessionID(String baseUrl, final String encryptedId, final long timeStamp, final String displayName, Listener<Object> listener, ErrorListener errorListener) {
        JsonObject postJson = new JsonObject();
        postJson.addProperty("name", displayName);
        // timeStamp is sent as the chapter's offset, and the display name as name.
        postJson.addProperty("offset", timeStamp);
        String requestPath = String.format("online_sessions/%s/chapters", encryptedId);
        new VolleyRequester<>(Object.class)
                .postVtop(baseUrl, requestPath, postJson, listener, errorListener);
    }

    @Override
    public void postUsersMeFeedback(String topic, String message, String emailAddress, final Listener<User> listener, final ErrorListener errorListener) {
        final JsonObject postJson = new JsonObject();
        // Flat body with email, message and topic; the response is parsed as a User.
        postJson.addProperty("email", emailAddress);
        postJson.addProperty("message", message);
        postJson.addProperty("topic", topic);
        new VolleyRequester<>(User.class).post("users/me/feedback", postJson, listener, errorListener);
    }

    @Override
    public void postUsersMeNetPromoterScore(int score, final Listener<NetPromoterScoreResponse> listener, final ErrorListener errorListener) {
        final JsonObject postJson = new JsonObject();
        // The score int is sent without range checks.
        postJson.addProperty("score", score);
        new VolleyRequester<>(NetPromoterScoreResponse.class).post("users/me/net_promoter_score", postJson, listener, errorListener);
    }

    @Override
    public void postUsersMeSurvey(String slug, boolean presented, boolean completed, final Listener<SurveyResponse> listener, final ErrorListener errorListener) {
        final JsonObject postJson = new JsonObject();
        // slug is sent as survey_identifier, together with both status flags.
        postJson.addProperty("survey_identifier", slug);
        postJson.addProperty("presented", presented);
        postJson.addProperty("completed", completed);
        new VolleyRequester<>(SurveyResponse.class).post("users/me/survey", postJson, listener, errorListener);
    }

    @Override
    public void postDevicesAuthenticateV3(String emailAddress, final String password, final Listener<ResponseWrapper<User>> listener, final ErrorListener errorListener) {
        JsonObject user = new JsonObject();
        user.addProperty("email", emailAddress);
        user.addProperty("password", password);

        JsonObject postJson = new JsonObject();
        postJson.add("user", user);

        // Built with buildURLWithVersion for version 3 of the WA system, then queued as a direct
        // GsonRequest. The other account calls instead go through VolleyRequester.post with a
        // plain path.
        final String requestPath = VolleyApi.buildURLWithVersion("devices/authenticate", VolleyApi.ApiProvidingSystem.WA, 3);
        // The leading null fills the base-URL slot, and the response is parsed with User.class.
        final GsonRequest<?> request = new GsonRequest<>(null, 1, requestPath, User.class, postJson, null, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void postDevicesCreateAccount(String emailAddress, String firstName, String lastName, String password, final Listener<User> listener, final ErrorListener errorListener) {
        JsonObject user = new JsonObject();
        user.addProperty("email", emailAddress);
        user.addProperty("password", password);
        user.addProperty("first_name", firstName);
        user.addProperty("last_name", lastName);
        JsonObject postJson = new JsonObject();
        // Credentials and names are nested under user, the same root that authenticate and
        // putUsersMe use.
        postJson.add("user", user);
        new VolleyRequester<>(User.class).post("devices/create_account", postJson, listener, errorListener);
    }

    @Override
    public User postDevicesCreateAnonymousUserSynchronous() {
        final String requestPath = "devices/create_anonymous_account";

        final RequestFuture<User> future = RequestFuture.newFuture();
        // The shortest GsonRequest form takes only URL, class and listeners; the future again
        // serves as both listeners.
        final GsonRequest<User> request = new GsonRequest<>(VolleyApi.buildURL(requestPath), User.class, future, future);
        volley.addToRequestQueue(request);
        User anonUser = null;
        try {
            // Any failure, including a timeout, skips the logging and the flag reset and leaves
            // anonUser null. A null result from get also throws at the toString call and lands in
            // the catch block.
            anonUser = future.get(SYNCHRONOUS_API_CALL_TIMEOUT_SECS, TimeUnit.SECONDS);
            // The current time in milliseconds fills the %d placeholder of the log message.
            Object[] args = {Calendar.getInstance().getTimeInMillis()};
            Timber.d("Anonymous user created! %d", args);
            Timber.d("user: %s", anonUser.toString());
            // Cleared only after a user has been obtained and logged.
            CommonInfo.shouldRaiseApiErrorUnauthorizedForTesting = false;
        } catch (Exception e) {
            Timber.e(e);
        }
        return anonUser;
    }

    @Override
    public void postTutorSubjectsAssessment(final long tutorSubjectId, final long tutorSubjectProblemId, final List<ProblemRespondentAnswer> tutorSubjectResponseAnswers, Listener<PostAssessmentResponse> listener, ErrorListener errorListener) {
        final JsonObject innerObject = new JsonObject();
        // Same wrapper shape as postProblemRespondents, but without a qotd field.
        innerObject.addProperty("problem_id", tutorSubjectProblemId);
        final JsonArray responseAnswers = new JsonArray();
        for (final ProblemRespondentAnswer a : tutorSubjectResponseAnswers) {
            final JsonElement jsonElem = problemRespondentAnswerSerializer.serialize(a);
            responseAnswers.add(jsonElem);
        }
        innerObject.add("problem_respondent_answers", responseAnswers);

        // WRAP INNER OBJECT
        final JsonObject postJson = new JsonObject();
        postJson.add("problem_respondent", innerObject);

        // The tutor subject id goes into the path, and the problem id into the body.
        final String requestUrl = "tutor_subjects/" + tutorSubjectId + "/assessment";
        new VolleyRequester<>(PostAssessmentResponse.class).post(requestUrl, postJson, listener::onSuccess, errorListener);
    }

    @Override
    public void postTutorSubjectsCancelAssessment(final long tutorSubjectId, final long tutorSubjectProblemId, final Listener<PostAssessmentResponse> listener, final ErrorListener errorListener) {
        final JsonObject postJson = new JsonObject();
        // Cancelling sends only the problem id in the body.
        postJson.addProperty("problem_id", tutorSubjectProblemId);
        final String requestUrl = "tutor_subjects/" + tutorSubjectId + "/cancel_assessment";
        new VolleyRequester<>(PostAssessmentResponse.class).post(requestUrl, postJson, listener::onSuccess, errorListener);
    }

    @Override
    public void putUsersMe(final String firstName, final String lastName, final String emailAddress, final String password, final Listener<User> listener, final ErrorListener errorListener) {
        final JsonObject user = new JsonObject();
        user.addProperty("first_name", firstName);
        user.addProperty("last_name", lastName);
        user.addProperty("email", emailAddress);
        // password is included only when non-empty; the names and email are always sent, even if
        // null.
        if (!StringUtil.isEmpty(password)) {
            user.addProperty("password", password);
        }
        final JsonObject postJson = new JsonObject();
        postJson.add("user", user);
        new VolleyRequester<>(User.class).put("users/me", postJson, listener, errorListener);
    }

    @Override
    public void putUsersMeUpgrade(final String emailAddress, final String firstName, final String lastName, final String password, final Listener<User> listener, final ErrorListener errorListener) {
        final JsonObject user = new JsonObject();
        user.addProperty("email", emailAddress);
        // Unlike putUsersMe, password is always included here, even when null or empty.
        user.addProperty("password", password);
        user.addProperty("first_name", firstName);
        user.addProperty("last_name", lastName);
        final JsonObject postJson = new JsonObject();
        postJson.add("user", user);
        new VolleyRequester<>(User.class).put("users/me/upgrade", postJson, listener, errorListener);
    }

    @Override
    public void postTutoringAppointments(final TutoringAppointmentCreateRequest request, final Listener<TutoringAppointment> listener, final ErrorListener errorListener) {
        // The body comes from jsonSerializeTutoringAppointmentCreateRequest.
        final JsonObject postJson = jsonSerializeTutoringAppointmentCreateRequest(request);
        new VolleyRequester<>(TutoringAppointment.class).post("tutoring_appointments/", postJson, listener, errorListener);
    }

    private JsonObject jsonSerializeTutoringAppointmentCreateRequest(TutoringAppointmentCreateRequest request) {
        final JsonObject postJson = new JsonObject();
        postJson.addProperty("assignment_id", request.getAssignmentId());
        // Start and end go through calendarToJsonString with the false flag, the same conversion
        // the busy queries use.
        postJson.addProperty("start_time", DateUtil.calendarToJsonString(request.getStartTime(), false));
        postJson.addProperty("end_time", DateUtil.calendarToJsonString(request.getEndTime(), false));
        // venue_id, effective_to and recur_frequency are each omitted when null, so a one-off
        // appointment sends only assignment_id, start_time and end_time.
        if (request.getVenueId() != null) {
            postJson.addProperty("venue_id", request.getVenueId());
        }
        if (request.getEffectiveTo() != null) {
            // effective_to uses DateUtil.calToDateStr, a different helper from the start and end
            // times.
            postJson.addProperty("effective_to", DateUtil.calToDateStr(request.getEffectiveTo()));
        }
        if (request.getRecurFrequency() != null) {
            postJson.addProperty("recur_frequency", request.getRecurFrequency());
        }
        return postJson;
    }

    @Override
    public void putTutoringAppointments(final TutoringAppointmentUpdateRequest request, final Listener<TutoringAppointment> listener, final ErrorListener errorListener) {
        // The appointment id goes into the path, not the body.
        final JsonObject postJson = jsonSerializeTutoringAppointmentUpdateRequest(request);
        new VolleyRequester<>(TutoringAppointment.class)
                .put("tutoring_appointments/" + request.getTutoringAppointmentId(), postJson, listener, errorListener);
    }

    private JsonObject jsonSerializeTutoringAppointmentUpdateRequest(TutoringAppointmentUpdateRequest request) {
        final JsonObject postJson = new JsonObject();
        postJson.addProperty("start_time", DateUtil.calendarToJsonString(request.getStartTime(), false));
        postJson.addProperty("end_time", DateUtil.calendarToJsonString(request.getEndTime(), false));
        // series is sent only when set; a null series leaves only start_time and end_time in the
        // body.
        if (request.getSeries() != null) {
            postJson.addProperty("series", request.getSeries());
        }
        return postJson;
    }

    @Override
    public void putTutoringAppointmentsClientRating(long tutoringAppointmentId, int clientRating, String clientNotes, boolean isPermittedToShareWithTutor, final Listener<TutoringAppointmentClientRatingResponse> listener, final ErrorListener errorListener) {
        final JsonObject postJson = new JsonObject();
        // Rating, notes and the share permission are sent on every call.
        postJson.addProperty("client_rating", clientRating);
        postJson.addProperty("client_notes", clientNotes);
        postJson.addProperty("is_permitted_to_share_with_tutor", isPermittedToShareWithTutor);
        new VolleyRequester<>(TutoringAppointmentClientRatingResponse.class)
                .put("tutoring_appointments/" + tutoringAppointmentId + "/client_rating", postJson, listener, errorListener);
    }

    @Override
    public void postTutoringAppointmentsRespond(long tutoringAppointmentId, long userId, int responseCode, Listener<TutoringAppointmentRespondResponse> listener, ErrorListener errorListener) {
        final JsonObject postJson = new JsonObject();
        // response carries the int code as given.
        postJson.addProperty("user_id", userId);
        postJson.addProperty("response", responseCode);
        new VolleyRequester<>(TutoringAppointmentRespondResponse.class).post("tutoring_appointments/" + tutoringAppointmentId + "/respond", postJson, listener, errorListener);
    }

    @Override
    public void postTutoringSessions(TutoringSessionCreateRequest request, Listener<TutoringSession> listener, ErrorListener errorListener) {
        JsonObject postJson = new JsonObject();
        postJson.addProperty("student_id", request.getStudentId());
        postJson.addProperty("occurred_at", DateUtil.calendarToJsonString(request.getOccurredAt(), false));
        postJson.addProperty("tutor_rate_type_id", request.getTutorRateTypeId());
        postJson.addProperty("duration", request.getDuration());
        postJson.addProperty("subject_id", request.getSubjectId());
        postJson.addProperty("apply_surcharge", request.getApplySurcharge());
        postJson.addProperty("info_for_client", request.getInfoForClient());
        postJson.addProperty("info_for_client_optout", request.getInfoForClientOptOut());
        postJson.addProperty("tutor_rating", request.getTutorRating());
        postJson.addProperty("tutor_rating_notes", request.getTutorRatingNotes());
        postJson.addProperty("warning_note", request.getWarningNote());
        // appointment_id is added only when the session is linked to an appointment; every other
        // field is always sent.
        if (request.getTutoringAppointmentId() != null) {
            postJson.addProperty("appointment_id", request.getTutoringAppointmentId());
        }
        new VolleyRequester<>(TutoringSession.class).post("tutoring_sessions/", postJson, listener, errorListener);
    }

    @Override
    public void putTutoringSessions(TutoringSessionUpdateRequest request, Listener<TutoringSession> listener, ErrorListener errorListener) {
        JsonObject postJson = new JsonObject();
        // Same fields as the create body minus student_id and appointment_id; the session id goes
        // into the path.
        postJson.addProperty("occurred_at", DateUtil.calendarToJsonString(request.getOccurredAt(), false));
        postJson.addProperty("tutor_rate_type_id", request.getTutorRateTypeId());
        postJson.addProperty("duration", request.getDuration());
        postJson.addProperty("subject_id", request.getSubjectId());
        postJson.addProperty("apply_surcharge", request.getApplySurcharge());
        postJson.addProperty("info_for_client", request.getInfoForClient());
        postJson.addProperty("info_for_client_optout", request.getInfoForClientOptOut());
        postJson.addProperty("tutor_rating", request.getTutorRating());
        postJson.addProperty("tutor_rating_notes", request.getTutorRatingNotes());
        postJson.addProperty("warning_note", request.getWarningNote());
        new VolleyRequester<>(TutoringSession.class)
                .put("tutoring_sessions/" + request.getTutoringSessionId(), postJson, listener, errorListener);
    }

    @Override
    public void putTutoringSessionsClientRating(long tutoringSessionId, int clientRating, String clientNotes, final Listener<TutoringSessionClientRatingResponse> listener, final ErrorListener errorListener) {
        final JsonObject postJson = new JsonObject();
        // Session rating takes only rating and notes, with no share flag, unlike the appointment
        // rating.
        postJson.addProperty("client_rating", clientRating);
        postJson.addProperty("client_notes", clientNotes);
        new VolleyRequester<>(TutoringSessionClientRatingResponse.class)
                .put("tutoring_sessions/" + tutoringSessionId + "/client_rating", postJson, listener, errorListener);
    }

    @Override
    public void putAddresses(final Address address, final Listener<Address> listener, final ErrorListener errorListener) {
        // Passing false leaves is_primary out of an update body.
        final JsonObject postJson = serializeAddress(address, false);
        new VolleyRequester<>(Address.class).put("addresses/" + address.getAddressId(), postJson, listener, errorListener);
    }

    @Override
    public void postAddresses(final Address address, final Listener<Address> listener, final ErrorListener errorListener) {
        // Passing true makes a new address carry is_primary.
        final JsonObject postJson = serializeAddress(address, true);
        new VolleyRequester<>(Address.class).post("addresses/", postJson, listener, errorListener);
    }

    /**
     * Always writes the seven address fields. The boolean does not set the primary state; it only
     * decides whether the address's own is_primary value is included.
     */
    private JsonObject serializeAddress(final Address address, boolean isPrimary) {
        final JsonObject postJson = new JsonObject();
        postJson.addProperty("address1", address.getAddress1());
        postJson.addProperty("city", address.getCity());
        postJson.addProperty("state", address.getState());
        postJson.addProperty("address_type", address.getAddressType());
        postJson.addProperty("address2", address.getAddress2());
        postJson.addProperty("zip", address.getZip());
        postJson.addProperty("country", address.getCountry());
        if (isPrimary) {
            postJson.addProperty("is_primary", address.getIsPrimary());
        }
        return postJson;
    }

    @Override
    public void deleteAddresses(long addressId, final Listener<Object> listener, final ErrorListener errorListener) {
        // Delete with no body; the listener gets an untyped response.
        new VolleyRequester<>(Object.class).delete("addresses/" + addressId, listener, errorListener);
    }

    @Override
    public void postPhoneNumbers(final Phone phone, final Listener<Phone> listener, final ErrorListener errorListener) {
        // serializePhone builds the body for both create and update.
        final JsonObject postJson = serializePhone(phone);
        new VolleyRequester<>(Phone.class).post("phone_numbers/", postJson, listener, errorListener);
    }

    @Override
    public void putPhoneNumbers(final Phone phone, long phoneId, final Listener<Phone> listener, final ErrorListener errorListener) {
        final JsonObject postJson = serializePhone(phone);
        // Here the id comes from a separate argument rather than from the Phone object.
        new VolleyRequester<>(Phone.class).put("phone_numbers/" + phoneId, postJson, listener, errorListener);
    }

    /**
     * Only value and label are sent.
     */
    private JsonObject serializePhone(Phone phone) {
        final JsonObject postJson = new JsonObject();
        postJson.addProperty("value", phone.getValue());
        postJson.addProperty("label", phone.getLabel());
        return postJson;
    }

    @Override
    public void deletePhoneNumbers(long phoneId, final Listener<Object> listener, final ErrorListener errorListener) {
        // Delete by phone id, with no body.
        new VolleyRequester<>(Object.class).delete("phone_numbers/" + phoneId, listener, errorListener);
    }

    private void getCommonMeAppointments(final String requestPath, final Listener<List<TutoringAppointment>> listener, final CodedErrorListener errorListener) {
        Type responseType = new TypeToken<ArrayList<TutoringAppointment>>(){}.getType();

        String requestUrl = VolleyApi.buildURL(requestPath);
        // The two-argument handleError is used with the CodedErrorListener, unlike the
        // three-argument form elsewhere in this class.
        GsonRequest<ArrayList<TutoringAppointment>> request = new GsonRequest<>(0, requestUrl, responseType, null, response -> onCommonMeAppointmentsSuccess(listener, response), error -> VolleyRequester.handleError(error, errorListener));
        volley.addToRequestQueue(request);
    }

    @Override
    public void deleteTutoringAppointments(final long tutoringAppointmentId, final boolean isSeriesEdit, final Listener<TutoringAppointmentDeleteResponse> listener, final ErrorListener errorListener) {
        // Example: id 30 with a series edit gives tutoring_appointments/30?series=1, and series=0
        // otherwise.
        final String endpoint = "tutoring_appointments/" + tutoringAppointmentId + "?series=" + (isSeriesEdit ? "1" : "0");
        new VolleyRequester<>(TutoringAppointmentDeleteResponse.class).delete(endpoint, listener, errorListener);
    }

    @Override
    public void deleteTutoringSessions(final long tutoringSessionId, final Listener<TutoringSessionDeleteResponse> listener, final ErrorListener errorListener) {
        // Session delete by id; the response type carries the server's reply.
        final String endpoint = "tutoring_sessions/" + tutoringSessionId;
        new VolleyRequester<>(TutoringSessionDeleteResponse.class).delete(endpoint, listener, errorListener);
    }

    @Override
    public void deleteVtopOnlineSessions(String baseUrl, final String encryptedId, final String socketId, final Listener<VtopSessionDeleteResponse> listener, final ErrorListener errorListener) {
        // socket_id is appended to the session path as given.
        final String requestPath = "online_sessions/" + encryptedId + "?socket_id=" + socketId;
        new VolleyRequester<>(VtopSessionDeleteResponse.class).deleteVtop(baseUrl, requestPath, listener, errorListener);
    }

    @Override
    public void deleteVtopQuestions(String baseUrl, final long questionId, final Listener<DeleteVtopQuestionResponse> listener, final ErrorListener errorListener) {
        // Question delete on the caller's base URL.
        final String requestPath = "questions/" + questionId;
        new VolleyRequester<>(DeleteVtopQuestionResponse.class).deleteVtop(baseUrl, requestPath, listener, errorListener);
    }

    @Override
    public void deleteClientsMeAvatar(final Listener<AvatarDeleteResponse> listener, final ErrorListener errorListener) {
        final String requestUrl = "clients/me/avatar";
        // The path matches the client avatar read and upload; only the verb differs.
        new VolleyRequester<>(AvatarDeleteResponse.class).delete(requestUrl, listener, errorListener);
    }

    @Override
    public void deleteTutorsMeAvatar(final Listener<AvatarDeleteResponse> listener, final ErrorListener errorListener) {
        final String requestUrl = "tutors/me/avatar";
        // Tutor counterpart of the avatar delete.
        new VolleyRequester<>(AvatarDeleteResponse.class).delete(requestUrl, listener, errorListener);
    }

    @Override
    public void postSubjectNodes(List<SyncInfo> syncInfos, long subjectId, Listener<List<SubjectNode>> listener, ErrorListener errorListener) {
        // Nodes are compared per subject, under a subject_nodes root.
        final JsonObject postJson = buildSyncInfoArrayWithRoot("subject_nodes", syncInfos);
        final Type responseType = new TypeToken<ArrayList<SubjectNode>>(){}.getType();
        final String requestPath = VolleyApi.buildURL("subject_nodes/compare/" + subjectId);
        final GsonRequest<ArrayList<SubjectNode>> request = new GsonRequest<ArrayList<SubjectNode>>(1, requestPath, responseType, postJson, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void postSubjectNodesProblemQuestions(List<SyncInfo> syncInfos, long nodeId, Listener<List<ProblemQuestion>> listener, ErrorListener errorListener) {
        // The node id goes into the path, and the body reuses the problem_questions root.
        final JsonObject postJson = buildSyncInfoArrayWithRoot("problem_questions", syncInfos);
        final Type responseType = new TypeToken<ArrayList<ProblemQuestion>>(){}.getType();
        final String requestPath = VolleyApi.buildURL("subject_nodes/" + nodeId + "/problem_questions");
        final GsonRequest<ArrayList<ProblemQuestion>> request = new GsonRequest<ArrayList<ProblemQuestion>>(1, requestPath, responseType, postJson, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void postSubjectNodesProblemQuestionAnswers(List<SyncInfo> syncInfos, long nodeId, Listener<List<ProblemQuestionAnswer>> listener, ErrorListener errorListener) {
        // Same as above, for answers under a node.
        final JsonObject postJson = buildSyncInfoArrayWithRoot("problem_question_answers", syncInfos);
        final Type responseType = new TypeToken<ArrayList<ProblemQuestionAnswer>>(){}.getType();
        final String requestPath = VolleyApi.buildURL("subject_nodes/" + nodeId + "/problem_question_answers");
        final GsonRequest<ArrayList<ProblemQuestionAnswer>> request = new GsonRequest<ArrayList<ProblemQuestionAnswer>>(1, requestPath, responseType, postJson, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void getFlashcardsImages(final long flashcardId, final Listener<List<ProblemQuestionImage>> listener, final ErrorListener errorListener) {
        final Type responseType = new TypeToken<ArrayList<ProblemQuestionImage>>(){}.getType();
        final String requestPath = VolleyApi.buildURL("flashcards/" + flashcardId + "/images");
        // Five-argument GsonRequest with no body slot, parsing a list of images.
        final GsonRequest<ArrayList<ProblemQuestionImage>> request = new GsonRequest<ArrayList<ProblemQuestionImage>>(0, requestPath, responseType, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void deleteFlashcards(long flashcardId, final Listener<Problem> listener, final ErrorListener errorListener) {
        // The deleted deck comes back parsed as a Problem.
        new VolleyRequester<>(Problem.class).delete("flashcards/" + flashcardId, listener::onSuccess, errorListener);
    }

    @Override
    public void deleteFlashcardsImages(long flashcardId, long flashcardImageId, final Listener<ProblemQuestionImage> listener, final ErrorListener errorListener) {
        // Deletes one image of a deck by both ids.
        new VolleyRequester<>(ProblemQuestionImage.class).delete("flashcards/" + flashcardId + "/images/" + flashcardImageId, listener::onSuccess, errorListener);
    }

    @Override
    public void deleteFlashcardsQuestions(long flashcardId, long flashcardQuestionId, final Listener<ProblemQuestion> listener, final ErrorListener errorListener) {
        // Deletes one question of a deck by both ids.
        new VolleyRequester<>(ProblemQuestion.class).delete("flashcards/" + flashcardId + "/questions/" + flashcardQuestionId, listener::onSuccess, errorListener);
    }

    @Override
    public void putFlashcardsQuestions(final long flashcardId, final long questionId, final String question, final String answer, Listener<ProblemQuestionResponse> listener, ErrorListener errorListener) {
        final JsonObject postJson = new JsonObject();
        // Both keys are always sent, so a null question or answer goes out as JSON null.
        postJson.addProperty("question", question);
        postJson.addProperty("answer", answer);
        new VolleyRequester<>(ProblemQuestionResponse.class).put("flashcards/" + flashcardId + "/questions/" + questionId, postJson, listener::onSuccess, errorListener);
    }

    @Override
    public void putFlashcards(long flashcardId, String name, Listener<Problem> listener, ErrorListener errorListener) {
        final JsonObject postJson = new JsonObject();
        // Renames a deck; only name is sent.
        postJson.addProperty("name", name);
        new VolleyRequester<>(Problem.class).put("flashcards/" + flashcardId, postJson, listener::onSuccess, errorListener);
    }

    @Override
    public void postSubjectsAllNew(final List<SyncInfo> syncInfos, final Listener<List<Subject>> listener, final ErrorListener errorListener) {
        final String requestPath = "subjects/all";
        // Delegates to postSubjectsCommon with the subjects/all path.
        postSubjectsCommon(requestPath, syncInfos, listener, errorListener);
    }

    /**
     * Public helper: it takes a relative path, adds the base URL, and sends the sync pairs under a
     * subjects root.
     */
    public void postSubjectsCommon(String requestPath, List<SyncInfo> syncInfos, final Listener<List<Subject>> listener, final ErrorListener errorListener) {
        final JsonObject postJson = buildSyncInfoArrayWithRoot("subjects", syncInfos);
        final Type responseType = new TypeToken<ArrayList<Subject>>(){}.getType();
        final String url = VolleyApi.buildURL(requestPath);
        final GsonRequest<ArrayList<Subject>> request = new GsonRequest<>(1, url, responseType, postJson, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void getConfigPreferredLanguages(final Listener<List<PreferredLanguage>> listener, final ErrorListener errorListener) {
        final String requestUrl = "config/preferred_languages";
        final Type responseType = new TypeToken<ArrayList<PreferredLanguage>>() {}.getType();
        // The base URL is added to the config path; the language list is delivered as parsed.
        final String requestPath = VolleyApi.buildURL(requestUrl);
        final GsonRequest<ArrayList<PreferredLanguage>> request = new GsonRequest<>(0, requestPath, responseType, null, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void updateLocalReferenceToVtopUrl(String baseUrl) {
        // Forwards the new base URL to the volley wrapper; the baseUrl parameters of the OP calls
        // above are passed separately, on each call.
        volley.setVtopUrl(baseUrl);
    }

    @Override
    public void getTutorLedgersPeriodList(final Listener<List<TutorPeriod>> listener, final ErrorListener errorListener) {
        String requestPath = "tutor_ledgers/period_list";
        Type responseType = new TypeToken<ArrayList<TutorPeriod>>() {}.getType();
        String url = VolleyApi.buildURL(requestPath);
        // Period list delivered as parsed, with no query.
        GsonRequest<ArrayList<TutorPeriod>> request = new GsonRequest<>(0, url, responseType, null, listener::onSuccess, error -> VolleyRequester.handleError(error, errorListener, false));
        volley.addToRequestQueue(request);
    }

    @Override
    public void getTutorLedgers(final Long disbursementId, final Listener<TutorLedgersResponse> listener, final ErrorListener errorListener) {
        String queryParams = "";
        if (disbursementId != null) queryParams = String.format("?disbursement_id=%d", disbursementId);
        // Trace: id 5 gives tutor_ledgers/?disbursement_id=5, and null gives tutor_ledgers/.
        new VolleyRequester<>(TutorLedgersResponse.class).get(String.format("tutor_ledgers/%s", queryParams), null, listener, errorListener);
    }

    @Override
    public void registerPushToken(PushDeviceRegisterRequest request, final Listener<PushDeviceRegisterResponse> listener, final ErrorListener errorListener) {
        final JsonObject postJson = new JsonObject();
        // device_type, device_token and app_identifier are always sent. The four optional fields
        // below are added only when non-null.
        postJson.addProperty("device_type", request.getDeviceType().getValue());
        postJson.addProperty("device_token", request.getDeviceToken());
        postJson.addProperty("app_identifier", request.getAppIdentifier());
        if (request.getAppVersion() != null) {
            postJson.addProperty("app_version", request.getAppVersion());
        }
        if (request.getSandbox() != null) {
            postJson.addProperty("sandbox", request.getSandbox());
        }
        if (request.getSound() != null) {
            postJson.addProperty("sound", request.getSound());
        }
        if (request.getName() != null) {
            postJson.addProperty("name", request.getName());
        }
        // When the skip flag is set, only the mobile lambda call (code 1, path token) is made.
        // Otherwise it is made only after push_devices/register succeeds. The same postJson goes
        // to both calls, and the caller's listener receives only the lambda response.
        if (request.getSkipVtwa()) {
            new VolleyRequester<>(PushDeviceRegisterResponse.class)
                    .request(VolleyApi.ApiProvidingSystem.MobileLambda, 1, "token", postJson, listener, errorListener);
        } else {
            // Once registered with the main API, the token is registered with the mobile lambda as well
            new VolleyRequester<>(PushDeviceRegisterResponse.class)
                    .post("push_devices/register", postJson,
                            response -> new VolleyRequester<>(PushDeviceRegisterResponse.class)
                                    .request(VolleyApi.ApiProvidingSystem.MobileLambda, 1, "token", postJson, listener, errorListener),
                            errorListener);
        }
    }

    @Override
    public void unregisterPushToken(PushDeviceUnregisterRequest request, final Listener<PushDeviceUnregisterResponse> listener, final ErrorListener errorListener) {
        final JsonObject postJson = new JsonObject();
        postJson.addProperty("device_type", request.getDeviceType().getValue());
        postJson.addProperty("device_token", request.getDeviceToken());
        postJson.addProperty("app_identifier", request.getAppIdentifier());
        // Mirrors registration, with the lambda call using code 3 and the device token in the
        // path. A failure at the main API reaches errorListener, and the lambda call is then never
        // made.
        if (request.getSkipVtwa()) {
            new VolleyRequester<>(PushDeviceUnregisterResponse.class)
                    .request(VolleyApi.ApiProvidingSystem.MobileLambda, 3, "token/" + request.getDeviceToken(), postJson, listener, errorListener);
        } else {
            // Once unregistered from the main API, the token is removed from the mobile lambda as well
            new VolleyRequester<>(PushDeviceUnregisterResponse.class)
                    .post("push_devices/unregister", postJson,
                            response -> new VolleyRequester<>(PushDeviceUnregisterResponse.class)
                                    .request(VolleyApi.ApiProvidingSystem.MobileLambda, 3, "token/" + request.getDeviceToken(), postJson, listener, errorListener),
                            errorListener);
        }
    }

    @Override
    public boolean setImpersonateEmailAddress(String emailAddress) {
        // Only takes effect when no impersonation address is set yet
        if (StringUtil.isEmpty(VolleyApi.getImpersonateEmailAddress())) {
            VolleyApi.setImpersonateEmailAddress(emailAddress);
            // Returns true when this call stored the address, and false when one was already held;
            // clearImpersonateEmailAddress resets it.
            return true;
        }
        return false;
    }

    @Override
    public void clearImpersonateEmailAddress() {
        // Stores null; setImpersonateEmailAddress relies on StringUtil.isEmpty to treat that as no
        // address set.
        VolleyApi.setImpersonateEmailAddress(null);
    }

    /**
     * Wraps the sync array under the given root, e.g. {"problems":[…]}.
     */
    private JsonObject buildSyncInfoArrayWithRoot(String rootTag, List<SyncInfo> syncInfos) {
        JsonObject postObj = new JsonObject();
        postObj.add(rootTag, buildJsonArray(syncInfos));
        return postObj;
    }

    private JsonArray buildJsonArray(List<SyncInfo> syncInfos) {
        JsonArray jsonArray = new JsonArray();

        // A null list gives an empty array rather than an error.
        if (syncInfos != null) {
            for (SyncInfo a : syncInfos) {
                // Entries that are null or have no updatedAt are skipped. For example, [{id 5,
                // time t}, null, {id 7, null}] sends only [{"id":5,"updated_at":"<t>"}].
                if (!syncInfoSafelyNotNull(a)) continue;

                JsonObject elementToAdd = new JsonObject();
                elementToAdd.addProperty("id", a.getId());

                final Calendar calendar = a.getUpdatedAt();
                // Uses the same DateUtil conversion with the false flag as the other timestamps
                // here.
                final String calendarJsonString = DateUtil.calendarToJsonString(calendar, false);
                elementToAdd.addProperty("updated_at", calendarJsonString);

                jsonArray.add(elementToAdd);
            }
        }
        return jsonArray;
    }

    /**
     * Both checks are needed: a non-null entry without a timestamp would otherwise reach DateUtil
     * with a null Calendar.
     */
    private boolean syncInfoSafelyNotNull(SyncInfo sync) {
        return sync != null && sync.getUpdatedAt() != null;
    }

    // The Volley error handlers of the requests, one per request (CallbackDispatcher.onErrorResponse
    // calls them by kind). Each reports the error as the requests here do: through
    // VolleyRequester.handleError, not secondary (a 401 is told as unauthorized).

    public static void handleConfigPhoneNumberTypesError(ErrorListener errorListener, VolleyError error) {
        // Same one-line body as every handler here; the listener comes first and the error second,
        // the reverse of handleError's order.
        VolleyRequester.handleError(error, errorListener, false);
    }

    public static void handleClientsMeTutorsError(ErrorListener errorListener, VolleyError error) {
        VolleyRequester.handleError(error, errorListener, false);
    }

    public static void handleAssignmentsError(ErrorListener errorListener, VolleyError error) {
        VolleyRequester.handleError(error, errorListener, false);
    }

    public static void handleVtopProblemSubjectsError(ErrorListener errorListener, VolleyError error) {
        VolleyRequester.handleError(error, errorListener, false);
    }

    public static void handleConfigFeedbackTypesError(ErrorListener errorListener, VolleyError error) {
        VolleyRequester.handleError(error, errorListener, false);
    }

    public static void handlePostVtopOnlineSessionsFilesError(ErrorListener errorListener, VolleyError error) {
        VolleyRequester.handleError(error, errorListener, false);
    }

    public static void handleFetchError(ErrorListener errorListener, VolleyError error) {
        VolleyRequester.handleError(error, errorListener, false);
    }

    public static void handleLoadError(ErrorListener errorListener, VolleyError error) {
        VolleyRequester.handleError(error, errorListener, false);
    }

    public static void handleGetError(ErrorListener errorListener, VolleyError error) {
        VolleyRequester.handleError(error, errorListener, false);
    }

    public static void handleQueryError(ErrorListener errorListener, VolleyError error) {
        VolleyRequester.handleError(error, errorListener, false);
    }

    public static void handlePostClientsMeAvatarError(ErrorListener errorListener, VolleyError error) {
        VolleyRequester.handleError(error, errorListener, false);
    }

    public static void handlePostSubjectNodesError(ErrorListener errorListener, VolleyError error) {
        VolleyRequester.handleError(error, errorListener, false);
    }

    public static void handleVtopOnlineSessionsSessionMembersError(ErrorListener errorListener, VolleyError error) {
        VolleyRequester.handleError(error, errorListener, false);
    }

    public static void handleVtopOnlineSessionsLlpWhiteboardsError(ErrorListener errorListener, VolleyError error) {
        VolleyRequester.handleError(error, errorListener, false);
    }

    public static void handleTutorsBusyError(ErrorListener errorListener, VolleyError error) {
        VolleyRequester.handleError(error, errorListener, false);
    }

    public static void handleUpdateError(ErrorListener errorListener, VolleyError error) {
        VolleyRequester.handleError(error, errorListener, false);
    }

    public static void handleSubmitError(ErrorListener errorListener, VolleyError error) {
        VolleyRequester.handleError(error, errorListener, false);
    }

    public static void handleSubjectNodesProblemQuestionsError(ErrorListener errorListener, VolleyError error) {
        VolleyRequester.handleError(error, errorListener, false);
    }

    public static void handleTutoringSessionsTutorRateTypesError(ErrorListener errorListener, VolleyError error) {
        VolleyRequester.handleError(error, errorListener, false);
    }

    public static void handleProblemRespondentsCompareError(ErrorListener errorListener, VolleyError error) {
        VolleyRequester.handleError(error, errorListener, false);
    }

    public static void handlePostTutorsMeAvailabilityError(ErrorListener errorListener, VolleyError error) {
        VolleyRequester.handleError(error, errorListener, false);
    }

    public static void handleVtopProblemConceptsProblemQuestionsError(ErrorListener errorListener, VolleyError error) {
        VolleyRequester.handleError(error, errorListener, false);
    }

    /**
     * The last three-argument handler; every handler from the top of this group to here has the
     * same body.
     */
    public static void handleClientsMeHourBalancesError(ErrorListener errorListener, VolleyError error) {
        VolleyRequester.handleError(error, errorListener, false);
    }

    // The appointment requests take a CodedErrorListener and the two-argument handleError.
    public static void handleCommonMeAppointmentsError(CodedErrorListener errorListener, VolleyError error) {
        VolleyRequester.handleError(error, errorListener);
    }
}
