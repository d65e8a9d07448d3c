/*
 * Opens the SQLite database learning_tools_db at schema version 7 and builds its schema. First
 * creation and any upgrade run the same full rebuild. Each of the nineteen tables is dropped if
 * present and then recreated from a CREATE statement held in ColumnNames. An upgrade therefore
 * discards all stored rows rather than migrating them.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvono.learningtools.LearningToolsApplication;
import timber.log.Timber;

/**
 * Helper class for handling DB versioning.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(LearningToolsApplication application) {
        // SQLiteOpenHelper compares 7 with the version stored in the file; raising it makes the
        // next open call onUpgrade, which rebuilds every table.
        super(application, "learning_tools_db", null, 7);
    }

    /**
     * Dropping first lets the CREATE statement run on a database that already has the table; name
     * is joined into the SQL text as it stands, so it must be a bare table name.
     */
    public static void recreateTable(SQLiteDatabase database, String name, String table) {
        database.execSQL("DROP TABLE IF EXISTS ".concat(name));
        database.execSQL(table);
    }

    /**
     * Tables are rebuilt one at a time in the order listed, and a failing statement throws out of
     * this method before the tables after it are reached.
     */
    public static void createAllTables(SQLiteDatabase database) {
        Timber.d("fullDbBuild", new Object[0]);
        recreateTable(database, "subject", ColumnNames.CREATE_SUBJECT);
        recreateTable(database, "tutor", ColumnNames.CREATE_TUTOR);
        recreateTable(database, "tutor_subject", ColumnNames.CREATE_TUTOR_SUBJECT);
        recreateTable(database, "problem_subject", ColumnNames.CREATE_PROBLEM_SUBJECT);
        recreateTable(database, "problem", ColumnNames.CREATE_PROBLEM);
        recreateTable(database, "problem_problem_question", ColumnNames.CREATE_PROBLEM_PROBLEM_QUESTION);
        recreateTable(database, "problem_question", ColumnNames.CREATE_PROBLEM_QUESTION);
        recreateTable(database, "problem_question_answer", ColumnNames.CREATE_PROBLEM_QUESTION_ANSWER);
        recreateTable(database, "problem_question_image", ColumnNames.CREATE_PROBLEM_QUESTION_IMAGE);
        recreateTable(database, "problem_question_problem_subject", ColumnNames.CREATE_PROBLEM_QUESTION_PROBLEM_SUBJECT);
        recreateTable(database, "problem_question_subject_node", ColumnNames.CREATE_PROBLEM_QUESTION_SUBJECT_NODE);
        recreateTable(database, "problem_respondent", ColumnNames.CREATE_PROBLEM_RESPONDENT);
        recreateTable(database, "problem_respondent_answer", ColumnNames.CREATE_PROBLEM_RESPONDENT_ANSWER);
        recreateTable(database, "subject_node", ColumnNames.CREATE_SUBJECT_NODE);
        recreateTable(database, "subject_node_problem_subject", ColumnNames.CREATE_SUBJECT_NODE_PROBLEM_SUBJECT);
        recreateTable(database, "degree", ColumnNames.CREATE_DEGREE);
        recreateTable(database, "score", ColumnNames.CREATE_SCORE);
        recreateTable(database, "user", ColumnNames.CREATE_USER);
        recreateTable(database, "subject_node_problem_question", ColumnNames.CREATE_SUBJECT_NODE_PROBLEM_QUESTION);
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        Timber.d("onCreate...", new Object[0]);
        createAllTables(sQLiteDatabase);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        Object[] objArr = new Object[2];
        objArr[0] = Integer.valueOf(i);
        objArr[1] = Integer.valueOf(i2);
        Timber.d("onUpgrade... oldVersion: %d newVersion: %d", objArr);
        // Both version numbers are only logged: an upgrade from 1 to 7 and one from 6 to 7 produce
        // the same empty schema.
        createAllTables(sQLiteDatabase);
    }
}
