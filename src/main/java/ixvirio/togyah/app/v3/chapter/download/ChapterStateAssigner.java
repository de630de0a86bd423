/*
 * Fills dependency fields on a VideoDownloadViewModel from outside that class, writing each one
 * straight into its field. Every method first asks EvdezoCrashReporter for a patch registered
 * under this class, the short name "a" and the method's two parameter types. When a patch exists
 * and its callSuper() returns false, the patch receives the arguments and the method returns at
 * once. The methods share no state, and nothing here makes one depend on another.
 */
package ixvirio.togyah.app.v3.chapter.download;

import ixvirio.togyah.app.newDesign.utils.RsaKeyManager;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.ChapterVideosUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoByIdUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDetailUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDownloadInfoInteractor;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.data.preferences.PreferenceDataHelper;

/**
 * Static setters that fill VideoDownloadViewModel's fields one dependency at a time. Each method
 * either hands its arguments to a Evdezo patch or assigns the field itself, never both.
 */
@EvdezoInclude
public final class ChapterStateAssigner {
    /**
     * All six methods use the same short patch name "a", and only the parameter classes passed to
     * getPatch differ between them; here they are VideoDownloadViewModel and ChapterVideosUseCase.
     */
    public static void injectGetChaptersUsecase(VideoDownloadViewModel videoDownloadViewModel, ChapterVideosUseCase chapterVideosUseCase) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStateAssigner.class, "a", VideoDownloadViewModel.class,
                ChapterVideosUseCase.class);
        // A null result means no patch is registered. A patch whose callSuper() returns true does
        // not take over either. In both cases the method falls through and the assignment below
        // runs.
        if (patch != null && !patch.callSuper()) {
            // Because the method is static, the join point's target is the class itself. The
            // arguments go in declaration order, so a patch finds the view model at index 0 and
            // the dependency at index 1.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ChapterStateAssigner.class)
                    .setArguments(new Object[]{videoDownloadViewModel, chapterVideosUseCase}).toPatchJoinPoint());
            return;
        }
        // A null argument is stored as it is, and a later call overwrites the earlier value;
        // neither case is checked.
        videoDownloadViewModel.getChaptersUsecase = chapterVideosUseCase;
    }

    /**
     * Same lookup, then assignment, as injectGetChaptersUsecase, with VideoDownloadInfoInteractor
     * as the second key type; the interactor goes into the field named videoDownloadInfoUseCase.
     */
    public static void injectVideoDownloadInfoUseCase(VideoDownloadViewModel videoDownloadViewModel, VideoDownloadInfoInteractor videoDownloadInfoInteractor) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStateAssigner.class, "a", VideoDownloadViewModel.class,
                VideoDownloadInfoInteractor.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ChapterStateAssigner.class)
                    .setArguments(new Object[]{videoDownloadViewModel, videoDownloadInfoInteractor}).toPatchJoinPoint());
            return;
        }
        videoDownloadViewModel.videoDownloadInfoUseCase = videoDownloadInfoInteractor;
    }

    /**
     * The argument type and the field name do not match: a VideoByIdUseCase is stored in
     * deleteOfflineVideoUsecase, and VideoByIdUseCase.class is the second key type.
     */
    public static void injectDeleteOfflineVideoUsecase(VideoDownloadViewModel videoDownloadViewModel, VideoByIdUseCase videoByIdUseCase) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStateAssigner.class, "a", VideoDownloadViewModel.class,
                VideoByIdUseCase.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ChapterStateAssigner.class)
                    .setArguments(new Object[]{videoDownloadViewModel, videoByIdUseCase}).toPatchJoinPoint());
            return;
        }
        videoDownloadViewModel.deleteOfflineVideoUsecase = videoByIdUseCase;
    }

    /**
     * A VideoDetailUseCase is stored in offlineVideoByVideoIdUsecase, and VideoDetailUseCase.class
     * is the second key type for the patch lookup.
     */
    public static void injectOfflineVideoByVideoIdUsecase(VideoDownloadViewModel videoDownloadViewModel, VideoDetailUseCase videoDetailUseCase) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStateAssigner.class, "a", VideoDownloadViewModel.class,
                VideoDetailUseCase.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ChapterStateAssigner.class)
                    .setArguments(new Object[]{videoDownloadViewModel, videoDetailUseCase}).toPatchJoinPoint());
            return;
        }
        videoDownloadViewModel.offlineVideoByVideoIdUsecase = videoDetailUseCase;
    }

    /**
     * The PreferenceDataHelper goes into the prefs field, with PreferenceDataHelper.class as the
     * second key type.
     */
    public static void injectPrefs(VideoDownloadViewModel videoDownloadViewModel, PreferenceDataHelper preferenceDataHelper) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStateAssigner.class, "a", VideoDownloadViewModel.class,
                PreferenceDataHelper.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ChapterStateAssigner.class)
                    .setArguments(new Object[]{videoDownloadViewModel, preferenceDataHelper}).toPatchJoinPoint());
            return;
        }
        videoDownloadViewModel.prefs = preferenceDataHelper;
    }

    /**
     * The RsaKeyManager is stored in the field named cipherUtil, with RsaKeyManager.class as the
     * second key type.
     */
    public static void injectCipherUtil(VideoDownloadViewModel videoDownloadViewModel, RsaKeyManager rsaKeyManager) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStateAssigner.class, "a", VideoDownloadViewModel.class,
                RsaKeyManager.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ChapterStateAssigner.class)
                    .setArguments(new Object[]{videoDownloadViewModel, rsaKeyManager}).toPatchJoinPoint());
            return;
        }
        videoDownloadViewModel.cipherUtil = rsaKeyManager;
    }
}
