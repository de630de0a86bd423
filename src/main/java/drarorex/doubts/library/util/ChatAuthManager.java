/*
 * Gives a socket layer the chat URL and token held in preferences, and renews them by asking the
 * API for a chat JWT. refreshToken returns early unless both the auth token and the user id are
 * non-empty. Otherwise it raises loginInProgress and requests a token for user_type "student". On
 * success it stores the chat URL and token, lowers the flag and passes both to the registered
 * listener. On failure it logs the error and lowers the flag, and for HTTP 401 or 407 it also
 * tells the listener onDisconnected.
 */
package drarorex.doubts.library.util;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import kotlin.collections.ArraysKt;
import retrofit2.HttpException;
import app.log.Timber;

import drarorex.doubts.library.data.doc.service.DocApiService;
import drarorex.doubts.library.data.doc.service.chat.ChatEssentials;
import drarorex.doubts.library.data.doc.service.chat.ChatLoginData;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.data.socket.SocketEventListener;
import drarorex.library.data.socket.SocketManager;

public final class ChatAuthManager implements SocketManager.Authenticator {
   private SocketEventListener callback;
   /**
    * Set only when refreshToken starts a request and cleared in every result branch, so
    * isAuthRequired is true just while a token request is outstanding.
    */
   private boolean loginInProgress;
   private final PreferenceDataHelper preferenceUtils;
   private final DocApiService docApiService;

   @Override
   public boolean isAuthRequired() {
      return this.loginInProgress;
   }

   @Override
   public String getUrl() {
      return this.preferenceUtils.getChatUrl();
   }

   @Override
   public String getToken() {
      return this.preferenceUtils.getChatToken();
   }

   @Override
   public synchronized void refreshToken() {
      // Both an auth token and a user id must already be stored; if either is null or empty,
      // nothing is requested and the flag stays as it was.
      boolean areValid = !TextUtils.isEmpty((CharSequence)this.preferenceUtils.getAuthToken()) && !TextUtils.isEmpty((CharSequence)this.preferenceUtils.getUserId());
      if (!areValid) {
         return;
      }

      // The lock covers only starting the request; its result is handled later by the callbacks
      // below, after this method has returned.
      this.loginInProgress = true;
      Map params = new HashMap();
      params.put("user_type", "student");
      // Network work runs on the IO scheduler and the result is observed on the Android main
      // thread, so preference writes and listener calls happen there.
      this.docApiService.getChatJwtToken(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer() {
         @Override
         public void accept(Object value) {
            this.accept((ChatLoginData)value);
         }

         public final void accept(ChatLoginData chatLoginData) {
            ChatEssentials essentials = chatLoginData.getChatEssentials();
            // When essentials is null, nothing is stored and only the in-progress flag is cleared.
            if (essentials != null) {
               PreferenceDataHelper preferences = ChatAuthManager.access$getPreferenceUtils$p(ChatAuthManager.this);
               String chatUrl = essentials.getChatUrl();
               // A null field is stored as an empty string, so preferences never receive null for
               // the chat URL or token.
               preferences.setChatUrl(chatUrl == null ? "" : chatUrl);
               preferences = ChatAuthManager.access$getPreferenceUtils$p(ChatAuthManager.this);
               String accessToken = essentials.getAccessToken();
               preferences.setChatToken(accessToken == null ? "" : accessToken);
               // The flag is lowered before the listener is told, so isAuthRequired already reads
               // false inside onEvent.
               ChatAuthManager.access$setLoginInProgress$p(ChatAuthManager.this, false);
               SocketEventListener listener = ChatAuthManager.this.getCallback();
               if (listener != null) {
                  String url = essentials.getChatUrl();
                  String token = essentials.getAccessToken();
                  // The listener gets the values from this response, with the same null-to-empty
                  // mapping, not values re-read from preferences.
                  listener.onEvent(url == null ? "" : url, token == null ? "" : token);
               }
            } else {
               ChatAuthManager.access$setLoginInProgress$p(ChatAuthManager.this, false);
            }
         }
      }, new Consumer() {
         @Override
         public void accept(Object value) {
            this.accept((Throwable)value);
         }

         public final void accept(Throwable throwable) {
            Timber.error("ILUD: %s", throwable.getMessage());
            // The flag is cleared for every failure, so a later refreshToken can start again; a
            // 500 response, for example, is only logged and the listener is not called.
            ChatAuthManager.access$setLoginInProgress$p(ChatAuthManager.this, false);
            // unauthorized responses end the socket session
            if (throwable instanceof HttpException && ArraysKt.contains(new Integer[]{Integer.valueOf(401), Integer.valueOf(407)},
                    Integer.valueOf(((HttpException)throwable).response().code()))) {
               SocketEventListener listener = ChatAuthManager.this.getCallback();
               if (listener != null) {
                  listener.onDisconnected();
               }
            }
         }
      });
   }

   @Override
   public void register(SocketEventListener authenticationCallback) {
      // Only one listener is held; a later register replaces the earlier one, and results arriving
      // before any register reach no one.
      this.callback = authenticationCallback;
   }

   public final SocketEventListener getCallback() {
      return this.callback;
   }

   public ChatAuthManager(PreferenceDataHelper preferenceUtils, DocApiService docApiService) {
      super();
      this.preferenceUtils = preferenceUtils;
      this.docApiService = docApiService;
   }

   /**
    * Static accessor the success callback uses to reach the private preferences helper.
    */
   public static final PreferenceDataHelper access$getPreferenceUtils$p(ChatAuthManager $this) {
      return $this.preferenceUtils;
   }

   /**
    * Static setter the callbacks use to lower the private in-progress flag.
    */
   public static final void access$setLoginInProgress$p(ChatAuthManager $this, boolean loginInProgress) {
      $this.loginInProgress = loginInProgress;
   }

}
