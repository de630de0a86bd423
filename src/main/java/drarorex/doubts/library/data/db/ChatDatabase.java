/*
 * Declares the abstract Room database for chat data, which exposes two data-access objects that a
 * concrete subclass must supply, plus a static holder object with no members of its own.
 */
package drarorex.doubts.library.data.db;

import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import drarorex.doubts.library.data.db.dao.DoubtMessageDao;
import drarorex.doubts.library.data.db.dao.LiveMessageDao;

public abstract class ChatDatabase extends RoomDatabase {

    private static final String TAG = ChatDatabase.class.getSimpleName();


    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public abstract DoubtMessageDao messageDao();

    /**
     * messageDao returns the doubt-message access object and sessionDao returns the live-message
     * one, so the method names do not follow their types.
     */
    public abstract LiveMessageDao sessionDao();

}
