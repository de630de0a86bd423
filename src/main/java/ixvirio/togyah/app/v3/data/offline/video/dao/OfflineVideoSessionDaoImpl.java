/*
 * Stores and reads playback session events in the offline_video_session table through Room. The
 * constructor builds an insertion adapter and a shared delete statement from the given database
 * once, and later calls reuse them. The insert, delete and count run at once on the calling
 * thread. The id and event lookups bind their parameters right away but run the query only when
 * the returned Single is subscribed. Before its own work, every method asks EvdezoCrashReporter
 * for a patch by key and parameter types, and when one is found with callSuper() false, it returns
 * or runs patch.apply() instead.
 */
package ixvirio.togyah.app.v3.data.offline.video.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideoSession;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Keys are shared, but each key and parameter-type pair is distinct: insertSessionEvent is "a"
 * with OfflineVideoSession, deleteSessionEventsBefore "b" with String and int,
 * getDistinctSessionIds "a" with String, getSessionEvents "a" with String and int, and
 * countSessionEvents "b" with String. Changing either part of a lookup changes which patch is
 * found.
 */
@EvdezoInclude
public final class OfflineVideoSessionDaoImpl implements OfflineVideoSessionDao {
    /**
     * Every query and transaction in this class goes through this database, and both statement
     * objects below are bound to it.
     */
    private final RoomDatabase database;
    /**
     * Built once and reused, it pairs the INSERT text from createQuery with bind; only
     * insertSessionEvent uses it.
     */
    private final EntityInsertionAdapter __insertionAdapterOfOfflineVideoSession;
    /**
     * One shared delete statement: deleteSessionEventsBefore acquires it and releases it after
     * each use, so the next call can take it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteSessionEventsBefore;

    public OfflineVideoSessionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.__insertionAdapterOfOfflineVideoSession = new EntityInsertionAdapter<OfflineVideoSession>(database) {
            @Override
            public String createQuery() {
                // Inside the anonymous adapter, getClass() is the anonymous class, so its patches
                // are looked up apart from the outer class. createQuery, bind and a all use key
                // "a" and differ only in parameter types: none, typed, and Object.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch == null || patch.callSuper()) {
                    // The 17 columns match bind's placeholders 1 to 17 in order. nullif(?, 0)
                    // writes NULL into event_id instead of an id of 0. INSERT OR REPLACE lets a
                    // row that clashes on a unique constraint replace the stored one instead of
                    // failing.
                    return "INSERT OR REPLACE INTO `offline_video_session`(`event_id`,`session_id`,`user_id`,`video_id`,`event_type`,`playlist_id`,`chapter_id`,`start_duration`,`end_duration`,`pause_time`,`watch_time`,`buffer_time`,`activity_source`,`video_language_id`,`video_delivery_source`,`timestamp`,`watch_mode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                }
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }

            public void bind(SupportSQLiteStatement stmt, OfflineVideoSession value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", SupportSQLiteStatement.class, OfflineVideoSession.class);
                if (patch == null || patch.callSuper()) {
                    // Placeholder 1 is event_id, and a value of 0 here reaches nullif in the query
                    // and becomes NULL; for example, a new event with id 0 and session "s1" binds
                    // 0 at 1 and "s1" at 2.
                    stmt.bindLong(1, value.getEventId());
                    // Each nullable String field is bound with bindNull when it is null instead of
                    // going to bindString; for example, a null playlist id binds NULL at 6.
                    if (value.getSessionId() == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindString(2, value.getSessionId());
                    }
                    if (value.getUserId() == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, value.getUserId());
                    }
                    if (value.getVideoId() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, value.getVideoId());
                    }
                    if (value.getEventType() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, value.getEventType());
                    }
                    if (value.getPlaylistId() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, value.getPlaylistId());
                    }
                    if (value.getChapterId() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, value.getChapterId());
                    }
                    // Placeholders 8 to 12 take the numeric fields through bindLong and have no
                    // null branch.
                    stmt.bindLong(8, value.getStartDuration());
                    stmt.bindLong(9, value.getEndDuration());
                    stmt.bindLong(10, value.getPauseTime());
                    stmt.bindLong(11, value.getWatchTime());
                    stmt.bindLong(12, value.getBufferTime());
                    if (value.getActivitySource() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, value.getActivitySource());
                    }
                    if (value.getVideoLanguageId() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, value.getVideoLanguageId());
                    }
                    if (value.getVideoDeliverySource() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, value.getVideoDeliverySource());
                    }
                    if (value.getTimestamp() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, value.getTimestamp());
                    }
                    if (value.getWatchMode() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, value.getWatchMode());
                    }
                    // The early return stops the patch call below from also running after the
                    // default binding.
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{stmt, value}).toPatchJoinPoint());
            }

            // Untyped bind entry point; delegates to the typed overload.
            public void a(SupportSQLiteStatement stmt, Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", SupportSQLiteStatement.class, Object.class);
                if (patch == null || patch.callSuper()) {
                    // A value that is not an OfflineVideoSession fails here with
                    // ClassCastException before anything is bound.
                    bind(stmt, (OfflineVideoSession) value);
                } else {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{stmt, value}).toPatchJoinPoint());
                }
            }
        };
        this.__preparedStmtOfDeleteSessionEventsBefore = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch == null || patch.callSuper()) {
                    // event_id <= ? compares against an event id, not a row count, and only within
                    // the one session.
                    return "delete from offline_video_session where (session_id= ? and event_id<=?)";
                }
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        };
    }

    @Override
    public void insertSessionEvent(OfflineVideoSession session) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSessionDaoImpl.class, "a", OfflineVideoSession.class);
        if (patch == null || patch.callSuper()) {
            // setTransactionSuccessful() is reached only when the insert returns normally. endTransaction() in the finally runs on
            // every path, including a throw.
            this.database.beginTransaction();
            try {
                // The adapter runs createQuery's INSERT OR REPLACE with the values from bind,
                // writing one row for the one session object.
                this.__insertionAdapterOfOfflineVideoSession.insert(session);
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{session}).toPatchJoinPoint());
        }
    }

    @Override
    public void deleteSessionEventsBefore(String sessionId, int lastCount) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSessionDaoImpl.class, "b", String.class, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            // The statement is taken before beginTransaction() and handed back in the finally after endTransaction(). That way
            // it is returned even when binding or the delete throws.
            SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteSessionEventsBefore.acquire();
            this.database.beginTransaction();
            try {
                // A null sessionId binds NULL, and session_id = NULL is never true in SQL, so that
                // call deletes nothing but still commits.
                if (sessionId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, sessionId);
                }
                // lastCount is widened to long and compared with event_id; with 5, every row of
                // the session whose event_id is at most 5 is removed, however many rows that is.
                stmt.bindLong(2, lastCount);
                // The count of deleted rows returned here is not used, and the method gives no
                // result.
                stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
                this.__preparedStmtOfDeleteSessionEventsBefore.release(stmt);
            }
        } else {
            // The int is boxed because arguments travel as an Object array, while the lookup above
            // names the primitive type as Integer.TYPE.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{sessionId, Integer.valueOf(lastCount)}).toPatchJoinPoint());
        }
    }

    @Override
    public Single<List<String>> getDistinctSessionIds(String userId) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSessionDaoImpl.class, "a", String.class);
        if (patch == null || patch.callSuper()) {
            // The second argument to acquire is the number of placeholders, 1 here. userId is
            // bound now, at call time, so every subscription to the Single queries with this
            // value.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select distinct session_id from offline_video_session where user_id= ?", 1);
            if (userId == null) {
                _statement.bindNull(1);
            } else {
                _statement.bindString(1, userId);
            }
            // fromCallable defers the work: nothing is read until the Single is subscribed, and
            // each subscription runs call() and a new query on the subscribing thread.
            return Single.fromCallable(new Callable() {
                @Override
                protected void finalize() throws Throwable {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "finalize", null);
                    if (patch == null) {
                        // _statement.release() is reached only from here and never after a query. So
                        // every call of the Callable reuses the same bound statement.
                        _statement.release();
                    } else if (patch.callSuper()) {
                        // When a patch exists and callSuper() is true, only Object's finalize
                        // runs, so _statement.release() does not run on that path.
                        super.finalize();
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    }
                }

                // Untyped entry point; delegates to the typed query.
                @Override
                public Object call() throws Exception {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "call", null);
                    if (patch == null || patch.callSuper()) {
                        return querySessionIds();
                    }
                    return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                }

                public List<String> querySessionIds() throws Exception {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch == null || patch.callSuper()) {
                        // The query runs on the subscribing thread without a transaction of its
                        // own.
                        Cursor _cursor = OfflineVideoSessionDaoImpl.this.database.query(_statement);
                        try {
                            // The list is sized from the row count. With no matching rows, the
                            // Single emits an empty list rather than an error.
                            List<String> _result = new ArrayList<String>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                // Column 0 is the only selected column, session_id, and distinct
                                // in the query means each id appears once.
                                _result.add(_cursor.getString(0));
                            }
                            return _result;
                        } finally {
                            // Closing in finally frees the cursor even when reading throws, and
                            // the Single then signals that error.
                            _cursor.close();
                        }
                    } else {
                        return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    }
                }
            });
        } else {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{userId}).toPatchJoinPoint());
        }
    }

    @Override
    public Single<List<OfflineVideoSession>> getSessionEvents(String sessionId, int count) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSessionDaoImpl.class, "a", String.class, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            // Rows come back in ascending event_id order, at most count of them; with count 50 and
            // 120 stored events, the 50 lowest ids are returned. count 0 gives an empty list, and
            // a negative count sets no upper bound in SQLite. Since the order is ascending,
            // passing the largest event_id of a batch to deleteSessionEventsBefore for the same
            // session removes exactly that batch.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from offline_video_session where session_id= ? ORDER BY event_id ASC LIMIT ?", 2);
            if (sessionId == null) {
                _statement.bindNull(1);
            } else {
                _statement.bindString(1, sessionId);
            }
            // Both values are bound before the Single exists, so every subscription reads with the
            // same session and limit.
            _statement.bindLong(2, count);
            return Single.fromCallable(new Callable() {
                @Override
                protected void finalize() throws Throwable {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "finalize", null);
                    if (patch == null) {
                        _statement.release();
                    } else if (patch.callSuper()) {
                        super.finalize();
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    }
                }

                // Untyped entry point; delegates to the typed query.
                @Override
                public Object call() throws Exception {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "call", null);
                    if (patch == null || patch.callSuper()) {
                        return querySessionEvents();
                    }
                    return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                }

                public List<OfflineVideoSession> querySessionEvents() throws Exception {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch == null || patch.callSuper()) {
                        int _cursorIndexOfSessionEventId;
                        Cursor _cursor = OfflineVideoSessionDaoImpl.this.database.query(_statement);
                        try {
                            // Column positions are looked up by name once, before the loop.
                            // getColumnIndexOrThrow throws if any of the 17 columns is missing,
                            // which fails the Single.
                            _cursorIndexOfSessionEventId = _cursor.getColumnIndexOrThrow("event_id");
                            int _cursorIndexOfSessionEventId2 = _cursor.getColumnIndexOrThrow("session_id");
                            int _cursorIndexOfSessionEventId3 = _cursor.getColumnIndexOrThrow("user_id");
                            int _cursorIndexOfSessionEventId4 = _cursor.getColumnIndexOrThrow("video_id");
                            int _cursorIndexOfSessionEventId5 = _cursor.getColumnIndexOrThrow("event_type");
                            int _cursorIndexOfSessionEventId6 = _cursor.getColumnIndexOrThrow("playlist_id");
                            int _cursorIndexOfSessionEventId7 = _cursor.getColumnIndexOrThrow("chapter_id");
                            int _cursorIndexOfSessionEventId8 = _cursor.getColumnIndexOrThrow("start_duration");
                            int _cursorIndexOfSessionEventId9 = _cursor.getColumnIndexOrThrow("end_duration");
                            int _cursorIndexOfSessionEventId10 = _cursor.getColumnIndexOrThrow("pause_time");
                            int _cursorIndexOfSessionEventId11 = _cursor.getColumnIndexOrThrow("watch_time");
                            int _cursorIndexOfSessionEventId12 = _cursor.getColumnIndexOrThrow("buffer_time");
                            int _cursorIndexOfSessionEventId13 = _cursor.getColumnIndexOrThrow("activity_source");
                            int _cursorIndexOfSessionEventId14 = _cursor.getColumnIndexOrThrow("video_language_id");
                            int _cursorIndexOfSessionEventId15 = _cursor.getColumnIndexOrThrow("video_delivery_source");
                            int _cursorIndexOfSessionEventId16 = _cursor.getColumnIndexOrThrow("timestamp");
                            int _cursorIndexOfSessionEventId17 = _cursor.getColumnIndexOrThrow("watch_mode");
                            List list = new ArrayList(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                // The constructor takes every column except event_id, in table
                                // order from session_id to watch_mode. Start and end duration are
                                // read as long, and pause, watch and buffer time as int.
                                OfflineVideoSession _item = new OfflineVideoSession(_cursor.getString(_cursorIndexOfSessionEventId2), _cursor.getString(_cursorIndexOfSessionEventId3), _cursor.getString(_cursorIndexOfSessionEventId4), _cursor.getString(_cursorIndexOfSessionEventId5), _cursor.getString(_cursorIndexOfSessionEventId6), _cursor.getString(_cursorIndexOfSessionEventId7), _cursor.getLong(_cursorIndexOfSessionEventId8), _cursor.getLong(_cursorIndexOfSessionEventId9), _cursor.getInt(_cursorIndexOfSessionEventId10), _cursor.getInt(_cursorIndexOfSessionEventId11), _cursor.getInt(_cursorIndexOfSessionEventId12), _cursor.getString(_cursorIndexOfSessionEventId13), _cursor.getString(_cursorIndexOfSessionEventId14), _cursor.getString(_cursorIndexOfSessionEventId15), _cursor.getString(_cursorIndexOfSessionEventId16), _cursor.getString(_cursorIndexOfSessionEventId17));
                                // event_id is not a constructor argument, so it is set on each
                                // item after creation.
                                _item.setEventId(_cursor.getInt(_cursorIndexOfSessionEventId));
                                list.add(_item);
                            }
                            return list;
                        } finally {
                            _cursor.close();
                        }
                    } else {
                        return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    }
                }
            });
        } else {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{sessionId, Integer.valueOf(count)}).toPatchJoinPoint());
        }
    }

    @Override
    public int countSessionEvents(String sessionId) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSessionDaoImpl.class, "b", String.class);
        // Unlike the two lookups, this runs at once on the calling thread and returns a plain int
        // instead of a Single.
        if (patch == null || patch.callSuper()) {
            // count(event_id) counts only the session's rows whose event_id is not NULL.
            RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(event_id) from offline_video_session where session_id= ?", 1);
            if (sessionId == null) {
                _statement.bindNull(1);
            } else {
                _statement.bindString(1, sessionId);
            }
            Cursor _cursor = this.database.query(_statement);
            try {
                int _result = 0;
                // An aggregate query returns one row even for an unknown session, giving 0; the
                // default of 0 covers a cursor with no row.
                if (_cursor.moveToFirst()) {
                    _result = _cursor.getInt(0);
                }
                return _result;
            } finally {
                // The cursor is closed before the statement is released, and both happen even when
                // reading the result throws.
                _cursor.close();
                _statement.release();
            }
        } else {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{sessionId}).toPatchJoinPoint()));
        }
    }
}
