/*
 * Builds an UpgradePlanViewModel for dependency injection. The static a(...) wraps seven providers
 * in a new factory, get() delegates to b(), and b() constructs the view model from the scheduler
 * provider, then hands each of the six use cases to SubscriptionStateInjector. Every method first
 * asks EvdezoCrashReporter for a patch keyed by this class, a method name and its parameter types,
 * and returns that patch's apply() result when the patch does not call super. Providers are only
 * held here, so nothing is resolved until b() runs.
 */
package ixvirio.togyah.app.subscription.upgrade;

import dagger.internal.Factory;

import ixvirio.togyah.app.subscription.domain.ExtendTrailsUseCase;
import ixvirio.togyah.app.subscription.domain.GetCurrentPlanUseCase;
import ixvirio.togyah.app.subscription.domain.GetExtendTrailsUseCase;
import ixvirio.togyah.app.subscription.domain.GetPlanDetailsUseCase;
import ixvirio.togyah.app.subscription.domain.GetSubscriptionUseCase;
import ixvirio.togyah.app.subscription.domain.SubscriptionPlanUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.navigation.SchedulerProvider;

@EvdezoInclude
public final class SubscriptionStateFactory implements Factory
{
    /**
     * Each field's generic type, not its name, decides where its value ends up after b(). For
     * example, cacheProvider yields a GetCurrentPlanUseCase, which the injector stores in
     * classValidationUseCase.
     */
    private final javax.inject.Provider<GetCurrentPlanUseCase> cacheProvider;
    /**
     * This is the only provider whose value goes to the UpgradePlanViewModel constructor. The
     * other six reach the view model through injector calls.
     */
    private final javax.inject.Provider<SchedulerProvider> configProvider;
    private final javax.inject.Provider<GetPlanDetailsUseCase> interactorProvider;
    private final javax.inject.Provider<GetExtendTrailsUseCase> plansProvider;
    private final javax.inject.Provider<ExtendTrailsUseCase> repoProvider;
    private final javax.inject.Provider<SubscriptionPlanUseCase> useCaseProvider;
    private final javax.inject.Provider<GetSubscriptionUseCase> userProvider;

    /**
     * The parameter order (scheduler, then the GetSubscription, GetPlanDetails, SubscriptionPlan,
     * GetCurrentPlan, GetExtendTrails and ExtendTrails providers) is the same order that the
     * static a(...) passes and that its patch argument array repeats.
     */
    public SubscriptionStateFactory(javax.inject.Provider<SchedulerProvider> configProvider,
            javax.inject.Provider<GetSubscriptionUseCase> userProvider, javax.inject.Provider<GetPlanDetailsUseCase> interactorProvider,
            javax.inject.Provider<SubscriptionPlanUseCase> useCaseProvider, javax.inject.Provider<GetCurrentPlanUseCase> cacheProvider,
            javax.inject.Provider<GetExtendTrailsUseCase> plansProvider, javax.inject.Provider<ExtendTrailsUseCase> repoProvider)
    {
        this.configProvider = configProvider;
        this.userProvider = userProvider;
        this.interactorProvider = interactorProvider;
        this.useCaseProvider = useCaseProvider;
        this.cacheProvider = cacheProvider;
        this.plansProvider = plansProvider;
        this.repoProvider = repoProvider;
    }

    /**
     * The patch for this method is looked up under the name "a" with a null type list, not under
     * "get". Without such a patch, the view model from b() is returned typed as Object.
     */
    @Override
    public Object get()
    {
        // A Evdezo patch registered for this method replaces its body when present.
        Patch patchProxy = EvdezoCrashReporter.getPatch(SubscriptionStateFactory.class, "a", null);
        // The body is replaced only when callSuper() is false. When callSuper() is true, execution
        // falls through to b() as if no patch existed.
        if (patchProxy != null && !patchProxy.callSuper())
        {
            return (Object) patchProxy.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patchProxy.getClassForPatch()).setMethod(patchProxy.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    /**
     * A new view model is built on each call, and this factory keeps no reference to it.
     */
    public UpgradePlanViewModel b()
    {
        Patch patchProxy = EvdezoCrashReporter.getPatch(SubscriptionStateFactory.class, "b", null);
        if (patchProxy != null && !patchProxy.callSuper())
        {
            return (UpgradePlanViewModel) patchProxy.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patchProxy.getClassForPatch()).setMethod(patchProxy.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The view model has to exist before the six calls below, because each of them writes one
        // of its fields.
        UpgradePlanViewModel upgradeplanviewmodel = new UpgradePlanViewModel(configProvider.get());
        // Each call picks its injector overload by the argument's static type, so the type decides
        // which view-model field is set, not the provider's name. Every provider's get() runs once
        // per b() call.
        SubscriptionStateInjector.a(upgradeplanviewmodel, userProvider.get());
        SubscriptionStateInjector.a(upgradeplanviewmodel, interactorProvider.get());
        SubscriptionStateInjector.a(upgradeplanviewmodel, useCaseProvider.get());
        SubscriptionStateInjector.a(upgradeplanviewmodel, cacheProvider.get());
        SubscriptionStateInjector.a(upgradeplanviewmodel, plansProvider.get());
        SubscriptionStateInjector.a(upgradeplanviewmodel, repoProvider.get());
        // All six use-case fields are set by this point, unless a patched injector overload ran in
        // place of its assignment and left that field untouched.
        return upgradeplanviewmodel;
    }

    /**
     * Creates a factory without calling get() on any provider, so every provider is first queried
     * when b() runs.
     */
    public static SubscriptionStateFactory a(javax.inject.Provider<SchedulerProvider> configProvider,
            javax.inject.Provider<GetSubscriptionUseCase> userProvider, javax.inject.Provider<GetPlanDetailsUseCase> interactorProvider,
            javax.inject.Provider<SubscriptionPlanUseCase> useCaseProvider, javax.inject.Provider<GetCurrentPlanUseCase> cacheProvider,
            javax.inject.Provider<GetExtendTrailsUseCase> plansProvider, javax.inject.Provider<ExtendTrailsUseCase> repoProvider)
    {
        // There is one Provider class entry per parameter, seven in all. The count is what separates
        // this lookup from the no-argument a().
        Patch patchProxy = EvdezoCrashReporter.getPatch(SubscriptionStateFactory.class, "a", javax.inject.Provider.class,
                javax.inject.Provider.class, javax.inject.Provider.class, javax.inject.Provider.class, javax.inject.Provider.class, javax.inject.Provider.class,
                javax.inject.Provider.class);
        // The same callSuper() rule applies here: when it is true, the plain constructor call
        // below runs.
        if (patchProxy != null && !patchProxy.callSuper())
        {
            // The target is the class object because this method is static. The arguments array
            // lists the seven providers in parameter order, so the patch receives them exactly as
            // they were passed.
            return (SubscriptionStateFactory) patchProxy.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patchProxy.getClassForPatch()).setMethod(patchProxy.getMethodForPatch())
                    .setTarget(SubscriptionStateFactory.class)
                    .setArguments(new Object[]{configProvider, userProvider, interactorProvider, useCaseProvider,
                            cacheProvider, plansProvider, repoProvider})
                    .toPatchJoinPoint());
        }
        return new SubscriptionStateFactory(configProvider, userProvider, interactorProvider, useCaseProvider,
                cacheProvider, plansProvider, repoProvider);
    }
}
