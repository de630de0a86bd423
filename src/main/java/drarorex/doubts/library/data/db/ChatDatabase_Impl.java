/*
 * Implements the chat database on Room. createOpenHelper builds a RoomOpenHelper delegate that
 * creates, drops, opens and checks the schema of four tables, then passes it as the callback to
 * the SQLite helper factory from the builder configuration. The CREATE statements, the expected
 * shapes in validateMigration and the table list in createInvalidationTracker must agree, because
 * Room compares them on open and after migrations. Each of the two access-object getters builds
 * its implementation lazily, once per database instance, and hands it this database.
 * clearAllTables empties every table in one transaction, then checkpoints the log and compacts the
 * file.
 */
package drarorex.doubts.library.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import drarorex.doubts.library.data.db.dao.DoubtMessageDao;
import drarorex.doubts.library.data.db.dao.DoubtMessageDaoImpl;
import drarorex.doubts.library.data.db.dao.LiveMessageDao;
import drarorex.doubts.library.data.db.dao.LiveMessageDaoImpl;

@SuppressWarnings("unchecked")
public final class ChatDatabase_Impl extends ChatDatabase {
    /**
     * Cached doubt-message access object. It is volatile so that a value written inside the lock
     * in messageDao is visible to the unlocked first read made by other threads.
     */
    private volatile DoubtMessageDao messageDao;

    /**
     * Cached live-message access object, published the same way through sessionDao.
     */
    private volatile LiveMessageDao sessionDao;

