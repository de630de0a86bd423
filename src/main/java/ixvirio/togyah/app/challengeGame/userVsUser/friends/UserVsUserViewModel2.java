/*
 * Holds observable state for a list of online users and an error message, for a screen to observe.
 * The constructor hands the scheduler provider to BaseViewModel, checks both arguments for null
 * and creates the two MutableLiveData holders, which the getters return. Each of the three methods
 * first asks EvdezoCrashReporter for a patch under this class and a short key. When the patch's
 * callSuper returns false, the patch runs in place of the body.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.friends;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.challengeGame.liveChallenge.LiveChallengesApiService;
import ixvirio.togyah.app.challengeGame.userVsUser.data.model.OnlineUser;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import drarorex.library.base.BaseViewModel;
import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.navigation.Schedulers;

@EvdezoInclude
public final class UserVsUserViewModel2 extends BaseViewModel {
    private final SchedulerProvider schedulersFacade;
    private final LiveChallengesApiService challengesApiService;
    /**
     * Created once in the constructor and returned by getChallenges on every unpatched call, so
     * observers stay attached to one holder for the view model's life. It starts with no value.
     */
    private MutableLiveData<List<OnlineUser>> liveChallenges;
    private MutableLiveData<String> liveError;

    public UserVsUserViewModel2(SchedulerProvider schedulersFacade, LiveChallengesApiService challengesApiService) {
        // The cast requires the given SchedulerProvider to also be a Schedulers, or construction
        // fails with ClassCastException. A null passes the cast and reaches the superclass before
        // the null check below throws.
        super((Schedulers) schedulersFacade);
        Intrinsics.checkParameterIsNotNull(schedulersFacade, "schedulersFacade");
        Intrinsics.checkParameterIsNotNull(challengesApiService, "challengesApiService");
        this.schedulersFacade = schedulersFacade;
        this.challengesApiService = challengesApiService;
        liveChallenges = new MutableLiveData<>();
        liveError = new MutableLiveData<>();
    }


    public final MutableLiveData<List<OnlineUser>> getChallenges() {
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.challengeGame.userVsUser.friends.UserVsUserViewModel2.class, "b", null);
        if (patch != null) {
            if (!(patch.callSuper())) {
                return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        // Hands out the mutable holder itself, so callers can post values to it as well as observe
        // it.
        return liveChallenges;
    }

    public final MutableLiveData<String> getError() {
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.challengeGame.userVsUser.friends.UserVsUserViewModel2.class, "c", null);
        if (patch != null) {
            if (!(patch.callSuper())) {
                return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        // Same instance on every call; it holds no value until something posts one.
        return liveError;
    }

    // Does nothing unless a patch supplies the behaviour.
    public final void refresh() {
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.challengeGame.userVsUser.friends.UserVsUserViewModel2.class, "d", null);
        if (patch != null) {
            if (!(patch.callSuper())) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
        }
    }

}
