/*
 * Maps rows of a local SQLite store to and from the app's data classes, and also serves as a set
 * of small library callbacks, all selected by one integer kind fixed at construction. Each method
 * switches on that kind. The table methods (fromCursor, toContentValues, getTableName and the key,
 * status and updated-at lookups) use kinds 0 to 12 and send any other value to the user table.
 * Version selection, crypto factories, Glide loaders, collection factories and preference
 * summaries read their own kind numbers. Apart from the kind, instances hold no state;
 * getRemoteVersion shares static fields in ModuleLoaderUtil and a per-thread cursor cache across
 * calls, and stores its class-loader decision in a static field so later calls can skip the setup.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.CrashUtils;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;
import com.google.android.material.shape.ShapePath;
import com.obvono.common.R;
import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemProblemQuestion;
import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemQuestionAnswer;
import com.obvono.common.data.ProblemQuestionImage;
import com.obvono.common.data.ProblemQuestionProblemSubject;
import com.obvono.common.data.ProblemRespondent;
import com.obvono.common.data.ProblemRespondentAnswer;
import com.obvono.common.data.ProblemSubject;
import com.obvono.common.data.Subject;
import com.obvono.common.data.SubjectNode;
import com.obvono.common.data.SubjectNodeProblemQuestion;
import com.obvono.common.data.SubjectNodeProblemSubject;
import com.obvono.common.data.User;
import com.obvono.common.util.CursorUtil;
import com.obvono.common.util.FieldTypeConverter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import dalvik.system.DelegateLastClassLoader;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

/**
 * Every interface shares the single type field, so one kind value answers every role at once. An
 * instance built for the user table (any kind outside 0 to 12) also answers compareValues through
 * its default branch, createCryptoInstance with Signature and build with the unit loader. Nothing
 * here checks that the kind suits the method being called, so callers must pick the kind that
 * matches the role they use.
 */
public class EntityTableAdapter implements Function, Encoder, ClassFactory, ModelLoaderFactory, ResourceProvider, ResourceSource, DiskCache, SupportSQLiteOpenHelper.Factory, ModuleVersionSource, PendingResultUtil.ResultConverter, Preference.SummaryProvider {
    // Selects which table, policy or factory variant this instance stands for.
    public final int type;

    public EntityTableAdapter() {
        // With the default kind 11, the table methods address the subject_node_problem_question
        // link table, whose status, key-column and updated-at lookups throw. compareValues and
        // createCryptoInstance fall to their default branches (remote wins ties; Signature), build
        // returns the unit loader and createCollection an ArrayDeque.
        this.type = 11;
    }

    public EntityTableAdapter(int i) {
        // The kind is stored as given, with no range check. Values that a switch does not list
        // land in that method's default branch; for example, 40 gives the user table, a Signature
        // factory, the unit loader and an ArrayDeque.
        this.type = i;
    }

    public static EntityTableAdapter defaultInstance;

    public static EntityTableAdapter altInstance;

    public static EntityTableAdapter cachedInstance;

    /** The one instance of kind 29 (the token checker's clock), made by TokenExpiryChecker.getInstance(). */
    public static EntityTableAdapter sharedInstance;

    /**
     * Adds one straight segment from the path's current point to (f, 0). f2 is never read, so the
     * segment ends on the y = 0 line whatever the second offset is.
     */
    public void setOffset(float f, float f2, ShapePath valueSetter) {
        valueSetter.lineTo(f, 0.0f);
    }

    /**
     * Builds a SelectionResult from the local and remote versions. A result of 1 prefers the
     * remote copy, -1 prefers the local one, and 0 means neither is available. Which source is
     * asked first, and how ties are settled, depends on type. A source that is never queried
     * leaves its field at the default.
     */
    public SelectionResult compareValues(Context context, ModuleVersionSource moduleVersionSource) {
        switch (this.type) {
            // Remote first: the remote lookup runs with its flag set to true, and getLocalVersion
            // is called only when remote returns 0. A remote version of 7 gives selection 1
            // without any local call; remote 0 and local 3 give -1; both 0 give 0.
            case 4: {
                SelectionResult versionComparison = new SelectionResult();
                if ((versionComparison.remoteVersion = moduleVersionSource.getRemoteVersion(context, true)) != 0) {
                    versionComparison.selection = 1;
                } else if ((versionComparison.localVersion = moduleVersionSource.getLocalVersion(context)) != 0) {
                    versionComparison.selection = -1;
                }
                return versionComparison;
            }
            // The mirror of case 4: local is asked first and remote (flag true) only when local is
            // 0. Local 3 gives selection -1 with no remote call; local 0 and remote 5 give 1.
            case 5: {
                SelectionResult versionComparison = new SelectionResult();
                if ((versionComparison.localVersion = moduleVersionSource.getLocalVersion(context)) != 0) {
                    versionComparison.selection = -1;
                } else if ((versionComparison.remoteVersion = moduleVersionSource.getRemoteVersion(context, true)) != 0) {
                    versionComparison.selection = 1;
                }
                return versionComparison;
            }
            // Only the remote source is read, with the flag set to false, and local is never
            // asked. The selection is therefore 0 or 1 and never -1: remote 0 gives 0, and any
            // nonzero remote gives 1.
            case 6: {
                SelectionResult versionComparison = new SelectionResult();
                if ((versionComparison.remoteVersion = moduleVersionSource.getRemoteVersion(context, false)) == 0) {
                    versionComparison.selection = 0;
                } else {
                    versionComparison.selection = 1;
                }
                return versionComparison;
            }
            // Both sources are read, remote with the flag set to true, and the >= test gives a tie
            // to local. Local 3 with remote 3 gives -1, local 2 with remote 5 gives 1, and only
            // both at 0 give 0.
            case 7: {
                SelectionResult versionComparison = new SelectionResult();
                versionComparison.localVersion = moduleVersionSource.getLocalVersion(context);
                int remoteVersion = moduleVersionSource.getRemoteVersion(context, true);
                versionComparison.remoteVersion = remoteVersion;
                int localVersion = versionComparison.localVersion;
                // The both-zero test must come first. Without it, two zeros would pass the >= test
                // and pick local (-1) instead of reporting that nothing is available.
                if (localVersion == 0 && remoteVersion == 0) {
                    versionComparison.selection = 0;
                } else if (localVersion >= remoteVersion) {
                    versionComparison.selection = -1;
                } else {
                    versionComparison.selection = 1;
                }
                return versionComparison;
            }
            // Local is read first, and its value decides the remote flag: a nonzero local asks
            // remote with false, and a zero local asks with true. The comparison then matches case
            // 7, with ties going to local, so local 4 with remote 4 gives -1.
            case 8: {
                SelectionResult versionComparison = new SelectionResult();
                int remoteVersion;
                if ((versionComparison.localVersion = moduleVersionSource.getLocalVersion(context)) != 0) {
                    remoteVersion = moduleVersionSource.getRemoteVersion(context, false);
                    versionComparison.remoteVersion = remoteVersion;
                } else {
                    remoteVersion = moduleVersionSource.getRemoteVersion(context, true);
                    versionComparison.remoteVersion = remoteVersion;
                }
                int localVersion = versionComparison.localVersion;
                if (localVersion == 0 && remoteVersion == 0) {
                    versionComparison.selection = 0;
                } else if (localVersion >= remoteVersion) {
                    versionComparison.selection = -1;
                } else {
                    versionComparison.selection = 1;
                }
                return versionComparison;
            }
            // Reads the same sources as case 7 but gives the tie to remote. Local 4 with remote 4
            // gives 1, local 6 with remote 5 gives -1, and both at 0 give 0.
            case 9: {
                SelectionResult versionComparison = new SelectionResult();
                versionComparison.localVersion = moduleVersionSource.getLocalVersion(context);
                int remoteVersion = moduleVersionSource.getRemoteVersion(context, true);
                versionComparison.remoteVersion = remoteVersion;
                int localVersion = versionComparison.localVersion;
                // As in case 7, checking both-zero first keeps two zeros from passing the >= test
                // below and wrongly picking remote.
                if (localVersion == 0 && remoteVersion == 0) {
                    versionComparison.selection = 0;
                } else if (remoteVersion >= localVersion) {
                    versionComparison.selection = 1;
                } else {
                    versionComparison.selection = -1;
                }
                return versionComparison;
            }
            // Every kind other than 4 to 9 lands here, including the default kind 11. The reads
            // follow case 8 (remote flag false only when a local version exists) and the
            // comparison follows case 9, so a tie between nonzero versions picks remote: local 2
            // with remote 2 gives 1.
            default: {
                SelectionResult versionComparison = new SelectionResult();
                int remoteVersion;
                if ((versionComparison.localVersion = moduleVersionSource.getLocalVersion(context)) != 0) {
                    remoteVersion = moduleVersionSource.getRemoteVersion(context, false);
                    versionComparison.remoteVersion = remoteVersion;
                } else {
                    remoteVersion = moduleVersionSource.getRemoteVersion(context, true);
                    versionComparison.remoteVersion = remoteVersion;
                }
                int localVersion = versionComparison.localVersion;
                if (localVersion == 0 && remoteVersion == 0) {
                    versionComparison.selection = 0;
                } else if (remoteVersion >= localVersion) {
                    versionComparison.selection = 1;
                } else {
                    versionComparison.selection = -1;
                }
                return versionComparison;
            }
        }
    }

