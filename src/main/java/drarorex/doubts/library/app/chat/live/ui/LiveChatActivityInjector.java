/*
 * Writes the view-model factory and the Glide request manager straight into the activity's fields,
 * a member-injection step that has to run before the activity uses them.
 */
package drarorex.doubts.library.app.chat.live.ui;

import com.bumptech.glide.RequestManager;

import drarorex.library.app.viewmodel.ViewModelFactory;

public final class LiveChatActivityInjector {
    public static void setTracker(LiveChatActivity liveChatActivity, ViewModelFactory viewModelFactory) {
        liveChatActivity.viewModelFactory = viewModelFactory;
    }

    public static void setImageLoader(LiveChatActivity liveChatActivity, RequestManager requestManager) {
        liveChatActivity.glide = requestManager;
    }
}
