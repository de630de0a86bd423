/*
 * Backs a goal screen. Callers set the selected goal, the chapter and subject info and the public
 * LandingInteractor, then call loadGoalContent. That call fetches the goal details on the io
 * scheduler, posts the stories and, when videos are present, loads the chapter's offline records.
 * Each video is then stamped with its download status, local path and chapter and subject fields
 * before the list and SUCCESS are posted. Later download-progress callbacks from the superclass
 * update the matching video in that same posted list in place and signal observers through
 * offlineUpdated.
 */
package ixvirio.togyah.app.v3.goal.viewmodel;

import android.util.SparseArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.domain.chapterdata.Chapter;
import ixvirio.togyah.app.v3.domain.chapterdata.GoalItem;
import ixvirio.togyah.app.v3.domain.goal.model.GoalDetailsModels;
import ixvirio.togyah.app.v3.domain.landing.interactor.LandingInteractor;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoDownloadProgress;
import ixvirio.togyah.app.v3.domain.story2.StoryItem2;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterSubjectInfo;
import ixvirio.togyah.app.v3.domain.video.models.VideoItem;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import drarorex.library.navigation.Schedulers;
import drarorex.library.utils.LoadState;

/**
 * Every method first asks EvdezoCrashReporter for a patch under a key; when one exists and its
 * callSuper() is false, the patch runs in place of the body, and the value it returns is used as
 * the method's result.
 */
@EvdezoInclude
public final class GoalItemViewModel extends ixvirio.togyah.app.v3.chapter.download.VideoDownloadViewModel {

	/**
	 * Must be assigned before loadGoalContent runs, since that method calls loadLanding on it
	 * without a null check.
	 */
	public LandingInteractor getGoalDetailsUseCase;
	private GoalItem selectedCourse;
	private ChapterSubjectInfo profile;
	/**
	 * Offline records keyed by video id, as stored by the last merge; null when the offline lookup
	 * failed or has not run yet.
	 */
	private SparseArray < OfflineVideoItem > offlineVideosById;
	/**
	 * Start as empty strings, and the details callback maps null names and descriptions to "", so
	 * getGoalName and getGoalDescription return non-null unless a caller sets null.
	 */
	private String goalName = "";
	private String goalDescription = "";
	// The goal's icon, handed to the full video and story lists as their header image.
	private String goalIcon;
	/**
	 * Holds the list that onDownloadProgress searches and mutates; empty until a load posts it,
	 * and postValue makes new values visible only after the main thread runs them.
	 */
	private MutableLiveData<List<VideoItem>> videos = new MutableLiveData<>();
	private MutableLiveData<List<StoryItem2>> goalItems = new MutableLiveData<>();
	/**
	 * Moves LOADING, then SUCCESS or FAILED, for each call to loadGoalContent that finds both a
	 * goal and a profile.
	 */
	private MutableLiveData < LoadState > status = new MutableLiveData<>();
	/**
	 * Set to true after a download-progress update touches a video, so observers redraw items that
	 * changed inside the same list object.
	 */
	private final MutableLiveData<Boolean> offlineUpdated = new MutableLiveData<>();

	public GoalItemViewModel(Schedulers schedulerProvider) {
		super(schedulerProvider);
	}

