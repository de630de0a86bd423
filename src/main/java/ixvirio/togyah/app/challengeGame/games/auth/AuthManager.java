/*
 * Supplies socket authentication to the socket manager, using credentials kept behind
 * AuthPreferences and a JWT fetched over ChallengeApi, and reports the outcome to one registered
 * SocketEventListener. refreshToken raises the authenticated flag and requests the token. On
 * success it writes the websocket URL and token into preferences, clears the flag and calls the
 * listener's onEvent. On a 401 or 407 failure it clears the flag and calls onDisconnected. getUrl,
 * getToken and isAuthRequired read back this shared state. Each method apart from the constructor
 * first looks up a patch and, when one exists that does not call super, hands the whole call to it
 * and returns its result.
 */
package ixvirio.togyah.app.challengeGame.games.auth;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.challengeGame.games.api.ChallengeApi;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.JwtToken;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.JwtTokenResponse;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;

import drarorex.library.data.socket.SocketEventListener;
import drarorex.library.data.socket.SocketManager;

/**
 * register should be called before a refresh completes, because the result handlers skip
 * notification when no listener is set.
 */
@EvdezoInclude
public final class AuthManager implements SocketManager.Authenticator {

  /**
   * Holds the credentials checked before a refresh and receives the URL and token written after
   * one.
   */
  private final AuthPreferences preferences;
  private final ChallengeApi challengeApi;
  /**
   * The single listener set by register; while it is null, token results are still stored but
   * nobody is notified.
   */
  private SocketEventListener authCallback;
  /**
   * True from the start of a refresh until its success or error handler runs; isAuthRequired
   * returns it.
   */
  private boolean authenticated;

  /**
   * Both dependencies are checked for null here, so a missing one fails at construction rather
   * than on the first refresh.
   */
  public AuthManager(AuthPreferences preferenceUtils, ChallengeApi challengeApi) {
    Intrinsics.checkParameterIsNotNull(preferenceUtils, "preferenceUtils");
    Intrinsics.checkParameterIsNotNull(challengeApi, "challengeApi");
    this.preferences = preferenceUtils;
    this.challengeApi = challengeApi;
  }

