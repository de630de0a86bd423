/*
 * Drives a story screen through LiveData. fetchStories loads the cards, the intro and completed
 * screens and the rating form. The screen then calls updateProgress as pages change, and
 * startStory, closeSession and v open, close and end tracking. submitReaction and submitRating
 * send user input, and startTimer or openNext publish the key of what to open next. Use-case calls
 * subscribe on the io scheduler and observe on the main thread, and every subscription goes into
 * getDisposables(). storyId, storyItems, storyDescription and goalMode are filled by the
 * fetchStories success handler, so most other calls see defaults until that response arrives.
 */
package ixvirio.togyah.app.v3.stories.di;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.log.Timber;

import ixvirio.togyah.app.common.inviter.InviterDetailsStore;
import drarorex.library.utils.StringUtils;
import ixvirio.togyah.app.newDesign.common.model.SharingInfoRequest;
import ixvirio.togyah.app.newDesign.common.model.SharingModel;
import ixvirio.togyah.app.newDesign.common.share.SharingDetailsInteractor;
import ixvirio.togyah.app.newDesign.storyBoard.session.StorySessionTracker;
import ixvirio.togyah.app.newDesign.utils.ImageLoader;
import ixvirio.togyah.app.newDesign.videoRating.RatingResponse;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.domain.story2.CardType;
import ixvirio.togyah.app.v3.domain.story2.CompletedStoryScreen;
import ixvirio.togyah.app.v3.domain.story2.GetStoryRequest;
import ixvirio.togyah.app.v3.domain.story2.IntroStoryScreen;
import ixvirio.togyah.app.v3.domain.story2.NextStoryInfo;
import ixvirio.togyah.app.v3.domain.story2.ReactionResultCode;
import ixvirio.togyah.app.v3.domain.story2.ReactionType;
import ixvirio.togyah.app.v3.domain.story2.StoryUiData;
import ixvirio.togyah.app.v3.domain.story2.StoryDetailScreen;
import ixvirio.togyah.app.v3.domain.story2.StoryRating;
import ixvirio.togyah.app.v3.domain.story2.StoryReaction;
import ixvirio.togyah.app.v3.domain.story2.StorySectionInfo;
import ixvirio.togyah.app.v3.domain.story.usecase.StoriesInteractor;
import ixvirio.togyah.app.v3.domain.story.usecase.StoryRatingInteractor;
import ixvirio.togyah.app.v3.domain.story.usecase.SubmitRatingUseCase;
import ixvirio.togyah.app.v3.domain.story.usecase.SubmitReactionUseCase;
import ixvirio.togyah.app.v3.stories.model.StoryKey;
import ixvirio.togyah.app.v3.stories.model.StoryProgress;
import ixvirio.togyah.app.v3.stories.model.StoryType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import drarorex.library.navigation.Schedulers;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.utils.SubjectColors;

/**
 * ViewModel for the story screen. It loads the story cards, tracks reading progress, and handles
 * reactions, ratings and sharing. It also counts down to the next story. Every method first asks
 * EvdezoCrashReporter for a patch. If one is registered and does not ask for the original body,
 * the patch's result replaces the whole method.
 */
