/*
 * Loads a chapter's videos for a screen and keeps each video's download state current, publishing
 * everything through the LiveData fields. loadChapter builds a Chapter from chapterInfo and
 * fetches it off the main thread. It publishes the playlist items, then passes the full video list
 * to attachOfflineStatus. That method looks up stored offline records through the inherited
 * getChapters, and mergeOfflineVideos stamps status and context onto each video before publishing
 * the list with a SUCCESS state. Later, onDownloadProgress edits items of that published list in
 * place and signals offlineUpdatedLiveData. Each method except the constructor first asks
 * EvdezoCrashReporter for a patch, and when one exists that does not call super it runs instead of
 * the body.
 */
package ixvirio.togyah.app.v3.chapter.download;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import ixvirio.togyah.app.v3.domain.chapterdata.Chapter;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoDownloadProgress;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterSubjectInfo;
import ixvirio.togyah.app.v3.domain.video.chapter.GetChapterVideoUseCase;
import ixvirio.togyah.app.v3.domain.video.models.VideoDetails2;
import ixvirio.togyah.app.v3.domain.video.models.VideoItem;
import ixvirio.togyah.app.v3.domain.video.models.VideoPlayListItem;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Iterator;
import java.util.List;

import retrofit2.HttpException;

import drarorex.library.navigation.Schedulers;
import drarorex.library.response.BaseResponse;
import drarorex.library.utils.LoadState;

/**
 * Download-aware view model for one chapter; chapterInfo must be set before loadChapter, because a
 * null chapterInfo makes both loading steps do nothing.
 */
@EvdezoInclude
public final class ChapterVideosViewModel extends VideoDownloadViewModel {
	/**
	 * Playlist items from the last successful chapter fetch, published before offline status is
	 * known.
	 */
	private final MutableLiveData<List<VideoPlayListItem>> chapterDetailsLiveData = new MutableLiveData<>();
	/**
	 * The merged video list; onDownloadProgress searches this same list and mutates its items
	 * without publishing a new list.
	 */
	private final MutableLiveData<List<VideoItem>> videosLiveData = new MutableLiveData<>();
	/**
	 * Set to true whenever items inside videosLiveData change in place, since observers of
	 * videosLiveData see no new value then.
	 */
	private final MutableLiveData<Boolean> offlineUpdatedLiveData = new MutableLiveData<>();
	/**
	 * Goes to LOADING when a fetch starts, SUCCESS only after the offline merge, and FAILED in
	 * handleError.
	 */
	private final MutableLiveData<LoadState> loadingStateLiveData = new MutableLiveData<>();
	/**
	 * User-facing error text, taken from the server's error body or the exception's message.
	 */
	private final MutableLiveData<String> errorMessageLiveData = new MutableLiveData<>();

	/**
	 * Only stored and returned here; loading uses chapterInfo's slugs and ids instead.
	 */
	private String chapterId;
	/**
	 * Supplies the slugs for the request and the chapter and subject ids and names stamped onto
	 * every video.
	 */
	private ChapterSubjectInfo chapterInfo;
	/**
	 * Offline records keyed by video id from the last merge; null after the offline lookup fails.
	 */
	private SparseArray<OfflineVideoItem> offlineVideosById;

	/**
	 * Used only by handleHttpError; if it is null, the failure is caught there and the exception's
	 * own message is used.
	 */
	public Gson gson;

	/**
	 * loadChapter calls this without a null check, so it must be assigned before loading.
	 */
	public GetChapterVideoUseCase getChapterVideosUseCase;

	/**
	 * The scheduler provider goes to the base class, and loadChapter reads it back through
	 * getSchedulers().
	 */
	public ChapterVideosViewModel(Schedulers schedulerProvider) {
		super(schedulerProvider);
	}

	public final String getChapterId() {
		// A patch that does not call super supplies the returned value in place of the field.
		Patch patch = EvdezoCrashReporter.getPatch(ChapterVideosViewModel.class, "v", null);
		if (patch != null && !patch.callSuper())
			return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
		return chapterId;
	}

