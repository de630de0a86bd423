/*
 * Reads and writes the offline test store in the tests_* tables. Writes go through
 * EntityInsertionAdapters and SharedSQLiteStatements built once in the constructor, and each write
 * method runs inside its own transaction, so a failed write rolls back. Reads build
 * RoomSQLiteQuery objects and turn cursor rows into model objects through the readTest, readExam
 * and readQuestion helpers, which look columns up by name. Single queries run on subscription,
 * Flowable queries are re-run by RxRoom when a listed table changes, and plain methods run on the
 * calling thread. Lists of ids expand to one placeholder per id through byIds and bindIds.
 */
package ixvirio.togyah.app.v3.data.offline.tests.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import ixvirio.togyah.app.v3.data.offline.converters.TestCategoryConverter;
import ixvirio.togyah.app.v3.data.offline.converters.TestModelConverter;
import ixvirio.togyah.app.v3.data.offline.converters.TestTypeConverter;
import ixvirio.togyah.app.v3.data.offline.model.AnswerSheet;
import ixvirio.togyah.app.v3.data.offline.model.AnswerSheetWithTest;
import ixvirio.togyah.app.v3.data.offline.model.Choice2;
import ixvirio.togyah.app.v3.data.offline.model.Exam2;
import ixvirio.togyah.app.v3.data.offline.model.ExamSummary;
import ixvirio.togyah.app.v3.data.offline.model.OfflineAttempt;
import ixvirio.togyah.app.v3.data.offline.model.OfflineTest;
import ixvirio.togyah.app.v3.data.offline.model.Question2;
import ixvirio.togyah.app.v3.data.offline.model.SectionQuestion;
import ixvirio.togyah.app.v3.data.offline.model.SectionQuestionDetail;
import ixvirio.togyah.app.v3.data.offline.model.Syllabus2;
import ixvirio.togyah.app.v3.data.offline.model.TestDownloadStatus;
import ixvirio.togyah.app.v3.data.offline.model.TestSection;
import ixvirio.togyah.app.v3.data.offline.model.TestSeriesType;
import ixvirio.togyah.app.v3.data.offline.models.TestsItemModel;
import ixvirio.togyah.app.v3.data.offline.video.db.converters.DownloadStatusConverter;
import ixvirio.togyah.app.v3.data.offline.video.db.converters.LongDateConverter;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of AnswerDao over the tests_* tables of DrarorexDatabase, in the form of the
 * other DAO implementations: every value goes into its statement as a bound parameter. Lists of
 * ids expand to one placeholder each.
 */
@EvdezoInclude
public final class TestDaoImpl implements AnswerDao {
    /**
     * The database that every adapter, shared statement and query here runs against. Every write
     * method opens and closes its transaction on it.
     */
    private final RoomDatabase __db;

