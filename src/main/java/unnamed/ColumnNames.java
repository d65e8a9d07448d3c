/*
 * Holds only string constants and is never instantiated. Each block of column names matches one
 * CREATE statement below, so renaming a column means changing both the constant and the CREATE
 * string. Many constants from different blocks hold the same text (db_row_id, refreshed_at,
 * status, updated_at), so any of them reads the same-named column in its own table. The tables
 * subject, tutor, tutor_subject, degree, score and problem_question_subject_node are created here
 * without column constants.
 */
package unnamed;

/**
 * The local database's schema: the column names that EntityTableAdapter reads and writes for each
 * entity type, and the CREATE TABLE statements that DatabaseHelper runs. A table's own key column is
 * named after the table ("problem_id"); a column pointing at another table has that table's key name,
 * so one constant serves every table that has the column. Dates are stored as epoch milliseconds and
 * booleans as 0/1.
 */
public final class ColumnNames {
    /**
     * Private, so the class serves only as a namespace for its static constants.
     */
    private ColumnNames() {
    }

    /**
     * Local SQLite row key: every CREATE below declares db_row_id INTEGER PRIMARY KEY
     * AUTOINCREMENT, so SQLite assigns it and never reuses the value of a deleted row; the
     * server's id lives in problem_id.
     */
    public static final String PROBLEM_DB_ROW_ID = "db_row_id";
    /**
     * Declared INTEGER; it sits beside updated_at, so a row carries two separate timestamps.
     */
    public static final String PROBLEM_REFRESHED_AT = "refreshed_at";
    /**
     * The value "problem_id" also names the foreign key in problem_problem_question,
     * problem_question_image, problem_respondent and problem_respondent_answer.
     */
    public static final String PROBLEM_ID = "problem_id";
    /**
     * Same text as PROBLEM_SUBJECT_ID, so it points at the problem_subject row whose own key has
     * that name.
     */
    public static final String PROBLEM_PROBLEM_SUBJECT_ID = "problem_subject_id";
    public static final String PROBLEM_SHORT_NAME = "short_name";
    public static final String PROBLEM_DISPLAY_NAME = "display_name";
    /**
     * Declared INTEGER in CREATE_PROBLEM, so it is read as a number, not as text.
     */
    public static final String PROBLEM_PROBLEM_SET_TYPE = "problem_set_type";
    /**
     * Same text as SUBJECT_NODE_ID, linking a problem to one subject_node row.
     */
    public static final String PROBLEM_SUBJECT_NODE_ID = "subject_node_id";
    public static final String PROBLEM_SEQUENCE_NUMBER = "sequence_number";
    public static final String PROBLEM_AVG_TIME = "avg_time";
    public static final String PROBLEM_DIFFICULTY_RATING = "difficulty_rating";
    /**
     * INTEGER column; as a boolean it holds 0 or 1.
     */
    public static final String PROBLEM_IS_FLASHCARD_STACK = "is_flashcard_stack";
    /**
     * Declared INTEGER, not TEXT.
     */
    public static final String PROBLEM_CREATED_BY = "created_by";
    /**
     * status is TEXT in every table that has it, unlike the INTEGER flags.
     */
    public static final String PROBLEM_STATUS = "status";
    public static final String PROBLEM_UPDATED_AT = "updated_at";
    /** The order of a subject's problems in its lists. */
    public static final String DEFAULT_ORDER = PROBLEM_SEQUENCE_NUMBER + " ASC";
    /**
     * Link rows between a problem and a question; each has its own id,
     * problem_problem_question_id, besides the two keys it joins.
     */
    public static final String PROBLEM_PROBLEM_QUESTION_DB_ROW_ID = "db_row_id";
    public static final String PROBLEM_PROBLEM_QUESTION_REFRESHED_AT = "refreshed_at";
    public static final String PROBLEM_PROBLEM_QUESTION_ID = "problem_problem_question_id";
    public static final String PROBLEM_PROBLEM_QUESTION_PROBLEM_ID = "problem_id";
    public static final String PROBLEM_PROBLEM_QUESTION_PROBLEM_QUESTION_ID = "problem_question_id";
    /**
     * display_order orders questions inside a problem and images inside a question; the same text
     * serves both tables.
     */
    public static final String PROBLEM_PROBLEM_QUESTION_DISPLAY_ORDER = "display_order";
    /**
     * The only REAL column in problem_problem_question, so it is read as a floating-point value.
     */
    public static final String PROBLEM_PROBLEM_QUESTION_PERCENT_CORRECT = "percent_correct";
    /**
     * Same text as PROBLEM_AVG_TIME; the column is INTEGER in both tables.
     */
    public static final String PROBLEM_PROBLEM_QUESTION_AVG_TIME = "avg_time";
    public static final String PROBLEM_PROBLEM_QUESTION_STATUS = "status";
    public static final String PROBLEM_PROBLEM_QUESTION_UPDATED_AT = "updated_at";
    public static final String PROBLEM_QUESTION_ANSWER_DB_ROW_ID = "db_row_id";
    public static final String PROBLEM_QUESTION_ANSWER_REFRESHED_AT = "refreshed_at";
    /**
     * Key of problem_question_answer; problem_respondent_answer stores the same column name to
     * point at the chosen answer.
     */
    public static final String PROBLEM_QUESTION_ANSWER_ID = "problem_question_answer_id";
    /**
     * Foreign key to the question this answer belongs to.
     */
    public static final String PROBLEM_QUESTION_ANSWER_PROBLEM_QUESTION_ID = "problem_question_id";
    public static final String PROBLEM_QUESTION_ANSWER_ANSWER = "answer";
    /**
     * Declared INTEGER; problem_respondent_answer has a column of the same name and type.
     */
    public static final String PROBLEM_QUESTION_ANSWER_CORRECT_ANSWER = "correct_answer";
    public static final String PROBLEM_QUESTION_ANSWER_STATUS = "status";
    public static final String PROBLEM_QUESTION_ANSWER_UPDATED_AT = "updated_at";
    public static final String PROBLEM_QUESTION_DB_ROW_ID = "db_row_id";
    public static final String PROBLEM_QUESTION_REFRESHED_AT = "refreshed_at";
    /**
     * Key of problem_question; the same text is the foreign key in seven other tables, from
     * problem_problem_question to subject_node_problem_question.
     */
    public static final String PROBLEM_QUESTION_ID = "problem_question_id";
    public static final String PROBLEM_QUESTION_QUESTION = "question";
    /**
     * Besides the question itself, a question has three more TEXT parts: the text before it, the
     * text after it, and the explanation.
     */
    public static final String PROBLEM_QUESTION_PRE_QUESTION_TEXT = "pre_question_text";
    public static final String PROBLEM_QUESTION_POST_QUESTION_TEXT = "post_question_text";
    public static final String PROBLEM_QUESTION_EXPLANATION = "explanation";
    public static final String PROBLEM_QUESTION_STATUS = "status";
    public static final String PROBLEM_QUESTION_DIFFICULTY_RATING = "difficulty_rating";
    /**
     * INTEGER flag, the question counterpart of is_flashcard_stack on problem.
     */
    public static final String PROBLEM_QUESTION_IS_FLASHCARD_QUESTION = "is_flashcard_question";
    public static final String PROBLEM_QUESTION_UPDATED_AT = "updated_at";
    public static final String PROBLEM_QUESTION_IMAGE_DB_ROW_ID = "db_row_id";
    public static final String PROBLEM_QUESTION_IMAGE_REFRESHED_AT = "refreshed_at";
    /**
     * Key of problem_question_image rows.
     */
    public static final String PROBLEM_QUESTION_IMAGE_ID = "problem_question_image_id";
    /**
     * An image row carries both problem_id and problem_question_id, so it can be found from either
     * side.
     */
    public static final String PROBLEM_QUESTION_IMAGE_PROBLEM_ID = "problem_id";
    public static final String PROBLEM_QUESTION_IMAGE_PROBLEM_QUESTION_ID = "problem_question_id";
    public static final String PROBLEM_QUESTION_IMAGE_DISPLAY_ORDER = "display_order";
    /**
     * image_path and thumbnail_path are TEXT columns kept side by side for one image.
     */
    public static final String PROBLEM_QUESTION_IMAGE_IMAGE_PATH = "image_path";
    public static final String PROBLEM_QUESTION_IMAGE_THUMBNAIL_PATH = "thumbnail_path";
    public static final String PROBLEM_QUESTION_IMAGE_STATUS = "status";
    public static final String PROBLEM_QUESTION_IMAGE_UPDATED_AT = "updated_at";
    public static final String PROBLEM_QUESTION_PROBLEM_SUBJECT_DB_ROW_ID = "db_row_id";
    public static final String PROBLEM_QUESTION_PROBLEM_SUBJECT_REFRESHED_AT = "refreshed_at";
    /**
     * The link row's own key, apart from the two keys it joins.
     */
    public static final String PROBLEM_QUESTION_PROBLEM_SUBJECT_ID = "problem_question_problem_subject_id";
    public static final String PROBLEM_QUESTION_PROBLEM_SUBJECT_PROBLEM_QUESTION_ID = "problem_question_id";
    /**
     * Same text as PROBLEM_SUBJECT_ID.
     */
    public static final String PROBLEM_QUESTION_PROBLEM_SUBJECT_PROBLEM_SUBJECT_ID = "problem_subject_id";
    public static final String PROBLEM_QUESTION_PROBLEM_SUBJECT_STATUS = "status";
    public static final String PROBLEM_QUESTION_PROBLEM_SUBJECT_UPDATED_AT = "updated_at";
    public static final String PROBLEM_RESPONDENT_ANSWER_DB_ROW_ID = "db_row_id";
    public static final String PROBLEM_RESPONDENT_ANSWER_REFRESHED_AT = "refreshed_at";
    /**
     * Key of one answer given in one attempt.
     */
    public static final String PROBLEM_RESPONDENT_ANSWER_ID = "problem_respondent_answer_id";
    /**
     * Same text as PROBLEM_RESPONDENT_ID, joining the answer to its attempt row.
     */
    public static final String PROBLEM_RESPONDENT_ANSWER_PROBLEM_RESPONDENT_ID = "problem_respondent_id";
    public static final String PROBLEM_RESPONDENT_ANSWER_PROBLEM_QUESTION_ID = "problem_question_id";
    /**
     * Points at the chosen problem_question_answer row by that table's key name.
     */
    public static final String PROBLEM_RESPONDENT_ANSWER_PROBLEM_QUESTION_ANSWER_ID = "problem_question_answer_id";
    /**
     * problem_id is stored on the answer as well as on the respondent row.
     */
    public static final String PROBLEM_RESPONDENT_ANSWER_PROBLEM_ID = "problem_id";
    public static final String PROBLEM_RESPONDENT_ANSWER_CORRECT_ANSWER = "correct_answer";
    /**
     * Same text as PROBLEM_RESPONDENT_COMPLETION_TIME; the column is INTEGER in both tables.
     */
    public static final String PROBLEM_RESPONDENT_ANSWER_COMPLETION_TIME = "completion_time";
    public static final String PROBLEM_RESPONDENT_ANSWER_STATUS = "status";
    /**
     * "updated" is a separate INTEGER column from updated_at; mixing up the two constants reads
     * the wrong value.
     */
    public static final String PROBLEM_RESPONDENT_ANSWER_UPDATED = "updated";
    public static final String PROBLEM_RESPONDENT_ANSWER_UPDATED_AT = "updated_at";
    public static final String PROBLEM_RESPONDENT_DB_ROW_ID = "db_row_id";
    public static final String PROBLEM_RESPONDENT_REFRESHED_AT = "refreshed_at";
    /**
     * Key of problem_respondent; respondent rows also carry a TEXT uuid.
     */
    public static final String PROBLEM_RESPONDENT_ID = "problem_respondent_id";
    /**
     * TEXT, unlike the INTEGER ids around it.
     */
    public static final String PROBLEM_RESPONDENT_UUID = "uuid";
    /**
     * Same text as USER_ID, pointing at the user row.
     */
    public static final String PROBLEM_RESPONDENT_USER_ID = "user_id";
    public static final String PROBLEM_RESPONDENT_PROBLEM_ID = "problem_id";
    public static final String PROBLEM_RESPONDENT_QOTD = "qotd";
    /**
     * completed is INTEGER; as a boolean, 0 or 1.
     */
    public static final String PROBLEM_RESPONDENT_COMPLETED = "completed";
    /**
     * score is REAL here, so fractional scores are kept.
     */
    public static final String PROBLEM_RESPONDENT_SCORE = "score";
    public static final String PROBLEM_RESPONDENT_COMPLETION_TIME = "completion_time";
    /**
     * INTEGER column.
     */
    public static final String PROBLEM_RESPONDENT_ATTEMPT_NUMBER = "attempt_number";
    public static final String PROBLEM_RESPONDENT_STATUS = "status";
    public static final String PROBLEM_RESPONDENT_UPDATED_AT = "updated_at";
    public static final String PROBLEM_SUBJECT_DB_ROW_ID = "db_row_id";
    public static final String PROBLEM_SUBJECT_REFRESHED_AT = "refreshed_at";
    /**
     * Two more INTEGER timestamps beside refreshed_at, one for nodes and one for problems, so each
     * can be tracked apart.
     */
    public static final String PROBLEM_SUBJECT_REFRESHED_AT_NODES = "refreshed_at_nodes";
    public static final String PROBLEM_SUBJECT_REFRESHED_AT_PROBLEMS = "refreshed_at_problems";
    /**
     * Key of problem_subject; the same text is the foreign key in problem,
     * problem_question_problem_subject and subject_node_problem_subject.
     */
    public static final String PROBLEM_SUBJECT_ID = "problem_subject_id";
    public static final String PROBLEM_SUBJECT_ALLOW_QUESTION = "allow_question";
    /**
     * Same text as SUBJECT_NODE_PARENT_ID; each table has its own parent_id column.
     */
    public static final String PROBLEM_SUBJECT_PARENT_ID = "parent_id";
    /**
     * Four INTEGER counts follow: problems, questions, classified questions and diagnostics.
     */
    public static final String PROBLEM_SUBJECT_PROBLEM_COUNT = "problem_count";
    public static final String PROBLEM_SUBJECT_QUESTION_COUNT = "question_count";
    public static final String PROBLEM_SUBJECT_CLASSIFIED_QUESTION_COUNT = "classified_question_count";
    public static final String PROBLEM_SUBJECT_DIAGNOSTIC_COUNT = "diagnostic_count";
    public static final String PROBLEM_SUBJECT_STATUS = "status";
    /**
     * subject is TEXT here, while the separate subject table has a numeric subject_id.
     */
    public static final String PROBLEM_SUBJECT_SUBJECT = "subject";
    public static final String PROBLEM_SUBJECT_UPDATED_AT = "updated_at";
    public static final String SUBJECT_NODE_DB_ROW_ID = "db_row_id";
    public static final String SUBJECT_NODE_REFRESHED_AT = "refreshed_at";
    /**
     * Key of subject_node; the same text links problem, subject_node_problem_question,
     * subject_node_problem_subject and problem_question_subject_node to a node.
     */
    public static final String SUBJECT_NODE_ID = "subject_node_id";
    public static final String SUBJECT_NODE_PARENT_ID = "parent_id";
    public static final String SUBJECT_NODE_NAME = "name";
    public static final String SUBJECT_NODE_QUESTION_COUNT = "question_count";
    /**
     * depth and leaf are INTEGER columns; leaf holds 0 or 1 as a boolean.
     */
    public static final String SUBJECT_NODE_DEPTH = "depth";
    public static final String SUBJECT_NODE_LEAF = "leaf";
    public static final String SUBJECT_NODE_STATUS = "status";
    public static final String SUBJECT_NODE_UPDATED_AT = "updated_at";
    /**
     * subject_node_problem_question has only db_row_id and the two keys: no refreshed_at, status
     * or updated_at.
     */
    public static final String SUBJECT_NODE_PROBLEM_QUESTION_DB_ROW_ID = "db_row_id";
    public static final String SUBJECT_NODE_PROBLEM_QUESTION_SUBJECT_NODE_ID = "subject_node_id";
    public static final String SUBJECT_NODE_PROBLEM_QUESTION_PROBLEM_QUESTION_ID = "problem_question_id";
    /**
     * subject_node_problem_subject has the same three-column shape.
     */
    public static final String SUBJECT_NODE_PROBLEM_SUBJECT_DB_ROW_ID = "db_row_id";
    public static final String SUBJECT_NODE_PROBLEM_SUBJECT_SUBJECT_NODE_ID = "subject_node_id";
    public static final String SUBJECT_NODE_PROBLEM_SUBJECT_PROBLEM_SUBJECT_ID = "problem_subject_id";
    /**
     * The user block has 23 constants, one for each column of CREATE_USER and in the same order.
     */
    public static final String USER_DB_ROW_ID = "db_row_id";
    public static final String USER_REFRESHED_AT = "refreshed_at";
    /**
     * Separate INTEGER timestamps for flashcards and test results, beside refreshed_at.
     */
    public static final String USER_REFRESHED_AT_FLASHCARDS = "refreshed_at_flashcards";
    public static final String USER_REFRESHED_AT_TEST_RESULTS = "refreshed_at_test_results";
    public static final String USER_ID = "user_id";
    public static final String USER_FIRST_NAME = "first_name";
    public static final String USER_LAST_NAME = "last_name";
    /**
     * Same text as PROBLEM_DISPLAY_NAME; each table has its own display_name.
     */
    public static final String USER_DISPLAY_NAME = "display_name";
    public static final String USER_EMAIL = "email";
    /**
     * INTEGER flag, 0 or 1.
     */
    public static final String USER_IS_ANONYMOUS = "is_anonymous";
    public static final String USER_ROLE = "role";
    /**
     * token is stored as a TEXT column on the user row.
     */
    public static final String USER_TOKEN = "token";
    public static final String USER_IS_CLIENT = "is_client";
    public static final String USER_UPDATED_AT = "updated_at";
    /**
     * uid is TEXT and separate from the INTEGER user_id.
     */
    public static final String USER_UID = "uid";
    public static final String USER_AVATAR_URL = "avatar_url";
    public static final String USER_RECRUITMENT_LINK = "recruitment_link";
    public static final String USER_LOGIN = "login";
    /**
     * client_id and tutor_id are INTEGER; tutor_id has the same text as the key column of the
     * tutor table.
     */
    public static final String USER_CLIENT_ID = "client_id";
    public static final String USER_TUTOR_ID = "tutor_id";
    /**
     * These three constant names differ from their column text: can_impersonate (INTEGER),
     * client_uuid and tutor_uuid (both TEXT). Search by the column text when tracing their use.
     */
    public static final String USER_EXTRA_FLAG = "can_impersonate";
    public static final String USER_EXTRA_TEXT = "client_uuid";
    public static final String USER_EXTRA_DETAIL = "tutor_uuid";

