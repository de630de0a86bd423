/*
 * Opens and shapes the app's local SQLite store. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops, opens and checks thirteen tables, then hands it to the SQLiteOpenHelper
 * factory carried in the Room configuration. On each open the delegate turns on foreign keys and
 * starts the invalidation tracker, whose table list comes from createInvalidationTracker. Three
 * accessors each build one DAO on first use and cache it in a volatile field shared by all
 * callers. clearAllTables empties the same tables in one transaction and then compacts the file,
 * so a schema change has to update five table lists together.
 */
package ixvirio.togyah.app.dbManager.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ixvirio.togyah.app.v3.data.offline.tests.dao.AnswerDao;
import ixvirio.togyah.app.v3.data.offline.tests.dao.TestDaoImpl;
import ixvirio.togyah.app.v3.data.offline.video.dao.OfflineVideoDao;
import ixvirio.togyah.app.v3.data.offline.video.dao.OfflineVideoDaoImpl;
import ixvirio.togyah.app.v3.data.offline.video.dao.OfflineVideoSessionDao;
import ixvirio.togyah.app.v3.data.offline.video.dao.OfflineVideoSessionDaoImpl;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room database implementation of DrarorexDatabase. It builds the open helper for schema version 4
 * with thirteen app tables, the invalidation tracker over those tables, and three DAOs created on
 * first use. Every method first asks EvdezoCrashReporter for a patch. If a patch is found and its
 * callSuper() is false, the patch's result replaces the method's own body entirely.
 */
@EvdezoInclude
public final class DrarorexDatabase_Impl extends DrarorexDatabase {
    /**
     * Cached DAO returned by offlineVideoDao(). It stays null until the first call, is then set
     * once under the lock on this instance, and is read without locking afterwards, which is why
     * it is volatile.
     */
    private volatile OfflineVideoDao videoDao;
    /**
     * Cached DAO built and returned by testDao(); it holds the OfflineVideoSessionDaoImpl instance
     * and follows the same set-once, volatile-read rule.
     */
    private volatile OfflineVideoSessionDao videoSessionDao;
    /**
     * Cached AnswerDao built and returned by downloadDao() as a TestDaoImpl, set once under the
     * lock like the other two fields.
     */
    private volatile AnswerDao testDao;