    /**
     * Builds a ProblemQuestionAnswer from the row the cursor points at, reading each column
     * through CursorUtil under its ColumnNames key. The cursor is never moved here, so the caller
     * must position it first. fromCursor uses this for kind 2. The arguments must stay in the
     * constructor's parameter order and in step with the columns that toContentValues writes for
     * kind 2.
     */
    public static ProblemQuestionAnswer toProblemQuestionAnswer(Cursor cursor) {
        return new ProblemQuestionAnswer(CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_QUESTION_ANSWER_DB_ROW_ID), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.PROBLEM_QUESTION_ANSWER_REFRESHED_AT), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_QUESTION_ANSWER_ID), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_QUESTION_ANSWER_PROBLEM_QUESTION_ID), CursorUtil.fieldByNameString(cursor, ColumnNames.PROBLEM_QUESTION_ANSWER_ANSWER), CursorUtil.fieldByNameBoolean(cursor, ColumnNames.PROBLEM_QUESTION_ANSWER_CORRECT_ANSWER), CursorUtil.fieldByNameString(cursor, ColumnNames.PROBLEM_QUESTION_ANSWER_STATUS), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.PROBLEM_QUESTION_ANSWER_UPDATED_AT));
    }

    /**
     * Turns a list of ValueEntry into a new ArrayList of their values, of the same size and in the
     * same order. A null list gives null rather than an empty list. A null value returned by
     * getValue is kept as a null element, while a null entry in the list throws
     * NullPointerException. A non-list argument fails the cast with ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        List<ValueEntry> list = (List) obj;
        if (list == null) {
            return null;
        }
        // Sizing the new list to the input size means it never has to grow while the loop fills
        // it.
        ArrayList arrayList = new ArrayList(list.size());
        for (ValueEntry value : list) {
            arrayList.add(value.getValue());
        }
        return arrayList;
    }

    /**
     * Builds one entity from the row under the cursor; the kind picks the class. Kinds 0 to 12
     * each name a table class, and every other kind, negatives included, builds a User. Each
     * constructor call lists its columns in the constructor's parameter order. A column added or
     * reordered here must be changed in the matching toContentValues branch as well, or a row
     * written there will not read back the same.
     */
    public Object fromCursor(Cursor cursor) {
        switch (this.type) {
            case 0:
                // Reads all 15 problem columns, including the row id and refresh time.
                // toContentValues for kind 0 writes the same 15 when includeRowId is true.
                return new Problem(CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_DB_ROW_ID), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.PROBLEM_REFRESHED_AT), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_ID), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_PROBLEM_SUBJECT_ID), CursorUtil.fieldByNameString(cursor, ColumnNames.PROBLEM_SHORT_NAME), CursorUtil.fieldByNameString(cursor, ColumnNames.PROBLEM_DISPLAY_NAME), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_PROBLEM_SET_TYPE), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_SUBJECT_NODE_ID), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_SEQUENCE_NUMBER), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_AVG_TIME), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_DIFFICULTY_RATING), CursorUtil.fieldByNameBoolean(cursor, ColumnNames.PROBLEM_IS_FLASHCARD_STACK), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_CREATED_BY), CursorUtil.fieldByNameString(cursor, ColumnNames.PROBLEM_STATUS), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.PROBLEM_UPDATED_AT));
            case 1:
                return new ProblemProblemQuestion(CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_PROBLEM_QUESTION_DB_ROW_ID), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.PROBLEM_PROBLEM_QUESTION_REFRESHED_AT), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_PROBLEM_QUESTION_ID), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_PROBLEM_QUESTION_PROBLEM_ID), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_PROBLEM_QUESTION_PROBLEM_QUESTION_ID), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_PROBLEM_QUESTION_DISPLAY_ORDER), CursorUtil.fieldByNameDouble(cursor, ColumnNames.PROBLEM_PROBLEM_QUESTION_PERCENT_CORRECT), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_PROBLEM_QUESTION_AVG_TIME), CursorUtil.fieldByNameString(cursor, ColumnNames.PROBLEM_PROBLEM_QUESTION_STATUS), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.PROBLEM_PROBLEM_QUESTION_UPDATED_AT));
            case 2:
                // Kind 2 delegates to the static helper above, which callers can also use without
                // an adapter instance.
                return toProblemQuestionAnswer(cursor);
            case 3:
                return new ProblemQuestion(CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_QUESTION_DB_ROW_ID), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.PROBLEM_QUESTION_REFRESHED_AT), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_QUESTION_ID), CursorUtil.fieldByNameString(cursor, ColumnNames.PROBLEM_QUESTION_QUESTION), CursorUtil.fieldByNameString(cursor, ColumnNames.PROBLEM_QUESTION_PRE_QUESTION_TEXT), CursorUtil.fieldByNameString(cursor, ColumnNames.PROBLEM_QUESTION_POST_QUESTION_TEXT), CursorUtil.fieldByNameString(cursor, ColumnNames.PROBLEM_QUESTION_EXPLANATION), CursorUtil.fieldByNameString(cursor, ColumnNames.PROBLEM_QUESTION_STATUS), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_QUESTION_DIFFICULTY_RATING), CursorUtil.fieldByNameBoolean(cursor, ColumnNames.PROBLEM_QUESTION_IS_FLASHCARD_QUESTION), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.PROBLEM_QUESTION_UPDATED_AT));
            case 4:
                return new ProblemQuestionImage(CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_QUESTION_IMAGE_DB_ROW_ID), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.PROBLEM_QUESTION_IMAGE_REFRESHED_AT), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_QUESTION_IMAGE_ID), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_QUESTION_IMAGE_PROBLEM_ID), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_QUESTION_IMAGE_PROBLEM_QUESTION_ID), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_QUESTION_IMAGE_DISPLAY_ORDER), CursorUtil.fieldByNameString(cursor, ColumnNames.PROBLEM_QUESTION_IMAGE_IMAGE_PATH), CursorUtil.fieldByNameString(cursor, ColumnNames.PROBLEM_QUESTION_IMAGE_THUMBNAIL_PATH), CursorUtil.fieldByNameString(cursor, ColumnNames.PROBLEM_QUESTION_IMAGE_STATUS), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.PROBLEM_QUESTION_IMAGE_UPDATED_AT));
            case 5:
                return new ProblemQuestionProblemSubject(CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_QUESTION_PROBLEM_SUBJECT_DB_ROW_ID), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.PROBLEM_QUESTION_PROBLEM_SUBJECT_REFRESHED_AT), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_QUESTION_PROBLEM_SUBJECT_ID), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_QUESTION_PROBLEM_SUBJECT_PROBLEM_QUESTION_ID), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_QUESTION_PROBLEM_SUBJECT_PROBLEM_SUBJECT_ID), CursorUtil.fieldByNameString(cursor, ColumnNames.PROBLEM_QUESTION_PROBLEM_SUBJECT_STATUS), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.PROBLEM_QUESTION_PROBLEM_SUBJECT_UPDATED_AT));
            case 6:
                return new ProblemRespondentAnswer(CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_RESPONDENT_ANSWER_DB_ROW_ID), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.PROBLEM_RESPONDENT_ANSWER_REFRESHED_AT), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_RESPONDENT_ANSWER_ID), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_RESPONDENT_ANSWER_PROBLEM_RESPONDENT_ID), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_RESPONDENT_ANSWER_PROBLEM_QUESTION_ID), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_RESPONDENT_ANSWER_PROBLEM_QUESTION_ANSWER_ID), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_RESPONDENT_ANSWER_PROBLEM_ID), CursorUtil.fieldByNameBoolean(cursor, ColumnNames.PROBLEM_RESPONDENT_ANSWER_CORRECT_ANSWER), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_RESPONDENT_ANSWER_COMPLETION_TIME), CursorUtil.fieldByNameString(cursor, ColumnNames.PROBLEM_RESPONDENT_ANSWER_STATUS), CursorUtil.fieldByNameBoolean(cursor, ColumnNames.PROBLEM_RESPONDENT_ANSWER_UPDATED), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.PROBLEM_RESPONDENT_ANSWER_UPDATED_AT));
            case 7:
                return new ProblemRespondent(CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_RESPONDENT_DB_ROW_ID), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.PROBLEM_RESPONDENT_REFRESHED_AT), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_RESPONDENT_ID), CursorUtil.fieldByNameString(cursor, ColumnNames.PROBLEM_RESPONDENT_UUID), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_RESPONDENT_USER_ID), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_RESPONDENT_PROBLEM_ID), CursorUtil.fieldByNameBoolean(cursor, ColumnNames.PROBLEM_RESPONDENT_QOTD), CursorUtil.fieldByNameBoolean(cursor, ColumnNames.PROBLEM_RESPONDENT_COMPLETED), CursorUtil.fieldByNameDouble(cursor, ColumnNames.PROBLEM_RESPONDENT_SCORE), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_RESPONDENT_COMPLETION_TIME), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_RESPONDENT_ATTEMPT_NUMBER), CursorUtil.fieldByNameString(cursor, ColumnNames.PROBLEM_RESPONDENT_STATUS), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.PROBLEM_RESPONDENT_UPDATED_AT));
            case 8:
                // Subject rows carry three separate refresh times (general, nodes, problems). Each
                // is read as a Calendar and written back by the matching valueCalendar call in
                // toContentValues for kind 8.
                return new ProblemSubject(CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_SUBJECT_DB_ROW_ID), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.PROBLEM_SUBJECT_REFRESHED_AT), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.PROBLEM_SUBJECT_REFRESHED_AT_NODES), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.PROBLEM_SUBJECT_REFRESHED_AT_PROBLEMS), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_SUBJECT_ID), CursorUtil.fieldByNameBoolean(cursor, ColumnNames.PROBLEM_SUBJECT_ALLOW_QUESTION), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_SUBJECT_PARENT_ID), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_SUBJECT_PROBLEM_COUNT), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_SUBJECT_QUESTION_COUNT), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_SUBJECT_CLASSIFIED_QUESTION_COUNT), CursorUtil.fieldByNameLong(cursor, ColumnNames.PROBLEM_SUBJECT_DIAGNOSTIC_COUNT), CursorUtil.fieldByNameString(cursor, ColumnNames.PROBLEM_SUBJECT_STATUS), CursorUtil.fieldByNameString(cursor, ColumnNames.PROBLEM_SUBJECT_SUBJECT), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.PROBLEM_SUBJECT_UPDATED_AT));
            case 9:
                // Kind 9 names its columns with string literals instead of ColumnNames constants.
                // These must match toContentValues kind 9, the key-column methods ("subject_id")
                // and getUpdatedAtColumn ("updated_at") exactly, or reads and lookups miss the
                // column.
                return new Subject(CursorUtil.fieldByNameLong(cursor, "db_row_id"), CursorUtil.fieldByNameCalendar(cursor, "refreshed_at"), CursorUtil.fieldByNameLong(cursor, "subject_id"), CursorUtil.fieldByNameString(cursor, "name"), CursorUtil.fieldByNameString(cursor, "display_name"), CursorUtil.fieldByNameLong(cursor, "parent_id"), CursorUtil.fieldByNameLong(cursor, "sort_col"), CursorUtil.fieldByNameString(cursor, "mobile_icon_path"), CursorUtil.fieldByNameString(cursor, "status"), CursorUtil.fieldByNameCalendar(cursor, "updated_at"), CursorUtil.fieldByNameBoolean(cursor, "is_instant"), CursorUtil.fieldByNameBoolean(cursor, "promo_enabled"), CursorUtil.fieldByNameBoolean(cursor, "publish_tutor_gallery"));
            case 10:
                return new SubjectNode(CursorUtil.fieldByNameLong(cursor, ColumnNames.SUBJECT_NODE_DB_ROW_ID), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.SUBJECT_NODE_REFRESHED_AT), CursorUtil.fieldByNameLong(cursor, ColumnNames.SUBJECT_NODE_ID), CursorUtil.fieldByNameLong(cursor, ColumnNames.SUBJECT_NODE_PARENT_ID), CursorUtil.fieldByNameString(cursor, ColumnNames.SUBJECT_NODE_NAME), CursorUtil.fieldByNameLong(cursor, ColumnNames.SUBJECT_NODE_QUESTION_COUNT), CursorUtil.fieldByNameInt(cursor, ColumnNames.SUBJECT_NODE_DEPTH), CursorUtil.fieldByNameBoolean(cursor, ColumnNames.SUBJECT_NODE_LEAF), CursorUtil.fieldByNameString(cursor, ColumnNames.SUBJECT_NODE_STATUS), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.SUBJECT_NODE_UPDATED_AT));
            case 11:
                // The two link kinds read only the row id and two foreign ids, with no status or
                // updated-at value. For kinds 11 and 12, the status, key-column and updated-at
                // lookups below throw.
                return new SubjectNodeProblemQuestion(CursorUtil.fieldByNameLong(cursor, ColumnNames.SUBJECT_NODE_PROBLEM_QUESTION_DB_ROW_ID), CursorUtil.fieldByNameLong(cursor, ColumnNames.SUBJECT_NODE_PROBLEM_QUESTION_SUBJECT_NODE_ID), CursorUtil.fieldByNameLong(cursor, ColumnNames.SUBJECT_NODE_PROBLEM_QUESTION_PROBLEM_QUESTION_ID));
            case 12:
                return new SubjectNodeProblemSubject(CursorUtil.fieldByNameLong(cursor, ColumnNames.SUBJECT_NODE_PROBLEM_SUBJECT_DB_ROW_ID), CursorUtil.fieldByNameLong(cursor, ColumnNames.SUBJECT_NODE_PROBLEM_SUBJECT_SUBJECT_NODE_ID), CursorUtil.fieldByNameLong(cursor, ColumnNames.SUBJECT_NODE_PROBLEM_SUBJECT_PROBLEM_SUBJECT_ID));
            default:
                // The default branch reads all 23 user columns. EXTRA_FLAG, EXTRA_TEXT and
                // EXTRA_DETAIL fill the last three constructor parameters; toContentValues fills
                // the same columns from getCanImpersonate, getClientUuid and getTutorUuid, so
                // these getters and parameters must stay paired.
                return new User(CursorUtil.fieldByNameLong(cursor, ColumnNames.USER_DB_ROW_ID), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.USER_REFRESHED_AT), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.USER_REFRESHED_AT_FLASHCARDS), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.USER_REFRESHED_AT_TEST_RESULTS), CursorUtil.fieldByNameLong(cursor, ColumnNames.USER_ID), CursorUtil.fieldByNameString(cursor, ColumnNames.USER_FIRST_NAME), CursorUtil.fieldByNameString(cursor, ColumnNames.USER_LAST_NAME), CursorUtil.fieldByNameString(cursor, ColumnNames.USER_DISPLAY_NAME), CursorUtil.fieldByNameString(cursor, ColumnNames.USER_EMAIL), CursorUtil.fieldByNameBoolean(cursor, ColumnNames.USER_IS_ANONYMOUS), CursorUtil.fieldByNameString(cursor, ColumnNames.USER_ROLE), CursorUtil.fieldByNameString(cursor, ColumnNames.USER_TOKEN), CursorUtil.fieldByNameBoolean(cursor, ColumnNames.USER_IS_CLIENT), CursorUtil.fieldByNameCalendar(cursor, ColumnNames.USER_UPDATED_AT), CursorUtil.fieldByNameString(cursor, ColumnNames.USER_UID), CursorUtil.fieldByNameString(cursor, ColumnNames.USER_AVATAR_URL), CursorUtil.fieldByNameString(cursor, ColumnNames.USER_RECRUITMENT_LINK), CursorUtil.fieldByNameString(cursor, ColumnNames.USER_LOGIN), CursorUtil.fieldByNameLong(cursor, ColumnNames.USER_CLIENT_ID), CursorUtil.fieldByNameLong(cursor, ColumnNames.USER_TUTOR_ID), CursorUtil.fieldByNameBoolean(cursor, ColumnNames.USER_EXTRA_FLAG), CursorUtil.fieldByNameString(cursor, ColumnNames.USER_EXTRA_TEXT), CursorUtil.fieldByNameString(cursor, ColumnNames.USER_EXTRA_DETAIL));
        }
    }

    /**
     * Flattens one entity into ContentValues for the kind's table, passing each value through
     * FieldTypeConverter. The column set matches what fromCursor reads for the same kind. When
     * includeRowId is false, the row-id column is left out entirely and only the data columns are
     * present. The object is cast to the kind's class, so any other class throws
     * ClassCastException; kinds outside 0 to 12 expect a User.
     */
    public ContentValues toContentValues(Object obj, boolean includeRowId) {
        switch (this.type) {
            case 0: {
                Problem problem = (Problem) obj;
                ContentValues values = new ContentValues();
                // For example, kind 0 with includeRowId true gives 15 entries; with false it gives
                // 14.
                if (includeRowId) {
                    values.put(ColumnNames.PROBLEM_DB_ROW_ID, FieldTypeConverter.valueLong(problem.getDbRowId()));
                }
                values.put(ColumnNames.PROBLEM_REFRESHED_AT, FieldTypeConverter.valueCalendar(problem.getRefreshedAt()));
                values.put(ColumnNames.PROBLEM_ID, FieldTypeConverter.valueLong(problem.getProblemId()));
                values.put(ColumnNames.PROBLEM_PROBLEM_SUBJECT_ID, FieldTypeConverter.valueLong(problem.getProblemSubjectId()));
                values.put(ColumnNames.PROBLEM_SHORT_NAME, FieldTypeConverter.valueString(problem.getShortName()));
                values.put(ColumnNames.PROBLEM_DISPLAY_NAME, FieldTypeConverter.valueString(problem.getDisplayName()));
                values.put(ColumnNames.PROBLEM_PROBLEM_SET_TYPE, FieldTypeConverter.valueLong(problem.getProblemSetType()));
                values.put(ColumnNames.PROBLEM_SUBJECT_NODE_ID, FieldTypeConverter.valueLong(problem.getSubjectNodeId()));
                values.put(ColumnNames.PROBLEM_SEQUENCE_NUMBER, FieldTypeConverter.valueLong(problem.getSequenceNumber()));
                values.put(ColumnNames.PROBLEM_AVG_TIME, FieldTypeConverter.valueLong(problem.getAvgTime()));
                values.put(ColumnNames.PROBLEM_DIFFICULTY_RATING, FieldTypeConverter.valueLong(problem.getDifficultyRating()));
                values.put(ColumnNames.PROBLEM_IS_FLASHCARD_STACK, FieldTypeConverter.valueBoolean(problem.getIsFlashcardStack()));
                values.put(ColumnNames.PROBLEM_CREATED_BY, FieldTypeConverter.valueLong(problem.getCreatedBy()));
                values.put(ColumnNames.PROBLEM_STATUS, FieldTypeConverter.valueString(problem.getStatus()));
                values.put(ColumnNames.PROBLEM_UPDATED_AT, FieldTypeConverter.valueCalendar(problem.getUpdatedAt()));
                return values;
            }
            case 1: {
                ProblemProblemQuestion question = (ProblemProblemQuestion) obj;
                ContentValues values = new ContentValues();
                if (includeRowId) {
                    values.put(ColumnNames.PROBLEM_PROBLEM_QUESTION_DB_ROW_ID, FieldTypeConverter.valueLong(question.getDbRowId()));
                }
                values.put(ColumnNames.PROBLEM_PROBLEM_QUESTION_REFRESHED_AT, FieldTypeConverter.valueCalendar(question.getRefreshedAt()));
                values.put(ColumnNames.PROBLEM_PROBLEM_QUESTION_ID, FieldTypeConverter.valueLong(question.getProblemProblemQuestionId()));
                values.put(ColumnNames.PROBLEM_PROBLEM_QUESTION_PROBLEM_ID, FieldTypeConverter.valueLong(question.getProblemId()));
                values.put(ColumnNames.PROBLEM_PROBLEM_QUESTION_PROBLEM_QUESTION_ID, FieldTypeConverter.valueLong(question.getProblemQuestionId()));
                values.put(ColumnNames.PROBLEM_PROBLEM_QUESTION_DISPLAY_ORDER, FieldTypeConverter.valueLong(question.getDisplayOrder()));
                // Percent correct is the one double column in this row and goes through
                // valueDouble, matching the fieldByNameDouble read in fromCursor.
                values.put(ColumnNames.PROBLEM_PROBLEM_QUESTION_PERCENT_CORRECT, FieldTypeConverter.valueDouble(question.getPercentCorrect()));
                values.put(ColumnNames.PROBLEM_PROBLEM_QUESTION_AVG_TIME, FieldTypeConverter.valueLong(question.getAvgTime()));
                values.put(ColumnNames.PROBLEM_PROBLEM_QUESTION_STATUS, FieldTypeConverter.valueString(question.getStatus()));
                values.put(ColumnNames.PROBLEM_PROBLEM_QUESTION_UPDATED_AT, FieldTypeConverter.valueCalendar(question.getUpdatedAt()));
                return values;
            }
            case 2: {
                ProblemQuestionAnswer answer = (ProblemQuestionAnswer) obj;
                ContentValues values = new ContentValues();
                if (includeRowId) {
                    values.put(ColumnNames.PROBLEM_QUESTION_ANSWER_DB_ROW_ID, FieldTypeConverter.valueLong(answer.getDbRowId()));
                }
                values.put(ColumnNames.PROBLEM_QUESTION_ANSWER_REFRESHED_AT, FieldTypeConverter.valueCalendar(answer.getRefreshedAt()));
                values.put(ColumnNames.PROBLEM_QUESTION_ANSWER_ID, FieldTypeConverter.valueLong(answer.getProblemQuestionAnswerId()));
                values.put(ColumnNames.PROBLEM_QUESTION_ANSWER_PROBLEM_QUESTION_ID, FieldTypeConverter.valueLong(answer.getProblemQuestionId()));
                values.put(ColumnNames.PROBLEM_QUESTION_ANSWER_ANSWER, FieldTypeConverter.valueString(answer.getAnswer()));
                values.put(ColumnNames.PROBLEM_QUESTION_ANSWER_CORRECT_ANSWER, FieldTypeConverter.valueBoolean(answer.getCorrectAnswer()));
                values.put(ColumnNames.PROBLEM_QUESTION_ANSWER_STATUS, FieldTypeConverter.valueString(answer.getStatus()));
                values.put(ColumnNames.PROBLEM_QUESTION_ANSWER_UPDATED_AT, FieldTypeConverter.valueCalendar(answer.getUpdatedAt()));
                return values;
            }
            case 3: {
                ProblemQuestion question = (ProblemQuestion) obj;
                ContentValues values = new ContentValues();
                if (includeRowId) {
                    values.put(ColumnNames.PROBLEM_QUESTION_DB_ROW_ID, FieldTypeConverter.valueLong(question.getDbRowId()));
                }
                values.put(ColumnNames.PROBLEM_QUESTION_REFRESHED_AT, FieldTypeConverter.valueCalendar(question.getRefreshedAt()));
                values.put(ColumnNames.PROBLEM_QUESTION_ID, FieldTypeConverter.valueLong(question.getProblemQuestionId()));
                values.put(ColumnNames.PROBLEM_QUESTION_QUESTION, FieldTypeConverter.valueString(question.getQuestion()));
                values.put(ColumnNames.PROBLEM_QUESTION_PRE_QUESTION_TEXT, FieldTypeConverter.valueString(question.getPreQuestionText()));
                values.put(ColumnNames.PROBLEM_QUESTION_POST_QUESTION_TEXT, FieldTypeConverter.valueString(question.getPostQuestionText()));
                values.put(ColumnNames.PROBLEM_QUESTION_EXPLANATION, FieldTypeConverter.valueString(question.getExplanation()));
                values.put(ColumnNames.PROBLEM_QUESTION_STATUS, FieldTypeConverter.valueString(question.getStatus()));
                values.put(ColumnNames.PROBLEM_QUESTION_DIFFICULTY_RATING, FieldTypeConverter.valueLong(question.getDifficultyRating()));
                values.put(ColumnNames.PROBLEM_QUESTION_IS_FLASHCARD_QUESTION, FieldTypeConverter.valueBoolean(question.getIsFlashcardQuestion()));
                values.put(ColumnNames.PROBLEM_QUESTION_UPDATED_AT, FieldTypeConverter.valueCalendar(question.getUpdatedAt()));
                return values;
            }
            case 4: {
                ProblemQuestionImage image = (ProblemQuestionImage) obj;
                ContentValues values = new ContentValues();
                if (includeRowId) {
                    values.put(ColumnNames.PROBLEM_QUESTION_IMAGE_DB_ROW_ID, FieldTypeConverter.valueLong(image.getDbRowId()));
                }
                values.put(ColumnNames.PROBLEM_QUESTION_IMAGE_REFRESHED_AT, FieldTypeConverter.valueCalendar(image.getRefreshedAt()));
                values.put(ColumnNames.PROBLEM_QUESTION_IMAGE_ID, FieldTypeConverter.valueLong(image.getProblemQuestionImageId()));
                values.put(ColumnNames.PROBLEM_QUESTION_IMAGE_PROBLEM_ID, FieldTypeConverter.valueLong(image.getProblemId()));
                values.put(ColumnNames.PROBLEM_QUESTION_IMAGE_PROBLEM_QUESTION_ID, FieldTypeConverter.valueLong(image.getProblemQuestionId()));
                values.put(ColumnNames.PROBLEM_QUESTION_IMAGE_DISPLAY_ORDER, FieldTypeConverter.valueLong(image.getDisplayOrder()));
                values.put(ColumnNames.PROBLEM_QUESTION_IMAGE_IMAGE_PATH, FieldTypeConverter.valueString(image.getImagePath()));
                values.put(ColumnNames.PROBLEM_QUESTION_IMAGE_THUMBNAIL_PATH, FieldTypeConverter.valueString(image.getThumbnailPath()));
                values.put(ColumnNames.PROBLEM_QUESTION_IMAGE_STATUS, FieldTypeConverter.valueString(image.getStatus()));
                values.put(ColumnNames.PROBLEM_QUESTION_IMAGE_UPDATED_AT, FieldTypeConverter.valueCalendar(image.getUpdatedAt()));
                return values;
            }
            case 5: {
                ProblemQuestionProblemSubject subject = (ProblemQuestionProblemSubject) obj;
                ContentValues values = new ContentValues();
                if (includeRowId) {
                    values.put(ColumnNames.PROBLEM_QUESTION_PROBLEM_SUBJECT_DB_ROW_ID, FieldTypeConverter.valueLong(subject.getDbRowId()));
                }
                values.put(ColumnNames.PROBLEM_QUESTION_PROBLEM_SUBJECT_REFRESHED_AT, FieldTypeConverter.valueCalendar(subject.getRefreshedAt()));
                values.put(ColumnNames.PROBLEM_QUESTION_PROBLEM_SUBJECT_ID, FieldTypeConverter.valueLong(subject.getProblemQuestionProblemSubjectId()));
                values.put(ColumnNames.PROBLEM_QUESTION_PROBLEM_SUBJECT_PROBLEM_QUESTION_ID, FieldTypeConverter.valueLong(subject.getProblemQuestionId()));
                values.put(ColumnNames.PROBLEM_QUESTION_PROBLEM_SUBJECT_PROBLEM_SUBJECT_ID, FieldTypeConverter.valueLong(subject.getProblemSubjectId()));
                values.put(ColumnNames.PROBLEM_QUESTION_PROBLEM_SUBJECT_STATUS, FieldTypeConverter.valueString(subject.getStatus()));
                values.put(ColumnNames.PROBLEM_QUESTION_PROBLEM_SUBJECT_UPDATED_AT, FieldTypeConverter.valueCalendar(subject.getUpdatedAt()));
                return values;
            }
            case 6: {
                ProblemRespondentAnswer answer = (ProblemRespondentAnswer) obj;
                ContentValues values = new ContentValues();
                if (includeRowId) {
                    values.put(ColumnNames.PROBLEM_RESPONDENT_ANSWER_DB_ROW_ID, FieldTypeConverter.valueLong(answer.getDbRowId()));
                }
                values.put(ColumnNames.PROBLEM_RESPONDENT_ANSWER_REFRESHED_AT, FieldTypeConverter.valueCalendar(answer.getRefreshedAt()));
                values.put(ColumnNames.PROBLEM_RESPONDENT_ANSWER_ID, FieldTypeConverter.valueLong(answer.getProblemRespondentAnswerId()));
                values.put(ColumnNames.PROBLEM_RESPONDENT_ANSWER_PROBLEM_RESPONDENT_ID, FieldTypeConverter.valueLong(answer.getProblemRespondentId()));
                values.put(ColumnNames.PROBLEM_RESPONDENT_ANSWER_PROBLEM_QUESTION_ID, FieldTypeConverter.valueLong(answer.getProblemQuestionId()));
                values.put(ColumnNames.PROBLEM_RESPONDENT_ANSWER_PROBLEM_QUESTION_ANSWER_ID, FieldTypeConverter.valueLong(answer.getProblemQuestionAnswerId()));
                values.put(ColumnNames.PROBLEM_RESPONDENT_ANSWER_PROBLEM_ID, FieldTypeConverter.valueLong(answer.getProblemId()));
                values.put(ColumnNames.PROBLEM_RESPONDENT_ANSWER_CORRECT_ANSWER, FieldTypeConverter.valueBoolean(answer.getCorrectAnswer()));
                values.put(ColumnNames.PROBLEM_RESPONDENT_ANSWER_COMPLETION_TIME, FieldTypeConverter.valueLong(answer.getCompletionTime()));
                values.put(ColumnNames.PROBLEM_RESPONDENT_ANSWER_STATUS, FieldTypeConverter.valueString(answer.getStatus()));
                values.put(ColumnNames.PROBLEM_RESPONDENT_ANSWER_UPDATED, FieldTypeConverter.valueBoolean(answer.getUpdated()));
                values.put(ColumnNames.PROBLEM_RESPONDENT_ANSWER_UPDATED_AT, FieldTypeConverter.valueCalendar(answer.getUpdatedAt()));
                return values;
            }
            case 7: {
                ProblemRespondent respondent = (ProblemRespondent) obj;
                ContentValues values = new ContentValues();
                if (includeRowId) {
                    values.put(ColumnNames.PROBLEM_RESPONDENT_DB_ROW_ID, FieldTypeConverter.valueLong(respondent.getDbRowId()));
                }
                values.put(ColumnNames.PROBLEM_RESPONDENT_REFRESHED_AT, FieldTypeConverter.valueCalendar(respondent.getRefreshedAt()));
                values.put(ColumnNames.PROBLEM_RESPONDENT_ID, FieldTypeConverter.valueLong(respondent.getProblemRespondentId()));
                values.put(ColumnNames.PROBLEM_RESPONDENT_UUID, FieldTypeConverter.valueString(respondent.getUuid()));
                values.put(ColumnNames.PROBLEM_RESPONDENT_USER_ID, FieldTypeConverter.valueLong(respondent.getUserId()));
                values.put(ColumnNames.PROBLEM_RESPONDENT_PROBLEM_ID, FieldTypeConverter.valueLong(respondent.getProblemId()));
                values.put(ColumnNames.PROBLEM_RESPONDENT_QOTD, FieldTypeConverter.valueBoolean(respondent.getQotd()));
                values.put(ColumnNames.PROBLEM_RESPONDENT_COMPLETED, FieldTypeConverter.valueBoolean(respondent.getCompleted()));
                // Score is the only double in the respondent row; completion time and attempt
                // number go through valueLong, and fromCursor reads them with the same types.
                values.put(ColumnNames.PROBLEM_RESPONDENT_SCORE, FieldTypeConverter.valueDouble(respondent.getScore()));
                values.put(ColumnNames.PROBLEM_RESPONDENT_COMPLETION_TIME, FieldTypeConverter.valueLong(respondent.getCompletionTime()));
                values.put(ColumnNames.PROBLEM_RESPONDENT_ATTEMPT_NUMBER, FieldTypeConverter.valueLong(respondent.getAttemptNumber()));
                values.put(ColumnNames.PROBLEM_RESPONDENT_STATUS, FieldTypeConverter.valueString(respondent.getStatus()));
                values.put(ColumnNames.PROBLEM_RESPONDENT_UPDATED_AT, FieldTypeConverter.valueCalendar(respondent.getUpdatedAt()));
                return values;
            }
            case 8: {
                ProblemSubject subject = (ProblemSubject) obj;
                ContentValues values = new ContentValues();
                if (includeRowId) {
                    values.put(ColumnNames.PROBLEM_SUBJECT_DB_ROW_ID, FieldTypeConverter.valueLong(subject.getDbRowId()));
                }
                values.put(ColumnNames.PROBLEM_SUBJECT_REFRESHED_AT, FieldTypeConverter.valueCalendar(subject.getRefreshedAt()));
                values.put(ColumnNames.PROBLEM_SUBJECT_REFRESHED_AT_NODES, FieldTypeConverter.valueCalendar(subject.getRefreshedAtNodes()));
                values.put(ColumnNames.PROBLEM_SUBJECT_REFRESHED_AT_PROBLEMS, FieldTypeConverter.valueCalendar(subject.getRefreshedAtProblems()));
                values.put(ColumnNames.PROBLEM_SUBJECT_ID, FieldTypeConverter.valueLong(subject.getProblemSubjectId()));
                values.put(ColumnNames.PROBLEM_SUBJECT_ALLOW_QUESTION, FieldTypeConverter.valueBoolean(subject.getAllowQuestion()));
                values.put(ColumnNames.PROBLEM_SUBJECT_PARENT_ID, FieldTypeConverter.valueLong(subject.getParentId()));
                values.put(ColumnNames.PROBLEM_SUBJECT_PROBLEM_COUNT, FieldTypeConverter.valueLong(subject.getProblemCount()));
                values.put(ColumnNames.PROBLEM_SUBJECT_QUESTION_COUNT, FieldTypeConverter.valueLong(subject.getQuestionCount()));
                values.put(ColumnNames.PROBLEM_SUBJECT_CLASSIFIED_QUESTION_COUNT, FieldTypeConverter.valueLong(subject.getClassifiedQuestionCount()));
                values.put(ColumnNames.PROBLEM_SUBJECT_DIAGNOSTIC_COUNT, FieldTypeConverter.valueLong(subject.getDiagnosticCount()));
                values.put(ColumnNames.PROBLEM_SUBJECT_STATUS, FieldTypeConverter.valueString(subject.getStatus()));
                values.put(ColumnNames.PROBLEM_SUBJECT_SUBJECT, FieldTypeConverter.valueString(subject.getSubject()));
                values.put(ColumnNames.PROBLEM_SUBJECT_UPDATED_AT, FieldTypeConverter.valueCalendar(subject.getUpdatedAt()));
                return values;
            }
            case 9: {
                Subject subject = (Subject) obj;
                ContentValues values = new ContentValues();
                if (includeRowId) {
                    // Kind 9 wraps each numeric, date and boolean converter result in Long.valueOf
                    // before putting it, so those columns go in as Long values. Its string columns
                    // go in as converted strings.
                    values.put("db_row_id", Long.valueOf(FieldTypeConverter.valueLong(subject.getDbRowId())));
                }
                values.put("refreshed_at", Long.valueOf(FieldTypeConverter.valueCalendar(subject.getRefreshedAt())));
                values.put("subject_id", Long.valueOf(FieldTypeConverter.valueLong(subject.getSubjectId())));
                values.put("name", FieldTypeConverter.valueString(subject.getName()));
                values.put("display_name", FieldTypeConverter.valueString(subject.getDisplayName()));
                values.put("parent_id", Long.valueOf(FieldTypeConverter.valueLong(subject.getParentId())));
                values.put("sort_col", Long.valueOf(FieldTypeConverter.valueLong(subject.getSortCol())));
                values.put("mobile_icon_path", FieldTypeConverter.valueString(subject.getMobileIconPath()));
                values.put("status", FieldTypeConverter.valueString(subject.getStatus()));
                values.put("updated_at", Long.valueOf(FieldTypeConverter.valueCalendar(subject.getUpdatedAt())));
                values.put("is_instant", Long.valueOf(FieldTypeConverter.valueBoolean(subject.getIsInstant())));
                values.put("promo_enabled", Long.valueOf(FieldTypeConverter.valueBoolean(subject.getPromoEnabled())));
                values.put("publish_tutor_gallery", Long.valueOf(FieldTypeConverter.valueBoolean(subject.getPublishTutorGallery())));
                return values;
            }
            case 10: {
                SubjectNode node = (SubjectNode) obj;
                ContentValues values = new ContentValues();
                if (includeRowId) {
                    values.put(ColumnNames.SUBJECT_NODE_DB_ROW_ID, FieldTypeConverter.valueLong(node.getDbRowId()));
                }
                values.put(ColumnNames.SUBJECT_NODE_REFRESHED_AT, FieldTypeConverter.valueCalendar(node.getRefreshedAt()));
                values.put(ColumnNames.SUBJECT_NODE_ID, FieldTypeConverter.valueLong(node.getSubjectNodeId()));
                values.put(ColumnNames.SUBJECT_NODE_PARENT_ID, FieldTypeConverter.valueLong(node.getParentId()));
                values.put(ColumnNames.SUBJECT_NODE_NAME, FieldTypeConverter.valueString(node.getName()));
                values.put(ColumnNames.SUBJECT_NODE_QUESTION_COUNT, FieldTypeConverter.valueLong(node.getQuestionCount()));
                // Depth is the one int column in these tables. It is written with valueInt and
                // read back with fieldByNameInt.
                values.put(ColumnNames.SUBJECT_NODE_DEPTH, FieldTypeConverter.valueInt(node.getDepth()));
                values.put(ColumnNames.SUBJECT_NODE_LEAF, FieldTypeConverter.valueBoolean(node.getLeaf()));
                values.put(ColumnNames.SUBJECT_NODE_STATUS, FieldTypeConverter.valueString(node.getStatus()));
                values.put(ColumnNames.SUBJECT_NODE_UPDATED_AT, FieldTypeConverter.valueCalendar(node.getUpdatedAt()));
                return values;
            }
            case 11: {
                SubjectNodeProblemQuestion question = (SubjectNodeProblemQuestion) obj;
                ContentValues values = new ContentValues();
                if (includeRowId) {
                    // The link rows write only their two foreign ids, plus the row id when asked,
                    // so with includeRowId false the result holds exactly two values.
                    values.put(ColumnNames.SUBJECT_NODE_PROBLEM_QUESTION_DB_ROW_ID, FieldTypeConverter.valueLong(question.getDbRowId()));
                }
                values.put(ColumnNames.SUBJECT_NODE_PROBLEM_QUESTION_SUBJECT_NODE_ID, FieldTypeConverter.valueLong(question.getSubjectNodeId()));
                values.put(ColumnNames.SUBJECT_NODE_PROBLEM_QUESTION_PROBLEM_QUESTION_ID, FieldTypeConverter.valueLong(question.getProblemQuestionId()));
                return values;
            }
            case 12: {
                SubjectNodeProblemSubject subject = (SubjectNodeProblemSubject) obj;
                ContentValues values = new ContentValues();
                if (includeRowId) {
                    values.put(ColumnNames.SUBJECT_NODE_PROBLEM_SUBJECT_DB_ROW_ID, FieldTypeConverter.valueLong(subject.getDbRowId()));
                }
                values.put(ColumnNames.SUBJECT_NODE_PROBLEM_SUBJECT_SUBJECT_NODE_ID, FieldTypeConverter.valueLong(subject.getSubjectNodeId()));
                values.put(ColumnNames.SUBJECT_NODE_PROBLEM_SUBJECT_PROBLEM_SUBJECT_ID, FieldTypeConverter.valueLong(subject.getProblemSubjectId()));
                return values;
            }
            default: {
                User user = (User) obj;
                ContentValues values = new ContentValues();
                if (includeRowId) {
                    values.put(ColumnNames.USER_DB_ROW_ID, FieldTypeConverter.valueLong(user.getDbRowId()));
                }
                values.put(ColumnNames.USER_REFRESHED_AT, FieldTypeConverter.valueCalendar(user.getRefreshedAt()));
                values.put(ColumnNames.USER_REFRESHED_AT_FLASHCARDS, FieldTypeConverter.valueCalendar(user.getRefreshedAtFlashcards()));
                values.put(ColumnNames.USER_REFRESHED_AT_TEST_RESULTS, FieldTypeConverter.valueCalendar(user.getRefreshedAtTestResults()));
                values.put(ColumnNames.USER_ID, FieldTypeConverter.valueLong(user.getUserId()));
                values.put(ColumnNames.USER_FIRST_NAME, FieldTypeConverter.valueString(user.getFirstName()));
                values.put(ColumnNames.USER_LAST_NAME, FieldTypeConverter.valueString(user.getLastName()));
                values.put(ColumnNames.USER_DISPLAY_NAME, FieldTypeConverter.valueString(user.getDisplayName()));
                values.put(ColumnNames.USER_EMAIL, FieldTypeConverter.valueString(user.getEmail()));
                values.put(ColumnNames.USER_IS_ANONYMOUS, FieldTypeConverter.valueBoolean(user.getIsAnonymous()));
                values.put(ColumnNames.USER_ROLE, FieldTypeConverter.valueString(user.getRole()));
                values.put(ColumnNames.USER_TOKEN, FieldTypeConverter.valueString(user.getToken()));
                values.put(ColumnNames.USER_IS_CLIENT, FieldTypeConverter.valueBoolean(user.getIsClient()));
                values.put(ColumnNames.USER_UPDATED_AT, FieldTypeConverter.valueCalendar(user.getUpdatedAt()));
                values.put(ColumnNames.USER_UID, FieldTypeConverter.valueString(user.getUid()));
                values.put(ColumnNames.USER_AVATAR_URL, FieldTypeConverter.valueString(user.getAvatarUrl()));
                values.put(ColumnNames.USER_RECRUITMENT_LINK, FieldTypeConverter.valueString(user.getRecruitmentLink()));
                values.put(ColumnNames.USER_LOGIN, FieldTypeConverter.valueString(user.getLogin()));
                values.put(ColumnNames.USER_CLIENT_ID, FieldTypeConverter.valueLong(user.getClientId()));
                values.put(ColumnNames.USER_TUTOR_ID, FieldTypeConverter.valueLong(user.getTutorId()));
                // These three columns are filled from getCanImpersonate, getClientUuid and
                // getTutorUuid, in that order. fromCursor reads the same columns into the last
                // three User constructor parameters.
                values.put(ColumnNames.USER_EXTRA_FLAG, FieldTypeConverter.valueBoolean(user.getCanImpersonate()));
                values.put(ColumnNames.USER_EXTRA_TEXT, FieldTypeConverter.valueString(user.getClientUuid()));
                values.put(ColumnNames.USER_EXTRA_DETAIL, FieldTypeConverter.valueString(user.getTutorUuid()));
                return values;
            }
        }
    }

    /**
     * Reports the locally bundled version of the provider-installer dynamite module through
     * DynamiteModule, passing the Context through unchanged. compareValues reaches this method
     * when this adapter is passed in as its ModuleVersionSource.
     */
    @Override
    public int getLocalVersion(Context context) {
        return DynamiteModule.getLocalVersion(context, "com.google.android.gms.providerinstaller.dynamite");
    }

    /**
     * Delegates to a new FrameworkSQLiteOpenHelperFactory on each call, so every helper comes from
     * the platform SQLite implementation and this adapter keeps no reference to it.
     */
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration loadRequest) {
        return new FrameworkSQLiteOpenHelperFactory().create(loadRequest);
    }

    /**
     * Finds the remote version of the provider-installer module. Under the ModuleLoaderUtil class
     * lock, it decides whether the V2 class-loader route works and caches the answer in
     * remoteLoaded. If the route works, it asks loadModule; otherwise it queries the remote module
     * through Parcel transactions, choosing the call by the loader version the module reports.
     * RemoteLoadException and RemoteException on these lookup paths are logged and return 0. The
     * flag z is passed to every lookup.
     */
    @Override
    public int getRemoteVersion(Context context, boolean z) {
        try {
            EntityTableAdapter defaultPolicy = ModuleLoaderUtil.defaultPolicy;
            Boolean loaded;
            // Holding the class lock means only one thread runs the reflective setup at a time,
            // and later threads read the cached remoteLoaded value. The lock is held across the
            // whole first lookup, including loadModule.
            synchronized (ModuleLoaderUtil.class) {
                loaded = ModuleLoaderUtil.remoteLoaded;
                if (loaded == null) {
                    try {
                        // The loader class is looked up by name through the application's own
                        // class loader. Its static sClassLoader field records which route was
                        // chosen. A missing class or field ends in the catch blocks below and
                        // caches FALSE.
                        Field declaredField = context.getApplicationContext().getClassLoader().loadClass(DynamiteModule.DynamiteLoaderClassLoader.class.getName()).getDeclaredField("sClassLoader");
                        // Locking the field's declaring class keeps the read of sClassLoader and
                        // any later write to it in one step for other code that locks the same
                        // class.
                        synchronized (declaredField.getDeclaringClass()) {
                            ClassLoader classLoader = (ClassLoader) declaredField.get(null);
                            // A field holding the system class loader means V2 is not available;
                            // it is the value the failure branches below store.
                            if (classLoader == ClassLoader.getSystemClassLoader()) {
                                loaded = Boolean.FALSE;
                            } else if (classLoader != null) {
                                try {
                                    ModuleLoaderUtil.initLoader(classLoader);
                                } catch (RemoteLoadException e) {
                                }
                                loaded = Boolean.TRUE;
                            } else {
                                // An ineligible context returns 0 without writing remoteLoaded, so
                                // the next call runs the whole check again.
                                if (!ModuleLoaderUtil.isEligible(context)) {
                                    return 0;
                                }
                                if (!ModuleLoaderUtil.loaderDisabled && !Boolean.TRUE.equals(null)) {
                                    try {
                                        // On this first-time path, the version comes from
                                        // loadModule with its last argument true, and that value
                                        // is returned whether or not a loader gets installed. If
                                        // moduleDirectory is null or empty, no loader is installed
                                        // and remoteLoaded stays null, so the next call repeats
                                        // this setup.
                                        int loadModule = ModuleLoaderUtil.loadModule(context, z, true);
                                        String directory = ModuleLoaderUtil.moduleDirectory;
                                        if (directory != null && !directory.isEmpty()) {
                                            // An existing loader from ClassLoaders is reused. Only
                                            // when it is null is a new one built on the module
                                            // directory, with the system class loader as parent.
                                            ClassLoader loader = ClassLoaders.getLoader();
                                            if (loader == null) {
                                                // From API level 29 the loader is a
                                                // DelegateLastClassLoader. Older releases use
                                                // ChildClassLoader instead. In both cases the
                                                // directory is checked for null first.
                                                if (Build.VERSION.SDK_INT >= 29) {
                                                    String str2 = ModuleLoaderUtil.moduleDirectory;
                                                    Preconditions.checkNotNull(str2);
                                                    loader = new DelegateLastClassLoader(str2, ClassLoader.getSystemClassLoader());
                                                } else {
                                                    String str3 = ModuleLoaderUtil.moduleDirectory;
                                                    Preconditions.checkNotNull(str3);
                                                    loader = new ChildClassLoader(ClassLoader.getSystemClassLoader(), str3);
                                                }
                                            }
                                            // The loader is initialized before it is stored in the
                                            // field. If initLoader throws RemoteLoadException,
                                            // this branch never publishes the loader, and the
                                            // catch below stores the system loader instead. On
                                            // success the loader is published and remoteLoaded
                                            // becomes TRUE, so later calls go straight to
                                            // loadModule with false.
                                            ModuleLoaderUtil.initLoader(loader);
                                            declaredField.set(null, loader);
                                            ModuleLoaderUtil.remoteLoaded = Boolean.TRUE;
                                        }
                                        return loadModule;
                                    } catch (RemoteLoadException e2) {
                                        // A failed load pins the field to the system class loader
                                        // and caches FALSE, so later calls take the remote-module
                                        // route instead of retrying the class-loader setup.
                                        declaredField.set(null, ClassLoader.getSystemClassLoader());
                                        loaded = Boolean.FALSE;
                                    }
                                } else {
                                    // When loaderDisabled is set, the same pinning happens: the
                                    // system loader is stored and FALSE is cached.
                                    declaredField.set(null, ClassLoader.getSystemClassLoader());
                                    loaded = Boolean.FALSE;
                                }
                            }
                        }
                    } catch (ClassNotFoundException e3) {
                        // Each of the three reflection failures is logged and cached as FALSE,
                        // which sends this call and later ones down the remote-module route.
                        Log.w("DynamiteModule", "Failed to load module via V2: " + e3.toString());
                        loaded = Boolean.FALSE;
                    } catch (IllegalAccessException e4) {
                        Log.w("DynamiteModule", "Failed to load module via V2: " + e4.toString());
                        loaded = Boolean.FALSE;
                    } catch (NoSuchFieldException e5) {
                        Log.w("DynamiteModule", "Failed to load module via V2: " + e5.toString());
                        loaded = Boolean.FALSE;
                    }
                    // This line is reached only when no early return happened, so every branch
                    // that fell through stores its Boolean here.
                    ModuleLoaderUtil.remoteLoaded = loaded;
                }
            }
            // loaded is non-null here. A cached value is used as is, and every uncached path
            // either returned or assigned TRUE or FALSE above.
            if (loaded) {
                try {
                    // With the class-loader route in place, loadModule is called with its last
                    // argument false; a RemoteLoadException is logged and gives 0.
                    return ModuleLoaderUtil.loadModule(context, z, false);
                } catch (RemoteLoadException e6) {
                    Log.w("DynamiteModule", "Failed to retrieve remote module version: " + e6.getMessage());
                    return 0;
                }
            }
            // Remote-module route: a null module means there is no remote source, and the version
            // is 0.
            RemoteModule remoteModule = ModuleLoaderUtil.getRemoteModule(context);
            if (remoteModule == null) {
                return 0;
            }
            Cursor cursor = null;
            try {
                // Transaction 6 returns the loader version. The reply parcel is recycled as soon
                // as its one int is read.
                Parcel transact = remoteModule.transact(remoteModule.newParcel(), 6);
                int loaderVersion = transact.readInt();
                transact.recycle();
                // Loader versions below 3 take the older calls: version 2 uses transaction 5, and
                // anything lower uses transaction 3. Both send the wrapped context binder, the
                // module name and z as 1 or 0, then read the version as the reply's first int.
                if (loaderVersion < 3) {
                    int version;
                    if (loaderVersion == 2) {
                        Log.w("DynamiteModule", "IDynamite loader version = 2, no high precision latency measurement.");
                        IObjectWrapper objectWrapper = ObjectWrapper.wrap(context);
                        Parcel request = remoteModule.newParcel();
                        request.writeStrongBinder(objectWrapper.asBinder());
                        request.writeString("com.google.android.gms.providerinstaller.dynamite");
                        request.writeInt(z ? 1 : 0);
                        Parcel reply = remoteModule.transact(request, 5);
                        version = reply.readInt();
                        reply.recycle();
                    } else {
                        Log.w("DynamiteModule", "IDynamite loader version < 2, falling back to getModuleVersion2");
                        IObjectWrapper objectWrapper = ObjectWrapper.wrap(context);
                        Parcel request = remoteModule.newParcel();
                        request.writeStrongBinder(objectWrapper.asBinder());
                        request.writeString("com.google.android.gms.providerinstaller.dynamite");
                        request.writeInt(z ? 1 : 0);
                        Parcel reply = remoteModule.transact(request, 3);
                        version = reply.readInt();
                        reply.recycle();
                    }
                    return version;
                }
                // Loader version 3 or higher first checks this thread's CursorHolder. A held
                // cursor answers from its first column with no remote call, so a thread that
                // cached version 12 keeps getting 12 while that cursor stays in its holder.
                ThreadLocal cursorCache = ModuleLoaderUtil.cursorCache;
                CursorHolder cursorHolder = (CursorHolder) cursorCache.get();
                if (cursorHolder != null) {
                    Cursor cachedCursor = cursorHolder.cursor;
                    if (cachedCursor != null) {
                        return cachedCursor.getInt(0);
                    }
                }
                // Otherwise the module is asked for a cursor, passing the wrapped context, z and
                // the current remoteCallId value, and the result is unwrapped back to a Cursor.
                cursor = (Cursor) ObjectWrapper.unwrap(remoteModule.getModuleCursor(ObjectWrapper.wrap(context), z, (Long) ModuleLoaderUtil.remoteCallId.get()));
                // A null cursor, or one with no rows, gives 0; a non-null empty cursor is still
                // closed by the finally block.
                if (cursor == null || !cursor.moveToFirst()) {
                    Log.w("DynamiteModule", "Failed to retrieve remote module version.");
                    return 0;
                }
                int version = cursor.getInt(0);
                // Only a positive version is cached, and only into an existing holder whose slot
                // is empty. Setting the local variable to null hands the cursor to the holder, so
                // the finally block does not close it. A version of 0 is returned as is, and its
                // cursor is closed.
                if (version > 0) {
                    CursorHolder currentHolder = (CursorHolder) cursorCache.get();
                    if (currentHolder != null && currentHolder.cursor == null) {
                        // The cursor stays open while it is held by the per-thread cache.
                        currentHolder.cursor = cursor;
                        cursor = null;
                    }
                }
                return version;
            } catch (RemoteException e7) {
                Log.w("DynamiteModule", "Failed to retrieve remote module version: " + e7.getMessage());
                return 0;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Throwable e) {
            // Any throwable escaping the method is first added to the DropBox together with the
            // context. A failure there is only logged, so the original throwable is
            // always the one rethrown.
            try {
                CrashUtils.addDynamiteErrorToDropBox(context, e);
            } catch (Exception e1) {
                Log.e("CrashUtils", "Error adding exception to DropBox!", e1);
            }
            throw e;
        }
    }

    /**
     * Writes the whole ByteBuffer to the file through ByteBufferUtil and returns true. An
     * IOException turns into false, so a failed write reports false instead of throwing. The
     * Options are ignored, and a non-ByteBuffer argument fails the cast without being caught.
     */
    @Override
    public boolean encode(Object obj, File file, Options encodeOptions) {
        boolean z;
        try {
            ByteBufferUtil.toFile((ByteBuffer) obj, file);
            z = true;
        } catch (IOException e) {
            // The isLoggable check at Log.DEBUG means the failure is logged only when debug
            // logging is on for that tag; the result is false either way.
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            z = false;
        }
        return z;
    }

    /**
     * Each call returns a new LoaderCache, so no two holders share one.
     */
    @Override
    public Object createHolder() {
        return new LoaderCache();
    }

    /**
     * Kind 0 gives a ConcurrentHashMap, kind 1 an ArrayStore, and every other kind, including the
     * default 11, an ArrayDeque. Each call builds a new object.
     */
    @Override
    public Object createCollection() {
        switch (this.type) {
            case 0:
                return new ConcurrentHashMap<>();
            case 1:
                return new ArrayStore();
            default:
                return new ArrayDeque<>();
        }
    }

    /**
     * Ignores the Result and returns null for every input.
     */
    @Override
    public Object convert(Result statusProvider) {
        return null;
    }

    /**
     * This disk cache stores nothing: every lookup returns null, which the DiskCache contract
     * treats as a miss.
     */
    @Override
    public File get(Key resourceKey) {
        return null;
    }

    /**
     * The writer is never invoked, so no data reaches disk and the next get for the same key still
     * returns null.
     */
    @Override
    public void put(Key resourceKey, DiskCache.Writer resourceSink) {
    }

    /**
     * With nothing stored, there is nothing to remove.
     */
    @Override
    public void delete(Key resourceKey) {
    }

    /**
     * Clearing is a no-op for the same reason as delete.
     */
    @Override
    public void clear() {
    }

    /**
     * Types 23 and 24 give the byte-array loader, reading into a ByteBuffer and an InputStream
     * respectively. Every other type gets the unit loader, which does not reference this adapter.
     */
    @Override
    public ModelLoader build(MultiModelLoaderFactory providerKey) {
        int i = this.type;
        if (i == 23) {
            return new ByteArrayLoader.ByteBufferFactory().build(providerKey);
        }
        if (i != 24) {
            return UnitModelLoader.getInstance();
        }
        return new ByteArrayLoader.StreamFactory().build(providerKey);
    }

    /**
     * build keeps no reference to the loaders it returns, so teardown has nothing to release.
     */
    @Override
    public void teardown() {
    }

    /**
     * Returns the status string of an entity of the kind's class. The link kinds 11 and 12, and
     * every kind outside 0 to 12, throw RuntimeException with "Not supported".
     */
    public String getStatusOf(Object obj) {
        switch (this.type) {
            case 0:
                return ((Problem) obj).getStatus();
            case 1:
                return ((ProblemProblemQuestion) obj).getStatus();
            case 2:
                return ((ProblemQuestionAnswer) obj).getStatus();
            case 3:
                return ((ProblemQuestion) obj).getStatus();
            case 4:
                return ((ProblemQuestionImage) obj).getStatus();
            case 5:
                return ((ProblemQuestionProblemSubject) obj).getStatus();
            case 6:
                return ((ProblemRespondentAnswer) obj).getStatus();
            case 7:
                return ((ProblemRespondent) obj).getStatus();
            case 8:
                return ((ProblemSubject) obj).getStatus();
            case 9:
                return ((Subject) obj).getStatus();
            case 10:
                return ((SubjectNode) obj).getStatus();
            case 11: {
                // The cast runs before the throw, so an object of the wrong class fails with
                // ClassCastException rather than the "Not supported" error.
                SubjectNodeProblemQuestion question = (SubjectNodeProblemQuestion) obj;
                throw new RuntimeException("Not supported");
            }
            case 12: {
                SubjectNodeProblemSubject subject = (SubjectNodeProblemSubject) obj;
                throw new RuntimeException("Not supported");
            }
            default: {
                User user = (User) obj;
                throw new RuntimeException("Not supported");
            }
        }
    }

    /**
     * Ignores the class and returns a new ReflectiveAccessor on each call, so no accessor is kept
     * per class here.
     */
    @Override
    public ValueAccessor createAccessor(Class cls) {
        return new ReflectiveAccessor();
    }

    /**
     * Creates a JCA engine object for the algorithm name: 22 Cipher, 23 KeyAgreement, 24
     * KeyFactory, 25 KeyPairGenerator, 26 Mac, 27 MessageDigest, and any other kind, the default
     * 11 included, Signature. A null provider uses the one-argument getInstance, which searches
     * the installed providers in preference order; a non-null provider is asked directly. Kind 27
     * with "SHA-256" and a null provider returns MessageDigest.getInstance("SHA-256"). An unknown
     * name throws NoSuchAlgorithmException.
     */
    public Object createCryptoInstance(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        switch (this.type) {
            case 22:
                // Each branch tests for null because the two-argument getInstance rejects a null
                // Provider with IllegalArgumentException instead of falling back to the search.
                if (provider == null) {
                    return Cipher.getInstance(str);
                }
                return Cipher.getInstance(str, provider);
            // Kinds 23 and 24 also choose the byte-array loaders in build, so one such adapter
            // answers both roles.
            case 23:
                if (provider == null) {
                    return KeyAgreement.getInstance(str);
                }
                return KeyAgreement.getInstance(str, provider);
            case 24:
                if (provider == null) {
                    return KeyFactory.getInstance(str);
                }
                return KeyFactory.getInstance(str, provider);
            case 25:
                if (provider == null) {
                    return KeyPairGenerator.getInstance(str);
                }
                return KeyPairGenerator.getInstance(str, provider);
            case 26:
                if (provider == null) {
                    return Mac.getInstance(str);
                }
                return Mac.getInstance(str, provider);
            case 27:
                if (provider == null) {
                    return MessageDigest.getInstance(str);
                }
                return MessageDigest.getInstance(str, provider);
            default:
                if (provider == null) {
                    return Signature.getInstance(str);
                }
                return Signature.getInstance(str, provider);
        }
    }

    /**
     * Returns the entity's own id column rather than its row-id column. Kinds 11 and 12 throw, and
     * kinds outside 0 to 12 give the user id column. This mapping is identical to
     * getPrimaryKeyColumn, so the two must change together.
     */
    public String getAlternateKeyColumn() {
        switch (this.type) {
            case 0:
                return ColumnNames.PROBLEM_ID;
            case 1:
                return ColumnNames.PROBLEM_PROBLEM_QUESTION_ID;
            case 2:
                return ColumnNames.PROBLEM_QUESTION_ANSWER_ID;
            case 3:
                return ColumnNames.PROBLEM_QUESTION_ID;
            case 4:
                return ColumnNames.PROBLEM_QUESTION_IMAGE_ID;
            case 5:
                return ColumnNames.PROBLEM_QUESTION_PROBLEM_SUBJECT_ID;
            case 6:
                return ColumnNames.PROBLEM_RESPONDENT_ANSWER_ID;
            case 7:
                return ColumnNames.PROBLEM_RESPONDENT_ID;
            case 8:
                return ColumnNames.PROBLEM_SUBJECT_ID;
            case 9:
                return "subject_id";
            case 10:
                return ColumnNames.SUBJECT_NODE_ID;
            case 11:
                throw new RuntimeException("Not supported");
            case 12:
                throw new RuntimeException("Not supported");
            default:
                return ColumnNames.USER_ID;
        }
    }

    /**
     * Same mapping as getAlternateKeyColumn, column for column. Kind 9 uses the literal
     * "subject_id", which fromCursor and toContentValues also use.
     */
    public String getPrimaryKeyColumn() {
        switch (this.type) {
            case 0:
                return ColumnNames.PROBLEM_ID;
            case 1:
                return ColumnNames.PROBLEM_PROBLEM_QUESTION_ID;
            case 2:
                return ColumnNames.PROBLEM_QUESTION_ANSWER_ID;
            case 3:
                return ColumnNames.PROBLEM_QUESTION_ID;
            case 4:
                return ColumnNames.PROBLEM_QUESTION_IMAGE_ID;
            case 5:
                return ColumnNames.PROBLEM_QUESTION_PROBLEM_SUBJECT_ID;
            case 6:
                return ColumnNames.PROBLEM_RESPONDENT_ANSWER_ID;
            case 7:
                return ColumnNames.PROBLEM_RESPONDENT_ID;
            case 8:
                return ColumnNames.PROBLEM_SUBJECT_ID;
            case 9:
                return "subject_id";
            case 10:
                return ColumnNames.SUBJECT_NODE_ID;
            case 11:
                throw new RuntimeException("Not supported");
            case 12:
                throw new RuntimeException("Not supported");
            default:
                return ColumnNames.USER_ID;
        }
    }

    /**
     * Kind 7 treats the preference as an EditTextPreference and shows its text; any other kind
     * treats it as a ListPreference and shows the label of the selected entry. A null or empty
     * value shows the not_set string instead. A preference of the other class fails the cast. The
     * kind number here is read independently of the table numbering.
     */
    @Override
    public CharSequence provideSummary(Preference preference) {
        if (this.type != 7) {
            ListPreference listPreference = (ListPreference) preference;
            return TextUtils.isEmpty(listPreference.getEntry()) ? listPreference.getContext().getString(R.string.not_set) : listPreference.getEntry();
        }
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        return TextUtils.isEmpty(editTextPreference.getText()) ? editTextPreference.getContext().getString(R.string.not_set) : editTextPreference.getText();
    }

    /**
     * Returns the table name for each kind. Kinds 0 to 12 name the problem, subject and link
     * tables, and every other kind, negatives included, names "user". The default kind 11 gives
     * "subject_node_problem_question".
     */
    public String getTableName() {
        switch (this.type) {
            case 0:
                return "problem";
            case 1:
                return "problem_problem_question";
            case 2:
                return "problem_question_answer";
            case 3:
                return "problem_question";
            case 4:
                return "problem_question_image";
            case 5:
                return "problem_question_problem_subject";
            case 6:
                return "problem_respondent_answer";
            case 7:
                return "problem_respondent";
            case 8:
                return "problem_subject";
            case 9:
                return "subject";
            case 10:
                return "subject_node";
            case 11:
                return "subject_node_problem_question";
            case 12:
                return "subject_node_problem_subject";
            default:
                return "user";
        }
    }

    /**
     * Returns the updated-at column for each kind. Kinds 11 and 12 throw, consistent with
     * fromCursor reading no such column for those link rows. Kind 9 uses the literal "updated_at",
     * and kinds outside 0 to 12 use the user column.
     */
    public String getUpdatedAtColumn() {
        switch (this.type) {
            case 0:
                return ColumnNames.PROBLEM_UPDATED_AT;
            case 1:
                return ColumnNames.PROBLEM_PROBLEM_QUESTION_UPDATED_AT;
            case 2:
                return ColumnNames.PROBLEM_QUESTION_ANSWER_UPDATED_AT;
            case 3:
                return ColumnNames.PROBLEM_QUESTION_UPDATED_AT;
            case 4:
                return ColumnNames.PROBLEM_QUESTION_IMAGE_UPDATED_AT;
            case 5:
                return ColumnNames.PROBLEM_QUESTION_PROBLEM_SUBJECT_UPDATED_AT;
            case 6:
                return ColumnNames.PROBLEM_RESPONDENT_ANSWER_UPDATED_AT;
            case 7:
                return ColumnNames.PROBLEM_RESPONDENT_UPDATED_AT;
            case 8:
                return ColumnNames.PROBLEM_SUBJECT_UPDATED_AT;
            case 9:
                return "updated_at";
            case 10:
                return ColumnNames.SUBJECT_NODE_UPDATED_AT;
            case 11:
                throw new RuntimeException("Not supported");
            case 12:
                throw new RuntimeException("Not supported");
            default:
                return ColumnNames.USER_UPDATED_AT;
        }
    }
}