    /**
     * Insert adapters, one per table, each reused for every insert of its entity type. All of
     * their SQL uses INSERT OR REPLACE, so a row whose key already exists is deleted and written
     * anew rather than rejected.
     */
    private final EntityInsertionAdapter<Exam2> __insertionAdapterOfExam;
    private final EntityInsertionAdapter<AnswerSheet> __insertionAdapterOfAnswerSheet;
    private final EntityInsertionAdapter<OfflineTest> __insertionAdapterOfOfflineTest;
    private final EntityInsertionAdapter<Choice2> __insertionAdapterOfChoice2;
    private final EntityInsertionAdapter<TestDownloadStatus> __insertionAdapterOfTestDownloadStatus;
    private final EntityInsertionAdapter<TestSection> __insertionAdapterOfTestSection;
    private final EntityInsertionAdapter<Syllabus2> __insertionAdapterOfSyllabus2;
    private final EntityInsertionAdapter<SectionQuestion> __insertionAdapterOfSectionQuestion;
    private final EntityInsertionAdapter<Question2> __insertionAdapterOfQuestion2;
    private final EntityInsertionAdapter<OfflineAttempt> __insertionAdapterOfOfflineAttempt;
    /**
     * Fixed update and delete statements. acquire hands out a compiled statement and release
     * returns it for reuse, so every method that acquires one releases it in its finally block,
     * even when the update throws.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateSheet;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAnswersFromDb;
    private final SharedSQLiteStatement __preparedStmtOfClearSheets;
    private final SharedSQLiteStatement __preparedStmtOfUpdateTestFinished;
    private final SharedSQLiteStatement __preparedStmtOfMarkTestSubmitted;
    private final SharedSQLiteStatement __preparedStmtOfDeleteTestFromDb;
    private final SharedSQLiteStatement __preparedStmtOfDeleteQuestion;
    private final SharedSQLiteStatement __preparedStmtOfClearTests;
    private final SharedSQLiteStatement __preparedStmtOfUpdateLocalImageUri;
    private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadStatus;
    private final SharedSQLiteStatement __preparedStmtOfUpdateChoiceImageUri;
    private final SharedSQLiteStatement __preparedStmtOfUpdateSolutionImageUri;
    private final SharedSQLiteStatement __preparedStmtOfClearDownloadStatuses;

    /**
     * Only prepares SQL text and bind callbacks; nothing touches the database until a method runs.
     * In each adapter, the index given to a bind call must equal the column's position in that
     * adapter's INSERT column list, or values land in the wrong columns.
     */
    public TestDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfExam = new EntityInsertionAdapter<Exam2>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tests_exam` (`id`,`name`,`slug`,`icon_slug`,`local_icon_uri`,`description`,`marketing_page_url`,`exam_course`,`is_selected`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Exam2 value) {
                // Values are placed by position. getCategory goes to name, getPath to slug,
                // getDescription to icon_slug, getName to description, getSlug to
                // marketing_page_url and getImageUrl to exam_course. readExam passes these same
                // columns, in this column order, to the Exam2 constructor, so the two lists must
                // change together.
                stmt.bindLong(1, value.getId());
                String _v2 = value.getCategory();
                // bindString is only given non-null text here, so a null getter value is written
                // as SQL NULL through bindNull instead. Every nullable string and boxed number
                // below follows the same pattern.
                if (_v2 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _v2);
                }
                String _v3 = value.getPath();
                if (_v3 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _v3);
                }
                String _v4 = value.getDescription();
                if (_v4 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _v4);
                }
                String _v5 = value.getLocalIconUri();
                if (_v5 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _v5);
                }
                String _v6 = value.getName();
                if (_v6 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _v6);
                }
                String _v7 = value.getSlug();
                if (_v7 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _v7);
                }
                String _v8 = value.getImageUrl();
                if (_v8 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _v8);
                }
                // Booleans are stored as 1 or 0. The flag helper turns any non-zero value back
                // into true when a row is read.
                stmt.bindLong(9, value.isActive() ? 1 : 0);
            }
        };
        this.__insertionAdapterOfAnswerSheet = new EntityInsertionAdapter<AnswerSheet>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tests_answer_sheet` (`id`,`time_taken`,`paused`,`pause_time`,`auto_closed`,`started_at`,`finished_at`,`status`,`test_id`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AnswerSheet value) {
                // The binding order follows the column list: id, time_taken, paused, pause_time,
                // auto_closed, started_at, finished_at, status, test_id. querySheets reads these
                // columns back through their s_ aliases, except test_id, which it takes from the
                // joined test.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getTimeTaken());
                stmt.bindLong(3, value.isPaused() ? 1 : 0);
                Number _v4 = value.getPauseTime();
                if (_v4 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _v4.longValue());
                }
                stmt.bindLong(5, value.isAutoClosed() ? 1 : 0);
                // Dates pass through LongDateConverter.toLong and are stored as integers, and a
                // null result leaves the column NULL. querySheets turns them back into dates with
                // LongDateConverter.toDate.
                Number _v6 = LongDateConverter.toLong(value.getStartedAt());
                if (_v6 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _v6.longValue());
                }
                Number _v7 = LongDateConverter.toLong(value.getFinishedAt());
                if (_v7 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _v7.longValue());
                }
                // Whatever TestModelConverter.a returns for the status is stored as text.
                // querySheets passes the stored text back through TestModelConverter.a.
                String _v8 = TestModelConverter.a(value.getStatus());
                if (_v8 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _v8);
                }
                stmt.bindLong(9, value.getTestId());
            }
        };
        this.__insertionAdapterOfOfflineTest = new EntityInsertionAdapter<OfflineTest>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tests_test` (`id`,`name`,`ends_on`,`attempted`,`is_bundle_test`,`is_full_test`,`is_locked`,`is_sub_test`,`max_marks`,`next_test_id`,`result_declared`,`result_on`,`starts_on`,`status`,`test_name`,`time_limit`,`total_qs`,`year`,`test_series_path`,`enable_test_mode`,`instructions`,`test_series_type`,`parent_test_id`,`exam_id`,`is_submitted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OfflineTest value) {
                // The row key comes from getTestId. The 25 bound values line up with the 25 listed
                // columns, and readTest reads the columns back by name into the OfflineTest
                // constructor in this same order. Adding a column therefore means changing the
                // SQL, this bind and readTest together.
                stmt.bindLong(1, value.getTestId());
                String _v2 = value.getName();
                if (_v2 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _v2);
                }
                Number _v3 = LongDateConverter.toLong(value.getEndsOn());
                if (_v3 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _v3.longValue());
                }
                stmt.bindLong(4, value.isAttempted() ? 1 : 0);
                stmt.bindLong(5, value.isBundleTest() ? 1 : 0);
                stmt.bindLong(6, value.isFullTest() ? 1 : 0);
                stmt.bindLong(7, value.isLocked() ? 1 : 0);
                stmt.bindLong(8, value.isSubTest() ? 1 : 0);
                stmt.bindLong(9, value.getMaxMarks());
                Number _v10 = value.getNextTestId();
                if (_v10 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _v10.longValue());
                }
                stmt.bindLong(11, value.isResultDeclared() ? 1 : 0);
                Number _v12 = LongDateConverter.toLong(value.getResultOn());
                if (_v12 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _v12.longValue());
                }
                Number _v13 = LongDateConverter.toLong(value.getStartOn());
                if (_v13 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _v13.longValue());
                }
                String _v14 = TestCategoryConverter.a(value.getStatus());
                if (_v14 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _v14);
                }
                String _v15 = value.getTestName();
                if (_v15 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _v15);
                }
                stmt.bindLong(16, value.getDuration());
                stmt.bindLong(17, value.getTotalQuestions());
                Number _v18 = value.getYear();
                if (_v18 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _v18.longValue());
                }
                String _v19 = value.getTestSeriesPath();
                if (_v19 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _v19);
                }
                // enable_test_mode keeps three states: NULL for a null getMarkingScheme, otherwise
                // 1 or 0. readTest restores these as null, false or true.
                Boolean _v20 = value.getMarkingScheme();
                if (_v20 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _v20 ? 1 : 0);
                }
                // getLabelIds is stored in the instructions column, and readTest passes that
                // column back to the constructor in the same position.
                String _v21 = value.getLabelIds();
                if (_v21 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, _v21);
                }
                String _v22 = TestTypeConverter.a(value.getTestSeriesType());
                if (_v22 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, _v22);
                }
                Number _v23 = value.getParentTestId();
                if (_v23 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, _v23.longValue());
                }
                // exam_id is a plain long, and it is the column observeExams joins tests_exam on.
                // parent_test_id, bound above, is what deleteTestFromDb and findChoicesByIds match
                // against.
                stmt.bindLong(24, value.getExamId());
                stmt.bindLong(25, value.isSubmitted() ? 1 : 0);
            }
        };
        this.__insertionAdapterOfChoice2 = new EntityInsertionAdapter<Choice2>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tests_choice` (`id`,`label`,`choice`,`local_image_uri`,`marked`,`question_id`,`remote_image_uri`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Choice2 value) {
                // getText fills label, getKey fills choice and getOfflineImageUri fills
                // local_image_uri. findChoicesByQuestionIds reads the seven columns back in this
                // order into the Choice2 constructor.
                stmt.bindLong(1, value.getId());
                String _v2 = value.getText();
                if (_v2 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _v2);
                }
                String _v3 = value.getKey();
                if (_v3 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _v3);
                }
                String _v4 = value.getOfflineImageUri();
                if (_v4 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _v4);
                }
                // marked keeps three states (NULL, 0 or 1), which findChoicesByQuestionIds maps
                // back to null, false or true.
                Boolean _v5 = value.getMarked();
                if (_v5 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _v5 ? 1 : 0);
                }
                stmt.bindLong(6, value.getQuestionId());
                String _v7 = value.getRemoteImageUri();
                if (_v7 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _v7);
                }
            }
        };
        this.__insertionAdapterOfTestDownloadStatus = new EntityInsertionAdapter<TestDownloadStatus>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL. An object that has not been given an id
                // is therefore inserted with a NULL key for SQLite to fill, instead of replacing a
                // row stored under 0.
                return "INSERT OR REPLACE INTO `tests_download_status` (`id`,`parent_test_id`,`test_name`,`test_series_path`,`download_status`,`test_series_type`,`percentage`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TestDownloadStatus value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getParentTestId());
                String _v3 = value.getTestName();
                if (_v3 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _v3);
                }
                String _v4 = value.getTestSeriesPath();
                if (_v4 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _v4);
                }
                // The status is stored as the text from DownloadStatusConverter.toName.
                // observeTestList filters on that same text, and queryDownloadStatuses reads it
                // back through fromName.
                String _v5 = DownloadStatusConverter.toName(value.getDownloadStatus());
                if (_v5 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _v5);
                }
                String _v6 = TestTypeConverter.a(value.getTestSeriesType());
                if (_v6 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _v6);
                }
                // The percentage is bound as a double and read back with getFloat in
                // queryDownloadStatuses.
                stmt.bindDouble(7, value.getPercentage());
            }
        };
        this.__insertionAdapterOfTestSection = new EntityInsertionAdapter<TestSection>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tests_test_section` (`id`,`name`,`sequence_no`,`description`,`test_id`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TestSection value) {
                // getDuration fills name, getInstructions fills sequence_no and getName fills
                // description. findSectionsByTestId reads these columns back in column order into
                // the TestSection constructor and sorts them by sequence_no.
                stmt.bindLong(1, value.getSectionId());
                String _v2 = value.getDuration();
                if (_v2 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _v2);
                }
                stmt.bindLong(3, value.getInstructions());
                String _v4 = value.getName();
                if (_v4 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _v4);
                }
                stmt.bindLong(5, value.getTestId());
            }
        };
        this.__insertionAdapterOfSyllabus2 = new EntityInsertionAdapter<Syllabus2>(__db) {
            @Override
            public String createQuery() {
                // As with tests_download_status, nullif stores an id of 0 as NULL, so new syllabus
                // entries without an id are inserted as new rows.
                return "INSERT OR REPLACE INTO `tests_syllabus` (`id`,`key`,`slug`,`values`,`test_id`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Syllabus2 value) {
                // findSheetsByIds reads these five columns back in the same order into the
                // Syllabus2 constructor, with values still joined as one string.
                stmt.bindLong(1, value.getId());
                String _v2 = value.getSubject();
                if (_v2 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _v2);
                }
                String _v3 = value.getChapter();
                if (_v3 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _v3);
                }
                String _v4 = value.getTopics();
                if (_v4 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _v4);
                }
                stmt.bindLong(5, value.getTestId());
            }
        };
        this.__insertionAdapterOfSectionQuestion = new EntityInsertionAdapter<SectionQuestion>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tests_section_question` (`id`,`test_id`,`sequence_no`,`question_id`,`test_section_id`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SectionQuestion value) {
                // All five values are primitives, so no NULL is written. Unlike the nullif
                // adapters, an id of 0 is stored here as 0, so two such objects replace each
                // other.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getTestId());
                stmt.bindLong(3, value.getSequenceNo());
                stmt.bindLong(4, value.getQuestionId());
                stmt.bindLong(5, value.getSectionId());
            }
        };
        this.__insertionAdapterOfQuestion2 = new EntityInsertionAdapter<Question2>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tests_question` (`id`,`question_style`,`is_bookmarked`,`question`,`local_image_uri`,`assertion`,`reason`,`linking`,`passage`,`mx_l1`,`mx_l2`,`mx_l1_images`,`mx_l2_images`,`remote_image_uri`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Question2 value) {
                // readQuestion passes the columns to the Question2 constructor in this same order,
                // so the SQL, this bind and readQuestion must stay aligned. Rows read through
                // findSheetWithAnswers reach these values through the getters of
                // SectionQuestionDetail.
                stmt.bindLong(1, value.getId());
                String _v2 = value.getQuestionStyle();
                if (_v2 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _v2);
                }
                stmt.bindLong(3, value.isBookmarked() ? 1 : 0);
                String _v4 = value.getQuestion();
                if (_v4 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _v4);
                }
                String _v5 = value.getLocalImageUri();
                if (_v5 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _v5);
                }
                String _v6 = value.getAssertion();
                if (_v6 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _v6);
                }
                String _v7 = value.getReason();
                if (_v7 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _v7);
                }
                String _v8 = value.getLinking();
                if (_v8 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _v8);
                }
                String _v9 = value.getPassage();
                if (_v9 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _v9);
                }
                String _v10 = value.getMxL1();
                if (_v10 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _v10);
                }
                String _v11 = value.getMxL2();
                if (_v11 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _v11);
                }
                String _v12 = value.getMxL1Images();
                if (_v12 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _v12);
                }
                String _v13 = value.getMxL2Images();
                if (_v13 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _v13);
                }
                String _v14 = value.getRemoteImageUri();
                if (_v14 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _v14);
                }
            }
        };
        this.__insertionAdapterOfOfflineAttempt = new EntityInsertionAdapter<OfflineAttempt>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tests_attempt` (`id`,`action`,`marked_for_review`,`action_group`,`answer`,`section_question_id`,`choice_id`,`time_taken`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OfflineAttempt value) {
                // getStatus fills action, getAnsweredAt fills action_group, getSequenceId fills
                // section_question_id and getTimeSpent fills time_taken. findAttemptsBySequenceIds
                // reads the columns back in this order. Through nullif, an id of 0 is stored as
                // NULL, so a new attempt is added instead of replacing one.
                stmt.bindLong(1, value.getId());
                String _v2 = value.getStatus();
                if (_v2 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _v2);
                }
                stmt.bindLong(3, value.isMarkedForReview() ? 1 : 0);
                String _v4 = value.getAnsweredAt();
                if (_v4 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _v4);
                }
                String _v5 = value.getAnswer();
                if (_v5 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _v5);
                }
                stmt.bindLong(6, value.getSequenceId());
                // choice_id may be NULL, and findAttemptsBySequenceIds keeps it as a null Long
                // when reading.
                Number _v7 = value.getChoiceId();
                if (_v7 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _v7.longValue());
                }
                stmt.bindLong(8, value.getTimeSpent());
            }
        };
        this.__preparedStmtOfUpdateSheet = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on test_id, not on the sheet's own id, so every answer sheet stored for
                // the test gets the same values.
                return "UPDATE tests_answer_sheet SET auto_closed = ?, started_at = ?, status = ?, time_taken = ?, finished_at = ? WHERE test_id = ?";
            }
        };
        this.__preparedStmtOfDeleteAnswersFromDb = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The subquery picks every section question of the test, so all of the test's
                // attempts are removed at once. The test's tests_section_question rows themselves
                // stay.
                return "DELETE FROM tests_attempt WHERE section_question_id IN (SELECT id FROM tests_section_question WHERE test_id = ?)";
            }
        };
        this.__preparedStmtOfClearSheets = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM tests_answer_sheet";
            }
        };
        this.__preparedStmtOfUpdateTestFinished = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE tests_test SET attempted = 1 WHERE id = ?";
            }
        };
        this.__preparedStmtOfMarkTestSubmitted = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE tests_test SET is_submitted = 1 WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteTestFromDb = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The same id is bound to both placeholders, so the statement removes the test and
                // the tests whose parent_test_id points at it. Tests that are children of those
                // children are not matched.
                return "DELETE FROM tests_test WHERE id = ? OR parent_test_id = ?";
            }
        };
        this.__preparedStmtOfDeleteQuestion = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The id matched here is a tests_section_question id. Every attempt recorded
                // against that section question is removed.
                return "DELETE FROM tests_attempt WHERE section_question_id = ?";
            }
        };
        this.__preparedStmtOfClearTests = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM tests_test";
            }
        };
        this.__preparedStmtOfUpdateLocalImageUri = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE tests_question SET local_image_uri = ? WHERE id = ?";
            }
        };
        this.__preparedStmtOfUpdateDownloadStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Keyed by parent_test_id, so every download-status row of that test receives the
                // new status text.
                return "UPDATE tests_download_status SET download_status = ? WHERE parent_test_id = ?";
            }
        };
        this.__preparedStmtOfUpdateChoiceImageUri = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE tests_choice SET local_image_uri = ? WHERE id = ?";
            }
        };
        this.__preparedStmtOfUpdateSolutionImageUri = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE tests_exam SET local_icon_uri = ? WHERE id = ?";
            }
        };
        this.__preparedStmtOfClearDownloadStatuses = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM tests_download_status";
            }
        };
    }

    @Override
    public void insertExam(Exam2 exam) {
        // Room's check that no suspending transaction is open on this thread. The insert then
        // commits only if setTransactionSuccessful is reached; if bind or insert throws,
        // endTransaction rolls back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfExam.insert(exam);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertSheets(List<AnswerSheet> sheets) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is inserted in one transaction: if any row fails, none of the list is
            // kept.
            __insertionAdapterOfAnswerSheet.insert(sheets);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertTests(List<OfflineTest> tests) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Tests are written in one transaction. INSERT OR REPLACE means re-inserting a test
            // that is already stored overwrites all 25 columns, including attempted and
            // is_submitted, with the values in the new object.
            __insertionAdapterOfOfflineTest.insert(tests);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertChoices(List<Choice2> choices) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfChoice2.insert(choices);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertDownloadStatus(TestDownloadStatus status) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A single status row, replaced whole when its id is non-zero and already stored.
            __insertionAdapterOfTestDownloadStatus.insert(status);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertSections(List<TestSection> sections) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTestSection.insert(sections);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertSyllabi(List<Syllabus2> syllabi) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSyllabus2.insert(syllabi);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Accepts a list of any SectionQuestion subtype. The adapter reads only the five
     * SectionQuestion getters, so extra fields of a subtype are not stored.
     */
    @Override
    public void insertSectionQuestions(List<? extends SectionQuestion> sectionQuestions) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSectionQuestion.insert(sectionQuestions);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertQuestions(List<Question2> questions) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfQuestion2.insert(questions);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAttempts(List<OfflineAttempt> attempts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfOfflineAttempt.insert(attempts);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * submittedInTime is written to auto_closed as given, so it is expected to be 1 or 0.
     * startedAt and finishedAt are the stored long form of dates, and null writes NULL. All values
     * are bound before the transaction opens, and the statement is released in finally whether or
     * not the update succeeds.
     */
    @Override
    public void updateSheet(long testId, int submittedInTime, Long startedAt, String status, int timeTaken, Long finishedAt) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSheet.acquire();
        _stmt.bindLong(1, submittedInTime);
        if (startedAt == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindLong(2, startedAt);
        }
        if (status == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, status);
        }
        _stmt.bindLong(4, timeTaken);
        if (finishedAt == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindLong(5, finishedAt);
        }
        _stmt.bindLong(6, testId);
        __db.beginTransaction();
        try {
            // The changed-row count is dropped, so updating a test that has no sheet raises
            // nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSheet.release(_stmt);
        }
    }

    @Override
    public void deleteAnswersFromDb(long testId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAnswersFromDb.acquire();
        _stmt.bindLong(1, testId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAnswersFromDb.release(_stmt);
        }
    }

    /**
     * Empties tests_answer_sheet only. Tests, attempts and download statuses are left as they are.
     */
    @Override
    public void clearSheets() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSheets.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearSheets.release(_stmt);
        }
    }

    /**
     * Sets attempted for one test id. An id with no row changes nothing and raises no error;
     * markTestSubmitted below behaves the same for is_submitted.
     */
    @Override
    public void updateTestFinished(long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTestFinished.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateTestFinished.release(_stmt);
        }
    }

    @Override
    public void markTestSubmitted(long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkTestSubmitted.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkTestSubmitted.release(_stmt);
        }
    }

    /**
     * Removes the test and its direct children in one transaction. Sheets, sections and attempts
     * tied to those tests are not touched by this statement.
     */
    @Override
    public void deleteTestFromDb(long testId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTestFromDb.acquire();
        _stmt.bindLong(1, testId);
        _stmt.bindLong(2, testId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteTestFromDb.release(_stmt);
        }
    }

    @Override
    public void deleteQuestion(long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestion.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteQuestion.release(_stmt);
        }
    }

    @Override
    public void clearTests() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTests.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearTests.release(_stmt);
        }
    }

    /**
     * Writes localUri, or NULL when it is null, into local_image_uri of the tests_question row
     * with that id.
     */
    @Override
    public void updateLocalImageUri(long id, String localUri) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocalImageUri.acquire();
        if (localUri == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, localUri);
        }
        _stmt.bindLong(2, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateLocalImageUri.release(_stmt);
        }
    }

    /**
     * downloadStatus is written as given, and queryDownloadStatuses later reads the column back
     * through DownloadStatusConverter.fromName. The text written here is therefore what that
     * converter receives.
     */
    @Override
    public void updateDownloadStatus(long testId, String downloadStatus) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadStatus.acquire();
        if (downloadStatus == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, downloadStatus);
        }
        _stmt.bindLong(2, testId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateDownloadStatus.release(_stmt);
        }
    }

    /**
     * The id is a tests_choice id; a null localUri clears the column.
     */
    @Override
    public void updateChoiceImageUri(long id, String localUri) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChoiceImageUri.acquire();
        if (localUri == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, localUri);
        }
        _stmt.bindLong(2, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateChoiceImageUri.release(_stmt);
        }
    }

    @Override
    public void updateSolutionImageUri(long id, String localUri) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSolutionImageUri.acquire();
        if (localUri == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, localUri);
        }
        _stmt.bindLong(2, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSolutionImageUri.release(_stmt);
        }
    }

    /**
     * Empties tests_download_status, so afterwards observeTestList and findTestsByIds return empty
     * lists until new statuses are inserted.
     */
    @Override
    public void clearDownloadStatuses() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDownloadStatuses.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearDownloadStatuses.release(_stmt);
        }
    }

    /**
     * Builds the IN list at call time with one placeholder per id. For example, ids [4, 9] gives
     * "WHERE test_id IN (?,?)" with 4 bound at index 1 and 9 at index 2. The statement is compiled
     * fresh on each call rather than taken from a shared one.
     */
    @Override
    public void deleteSheets(List<Long> ids) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("DELETE FROM tests_answer_sheet WHERE test_id IN (");
        StringUtil.appendPlaceholders(_sb, ids.size());
        _sb.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sb.toString());
        bindIds(_stmt, 1, ids);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Matches only the listed ids. Tests whose parent_test_id is in the list are not removed,
     * unlike in deleteTestFromDb.
     */
    @Override
    public void deleteTests(List<Long> ids) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("DELETE FROM tests_test WHERE id IN (");
        StringUtil.appendPlaceholders(_sb, ids.size());
        _sb.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sb.toString());
        bindIds(_stmt, 1, ids);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteChoices(List<Long> ids) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("DELETE FROM tests_download_status WHERE parent_test_id IN (");
        StringUtil.appendPlaceholders(_sb, ids.size());
        _sb.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sb.toString());
        bindIds(_stmt, 1, ids);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The query is prepared now but runs only when the Single is subscribed, on the subscribing
     * thread, and again on each new subscription. The result is not re-emitted when the tables
     * change.
     */
    @Override
    public Single<List<AnswerSheetWithTest>> observeSheets() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SHEET_WITH_TEST, 0);
        return Single.fromCallable(new Callable<List<AnswerSheetWithTest>>() {
            @Override
            public List<AnswerSheetWithTest> call() throws Exception {
                return querySheets(_statement);
            }
        });
    }

    /**
     * Appends the WHERE clause to SHEET_WITH_TEST with one placeholder per id. The ids are bound
     * here, before the Single exists, so changing the list afterwards does not affect the query.
     */
    @Override
    public Single<List<AnswerSheetWithTest>> observeSheetsByIds(List<Long> ids) {
        StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append(SHEET_WITH_TEST);
        _sb.append(" WHERE s.test_id IN (");
        StringUtil.appendPlaceholders(_sb, ids.size());
        _sb.append(")");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sb.toString(), ids.size());
        bindIds(_statement, 1, ids);
        return Single.fromCallable(new Callable<List<AnswerSheetWithTest>>() {
            @Override
            public List<AnswerSheetWithTest> call() throws Exception {
                return querySheets(_statement);
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread and releases its statement before returning.
     * Returns the first matching row, or null when the test has no answer sheet. With several
     * sheets for one test, which comes first is left to SQLite, since there is no ORDER BY.
     */
    @Override
    public AnswerSheetWithTest findSheet(long testId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SHEET_WITH_TEST + " WHERE s.test_id = ?", 1);
        _statement.bindLong(1, testId);
        try {
            List<AnswerSheetWithTest> _result = querySheets(_statement);
            return _result.isEmpty() ? null : _result.get(0);
        } finally {
            _statement.release();
        }
    }

    /**
     * Exams that have at least one TEST_SERIES main test.
     */
    @Override
    public Flowable<List<ExamSummary>> observeChoices() {
        return observeExams(TestSeriesType.TEST_SERIES);
    }

    /**
     * Exams that have at least one PREVIOUS_PAPERS main test.
     */
    @Override
    public Flowable<List<ExamSummary>> observeAllChoices() {
        return observeExams(TestSeriesType.PREVIOUS_PAPERS);
    }

    // The stored exams that have main tests of the given series type, with their count and newest
    // year.
    private Flowable<List<ExamSummary>> observeExams(TestSeriesType type) {
        // The inner JOIN drops exams that have no matching test, and sub-tests are excluded. For
        // an exam with three main tests of the type, from years 2019, NULL and 2021, the row gives
        // test_count 3, because COUNT(t.id) counts ids and not years, and max_year 2021. Rows come
        // sorted by the exam's name column.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT e.*, COUNT(t.id) AS test_count, MAX(t.year) AS max_year FROM tests_exam e JOIN tests_test t ON t.exam_id = e.id WHERE t.is_sub_test = 0 AND t.test_series_type = ? GROUP BY e.id ORDER BY e.name", 1);
        _statement.bindString(1, TestTypeConverter.a(type));
        // RxRoom re-runs the callable whenever tests_exam or tests_test changes and emits the new
        // list. The same bound statement serves every run.
        return RxRoom.createFlowable(__db, false, new String[]{"tests_exam", "tests_test"}, new Callable<List<ExamSummary>>() {
            @Override
            public List<ExamSummary> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "test_count");
                    final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "max_year");
                    final List<ExamSummary> _result = new ArrayList<ExamSummary>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // max_year is NULL when none of the exam's matching tests has a year, and
                        // it stays null instead of becoming 0.
                        Integer _year = _cursor.isNull(_cursorIndexOfYear) ? null : _cursor.getInt(_cursorIndexOfYear);
                        // readExam finds columns by name; e.* brings only exam columns, so id and
                        // name refer to the exam, and test_count and max_year are read separately.
                        _result.add(new ExamSummary(readExam(_cursor), _cursor.getInt(_cursorIndexOfCount), _year));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is released only when the callable is garbage collected, because the
            // Flowable may run it any number of times before then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<TestsItemModel>> observeTestItems() {
        // One row per test_series_type among main tests. Reading by position, getString(0) for the
        // type and getInt(1) for the count, depends on the SELECT listing the type first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT test_series_type, COUNT(*) AS test_count FROM tests_test WHERE is_sub_test = 0 GROUP BY test_series_type", 0);
        return RxRoom.createFlowable(__db, false, new String[]{"tests_test"}, new Callable<List<TestsItemModel>>() {
            @Override
            public List<TestsItemModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final List<TestsItemModel> _result = new ArrayList<TestsItemModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new TestsItemModel(TestTypeConverter.a(_cursor.getString(0)), _cursor.getInt(1)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public int countTests() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tests_test WHERE is_sub_test = 0", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // COUNT(*) yields one row even on an empty table, so this returns 0 through getInt in
            // that case; the fallback covers only an empty cursor.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Matches only rows whose status text equals the QUEUED or DOWNLOADING name from
     * DownloadStatusConverter.toName. A status stored under any other name is left out.
     */
    @Override
    public Single<List<TestDownloadStatus>> observeTestList() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tests_download_status WHERE download_status IN (?, ?)", 2);
        _statement.bindString(1, DownloadStatusConverter.toName(DownloadStatus.QUEUED));
        _statement.bindString(2, DownloadStatusConverter.toName(DownloadStatus.DOWNLOADING));
        return Single.fromCallable(new Callable<List<TestDownloadStatus>>() {
            @Override
            public List<TestDownloadStatus> call() throws Exception {
                return queryDownloadStatuses(_statement);
            }
        });
    }

    /**
     * Synchronous. Matches on parent_test_id, not on the status row's own id, and releases the
     * statement in finally.
     */
    @Override
    public List<TestDownloadStatus> findTestsByIds(List<Long> testIds) {
        final RoomSQLiteQuery _statement = byIds("SELECT * FROM tests_download_status WHERE parent_test_id IN (", testIds, ")");
        try {
            return queryDownloadStatuses(_statement);
        } finally {
            _statement.release();
        }
    }

    /**
     * The Single fails with EmptyResultSetException when the test has no download-status row. With
     * several rows, the first one read is returned.
     */
    @Override
    public Single<TestDownloadStatus> observeTest(long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tests_download_status WHERE parent_test_id = ?", 1);
        _statement.bindLong(1, id);
        return Single.fromCallable(new Callable<TestDownloadStatus>() {
            @Override
            public TestDownloadStatus call() throws Exception {
                List<TestDownloadStatus> _result = queryDownloadStatuses(_statement);
                if (_result.isEmpty()) {
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                }
                return _result.get(0);
            }
        });
    }

    /**
     * Loads one tests_test row by its id through readTest. The Single fails with
     * EmptyResultSetException when no such test is stored.
     */
    @Override
    public Single<OfflineTest> observeChoice(long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tests_test WHERE id = ?", 1);
        _statement.bindLong(1, id);
        return Single.fromCallable(new Callable<OfflineTest>() {
            @Override
            public OfflineTest call() throws Exception {
                List<OfflineTest> _result = queryTests(_statement);
                if (_result.isEmpty()) {
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                }
                return _result.get(0);
            }
        });
    }

    /**
     * testSeriesPath is used as a LIKE pattern: wildcards in it are honoured as given and the code
     * adds none. A null pattern matches nothing, since LIKE NULL is never true. Sub-tests are left
     * out, and rows are sorted by starts_on ascending, where SQLite puts NULL dates first.
     * Re-emits whenever tests_test changes.
     */
    @Override
    public Flowable<List<OfflineTest>> findChoicesByLabel(String testSeriesPath) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tests_test WHERE is_sub_test = 0 AND test_series_path LIKE ? ORDER BY starts_on", 1);
        if (testSeriesPath == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, testSeriesPath);
        }
        return RxRoom.createFlowable(__db, false, new String[]{"tests_test"}, new Callable<List<OfflineTest>>() {
            @Override
            public List<OfflineTest> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final List<OfflineTest> _result = new ArrayList<OfflineTest>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(readTest(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the tests whose parent_test_id is among parentIds. A parent itself is included only
     * if it is also the child of another listed id.
     */
    @Override
    public List<OfflineTest> findChoicesByIds(List<Long> parentIds) {
        final RoomSQLiteQuery _statement = byIds("SELECT * FROM tests_test WHERE parent_test_id IN (", parentIds, ")");
        try {
            return queryTests(_statement);
        } finally {
            _statement.release();
        }
    }

    /**
     * Returns the tests_syllabus rows of the listed tests, sorted by row id across all the tests
     * rather than grouped per test. Synchronous, and releases the statement after closing the
     * cursor.
     */
    @Override
    public List<Syllabus2> findSheetsByIds(List<Long> testIds) {
        final RoomSQLiteQuery _statement = byIds("SELECT * FROM tests_syllabus WHERE test_id IN (", testIds, ") ORDER BY id");
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _key = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _slug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _values = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
            final int _testId = CursorUtil.getColumnIndexOrThrow(_cursor, "test_id");
            final List<Syllabus2> _result = new ArrayList<Syllabus2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new Syllabus2(_cursor.getLong(_id), _cursor.getString(_key), _cursor.getString(_slug), _cursor.getString(_values), _cursor.getLong(_testId)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * One test_id per answer sheet row, so a test with two sheets appears twice. The order is left
     * to SQLite, since there is no ORDER BY.
     */
    @Override
    public List<Long> listSheetIds() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT test_id FROM tests_answer_sheet", 0);
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getLong(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns null when no exam has this id; otherwise readExam builds it from the first row.
     */
    @Override
    public Exam2 findExam(long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tests_exam WHERE id = ?", 1);
        _statement.bindLong(1, id);
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            return _cursor.moveToFirst() ? readExam(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every tests_question row with this id, read through readQuestion. An empty list
     * means the question is not stored.
     */
    @Override
    public List<Question2> findQuestions(long qid) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tests_question WHERE id = ?", 1);
        _statement.bindLong(1, qid);
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final List<Question2> _result = new ArrayList<Question2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readQuestion(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Single<List<SectionQuestionDetail>> findSheetWithAnswers(long testId) {
        // Column aliases keep the section question's id apart from q.*, which also has an id
        // column. Rows come sorted by section id and then by position within the section, so each
        // section's questions appear together and in order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT sq.id AS sq_id, sq.test_id AS sq_test_id, sq.sequence_no AS sq_sequence_no, sq.test_section_id AS sq_test_section_id, q.* FROM tests_section_question sq JOIN tests_question q ON q.id = sq.question_id WHERE sq.test_id = ? ORDER BY sq.test_section_id, sq.sequence_no", 1);
        _statement.bindLong(1, testId);
        return Single.fromCallable(new Callable<List<SectionQuestionDetail>>() {
            @Override
            public List<SectionQuestionDetail> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "sq_id");
                    final int _testId = CursorUtil.getColumnIndexOrThrow(_cursor, "sq_test_id");
                    final int _sequenceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sq_sequence_no");
                    final int _sectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sq_test_section_id");
                    final List<SectionQuestionDetail> _result = new ArrayList<SectionQuestionDetail>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // readQuestion's lookup of "id" finds q.id, because the section question's
                        // id is only present under the alias sq_id.
                        _result.add(new SectionQuestionDetail(_cursor.getLong(_id), _cursor.getLong(_testId), _cursor.getInt(_sequenceNo), _cursor.getLong(_sectionId), readQuestion(_cursor)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public List<OfflineAttempt> findAttemptsBySequenceIds(List<Long> sequenceIds) {
        // Attempts for all listed section questions, sorted by attempt id. Synchronous, with the
        // statement released after the cursor closes.
        final RoomSQLiteQuery _statement = byIds("SELECT * FROM tests_attempt WHERE section_question_id IN (", sequenceIds, ") ORDER BY id");
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _action = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _marked = CursorUtil.getColumnIndexOrThrow(_cursor, "marked_for_review");
            final int _group = CursorUtil.getColumnIndexOrThrow(_cursor, "action_group");
            final int _answer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
            final int _sequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_question_id");
            final int _choiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "choice_id");
            final int _timeTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "time_taken");
            final List<OfflineAttempt> _result = new ArrayList<OfflineAttempt>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A NULL choice_id stays null instead of becoming 0, and marked_for_review is read
                // as any non-zero value meaning true.
                Long _choice = _cursor.isNull(_choiceId) ? null : _cursor.getLong(_choiceId);
                _result.add(new OfflineAttempt(_cursor.getLong(_id), _cursor.getString(_action), _cursor.getInt(_marked) != 0, _cursor.getString(_group), _cursor.getString(_answer), _cursor.getLong(_sequenceId), _choice, _cursor.getInt(_timeTaken)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Choice2> findChoicesByQuestionIds(List<Long> questionIds) {
        // Choices for all listed questions, sorted by choice id rather than grouped by question.
        final RoomSQLiteQuery _statement = byIds("SELECT * FROM tests_choice WHERE question_id IN (", questionIds, ") ORDER BY id");
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _label = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _choice = CursorUtil.getColumnIndexOrThrow(_cursor, "choice");
            final int _localUri = CursorUtil.getColumnIndexOrThrow(_cursor, "local_image_uri");
            final int _marked = CursorUtil.getColumnIndexOrThrow(_cursor, "marked");
            final int _questionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
            final int _remoteUri = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_image_uri");
            final List<Choice2> _result = new ArrayList<Choice2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // marked keeps its three states: NULL becomes null, 0 becomes false and any other
                // value becomes true.
                Boolean _isMarked = _cursor.isNull(_marked) ? null : _cursor.getInt(_marked) != 0;
                _result.add(new Choice2(_cursor.getLong(_id), _cursor.getString(_label), _cursor.getString(_choice), _cursor.getString(_localUri), _isMarked, _cursor.getLong(_questionId), _cursor.getString(_remoteUri)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TestSection> findSectionsByTestId(long testId) {
        // Sections of one test, sorted by sequence_no. The row values go to the TestSection
        // constructor in column order, matching the order the insertion adapter binds them.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tests_test_section WHERE test_id = ? ORDER BY sequence_no", 1);
        _statement.bindLong(1, testId);
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _sequenceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_no");
            final int _description = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _testId = CursorUtil.getColumnIndexOrThrow(_cursor, "test_id");
            final List<TestSection> _result = new ArrayList<TestSection>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new TestSection(_cursor.getLong(_id), _cursor.getString(_name), _cursor.getInt(_sequenceNo), _cursor.getString(_description), _cursor.getLong(_testId)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Every sheet column is given an s_ alias, so that t.* can bring the test's own id and status
     * without clashing with the sheet's id and status. Only sheets whose test_id matches a stored
     * test are returned, because of the inner JOIN.
     */
    private static final String SHEET_WITH_TEST = "SELECT s.id AS s_id, s.time_taken AS s_time_taken, s.paused AS s_paused, s.pause_time AS s_pause_time, s.auto_closed AS s_auto_closed, s.started_at AS s_started_at, s.finished_at AS s_finished_at, s.status AS s_status, t.* FROM tests_answer_sheet s JOIN tests_test t ON t.id = s.test_id";

    /**
     * The caller owns the statement: this method closes only its cursor. findSheet releases the
     * statement itself after the call.
     */
    private List<AnswerSheetWithTest> querySheets(RoomSQLiteQuery _statement) {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "s_id");
            final int _timeTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "s_time_taken");
            final int _paused = CursorUtil.getColumnIndexOrThrow(_cursor, "s_paused");
            final int _pauseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "s_pause_time");
            final int _autoClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "s_auto_closed");
            final int _startedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "s_started_at");
            final int _finishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "s_finished_at");
            final int _status = CursorUtil.getColumnIndexOrThrow(_cursor, "s_status");
            final List<AnswerSheetWithTest> _result = new ArrayList<AnswerSheetWithTest>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The test is read first, because the sheet takes its test id from it.
                OfflineTest _test = readTest(_cursor);
                // s.test_id is not selected; the sheet gets the test's id instead, which the join
                // condition makes equal to s.test_id. The pause time keeps NULL as null, and dates
                // come back through LongDateConverter.toDate.
                AnswerSheet _sheet = new AnswerSheet(_cursor.getLong(_id), _cursor.getInt(_timeTaken), _cursor.getInt(_paused) != 0, _cursor.isNull(_pauseTime) ? null : _cursor.getInt(_pauseTime), _cursor.getInt(_autoClosed) != 0, LongDateConverter.toDate(longOrNull(_cursor, _startedAt)), LongDateConverter.toDate(longOrNull(_cursor, _finishedAt)), TestModelConverter.a(_cursor.getString(_status)), _test.getTestId());
                _result.add(new AnswerSheetWithTest(_sheet, _test));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Reads every row with readTest and closes the cursor. Releasing the statement is left to the
     * caller.
     */
    private List<OfflineTest> queryTests(RoomSQLiteQuery _statement) {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final List<OfflineTest> _result = new ArrayList<OfflineTest>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readTest(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Maps each tests_download_status row back into the constructor order used by the insertion
     * adapter, turning the stored names back through DownloadStatusConverter.fromName and
     * TestTypeConverter.a.
     */
    private List<TestDownloadStatus> queryDownloadStatuses(RoomSQLiteQuery _statement) {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _parentTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_test_id");
            final int _testName = CursorUtil.getColumnIndexOrThrow(_cursor, "test_name");
            final int _path = CursorUtil.getColumnIndexOrThrow(_cursor, "test_series_path");
            final int _status = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _type = CursorUtil.getColumnIndexOrThrow(_cursor, "test_series_type");
            final int _percentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
            final List<TestDownloadStatus> _result = new ArrayList<TestDownloadStatus>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new TestDownloadStatus(_cursor.getLong(_id), _cursor.getLong(_parentTestId), _cursor.getString(_testName), _cursor.getString(_path), DownloadStatusConverter.fromName(_cursor.getString(_status)), TestTypeConverter.a(_cursor.getString(_type)), _cursor.getFloat(_percentage)));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Looks each column up by name, so it works for SELECT * on tests_test and for the t.* half of
     * SHEET_WITH_TEST. Its argument order must match the OfflineTest insertion adapter's column
     * order.
     */
    private static OfflineTest readTest(Cursor c) {
        Integer year = c.isNull(CursorUtil.getColumnIndexOrThrow(c, "year")) ? null : c.getInt(CursorUtil.getColumnIndexOrThrow(c, "year"));
        Long nextTestId = longOrNull(c, CursorUtil.getColumnIndexOrThrow(c, "next_test_id"));
        // enable_test_mode is read as a nullable long: NULL gives null, 0 gives false, and any
        // other value gives true.
        Long enableTestMode = longOrNull(c, CursorUtil.getColumnIndexOrThrow(c, "enable_test_mode"));
        return new OfflineTest(c.getLong(CursorUtil.getColumnIndexOrThrow(c, "id")), c.getString(CursorUtil.getColumnIndexOrThrow(c, "name")),
                LongDateConverter.toDate(longOrNull(c, CursorUtil.getColumnIndexOrThrow(c, "ends_on"))), flag(c, "attempted"), flag(c, "is_bundle_test"),
                flag(c, "is_full_test"), flag(c, "is_locked"), flag(c, "is_sub_test"), c.getInt(CursorUtil.getColumnIndexOrThrow(c, "max_marks")), nextTestId,
                flag(c, "result_declared"), LongDateConverter.toDate(longOrNull(c, CursorUtil.getColumnIndexOrThrow(c, "result_on"))),
                LongDateConverter.toDate(longOrNull(c, CursorUtil.getColumnIndexOrThrow(c, "starts_on"))), TestCategoryConverter.a(c.getString(CursorUtil.getColumnIndexOrThrow(c, "status"))),
                c.getString(CursorUtil.getColumnIndexOrThrow(c, "test_name")), c.getInt(CursorUtil.getColumnIndexOrThrow(c, "time_limit")), c.getInt(CursorUtil.getColumnIndexOrThrow(c, "total_qs")), year,
                c.getString(CursorUtil.getColumnIndexOrThrow(c, "test_series_path")), enableTestMode == null ? null : enableTestMode != 0L,
                c.getString(CursorUtil.getColumnIndexOrThrow(c, "instructions")), TestTypeConverter.a(c.getString(CursorUtil.getColumnIndexOrThrow(c, "test_series_type"))),
                longOrNull(c, CursorUtil.getColumnIndexOrThrow(c, "parent_test_id")), c.getLong(CursorUtil.getColumnIndexOrThrow(c, "exam_id")), flag(c, "is_submitted"));
    }

    /**
     * Serves both SELECT * on tests_exam and the e.* columns of observeExams, whose extra
     * aggregate columns it ignores.
     */
    private static Exam2 readExam(Cursor c) {
        return new Exam2(c.getLong(CursorUtil.getColumnIndexOrThrow(c, "id")), c.getString(CursorUtil.getColumnIndexOrThrow(c, "name")), c.getString(CursorUtil.getColumnIndexOrThrow(c, "slug")),
                c.getString(CursorUtil.getColumnIndexOrThrow(c, "icon_slug")), c.getString(CursorUtil.getColumnIndexOrThrow(c, "local_icon_uri")), c.getString(CursorUtil.getColumnIndexOrThrow(c, "description")),
                c.getString(CursorUtil.getColumnIndexOrThrow(c, "marketing_page_url")), c.getString(CursorUtil.getColumnIndexOrThrow(c, "exam_course")), flag(c, "is_selected"));
    }

    /**
     * Builds a Question2 with the columns in the insertion adapter's order. Inside the
     * findSheetWithAnswers join, "id" resolves to the question's id because the section question's
     * id is aliased.
     */
    private static Question2 readQuestion(Cursor c) {
        return new Question2(c.getLong(CursorUtil.getColumnIndexOrThrow(c, "id")), c.getString(CursorUtil.getColumnIndexOrThrow(c, "question_style")), flag(c, "is_bookmarked"),
                c.getString(CursorUtil.getColumnIndexOrThrow(c, "question")), c.getString(CursorUtil.getColumnIndexOrThrow(c, "local_image_uri")), c.getString(CursorUtil.getColumnIndexOrThrow(c, "assertion")),
                c.getString(CursorUtil.getColumnIndexOrThrow(c, "reason")), c.getString(CursorUtil.getColumnIndexOrThrow(c, "linking")), c.getString(CursorUtil.getColumnIndexOrThrow(c, "passage")),
                c.getString(CursorUtil.getColumnIndexOrThrow(c, "mx_l1")), c.getString(CursorUtil.getColumnIndexOrThrow(c, "mx_l2")), c.getString(CursorUtil.getColumnIndexOrThrow(c, "mx_l1_images")),
                c.getString(CursorUtil.getColumnIndexOrThrow(c, "mx_l2_images")), c.getString(CursorUtil.getColumnIndexOrThrow(c, "remote_image_uri")));
    }

    /**
     * Any non-zero integer counts as true, so rows holding 1 or any other non-zero value read the
     * same.
     */
    private static boolean flag(Cursor c, String column) {
        return c.getInt(CursorUtil.getColumnIndexOrThrow(c, column)) != 0;
    }

    /**
     * Keeps SQL NULL as null instead of the 0 that getLong would give.
     */
    private static Long longOrNull(Cursor c, int index) {
        return c.isNull(index) ? null : c.getLong(index);
    }

    // A query whose ids fill one placeholder each, between head and tail.
    private static RoomSQLiteQuery byIds(String head, List<Long> ids, String tail) {
        // For example, head "... IN (", ids [3, 8] and tail ") ORDER BY id" give "... IN (?,?)
        // ORDER BY id", with 3 bound at index 1 and 8 at index 2. The caller must release the
        // returned statement.
        StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append(head);
        StringUtil.appendPlaceholders(_sb, ids.size());
        _sb.append(tail);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sb.toString(), ids.size());
        bindIds(_statement, 1, ids);
        return _statement;
    }

    /**
     * Binds ids from start onwards, one index per element, in list order. It takes a
     * SupportSQLiteProgram so that both compiled statements and RoomSQLiteQuery objects can use
     * it. A null id is bound as NULL, which no IN comparison matches.
     */
    private static void bindIds(SupportSQLiteProgram program, int start, List<Long> ids) {
        int index = start;
        for (Long id : ids) {
            if (id == null) {
                program.bindNull(index);
            } else {
                program.bindLong(index, id);
            }
            index++;
        }
    }
}