    /**
     * Room calls this while initialising the database. The returned helper opens the file named in
     * config and routes its create, open and upgrade events to the delegate built here.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 4 is the schema version passed to the delegate. Room compares it with the version stored
        // in the file to decide between creating the schema, running migrations or opening the
        // file as is.
        final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // IF NOT EXISTS lets creation proceed when the table is already present. The
                // column list must match the chatMessages map in validateMigration exactly, or a
                // post-migration check throws.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `chatMessages` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` INTEGER NOT NULL, `user_id` TEXT, `doc_api_version` TEXT, `platform` TEXT, `channel_id` TEXT, `topic_id` TEXT, `media_type` TEXT, `body` TEXT, `media_link` TEXT, `tag` TEXT, `sent_by_id` TEXT, `sent_on` TEXT, `last_updated_on` TEXT, `user_type` TEXT, `session_id` TEXT, `ui_class` TEXT, `is_hidden` TEXT, `message_status` TEXT, `media_cdn_thumbnail_url` TEXT, `media_cdn_url` TEXT, `messageBody` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `doubtMessage` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` INTEGER NOT NULL, `platform` TEXT, `media_type` TEXT, `type` TEXT, `body` TEXT, `sent_by_id` INTEGER NOT NULL, `sent_on` TEXT, `user_type` TEXT, `session_id` INTEGER NOT NULL, `attachment_id` INTEGER, `message_status` TEXT, `media_link` TEXT, `width` INTEGER, `height` INTEGER, `ui_class` TEXT, `media_cdn_thumbnail_url` TEXT, `concept_suggestion_id` INTEGER, `concept_type` TEXT, `concept_heading` TEXT)");
                // The unique index rejects a second doubtMessage row with the same message_id.
                // validateMigration expects this index by name, so a rename has to be made in both
                // places.
                _db.execSQL("CREATE UNIQUE INDEX `index_doubtMessage_message_id` ON `doubtMessage` (`message_id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `doubt_session` (`session_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `started_on` TEXT, `subject_id` INTEGER NOT NULL, `platform` TEXT, `sent_by_id` INTEGER, `sent_on` TEXT, `ended_on` TEXT, `user_type` TEXT, `message_status` TEXT, PRIMARY KEY(`session_id`))");
                // live_message keys on a TEXT _id with no AUTOINCREMENT, unlike the integer keys
                // of chatMessages and doubtMessage, so every inserted row must carry its own
                // non-null id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `live_message` (`_id` TEXT NOT NULL, `message_id` INTEGER NOT NULL, `platform` TEXT, `media_type` TEXT, `type` TEXT, `body` TEXT, `sent_by_id` INTEGER NOT NULL, `sent_on` TEXT, `user_type` TEXT, `session_id` INTEGER NOT NULL, `attachment_id` INTEGER, `message_status` TEXT, `media_link` TEXT, `sent_time` TEXT, `width` INTEGER, `height` INTEGER, `ui_class` TEXT, `media_cdn_thumbnail_url` TEXT, `predict_session_id` TEXT, `concept_suggestion_id` INTEGER, `concept_type` TEXT, `concept_heading` TEXT, PRIMARY KEY(`_id`))");
                _db.execSQL("CREATE UNIQUE INDEX `index_live_message_message_id` ON `live_message` (`message_id`)");
                // The schema identity hash is stored in a single row under a fixed id, so INSERT
                // OR REPLACE overwrites rather than adds. RoomOpenHelper compares it on open with
                // the hash passed to its constructor below, so the two literals must stay
                // identical.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '52bc130df7124ef0c64e6c75af64a7f2')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // This runs when RoomOpenHelper rebuilds the schema from scratch. It removes only
                // the four entity tables and leaves room_master_table, which createAllTables then
                // refreshes with INSERT OR REPLACE.
                _db.execSQL("DROP TABLE IF EXISTS `chatMessages`");
                _db.execSQL("DROP TABLE IF EXISTS `doubtMessage`");
                _db.execSQL("DROP TABLE IF EXISTS `doubt_session`");
                _db.execSQL("DROP TABLE IF EXISTS `live_message`");
            }

            @Override
            protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Forwards the create event to each callback registered on the builder, in
                // registration order. A null list means no callbacks were added.
                if (ChatDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = ChatDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ChatDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialised and before any
                // callback runs, so both see the open connection.
                ChatDatabase_Impl.this.mDatabase = _db;
                ChatDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (ChatDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = ChatDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ChatDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Runs on an existing file before any migration step is applied.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares each table's on-disk schema with the expected one after a migration.
            @Override
            protected void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Capacity 22 equals the number of chatMessages columns put below. The keys must
                // be the column names that SQLite reports for the table.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsChatMessages = new HashMap<String, androidx.room.util.TableInfo.Column>(22);
                // A Column takes the name, declared type, not-null flag and primary-key position,
                // where 0 means the column is not part of the key. Here _id is INTEGER, not null
                // and first in the key.
                _columnsChatMessages.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1));
                _columnsChatMessages.put("message_id", new androidx.room.util.TableInfo.Column("message_id", "INTEGER", true, 0));
                _columnsChatMessages.put("user_id", new androidx.room.util.TableInfo.Column("user_id", "TEXT", false, 0));
                _columnsChatMessages.put("doc_api_version", new androidx.room.util.TableInfo.Column("doc_api_version", "TEXT", false, 0));
                _columnsChatMessages.put("platform", new androidx.room.util.TableInfo.Column("platform", "TEXT", false, 0));
                _columnsChatMessages.put("channel_id", new androidx.room.util.TableInfo.Column("channel_id", "TEXT", false, 0));
                _columnsChatMessages.put("topic_id", new androidx.room.util.TableInfo.Column("topic_id", "TEXT", false, 0));
                _columnsChatMessages.put("media_type", new androidx.room.util.TableInfo.Column("media_type", "TEXT", false, 0));
                _columnsChatMessages.put("body", new androidx.room.util.TableInfo.Column("body", "TEXT", false, 0));
                _columnsChatMessages.put("media_link", new androidx.room.util.TableInfo.Column("media_link", "TEXT", false, 0));
                _columnsChatMessages.put("tag", new androidx.room.util.TableInfo.Column("tag", "TEXT", false, 0));
                // sent_by_id is a nullable TEXT column here, but INTEGER NOT NULL in doubtMessage
                // and live_message. Each map mirrors its own CREATE statement.
                _columnsChatMessages.put("sent_by_id", new androidx.room.util.TableInfo.Column("sent_by_id", "TEXT", false, 0));
                _columnsChatMessages.put("sent_on", new androidx.room.util.TableInfo.Column("sent_on", "TEXT", false, 0));
                _columnsChatMessages.put("last_updated_on", new androidx.room.util.TableInfo.Column("last_updated_on", "TEXT", false, 0));
                _columnsChatMessages.put("user_type", new androidx.room.util.TableInfo.Column("user_type", "TEXT", false, 0));
                _columnsChatMessages.put("session_id", new androidx.room.util.TableInfo.Column("session_id", "TEXT", false, 0));
                _columnsChatMessages.put("ui_class", new androidx.room.util.TableInfo.Column("ui_class", "TEXT", false, 0));
                _columnsChatMessages.put("is_hidden", new androidx.room.util.TableInfo.Column("is_hidden", "TEXT", false, 0));
                _columnsChatMessages.put("message_status", new androidx.room.util.TableInfo.Column("message_status", "TEXT", false, 0));
                _columnsChatMessages.put("media_cdn_thumbnail_url", new androidx.room.util.TableInfo.Column("media_cdn_thumbnail_url", "TEXT", false, 0));
                _columnsChatMessages.put("media_cdn_url", new androidx.room.util.TableInfo.Column("media_cdn_url", "TEXT", false, 0));
                _columnsChatMessages.put("messageBody", new androidx.room.util.TableInfo.Column("messageBody", "TEXT", false, 0));
                // The expected chatMessages shape declares no foreign keys and no indices,
                // matching its CREATE statement.
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysChatMessages = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesChatMessages = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoChatMessages = new androidx.room.util.TableInfo("chatMessages", _columnsChatMessages, _foreignKeysChatMessages, _indicesChatMessages);
                // Reads the actual table shape from SQLite so it can be compared with the expected
                // description.
                final androidx.room.util.TableInfo _existingChatMessages = androidx.room.util.TableInfo.read(_db, "chatMessages");
                // Any mismatch throws and aborts the open. The message carries both the expected
                // and the found descriptions so the differing column or index can be spotted.
                if (!_infoChatMessages.equals(_existingChatMessages)) {
                    throw new IllegalStateException("Migration didn't properly handle chatMessages(drarorex.doubts.library.data.db.entities.ChatTable).\n"
                            + " Expected:\n" + _infoChatMessages + "\n"
                            + " Found:\n" + _existingChatMessages);
                }
                // doubtMessage has 20 columns, two fewer than live_message, which adds sent_time
                // and predict_session_id.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDoubtMessage = new HashMap<String, androidx.room.util.TableInfo.Column>(20);
                _columnsDoubtMessage.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1));
                _columnsDoubtMessage.put("message_id", new androidx.room.util.TableInfo.Column("message_id", "INTEGER", true, 0));
                _columnsDoubtMessage.put("platform", new androidx.room.util.TableInfo.Column("platform", "TEXT", false, 0));
                _columnsDoubtMessage.put("media_type", new androidx.room.util.TableInfo.Column("media_type", "TEXT", false, 0));
                _columnsDoubtMessage.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", false, 0));
                _columnsDoubtMessage.put("body", new androidx.room.util.TableInfo.Column("body", "TEXT", false, 0));
                // sent_by_id and session_id are not null here, matching INTEGER NOT NULL in the
                // CREATE statement. attachment_id, width, height and concept_suggestion_id stay
                // nullable.
                _columnsDoubtMessage.put("sent_by_id", new androidx.room.util.TableInfo.Column("sent_by_id", "INTEGER", true, 0));
                _columnsDoubtMessage.put("sent_on", new androidx.room.util.TableInfo.Column("sent_on", "TEXT", false, 0));
                _columnsDoubtMessage.put("user_type", new androidx.room.util.TableInfo.Column("user_type", "TEXT", false, 0));
                _columnsDoubtMessage.put("session_id", new androidx.room.util.TableInfo.Column("session_id", "INTEGER", true, 0));
                _columnsDoubtMessage.put("attachment_id", new androidx.room.util.TableInfo.Column("attachment_id", "INTEGER", false, 0));
                _columnsDoubtMessage.put("message_status", new androidx.room.util.TableInfo.Column("message_status", "TEXT", false, 0));
                _columnsDoubtMessage.put("media_link", new androidx.room.util.TableInfo.Column("media_link", "TEXT", false, 0));
                _columnsDoubtMessage.put("width", new androidx.room.util.TableInfo.Column("width", "INTEGER", false, 0));
                _columnsDoubtMessage.put("height", new androidx.room.util.TableInfo.Column("height", "INTEGER", false, 0));
                _columnsDoubtMessage.put("ui_class", new androidx.room.util.TableInfo.Column("ui_class", "TEXT", false, 0));
                _columnsDoubtMessage.put("media_cdn_thumbnail_url", new androidx.room.util.TableInfo.Column("media_cdn_thumbnail_url", "TEXT", false, 0));
                _columnsDoubtMessage.put("concept_suggestion_id", new androidx.room.util.TableInfo.Column("concept_suggestion_id", "INTEGER", false, 0));
                _columnsDoubtMessage.put("concept_type", new androidx.room.util.TableInfo.Column("concept_type", "TEXT", false, 0));
                _columnsDoubtMessage.put("concept_heading", new androidx.room.util.TableInfo.Column("concept_heading", "TEXT", false, 0));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysDoubtMessage = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesDoubtMessage = new HashSet<androidx.room.util.TableInfo.Index>(1);
                // The expected unique index carries the same name and column as the CREATE INDEX
                // statement. The true flag marks it unique, so a non-unique index of that name
                // would fail the check.
                _indicesDoubtMessage.add(new androidx.room.util.TableInfo.Index("index_doubtMessage_message_id", true, Arrays.asList("message_id")));
                final androidx.room.util.TableInfo _infoDoubtMessage = new androidx.room.util.TableInfo("doubtMessage", _columnsDoubtMessage, _foreignKeysDoubtMessage, _indicesDoubtMessage);
                final androidx.room.util.TableInfo _existingDoubtMessage = androidx.room.util.TableInfo.read(_db, "doubtMessage");
                if (!_infoDoubtMessage.equals(_existingDoubtMessage)) {
                    throw new IllegalStateException("Migration didn't properly handle doubtMessage(drarorex.doubts.library.data.db.entities.DoubtMessage).\n"
                            + " Expected:\n" + _infoDoubtMessage + "\n"
                            + " Found:\n" + _existingDoubtMessage);
                }
                // doubt_session has 10 columns and no separate _id column.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDoubtSession = new HashMap<String, androidx.room.util.TableInfo.Column>(10);
                // session_id is the sole primary key at position 1. The CREATE statement declares
                // it without AUTOINCREMENT, so each row supplies its own id.
                _columnsDoubtSession.put("session_id", new androidx.room.util.TableInfo.Column("session_id", "INTEGER", true, 1));
                _columnsDoubtSession.put("user_id", new androidx.room.util.TableInfo.Column("user_id", "INTEGER", true, 0));
                _columnsDoubtSession.put("started_on", new androidx.room.util.TableInfo.Column("started_on", "TEXT", false, 0));
                _columnsDoubtSession.put("subject_id", new androidx.room.util.TableInfo.Column("subject_id", "INTEGER", true, 0));
                _columnsDoubtSession.put("platform", new androidx.room.util.TableInfo.Column("platform", "TEXT", false, 0));
                _columnsDoubtSession.put("sent_by_id", new androidx.room.util.TableInfo.Column("sent_by_id", "INTEGER", false, 0));
                _columnsDoubtSession.put("sent_on", new androidx.room.util.TableInfo.Column("sent_on", "TEXT", false, 0));
                _columnsDoubtSession.put("ended_on", new androidx.room.util.TableInfo.Column("ended_on", "TEXT", false, 0));
                _columnsDoubtSession.put("user_type", new androidx.room.util.TableInfo.Column("user_type", "TEXT", false, 0));
                _columnsDoubtSession.put("message_status", new androidx.room.util.TableInfo.Column("message_status", "TEXT", false, 0));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysDoubtSession = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesDoubtSession = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoDoubtSession = new androidx.room.util.TableInfo("doubt_session", _columnsDoubtSession, _foreignKeysDoubtSession, _indicesDoubtSession);
                final androidx.room.util.TableInfo _existingDoubtSession = androidx.room.util.TableInfo.read(_db, "doubt_session");
                if (!_infoDoubtSession.equals(_existingDoubtSession)) {
                    throw new IllegalStateException("Migration didn't properly handle doubt_session(drarorex.doubts.library.data.db.dao.Session).\n"
                            + " Expected:\n" + _infoDoubtSession + "\n"
                            + " Found:\n" + _existingDoubtSession);
                }
                // Capacity 22 matches the live_message columns put below.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsLiveMessage = new HashMap<String, androidx.room.util.TableInfo.Column>(22);
                // _id is TEXT with key position 1, matching TEXT NOT NULL PRIMARY KEY in the
                // CREATE statement. A migration that kept an INTEGER _id here would fail the
                // comparison.
                _columnsLiveMessage.put("_id", new androidx.room.util.TableInfo.Column("_id", "TEXT", true, 1));
                _columnsLiveMessage.put("message_id", new androidx.room.util.TableInfo.Column("message_id", "INTEGER", true, 0));
                _columnsLiveMessage.put("platform", new androidx.room.util.TableInfo.Column("platform", "TEXT", false, 0));
                _columnsLiveMessage.put("media_type", new androidx.room.util.TableInfo.Column("media_type", "TEXT", false, 0));
                _columnsLiveMessage.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", false, 0));
                _columnsLiveMessage.put("body", new androidx.room.util.TableInfo.Column("body", "TEXT", false, 0));
                _columnsLiveMessage.put("sent_by_id", new androidx.room.util.TableInfo.Column("sent_by_id", "INTEGER", true, 0));
                _columnsLiveMessage.put("sent_on", new androidx.room.util.TableInfo.Column("sent_on", "TEXT", false, 0));
                _columnsLiveMessage.put("user_type", new androidx.room.util.TableInfo.Column("user_type", "TEXT", false, 0));
                _columnsLiveMessage.put("session_id", new androidx.room.util.TableInfo.Column("session_id", "INTEGER", true, 0));
                _columnsLiveMessage.put("attachment_id", new androidx.room.util.TableInfo.Column("attachment_id", "INTEGER", false, 0));
                _columnsLiveMessage.put("message_status", new androidx.room.util.TableInfo.Column("message_status", "TEXT", false, 0));
                _columnsLiveMessage.put("media_link", new androidx.room.util.TableInfo.Column("media_link", "TEXT", false, 0));
                _columnsLiveMessage.put("sent_time", new androidx.room.util.TableInfo.Column("sent_time", "TEXT", false, 0));
                _columnsLiveMessage.put("width", new androidx.room.util.TableInfo.Column("width", "INTEGER", false, 0));
                _columnsLiveMessage.put("height", new androidx.room.util.TableInfo.Column("height", "INTEGER", false, 0));
                _columnsLiveMessage.put("ui_class", new androidx.room.util.TableInfo.Column("ui_class", "TEXT", false, 0));
                _columnsLiveMessage.put("media_cdn_thumbnail_url", new androidx.room.util.TableInfo.Column("media_cdn_thumbnail_url", "TEXT", false, 0));
                // predict_session_id and sent_time exist only in live_message, which is why its
                // map holds 22 entries against 20 for doubtMessage.
                _columnsLiveMessage.put("predict_session_id", new androidx.room.util.TableInfo.Column("predict_session_id", "TEXT", false, 0));
                _columnsLiveMessage.put("concept_suggestion_id", new androidx.room.util.TableInfo.Column("concept_suggestion_id", "INTEGER", false, 0));
                _columnsLiveMessage.put("concept_type", new androidx.room.util.TableInfo.Column("concept_type", "TEXT", false, 0));
                _columnsLiveMessage.put("concept_heading", new androidx.room.util.TableInfo.Column("concept_heading", "TEXT", false, 0));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysLiveMessage = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesLiveMessage = new HashSet<androidx.room.util.TableInfo.Index>(1);
                // The unique message_id index is expected under the same name used in
                // createAllTables.
                _indicesLiveMessage.add(new androidx.room.util.TableInfo.Index("index_live_message_message_id", true, Arrays.asList("message_id")));
                final androidx.room.util.TableInfo _infoLiveMessage = new androidx.room.util.TableInfo("live_message", _columnsLiveMessage, _foreignKeysLiveMessage, _indicesLiveMessage);
                final androidx.room.util.TableInfo _existingLiveMessage = androidx.room.util.TableInfo.read(_db, "live_message");
                // The last of the four checks. Each table is compared in turn, so the first
                // mismatch stops the remaining checks.
                if (!_infoLiveMessage.equals(_existingLiveMessage)) {
                    throw new IllegalStateException("Migration didn't properly handle live_message(drarorex.doubts.library.data.db.entities.LiveMessage).\n"
                            + " Expected:\n" + _infoLiveMessage + "\n"
                            + " Found:\n" + _existingLiveMessage);
                }
            }

            // Nothing runs after migration. The two string arguments that close this constructor
            // call are the identity hash also written to room_master_table and a second hash that
            // RoomOpenHelper accepts for older files.
            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }
        }, "52bc130df7124ef0c64e6c75af64a7f2", "f63dea752001ee5f25615126d2291600");
        // The configuration takes its context and file name from the Room config and uses the
        // RoomOpenHelper as callback, so every lifecycle event reaches the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build();
        // The factory comes from the builder configuration, so the concrete SQLite helper is
        // chosen there.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no shadow tables or views are mapped onto the tracked tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Lists the four tables whose writes observers can be notified about. The names must match
        // the CREATE statements, or changes to a misnamed table go unreported.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chatMessages","doubtMessage","doubt_session","live_message");
    }

    /**
     * Uses double-checked lazy creation. Once the object is built, the unlocked read returns it
     * without locking, and the re-check inside synchronized(this) stops two threads that both saw
     * null from creating two instances.
     */
    @Override
    public DoubtMessageDao messageDao() {
        if (messageDao != null) {
            return messageDao;
        } else {
            synchronized(this) {
                if(messageDao == null) {
                    // The implementation is built with this database as its only argument.
                    messageDao = new DoubtMessageDaoImpl(this);
                }
                // Returning from inside the lock hands back the instance this thread or a racing
                // thread has just stored.
                return messageDao;
            }
        }
    }

    /**
     * Follows the same double-checked pattern as messageDao and locks on the same monitor, so
     * creating both objects is serialised.
     */
    @Override
    public LiveMessageDao sessionDao() {
        if (sessionDao != null) {
            return sessionDao;
        } else {
            synchronized(this) {
                if(sessionDao == null) {
                    sessionDao = new LiveMessageDaoImpl(this);
                }
                return sessionDao;
            }
        }
    }

  /**
   * Removes every row from the four tables as one unit, then shrinks the file.
   */
  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed, because
    // the deletes and VACUUM below block on disk work.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // DELETE keeps the tables and their indices in place. If any delete throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back all four.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chatMessages`");
      _db.execSQL("DELETE FROM `doubtMessage`");
      _db.execSQL("DELETE FROM `doubt_session`");
      _db.execSQL("DELETE FROM `live_message`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full write-ahead-log checkpoint copies committed pages
      // into the main file. The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so this step is skipped while an outer
      // transaction is still open on the connection. Otherwise VACUUM rebuilds the file and
      // releases the pages freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
