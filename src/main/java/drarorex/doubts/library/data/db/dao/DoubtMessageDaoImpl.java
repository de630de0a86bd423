/*
 * Implements DoubtMessageDao over one RoomDatabase. The insert and the session delete use
 * statements set up once in the constructor and reused, each run inside a transaction. The two
 * queries bind the session id into a pooled RoomSQLiteQuery when the method is called, and read
 * rows only when the returned Single or Flowable runs. Rows are written by column position and
 * read back by column name, with the three concept columns folded into one ConceptData.
 */
package drarorex.doubts.library.data.db.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import io.reactivex.Single;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import drarorex.doubts.library.data.db.entities.DoubtMessage;
import drarorex.doubts.library.domain.socket.models.ConceptData;

@SuppressWarnings("unchecked")
public final class DoubtMessageDaoImpl implements DoubtMessageDao {
  /**
   * The database that every statement, query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and binds each DoubtMessage into it, and all insertMessages calls share
   * it.
   */
  private final EntityInsertionAdapter<DoubtMessage> __insertionAdapterOfDoubtMessage;

  /**
   * Reusable DELETE statement: acquire() hands it out and release() returns it for the next
   * truncateTable call.
   */
  private final SharedSQLiteStatement __preparedStmtOfTruncateTable;

  public DoubtMessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The binding below must stay in step with this INSERT's column list and with the cursor reads
    // in observeMessages. Adding or reordering a column means changing the placeholder count, the
    // bind indices and the reads together.
    this.__insertionAdapterOfDoubtMessage = new EntityInsertionAdapter<DoubtMessage>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips a row that breaks a constraint instead of failing, and nullif(?,
        // 0) writes an id of 0 as NULL rather than 0.
        return "INSERT OR IGNORE INTO `doubtMessage`(`_id`,`message_id`,`platform`,`media_type`,`type`,`body`,`sent_by_id`,`sent_on`,`user_type`,`session_id`,`attachment_id`,`message_status`,`media_link`,`width`,`height`,`ui_class`,`media_cdn_thumbnail_url`,`concept_suggestion_id`,`concept_type`,`concept_heading`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoubtMessage value) {
        // Indices follow the INSERT column order, not the getter names. For example, getDoubtId
        // fills _id, getTopicId fills message_id and getTitle fills platform, continuing through
        // getComment at 17.
        stmt.bindLong(1, value.getDoubtId());
        stmt.bindLong(2, value.getTopicId());
        // Nullable reference getters are checked first, so a null value is stored as SQL NULL
        // through bindNull.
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
        // getStatus is bound with no null check, unlike the nullable fields around it.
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
          // Boxed numbers are unwrapped only after the null check, so a getRating of 3 is stored
          // as the integer 3 in attachment_id.
          stmt.bindLong(11, value.getRating().intValue());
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
        if (value.getScore() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getScore().intValue());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDuration().intValue());
        }
        if (value.getNote() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNote());
        }
        if (value.getComment() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getComment());
        }
        // The getter is read once into a local, so all three concept columns come from the same
        // object.
        final ConceptData _tmpConceptData = value.getConceptData();
        if (_tmpConceptData != null) {
          if (_tmpConceptData.getConceptSuggestionId() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindLong(18, _tmpConceptData.getConceptSuggestionId().longValue());
          }
          if (_tmpConceptData.getConceptType() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpConceptData.getConceptType());
          }
          if (_tmpConceptData.getConceptHeading() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpConceptData.getConceptHeading());
          }
        } else {
          // A missing ConceptData writes NULL to all three concept columns, and the read in
          // observeMessages turns that back into a null ConceptData.
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    // The query text is produced once per instance, and the statement is reused across
    // truncateTable calls.
    this.__preparedStmtOfTruncateTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows whose session_id is strictly greater than the argument. Rows with an equal,
        // smaller or NULL session_id stay, so passing 4 deletes sessions 5, 6 and above but keeps
        // 4.
        final String _query = "Delete from doubtMessage where session_id > ?";
        return _query;
      }
    };
  }

  /**
   * All messages go in one transaction. If any insert throws, setTransactionSuccessful is skipped
   * and endTransaction rolls the whole batch back, and an empty list commits nothing.
   */
  @Override
  public void insertMessages(List<DoubtMessage> messages) {
    // Fails fast if the calling thread is inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDoubtMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs on every path. Without it the transaction would stay open on this
      // thread.
      __db.endTransaction();
    }
  }

  /**
   * Uses the session_id > ? rule, so truncateTable(3) removes every row of sessions above 3.
   */
  @Override
  public void truncateTable(int sessionId) {
    __db.assertNotSuspendingTransaction();
    // Every statement taken with acquire() is passed back through release(_stmt) in finally, also when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncateTable.acquire();
    int _argIndex = 1;
    // The single placeholder is at index 1 and must be bound before executeUpdateDelete runs.
    _stmt.bindLong(_argIndex, sessionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfTruncateTable.release(_stmt);
    }
  }

  /**
   * Builds and binds the query when called, but runs it only when the Single is subscribed, on
   * whatever scheduler that happens on. The same bound query serves every subscription.
   */
  @Override
  public Single<Long> getLastMessageId(int sessionId) {
    // ORDER BY message_id DESC LIMIT 1 yields the largest message_id of the session, for example
    // 42 when the session holds ids 7, 19 and 42.
    final String _sql = "Select message_id FROM doubtMessage WHERE (session_id = ?) ORDER BY message_id DESC LIMIT 1";
    // Borrows a pooled query with room for one argument, which finalize below hands back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          // Both no matching row and a NULL message_id end here. The callable then throws EmptyResultSetException with
          // the SQL text instead of returning null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage collected, because later
      // subscriptions still read it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The Flowable runs the query once on subscription, then runs it again and emits the full list
   * each time Room reports a change to the doubtMessage table.
   */
  @Override
  public Flowable<List<DoubtMessage>> observeMessages(int sessionId) {
    // Rows come back in ascending message_id order.
    final String _sql = "Select * FROM doubtMessage where (session_id = ?) order by message_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    // false means the query does not run inside a transaction, and the String array names the
    // tables whose changes trigger a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"doubtMessage"}, new Callable<List<DoubtMessage>>() {
      @Override
      public List<DoubtMessage> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name, so the read does not depend on their order.
          // getColumnIndexOrThrow throws if a name is absent from the SELECT * result.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTopicId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
          final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAudioUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sent_by_id");
          final int _cursorIndexOfSubject = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sent_on");
          final int _cursorIndexOfQuestionText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
          final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfRating = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
          final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message_status");
          final int _cursorIndexOfAnswer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "media_link");
          final int _cursorIndexOfScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfNote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ui_class");
          final int _cursorIndexOfComment = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "media_cdn_thumbnail_url");
          final int _cursorIndexOfConceptSuggestionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "concept_suggestion_id");
          final int _cursorIndexOfConceptType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "concept_type");
          final int _cursorIndexOfConceptHeading = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "concept_heading");
          // The list is sized to the row count so it does not grow while filling, and no rows
          // gives an empty list, not null.
          final List<DoubtMessage> _result = new ArrayList<DoubtMessage>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once.
          while(_cursor.moveToNext()) {
            final DoubtMessage _item;
            final int _tmpId;
            // Each getter-named local takes the column named in its index lookup; for example,
            // _tmpTitle holds platform and _tmpType holds session_id.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpTopicId;
            _tmpTopicId = _cursor.getInt(_cursorIndexOfTopicId);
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
            // Integer columns are checked with isNull, so a NULL stays null instead of being read
            // as a number.
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getInt(_cursorIndexOfRating);
            }
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpAnswer;
            _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            final Integer _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            }
            final Integer _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            }
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            final ConceptData _tmpConceptData;
            // ConceptData is null only when all three concept columns are NULL. A row with only
            // concept_type set to, say, "tip" gets a ConceptData with a null id and a null
            // heading.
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
              _tmpConceptData = new ConceptData(_tmpConceptSuggestionId,_tmpConceptType,_tmpConceptHeading);
            }
            // Constructor arguments follow the same order as bind indices 1 to 17, with the
            // concept data last.
            _item = new DoubtMessage(_tmpId,_tmpTopicId,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpAudioUrl,_tmpStatus,_tmpSubject,_tmpQuestionText,_tmpType,_tmpRating,_tmpUserId,_tmpAnswer,_tmpScore,_tmpDuration,_tmpNote,_tmpComment,_tmpConceptData);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing in finalize keeps the pooled query alive for as long as the Flowable may run it
      // again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
