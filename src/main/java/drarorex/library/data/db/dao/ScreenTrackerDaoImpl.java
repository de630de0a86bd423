/*
 * Runs the three DAO operations on the screen_tracker table through Room. The constructor prepares
 * a reusable insert adapter and a shared delete statement, both tied to the given database. insert
 * and deleteOldest run synchronously, each in its own transaction, and are rejected while a
 * suspending transaction is active. observeRecent binds its limit when called and returns a Single
 * that runs the query on each subscription. Each row is mapped into a ScreenTrackerEntity through
 * ScreenStateConverter.
 */
package drarorex.library.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;
import drarorex.library.data.db.entities.ScreenTrackerEntity;
import drarorex.library.data.db.entities.ScreenState;
import drarorex.library.data.db.converters.ScreenStateConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ScreenTrackerDaoImpl implements ScreenTrackerDao {
  /**
   * Database that every statement here runs against and whose transactions wrap both writes.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the insert SQL once and rebinds it for each entity.
   */
  private final EntityInsertionAdapter<ScreenTrackerEntity> __insertionAdapterOfScreenTrackerEntity;

  /**
   * acquire hands out the compiled delete statement, and release returns it for the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldest;

  public ScreenTrackerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScreenTrackerEntity = new EntityInsertionAdapter<ScreenTrackerEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a fresh id; any other id replaces
        // the row with that id, e.g. id 7 overwrites row 7.
        return "INSERT OR REPLACE INTO `screen_tracker`(`id`,`user_id`,`tracker_id`,`screen_name`,`screen_state`,`time_stamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScreenTrackerEntity value) {
        // Bind order follows the placeholders: 1 id, 2 user_id, 3 tracker_id, 4 screen_name, 5
        // screen_state, 6 time_stamp.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getTrackerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTrackerId());
        }
        if (value.getScreenName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScreenName());
        }
        final String _tmp;
        // The enum is stored as its constant name, e.g. EXIT is stored as the text EXIT.
        _tmp = ScreenStateConverter.stateToName(value.getScreenState());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        stmt.bindLong(6, value.getTimestamp());
      }
    };
    this.__preparedStmtOfDeleteOldest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most maxCount rows picked by the subquery: 3 removes three rows, or the whole
        // table if it holds fewer; 0 removes none; in SQLite a negative LIMIT means no limit, so
        // every row goes.
        final String _query = "DELETE FROM screen_tracker WHERE id IN (SELECT id FROM screen_tracker LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ScreenTrackerEntity screenTracker) {
    // Rejects the call if a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The commit is marked only after the insert succeeds; on an exception, endTransaction rolls
      // back.
      __insertionAdapterOfScreenTrackerEntity.insert(screenTracker);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldest(final int maxCount) {
    __db.assertNotSuspendingTransaction();
    // The limit is bound before the transaction starts; the statement is released in the finally
    // block after endTransaction, so it goes back for reuse even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldest.acquire();
    _stmt.bindLong(1, maxCount);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldest.release(_stmt);
    }
  }

  @Override
  public Single<List<ScreenTrackerEntity>> observeRecent(final int count) {
    // Same LIMIT rule as deleteOldest: a count of 0 gives an empty list, and a negative count
    // gives every row.
    final String _sql = "SELECT * FROM screen_tracker LIMIT ?";
    // Takes a pooled query object with room for one argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, count);
    // Every subscription reuses this bound statement, so two subscriptions run the same query
    // twice and may see different rows.
    return Single.fromCallable(new Callable<List<ScreenTrackerEntity>>() {
      @Override
      public List<ScreenTrackerEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up once by name, so the loop does not depend on the order
          // of SELECT *; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_id");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_name");
          final int _cursorIndexOfScreenState = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_state");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
          // Sized to the cursor's row count up front.
          final List<ScreenTrackerEntity> _result = new ArrayList<ScreenTrackerEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScreenTrackerEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpTrackerId;
            _tmpTrackerId = _cursor.getString(_cursorIndexOfTrackerId);
            final String _tmpScreenName;
            _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            final ScreenState _tmpScreenState;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfScreenState);
            // Text that is not a ScreenState name makes valueOf throw and ends the whole read.
            _tmpScreenState = ScreenStateConverter.stateFromName(_tmp);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new ScreenTrackerEntity(_tmpId,_tmpUserId,_tmpTrackerId,_tmpScreenName,_tmpScreenState,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is freed even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query goes back to the pool only when this callable is garbage collected, not after
        // each run, because later subscriptions still need its bound argument.
        _statement.release();
      }
    });
  }
}
