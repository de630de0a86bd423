/*
 * Drives a leaderboard screen: it loads the user's exams, then loads one leaderboard per exam
 * slug, builds filter groups from each response, and sends follow or unfollow requests for listed
 * users. initialize must run first, because it reads isIndianCitizen, which buildFiltersFor needs
 * later, and then starts fetchUserExams. fetchUserExams runs setExams, which creates one state,
 * user-list and error r instance per slug in the three slug-keyed maps, before it publishes the
 * exam list. loadLeaderboard turns the slug's stored filters into request parameters and passes
 * the response through CurrentUserFirstMapper. It then rebuilds that slug's filters and fills the
 * slug's r instances; applyFilters stores new filters and reloads. toggleFollow keeps in-flight
 * user ids in pendingFollowUserIds, and on success updateFollowState updates every loaded list and
 * publishes the change.
 */
package ixvirio.togyah.app.v3.profile.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import kotlin.Pair;

import drarorex.library.onboarding.models.Exam;
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.newDesign.home.filter.FilterOption2;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoard;
import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoardUser;
import ixvirio.togyah.app.newDesign.profile.models.UserProfile;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.domain.profile.usecase.LeaderBoardUseCase;
import ixvirio.togyah.app.v3.domain.profile.usecase.UserProfileUseCase;
import ixvirio.togyah.app.v3.domain.interactor.GetExamsUseCase;
import ixvirio.togyah.app.v3.domain.interactor.GetUserUseCase;
import ixvirio.togyah.app.v3.profile.models.FilterType;
import ixvirio.togyah.app.v3.urls.ErrorMessageMapper;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.navigation.Schedulers;
import drarorex.library.onboarding.models.User;
import drarorex.library.utils.LoadState;

/**
 * The three slug-keyed r maps share one key set, written by setExams; examSlugToFilters holds only
 * the slugs whose leaderboard has loaded successfully at least once.
 */
@EvdezoInclude
public final class LeaderboardViewModel extends SchedulerViewModel {
    private final GetUserUseCase fetchUserUseCase;
    private final GetExamsUseCase fetchUserSelectedExamsUseCase;
    private final LeaderBoardUseCase fetchLeaderboardByExamSlugUseCase;
    /**
     * Its fetchUserProfile call sends the follow or unfollow request in toggleFollow, with the
     * user id and the wanted following value as its argument.
     */
    private final UserProfileUseCase followOrUnFollowUserUseCase;
    private final Gson gson;
    /**
     * Set by initialize and left false if reading the user fails; buildFiltersFor adds the School
     * and State quick filters only when it is true.
     */
    private boolean isIndianCitizen;
    /**
     * Written by every successful leaderboard load, whatever the exam, so it reflects whichever
     * load finished last.
     */
    private boolean hasUserAttempt;

    /**
     * A slug gains a key only when its leaderboard loads. Until then applyFilters ignores the slug
     * and buildFilterParams returns no parameters for it.
     */
    private final androidx.collection.ArrayMap<String, ArrayList<FilterGroup>> examSlugToFilters = new androidx.collection.ArrayMap<>();
    /**
     * Ids of users with a follow request in flight, so a second toggle for the same id is dropped
     * until the first one ends either way.
     */
    private final TreeSet<Integer> pendingFollowUserIds = new TreeSet<>();
    /**
     * Slugs whose filters were applied while their leaderboard was loading; that load's success
     * keeps the applied filters and requests the leaderboard again with them.
     */
    private final androidx.collection.ArraySet<String> filtersAppliedWhileLoading = new androidx.collection.ArraySet<>();

    /**
     * Filled by setExams with a fresh r per exam slug; loadLeaderboard only updates the state of
     * slugs found here.
     */
    private final androidx.collection.ArrayMap<String, MutableLiveData<LoadState>> examSlugToStateMap = new androidx.collection.ArrayMap<>();
    private final androidx.collection.ArrayMap<String, MutableLiveData<List<LeaderBoardUser>>> examSlugToUserListMap = new androidx.collection.ArrayMap<>();
    private final androidx.collection.ArrayMap<String, MutableLiveData<Pair<String, String>>> examSlugToErrorMap = new androidx.collection.ArrayMap<>();

