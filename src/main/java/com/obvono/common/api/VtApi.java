/*
 * Declares the client-side contract for every backend operation the app issues, grouped into
 * regions by resource. Most methods take their inputs first, then a Listener that receives a typed
 * result, then an error callback. The listener is the only route by which a result comes back. The
 * two methods ending in Synchronous return their value directly instead. The impersonation setter
 * and clearer and the URL updater take no callbacks at all. Four appointment-list calls report
 * failures through CodedErrorListener with an integer code. All other callback methods use
 * ErrorListener, which separates a plain error message from an unauthorized outcome.
 */
package com.obvono.common.api;

import android.graphics.Bitmap;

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
import com.obvono.common.data.ClientRateType;
import com.obvono.common.data.ClientSettings;
import com.obvono.common.data.ClientStudent;
import com.obvono.common.data.CompanyType;
import com.obvono.common.data.ConfigVtopResponse;
import com.obvono.common.data.Contact;
import com.obvono.common.data.DayOfWeekTimePeriod;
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

import java.util.Calendar;
import java.util.List;

/**
 * Every member is implicitly public, so the explicit public modifiers on some methods and their
 * absence on others change nothing. Nested listener interfaces are implicitly static and can be
 * implemented without a VtApi instance.
 */
public interface VtApi {

    // region session urls

    public void getTutoringSessionsAssignmentBonus(long sessionId, Listener<List<AssignmentBonus>> listener, ErrorListener errorListener);

    /**
     * Scoped by a single tutoring session id. It delivers one SessionUrlsResponse object rather
     * than a list, unlike the neighbouring session lookups.
     */
    public void getTutoringSessionsSessionUrls(long tutoringSessionId, Listener<SessionUrlsResponse> listener, ErrorListener errorListener);

    /**
     * Uses the same session id key as the assignment bonus lookup above, but yields a list of
     * TutorRateType entries for that session.
     */
    public void getTutoringSessionsTutorRateTypes(long sessionId, Listener<List<TutorRateType>> listener, ErrorListener errorListener);

    // endregion

    // region contacts

    public void getContactsMe(Listener<Contact> listener, ErrorListener errorListener);

    // endregion

    // region webScreenConfig

    public void getConfigWebScreens(Listener<WebScreenConfigResponse> listener, ErrorListener errorListener);

    // endregion

    // region subjects config

    public void postSubjectsAllNew(List<SyncInfo> syncInfos, Listener<List<Subject>> listener, ErrorListener errorListener);

    /**
     * Combines the caller's SyncInfo list with a subjectId, so the returned SubjectNode list is
     * limited to that one subject.
     */
    public void postSubjectNodes(List<SyncInfo> syncInfos, long subjectId, Listener<List<SubjectNode>> listener, ErrorListener errorListener);

    // endregion

    // region subjects and problems config

    public void postProblemSubjects(List<SyncInfo> syncInfos, Listener<List<ProblemSubject>> listener, ErrorListener errorListener);

    /**
     * Like the other sync-style calls, it pairs a SyncInfo list with a parent id, here a problem
     * subject, and returns the matching ProblemQuestion list.
     */
    public void postProblemQuestions(List<SyncInfo> syncInfos, long problemSubjectId, Listener<List<ProblemQuestion>> listener, ErrorListener errorListener);

    /**
     * Same parent key as postProblemQuestions, but the result element type is Problem instead of
     * ProblemQuestion.
     */
    public void postProblems(List<SyncInfo> syncInfos, long problemSubjectId, Listener<List<Problem>> listener, ErrorListener errorListener);

    /**
     * Keyed by a problem question id rather than a subject id. Answers arrive as a list, so a
     * question with none yields an empty or null list, depending on the implementation.
     */
    public void postProblemQuestionAnswers(List<SyncInfo> syncInfos, long problemQuestionId, Listener<List<ProblemQuestionAnswer>> listener, ErrorListener errorListener);

    /**
     * Returns the link records joining one problem question to problem subjects, again driven by
     * the caller's SyncInfo list.
     */
    public void postProblemQuestionProblemSubjects(List<SyncInfo> syncInfos, long problemQuestionId, Listener<List<ProblemQuestionProblemSubject>> listener, ErrorListener errorListener);

    /**
     * Link records between one problem and its questions. Together with postProblems and
     * postProblemQuestions, these let a caller rebuild the problem-to-question mapping.
     */
    public void postProblemProblemQuestions(List<SyncInfo> syncInfos, long problemId, Listener<List<ProblemProblemQuestion>> listener, ErrorListener errorListener);

    // endregion

    // region problemSubjects & problemQuestions

    public void getProblemSubjectsQuestionOfTheDay(long problemSubjectId, Listener<QuestionOfTheDayResponse> listener, ErrorListener errorListener);

    // endregion

    // region subjectNodes

    public void postSubjectNodesProblemQuestionAnswers(List<SyncInfo> syncInfos, long subjectNodeId, Listener<List<ProblemQuestionAnswer>> listener, ErrorListener errorListener);

    /**
     * The ProblemQuestion counterpart of the answer lookup above it. Both are keyed by the same
     * subjectNodeId.
     */
    public void postSubjectNodesProblemQuestions(List<SyncInfo> syncInfos, long subjectNodeId, Listener<List<ProblemQuestion>> listener, ErrorListener errorListener);

