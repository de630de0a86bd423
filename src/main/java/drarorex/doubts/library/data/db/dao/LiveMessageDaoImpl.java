/*
 * Maps LiveMessage objects to and from rows of the live_message table through Room. Writes run at
 * once on the calling thread, each in its own transaction on the shared RoomDatabase. Rows are
 * written through an INSERT OR IGNORE adapter, an UPDATE OR ABORT adapter, three reusable
 * statements built in the constructor, or a statement compiled per call. Reads return RxJava
 * Single or Flowable values whose Callable runs the query on subscription and rebuilds each
 * LiveMessage, with its embedded ConceptData, from the cursor. Each read binds its arguments once
 * when the method is called, and every run of the Callable reuses that bound query.
 */
package drarorex.doubts.library.data.db.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import io.reactivex.Single;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import drarorex.doubts.library.data.db.entities.LiveMessage;
import drarorex.doubts.library.domain.socket.models.ConceptData;

public final class LiveMessageDaoImpl implements LiveMessageDao {
    /**
     * Database that every method opens transactions on, builds statements against and queries
     * through. It is set once in the constructor and shared by the adapters and statement holders,
     * which were all created from it.
     */
    private final RoomDatabase __db;

    /**
     * Writes every column of a LiveMessage with INSERT OR IGNORE, so when a row breaks a table
     * constraint SQLite skips that row instead of throwing. Its bind() fills the 22 placeholders
     * in the order of the column list in createQuery().
     */
    private final EntityInsertionAdapter<LiveMessage> __insertionAdapterOfLiveMessage;

    /**
     * Rewrites all 22 columns of the row whose _id equals the entity's getUuid(). OR ABORT makes a
     * constraint conflict throw and undo that statement. An entity with no matching _id changes
     * nothing and raises no error.
     */
    private final androidx.room.EntityDeletionOrUpdateAdapter<LiveMessage> __updateAdapterOfLiveMessage;

