/*
 * Declares the socket-side friends calls. Two methods expose streams of OnlineUser items bound to
 * the "user:joined" and "user:left" event names. The other two each return a single
 * OnlineUsersList for the online-friends and suggested-friends event names. The nested
 * DefaultImpls holds static helpers that fill in a default flag before delegating to the
 * FriendsApi instance they are given.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.data;

import ixvirio.togyah.app.challengeGame.userVsUser.data.model.OnlineUser;
import ixvirio.togyah.app.challengeGame.userVsUser.data.model.OnlineUsersList;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.data.socket.EmitEvent;
import drarorex.library.data.socket.OnEvent;
import drarorex.library.data.socket.Sensitive;

public interface FriendsApi {

    @EmitEvent(eventName = "user:joined")
    Observable<OnlineUser> observeUserJoined();

    @EmitEvent(eventName = "user:left")
    Observable<OnlineUser> observeUserLeft();

    @OnEvent(eventName = "users:get-online-friends")
    Single<OnlineUsersList> getOnlineFriends(@Sensitive boolean source);

    @OnEvent(eventName = "users:get-online-suggested-friends")
    Single<OnlineUsersList> getFriendSuggestions(@Sensitive boolean source);

    /**
     * Static helpers that take the receiver as an explicit argument. Each one resolves the flag
     * and then forwards to the matching interface method, so its result is whatever that instance
     * returns.
     */
    @EvdezoInclude
    final class DefaultImpls {
        // Bit 0 of mask selects the default value (true) for source.
        public static Single getOnlineFriends$default(FriendsApi api, boolean source, int mask, Object handler) {
            // A non-null handler is refused outright, so these helpers only serve plain calls
            // whose last argument is null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOnlineFriends");
            }
            // Example: mask 1 with source false calls getOnlineFriends(true), while mask 0 passes
            // source through unchanged.
            return api.getOnlineFriends((mask & 1) != 0 ? true : source);
        }

        // Bit 0 of mask selects the default value (true) for source.
        public static Single getFriendSuggestions$default(FriendsApi api, boolean source, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFriendSuggestions");
            }
            // Same rule as above: mask 3 also has bit 0 set, so it forwards true.
            return api.getFriendSuggestions((mask & 1) != 0 ? true : source);
        }
    }

}
