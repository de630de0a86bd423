/*
 * Builds GoalItemViewModel instances for dependency injection. create constructs one from the
 * Schedulers provider and then fills in seven more dependencies: six through ChapterStateAssigner
 * and the LandingInteractor through ChapterInjector. The eight providers are fixed at construction
 * and each is read once per create, so every new view model receives fresh provider results. get()
 * forwards to create(), and newInstance builds the factory itself; each of the three checks for a
 * patch before running its own body.
 */
package ixvirio.togyah.app.v3.injection;

import ixvirio.togyah.app.v3.goal.viewmodel.GoalItemViewModel;
import dagger.internal.Factory;

import ixvirio.togyah.app.newDesign.utils.RsaKeyManager;
import ixvirio.togyah.app.v3.chapter.download.ChapterStateAssigner;
import ixvirio.togyah.app.v3.domain.landing.interactor.LandingInteractor;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.ChapterVideosUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoByIdUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDetailUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDownloadInfoInteractor;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.navigation.Schedulers;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class ChapterSectionsFactory implements Factory {
    /**
     * Its value is the only constructor argument of GoalItemViewModel.
     */
    private final Provider<Schedulers> schedulerProvider;

    /**
     * Supplies the argument to injectGetChaptersUsecase.
     */
    private final Provider<ChapterVideosUseCase> chapterDetailsUseCaseProvider;

    /**
     * Supplies the argument to injectVideoDownloadInfoUseCase.
     */
    private final Provider<VideoDownloadInfoInteractor> chapterLoaderProvider;

    /**
     * Supplies the argument to injectDeleteOfflineVideoUsecase.
     */
    private final Provider<VideoByIdUseCase> chapterSelectionProvider;

    /**
     * Supplies the argument to injectOfflineVideoByVideoIdUsecase.
     */
    private final Provider<VideoDetailUseCase> chapterFilterProvider;

    /**
     * Supplies the argument to injectPrefs.
     */
    private final Provider<PreferenceDataHelper> downloadRepositoryProvider;

    /**
     * Supplies the argument to injectCipherUtil.
     */
    private final Provider<RsaKeyManager> chapterAssemblerProvider;

    /**
     * Supplies the argument to ChapterInjector.injectCourse.
     */
    private final Provider<LandingInteractor> courseSelectionProvider;

    /**
     * Delegates to create, so the view model passes through two patch checks, this one and the one
     * in create.
     */
    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterSectionsFactory.class, "a", null );
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod( patch.getMethodForPatch() ).setTarget( this ).setArguments( new Object[0] ).toPatchJoinPoint());
        }
        return create();
    }

    /**
     * Stores the providers without reading them; nothing is resolved until create runs.
     */
    public ChapterSectionsFactory(Provider<Schedulers> schedulerProvider, Provider<ChapterVideosUseCase> chapterDetailsUseCaseProvider, Provider<VideoDownloadInfoInteractor> chapterLoaderProvider, Provider<VideoByIdUseCase> chapterSelectionProvider, Provider<VideoDetailUseCase> chapterFilterProvider, Provider<PreferenceDataHelper> downloadRepositoryProvider, Provider<RsaKeyManager> chapterAssemblerProvider, Provider<LandingInteractor> courseSelectionProvider) {

        this.schedulerProvider = schedulerProvider ;
        this.chapterDetailsUseCaseProvider = chapterDetailsUseCaseProvider ;
        this.chapterLoaderProvider = chapterLoaderProvider ;
        this.chapterSelectionProvider = chapterSelectionProvider ;
        this.chapterFilterProvider = chapterFilterProvider ;
        this.downloadRepositoryProvider = downloadRepositoryProvider ;
        this.chapterAssemblerProvider = chapterAssemblerProvider ;
        this.courseSelectionProvider = courseSelectionProvider ;
    }

    public GoalItemViewModel create() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterSectionsFactory.class, "b", null );
        if (patch != null && !patch.callSuper()) {
            return (GoalItemViewModel) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod( patch.getMethodForPatch() ).setTarget( this ).setArguments( new Object[0] ).toPatchJoinPoint());
        }
        // Constructed before any injection, so each injected field stays unset until its own call
        // below has run.
        GoalItemViewModel videoDownloadViewModel = new GoalItemViewModel(schedulerProvider.get());
        ChapterStateAssigner.injectGetChaptersUsecase(videoDownloadViewModel, chapterDetailsUseCaseProvider.get());
        ChapterStateAssigner.injectVideoDownloadInfoUseCase(videoDownloadViewModel, chapterLoaderProvider.get());
        ChapterStateAssigner.injectDeleteOfflineVideoUsecase(videoDownloadViewModel, chapterSelectionProvider.get());
        ChapterStateAssigner.injectOfflineVideoByVideoIdUsecase(videoDownloadViewModel, chapterFilterProvider.get());
        ChapterStateAssigner.injectPrefs(videoDownloadViewModel, downloadRepositoryProvider.get());
        ChapterStateAssigner.injectCipherUtil(videoDownloadViewModel, chapterAssemblerProvider.get());
        // Runs last, after the six ChapterStateAssigner calls.
        ChapterInjector.injectCourse(videoDownloadViewModel, courseSelectionProvider.get());
        return videoDownloadViewModel;
    }

    public static ChapterSectionsFactory newInstance(Provider<Schedulers> schedulerProvider, Provider<ChapterVideosUseCase> chapterDetailsUseCaseProvider, Provider<VideoDownloadInfoInteractor> chapterLoaderProvider, Provider<VideoByIdUseCase> chapterSelectionProvider, Provider<VideoDetailUseCase> chapterFilterProvider, Provider<PreferenceDataHelper> downloadRepositoryProvider, Provider<RsaKeyManager> chapterAssemblerProvider, Provider<LandingInteractor> courseSelectionProvider) {
        // The lookup lists eight Provider classes, one per parameter, and the patch receives the
        // providers in the same order as the constructor.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterSectionsFactory.class, "a", Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class);
        if (patch != null && !patch.callSuper()) {
            return  (ChapterSectionsFactory) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod( patch.getMethodForPatch() ).setTarget( ChapterSectionsFactory.class ).setArguments( new Object[]{schedulerProvider, chapterDetailsUseCaseProvider, chapterLoaderProvider, chapterSelectionProvider, chapterFilterProvider, downloadRepositoryProvider, chapterAssemblerProvider, courseSelectionProvider} ).toPatchJoinPoint());
        }
        return new ChapterSectionsFactory(schedulerProvider, chapterDetailsUseCaseProvider, chapterLoaderProvider, chapterSelectionProvider, chapterFilterProvider, downloadRepositoryProvider, chapterAssemblerProvider, courseSelectionProvider);
    }
}
