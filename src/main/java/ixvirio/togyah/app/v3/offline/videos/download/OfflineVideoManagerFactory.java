/*
 * Builds VideoSettingsViewModel instances for dependency injection from nine providers. The static
 * create method wraps the providers in a factory. Each get() call delegates to createManager,
 * which passes four resolved values to the view model's constructor and then hands the other five
 * to UseCaseInjector static setters on the new instance. Every method first asks
 * EvdezoCrashReporter for a patch keyed by this class, a short name and the parameter types. When
 * a patch is found whose callSuper() is false, its apply result is returned in place of the
 * method's own body.
 */
package ixvirio.togyah.app.v3.offline.videos.download;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.domain.offline.videos.interactors.OfflineVideoCountInteractor;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDownloadInteractor;
import ixvirio.togyah.app.v3.domain.offline.videos.mapper.QualityOptionsMapper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.doubts.library.app.base.UseCaseInjector;
import drarorex.doubts.library.domain.docupload.FetchDocListUseCase;
import drarorex.doubts.library.domain.docupload.GetDocCountUseCase;
import drarorex.doubts.library.domain.docupload.IsFcmNotRegisteredUseCase;
import drarorex.doubts.library.domain.docupload.SaveDocParamsUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;
import drarorex.library.navigation.SchedulerProvider;

@EvdezoInclude
public final class OfflineVideoManagerFactory implements Factory {
    /**
     * These are held unresolved. get() is called on each provider only inside createManager, so
     * building the factory resolves nothing.
     */
    private final Provider<SchedulerProvider> settingsProvider;
    private final Provider<QualityOptionsMapper> offlineVideosRepositoryProvider;
    private final Provider<VideoDownloadInteractor> offlineVideosUseCaseProvider;
    private final Provider<OfflineVideoCountInteractor> sessionsUseCaseProvider;
    private final Provider<FetchDocListUseCase> syncUseCaseProvider;
    private final Provider<SaveDocParamsUseCase> accountUseCaseProvider;
    private final Provider<GetDocCountUseCase> profileUseCaseProvider;
    private final Provider<IsOnboardingCompleteUseCase> analyticsUseCaseProvider;
    private final Provider<IsFcmNotRegisteredUseCase> configUseCaseProvider;

    /**
     * Only stores the nine providers. createManager reads them in this same order, using the first
     * four for the constructor and the last five for the setters.
     */
    public OfflineVideoManagerFactory(
            Provider<SchedulerProvider> settingsProvider, Provider<QualityOptionsMapper> offlineVideosRepositoryProvider, Provider<VideoDownloadInteractor> offlineVideosUseCaseProvider, Provider<OfflineVideoCountInteractor> sessionsUseCaseProvider, Provider<FetchDocListUseCase> syncUseCaseProvider, Provider<SaveDocParamsUseCase> accountUseCaseProvider, Provider<GetDocCountUseCase> profileUseCaseProvider, Provider<IsOnboardingCompleteUseCase> analyticsUseCaseProvider, Provider<IsFcmNotRegisteredUseCase> configUseCaseProvider) {


        this.settingsProvider = settingsProvider;
        this.offlineVideosRepositoryProvider = offlineVideosRepositoryProvider;
        this.offlineVideosUseCaseProvider = offlineVideosUseCaseProvider;
        this.sessionsUseCaseProvider = sessionsUseCaseProvider;
        this.syncUseCaseProvider = syncUseCaseProvider;
        this.accountUseCaseProvider = accountUseCaseProvider;
        this.profileUseCaseProvider = profileUseCaseProvider;

        this.analyticsUseCaseProvider = analyticsUseCaseProvider;
        this.configUseCaseProvider = configUseCaseProvider;
    }

    /**
     * The raw Factory interface requires an Object return. Unpatched, this returns exactly
     * createManager()'s result. It shares the patch key "a" with create, but passes no parameter
     * types where create passes nine Provider classes.
     */
    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoManagerFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return createManager();
    }

    /**
     * Each call yields a new VideoSettingsViewModel and calls get() on all nine providers again.
     */
    public VideoSettingsViewModel createManager() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoManagerFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (VideoSettingsViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The constructor runs before any setter, so the five use cases set below are not yet on
        // the instance while its constructor runs.
        VideoSettingsViewModel instance =
                new VideoSettingsViewModel(
                        settingsProvider.get(),
                        offlineVideosRepositoryProvider.get(), offlineVideosUseCaseProvider.get(), sessionsUseCaseProvider.get());
        // Pairings by argument are as follows. FetchDocListUseCase goes through
        // setGetAppVersionUseCase, SaveDocParamsUseCase through setSetAppVersionsUseCase,
        // GetDocCountUseCase through setLastVersionCheckUseCase, IsOnboardingCompleteUseCase
        // through setIsLoggedInUseCase, and IsFcmNotRegisteredUseCase through
        // setIsFcmRegisterUseCase.
        UseCaseInjector.setGetAppVersionUseCase(instance, syncUseCaseProvider.get());
        UseCaseInjector.setSetAppVersionsUseCase(instance, accountUseCaseProvider.get());
        UseCaseInjector.setLastVersionCheckUseCase(instance, profileUseCaseProvider.get());
        UseCaseInjector.setIsLoggedInUseCase(instance, analyticsUseCaseProvider.get());
        UseCaseInjector.setIsFcmRegisterUseCase(instance, configUseCaseProvider.get());
        // The instance is returned only after all five setters have run, so callers receive it
        // with every injected use case in place.
        return instance;
    }

    /**
     * Static entry point used in place of the constructor. A patch here receives all nine
     * providers as arguments, with the class itself as target, because no instance exists yet.
     */
    public static OfflineVideoManagerFactory create(
            Provider<SchedulerProvider> settingsProvider, Provider<QualityOptionsMapper> offlineVideosRepositoryProvider, Provider<VideoDownloadInteractor> offlineVideosUseCaseProvider, Provider<OfflineVideoCountInteractor> sessionsUseCaseProvider, Provider<FetchDocListUseCase> syncUseCaseProvider, Provider<SaveDocParamsUseCase> accountUseCaseProvider, Provider<GetDocCountUseCase> profileUseCaseProvider, Provider<IsOnboardingCompleteUseCase> analyticsUseCaseProvider, Provider<IsFcmNotRegisteredUseCase> configUseCaseProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoManagerFactory.class, "a", Provider.class,
                Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class,
                Provider.class, Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (OfflineVideoManagerFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(OfflineVideoManagerFactory.class)
                    .setArguments(new Object[]{settingsProvider, offlineVideosRepositoryProvider,
                            offlineVideosUseCaseProvider, sessionsUseCaseProvider, syncUseCaseProvider,
                            accountUseCaseProvider, profileUseCaseProvider, analyticsUseCaseProvider,
                            configUseCaseProvider})
                    .toPatchJoinPoint());
        }

        // Unpatched, the providers are passed through unchanged and in the same order.
        return new OfflineVideoManagerFactory(
                settingsProvider,
                offlineVideosRepositoryProvider, offlineVideosUseCaseProvider, sessionsUseCaseProvider, syncUseCaseProvider, accountUseCaseProvider, profileUseCaseProvider, analyticsUseCaseProvider, configUseCaseProvider);
    }

}