    // endregion

    // region problems & problemQuestions

    public void getProblemQuestions(long problemId, Listener<ProblemQuestion> listener, ErrorListener errorListener);

    /**
     * Asynchronous twin of getProblemsSynchronous. Both take a problemId and produce a Problem,
     * but this one hands it to the listener.
     */
    public void getProblems(long problemId, Listener<Problem> listener, ErrorListener errorListener);

    // returns synchronously instead of through a listener
    public Problem getProblemsSynchronous(long problemId);

    /**
     * Takes SyncInfo entries for respondent answers and returns ProblemRespondentAnswer objects.
     * It is paired with postProblemRespondentsCompare for the respondent records themselves.
     */
    public void postProblemRespondentAnswersCompare(List<SyncInfo> problemRespondentAnswerSyncInfos, Listener<List<ProblemRespondentAnswer>> listener, ErrorListener errorListener);

    /**
     * Counterpart of the answer compare call, operating on whole ProblemRespondent records instead
     * of individual answers.
     */
    public void postProblemRespondentsCompare(List<SyncInfo> problemRespondentSyncInfos, Listener<List<ProblemRespondent>> listener, ErrorListener errorListener);

    /**
     * The submitted flag travels with the answers, so the same call serves both an in-progress
     * save and a final submission. The listener receives the resulting ProblemRespondent.
     */
    public void postProblemRespondents(long problemId, boolean submitted, List<ProblemRespondentAnswer> problemRespondentAnswers, Listener<ProblemRespondent> listener, ErrorListener errorListener);

    /**
     * Needs a problemRespondentId, typically one obtained from the ProblemRespondent delivered by
     * postProblemRespondents.
     */
    public void getProblemRespondentsSubjectNodeTree(long problemRespondentId, Listener<List<ProblemRespondentSubjectNodeTreeItem>> listener, ErrorListener errorListener);

    /**
     * Returns every ProblemQuestionImage attached to the given problem, as one list.
     */
    public void getFlashcardsImages(long problemId, Listener<List<ProblemQuestionImage>> listener, ErrorListener errorListener);

    /**
     * Identifies the image only by problem and question ids; no image index is passed. The
     * listener receives a single ProblemQuestionImage.
     */
    public void deleteFlashcardsImages(long problemId, long problemQuestionId, Listener<ProblemQuestionImage> listener, ErrorListener errorListener);

    /**
     * Uploads an Android Bitmap for one question. The index argument positions it among that
     * question's images.
     */
    public void postFlashcardsImage(long problemId, long problemQuestionId, int index, Bitmap image, Listener<ProblemQuestionImage> listener, ErrorListener errorListener);

    /**
     * Creates a question from a title and message under a problem. The caller gets back a
     * ProblemQuestionResponse wrapper rather than a bare ProblemQuestion.
     */
    public void postFlashcardsQuestions(long problemId, String title, String message, Listener<ProblemQuestionResponse> listener, ErrorListener errorListener);

    /**
     * Unlike the image delete, this returns the ProblemQuestion type itself.
     */
    public void deleteFlashcardsQuestions(long problemId, long problemQuestionId, Listener<ProblemQuestion> listener, ErrorListener errorListener);

    /**
     * Same title and message pair as postFlashcardsQuestions, plus the problemQuestionId that
     * selects the question to replace.
     */
    public void putFlashcardsQuestions(long problemId, long problemQuestionId, String title, String message, Listener<ProblemQuestionResponse> listener, ErrorListener errorListener);

    /**
     * Flashcard sets come back as Problem objects, so the flashcard calls reuse the problem model
     * rather than a dedicated type.
     */
    public void postFlashcardsCompare(List<SyncInfo> syncInfos, Listener<List<Problem>> listener, ErrorListener errorListener);

    /**
     * Only a title is supplied. The created set is returned as a Problem, whose id the other
     * flashcard calls then take as problemId.
     */
    public void postFlashcards(String title, Listener<Problem> listener, ErrorListener errorListener);

    /**
     * Takes a problemSubjectId, whereas the question and image flashcard calls take a problemId.
     */
    public void deleteFlashcards(long problemSubjectId, Listener<Problem> listener, ErrorListener errorListener);

    /**
     * Renames by pairing a problemSubjectId with the new title. The listener receives the updated
     * Problem.
     */
    public void putFlashcards(long problemSubjectId, String title, Listener<Problem> listener, ErrorListener errorListener);

    // endregion

    // region users

    public void getUsersMe(Listener<User> listener, ErrorListener errorListener);

    /**
     * Sends first name, last name, email and password together in one call, and returns the
     * updated User.
     */
    public void putUsersMe(String firstName, String lastName, String email, String password, Listener<User> listener, ErrorListener errorListener);

    /**
     * Same four fields and result type as putUsersMe. Callers pick this variant for the upgrade
     * path rather than a plain profile edit.
     */
    public void putUsersMeUpgrade(String firstName, String lastName, String email, String password, Listener<User> listener, ErrorListener errorListener);

    /**
     * Looks up ImpersonationInfo for a target address. Pair it with setImpersonateEmailAddress,
     * which takes an address of the same kind.
     */
    public void getUsersMeImpersonationInfo(String targetEmailAddress, Listener<ImpersonationInfo> listener, ErrorListener errorListener);