    private final MutableLiveData<List<Exam>> examsLiveData = new MutableLiveData<>();
    private final MutableLiveData<LoadState> examsStateLiveData = new MutableLiveData<>();
    /**
     * Receives (user id, following) each time updateFollowState runs.
     */
    private final MutableLiveData<Pair<Long, Boolean>> followStateLiveData = new MutableLiveData<>();
    /**
     * Receives mapped errors from the exam fetch only; leaderboard errors go to the slug's entry
     * in examSlugToErrorMap instead.
     */
    private final MutableLiveData<Pair<String, String>> errorLiveData = new MutableLiveData<>();
    /**
     * Receives (exam position, flag): false when a load starts or fails, and true when it
     * succeeds.
     */
    private final MutableLiveData<Pair<Integer, Boolean>> userFollowLiveData = new MutableLiveData<>();

    /**
     * The provider is cast to Schedulers for the superclass, so the object passed in must be a
     * Schedulers or construction throws ClassCastException.
     */
    public LeaderboardViewModel(SchedulerProvider schedulersFacade, GetUserUseCase fetchUserUseCase, GetExamsUseCase fetchUserSelectedExamsUseCase, LeaderBoardUseCase fetchLeaderboardByExamSlugUseCase, UserProfileUseCase followOrUnFollowUserUseCase, Gson gson) {
        super((Schedulers) schedulersFacade);
        this.fetchUserUseCase = fetchUserUseCase;
        this.fetchUserSelectedExamsUseCase = fetchUserSelectedExamsUseCase;
        this.fetchLeaderboardByExamSlugUseCase = fetchLeaderboardByExamSlugUseCase;
        this.followOrUnFollowUserUseCase = followOrUnFollowUserUseCase;
        this.gson = gson;
    }

