/*
 * Holds the state of a chapter's story list as LiveData for the UI: the stories, the story items,
 * a LoadState and an error message. A caller first stores a request with setStoryRequest, then
 * calls loadChapterStories. That call fetches a ChapterStoriesResponse through the injected
 * interactor on the io scheduler and delivers it on the main thread. Success publishes SUCCESS,
 * then the stories, then the items. Failure goes through dispatchError to showError, which picks a
 * message and publishes FAILED. Each method first asks EvdezoCrashReporter for a patch and runs
 * its own body only when none is returned or the patch calls through.
 */
package ixvirio.togyah.app.v3.chapter.download;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import kotlin.Result;
import kotlin.ResultKt;

import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.domain.chapterdata.Chapter;
import ixvirio.togyah.app.v3.domain.story2.ChapterStoriesResponse;
import ixvirio.togyah.app.v3.domain.story2.StoryItem2;
import ixvirio.togyah.app.v3.domain.story2.StoryPlayListItem;
import ixvirio.togyah.app.v3.domain.story.usecase.ApiStoryRatingInteractor;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterSubjectInfo;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import drarorex.library.navigation.Schedulers;
import drarorex.library.response.BaseResponse;
import drarorex.library.utils.LoadState;

@EvdezoInclude
public final class ChapterStoriesViewModel extends SchedulerViewModel {
    /**
     * Public so that ChapterStoriesInjector can write it after construction; it is null until
     * then.
     */
    public ApiStoryRatingInteractor getChapterStoriesUseCase;
    /**
     * Also written by the injector after construction; within this class only showHttpError reads
     * it.
     */
    public Gson gson;
    private final MutableLiveData<List<StoryPlayListItem>> stories = new MutableLiveData<>();
    private final MutableLiveData<List<StoryItem2>> storyItems = new MutableLiveData<>();
    /**
     * Only the accessors touch this value. loadChapterStories builds its request from
     * storyRequest, not from this id.
     */
    private String chapterId;
    private final MutableLiveData<LoadState> loadState = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Supplies the subject and chapter slugs for loadChapterStories; while it is null, a load does
     * nothing.
     */
    private ChapterSubjectInfo storyRequest;

    public ChapterStoriesViewModel(Schedulers schedulerProvider) {
        super(schedulerProvider);
    }