    /**
     * Free-text description plus contact email and name. The result is typed as User even though
     * the input is feedback.
     */
    public void postUsersMeFeedback(String description, String email, String name, Listener<User> listener, ErrorListener errorListener);

    /**
     * The id string names the survey. The completed and skipped flags are independent booleans, so
     * the interface does not prevent both being true at once.
     */
    public void postUsersMeSurvey(String id, boolean completed, boolean skipped, Listener<SurveyResponse> listener, ErrorListener errorListener);

    /**
     * The score is a plain int with no range enforced by the signature. Any bounds have to be
     * enforced by the caller or the implementation.
     */
    public void postUsersMeNetPromoterScore(int score, Listener<NetPromoterScoreResponse> listener, ErrorListener errorListener);

    // endregion

    // region configs

    public void getMobileLambdaConfig(Listener<MobileConfigResponse> listener, ErrorListener errorListener);

    /**
     * Starts a run of config lookups that take no arguments beyond the callbacks. Each returns
     * either a list of options or a single config object.
     */
    public void getConfigPhoneNumberTypes(Listener<List<PhoneNumberType>> listener, ErrorListener errorListener);

    /**
     * Yields the CompanyType options, the same kind of list as the phone number and language
     * lookups.
     */
    public void getConfigCompanyTypes(Listener<List<CompanyType>> listener, ErrorListener errorListener);

    /**
     * Yields the PreferredLanguage options as a list.
     */
    public void getConfigPreferredLanguages(Listener<List<PreferredLanguage>> listener, ErrorListener errorListener);

    /**
     * Returns a single TutoringNumberResponse rather than a list of options.
     */
    public void getConfigTutoringNumber(Listener<TutoringNumberResponse> listener, ErrorListener errorListener);

    /**
     * Yields the FeedbackType options as a list.
     */
    public void getConfigFeedbackTypes(Listener<List<FeedbackType>> listener, ErrorListener errorListener);

    /**
     * Delivers a SurveyHashesResponse. The id passed to postUsersMeSurvey is a string of the kind
     * such hash maps hold.
     */
    public void getConfigSurveyHashes(Listener<SurveyHashesResponse> listener, ErrorListener errorListener);

    /**
     * Delivers the PusherInfo configuration object.
     */
    public void getConfigPusherInfo(Listener<PusherInfo> listener, ErrorListener errorListener);

    /**
     * Delivers the LearningToolsTargetSubjects configuration object.
     */
    public void getConfigLearningToolsTargetSubjects(Listener<LearningToolsTargetSubjects> listener, ErrorListener errorListener);

    // endregion

    // region tutorSubjects

    public void getTutorSubjects(Listener<List<AssessableTutorSubject>> listener, ErrorListener errorListener);

    /**
     * Takes a raw long array of subject ids rather than a List. The listener receives the
     * resulting AssessableTutorSubject list.
     */
    public void postTutorSubjects(long[] subjectIds, Listener<List<AssessableTutorSubject>> listener, ErrorListener errorListener);

    /**
     * The assessment id comes from the assessable subjects returned by getTutorSubjects or
     * postTutorSubjects.
     */
    public void getTutorSubjectsProblem(long tutorSubjectsAssessmentId, Listener<GetTutorSubjectsProblemResponse> listener, ErrorListener errorListener);

    /**
     * Needs both the assessment id and the tutor subject id, along with the answers. It reuses the
     * ProblemRespondentAnswer model from the problem calls.
     */
    public void postTutorSubjectsAssessment(long tutorSubjectsAssessmentId, long tutorSubjectId, List<ProblemRespondentAnswer> problemRespondentAnswers, Listener<PostAssessmentResponse> listener, ErrorListener errorListener);

    /**
     * The argument order here is tutorSubjectId then assessmentId, the reverse of
     * postTutorSubjectsAssessment. Keep the order straight when calling.
     */
    public void postTutorSubjectsCancelAssessment(long tutorSubjectId, long assessmentId, Listener<PostAssessmentResponse> listener, ErrorListener errorListener);

    // endregion

    // region tutors

    public void getTutorsMe(Listener<TutorMe> listener, ErrorListener errorListener);

    /**
     * Only first and last name can be changed through this call. Other profile parts have their
     * own get/put pairs below.
     */
    public void putTutorsMe(String firstName, String lastName, Listener<TutorMe> listener, ErrorListener errorListener);

    /**
     * The avatar calls here mirror the client avatar calls further down, using the same request
     * and response types.
     */
    public void getTutorsMeAvatar(Listener<AvatarResponse> listener, ErrorListener errorListener);

    /**
     * Sends an AvatarUpdateRequest together with the Bitmap itself. Both are handed over in one
     * call.
     */
    public void postTutorsMeAvatar(AvatarUpdateRequest avatarUpdateRequest, Bitmap bitmap, Listener<AvatarResponse> listener, ErrorListener errorListener);

    /**
     * Removes the avatar; the listener receives an AvatarDeleteResponse.
     */
    public void deleteTutorsMeAvatar(Listener<AvatarDeleteResponse> listener, ErrorListener errorListener);

    /**
     * The getter below pairs with putTutorsMeNotificationSettings, and both deliver a
     * NotificationSettingsResponse.
     */
    public void getTutorsMeNotificationSettings(Listener<NotificationSettingsResponse> listener, ErrorListener errorListener);

