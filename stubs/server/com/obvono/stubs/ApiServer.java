// Stand-in for the app's API server (the WA API, the mobile lambda under "mobilelambda/" and the
// analytics tracking endpoint), for tests and local runs. JDK HttpServer on 127.0.0.1; the paths
// are those VolleyVtApi builds, the JSON keys those of com.obvono.common.data. Users, tokens,
// flashcards, answers and results are kept in memory (see Accounts, StudyStore); the study content
// comes from stubs/server/content.json.
//
//   ApiServer server = ApiServer.start(0);   // any free port
//   server.baseUrl();                        // "http://127.0.0.1:PORT/"
//   server.stop();
// or from a shell: java -cp <test classpath> com.obvono.stubs.ApiServer [port]
package com.obvono.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class ApiServer {
    /** Keys whose values are paths on this server; they go out as absolute URLs. */
    private static final Set<String> URL_KEYS = Set.of("profile_path", "image_path", "thumbnail_path", "url", "web_url");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Clock clock = new Clock();
    private final Accounts accounts = new Accounts(clock);
    private final StudyStore store;
    private final List<Route> routes = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();

    private ApiServer(int port, JsonObject content) throws IOException {
        store = new StudyStore(content, clock);
        defineRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with the content of content.json. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port, JsonParser.parseString(Files.readString(contentFile())).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("stub API server could not start", e);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/"; WA paths go right after it, the others under their prefix. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Analytics events received at the tracking endpoint, in arrival order. */
    public synchronized List<JsonObject> trackedEvents() {
        return copies(store.trackedEvents);
    }

    /** The requests received, as "METHOD path" (path without its version), in arrival order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Registers a user with this password, as if from another device; returns the user's id. */
    public synchronized long registerUser(String email, String firstName, String lastName, String password) {
        return accounts.register(email, firstName, lastName, password);
    }

    /** Ends a user's sessions on the server (as a password change elsewhere would): its earlier JWTs are refused. */
    public synchronized void revokeSessions(long userId) {
        accounts.revokeSessions(userId);
    }

    /** Net promoter scores received, each with its user_id and score, in arrival order. */
    public synchronized List<JsonObject> netPromoterScores() {
        return copies(store.scores);
    }

    /** The ids of the users the server made (guests and registered). */
    public synchronized List<Long> userIds() {
        return accounts.userIds();
    }

    /** Push devices registered through push_devices/register and not unregistered. */
    public synchronized List<JsonObject> pushDevices() {
        return copies(store.pushDevices);
    }

    /** Push tokens registered with the mobile lambda. */
    public synchronized List<JsonObject> lambdaTokens() {
        return copies(store.lambdaTokens);
    }

    /** Today's question of the day of a problem subject: {problem_id, problem_question_id}. */
    public synchronized JsonObject questionOfTheDay(long problemSubjectId) {
        return store.questionOfTheDay(problemSubjectId);
    }

    /** Problem respondents received, each with its answers, in id order. */
    public synchronized List<JsonObject> respondents() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.respondents.values()) {
            out.add(store.respondentOut(r));
        }
        return out;
    }

    /**
     * A user's own flashcard stacks that are not deleted, each with "cards": its active cards in display order,
     * each {question, answer, images: [{display_order, bytes}]}.
     */
    public synchronized List<JsonObject> stacks(long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : StudyStore.where(store.problems, p -> StudyStore.isFlashcardStack(p)
                && p.get("created_by").getAsLong() == userId && StudyStore.active(p))) {
            JsonObject stack = p.deepCopy();
            JsonArray cards = new JsonArray();
            StudyStore.where(store.ppqs, x -> x.get("problem_id").getAsLong() == StudyStore.id(p) && StudyStore.active(x)).stream()
                    .sorted(Comparator.comparingLong(x -> x.get("display_order").getAsLong())).forEach(x -> {
                long qid = x.get("problem_question_id").getAsLong();
                JsonObject card = new JsonObject();
                card.addProperty("question", store.questions.get(qid).get("question").getAsString());
                StudyStore.where(store.answers, a -> a.get("problem_question_id").getAsLong() == qid && StudyStore.active(a))
                        .forEach(a -> card.addProperty("answer", a.get("answer").getAsString()));
                JsonArray images = new JsonArray();
                StudyStore.where(store.images, i -> i.get("problem_question_id").getAsLong() == qid && StudyStore.active(i)).forEach(i -> {
                    JsonObject image = new JsonObject();
                    image.addProperty("display_order", i.get("display_order").getAsLong());
                    image.addProperty("bytes", store.imageBytes.get(StudyStore.id(i)).length);
                    images.add(image);
                });
                card.add("images", images);
                cards.add(card);
            });
            stack.add("cards", cards);
            out.add(stack);
        }
        return out;
    }

    /**
     * An edit of a content record on the server: sets field to value (e.g. "status" to "D" deletes it)
     * and stamps a new updated_at. table is a compare endpoint's root, e.g. "problem_subjects".
     */
    public synchronized void change(String table, long id, String field, String value) {
        Map<String, Map<Long, JsonObject>> tables = Map.of("problem_subjects", store.problemSubjects,
                "subject_nodes", store.subjectNodes, "problems", store.problems, "problem_questions", store.questions,
                "problem_question_answers", store.answers, "problem_problem_questions", store.ppqs);
        JsonObject record = tables.get(table).get(id);
        record.addProperty(field, value);
        record.addProperty("updated_at", clock.stamp());
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub API server at " + server.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    /** -Dstubs.content=FILE, else stubs/server/content.json under the working directory or above the class files. */
    private static Path contentFile() {
        String configured = System.getProperty("stubs.content");
        if (configured != null) {
            return Path.of(configured);
        }
        Path relative = Path.of("stubs", "server", "content.json");
        if (Files.exists(relative)) {
            return relative;
        }
        try {
            for (File dir = new File(ApiServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()); dir != null; dir = dir.getParentFile()) {
                if (Files.exists(dir.toPath().resolve(relative))) {
                    return dir.toPath().resolve(relative);
                }
            }
        } catch (URISyntaxException | SecurityException e) {
            // fall through
        }
        throw new IllegalStateException("stubs/server/content.json not found; set -Dstubs.content");
    }

    // Routes /////////////////////////////////////////////////////////////////////////////////

    private void defineRoutes() {
        // Accounts
        route("POST", "devices/create_anonymous_account", c -> accounts.createGuest());
        route("GET", "devices/sync_time", c -> accounts.syncTime());
        route("POST", "devices/create_account", c -> accounts.createAccount(c.json()));
        route("POST", "devices/authenticate", c -> {
            Map.Entry<JsonObject, String> signedIn = accounts.authenticate(c.json());
            c.exchange.getResponseHeaders().add("x-vt-authentication-token", signedIn.getValue());
            return signedIn.getKey();
        });
        route("GET", "users/me", c -> accounts.user(c.user()).deepCopy());
        route("PUT", "users/me", c -> accounts.updateMe(c.user(), c.json()));
        route("PUT", "users/me/upgrade", c -> accounts.upgrade(c.user(), c.json()));
        route("POST", "users/me/feedback", c -> {
            long user = c.user();
            JsonObject body = c.json();
            if (Accounts.str(body, "message") == null || Accounts.str(body, "message").isBlank()) {
                throw new ApiError(422, "Message can't be blank");
            }
            JsonObject entry = body.deepCopy();
            entry.addProperty("user_id", user);
            entry.addProperty("created_at", clock.stamp());
            store.feedback.add(entry);
            return accounts.user(user).deepCopy();
        });
        route("POST", "users/me/net_promoter_score", c -> {
            long user = c.user();
            JsonElement score = c.json().get("score");
            if (score == null || score.isJsonNull() || score.getAsInt() < 0 || score.getAsInt() > 10) {
                throw new ApiError(422, "Score must be between 0 and 10");
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("id", store.scores.size() + 1);
            entry.addProperty("user_id", user);
            entry.addProperty("score", score.getAsInt());
            entry.addProperty("created_at", clock.stamp());
            store.scores.add(entry);
            return entry;
        });

        // Push devices (the WA half; the mobile lambda half is below)
        route("POST", "push_devices/register", c -> {
            JsonObject device = pushBody(c);
            device.addProperty("user_id", c.user());
            store.pushDevices.removeIf(d -> d.get("device_token").equals(device.get("device_token")));
            store.pushDevices.add(device);
            return device;
        });
        route("POST", "push_devices/unregister", c -> {
            JsonObject device = pushBody(c);
            long user = c.user();
            if (!store.pushDevices.removeIf(d -> d.get("device_token").equals(device.get("device_token")) && d.get("user_id").getAsLong() == user)) {
                throw new ApiError(404, "Device not registered");
            }
            return new JsonObject();
        });

        // Content
        route("GET", "config/learning_tools/target_subjects", c -> store.content.get("target_subjects"));
        route("GET", "config/tutoring_number", c -> {
            JsonObject out = new JsonObject();
            out.add("tutoring_number", store.content.get("tutoring_number"));
            return out;
        });
        route("POST", "subjects/all", c -> list(StudyStore.compare(c.json(), "subjects", store.subjects.values())));
        route("POST", "problem_subjects/compare", c -> list(StudyStore.compare(c.json(), "problem_subjects", store.problemSubjects.values())));
        // An exam section's nodes and problems; for the exam itself, those of its sections too.
        route("POST", "subject_nodes/compare/(\\d+)", c -> {
            Set<Long> sections = store.sectionAndChildren(section(c.arg(1)));
            return list(StudyStore.compare(c.json(), "subject_nodes",
                    StudyStore.where(store.subjectNodes, n -> sections.contains(n.get("problem_subject_id").getAsLong()))));
        });
        route("POST", "subject_nodes/(\\d+)/problem_questions", c -> {
            Set<Long> ids = store.questionsUnderNode(node(c.arg(1)), store.questions.keySet());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : StudyStore.compare(c.json(), "problem_questions", StudyStore.where(store.questions, q -> ids.contains(StudyStore.id(q))))) {
                out.add(store.questionOut(q));
            }
            return list(out);
        });
        route("POST", "subject_nodes/(\\d+)/problem_question_answers", c -> {
            Set<Long> ids = store.questionsUnderNode(node(c.arg(1)), store.questions.keySet());
            return list(StudyStore.compare(c.json(), "problem_question_answers",
                    StudyStore.where(store.answers, a -> ids.contains(a.get("problem_question_id").getAsLong()))));
        });
        route("POST", "problems/compare/(\\d+)", c -> {
            Set<Long> sections = store.sectionAndChildren(section(c.arg(1)));
            return list(StudyStore.compare(c.json(), "problems", StudyStore.where(store.problems,
                    p -> sections.contains(p.get("problem_subject_id").getAsLong()) && p.get("created_by").getAsLong() == 0)));
        });
        route("GET", "problems/(\\d+)", c -> store.visibleProblem(c.arg(1), c.optionalUser()).deepCopy());
        route("POST", "problem_problem_questions/compare/(\\d+)", c -> {
            long problemId = StudyStore.id(store.visibleProblem(c.arg(1), c.optionalUser()));
            return list(StudyStore.compare(c.json(), "problem_problem_questions",
                    StudyStore.where(store.ppqs, x -> x.get("problem_id").getAsLong() == problemId)));
        });
        route("POST", "problem_questions/compare/(\\d+)", c -> {
            Set<Long> ids = store.questionScope(c.arg(1), c.optionalUser());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : StudyStore.compare(c.json(), "problem_questions", StudyStore.where(store.questions, q -> ids.contains(StudyStore.id(q))))) {
                out.add(store.questionOut(q));
            }
            return list(out);
        });
        route("POST", "problem_question_answers/compare/(\\d+)", c -> {
            Set<Long> ids = store.questionScope(c.arg(1), c.optionalUser());
            return list(StudyStore.compare(c.json(), "problem_question_answers",
                    StudyStore.where(store.answers, a -> ids.contains(a.get("problem_question_id").getAsLong()))));
        });
        route("POST", "problem_question_problem_subjects/compare/(\\d+)", c -> {
            Set<Long> ids = store.questionScope(c.arg(1), c.optionalUser());
            return list(StudyStore.compare(c.json(), "problem_question_problem_subjects",
                    StudyStore.where(store.questionSubjects, x -> ids.contains(x.get("problem_question_id").getAsLong()))));
        });
        route("GET", "problem_questions/(\\d+)", c -> {
            store.questionScope(c.arg(1), c.optionalUser());
            return store.questionOut(store.questions.get(c.arg(1)));
        });
        route("GET", "problem_subjects/(\\d+)/question_of_the_day", c -> store.questionOfTheDay(c.arg(1)));

        // The user's flashcards
        route("POST", "flashcards/compare/mine", c -> {
            long user = c.user();
            return list(StudyStore.compare(c.json(), "problems", StudyStore.where(store.problems,
                    p -> StudyStore.isFlashcardStack(p) && p.get("created_by").getAsLong() == user)));
        });
        route("POST", "flashcards", c -> store.createStack(c.user(), c.json()).deepCopy());
        route("PUT", "flashcards/(\\d+)", c -> store.renameStack(c.user(), c.arg(1), c.json()).deepCopy());
        route("DELETE", "flashcards/(\\d+)", c -> store.deleteStack(c.user(), c.arg(1)).deepCopy());
        route("POST", "flashcards/(\\d+)/questions", c -> store.addCard(c.user(), c.arg(1), c.json()));
        route("PUT", "flashcards/(\\d+)/questions/(\\d+)", c -> store.editCard(c.user(), c.arg(1), c.arg(2), c.json()));
        route("DELETE", "flashcards/(\\d+)/questions/(\\d+)", c -> store.questionOut(store.deleteCard(c.user(), c.arg(1), c.arg(2))));
        // Any stack the user may see, a content stack too (the card sync asks for each stack's images).
        route("GET", "flashcards/(\\d+)/images", c -> {
            long problemId = StudyStore.id(store.visibleProblem(c.arg(1), c.user()));
            return list(StudyStore.where(store.images, i -> i.get("problem_id").getAsLong() == problemId && StudyStore.active(i)));
        });
        route("POST", "flashcards/(\\d+)/questions/(\\d+)/images", c -> {
            Multipart form = Multipart.parse(c.exchange.getRequestHeaders().getFirst("Content-Type"), c.body);
            return store.addImage(c.user(), c.arg(1), c.arg(2), form.fields, form.files.get("image_file")).deepCopy();
        });
        route("DELETE", "flashcards/(\\d+)/images/(\\d+)", c -> store.deleteImage(c.user(), c.arg(1), c.arg(2)).deepCopy());

        // Test answers and results
        route("POST", "problem_respondents", c -> store.submit(c.user(), c.json()));
        route("POST", "problem_respondents/compare", c -> {
            long user = c.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : StudyStore.compare(c.json(), "problem_respondents",
                    StudyStore.where(store.respondents, r -> r.get("user_id").getAsLong() == user))) {
                out.add(store.respondentOut(r));
            }
            return list(out);
        });
        route("POST", "problem_respondent_answers/compare", c -> {
            long user = c.user();
            return list(StudyStore.compare(c.json(), "problem_respondent_answers", StudyStore.where(store.respondentAnswers,
                    a -> store.respondents.get(a.get("problem_respondent_id").getAsLong()).get("user_id").getAsLong() == user)));
        });
        route("GET", "problem_respondents/(\\d+)/subject_node_tree", c -> store.subjectNodeTree(c.user(), c.arg(1)));

        // Tutors
        route("GET", "tutors/search/(\\d+)", c -> list(store.searchTutors(c.arg(1), c.query.get("zip_code"))));

        // Files and pages this server hosts (tutor photos, uploaded card images, web screens)
        route("GET", "files/tutors/(\\d+)\\.png", c -> {
            JsonObject tutor = store.tutors.get(c.arg(1));
            if (tutor == null) {
                throw new ApiError(404, "Tutor " + c.arg(1) + " not found");
            }
            return new Raw("image/png", portrait(StudyStore.id(tutor)));
        });
        route("GET", "files/uploads/(\\d+)\\.jpg", c -> {
            byte[] bytes = store.imageBytes.get(c.arg(1));
            if (bytes == null || !StudyStore.active(store.images.get(c.arg(1)))) {
                throw new ApiError(404, "Image " + c.arg(1) + " not found");
            }
            return new Raw("image/jpeg", bytes);
        });
        route("GET", "pages/([a-z0-9-]+)", c -> {
            JsonElement page = store.content.getAsJsonObject("pages").get(c.group(1));
            if (page == null) {
                throw new ApiError(404, "Page " + c.group(1) + " not found");
            }
            return new Raw("text/html; charset=utf-8", page.getAsString().getBytes(StandardCharsets.UTF_8));
        });

        // The mobile lambda
        route("GET", "mobilelambda/config", c -> store.content.get("mobile_config"));
        route("POST", "mobilelambda/token", c -> {
            JsonObject token = pushBody(c);
            token.add("user_id", c.optionalUser() == null ? JsonNull.INSTANCE : GSON.toJsonTree(c.optionalUser()));
            store.lambdaTokens.removeIf(t -> t.get("device_token").equals(token.get("device_token")));
            store.lambdaTokens.add(token);
            return token;
        });
        route("DELETE", "mobilelambda/token/([^/]+)", c -> {
            if (!store.lambdaTokens.removeIf(t -> t.get("device_token").getAsString().equals(c.group(1)))) {
                throw new ApiError(404, "Token not registered");
            }
            return new JsonObject();
        });

        // Analytics tracking (the app's staging and production paths)
        route("POST", "(st|pr)/v2/mobile/track", c -> {
            JsonElement events = c.jsonElement();
            if (events == null || !events.isJsonArray()) {
                throw new ApiError(400, "Expected a JSON array of events");
            }
            String visitor = c.exchange.getRequestHeaders().getFirst("X-VT-Visitor-Id");
            for (JsonElement e : events.getAsJsonArray()) {
                JsonObject event = e.getAsJsonObject().deepCopy();
                event.addProperty("visitor_id", visitor);
                event.addProperty("received_at", clock.stamp());
                store.trackedEvents.add(event);
            }
            JsonObject out = new JsonObject();
            out.addProperty("received", events.getAsJsonArray().size());
            return out;
        });
    }

    private JsonObject pushBody(Call c) {
        JsonObject body = c.json();
        String token = Accounts.str(body, "device_token");
        if (token == null || token.isBlank() || !body.has("device_type")) {
            throw new ApiError(422, "device_type and device_token are required");
        }
        JsonObject device = body.deepCopy();
        device.addProperty("registered_at", clock.stamp());
        return device;
    }

    private long section(long problemSubjectId) {
        if (!store.problemSubjects.containsKey(problemSubjectId)) {
            throw new ApiError(404, "Problem subject " + problemSubjectId + " not found");
        }
        return problemSubjectId;
    }

    private long node(long nodeId) {
        if (!store.subjectNodes.containsKey(nodeId)) {
            throw new ApiError(404, "Subject node " + nodeId + " not found");
        }
        return nodeId;
    }

    private static JsonArray list(List<JsonObject> records) {
        JsonArray out = new JsonArray();
        for (JsonObject r : records) {
            out.add(r.deepCopy());
        }
        return out;
    }

    private static List<JsonObject> copies(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            out.add(o.deepCopy());
        }
        return out;
    }

    // HTTP ///////////////////////////////////////////////////////////////////////////////////

    private interface Handler {
        Object handle(Call c) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.handler = handler;
        }
    }

    private static final class Raw {
        final String contentType;
        final byte[] bytes;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One request: its path match, query, body and (on demand) the user its Authorization header names. */
    private final class Call {
        final HttpExchange exchange;
        final Matcher match;
        final Map<String, String> query;
        final byte[] body;

        Call(HttpExchange exchange, Matcher match, Map<String, String> query, byte[] body) {
            this.exchange = exchange;
            this.match = match;
            this.query = query;
            this.body = body;
        }

        String group(int i) {
            return URLDecoder.decode(match.group(i), StandardCharsets.UTF_8);
        }

        long arg(int i) {
            return Long.parseLong(match.group(i));
        }

        JsonElement jsonElement() {
            if (body.length == 0) {
                return null;
            }
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (JsonSyntaxException e) {
                throw new ApiError(400, "Body is not JSON");
            }
        }

        JsonObject json() {
            JsonElement e = jsonElement();
            if (e == null || !e.isJsonObject()) {
                throw new ApiError(400, "Expected a JSON object body");
            }
            return e.getAsJsonObject();
        }

        /** The signed-in user; 401 without one. */
        long user() {
            Long id = optionalUser();
            if (id == null) {
                throw new ApiError(401, "Unauthorized");
            }
            return id;
        }

        /** The user, or null when the request carries no Authorization header (401 for a bad one). */
        Long optionalUser() {
            return accounts.authorize(exchange.getRequestHeaders().getFirst("Authorization"));
        }
    }

    private void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            String path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
            // A version in front of a WA path (e.g. "v3/devices/authenticate") names the same endpoint.
            path = path.replaceFirst("^(api/)?v\\d+/", "");
            synchronized (this) {
                requests.add(exchange.getRequestMethod() + " " + path);
            }
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            Object result;
            int status = 200;
            boolean pathKnown = false;
            try {
                result = null;
                for (Route route : routes) {
                    Matcher m = route.pattern.matcher(path);
                    if (m.matches()) {
                        pathKnown = true;
                        if (route.method.equals(exchange.getRequestMethod())) {
                            synchronized (this) {
                                result = route.handler.handle(new Call(exchange, m, query, body));
                            }
                            break;
                        }
                    }
                }
                if (result == null) {
                    throw pathKnown ? new ApiError(405, "Method not allowed") : new ApiError(404, "No such endpoint: " + path);
                }
            } catch (ApiError e) {
                status = e.status;
                result = error(e.getMessage());
            } catch (RuntimeException e) {
                status = 400;
                result = error("Bad request: " + e);
            }
            if (result instanceof Raw) {
                send(exchange, status, ((Raw) result).contentType, ((Raw) result).bytes);
            } else {
                JsonElement json = ((JsonElement) result).deepCopy();
                absolutize(json, "http://" + host(exchange) + "/");
                send(exchange, status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host != null && !host.isBlank() ? host : "127.0.0.1:" + port();
    }

    private static JsonObject error(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("error", message);
        JsonArray errors = new JsonArray();
        errors.add(message);
        out.add("errors", errors);
        return out;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Server paths under URL_KEYS become absolute URLs on the host the client called. */
    private static void absolutize(JsonElement json, String base) {
        if (json.isJsonArray()) {
            for (JsonElement e : json.getAsJsonArray()) {
                absolutize(e, base);
            }
        } else if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (URL_KEYS.contains(e.getKey()) && v.isJsonPrimitive() && !v.getAsString().isEmpty() && !v.getAsString().contains("://")) {
                    e.setValue(GSON.toJsonTree(base + v.getAsString().replaceFirst("^/+", "")));
                } else {
                    absolutize(v, base);
                }
            }
        }
    }

    /** A tutor's profile photo: a plain head-and-shoulders silhouette in a colour of their own. */
    private static byte[] portrait(long tutorId) throws IOException {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        BufferedImage image = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor((tutorId * 0.37f) % 1f, 0.35f, 0.9f));
        g.fillRect(0, 0, 160, 160);
        g.setColor(Color.getHSBColor((tutorId * 0.37f) % 1f, 0.6f, 0.45f));
        g.fillOval(50, 28, 60, 60);
        g.fillOval(22, 100, 116, 110);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