	/**
	 * Needed before loadGoalContent, which reads this goal's id and does nothing while it is null.
	 */
	public final void setSelectedCourse(GoalItem goal) {
		Patch patch = EvdezoCrashReporter.getPatch(GoalItemViewModel.class, "a", new Class[]{GoalItem.class});
		if(patch != null && !patch.callSuper()) {
			PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{goal}).toPatchJoinPoint();
			patch.apply(patchJoinPoint);
		} else {
			this.selectedCourse = goal;
		}
	}

	public final GoalItem getGoalItem() {
		Patch patch = EvdezoCrashReporter.getPatch(GoalItemViewModel.class, "q", (Class[]) null);
		if(patch != null && !patch.callSuper()) {
			PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
			return (GoalItem)patch.apply(patchJoinPoint);
		} else {
			return this.selectedCourse;
		}
	}

	public final void setGoalName(String name) {
		Patch patch = EvdezoCrashReporter.getPatch(GoalItemViewModel.class, "a", new Class[]{String.class});
		if(patch != null && !patch.callSuper()) {
			PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{name}).toPatchJoinPoint();
			patch.apply(patchJoinPoint);
		} else {
			this.goalName = name;
		}
	}

	public final String getGoalName() {
		Patch patch = EvdezoCrashReporter.getPatch(GoalItemViewModel.class, "r", (Class[]) null);
		if(patch != null && !patch.callSuper()) {
			PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
			return (String)patch.apply(patchJoinPoint);
		} else {
			return this.goalName;
		}
	}

	public final void setGoalDescription(String description) {
		Patch patch = EvdezoCrashReporter.getPatch(GoalItemViewModel.class, "b", new Class[]{String.class});
		if(patch != null && !patch.callSuper()) {
			PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{description}).toPatchJoinPoint();
			patch.apply(patchJoinPoint);
		} else {
			this.goalDescription = description;
		}
	}

	public final String getGoalDescription() {
		Patch patch = EvdezoCrashReporter.getPatch(GoalItemViewModel.class, "s", (Class[]) null);
		if(patch != null && !patch.callSuper()) {
			PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
			return (String)patch.apply(patchJoinPoint);
		} else {
			return this.goalDescription;
		}
	}

	/**
	 * Exposes the same mutable offlineUpdated holder, so code outside the class can also set it;
	 * the COMPLETED path below writes through this getter.
	 */
	public final MutableLiveData<Boolean> getVideoListUpdated() {
		Patch patch = EvdezoCrashReporter.getPatch(GoalItemViewModel.class, "t", (Class[]) null);
		if(patch != null && !patch.callSuper()) {
			PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
			return (MutableLiveData)patch.apply(patchJoinPoint);
		} else {
			return this.offlineUpdated;
		}
	}

	/**
	 * Starts the goal load; it returns silently without posting any state when the goal or profile
	 * is missing, and each call adds one more subscription.
	 */
	public final void loadGoalContent() {
		Patch patch = EvdezoCrashReporter.getPatch(GoalItemViewModel.class, "u", (Class[]) null);
		if(patch != null && !patch.callSuper()) {
			PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
			patch.apply(patchJoinPoint);
		} else {
			GoalItem course = this.selectedCourse;
			if(course != null && this.profile != null) {
				// LOADING is posted before the request so observers can show progress while the io
				// work runs.
				this.status.postValue(LoadState.LOADING);
				ChapterSubjectInfo chapterInfo = this.profile;
				String subjectSlug = chapterInfo.getSubjectSlug();
				chapterInfo = this.profile;
				String chapterSlug = chapterInfo.getChapterSlug();
				Integer goalId = course.getGoalId();
				// The request key combines the profile's subject and chapter slugs with the
				// selected goal's id.
				Chapter chapterItem = new Chapter(subjectSlug, chapterSlug, goalId);
				LandingInteractor useCase = this.getGoalDetailsUseCase;

				// Only subscribeOn is applied, so both callbacks run on the io thread; that is why
				// every LiveData write in them uses postValue rather than setValue.
				Disposable disposable = useCase.loadLanding(chapterItem).subscribeOn(this.getSchedulers().io()).subscribe(new Consumer() {
					@Override
					public void accept(Object value) {
						Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", new Class[]{Object.class});
						if(patch != null && !patch.callSuper()) {
							PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint();
							patch.apply(patchJoinPoint);
						} else {
							this.onGoalDetailsLoaded((GoalDetailsModels)value);
						}
					}

					public final void onGoalDetailsLoaded(GoalDetailsModels goalDetailsModel) {
						Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{GoalDetailsModels.class});
						if(patch != null && !patch.callSuper()) {
							PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{goalDetailsModel}).toPatchJoinPoint();
							patch.apply(patchJoinPoint);
						} else {
							CharSequence goalTitle = (CharSequence)goalDetailsModel.getGoalTitle();
							// The details are applied only in this branch; in the other branch
							// nothing but FAILED is posted.
							if(goalTitle == null || goalTitle.length() == 0) {
								String name = goalDetailsModel.getGoalName();
								// Null name and description become "" so the stored strings stay
								// non-null.
								GoalItemViewModel.this.setGoalName(name == null ? "" : name);
								String description = goalDetailsModel.getGoalDescription();
								GoalItemViewModel.this.setGoalDescription(description == null ? "" : description);
								GoalItemViewModel.this.goalIcon = goalDetailsModel.getGoalIcon();
								// Stories are posted before the video check, so they reach
								// observers even when the goal has no videos.
								GoalItemViewModel.this.goalItems.postValue(goalDetailsModel.getStoryItems());
								if(goalDetailsModel.getVideos() != null) {
									List<VideoItem> videoList = goalDetailsModel.getVideos();
									// A non-empty list goes through the offline lookup, which
									// posts the videos and SUCCESS itself; the return keeps the
									// lines below from posting the raw list and SUCCESS before the
									// merge finishes.
									if(!videoList.isEmpty()) {
										GoalItemViewModel.this.loadOfflineVideos(goalDetailsModel.getVideos());
										return;
									}
								}

								// A null or empty video list is posted as it is, followed by
								// SUCCESS.
								GoalItemViewModel.this.videos.postValue(goalDetailsModel.getVideos());
								GoalItemViewModel.this.status.postValue(LoadState.SUCCESS);
							} else {
								GoalItemViewModel.this.status.postValue(LoadState.FAILED);
							}

						}
					}
				}, new Consumer() {
					@Override
					public void accept(Object value) {
						Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", new Class[]{Object.class});
						if(patch != null && !patch.callSuper()) {
							PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint();
							patch.apply(patchJoinPoint);
						} else {
							this.onGoalDetailsError((Throwable)value);
						}
					}

					public final void onGoalDetailsError(Throwable throwable) {
						Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{Throwable.class});
						if(patch != null && !patch.callSuper()) {
							PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable}).toPatchJoinPoint();
							patch.apply(patchJoinPoint);
						} else {
							// Load errors mark the state FAILED and are logged; no stories or
							// videos are posted.
							GoalItemViewModel.this.status.postValue(LoadState.FAILED);
							timber.log.Timber.d(throwable);
						}
					}
				});
				// Keeping the subscription in the superclass's disposable container ties its
				// lifetime to the container's clearing.
				this.getDisposables().add(disposable);
			}
		}

	}

	/**
	 * Looks up the chapter's offline records and merges them into the given videos, or merges with
	 * no records when the lookup fails.
	 */
	private final void loadOfflineVideos(final List<VideoItem> videoList) {
		Patch patch = EvdezoCrashReporter.getPatch(GoalItemViewModel.class, "a", new Class[]{List.class});
		if(patch != null && !patch.callSuper()) {
			PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{videoList}).toPatchJoinPoint();
			patch.apply(patchJoinPoint);
		} else {
			if(videoList != null) {
				// The profile is read again here instead of being passed in; if it is null at this
				// point, no lookup is made and this path posts neither the videos nor SUCCESS.
				ChapterSubjectInfo chapterInfo = this.profile;
				Single<SparseArray<OfflineVideoItem>> offlineVideos;
				if(chapterInfo != null) {
					int chapterId = chapterInfo.getChapterId();
					// getChapters comes from the superclass; its SparseArray is indexed by video
					// id, which is how mergeOfflineVideos reads it.
					offlineVideos = this.getChapters(chapterId);
				} else {
					offlineVideos = null;
				}

				if(offlineVideos != null) {
					// Results are moved to the main thread, so the merge and its posts run there.
					Single<SparseArray<OfflineVideoItem>> mainThreadVideos = offlineVideos.observeOn(AndroidSchedulers.mainThread());
					if(mainThreadVideos != null) {
						Disposable disposable = mainThreadVideos.subscribe(new Consumer() {
							@Override
							public void accept(Object value) {
								Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", new Class[]{Object.class});
								if(patch != null && !patch.callSuper()) {
									PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint();
									patch.apply(patchJoinPoint);
								} else {
									this.onOfflineVideosLoaded((SparseArray)value);
								}
							}

							public final void onOfflineVideosLoaded(SparseArray<OfflineVideoItem> offlineVideosById) {
								Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{SparseArray.class});
								if(patch != null && !patch.callSuper()) {
									PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{offlineVideosById}).toPatchJoinPoint();
									patch.apply(patchJoinPoint);
								} else {
									GoalItemViewModel.this.mergeOfflineVideos(offlineVideosById, videoList);
								}
							}
						}, new Consumer() {
							@Override
							public void accept(Object value) {
								Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", new Class[]{Object.class});
								if(patch != null && !patch.callSuper()) {
									PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint();
									patch.apply(patchJoinPoint);
								} else {
									this.onOfflineVideosError((Throwable)value);
								}
							}

							public final void onOfflineVideosError(Throwable throwable) {
								Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{Throwable.class});
								if(patch != null && !patch.callSuper()) {
									PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable}).toPatchJoinPoint();
									patch.apply(patchJoinPoint);
								} else {
									// A failed lookup still merges with a null map, so every video
									// falls back to its downloadable flag and SUCCESS is still
									// posted.
									GoalItemViewModel.this.mergeOfflineVideos((SparseArray)null, videoList);
								}
							}
						});
						if(disposable != null) {
							this.getDisposables().add(disposable);
						}
					}
				}
			}

		}
	}

	// Fills every video with its offline state and the current chapter and subject details
	private final void mergeOfflineVideos(SparseArray<OfflineVideoItem> offlineVideos, List<VideoItem> videoList) {
		// The list items are mutated in place, so the same objects that are posted here are later
		// found and updated by onDownloadProgress.
		Patch patch = EvdezoCrashReporter.getPatch(GoalItemViewModel.class, "a", new Class[]{SparseArray.class, List.class});
		if(patch != null && !patch.callSuper()) {
			PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{offlineVideos, videoList}).toPatchJoinPoint();
			patch.apply(patchJoinPoint);
		} else {
			// The map is kept on the instance and then read back for each video, so a null map
			// (lookup failure) gives every video a null offline record.
			this.offlineVideosById = offlineVideos;
			Iterable<VideoItem> items = (Iterable<VideoItem>)videoList;
			Collection<Unit> results = (Collection<Unit>)(new ArrayList<Unit>(CollectionsKt.collectionSizeOrDefault(items, 10)));

			for(VideoItem video : items) {
				SparseArray<OfflineVideoItem> videosById = this.offlineVideosById;
				String subjectName = null;
				OfflineVideoItem offlineVideo;
				if(videosById != null) {
					offlineVideo = videosById.get(video.getVideoId());
				} else {
					offlineVideo = null;
				}

				DownloadStatus downloadStatus;
				// The stored record's status wins; otherwise the video's own flag decides, e.g.
				// video 42 with no record and isVideoDownloadable() true becomes CAN_DOWNLOAD with
				// a null local path.
				if(offlineVideo == null || (downloadStatus = offlineVideo.getVideoStatus()) == null) {
					if(video.isVideoDownloadable()) {
						downloadStatus = DownloadStatus.CAN_DOWNLOAD;
					} else {
						downloadStatus = DownloadStatus.CANNOT_DOWNLOAD;
					}
				}

				video.setOfflineAvailabilityStatus(downloadStatus);
				video.setLocalPath(offlineVideo != null ? offlineVideo.getLocalPath() : null);
				ChapterSubjectInfo chapterInfo = this.profile;
				// Chapter and subject fields are copied from the current profile on every video
				// and are all left null when no profile is set.
				video.setChapterId(chapterInfo != null ? Integer.valueOf(chapterInfo.getChapterId()) : null);
				chapterInfo = this.profile;
				video.setChapterName(chapterInfo != null ? chapterInfo.getChapterName() : null);
				chapterInfo = this.profile;
				video.setSubjectId(chapterInfo != null ? Integer.valueOf(chapterInfo.getSubjectId()) : null);
				chapterInfo = this.profile;
				if(chapterInfo != null) {
					subjectName = chapterInfo.getSubjectName();
				}

				video.setSubjectName(subjectName);
				results.add(Unit.INSTANCE);
			}

			List<Unit> resultList = (List<Unit>)results;
			for(VideoItem video : items) {
			}

			// The mutated list is posted before SUCCESS, so an observer that reacts to SUCCESS can
			// read the merged videos once both posts have run.
			this.videos.postValue(videoList);
			this.status.postValue(LoadState.SUCCESS);
		}
	}

	/**
	 * Handles a superclass download-progress event by updating the first listed video whose id
	 * matches, then flagging offlineUpdated.
	 */
	@Override
	public void onDownloadProgress(VideoDownloadProgress progress) {
		Patch patch = EvdezoCrashReporter.getPatch(GoalItemViewModel.class, "a", new Class[]{VideoDownloadProgress.class});
		// When a patch exists but callSuper() is true, only the superclass handler runs; the list
		// update below runs only when there is no patch at all.
		if(patch != null) {
			if(!patch.callSuper()) {
				PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{progress}).toPatchJoinPoint();
				patch.apply(patchJoinPoint);
				return;
			}

			super.onDownloadProgress(progress);
		} else {
			super.onDownloadProgress(progress);
			String videoId = progress.getVideoId();
			// Until a video list has been posted the value is null, and progress events are
			// ignored here after the superclass handles them.
			List<VideoItem> videoList = this.videos.getValue();
			if(videoList != null) {
				Iterator<VideoItem> iterator = videoList.iterator();
				VideoItem match;

				// Finds the video this progress update belongs to
				while(true) {
					if(iterator.hasNext()) {
						VideoItem candidate = iterator.next();
						// The progress id is a String and the video id is turned into one before a
						// null-safe compare, e.g. "42" matches a video whose getVideoId() is 42;
						// the first match ends the loop.
						if(!Intrinsics.areEqual(videoId, String.valueOf(candidate.getVideoId()))) {
							continue;
						}

						match = candidate;
						break;
					}

					// Reaching the end of the list leaves no match, so nothing below runs and
					// offlineUpdated is not posted.
					match = null;
					break;
				}

				final VideoItem video = match;
				if(video != null) {
					timber.log.Timber.d("video id - " + videoId + " status - " + progress.getDownloadStatus());
					DownloadStatus downloadStatus = progress.getDownloadStatus();
					// A switch on a null enum throws NullPointerException, so getDownloadStatus()
					// must not be null for a matched video.
					switch(downloadStatus) {
					// Both CAN_DOWNLOAD and CANCELLED reset progress to 0; CANCELLED is shown as
					// CAN_DOWNLOAD so the video can be downloaded again.
					case CAN_DOWNLOAD:
						video.setOfflineAvailabilityStatus(DownloadStatus.CAN_DOWNLOAD);
						video.setDownloadProgress(0.0F);
						video.setDownloadExpired(false);
						break;
					case DOWNLOADING:
						video.setOfflineAvailabilityStatus(DownloadStatus.DOWNLOADING);
						video.setDownloadProgress(progress.getDownloadedPercent());
						video.setDownloadExpired(false);
						break;
					// PAUSED keeps the last percent but, unlike DOWNLOADING, leaves the expired
					// flag as it was.
					case PAUSED:
						video.setOfflineAvailabilityStatus(DownloadStatus.PAUSED);
						video.setDownloadProgress(progress.getDownloadedPercent());
						break;
					case COMPLETED:
						video.setOfflineAvailabilityStatus(DownloadStatus.COMPLETED);
						timber.log.Timber.i("updating offline items");
						// On completion the offline record is read again on an io thread and
						// observed on the main thread, so the local path and status come from the
						// stored record; lookup errors go to ErrorLogger.
						Disposable disposable = this.getOfflineVideoByVideoIdUsecase().execute(videoId.toString()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
							@Override
							public void accept(Object value) {
								Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", new Class[]{Object.class});
								if(patch != null && !patch.callSuper()) {
									PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint();
									patch.apply(patchJoinPoint);
								} else {
									this.onOfflineItemUpdated((OfflineVideoItem)value);
								}
							}

							public final void onOfflineItemUpdated(OfflineVideoItem offlineItem) {
								Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{OfflineVideoItem.class});
								if(patch != null && !patch.callSuper()) {
									PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{offlineItem}).toPatchJoinPoint();
									patch.apply(patchJoinPoint);
								} else {
									timber.log.Timber.i("updated offline items");
									VideoItem item = video;
									DownloadStatus availability;
									// The same status rule as mergeOfflineVideos: the record's
									// status if present, otherwise CAN_DOWNLOAD or CANNOT_DOWNLOAD
									// from the video's own flag.
									if(offlineItem == null || (availability = offlineItem.getVideoStatus()) == null) {
										if(item.isVideoDownloadable()) {
											availability = DownloadStatus.CAN_DOWNLOAD;
										} else {
											availability = DownloadStatus.CANNOT_DOWNLOAD;
										}
									}

									item.setOfflineAvailabilityStatus(availability);
									item.setLocalPath(offlineItem != null?offlineItem.getLocalPath():null);
									// Chapter and subject fields are refreshed from the profile as
									// it is now, each left null when there is no profile.
									ChapterSubjectInfo chapterInfo = GoalItemViewModel.this.profile;
									Integer chapterId = chapterInfo != null?Integer.valueOf(chapterInfo.getChapterId()):null;
									item.setChapterId(chapterId);
									chapterInfo = GoalItemViewModel.this.profile;
									String chapterName = chapterInfo != null?chapterInfo.getChapterName():null;
									item.setChapterName(chapterName);
									chapterInfo = GoalItemViewModel.this.profile;
									Integer subjectId = chapterInfo != null?Integer.valueOf(chapterInfo.getSubjectId()):null;
									item.setSubjectId(subjectId);
									chapterInfo = GoalItemViewModel.this.profile;
									String subjectName = chapterInfo != null?chapterInfo.getSubjectName():null;
									item.setSubjectName(subjectName);
									// setValue works here because this callback is observed on the
									// main thread; it signals a second time, after the post at the
									// end of the outer method.
									GoalItemViewModel.this.getVideoListUpdated().setValue(Boolean.valueOf(true));
								}

							}
						}, ErrorLogger.INSTANCE);
						this.getDisposables().add(disposable);
						break;
					// Error, invalid and queued updates change only the status and leave progress
					// and the expired flag untouched.
					case DOWNLOAD_ERROR:
						video.setOfflineAvailabilityStatus(DownloadStatus.DOWNLOAD_ERROR);
						break;
					case INVALID:
						video.setOfflineAvailabilityStatus(DownloadStatus.INVALID);
						break;
					case QUEUED:
						video.setOfflineAvailabilityStatus(DownloadStatus.QUEUED);
						break;
					case CANCELLED:
						video.setOfflineAvailabilityStatus(DownloadStatus.CAN_DOWNLOAD);
						video.setDownloadProgress(0.0F);
					}

					// Posted for every matched update, including statuses with no case above,
					// which leave the video itself unchanged.
					this.offlineUpdated.postValue(Boolean.valueOf(true));
				}
			}

		}
	}

	/**
	 * Read-only view of status, so only this class moves the load through LOADING, SUCCESS and
	 * FAILED.
	 */
	public final LiveData<LoadState> getLoadState() {
		Patch patch = EvdezoCrashReporter.getPatch(GoalItemViewModel.class, "v", (Class[]) null);
		if(patch != null && !patch.callSuper()) {
			PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
			return (LiveData)patch.apply(patchJoinPoint);
		} else {
			return (LiveData)this.status;
		}
	}

	/**
	 * Returns the list that merge and progress updates mutate in place; item changes show up
	 * through offlineUpdated rather than through a new value here.
	 */
	public final LiveData<List<VideoItem>> getVideos() {
		Patch patch = EvdezoCrashReporter.getPatch(GoalItemViewModel.class, "w", (Class[]) null);
		if(patch != null && !patch.callSuper()) {
			PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
			return (LiveData)patch.apply(patchJoinPoint);
		} else {
			return (LiveData)this.videos;
		}
	}

	public final LiveData<List<StoryItem2>> getStories() {
		Patch patch = EvdezoCrashReporter.getPatch(GoalItemViewModel.class, "x", (Class[]) null);
		if(patch != null && !patch.callSuper()) {
			PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
			return (LiveData)patch.apply(patchJoinPoint);
		} else {
			return (LiveData)this.goalItems;
		}
	}

	public final ChapterSubjectInfo getChapterSubjectInfo() {
		Patch patch = EvdezoCrashReporter.getPatch(GoalItemViewModel.class, "y", (Class[]) null);
		if(patch != null && !patch.callSuper()) {
			PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
			return (ChapterSubjectInfo)patch.apply(patchJoinPoint);
		} else {
			return this.profile;
		}
	}

	/**
	 * Needed before loadGoalContent, and read again by each later merge and progress update, so
	 * replacing it changes the chapter fields stamped on later updates.
	 */
	public final void setProfile(ChapterSubjectInfo profile) {
		Patch patch = EvdezoCrashReporter.getPatch(GoalItemViewModel.class, "a", new Class[]{ChapterSubjectInfo.class});
		if(patch != null && !patch.callSuper()) {
			PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{profile}).toPatchJoinPoint();
			patch.apply(patchJoinPoint);
		} else {
			this.profile = profile;
		}
	}

	/**
	 * Null until goal details have loaded; unlike the other accessors it does no patch lookup.
	 */
	public final String getVideoListTag() {
		return this.goalIcon;
	}

	/**
	 * Returns the same icon value as getVideoListTag and is likewise null before the details
	 * arrive.
	 */
	public final String getStoryListTag() {
		return this.goalIcon;
	}
}