    /**
     * Returns the same NotificationSettingsResponse type as the getter, so callers can refresh
     * state from either call.
     */
    public void putTutorsMeNotificationSettings(NotificationSettingsUpdateRequest notificationSettingsUpdateRequest, Listener<NotificationSettingsResponse> listener, ErrorListener errorListener);

    /**
     * Getter paired with putTutorsMeNotificationTimes; both deliver a NotificationTimesResponse.
     */
    public void getTutorsMeNotificationTimes(Listener<NotificationTimesResponse> listener, ErrorListener errorListener);

    /**
     * The update request and the response are separate types, like the settings pair above.
     */
    public void putTutorsMeNotificationTimes(NotificationTimesUpdateRequest notificationTimesUpdateRequest, Listener<NotificationTimesResponse> listener, ErrorListener errorListener);

    /**
     * Fetches the TutorPersonalStatement object.
     */
    public void getTutorsMePersonalStatement(Listener<TutorPersonalStatement> listener, ErrorListener errorListener);

    /**
     * Takes the statement as a raw string. It returns a TutorPersonalStatement object.
     */
    public void putTutorsMePersonalStatement(String personalStatementText, Listener<TutorPersonalStatement> listener, ErrorListener errorListener);

    /**
     * Returns the tutor's test scores as a list of Score.
     */
    public void getTutorsMeTestScores(Listener<List<Score>> listener, ErrorListener errorListener);

    /**
     * Lists the Address records that the address region's post, put and delete calls operate on.
     */
    public void getTutorsMeAddresses(Listener<List<Address>> listener, ErrorListener errorListener);

    /**
     * Lists the Phone records that postPhoneNumbers, putPhoneNumbers and deletePhoneNumbers
     * manage.
     */
    public void getTutorsMePhoneNumbers(Listener<List<Phone>> listener, ErrorListener errorListener);

    /**
     * Getter paired with putTutorsMeSettings.
     */
    public void getTutorsMeSettings(Listener<TutorSettings> listener, ErrorListener errorListener);

    /**
     * Send a TutorSettingsUpdateRequest; the listener receives the resulting TutorSettings.
     */
    public void putTutorsMeSettings(TutorSettingsUpdateRequest tutorSettingsUpdateRequest, Listener<TutorSettings> listener, ErrorListener errorListener);

    /**
     * Getter paired with putTutorsMeCompany.
     */
    public void getTutorsMeCompany(Listener<TutorCompany> listener, ErrorListener errorListener);

    /**
     * Send a TutorCompanyUpdateRequest; the listener receives the resulting TutorCompany.
     */
    public void putTutorsMeCompany(TutorCompanyUpdateRequest tutorCompanyUpdateRequest, Listener<TutorCompany> listener, ErrorListener errorListener);

    /**
     * Getter paired with putTutorsMeEmergencyContact.
     */
    public void getTutorsMeEmergencyContact(Listener<TutorEmergencyContact> listener, ErrorListener errorListener);

    /**
     * Send an EmergencyContactUpdateRequest; the listener receives the resulting
     * TutorEmergencyContact.
     */
    public void putTutorsMeEmergencyContact(EmergencyContactUpdateRequest emergencyContactUpdateRequest, Listener<TutorEmergencyContact> listener, ErrorListener errorListener);

    /**
     * The offset is passed as a string, so its format must match what the implementation expects.
     * Periods come back as DayOfWeekTimePeriod entries.
     */
    public void getTutorsMeAvailability(String timeZoneUtcOffsetString, Listener<List<DayOfWeekTimePeriod>> listener, ErrorListener errorListener);

    /**
     * Returns the same DayOfWeekTimePeriod list type as the getter, so the caller can redraw from
     * the reply.
     */
    public void postTutorsMeAvailability(AvailabilityUpdateRequest availabilityUpdateRequest, Listener<List<DayOfWeekTimePeriod>> listener, ErrorListener errorListener);

    /**
     * Shares the ActiveSessionResponse type with getClientsMeStudentsActiveSession.
     */
    public void getTutorsMeActiveSession(Listener<ActiveSessionResponse> listener, ErrorListener errorListener);

    /**
     * The window is given as two Calendar values. The result lists busy slots for the given tutor
     * id, which need not be the current user.
     */
    public void getTutorsBusy(long tutorId, Calendar startTime, Calendar endTime, Listener<List<TutoringAppointmentBusy>> listener, ErrorListener errorListener);

    /**
     * One of the four appointment calls that report errors through CodedErrorListener. Such a
     * failure arrives with an integer code and carries no separate unauthorized callback.
     */
    public void getTutorsMeCalendarAppointments(Listener<List<TutoringAppointment>> listener, CodedErrorListener codedErrorListener);

    /**
     * Filtered by an OnlineAppointmentsRequest. Errors are coded the same way as in the calendar
     * variant.
     */
    public void getTutorsMeOnlineAppointments(OnlineAppointmentsRequest onlineAppointmentsRequest, Listener<List<TutoringAppointment>> listener, CodedErrorListener codedErrorListener);

    /**
     * termsBySubjectNodeIds is a single string rather than a list, so the caller has to encode the
     * node ids into it.
     */
    public void getTutors(long subjectId, String termsBySubjectNodeIds, Listener<List<Tutor>> listener, ErrorListener errorListener);

