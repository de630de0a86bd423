/*
 * Supplies a UserVsUserGameApi through ChallengeGameModule for Dagger, built from a Retrofit
 * instance taken from a provider. An unpatched get() calls b(), which reads the provider and
 * passes the Retrofit with the module to the static a that calls module.a(Retrofit) and rejects
 * null. The other static a, with a Provider as second parameter, only builds a new factory. Each
 * method first checks EvdezoCrashReporter, and a patch that does not ask for the normal body
 * returns its own value instead of the remaining steps.
 */
package ixvirio.togyah.app.challengeGame.model.di;

import dagger.internal.Preconditions;

import ixvirio.togyah.app.challengeGame.userVsUser.data.UserVsUserGameApi;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import retrofit2.Retrofit;

@EvdezoInclude
public final class UserVsUserGameApiFactory implements dagger.internal.Factory {

    private final ChallengeGameModule module;
    /**
     * Read at each b() call rather than at construction.
     */
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    @Override
    public Object get() {
        // get() is keyed as "a" with null parameter types, while the static overloads pass their
        // parameter classes, so the lookups differ in the parameter types they pass.
        Patch patch = EvdezoCrashReporter.getPatch(UserVsUserGameApiFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    public UserVsUserGameApiFactory(ChallengeGameModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public UserVsUserGameApi b() {
        Patch patch = EvdezoCrashReporter.getPatch(UserVsUserGameApiFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (UserVsUserGameApi) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Each unpatched call reads the provider again and has the module call Retrofit.create
        // again.
        return a(module, retrofitProvider.get());
    }

    public static UserVsUserGameApiFactory a(ChallengeGameModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(UserVsUserGameApiFactory.class, "a", ChallengeGameModule.class,
                javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (UserVsUserGameApiFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(UserVsUserGameApiFactory.class).setArguments(new Object[]{module, retrofitProvider})
                    .toPatchJoinPoint());
        }
        // Only stores the module and provider; the provider is not read until b() runs.
        return new UserVsUserGameApiFactory(module, retrofitProvider);
    }

    public static UserVsUserGameApi a(ChallengeGameModule module, Retrofit retrofit) {
        Patch patch = EvdezoCrashReporter.getPatch(UserVsUserGameApiFactory.class, "a", ChallengeGameModule.class,
                Retrofit.class);
        if (patch != null && !patch.callSuper()) {
            return (UserVsUserGameApi) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(UserVsUserGameApiFactory.class).setArguments(new Object[]{module, retrofit})
                    .toPatchJoinPoint());
        }
        // Dagger's Preconditions throws a NullPointerException with this message if module.a
        // returns null.
        return Preconditions.checkNotNull(module.a(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
