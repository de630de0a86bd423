/*
 * Sets the Gson field on the view model after construction; ChatPresenterFactory calls it as its
 * last wiring step.
 */
package drarorex.doubts.library.app.chat.live.viewmodel;

import com.google.gson.Gson;

public final class ChatMembersInjector {
    public static void injectGson(LiveChatViewModel liveChatViewModel, Gson gson) {
        liveChatViewModel.gson = gson;
    }
}
