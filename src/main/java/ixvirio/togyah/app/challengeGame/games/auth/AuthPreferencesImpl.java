package ixvirio.togyah.app.challengeGame.games.auth;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The games socket's credentials, kept in their own SharedPreferences file: the socket URL (stored
 * as the user id, see AuthPreferences), the token, and the login that refreshes the token.
 */
public final class AuthPreferencesImpl implements AuthPreferences {
  private static final String PREFERENCES = "games_auth";
  private static final String KEY_USER_ID = "user_id";
  private static final String KEY_TOKEN = "token";
  private static final String KEY_USERNAME = "username";
  private static final String KEY_PASSWORD = "password";

  private final SharedPreferences preferences;

  public AuthPreferencesImpl(Context context) {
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
    return preferences.getString(KEY_USERNAME, "");
  }

  @Override
  public String getPassword() {
    return preferences.getString(KEY_PASSWORD, "");
  }
}
