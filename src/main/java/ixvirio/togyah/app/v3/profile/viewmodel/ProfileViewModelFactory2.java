/*
 * Builds ProfileViewModel2 instances for Dagger from four providers, one per constructor argument.
 * create wraps the providers in a new factory, get delegates to createViewModel, and
 * createViewModel calls each provider's get() and passes the results to the constructor in the
 * same order.
 */
package ixvirio.togyah.app.v3.profile.viewmodel;

import com.google.gson.Gson;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.domain.profile.usecase.AchievementGroupsUseCase;
import ixvirio.togyah.app.v3.domain.interactor.GetProfileUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.navigation.SchedulerProvider;

/**
 * Dagger-style factory that builds a ProfileViewModel2 from four providers. Each method checks
 * Evdezo for a patch first.
 */
@EvdezoInclude
public final class ProfileViewModelFactory2 implements Factory {
    /**
     * Providers are stored unresolved; their values are fetched only when createViewModel runs.
     */
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<GetProfileUseCase> getProfileUseCase;
    private final Provider<AchievementGroupsUseCase> achievementUseCase;
    private final Provider<Gson> gson;

    @Override
    public Object get() {
        // get and create both use the patch name a and differ only in the parameter types given to
        // getPatch: none here, four Provider classes in create.
        Patch patch = EvdezoCrashReporter.getPatch(ProfileViewModelFactory2.class, "a", null);
        // Same rule as in ProfileViewModel2, written the other way round: the patch runs only when
        // present and callSuper() is false.
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        ProfileViewModelFactory2 factory = this;
        return factory.createViewModel();
    }

    public ProfileViewModelFactory2(Provider<SchedulerProvider> schedulerProvider,
                                    Provider<GetProfileUseCase> getProfileUseCase,
                                    Provider<AchievementGroupsUseCase> achievementUseCase,
                                    Provider<Gson> gson) {
        this.schedulerProvider = schedulerProvider;
        this.getProfileUseCase = getProfileUseCase;
        this.achievementUseCase = achievementUseCase;
        this.gson = gson;
    }

    /**
     * Each call builds a new ProfileViewModel2 and calls get() on every provider again; whether
     * those calls return shared instances is up to the providers.
     */
    public ProfileViewModel2 createViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileViewModelFactory2.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (ProfileViewModel2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        ProfileViewModelFactory2 factory = this;
        return new ProfileViewModel2(factory.schedulerProvider.get(),
                factory.getProfileUseCase.get(),
                factory.achievementUseCase.get(),
                factory.gson.get());
    }

    /**
     * Static entry point that only wraps the providers, with nothing fetched from them here; a
     * patch receives the four providers as arguments, with the factory class as target.
     */
    public static ProfileViewModelFactory2 create(Provider<SchedulerProvider> schedulerProvider,
                                                  Provider<GetProfileUseCase> profileUseCase,
                                                  Provider<AchievementGroupsUseCase> achievementUseCase,
                                                  Provider<Gson> gson) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileViewModelFactory2.class, "a", Provider.class, Provider.class,
                Provider.class, Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (ProfileViewModelFactory2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ProfileViewModelFactory2.class).setArguments(new Object[]{schedulerProvider, profileUseCase, achievementUseCase, gson}).toPatchJoinPoint());
        }
        return new ProfileViewModelFactory2(schedulerProvider, profileUseCase, achievementUseCase, gson);
    }
}
