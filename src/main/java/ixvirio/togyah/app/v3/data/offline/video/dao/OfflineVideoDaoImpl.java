/*
 * Keeps OfflineVideo records in the offline_video table of a RoomDatabase, and either flags rows
 * through the is_deleted column or deletes them outright. The constructor builds two entity
 * adapters and four shared statements once. Every write borrows one of them, runs it inside a
 * transaction on __db and hands it back. Reads bind their arguments into a pooled RoomSQLiteQuery
 * at call time but touch the cursor only later, inside a Callable that RxJava runs as a Single on
 * subscription or RxRoom reruns as a Flowable whenever offline_video changes. The same four
 * converter classes turn enum and Date values into stored text or numbers on write and back on
 * read, so both directions depend on them agreeing. Below the public methods, every nested bind,
 * createQuery, call, a and finalize makes its own getPatch lookup before it runs its default body.
 */
package ixvirio.togyah.app.v3.data.offline.video.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideo;
import ixvirio.togyah.app.v3.data.offline.video.db.converters.DownloadStatusConverter;
import ixvirio.togyah.app.v3.data.offline.video.db.converters.LongDateConverter;
import ixvirio.togyah.app.v3.data.offline.video.db.converters.VideoCipherConverter;
import ixvirio.togyah.app.v3.data.offline.video.db.converters.VideoFormatConverter;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.EncryptionMethod;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.VideoFormat;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineChapterListDataItem;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineSubjectListDataItem;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;

import io.reactivex.Single;
import io.reactivex.Flowable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

// Room access to the offline_video table; every entry point first hands over to a Evdezo hot patch when one is installed.
@EvdezoInclude
public final class OfflineVideoDaoImpl implements OfflineVideoDao {
    /**
     * Database that every transaction, statement and query in this class runs against. The
     * anonymous adapters, statements and callables below capture it too, and the Flowable reads
     * pass it to RxRoom so that writes to offline_video reach them as change notices.
     */
    private final RoomDatabase __db;

    /**
     * Used only by insertVideo. Its bind() fills 30 values, in the column order of its INSERT OR
     * REPLACE text.
     */
    private final EntityInsertionAdapter<OfflineVideo> __insertionAdapterOfOfflineVideo;

    /**
     * Used only by deleteVideo, whose handle() call runs the UPDATE OR REPLACE text of this
     * adapter. It binds 32 values: 30 for the SET list and 2 for the WHERE keys.
     */
    private final EntityDeletionOrUpdateAdapter<OfflineVideo> __updateAdapterOfOfflineVideo;

