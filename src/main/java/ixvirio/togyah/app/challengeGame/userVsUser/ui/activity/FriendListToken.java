/*
 * Gson TypeToken subclass that keeps the generic type ArrayList<OnlineUser>, so the users JSON is
 * parsed back into a list of OnlineUser.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.ui.activity;

import com.google.gson.reflect.TypeToken;

import ixvirio.togyah.app.challengeGame.userVsUser.data.model.OnlineUser;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;

@EvdezoInclude
public final class FriendListToken extends TypeToken<ArrayList<OnlineUser>> {
    FriendListToken() {
    }
}