    /**
     * Creates the open helper specialization for this database
     *
     * @param configuration the configuration
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The lookup key is this class, the name "b" and the single DatabaseConfiguration
        // parameter type; a patch registered under any other signature is not found here, and a
        // null result sends control to the regular body.
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexDatabase_Impl.class, "b", DatabaseConfiguration.class);
        // When a patch exists but callSuper() is true, the patch is not applied at all in this
        // method and the regular body below runs unchanged.
        if (patch != null && !patch.callSuper()){
            // The patch receives this database as target and the configuration as its only
            // argument; its result is cast to SupportSQLiteOpenHelper, so a patch returning any
            // other type fails here with ClassCastException.
            return (SupportSQLiteOpenHelper) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[] {configuration})
                .toPatchJoinPoint());
        }else {
            // RoomOpenHelper gets the delegate below, declared for schema version 4, plus two hash
            // strings. The first string must equal the value createAllTables writes into
            // room_master_table, since that stored value is what later opens compare against.
            // Changing any table means changing the version, the delegate methods and these
            // strings together.
            final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
                // Runs on a brand-new file: one CREATE per table, then the unique index, then the
                // room_master_table row, in that order.
                @Override
                public void createAllTables(SupportSQLiteDatabase db) {
                    // Inside the delegate, getClass() and setTarget(this) refer to the anonymous
                    // Delegate, not to DrarorexDatabase_Impl. Patches for these methods are therefore
                    // looked up and applied against the delegate's class and instance.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "b", SupportSQLiteDatabase.class);
                    // Because getClass() here is the delegate's class, this "b" does not clash
                    // with the "b" that createOpenHelper looks up on DrarorexDatabase_Impl.class.
                    if (patch != null && !patch.callSuper()){
                        // A replacing patch must create every table itself; nothing below runs,
                        // including the room_master_table insert.
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[] {db})
                            .toPatchJoinPoint());
                    }else {
                        // Composite primary key: a row is identified by the pair (video_id,
                        // user_id), so the same video can be stored once per user. Only
                        // downloaded_percent, the three timestamps, sha1_hash,
                        // local_thumbnail_uri, size_in_kb and rsa_encrypted_key accept NULL; every
                        // other column rejects it.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `offline_video` (`video_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `remote_uri` TEXT NOT NULL, `local_url` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `playlist_id` TEXT NOT NULL, `chapter_name` TEXT NOT NULL, `subject_id` TEXT NOT NULL, `subject_name` TEXT NOT NULL, `download_status` TEXT NOT NULL, `video_format` TEXT NOT NULL, `remote_thumbnail_url` TEXT NOT NULL, `downloaded_percent` REAL, `queued_timestamp` INTEGER, `downloaded_timestamp` INTEGER, `expiry_timestamp` INTEGER, `sha1_hash` TEXT, `language_id` TEXT NOT NULL, `language` TEXT NOT NULL, `local_thumbnail_uri` TEXT, `video_name` TEXT NOT NULL, `size_in_kb` REAL, `duration_in_secs` INTEGER NOT NULL, `resolution` TEXT NOT NULL, `playlist_name` TEXT NOT NULL, `delivery_source` TEXT NOT NULL, `syllabus_id` TEXT NOT NULL, `is_deleted` INTEGER NOT NULL, `cipher` TEXT NOT NULL, `rsa_encrypted_key` TEXT, PRIMARY KEY(`video_id`, `user_id`))");
                        // event_id is AUTOINCREMENT, so SQLite hands out ids that keep rising and
                        // never reuses the id of a deleted row. The table has no foreign keys, so
                        // its rows are not tied to offline_video.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `offline_video_session` (`event_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `video_id` TEXT NOT NULL, `event_type` TEXT NOT NULL, `playlist_id` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `start_duration` INTEGER NOT NULL, `end_duration` INTEGER NOT NULL, `pause_time` INTEGER NOT NULL, `watch_time` INTEGER NOT NULL, `buffer_time` INTEGER NOT NULL, `activity_source` TEXT NOT NULL, `video_language_id` TEXT NOT NULL, `video_delivery_source` TEXT NOT NULL, `timestamp` TEXT, `watch_mode` TEXT NOT NULL)");
                        // Standalone table with an auto-assigned id and no links to other tables.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `screen_tracker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `tracker_id` TEXT NOT NULL, `screen_name` TEXT NOT NULL, `screen_state` TEXT NOT NULL, `time_stamp` INTEGER NOT NULL)");
                        // test_id points at tests_test, which is created further down; SQLite
                        // accepts the forward reference because foreign keys are only checked when
                        // rows change. With enforcement on, deleting a test deletes its answer
                        // sheets.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `tests_answer_sheet` (`id` INTEGER NOT NULL, `time_taken` INTEGER NOT NULL, `paused` INTEGER NOT NULL, `pause_time` INTEGER, `auto_closed` INTEGER NOT NULL, `started_at` INTEGER, `finished_at` INTEGER, `status` TEXT, `test_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`test_id`) REFERENCES `tests_test`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        // Choices belong to a question and go when it is deleted, but
                        // tests_attempt refers to choices with RESTRICT, so a choice still named
                        // by an attempt blocks that delete.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `tests_choice` (`id` INTEGER NOT NULL, `label` TEXT NOT NULL, `choice` TEXT, `local_image_uri` TEXT, `marked` INTEGER, `question_id` INTEGER NOT NULL, `remote_image_uri` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`question_id`) REFERENCES `tests_question`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        // Top of the test hierarchy: no foreign keys of its own, and deleting an
                        // exam cascades to tests_test and from there to every table that cascades
                        // from tests_test.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `tests_exam` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `icon_slug` TEXT NOT NULL, `local_icon_uri` TEXT NOT NULL, `description` TEXT NOT NULL, `marketing_page_url` TEXT NOT NULL, `exam_course` TEXT NOT NULL, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                        // Two parents with different rules: removing a section question removes
                        // its attempts, while removing a choice that an attempt still names fails.
                        // choice_id may be NULL, and SQLite does not check a NULL foreign key.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `tests_attempt` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` TEXT NOT NULL, `marked_for_review` INTEGER NOT NULL, `action_group` TEXT NOT NULL, `answer` TEXT, `section_question_id` INTEGER NOT NULL, `choice_id` INTEGER, `time_taken` INTEGER NOT NULL, FOREIGN KEY(`section_question_id`) REFERENCES `tests_section_question`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`choice_id`) REFERENCES `tests_choice`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )");
                        // No foreign keys of its own; deleting a question fails while a
                        // tests_section_question row still refers to it, since that reference is
                        // RESTRICT.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `tests_question` (`id` INTEGER NOT NULL, `question_style` TEXT NOT NULL, `is_bookmarked` INTEGER NOT NULL, `question` TEXT, `local_image_uri` TEXT, `assertion` TEXT, `reason` TEXT, `linking` TEXT NOT NULL, `passage` TEXT, `mx_l1` TEXT, `mx_l2` TEXT, `mx_l1_images` TEXT, `mx_l2_images` TEXT, `remote_image_uri` TEXT, PRIMARY KEY(`id`))");
                        // Links a question into a test: deleting the test removes these rows and,
                        // through tests_attempt's cascade, their attempts, while a linked question
                        // cannot be deleted. test_section_id has no foreign key, so it is not
                        // checked against tests_test_section.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `tests_section_question` (`id` INTEGER NOT NULL, `test_id` INTEGER NOT NULL, `sequence_no` INTEGER NOT NULL, `question_id` INTEGER NOT NULL, `test_section_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`test_id`) REFERENCES `tests_test`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`question_id`) REFERENCES `tests_question`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )");
                        // The column names key and values are quoted with backticks, which lets
                        // them serve as identifiers even though SQL treats both words as keywords.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `tests_syllabus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `slug` TEXT NOT NULL, `values` TEXT, `test_id` INTEGER NOT NULL, FOREIGN KEY(`test_id`) REFERENCES `tests_test`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        // Each test belongs to one exam and goes when that exam is deleted.
                        // parent_test_id and next_test_id hold test ids without any foreign key,
                        // so SQLite does not check them.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `tests_test` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `ends_on` INTEGER, `attempted` INTEGER NOT NULL, `is_bundle_test` INTEGER NOT NULL, `is_full_test` INTEGER NOT NULL, `is_locked` INTEGER NOT NULL, `is_sub_test` INTEGER NOT NULL, `max_marks` INTEGER NOT NULL, `next_test_id` INTEGER, `result_declared` INTEGER NOT NULL, `result_on` INTEGER, `starts_on` INTEGER, `status` TEXT NOT NULL, `test_name` TEXT, `time_limit` INTEGER NOT NULL, `total_qs` INTEGER NOT NULL, `year` INTEGER, `test_series_path` TEXT, `enable_test_mode` INTEGER, `instructions` TEXT NOT NULL, `test_series_type` TEXT NOT NULL, `parent_test_id` INTEGER, `exam_id` INTEGER NOT NULL, `is_submitted` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`exam_id`) REFERENCES `tests_exam`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        // No foreign keys: parent_test_id here is a plain integer, not checked
                        // against tests_test.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `tests_download_status` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_test_id` INTEGER NOT NULL, `test_name` TEXT NOT NULL, `test_series_path` TEXT NOT NULL, `download_status` TEXT NOT NULL, `test_series_type` TEXT NOT NULL, `percentage` REAL NOT NULL)");
                        // Makes parent_test_id unique, so the table holds at most one status row
                        // per parent test; a second insert with the same value fails unless the
                        // insert states a conflict rule. It must follow the CREATE TABLE above
                        // because it names that table.
                        db.execSQL("CREATE UNIQUE INDEX `index_tests_download_status_parent_test_id` ON `tests_download_status` (`parent_test_id`)");
                        // Sections cascade from their test, as answer sheets and syllabus rows do.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `tests_test_section` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `sequence_no` INTEGER NOT NULL, `description` TEXT, `test_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`test_id`) REFERENCES `tests_test`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        // Single-row bookkeeping table that stores the schema identity string.
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // INSERT OR REPLACE keeps one row for the fixed id, so running this again
                        // overwrites the row rather than duplicating it. The string must stay
                        // equal to the first hash passed to RoomOpenHelper at the end of the
                        // delegate.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"896d93113d70f86b22620f0060d2cb16\")");
                    }
                }

                // Drops the thirteen app tables in the order they are created. room_master_table
                // is not dropped, and the unique index is not named because SQLite removes an
                // index together with its table.
                @Override
                public void dropAllTables(SupportSQLiteDatabase db) {
                    // Key "a", looked up on the delegate's class as in createAllTables.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", SupportSQLiteDatabase.class);
                    if (patch != null && !patch.callSuper()){
                        // A replacing patch takes over the drops completely; none of the
                        // statements below run.
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[] {db})
                            .toPatchJoinPoint());
                    }else {
                        db.execSQL("DROP TABLE IF EXISTS `offline_video`");
                        db.execSQL("DROP TABLE IF EXISTS `offline_video_session`");
                        db.execSQL("DROP TABLE IF EXISTS `screen_tracker`");
                        db.execSQL("DROP TABLE IF EXISTS `tests_answer_sheet`");
                        db.execSQL("DROP TABLE IF EXISTS `tests_choice`");
                        db.execSQL("DROP TABLE IF EXISTS `tests_exam`");
                        db.execSQL("DROP TABLE IF EXISTS `tests_attempt`");
                        db.execSQL("DROP TABLE IF EXISTS `tests_question`");
                        db.execSQL("DROP TABLE IF EXISTS `tests_section_question`");
                        db.execSQL("DROP TABLE IF EXISTS `tests_syllabus`");
                        db.execSQL("DROP TABLE IF EXISTS `tests_test`");
                        db.execSQL("DROP TABLE IF EXISTS `tests_download_status`");
                        db.execSQL("DROP TABLE IF EXISTS `tests_test_section`");
                    }
                }

                // Runs once after the tables are first created and forwards the new database to
                // each registered callback, in list order.
                @Override
                protected void onCreate(SupportSQLiteDatabase db) {
                    // Same lookup as the other callbacks, with the parameter-type array built by
                    // hand instead of through varargs; the key is "d".
                    Class callbackClass = getClass();
                    Class[] paramTypes = new Class[1];
                    // Passing the array matches the varargs form used elsewhere; its single entry
                    // must stay SupportSQLiteDatabase.class to match this method.
                    paramTypes[0] = SupportSQLiteDatabase.class;Patch patch = EvdezoCrashReporter.getPatch(callbackClass, "d", paramTypes);
                    if (patch != null && !patch.callSuper()){
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[] {db})
                            .toPatchJoinPoint());
                    }else {
                        // The null check lets the method run when no callback list was supplied.
                        if (mCallbacks != null) {
                            // The size is read once before the loop, so callbacks added during the
                            // loop are not visited.
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onCreate(db);
                            }
                        }
                    }
                }

                // Runs on every open. The order matters: the handle is stored first, foreign keys
                // are switched on, the invalidation tracker is set up, and only then are callbacks
                // told, so they see a database with all of this in place.
                @Override
                public void onOpen(SupportSQLiteDatabase db) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "c", SupportSQLiteDatabase.class);
                    if (patch != null && !patch.callSuper()){
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[] {db})
                            .toPatchJoinPoint());
                    }else {
                        // mDatabase is the inherited handle used by the rest of the database
                        // class; it is set before the tracker and callbacks run.
                        mDatabase = db;
                        db.execSQL("PRAGMA foreign_keys = ON");
                        // Qualified with DrarorexDatabase_Impl.this to make clear that the call
                        // goes to the enclosing database, not the delegate.
                        DrarorexDatabase_Impl.this.internalInitInvalidationTracker(db);
                        // Callbacks get onOpen last, after foreign keys and the tracker are
                        // active.
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onOpen(db);
                            }
                        }
                    }
                }

                // Checks, after a migration has run, that each table exactly matches its expected
                // columns, types, nullability, primary-key positions, foreign keys and indices.
                // Tables are checked one by one and the first mismatch throws, so later tables are
                // not examined.
                @Override
                protected void validateMigration(SupportSQLiteDatabase db) {
                    // Key "e"; a replacing patch takes over the whole check, so a patch that does
                    // nothing lets any schema through.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "e", SupportSQLiteDatabase.class);
                    if (patch != null && !patch.callSuper()){
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[] {db})
                            .toPatchJoinPoint());
                    }else {
                        // Capacity 30 matches the column count. Each Column takes the name, the
                        // declared type, a not-null flag, and the column's position in the primary
                        // key, where 0 means it is not part of the key.
                        final HashMap<String, TableInfo.Column> _columnsOfflineVideo = new HashMap<String, TableInfo.Column>(30);
                        // video_id and user_id carry positions 1 and 2, matching PRIMARY
                        // KEY(video_id, user_id); swapping them would make the comparison fail.
                        _columnsOfflineVideo.put("video_id", new TableInfo.Column("video_id", "TEXT", true, 1));
                        _columnsOfflineVideo.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 2));
                        _columnsOfflineVideo.put("remote_uri", new TableInfo.Column("remote_uri", "TEXT", true, 0));
                        _columnsOfflineVideo.put("local_url", new TableInfo.Column("local_url", "TEXT", true, 0));
                        _columnsOfflineVideo.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", true, 0));
                        _columnsOfflineVideo.put("playlist_id", new TableInfo.Column("playlist_id", "TEXT", true, 0));
                        _columnsOfflineVideo.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", true, 0));
                        _columnsOfflineVideo.put("subject_id", new TableInfo.Column("subject_id", "TEXT", true, 0));
                        _columnsOfflineVideo.put("subject_name", new TableInfo.Column("subject_name", "TEXT", true, 0));
                        _columnsOfflineVideo.put("download_status", new TableInfo.Column("download_status", "TEXT", true, 0));
                        _columnsOfflineVideo.put("video_format", new TableInfo.Column("video_format", "TEXT", true, 0));
                        _columnsOfflineVideo.put("remote_thumbnail_url", new TableInfo.Column("remote_thumbnail_url", "TEXT", true, 0));
                        // false marks a nullable column and has to agree with the missing NOT NULL
                        // in createAllTables.
                        _columnsOfflineVideo.put("downloaded_percent", new TableInfo.Column("downloaded_percent", "REAL", false, 0));
                        _columnsOfflineVideo.put("queued_timestamp", new TableInfo.Column("queued_timestamp", "INTEGER", false, 0));
                        _columnsOfflineVideo.put("downloaded_timestamp", new TableInfo.Column("downloaded_timestamp", "INTEGER", false, 0));
                        _columnsOfflineVideo.put("expiry_timestamp", new TableInfo.Column("expiry_timestamp", "INTEGER", false, 0));
                        _columnsOfflineVideo.put("sha1_hash", new TableInfo.Column("sha1_hash", "TEXT", false, 0));
                        _columnsOfflineVideo.put("language_id", new TableInfo.Column("language_id", "TEXT", true, 0));
                        _columnsOfflineVideo.put("language", new TableInfo.Column("language", "TEXT", true, 0));
                        _columnsOfflineVideo.put("local_thumbnail_uri", new TableInfo.Column("local_thumbnail_uri", "TEXT", false, 0));
                        _columnsOfflineVideo.put("video_name", new TableInfo.Column("video_name", "TEXT", true, 0));
                        _columnsOfflineVideo.put("size_in_kb", new TableInfo.Column("size_in_kb", "REAL", false, 0));
                        _columnsOfflineVideo.put("duration_in_secs", new TableInfo.Column("duration_in_secs", "INTEGER", true, 0));
                        _columnsOfflineVideo.put("resolution", new TableInfo.Column("resolution", "TEXT", true, 0));
                        _columnsOfflineVideo.put("playlist_name", new TableInfo.Column("playlist_name", "TEXT", true, 0));
                        _columnsOfflineVideo.put("delivery_source", new TableInfo.Column("delivery_source", "TEXT", true, 0));
                        _columnsOfflineVideo.put("syllabus_id", new TableInfo.Column("syllabus_id", "TEXT", true, 0));
                        _columnsOfflineVideo.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0));
                        _columnsOfflineVideo.put("cipher", new TableInfo.Column("cipher", "TEXT", true, 0));
                        _columnsOfflineVideo.put("rsa_encrypted_key", new TableInfo.Column("rsa_encrypted_key", "TEXT", false, 0));
                        // Empty sets: offline_video is expected to have no foreign keys and no
                        // indices, so an added index would also fail the check.
                        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineVideo = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesOfflineVideo = new HashSet<TableInfo.Index>(0);
                        // Expected shape of offline_video, built from the three collections above.
                        final TableInfo _infoOfflineVideo = new TableInfo("offline_video", _columnsOfflineVideo, _foreignKeysOfflineVideo, _indicesOfflineVideo);
                        // Reads the table's current shape from the open database for comparison.
                        final TableInfo _existingOfflineVideo = TableInfo.read(db, "offline_video");
                        // Comparison is by content, so map and set order do not matter, but a
                        // single differing column, key or index throws.
                        if (!_infoOfflineVideo.equals(_existingOfflineVideo)) {
                            // The message carries both the expected and the found TableInfo in
                            // their string forms, to show which part differs.
                            throw new IllegalStateException("Migration didn't properly handle offline_video(ixvirio.togyah.app.v3.data.offline.video.db.entities.OfflineVideo).\n"
                                    + " Expected:\n" + _infoOfflineVideo + "\n"
                                    + " Found:\n" + _existingOfflineVideo);
                        }
                        // Capacity 17, one per column; event_id is the only primary-key column.
                        final HashMap<String, TableInfo.Column> _columnsOfflineVideoSession = new HashMap<String, TableInfo.Column>(17);
                        _columnsOfflineVideoSession.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 1));
                        _columnsOfflineVideoSession.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0));
                        _columnsOfflineVideoSession.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0));
                        _columnsOfflineVideoSession.put("video_id", new TableInfo.Column("video_id", "TEXT", true, 0));
                        _columnsOfflineVideoSession.put("event_type", new TableInfo.Column("event_type", "TEXT", true, 0));
                        _columnsOfflineVideoSession.put("playlist_id", new TableInfo.Column("playlist_id", "TEXT", true, 0));
                        _columnsOfflineVideoSession.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", true, 0));
                        _columnsOfflineVideoSession.put("start_duration", new TableInfo.Column("start_duration", "INTEGER", true, 0));
                        _columnsOfflineVideoSession.put("end_duration", new TableInfo.Column("end_duration", "INTEGER", true, 0));
                        _columnsOfflineVideoSession.put("pause_time", new TableInfo.Column("pause_time", "INTEGER", true, 0));
                        _columnsOfflineVideoSession.put("watch_time", new TableInfo.Column("watch_time", "INTEGER", true, 0));
                        _columnsOfflineVideoSession.put("buffer_time", new TableInfo.Column("buffer_time", "INTEGER", true, 0));
                        _columnsOfflineVideoSession.put("activity_source", new TableInfo.Column("activity_source", "TEXT", true, 0));
                        _columnsOfflineVideoSession.put("video_language_id", new TableInfo.Column("video_language_id", "TEXT", true, 0));
                        _columnsOfflineVideoSession.put("video_delivery_source", new TableInfo.Column("video_delivery_source", "TEXT", true, 0));
                        // timestamp is the one nullable column in this table, and it is declared
                        // TEXT here.
                        _columnsOfflineVideoSession.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0));
                        _columnsOfflineVideoSession.put("watch_mode", new TableInfo.Column("watch_mode", "TEXT", true, 0));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineVideoSession = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesOfflineVideoSession = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoOfflineVideoSession = new TableInfo("offline_video_session", _columnsOfflineVideoSession, _foreignKeysOfflineVideoSession, _indicesOfflineVideoSession);
                        final TableInfo _existingOfflineVideoSession = TableInfo.read(db, "offline_video_session");
                        if (!_infoOfflineVideoSession.equals(_existingOfflineVideoSession)) {
                            throw new IllegalStateException("Migration didn't properly handle offline_video_session(ixvirio.togyah.app.v3.data.offline.video.db.entities.OfflineVideoSession).\n"
                                    + " Expected:\n" + _infoOfflineVideoSession + "\n"
                                    + " Found:\n" + _existingOfflineVideoSession);
                        }
                        // screen_tracker: six columns, with id as the sole key.
                        final HashMap<String, TableInfo.Column> _columnsScreenTracker = new HashMap<String, TableInfo.Column>(6);
                        _columnsScreenTracker.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                        _columnsScreenTracker.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0));
                        _columnsScreenTracker.put("tracker_id", new TableInfo.Column("tracker_id", "TEXT", true, 0));
                        _columnsScreenTracker.put("screen_name", new TableInfo.Column("screen_name", "TEXT", true, 0));
                        _columnsScreenTracker.put("screen_state", new TableInfo.Column("screen_state", "TEXT", true, 0));
                        _columnsScreenTracker.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysScreenTracker = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesScreenTracker = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoScreenTracker = new TableInfo("screen_tracker", _columnsScreenTracker, _foreignKeysScreenTracker, _indicesScreenTracker);
                        final TableInfo _existingScreenTracker = TableInfo.read(db, "screen_tracker");
                        if (!_infoScreenTracker.equals(_existingScreenTracker)) {
                            throw new IllegalStateException("Migration didn't properly handle screen_tracker(drarorex.library.data.db.entities.ScreenTrackerEntity).\n"
                                    + " Expected:\n" + _infoScreenTracker + "\n"
                                    + " Found:\n" + _existingScreenTracker);
                        }
                        // tests_answer_sheet: nine columns and one foreign key below.
                        final HashMap<String, TableInfo.Column> _columnsTestsAnswerSheet = new HashMap<String, TableInfo.Column>(9);
                        _columnsTestsAnswerSheet.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                        _columnsTestsAnswerSheet.put("time_taken", new TableInfo.Column("time_taken", "INTEGER", true, 0));
                        _columnsTestsAnswerSheet.put("paused", new TableInfo.Column("paused", "INTEGER", true, 0));
                        _columnsTestsAnswerSheet.put("pause_time", new TableInfo.Column("pause_time", "INTEGER", false, 0));
                        _columnsTestsAnswerSheet.put("auto_closed", new TableInfo.Column("auto_closed", "INTEGER", true, 0));
                        _columnsTestsAnswerSheet.put("started_at", new TableInfo.Column("started_at", "INTEGER", false, 0));
                        _columnsTestsAnswerSheet.put("finished_at", new TableInfo.Column("finished_at", "INTEGER", false, 0));
                        _columnsTestsAnswerSheet.put("status", new TableInfo.Column("status", "TEXT", false, 0));
                        _columnsTestsAnswerSheet.put("test_id", new TableInfo.Column("test_id", "INTEGER", true, 0));
                        // Capacity 1: the answer sheet's single link to tests_test.
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTestsAnswerSheet = new HashSet<TableInfo.ForeignKey>(1);
                        // ForeignKey arguments are the referenced table, the ON DELETE action, the
                        // ON UPDATE action, the local columns and the referenced columns; here
                        // deleting a tests_test row cascades, matching the CREATE statement.
                        _foreignKeysTestsAnswerSheet.add(new TableInfo.ForeignKey("tests_test", "CASCADE", "NO ACTION", Arrays.asList("test_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesTestsAnswerSheet = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTestsAnswerSheet = new TableInfo("tests_answer_sheet", _columnsTestsAnswerSheet, _foreignKeysTestsAnswerSheet, _indicesTestsAnswerSheet);
                        final TableInfo _existingTestsAnswerSheet = TableInfo.read(db, "tests_answer_sheet");
                        if (!_infoTestsAnswerSheet.equals(_existingTestsAnswerSheet)) {
                            throw new IllegalStateException("Migration didn't properly handle tests_answer_sheet(ixvirio.togyah.app.v3.data.offline.test.db.entities.AnswerSheet).\n"
                                    + " Expected:\n" + _infoTestsAnswerSheet + "\n"
                                    + " Found:\n" + _existingTestsAnswerSheet);
                        }
                        final HashMap<String, TableInfo.Column> _columnsTestsChoice = new HashMap<String, TableInfo.Column>(7);
                        _columnsTestsChoice.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                        _columnsTestsChoice.put("label", new TableInfo.Column("label", "TEXT", true, 0));
                        _columnsTestsChoice.put("choice", new TableInfo.Column("choice", "TEXT", false, 0));
                        _columnsTestsChoice.put("local_image_uri", new TableInfo.Column("local_image_uri", "TEXT", false, 0));
                        _columnsTestsChoice.put("marked", new TableInfo.Column("marked", "INTEGER", false, 0));
                        _columnsTestsChoice.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 0));
                        _columnsTestsChoice.put("remote_image_uri", new TableInfo.Column("remote_image_uri", "TEXT", false, 0));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTestsChoice = new HashSet<TableInfo.ForeignKey>(1);
                        // Cascade from tests_question through question_id, as declared in
                        // createAllTables.
                        _foreignKeysTestsChoice.add(new TableInfo.ForeignKey("tests_question", "CASCADE", "NO ACTION", Arrays.asList("question_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesTestsChoice = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTestsChoice = new TableInfo("tests_choice", _columnsTestsChoice, _foreignKeysTestsChoice, _indicesTestsChoice);
                        final TableInfo _existingTestsChoice = TableInfo.read(db, "tests_choice");
                        if (!_infoTestsChoice.equals(_existingTestsChoice)) {
                            throw new IllegalStateException("Migration didn't properly handle tests_choice(ixvirio.togyah.app.v3.data.offline.test.db.entities.Choice).\n"
                                    + " Expected:\n" + _infoTestsChoice + "\n"
                                    + " Found:\n" + _existingTestsChoice);
                        }
                        final HashMap<String, TableInfo.Column> _columnsTestsExam = new HashMap<String, TableInfo.Column>(9);
                        _columnsTestsExam.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                        _columnsTestsExam.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                        _columnsTestsExam.put("slug", new TableInfo.Column("slug", "TEXT", true, 0));
                        _columnsTestsExam.put("icon_slug", new TableInfo.Column("icon_slug", "TEXT", true, 0));
                        _columnsTestsExam.put("local_icon_uri", new TableInfo.Column("local_icon_uri", "TEXT", true, 0));
                        _columnsTestsExam.put("description", new TableInfo.Column("description", "TEXT", true, 0));
                        _columnsTestsExam.put("marketing_page_url", new TableInfo.Column("marketing_page_url", "TEXT", true, 0));
                        _columnsTestsExam.put("exam_course", new TableInfo.Column("exam_course", "TEXT", true, 0));
                        _columnsTestsExam.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTestsExam = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTestsExam = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTestsExam = new TableInfo("tests_exam", _columnsTestsExam, _foreignKeysTestsExam, _indicesTestsExam);
                        final TableInfo _existingTestsExam = TableInfo.read(db, "tests_exam");
                        if (!_infoTestsExam.equals(_existingTestsExam)) {
                            throw new IllegalStateException("Migration didn't properly handle tests_exam(ixvirio.togyah.app.v3.data.offline.test.db.entities.Exam).\n"
                                    + " Expected:\n" + _infoTestsExam + "\n"
                                    + " Found:\n" + _existingTestsExam);
                        }
                        // tests_attempt: eight columns; id is the auto-assigned key and choice_id
                        // is nullable.
                        final HashMap<String, TableInfo.Column> _columnsTestsAttempt = new HashMap<String, TableInfo.Column>(8);
                        _columnsTestsAttempt.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                        _columnsTestsAttempt.put("action", new TableInfo.Column("action", "TEXT", true, 0));
                        _columnsTestsAttempt.put("marked_for_review", new TableInfo.Column("marked_for_review", "INTEGER", true, 0));
                        _columnsTestsAttempt.put("action_group", new TableInfo.Column("action_group", "TEXT", true, 0));
                        _columnsTestsAttempt.put("answer", new TableInfo.Column("answer", "TEXT", false, 0));
                        _columnsTestsAttempt.put("section_question_id", new TableInfo.Column("section_question_id", "INTEGER", true, 0));
                        _columnsTestsAttempt.put("choice_id", new TableInfo.Column("choice_id", "INTEGER", false, 0));
                        _columnsTestsAttempt.put("time_taken", new TableInfo.Column("time_taken", "INTEGER", true, 0));
                        // Capacity 2: both foreign keys of tests_attempt must be present, each
                        // with its own action.
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTestsAttempt = new HashSet<TableInfo.ForeignKey>(2);
                        _foreignKeysTestsAttempt.add(new TableInfo.ForeignKey("tests_section_question", "CASCADE", "NO ACTION", Arrays.asList("section_question_id"), Arrays.asList("id")));
                        // RESTRICT here, not CASCADE; the action strings have to match the CREATE
                        // statement word for word, including NO ACTION for updates.
                        _foreignKeysTestsAttempt.add(new TableInfo.ForeignKey("tests_choice", "RESTRICT", "NO ACTION", Arrays.asList("choice_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesTestsAttempt = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTestsAttempt = new TableInfo("tests_attempt", _columnsTestsAttempt, _foreignKeysTestsAttempt, _indicesTestsAttempt);
                        final TableInfo _existingTestsAttempt = TableInfo.read(db, "tests_attempt");
                        if (!_infoTestsAttempt.equals(_existingTestsAttempt)) {
                            throw new IllegalStateException("Migration didn't properly handle tests_attempt(ixvirio.togyah.app.v3.data.offline.test.db.entities.OfflineAttempt).\n"
                                    + " Expected:\n" + _infoTestsAttempt + "\n"
                                    + " Found:\n" + _existingTestsAttempt);
                        }
                        // Fourteen columns, none tied to another table.
                        final HashMap<String, TableInfo.Column> _columnsTestsQuestion = new HashMap<String, TableInfo.Column>(14);
                        _columnsTestsQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                        _columnsTestsQuestion.put("question_style", new TableInfo.Column("question_style", "TEXT", true, 0));
                        _columnsTestsQuestion.put("is_bookmarked", new TableInfo.Column("is_bookmarked", "INTEGER", true, 0));
                        _columnsTestsQuestion.put("question", new TableInfo.Column("question", "TEXT", false, 0));
                        _columnsTestsQuestion.put("local_image_uri", new TableInfo.Column("local_image_uri", "TEXT", false, 0));
                        _columnsTestsQuestion.put("assertion", new TableInfo.Column("assertion", "TEXT", false, 0));
                        _columnsTestsQuestion.put("reason", new TableInfo.Column("reason", "TEXT", false, 0));
                        _columnsTestsQuestion.put("linking", new TableInfo.Column("linking", "TEXT", true, 0));
                        _columnsTestsQuestion.put("passage", new TableInfo.Column("passage", "TEXT", false, 0));
                        _columnsTestsQuestion.put("mx_l1", new TableInfo.Column("mx_l1", "TEXT", false, 0));
                        _columnsTestsQuestion.put("mx_l2", new TableInfo.Column("mx_l2", "TEXT", false, 0));
                        _columnsTestsQuestion.put("mx_l1_images", new TableInfo.Column("mx_l1_images", "TEXT", false, 0));
                        _columnsTestsQuestion.put("mx_l2_images", new TableInfo.Column("mx_l2_images", "TEXT", false, 0));
                        _columnsTestsQuestion.put("remote_image_uri", new TableInfo.Column("remote_image_uri", "TEXT", false, 0));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTestsQuestion = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTestsQuestion = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTestsQuestion = new TableInfo("tests_question", _columnsTestsQuestion, _foreignKeysTestsQuestion, _indicesTestsQuestion);
                        final TableInfo _existingTestsQuestion = TableInfo.read(db, "tests_question");
                        if (!_infoTestsQuestion.equals(_existingTestsQuestion)) {
                            throw new IllegalStateException("Migration didn't properly handle tests_question(ixvirio.togyah.app.v3.data.offline.test.db.entities.Question).\n"
                                    + " Expected:\n" + _infoTestsQuestion + "\n"
                                    + " Found:\n" + _existingTestsQuestion);
                        }
                        // tests_section_question: five columns and two foreign keys below.
                        final HashMap<String, TableInfo.Column> _columnsTestsSectionQuestion = new HashMap<String, TableInfo.Column>(5);
                        _columnsTestsSectionQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                        _columnsTestsSectionQuestion.put("test_id", new TableInfo.Column("test_id", "INTEGER", true, 0));
                        _columnsTestsSectionQuestion.put("sequence_no", new TableInfo.Column("sequence_no", "INTEGER", true, 0));
                        _columnsTestsSectionQuestion.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 0));
                        _columnsTestsSectionQuestion.put("test_section_id", new TableInfo.Column("test_section_id", "INTEGER", true, 0));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTestsSectionQuestion = new HashSet<TableInfo.ForeignKey>(2);
                        _foreignKeysTestsSectionQuestion.add(new TableInfo.ForeignKey("tests_test", "CASCADE", "NO ACTION", Arrays.asList("test_id"), Arrays.asList("id")));
                        // RESTRICT on question_id and CASCADE on test_id, matching the two clauses
                        // of the CREATE statement.
                        _foreignKeysTestsSectionQuestion.add(new TableInfo.ForeignKey("tests_question", "RESTRICT", "NO ACTION", Arrays.asList("question_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesTestsSectionQuestion = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTestsSectionQuestion = new TableInfo("tests_section_question", _columnsTestsSectionQuestion, _foreignKeysTestsSectionQuestion, _indicesTestsSectionQuestion);
                        final TableInfo _existingTestsSectionQuestion = TableInfo.read(db, "tests_section_question");
                        if (!_infoTestsSectionQuestion.equals(_existingTestsSectionQuestion)) {
                            throw new IllegalStateException("Migration didn't properly handle tests_section_question(ixvirio.togyah.app.v3.data.offline.test.db.entities.SectionQuestion).\n"
                                    + " Expected:\n" + _infoTestsSectionQuestion + "\n"
                                    + " Found:\n" + _existingTestsSectionQuestion);
                        }
                        final HashMap<String, TableInfo.Column> _columnsTestsSyllabus = new HashMap<String, TableInfo.Column>(5);
                        _columnsTestsSyllabus.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                        _columnsTestsSyllabus.put("key", new TableInfo.Column("key", "TEXT", true, 0));
                        _columnsTestsSyllabus.put("slug", new TableInfo.Column("slug", "TEXT", true, 0));
                        // values is nullable, so it is marked false, while key and slug are
                        // required.
                        _columnsTestsSyllabus.put("values", new TableInfo.Column("values", "TEXT", false, 0));
                        _columnsTestsSyllabus.put("test_id", new TableInfo.Column("test_id", "INTEGER", true, 0));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTestsSyllabus = new HashSet<TableInfo.ForeignKey>(1);
                        _foreignKeysTestsSyllabus.add(new TableInfo.ForeignKey("tests_test", "CASCADE", "NO ACTION", Arrays.asList("test_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesTestsSyllabus = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTestsSyllabus = new TableInfo("tests_syllabus", _columnsTestsSyllabus, _foreignKeysTestsSyllabus, _indicesTestsSyllabus);
                        final TableInfo _existingTestsSyllabus = TableInfo.read(db, "tests_syllabus");
                        if (!_infoTestsSyllabus.equals(_existingTestsSyllabus)) {
                            throw new IllegalStateException("Migration didn't properly handle tests_syllabus(ixvirio.togyah.app.v3.data.offline.test.db.entities.Syllabus).\n"
                                    + " Expected:\n" + _infoTestsSyllabus + "\n"
                                    + " Found:\n" + _existingTestsSyllabus);
                        }
                        // Twenty-five columns; exam_id is the only foreign key.
                        final HashMap<String, TableInfo.Column> _columnsTestsTest = new HashMap<String, TableInfo.Column>(25);
                        _columnsTestsTest.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                        _columnsTestsTest.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                        _columnsTestsTest.put("ends_on", new TableInfo.Column("ends_on", "INTEGER", false, 0));
                        _columnsTestsTest.put("attempted", new TableInfo.Column("attempted", "INTEGER", true, 0));
                        _columnsTestsTest.put("is_bundle_test", new TableInfo.Column("is_bundle_test", "INTEGER", true, 0));
                        _columnsTestsTest.put("is_full_test", new TableInfo.Column("is_full_test", "INTEGER", true, 0));
                        _columnsTestsTest.put("is_locked", new TableInfo.Column("is_locked", "INTEGER", true, 0));
                        _columnsTestsTest.put("is_sub_test", new TableInfo.Column("is_sub_test", "INTEGER", true, 0));
                        _columnsTestsTest.put("max_marks", new TableInfo.Column("max_marks", "INTEGER", true, 0));
                        _columnsTestsTest.put("next_test_id", new TableInfo.Column("next_test_id", "INTEGER", false, 0));
                        _columnsTestsTest.put("result_declared", new TableInfo.Column("result_declared", "INTEGER", true, 0));
                        _columnsTestsTest.put("result_on", new TableInfo.Column("result_on", "INTEGER", false, 0));
                        _columnsTestsTest.put("starts_on", new TableInfo.Column("starts_on", "INTEGER", false, 0));
                        _columnsTestsTest.put("status", new TableInfo.Column("status", "TEXT", true, 0));
                        _columnsTestsTest.put("test_name", new TableInfo.Column("test_name", "TEXT", false, 0));
                        _columnsTestsTest.put("time_limit", new TableInfo.Column("time_limit", "INTEGER", true, 0));
                        _columnsTestsTest.put("total_qs", new TableInfo.Column("total_qs", "INTEGER", true, 0));
                        _columnsTestsTest.put("year", new TableInfo.Column("year", "INTEGER", false, 0));
                        _columnsTestsTest.put("test_series_path", new TableInfo.Column("test_series_path", "TEXT", false, 0));
                        _columnsTestsTest.put("enable_test_mode", new TableInfo.Column("enable_test_mode", "INTEGER", false, 0));
                        _columnsTestsTest.put("instructions", new TableInfo.Column("instructions", "TEXT", true, 0));
                        _columnsTestsTest.put("test_series_type", new TableInfo.Column("test_series_type", "TEXT", true, 0));
                        _columnsTestsTest.put("parent_test_id", new TableInfo.Column("parent_test_id", "INTEGER", false, 0));
                        _columnsTestsTest.put("exam_id", new TableInfo.Column("exam_id", "INTEGER", true, 0));
                        _columnsTestsTest.put("is_submitted", new TableInfo.Column("is_submitted", "INTEGER", true, 0));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTestsTest = new HashSet<TableInfo.ForeignKey>(1);
                        // tests_test cascades from tests_exam.
                        _foreignKeysTestsTest.add(new TableInfo.ForeignKey("tests_exam", "CASCADE", "NO ACTION", Arrays.asList("exam_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesTestsTest = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTestsTest = new TableInfo("tests_test", _columnsTestsTest, _foreignKeysTestsTest, _indicesTestsTest);
                        final TableInfo _existingTestsTest = TableInfo.read(db, "tests_test");
                        if (!_infoTestsTest.equals(_existingTestsTest)) {
                            throw new IllegalStateException("Migration didn't properly handle tests_test(ixvirio.togyah.app.v3.data.offline.test.db.entities.Test).\n"
                                    + " Expected:\n" + _infoTestsTest + "\n"
                                    + " Found:\n" + _existingTestsTest);
                        }
                        // tests_download_status: seven columns; percentage is REAL and required
                        // here.
                        final HashMap<String, TableInfo.Column> _columnsTestsDownloadStatus = new HashMap<String, TableInfo.Column>(7);
                        _columnsTestsDownloadStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                        _columnsTestsDownloadStatus.put("parent_test_id", new TableInfo.Column("parent_test_id", "INTEGER", true, 0));
                        _columnsTestsDownloadStatus.put("test_name", new TableInfo.Column("test_name", "TEXT", true, 0));
                        _columnsTestsDownloadStatus.put("test_series_path", new TableInfo.Column("test_series_path", "TEXT", true, 0));
                        _columnsTestsDownloadStatus.put("download_status", new TableInfo.Column("download_status", "TEXT", true, 0));
                        _columnsTestsDownloadStatus.put("test_series_type", new TableInfo.Column("test_series_type", "TEXT", true, 0));
                        _columnsTestsDownloadStatus.put("percentage", new TableInfo.Column("percentage", "REAL", true, 0));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTestsDownloadStatus = new HashSet<TableInfo.ForeignKey>(0);
                        // This is the only table expected to have an index.
                        final HashSet<TableInfo.Index> _indicesTestsDownloadStatus = new HashSet<TableInfo.Index>(1);
                        // The index name, the unique flag and the column list must match the
                        // CREATE UNIQUE INDEX statement; a non-unique index or one with another
                        // name fails the check.
                        _indicesTestsDownloadStatus.add(new TableInfo.Index("index_tests_download_status_parent_test_id", true, Arrays.asList("parent_test_id")));
                        final TableInfo _infoTestsDownloadStatus = new TableInfo("tests_download_status", _columnsTestsDownloadStatus, _foreignKeysTestsDownloadStatus, _indicesTestsDownloadStatus);
                        final TableInfo _existingTestsDownloadStatus = TableInfo.read(db, "tests_download_status");
                        if (!_infoTestsDownloadStatus.equals(_existingTestsDownloadStatus)) {
                            throw new IllegalStateException("Migration didn't properly handle tests_download_status(ixvirio.togyah.app.v3.data.offline.test.db.entities.TestDownloadStatus).\n"
                                    + " Expected:\n" + _infoTestsDownloadStatus + "\n"
                                    + " Found:\n" + _existingTestsDownloadStatus);
                        }
                        // Last table checked; reaching the end without an exception means the
                        // migrated schema matches.
                        final HashMap<String, TableInfo.Column> _columnsTestsTestSection = new HashMap<String, TableInfo.Column>(5);
                        _columnsTestsTestSection.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                        _columnsTestsTestSection.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                        _columnsTestsTestSection.put("sequence_no", new TableInfo.Column("sequence_no", "INTEGER", true, 0));
                        _columnsTestsTestSection.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                        _columnsTestsTestSection.put("test_id", new TableInfo.Column("test_id", "INTEGER", true, 0));
                        // Sections cascade from tests_test, like the answer sheet and syllabus
                        // rows.
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTestsTestSection = new HashSet<TableInfo.ForeignKey>(1);
                        _foreignKeysTestsTestSection.add(new TableInfo.ForeignKey("tests_test", "CASCADE", "NO ACTION", Arrays.asList("test_id"), Arrays.asList("id")));
                        final HashSet<TableInfo.Index> _indicesTestsTestSection = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTestsTestSection = new TableInfo("tests_test_section", _columnsTestsTestSection, _foreignKeysTestsTestSection, _indicesTestsTestSection);
                        final TableInfo _existingTestsTestSection = TableInfo.read(db, "tests_test_section");
                        if (!_infoTestsTestSection.equals(_existingTestsTestSection)) {
                            throw new IllegalStateException("Migration didn't properly handle tests_test_section(ixvirio.togyah.app.v3.data.offline.test.db.entities.TestSection).\n"
                                    + " Expected:\n" + _infoTestsTestSection + "\n"
                                    + " Found:\n" + _existingTestsTestSection);
                        }
                    }
                }
            }, "896d93113d70f86b22620f0060d2cb16", "a1f0edb711030243b74271572dc987ae");
            // Builds the open-helper configuration from the Room configuration's context and file
            // name, with the RoomOpenHelper above as the callback that receives create, upgrade
            // and open events.
            final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
            // The factory carried in the configuration decides which SQLiteOpenHelper
            // implementation is used.
            final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
            return _helper;
        }
    }

    /**
     * Create a {@link InvalidationTracker} which will be used to invalidate the automatically generated
     * tables of this class.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Key "c" with null parameter types, for a method that takes no arguments; on
        // DrarorexDatabase_Impl.class it does not clash with the delegate's "c".
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexDatabase_Impl.class, "c", null);
        if (patch != null && !patch.callSuper()){
            return (InvalidationTracker) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[] {  })
                .toPatchJoinPoint());
        }else {
            // Lists the same thirteen tables as createAllTables, so queries observing any of them
            // are notified when they change; room_master_table is left out.
            return new InvalidationTracker(this, "offline_video", "offline_video_session", "screen_tracker", "tests_answer_sheet", "tests_choice", "tests_exam", "tests_attempt", "tests_question", "tests_section_question", "tests_syllabus", "tests_test", "tests_download_status", "tests_test_section");
        }
    }

    /**
     * Returns one shared OfflineVideoDaoImpl per database, created on the first call.
     */
    @Override
    public OfflineVideoDao offlineVideoDao() {
        // Key "n"; a patch's result is returned directly and is not stored in videoDao.
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexDatabase_Impl.class, "n", null);
        if (patch != null && !patch.callSuper()){
            return (OfflineVideoDao) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[] {  })
                .toPatchJoinPoint());
        }else {
            // Fast path without a lock once the DAO exists; the volatile read sees a fully built
            // object.
            if (videoDao != null) {
                return videoDao;
            } else {
                // Locks on this database object, so the three accessors also wait on each other
                // while building.
                synchronized (this) {
                    // Checked again under the lock: two threads can both pass the first check, and
                    // only the first to enter builds the DAO while the second returns the same
                    // instance.
                    if (videoDao == null) {
                        // Passing this ties the DAO to this database instance.
                        videoDao = new OfflineVideoDaoImpl(this);
                    }
                    return videoDao;
                }
            }
        }
    }

    /**
     * Returns the offline video session DAO, cached in videoSessionDao with the same check, lock,
     * check steps as offlineVideoDao().
     */
    @Override
    public OfflineVideoSessionDao testDao() {
        // Key "o"; a patch's result is returned directly and is not stored in videoSessionDao.
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexDatabase_Impl.class, "o", null);
        if (patch != null && !patch.callSuper()){
            return (OfflineVideoSessionDao) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[] {  })
                .toPatchJoinPoint());
        }else {
            if (videoSessionDao != null) {
                return videoSessionDao;
            } else {
                synchronized (this) {
                    if (videoSessionDao == null) {
                        videoSessionDao = new OfflineVideoSessionDaoImpl(this);
                    }
                    return videoSessionDao;
                }
            }
        }
    }

    /**
     * Returns the AnswerDao, built as TestDaoImpl and cached in the field named testDao.
     */
    @Override
    public AnswerDao downloadDao() {
        // Key "p"; as with the other accessors, a patch's result bypasses the cache.
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexDatabase_Impl.class, "p", null);
        if (patch != null && !patch.callSuper()){
            return (AnswerDao) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[] {  })
                .toPatchJoinPoint());
        }else {
            // Same double-checked creation as the other two accessors.
            if (testDao != null) {
                return testDao;
            } else {
                synchronized (this) {
                    if (testDao == null) {
                        testDao = new TestDaoImpl(this);
                    }
                    return testDao;
                }
            }
        }
    }

    /**
     * Deletes every row of every table of this database, in one transaction.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, before any database work starts.
        super.assertNotMainThread();
        // Opens or reuses the writable database through the helper built by createOpenHelper.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All thirteen deletes commit together or not at all: if any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls them back.
            super.beginTransaction();
            // The tables hold foreign keys: their checks wait until the transaction ends.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // Deletes follow the table order used elsewhere, not parent-child order; cascades fire
            // as parents go, so some later DELETEs find their child rows already removed.
            _db.execSQL("DELETE FROM `offline_video`");
            _db.execSQL("DELETE FROM `offline_video_session`");
            _db.execSQL("DELETE FROM `screen_tracker`");
            _db.execSQL("DELETE FROM `tests_answer_sheet`");
            _db.execSQL("DELETE FROM `tests_choice`");
            _db.execSQL("DELETE FROM `tests_exam`");
            _db.execSQL("DELETE FROM `tests_attempt`");
            _db.execSQL("DELETE FROM `tests_question`");
            _db.execSQL("DELETE FROM `tests_section_question`");
            _db.execSQL("DELETE FROM `tests_syllabus`");
            _db.execSQL("DELETE FROM `tests_test`");
            _db.execSQL("DELETE FROM `tests_download_status`");
            _db.execSQL("DELETE FROM `tests_test_section`");
            // Marks the work for commit; without this call endTransaction discards every delete.
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not a delete threw.
            super.endTransaction();
            // Forces a full WAL checkpoint so the changed pages are written back to the main file;
            // the cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction; if the caller had already opened an outer
            // one, endTransaction above leaves it open and the vacuum is skipped.
            if (!_db.inTransaction()) {
                // Rebuilds the file to reclaim the space freed by the deletes.
                _db.execSQL("VACUUM");
            }
        }
    }
}
