/*
 * Assigns the sharing interactor to a ShareInviteViewModel's public field after construction,
 * which ShareInviteViewModelFactory.b() does for each view model it builds.
 */
package ixvirio.togyah.app.newDesign.invite;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import ixvirio.togyah.app.newDesign.common.share.SharingDetailsInteractor;

@EvdezoInclude
public final class ShareInviteViewModelMembersInjector {
    public static void a(ShareInviteViewModel shareInviteViewModel, SharingDetailsInteractor shareInfoUseCase) {
        Patch patch = EvdezoCrashReporter.getPatch(ShareInviteViewModelMembersInjector.class, "a", ShareInviteViewModel.class, SharingDetailsInteractor.class);
        // As elsewhere, a patch with callSuper() false replaces the assignment, so the field is
        // then set only if the patch itself sets it.
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ShareInviteViewModelMembersInjector.class).setArguments(new Object[]{shareInviteViewModel, shareInfoUseCase}).toPatchJoinPoint());
        } else {
            // Stores the argument without a null check; a null here makes a later f() throw when
            // it reads the field.
            shareInviteViewModel.shareInfoUseCase = shareInfoUseCase;
        }

    }
}