    /**
     * Returns the tutor's clients as a list of TutorClient.
     */
    public void getTutorsMeClients(Listener<List<TutorClient>> listener, ErrorListener errorListener);

    /**
     * periodId is boxed, so null can be passed. The ids to use come from
     * getTutorLedgersPeriodList.
     */
    public void getTutorLedgers(Long periodId, Listener<TutorLedgersResponse> listener, ErrorListener errorListener);

    /**
     * Supplies the TutorPeriod list whose ids feed getTutorLedgers.
     */
    public void getTutorLedgersPeriodList(Listener<List<TutorPeriod>> listener, ErrorListener errorListener);

    // endregion

    // region tutoringAppointments

    public void postTutoringAppointments(TutoringAppointmentCreateRequest tutoringAppointmentCreateRequest, Listener<TutoringAppointment> listener, ErrorListener errorListener);

    /**
     * Fetches a single TutoringAppointment by its id.
     */
    public void getTutoringAppointmentById(long tutoringAppointmentId, Listener<TutoringAppointment> listener, ErrorListener errorListener);

    /**
     * The appointment id is not a separate argument here, so the update request itself has to
     * identify the appointment.
     */
    public void putTutoringAppointments(TutoringAppointmentUpdateRequest tutoringAppointmentUpdateRequest, Listener<TutoringAppointment> listener, ErrorListener errorListener);

    /**
     * The isCanceled flag is sent alongside the id, so one call covers both outcomes that the flag
     * distinguishes.
     */
    public void deleteTutoringAppointments(long tutoringAppointmentId, boolean isCanceled, Listener<TutoringAppointmentDeleteResponse> listener, ErrorListener errorListener);

    /**
     * Despite the region, the key is a tutoringSessionId. The response type is shared with
     * getVtopDemoSession.
     */
    public void getTutoringAppointmentsVtopSession(long tutoringSessionId, Listener<TutoringAppointmentVtopSessionResponse> listener, ErrorListener errorListener);

    /**
     * Takes a numeric rating, a free-text comment and a boolean satisfactionReason. Compare
     * putTutoringSessionsClientRating, which has no such flag.
     */
    public void putTutoringAppointmentsClientRating(long tutoringSessionId, int satisfactionRating, String comment, boolean satisfactionReason, Listener<TutoringAppointmentClientRatingResponse> listener, ErrorListener errorListener);

    /**
     * accepted is an int rather than a boolean, so callers pass a numeric code for the response
     * choice.
     */
    public void postTutoringAppointmentsRespond(long tutoringSessionId, long tutoringSessionCreateResponse, int accepted, Listener<TutoringAppointmentRespondResponse> listener, ErrorListener errorListener);

    // endregion

    // region tutoringSessions

    public void postTutoringSessions(TutoringSessionCreateRequest tutoringSessionCreateRequest, Listener<TutoringSession> listener, ErrorListener errorListener);

    /**
     * As with appointment updates, the request object carries the identity of the session being
     * changed.
     */
    public void putTutoringSessions(TutoringSessionUpdateRequest tutoringSessionUpdateRequest, Listener<TutoringSession> listener, ErrorListener errorListener);

    /**
     * Deletes the session with the given id; the listener receives a
     * TutoringSessionDeleteResponse.
     */
    public void deleteTutoringSessions(long sessionId, Listener<TutoringSessionDeleteResponse> listener, ErrorListener errorListener);

    /**
     * Takes the session id, an int rating and a comment, with no satisfaction flag.
     */
    public void putTutoringSessionsClientRating(long sessionId, int rating, String comment, Listener<TutoringSessionClientRatingResponse> listener, ErrorListener errorListener);

    /**
     * clientId is boxed, so null can be passed to request sessions without naming a client.
     */
    public void getTutoringSessions(Long clientId, Listener<List<TutoringSession>> listener, ErrorListener errorListener);

    /**
     * isActive selects which assignments come back; it is a primitive boolean, so one state is
     * always requested.
     */
    public void getAssignments(boolean isActive, Listener<List<TutoringAssignment>> listener, ErrorListener errorListener);

    // endregion

    // region clients

    public void getClientsMe(Listener<Client> listener, ErrorListener errorListener);

    /**
     * A single Calendar is passed, so the implementation derives whatever date range it uses from
     * that one value.
     */
    public void getClientsMeClientLedgers(Calendar calendar, Listener<List<ClientLedger>> listener, ErrorListener errorListener);

    /**
     * Same avatar types as the tutor avatar calls.
     */
    public void getClientsMeAvatar(Listener<AvatarResponse> listener, ErrorListener errorListener);

    /**
     * Sends the update request and the Bitmap together in one call.
     */
    public void postClientsMeAvatar(AvatarUpdateRequest avatarUpdateRequest, Bitmap bitmap, Listener<AvatarResponse> listener, ErrorListener errorListener);

    /**
     * Removes the client avatar; the listener receives an AvatarDeleteResponse.
     */
    public void deleteClientsMeAvatar(Listener<AvatarDeleteResponse> listener, ErrorListener errorListener);

    /**
     * Returns the client's hour balances as a list of ClientBalanceItem.
     */
    public void getClientsMeHourBalances(Listener<List<ClientBalanceItem>> listener, ErrorListener errorListener);