	public final void setChapterId(String tempchapterId) {
		Patch patch = EvdezoCrashReporter.getPatch(ChapterVideosViewModel.class, "a", String.class);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{tempchapterId}).toPatchJoinPoint());
			return;
		}
		this.chapterId = tempchapterId;
	}

	public final MutableLiveData<List<VideoPlayListItem>> getChapterDetailsLiveData() {
		Patch patch = EvdezoCrashReporter.getPatch(ChapterVideosViewModel.class, "q", null);
		if (patch != null && !patch.callSuper())
			return (MutableLiveData<List<VideoPlayListItem>>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
		return chapterDetailsLiveData;
	}

	public final MutableLiveData<List<VideoItem>> getVideosLiveData() {
		Patch patch = EvdezoCrashReporter.getPatch(ChapterVideosViewModel.class, "r", null);
		if (patch != null && !patch.callSuper())
			return (MutableLiveData<List<VideoItem>>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
		return videosLiveData;
	}

	public final MutableLiveData<Boolean> getOfflineUpdatedLiveData() {
		Patch patch = EvdezoCrashReporter.getPatch(ChapterVideosViewModel.class, "s", null);
		if (patch != null && !patch.callSuper())
			return (MutableLiveData<Boolean>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
		return offlineUpdatedLiveData;
	}

	public final MutableLiveData<LoadState> getLoadingStateLiveData() {
		Patch patch = EvdezoCrashReporter.getPatch(ChapterVideosViewModel.class, "t", null);
		if (patch != null && !patch.callSuper())
			return (MutableLiveData<LoadState>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
		return loadingStateLiveData;
	}

	public final MutableLiveData<String> getErrorMessageLiveData() {
		Patch patch = EvdezoCrashReporter.getPatch(ChapterVideosViewModel.class, "u", null);
		if (patch != null && !patch.callSuper())
			return (MutableLiveData<String>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
		return errorMessageLiveData;
	}

	public final ChapterSubjectInfo getChapterInfo() {
		Patch patch = EvdezoCrashReporter.getPatch(ChapterVideosViewModel.class, "w", null);
		if (patch != null && !patch.callSuper())
			return (ChapterSubjectInfo) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
		return chapterInfo;
	}

	public final void setChapterInfo(ChapterSubjectInfo tempchapterInfo) {
		Patch patch = EvdezoCrashReporter.getPatch(ChapterVideosViewModel.class, "a", ChapterSubjectInfo.class);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{tempchapterInfo}).toPatchJoinPoint());
			return;
		}
		this.chapterInfo = tempchapterInfo;
	}

	/**
	 * Starts the chapter fetch whose success chains into attachOfflineStatus and whose failure
	 * goes to handleError.
	 */
	public final void loadChapter() {
		Patch patch = EvdezoCrashReporter.getPatch(ChapterVideosViewModel.class, "x", null);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
			return;
		}
		// Without chapterInfo, nothing is requested and the loading state is left as it was.
		if (chapterInfo != null) {
			// Only the subject and chapter slugs come from chapterInfo; the remaining arguments
			// are fixed.
			Chapter chapter = new Chapter(chapterInfo.getSubjectSlug(), chapterInfo.getChapterSlug(), null, 4, null);
			// LOADING is set synchronously on the calling thread before the request starts.
			loadingStateLiveData.setValue(LoadState.LOADING);
			// The work runs on the io scheduler and results return on the main thread, because the
			// callbacks call LiveData.setValue, which must run on the main thread.
			Disposable disposable = getChapterVideosUseCase.execute(chapter)
				.subscribeOn(getSchedulers().io())
				.observeOn(getSchedulers().mainThread())
				.subscribe(new Consumer<VideoDetails2>() {
					@Override
					public void accept(VideoDetails2 videoDetails2) {
						Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
						if (patch != null && !patch.callSuper()) {
							patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{videoDetails2}).toPatchJoinPoint());
							return;
						}
						onChapterVideos(videoDetails2);
					}

					public final void onChapterVideos(VideoDetails2 videoDetails) {
						Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", VideoDetails2.class);
						if (patch != null && !patch.callSuper()) {
							patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{videoDetails}).toPatchJoinPoint());
							return;
						}
						//  Listing of playlist vidoes
						getChapterDetailsLiveData().setValue(videoDetails.getPlayListVideos());
						List<VideoItem> allVideos = videoDetails.getAllVideos();
						// When the response has no video list, nothing further happens, so
						// videosLiveData keeps its old value and the state stays LOADING.
						if (allVideos != null)
							attachOfflineStatus(allVideos);
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) {
						Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
						if (patch != null && !patch.callSuper()) {
							patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable}).toPatchJoinPoint());
							return;
						}
						onChapterVideosError(throwable);
					}

					public final void onChapterVideosError(Throwable throwable) {
						Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
						if (patch != null && !patch.callSuper()) {
							patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable}).toPatchJoinPoint());
							return;
						}
						// Every fetch error, HTTP or not, ends with a FAILED loading state.
						handleError(throwable);
					}
				});
			// Kept in the inherited disposables so the subscription can be disposed together with
			// the others.
			getDisposables().add(disposable);
		}
	}

	public final SparseArray<OfflineVideoItem> getOfflineVideos() {
		Patch patch = EvdezoCrashReporter.getPatch(ChapterVideosViewModel.class, "y", null);
		if (patch != null && !patch.callSuper())
			return (SparseArray<OfflineVideoItem>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
		return offlineVideosById;
	}


	/**
	 * Second loading step: the offline lookup result, or its failure, is handed to
	 * mergeOfflineVideos together with the same videos list.
	 */
	public final void attachOfflineStatus(final List<VideoItem> videos) {
		Patch patch = EvdezoCrashReporter.getPatch(ChapterVideosViewModel.class, "a", List.class);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{videos}).toPatchJoinPoint());
			return;
		}

		// The lookup uses chapterInfo's chapter id; without chapterInfo the videos are never
		// published.
		Single<SparseArray<OfflineVideoItem>> chapters = chapterInfo != null ? getChapters(chapterInfo.getChapterId()) : null;
		if (chapters != null) {
			// Delivery is moved to the main thread because the merge calls setValue; no
			// subscribeOn is applied here, so where the lookup itself runs is left to getChapters.
			Single<SparseArray<OfflineVideoItem>> chaptersSingle = chapters.observeOn(AndroidSchedulers.mainThread());
			if (chaptersSingle != null) {
				Disposable disposable = chaptersSingle
						.subscribe(new Consumer<SparseArray<OfflineVideoItem>>() {
							@Override
							public void accept(SparseArray<OfflineVideoItem> sparseArray) {
								Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
								if (patch != null && !patch.callSuper()) {
									patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{sparseArray}).toPatchJoinPoint());
									return;
								}
								onOfflineVideos(sparseArray);
							}

							public final void onOfflineVideos(SparseArray<OfflineVideoItem> offlineVideos) {
								Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", SparseArray.class);
								if (patch != null && !patch.callSuper()) {
									patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{offlineVideos}).toPatchJoinPoint());
									return;
								}
								mergeOfflineVideos(offlineVideos, videos);
							}
						}, new Consumer<Throwable>() {
							@Override
							public void accept(Throwable throwable) {
								Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
								if (patch != null && !patch.callSuper()) {
									patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable}).toPatchJoinPoint());
									return;
								}
								onOfflineVideosError(throwable);
							}

							public final void onOfflineVideosError(Throwable throwable) {
								Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
								if (patch != null && !patch.callSuper()) {
									patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable}).toPatchJoinPoint());
									return;
								}
								// A failed lookup still publishes the videos, passing null so each
								// status comes from the video's own downloadability.
								mergeOfflineVideos(null, videos);
							}
						});
				if (disposable != null) {
					getDisposables().add(disposable);
				}
			}
		}
	}

	/**
	 * Stores the lookup result, decorates every video in place, then publishes the list and marks
	 * loading as SUCCESS.
	 */
	private final void mergeOfflineVideos(SparseArray<OfflineVideoItem> offlineVideosById, List<VideoItem> videos) {
		Patch patch = EvdezoCrashReporter.getPatch(ChapterVideosViewModel.class, "a", SparseArray.class, List.class);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{offlineVideosById, videos}).toPatchJoinPoint());
			return;
		}
		// The field is overwritten on every merge, including with null after a failed lookup.
		this.offlineVideosById = offlineVideosById;
		Iterator iterator = videos.iterator();
		while (iterator.hasNext()) {
			VideoItem videoItem = (VideoItem) iterator.next();
			// Videos are matched to records by getVideoId; a video without a record gets no stored
			// status and no local path.
			OfflineVideoItem offlineVideo = this.offlineVideosById != null ? offlineVideosById.get(videoItem.getVideoId()) : null;
			// For example, a stored PAUSED record keeps PAUSED, while no record and a downloadable
			// video gives CAN_DOWNLOAD.
			DownloadStatus downloadStatus = offlineVideo != null ? offlineVideo.getVideoStatus() : null;
			// without a stored status, the video's own downloadability decides
			DownloadStatus videoStatus = downloadStatus == null ? videoItem.isVideoDownloadable() ? DownloadStatus.CAN_DOWNLOAD : DownloadStatus.CANNOT_DOWNLOAD : downloadStatus;
			videoItem.setOfflineAvailabilityStatus(videoStatus);
			// The local path is cleared to null when there is no record, so a value from an
			// earlier merge does not survive.
			videoItem.setLocalPath(offlineVideo != null ? offlineVideo.getLocalPath() : null);
			// Chapter and subject context comes from chapterInfo, and every one of these fields
			// becomes null when chapterInfo is null.
			videoItem.setChapterId(chapterInfo != null ? chapterInfo.getChapterId() : null);
			videoItem.setChapterName(chapterInfo != null ? chapterInfo.getChapterName() : null);
			videoItem.setSubjectId(chapterInfo != null ? chapterInfo.getSubjectId() : null);
			videoItem.setSubjectName(chapterInfo != null ? chapterInfo.getSubjectName() : null);
		}
		// This same list instance is what onDownloadProgress later reads back and mutates.
		videosLiveData.setValue(videos);
		loadingStateLiveData.setValue(LoadState.SUCCESS);
	}

	@Override
	public void onDownloadProgress(VideoDownloadProgress videoDownloadProgress) {
		Patch patch = EvdezoCrashReporter.getPatch(ChapterVideosViewModel.class, "a", VideoDownloadProgress.class);
		// Unlike the other methods, a patch that calls super runs only the base handling and
		// returns, so the list update below is skipped.
		if (patch != null) {
			if (!patch.callSuper()) {
				patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{videoDownloadProgress}).toPatchJoinPoint());
				return;
			}
			super.onDownloadProgress(videoDownloadProgress);
			return;
		}
		super.onDownloadProgress(videoDownloadProgress);

		String videoId = videoDownloadProgress.getVideoId();
		List<VideoItem> videos = videosLiveData.getValue();
		// Progress that arrives before any merge has published videos is ignored here.
		if (videos != null) {
			Iterator iterator = videos.iterator();
			Object node;
			// Linear search for the first video whose id, converted to a string, equals the
			// event's id; for example, numeric id 42 matches "42". With no match, node stays null.
			do {
				if (!iterator.hasNext()) {
					node = null;
					break;
				}
				Object e = iterator.next();
				if (String.valueOf(((VideoItem) e).getVideoId()).equals(videoId)) {
					node = e;
					break;
				}
			} while (true);
			VideoItem videoItem = (VideoItem) node;
			if (videoItem != null) {
				timber.log.Timber.d("video id - " + videoId +
									" status - " + videoDownloadProgress.getDownloadStatus());

				DownloadStatus downloadStatus = videoDownloadProgress.getDownloadStatus();
				switch (downloadStatus) {
					// The item is marked COMPLETED at once, and then its stored record is reloaded
					// to pick up the local path.
					case COMPLETED: {
						videoItem.setOfflineAvailabilityStatus(DownloadStatus.COMPLETED);
						timber.log.Timber.i("updating offline items");

						Disposable disposable = getOfflineVideoByVideoIdUsecase().execute(videoId.toString())
								.subscribeOn(io.reactivex.schedulers.Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(new Consumer<OfflineVideoItem>() {
									@Override
									public void accept(OfflineVideoItem offlineVideoItem) {
										Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
										if (patch != null && !patch.callSuper()) {
											patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{offlineVideoItem}).toPatchJoinPoint());
											return;
										}
										onOfflineItemUpdated(offlineVideoItem);
									}

									public final void onOfflineItemUpdated(OfflineVideoItem offlineVideoItem) {
										Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", OfflineVideoItem.class);
										if (patch != null && !patch.callSuper()) {
											patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{offlineVideoItem}).toPatchJoinPoint());
											return;
										}
										timber.log.Timber.i("updated offline items");
										// The same status fallback as in mergeOfflineVideos: a
										// record without a status falls back to CAN_DOWNLOAD or
										// CANNOT_DOWNLOAD.
										DownloadStatus downloadStatus = offlineVideoItem != null ? offlineVideoItem.getVideoStatus() : null;
										DownloadStatus videoStatus = downloadStatus == null ? videoItem.isVideoDownloadable() ? DownloadStatus.CAN_DOWNLOAD : DownloadStatus.CANNOT_DOWNLOAD : downloadStatus;
										videoItem.setOfflineAvailabilityStatus(videoStatus);
										videoItem.setLocalPath(offlineVideoItem != null ? offlineVideoItem.getLocalPath() : null);
										videoItem.setChapterId(chapterInfo != null ? chapterInfo.getChapterId() : null);
										videoItem.setChapterName(chapterInfo != null ? chapterInfo.getChapterName() : null);
										videoItem.setSubjectId(chapterInfo != null ? chapterInfo.getSubjectId() : null);
										videoItem.setSubjectName(chapterInfo != null ? chapterInfo.getSubjectName() : null);
										// Signals a second time, because this update lands after
										// the synchronous signal below has already fired.
										getOfflineUpdatedLiveData().setValue(true);
									}
								}, OfflineErrorLogger.INSTANCE);
						getDisposables().add(disposable);
					} break;
					// Percent progress is copied, and the expired flag is cleared because a
					// download is running.
					case DOWNLOADING:
						videoItem.setOfflineAvailabilityStatus(DownloadStatus.DOWNLOADING);
						videoItem.setDownloadProgress(videoDownloadProgress.getDownloadedPercent());
						videoItem.setDownloadExpired(false);
						break;
					case QUEUED:
						videoItem.setOfflineAvailabilityStatus(DownloadStatus.QUEUED);
						break;
					// The percent is kept so a paused item still shows how far it got.
					case PAUSED:
						videoItem.setOfflineAvailabilityStatus(DownloadStatus.PAUSED);
						videoItem.setDownloadProgress(videoDownloadProgress.getDownloadedPercent());
						break;
					// A cancelled download is shown as downloadable again with its progress reset
					// to 0.
					case CANCELLED:
						videoItem.setOfflineAvailabilityStatus(DownloadStatus.CAN_DOWNLOAD);
						videoItem.setDownloadProgress(0.0f);
						break;
					case CAN_DOWNLOAD:
						videoItem.setOfflineAvailabilityStatus(DownloadStatus.CAN_DOWNLOAD);
						videoItem.setDownloadProgress(0.0f);
						videoItem.setDownloadExpired(false);
						break;
					case DOWNLOAD_ERROR:
						videoItem.setOfflineAvailabilityStatus(DownloadStatus.DOWNLOAD_ERROR);
						break;
					// Statuses without a case, such as CANNOT_DOWNLOAD, leave the item unchanged,
					// although the flag below is still set.
					case INVALID:
						videoItem.setOfflineAvailabilityStatus(DownloadStatus.INVALID);
						break;
				}
				// Set for every matched video, whatever its status.
				offlineUpdatedLiveData.setValue(true);
			}
		}
	}

	/**
	 * Turns a fetch failure into an error message and a FAILED loading state; HTTP errors are read
	 * from their response body.
	 */
	private final void handleError(Throwable throwable) {
		Patch patch = EvdezoCrashReporter.getPatch(ChapterVideosViewModel.class, "a", Throwable.class);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable}).toPatchJoinPoint());
			return;
		}
		if (throwable instanceof HttpException) {
			handleHttpError((HttpException) throwable);
		} else {
			// A null throwable gives a null message, but FAILED is still set below.
			errorMessageLiveData.setValue(throwable != null ? throwable.getLocalizedMessage() : null);
		}
		this.loadingStateLiveData.setValue(LoadState.FAILED);
	}

	/**
	 * Any failure while reading or parsing the body is swallowed, including a missing response or
	 * body, invalid content, or a null gson.
	 */
	public final void handleHttpError(HttpException ex) {
		Patch patch = EvdezoCrashReporter.getPatch(ChapterVideosViewModel.class, "a", HttpException.class);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ex}).toPatchJoinPoint());
			return;
		}
		String errorMessage = null;
		try {
			BaseResponse baseResponse = gson.fromJson(ex.response().errorBody().string(), BaseResponse.class);
			errorMessage = baseResponse != null ? baseResponse.getMessage() : null;
		} catch (Throwable e) {
			// an unreadable error body leaves the exception's own message
		}
		// A null parsed message, or a caught failure, falls back to the exception's localized
		// message.
		errorMessageLiveData.setValue(errorMessage != null ? errorMessage : ex.getLocalizedMessage());
	}

}
