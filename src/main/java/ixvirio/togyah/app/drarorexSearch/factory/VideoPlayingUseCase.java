/*
 * Builds a VideoPlayingModel stream for one video. loadVideoPlayingModel() reads videoId from the
 * parameter map and asks the repository for that video's details. For each details item, an inner
 * function reads subjectSlug and chapterSlug from the same map and calls createPlayingModelFor(),
 * which forwards to buildVideoPlayingModel(). That builder adjusts the video's language and
 * chapter fields and blocks on the injected GetCourseUseCase to obtain the course's klass slug. It
 * then returns the finished model, which is wrapped in Observable.just. courseUseCase must be set,
 * which VideoPlayingUseCaseInjector does, before any details item is processed. Every method,
 * including both inner ones, first checks EvdezoCrashReporter for a patch and returns the patch's
 * result when one applies with callSuper() false.
 */
package ixvirio.togyah.app.drarorexSearch.factory;

import ixvirio.togyah.app.newDesign.videos.models.Video;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;
import ixvirio.togyah.app.drarorexSearch.model.VideoDetails;
import ixvirio.togyah.app.drarorexSearch.repository.DrarorexSearchRepository;

import io.reactivex.Observable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.onboarding.models.Course;

@EvdezoInclude
public final class VideoPlayingUseCase {
    private final DrarorexSearchRepository repo;
    /**
     * Public and unset by the constructor; it is filled in by VideoPlayingUseCaseInjector.
     * buildVideoPlayingModel() throws an uninitialized-property exception if it is still null.
     */
    public GetCourseUseCase courseUseCase;

    public final Observable<VideoPlayingModel> loadVideoPlayingModel(androidx.collection.ArrayMap<String, String> params) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingUseCase.class, "a", androidx.collection.ArrayMap.class);
        if (patch != null && !patch.callSuper()) {
            return (Observable<VideoPlayingModel>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        } else {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
            DrarorexSearchRepository repository = repo;
            // A missing videoId key gives null, and that is replaced by an empty string, so
            // getVideoDetails always receives a non-null id.
            String videoId = params.get("videoId");
            if (videoId == null) {
                videoId = "";
            }
            // flatMapObservable turns the repository's Single into an Observable, and each details
            // value is mapped through the function below into a one-item Observable.
            Observable<VideoPlayingModel> result = repository.getVideoDetails(videoId).flatMapObservable(new io.reactivex.functions.Function() {

                @Override
                public Object apply(Object o) {

                    // getClass() here is the anonymous Function class, not VideoPlayingUseCase, so
                    // patches for these two methods are looked up under that inner class.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", new Class[]{Object.class});
                    if (patch != null && !patch.callSuper()) {
                        return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                    } else {
                        VideoDetails it = (VideoDetails) o;
                        return createPlayingModel(it);
                    }
                }

                public Observable<VideoPlayingModel> createPlayingModel(VideoDetails it) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", VideoDetails.class);
                    if (patch != null && !patch.callSuper()) {
                        return (Observable<VideoPlayingModel>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    } else {
                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
                        VideoPlayingUseCase videoPlayingUseCase = VideoPlayingUseCase.this;
                        // params is captured from the enclosing call and read only when a details
                        // item arrives, so changes made to the map in between are seen. For
                        // example, with a map holding videoId "v1" and subjectSlug "physics",
                        // subjectSlug becomes "physics" and the missing chapterSlug becomes "".
                        Object subjectSlugValue = params.get("subjectSlug");
                        String subjectSlug = (String) subjectSlugValue;
                        if (subjectSlug == null) {
                            subjectSlug = "";
                        }
                        Object chapterSlugValue = params.get("chapterSlug");
                        String chapterSlug = (String) chapterSlugValue;
                        if (chapterSlug == null) {
                            chapterSlug = "";
                        }
                        // Goes through the static createPlayingModelFor() rather than calling the
                        // private builder directly, which adds one more patch lookup on the way.
                        return Observable.just(VideoPlayingUseCase.createPlayingModelFor(videoPlayingUseCase, it, subjectSlug, chapterSlug));
                    }
                }
            });
            // Throws if the Observable built above is null; the string is only the message for
            // that failure.
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "drarorexSearchRepo.getVideo…[\"chapterSlug\"] ?: \"\")) }");
            return result;
        }
    }

    private final VideoPlayingModel buildVideoPlayingModel(VideoDetails it, String subjectSlug, String chapterslug) {
       Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingUseCase.class,"a",VideoDetails.class,String.class,String.class);
       if (patch != null && !patch.callSuper()){
           return (VideoPlayingModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                   .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                   .setArguments(new Object[]{it,subjectSlug,chapterslug}).toPatchJoinPoint());
       } else {
           // The next three steps run only when the details carry a video. Each one changes fields
           // on that Video object; for example, a language of "hi" becomes both the active and the
           // default language.
           Video videoContent = it.getVideoContent();
           if (videoContent != null) {
               videoContent.setActiveLanguage(videoContent.getLanguage());
           }
           if (videoContent != null) {
               videoContent.setDefaultLanguage(videoContent.getLanguage());
           }
           if (videoContent != null) {
               // The chapter name is read again through a fresh getVideoContent() call and written
               // back onto videoContent, with null if that second call returns null.
               Video videoContent1 = it.getVideoContent();
               videoContent.setChapterName(videoContent1 != null ? videoContent1.getChapterName() : null);
           }
           GetCourseUseCase getCourseUseCase = courseUseCase;
           // Throws when the injector has not run, so models can only be built after
           // VideoPlayingUseCaseInjector has set courseUseCase.
           if (getCourseUseCase == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("getCourseUseCase");
           }
           // blockingGet() holds the thread running this function until the course Single
           // completes. An error from it is thrown here, and inside the flatMap it becomes an
           // error on the Observable returned by loadVideoPlayingModel().
           Object blockingGet = getCourseUseCase.execute().blockingGet();
           kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(blockingGet, "getCourseUseCase.execute().blockingGet()");
           String courseData = ((Course) blockingGet).getKlassSlug();
           Video videoContent2 = it.getVideoContent();
           // The video content is fetched again for the model and may be null; the last two
           // arguments are always null and 0 on this path.
           return new VideoPlayingModel(courseData, subjectSlug, chapterslug, videoContent2, null, 0);
       }
    }

    /**
     * A static bridge that takes the instance explicitly; the inner function calls it with
     * VideoPlayingUseCase.this, and it checks for its own patch before reaching the private
     * builder.
     */
    public static final VideoPlayingModel createPlayingModelFor(VideoPlayingUseCase useCase, VideoDetails it, String subjectSlug, String chapterslug) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingUseCase.class,"a",new Class[]{VideoPlayingUseCase.class,VideoDetails.class,String.class,String.class});
        if (patch != null && !patch.callSuper()){
            return (VideoPlayingModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(VideoPlayingUseCase.class).setArguments(new Object[]{
                useCase, it, subjectSlug, chapterslug
            }).toPatchJoinPoint());
        } else {
            return useCase.buildVideoPlayingModel(it, subjectSlug, chapterslug);
        }
    }

    /**
     * Rejects a null repository right away; courseUseCase is still unset when the constructor
     * returns.
     */
    public VideoPlayingUseCase(DrarorexSearchRepository drarorexSearchRepo) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(drarorexSearchRepo, "drarorexSearchRepo");
        this.repo = drarorexSearchRepo;
    }
}