    /**
     * Shared statement that removes every row whose session_id equals the one bound value.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteBySession;

    /**
     * Shared statement with two placeholders: the first sets message_status and the second selects
     * the row by _id.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

    /**
     * Shared statement that removes every row whose session_id is greater than or equal to the
     * bound value, not only rows of one session.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteBeforeSession;

    /**
     * Builds the two adapters and the three fixed statements once per instance. Their SQL comes
     * from the createQuery() overrides, so the text never changes between calls.
     */
    public LiveMessageDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLiveMessage = new EntityInsertionAdapter<LiveMessage>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes. Column 1 is _id and column 22 is
                // concept_heading. Reordering, adding or removing a column means changing bind()
                // and the three cursor readers in this class to match, or values land in the wrong
                // columns.
                return "INSERT OR IGNORE INTO `live_message`(`_id`,`message_id`,`platform`,`media_type`,`type`,`body`,`sent_by_id`,`sent_on`,`user_type`,`session_id`,`attachment_id`,`message_status`,`media_link`,`sent_time`,`width`,`height`,`ui_class`,`media_cdn_thumbnail_url`,`predict_session_id`,`concept_suggestion_id`,`concept_type`,`concept_heading`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LiveMessage value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                // The value for column 2 (message_id) is bound with no null check, so every
                // inserted row gets a number in that column. The readers below take it back with
                // getLong.
                stmt.bindLong(2, value.getTimestamp());
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDescription());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImageUrl());
                }
                if (value.getAudioUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAudioUrl());
                }
                // Column 7 (sent_by_id) and column 10 (session_id) are bound straight from
                // getStatus() and getType(). The readers return these two as int.
                stmt.bindLong(7, value.getStatus());
                if (value.getSubject() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSubject());
                }
                if (value.getQuestionText() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getQuestionText());
                }
                stmt.bindLong(10, value.getType());
                // The Integer from getRating() is unboxed and widened to long for bindLong.
                // getDuration() and getScore() below go the same way into the width and height
                // columns.
                if (value.getRating() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getRating());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getUserId());
                }
                if (value.getAnswer() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getAnswer());
                }
                if (value.getSentDate() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSentDate());
                }
                if (value.getDuration() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getDuration());
                }
                if (value.getScore() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getScore());
                }
                if (value.getNote() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getNote());
                }
                if (value.getComment() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getComment());
                }
                if (value.getExtra() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getExtra());
                }
                // The embedded ConceptData is flattened into columns 20 to 22. When the object
                // itself is null all three columns get NULL. The readers turn a row back into a
                // null ConceptData only when all three columns are NULL, so this branch
                // round-trips as null.
                final ConceptData _tmpConceptData = value.getConceptData();
                if (_tmpConceptData != null) {
                    // The suggestion id is a boxed number and gets its own null check. A
                    // ConceptData that holds only a type and a heading still writes NULL to column
                    // 20.
                    if (_tmpConceptData.getConceptSuggestionId() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindLong(20, _tmpConceptData.getConceptSuggestionId());
                    }
                    if (_tmpConceptData.getConceptType() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpConceptData.getConceptType());
                    }
                    if (_tmpConceptData.getConceptHeading() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpConceptData.getConceptHeading());
                    }
                } else {
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                }
            }
        };
        this.__updateAdapterOfLiveMessage = new androidx.room.EntityDeletionOrUpdateAdapter<LiveMessage>(__db) {
            @Override
            public String createQuery() {
                // SET uses placeholders 1 to 22 in the same order as the insert. Placeholder 23 in
                // the WHERE clause picks the row. Changing the SET list moves the WHERE index as
                // well.
                return "UPDATE OR ABORT `live_message` SET `_id` = ?,`message_id` = ?,`platform` = ?,`media_type` = ?,`type` = ?,`body` = ?,`sent_by_id` = ?,`sent_on` = ?,`user_type` = ?,`session_id` = ?,`attachment_id` = ?,`message_status` = ?,`media_link` = ?,`sent_time` = ?,`width` = ?,`height` = ?,`ui_class` = ?,`media_cdn_thumbnail_url` = ?,`predict_session_id` = ?,`concept_suggestion_id` = ?,`concept_type` = ?,`concept_heading` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LiveMessage value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                stmt.bindLong(2, value.getTimestamp());
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDescription());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImageUrl());
                }
                if (value.getAudioUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAudioUrl());
                }
                stmt.bindLong(7, value.getStatus());
                if (value.getSubject() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSubject());
                }
                if (value.getQuestionText() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getQuestionText());
                }
                stmt.bindLong(10, value.getType());
                if (value.getRating() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getRating());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getUserId());
                }
                if (value.getAnswer() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getAnswer());
                }
                if (value.getSentDate() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSentDate());
                }
                if (value.getDuration() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getDuration());
                }
                if (value.getScore() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getScore());
                }
                if (value.getNote() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getNote());
                }
                if (value.getComment() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getComment());
                }
                if (value.getExtra() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getExtra());
                }
                final ConceptData _tmpConceptData = value.getConceptData();
                if (_tmpConceptData != null) {
                    if (_tmpConceptData.getConceptSuggestionId() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindLong(20, _tmpConceptData.getConceptSuggestionId());
                    }
                    if (_tmpConceptData.getConceptType() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpConceptData.getConceptType());
                    }
                    if (_tmpConceptData.getConceptHeading() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpConceptData.getConceptHeading());
                    }
                } else {
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                }
                // The WHERE key is read from the same getUuid() as index 1. The row's _id is
                // therefore written back with its own value, and the lookup matches on the value
                // the entity carries now.
                if (value.getUuid() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getUuid());
                }
            }
        };
        this.__preparedStmtOfDeleteBySession = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Built once by the holder and reused through acquire() and release(), so the SQL
                // is compiled once per holder.
                final String _query = "Delete from live_message where session_id= ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The first placeholder is message_status and the second is _id. Callers bind in
                // that placeholder order.
                final String _query = "UPDATE live_message SET message_status=? WHERE _id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteBeforeSession = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The comparison is >=. A bound value of 5 removes rows of sessions 5, 6 and 7 and
                // keeps session 4.
                final String _query = "Delete from live_message where session_id>= ?";
                return _query;
            }
        };
    }

    @Override
    public long insertMessageGetId(final LiveMessage message) {
        // Every write follows the same order. assertNotSuspendingTransaction() and beginTransaction() run before the work, setTransactionSuccessful() runs only when
        // the work completes without throwing, and endTransaction() runs on every path through finally. Keep
        // setTransactionSuccessful() as the last step inside try.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfLiveMessage.insertAndReturnId(message);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateMessages(final List<LiveMessage> messages) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLiveMessage.insert(messages);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertMessage(final LiveMessage message) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfLiveMessage.handle(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertMessages(final List<LiveMessage> messages) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfLiveMessage.handleMultiple(messages);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteSessionMessages(final int sessionId) {
        __db.assertNotSuspendingTransaction();
        // The statement comes from the holder built in the constructor. It is passed back to that
        // holder in finally on both the success and failure paths, after endTransaction(). Its argument is
        // bound before beginTransaction().
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySession.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sessionId);
        __db.beginTransaction();
        try {
            // The affected-row count from executeUpdateDelete() is discarded, so deleting a
            // session with no rows behaves the same as a real delete.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteBySession.release(_stmt);
        }
    }

    @Override
    public void updateStatus(final String status, final String uuid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        if (uuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uuid);
        }
        _argIndex = 2;
        if (status == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, status);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateStatus.release(_stmt);
        }
    }

    @Override
    public void truncateTable(final int sessionId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBeforeSession.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sessionId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteBeforeSession.release(_stmt);
        }
    }

    @Override
    public Flowable<List<LiveMessage>> observeMessages(final int sessionId,
                                                  final long beforeMessageId) {
        // Rows are ordered by rowid descending, that is by insertion order with the newest first,
        // not by message_id. Rows stored out of message_id order keep their insertion order in the
        // result.
        final String _sql = "Select * FROM live_message where (session_id = ? and message_id < ?) order by rowid desc";
        // The query object comes from Room's pool, sized for two arguments. It is bound here, once
        // per call to observeMessages, so every re-run of the Callable queries with the same
        // sessionId and beforeMessageId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, sessionId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, beforeMessageId);
        // The false argument means the query is not wrapped in a transaction. The table-name array
        // is what RxRoom watches for changes, so a query that read other tables would need them
        // listed here to refresh on their writes.
        return RxRoom.createFlowable(__db, false, new String[]{"live_message"},new Callable<List<LiveMessage>>() {
            @Override
            public List<LiveMessage> call() throws Exception {
                // The last argument false hands back the cursor as SQLite returns it, without
                // copying it into memory. That is why it must be closed in finally.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Column positions are looked up by name on each run, so the order of columns
                    // that SELECT * returns does not matter. A column missing from the table makes
                    // getColumnIndexOrThrow throw, and that exception reaches the Flowable as an
                    // error.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_by_id");
                    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_on");
                    final int _cursorIndexOfQuestionText = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_status");
                    final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "media_link");
                    final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_time");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "ui_class");
                    final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "media_cdn_thumbnail_url");
                    final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "predict_session_id");
                    final int _cursorIndexOfConceptSuggestionId =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "concept_suggestion_id");
                    final int _cursorIndexOfConceptType = CursorUtil.getColumnIndexOrThrow(_cursor, "concept_type");
                    final int _cursorIndexOfConceptHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "concept_heading");
                    // getCount() sizes the list to the exact row count, so adding rows does not
                    // grow the list.
                    final List<LiveMessage> _result = new ArrayList<LiveMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LiveMessage _item;
                        final String _tmpUuid;
                        // getString returns null for a NULL column, so the String fields need no
                        // isNull test. Only the fields that become Integer or Long objects are
                        // tested before reading.
                        _tmpUuid = _cursor.getString(_cursorIndexOfId);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpImageUrl;
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        final String _tmpAudioUrl;
                        _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                        final int _tmpStatus;
                        // sent_by_id and session_id are read with getInt into int locals. This
                        // matches the bind side, which writes them from getStatus() and getType()
                        // with no null check.
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final String _tmpSubject;
                        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        final String _tmpQuestionText;
                        _tmpQuestionText = _cursor.getString(_cursorIndexOfQuestionText);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final Integer _tmpRating;
                        // attachment_id, width and height are checked with isNull first so that a
                        // NULL column becomes a null Integer and not a number.
                        if (_cursor.isNull(_cursorIndexOfRating)) {
                            _tmpRating = null;
                        } else {
                            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                        }
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpAnswer;
                        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                        final String _tmpSentDate;
                        _tmpSentDate = _cursor.getString(_cursorIndexOfSentDate);
                        final Integer _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        }
                        final Integer _tmpScore;
                        if (_cursor.isNull(_cursorIndexOfScore)) {
                            _tmpScore = null;
                        } else {
                            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        }
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        final String _tmpComment;
                        _tmpComment = _cursor.getString(_cursorIndexOfComment);
                        final String _tmpExtra;
                        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
                        final ConceptData _tmpConceptData;
                        // ConceptData is rebuilt when at least one of its three columns is
                        // non-NULL. For example, a row with only concept_type set gives a
                        // ConceptData whose suggestion id and heading are null. All three NULL
                        // gives a null ConceptData, which mirrors the null branch in bind().
                        if (_cursor.isNull(_cursorIndexOfConceptSuggestionId) && _cursor.isNull(_cursorIndexOfConceptType) && _cursor.isNull(_cursorIndexOfConceptHeading)) {
                            _tmpConceptData = null;
                        } else {
                            final Long _tmpConceptSuggestionId;
                            if (_cursor.isNull(_cursorIndexOfConceptSuggestionId)) {
                                _tmpConceptSuggestionId = null;
                            } else {
                                _tmpConceptSuggestionId = _cursor.getLong(_cursorIndexOfConceptSuggestionId);
                            }
                            final String _tmpConceptType;
                            _tmpConceptType = _cursor.getString(_cursorIndexOfConceptType);
                            final String _tmpConceptHeading;
                            _tmpConceptHeading = _cursor.getString(_cursorIndexOfConceptHeading);
                            _tmpConceptData = new ConceptData(_tmpConceptSuggestionId, _tmpConceptType, _tmpConceptHeading);
                        }
                        // The arguments follow the LiveMessage constructor order, which matches
                        // column order 1 to 22 with the three concept columns folded into one
                        // ConceptData. A change to that constructor needs the same change here and
                        // in the two other readers.
                        _item = new LiveMessage(_tmpUuid, _tmpTimestamp, _tmpTitle, _tmpDescription, _tmpImageUrl, _tmpAudioUrl, _tmpStatus, _tmpSubject, _tmpQuestionText, _tmpType, _tmpRating, _tmpUserId, _tmpAnswer, _tmpSentDate, _tmpDuration, _tmpScore, _tmpNote, _tmpComment, _tmpExtra, _tmpConceptData);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run. The bound query stays alive for the next
                    // invalidation-driven re-run.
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
    public Single<Long> getLastSyncedMessageId(final int sessionId, final String status) {
        final String _sql = "Select message_id FROM live_message WHERE (session_id = ? AND message_status != ?) ORDER BY message_id DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, sessionId);
        _argIndex = 2;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        // Single.fromCallable runs the query on each subscription, on whatever scheduler the
        // caller subscribes on. Re-subscribing repeats the query with the arguments bound here.
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final Long _result;
                    // moveToFirst() is false for an empty result. That case, and a NULL message_id
                    // in the single row, both end in the exception below.
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    // An empty result is not returned as null. It throws EmptyResultSetException,
                    // which the Single delivers to the subscriber as an error, so callers must
                    // handle onError for a session with no matching rows.
                    if (_result == null) {
                        throw new androidx.room.EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement lives as long as the callable and reaches release() only here, not after
                // each call, because every call reuses it.
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<LiveMessage>> fetchWaitingMessages(final int sessionId, final String status) {
        final String _sql = "Select * FROM live_message WHERE (session_id = ? AND message_status = ?) ORDER BY message_id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, sessionId);
        _argIndex = 2;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        return Single.fromCallable(new Callable<List<LiveMessage>>() {
            @Override
            public List<LiveMessage> call() throws Exception {
                // Same column mapping as observeMessages. The list holds a fresh LiveMessage for
                // every row on each subscription.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_by_id");
                    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_on");
                    final int _cursorIndexOfQuestionText = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_status");
                    final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "media_link");
                    final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_time");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "ui_class");
                    final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "media_cdn_thumbnail_url");
                    final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "predict_session_id");
                    final int _cursorIndexOfConceptSuggestionId =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "concept_suggestion_id");
                    final int _cursorIndexOfConceptType = CursorUtil.getColumnIndexOrThrow(_cursor, "concept_type");
                    final int _cursorIndexOfConceptHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "concept_heading");
                    final List<LiveMessage> _result = new ArrayList<LiveMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LiveMessage _item;
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfId);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpImageUrl;
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        final String _tmpAudioUrl;
                        _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final String _tmpSubject;
                        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        final String _tmpQuestionText;
                        _tmpQuestionText = _cursor.getString(_cursorIndexOfQuestionText);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final Integer _tmpRating;
                        if (_cursor.isNull(_cursorIndexOfRating)) {
                            _tmpRating = null;
                        } else {
                            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                        }
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpAnswer;
                        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                        final String _tmpSentDate;
                        _tmpSentDate = _cursor.getString(_cursorIndexOfSentDate);
                        final Integer _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        }
                        final Integer _tmpScore;
                        if (_cursor.isNull(_cursorIndexOfScore)) {
                            _tmpScore = null;
                        } else {
                            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        }
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        final String _tmpComment;
                        _tmpComment = _cursor.getString(_cursorIndexOfComment);
                        final String _tmpExtra;
                        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
                        final ConceptData _tmpConceptData;
                        if (_cursor.isNull(_cursorIndexOfConceptSuggestionId) && _cursor.isNull(_cursorIndexOfConceptType) && _cursor.isNull(_cursorIndexOfConceptHeading)) {
                            _tmpConceptData = null;
                        } else {
                            final Long _tmpConceptSuggestionId;
                            if (_cursor.isNull(_cursorIndexOfConceptSuggestionId)) {
                                _tmpConceptSuggestionId = null;
                            } else {
                                _tmpConceptSuggestionId = _cursor.getLong(_cursorIndexOfConceptSuggestionId);
                            }
                            final String _tmpConceptType;
                            _tmpConceptType = _cursor.getString(_cursorIndexOfConceptType);
                            final String _tmpConceptHeading;
                            _tmpConceptHeading = _cursor.getString(_cursorIndexOfConceptHeading);
                            _tmpConceptData = new ConceptData(_tmpConceptSuggestionId, _tmpConceptType, _tmpConceptHeading);
                        }
                        _item = new LiveMessage(_tmpUuid, _tmpTimestamp, _tmpTitle, _tmpDescription, _tmpImageUrl, _tmpAudioUrl, _tmpStatus, _tmpSubject, _tmpQuestionText, _tmpType, _tmpRating, _tmpUserId, _tmpAnswer, _tmpSentDate, _tmpDuration, _tmpScore, _tmpNote, _tmpComment, _tmpExtra, _tmpConceptData);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // As in the other reads, the cursor is closed per run and the pooled query
                    // stays bound until finalize().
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
    public Single<List<LiveMessage>> getMessagesByIds(final List<Integer> ids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM live_message WHERE message_id in (");
        final int _inputSize = ids.size();
        // The placeholder count must equal the number of values bound in the loop below. Both come
        // from the same ids.size(), so the two stay in step.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The query has no fixed parameters, so the argument count is the list size alone.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Indexes start at 1 and rise with each element. A null element binds NULL, which no
        // message_id IN test can match, and a duplicate id still yields each matching row only
        // once.
        for (Integer _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        return Single.fromCallable(new Callable<List<LiveMessage>>() {
            @Override
            public List<LiveMessage> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_by_id");
                    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_on");
                    final int _cursorIndexOfQuestionText = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_status");
                    final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "media_link");
                    final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_time");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "ui_class");
                    final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "media_cdn_thumbnail_url");
                    final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "predict_session_id");
                    final int _cursorIndexOfConceptSuggestionId =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "concept_suggestion_id");
                    final int _cursorIndexOfConceptType = CursorUtil.getColumnIndexOrThrow(_cursor, "concept_type");
                    final int _cursorIndexOfConceptHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "concept_heading");
                    final List<LiveMessage> _result = new ArrayList<LiveMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Named _item_1 so that it does not clash with the loop variable _item
                        // used when binding ids above. The body is otherwise the same row mapping
                        // as the other readers.
                        final LiveMessage _item_1;
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfId);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpImageUrl;
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        final String _tmpAudioUrl;
                        _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final String _tmpSubject;
                        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        final String _tmpQuestionText;
                        _tmpQuestionText = _cursor.getString(_cursorIndexOfQuestionText);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final Integer _tmpRating;
                        if (_cursor.isNull(_cursorIndexOfRating)) {
                            _tmpRating = null;
                        } else {
                            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                        }
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpAnswer;
                        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                        final String _tmpSentDate;
                        _tmpSentDate = _cursor.getString(_cursorIndexOfSentDate);
                        final Integer _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        }
                        final Integer _tmpScore;
                        if (_cursor.isNull(_cursorIndexOfScore)) {
                            _tmpScore = null;
                        } else {
                            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        }
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        final String _tmpComment;
                        _tmpComment = _cursor.getString(_cursorIndexOfComment);
                        final String _tmpExtra;
                        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
                        final ConceptData _tmpConceptData;
                        if (_cursor.isNull(_cursorIndexOfConceptSuggestionId) && _cursor.isNull(_cursorIndexOfConceptType) && _cursor.isNull(_cursorIndexOfConceptHeading)) {
                            _tmpConceptData = null;
                        } else {
                            final Long _tmpConceptSuggestionId;
                            if (_cursor.isNull(_cursorIndexOfConceptSuggestionId)) {
                                _tmpConceptSuggestionId = null;
                            } else {
                                _tmpConceptSuggestionId = _cursor.getLong(_cursorIndexOfConceptSuggestionId);
                            }
                            final String _tmpConceptType;
                            _tmpConceptType = _cursor.getString(_cursorIndexOfConceptType);
                            final String _tmpConceptHeading;
                            _tmpConceptHeading = _cursor.getString(_cursorIndexOfConceptHeading);
                            _tmpConceptData = new ConceptData(_tmpConceptSuggestionId, _tmpConceptType, _tmpConceptHeading);
                        }
                        _item_1 = new LiveMessage(_tmpUuid, _tmpTimestamp, _tmpTitle, _tmpDescription, _tmpImageUrl, _tmpAudioUrl, _tmpStatus, _tmpSubject, _tmpQuestionText, _tmpType, _tmpRating, _tmpUserId, _tmpAnswer, _tmpSentDate, _tmpDuration, _tmpScore, _tmpNote, _tmpComment, _tmpExtra, _tmpConceptData);
                        _result.add(_item_1);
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
    public Single<List<Long>> getMessageIds(final int sessionId, final List<String> types) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT message_id FROM live_message WHERE message_status in (");
        final int _inputSize = types.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND session_id = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : types) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // The session argument's index is computed from the list size instead of read from the
        // loop counter. Both give the slot just after the last status placeholder.
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, sessionId);
        return Single.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Each row becomes one Long. A row whose message_id is NULL adds a null
                    // element instead of being skipped, so the list size always equals the number
                    // of matching rows.
                    final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Long _item_1;
                        if (_cursor.isNull(0)) {
                            _item_1 = null;
                        } else {
                            _item_1 = _cursor.getLong(0);
                        }
                        _result.add(_item_1);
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
    public void updateStatuses(final List<Integer> uuids, final String status) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("Update live_message set message_status=");
        _stringBuilder.append("?");
        _stringBuilder.append(" where message_id in (");
        final int _inputSize = uuids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled fresh on each call instead of coming from a shared holder,
        // because its SQL text changes with the size of the list.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (status == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, status);
        }
        // Explicitly moves past the status slot. The first id must land at index 2, or every value
        // shifts by one and the last placeholder is left unbound.
        _argIndex = 2;
        for (Integer _item : uuids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        // Binding happens outside the transaction. Only the execution runs inside it, so the
        // update of all listed rows commits or rolls back as one unit.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

}
