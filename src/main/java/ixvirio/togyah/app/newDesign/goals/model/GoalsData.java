/*
 * Gson model of a goals reply. It holds the chapter and subject, the goal list, and the invited
 * friends with a separate count. The Subject2 and Chapter used here come from the home filter
 * package, not the custom test model of the same name.
 */
package ixvirio.togyah.app.newDesign.goals.model;

import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import com.google.gson.annotations.SerializedName;
import ixvirio.togyah.app.newDesign.inviteFriends.model.ContactDto;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;

import java.util.List;

/** GoalsData as the server sends it: the fields its callers read, named as they read them. */
public class GoalsData {
    @SerializedName("chapter")
    private Chapter chapter;
    @SerializedName("goals")
    private List<Goal> goals;
    /**
     * invitedCount is its own field, not the size of invitedFriends, and nothing here keeps the
     * two equal.
     */
    @SerializedName("invited_count")
    private int invitedCount;
    @SerializedName("invited_friends")
    private List<ContactDto> invitedFriends;
    @SerializedName("subject")
    private Subject2 subject;

    public Chapter getChapter() {
        return chapter;
    }

    public List<Goal> getGoals() {
        return goals;
    }

    public int getInvitedCount() {
        return invitedCount;
    }

    public List<ContactDto> getInvitedFriends() {
        return invitedFriends;
    }

    public Subject2 getSubject() {
        return subject;
    }
}
