/*
 * Models an analytics event as a name plus a map of string parameters, in a form Gson can turn
 * into JSON. The Builder turns enum constants into strings through AnalyticsMapper.map, then
 * stores them under fixed keys taken from the Key enum. The nested enums are the fixed
 * vocabularies for screens, actions, categories, results, parameter keys and event names. Null
 * mappers or results are recorded as the text "<null>" rather than rejected. A builder with no
 * event name produces "<unknown>".
 */
package com.obvono.common.analytics;

import com.obvono.common.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class AnalyticsEvent {
    /**
     * The placeholder for a null mapper or result; the builder methods write the same literal.
     */
    private static final String NOT_SET = "<null>";
    /**
     * The SerializedName annotations fix the JSON field names Gson uses. This id is not assigned
     * anywhere in this class.
     */
    @SerializedName("eventId")
    public Long eventId;
    @SerializedName("eventName")
    private String eventName;
    /**
     * Null when the builder added no parameter, since the builder creates its map only on the
     * first addParameter call.
     */
    @SerializedName("params")
    private Map<String, String> params;

    public String getEventName() {
        return this.eventName;
    }

    public Map<String, String> getParams() {
        return this.params;
    }

    /**
     * Keeps the given map itself rather than a copy.
     */
    public AnalyticsEvent(String eventName, Map<String, String> params) {
        this.eventName = eventName;
        this.params = params;
    }

    public static class Builder {
        private String event;
        /**
         * Created lazily by addParameter. build passes this same map to the event, so adding
         * parameters to the builder after build also changes that event's params.
         */
        private HashMap<String, String> params;

        public Builder() {
        }

        /**
         * A null name stores "<null>", which is not empty, so build keeps it instead of using
         * "<unknown>".
         */
        public AnalyticsEvent.Builder setEvent(AnalyticsMapper name) {
            this.event = name == null ? "<null>" : name.map();
            return this;
        }

        /**
         * Result does not implement AnalyticsMapper, so its description is read directly. For
         * example, Result.Success adds {"Result": "Success"}.
         */
        public AnalyticsEvent.Builder setResult(Result result) {
            return this.addParameter(Key.Result.getDescription(), result == null ? "<null>" : result.getDescription());
        }

        /**
         * Sets two entries. For example, setError("timeout") yields {"Result": "Error", "Error":
         * "timeout"}, and a later setResult call replaces the Result entry.
         */
        public AnalyticsEvent.Builder setError(String message) {
            return this.setResult(Result.Error).addParameter(Key.Error.getDescription(), message);
        }

        /**
         * Adds only the "User Error" entry; the Result entry is left as it is.
         */
        public AnalyticsEvent.Builder setUserError(String message) {
            return this.addParameter(Key.UserError.getDescription(), message);
        }

        /**
         * Uses the Screen key, so it replaces any earlier setScreen value. For example, the title
         * "Help" stores "Web Help", and a null title stores "Web null".
         */
        public AnalyticsEvent.Builder setWebScreen(String title) {
            return this.addParameter(Key.Screen, "Web " + title);
        }

        public AnalyticsEvent.Builder setCategory(AnalyticsMapper category) {
            String key = Key.Category.getDescription();
            return this.addParameter(key, category == null ? "<null>" : category.map());
        }

        public AnalyticsEvent.Builder setScreen(AnalyticsMapper screen) {
            return this.addParameter(Key.Screen, screen == null ? "<null>" : screen.map());
        }

        public AnalyticsEvent.Builder setAction(AnalyticsMapper action) {
            String key = Key.Action.getDescription();
            return this.addParameter(key, action == null ? "<null>" : action.map());
        }

        /**
         * Entries are kept in a HashMap, so a repeated key overwrites the earlier value and their
         * order is not kept.
         */
        public AnalyticsEvent.Builder addParameter(String key, String value) {
            if (this.params == null) {
                this.params = new HashMap<>();
            }

            this.params.put(key, value);
            return this;
        }

        /**
         * These overloads call key.map() on the key, so a null key throws NullPointerException
         * instead of being stored as "<null>".
         */
        public AnalyticsEvent.Builder addParameter(AnalyticsMapper key, String value) {
            return this.addParameter(key.map(), value);
        }

        /**
         * Numbers and booleans are stored as Java's string forms. For example, 0.1 becomes "0.1",
         * 1.5f becomes "1.5", true becomes "true" and 42L becomes "42".
         */
        public AnalyticsEvent.Builder addParameter(AnalyticsMapper key, double value) {
            return this.addParameter(key.map(), Double.toString(value));
        }

        public AnalyticsEvent.Builder addParameter(AnalyticsMapper key, float value) {
            return this.addParameter(key.map(), Float.toString(value));
        }

        public AnalyticsEvent.Builder addParameter(AnalyticsMapper key, boolean value) {
            return this.addParameter(key.map(), Boolean.toString(value));
        }

        public AnalyticsEvent.Builder addParameter(AnalyticsMapper key, int value) {
            return this.addParameter(key.map(), Integer.toString(value));
        }

        public AnalyticsEvent.Builder addParameter(AnalyticsMapper key, long value) {
            return this.addParameter(key.map(), Long.toString(value));
        }

        public AnalyticsEvent build() {
            // Falls back to "<unknown>" whenever StringUtil.isEmpty accepts the event string. The
            // builder's params map is passed through unchanged, and it may be null.
            String eventString = StringUtil.isEmpty(this.event) ? "<unknown>" : this.event;
            return new AnalyticsEvent(eventString, this.params);
        }
    }

    /**
     * map() returns the description, which is the text stored in events. Descriptions differ in
     * style: "Profile" and HCSProfile's "profile" are separate strings and count as separate
     * screens.
     */
    public static enum Screen implements AnalyticsMapper {
        About("About"),
        Debug("Debug"),
        DebugLog("Debug Log View"),
        DrawerMenu("Drawer Menu"),
        FindTutor("Find a Tutor"),
        Profile("Profile"),
        Recommend("Recommend"),
        SendFeedback("Send Feedback"),
        Settings("Settings"),
        TutorList("Tutor List"),
        TutorProfile("Tutor Profile"),
        TutorRequest("Tutor Request"),
        TutorSubject("Tutor Subject"),
        TutorZoom("Tutor Zoom"),
        NoScreen("No Screen"),
        Welcome("Welcome"),
        SignIn("Sign In"),
        Register("Register"),
        Nsp("Nsp"),
        DiagnosticTest("Diagnostic Test"),
        DiagnosticTestList("Diagnostic Test List"),
        FlashcardConcept("Flashcard Concept"),
        FlashcardConceptList("Flashcard Concept List"),
        FlashcardEdit("Flashcard Edit"),
        FlashcardPractice("Flashcard Practice"),
        FlashcardStack("Flashcard Stack"),
        FreeTrial("Free Trial"),
        LearnConcept("Learn Concept"),
        LearnConceptList("Learn Concept List"),
        PracticeTest("Practice Test"),
        PracticeTestList("Practice Test List"),
        QuestionOfDay("Question of the Day"),
        QuestionOfDayTest("Question of Day Test"),
        SelectSubject("Select Subject"),
        Test("Test"),
        TestResults("Test Results"),
        TestTakenList("Test Taken List"),
        ThankYou("Thank You"),
        UpgradeAccount("Upgrade Account"),
        ShareToFriends("Share To Friends"),
        App("app"),
        AudioPlayed("played"),
        AudioPaused("paused"),
        AudioStarted("started"),
        AudioForwarded("forwarded"),
        AudioRewinded("rewinded"),
        AudioClosed("closed"),
        AudioFinished("finished"),
        Task("task"),
        TaskStarted("task-started"),
        TaskComplete("task-complete"),
        TaskIncomplete("task-incomplete"),
        Today("today"),
        Day("day"),
        Flashcard("flashcard"),
        Rocket("rocket"),
        FilterByType("filter-type"),
        FilterByTopic("filter-topic"),
        Response("response"),
        HCSDashboard("dashboard"),
        PastDue("past-due"),
        Next("next"),
        Previous("previous"),
        Celebration("celebration"),
        HCSNotification("notification"),
        Subject("subject"),
        DueDate("due-date"),
        CallUs("call-us"),
        DynamicQuestion("dynamic-question"),
        StudyDays("study-days"),
        Splash("splash"),
        CreateAccount("create-account"),
        ReadyForThePlan("ready-for-the-plan"),
        HCSSignIn("sign-in"),
        BeginJourney("begin-journey"),
        StudyPlanOverview("study-plan-overview"),
        SignOut("sign-out"),
        DeleteAccount("delete-account"),
        HCSProfile("profile"),
        HCSProfileProgress("profile-progress"),
        HCSProfileReports("profile-reports"),
        Upcoming("upcoming"),
        OptionalMenu("optional-menu"),
        Licenses("licenses");

        private String description;

        private Screen(String description) {
            this.description = description;
        }

        public String getDescription() {
            return this.description;
        }

        @Override
        public String map() {
            return this.description;
        }
    }

    /**
     * Action values are stored under the "Action" key by setAction. ContinueAsGuest maps to
     * "Continue as Current User".
     */
    public static enum Action implements AnalyticsMapper {
        Add("Add"),
        Answer("Answer"),
        Button("Button"),
        Call("Call"),
        Camera("Camera"),
        Cancelled("Cancelled"),
        Collapse("Collapse"),
        Disable("Disable"),
        Email("Email"),
        Enable("Enable"),
        Expand("Expand"),
        Gallery("Gallery"),
        Keyboard("Keyboard"),
        Location("Location"),
        Menu("Menu"),
        MultipleAccounts("Multiple Accounts"),
        Notification("Notification"),
        Pull("Pull"),
        RateMe("Rate Me"),
        SwipeLeft("Swipe Left"),
        SwipeRight("Swipe Right"),
        Tutor("Tutor"),
        Update("Update"),
        ViewTutor("View Tutor"),
        Zoom("Zoom"),
        RemindMeLater("Remind Me Later"),
        NoThanks("No Thanks"),
        FindTutor("Find Tutor"),
        FlipCard("Flip Card"),
        Flashcard("Flashcard"),
        Image("Image"),
        Link("Link"),
        NextCard("Next Card"),
        NextQuestion("Next Question"),
        PreviousCard("Previous Card"),
        PreviousQuestion("Previous Question"),
        Resources("Resources"),
        Retake("Retake"),
        Shake("Shake"),
        Share("Share"),
        Shuffle("Shuffle"),
        Speech("Speech"),
        Stack("Stack"),
        Subject("Subject"),
        Tab("Tab"),
        Test("Test"),
        TutorType("Tutor Type"),
        RecruitMeNow("Recruit Me Now"),
        ContinueAsGuest("Continue as Current User"),
        ForgotPassword("Forgot Password");

        private String description;

        private Action(String description) {
            this.description = description;
        }

        public String getDescription() {
            return this.description;
        }

        @Override
        public String map() {
            return this.description;
        }
    }

    /**
     * Category values are stored under the "Category" key by setCategory.
     */
    public static enum Category implements AnalyticsMapper {
        Audio("audio"),
        General("general"),
        Dashboard("dashboard"),
        Rocket("rocket"),
        Flashcards("flashcards"),
        Onboarding("onboarding"),
        Profile("profile"),
        Notification("notification");

        private String description;

        private Category(String description) {
            this.description = description;
        }

        public String getDescription() {
            return this.description;
        }

        @Override
        public String map() {
            return this.description;
        }
    }

    /**
     * Unlike the other enums, Result has no map(), so it can reach the params map only through
     * setResult or setError.
     */
    public static enum Result {
        Cancelled("Cancelled"),
        Error("Error"),
        UserError("User Error"),
        Success("Success");

        private String description;

        private Result(String description) {
            this.description = description;
        }

        public String getDescription() {
            return this.description;
        }
    }

    /**
     * Each description is the text used as a parameter key, for example Key.ZipCode stores under
     * "Zip Code".
     */
    public static enum Key implements AnalyticsMapper {
        Action("Action"),
        Answer("Answer"),
        Category("Category"),
        Error("Error"),
        QuestionsAnswered("Questions Answered"),
        QuestionCount("Question Count"),
        QuestionTime("Question Time"),
        QuestionIndex("Question Index"),
        Result("Result"),
        Screen("Screen"),
        TestName("Test Name"),
        TestId("Test Id"),
        Type("Type"),
        UserError("User Error"),
        Value("Value"),
        ZipCode("Zip Code"),
        UserRole("User Role"),
        Nsp("title+message+url"),
        SubjectName("Subject"),
        TabName("Tab Name"),
        TestTime("Test Time"),
        Label("label"),
        Timestamp("timestamp");

        private String description;

        private Key(String description) {
            this.description = description;
        }

        public String getDescription() {
            return this.description;
        }

        @Override
        public String map() {
            return this.description;
        }

        /**
         * Makes string concatenation and logging show the description, so Key.ZipCode prints as
         * "Zip Code" rather than "ZipCode".
         */
        @Override
        public String toString() {
            return this.getDescription();
        }
    }

    /**
     * The descriptions are the event names passed to setEvent. Both Open and HCSOpen exist, and
     * they differ only in case ("Open" and "open").
     */
    public static enum Event implements AnalyticsMapper {
        Add("Add"),
        Contact("Contact"),
        Delete("Delete"),
        Error("Error"),
        Info("Info"),
        Refresh("Refresh"),
        Save("Save"),
        Search("Search"),
        Selected("Selected"),
        SignOut("Sign Out"),
        Submit("Submit"),
        Update("Update"),
        View("View"),
        Open("Open"),
        CompletedTest("Completed Test"),
        Edit("Edit"),
        Notification("Notification"),
        Quit("Quit"),
        ResetContent("Reset Content"),
        Rename("Rename"),
        HCSView("view"),
        HCSSwipe("swipe"),
        HCSSelect("select"),
        HCSOpen("open"),
        HCSRotate("rotate"),
        HCSToggle("toggle");

        private String description;

        private Event(String description) {
            this.description = description;
        }

        public String getDescription() {
            return this.description;
        }

        @Override
        public String map() {
            return this.description;
        }
    }
}
