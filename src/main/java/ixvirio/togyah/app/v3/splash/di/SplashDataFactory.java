/*
 * Builds SplashPresenter instances for Dagger. The static a wraps nine Provider holders in a new
 * factory, get() hands off to b(), and b() pulls one value from each provider to construct and
 * finish the presenter. No object is made until b() runs, and each b() call asks every provider
 * again. Any of these methods can be replaced at runtime by an Evdezo patch, which receives the
 * same receiver and arguments the original body would use.
 */
package ixvirio.togyah.app.v3.splash.di;

import dagger.internal.Factory;

import ixvirio.togyah.app.g.a.a.AppUpdateCheckUseCase;
import ixvirio.togyah.app.g.a.a.SplashDataUseCase;
import ixvirio.togyah.app.g.a.a.SplashStatusUseCase;
import ixvirio.togyah.app.g.a.a.ShouldSyncUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.doubts.library.domain.docupload.FetchDocConfigUseCase;
import drarorex.library.app.splash.viewmodel.SplashViewModelInjector;
import drarorex.library.base.SessionManager;
import drarorex.library.domain.interactor.onboarding.usecases.GetStringUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingStatusProvider;
import drarorex.library.navigation.Schedulers;

/**
 * Builds a SplashPresenter from nine Provider holders. Every public method first looks up a Evdezo
 * patch by its own name and parameter types.
 */
@EvdezoInclude
public final class SplashDataFactory implements Factory
{
    /**
     * These hold providers, not values. b() calls get() on each one per build, so whether repeated
     * builds share an object is decided by each provider, not here.
     */
    private final Provider<Schedulers> config;
    private final Provider<GetStringUseCase> onboardingInteractor;
    private final Provider<SplashDataUseCase> userRepository;
    private final Provider<SplashStatusUseCase> sessionStore;
    private final Provider<AppUpdateCheckUseCase> analytics;
    private final Provider<FetchDocConfigUseCase> doubtsRepository;
    private final Provider<ShouldSyncUseCase> remoteConfig;
    private final Provider<SessionManager> navigator;
    private final Provider<OnboardingStatusProvider> initializer;

    /**
     * The lookup uses the key "a" with no parameter types, which differs from the key the static a
     * passes with its nine Provider classes.
     */
    @Override
    public Object get()
    {
        // An active Evdezo patch, if any, replaces the method body
        final Patch patch = EvdezoCrashReporter.getPatch(SplashDataFactory.class, "a", null);
        // A patch whose callSuper() is true is found but not applied, so the original path through
        // b() runs instead.
        if ((patch == null) || (patch.callSuper())) {
            return this.b();
        }
        // The patch gets this factory as target and no arguments. Its result is returned untyped,
        // since the raw Factory type makes get() return Object.
        return patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Only stores the providers and calls none of them, so a provider that fails only shows it
     * once b() runs.
     */
    public SplashDataFactory(final Provider<Schedulers> config, final Provider<GetStringUseCase> onboardingInteractor, final Provider<SplashDataUseCase> userRepository, final Provider<SplashStatusUseCase> sessionStore, final Provider<AppUpdateCheckUseCase> analytics, final Provider<FetchDocConfigUseCase> doubtsRepository, final Provider<ShouldSyncUseCase> remoteConfig, final Provider<SessionManager> navigator, final Provider<OnboardingStatusProvider> initializer)
    {
        this.config = config;
        this.onboardingInteractor = onboardingInteractor;
        this.userRepository = userRepository;
        this.sessionStore = sessionStore;
        this.analytics = analytics;
        this.doubtsRepository = doubtsRepository;
        this.remoteConfig = remoteConfig;
        this.navigator = navigator;
        this.initializer = initializer;
    }

    /**
     * The arguments are matched to the SplashPresenter constructor by position, and the
     * initializer provider is not among them.
     */
    public SplashPresenter b()
    {
        final Patch patch = EvdezoCrashReporter.getPatch(SplashDataFactory.class, "b", null);
        if ((patch == null) || (patch.callSuper())) {
            final SplashPresenter instance = new SplashPresenter(this.config.get(), this.onboardingInteractor.get(), this.userRepository.get(), this.sessionStore.get(), this.analytics.get(), this.doubtsRepository.get(), this.remoteConfig.get(), this.navigator.get());
            // The ninth provider's value is set on the already built presenter through
            // SplashViewModelInjector, so SplashPresenter's constructor runs before that value is
            // present.
            SplashViewModelInjector.injectTestimonialsUsecase(instance, this.initializer.get());
            return instance;
        }
        // A patch must return a SplashPresenter, or this cast throws ClassCastException.
        return (SplashPresenter)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Creates a new factory on every call and stores the arguments in order, with no null checks.
     */
    public static SplashDataFactory a(final Provider<Schedulers> config, final Provider<GetStringUseCase> onboardingInteractor, final Provider<SplashDataUseCase> userRepository, final Provider<SplashStatusUseCase> sessionStore, final Provider<AppUpdateCheckUseCase> analytics, final Provider<FetchDocConfigUseCase> doubtsRepository, final Provider<ShouldSyncUseCase> remoteConfig, final Provider<SessionManager> navigator, final Provider<OnboardingStatusProvider> initializer)
    {
        // The lookup key lists nine Provider classes to mirror the parameter list, so it has to change
        // whenever the signature does.
        final Patch patch = EvdezoCrashReporter.getPatch(SplashDataFactory.class, "a", new Class[] { Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class });
        if ((patch == null) || (patch.callSuper())) {
            return new SplashDataFactory(config, onboardingInteractor, userRepository, sessionStore, analytics, doubtsRepository, remoteConfig, navigator, initializer);
        }
        // Because the method is static, the patch target is the class object, and the nine
        // providers are passed in parameter order.
        return (SplashDataFactory)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SplashDataFactory.class).setArguments(new Object[] { config, onboardingInteractor, userRepository, sessionStore, analytics, doubtsRepository, remoteConfig, navigator, initializer }).toPatchJoinPoint());
    }
}