    /**
     * Client-side counterpart of getTutorsBusy, taking a clientId and a Calendar window.
     */
    public void getClientsBusy(long clientId, Calendar startTime, Calendar endTime, Listener<List<TutoringAppointmentBusy>> listener, ErrorListener errorListener);

    /**
     * Coded-error variant, matching the tutor calendar call.
     */
    public void getClientsMeCalendarAppointments(Listener<List<TutoringAppointment>> listener, CodedErrorListener codedErrorListener);

    /**
     * Coded-error variant driven by the same OnlineAppointmentsRequest type as the tutor call.
     */
    public void getClientsMeOnlineAppointments(OnlineAppointmentsRequest onlineAppointmentsRequest, Listener<List<TutoringAppointment>> listener, CodedErrorListener codedErrorListener);

    /**
     * Getter paired with putClientsMeSettings.
     */
    public void getClientsMeSettings(Listener<ClientSettings> listener, ErrorListener errorListener);

    /**
     * Unlike the tutor settings update, this sends the full ClientSettings object rather than a
     * separate request type.
     */
    public void putClientsMeSettings(ClientSettings clientSettings, Listener<ClientSettings> listener, ErrorListener errorListener);

    /**
     * Returns the client's students as a list of ClientStudent.
     */
    public void getClientsMeStudents(Listener<List<ClientStudent>> listener, ErrorListener errorListener);

    /**
     * Only a start Calendar is given; no end bound appears in the signature.
     */
    public void getClientsMeTutoringSessions(Calendar startTime, Listener<List<TutoringSession>> listener, ErrorListener errorListener);

    /**
     * Returns the ActiveSessionResponse type shared with the tutor call.
     */
    public void getClientsMeStudentsActiveSession(Listener<ActiveSessionResponse> listener, ErrorListener errorListener);

    /**
     * Packages are returned as ClientRateType entries.
     */
    public void getClientsMePaymentsPackages(Listener<List<ClientRateType>> listener, ErrorListener errorListener);

    /**
     * Returns the client's addresses as a list of Address.
     */
    public void getClientsMeAddresses(Listener<List<Address>> listener, ErrorListener errorListener);

    /**
     * Returns the client's tutors as a list of Tutor.
     */
    public void getClientsMeTutors(Listener<List<Tutor>> listener, ErrorListener errorListener);

    /**
     * Returns the client's phone numbers as a list of Phone.
     */
    public void getClientsMePhoneNumbers(Listener<List<Phone>> listener, ErrorListener errorListener);

    // endregion

    // region desiredPlacements

    public void getDesiredPlacement(long desiredPlacementId, Listener<DesiredPlacement> listener, ErrorListener errorListener);

    /**
     * Takes an optional-looking impersonateEmailAddress string alongside the placement id. It
     * returns the updated DesiredPlacement.
     */
    public void postDesiredPlacementsRequestInstantHookup(long desiredPlacementId, String impersonateEmailAddress, Listener<DesiredPlacement> listener, ErrorListener errorListener);

    /**
     * Same arguments and result type as the hookup variant above.
     */
    public void postDesiredPlacementsRequestInstant(long desiredPlacementId, String impersonateEmailAddress, Listener<DesiredPlacement> listener, ErrorListener errorListener);

    /**
     * Takes no impersonation address, unlike the two request calls above.
     */
    public void postDesiredPlacementsCancelRequestInstant(long desiredPlacementId, Listener<DesiredPlacement> listener, ErrorListener errorListener);

    /**
     * The only call in this region driven by a request object instead of a placement id.
     */
    public void postDesiredPlacementsMobileRequestInstantFreeTrial(InstantTutoringFreeTrialRequest instantTutoringFreeTrialRequest, Listener<InstantTutoringFreeTrialResponse> listener, ErrorListener errorListener);

    // endregion

    // region messengerUsers

    public void getMessengerUsersContacts(Listener<MessengerUsersContactsResponse> listener, ErrorListener errorListener);

    /**
     * The token request is keyed by the string id that postMessengerUsersAddToTwilioResponse-style
     * registration deals in.
     */
    public void getMessengerUsersToken(String twilioId, Listener<MessengerUsersTokenResponse> listener, ErrorListener errorListener);

    /**
     * Registers the user by first and last name only. The response type carries whatever
     * identifiers come back.
     */
    public void postMessengerUsersAddToTwilio(String firstName, String lastName, Listener<MessengerUsersAddToTwilioResponse> listener, ErrorListener errorListener);

    // endregion

    // region device versions

    public void getVtopDeviceVersions(String token, VtopDeviceVersionsRequest vtopDeviceVersionsRequest, Listener<VtopDeviceVersionsResponse> listener, ErrorListener errorListener);

    // endregion

    // region push

    public void getDevicesSyncTime(Listener<SyncTime> listener, ErrorListener errorListener);

    /**
     * Send a PushDeviceRegisterRequest; the listener receives a PushDeviceRegisterResponse.
     */
    public void registerPushToken(PushDeviceRegisterRequest pushDeviceRegisterRequest, Listener<PushDeviceRegisterResponse> listener, ErrorListener errorListener);

