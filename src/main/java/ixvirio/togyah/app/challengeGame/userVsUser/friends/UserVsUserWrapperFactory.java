/*
 * Supplies UserVsUserViewModel instances to Dagger from a scheduler provider and a
 * UserVsUserGameApi provider. create stores the two providers, get delegates to createWrapper, and
 * createWrapper reads both and builds a new view model on each call. Each of the three methods
 * first asks EvdezoCrashReporter for a patch registered under this class and a short key. When
 * that patch's callSuper returns false, its result replaces the method body.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.friends;

import dagger.internal.Factory;

import ixvirio.togyah.app.challengeGame.userVsUser.data.UserVsUserGameApi;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.navigation.SchedulerProvider;

@EvdezoInclude
public final class UserVsUserWrapperFactory implements Factory {
    /**
     * Both providers stay unread until createWrapper runs, so building the factory does not build
     * its dependencies.
     */
    private final Provider<SchedulerProvider> schedulersProvider;
    private final Provider<UserVsUserGameApi> gameApiProvider;

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(UserVsUserWrapperFactory.class, "a", null);
        if (patch != null) {
            if (!(patch.callSuper())) {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        return createWrapper();
    }

    public UserVsUserWrapperFactory(Provider<SchedulerProvider> schedulersProvider,
                                    Provider<UserVsUserGameApi> gameApiProvider) {
        this.schedulersProvider = schedulersProvider;
        this.gameApiProvider = gameApiProvider;
    }

    public UserVsUserViewModel createWrapper() {
        Patch patch = EvdezoCrashReporter.getPatch(UserVsUserWrapperFactory.class, "b", null);
        if (patch != null) {
            if (!(patch.callSuper())) {
                return (UserVsUserViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        // Values are read in constructor order, schedulers then game API, once for each view model
        // built.
        return new UserVsUserViewModel(
                schedulersProvider.get(), gameApiProvider.get());
    }

    public static UserVsUserWrapperFactory create(Provider<SchedulerProvider> schedulersProvider,
                                                  Provider<UserVsUserGameApi> gameApiProvider) {
        // Static creation has no instance, so a patch gets the class as its target along with the
        // two providers.
        Patch patch = EvdezoCrashReporter.getPatch(UserVsUserWrapperFactory.class, "a", Provider.class, Provider.class);
        if (patch != null) {
            if (!(patch.callSuper())) {
                return (UserVsUserWrapperFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(UserVsUserWrapperFactory.class).setArguments(new Object[]{schedulersProvider, gameApiProvider}).toPatchJoinPoint());
            }
        }
        return new UserVsUserWrapperFactory(schedulersProvider, gameApiProvider);
    }

}
