// Stand-in for the API server's study data: the content read from stubs/server/content.json
// (subjects, exam sections, the concept tree, problems and their questions and answers, flashcard
// stacks, tutors, the question of the day) plus what users post (their own flashcard stacks, cards
// and images, their test answers and results, push devices, scores, analytics events). All in
// memory; every change gets a new "updated_at" so the app's compare requests pick it up.
package com.obvono.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class StudyStore {
    static final long FLASHCARD_SET_TYPE = 3;
    static final long DIAGNOSTIC_SET_TYPE = 2;

    private final Clock clock;
    final JsonObject content;
    final Map<Long, JsonObject> subjects = new TreeMap<>();
    final Map<Long, JsonObject> problemSubjects = new TreeMap<>();
    final Map<Long, JsonObject> subjectNodes = new TreeMap<>();
    final Map<Long, JsonObject> problems = new TreeMap<>();
    final Map<Long, JsonObject> ppqs = new TreeMap<>();
    final Map<Long, JsonObject> questions = new TreeMap<>();
    final Map<Long, JsonObject> answers = new TreeMap<>();
    final Map<Long, JsonObject> questionSubjects = new TreeMap<>();
    final Map<Long, JsonObject> images = new TreeMap<>();
    final Map<Long, byte[]> imageBytes = new HashMap<>();
    final Map<Long, JsonObject> respondents = new TreeMap<>();
    final Map<Long, JsonObject> respondentAnswers = new TreeMap<>();
    final Map<Long, JsonObject> tutors = new TreeMap<>();
    final List<JsonObject> pushDevices = new ArrayList<>();
    final List<JsonObject> lambdaTokens = new ArrayList<>();
    final List<JsonObject> scores = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> trackedEvents = new ArrayList<>();
    /** Per problem_problem_question: {attempts, correct, total time}, for its percent_correct and avg_time. */
    private final Map<Long, long[]> ppqStats = new HashMap<>();
    private final Map<String, Long> nextIds = new HashMap<>();

    StudyStore(JsonObject content, Clock clock) {
        this.clock = clock;
        this.content = content;
        String loaded = clock.stamp();
        load(content, "subjects", subjects, loaded);
        load(content, "problem_subjects", problemSubjects, loaded);
        load(content, "subject_nodes", subjectNodes, loaded);
        load(content, "tutors", tutors, loaded);
        for (JsonElement e : content.getAsJsonArray("problem_questions")) {
            JsonObject q = stamped(e.getAsJsonObject().deepCopy(), loaded);
            JsonArray qAnswers = (JsonArray) q.remove("problem_question_answers");
            questions.put(id(q), q);
            for (JsonElement a : qAnswers) {
                JsonObject answer = stamped(a.getAsJsonObject().deepCopy(), loaded);
                answer.addProperty("problem_question_id", id(q));
                answers.put(id(answer), answer);
            }
        }
        for (JsonElement e : content.getAsJsonArray("problems")) {
            JsonObject p = stamped(e.getAsJsonObject().deepCopy(), loaded);
            JsonArray questionIds = (JsonArray) p.remove("question_ids");
            problems.put(id(p), p);
            int order = 1;
            for (JsonElement qid : questionIds) {
                JsonObject ppq = addPpq(id(p), qid.getAsLong(), order++);
                ppq.addProperty("updated_at", loaded);
            }
        }
        for (JsonObject q : questions.values()) {
            for (long psId : longs(q, "problem_subject_ids")) {
                JsonObject link = new JsonObject();
                link.addProperty("id", nextId("problem_question_problem_subjects", questionSubjects));
                link.addProperty("problem_question_id", id(q));
                link.addProperty("problem_subject_id", psId);
                stamped(link, loaded);
                questionSubjects.put(id(link), link);
            }
        }
        deriveTreeAndCounts();
    }

    // Content rules //////////////////////////////////////////////////////////////////////////

    /** Depth, leaf and question counts of the concept tree, and the counts of each exam section. */
    private void deriveTreeAndCounts() {
        for (JsonObject node : subjectNodes.values()) {
            int depth = 0;
            for (JsonObject n = node; n.get("parent_id").getAsLong() != 0; n = subjectNodes.get(n.get("parent_id").getAsLong())) {
                depth++;
            }
            node.addProperty("depth", depth);
            node.addProperty("leaf", subjectNodes.values().stream().noneMatch(c -> c.get("parent_id").getAsLong() == id(node)));
            node.addProperty("question_count", questionsUnderNode(id(node), questions.keySet()).size());
        }
        for (JsonObject ps : problemSubjects.values()) {
            Set<Long> sections = sectionAndChildren(id(ps));
            List<JsonObject> sectionProblems = problems.values().stream()
                    .filter(p -> sections.contains(p.get("problem_subject_id").getAsLong()) && !isFlashcardStack(p))
                    .collect(Collectors.toList());
            Set<Long> sectionQuestions = new LinkedHashSet<>();
            for (JsonObject p : sectionProblems) {
                sectionQuestions.addAll(questionIdsOf(id(p)));
            }
            long classified = sectionQuestions.stream()
                    .filter(q -> longs(questions.get(q), "subject_node_ids").stream()
                            .anyMatch(n -> subjectNodes.containsKey(n) && sections.contains(subjectNodes.get(n).get("problem_subject_id").getAsLong())))
                    .count();
            ps.addProperty("problem_count", sectionProblems.size());
            ps.addProperty("question_count", sectionQuestions.size());
            ps.addProperty("classified_question_count", classified);
            ps.addProperty("diagnostic_count", sectionProblems.stream().filter(p -> p.get("problem_set_type").getAsLong() == DIAGNOSTIC_SET_TYPE).count());
        }
    }

    Set<Long> sectionAndChildren(long problemSubjectId) {
        Set<Long> ids = new LinkedHashSet<>();
        ids.add(problemSubjectId);
        for (JsonObject ps : problemSubjects.values()) {
            if (ps.get("parent_id").getAsLong() == problemSubjectId) {
                ids.add(id(ps));
            }
        }
        return ids;
    }

    /** The node and every node below it. */
    Set<Long> subtree(long nodeId) {
        Set<Long> ids = new LinkedHashSet<>();
        ids.add(nodeId);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject n : subjectNodes.values()) {
                if (ids.contains(n.get("parent_id").getAsLong()) && ids.add(id(n))) {
                    grew = true;
                }
            }
        }
        return ids;
    }

    /** Of the given questions, those classified under the node or a node below it. */
    Set<Long> questionsUnderNode(long nodeId, Collection<Long> questionIds) {
        Set<Long> nodes = subtree(nodeId);
        return questionIds.stream()
                .filter(q -> questions.containsKey(q) && longs(questions.get(q), "subject_node_ids").stream().anyMatch(nodes::contains))
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    /** Question ids of a problem's active cards, in display order. */
    List<Long> questionIdsOf(long problemId) {
        return ppqs.values().stream()
                .filter(x -> x.get("problem_id").getAsLong() == problemId && active(x))
                .sorted((a, b) -> Long.compare(a.get("display_order").getAsLong(), b.get("display_order").getAsLong()))
                .map(x -> x.get("problem_question_id").getAsLong())
                .collect(Collectors.toList());
    }

    /** A problem the user may see: the content's, or a stack of their own. 404 otherwise. */
    JsonObject visibleProblem(long problemId, Long userId) {
        JsonObject p = problems.get(problemId);
        long owner = p == null ? 0 : p.get("created_by").getAsLong();
        if (p == null || (owner != 0 && (userId == null || owner != userId))) {
            throw new ApiError(404, "Problem " + problemId + " not found");
        }
        return p;
    }

    /** The question ids an {id} of the question compare paths stands for: a problem's, or one question. */
    Set<Long> questionScope(long id, Long userId) {
        if (problems.containsKey(id)) {
            visibleProblem(id, userId);
            return ppqs.values().stream().filter(x -> x.get("problem_id").getAsLong() == id)
                    .map(x -> x.get("problem_question_id").getAsLong()).collect(Collectors.toCollection(LinkedHashSet::new));
        }
        JsonObject q = questions.get(id);
        if (q == null) {
            throw new ApiError(404, "Problem or question " + id + " not found");
        }
        for (JsonObject x : ppqs.values()) {
            if (x.get("problem_question_id").getAsLong() == id) {
                visibleProblem(x.get("problem_id").getAsLong(), userId);
            }
        }
        return Set.of(id);
    }

    /** A question with its answers embedded, as the app reads it. */
    JsonObject questionOut(JsonObject q) {
        JsonObject out = q.deepCopy();
        JsonArray list = new JsonArray();
        for (JsonObject a : answers.values()) {
            if (a.get("problem_question_id").getAsLong() == id(q)) {
                list.add(a.deepCopy());
            }
        }
        out.add("problem_question_answers", list);
        return out;
    }

    /** The question of the day of an exam section (or of the sections under it), turning daily. */
    JsonObject questionOfTheDay(long problemSubjectId) {
        if (!problemSubjects.containsKey(problemSubjectId)) {
            throw new ApiError(404, "Problem subject " + problemSubjectId + " not found");
        }
        Set<Long> sections = sectionAndChildren(problemSubjectId);
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement e : content.getAsJsonArray("question_of_the_day")) {
            if (sections.contains(e.getAsJsonObject().get("problem_subject_id").getAsLong())) {
                entries.add(e.getAsJsonObject());
            }
        }
        if (entries.isEmpty()) {
            throw new ApiError(404, "No question of the day for problem subject " + problemSubjectId);
        }
        JsonObject entry = entries.get((int) (LocalDate.now(ZoneOffset.UTC).toEpochDay() % entries.size()));
        JsonObject out = new JsonObject();
        out.add("problem_id", entry.get("problem_id"));
        out.add("problem_question_id", entry.get("problem_question_id"));
        return out;
    }

    // Compare (sync) /////////////////////////////////////////////////////////////////////////

    /**
     * The records of scope the client lacks or holds in an older version, given its
     * {"root":[{"id":n,"updated_at":"..."}]}. Deleted records (status "D") go only to clients
     * that hold them.
     */
    static List<JsonObject> compare(JsonObject body, String root, Collection<JsonObject> scope) {
        Map<Long, String> held = new HashMap<>();
        JsonElement list = body == null ? null : body.get(root);
        if (list == null || !list.isJsonArray()) {
            throw new ApiError(400, "Expected a \"" + root + "\" array");
        }
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            held.put(o.get("id").getAsLong(), Accounts.str(o, "updated_at"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject record : scope) {
            long id = id(record);
            if (!held.containsKey(id)) {
                if (active(record)) {
                    out.add(record);
                }
            } else {
                Instant theirs = Clock.parse(held.get(id));
                Instant ours = Clock.parse(Accounts.str(record, "updated_at"));
                if (theirs == null || ours.isAfter(theirs)) {
                    out.add(record);
                }
            }
        }
        return out;
    }

    static List<JsonObject> where(Map<Long, JsonObject> table, Predicate<JsonObject> filter) {
        return table.values().stream().filter(filter).collect(Collectors.toList());
    }

    // The user's flashcards //////////////////////////////////////////////////////////////////

    JsonObject createStack(long userId, JsonObject body) {
        String name = requireText(body, "name", "Name");
        JsonObject p = new JsonObject();
        p.addProperty("id", nextId("problems", problems));
        p.addProperty("problem_subject_id", 0);
        p.addProperty("short_name", name);
        p.addProperty("display_name", name);
        p.addProperty("problem_set_type", FLASHCARD_SET_TYPE);
        p.addProperty("subject_node_id", 0);
        p.addProperty("sequence_number", problems.values().stream().filter(x -> x.get("created_by").getAsLong() == userId).count() + 1);
        p.addProperty("avg_time", 0);
        p.addProperty("difficulty_rating", 0);
        p.addProperty("is_flashcard_stack", true);
        p.addProperty("created_by", userId);
        p.addProperty("status", "A");
        p.addProperty("updated_at", clock.stamp());
        problems.put(id(p), p);
        return p;
    }

    /** One of the user's own active stacks; 404 for anything else. */
    JsonObject ownStack(long userId, long problemId) {
        JsonObject p = problems.get(problemId);
        if (p == null || !isFlashcardStack(p) || p.get("created_by").getAsLong() != userId || !active(p)) {
            throw new ApiError(404, "Flashcard stack " + problemId + " not found");
        }
        return p;
    }

    JsonObject renameStack(long userId, long problemId, JsonObject body) {
        JsonObject p = ownStack(userId, problemId);
        String name = requireText(body, "name", "Name");
        p.addProperty("short_name", name);
        p.addProperty("display_name", name);
        p.addProperty("updated_at", clock.stamp());
        return p;
    }

    /** Marks the stack and its cards deleted; they stay as "D" so other devices learn of it. */
    JsonObject deleteStack(long userId, long problemId) {
        JsonObject p = ownStack(userId, problemId);
        for (JsonObject x : where(ppqs, x -> x.get("problem_id").getAsLong() == problemId && active(x))) {
            deleteCard(x);
        }
        markDeleted(p);
        return p;
    }

    /** A new card: question text (front), one correct answer (back), placed last in the stack. */
    JsonObject addCard(long userId, long problemId, JsonObject body) {
        ownStack(userId, problemId);
        String stamp = clock.stamp();
        JsonObject q = new JsonObject();
        q.addProperty("id", nextId("problem_questions", questions));
        q.addProperty("question", text(body, "question"));
        q.addProperty("pre_question_text", "");
        q.addProperty("post_question_text", "");
        q.addProperty("explanation", "");
        q.addProperty("status", "A");
        q.addProperty("difficulty_rating", 0);
        q.addProperty("is_flashcard_question", true);
        q.addProperty("updated_at", stamp);
        questions.put(id(q), q);
        JsonObject a = new JsonObject();
        a.addProperty("id", nextId("problem_question_answers", answers));
        a.addProperty("problem_question_id", id(q));
        a.addProperty("answer", text(body, "answer"));
        a.addProperty("correct_answer", true);
        a.addProperty("status", "A");
        a.addProperty("updated_at", stamp);
        answers.put(id(a), a);
        long order = ppqs.values().stream().filter(x -> x.get("problem_id").getAsLong() == problemId)
                .mapToLong(x -> x.get("display_order").getAsLong()).max().orElse(0) + 1;
        JsonObject ppq = addPpq(problemId, id(q), order);
        ppq.addProperty("updated_at", stamp);
        return cardOut(ppq, q);
    }

    JsonObject editCard(long userId, long problemId, long questionId, JsonObject body) {
        JsonObject ppq = ownCard(userId, problemId, questionId);
        JsonObject q = questions.get(questionId);
        String stamp = clock.stamp();
        if (body.has("question")) {
            q.addProperty("question", text(body, "question"));
            q.addProperty("updated_at", stamp);
        }
        if (body.has("answer")) {
            for (JsonObject a : where(answers, a -> a.get("problem_question_id").getAsLong() == questionId && active(a))) {
                a.addProperty("answer", text(body, "answer"));
                a.addProperty("updated_at", stamp);
            }
        }
        return cardOut(ppq, q);
    }

    JsonObject deleteCard(long userId, long problemId, long questionId) {
        deleteCard(ownCard(userId, problemId, questionId));
        return questions.get(questionId);
    }

    private void deleteCard(JsonObject ppq) {
        long questionId = ppq.get("problem_question_id").getAsLong();
        markDeleted(ppq);
        markDeleted(questions.get(questionId));
        where(answers, a -> a.get("problem_question_id").getAsLong() == questionId && active(a)).forEach(this::markDeleted);
        where(images, i -> i.get("problem_question_id").getAsLong() == questionId && active(i)).forEach(this::markDeleted);
    }

    private JsonObject ownCard(long userId, long problemId, long questionId) {
        ownStack(userId, problemId);
        for (JsonObject x : ppqs.values()) {
            if (x.get("problem_id").getAsLong() == problemId && x.get("problem_question_id").getAsLong() == questionId && active(x)) {
                return x;
            }
        }
        throw new ApiError(404, "Card " + questionId + " not found in stack " + problemId);
    }

    /** An uploaded card image for side display_order (1 front, 2 back); it replaces that side's old one. */
    JsonObject addImage(long userId, long problemId, long questionId, Map<String, String> fields, byte[] file) {
        ownCard(userId, problemId, questionId);
        long side;
        try {
            side = Long.parseLong(fields.getOrDefault("display_order", ""));
        } catch (NumberFormatException e) {
            throw new ApiError(422, "display_order must be 1 or 2");
        }
        if ((side != 1 && side != 2) || file == null || file.length == 0) {
            throw new ApiError(422, side != 1 && side != 2 ? "display_order must be 1 or 2" : "image_file is required");
        }
        where(images, i -> i.get("problem_question_id").getAsLong() == questionId && i.get("display_order").getAsLong() == side && active(i))
                .forEach(this::markDeleted);
        JsonObject image = new JsonObject();
        long id = nextId("problem_question_images", images);
        image.addProperty("id", id);
        image.addProperty("problem_id", problemId);
        image.addProperty("problem_question_id", questionId);
        image.addProperty("display_order", side);
        image.addProperty("image_path", "files/uploads/" + id + ".jpg");
        image.addProperty("thumbnail_path", "files/uploads/" + id + ".jpg");
        image.addProperty("status", "A");
        image.addProperty("updated_at", clock.stamp());
        images.put(id, image);
        imageBytes.put(id, file);
        return image;
    }

    JsonObject deleteImage(long userId, long problemId, long imageId) {
        ownStack(userId, problemId);
        JsonObject image = images.get(imageId);
        if (image == null || image.get("problem_id").getAsLong() != problemId || !active(image)) {
            throw new ApiError(404, "Image " + imageId + " not found in stack " + problemId);
        }
        markDeleted(image);
        return image;
    }

    private JsonObject cardOut(JsonObject ppq, JsonObject q) {
        JsonObject out = new JsonObject();
        out.add("problem_problem_question", ppq.deepCopy());
        out.add("problem_question", questionOut(q));
        return out;
    }

    // Test answers and results ///////////////////////////////////////////////////////////////

    /**
     * A finished test or question of the day: each answer is checked against the answer key.
     * score = percent of correct answers among the test's questions (among the answered ones for a
     * question of the day); the cards' percent_correct and avg_time take the new answers in.
     */
    JsonObject submit(long userId, JsonObject body) {
        JsonElement inner = body == null ? null : body.get("problem_respondent");
        if (inner == null || !inner.isJsonObject()) {
            throw new ApiError(400, "Expected a \"problem_respondent\" object");
        }
        JsonObject pr = inner.getAsJsonObject();
        long problemId = pr.get("problem_id").getAsLong();
        visibleProblem(problemId, userId);
        boolean qotd = pr.has("qotd") && pr.get("qotd").getAsBoolean();
        List<Long> problemQuestions = questionIdsOf(problemId);
        JsonArray given = pr.has("problem_respondent_answers") ? pr.getAsJsonArray("problem_respondent_answers") : new JsonArray();
        String stamp = clock.stamp();
        JsonObject r = new JsonObject();
        long respondentId = nextId("problem_respondents", respondents);
        List<JsonObject> rows = new ArrayList<>();
        Set<Long> seen = new LinkedHashSet<>();
        long correct = 0;
        long answered = 0;
        long time = 0;
        for (JsonElement e : given) {
            JsonObject a = e.getAsJsonObject();
            long questionId = a.get("problem_question_id").getAsLong();
            long answerId = a.has("problem_question_answer_id") ? a.get("problem_question_answer_id").getAsLong() : 0;
            if (!problemQuestions.contains(questionId) || !seen.add(questionId)) {
                throw new ApiError(422, "Question " + questionId + " is not (once) part of problem " + problemId);
            }
            JsonObject key = answers.get(answerId);
            if (answerId != 0 && (key == null || key.get("problem_question_id").getAsLong() != questionId)) {
                throw new ApiError(422, "Answer " + answerId + " does not belong to question " + questionId);
            }
            boolean right = key != null && key.get("correct_answer").getAsBoolean();
            long seconds = a.has("completion_time") ? a.get("completion_time").getAsLong() : 0;
            correct += right ? 1 : 0;
            answered += answerId != 0 ? 1 : 0;
            time += seconds;
            JsonObject row = new JsonObject();
            row.addProperty("id", nextId("problem_respondent_answers", respondentAnswers));
            row.addProperty("problem_respondent_id", respondentId);
            row.addProperty("problem_question_id", questionId);
            row.addProperty("problem_question_answer_id", answerId);
            row.addProperty("problem_id", problemId);
            row.addProperty("correct_answer", right);
            row.addProperty("completion_time", seconds);
            row.addProperty("status", "A");
            row.addProperty("updated", false);
            row.addProperty("updated_at", stamp);
            respondentAnswers.put(id(row), row);
            rows.add(row);
            if (answerId != 0) {
                countAnswer(problemId, questionId, right, seconds, stamp);
            }
        }
        long total = qotd ? given.size() : problemQuestions.size();
        r.addProperty("id", respondentId);
        r.addProperty("uuid", UUID.randomUUID().toString());
        r.addProperty("user_id", userId);
        r.addProperty("problem_id", problemId);
        r.addProperty("qotd", qotd);
        r.addProperty("completed", qotd ? answered == given.size() && answered > 0 : answered == problemQuestions.size());
        r.addProperty("score", total == 0 ? 0 : Math.round(correct * 1000.0 / total) / 10.0);
        r.addProperty("completion_time", time);
        r.addProperty("attempt_number", respondents.values().stream()
                .filter(x -> x.get("user_id").getAsLong() == userId && x.get("problem_id").getAsLong() == problemId).count() + 1);
        r.addProperty("status", "A");
        r.addProperty("updated_at", stamp);
        respondents.put(respondentId, r);
        return respondentOut(r);
    }

    private void countAnswer(long problemId, long questionId, boolean right, long seconds, String stamp) {
        for (JsonObject x : ppqs.values()) {
            if (x.get("problem_id").getAsLong() == problemId && x.get("problem_question_id").getAsLong() == questionId) {
                long[] s = ppqStats.computeIfAbsent(id(x), k -> new long[3]);
                s[0]++;
                s[1] += right ? 1 : 0;
                s[2] += seconds;
                x.addProperty("percent_correct", Math.round(s[1] * 1000.0 / s[0]) / 10.0);
                x.addProperty("avg_time", s[2] / s[0]);
                x.addProperty("updated_at", stamp);
            }
        }
    }

    JsonObject respondentOut(JsonObject r) {
        JsonObject out = r.deepCopy();
        JsonArray list = new JsonArray();
        for (JsonObject a : respondentAnswers.values()) {
            if (a.get("problem_respondent_id").getAsLong() == id(r)) {
                list.add(a.deepCopy());
            }
        }
        out.add("problem_respondent_answers", list);
        return out;
    }

    JsonObject ownRespondent(long userId, long respondentId) {
        JsonObject r = respondents.get(respondentId);
        if (r == null || r.get("user_id").getAsLong() != userId) {
            throw new ApiError(404, "Problem respondent " + respondentId + " not found");
        }
        return r;
    }

    /**
     * The concept tree of a result: each node of the test's exam section that holds questions of
     * the test, depth first, with how many of them were answered and answered correctly.
     */
    JsonArray subjectNodeTree(long userId, long respondentId) {
        JsonObject r = ownRespondent(userId, respondentId);
        JsonObject problem = problems.get(r.get("problem_id").getAsLong());
        List<Long> testQuestions = questionIdsOf(id(problem));
        Map<Long, JsonObject> given = new HashMap<>();
        for (JsonObject a : respondentAnswers.values()) {
            if (a.get("problem_respondent_id").getAsLong() == respondentId) {
                given.put(a.get("problem_question_id").getAsLong(), a);
            }
        }
        Set<Long> sections = sectionAndChildren(problem.get("problem_subject_id").getAsLong());
        JsonArray out = new JsonArray();
        addTreeItems(out, 0, sections, testQuestions, given);
        return out;
    }

    private void addTreeItems(JsonArray out, long parentId, Set<Long> sections, List<Long> testQuestions, Map<Long, JsonObject> given) {
        for (JsonObject node : subjectNodes.values()) {
            if (node.get("parent_id").getAsLong() != parentId || !sections.contains(node.get("problem_subject_id").getAsLong())) {
                continue;
            }
            Set<Long> under = questionsUnderNode(id(node), testQuestions);
            if (under.isEmpty()) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("name", node.get("name").getAsString());
            item.addProperty("cached_depth", node.get("depth").getAsInt());
            item.addProperty("question_count", under.size());
            item.addProperty("answered_count", under.stream().filter(q -> given.containsKey(q) && given.get(q).get("problem_question_answer_id").getAsLong() != 0).count());
            item.addProperty("correct_count", under.stream().filter(q -> given.containsKey(q) && given.get(q).get("correct_answer").getAsBoolean()).count());
            out.add(item);
            addTreeItems(out, id(node), sections, testQuestions, given);
        }
    }

    // Tutors //////////////////////////////////////////////////////////////////////////////////

    /**
     * Active tutors who teach the subject (or a subject under it), best gallery rank first; with a
     * zip code, only those within the same three-digit zip area.
     */
    List<JsonObject> searchTutors(long subjectId, String zip) {
        if (!subjects.containsKey(subjectId)) {
            throw new ApiError(404, "Subject " + subjectId + " not found");
        }
        if (zip != null && !zip.isEmpty() && !zip.matches("\\d{5}")) {
            throw new ApiError(422, "Zip code must have five digits");
        }
        Set<Long> wanted = new LinkedHashSet<>();
        wanted.add(subjectId);
        for (JsonObject s : subjects.values()) {
            if (s.get("parent_id").getAsLong() == subjectId) {
                wanted.add(id(s));
            }
        }
        return tutors.values().stream()
                .filter(t -> active(t) && longs(t, "subject_ids").stream().anyMatch(wanted::contains))
                .filter(t -> zip == null || zip.isEmpty() || zip.regionMatches(0, Accounts.str(t, "zip_code"), 0, 3))
                .sorted((a, b) -> Long.compare(a.get("gallery_rank").getAsLong(), b.get("gallery_rank").getAsLong()))
                .collect(Collectors.toList());
    }

    // Helpers /////////////////////////////////////////////////////////////////////////////////

    private JsonObject addPpq(long problemId, long questionId, long order) {
        if (!questions.containsKey(questionId)) {
            throw new IllegalStateException("content.json: problem " + problemId + " names unknown question " + questionId);
        }
        JsonObject ppq = new JsonObject();
        ppq.addProperty("id", nextId("problem_problem_questions", ppqs));
        ppq.addProperty("problem_id", problemId);
        ppq.addProperty("problem_question_id", questionId);
        ppq.addProperty("display_order", order);
        ppq.addProperty("percent_correct", 0.0);
        ppq.addProperty("avg_time", 0);
        ppq.addProperty("status", "A");
        ppqs.put(id(ppq), ppq);
        return ppq;
    }

    private void markDeleted(JsonObject record) {
        record.addProperty("status", "D");
        record.addProperty("updated_at", clock.stamp());
    }

    /** Next id of a table: above every id it holds (ids of content and posts never meet). */
    long nextId(String table, Map<Long, JsonObject> rows) {
        long next = Math.max(nextIds.getOrDefault(table, 1L), rows.isEmpty() ? 1 : ((TreeMap<Long, JsonObject>) rows).lastKey() + 1);
        nextIds.put(table, next + 1);
        return next;
    }

    private static void load(JsonObject content, String name, Map<Long, JsonObject> table, String stamp) {
        for (JsonElement e : content.getAsJsonArray(name)) {
            JsonObject o = stamped(e.getAsJsonObject().deepCopy(), stamp);
            table.put(id(o), o);
        }
    }

    private static JsonObject stamped(JsonObject o, String stamp) {
        if (!o.has("status")) {
            o.addProperty("status", "A");
        }
        if (!o.has("updated_at")) {
            o.addProperty("updated_at", stamp);
        }
        return o;
    }

    static boolean isFlashcardStack(JsonObject p) {
        return p.has("is_flashcard_stack") && p.get("is_flashcard_stack").getAsBoolean();
    }

    static boolean active(JsonObject o) {
        return !"D".equals(Accounts.str(o, "status"));
    }

    static long id(JsonObject o) {
        return o.get("id").getAsLong();
    }

    static List<Long> longs(JsonObject o, String name) {
        List<Long> out = new ArrayList<>();
        if (o.has(name) && o.get(name).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(name)) {
                out.add(e.getAsLong());
            }
        }
        return out;
    }

    private static String requireText(JsonObject body, String name, String label) {
        String value = body == null ? null : Accounts.str(body, name);
        if (value == null || value.isBlank()) {
            throw new ApiError(422, label + " can't be blank");
        }
        return value.trim();
    }

    private static String text(JsonObject body, String name) {
        String value = body == null ? null : Accounts.str(body, name);
        return value == null ? "" : value;
    }
}
