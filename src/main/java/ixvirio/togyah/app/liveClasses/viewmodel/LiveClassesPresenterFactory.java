/*
 * Builds LiveClassesViewModel instances for dependency injection from six providers. The static
 * create() wraps the constructor, and get() fulfils the raw Factory contract by calling
 * createPresenter(). createPresenter() takes one value from each provider and passes them in the
 * view model's constructor order. The providers are queried on every call, and a new view model is
 * built each time. Every method, the static create() included, returns a runtime patch's result
 * instead when a patch is found and callSuper() is false.
 */
package ixvirio.togyah.app.liveClasses.viewmodel;

import dagger.internal.Factory;

import ixvirio.togyah.app.liveClasses.domain.GetLiveClassesUseCase;
import ixvirio.togyah.app.liveClasses.domain.LiveClassChannelsUseCase;
import ixvirio.togyah.app.liveClasses.domain.ReminderRequestUseCase;
import ixvirio.togyah.app.liveClasses.domain.SetReminderUseCase;

import javax.inject.Provider;

import drarorex.library.data.preferences.SharedPrefs;
import drarorex.library.navigation.SchedulerProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class LiveClassesPresenterFactory
        implements Factory {
    /**
     * Field names differ from what they supply. This one provides the SchedulerProvider, and the
     * next five give GetLiveClassesUseCase, SetReminderUseCase, LiveClassChannelsUseCase,
     * ReminderRequestUseCase and SharedPrefs, which is also the order in which the view model
     * constructor receives them.
     */
    private final Provider<SchedulerProvider> coreProvider;
    private final Provider<GetLiveClassesUseCase> repositoryProvider;
    private final Provider<SetReminderUseCase> useCaseProvider;
    private final Provider<LiveClassChannelsUseCase> channelProvider;
    private final Provider<ReminderRequestUseCase> navigatorProvider;
    private final Provider<SharedPrefs> cacheProvider;

    /**
     * Stores the providers without null checks, so a null one fails only when createPresenter
     * calls get() on it.
     */
    public LiveClassesPresenterFactory(Provider<SchedulerProvider> coreProvider, Provider<GetLiveClassesUseCase> repositoryProvider, Provider<SetReminderUseCase> useCaseProvider, Provider<LiveClassChannelsUseCase> channelProvider, Provider<ReminderRequestUseCase> navigatorProvider, Provider<SharedPrefs> cacheProvider) {
        this.coreProvider = coreProvider;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.channelProvider = channelProvider;
        this.navigatorProvider = navigatorProvider;
        this.cacheProvider = cacheProvider;
    }

    public LiveClassesViewModel createPresenter() {
        // A remotely delivered Evdezo patch, when active, replaces this method's body.
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesPresenterFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveClassesViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Whether successive view models share dependencies depends on what each provider returns
        // from get().
        return new LiveClassesViewModel(this.coreProvider.get(), this.repositoryProvider.get(), this.useCaseProvider.get(), this.channelProvider.get(), this.navigatorProvider.get(), this.cacheProvider.get());
    }

    public static LiveClassesPresenterFactory create(Provider<SchedulerProvider> coreProvider, Provider<GetLiveClassesUseCase> repositoryProvider, Provider<SetReminderUseCase> useCaseProvider, Provider<LiveClassChannelsUseCase> channelProvider, Provider<ReminderRequestUseCase> navigatorProvider, Provider<SharedPrefs> cacheProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesPresenterFactory.class, "a", Provider.class, Provider.class,
                Provider.class, Provider.class, Provider.class, Provider.class);
        if (patch != null && !patch.callSuper()) {
            // No instance exists yet, so the patch target is the class object; the lookup above
            // keys on six Provider parameter types.
            return (LiveClassesPresenterFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(LiveClassesPresenterFactory.class)
                    .setArguments(new Object[]{coreProvider, repositoryProvider, useCaseProvider, channelProvider, navigatorProvider, cacheProvider})
                    .toPatchJoinPoint());
        }
        return new LiveClassesPresenterFactory(coreProvider, repositoryProvider, useCaseProvider, channelProvider, navigatorProvider, cacheProvider);
    }

    @Override
    public Object get() {
        // Uses the same name "a" as create(), but with no parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesPresenterFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The raw Factory type makes this return Object, and the value is whatever
        // createPresenter() produces.
        return createPresenter();
    }
}