    /**
     * Shared statement behind markVideoDeleted. It sets is_deleted to 1 for one video of one user
     * and leaves every other column as it was.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkDeleted;

    /**
     * Shared statement behind updateProgress. It writes expiry_timestamp for one video of one
     * user, and that column is what getVideosById and getDownloadedVideos filter on.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateExpiry;

    /**
     * Shared statement behind deleteVideoProgress, the only write here that removes a row outright
     * instead of flagging or rewriting it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * Shared statement behind updateVideoField. It moves download_status from one value to another
     * across every matching row of a user, not just for one video.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

    /**
     * Stores __db and builds the six helper objects. The SQL each helper runs is whatever its
     * createQuery returns, so changing a query means changing the text inside the matching
     * anonymous class below.
     */
    public OfflineVideoDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Each anonymous subclass here is a class of its own, so getClass() inside it gives a
        // lookup class that differs from every other adapter, statement and callable, even though
        // most of them pass the method name "a".
        this.__insertionAdapterOfOfflineVideo = new EntityInsertionAdapter<OfflineVideo>(__db) {
            @Override
            public void bind(final  SupportSQLiteStatement stmt,
                    final OfflineVideo value) {
                // The patch key is this anonymous class, the name "a" and the parameter types
                // (SupportSQLiteStatement, OfflineVideo). That keeps it apart from the no-argument a() further down,
                // which is looked up with null.
                Patch patch10 = EvdezoCrashReporter.getPatch(getClass(), "a", SupportSQLiteStatement.class, OfflineVideo.class);
                // The default binding runs when no patch is found or when the patch reports
                // callSuper() true. Otherwise apply() takes over the whole binding, and the
                // statement is then bound however the patch leaves it.
                if (patch10 != null && !patch10.callSuper()) {
                    patch10.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch10.getClassForPatch())
                            .setMethod(patch10.getMethodForPatch()).setTarget(this).setArguments(new Object[] { stmt, value })
                            .toPatchJoinPoint());
                } else {
                    // Every nullable column follows one pattern: a null getter result binds SQL
                    // NULL and any other value is bound as is, so no null is ever passed to
                    // bindString. Index 1 matches the first column in the list in createQuery, and
                    // the indexes run in the same order up to 30. Adding or moving a column
                    // therefore means shifting both the SQL text and these indexes.
                    if (value.getVideoId() == null) {
                        stmt.bindNull(1);
                    } else {
                        stmt.bindString(1, value.getVideoId());
                    }
                    // user_id takes index 2. Together with video_id it forms the pair that the
                    // update, mark, expiry and delete statements all match on.
                    if (value.getUserId() == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindString(2, value.getUserId());
                    }
                    if (value.getRemoteUri() == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, value.getRemoteUri());
                    }
                    // getLocalUri fills the column spelled local_url. The reads look that column
                    // up by the same spelling.
                    if (value.getLocalUri() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, value.getLocalUri());
                    }
                    // Indexes 5 to 9 hold the chapter, playlist and subject fields. The grouped
                    // reads later group on chapter_id and subject_name, so a null here puts the
                    // row into a NULL group for that query.
                    if (value.getChapterId() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, value.getChapterId());
                    }
                    if (value.getPlaylistId() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, value.getPlaylistId());
                    }
                    if (value.getChapterName() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, value.getChapterName());
                    }
                    if (value.getSubjectId() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, value.getSubjectId());
                    }
                    if (value.getSubjectName() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, value.getSubjectName());
                    }
                    // The enum is stored as the text DownloadStatusConverter.toName returns, and a
                    // null from the converter binds NULL. updateVideoField and getDownloadedVideos
                    // compare this column to caller strings directly, so those strings have to use
                    // the same text form.
                    final String _tmp = DownloadStatusConverter.toName(value.getDownloadStatus());
                    if (_tmp == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmp);
                    }
                    // Same pattern for the video format: enum to text on write, with
                    // VideoFormatConverter.fromName turning it back on read.
                    final String _tmp_1 = VideoFormatConverter.toName(value.getVideoFormat());
                    if (_tmp_1 == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmp_1);
                    }
                    // remote_thumbnail_url is later read back as the image URL in the summary
                    // items.
                    if (value.getRemoteThumbnailUrl() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, value.getRemoteThumbnailUrl());
                    }
                    // A non-null downloaded percentage is bound as a double. The full-row reads
                    // take it back with getFloat, and the summary reads take it with getDouble.
                    if (value.getDownloadedPercent() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindDouble(13, value.getDownloadedPercent());
                    }
                    // The queued time goes through LongDateConverter.toLong, so the column holds a
                    // number and not a Date. A null from the converter, such as for an unset time,
                    // binds NULL, and toDate reverses the conversion on read.
                    final Long _tmp_2 = LongDateConverter.toLong(value.getQueuedTimestamp());
                    if (_tmp_2 == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindLong(14, _tmp_2);
                    }
                    // The downloaded time takes the same Date-to-long path as the queued time, at
                    // index 15.
                    final Long _tmp_3 = LongDateConverter.toLong(value.getDownloadedTimestamp());
                    if (_tmp_3 == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindLong(15, _tmp_3);
                    }
                    // Unlike the two Date fields, expiry is bound as a raw long with no converter.
                    // getVideosById compares it numerically, and getDownloadedVideos looks for
                    // NULL here, so a null expiry leaves a row out of the first query and can let
                    // it into the second.
                    if (value.getExpiryTimestamp() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindLong(16, value.getExpiryTimestamp());
                    }
                    // getShaHash fills the column spelled sha1_hash, which the reads look up by
                    // that spelling.
                    if (value.getShaHash() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, value.getShaHash());
                    }
                    if (value.getLanguageId() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, value.getLanguageId());
                    }
                    if (value.getLanguage() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, value.getLanguage());
                    }
                    // The local thumbnail sits at index 20, after the language fields and before
                    // the video name.
                    if (value.getLocalThumbnailUri() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, value.getLocalThumbnailUri());
                    }
                    if (value.getVideoName() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, value.getVideoName());
                    }
                    // Size takes the same non-null-to-double path as the downloaded percentage, at
                    // index 22.
                    if (value.getSizeInKb() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindDouble(22, value.getSizeInKb());
                    }
                    // Duration has no NULL branch and is always bound through bindLong.
                    stmt.bindLong(23, value.getDurationInSecs());
                    // Indexes 24 to 27 are plain nullable strings that only the full-row reads
                    // bring back. The summary queries do not select resolution or syllabus_id.
                    if (value.getResolution() == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, value.getResolution());
                    }
                    if (value.getPlaylistName() == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, value.getPlaylistName());
                    }
                    if (value.getDeliverySource() == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindString(26, value.getDeliverySource());
                    }
                    if (value.getSyllabusId() == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, value.getSyllabusId());
                    }
                    // is_deleted is also bound with no NULL branch. Because the statement is
                    // INSERT OR REPLACE, inserting a video with this value at 0 over a row that
                    // markVideoDeleted flagged clears the flag, and inserting it at 1 writes a row
                    // that is already hidden from the reads filtered on is_deleted = 0.
                    stmt.bindLong(28, value.getIsDeleted());
                    // The cipher enum is stored as text through VideoCipherConverter, with null
                    // binding NULL like the other converters.
                    final String _tmp_4 = VideoCipherConverter.toName(value.getCipher());
                    if (_tmp_4 == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, _tmp_4);
                    }
                    // Index 30 is the last of the 30 placeholders in the INSERT text. Binding an
                    // index beyond the placeholder count would throw, so the two lists must grow
                    // together.
                    if (value.getRsaEncryptedKey() == null) {
                        stmt.bindNull(30);
                    } else {
                        stmt.bindString(30, value.getRsaEncryptedKey());
                    }
                }
            }

            @Override
            public String createQuery() {
                // A null parameter-type list marks the no-argument createQuery, as against the
                // two-argument bind lookup in the same class.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch == null || patch.callSuper()) {
                    // With OR REPLACE, a new row that clashes with an existing one on a primary
                    // key or unique constraint makes SQLite delete the old row and insert this
                    // one. Re-inserting a known video therefore overwrites all 30 columns instead
                    // of failing.
                    return "INSERT OR REPLACE INTO `offline_video`(`video_id`,`user_id`,`remote_uri`,`local_url`,`chapter_id`,`playlist_id`,`chapter_name`,`subject_id`,`subject_name`,`download_status`,`video_format`,`remote_thumbnail_url`,`downloaded_percent`,`queued_timestamp`,`downloaded_timestamp`,`expiry_timestamp`,`sha1_hash`,`language_id`,`language`,`local_thumbnail_uri`,`video_name`,`size_in_kb`,`duration_in_secs`,`resolution`,`playlist_name`,`delivery_source`,`syllabus_id`,`is_deleted`,`cipher`,`rsa_encrypted_key`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                } else {
                    // The patch result is cast to String and becomes the SQL for the insert.
                    // Unless bind() is patched as well, it still fills indexes 1 to 30, so the
                    // returned text has to offer at least that many placeholders.
                    return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                }
            }
        };
        // Update adapter whose bind() covers the SET list first and the WHERE keys last.
        // deleteVideo drives it through handle().
        this.__updateAdapterOfOfflineVideo = new EntityDeletionOrUpdateAdapter<OfflineVideo>(__db) {
            @Override
            public void bind(final  SupportSQLiteStatement stmt,
                    final OfflineVideo value) {
                // The name and parameter types are the same as in the insertion adapter's bind
                // lookup. Only getClass() tells the two lookups apart.
                Patch patch6 = EvdezoCrashReporter.getPatch(getClass(), "a", SupportSQLiteStatement.class, OfflineVideo.class);
                if (patch6 != null && !patch6.callSuper()) {
                    patch6.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch6.getClassForPatch())
                            .setMethod(patch6.getMethodForPatch()).setTarget(this).setArguments(new Object[] { stmt, value })
                            .toPatchJoinPoint());
                } else {
                    // Indexes 1 to 30 repeat the insertion binding exactly, in the column order of
                    // the SET list.
                    if (value.getVideoId() == null) {
                        stmt.bindNull(1);
                    } else {
                        stmt.bindString(1, value.getVideoId());
                    }
                    if (value.getUserId() == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindString(2, value.getUserId());
                    }
                    if (value.getRemoteUri() == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, value.getRemoteUri());
                    }
                    if (value.getLocalUri() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, value.getLocalUri());
                    }
                    if (value.getChapterId() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, value.getChapterId());
                    }
                    if (value.getPlaylistId() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, value.getPlaylistId());
                    }
                    if (value.getChapterName() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, value.getChapterName());
                    }
                    if (value.getSubjectId() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, value.getSubjectId());
                    }
                    if (value.getSubjectName() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, value.getSubjectName());
                    }
                    // Status goes through the same converter as on insert, so an update stores the
                    // same text form as an insert would.
                    final String _tmp = DownloadStatusConverter.toName(value.getDownloadStatus());
                    if (_tmp == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmp);
                    }
                    final String _tmp_1 = VideoFormatConverter.toName(value.getVideoFormat());
                    if (_tmp_1 == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmp_1);
                    }
                    if (value.getRemoteThumbnailUrl() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, value.getRemoteThumbnailUrl());
                    }
                    if (value.getDownloadedPercent() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindDouble(13, value.getDownloadedPercent());
                    }
                    // Both Date fields again become longs through LongDateConverter before
                    // binding.
                    final Long _tmp_2 = LongDateConverter.toLong(value.getQueuedTimestamp());
                    if (_tmp_2 == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindLong(14, _tmp_2);
                    }
                    final Long _tmp_3 = LongDateConverter.toLong(value.getDownloadedTimestamp());
                    if (_tmp_3 == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindLong(15, _tmp_3);
                    }
                    if (value.getExpiryTimestamp() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindLong(16, value.getExpiryTimestamp());
                    }
                    if (value.getShaHash() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, value.getShaHash());
                    }
                    if (value.getLanguageId() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, value.getLanguageId());
                    }
                    if (value.getLanguage() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, value.getLanguage());
                    }
                    if (value.getLocalThumbnailUri() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, value.getLocalThumbnailUri());
                    }
                    if (value.getVideoName() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, value.getVideoName());
                    }
                    if (value.getSizeInKb() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindDouble(22, value.getSizeInKb());
                    }
                    // Duration and, at index 378, is_deleted are bound without NULL branches, as
                    // in the insert.
                    stmt.bindLong(23, value.getDurationInSecs());
                    if (value.getResolution() == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, value.getResolution());
                    }
                    if (value.getPlaylistName() == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, value.getPlaylistName());
                    }
                    if (value.getDeliverySource() == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindString(26, value.getDeliverySource());
                    }
                    if (value.getSyllabusId() == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, value.getSyllabusId());
                    }
                    stmt.bindLong(28, value.getIsDeleted());
                    final String _tmp_4 = VideoCipherConverter.toName(value.getCipher());
                    if (_tmp_4 == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, _tmp_4);
                    }
                    if (value.getRsaEncryptedKey() == null) {
                        stmt.bindNull(30);
                    } else {
                        stmt.bindString(30, value.getRsaEncryptedKey());
                    }
                    // Indexes 31 and 32 fill the WHERE clause from the same object, so the row
                    // picked is the one whose keys equal the object's own. For example, with video
                    // ID "v1" and user ID "u1", "v1" is bound at 1 and 31 and "u1" at 2 and 32,
                    // and the SET leaves both keys as they were.
                    if (value.getVideoId() == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, value.getVideoId());
                    }
                    // A null user ID binds NULL into user_id = ?, which no row satisfies in SQL,
                    // so the update then changes no rows and raises no error.
                    if (value.getUserId() == null) {
                        stmt.bindNull(32);
                    } else {
                        stmt.bindString(32, value.getUserId());
                    }
                }
            }

            @Override
            public String createQuery() {
                // Lookup for the update adapter's createQuery. Its getClass() differs from the
                // insertion adapter's, so the two createQuery lookups stay apart.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch == null || patch.callSuper()) {
                    // OR REPLACE here means that a SET clashing with another row on a unique
                    // constraint removes that other row instead of failing the update.
                    return "UPDATE OR REPLACE `offline_video` SET `video_id` = ?,`user_id` = ?,`remote_uri` = ?,`local_url` = ?,`chapter_id` = ?,`playlist_id` = ?,`chapter_name` = ?,`subject_id` = ?,`subject_name` = ?,`download_status` = ?,`video_format` = ?,`remote_thumbnail_url` = ?,`downloaded_percent` = ?,`queued_timestamp` = ?,`downloaded_timestamp` = ?,`expiry_timestamp` = ?,`sha1_hash` = ?,`language_id` = ?,`language` = ?,`local_thumbnail_uri` = ?,`video_name` = ?,`size_in_kb` = ?,`duration_in_secs` = ?,`resolution` = ?,`playlist_name` = ?,`delivery_source` = ?,`syllabus_id` = ?,`is_deleted` = ?,`cipher` = ?,`rsa_encrypted_key` = ? WHERE `video_id` = ? AND `user_id` = ?";
                } else {
                    // A patched update query still meets the default bind(), which fills 32
                    // indexes, so its text needs at least 32 placeholders.
                    return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                }
            }
        };
        // Statement whose only job is to set the is_deleted flag.
        this.__preparedStmtOfMarkDeleted = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                Patch patch5 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch5 == null || patch5.callSuper()) {
                    // Only the flag changes. The row stays, so getVideosForPlaylist, which reads
                    // is_deleted=1, can still find it, while the five reads filtered on is_deleted
                    // = 0 stop returning it.
                    return "UPDATE offline_video SET is_deleted = 1 where video_id=? AND user_id=?";
                } else {
                    return (String) patch5.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch5.getClassForPatch()).setMethod(patch5.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                }
            }
        };
        // Statement that writes expiry_timestamp for one video of one user.
        this.__preparedStmtOfUpdateExpiry = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                Patch patch4 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch4 == null || patch4.callSuper()) {
                    // The placeholders run expiry, then video ID, then user ID, and updateProgress
                    // binds them in that order through _argIndex.
                    return "UPDATE offline_video SET expiry_timestamp=? where video_id=? AND user_id=?";
                } else {
                    return (String) patch4.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch4.getClassForPatch()).setMethod(patch4.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                }
            }
        };
        // Statement for the only hard delete in this class.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                Patch patch3 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch3 == null || patch3.callSuper()) {
                    // This text names user_id before video_id, the reverse of the mark and expiry
                    // statements, and deleteVideoProgress binds in this order.
                    return "DELETE FROM offline_video WHERE user_id=? AND video_id=?";
                } else {
                    return (String) patch3.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch3.getClassForPatch()).setMethod(patch3.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                }
            }
        };
        // Statement that moves download_status from one value to another for a whole user.
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                Patch patch2 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch2 == null || patch2.callSuper()) {
                    // This rewrites every row of the user that currently holds the given status,
                    // not a single video. With rows in states A, A and B and a move from A to C,
                    // two rows change.
                    return "UPDATE offline_video SET download_status=? where download_status=? AND user_id=?";
                } else {
                    return (String) patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                }
            }
        };
    }

    /**
     * Inserts or replaces one row. The adapter call sits between beginTransaction() and endTransaction(). setTransactionSuccessful() comes right
     * after it, so setTransactionSuccessful() is reached only if the write did not throw, and endTransaction() in finally runs on both
     * paths.
     */
    @Override
    public void insertVideo(final OfflineVideo video) {
        // The lookup uses the class literal instead of getClass(), since this runs in the outer
        // class itself. When a patch takes over, it gets the video as its only argument, and none
        // of the default body runs, including the transaction.
        Patch patch7 = EvdezoCrashReporter.getPatch(OfflineVideoDaoImpl.class, "a", OfflineVideo.class);
        if (patch7 != null && !patch7.callSuper()) {
            patch7.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch7.getClassForPatch())
                    .setMethod(patch7.getMethodForPatch()).setTarget(this).setArguments(new Object[] { video })
                    .toPatchJoinPoint());
        } else {
            // beginTransaction() sits before try, so the finally block only ends a transaction
            // that really began.
            __db.beginTransaction();
            try {
                // insert() runs the adapter's INSERT OR REPLACE, with bind() above supplying the
                // 30 values from this video.
                __insertionAdapterOfOfflineVideo.insert(video);
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        }
    }

    /**
     * Updates one existing row, matched on its video_id and user_id. The same beginTransaction()/setTransactionSuccessful()/endTransaction() order as
     * in the insert applies.
     */
    @Override
    public void deleteVideo(final OfflineVideo video) {
        // Uses the name "b" with OfflineVideo.class, which keeps it apart from insertVideo's "a"
        // lookup with the same parameter type.
        Patch patch11 = EvdezoCrashReporter.getPatch(OfflineVideoDaoImpl.class, "b", OfflineVideo.class);
        if (patch11 != null && !patch11.callSuper()) {
            patch11.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch11.getClassForPatch())
                    .setMethod(patch11.getMethodForPatch()).setTarget(this).setArguments(new Object[] { video })
                    .toPatchJoinPoint());
        } else {
            __db.beginTransaction();
            try {
                // handle() runs the UPDATE OR REPLACE and returns a row count, which is dropped
                // here. Passing a video whose keys match no row therefore changes nothing and
                // raises no error.
                __updateAdapterOfOfflineVideo.handle(video);
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        }
    }

    @Override
    public void markVideoDeleted(final String userId, final String videoId) {
        // Key "e" with two String types. No other entry point in this class uses that name.
        Patch patch2 = EvdezoCrashReporter.getPatch(OfflineVideoDaoImpl.class, "e", String.class, String.class);
        if (patch2 != null && !patch2.callSuper()) {
            patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch2.getClassForPatch())
                    .setMethod(patch2.getMethodForPatch()).setTarget(this).setArguments(new Object[] { userId, videoId })
                    .toPatchJoinPoint());
        } else {
            // The statement comes from acquire() before beginTransaction(). It is handed back through release(_stmt) in
            // finally, after endTransaction(), so it is returned even when binding or running it throws.
            final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeleted.acquire();
            __db.beginTransaction();
            try {
                // The SQL names video_id first, so the video ID takes index 1 and the user ID
                // index 2, the reverse of the parameter order. A null for either binds NULL, which
                // no row equals, so nothing gets flagged.
                if (videoId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, videoId);
                }
                if (userId == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, userId);
                }
                // The affected-row count is ignored. Flagging a row that is already flagged writes
                // the same 1 again, and flagging a missing row touches zero rows.
                _stmt.executeUpdateDelete();
                // setTransactionSuccessful() follows the _stmt.executeUpdateDelete() call, so it is not reached if that call throws.
                __db.setTransactionSuccessful();
            } finally {
                // endTransaction() comes first in finally, then the statement is handed back, so both run
                // whatever happened in the try block.
                __db.endTransaction();
                __preparedStmtOfMarkDeleted.release(_stmt);
            }
        }
    }

    @Override
    public void updateProgress(final String userId, final String videoId, final long expiry) {
        // Key "a" with types String, String, long. Its parameter list differs from every other "a"
        // lookup at this level.
        Patch patch7 = EvdezoCrashReporter.getPatch(OfflineVideoDaoImpl.class, "a", String.class, String.class, long.class);
        if (patch7 != null && !patch7.callSuper()) {
            patch7.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch7.getClassForPatch())
                    .setMethod(patch7.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[] { userId, videoId, Long.valueOf(expiry) }).toPatchJoinPoint());
        } else {
            // This uses the same acquire, transaction and release order as markVideoDeleted, with
            // the expiry statement in place of the mark statement.
            final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExpiry.acquire();
            __db.beginTransaction();
            try {
                // _argIndex steps by hand through 1, 2 and 3 for expiry, video ID and user ID, in
                // the order of the SQL text.
                int _argIndex = 1;
                // Because expiry is a primitive it is always bound as a number, so this method can
                // never set expiry_timestamp back to NULL, the value getDownloadedVideos selects
                // on.
                _stmt.bindLong(_argIndex, expiry);
                _argIndex = 2;
                if (videoId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, videoId);
                }
                _argIndex = 3;
                if (userId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, userId);
                }
                // There is no is_deleted condition, so a flagged row with matching keys gets the
                // new expiry as well.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
                __preparedStmtOfUpdateExpiry.release(_stmt);
            }
        }
    }

    @Override
    public void deleteVideoProgress(final String userId, final String videoId) {
        // Key "g" with two String types, unique among the lookups in this class.
        Patch patch6 = EvdezoCrashReporter.getPatch(OfflineVideoDaoImpl.class, "g", String.class, String.class);
        if (patch6 != null && !patch6.callSuper()) {
            patch6.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch6.getClassForPatch())
                    .setMethod(patch6.getMethodForPatch()).setTarget(this).setArguments(new Object[] { userId, videoId })
                    .toPatchJoinPoint());
        } else {
            // The only path that removes a row. It ignores is_deleted, so flagged and unflagged
            // rows are removed alike.
            final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
            __db.beginTransaction();
            try {
                // The user ID binds at index 1 because this statement's SQL puts user_id first.
                if (userId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, userId);
                }
                if (videoId == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, videoId);
                }
                // Deleting a pair that has no row affects zero rows and raises no error.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
                __preparedStmtOfDelete.release(_stmt);
            }
        }
    }

    @Override
    public void updateVideoField(final String userId, final String initialState,
            final String finalState) {
        // Key "a" with three String types, which sets it apart from the two-String and
        // String-String-long "a" lookups.
        Patch patch13 = EvdezoCrashReporter.getPatch(OfflineVideoDaoImpl.class, "a", String.class, String.class, String.class);
        if (patch13 != null && !patch13.callSuper()) {
            patch13.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch13.getClassForPatch())
                    .setMethod(patch13.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[] { userId, initialState, finalState }).toPatchJoinPoint());
        } else {
            // This follows the same acquire, transaction and release order as the other
            // shared-statement writes.
            final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
            __db.beginTransaction();
            try {
                int _argIndex = 1;
                // finalState is bound first because the SET placeholder comes before the WHERE
                // ones. For initialState "A", finalState "B" and user "u1", the indexes get "B",
                // "A" and "u1".
                if (finalState == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, finalState);
                }
                _argIndex = 2;
                // A null initialState binds NULL into download_status = ?, which is never true, so
                // rows whose status is NULL cannot be moved by this method.
                if (initialState == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, initialState);
                }
                _argIndex = 3;
                if (userId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, userId);
                }
                // A single statement moves every matching row of the user, so within the
                // transaction either all of them change or none do.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
                __preparedStmtOfUpdateStatus.release(_stmt);
            }
        }
    }

    @Override
    public Single<OfflineVideo> getVideo(final String userId,
            final String videoId) {
        // Key "a" with two String types, as against insertVideo's single OfflineVideo type under
        // the same name.
        Patch patch15 = EvdezoCrashReporter.getPatch(OfflineVideoDaoImpl.class, "a", String.class, String.class);
        if (patch15 != null && !patch15.callSuper()) {
          // The patch result is cast unchecked to Single, so a patch here has to return one.
          return (Single) patch15.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch15.getClassForPatch()).setMethod(patch15.getMethodForPatch()).setTarget(this)
                  .setArguments(new Object[] { userId, videoId }).toPatchJoinPoint());
        } else  {
            // The is_deleted = 0 filter hides rows flagged by markVideoDeleted, so a flagged video
            // looks the same here as one that was never inserted.
            final String _sql = "SELECT * FROM offline_video WHERE video_id=? AND user_id=? AND is_deleted = 0";
            // The query comes from RoomSQLiteQuery's pool with room for 2 arguments. Both are
            // bound now, when getVideo is called, not at subscription, so the Single keeps these
            // values however late it is subscribed.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
            // video_id binds at 1 and user_id at 2, following the SQL and not the parameter order.
            if (videoId == null) {
                _statement.bindNull(1);
            } else {
                _statement.bindString(1, videoId);
            }
            if (userId == null) {
                _statement.bindNull(2);
            } else {
                _statement.bindString(2, userId);
            }
            // fromCallable runs call() on each subscription, so two subscribers run the query
            // twice, both times against the same bound _statement.
            return Single.fromCallable(new Callable<OfflineVideo>() {
                @Override
                public OfflineVideo call() throws Exception {
                    // getClass() here is the anonymous Callable, so this "call" lookup is separate
                    // from the outer getVideo lookup. The default path only hands on to a(), which
                    // makes a second lookup of its own.
                    Patch patch14 = EvdezoCrashReporter.getPatch(getClass(), "call", null);
                    if (patch14 != null && !patch14.callSuper()) {
                        return (OfflineVideo) patch14.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch14.getClassForPatch()).setMethod(patch14.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        return a();
                    }
                }

                // Runs the query and maps at most one row. It is reached only through call() in
                // this class.
                public OfflineVideo a() throws Exception {
                    Patch patch13 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch13 != null && !patch13.callSuper()) {
                        return (OfflineVideo) patch13.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch13.getClassForPatch()).setMethod(patch13.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        // The cursor is closed in the finally block below on every path, including
                        // the empty-result exception.
                        final Cursor _cursor = __db.query(_statement);
                        try {
                            // Columns are found by name once, before any row is read, so their
                            // order in the table does not matter. A missing column throws even
                            // when no row matches.
                            final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
                            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
                            final int _cursorIndexOfRemoteUri = _cursor.getColumnIndexOrThrow("remote_uri");
                            final int _cursorIndexOfLocalUri = _cursor.getColumnIndexOrThrow("local_url");
                            final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapter_id");
                            final int _cursorIndexOfPlaylistId = _cursor.getColumnIndexOrThrow("playlist_id");
                            final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
                            final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("subject_id");
                            final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("subject_name");
                            // download_status is read as text here and turned back into an enum
                            // further down.
                            final int _cursorIndexOfDownloadStatus = _cursor.getColumnIndexOrThrow("download_status");
                            final int _cursorIndexOfVideoFormat = _cursor.getColumnIndexOrThrow("video_format");
                            final int _cursorIndexOfRemoteThumbnailUrl = _cursor.getColumnIndexOrThrow("remote_thumbnail_url");
                            final int _cursorIndexOfDownloadedPercent = _cursor.getColumnIndexOrThrow("downloaded_percent");
                            final int _cursorIndexOfQueuedTimestamp = _cursor.getColumnIndexOrThrow("queued_timestamp");
                            final int _cursorIndexOfDownloadedTimestamp = _cursor.getColumnIndexOrThrow("downloaded_timestamp");
                            final int _cursorIndexOfExpiryTimestamp = _cursor.getColumnIndexOrThrow("expiry_timestamp");
                            final int _cursorIndexOfShaHash = _cursor.getColumnIndexOrThrow("sha1_hash");
                            final int _cursorIndexOfLanguageId = _cursor.getColumnIndexOrThrow("language_id");
                            final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
                            final int _cursorIndexOfLocalThumbnailUri = _cursor.getColumnIndexOrThrow("local_thumbnail_uri");
                            final int _cursorIndexOfVideoName = _cursor.getColumnIndexOrThrow("video_name");
                            final int _cursorIndexOfSizeInKb = _cursor.getColumnIndexOrThrow("size_in_kb");
                            final int _cursorIndexOfDurationInSecs = _cursor.getColumnIndexOrThrow("duration_in_secs");
                            final int _cursorIndexOfResolution = _cursor.getColumnIndexOrThrow("resolution");
                            final int _cursorIndexOfPlaylistName = _cursor.getColumnIndexOrThrow("playlist_name");
                            final int _cursorIndexOfDeliverySource = _cursor.getColumnIndexOrThrow("delivery_source");
                            final int _cursorIndexOfSyllabusId = _cursor.getColumnIndexOrThrow("syllabus_id");
                            final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("is_deleted");
                            final int _cursorIndexOfCipher = _cursor.getColumnIndexOrThrow("cipher");
                            final int _cursorIndexOfRsaEncryptedKey = _cursor.getColumnIndexOrThrow("rsa_encrypted_key");
                            final OfflineVideo _result;
                            // Only the first row is used. If more rows matched the pair, the rest
                            // are left unread.
                            if (_cursor.moveToFirst()) {
                                final String _tmpVideoId;
                                _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                                final String _tmpUserId;
                                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                                final String _tmpRemoteUri;
                                _tmpRemoteUri = _cursor.getString(_cursorIndexOfRemoteUri);
                                final String _tmpLocalUri;
                                _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri);
                                final String _tmpChapterId;
                                _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
                                final String _tmpPlaylistId;
                                _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
                                final String _tmpChapterName;
                                _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
                                final String _tmpSubjectId;
                                _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
                                final String _tmpSubjectName;
                                _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                                final DownloadStatus _tmpDownloadStatus;
                                final String _tmp;
                                _tmp = _cursor.getString(_cursorIndexOfDownloadStatus);
                                // fromName reverses the toName call used on write, and both read
                                // the same stored text.
                                _tmpDownloadStatus = DownloadStatusConverter.fromName(_tmp);
                                final VideoFormat _tmpVideoFormat;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfVideoFormat);
                                _tmpVideoFormat = VideoFormatConverter.fromName(_tmp_1);
                                final String _tmpRemoteThumbnailUrl;
                                _tmpRemoteThumbnailUrl = _cursor.getString(_cursorIndexOfRemoteThumbnailUrl);
                                final Float _tmpDownloadedPercent;
                                // The column is checked with isNull first so that a NULL yields a
                                // null Float and not a number. The write side produced that NULL
                                // from a null value.
                                if (_cursor.isNull(_cursorIndexOfDownloadedPercent)) {
                                    _tmpDownloadedPercent = null;
                                } else {
                                    _tmpDownloadedPercent = _cursor.getFloat(_cursorIndexOfDownloadedPercent);
                                }
                                final Date _tmpQueuedTimestamp;
                                final Long _tmp_2;
                                // The queued time is read as a nullable Long and then turned back
                                // into a Date by LongDateConverter.toDate, reversing toLong on the
                                // write side.
                                if (_cursor.isNull(_cursorIndexOfQueuedTimestamp)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getLong(_cursorIndexOfQueuedTimestamp);
                                }
                                _tmpQueuedTimestamp = LongDateConverter.toDate(_tmp_2);
                                final Date _tmpDownloadedTimestamp;
                                final Long _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfDownloadedTimestamp)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getLong(_cursorIndexOfDownloadedTimestamp);
                                }
                                _tmpDownloadedTimestamp = LongDateConverter.toDate(_tmp_3);
                                final Long _tmpExpiryTimestamp;
                                // Expiry stays a Long with no Date conversion, matching the raw
                                // long bound on write.
                                if (_cursor.isNull(_cursorIndexOfExpiryTimestamp)) {
                                    _tmpExpiryTimestamp = null;
                                } else {
                                    _tmpExpiryTimestamp = _cursor.getLong(_cursorIndexOfExpiryTimestamp);
                                }
                                final String _tmpShaHash;
                                _tmpShaHash = _cursor.getString(_cursorIndexOfShaHash);
                                final String _tmpLanguageId;
                                _tmpLanguageId = _cursor.getString(_cursorIndexOfLanguageId);
                                final String _tmpLanguage;
                                _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                                final String _tmpLocalThumbnailUri;
                                _tmpLocalThumbnailUri = _cursor.getString(_cursorIndexOfLocalThumbnailUri);
                                final String _tmpVideoName;
                                _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
                                final Float _tmpSizeInKb;
                                if (_cursor.isNull(_cursorIndexOfSizeInKb)) {
                                    _tmpSizeInKb = null;
                                } else {
                                    _tmpSizeInKb = _cursor.getFloat(_cursorIndexOfSizeInKb);
                                }
                                final int _tmpDurationInSecs;
                                // Duration and, at 811, is_deleted go into ints without an isNull
                                // check.
                                _tmpDurationInSecs = _cursor.getInt(_cursorIndexOfDurationInSecs);
                                final String _tmpResolution;
                                _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                                final String _tmpPlaylistName;
                                _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
                                final String _tmpDeliverySource;
                                _tmpDeliverySource = _cursor.getString(_cursorIndexOfDeliverySource);
                                final String _tmpSyllabusId;
                                _tmpSyllabusId = _cursor.getString(_cursorIndexOfSyllabusId);
                                final int _tmpIsDeleted;
                                // The WHERE clause requires is_deleted = 0, so every row that
                                // reaches this point carries 0.
                                _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
                                final EncryptionMethod _tmpCipher;
                                final String _tmp_4;
                                _tmp_4 = _cursor.getString(_cursorIndexOfCipher);
                                // The cipher text is turned back into an EncryptionMethod by the
                                // same converter class used on write.
                                _tmpCipher = VideoCipherConverter.fromName(_tmp_4);
                                final String _tmpRsaEncryptedKey;
                                _tmpRsaEncryptedKey = _cursor.getString(_cursorIndexOfRsaEncryptedKey);
                                // The 30 values go to the constructor in the same order as the
                                // insert's column list, from video ID through to the RSA key.
                                _result = new OfflineVideo(_tmpVideoId,_tmpUserId,_tmpRemoteUri,_tmpLocalUri,_tmpChapterId,_tmpPlaylistId,_tmpChapterName,_tmpSubjectId,_tmpSubjectName,_tmpDownloadStatus,_tmpVideoFormat,_tmpRemoteThumbnailUrl,_tmpDownloadedPercent,_tmpQueuedTimestamp,_tmpDownloadedTimestamp,_tmpExpiryTimestamp,_tmpShaHash,_tmpLanguageId,_tmpLanguage,_tmpLocalThumbnailUri,_tmpVideoName,_tmpSizeInKb,_tmpDurationInSecs,_tmpResolution,_tmpPlaylistName,_tmpDeliverySource,_tmpSyllabusId,_tmpIsDeleted,_tmpCipher,_tmpRsaEncryptedKey);
                            } else {
                                // No row sets _result to null, which the check below turns into an
                                // exception instead of a null emission.
                                _result = null;
                            }
                            // An empty cursor becomes an EmptyResultSetException thrown from the callable, with the
                            // text followed by _statement.getSql(). A video that never existed and one
                            // flagged by e() end up the same way.
                            if(_result == null) {
                                throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                            }
                            return _result;
                        } finally {
                            // Closing in finally releases the cursor whether the method returns a
                            // row or throws.
                            _cursor.close();
                        }
                    }
                }

                // _statement.release() here is reached only when no patch is installed. If a patch
                // exists, either the patch runs or super.finalize() runs, and both paths return
                // before that call.
                @Override
                protected void finalize() throws Throwable {
                    Patch patch12 = EvdezoCrashReporter.getPatch(getClass(), "finalize", null);
                    if (patch12 != null) {
                        if (!patch12.callSuper()) {
                            patch12.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch12.getClassForPatch()).setMethod(patch12.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                            return;
                        }
                        // super here is Object's finalize, because the anonymous class only
                        // implements Callable.
                        super.finalize();
                        return;
                    }
                    _statement.release();
                }
            });
        }
    }

    @Override
    public Single<OfflineVideoItem> getVideoSummary(final String userId,
            final String videoId) {
        // Key "b" with two String types, which keeps it apart from deleteVideo's "b" with
        // OfflineVideo.class.
        Patch patch15 = EvdezoCrashReporter.getPatch(OfflineVideoDaoImpl.class, "b", String.class, String.class);
        if (patch15 != null && !patch15.callSuper()) {
            return (Single) patch15.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch15.getClassForPatch()).setMethod(patch15.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[] { userId, videoId }).toPatchJoinPoint());
        } else  {
            // Selects 21 of the 30 columns. The queued and downloaded times, sha1_hash, the
            // subject and chapter names, resolution, syllabus_id and is_deleted are left out,
            // since OfflineVideoItem takes none of them.
            final String _sql = "SELECT video_id, local_url, remote_thumbnail_url, playlist_name, user_id, playlist_id, chapter_id, delivery_source, language_id, downloaded_percent, language, remote_uri, download_status, size_in_kb, duration_in_secs, video_name, local_thumbnail_uri, expiry_timestamp, video_format, cipher, rsa_encrypted_key FROM offline_video WHERE video_id=? AND user_id=? AND is_deleted = 0";
            // This query is pooled with room for 2 arguments, bound now in the same order as in
            // getVideo.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
            if (videoId == null) {
                _statement.bindNull(1);
            } else {
                _statement.bindString(1, videoId);
            }
            if (userId == null) {
                _statement.bindNull(2);
            } else {
                _statement.bindString(2, userId);
            }
            // Same Single pattern as getVideo: the query runs on each subscription, and a missing
            // row becomes an error.
            return Single.fromCallable(new Callable<OfflineVideoItem>() {
                @Override
                public OfflineVideoItem call() throws Exception {
                    Patch patch14 = EvdezoCrashReporter.getPatch(getClass(), "call", null);
                    if (patch14 != null && !patch14.callSuper()) {
                        return (OfflineVideoItem) patch14.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch14.getClassForPatch()).setMethod(patch14.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        return a();
                    }
                }

                public OfflineVideoItem a() throws Exception {
                    // The lookup class is this Callable's own anonymous class, so the "a" name
                    // does not meet the outer getVideoSummary lookup.
                    Patch patch15 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch15 != null && !patch15.callSuper()) {
                        return (OfflineVideoItem) patch15.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch15.getClassForPatch()).setMethod(patch15.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        // The cursor opened here is closed in the finally block below on every
                        // path.
                        final Cursor _cursor = __db.query(_statement);
                        try {
                            // Indexes are found by name, so the order of the SELECT list and the
                            // order of these lookups need not agree.
                            final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
                            final int _cursorIndexOfLocalUri = _cursor.getColumnIndexOrThrow("local_url");
                            final int _cursorIndexOfRemoteThumbnailUrl = _cursor.getColumnIndexOrThrow("remote_thumbnail_url");
                            final int _cursorIndexOfPlaylistName = _cursor.getColumnIndexOrThrow("playlist_name");
                            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
                            final int _cursorIndexOfPlaylistId = _cursor.getColumnIndexOrThrow("playlist_id");
                            final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapter_id");
                            final int _cursorIndexOfDeliverySource = _cursor.getColumnIndexOrThrow("delivery_source");
                            final int _cursorIndexOfLanguageId = _cursor.getColumnIndexOrThrow("language_id");
                            final int _cursorIndexOfDownloadedPercent = _cursor.getColumnIndexOrThrow("downloaded_percent");
                            final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
                            final int _cursorIndexOfRemoteUri = _cursor.getColumnIndexOrThrow("remote_uri");
                            final int _cursorIndexOfDownloadStatus = _cursor.getColumnIndexOrThrow("download_status");
                            final int _cursorIndexOfSizeInKb = _cursor.getColumnIndexOrThrow("size_in_kb");
                            final int _cursorIndexOfDurationInSecs = _cursor.getColumnIndexOrThrow("duration_in_secs");
                            final int _cursorIndexOfVideoName = _cursor.getColumnIndexOrThrow("video_name");
                            final int _cursorIndexOfLocalThumbnailUri = _cursor.getColumnIndexOrThrow("local_thumbnail_uri");
                            final int _cursorIndexOfExpiryTimestamp = _cursor.getColumnIndexOrThrow("expiry_timestamp");
                            final int _cursorIndexOfVideoFormat = _cursor.getColumnIndexOrThrow("video_format");
                            final int _cursorIndexOfCipher = _cursor.getColumnIndexOrThrow("cipher");
                            final int _cursorIndexOfRsaEncryptedKey = _cursor.getColumnIndexOrThrow("rsa_encrypted_key");
                            final OfflineVideoItem _result;
                            // As in getVideo, only the first matching row is mapped.
                            if (_cursor.moveToFirst()) {
                                final int _tmpVideoId;
                                _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
                                final String _tmpLocalUrl;
                                _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUri);
                                final String _tmpImageUrl;
                                _tmpImageUrl = _cursor.getString(_cursorIndexOfRemoteThumbnailUrl);
                                final String _tmpPlaylistName;
                                _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
                                final String _tmpUserId;
                                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                                final String _tmpPlaylistId;
                                _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
                                final String _tmpChapterId;
                                _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
                                final String _tmpDeliverySource;
                                _tmpDeliverySource = _cursor.getString(_cursorIndexOfDeliverySource);
                                final String _tmpLanguageId;
                                _tmpLanguageId = _cursor.getString(_cursorIndexOfLanguageId);
                                // In this item, downloaded_percent, size_in_kb and
                                // duration_in_secs go into primitives with no isNull check, unlike
                                // the boxed Float reads of the full rows.
                                final double _tmpDownloadedPercent;
                                _tmpDownloadedPercent = _cursor.getDouble(_cursorIndexOfDownloadedPercent);
                                final String _tmpLanguage;
                                _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                                final String _tmpRemoteUri;
                                _tmpRemoteUri = _cursor.getString(_cursorIndexOfRemoteUri);
                                final DownloadStatus _tmpDownloadStatus;
                                final String _tmp;
                                _tmp = _cursor.getString(_cursorIndexOfDownloadStatus);
                                _tmpDownloadStatus = DownloadStatusConverter.fromName(_tmp);
                                final long _tmpSizeInKb;
                                _tmpSizeInKb = _cursor.getLong(_cursorIndexOfSizeInKb);
                                final long _tmpDurationInSecs;
                                _tmpDurationInSecs = _cursor.getLong(_cursorIndexOfDurationInSecs);
                                final String _tmpVideoName;
                                _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
                                final String _tmpLocalThumbnailUri;
                                _tmpLocalThumbnailUri = _cursor.getString(_cursorIndexOfLocalThumbnailUri);
                                // Expiry keeps its null-aware read, so an unset expiry reaches the
                                // item as null.
                                final Long _tmpExpiryTimeMillis;
                                if (_cursor.isNull(_cursorIndexOfExpiryTimestamp)) {
                                    _tmpExpiryTimeMillis = null;
                                } else {
                                    _tmpExpiryTimeMillis = _cursor.getLong(_cursorIndexOfExpiryTimestamp);
                                }
                                final VideoFormat _tmpVideoFormat;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfVideoFormat);
                                // The format and, at 972, the cipher come back through the same
                                // converters as in the full-row reads.
                                _tmpVideoFormat = VideoFormatConverter.fromName(_tmp_1);
                                final EncryptionMethod _tmpCipher;
                                final String _tmp_2;
                                _tmp_2 = _cursor.getString(_cursorIndexOfCipher);
                                _tmpCipher = VideoCipherConverter.fromName(_tmp_2);
                                final String _tmpRsaEncryptedKey;
                                _tmpRsaEncryptedKey = _cursor.getString(_cursorIndexOfRsaEncryptedKey);
                                // The constructor order differs from the SELECT order, for example
                                // chapter ID third and remote URI fourth, so values are matched by
                                // variable and not by column position.
                                _result = new OfflineVideoItem(_tmpVideoId,_tmpLocalUrl,_tmpChapterId,_tmpRemoteUri,_tmpImageUrl,_tmpUserId,_tmpPlaylistId,_tmpPlaylistName,_tmpDownloadStatus,_tmpLocalThumbnailUri,_tmpVideoName,_tmpSizeInKb,_tmpDurationInSecs,_tmpDownloadedPercent,_tmpLanguage,_tmpLanguageId,_tmpDeliverySource,_tmpExpiryTimeMillis,_tmpVideoFormat,_tmpCipher,_tmpRsaEncryptedKey);
                            } else {
                                _result = null;
                            }
                            // An empty result throws EmptyResultSetException, as in the full-row read above.
                            if(_result == null) {
                                throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                            }
                            return _result;
                        } finally {
                            // The cursor is closed here whether an item is built or the exception
                            // is thrown.
                            _cursor.close();
                        }
                    }
                }

                @Override
                protected void finalize() throws Throwable {
                    // _statement.release() runs only when there is no patch for finalize.
                    Patch patch12 = EvdezoCrashReporter.getPatch(getClass(), "finalize", null);
                    if (patch12 != null) {
                        if (!patch12.callSuper()) {
                            patch12.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch12.getClassForPatch()).setMethod(patch12.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                            return;
                        }
                        // Reached only when a patch exists and asks for super, in which case
                        // Object's finalize runs and the query is not released.
                        super.finalize();
                        return;
                    }
                    _statement.release();
                }
            });
        }
    }

    @Override
    public Flowable<List<OfflineSubjectListDataItem>> observeSessions(final String userId) {
        // Key "a" with a single String type, unique among this class's "a" lookups.
        Patch patch6 = EvdezoCrashReporter.getPatch(OfflineVideoDaoImpl.class, "a", String.class);
        if (patch6 != null && !patch6.callSuper()) {
          return (Flowable) patch6.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch6.getClassForPatch()).setMethod(patch6.getMethodForPatch()).setTarget(this)
                  .setArguments(new Object[] { userId }).toPatchJoinPoint());
        } else {
            // Groups the user's unflagged rows by subject_name. count(video_id) counts rows with a
            // non-null video ID, and count(distinct chapter_id) counts distinct non-null chapters.
            // subject_id is a bare column here, so SQLite takes its value from one row of the
            // group.
            final String _sql = "select subject_id, subject_name, count(video_id) as video_count, count(distinct chapter_id) as chapter_count from offline_video WHERE user_id=? AND is_deleted = 0 group by subject_name";
            // This query has a single argument slot, for the user ID.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
            if (userId == null) {
                _statement.bindNull(1);
            } else {
                _statement.bindString(1, userId);
            }
            // RxRoom runs the callable on subscription and again whenever Room reports a change to
            // offline_video, so each write in this class makes the list refresh. The false flag
            // means the callable is not wrapped in a transaction.
            return RxRoom.createFlowable(__db, false, new String[]{"offline_video"}, new Callable<List<OfflineSubjectListDataItem>>() {
                @Override
                public List<OfflineSubjectListDataItem> call() throws Exception {
                    Patch patch5 = EvdezoCrashReporter.getPatch(getClass(), "call", null);
                    if (patch5 != null && !patch5.callSuper()) {
                        // The patch result is cast unchecked to the list type, so a patch here
                        // must return a list of OfflineSubjectListDataItem.
                        return (List<OfflineSubjectListDataItem>) patch5.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch5.getClassForPatch()).setMethod(patch5.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        return a();
                    }
                }

                public List<OfflineSubjectListDataItem> a() throws Exception {
                    Patch patch6 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch6 != null && !patch6.callSuper()) {
                        return (List<OfflineSubjectListDataItem>) patch6.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch6.getClassForPatch()).setMethod(patch6.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        // The cursor is closed in finally on every path, including an exception
                        // thrown while mapping.
                        final Cursor _cursor = __db.query(_statement);
                        try {
                            final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("subject_id");
                            final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("subject_name");
                            final int _cursorIndexOfVideosCount = _cursor.getColumnIndexOrThrow("video_count");
                            final int _cursorIndexOfChapterCount = _cursor.getColumnIndexOrThrow("chapter_count");
                            // The ArrayList is sized to the row count. An empty cursor gives an
                            // empty list and not an error, unlike the single-row reads.
                            final List<OfflineSubjectListDataItem> _result = new ArrayList<OfflineSubjectListDataItem>(_cursor.getCount());
                            // moveToNext starts before the first row, so the loop visits each row
                            // once and never runs for an empty result.
                            while(_cursor.moveToNext()) {
                                final String _tmpSubjectId;
                                _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
                                final String _tmpSubjectName;
                                _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                                final int _tmpVideosCount;
                                _tmpVideosCount = _cursor.getInt(_cursorIndexOfVideosCount);
                                final int _tmpChapterCount;
                                _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
                                // The constructor takes the chapter count before the video count,
                                // the reverse of the reading order. A subject with 3 unflagged
                                // videos over 2 chapters is built as (id, name, 2, 3).
                                final OfflineSubjectListDataItem _item = new OfflineSubjectListDataItem(_tmpSubjectId,_tmpSubjectName,_tmpChapterCount,_tmpVideosCount);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }
                }

                @Override
                protected void finalize() throws Throwable {
                    // This finalize lookup is made by the Callable that RxRoom holds for as long
                    // as the Flowable stays reachable.
                    Patch patch7 = EvdezoCrashReporter.getPatch(getClass(), "finalize", null);
                    if (patch7 != null) {
                        if (!patch7.callSuper()) {
                            patch7.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch7.getClassForPatch()).setMethod(patch7.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                            return;
                        }
                        super.finalize();
                        return;
                    }
                    // release() hands the query back to RoomSQLiteQuery's pool. For a Flowable
                    // this happens only after the callable itself becomes unreachable.
                    _statement.release();
                }
            });
        }
    }

    @Override
    public Flowable<List<OfflineChapterListDataItem>> observeSessionEvents(
            final String userId, final String subjectName) {
        // Key "c" with two String types, unique in this class.
        Patch patch12 = EvdezoCrashReporter.getPatch(OfflineVideoDaoImpl.class, "c", String.class, String.class);
        if (patch12 != null && !patch12.callSuper()) {
          return (Flowable) patch12.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch12.getClassForPatch()).setMethod(patch12.getMethodForPatch()).setTarget(this)
                  .setArguments(new Object[] { userId, subjectName }).toPatchJoinPoint());
        } else {
            // Lists the chapters of one subject for one user, one item per chapter_id, with
            // count(video_id) as the number of unflagged videos in that chapter. chapter_name is a
            // bare column, so it comes from one row of the group.
            final String _sql = "select chapter_id, chapter_name, count(video_id) as video_count from offline_video where  subject_name =? AND user_id=? AND is_deleted = 0 group by chapter_id";
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
            // The subject name binds at 1 and the user ID at 2, following the SQL. A null subject
            // name matches no row, since subject_name = NULL is never true.
            if (subjectName == null) {
                _statement.bindNull(1);
            } else {
                _statement.bindString(1, subjectName);
            }
            if (userId == null) {
                _statement.bindNull(2);
            } else {
                _statement.bindString(2, userId);
            }
            // This Flowable also watches offline_video, so its chapter list refreshes on every
            // write to the table.
            return RxRoom.createFlowable(__db, false, new String[]{"offline_video"}, new Callable<List<OfflineChapterListDataItem>>() {
                @Override
                public List<OfflineChapterListDataItem> call() throws Exception {
                    Patch patch11 = EvdezoCrashReporter.getPatch(getClass(), "call", null);
                    if (patch11 != null && !patch11.callSuper()) {
                        return (List<OfflineChapterListDataItem>) patch11.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch11.getClassForPatch()).setMethod(patch11.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        return a();
                    }
                }

                public List<OfflineChapterListDataItem> a() throws Exception {
                    Patch patch12 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch12 != null && !patch12.callSuper()) {
                        return (List<OfflineChapterListDataItem>) patch12.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch12.getClassForPatch()).setMethod(patch12.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        final Cursor _cursor = __db.query(_statement);
                        try {
                            final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapter_id");
                            final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
                            final int _cursorIndexOfVideoCount = _cursor.getColumnIndexOrThrow("video_count");
                            // The list is presized to the row count, and no rows give an empty
                            // list.
                            final List<OfflineChapterListDataItem> _result = new ArrayList<OfflineChapterListDataItem>(_cursor.getCount());
                            while(_cursor.moveToNext()) {
                                final String _tmpChapterId;
                                _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
                                final String _tmpChapterName;
                                _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
                                final int _tmpVideoCount;
                                _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
                                // Here the constructor order matches the reading order: ID, name,
                                // count.
                                final OfflineChapterListDataItem _item = new OfflineChapterListDataItem(_tmpChapterId,_tmpChapterName,_tmpVideoCount);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }
                }

                @Override
                protected void finalize() throws Throwable {
                    // finalize follows the same patch-or-release pattern as the other callables.
                    // Only the path with no patch returns the query to its pool.
                    Patch patch13 = EvdezoCrashReporter.getPatch(getClass(), "finalize", null);
                    if (patch13 != null) {
                        if (!patch13.callSuper()) {
                            patch13.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch13.getClassForPatch()).setMethod(patch13.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                            return;
                        }
                        super.finalize();
                        return;
                    }
                    _statement.release();
                }
            });
        }
    }

    @Override
    public Flowable<List<OfflineVideoItem>> observeVideoSummaries(
            final String userId, final String chapterId) {
        // Key "d" with two String types, unique in this class.
        Patch patch10 = EvdezoCrashReporter.getPatch(OfflineVideoDaoImpl.class, "d", String.class, String.class);
        if (patch10 != null && !patch10.callSuper()) {
          return (Flowable) patch10.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch10.getClassForPatch()).setMethod(patch10.getMethodForPatch()).setTarget(this)
                  .setArguments(new Object[] { userId, chapterId }).toPatchJoinPoint());
        } else {
            // Selects the same 21 columns as getVideoSummary but for a whole chapter, returning
            // every unflagged video of the user in that chapter and not just one.
            final String _sql = "select video_id, local_url,remote_thumbnail_url, playlist_name,user_id,playlist_id,  chapter_id, delivery_source, language_id, downloaded_percent, language, remote_uri, download_status, size_in_kb, duration_in_secs, video_name, local_thumbnail_uri, expiry_timestamp, video_format, cipher, rsa_encrypted_key from offline_video where chapter_id = ? AND user_id=? AND is_deleted = 0";
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
            // The chapter ID binds at 1 and the user ID at 2, as the SQL requires.
            if (chapterId == null) {
                _statement.bindNull(1);
            } else {
                _statement.bindString(1, chapterId);
            }
            if (userId == null) {
                _statement.bindNull(2);
            } else {
                _statement.bindString(2, userId);
            }
            // The list is recomputed whenever offline_video changes, so progress written by
            // insertVideo or deleteVideo shows up in a new emission.
            return RxRoom.createFlowable(__db, false, new String[]{"offline_video"}, new Callable<List<OfflineVideoItem>>() {
                @Override
                public List<OfflineVideoItem> call() throws Exception {
                    Patch patch9 = EvdezoCrashReporter.getPatch(getClass(), "call", null);
                    if (patch9 != null && !patch9.callSuper()) {
                        return (List<OfflineVideoItem>) patch9.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch9.getClassForPatch()).setMethod(patch9.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        return a();
                    }
                }

                public List<OfflineVideoItem> a() throws Exception {
                    Patch patch10 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch10 != null && !patch10.callSuper()) {
                        return (List<OfflineVideoItem>) patch10.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch10.getClassForPatch()).setMethod(patch10.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        final Cursor _cursor = __db.query(_statement);
                        try {
                            // These index variables are named differently from getVideoSummary's,
                            // for example ImageUrl for remote_thumbnail_url, but they resolve the
                            // same column names.
                            final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
                            final int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("local_url");
                            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("remote_thumbnail_url");
                            final int _cursorIndexOfPlaylistName = _cursor.getColumnIndexOrThrow("playlist_name");
                            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
                            final int _cursorIndexOfPlaylistId = _cursor.getColumnIndexOrThrow("playlist_id");
                            final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapter_id");
                            final int _cursorIndexOfDeliverySource = _cursor.getColumnIndexOrThrow("delivery_source");
                            final int _cursorIndexOfLanguageId = _cursor.getColumnIndexOrThrow("language_id");
                            final int _cursorIndexOfDownloadedPercent = _cursor.getColumnIndexOrThrow("downloaded_percent");
                            final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
                            final int _cursorIndexOfRemoteUri = _cursor.getColumnIndexOrThrow("remote_uri");
                            final int _cursorIndexOfDownloadStatus = _cursor.getColumnIndexOrThrow("download_status");
                            final int _cursorIndexOfSizeInKb = _cursor.getColumnIndexOrThrow("size_in_kb");
                            final int _cursorIndexOfDurationInSecs = _cursor.getColumnIndexOrThrow("duration_in_secs");
                            final int _cursorIndexOfVideoName = _cursor.getColumnIndexOrThrow("video_name");
                            final int _cursorIndexOfLocalThumbnailUri = _cursor.getColumnIndexOrThrow("local_thumbnail_uri");
                            final int _cursorIndexOfExpiryTimestamp = _cursor.getColumnIndexOrThrow("expiry_timestamp");
                            final int _cursorIndexOfVideoFormat = _cursor.getColumnIndexOrThrow("video_format");
                            final int _cursorIndexOfCipher = _cursor.getColumnIndexOrThrow("cipher");
                            final int _cursorIndexOfRsaEncryptedKey = _cursor.getColumnIndexOrThrow("rsa_encrypted_key");
                            // An empty chapter gives an empty list and not an error.
                            final List<OfflineVideoItem> _result = new ArrayList<OfflineVideoItem>(_cursor.getCount());
                            while(_cursor.moveToNext()) {
                                final OfflineVideoItem _item;
                                final int _tmpVideoId;
                                _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
                                final String _tmpLocalUrl;
                                _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
                                final String _tmpImageUrl;
                                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                                final String _tmpPlaylistName;
                                _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
                                final String _tmpUserId;
                                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                                final String _tmpPlaylistId;
                                _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
                                final String _tmpChapterId;
                                _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
                                final String _tmpDeliverySource;
                                _tmpDeliverySource = _cursor.getString(_cursorIndexOfDeliverySource);
                                final String _tmpLanguageId;
                                _tmpLanguageId = _cursor.getString(_cursorIndexOfLanguageId);
                                final double _tmpDownloadedPercent;
                                _tmpDownloadedPercent = _cursor.getDouble(_cursorIndexOfDownloadedPercent);
                                final String _tmpLanguage;
                                _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                                final String _tmpRemoteUri;
                                _tmpRemoteUri = _cursor.getString(_cursorIndexOfRemoteUri);
                                final DownloadStatus _tmpDownloadStatus;
                                final String _tmp;
                                _tmp = _cursor.getString(_cursorIndexOfDownloadStatus);
                                _tmpDownloadStatus = DownloadStatusConverter.fromName(_tmp);
                                final long _tmpSizeInKb;
                                _tmpSizeInKb = _cursor.getLong(_cursorIndexOfSizeInKb);
                                final long _tmpDurationInSecs;
                                _tmpDurationInSecs = _cursor.getLong(_cursorIndexOfDurationInSecs);
                                final String _tmpVideoName;
                                _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
                                final String _tmpLocalThumbnailUri;
                                _tmpLocalThumbnailUri = _cursor.getString(_cursorIndexOfLocalThumbnailUri);
                                final Long _tmpExpiryTimeMillis;
                                if (_cursor.isNull(_cursorIndexOfExpiryTimestamp)) {
                                    _tmpExpiryTimeMillis = null;
                                } else {
                                    _tmpExpiryTimeMillis = _cursor.getLong(_cursorIndexOfExpiryTimestamp);
                                }
                                final VideoFormat _tmpVideoFormat;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfVideoFormat);
                                _tmpVideoFormat = VideoFormatConverter.fromName(_tmp_1);
                                final EncryptionMethod _tmpCipher;
                                final String _tmp_2;
                                _tmp_2 = _cursor.getString(_cursorIndexOfCipher);
                                _tmpCipher = VideoCipherConverter.fromName(_tmp_2);
                                final String _tmpRsaEncryptedKey;
                                _tmpRsaEncryptedKey = _cursor.getString(_cursorIndexOfRsaEncryptedKey);
                                // The constructor argument order is the same as in
                                // getVideoSummary, so both item paths build identical objects from
                                // identical rows.
                                _item = new OfflineVideoItem(_tmpVideoId,_tmpLocalUrl,_tmpChapterId,_tmpRemoteUri,_tmpImageUrl,_tmpUserId,_tmpPlaylistId,_tmpPlaylistName,_tmpDownloadStatus,_tmpLocalThumbnailUri,_tmpVideoName,_tmpSizeInKb,_tmpDurationInSecs,_tmpDownloadedPercent,_tmpLanguage,_tmpLanguageId,_tmpDeliverySource,_tmpExpiryTimeMillis,_tmpVideoFormat,_tmpCipher,_tmpRsaEncryptedKey);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }
                }

                @Override
                protected void finalize() throws Throwable {
                    // This lookup uses the Callable's own class, apart from the outer "d" lookup.
                    Patch patch11 = EvdezoCrashReporter.getPatch(getClass(), "finalize", null);
                    if (patch11 != null) {
                        if (!patch11.callSuper()) {
                            patch11.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch11.getClassForPatch()).setMethod(patch11.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                            return;
                        }
                        super.finalize();
                        return;
                    }
                    // Only the path with no patch returns the pooled query to RoomSQLiteQuery's
                    // pool.
                    _statement.release();
                }
            });
        }
    }

    @Override
    public Single<List<OfflineVideo>> getVideosForPlaylist(final String userId) {
        // Key "b" with a single String type, apart from the other two "b" lookups by its parameter
        // list.
        Patch patch14 = EvdezoCrashReporter.getPatch(OfflineVideoDaoImpl.class, "b", String.class);
        if (patch14 != null && !patch14.callSuper()) {
          return (Single) patch14.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch14.getClassForPatch()).setMethod(patch14.getMethodForPatch()).setTarget(this)
                  .setArguments(new Object[] { userId }).toPatchJoinPoint());
        } else  {
            // Unlike the other reads, this selects only flagged rows of the user. Videos flagged
            // by markVideoDeleted appear here, while rows removed by deleteVideoProgress are gone
            // for good.
            final String _sql = "SELECT * FROM offline_video WHERE user_id=? AND is_deleted=1";
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
            if (userId == null) {
                _statement.bindNull(1);
            } else {
                _statement.bindString(1, userId);
            }
            // A Single over a list. No match emits an empty list and not EmptyResultSetException.
            return Single.fromCallable(new Callable<List<OfflineVideo>>() {
                @Override
                public List<OfflineVideo> call() throws Exception {
                    Patch patch17 = EvdezoCrashReporter.getPatch(getClass(), "call", null);
                    if (patch17 != null && !patch17.callSuper()) {
                        return (List<OfflineVideo>) patch17.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch17.getClassForPatch()).setMethod(patch17.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        return a();
                    }
                }

                public List<OfflineVideo> a() throws Exception {
                    Patch patch16 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch16 != null && !patch16.callSuper()) {
                        return (List<OfflineVideo>) patch16.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch16.getClassForPatch()).setMethod(patch16.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        // Full-row mapping, the same as in getVideo but applied to every row.
                        final Cursor _cursor = __db.query(_statement);
                        try {
                            final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
                            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
                            final int _cursorIndexOfRemoteUri = _cursor.getColumnIndexOrThrow("remote_uri");
                            final int _cursorIndexOfLocalUri = _cursor.getColumnIndexOrThrow("local_url");
                            final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapter_id");
                            final int _cursorIndexOfPlaylistId = _cursor.getColumnIndexOrThrow("playlist_id");
                            final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
                            final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("subject_id");
                            final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("subject_name");
                            final int _cursorIndexOfDownloadStatus = _cursor.getColumnIndexOrThrow("download_status");
                            final int _cursorIndexOfVideoFormat = _cursor.getColumnIndexOrThrow("video_format");
                            final int _cursorIndexOfRemoteThumbnailUrl = _cursor.getColumnIndexOrThrow("remote_thumbnail_url");
                            final int _cursorIndexOfDownloadedPercent = _cursor.getColumnIndexOrThrow("downloaded_percent");
                            final int _cursorIndexOfQueuedTimestamp = _cursor.getColumnIndexOrThrow("queued_timestamp");
                            final int _cursorIndexOfDownloadedTimestamp = _cursor.getColumnIndexOrThrow("downloaded_timestamp");
                            final int _cursorIndexOfExpiryTimestamp = _cursor.getColumnIndexOrThrow("expiry_timestamp");
                            final int _cursorIndexOfShaHash = _cursor.getColumnIndexOrThrow("sha1_hash");
                            final int _cursorIndexOfLanguageId = _cursor.getColumnIndexOrThrow("language_id");
                            final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
                            final int _cursorIndexOfLocalThumbnailUri = _cursor.getColumnIndexOrThrow("local_thumbnail_uri");
                            final int _cursorIndexOfVideoName = _cursor.getColumnIndexOrThrow("video_name");
                            final int _cursorIndexOfSizeInKb = _cursor.getColumnIndexOrThrow("size_in_kb");
                            final int _cursorIndexOfDurationInSecs = _cursor.getColumnIndexOrThrow("duration_in_secs");
                            final int _cursorIndexOfResolution = _cursor.getColumnIndexOrThrow("resolution");
                            final int _cursorIndexOfPlaylistName = _cursor.getColumnIndexOrThrow("playlist_name");
                            final int _cursorIndexOfDeliverySource = _cursor.getColumnIndexOrThrow("delivery_source");
                            final int _cursorIndexOfSyllabusId = _cursor.getColumnIndexOrThrow("syllabus_id");
                            final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("is_deleted");
                            final int _cursorIndexOfCipher = _cursor.getColumnIndexOrThrow("cipher");
                            final int _cursorIndexOfRsaEncryptedKey = _cursor.getColumnIndexOrThrow("rsa_encrypted_key");
                            // The list is sized to the number of flagged rows found.
                            final List<OfflineVideo> _result = new ArrayList<OfflineVideo>(_cursor.getCount());
                            while(_cursor.moveToNext()) {
                                final OfflineVideo _item;
                                final String _tmpVideoId;
                                _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                                final String _tmpUserId;
                                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                                final String _tmpRemoteUri;
                                _tmpRemoteUri = _cursor.getString(_cursorIndexOfRemoteUri);
                                final String _tmpLocalUri;
                                _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri);
                                final String _tmpChapterId;
                                _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
                                final String _tmpPlaylistId;
                                _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
                                final String _tmpChapterName;
                                _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
                                final String _tmpSubjectId;
                                _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
                                final String _tmpSubjectName;
                                _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                                final DownloadStatus _tmpDownloadStatus;
                                final String _tmp;
                                _tmp = _cursor.getString(_cursorIndexOfDownloadStatus);
                                _tmpDownloadStatus = DownloadStatusConverter.fromName(_tmp);
                                final VideoFormat _tmpVideoFormat;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfVideoFormat);
                                _tmpVideoFormat = VideoFormatConverter.fromName(_tmp_1);
                                final String _tmpRemoteThumbnailUrl;
                                _tmpRemoteThumbnailUrl = _cursor.getString(_cursorIndexOfRemoteThumbnailUrl);
                                final Float _tmpDownloadedPercent;
                                if (_cursor.isNull(_cursorIndexOfDownloadedPercent)) {
                                    _tmpDownloadedPercent = null;
                                } else {
                                    _tmpDownloadedPercent = _cursor.getFloat(_cursorIndexOfDownloadedPercent);
                                }
                                final Date _tmpQueuedTimestamp;
                                final Long _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfQueuedTimestamp)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getLong(_cursorIndexOfQueuedTimestamp);
                                }
                                _tmpQueuedTimestamp = LongDateConverter.toDate(_tmp_2);
                                final Date _tmpDownloadedTimestamp;
                                final Long _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfDownloadedTimestamp)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getLong(_cursorIndexOfDownloadedTimestamp);
                                }
                                _tmpDownloadedTimestamp = LongDateConverter.toDate(_tmp_3);
                                final Long _tmpExpiryTimestamp;
                                if (_cursor.isNull(_cursorIndexOfExpiryTimestamp)) {
                                    _tmpExpiryTimestamp = null;
                                } else {
                                    _tmpExpiryTimestamp = _cursor.getLong(_cursorIndexOfExpiryTimestamp);
                                }
                                final String _tmpShaHash;
                                _tmpShaHash = _cursor.getString(_cursorIndexOfShaHash);
                                final String _tmpLanguageId;
                                _tmpLanguageId = _cursor.getString(_cursorIndexOfLanguageId);
                                final String _tmpLanguage;
                                _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                                final String _tmpLocalThumbnailUri;
                                _tmpLocalThumbnailUri = _cursor.getString(_cursorIndexOfLocalThumbnailUri);
                                final String _tmpVideoName;
                                _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
                                final Float _tmpSizeInKb;
                                if (_cursor.isNull(_cursorIndexOfSizeInKb)) {
                                    _tmpSizeInKb = null;
                                } else {
                                    _tmpSizeInKb = _cursor.getFloat(_cursorIndexOfSizeInKb);
                                }
                                final int _tmpDurationInSecs;
                                _tmpDurationInSecs = _cursor.getInt(_cursorIndexOfDurationInSecs);
                                final String _tmpResolution;
                                _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                                final String _tmpPlaylistName;
                                _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
                                final String _tmpDeliverySource;
                                _tmpDeliverySource = _cursor.getString(_cursorIndexOfDeliverySource);
                                final String _tmpSyllabusId;
                                _tmpSyllabusId = _cursor.getString(_cursorIndexOfSyllabusId);
                                final int _tmpIsDeleted;
                                // The WHERE clause requires is_deleted=1, so every item here
                                // carries 1.
                                _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
                                final EncryptionMethod _tmpCipher;
                                final String _tmp_4;
                                _tmp_4 = _cursor.getString(_cursorIndexOfCipher);
                                _tmpCipher = VideoCipherConverter.fromName(_tmp_4);
                                final String _tmpRsaEncryptedKey;
                                _tmpRsaEncryptedKey = _cursor.getString(_cursorIndexOfRsaEncryptedKey);
                                // The constructor receives the 30 values in insert-column order,
                                // as in getVideo.
                                _item = new OfflineVideo(_tmpVideoId,_tmpUserId,_tmpRemoteUri,_tmpLocalUri,_tmpChapterId,_tmpPlaylistId,_tmpChapterName,_tmpSubjectId,_tmpSubjectName,_tmpDownloadStatus,_tmpVideoFormat,_tmpRemoteThumbnailUrl,_tmpDownloadedPercent,_tmpQueuedTimestamp,_tmpDownloadedTimestamp,_tmpExpiryTimestamp,_tmpShaHash,_tmpLanguageId,_tmpLanguage,_tmpLocalThumbnailUri,_tmpVideoName,_tmpSizeInKb,_tmpDurationInSecs,_tmpResolution,_tmpPlaylistName,_tmpDeliverySource,_tmpSyllabusId,_tmpIsDeleted,_tmpCipher,_tmpRsaEncryptedKey);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }
                }

                @Override
                protected void finalize() throws Throwable {
                    // This finalize follows the same patch-or-release pattern as the other
                    // callables.
                    Patch patch15 = EvdezoCrashReporter.getPatch(getClass(), "finalize", null);
                    if (patch15 != null) {
                        if (!patch15.callSuper()) {
                            patch15.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch15.getClassForPatch()).setMethod(patch15.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                            return;
                        }
                        super.finalize();
                        return;
                    }
                    _statement.release();
                }
            });
        }
    }

    @Override
    public Single<List<OfflineVideo>> getDownloadedVideos(final String userId,
            final String status) {
        // Key "f" with two String types, unique in this class.
        Patch patch3 = EvdezoCrashReporter.getPatch(OfflineVideoDaoImpl.class, "f", String.class, String.class);
        if (patch3 != null && !patch3.callSuper()) {
          return (Single) patch3.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch3.getClassForPatch()).setMethod(patch3.getMethodForPatch()).setTarget(this)
                  .setArguments(new Object[] { userId, status }).toPatchJoinPoint());
        } else  {
            // Returns rows of the user with the given status whose expiry has never been set.
            // There is no is_deleted condition, so flagged rows are included.
            final String _sql = "SELECT * FROM offline_video WHERE user_id=? AND download_status=? AND expiry_timestamp IS NULL";
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
            // The user ID binds at 1 and the status at 2.
            if (userId == null) {
                _statement.bindNull(1);
            } else {
                _statement.bindString(1, userId);
            }
            // The status is compared as plain text, so it must match the text
            // DownloadStatusConverter.toName writes. A null status binds NULL and matches nothing.
            if (status == null) {
                _statement.bindNull(2);
            } else {
                _statement.bindString(2, status);
            }
            // Like getVideosForPlaylist, no match gives an empty list and not an error.
            return Single.fromCallable(new Callable<List<OfflineVideo>>() {
                @Override
                public List<OfflineVideo> call() throws Exception {
                    Patch patch2 = EvdezoCrashReporter.getPatch(getClass(), "call", null);
                    if (patch2 != null && !patch2.callSuper()) {
                        return (List<OfflineVideo>) patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        return a();
                    }
                }

                public List<OfflineVideo> a() throws Exception {
                    Patch patch3 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch3 != null && !patch3.callSuper()) {
                        return (List<OfflineVideo>) patch3.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch3.getClassForPatch()).setMethod(patch3.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        final Cursor _cursor = __db.query(_statement);
                        try {
                            final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
                            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
                            final int _cursorIndexOfRemoteUri = _cursor.getColumnIndexOrThrow("remote_uri");
                            final int _cursorIndexOfLocalUri = _cursor.getColumnIndexOrThrow("local_url");
                            final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapter_id");
                            final int _cursorIndexOfPlaylistId = _cursor.getColumnIndexOrThrow("playlist_id");
                            final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
                            final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("subject_id");
                            final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("subject_name");
                            final int _cursorIndexOfDownloadStatus = _cursor.getColumnIndexOrThrow("download_status");
                            final int _cursorIndexOfVideoFormat = _cursor.getColumnIndexOrThrow("video_format");
                            final int _cursorIndexOfRemoteThumbnailUrl = _cursor.getColumnIndexOrThrow("remote_thumbnail_url");
                            final int _cursorIndexOfDownloadedPercent = _cursor.getColumnIndexOrThrow("downloaded_percent");
                            final int _cursorIndexOfQueuedTimestamp = _cursor.getColumnIndexOrThrow("queued_timestamp");
                            final int _cursorIndexOfDownloadedTimestamp = _cursor.getColumnIndexOrThrow("downloaded_timestamp");
                            final int _cursorIndexOfExpiryTimestamp = _cursor.getColumnIndexOrThrow("expiry_timestamp");
                            final int _cursorIndexOfShaHash = _cursor.getColumnIndexOrThrow("sha1_hash");
                            final int _cursorIndexOfLanguageId = _cursor.getColumnIndexOrThrow("language_id");
                            final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
                            final int _cursorIndexOfLocalThumbnailUri = _cursor.getColumnIndexOrThrow("local_thumbnail_uri");
                            final int _cursorIndexOfVideoName = _cursor.getColumnIndexOrThrow("video_name");
                            final int _cursorIndexOfSizeInKb = _cursor.getColumnIndexOrThrow("size_in_kb");
                            final int _cursorIndexOfDurationInSecs = _cursor.getColumnIndexOrThrow("duration_in_secs");
                            final int _cursorIndexOfResolution = _cursor.getColumnIndexOrThrow("resolution");
                            final int _cursorIndexOfPlaylistName = _cursor.getColumnIndexOrThrow("playlist_name");
                            final int _cursorIndexOfDeliverySource = _cursor.getColumnIndexOrThrow("delivery_source");
                            final int _cursorIndexOfSyllabusId = _cursor.getColumnIndexOrThrow("syllabus_id");
                            final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("is_deleted");
                            final int _cursorIndexOfCipher = _cursor.getColumnIndexOrThrow("cipher");
                            final int _cursorIndexOfRsaEncryptedKey = _cursor.getColumnIndexOrThrow("rsa_encrypted_key");
                            // The list is sized to the number of rows that passed all three
                            // conditions.
                            final List<OfflineVideo> _result = new ArrayList<OfflineVideo>(_cursor.getCount());
                            while(_cursor.moveToNext()) {
                                final OfflineVideo _item;
                                final String _tmpVideoId;
                                _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                                final String _tmpUserId;
                                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                                final String _tmpRemoteUri;
                                _tmpRemoteUri = _cursor.getString(_cursorIndexOfRemoteUri);
                                final String _tmpLocalUri;
                                _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri);
                                final String _tmpChapterId;
                                _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
                                final String _tmpPlaylistId;
                                _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
                                final String _tmpChapterName;
                                _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
                                final String _tmpSubjectId;
                                _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
                                final String _tmpSubjectName;
                                _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                                final DownloadStatus _tmpDownloadStatus;
                                final String _tmp;
                                _tmp = _cursor.getString(_cursorIndexOfDownloadStatus);
                                _tmpDownloadStatus = DownloadStatusConverter.fromName(_tmp);
                                final VideoFormat _tmpVideoFormat;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfVideoFormat);
                                _tmpVideoFormat = VideoFormatConverter.fromName(_tmp_1);
                                final String _tmpRemoteThumbnailUrl;
                                _tmpRemoteThumbnailUrl = _cursor.getString(_cursorIndexOfRemoteThumbnailUrl);
                                final Float _tmpDownloadedPercent;
                                if (_cursor.isNull(_cursorIndexOfDownloadedPercent)) {
                                    _tmpDownloadedPercent = null;
                                } else {
                                    _tmpDownloadedPercent = _cursor.getFloat(_cursorIndexOfDownloadedPercent);
                                }
                                final Date _tmpQueuedTimestamp;
                                final Long _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfQueuedTimestamp)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getLong(_cursorIndexOfQueuedTimestamp);
                                }
                                _tmpQueuedTimestamp = LongDateConverter.toDate(_tmp_2);
                                final Date _tmpDownloadedTimestamp;
                                final Long _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfDownloadedTimestamp)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getLong(_cursorIndexOfDownloadedTimestamp);
                                }
                                _tmpDownloadedTimestamp = LongDateConverter.toDate(_tmp_3);
                                // The IS NULL filter makes the expiry null for every row returned
                                // here.
                                final Long _tmpExpiryTimestamp;
                                if (_cursor.isNull(_cursorIndexOfExpiryTimestamp)) {
                                    _tmpExpiryTimestamp = null;
                                } else {
                                    _tmpExpiryTimestamp = _cursor.getLong(_cursorIndexOfExpiryTimestamp);
                                }
                                final String _tmpShaHash;
                                _tmpShaHash = _cursor.getString(_cursorIndexOfShaHash);
                                final String _tmpLanguageId;
                                _tmpLanguageId = _cursor.getString(_cursorIndexOfLanguageId);
                                final String _tmpLanguage;
                                _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                                final String _tmpLocalThumbnailUri;
                                _tmpLocalThumbnailUri = _cursor.getString(_cursorIndexOfLocalThumbnailUri);
                                final String _tmpVideoName;
                                _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
                                final Float _tmpSizeInKb;
                                if (_cursor.isNull(_cursorIndexOfSizeInKb)) {
                                    _tmpSizeInKb = null;
                                } else {
                                    _tmpSizeInKb = _cursor.getFloat(_cursorIndexOfSizeInKb);
                                }
                                final int _tmpDurationInSecs;
                                _tmpDurationInSecs = _cursor.getInt(_cursorIndexOfDurationInSecs);
                                final String _tmpResolution;
                                _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                                final String _tmpPlaylistName;
                                _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
                                final String _tmpDeliverySource;
                                _tmpDeliverySource = _cursor.getString(_cursorIndexOfDeliverySource);
                                final String _tmpSyllabusId;
                                _tmpSyllabusId = _cursor.getString(_cursorIndexOfSyllabusId);
                                final int _tmpIsDeleted;
                                _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
                                final EncryptionMethod _tmpCipher;
                                final String _tmp_4;
                                _tmp_4 = _cursor.getString(_cursorIndexOfCipher);
                                _tmpCipher = VideoCipherConverter.fromName(_tmp_4);
                                final String _tmpRsaEncryptedKey;
                                _tmpRsaEncryptedKey = _cursor.getString(_cursorIndexOfRsaEncryptedKey);
                                // Each row is mapped to a full OfflineVideo in insert-column
                                // order.
                                _item = new OfflineVideo(_tmpVideoId,_tmpUserId,_tmpRemoteUri,_tmpLocalUri,_tmpChapterId,_tmpPlaylistId,_tmpChapterName,_tmpSubjectId,_tmpSubjectName,_tmpDownloadStatus,_tmpVideoFormat,_tmpRemoteThumbnailUrl,_tmpDownloadedPercent,_tmpQueuedTimestamp,_tmpDownloadedTimestamp,_tmpExpiryTimestamp,_tmpShaHash,_tmpLanguageId,_tmpLanguage,_tmpLocalThumbnailUri,_tmpVideoName,_tmpSizeInKb,_tmpDurationInSecs,_tmpResolution,_tmpPlaylistName,_tmpDeliverySource,_tmpSyllabusId,_tmpIsDeleted,_tmpCipher,_tmpRsaEncryptedKey);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }
                }

                // _statement.release() runs only without a finalize patch.
                @Override
                protected void finalize() throws Throwable {
                    Patch patch4 = EvdezoCrashReporter.getPatch(getClass(), "finalize", null);
                    if (patch4 != null) {
                        if (!patch4.callSuper()) {
                            patch4.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch4.getClassForPatch()).setMethod(patch4.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                            return;
                        }
                        // Reached when a patch asks for super. Object's finalize runs, and the
                        // pooled query is not released.
                        super.finalize();
                        return;
                    }
                    _statement.release();
                }
            });
        }
    }

    @Override
    public Single<List<OfflineVideo>> getVideosById(final long expiry) {
        // Key "a" with long.class. Its parameter list is unlike any other "a" lookup here, and the
        // primitive is boxed for the patch arguments at 1712.
        Patch patch10 = EvdezoCrashReporter.getPatch(OfflineVideoDaoImpl.class, "a", long.class);
        if (patch10 != null && !patch10.callSuper()) {
          return (Single) patch10.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch10.getClassForPatch()).setMethod(patch10.getMethodForPatch()).setTarget(this)
                  .setArguments(new Object[] { Long.valueOf(expiry) }).toPatchJoinPoint());
        } else {
            // Returns rows of every user whose expiry is strictly below the argument, whether
            // flagged or not. With an argument of 1000, a row at 999 is returned, while rows at
            // 1000 or with NULL expiry are not, since comparing NULL is never true.
            final String _sql = "SELECT * FROM offline_video WHERE expiry_timestamp<?";
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
            // There is one placeholder, so only index 1 is used.
            int _argIndex = 1;
            // The argument is a primitive and is always bound as a number, never as NULL.
            _statement.bindLong(_argIndex, expiry);
            // A Single over a list that emits an empty list when nothing has expired.
            return Single.fromCallable(new Callable<List<OfflineVideo>>() {
                @Override
                public List<OfflineVideo> call() throws Exception {
                    Patch patch9 = EvdezoCrashReporter.getPatch(getClass(), "call", null);
                    if (patch9 != null && !patch9.callSuper()) {
                        return (List<OfflineVideo>) patch9.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch9.getClassForPatch()).setMethod(patch9.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        return a();
                    }
                }

                public List<OfflineVideo> a() throws Exception {
                    Patch patch10 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch10 != null && !patch10.callSuper()) {
                        return (List<OfflineVideo>) patch10.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch10.getClassForPatch()).setMethod(patch10.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    } else {
                        // The cursor opened here is closed in the finally block on every path.
                        final Cursor _cursor = __db.query(_statement);
                        try {
                            final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
                            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
                            final int _cursorIndexOfRemoteUri = _cursor.getColumnIndexOrThrow("remote_uri");
                            final int _cursorIndexOfLocalUri = _cursor.getColumnIndexOrThrow("local_url");
                            final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapter_id");
                            final int _cursorIndexOfPlaylistId = _cursor.getColumnIndexOrThrow("playlist_id");
                            final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
                            final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("subject_id");
                            final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("subject_name");
                            final int _cursorIndexOfDownloadStatus = _cursor.getColumnIndexOrThrow("download_status");
                            final int _cursorIndexOfVideoFormat = _cursor.getColumnIndexOrThrow("video_format");
                            final int _cursorIndexOfRemoteThumbnailUrl = _cursor.getColumnIndexOrThrow("remote_thumbnail_url");
                            final int _cursorIndexOfDownloadedPercent = _cursor.getColumnIndexOrThrow("downloaded_percent");
                            final int _cursorIndexOfQueuedTimestamp = _cursor.getColumnIndexOrThrow("queued_timestamp");
                            final int _cursorIndexOfDownloadedTimestamp = _cursor.getColumnIndexOrThrow("downloaded_timestamp");
                            final int _cursorIndexOfExpiryTimestamp = _cursor.getColumnIndexOrThrow("expiry_timestamp");
                            final int _cursorIndexOfShaHash = _cursor.getColumnIndexOrThrow("sha1_hash");
                            final int _cursorIndexOfLanguageId = _cursor.getColumnIndexOrThrow("language_id");
                            final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
                            final int _cursorIndexOfLocalThumbnailUri = _cursor.getColumnIndexOrThrow("local_thumbnail_uri");
                            final int _cursorIndexOfVideoName = _cursor.getColumnIndexOrThrow("video_name");
                            final int _cursorIndexOfSizeInKb = _cursor.getColumnIndexOrThrow("size_in_kb");
                            final int _cursorIndexOfDurationInSecs = _cursor.getColumnIndexOrThrow("duration_in_secs");
                            final int _cursorIndexOfResolution = _cursor.getColumnIndexOrThrow("resolution");
                            final int _cursorIndexOfPlaylistName = _cursor.getColumnIndexOrThrow("playlist_name");
                            final int _cursorIndexOfDeliverySource = _cursor.getColumnIndexOrThrow("delivery_source");
                            final int _cursorIndexOfSyllabusId = _cursor.getColumnIndexOrThrow("syllabus_id");
                            final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("is_deleted");
                            final int _cursorIndexOfCipher = _cursor.getColumnIndexOrThrow("cipher");
                            final int _cursorIndexOfRsaEncryptedKey = _cursor.getColumnIndexOrThrow("rsa_encrypted_key");
                            // The list is sized to the number of expired rows.
                            final List<OfflineVideo> _result = new ArrayList<OfflineVideo>(_cursor.getCount());
                            while(_cursor.moveToNext()) {
                                final OfflineVideo _item;
                                final String _tmpVideoId;
                                _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                                final String _tmpUserId;
                                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                                final String _tmpRemoteUri;
                                _tmpRemoteUri = _cursor.getString(_cursorIndexOfRemoteUri);
                                final String _tmpLocalUri;
                                _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri);
                                final String _tmpChapterId;
                                _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
                                final String _tmpPlaylistId;
                                _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
                                final String _tmpChapterName;
                                _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
                                final String _tmpSubjectId;
                                _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
                                final String _tmpSubjectName;
                                _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
                                final DownloadStatus _tmpDownloadStatus;
                                final String _tmp;
                                _tmp = _cursor.getString(_cursorIndexOfDownloadStatus);
                                _tmpDownloadStatus = DownloadStatusConverter.fromName(_tmp);
                                final VideoFormat _tmpVideoFormat;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfVideoFormat);
                                _tmpVideoFormat = VideoFormatConverter.fromName(_tmp_1);
                                final String _tmpRemoteThumbnailUrl;
                                _tmpRemoteThumbnailUrl = _cursor.getString(_cursorIndexOfRemoteThumbnailUrl);
                                final Float _tmpDownloadedPercent;
                                if (_cursor.isNull(_cursorIndexOfDownloadedPercent)) {
                                    _tmpDownloadedPercent = null;
                                } else {
                                    _tmpDownloadedPercent = _cursor.getFloat(_cursorIndexOfDownloadedPercent);
                                }
                                final Date _tmpQueuedTimestamp;
                                final Long _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfQueuedTimestamp)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getLong(_cursorIndexOfQueuedTimestamp);
                                }
                                _tmpQueuedTimestamp = LongDateConverter.toDate(_tmp_2);
                                final Date _tmpDownloadedTimestamp;
                                final Long _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfDownloadedTimestamp)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getLong(_cursorIndexOfDownloadedTimestamp);
                                }
                                _tmpDownloadedTimestamp = LongDateConverter.toDate(_tmp_3);
                                final Long _tmpExpiryTimestamp;
                                if (_cursor.isNull(_cursorIndexOfExpiryTimestamp)) {
                                    _tmpExpiryTimestamp = null;
                                } else {
                                    // The strict comparison in the WHERE clause means no NULL
                                    // expiry reaches this point, so the else branch always runs
                                    // for these rows.
                                    _tmpExpiryTimestamp = _cursor.getLong(_cursorIndexOfExpiryTimestamp);
                                }
                                final String _tmpShaHash;
                                _tmpShaHash = _cursor.getString(_cursorIndexOfShaHash);
                                final String _tmpLanguageId;
                                _tmpLanguageId = _cursor.getString(_cursorIndexOfLanguageId);
                                final String _tmpLanguage;
                                _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                                final String _tmpLocalThumbnailUri;
                                _tmpLocalThumbnailUri = _cursor.getString(_cursorIndexOfLocalThumbnailUri);
                                final String _tmpVideoName;
                                _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
                                final Float _tmpSizeInKb;
                                if (_cursor.isNull(_cursorIndexOfSizeInKb)) {
                                    _tmpSizeInKb = null;
                                } else {
                                    _tmpSizeInKb = _cursor.getFloat(_cursorIndexOfSizeInKb);
                                }
                                final int _tmpDurationInSecs;
                                _tmpDurationInSecs = _cursor.getInt(_cursorIndexOfDurationInSecs);
                                final String _tmpResolution;
                                _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                                final String _tmpPlaylistName;
                                _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
                                final String _tmpDeliverySource;
                                _tmpDeliverySource = _cursor.getString(_cursorIndexOfDeliverySource);
                                final String _tmpSyllabusId;
                                _tmpSyllabusId = _cursor.getString(_cursorIndexOfSyllabusId);
                                final int _tmpIsDeleted;
                                _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
                                final EncryptionMethod _tmpCipher;
                                final String _tmp_4;
                                _tmp_4 = _cursor.getString(_cursorIndexOfCipher);
                                _tmpCipher = VideoCipherConverter.fromName(_tmp_4);
                                final String _tmpRsaEncryptedKey;
                                _tmpRsaEncryptedKey = _cursor.getString(_cursorIndexOfRsaEncryptedKey);
                                // The constructor receives the 30 values in the same order as in
                                // the other full-row reads.
                                _item = new OfflineVideo(_tmpVideoId,_tmpUserId,_tmpRemoteUri,_tmpLocalUri,_tmpChapterId,_tmpPlaylistId,_tmpChapterName,_tmpSubjectId,_tmpSubjectName,_tmpDownloadStatus,_tmpVideoFormat,_tmpRemoteThumbnailUrl,_tmpDownloadedPercent,_tmpQueuedTimestamp,_tmpDownloadedTimestamp,_tmpExpiryTimestamp,_tmpShaHash,_tmpLanguageId,_tmpLanguage,_tmpLocalThumbnailUri,_tmpVideoName,_tmpSizeInKb,_tmpDurationInSecs,_tmpResolution,_tmpPlaylistName,_tmpDeliverySource,_tmpSyllabusId,_tmpIsDeleted,_tmpCipher,_tmpRsaEncryptedKey);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }
                }

                @Override
                protected void finalize() throws Throwable {
                    // finalize follows the same pattern: a patch, then super, then the query's
                    // release as the last resort.
                    Patch patch11 = EvdezoCrashReporter.getPatch(getClass(), "finalize", null);
                    if (patch11 != null) {
                        if (!patch11.callSuper()) {
                            patch11.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch11.getClassForPatch()).setMethod(patch11.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                            return;
                        }
                        super.finalize();
                        return;
                    }
                    // This release runs only when no finalize patch is installed.
                    _statement.release();
                }
            });
        }
    }
}
