/*
 * Reorders the users of a LeaderBoard in place and filters them; apply casts its argument to
 * LeaderBoard and hands it to moveCurrentUserToTop, which returns the same board object.
 * LeaderboardViewModel uses the single shared INSTANCE in its leaderboard load chain, so every
 * response passes through here before it reaches the callbacks.
 */
package ixvirio.togyah.app.v3.profile.viewmodel;

import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoard;
import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoardUser;

import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

// Moves the current user to the top of the leaderboard and drops users without a positive id.
@EvdezoInclude
final class CurrentUserFirstMapper<T, R> implements Function<T, R> {

    /**
     * Holds no state, so one instance serves every load.
     */
    public static final CurrentUserFirstMapper INSTANCE = new CurrentUserFirstMapper<>();

    @Override
    @SuppressWarnings("unchecked")
    public R apply(Object leaderBoard) {
        Patch patch = EvdezoCrashReporter.getPatch(CurrentUserFirstMapper.class, "apply", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (R) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{leaderBoard})
                    .toPatchJoinPoint());
        }
        // Input that is not a LeaderBoard fails this cast with ClassCastException.
        return (R) moveCurrentUserToTop((LeaderBoard) leaderBoard);
    }

    /**
     * Example: users A(id 5), B(current, id 9), C(id 0) become B, A, C after the move, and then B,
     * A after the filter.
     */
    public final LeaderBoard moveCurrentUserToTop(LeaderBoard it) {
        Patch patch = EvdezoCrashReporter.getPatch(CurrentUserFirstMapper.class, "a", LeaderBoard.class);
        if (patch != null && !patch.callSuper()) {
            return (LeaderBoard) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{it})
                    .toPatchJoinPoint());
        }
        List<LeaderBoardUser> users = it.getUsers();
        Iterator<LeaderBoardUser> iterator = users.iterator();
        int index = 0;
        // Finds the first user flagged as current; index ends as -1 when none is.
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            LeaderBoardUser next = iterator.next();
            if (next.isCurrentUser()) {
                break;
            }
            index++;
        }
        if (index != -1) {
            LeaderBoardUser currentUser = it.getUsers().get(index);
            // The board's list is changed in place, so it must support remove and add at position
            // 0.
            it.getUsers().remove(index);
            it.getUsers().add(0, currentUser);
        }
        // The filter runs after the move, so a current user whose id is not positive is dropped
        // too, and the board ends up with no one at the top.
        List<LeaderBoardUser> users2 = it.getUsers();
        Iterable list = (Iterable) users2;
        Collection destination = new ArrayList();
        for (Object element : list) {
            LeaderBoardUser it2 = (LeaderBoardUser) element;
            if (it2.getId().intValue() > 0) {
                destination.add(element);
            }
        }
        // The kept users go into a new ArrayList that replaces the board's list, keeping their
        // order.
        it.setUsers((List) destination);
        return it;
    }
}
