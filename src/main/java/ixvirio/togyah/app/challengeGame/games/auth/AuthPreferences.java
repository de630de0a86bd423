/*
 * Abstracts storage of the socket user id, the token and the login credentials that AuthManager
 * reads.
 */
package ixvirio.togyah.app.challengeGame.games.auth;

public interface AuthPreferences {

  String getUserId();

  void setUserId(String userId);

  String getToken();

  void setToken(String token);

  String getUsername();

  String getPassword();
}
