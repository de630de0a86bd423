/*
 * Builds the Room ChatDatabase for the application and hands out its two DAOs, each read from the
 * ChatDatabase passed in.
 */
package drarorex.doubts.library.data.db.b;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.data.db.ChatDatabase;
import drarorex.doubts.library.data.db.dao.DoubtMessageDao;
import drarorex.doubts.library.data.db.dao.LiveMessageDao;

public final class DatabaseModule {
  public final LiveMessageDao provideLiveMessageDao(ChatDatabase chatDatabase) {
    Intrinsics.checkParameterIsNotNull(chatDatabase, "chatDatabase");
    // The LiveMessageDao handed out here is the object returned by sessionDao().
    return chatDatabase.sessionDao();
  }

  public final DoubtMessageDao provideDoubtMessageDao(ChatDatabase chatDatabase) {
    Intrinsics.checkParameterIsNotNull(chatDatabase, "chatDatabase");
    return chatDatabase.messageDao();
  }

  public final ChatDatabase provideChatDatabase(Application application) {
    Intrinsics.checkParameterIsNotNull(application, "application");
    // fallbackToDestructiveMigration lets Room drop and recreate the tables when it finds no
    // migration for a schema version change. Stored messages are then lost, but the open does not
    // fail.
    androidx.room.RoomDatabase database = Room.databaseBuilder((Context)application, ChatDatabase.class, "DrarorexDOC.db").fallbackToDestructiveMigration().build();
    Intrinsics.checkExpressionValueIsNotNull(database, "Room.databaseBuilder(app\u2026on()\n            .build()");
    return (ChatDatabase)database;
  }
}
