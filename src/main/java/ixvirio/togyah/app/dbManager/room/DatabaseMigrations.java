/*
 * Holds the three Room schema migrations that take the local database from version 1 to version 4,
 * handed out through one shared instance. Each migration is a static object built once when the
 * class loads. Step 1 to 2 extends offline_video, step 2 to 3 adds screen tracking, and step 3 to
 * 4 creates the tests tables. Each step is applied to databases at its start version, so it
 * assumes the schema left by the step before it.
 */
package ixvirio.togyah.app.dbManager.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.EncryptionMethod;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Singleton
 */
@EvdezoInclude
public final class DatabaseMigrations {

    /**
     * The only instance, since the constructor is private; it exists so callers can reach the
     * migrations through accessor methods.
     */
    public static final DatabaseMigrations INSTANCE = new DatabaseMigrations();

    /**
     * SQLite needs a default when a NOT NULL column is added to a table that may already hold
     * rows, so existing videos get the NONE constant's name as their cipher.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adding new column for the encryption type
            database.execSQL("ALTER TABLE offline_video ADD COLUMN cipher TEXT DEFAULT " + EncryptionMethod.NONE.name() + " NOT NULL");
            // Column for the RSA encrypted key
            database.execSQL("ALTER TABLE offline_video ADD COLUMN rsa_encrypted_key TEXT");

            // Normalizes video_format values 'M3U8' to 'm3u8'
            database.execSQL("UPDATE offline_video SET video_format='m3u8' WHERE video_format='M3U8'");
        }
    };

    /**
     * IF NOT EXISTS lets this step pass when the table is already there, and the AUTOINCREMENT id
     * means inserts need not supply an id.
     */
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `screen_tracker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `tracker_id` TEXT NOT NULL, `screen_name` TEXT NOT NULL, `screen_state` TEXT NOT NULL, `time_stamp` INTEGER NOT NULL)");
        }
    };

    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Some of these tables reference tables created further down, such as tests_test.
            // SQLite accepts that at creation time and checks foreign keys only when rows change,
            // so the order of these statements does not matter.
            database.execSQL("CREATE TABLE IF NOT EXISTS `tests_answer_sheet` (`id` INTEGER NOT NULL, `time_taken` INTEGER NOT NULL, `paused` INTEGER NOT NULL, `pause_time` INTEGER, `auto_closed` INTEGER NOT NULL, `started_at` INTEGER, `finished_at` INTEGER, `status` TEXT, `test_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`test_id`) REFERENCES `tests_test`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE TABLE IF NOT EXISTS `tests_choice` (`id` INTEGER NOT NULL, `label` TEXT NOT NULL, `choice` TEXT, `local_image_uri` TEXT, `marked` INTEGER, `question_id` INTEGER NOT NULL, `remote_image_uri` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`question_id`) REFERENCES `tests_question`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE TABLE IF NOT EXISTS `tests_exam` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `icon_slug` TEXT NOT NULL, `local_icon_uri` TEXT NOT NULL, `description` TEXT NOT NULL, `marketing_page_url` TEXT NOT NULL, `exam_course` TEXT NOT NULL, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // When foreign keys are enforced, RESTRICT on choice_id blocks deleting a choice that
            // an attempt still points to, while deleting its section question removes the attempt.
            database.execSQL("CREATE TABLE IF NOT EXISTS `tests_attempt` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` TEXT NOT NULL, `marked_for_review` INTEGER NOT NULL, `action_group` TEXT NOT NULL, `answer` TEXT, `section_question_id` INTEGER NOT NULL, `choice_id` INTEGER, `time_taken` INTEGER NOT NULL, FOREIGN KEY(`section_question_id`) REFERENCES `tests_section_question`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`choice_id`) REFERENCES `tests_choice`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )");
            database.execSQL("CREATE TABLE IF NOT EXISTS `tests_question` (`id` INTEGER NOT NULL, `question_style` TEXT NOT NULL, `is_bookmarked` INTEGER NOT NULL, `question` TEXT, `local_image_uri` TEXT, `assertion` TEXT, `reason` TEXT, `linking` TEXT NOT NULL, `passage` TEXT, `mx_l1` TEXT, `mx_l2` TEXT, `mx_l1_images` TEXT, `mx_l2_images` TEXT, `remote_image_uri` TEXT, PRIMARY KEY(`id`))");
            // Deleting a test removes its section questions, but a question that a section
            // question still references cannot be deleted.
            database.execSQL("CREATE TABLE IF NOT EXISTS `tests_section_question` (`id` INTEGER NOT NULL, `test_id` INTEGER NOT NULL, `sequence_no` INTEGER NOT NULL, `question_id` INTEGER NOT NULL, `test_section_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`test_id`) REFERENCES `tests_test`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`question_id`) REFERENCES `tests_question`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )");
            database.execSQL("CREATE TABLE IF NOT EXISTS `tests_syllabus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `slug` TEXT NOT NULL, `values` TEXT, `test_id` INTEGER NOT NULL, FOREIGN KEY(`test_id`) REFERENCES `tests_test`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // Deleting an exam cascades to its tests, then to their sections, section questions,
            // answer sheets and syllabus rows, and from the section questions on to their
            // attempts.
            database.execSQL("CREATE TABLE IF NOT EXISTS `tests_test` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `ends_on` INTEGER, `attempted` INTEGER NOT NULL, `is_bundle_test` INTEGER NOT NULL, `is_full_test` INTEGER NOT NULL, `is_locked` INTEGER NOT NULL, `is_sub_test` INTEGER NOT NULL, `max_marks` INTEGER NOT NULL, `next_test_id` INTEGER, `result_declared` INTEGER NOT NULL, `result_on` INTEGER, `starts_on` INTEGER, `status` TEXT NOT NULL, `test_name` TEXT, `time_limit` INTEGER NOT NULL, `total_qs` INTEGER NOT NULL, `year` INTEGER, `test_series_path` TEXT, `enable_test_mode` INTEGER, `instructions` TEXT NOT NULL, `test_series_type` TEXT NOT NULL, `parent_test_id` INTEGER, `exam_id` INTEGER NOT NULL, `is_submitted` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`exam_id`) REFERENCES `tests_exam`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE TABLE IF NOT EXISTS `tests_download_status` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_test_id` INTEGER NOT NULL, `test_name` TEXT NOT NULL, `test_series_path` TEXT NOT NULL, `download_status` TEXT NOT NULL, `test_series_type` TEXT NOT NULL, `percentage` REAL NOT NULL)");
            // The unique index allows at most one download status row per parent_test_id. Unlike
            // the tables, it has no IF NOT EXISTS.
            database.execSQL("CREATE UNIQUE INDEX `index_tests_download_status_parent_test_id` ON `tests_download_status` (`parent_test_id`)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `tests_test_section` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `sequence_no` INTEGER NOT NULL, `description` TEXT, `test_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`test_id`) REFERENCES `tests_test`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
    };


    /**
     * Each accessor returns the same shared Migration object on every call.
     */
    public final Migration firstMigration() {
        return MIGRATION_1_2;
    }

    public final Migration secondMigration() {
        return MIGRATION_2_3;
    }

    public final Migration thirdMigration() {
        return MIGRATION_3_4;
    }

    private DatabaseMigrations() {
    }
}