    /**
     * Mirror of registerPushToken, with its own request and response types.
     */
    public void unregisterPushToken(PushDeviceUnregisterRequest pushDeviceUnregisterRequest, Listener<PushDeviceUnregisterResponse> listener, ErrorListener errorListener);

    // region create/authenticate anonymous user

    public User postDevicesCreateAnonymousUserSynchronous();

    /**
     * Delivers the User inside a ResponseWrapper rather than bare. This differs from
     * postDevicesCreateAnonymousUserSynchronous, which returns a User directly.
     */
    public void postDevicesAuthenticateV3(String token, String tutoringSessionToken, Listener<ResponseWrapper<User>> listener, ErrorListener errorListener);

    /**
     * Takes email, a string id, first and last name, and produces the created User.
     */
    public void postDevicesCreateAccount(String email, String twilioId, String firstName, String lastName, Listener<User> listener, ErrorListener errorListener);

    // endregion

    // region vtop

    public void getVtopProblemSubjects(String accessToken, Listener<List<VtopProblemSubject>> listener, ErrorListener errorListener);

    /**
     * Like most calls in this region, it takes the access token as an explicit argument rather
     * than relying on held credentials.
     */
    public void getVtopProblemSubjectsProblemConcepts(String accessToken, long problemSubjectId, Listener<List<VtopProblemConcept>> listener, ErrorListener errorListener);

    /**
     * Paged by page and pageSize; the caller advances page to fetch further results.
     */
    public void getVtopProblemConceptsProblemQuestions(String accessToken, long problemConceptId, int page, int pageSize, Listener<List<VtopProblemQuestion>> listener, ErrorListener errorListener);

    /**
     * problemSubjectId is boxed, so null can be passed.
     */
    public void getVtopPendingHelpRequest(String accessToken, Long problemSubjectId, Listener<List<VtopPendingHelpTicketInfo>> listener, ErrorListener errorListener);

    /**
     * Paged in the same page and pageSize style as the concept question lookup.
     */
    public void getVtopPracticeProblemSetsQuestions(String accessToken, long problemSetId, int page, int pageSize, Listener<List<VtopQuestionInfo>> listener, ErrorListener errorListener);

    /**
     * Besides the token and the request body, it takes a portName string.
     */
    public void postVtopHelpRequest(String accessToken, String portName, VtopHelpRequest vtopHelpRequest, Listener<VtopHelpRequestResponse> listener, ErrorListener errorListener);

    /**
     * The order argument is a long that positions the new question within the set.
     */
    public void postVtopPracticeProblemSetsQuestions(String accessToken, long problemSubjectId, long order, Listener<VtopQuestionInfo> listener, ErrorListener errorListener);

    /**
     * Deletes by problemSubjectId; the listener receives a DeleteVtopQuestionResponse.
     */
    public void deleteVtopQuestions(String accessToken, long problemSubjectId, Listener<DeleteVtopQuestionResponse> listener, ErrorListener errorListener);

    /**
     * isActive is boxed, so null can be passed as well as true or false.
     */
    public void patchVtopPracticeProblemSets(String accessToken, long practiceProblemSetId, Boolean isActive, Listener<PracticeProblemSetInfo> listener, ErrorListener errorListener);

    /**
     * The problem set id is boxed while helpRequestId is a primitive int. A reason string
     * accompanies the cancel.
     */
    public void putVtopCancelHelpRequest(String accessToken, Long practiceProblemSetId, int helpRequestId, String reasonVal, Listener<VtopCancelHelpRequestResponse> listener, ErrorListener errorListener);

    // endregion

    // region vtop session member

    public void getVtopSessionMembers(String accessToken, long memberId, Listener<VtopSessionMember> listener, ErrorListener errorListener);

    /**
     * Takes an apiUrl instead of an access token, plus the heartbeat interval. The result is
     * untyped Object, so callers should not depend on its contents.
     */
    public void putVtopSessionMembersCheckin(String apiUrl, long id, int heartBeatInterval, Listener<Object> listener, ErrorListener errorListener);

    /**
     * Same apiUrl and id shape as the check-in call, with an untyped result.
     */
    public void putVtopSessionMembersCompanionLeave(String apiUrl, long id, Listener<Object> listener, ErrorListener errorListener);

    /**
     * isClient tells the call which side of the session is connecting.
     */
    public void putVtopSessionMembersConnect(String apiUrl, long id, boolean isClient, Listener<Object> listener, ErrorListener errorListener);

    // region vtop session

    public void getVtopOnlineSessionsSessionMembers(String accessToken, String sessionId, Listener<List<VtopSessionMember>> listener, ErrorListener errorListener);

    // region vtop llp

    public void getVtopOnlineSessionsLlpWhiteboards(String accessToken, String sessionId, Listener<List<LlpWhiteboard>> listener, ErrorListener errorListener);

    /**
     * Narrows the whiteboard list call to one whiteboard by llpWhiteboardId.
     */
    public void getVtopOnlineSessionsLlpWhiteboardsSingle(String accessToken, String sessionId, long llpWhiteboardId, Listener<LlpWhiteboard> listener, ErrorListener errorListener);

    // region vtop chatroom

    public void postVtopChatTokens(String accessToken, Listener<VtopChatTokenResponse> listener, ErrorListener errorListener);

    /**
     * The result is untyped Object.
     */
    public void postVtopOnlineSessionsChatChannels(String accessToken, String sessionId, Listener<Object> listener, ErrorListener errorListener);

