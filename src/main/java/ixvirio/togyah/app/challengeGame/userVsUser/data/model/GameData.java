/*
 * Holds the data block of the games list response: a list of Subject2 entries under "subjects" and
 * a list of GameCard entries under "games". The getters hand back the stored lists themselves.
 * equals and hashCode compare the two lists in order.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.data.model;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.challengeGame.liveChallenge.model.Subject2;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

@EvdezoInclude
public final class GameData {

    @SerializedName("subjects")
    private List<Subject2> subjects;

    @SerializedName("games")
    private List<GameCard> games;

    public final List<Subject2> getSubjects() {
        // Returns the same list reference, so changes a caller makes are seen by this object. The
        // result is null if the field was never set.
        return this.subjects;
    }

    public final List<GameCard> getGames() {
        return this.games;
    }

    @Override
    public String toString() {
        return "GameData(subjects=" + this.subjects + ", games=" + this.games + ")";
    }

    @Override
    public int hashCode() {
        List<Subject2> subjects = this.subjects;
        // Example: with subjects null and games hashing to g, the result is 0*31 + g = g.
        int n = (subjects != null ? subjects.hashCode() : 0) * 31;
        final List<GameCard> games = this.games;
        return n + ((games != null) ? games.hashCode() : 0);
    }


    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GameData) {
                final GameData gameData = (GameData) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.subjects, gameData.subjects) && kotlin.jvm.internal.Intrinsics.areEqual(this.games, gameData.games)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


}
