/*
 * Dagger factory whose get() delegates to b(), which builds a new HabitViewModel from one get() on
 * each of its four providers; the static a(...) wraps four providers in a new factory. Each method
 * first looks up an EvdezoCrashReporter patch. When a patch is found and it does not request the
 * original body, the patch's result is returned instead.
 */
package ixvirio.togyah.app.newDesign.habits;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import dagger.internal.Factory;

import ixvirio.togyah.app.newDesign.habits.usecase.LoadAllHabits;

import javax.inject.Provider;

import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.navigation.Schedulers;

@EvdezoInclude
public final class HabitViewModelFactory implements Factory {
    /**
     * Providers are stored unresolved and nothing is fetched until b() runs; each provider is then
     * asked once per view model built.
     */
    private final Provider<Schedulers> schedulerProvider;
    private final Provider<HabitApiClient> habitRepositoryProvider;
    private final Provider<PreferenceDataHelper> preferenceHelperProvider;
    private final Provider<LoadAllHabits> useCaseProvider;

    @Override
    public Object get() {
        // Here the patch key is the method name get, so a patch for b() must be registered
        // separately under b.
        Patch patch = EvdezoCrashReporter.getPatch(HabitViewModelFactory.class, "get", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[0];
            PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
            return (Object) patch.apply(joinPoint);
        } else {
            return this.b();
        }
    }

    public HabitViewModelFactory(Provider<Schedulers> schedulerProvider, Provider<HabitApiClient> habitRepositoryProvider, Provider<PreferenceDataHelper> preferenceHelperProvider, Provider<LoadAllHabits> useCaseProvider) {
        this.schedulerProvider = schedulerProvider;
        this.habitRepositoryProvider = habitRepositoryProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public HabitViewModel b() {
        Patch patch = EvdezoCrashReporter.getPatch(HabitViewModelFactory.class, "b", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[0];
            PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
            Object result = patch.apply(joinPoint);
            return (HabitViewModel) result;
        } else {
            // Arguments go in the order of HabitViewModel's constructor: schedulers, repository,
            // preference helper, task use case. No instance is cached, so each call yields a
            // separate view model with its own LiveData.
            return new HabitViewModel(this.schedulerProvider.get(), this.habitRepositoryProvider.get(), this.preferenceHelperProvider.get(), this.useCaseProvider.get());
        }
    }

    public static HabitViewModelFactory a(Provider<Schedulers> schedulerProvider, Provider<HabitApiClient> habitRepositoryProvider, Provider<PreferenceDataHelper> preferenceHelperProvider, Provider<LoadAllHabits> useCaseProvider) {
        // The lookup lists four Provider.class entries, matching this overload's parameters. The
        // arguments array carries the providers in the same order, so a patch sees them as
        // declared.
        Patch patch = EvdezoCrashReporter.getPatch(HabitViewModelFactory.class, "a", Provider.class, Provider.class, Provider.class, Provider.class);
        if (patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[]{schedulerProvider, habitRepositoryProvider, preferenceHelperProvider, useCaseProvider};
            PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(HabitViewModelFactory.class).setArguments(arguments).toPatchJoinPoint();
            Object result = patch.apply(joinPoint);
            return (HabitViewModelFactory) result;
        } else {
            return new HabitViewModelFactory(schedulerProvider, habitRepositoryProvider, preferenceHelperProvider, useCaseProvider);
        }
    }
}
