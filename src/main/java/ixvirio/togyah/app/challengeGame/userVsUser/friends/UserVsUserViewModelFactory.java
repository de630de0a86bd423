/*
 * Supplies UserVsUserViewModel2 instances to Dagger. create keeps a scheduler provider and a
 * LiveChallengesApiService provider, get delegates to createViewModel, and createViewModel reads
 * both providers and constructs a new view model each time. Before running its body, each of the
 * three methods asks EvdezoCrashReporter for a patch keyed by this class, a short name and
 * parameter types. When the patch's callSuper returns false, its result is returned instead.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.friends;

import dagger.internal.Factory;

import ixvirio.togyah.app.challengeGame.liveChallenge.LiveChallengesApiService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.navigation.SchedulerProvider;

@EvdezoInclude
public final class UserVsUserViewModelFactory implements Factory {
    private final Provider<SchedulerProvider> schedulersProvider;
    private final Provider<LiveChallengesApiService> challengesApiProvider;

    @Override
    public Object get() {
        // get and create both use the name "a"; only the parameter types given to the lookup
        // differ.
        Patch patch = EvdezoCrashReporter.getPatch(UserVsUserViewModelFactory.class, "a", null);
        if (patch != null) {
            if (!(patch.callSuper())) {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        return createViewModel();
    }

    public UserVsUserViewModelFactory(Provider<SchedulerProvider> schedulersProvider,
                                      Provider<LiveChallengesApiService> challengesApiProvider) {
        this.schedulersProvider = schedulersProvider;
        this.challengesApiProvider = challengesApiProvider;
    }

    public UserVsUserViewModel2 createViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(UserVsUserViewModelFactory.class, "b", null);
        if (patch != null) {
            if (!(patch.callSuper())) {
                return (UserVsUserViewModel2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        // The scheduler value must also be a Schedulers, because the view model's constructor
        // casts it. A null from either provider ends in an exception from that constructor.
        return new UserVsUserViewModel2(
                schedulersProvider.get(), challengesApiProvider.get());
    }

    public static UserVsUserViewModelFactory create(Provider<SchedulerProvider> schedulersProvider,
                                                    Provider<LiveChallengesApiService> challengesApiProvider) {
        // Static, so a patch is applied with the class as its target and the two providers as its
        // arguments.
        Patch patch = EvdezoCrashReporter.getPatch(UserVsUserViewModelFactory.class, "a", Provider.class, Provider.class);
        if (patch != null) {
            if (!(patch.callSuper())) {
                return (UserVsUserViewModelFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(UserVsUserViewModelFactory.class).setArguments(new Object[]{schedulersProvider, challengesApiProvider}).toPatchJoinPoint());
            }
        }
        return new UserVsUserViewModelFactory(
                schedulersProvider, challengesApiProvider);
    }

}