    /**
     * Like every method in this class, it first asks EvdezoCrashReporter for a patch registered
     * under this class, a name and the parameter types. When one exists and callSuper() is false,
     * the patch's result replaces the method body.
     */
    public final androidx.collection.ArrayMap<String, MutableLiveData<LoadState>> getExamSlugToStateMap() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (androidx.collection.ArrayMap) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.examSlugToStateMap;
    }

    public final androidx.collection.ArrayMap<String, MutableLiveData<List<LeaderBoardUser>>> getExamSlugToUserListMap() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (androidx.collection.ArrayMap) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.examSlugToUserListMap;
    }

    public final androidx.collection.ArrayMap<String, MutableLiveData<Pair<String, String>>> getExamSlugToErrorMap() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (androidx.collection.ArrayMap) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.examSlugToErrorMap;
    }

    /**
     * Observers get the exam list only after setExams has created the per-slug entries; it holds
     * nothing before the first successful fetch.
     */
    public final LiveData<List<Exam>> getExams() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.examsLiveData;
    }

    public final LiveData<LoadState> getExamsState() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.examsStateLiveData;
    }

    public final LiveData<Pair<Long, Boolean>> getFollowState() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.followStateLiveData;
    }

    public final LiveData<Pair<String, String>> getErrorState() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return this.errorLiveData;
    }

    /**
     * Must be called before any leaderboard loads, because buildFiltersFor reads isIndianCitizen
     * when a response arrives.
     */
    public final void initialize() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "i", null);
        if (patch == null || patch.callSuper()) {
            try {
                // Any exception here is passed to Timber.d and leaves isIndianCitizen unchanged.
                User userResponse = fetchUserUseCase.execute().blockingGet();
                this.isIndianCitizen = userResponse.isIndianCitizen();
            } catch (Exception e) {
                timber.log.Timber.d((Throwable) e);
            }
            // Exams are fetched even when reading the user failed.
            fetchUserExams();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
    }

    private final void fetchUserExams() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "j", null);
        if (patch == null || patch.callSuper()) {
            // A fetch already marked LOADING makes a second call a no-op, so repeated initialize
            // calls do not start parallel requests.
            if (getExamsState().getValue() == LoadState.LOADING) {
                return;
            }
            this.examsStateLiveData.postValue(LoadState.LOADING);
            // The use case's result is given getSchedulers().io() and then
            // getSchedulers().mainThread(); the list callback and the Throwable callback below
            // update the view model's r fields.
            io.reactivex.disposables.Disposable disposable = fetchUserSelectedExamsUseCase.execute().subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe(new Consumer() {

                public void accept(List<? extends Exam> list) {
                    Patch patch2 = EvdezoCrashReporter.getPatch(getClass(), "a", List.class);
                    if (patch2 != null && !patch2.callSuper()) {
                        patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
                    } else {
                        // setExams must run before the list is published, so that an observer
                        // reacting to the exams can call loadLeaderboard and find a state entry
                        // for each slug.
                        LeaderboardViewModel.access$setExams(LeaderboardViewModel.this, list);
                        LeaderboardViewModel.access$getExamsState$p(LeaderboardViewModel.this).postValue(LoadState.SUCCESS);
                        LeaderboardViewModel.access$getExams$p(LeaderboardViewModel.this).postValue(list);
                    }
                }

                @Override
                public void accept(Object obj) {
                    Patch patch2 = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch2 == null || patch2.callSuper()) {
                        accept((List) obj);
                        return;
                    }
                    patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                }
            }, new Consumer() {

                public void accept(Throwable th) throws IOException {
                    Patch patch2 = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                    if (patch2 != null && !patch2.callSuper()) {
                        patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this).setArguments(new Object[]{th}).toPatchJoinPoint());
                    } else {
                        // The error is mapped with the shared Gson and sent through b, and only
                        // then is the state set to FAILED.
                        LeaderboardViewModel.access$getErrorState$p(LeaderboardViewModel.this).setValue(ErrorMessageMapper.INSTANCE.mapError(th, LeaderboardViewModel.access$getGson$p(LeaderboardViewModel.this)));
                        LeaderboardViewModel.access$getExamsState$p(LeaderboardViewModel.this).postValue(LoadState.FAILED);
                    }
                }

                @Override
                public void accept(Object obj) throws IOException {
                    Patch patch2 = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch2 == null || patch2.callSuper()) {
                        accept((Throwable) obj);
                        return;
                    }
                    patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                }
            });
            // The request handle is added to getDisposables(), as with every request in this
            // class.
            getDisposables().add(disposable);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
    }

    /**
     * Each call replaces the r instances for every slug in the list, so code still holding
     * instances taken earlier from the getters no longer sees updates for those slugs.
     */
    private final void setExams(List<? extends Exam> list) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "a", List.class);
        if (patch == null || patch.callSuper()) {
            for (Exam exam : list) {
                this.examSlugToUserListMap.put(exam.getSlug(), new MutableLiveData<>());
                this.examSlugToStateMap.put(exam.getSlug(), new MutableLiveData<>());
                this.examSlugToErrorMap.put(exam.getSlug(), new MutableLiveData<>());
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
    }

    /**
     * Loads one exam's leaderboard, using the filters stored for its slug, and reports progress
     * through that slug's r entries and userFollowLiveData.
     */
    public final void loadLeaderboard(String examSlug) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "a", String.class);
        if (patch == null || patch.callSuper()) {
            MutableLiveData<LoadState> state = this.examSlugToStateMap.get(examSlug);
            // state is null for a slug that setExams never saw; null is not LOADING, so the
            // request still goes out, but no state is ever set for it.
            if ((state != null ? state.getValue() : null) != LoadState.LOADING) {
                // Parameters are read now, before the request, so they reflect whatever
                // applyFilters stored; the filters rebuilt from the response do not affect this
                // request.
                Map<String, String> filterParams = buildFilterParams(examSlug);
                // The position is looked up once and captured by both callbacks, so a reordered
                // exam list during the request does not change which index is reported.
                int position = indexOfExam(examSlug);
                if (position != -1) {
                    this.userFollowLiveData.postValue(new Pair(Integer.valueOf(position), Boolean.valueOf(false)));
                }
                if (state != null) {
                    state.postValue(LoadState.LOADING);
                }
                // map applies CurrentUserFirstMapper.INSTANCE to the response, so the callbacks
                // receive a board with the current user first and users without a positive id
                // removed.
                io.reactivex.disposables.Disposable disposable = this.fetchLeaderboardByExamSlugUseCase.fetchLeaderBoard(new Pair(examSlug, filterParams)).subscribeOn(getSchedulers().io()).map(CurrentUserFirstMapper.INSTANCE).observeOn(getSchedulers().mainThread()).subscribe(new Consumer() {

                    public void accept(LeaderBoard leaderBoard) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", LeaderBoard.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{leaderBoard}).toPatchJoinPoint());
                            return;
                        }
                        // Filters are rebuilt before SUCCESS is set, unless newer ones were applied
                        // during the load, so the slug is already a key of examSlugToFilters when
                        // observers react and call applyFilters.
                        boolean refilter = LeaderboardViewModel.this.filtersAppliedWhileLoading.remove(examSlug);
                        if (!refilter) {
                            LeaderboardViewModel.access$buildFiltersFor(LeaderboardViewModel.this, examSlug, leaderBoard);
                        }
                        if (state != null) {
                            state.postValue(LoadState.SUCCESS);
                        }
                        // The users are published only for slugs created by setExams; for other
                        // slugs only the filters are stored.
                        if (LeaderboardViewModel.this.getExamSlugToUserListMap().containsKey(examSlug)) {
                            MutableLiveData<List<LeaderBoardUser>> userList = LeaderboardViewModel.this.getExamSlugToUserListMap().get(examSlug);
                            if (userList != null) {
                                userList.postValue(leaderBoard.getUsers());
                            }
                        }
                        if (position != -1) {
                            LeaderboardViewModel.access$getUserFollowLiveData$p(LeaderboardViewModel.this).postValue(new Pair(Integer.valueOf(position), Boolean.valueOf(true)));
                        }
                        if (refilter) {
                            if (state != null) {
                                state.setValue(LoadState.SUCCESS);
                            }
                            LeaderboardViewModel.this.loadLeaderboard(examSlug);
                        }
                    }

                    @Override
                    public void accept(Object obj) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch == null || patch.callSuper()) {
                            accept((LeaderBoard) obj);
                            return;
                        }
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                    }
                }, new Consumer() {

                    public void accept(Throwable th) throws IOException {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                        if (patch == null || patch.callSuper()) {
                            LeaderboardViewModel.this.filtersAppliedWhileLoading.remove(examSlug);
                            // On failure the position is reported with false again, the state goes
                            // to FAILED and the mapped error goes to this slug's own error entry.
                            if (position != -1) {
                                LeaderboardViewModel.access$getUserFollowLiveData$p(LeaderboardViewModel.this).postValue(new Pair(Integer.valueOf(position), Boolean.valueOf(false)));
                            }
                            if (state != null) {
                                state.postValue(LoadState.FAILED);
                            }
                            if (LeaderboardViewModel.this.getExamSlugToErrorMap().containsKey(examSlug)) {
                                MutableLiveData<Pair<String, String>> errors = LeaderboardViewModel.this.getExamSlugToErrorMap().get(examSlug);
                                if (errors != null) {
                                    errors.setValue(ErrorMessageMapper.INSTANCE.mapError(th, LeaderboardViewModel.access$getGson$p(LeaderboardViewModel.this)));
                                }
                            }
                            timber.log.Timber.d(th);
                            return;
                        }
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{th}).toPatchJoinPoint());
                    }

                    @Override
                    public void accept(Object obj) throws IOException {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch == null || patch.callSuper()) {
                            accept((Throwable) obj);
                            return;
                        }
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                    }
                });
                getDisposables().add(disposable);
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{examSlug}).toPatchJoinPoint());
    }

    /**
     * Example: a group whose type equals FilterType.SUBJECT's value with "physics" selected, plus
     * another group with "friends" selected, gives {subject_slug=physics, friends=true}. A slug
     * with no stored filters gives an empty map.
     */
    private final Map<String, String> buildFilterParams(String examSlug) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            return (Map) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{examSlug}).toPatchJoinPoint());
        } else if (!this.examSlugToFilters.containsKey(examSlug)) {
            return new androidx.collection.ArrayMap<String, String>();
        } else {
            // If more than one subject option is selected, each put overwrites the last, so only
            // the last selected subject is sent.
            List<FilterGroup> list = this.examSlugToFilters.get(examSlug);
            androidx.collection.ArrayMap<String, String> params = new androidx.collection.ArrayMap<>();
            if (list != null) {
                for (FilterGroup filterGroup : list) {
                    List<FilterOption2> options = filterGroup.getOptions();
                    if (options != null) {
                        for (FilterOption2 filterOption : options) {
                            if (filterOption.isSelected()) {
                                // a selected subject is sent as the subject slug, every other option as a flag
                                if (Objects.equals(filterGroup.getType(), FilterType.SUBJECT.getValue())) {
                                    params.put("subject_slug", filterOption.getSlug());
                                } else {
                                    // A non-subject option is sent with its slug as the key and
                                    // "true" as the value, so two groups sharing an option slug
                                    // collapse into one entry.
                                    params.put(filterOption.getSlug(), String.valueOf(true));
                                }
                            }
                        }
                    }
                }
            }
            return params;
        }
    }

    /**
     * i is an index into the current exam list; an index outside it makes list.get throw.
     */
    public final void applyFilters(int i, ArrayList<FilterGroup> filters) {
        String examSlug;
        Exam exam;
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "a", int.class, ArrayList.class);
        if (patch == null || patch.callSuper()) {
            List<Exam> list = getExams().getValue();
            // Filters are stored and the leaderboard reloads only when the exam list is loaded,
            // the exam and its slug are non-null, the slug has loaded once before, and filters is
            // not empty; otherwise nothing happens.
            if (!(list == null || (exam = list.get(i)) == null || (examSlug = exam.getSlug()) == null || !this.examSlugToFilters.containsKey(examSlug) || !(!filters.isEmpty()))) {
                this.examSlugToFilters.put(examSlug, filters);
                MutableLiveData<LoadState> state = this.examSlugToStateMap.get(examSlug);
                if (state != null && state.getValue() == LoadState.LOADING) {
                    this.filtersAppliedWhileLoading.add(examSlug);
                }
                loadLeaderboard(examSlug);
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(i), filters}).toPatchJoinPoint());
        }
    }

    /**
     * Example: with isIndianCitizen true and subjects maths and physics, the slug gets a
     * quick-filter group of Everyone (selected), Friends, School and State, and a subject group of
     * maths and physics with none selected.
     */
    private final void buildFiltersFor(String examSlug, LeaderBoard leaderBoard) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "a", String.class, LeaderBoard.class);
        if (patch == null || patch.callSuper()) {
            ArrayList filters = new ArrayList();
            ArrayList quickFilterOptions = new ArrayList();
            quickFilterOptions.add(new FilterOption2("overall", "Everyone", -1, true));
            quickFilterOptions.add(new FilterOption2("friends", "Friends", -1, false));
            if (this.isIndianCitizen) {
                quickFilterOptions.add(new FilterOption2("school", "School", -1, false));
                quickFilterOptions.add(new FilterOption2("state", "State", -1, false));
            }
            filters.add(new FilterGroup("quickfilter", "Quick Filters", false, false, quickFilterOptions));
            ArrayList subjectOptions = new ArrayList();
            // The subject group is added even when the board has no subjects, in which case its
            // option list is empty.
            for (Subject2 subject : leaderBoard.getSubjects()) {
                subjectOptions.add(new FilterOption2(subject.getSlug(), subject.getName(), -1, false));
            }
            filters.add(new FilterGroup("subject", "By Subject", false, false, subjectOptions));
            CharSequence userAttempt = leaderBoard.getUserAttempt();
            // Null and empty user attempts both count as no attempt.
            this.hasUserAttempt = !(userAttempt == null || userAttempt.length() == 0);
            // Replaces any list stored for this slug, including one set by applyFilters, so after
            // a successful load, unless filters were applied while it ran, the stored filters are
            // back to Everyone selected.
            this.examSlugToFilters.put(examSlug, filters);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{examSlug, leaderBoard}).toPatchJoinPoint());
    }

    /**
     * i is not read; the user's id alone identifies the request.
     */
    public final void toggleFollow(int i, LeaderBoardUser leaderBoardUser) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "a", int.class, LeaderBoardUser.class);
        if (patch == null || patch.callSuper()) {
            // A duplicate toggle while a request for the same id is in flight returns at once
            // without sending anything.
            if (!this.pendingFollowUserIds.contains(leaderBoardUser.getId())) {
                this.pendingFollowUserIds.add(leaderBoardUser.getId());
                // The Integer id is widened to long, and the requested value is the opposite of
                // the user's current isFollowing.
                io.reactivex.disposables.Disposable disposable = this.followOrUnFollowUserUseCase.fetchUserProfile(new Pair<Long, Boolean>(Long.valueOf((long) leaderBoardUser.getId().intValue()), Boolean.valueOf(!leaderBoardUser.isFollowing()))).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe(new Consumer() {

                    public void accept(UserProfile userProfile) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", UserProfile.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{userProfile}).toPatchJoinPoint());
                            return;
                        }
                        // The id is freed before the follow state is updated, so a new toggle can
                        // start as soon as the result is applied.
                        LeaderboardViewModel.access$getPendingFollowUserIds$p(LeaderboardViewModel.this).remove(leaderBoardUser.getId());
                        // The target value is computed again from isFollowing here; it equals the
                        // requested value as long as the flag did not change while the request
                        // ran.
                        LeaderboardViewModel.this.updateFollowState((long) leaderBoardUser.getId().intValue(), !leaderBoardUser.isFollowing());
                    }

                    @Override
                    public void accept(Object obj) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch == null || patch.callSuper()) {
                            accept((UserProfile) obj);
                            return;
                        }
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                    }
                }, new Consumer() {

                    public void accept(Throwable th) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{th}).toPatchJoinPoint());
                            return;
                        }
                        // On failure only the pending id is freed; no follow state changes and
                        // nothing is published.
                        LeaderboardViewModel.access$getPendingFollowUserIds$p(LeaderboardViewModel.this).remove(leaderBoardUser.getId());
                        timber.log.Timber.d(th);
                    }

                    @Override
                    public void accept(Object obj) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch == null || patch.callSuper()) {
                            accept((Throwable) obj);
                            return;
                        }
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                    }
                });
                getDisposables().add(disposable);
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(i), leaderBoardUser}).toPatchJoinPoint());
    }

    /**
     * Sets the following flag on matching users in every exam's loaded list, then publishes
     * (userId, following) whether or not any user matched.
     */
    public final void updateFollowState(long userId, boolean following) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "a", long.class, boolean.class);
        if (patch == null || patch.callSuper()) {
            // Ids are compared as int, so a long outside the int range wraps; for example
            // 4294967338 becomes 42.
            int i = (int) userId;
            Set<Map.Entry<String, MutableLiveData<List<LeaderBoardUser>>>> entries = this.examSlugToUserListMap.entrySet();
            for (Map.Entry<String, MutableLiveData<List<LeaderBoardUser>>> entry : entries) {
                MutableLiveData<List<LeaderBoardUser>> liveData = entry.getValue();
                if (liveData != null) {
                    // Lists that were never loaded are skipped.
                    List<LeaderBoardUser> list = liveData.getValue();
                    if (list != null) {
                        Object obj;
                        Iterator it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                obj = null;
                                break;
                            }
                            Object next = it.next();
                            Integer id = ((LeaderBoardUser) next).getId();
                            // Users with a null id are skipped, and only the first match in each
                            // list is changed.
                            if (id != null && id.intValue() == i) {
                                obj = next;
                                break;
                            }
                        }
                        LeaderBoardUser leaderBoardUser = (LeaderBoardUser) obj;
                        if (leaderBoardUser != null) {
                            // The user object is changed in place and the list r is not set again,
                            // so list observers learn of the change only through
                            // followStateLiveData.
                            leaderBoardUser.setFollowing(following);
                        }
                    }
                }
            }
            // Published after all lists are updated, so an observer reading a list at this point
            // sees the new flag.
            this.followStateLiveData.postValue(new Pair(Long.valueOf(userId), Boolean.valueOf(following)));
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Long.valueOf(userId), Boolean.valueOf(following)}).toPatchJoinPoint());
    }

    /**
     * Returns the position of the first exam whose slug equals examSlug, or -1 when no exam
     * matches or the exam list has not loaded.
     */
    private final int indexOfExam(String examSlug) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "c", String.class);
        if (patch == null || patch.callSuper()) {
            List<Exam> exams = getExams().getValue();
            int i = 0;
            if (exams == null) {
                return -1;
            }
            for (Exam exam : exams) {
                if (Objects.equals(examSlug, exam.getSlug())) {
                    return i;
                }
                i++;
            }
            return -1;
        }
        // A patch's result is converted to int with Conversions.intValue.
        Object apply = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{examSlug}).toPatchJoinPoint());
        return Conversions.intValue(apply);
    }

    /**
     * This static accessor and those below let the anonymous callbacks reach private state and
     * methods; each can also be replaced by a patch.
     */
    public static final MutableLiveData access$getExamsState$p(LeaderboardViewModel leaderboardViewModel) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "a", LeaderboardViewModel.class);
        if (patch == null || patch.callSuper()) {
            return leaderboardViewModel.examsStateLiveData;
        }
        Object apply = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LeaderboardViewModel.class).setArguments(new Object[]{leaderboardViewModel}).toPatchJoinPoint());
        return (MutableLiveData) apply;
    }

    /**
     * Used by the leaderboard success callback to rebuild the slug's filters.
     */
    public static final void access$buildFiltersFor(LeaderboardViewModel leaderboardViewModel, String str, LeaderBoard leaderBoard) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "a", LeaderboardViewModel.class, String.class, LeaderBoard.class);
        if (patch == null || patch.callSuper()) {
            leaderboardViewModel.buildFiltersFor(str, leaderBoard);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LeaderboardViewModel.class).setArguments(new Object[]{leaderboardViewModel, str, leaderBoard}).toPatchJoinPoint());
        }
    }

    public static final void access$setExams(LeaderboardViewModel leaderboardViewModel, List list) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "a", LeaderboardViewModel.class, List.class);
        if (patch == null || patch.callSuper()) {
            leaderboardViewModel.setExams(list);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LeaderboardViewModel.class).setArguments(new Object[]{leaderboardViewModel, list}).toPatchJoinPoint());
        }
    }

    public static final MutableLiveData access$getExams$p(LeaderboardViewModel leaderboardViewModel) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "b", LeaderboardViewModel.class);
        if (patch == null || patch.callSuper()) {
            return leaderboardViewModel.examsLiveData;
        }
        Object apply = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LeaderboardViewModel.class).setArguments(new Object[]{leaderboardViewModel}).toPatchJoinPoint());
        return (MutableLiveData) apply;
    }

    public static final MutableLiveData access$getErrorState$p(LeaderboardViewModel leaderboardViewModel) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "c", LeaderboardViewModel.class);
        if (patch == null || patch.callSuper()) {
            return leaderboardViewModel.errorLiveData;
        }
        Object apply = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LeaderboardViewModel.class).setArguments(new Object[]{leaderboardViewModel}).toPatchJoinPoint());
        return (MutableLiveData) apply;
    }

    public static final Gson access$getGson$p(LeaderboardViewModel leaderboardViewModel) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "d", LeaderboardViewModel.class);
        if (patch == null || patch.callSuper()) {
            return leaderboardViewModel.gson;
        }
        Object apply = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LeaderboardViewModel.class).setArguments(new Object[]{leaderboardViewModel}).toPatchJoinPoint());
        return (Gson) apply;
    }

    public static final MutableLiveData access$getUserFollowLiveData$p(LeaderboardViewModel leaderboardViewModel) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "e", LeaderboardViewModel.class);
        if (patch == null || patch.callSuper()) {
            return leaderboardViewModel.userFollowLiveData;
        }
        Object apply = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LeaderboardViewModel.class).setArguments(new Object[]{leaderboardViewModel}).toPatchJoinPoint());
        return (MutableLiveData) apply;
    }

    /**
     * Used by both follow callbacks to free the user id when a request ends.
     */
    public static final TreeSet access$getPendingFollowUserIds$p(LeaderboardViewModel leaderboardViewModel) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardViewModel.class, "f", LeaderboardViewModel.class);
        if (patch == null || patch.callSuper()) {
            return leaderboardViewModel.pendingFollowUserIds;
        }
        Object apply = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LeaderboardViewModel.class).setArguments(new Object[]{leaderboardViewModel}).toPatchJoinPoint());
        return (TreeSet) apply;
    }
}
