/*
 * Builds LeaderboardViewModel objects for Dagger from six providers stored once by the
 * constructor. The static a creates the factory, get returns the view model as an Object by
 * delegating to b, and b calls each provider in field order to fill the view model constructor.
 * Each of the three methods first asks EvdezoCrashReporter for a patch keyed by this class, a
 * method name and parameter types, and returns the patch result instead when callSuper is false.
 */
package ixvirio.togyah.app.v3.profile.viewmodel;

import com.google.gson.Gson;

import ixvirio.togyah.app.v3.domain.interactor.GetExamsUseCase;
import ixvirio.togyah.app.v3.domain.interactor.GetUserUseCase;
import ixvirio.togyah.app.v3.domain.profile.usecase.LeaderBoardUseCase;
import ixvirio.togyah.app.v3.domain.profile.usecase.UserProfileUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.navigation.SchedulerProvider;

/**
 * Creates LeaderboardViewModel instances from six injected sources. A Evdezo patch can replace any
 * public method here at run time.
 */
@EvdezoInclude
public final class ProfilePresenterFactory implements dagger.internal.Factory {
    /**
     * Position, not name, decides where each provider's value goes: b passes them in declaration
     * order to the LeaderboardViewModel constructor, so reordering its parameters needs the same
     * change here.
     */
    private final javax.inject.Provider<SchedulerProvider> analyticsProvider;
    private final javax.inject.Provider<GetUserUseCase> useCaseProvider;
    private final javax.inject.Provider<GetExamsUseCase> repositoryProvider;
    private final javax.inject.Provider<LeaderBoardUseCase> preferencesProvider;
    private final javax.inject.Provider<UserProfileUseCase> sessionProvider;
    private final javax.inject.Provider<Gson> gsonProvider;

    /**
     * Stores the providers without calling them, so no dependency is produced until b runs.
     */
    public ProfilePresenterFactory(javax.inject.Provider<SchedulerProvider> analyticsProvider,
                                   javax.inject.Provider<GetUserUseCase> useCaseProvider,
                                   javax.inject.Provider<GetExamsUseCase> repositoryProvider,
                                   javax.inject.Provider<LeaderBoardUseCase> preferencesProvider,
                                   javax.inject.Provider<UserProfileUseCase> sessionProvider,
                                   javax.inject.Provider<Gson> gsonProvider) {
        this.analyticsProvider = analyticsProvider;
        this.useCaseProvider = useCaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Meets the raw dagger Factory contract; its patch lookup uses name a with no parameter types,
     * a different key from the static a, whose lookup lists six Provider types.
     */
    @Override
    public Object get() {
        // Runs the registered hot patch instead of the original body, if any
        Patch patch = EvdezoCrashReporter.getPatch(ProfilePresenterFactory.class, "a", null);
        // A null patch, or one whose callSuper returns true, falls through to the normal body;
        // otherwise the patch gets this instance and an empty argument array and its result is
        // returned as is.
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Delegating here means a patch registered for b also takes effect when Dagger calls get.
        return b();
    }

    /**
     * Returns the concrete LeaderboardViewModel type, sparing callers the cast needed on get's
     * Object result.
     */
    public LeaderboardViewModel b() {
        // Runs the registered hot patch instead of the original body, if any
        Patch patch = EvdezoCrashReporter.getPatch(ProfilePresenterFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (LeaderboardViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Each unpatched call reads all six providers once and builds a new view model, calling
        // get on them in constructor parameter order.
        return new LeaderboardViewModel(analyticsProvider.get(),
                useCaseProvider.get(),
                repositoryProvider.get(),
                preferencesProvider.get(),
                sessionProvider.get(),
                gsonProvider.get());
    }

    /**
     * Static creation point; with no instance available, the join point below uses the Class
     * object as target and passes the six providers as arguments in parameter order.
     */
    public static ProfilePresenterFactory a(javax.inject.Provider<SchedulerProvider> analyticsProvider,
                                            javax.inject.Provider<GetUserUseCase> useCaseProvider,
                                            javax.inject.Provider<GetExamsUseCase> repositoryProvider,
                                            javax.inject.Provider<LeaderBoardUseCase> preferencesProvider,
                                            javax.inject.Provider<UserProfileUseCase> sessionProvider,
                                            javax.inject.Provider<Gson> gsonProvider) {
        // Runs the registered hot patch instead of the original body, if any
        Patch patch = EvdezoCrashReporter.getPatch(ProfilePresenterFactory.class, "a", javax.inject.Provider.class, javax.inject.Provider.class,
                javax.inject.Provider.class, javax.inject.Provider.class, javax.inject.Provider.class, javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (ProfilePresenterFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(ProfilePresenterFactory.class)
                    .setArguments(new Object[]{analyticsProvider, useCaseProvider, repositoryProvider, preferencesProvider, sessionProvider, gsonProvider})
                    .toPatchJoinPoint());
        }
        // Unpatched path: wraps the given providers as received, without checking them.
        return new ProfilePresenterFactory(analyticsProvider, useCaseProvider, repositoryProvider, preferencesProvider, sessionProvider, gsonProvider);
    }
}
