/*
 * Implements the Room database for one table, screen_tracker, at schema version 1.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and checks that table,
 * then hands it to the configured SQLite helper factory. Room calls these hooks when the file is
 * created, opened or migrated. onOpen stores the open handle in the inherited mDatabase field and
 * starts the invalidation tracker. clearAllTables empties the table off the main thread, and
 * screenTrackerDao lazily builds one shared ScreenTrackerDaoImpl bound to this database.
 */
package drarorex.library.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import drarorex.library.data.db.dao.ScreenTrackerDao;
import drarorex.library.data.db.dao.ScreenTrackerDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ScreenTrackingDatabase_Impl extends ScreenTrackingDatabase {
  /**
   * Volatile so the unlocked null check in screenTrackerDao sees a fully built instance made on
   * another thread.
   */
  private volatile ScreenTrackerDao _screenTrackerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version; RoomOpenHelper checks the two hash strings against what the
    // file already stores before it opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT means SQLite never reuses the id of a deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `screen_tracker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `tracker_id` TEXT NOT NULL, `screen_name` TEXT NOT NULL, `screen_state` TEXT NOT NULL, `time_stamp` INTEGER NOT NULL)");
        // Room's bookkeeping table keeps the schema identity hash in one fixed row, which is read
        // back on later opens to detect a changed schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '798a06056adaf4ae3c354af680aa058d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the data table, for when Room rebuilds the schema destructively.
        _db.execSQL("DROP TABLE IF EXISTS `screen_tracker`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds callbacks added on the database builder and is null when none were
        // added; each one is told after the tables are first created.
        if (ScreenTrackingDatabase_Impl.this.mCallbacks != null) {
          final int _size = ScreenTrackingDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ScreenTrackingDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker starts and before the callbacks run, so both see
        // an open database.
        ScreenTrackingDatabase_Impl.this.mDatabase = _db;
        ScreenTrackingDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (ScreenTrackingDatabase_Impl.this.mCallbacks != null) {
          final int _size = ScreenTrackingDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ScreenTrackingDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected layout: each Column takes the name, the type affinity, a NOT NULL flag and its
        // primary key position, so id is 1 and every other column is 0.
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
        // Reads the real layout after migrations have run; any difference in columns, foreign keys
        // or indices makes equals false, and the open fails with both layouts in the message.
        final TableInfo _existingScreenTracker = TableInfo.read(_db, "screen_tracker");
        if (! _infoScreenTracker.equals(_existingScreenTracker)) {
          throw new IllegalStateException("Migration didn't properly handle screen_tracker(drarorex.library.data.db.entities.ScreenTrackerEntity).\n"
                  + " Expected:\n" + _infoScreenTracker + "\n"
                  + " Found:\n" + _existingScreenTracker);
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "798a06056adaf4ae3c354af680aa058d", "3a821fba54ae6e562ec5b5c0b6301eac");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables or views, both maps stay empty, and screen_tracker is the only
    // table whose writes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "screen_tracker");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete and the VACUUM block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `screen_tracker`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether it succeeded or failed, so the write-ahead log is
      // fully checkpointed before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ScreenTrackerDao screenTrackerDao() {
    // Fast path once the DAO exists; the second check inside the lock stops two threads from each
    // creating one.
    if (_screenTrackerDao != null) {
      return _screenTrackerDao;
    } else {
      synchronized(this) {
        if(_screenTrackerDao == null) {
          _screenTrackerDao = new ScreenTrackerDaoImpl(this);
        }
        return _screenTrackerDao;
      }
    }
  }
}
