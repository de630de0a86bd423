/*
 * Dagger-style factory that builds ShareInviteViewModel instances: get() delegates to b(), which
 * constructs the view model with a scheduler from one provider and then injects the sharing
 * interactor from the other. The static a(...) creates the factory itself from the two providers.
 * Each call to b() asks both providers again, so each view model gets whatever the providers
 * return at that moment.
 */
package ixvirio.togyah.app.newDesign.invite;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.library.navigation.SchedulerProvider;

import ixvirio.togyah.app.newDesign.common.share.SharingDetailsInteractor;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ShareInviteViewModelFactory implements Factory {
    private final Provider<SchedulerProvider> schedulersFacadeProvider;
    private final Provider<SharingDetailsInteractor> shareInfoUseCaseProvider;

    @Override
    public Object get() {
        // The patch is looked up under the name "a" with no parameter types, though this method is
        // get(); when no patch replaces it, the call goes to b().
        Patch patch = EvdezoCrashReporter.getPatch(ShareInviteViewModelFactory.class, "a", null);
        return patch != null && !patch.callSuper() ? (Object) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.b();
    }

    public ShareInviteViewModelFactory(Provider<SchedulerProvider> schedulersFacadeProvider, Provider<SharingDetailsInteractor> shareInfoUseCaseProvider) {
        this.schedulersFacadeProvider = schedulersFacadeProvider;
        this.shareInfoUseCaseProvider = shareInfoUseCaseProvider;
    }

    public ShareInviteViewModel b() {
        Patch patch = EvdezoCrashReporter.getPatch(ShareInviteViewModelFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (ShareInviteViewModel) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Construction and member injection are separate steps, so until the next line assigns the
        // interactor the view model holds a null one and must not run f().
        ShareInviteViewModel viewModel = new ShareInviteViewModel(this.schedulersFacadeProvider.get());
        ShareInviteViewModelMembersInjector.a(viewModel, this.shareInfoUseCaseProvider.get());
        return viewModel;
    }

    /**
     * Static creation hook; it stores the providers without calling them, so no view model is
     * built until get() or b() runs.
     */
    public static ShareInviteViewModelFactory a(Provider<SchedulerProvider> schedulersFacadeProvider, Provider<SharingDetailsInteractor> shareInfoUseCaseProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(ShareInviteViewModelFactory.class, "a", new Class[]{Provider.class, Provider.class});
        return patch != null && !patch.callSuper() ? (ShareInviteViewModelFactory) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ShareInviteViewModelFactory.class).setArguments(new Object[]{schedulersFacadeProvider, shareInfoUseCaseProvider}).toPatchJoinPoint()) : new ShareInviteViewModelFactory(schedulersFacadeProvider, shareInfoUseCaseProvider);
    }
}
