package ixvirio.togyah.app.challengeGame.games.auth;

import android.content.Context;
import android.content.SharedPreferences;

import drarorex.library.data.preferences.PreferenceDataHelper;

/**
 * The games socket's credentials, kept in their own SharedPreferences file: the socket URL (stored
 * as the user id, see AuthPreferences) and the token; the login that refreshes the token is the
 * signed-in user's session (the user id and access token the app keeps).
 */
public final class AuthPreferencesImpl implements AuthPreferences {
  private static final String PREFERENCES = "games_auth";
  private static final String KEY_USER_ID = "user_id";
  private static final String KEY_TOKEN = "token";

  private final SharedPreferences preferences;
  private final Context context;

  public AuthPreferencesImpl(Context context) {
    this.context = context.getApplicationContext();
    this.preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
  }

  @Override
  public String getUserId() {
    return preferences.getString(KEY_USER_ID, "");
  }

  @Override
  public void setUserId(String userId) {
    preferences.edit().putString(KEY_USER_ID, userId).apply();
  }

  @Override
  public String getToken() {
    return preferences.getString(KEY_TOKEN, "");
  }

  @Override
  public void setToken(String token) {
    preferences.edit().putString(KEY_TOKEN, token).apply();
  }

  @Override
  public String getUsername() {
    return PreferenceDataHelper.getInstance(context).getUserId();
  }

  @Override
  public String getPassword() {
    return PreferenceDataHelper.getInstance(context).getAuthToken();
  }
}
