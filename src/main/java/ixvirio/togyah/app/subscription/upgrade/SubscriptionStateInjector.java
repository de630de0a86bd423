/*
 * Assigns six use cases to six different fields of an UpgradePlanViewModel, with one static
 * overload per use-case type, all named a. Java chooses the overload from the argument's static
 * type. Each overload's patch lookup passes the same two classes as its signature, so a patch can
 * target one overload alone. When a patch exists and does not call super, it runs instead of the
 * assignment, and the field keeps whatever value it had. The methods share no state.
 * SubscriptionStateFactory.b() calls each of them once per view model, and since they write
 * different fields, their order does not matter.
 */
package ixvirio.togyah.app.subscription.upgrade;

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

@EvdezoInclude
public final class SubscriptionStateInjector
{
    /**
     * Stores a GetSubscriptionUseCase in currentPlanUseCase. Only the parameter type ties this
     * overload to that field.
     */
    public static void a(UpgradePlanViewModel upgradeplanviewmodel, GetSubscriptionUseCase getsubscriptionUsecase)
    {
        // A Evdezo patch registered for this method replaces its body when present.
        Patch patchProxy = EvdezoCrashReporter.getPatch(SubscriptionStateInjector.class, "a",
                UpgradePlanViewModel.class, GetSubscriptionUseCase.class);
        // The patch's return value is discarded because the method is void.
        if (patchProxy != null && !patchProxy.callSuper())
        {
            patchProxy.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patchProxy.getClassForPatch()).setMethod(patchProxy.getMethodForPatch())
                    .setTarget(SubscriptionStateInjector.class)
                    .setArguments(new Object[]{upgradeplanviewmodel, getsubscriptionUsecase}).toPatchJoinPoint());
            // Returning here skips the assignment below, so the patch alone decides what happens
            // to the field.
            return;
        }
        // There is no null check, so a null use case is stored as null.
        upgradeplanviewmodel.currentPlanUseCase = getsubscriptionUsecase;
    }

    public static void a(UpgradePlanViewModel upgradeplanviewmodel, GetPlanDetailsUseCase getplandetailsUsecase)
    {
        // Passing GetPlanDetailsUseCase.class as the second type keeps this lookup apart from the
        // other five overloads, which share both the name "a" and the first type.
        Patch patchProxy = EvdezoCrashReporter.getPatch(SubscriptionStateInjector.class, "a",
                UpgradePlanViewModel.class, GetPlanDetailsUseCase.class);
        if (patchProxy != null && !patchProxy.callSuper())
        {
            patchProxy.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patchProxy.getClassForPatch()).setMethod(patchProxy.getMethodForPatch())
                    .setTarget(SubscriptionStateInjector.class)
                    .setArguments(new Object[]{upgradeplanviewmodel, getplandetailsUsecase}).toPatchJoinPoint());
            return;
        }
        // This field is fed by interactorProvider in SubscriptionStateFactory.
        upgradeplanviewmodel.friendListUseCase = getplandetailsUsecase;
    }

    public static void a(UpgradePlanViewModel upgradeplanviewmodel, SubscriptionPlanUseCase subscriptionplanusecase)
    {
        Patch patchProxy = EvdezoCrashReporter.getPatch(SubscriptionStateInjector.class, "a",
                UpgradePlanViewModel.class, SubscriptionPlanUseCase.class);
        if (patchProxy != null && !patchProxy.callSuper())
        {
            patchProxy.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patchProxy.getClassForPatch()).setMethod(patchProxy.getMethodForPatch())
                    .setTarget(SubscriptionStateInjector.class)
                    .setArguments(new Object[]{upgradeplanviewmodel, subscriptionplanusecase}).toPatchJoinPoint());
            return;
        }
        // This field is fed by useCaseProvider in SubscriptionStateFactory.
        upgradeplanviewmodel.upgradeModuleUseCase = subscriptionplanusecase;
    }

    public static void a(UpgradePlanViewModel upgradeplanviewmodel, GetCurrentPlanUseCase getcurrentplanUsecase)
    {
        Patch patchProxy = EvdezoCrashReporter.getPatch(SubscriptionStateInjector.class, "a",
                UpgradePlanViewModel.class, GetCurrentPlanUseCase.class);
        if (patchProxy != null && !patchProxy.callSuper())
        {
            patchProxy.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patchProxy.getClassForPatch()).setMethod(patchProxy.getMethodForPatch())
                    .setTarget(SubscriptionStateInjector.class)
                    .setArguments(new Object[]{upgradeplanviewmodel, getcurrentplanUsecase}).toPatchJoinPoint());
            return;
        }
        // This field is fed by cacheProvider in SubscriptionStateFactory.
        upgradeplanviewmodel.classValidationUseCase = getcurrentplanUsecase;
    }

    public static void a(UpgradePlanViewModel upgradeplanviewmodel, GetExtendTrailsUseCase getextendtrailsUsecase)
    {
        Patch patchProxy = EvdezoCrashReporter.getPatch(SubscriptionStateInjector.class, "a",
                UpgradePlanViewModel.class, GetExtendTrailsUseCase.class);
        if (patchProxy != null && !patchProxy.callSuper())
        {
            patchProxy.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patchProxy.getClassForPatch()).setMethod(patchProxy.getMethodForPatch())
                    .setTarget(SubscriptionStateInjector.class)
                    .setArguments(new Object[]{upgradeplanviewmodel, getextendtrailsUsecase}).toPatchJoinPoint());
            return;
        }
        // This field is fed by plansProvider in SubscriptionStateFactory, and the overload below
        // handles ExtendTrailsUseCase separately.
        upgradeplanviewmodel.extendTrailsUseCase = getextendtrailsUsecase;
    }

    public static void a(UpgradePlanViewModel upgradeplanviewmodel, ExtendTrailsUseCase extendtrailsUsecase)
    {
        Patch patchProxy = EvdezoCrashReporter.getPatch(SubscriptionStateInjector.class, "a",
                UpgradePlanViewModel.class, ExtendTrailsUseCase.class);
        if (patchProxy != null && !patchProxy.callSuper())
        {
            patchProxy.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patchProxy.getClassForPatch()).setMethod(patchProxy.getMethodForPatch())
                    .setTarget(SubscriptionStateInjector.class)
                    .setArguments(new Object[]{upgradeplanviewmodel, extendtrailsUsecase}).toPatchJoinPoint());
            return;
        }
        // This field is fed by repoProvider in SubscriptionStateFactory. It is the last of the six
        // assignments that b() performs.
        upgradeplanviewmodel.claimExtendTrailsUseCase = extendtrailsUsecase;
    }
}