@EvdezoInclude
public final class StoryViewModel
        extends SchedulerViewModel {

    /**
     * Receives the StoryReaction built in submitReaction. The ReactionResultCode it emits decides
     * whether an error text, a finished event, or nothing is posted.
     */
    private final SubmitReactionUseCase postStoryReactionUseCase;

    /**
     * Session tracker fed by three methods. startStory opens with the first card's id,
     * closeSession reports the current card's id, and v ends the session.
     */
    private final StorySessionTracker storySessionManager;

    /**
     * Source of the share message and short URL that refreshSharingInfo requests for the current
     * storyId.
     */
    private final SharingDetailsInteractor sharingInfoUseCase;

    /**
     * At most one countdown is alive at a time. a(boolean) and openNext() dispose the previous one before
     * starting or skipping.
     */
    private Disposable timerSubscription;

    /**
     * Sends the StoryRating built by submitRating. The message in its response is shown through
     * errorMessage.
     */
    private final SubmitRatingUseCase postStoryRatingUseCase;

    /**
     * Cards of the loaded story in display order, null until the first fetchStories success.
     * getStoryTags, getStoryAt, d and getStoryCount read it and fall back to null, null, "-1" and
     * -1 while it has no value.
     */
    private final MutableLiveData<List<StoryDetailScreen>> stories = new MutableLiveData();

    /**
     * Holds the intro screen of the loaded story. fetchStories sets its goal name from
     * goalSubtitle before posting it.
     */
    private final MutableLiveData<IntroStoryScreen> ratingState = new MutableLiveData();

    /**
     * Completion screen of the story. Its next story info decides whether startTimer runs outside
     * goal mode and which STORY key B builds.
     */
    private final MutableLiveData<CompletedStoryScreen> storyInfo = new MutableLiveData();

    /**
     * Assigned from outside after construction. fetchStories dereferences it directly, so it must
     * be set before the first load.
     */
    public StoriesInteractor storyUseCase;

    /**
     * Image downloader for the card caching step. It is read through b(), which throws
     * UninitializedPropertyAccessException while it is unset.
     */
    public ImageLoader glideDelegate;

    /**
     * Exposed through getShowPracticeGoal. fetchStories posts true here when a goal is given and
     * the story has no next story.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData();

    /**
     * Read by a(String), which throws UninitializedPropertyAccessException if it is still unset
     * when a story is fetched.
     */
    public StoryRatingInteractor ratingInfoUseCase;

    /**
     * Receives a SharingModel only when both its message and its short URL are non-blank.
     * Otherwise a retry dialog is shown instead.
     */
    private final MutableLiveData<SharingModel> sharingInfo = new MutableLiveData();

    /**
     * Rating form returned for the story by a(String). submitRating later scans its options to
     * find the index of the chosen value.
     */
    private final MutableLiveData<RatingResponse> videoRating = new MutableLiveData();

    /**
     * Total section count together with the fractional progress computed in updateProgress.
     */
    private final MutableLiveData<StoryProgress> storyProgress = new MutableLiveData();

    /**
     * Dialog control triple. The first value is visibility, the second an optional text (null in
     * every post in this class), and the third an optional retry action the dialog can run.
     */
    private final MutableLiveData<Triple<Boolean, String, Function0<Unit>>> dialogState = new MutableLiveData();

    /**
     * Carries fixed failure texts and also the server's message after a rating succeeds, so not
     * every value here is an error.
     */
    private final MutableLiveData<String> errorMessage = new MutableLiveData();

    /**
     * Payload-free event. It is posted after a reaction succeeds and after a reaction request
     * fails, but not on a FAILURE result code.
     */
    private final MutableLiveData<Unit> finished = new MutableLiveData();

    /**
     * Holds the last position passed to setSelectedPosition. updateProgress does not write to it.
     */
    private final MutableLiveData<Integer> selectedPosition = new MutableLiveData();

    private final MutableLiveData<Boolean> hasError = new MutableLiveData();

    private final MutableLiveData<Boolean> ratingVisible = new MutableLiveData();

    /**
     * Countdown tick number 0 to 99 as a float, posted once per tick by the timer in startTimer.
     */
    private final MutableLiveData<Float> progress = new MutableLiveData();

    /**
     * Index, within the current rating options, of the value passed to submitRating.
     */
    private final MutableLiveData<Integer> selectedRatingIndex = new MutableLiveData();

    /**
     * Key of the story or goal to open next. It is posted by openNext, or by the timer when it
     * reaches its last tick.
     */
    private final MutableLiveData<StoryKey> storyState = new MutableLiveData();

    /**
     * Countdown length in milliseconds. startTimer divides it by 100, giving 100 ms per tick.
     */
    private final long timeoutMillis = 10000L;

    public InviterDetailsStore dataStore;

    /**
     * Only fetchStories sets this, and only to true: when a goal id was passed and the completed
     * screen reports no next story. While true, startTimer skips its next-story check and B builds
     * a GOAL key.
     */
    private boolean goalMode;

    /**
     * Section boundaries from the last story response. It starts empty, so updateProgress before
     * loading finds no section and posts progress 0.0 of 0 sections.
     */
    private List<StorySectionInfo> storyItems = (List) new ArrayList();

    /**
     * Set by setGoalInfo. B uses "" in its place when it is null.
     */
    private String goalId;
    /**
     * Copied into the intro screen's goal name by the fetchStories success handler, so setGoalInfo
     * must run before that response arrives for the name to appear.
     */
    private String goalSubtitle;
    /**
     * Starts as "" and is overwritten with the id carried by the story response. Reactions,
     * ratings, sharing and startStory read this field, not the id passed to fetchStories.
     */
    private String storyId = "";
    /**
     * Holds the response's subject slug. getFormattedDescription maps it to a color.
     */
    private String storyDescription = "";
    /**
     * Stays -1 until a(int) runs for the first time. closeSession() reads it.
     */
    private int currentPosition = -1;



    public StoryViewModel(StorySessionTracker storySessionManager,
                          SchedulerProvider facade,
                          SubmitReactionUseCase postStoryReactionUseCase,
                          SharingDetailsInteractor sharingInfoUseCase,
                          SubmitRatingUseCase postStoryRatingUseCase) {

        // The provider must also be a Schedulers at runtime, or this cast throws ClassCastException.
        super((Schedulers) facade);
        this.storySessionManager = storySessionManager;
        this.postStoryReactionUseCase = postStoryReactionUseCase;
        this.sharingInfoUseCase = sharingInfoUseCase;

        this.postStoryRatingUseCase = postStoryRatingUseCase;

    }

    /**
     * The accessors getStories() through getStoryState() hand out the live data objects the screen observes. Each
     * returns the same instance for the life of this ViewModel.
     */
    public final MutableLiveData<List<StoryDetailScreen>> getStories() {
        Patch patch;
        // Patch lookup key "d" with no parameter types. d(int) uses the same name with an int
        // parameter; the parameter types keep the two lookups apart.
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "d", null)) != null) && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.stories;
    }

    public final MutableLiveData<IntroStoryScreen> getRatingState() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "e", null)) != null) && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.ratingState;
    }

    public final MutableLiveData<CompletedStoryScreen> getCompletedScreen() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "f", null)) != null) && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.storyInfo;
    }

    public final MutableLiveData<Boolean> getShowPracticeGoal() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "g", null)) != null) && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.loading;
    }

    public final MutableLiveData<SharingModel> getSharingInfo() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "h", null)) != null) && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.sharingInfo;
    }

    public final MutableLiveData<RatingResponse> getVideoRating() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "i", null)) != null) && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.videoRating;
    }

    public final MutableLiveData<StoryProgress> getStoryProgress() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "j", null)) != null) && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.storyProgress;
    }

    public final MutableLiveData<Triple<Boolean, String, Function0<Unit>>> getDialogState() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "k", null)) != null) && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.dialogState;
    }

    public final MutableLiveData<String> getErrorMessage() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "l", null)) != null) && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.errorMessage;
    }

    public final MutableLiveData<Unit> getFinished() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "m", null)) != null) && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.finished;
    }

    public final MutableLiveData<Integer> getSelectedPosition() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "n", null)) != null) && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.selectedPosition;
    }

    public final MutableLiveData<Boolean> getRatingVisible() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "o", null)) != null) && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.ratingVisible;
    }

    public final MutableLiveData<Float> getTimerProgress() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "p", null)) != null) && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.progress;
    }

    public final MutableLiveData<Integer> getSelectedRating() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "q", null)) != null) && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.selectedRatingIndex;
    }

    public final MutableLiveData<StoryKey> getStoryState() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "r", null)) != null) && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.storyState;
    }

    /**
     * Loads a story and its rating form side by side. idEncrypted and goalId go into the request
     * unchanged, and a null chapterName becomes "". Results arrive only through the LiveData
     * fields. A failed load offers a dialog retry that repeats this call with the same four
     * arguments.
     */
    public final void fetchStories(
            String storyId,
            String chapterName,
            boolean idEncrypted,
            String goalId) {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "a", String.class, String.class, boolean.class, String.class)) != null) && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{storyId, chapterName, Boolean.valueOf(idEncrypted), goalId}).toPatchJoinPoint());
            return;
        }

        // Hides any dialog left from an earlier attempt before anything else, so a retry starts
        // with the dialog closed.
        MutableLiveData dialogState = this.dialogState;
        boolean hidden = false;
        dialogState.postValue(new Triple(Boolean.valueOf(hidden), null, null));
        // A blank id posts a visible dialog with no retry action and starts neither the story
        // request nor the rating request.
        if (StringUtils.isBlank(storyId)) {
            this.dialogState.postValue(new Triple(true, null, null));
        } else {
            // The request always receives a non-null chapter; null is replaced with "".
            String chapter = chapterName == null ? "" : chapterName;
            GetStoryRequest storyRequest =
                    new GetStoryRequest(storyId, chapter, idEncrypted, goalId);

            // Loads on the io scheduler and delivers on the main thread. The anonymous consumers
            // look up patches by their own runtime class through getClass().
            Disposable disposable = storyUseCase.getStory(storyRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {

                public void accept(Object value) {
                    Patch patch;
                    if (((patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class)) != null) && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                    } else {
                        this.a((StoryUiData) value);
                    }
                }

                public final void a(StoryUiData response) {
                    Patch patch;
                    if (((patch = EvdezoCrashReporter.getPatch(getClass(), "a", StoryUiData.class)) != null) && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response}).toPatchJoinPoint());
                        return;
                    }
                    // postValue takes effect only on a later main-thread pass, so the rest of this
                    // handler works from response rather than reading stories back.
                    StoryViewModel.this.getStories().postValue(response.getCards());
                    if (response.getCompletedScreen() != null) {
                        StoryViewModel.this.getCompletedScreen().postValue(response.getCompletedScreen());
                    }
                    // With a goal and no next story left, the story ends in goal mode
                    String selectedGoalId = goalId;
                    // goalId here is the fetchStories argument captured by the closure, not the
                    // field set by setGoalInfo.
                    if (selectedGoalId != null && selectedGoalId.length() > 0) {
                        CompletedStoryScreen completedScreen = response.getCompletedScreen();
                        if (completedScreen != null && !completedScreen.hasNextStory()) {
                            StoryViewModel.this.goalMode = true;
                            StoryViewModel.this.getShowPracticeGoal().postValue(Boolean.valueOf(true));
                        }
                    }
                    // goalSubtitle comes from setGoalInfo and is null if that has not been called
                    // yet.
                    response.getIntroScreen().setGoalName(StoryViewModel.this.getGoalSubtitle());
                    StoryViewModel.this.getRatingState().postValue(response.getIntroScreen());
                    // Starts background downloads for every card with a non-blank image URL. The
                    // results are stored on the card objects themselves.
                    StoryViewModel.this.a(response.getCards());
                    // Sections must be stored before the updateProgress(0) call below, which looks
                    // positions up in them. Calling it earlier would measure against the previous
                    // story's sections.
                    StoryViewModel.this.storyItems = response.getSections();
                    // From here on, reactions, ratings, sharing and startStory use the server's
                    // story id.
                    StoryViewModel.this.storyId = response.getStoryId();
                    StoryViewModel.this.storyDescription = response.getSubjectSlug();
                    // Publishes the opening position. For example, a first section with number
                    // index 0, starting at 0 and holding 4 cards gives 0 + (0 - 0) / 4 = 0.0.
                    StoryViewModel.this.updateProgress(0);
                }
            }, new Consumer() {

                public void accept(Object value) {
                    Patch patch;
                    if (((patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class)) != null) && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                    } else {
                        this.a((Throwable) value);
                    }
                }

                public final void a(Throwable e) {
                    Patch patch;
                    if (((patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class)) != null) && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{e}).toPatchJoinPoint());
                        return;
                    }
                    // Logs the failure, then posts a visible dialog whose action repeats the same
                    // request.
                    Timber.error(e);

                    // Retry action for the load-failure dialog. invoke runs a() and returns Unit.
                    // a() calls fetchStories again with the storyId, chapterName, idEncrypted and
                    // goalId captured from the enclosing call, so the retry first hides the dialog
                    // like any fresh load.
                    @EvdezoInclude
                    final class RetryLoadStory

                            extends Lambda
                            implements Function0 {

                        public Object invoke() {
                            Patch patch;
                            if (((patch = EvdezoCrashReporter.getPatch(RetryLoadStory.class, "b", null)) != null) && !patch.callSuper()) {
                                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
                            }
                            a();
                            return Unit.INSTANCE;
                        }

                        public final void a() {
                            Patch patch;
                            if (((patch = EvdezoCrashReporter.getPatch(RetryLoadStory.class, "a", null)) != null) && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
                                return;
                            }
                            StoryViewModel.this.fetchStories(storyId, chapterName, idEncrypted, goalId);
                        }

                        RetryLoadStory() {
                            // super(0) gives the Kotlin Lambda an arity of zero, matching
                            // Function0.
                            super(0);
                        }
                    }

                    StoryViewModel.this.getDialogState().postValue(new Triple(Boolean.valueOf(true), null, new RetryLoadStory()));
                }
            });
            // Kept in the shared disposable container together with the other subscriptions of
            // this ViewModel.
            getDisposables().add(disposable);
            // The rating form fetch runs alongside the story fetch. It is keyed by the argument
            // id, because the storyId field is still the old value here.
            this.a(storyId);
        }
    }

    /**
     * Fetches the rating form for a story and posts it to videoRating; a null id does nothing.
     * Failures go to RatingFailureHandler, which only logs, so a failed fetch leaves videoRating
     * unchanged.
     */
    public final void a(String storyId) {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "a", String.class)) != null) && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{storyId}).toPatchJoinPoint());
            return;
        }

        if (storyId != null) {
            StoryRatingInteractor ratingInfoUseCase = this.ratingInfoUseCase;
            // Kotlin lateinit check: an unassigned interactor throws
            // UninitializedPropertyAccessException here instead of a NullPointerException on the
            // next line.
            if (ratingInfoUseCase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ratingInfoUseCase");
            }

            Disposable
                    disposable = ratingInfoUseCase.fetchRatings(storyId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {

                public void accept(Object value) {

                    Patch patch;
                    if (((patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class)) != null) && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                    } else {

                        this.a((RatingResponse) value);
                    }
                }

                public final void a(RatingResponse it) {
                    Patch patch;
                    if (((patch = EvdezoCrashReporter.getPatch(getClass(), "a", RatingResponse.class)) != null) && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                        return;
                    }

                    StoryViewModel.this.getVideoRating().postValue(it);
                }
            }, (Consumer) RatingFailureHandler.INSTANCE);
            getDisposables().add(disposable);
        }
    }

    /**
     * Returns every ReactionType constant in declaration order, as a fresh list on each call.
     */
    public final List<ReactionType> getRatingTypes() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "s", null)) != null) && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }

        return ArraysKt.toList(ReactionType.values());
    }

    /**
     * Maps each loaded card to its card type, keeping order. Returns null before any card list has
     * a value.
     */
    public final List<CardType> getStoryTags() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "t", null)) != null) && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }

        List result;
        List cards;
        if ((cards = (List) this.stories.getValue()) != null) {
            Iterable iterable = (Iterable) cards;
            // collectionSizeOrDefault sizes the list from the card count. The 10 applies only to
            // iterables without a known size.
            Collection cardTypes = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
            Iterator iterator = iterable.iterator();

            while (iterator.hasNext()) {
                StoryDetailScreen card = (StoryDetailScreen) iterator.next();
                cardTypes.add(card.getStoryCardType());
            }

            result = (List) cardTypes;
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Publishes progress for the card at the given position and records that position for closeSession().
     */
    public final void updateProgress(int position) {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "a", int.class)) != null) && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint());
            return;
        }
        // Collects the sections whose containsIndex accepts the position. Only the first match is
        // used below, even if several match.
        Iterable sections = this.storyItems;
        Collection matching = (Collection) (new ArrayList());
        Iterator iterator = sections.iterator();

        while (iterator.hasNext()) {
            Object element;
            StorySectionInfo it = (StorySectionInfo) (element = iterator.next());
            if (it.containsIndex(position)) {
                matching.add(element);
            }
        }

        StorySectionInfo section = (StorySectionInfo) CollectionsKt.firstOrNull((List) matching);
        // Progress is the section's number index plus the fraction of that section already read.
        // For a section with number index 1, start 3, end 6 and 4 cards, position 4 gives 1 + (4 -
        // 3) / 4 = 1.25 and position 6 gives 1 + 1 = 2.0. With no matching section the value is
        // the section count, for example 3.0 for three sections.
        float progress = section != null ? (float) section.getSectionNumberIndex() + (position == section.getSectionEndIndex() ? 1.0F : ((float) position - (float) section.getSectionStartIndex()) * 1.0F / (float) section.getNumCards()) : this.storyItems.size() * 1.0F;
        this.storyProgress.postValue(new StoryProgress(this.storyItems.size(), progress));
        // Recorded after posting, so closeSession reports the card passed to the latest call.
        this.currentPosition = position;
    }

    /**
     * Opens a tracking session with the storyId field and the id of the first card, turning a null
     * chapter into "". Called before the story loads, it passes "" as the story id and "-1" as the
     * card id.
     */
    public final void startStory(String chapterName) {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "b", String.class)) != null) && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapterName}).toPatchJoinPoint());
            return;
        }
        Log.d("story_session", "start story");
        storySessionManager.startSession(storyId, this.d(0), chapterName == null ? "" : chapterName);
    }

    /**
     * Closes the session with the id of the card last passed to updateProgress. Before any such
     * call currentPosition is -1, so d returns "-1".
     */
    public final void closeSession() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "u", null)) != null) && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        String storyId = this.d(this.currentPosition);
        storySessionManager.closeSession(storyId);
    }

    /**
     * Ends the tracking session. Unlike closeSession, it passes no card id.
     */
    public final void v() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "v", null)) != null) && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        storySessionManager.endSession();
    }

    /**
     * Sends a reaction for one card of the current story. The key is turned into a ReactionType
     * through ReactionType.Companion.fromKey, and the reaction carries the storyId field.
     */
    public final void submitReaction(
            String reactionKey,
            String cardId) {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "a", String.class, String.class)) != null) && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{reactionKey, cardId}).toPatchJoinPoint());
            return;
        }
        // Only reactionKey is null-checked. cardId goes into the reaction as given and is later
        // compared with areEqual, which also matches null ids.
        Intrinsics.checkParameterIsNotNull(reactionKey, "reactionKey");

        StoryReaction reaction =
                new StoryReaction(cardId, storyId, ReactionType.Companion.fromKey(reactionKey));

        Disposable
                disposable = postStoryReactionUseCase.submitReaction(reaction).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {

            public void accept(Object value) {

                Patch patch;
                if (((patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class)) != null) && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                } else {

                    this.a((ReactionResultCode) value);
                }
            }

            public final void a(ReactionResultCode postResult) {
                Patch patch;
                if (((patch = EvdezoCrashReporter.getPatch(getClass(), "a", ReactionResultCode.class)) != null) && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{postResult}).toPatchJoinPoint());
                    return;
                }
                // A null result posts nothing, and so does any code other than FAILURE and
                // SUCCESS.
                if (postResult != null) {
                    switch (postResult) {
                        // FAILURE only shows the message. Unlike the request error path below, it
                        // does not post finished.
                        case FAILURE:
                            StoryViewModel.this.getErrorMessage().postValue("Could not post reaction");
                            break;
                        case SUCCESS: {
                            List cards = (List) StoryViewModel.this.getStories().getValue();
                            if (cards != null) {
                                // filterIsInstance skips any element of the list that is not a
                                // StoryDetailScreen.
                                List storyCards = CollectionsKt.filterIsInstance((Iterable) cards, StoryDetailScreen.class);
                                if (storyCards != null) {
                                    Iterable iterable = (Iterable) storyCards;
                                    Collection matching = (Collection) (new ArrayList());
                                    Iterator iterator = iterable.iterator();

                                    while (iterator.hasNext()) {
                                        Object element = iterator.next();
                                        if (Intrinsics.areEqual((Object) ((StoryDetailScreen) element).getId(), (Object) cardId)) {
                                            matching.add(element);
                                        }
                                    }

                                    // Takes the first card whose id equals cardId. Later cards
                                    // with the same id keep reactions enabled.
                                    StoryDetailScreen card = (StoryDetailScreen) CollectionsKt.firstOrNull((List) matching);
                                    if (card != null) {
                                        // The card object inside stories is changed in place and
                                        // stories is not posted again, so observers only see the
                                        // change when they next read that card.
                                        card.setReactionEnabled(false);
                                    }
                                }
                            }

                            StoryViewModel.this.getFinished().postValue(Unit.INSTANCE);
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        }, new Consumer() {

            public void accept(Object value) {

                Patch patch;
                if (((patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class)) != null) && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                } else {
                    this.a((Throwable) value);
                }
            }

            public final void a(Throwable it) {
                Patch patch;
                if (((patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class)) != null) && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    return;
                }
                // A failed request shows the same text as a FAILURE code and also posts finished.
                StoryViewModel.this.getErrorMessage().postValue("Could not post reaction");
                StoryViewModel.this.getFinished().postValue(Unit.INSTANCE);
            }
        });
        getDisposables().add(disposable);
    }

    /**
     * Sends a rating for the storyId field. Then, without waiting for the response, it looks up
     * the chosen value's index in the current rating options and posts it.
     */
    public final void submitRating(
            String selectedRatingVal,
            List<String> selectedFeedbackVal,
            String feedbackComment, boolean feedbackEnabled) {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "a", String.class, List.class, String.class, boolean.class)) != null) && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{selectedRatingVal, selectedFeedbackVal, feedbackComment, Boolean.valueOf(feedbackEnabled)}).toPatchJoinPoint());
            return;
        }

        // Kotlin null checks: a null argument throws IllegalArgumentException before the rating is
        // built or sent.
        Intrinsics.checkParameterIsNotNull(selectedRatingVal, "selectedRatingVal");
        Intrinsics.checkParameterIsNotNull(selectedFeedbackVal, "selectedFeedbackVal");
        Intrinsics.checkParameterIsNotNull(feedbackComment, "feedbackComment");

        StoryRating rating =
                new StoryRating(storyId,
                        selectedRatingVal,
                        selectedFeedbackVal,
                        feedbackComment);


        Disposable
                disposable = postStoryRatingUseCase.submitRating(rating)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {

                    public void accept(Object value) {
                        Patch patch;
                        if (((patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class)) != null) && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                        } else {

                            this.a((RatingResponse) value);
                        }
                    }

                    public final void a(RatingResponse it) {
                        Patch patch;
                        if (((patch = EvdezoCrashReporter.getPatch(getClass(), "a", RatingResponse.class)) != null) && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                            return;
                        }
                        MutableLiveData<String> messages = StoryViewModel.this.getErrorMessage();
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        RatingResponse.RatingData data = it.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "it.data");
                        // On success the server's message also goes out through errorMessage.
                        // checkExpressionValueIsNotNull throws if the response or its data is
                        // null.
                        messages.postValue(data.getMessage());
                    }
                }, new Consumer() {

                    public void accept(Object value) {
                        Patch patch;
                        if (((patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class)) != null) && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                        } else {
                            this.a((Throwable) value);
                        }
                    }

                    public final void a(Throwable t) {
                        Patch patch;
                        if (((patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class)) != null) && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{t}).toPatchJoinPoint());
                            return;
                        }
                        // Prints the stack trace and shows a fixed text; selectedRatingIndex has
                        // already been posted regardless.
                        t.printStackTrace();
                        StoryViewModel.this.getErrorMessage().postValue("Could not submit rating");
                    }
                });

        // The index lookup below runs at once on the calling thread, before any response comes
        // back.
        getDisposables().add(disposable);
        // Posts nothing if no rating form has been loaded, or if it has no data or no options.
        RatingResponse currentRating = this.videoRating.getValue();
        if (currentRating != null) {
            RatingResponse.RatingData data = currentRating.getData();
            if (data != null) {
                List ratingTypes = data.getOptions();
                if (ratingTypes != null) {
                    Iterable iterable = (Iterable) ratingTypes;
                    int index = 0;
                    Iterator iterator = iterable.iterator();

                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        // Counts positions with index++. A negative value means the int wrapped
                        // around, which throwIndexOverflow reports.
                        int currentIndex = index++;
                        if (currentIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        RatingResponse.RatingData.RatingOption2 ratingTypesBean = (RatingResponse.RatingData.RatingOption2) element;
                        Intrinsics.checkExpressionValueIsNotNull(ratingTypesBean, "ratingTypesBean");
                        // Every option whose value equals the chosen one is posted. With option
                        // values "1", "2", "3" and a choice of "2", index 1 is posted. If several
                        // options match, the last one posted becomes the latest value.
                        if (Intrinsics.areEqual((Object) ratingTypesBean.getValue(), (Object) selectedRatingVal)) {
                            this.selectedRatingIndex.postValue(Integer.valueOf(currentIndex));
                        }
                    }
                }
            }
        }

    }

    /**
     * Returns the StoryDetailScreen at the given index among the cards. It returns null when no
     * cards are loaded or the index is out of range, including negative indices, because getOrNull
     * handles both.
     */
    public final StoryDetailScreen getStoryAt(int position) {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "b", int.class)) != null) && !patch.callSuper()) {
            return (StoryDetailScreen) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint());
        }
        List cards = (List) this.stories.getValue();
        StoryDetailScreen card;
        if (cards != null) {
            Iterable iterable = (Iterable) cards;
            Collection storyCards = (Collection) (new ArrayList());
            Iterator iterator = iterable.iterator();

            while (iterator.hasNext()) {
                Object element;
                if ((element = iterator.next()) instanceof StoryDetailScreen) {
                    storyCards.add(element);
                }
            }

            card = (StoryDetailScreen) CollectionsKt.getOrNull((List) storyCards, position);
        } else {
            card = null;
        }

        // getOrNull already yields null for missing entries, so this check only passes a present
        // card through.
        if (card instanceof StoryDetailScreen) {
            return card;
        } else {
            return null;
        }
    }

    /**
     * Skips the countdown: cancels any running timer and posts the next key at once.
     */
    public final void openNext() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "w", null)) != null) && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }

        Disposable timer = this.timerSubscription;
        if (timer != null) {
            timer.dispose();
        }

        // B reads goalMode and the completed screen at call time, so the key reflects the latest
        // loaded story.
        this.storyState.postValue(this.B());
    }

    /**
     * Starts the countdown to the next story or goal. Outside goal mode it returns early unless
     * the completed screen has next story info. Any earlier timer is then disposed, and a new one
     * starts only when endGoalMode is true; with false the call just cancels the running
     * countdown.
     */
    public final void startTimer(boolean endGoalMode) {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "a", boolean.class)) != null) && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Boolean.valueOf(endGoalMode)}).toPatchJoinPoint());
            return;
        }
        if (!this.goalMode) {
            CompletedStoryScreen completedScreen = this.storyInfo.getValue();
            NextStoryInfo nextStory = completedScreen != null ? completedScreen.getNextStoryInfo() : null;
            if (nextStory == null) {
                return;
            }
        }

        // Disposing before replacing keeps a second call from leaving two timers posting ticks and
        // keys.
        Disposable timer = this.timerSubscription;
        if (timer != null) {
            timer.dispose();
        }

        if (endGoalMode) {
            // Ticks 100 times over timeoutMillis, then publishes the next story key
            long period = this.timeoutMillis / (long) 100;
            // 10000 / 100 = 100 ms between ticks, and an initial delay of 0 makes tick 0 arrive at
            // once.
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // interval emits on RxJava's computation scheduler, so the tick handler runs off the
            // main thread; postValue accepts values from any thread.
            this.timerSubscription = Observable.interval(0L, period, unit).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {


                public void accept(Object value) {

                    Patch patch;
                    if (((patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class)) != null) && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                    } else {

                        this.a((Long) value);
                    }
                }

                public final void a(Long t) {
                    Patch patch;
                    if (((patch = EvdezoCrashReporter.getPatch(getClass(), "a", Long.class)) != null) && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{t}).toPatchJoinPoint());
                    } else {
                        // Posts the raw tick number from 0 to 99 as a float, not a fraction of
                        // one.
                        StoryViewModel.this.getTimerProgress().postValue(Float.valueOf(t.longValue() * 1.0F));
                        // At tick 99, about 9.9 s after start, the next key is posted and the
                        // timer disposes itself, so no tick 100 is handled.
                        if (t >= (long) 99) {
                            StoryViewModel.this.getStoryState().postValue(StoryViewModel.this.B());
                            Disposable timer = StoryViewModel.this.timerSubscription;
                            if (timer != null) {
                                timer.dispose();
                            }
                        }

                    }
                }
            }, (Consumer) ErrorPrinter.INSTANCE);
            // Adds the new timer to the shared container. Timers disposed earlier stay in it as
            // well.
            getDisposables().addAll(new Disposable[]{this.timerSubscription});
        }
    }

    /**
     * Builds the key of what to open next. In goal mode it is a GOAL key with the goalId field,
     * using "" if that is null. Otherwise it is a STORY key with the completed screen's next story
     * id, or "" when there is no completed screen, no next story or no id.
     */
    private final StoryKey B() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "B", null)) != null) && !patch.callSuper()) {
            return (StoryKey) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        StoryKey key;
        if (this.goalMode) {
            StoryType goalType = StoryType.GOAL;
            String goalId = this.goalId;
            if (goalId == null) {
                goalId = "";
            }

            key = new StoryKey(goalType, goalId);
            return key;
        } else {
            StoryType storyType = StoryType.STORY;
            String nextStoryId;
            CompletedStoryScreen completedScreen;
            if ((completedScreen = this.storyInfo.getValue()) != null) {
                NextStoryInfo nextStory = completedScreen.getNextStoryInfo();
                String id;
                if (nextStory != null && ((id = nextStory.getStoryId()) != null)) {
                    nextStoryId = id;
                    key = new StoryKey(storyType, nextStoryId);
                    return key;
                }
            }

            nextStoryId = "";
            key = new StoryKey(storyType, nextStoryId);
            return key;
        }

    }

    /**
     * Downloads the image of each card that has a non-blank URL and stores the result on that card
     * with setCachedImage. Nothing is posted to LiveData afterwards.
     */
    private final void a(List<StoryDetailScreen> stories) {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "a", List.class)) != null) && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{stories}).toPatchJoinPoint());
            return;
        }
        // ImageUrlFilter passes only cards with non-blank URLs. There is no observeOn, so the
        // downloads and setCachedImage both run on an io thread.
        Disposable
                disposable = Observable.fromIterable((Iterable) stories)
                .filter((Predicate) ImageUrlFilter.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Consumer() {

                    public void accept(Object value) {

                        Patch patch;
                        if (((patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class)) != null) && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                        } else {
                            this.a((StoryDetailScreen) value);
                        }
                    }

                    public final void a(StoryDetailScreen card) {
                        Patch patch;
                        if (((patch = EvdezoCrashReporter.getPatch(getClass(), "a", StoryDetailScreen.class)) != null) && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{card}).toPatchJoinPoint());
                        } else {
                            StoryViewModel viewModel = StoryViewModel.this;

                            // Each card's download is wrapped in try/catch, so one failing URL
                            // does not end the stream for the remaining cards.
                            try {
                                Result.Companion resultCompanion = Result.Companion;
                                ImageLoader imageLoader = viewModel.b();
                                String cardUrl = card.getCardImageUrl();
                                // Kotlin !! check on the URL; the filter has already passed only
                                // cards with a non-blank URL.
                                if (cardUrl == null) {
                                    Intrinsics.throwNpe();
                                }

                                // downloadFile blocks this io thread until it returns, and the
                                // cards are handled one after another.
                                card.setCachedImage(imageLoader.downloadFile(cardUrl));
                                Log.d("story refactor", "cached images successfully, urls = " + card.getCachedImage() + "  " + card.getCardImageUrl());

                            } catch (Throwable e) {
                                Result.Companion resultCompanion = Result.Companion;
                                Object result = ResultKt.createFailure(e);
                            }
                        }
                    }
                }, (Consumer) ImageErrorHandler.INSTANCE);
        getDisposables().add(disposable);
    }

    /**
     * Returns the id of the card at the given position. It returns the string "-1" when no cards
     * are loaded, the position is out of range (including -1), or the card has no id.
     */
    private final String d(int position) {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "d", int.class)) != null) && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint());
        }
        List cards;
        if ((cards = (List) this.stories.getValue()) != null) {
            StoryDetailScreen card = (StoryDetailScreen) CollectionsKt.getOrNull(cards, position);
            if (card != null) {
                String id = card.getId();
                if (id != null) {
                    return id;
                }
            }
        }

        // The fallback is the string "-1", not a number, so callers pass it on like any card id.
        return "-1";
    }

    /**
     * Requests share details for the current storyId with the fixed strings "social" and
     * "stories". Both failure paths post a dialog whose retry calls this method again.
     */
    public final void refreshSharingInfo() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "x", null)) != null) && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        // Closes any dialog left from an earlier attempt, including one opened by a previous
        // sharing retry.
        this.dialogState.postValue(new Triple(false, null, null));
        SharingInfoRequest request =
                new SharingInfoRequest("social", "stories", this.storyId);

        Disposable disposable;
        disposable = sharingInfoUseCase.fetchSharingDetails(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {

                    public void accept(Object value) {
                        Patch patch;
                        if (((patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class)) != null) && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                        } else {

                            this.a((SharingModel) value);
                        }
                    }

                    public final void a(SharingModel it) {
                        Patch patch;
                        if (((patch = EvdezoCrashReporter.getPatch(getClass(), "a", SharingModel.class)) != null) && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                            return;
                        }
                        // Both the message and the short URL must be non-blank. Otherwise a dialog
                        // with a retry is shown, and sharingInfo is not updated.
                        if (!StringUtils.isBlank(it.getMessage()) && !StringUtils.isBlank(it.getShortUrl())) {
                            StoryViewModel.this.getSharingInfo().postValue(it);
                        } else {

                            // The retry calls refreshSharingInfo() again, and only when the user triggers it from
                            // the dialog.
                            @EvdezoInclude
                            final class RetrySharingOnEmpty

                                    extends Lambda
                                    implements Function0 {

                                public Object invoke() {
                                    Patch patch;
                                    if (((patch = EvdezoCrashReporter.getPatch(RetrySharingOnEmpty.class, "b", null)) != null) && !patch.callSuper()) {
                                        return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
                                    }
                                    a();
                                    return Unit.INSTANCE;
                                }

                                public final void a() {
                                    Patch patch;
                                    if (((patch = EvdezoCrashReporter.getPatch(RetrySharingOnEmpty.class, "a", null)) != null) && !patch.callSuper()) {
                                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
                                        return;
                                    }

                                    StoryViewModel.this.refreshSharingInfo();
                                }

                                RetrySharingOnEmpty() {
                                    super(0);
                                }
                            }

                            StoryViewModel.this.getDialogState().postValue(new Triple(true, null, new RetrySharingOnEmpty()));
                        }
                    }
                }, new Consumer() {

                    public void accept(Object value) {
                        Patch patch;
                        if (((patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class)) != null) && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                        } else {
                            this.a((Throwable) value);
                        }
                    }

                    public final void a(Throwable t) {
                        Patch patch;
                        if (((patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class)) != null) && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{t}).toPatchJoinPoint());
                            return;
                        }

                        // Retry action used when the sharing request itself fails. invoke runs a()
                        // and returns Unit, and a() calls refreshSharingInfo again, which first
                        // hides the dialog.
                        @EvdezoInclude
                        final class RetrySharingOnError

                                extends Lambda
                                implements Function0 {

                            public Object invoke() {
                                Patch patch;
                                if (((patch = EvdezoCrashReporter.getPatch(RetrySharingOnError.class, "b", null)) != null) && !patch.callSuper()) {
                                    return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
                                }
                                a();
                                return Unit.INSTANCE;
                            }

                            public final void a() {
                                Patch patch;
                                if (((patch = EvdezoCrashReporter.getPatch(RetrySharingOnError.class, "a", null)) != null) && !patch.callSuper()) {
                                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
                                    return;
                                }

                                StoryViewModel.this.refreshSharingInfo();
                            }

                            RetrySharingOnError() {
                                super(0);
                            }
                        }

                        // The throwable is not logged; only the retry dialog is shown.
                        StoryViewModel.this.getDialogState().postValue(new Triple(true, null, new RetrySharingOnError()));
                    }
                });

        getDisposables().add(disposable);
    }

    /**
     * Posts the position only. currentPosition and storyProgress are left untouched.
     */
    public final void setSelectedPosition(int position) {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "c", int.class)) != null) && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint());
            return;
        }
        this.selectedPosition.postValue(Integer.valueOf(position));
    }

    /**
     * Stores goal data for later use by B and by the next story response. It changes neither
     * goalMode nor anything already posted.
     */
    public final void setGoalInfo(String goalId, String goalSubtitle) {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "b", String.class, String.class)) != null) && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{goalId, goalSubtitle}).toPatchJoinPoint());
            return;
        }
        this.goalId = goalId;
        this.goalSubtitle = goalSubtitle;
    }

    /**
     * Counts every element of the card list, or returns -1 before any list has a value.
     */
    public final int getStoryCount() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "y", null)) != null) && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        List cards;
        // Reads the current value only, so right after a postValue that the main thread has not
        // handled yet, the previous count comes back.
        return (cards = (List) this.stories.getValue()) != null ? cards.size() : -1;
    }

    public final String getStoryDescription() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "z", null)) != null) && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.storyDescription;
    }

    /**
     * Accessor for glideDelegate with a Kotlin lateinit check. It throws
     * UninitializedPropertyAccessException while the field is unset.
     */
    public final ImageLoader b() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "b", null)) != null) && !patch.callSuper()) {
            return (ImageLoader) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        ImageLoader imageLoader = this.glideDelegate;
        if (imageLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("glideDelegate");
        }

        return imageLoader;
    }

    /**
     * Maps the subject slug to a color string through SubjectColors. It reads through
     * getStoryDescription, so a patch on that method applies here too.
     */
    public final String getFormattedDescription() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "A", null)) != null) && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return SubjectColors.INSTANCE.colorForSlug(this.getStoryDescription());
    }

    /**
     * Patch key "c" with no parameter types. setSelectedPosition uses "c" with an int parameter;
     * the parameter types keep the two lookups apart.
     */
    public final String getGoalSubtitle() {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(StoryViewModel.class, "c", null)) != null) && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.goalSubtitle;
    }
}