  /**
   * These static accessors let the anonymous consumers inside refreshToken reach private state
   * through the same patchable route as the other methods.
   */
  public static final AuthPreferences getPreferences(AuthManager authManager) {
    Patch patch = EvdezoCrashReporter.getPatch(AuthManager.class,
        "a", new Class[]{AuthManager.class});
    if (patch != null && !patch.callSuper()) {
      return (AuthPreferences) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(AuthManager.class)
          .setArguments(new Object[]{authManager}
          ).toPatchJoinPoint());
    }
    return authManager.preferences;
  }

  /**
   * The consumers call this to clear the flag when a refresh ends, whether it succeeds or fails.
   */
  public static final void setAuthenticated(AuthManager authManager, boolean value) {
    Patch patch = EvdezoCrashReporter.getPatch(AuthManager.class,
        "a", new Class[]{AuthManager.class, boolean.class});
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(AuthManager.class)
          .setArguments(new Object[]{authManager, new Boolean(value)}
          ).toPatchJoinPoint());
      return;
    }
    authManager.authenticated = value;
  }

  public final SocketEventListener getAuthCallback() {
    Patch patch = EvdezoCrashReporter.getPatch(AuthManager.class,
        "a", null);
    if (patch != null && !patch.callSuper()) {
      return (SocketEventListener) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(this)
          .setArguments(new Object[]{}
          ).toPatchJoinPoint());
    }
    return authCallback;
  }

  /**
   * The lock covers only the start of a refresh, and the flag is not checked here, so each call
   * issues its own request; the results arrive later, outside the lock.
   */
  @Override
  public synchronized void refreshToken() {
    Patch patch = EvdezoCrashReporter.getPatch(AuthManager.class, "b",
        null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(this).setArguments(new Object[]{}
          ).toPatchJoinPoint());
      return;
    }
    // Both the stored username and password must be non-empty; a stored username with a null
    // password, for example, returns here without touching the flag or the network.
    if (!(!TextUtils.isEmpty(preferences.getUsername())
        && !TextUtils.isEmpty(preferences.getPassword()))) {
      return;
    }
    // Raised before the request so that isAuthRequired reports true for as long as the token
    // request is outstanding.
    authenticated = true;
    // Built but not sent with the request.
    Map<String, String> queryParams = new HashMap<>();
    queryParams.put("user_type", "student");
    // The request runs on the io scheduler, and both consumers run on the Android main thread.
    challengeApi.getJwtToken()
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe(new Consumer() {
          @Override
          public void accept(Object user_token) {
            // The consumers look up patches by their own runtime class, so they are patched
            // separately from AuthManager itself.
            Patch patch = EvdezoCrashReporter.getPatch(getClass(),
                "accept", new Class[]{Object.class
                });
            if (patch != null && !patch.callSuper()) {
              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(this).setArguments(new Object[]{user_token}
                  ).toPatchJoinPoint());
              return;
            }
            // The raw Consumer receives an Object, which is cast to the response type the endpoint
            // declares.
            onTokenReceived((JwtTokenResponse) user_token);
          }

          public final void onTokenReceived(JwtTokenResponse jwtTokenResponse) {
            Patch patch = EvdezoCrashReporter
                .getPatch(getClass(),
                    "a", new Class[]{JwtTokenResponse.class});
            if (patch != null && !patch.callSuper()) {
              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(this)
                  .setArguments(new Object[]{jwtTokenResponse}
                  ).toPatchJoinPoint());
              return;
            }
            // A null response or null data stores nothing and skips the callback, but still clears
            // the flag.
            if (jwtTokenResponse != null) {
              JwtToken data = jwtTokenResponse.getData();
              if (data != null) {
                // A null field is written as an empty string so that null is not stored; the
                // websocket URL goes into the user id slot, which getUrl later reads back.
                AuthPreferences prefs = AuthManager.getPreferences(AuthManager.this);
                String value = data.getWebsocketUrl();
                if (value == null) {
                  value = "";
                }
                prefs.setUserId(value);
                prefs = AuthManager.getPreferences(AuthManager.this);
                value = data.getToken();
                if (value == null) {
                  value = "";
                }
                prefs.setToken(value);
                // The flag is cleared before the listener runs, so a listener that checks
                // isAuthRequired sees false.
                AuthManager.setAuthenticated(AuthManager.this, false);
                SocketEventListener callback = AuthManager.this.getAuthCallback();
                if (callback != null) {
                  value = data.getWebsocketUrl();
                  if (value == null) {
                    value = "";
                  }

                  // The listener gets the same values that were just stored, read again from the
                  // response with the same null replacement.
                  String rawToken = data.getToken();
                  String token = rawToken;
                  if (rawToken == null) {
                    token = "";
                  }

                  callback.onEvent(value, token);
                }
                // Returning here skips the trailing clear, since the flag was already cleared
                // above.
                return;
              }
            }
            AuthManager.setAuthenticated(AuthManager.this, false);
          }

        }, new Consumer() {
          @Override
          public void accept(Object ilud) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", new Class[]{Object.class
            });
            if (patch != null && !patch.callSuper()) {
              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(this).setArguments(new Object[]{ilud}
                  ).toPatchJoinPoint());
              return;
            }
            onTokenError((Throwable) ilud);
          }

          // Runs on the main thread for any failure of the token request, including errors that
          // carry no HTTP status.
          public final void onTokenError(Throwable throwable) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(),
                "a", new Class[]{Throwable.class});
            if (patch != null && !patch.callSuper()) {
              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(this)
                  .setArguments(new Object[]{throwable}
                  ).toPatchJoinPoint());
              return;
            }
            // Every failure is logged and clears the flag, but only a 401 or 407 response also
            // notifies the listener; a non-HTTP error clears the flag silently.
            timber.log.Timber.d("ILUD: %s", throwable.getMessage());
            AuthManager.setAuthenticated(AuthManager.this, false);
            // The status comes from the Retrofit response, so a 403, for example, matches neither
            // code and ends without a callback.
            if (throwable instanceof HttpException && kotlin.collections.ArraysKt
                .contains(new Integer[]{Integer.valueOf(401), Integer.valueOf(407)},
                    Integer.valueOf(((HttpException) throwable)
                        .response()
                        .code()))) {
              SocketEventListener callback = AuthManager.this.getAuthCallback();
              if (callback != null) {
                callback.onDisconnected();
              }
            }
          }
        });
  }

  /**
   * Returns the value onTokenReceived stored through setUserId, which is the websocket URL from
   * the last successful refresh, or whatever the preferences held before that.
   */
  @Override
  public String getUrl() {
    Patch patch = EvdezoCrashReporter.getPatch(AuthManager.class, "c", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(this).setArguments(new Object[]{}
          ).toPatchJoinPoint());
    }
    return preferences.getUserId();
  }

  /**
   * Returns the token written by the last successful refresh, or whatever the preferences held
   * before that.
   */
  @Override
  public String getToken() {
    Patch patch = EvdezoCrashReporter.getPatch(AuthManager.class, "d", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(this).setArguments(new Object[]{}
          ).toPatchJoinPoint());
    }
    return preferences.getToken();
  }

  /**
   * A new listener replaces any earlier one; a null argument throws before the field changes,
   * unless a patch takes the call.
   */
  @Override
  public void register(SocketEventListener authenticationCallback) {
    Patch patch = EvdezoCrashReporter
        .getPatch(AuthManager.class, "a", new Class[]{SocketEventListener.class});
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(this)
          .setArguments(new Object[]{authenticationCallback}
          ).toPatchJoinPoint());
      return;
    }
    Intrinsics.checkParameterIsNotNull(authenticationCallback, "authenticationCallback");
    authCallback = authenticationCallback;
  }

  /**
   * Returns true only while a refresh started by refreshToken has not yet reached one of its
   * handlers.
   */
  @Override
  public boolean isAuthRequired() {
    Patch patch = EvdezoCrashReporter
        .getPatch(AuthManager.class, "e", null);
    if (patch != null && !patch.callSuper()) {
      return Conversions
          .booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch())
              .setTarget(this).setArguments(new Object[]{}
              ).toPatchJoinPoint()));
    }
    return authenticated;
  }
}
