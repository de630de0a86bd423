/*
 * Writes four dependencies into fields of an already constructed VideoPlayerPresenter: the
 * shared-video use case, the sharing details interactor, the user session and the inviter details
 * store. Each setter takes the presenter as an Object and looks up a crash-reporter patch keyed by
 * its parameter types. It then either lets the patch run in its place and returns, or casts the
 * target and assigns the field.
 */
package ixvirio.togyah.app.newDesign.videos;

import ixvirio.togyah.app.common.inviter.InviterDetailsStore;
import ixvirio.togyah.app.common.session.UserSession;
import ixvirio.togyah.app.newDesign.common.share.SharingDetailsInteractor;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class VideosPresenterInjector {
    /**
     * The target is cast only on the unpatched path. There, anything but a VideoPlayerPresenter
     * fails with ClassCastException, and a null target fails with NullPointerException.
     */
    public static void setCommonUseCase(Object object, GetSharedVideoUseCase getSharedVideoUsecase) {
        // All four setters share the same lookup key and first parameter type. Only the second
        // parameter type tells their patches apart.
        Patch patch = EvdezoCrashReporter.getPatch(VideosPresenterInjector.class, "a", Object.class, GetSharedVideoUseCase.class);
        // When a patch handles the call, the method returns without touching the field, so the
        // field's value is then up to the patch.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(VideosPresenterInjector.class).setArguments(new Object[]{object, getSharedVideoUsecase}).toPatchJoinPoint());
            return;
        }
        ((VideoPlayerPresenter) object).videoPlayingUseCase = getSharedVideoUsecase;
    }

    /**
     * The interactor is stored as given; a null value is assigned without any check.
     */
    public static void setSharingDetailsInteractor(Object object, SharingDetailsInteractor sharingDetailsInteractor) {
        Patch patch = EvdezoCrashReporter.getPatch(VideosPresenterInjector.class, "a", Object.class, SharingDetailsInteractor.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(VideosPresenterInjector.class).setArguments(new Object[]{object, sharingDetailsInteractor}).toPatchJoinPoint());
            return;
        }
        ((VideoPlayerPresenter) object).socialVideosUseCase = sharingDetailsInteractor;
    }

    /**
     * The session is stored unchanged, so the presenter sees whatever instance the caller's
     * provider returned.
     */
    public static void setSessionManager(Object object, UserSession userSession) {
        Patch patch = EvdezoCrashReporter.getPatch(VideosPresenterInjector.class, "a", Object.class, UserSession.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(VideosPresenterInjector.class).setArguments(new Object[]{object, userSession}).toPatchJoinPoint());
            return;
        }
        ((VideoPlayerPresenter) object).sessionManager = userSession;
    }

    /**
     * The inviter store is assigned last by createPresenter, but nothing here depends on that
     * order.
     */
    public static void setUserStore(Object object, InviterDetailsStore inviterDetailsStore) {
        Patch patch = EvdezoCrashReporter.getPatch(VideosPresenterInjector.class, "a", Object.class, InviterDetailsStore.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(VideosPresenterInjector.class).setArguments(new Object[]{object, inviterDetailsStore}).toPatchJoinPoint());
            return;
        }
        ((VideoPlayerPresenter) object).userStore = inviterDetailsStore;
    }
}
