/*
 * Builds VideoPlayerPresenter instances from eleven injected providers, acting as a factory whose
 * get delegates to createPresenter. The presenter receives seven dependencies through its
 * constructor and four more afterwards through VideosPresenterInjector. It is therefore fully
 * wired only once createPresenter returns. Each call to get calls every provider and creates a new
 * presenter, unless a crash-reporter patch replaces the method. The static method builds a
 * presenter from the seven constructor values only and leaves the four injected fields unset.
 */
package ixvirio.togyah.app.newDesign.videos;

import dagger.internal.Factory;

import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.videoRating.VideoRatingApiService;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.ChapterVideosUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoByIdUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDetailUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDownloadInfoInteractor;
import ixvirio.togyah.app.common.inviter.InviterDetailsStore;
import ixvirio.togyah.app.common.session.UserSession;
import ixvirio.togyah.app.newDesign.common.share.SharingDetailsInteractor;
import drarorex.library.data.preferences.PreferenceDataHelper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class VideosComponentImpl implements Factory {
    /**
     * No provider's value is cached here; each one is asked again on every createPresenter call.
     */
    private Provider<SharingDetailsInteractor> commonProvider;

    private Provider<VideoDetailUseCase> videoDownloadProvider;

    private Provider<InviterDetailsStore> settingsProvider;

    private Provider<VideoRatingApiService> videoRatingServiceProvider;

    private Provider<ChapterVideosUseCase> videoStoreProvider;

    private Provider<VideoDownloadInfoInteractor> videoSyncProvider;

    private Provider<VideoByIdUseCase> videoRepositoryProvider;

    private Provider<ProfileApiService> profileServiceProvider;

    private Provider<PreferenceDataHelper> apiClientProvider;

    private Provider<UserSession> userProvider;

    private Provider<GetSharedVideoUseCase> videoUseCaseProvider;

    /**
     * The presenter's seven constructor dependencies in its constructor's order, then the four it
     * takes as fields.
     */
    public VideosComponentImpl(Provider<VideoRatingApiService> videoRatingServiceProvider,
            Provider<ProfileApiService> profileServiceProvider, Provider<ChapterVideosUseCase> videoStoreProvider,
            Provider<VideoDownloadInfoInteractor> videoSyncProvider, Provider<VideoByIdUseCase> videoRepositoryProvider,
            Provider<VideoDetailUseCase> videoDownloadProvider, Provider<PreferenceDataHelper> apiClientProvider,
            Provider<GetSharedVideoUseCase> videoUseCaseProvider, Provider<SharingDetailsInteractor> commonProvider,
            Provider<UserSession> userProvider, Provider<InviterDetailsStore> settingsProvider) {
        this.videoRatingServiceProvider = videoRatingServiceProvider;
        this.profileServiceProvider = profileServiceProvider;
        this.videoStoreProvider = videoStoreProvider;
        this.videoSyncProvider = videoSyncProvider;
        this.videoRepositoryProvider = videoRepositoryProvider;
        this.videoDownloadProvider = videoDownloadProvider;
        this.apiClientProvider = apiClientProvider;
        this.videoUseCaseProvider = videoUseCaseProvider;
        this.commonProvider = commonProvider;
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        // The null parameter types key the lookup for this no-argument method. A patch that does
        // not call through returns its own object where a presenter would be.
        Patch patch = EvdezoCrashReporter.getPatch(VideosComponentImpl.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return createPresenter();
    }


    public VideoPlayerPresenter createPresenter() {
        // createPresenter has its own lookup key, so it can be patched apart from get. When get is
        // not patched it still passes through this check.
        Patch patch = EvdezoCrashReporter.getPatch(VideosComponentImpl.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (VideoPlayerPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Each provider's get is called once per presenter. Whether instances are shared across
        // presenters is decided by the providers' scopes, not here.
        VideoPlayerPresenter videoPlayerPresenter = new VideoPlayerPresenter(videoRatingServiceProvider.get(), profileServiceProvider.get(), videoStoreProvider.get(), videoSyncProvider.get(), videoRepositoryProvider.get(), videoDownloadProvider.get(), apiClientProvider.get());
        // The four setters run after the constructor and before the return, so the presenter's
        // constructor cannot see these fields. Each setter can itself be replaced by a patch,
        // which then decides whether its field gets set.
        VideosPresenterInjector.setCommonUseCase(videoPlayerPresenter, videoUseCaseProvider.get());
        VideosPresenterInjector.setSharingDetailsInteractor(videoPlayerPresenter, commonProvider.get());
        VideosPresenterInjector.setSessionManager(videoPlayerPresenter, userProvider.get());
        VideosPresenterInjector.setUserStore(videoPlayerPresenter, settingsProvider.get());
        return videoPlayerPresenter;
    }


    /**
     * Unlike createPresenter, this sets none of the four field dependencies. The patch target is
     * the class itself because there is no instance.
     */
    public static VideoPlayerPresenter createVideoPlayerPresenter(VideoRatingApiService videoRatingService, ProfileApiService profileService, ChapterVideosUseCase chapterVideosUseCase, VideoDownloadInfoInteractor videoDownloadInfoInteractor, VideoByIdUseCase videoByIdUseCase, VideoDetailUseCase videoDetailUseCase, PreferenceDataHelper preferenceDataHelper) {
        Patch patch = EvdezoCrashReporter.getPatch(VideosComponentImpl.class, "a", VideoRatingApiService.class, ProfileApiService.class, ChapterVideosUseCase.class, VideoDownloadInfoInteractor.class, VideoByIdUseCase.class, VideoDetailUseCase.class, PreferenceDataHelper.class);
        if (patch != null && !patch.callSuper()) {
            return (VideoPlayerPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(VideosComponentImpl.class).setArguments(new Object[]{videoRatingService, profileService, chapterVideosUseCase, videoDownloadInfoInteractor, videoByIdUseCase, videoDetailUseCase, preferenceDataHelper}).toPatchJoinPoint());
        }
        return new VideoPlayerPresenter(videoRatingService, profileService, chapterVideosUseCase, videoDownloadInfoInteractor, videoByIdUseCase, videoDetailUseCase, preferenceDataHelper);
    }
}
