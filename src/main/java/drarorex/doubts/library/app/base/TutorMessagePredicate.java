/*
 * Filter that passes a session message only if it holds a tutor message and the user is not
 * looking at the live chat. It scans the doubt messages backwards for one whose sender type is
 * tutor. It passes when the app is in the background or the current screen name differs from
 * LiveChatActivity's simple name.
 */
package drarorex.doubts.library.app.base;

import java.util.ArrayList;
import java.util.ListIterator;

import drarorex.doubts.library.app.chat.live.ui.LiveChatActivity;
import drarorex.doubts.library.domain.socket.models.ChatMessage;
import drarorex.doubts.library.domain.socket.models.SessionMessage;
import drarorex.library.base.AppLifecycleObserver;

/**
 * Only generate a notification for tutor messages and when the chat window is not open
 */
final class TutorMessagePredicate implements io.reactivex.functions.Predicate<SessionMessage> {


    public static final TutorMessagePredicate INSTANCE = new TutorMessagePredicate();

    @Override
    public final boolean test(SessionMessage it) {
        // A null list leaves message as null, so the test returns false.
        ArrayList<ChatMessage> doubtMessages = it.getDoubtMessages();
        ChatMessage message = null;
        if (doubtMessages != null) {
            // last message sent by a tutor
            ListIterator<ChatMessage> iterator = doubtMessages.listIterator(doubtMessages.size());
            while (iterator.hasPrevious()) {
                ChatMessage previous = iterator.previous();
                // The literal comes first, so a null type just fails the match.
                if ("tutor".equals(previous.getSentBy().getType())) {
                    message = previous;
                    break;
                }
            }
        }
        // Example: a tutor message while the app is in the foreground on LiveChatActivity gives
        // false. The same message in the background, or on any other screen, gives true.
        return message != null && (AppLifecycleObserver.Companion.getAppState() == AppLifecycleObserver.AppState.BACKGROUND
                || !LiveChatActivity.class.getSimpleName().equals(AppLifecycleObserver.Companion.getScreenName()));
    }
}