    /**
     * Takes both an access token and an apiUrl, so the caller must supply the host as well as the
     * credentials.
     */
    public void getVtopOnlineSessions(String accessToken, String apiUrl, String sessionId, Listener<VtopSession> listener, ErrorListener errorListener);

    /**
     * Same token and URL pair as getVtopOnlineSessions, but it takes no session id.
     */
    public void getVtopOnlineSessionsActive(String accessToken, String apiUrl, Listener<VtopSession> listener, ErrorListener errorListener);

    /**
     * Takes no session id either, only the token and URL.
     */
    public void getVtopOnlineSessionsChats(String accessToken, String apiUrl, Listener<VtopSessionChatsResponse> listener, ErrorListener errorListener);

    /**
     * Deletes the given session using the token and URL pair; the listener receives a
     * VtopSessionDeleteResponse.
     */
    public void deleteVtopOnlineSessions(String accessToken, String apiUrl, String sessionId, Listener<VtopSessionDeleteResponse> listener, ErrorListener errorListener);

    // Bookmark
    void postBookmarkForSessionID(String vtopAccessToken, String sessionId, long memberId, String messageText, Listener<Object> listener, ErrorListener errorListener);

    /**
     * Takes an apiUrl but no access token. The Bitmap argument is named for a voice note, and
     * orderIndex is boxed, so null can be passed.
     */
    public void postVtopOnlineSessionsFiles(String apiUrl, String sessionID, VtopSessionFileRequest postData, Bitmap voiceNoteBitmap, Integer orderIndex, Listener<VtopSessionFileResponse> listener, ErrorListener errorListener);

    /**
     * Shares its signature with the put and patch variants below. Only the method chosen differs.
     */
    void postVtopOnlineSessionsLlpWhiteboards(String vtopAccessToken, String sessionId, LlpWhiteboard llpWhiteboard, Listener<LlpWhiteboard> listener, ErrorListener errorListener);

    /**
     * Same arguments and LlpWhiteboard result as the post and patch variants.
     */
    void putVtopOnlineSessionsLlpWhiteboards(String vtopAccessToken, String sessionId, LlpWhiteboard llpWhiteboard, Listener<LlpWhiteboard> listener, ErrorListener errorListener);

    /**
     * Same signature again as the post and put variants.
     */
    void patchVtopOnlineSessionsLlpWhiteboards(String vtopAccessToken, String sessionId, LlpWhiteboard llpWhiteboard, Listener<LlpWhiteboard> listener, ErrorListener errorListener);

    //  region active session

    public void getVtopDemoSession(Listener<TutoringAppointmentVtopSessionResponse> listener, ErrorListener errorListener);

    /**
     * Delivers the ConfigVtopResponse configuration object.
     */
    public void getConfigVtop(Listener<ConfigVtopResponse> listener, ErrorListener errorListener);

    /**
     * Returns a boolean at once instead of calling back, so the caller learns synchronously
     * whether the address was taken.
     */
    boolean setImpersonateEmailAddress(String impersonateEmailAddress);

    /**
     * Counterpart of setImpersonateEmailAddress; it takes and returns nothing.
     */
    void clearImpersonateEmailAddress();

    // region question helpers

    void updateLocalReferenceToVtopUrl(String vtopUrl);

    // endregion

    // region addresses

    public void deleteAddresses(long contactAddressId, Listener<Object> listener, ErrorListener errorListener);

    /**
     * Sends a whole Address; the listener receives the stored Address.
     */
    public void postAddresses(Address address, Listener<Address> listener, ErrorListener errorListener);

    /**
     * Takes the same Address type as postAddresses with no separate id argument, so the Address
     * itself has to carry its id.
     */
    public void putAddresses(Address address, Listener<Address> listener, ErrorListener errorListener);

    // endregion

    // region phone numbers

    public void postPhoneNumbers(Phone mPhone, Listener<Phone> listener, ErrorListener errorListener);

    /**
     * Unlike putAddresses, the id is passed separately from the Phone object.
     */
    public void putPhoneNumbers(Phone mPhoneNumber, long phoneNumberId, Listener<Phone> listener, ErrorListener errorListener);

    /**
     * Deletes by phoneNumberId; the result is untyped Object.
     */
    public void deletePhoneNumbers(long phoneNumberId, Listener<Object> listener, ErrorListener errorListener);

    // endregion

    // region listeners

    interface Listener<T> {
        /**
         * Receives the typed result of a successful call. T matches the type each method declares.
         */
        public void onSuccess(T response);
    }

    /**
     * Used by almost every asynchronous call; the coded variant below covers the four
     * appointment-list calls.
     */
    interface ErrorListener {
        /**
         * Carries only a message string, with no numeric code.
         */
        public void onError(String errorMessage);

        /**
         * A distinct callback, so callers can react to an authorization failure, such as by
         * re-authenticating, separately from other errors.
         */
        public void onUnauthorized();
    }

    /**
     * Has no unauthorized callback, so a caller using it must recognise authorization failures
     * from the code.
     */
    interface CodedErrorListener {
        /**
         * The integer code lets callers branch on the kind of failure without parsing the message.
         */
        public void onError(int errorCode, String errorMessage);
    }

    // endregion

}