    /**
     * Returns the mutable holder itself, so callers can observe it and also set values on it.
     */
    public final MutableLiveData<List<StoryItem2>> getStoryItems() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoriesViewModel.class, "c", null);
        //noinspection unchecked
        if (patch != null && !patch.callSuper()) {
            Object[] args = {};
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
        }
        return this.storyItems;
    }

    public final MutableLiveData<List<StoryPlayListItem>> getStories() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoriesViewModel.class, "b", null);
        //noinspection unchecked
        if (patch != null && !patch.callSuper()) {
            Object[] args = {};
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
        }
        return this.stories;
    }

    public final MutableLiveData<String> getErrorMessage() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoriesViewModel.class, "e", null);
        //noinspection unchecked
        if (patch != null && !patch.callSuper()) {
            Object[] args = {};
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
        }
        return this.errorMessage;
    }

    public final MutableLiveData<LoadState> getLoadState() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoriesViewModel.class, "d", null);
        //noinspection unchecked
        if (patch != null && !patch.callSuper()) {
            Object[] args = {};
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
        }
        return this.loadState;
    }

    public final void setChapterId(String str) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoriesViewModel.class, "a", String.class);
        //noinspection unchecked
        if (patch != null && !patch.callSuper()) {
            Object[] args = {str};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
            return;
        }
        this.chapterId = str;
    }

    /**
     * Needs a non-null storyRequest and an injected interactor. Without a request the method
     * returns at once and leaves loadState untouched, so observers never see LOADING.
     */
    public final void loadChapterStories() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoriesViewModel.class, "h", null);
        //noinspection unchecked
        if (patch != null && !patch.callSuper()) {
            Object[] args = {};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
            return;
        }
        ChapterSubjectInfo chapterSubjectInfo = this.storyRequest;
        if (chapterSubjectInfo != null) {
            String requestSubjectSlug = chapterSubjectInfo.getSubjectSlug();
            // Rereads the same field. Nothing changes it between these lines, so both slugs come
            // from one request.
            chapterSubjectInfo = this.storyRequest;
            // Only the two slugs come from the request; the remaining arguments are fixed values
            // passed to Chapter unchanged.
            Chapter chapter = new Chapter(requestSubjectSlug, chapterSubjectInfo.getChapterSlug(), null, 4, null);
            // LOADING is set before the subscription is made, so it reaches observers ahead of the
            // SUCCESS or FAILED that the callbacks set later.
            this.loadState.setValue(LoadState.LOADING);
            ApiStoryRatingInteractor apiStoryRatingInteractor = this.getChapterStoriesUseCase;
            // The fetch runs on the io scheduler and results come back on the main thread, where
            // MutableLiveData.setValue must be called. The subscription is added to the base
            // class's disposables so it is held together with them.
            getDisposables().add(apiStoryRatingInteractor.fetchRatings(chapter).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) {
                    // Inside this anonymous consumer, getClass() is the consumer's own class and
                    // this is the consumer, so its patch keys and targets are separate from the
                    // view model's.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    //noinspection unchecked
                    if (patch != null && !patch.callSuper()) {
                        Object[] args = {obj};
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
                        return;
                    }
                    // Casts the emitted item, so anything other than a ChapterStoriesResponse
                    // throws ClassCastException here.
                    handleResponse((ChapterStoriesResponse) obj);
                }


                public void handleResponse(ChapterStoriesResponse chapterStoriesResponse) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", ChapterStoriesResponse.class);
                    //noinspection unchecked
                    if (patch != null && !patch.callSuper()) {
                        Object[] args = {chapterStoriesResponse};
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
                        return;
                    }
                    // State turns to SUCCESS before either list is set, so a loadState observer
                    // reacts before the new stories and items are stored.
                    ChapterStoriesViewModel.this.getLoadState().setValue(LoadState.SUCCESS);
                    ChapterStoriesViewModel.this.getStories().setValue(chapterStoriesResponse.getStories());
                    ChapterStoriesViewModel.this.getStoryItems().setValue(chapterStoriesResponse.getStoryItems());
                }
            }, new Consumer() {
                @Override
                public void accept(Object obj) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    //noinspection unchecked
                    if (patch != null && !patch.callSuper()) {
                        Object[] args = {obj};
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
                        return;
                    }
                    // Casts the error and passes it on; this consumer does not change the view
                    // model's state itself.
                    handleError((Throwable) obj);
                }


                public void handleError(Throwable throwable) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                    //noinspection unchecked
                    if (patch != null && !patch.callSuper()) {
                        Object[] args = {throwable};
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
                        return;
                    }
                    // Goes through the static dispatchError because the anonymous class calls
                    // showError, which is private, by that route.
                    ChapterStoriesViewModel.dispatchError(ChapterStoriesViewModel.this, throwable);
                }
            }));
        }
    }

    /**
     * Static bridge to the private showError. Its patch key pairs name "a" with the view model and
     * Throwable types.
     */
    public static final void dispatchError(ChapterStoriesViewModel chapterStoriesViewModel, Throwable throwable) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoriesViewModel.class, "a", ChapterStoriesViewModel.class, Throwable.class);
        //noinspection unchecked
        if (patch != null && !patch.callSuper()) {
            Object[] args = {chapterStoriesViewModel, throwable};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ChapterStoriesViewModel.class).setArguments(args).toPatchJoinPoint());
            return;
        }
        chapterStoriesViewModel.showError(throwable);
    }

    /**
     * Picks the error text by type. An HttpException goes to showHttpError for a message from the
     * response body, any other throwable gives its localized message, and a null throwable stores
     * null. In each case the message is set before FAILED is published.
     */
    private void showError(Throwable throwable) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoriesViewModel.class, "a", Throwable.class);
        //noinspection unchecked
        if (patch != null && !patch.callSuper()) {
            Object[] args = {throwable};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
            return;
        }
        if (throwable instanceof HttpException) {
            showHttpError((HttpException) throwable);
        } else {
            this.errorMessage.setValue(throwable != null ? throwable.getLocalizedMessage() : null);
        }
        this.loadState.setValue(LoadState.FAILED);
    }

    /**
     * Tries to read a message from the HTTP error body and falls back to the exception's own
     * localized message. Unlike showError, it does not change loadState, so a direct call leaves
     * the state as it was.
     */
    public final void showHttpError(HttpException httpException) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoriesViewModel.class, "a", HttpException.class);
        //noinspection unchecked
        if (patch != null && !patch.callSuper()) {
            Object[] args = {httpException};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
            return;
        }
        String str = (String) null;
        try {
            Gson gson = this.gson;
            // errorBody() may be null. ResponseBody.string() consumes the body, so it can be read
            // only once.
            ResponseBody errorBody = httpException.response().errorBody();
            // Gson returns null for a null JSON string. A missing body therefore leaves
            // baseResponse null and str null, and the fallback below is used.
            BaseResponse baseResponse = (BaseResponse) gson.fromJson(errorBody != null ? errorBody.string() : null, (Type) BaseResponse.class);
            if (baseResponse != null) {
                str = baseResponse.getMessage();
            }
            Result.Companion resultCompanion = Result.Companion;
            Object result = kotlin.Unit.INSTANCE;
        } catch (Throwable throwable) {
            Result.Companion resultCompanion = Result.Companion;
            Object result = ResultKt.createFailure(throwable);
        }
        MutableLiveData<String> errorLiveData = this.errorMessage;
        // Covers both a body with no message and a failed read or parse. Example: a parse error
        // leaves str null, so the HttpException's localized message is published.
        if (str == null) {
            str = httpException.getLocalizedMessage();
        }
        errorLiveData.setValue(str);
    }

    public final String getChapterId() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoriesViewModel.class, "f", null);
        //noinspection unchecked
        if (patch != null && !patch.callSuper()) {
            Object[] args = {};
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
        }
        return this.chapterId;
    }

    /**
     * Must be called before loadChapterStories. The request is kept until replaced and reused by
     * every later load.
     */
    public final void setStoryRequest(ChapterSubjectInfo chapterSubjectInfo) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoriesViewModel.class, "a", ChapterSubjectInfo.class);
        //noinspection unchecked
        if (patch != null && !patch.callSuper()) {
            Object[] args = {chapterSubjectInfo};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
            return;
        }
        this.storyRequest = chapterSubjectInfo;
    }

    /**
     * Publishes items without any fetch and then marks SUCCESS. The stories LiveData is left
     * unchanged.
     */
    public final void postStoryItems(List<StoryItem2> list) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoriesViewModel.class, "a", List.class);
        //noinspection unchecked
        if (patch != null && !patch.callSuper()) {
            Object[] args = {list};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
            return;
        }
        this.storyItems.setValue(list);
        this.loadState.setValue(LoadState.SUCCESS);
    }

    public final ChapterSubjectInfo getStoryRequest() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoriesViewModel.class, "g", null);
        //noinspection unchecked
        if (patch != null && !patch.callSuper()) {
            Object[] args = {};
            return (ChapterSubjectInfo) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
        }
        return this.storyRequest;
    }
}