    /**
     * CREATE TABLE without IF NOT EXISTS fails when the table already exists, so each statement
     * can succeed only once per database. The subject table's own key is subject_id.
     */
    public static final String CREATE_SUBJECT = "CREATE TABLE subject ("
            + "db_row_id INTEGER PRIMARY KEY AUTOINCREMENT, refreshed_at INTEGER, subject_id INTEGER, "
            + "name TEXT, display_name TEXT, parent_id INTEGER, sort_col INTEGER, mobile_icon_path TEXT, "
            + "status TEXT, updated_at INTEGER, is_instant INTEGER, promo_enabled INTEGER, "
            + "publish_tutor_gallery INTEGER"
            + ")";
    /**
     * Like user, tutor has its own TEXT uid and email.
     */
    public static final String CREATE_TUTOR = "CREATE TABLE tutor ("
            + "db_row_id INTEGER PRIMARY KEY AUTOINCREMENT, refreshed_at INTEGER, tutor_id INTEGER, "
            + "first_name TEXT, last_name TEXT, display_name TEXT, interests TEXT, "
            + "personal_statement TEXT, gallery_rank INTEGER, profile_path TEXT, status TEXT, "
            + "updated_at INTEGER, email TEXT, uid TEXT"
            + ")";
    /**
     * Join table between tutor and subject, with no timestamps or status.
     */
    public static final String CREATE_TUTOR_SUBJECT = "CREATE TABLE tutor_subject ("
            + "db_row_id INTEGER PRIMARY KEY AUTOINCREMENT, tutor_id INTEGER, subject_id INTEGER"
            + ")";
    /**
     * Matches the PROBLEM_SUBJECT_ block column for column.
     */
    public static final String CREATE_PROBLEM_SUBJECT = "CREATE TABLE problem_subject ("
            + "db_row_id INTEGER PRIMARY KEY AUTOINCREMENT, refreshed_at INTEGER, "
            + "refreshed_at_nodes INTEGER, refreshed_at_problems INTEGER, problem_subject_id INTEGER, "
            + "allow_question INTEGER, parent_id INTEGER, problem_count INTEGER, question_count INTEGER, "
            + "classified_question_count INTEGER, diagnostic_count INTEGER, status TEXT, subject TEXT, "
            + "updated_at INTEGER"
            + ")";
    /**
     * Matches the PROBLEM_ block; sequence_number is the column DEFAULT_ORDER sorts on.
     */
    public static final String CREATE_PROBLEM = "CREATE TABLE problem ("
            + "db_row_id INTEGER PRIMARY KEY AUTOINCREMENT, refreshed_at INTEGER, problem_id INTEGER, "
            + "problem_subject_id INTEGER, short_name TEXT, display_name TEXT, problem_set_type INTEGER, "
            + "subject_node_id INTEGER, sequence_number INTEGER, avg_time INTEGER, "
            + "difficulty_rating INTEGER, is_flashcard_stack INTEGER, created_by INTEGER, status TEXT, "
            + "updated_at INTEGER"
            + ")";
    /**
     * percent_correct is REAL; the other columns are INTEGER or TEXT.
     */
    public static final String CREATE_PROBLEM_PROBLEM_QUESTION = "CREATE TABLE problem_problem_question ("
            + "db_row_id INTEGER PRIMARY KEY AUTOINCREMENT, refreshed_at INTEGER, "
            + "problem_problem_question_id INTEGER, problem_id INTEGER, problem_question_id INTEGER, "
            + "display_order INTEGER, percent_correct REAL, avg_time INTEGER, status TEXT, "
            + "updated_at INTEGER"
            + ")";
    public static final String CREATE_PROBLEM_QUESTION = "CREATE TABLE problem_question ("
            + "db_row_id INTEGER PRIMARY KEY AUTOINCREMENT, refreshed_at INTEGER, "
            + "problem_question_id INTEGER, question TEXT, pre_question_text TEXT, "
            + "post_question_text TEXT, explanation TEXT, status TEXT, difficulty_rating INTEGER, "
            + "is_flashcard_question INTEGER, updated_at INTEGER"
            + ")";
    public static final String CREATE_PROBLEM_QUESTION_ANSWER = "CREATE TABLE problem_question_answer ("
            + "db_row_id INTEGER PRIMARY KEY AUTOINCREMENT, refreshed_at INTEGER, "
            + "problem_question_answer_id INTEGER, problem_question_id INTEGER, answer TEXT, "
            + "correct_answer INTEGER, status TEXT, updated_at INTEGER"
            + ")";
    /**
     * Column order matches the PROBLEM_QUESTION_IMAGE_ block.
     */
    public static final String CREATE_PROBLEM_QUESTION_IMAGE = "CREATE TABLE problem_question_image ("
            + "db_row_id INTEGER PRIMARY KEY AUTOINCREMENT, refreshed_at INTEGER, "
            + "problem_question_image_id INTEGER, problem_id INTEGER, problem_question_id INTEGER, "
            + "display_order INTEGER, image_path TEXT, thumbnail_path TEXT, status TEXT, "
            + "updated_at INTEGER"
            + ")";
    public static final String CREATE_PROBLEM_QUESTION_PROBLEM_SUBJECT = "CREATE TABLE problem_question_problem_subject ("
            + "db_row_id INTEGER PRIMARY KEY AUTOINCREMENT, refreshed_at INTEGER, "
            + "problem_question_problem_subject_id INTEGER, problem_question_id INTEGER, "
            + "problem_subject_id INTEGER, status TEXT, updated_at INTEGER"
            + ")";
    /**
     * The key column is problem_question_subject_node_id; unlike subject_node_problem_question,
     * this table carries refreshed_at, status and updated_at.
     */
    public static final String CREATE_PROBLEM_QUESTION_SUBJECT_NODE = "CREATE TABLE problem_question_subject_node ("
            + "db_row_id INTEGER PRIMARY KEY AUTOINCREMENT, refreshed_at INTEGER, "
            + "problem_question_subject_node_id INTEGER, problem_question_id INTEGER, "
            + "subject_node_id INTEGER, status TEXT, updated_at INTEGER"
            + ")";
    /**
     * score is REAL; completed and qotd are INTEGER.
     */
    public static final String CREATE_PROBLEM_RESPONDENT = "CREATE TABLE problem_respondent ("
            + "db_row_id INTEGER PRIMARY KEY AUTOINCREMENT, refreshed_at INTEGER, "
            + "problem_respondent_id INTEGER, uuid TEXT, user_id INTEGER, problem_id INTEGER, "
            + "qotd INTEGER, completed INTEGER, score REAL, completion_time INTEGER, "
            + "attempt_number INTEGER, status TEXT, updated_at INTEGER"
            + ")";
    /**
     * Has both updated and updated_at INTEGER columns.
     */
    public static final String CREATE_PROBLEM_RESPONDENT_ANSWER = "CREATE TABLE problem_respondent_answer ("
            + "db_row_id INTEGER PRIMARY KEY AUTOINCREMENT, refreshed_at INTEGER, "
            + "problem_respondent_answer_id INTEGER, problem_respondent_id INTEGER, "
            + "problem_question_id INTEGER, problem_question_answer_id INTEGER, problem_id INTEGER, "
            + "correct_answer INTEGER, completion_time INTEGER, status TEXT, updated INTEGER, "
            + "updated_at INTEGER"
            + ")";
    /**
     * Matches the SUBJECT_NODE_ block column for column.
     */
    public static final String CREATE_SUBJECT_NODE = "CREATE TABLE subject_node ("
            + "db_row_id INTEGER PRIMARY KEY AUTOINCREMENT, refreshed_at INTEGER, "
            + "subject_node_id INTEGER, parent_id INTEGER, name TEXT, question_count INTEGER, "
            + "depth INTEGER, leaf INTEGER, status TEXT, updated_at INTEGER"
            + ")";
    /**
     * Joins subject_node to problem_subject, with no timestamps.
     */
    public static final String CREATE_SUBJECT_NODE_PROBLEM_SUBJECT = "CREATE TABLE subject_node_problem_subject ("
            + "db_row_id INTEGER PRIMARY KEY AUTOINCREMENT, subject_node_id INTEGER, "
            + "problem_subject_id INTEGER"
            + ")";
    /**
     * degree rows point at a tutor by tutor_id; graduation_year is INTEGER.
     */
    public static final String CREATE_DEGREE = "CREATE TABLE degree ("
            + "db_row_id INTEGER PRIMARY KEY AUTOINCREMENT, degree_id INTEGER, tutor_id INTEGER, "
            + "college TEXT, name TEXT, degree_type TEXT, graduation_year INTEGER, updated_at INTEGER"
            + ")";
    /**
     * score is both the table name and a REAL column in it.
     */
    public static final String CREATE_SCORE = "CREATE TABLE score ("
            + "db_row_id INTEGER PRIMARY KEY AUTOINCREMENT, score_id INTEGER, tutor_id INTEGER, "
            + "score REAL, name TEXT, updated_at INTEGER"
            + ")";
    /**
     * Its 23 columns follow the order of the USER_ block constants.
     */
    public static final String CREATE_USER = "CREATE TABLE user ("
            + "db_row_id INTEGER PRIMARY KEY AUTOINCREMENT, refreshed_at INTEGER, "
            + "refreshed_at_flashcards INTEGER, refreshed_at_test_results INTEGER, user_id INTEGER, "
            + "first_name TEXT, last_name TEXT, display_name TEXT, email TEXT, is_anonymous INTEGER, "
            + "role TEXT, token TEXT, is_client INTEGER, updated_at INTEGER, uid TEXT, avatar_url TEXT, "
            + "recruitment_link TEXT, login TEXT, client_id INTEGER, tutor_id INTEGER, "
            + "can_impersonate INTEGER, client_uuid TEXT, tutor_uuid TEXT"
            + ")";
    /**
     * Joins subject_node to problem_question; same shape as subject_node_problem_subject.
     */
    public static final String CREATE_SUBJECT_NODE_PROBLEM_QUESTION = "CREATE TABLE subject_node_problem_question ("
            + "db_row_id INTEGER PRIMARY KEY AUTOINCREMENT, subject_node_id INTEGER, "
            + "problem_question_id INTEGER"
            + ")";
}
