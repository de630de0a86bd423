/*
 * Holds the profile screen's state as LiveData and loads two things independently: the user's
 * profile summary and the achievement badge groups. loadProfile and loadAchievements each mark
 * their status LOADING, subscribe to a use case on the io scheduler, observe on the main-thread
 * scheduler and hand the result to an inner consumer class. Success consumers set the status to
 * SUCCESS and post the data. Error consumers map the Throwable through ErrorMessageMapper with the
 * shared Gson into a string pair, set it on an error LiveData and set the status to FAILED. The
 * inner classes reach the private fields through the static require* accessors, which take the
 * view model as their argument.
 */
package ixvirio.togyah.app.v3.profile.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import ixvirio.togyah.app.common.utils.SingleLiveEvent;
import ixvirio.togyah.app.newDesign.profile.models.AllExamStats;
import ixvirio.togyah.app.newDesign.profile.models.ExamStatsContainer;
import ixvirio.togyah.app.newDesign.profile.models.ProfileData;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.domain.profile.usecase.AchievementGroupsUseCase;
import ixvirio.togyah.app.v3.domain.interactor.GetProfileUseCase;
import ixvirio.togyah.app.v3.profile.models.AchievementBadgeGroup;
import ixvirio.togyah.app.v3.profile.models.ProfileProgressModel;
import ixvirio.togyah.app.v3.urls.ErrorMessageMapper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Pair;

import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.navigation.Schedulers;
import drarorex.library.utils.LoadState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Each method first asks Evdezo for an active patch and runs it instead of its own body when one is there.
 */
@EvdezoInclude
public final class ProfileViewModel2 extends SchedulerViewModel {

    /**
     * Source of the profile summary; the item from getProfile(userId) is cast to ProfileData in
     * ProfileSuccessConsumer.
     */
    private final GetProfileUseCase profileDetailsUseCase;

    /**
     * Source of the achievement groups; the item from fetchAchievementGroups(userId) is cast to a
     * List in AchievementsSuccessConsumer.
     */
    private final AchievementGroupsUseCase achievementUseCase;

    /**
     * Passed to ErrorMessageMapper.mapError by both error handlers, which read it through
     * requireGson.
     */
    private final Gson gson;

    /**
     * Receives the ProfileProgressModel built in handleProfile.
     */
    private final MutableLiveData<ProfileProgressModel> profileProgress = new MutableLiveData<>();

    private final SingleLiveEvent<Boolean> progressVisibility = new SingleLiveEvent<>();

    /**
     * Guards loadProfile: while it reads LOADING, a new call returns without subscribing, and the
     * profile consumers move it on to SUCCESS or FAILED.
     */
    private final MutableLiveData<LoadState> profileStatus = new MutableLiveData<>();

    /**
     * Guards loadAchievements the same way and is moved to SUCCESS or FAILED by the achievement
     * consumers.
     */
    private final MutableLiveData<LoadState> achievementStatus = new MutableLiveData<>();

    /**
     * Receives the list emitted by the achievement use case unchanged.
     */
    private final MutableLiveData<List<AchievementBadgeGroup>> achievements = new MutableLiveData<>();

    /**
     * String pair produced by ErrorMessageMapper.mapError.
     */
    private final MutableLiveData<Pair<String, String>> profileError = new MutableLiveData<>();

    private final MutableLiveData<Pair<String, String>> achievementError = new MutableLiveData<>();

    /**
     * Returns profileStatus, not profileProgress; handleProfile and handleProfileError use it to
     * set the profile load state.
     */
    public static final MutableLiveData requireProfileProgress(ProfileViewModel2 viewModel) {
        MutableLiveData data = null;
        // The lookup passes a short name and the parameter types; the same letters recur on the
        // instance getters (null types) and the load methods (long), so the name alone does not
        // pick out the method.
        Patch patch = EvdezoCrashReporter.getPatch(ProfileViewModel2.class, "a", ProfileViewModel2.class);
        // A missing patch, or one whose callSuper() is true, keeps the original body; otherwise
        // the patch's result replaces it, with the class as target and the view model as the only
        // argument.
        if (patch == null || patch.callSuper()) {
            data = viewModel.profileStatus;
        } else {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ProfileViewModel2.class).setArguments(new Object[]{viewModel}).toPatchJoinPoint());
        }
        return data;
    }

    /**
     * Returns the achievementError field for the inner consumers.
     */
    public static final MutableLiveData requireAchievementError(ProfileViewModel2 viewModel) {
        MutableLiveData data = null;
        Patch patch = EvdezoCrashReporter.getPatch(ProfileViewModel2.class, "b", ProfileViewModel2.class);
        if (patch == null || patch.callSuper()) {
            data = viewModel.achievementError;
        } else {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ProfileViewModel2.class).setArguments(new Object[]{viewModel}).toPatchJoinPoint());
        }
        return data;
    }

    /**
     * Returns the shared Gson, which both error handlers pass to ErrorMessageMapper.
     */
    public static final Gson requireGson(ProfileViewModel2 viewModel) {
        Gson gson = null;
        Patch patch = EvdezoCrashReporter.getPatch(ProfileViewModel2.class, "c", ProfileViewModel2.class);
        if (patch == null || patch.callSuper()) {
            gson = viewModel.gson;
        } else {
            return (Gson) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ProfileViewModel2.class).setArguments(new Object[]{viewModel}).toPatchJoinPoint());
        }
        return gson;
    }

    /**
     * Returns achievementStatus, which the achievement consumers set to SUCCESS or FAILED.
     */
    public static final MutableLiveData requireAchievementStatus(ProfileViewModel2 viewModel) {
        MutableLiveData data = null;
        Patch patch = EvdezoCrashReporter.getPatch(ProfileViewModel2.class, "d", ProfileViewModel2.class);
        if (patch == null || patch.callSuper()) {
            data = viewModel.achievementStatus;
        } else {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ProfileViewModel2.class).setArguments(new Object[]{viewModel}).toPatchJoinPoint());
        }
        return data;
    }

    /**
     * Returns achievements, to which handleAchievements posts the emitted list.
     */
    public static final MutableLiveData requireAchievements(ProfileViewModel2 viewModel) {
        MutableLiveData data = null;
        Patch patch = EvdezoCrashReporter.getPatch(ProfileViewModel2.class, "e", ProfileViewModel2.class);
        if (patch == null || patch.callSuper()) {
            data = viewModel.achievements;
        } else {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ProfileViewModel2.class).setArguments(new Object[]{viewModel}).toPatchJoinPoint());
        }
        return data;
    }

    /**
     * Returns the profileError field for the inner consumers.
     */
    public static final MutableLiveData requireProfileError(ProfileViewModel2 viewModel) {
        MutableLiveData data = null;
        Patch patch = EvdezoCrashReporter.getPatch(ProfileViewModel2.class, "f", ProfileViewModel2.class);
        if (patch == null || patch.callSuper()) {
            data = viewModel.profileError;
        } else {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ProfileViewModel2.class).setArguments(new Object[]{viewModel}).toPatchJoinPoint());
        }
        return data;
    }

    /**
     * Returned as MutableLiveData, so callers can also post to it; the other instance getters
     * expose read-only LiveData.
     */
    public final MutableLiveData<ProfileProgressModel> getProfileProgress() {
        MutableLiveData data = null;
        // No-argument methods pass null as the parameter types and an empty argument array to the
        // patch.
        Patch patch = EvdezoCrashReporter.getPatch(ProfileViewModel2.class, "b", null);
        if (patch == null || patch.callSuper()) {
            data = this.profileProgress;
        } else {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return data;
    }

    public final SingleLiveEvent<Boolean> getProgressVisibility() {
        SingleLiveEvent singleLiveEvent = null;
        Patch patch = EvdezoCrashReporter.getPatch(ProfileViewModel2.class, "c", null);
        if (patch == null || patch.callSuper()) {
            singleLiveEvent = this.progressVisibility;
        } else {
            return (SingleLiveEvent) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return singleLiveEvent;
    }

    /**
     * Read-only view of profileStatus; the same field is returned mutable by
     * requireProfileProgress.
     */
    public final LiveData<LoadState> getProfileStatus() {
        LiveData data = null;
        Patch patch = EvdezoCrashReporter.getPatch(ProfileViewModel2.class, "d", null);
        if (patch == null || patch.callSuper()) {
            data = this.profileStatus;
        } else {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return data;
    }

    public final LiveData<LoadState> getAchievementStatus() {
        LiveData data = null;
        Patch patch = EvdezoCrashReporter.getPatch(ProfileViewModel2.class, "e", null);
        if (patch == null || patch.callSuper()) {
            data = this.achievementStatus;
        } else {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return data;
    }

    public final LiveData<List<AchievementBadgeGroup>> getAchievements() {
        LiveData data = null;
        Patch patch = EvdezoCrashReporter.getPatch(ProfileViewModel2.class, "f", null);
        if (patch == null || patch.callSuper()) {
            data = this.achievements;
        } else {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return data;
    }

    public final LiveData<Pair<String, String>> getProfileError() {
        LiveData data = null;
        Patch patch = EvdezoCrashReporter.getPatch(ProfileViewModel2.class, "g", null);
        if (patch == null || patch.callSuper()) {
            data = this.profileError;
        } else {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return data;
    }

    public final LiveData<Pair<String, String>> getAchievementError() {
        LiveData data = null;
        Patch patch = EvdezoCrashReporter.getPatch(ProfileViewModel2.class, "h", null);
        if (patch == null || patch.callSuper()) {
            data = this.achievementError;
        } else {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return data;
    }

    /**
     * Starts one profile request unless one is already marked in flight. Example: a second call
     * while profileStatus reads LOADING sets type to 0 and returns with no new subscription; once
     * a consumer posts SUCCESS or FAILED, the next call subscribes again.
     */
    public final void loadProfile(long userId) {
        // type works as a flag: 1 means start a request, 0 means one is already loading.
        int type = 1;
        // capacity sizes the one-element argument array used only on the patched path.
        int capacity = 1;
        Patch patch = EvdezoCrashReporter.getPatch(ProfileViewModel2.class, "a", long.class);
        if (patch == null || patch.callSuper()) {
            if (this.profileStatus.getValue() == LoadState.LOADING) {
                type = 0;
            }
            if (type != 0) {
                // LOADING is posted before subscribing so that the guard above sees a request in
                // flight on later calls.
                this.profileStatus.postValue(LoadState.LOADING);
                // Work runs on the io scheduler and results arrive on the main-thread scheduler;
                // because the consumers are raw, each one casts the emitted item itself.
                Disposable disposable = this.profileDetailsUseCase.getProfile(userId).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe((Consumer) new ProfileSuccessConsumer(), (Consumer) new ProfileErrorConsumer());
                // Registered with the disposable collection inherited from SchedulerViewModel.
                getDisposables().add(disposable);
                return;
            }
            return;
        }
        // Patched path: userId is boxed into a one-element array as the join point's argument.
        Object[] objArr = new Object[capacity];
        objArr[0] = new Long(userId);
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(objArr).toPatchJoinPoint());
    }

    /**
     * Same guard and flow as loadProfile, driven by achievementStatus and fetchAchievementGroups;
     * the two loads keep separate statuses, so either can start while the other is loading.
     */
    public final void loadAchievements(long userId) {
        int type = 1;
        int capacity = 1;
        Patch patch = EvdezoCrashReporter.getPatch(ProfileViewModel2.class, "b", long.class);
        if (patch == null || patch.callSuper()) {
            if (this.achievementStatus.getValue() == LoadState.LOADING) {
                type = 0;
            }
            if (type != 0) {
                this.achievementStatus.postValue(LoadState.LOADING);
                Disposable disposable = this.achievementUseCase.fetchAchievementGroups(userId).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe((Consumer) new AchievementsSuccessConsumer(), (Consumer) new AchievementsErrorConsumer());
                getDisposables().add(disposable);
                return;
            }
            return;
        }
        Object[] objArr = new Object[capacity];
        objArr[0] = new Long(userId);
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(objArr).toPatchJoinPoint());
    }

    /**
     * SchedulerProvider is cast to Schedulers for the superclass, so the instance passed must also
     * be a Schedulers or the cast throws ClassCastException; unlike the other methods, no patch
     * check runs here.
     */
    public ProfileViewModel2(SchedulerProvider schedulersFacade, GetProfileUseCase getProfileDetailsByUserIdUseCase, AchievementGroupsUseCase achievementUseCase, Gson gson) {
        super((Schedulers) schedulersFacade);
        this.profileDetailsUseCase = getProfileDetailsByUserIdUseCase;
        this.achievementUseCase = achievementUseCase;
        this.gson = gson;
    }

    /**
     * Non-static inner class so it can reach ProfileViewModel2.this; accept casts the emitted item
     * to ProfileData, throwing ClassCastException for any other type, and hands it to
     * handleProfile.
     */
    private final class ProfileSuccessConsumer implements Consumer {
        @Override
        public void accept(Object obj) {
            // Patch lookups in the inner classes use the inner class and the name accept, with
            // Object as the parameter type.
            Patch patch = EvdezoCrashReporter.getPatch(ProfileSuccessConsumer.class, "accept", Object.class);
            if (patch == null || patch.callSuper()) {
                handleProfile((ProfileData) obj);
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
        }

        public final void handleProfile(ProfileData it) {
            Patch patch = EvdezoCrashReporter.getPatch(ProfileSuccessConsumer.class, "a", ProfileData.class);
            if (patch == null || patch.callSuper()) {
                // Marks the profile load SUCCESS, through the accessor that returns profileStatus,
                // before the model is posted.
                ProfileViewModel2.requireProfileProgress(ProfileViewModel2.this).postValue(LoadState.SUCCESS);
                MutableLiveData<ProfileProgressModel> progress = ProfileViewModel2.this.getProfileProgress();
                ExamStatsContainer examStats = it.getExamStats();
                List<AllExamStats> allExamStats;
                // A null container short-circuits before the list is read; either null gives an
                // empty ArrayList, so the model never gets null stats from here.
                if (examStats == null || (allExamStats = examStats.getAllExamStats()) == null) {
                    allExamStats = new ArrayList<>();
                }
                int questionsAttempted = it.getQuestionsAttempted();
                // Falls back to qsPerHr when the preferred value is missing
                String qsPerHr = it.getFormattedQsPerHr();
                if (qsPerHr == null) {
                    qsPerHr = it.getQsPerHr();
                }
                // Questions attempted, accuracy and time spent are passed straight through from
                // ProfileData next to the chosen rate string.
                progress.postValue(new ProfileProgressModel(allExamStats, questionsAttempted, qsPerHr, it.getAccuracy(), it.getTimeSpent()));
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
        }
    }

    /**
     * accept may throw IOException because RxJava's Consumer.accept declares Exception; it comes
     * from handleProfileError.
     */
    private final class ProfileErrorConsumer implements Consumer {
        @Override
        public void accept(Object obj) throws IOException {
            Patch patch = EvdezoCrashReporter.getPatch(ProfileErrorConsumer.class, "accept", Object.class);
            if (patch == null || patch.callSuper()) {
                handleProfileError((Throwable) obj);
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
        }

        public final void handleProfileError(Throwable it) throws IOException {
            Patch patch = EvdezoCrashReporter.getPatch(ProfileErrorConsumer.class, "a", Throwable.class);
            if (patch == null || patch.callSuper()) {
                // setValue applies at once, and LiveData allows it only on the main thread; the
                // subscription observes on getSchedulers().mainThread() before reaching here.
                ProfileViewModel2.requireAchievementError(ProfileViewModel2.this).setValue(ErrorMessageMapper.INSTANCE.mapError(it, ProfileViewModel2.requireGson(ProfileViewModel2.this)));
                // requireProfileProgress returns profileStatus, so this marks the profile load
                // FAILED, which lets the next loadProfile call start a new request.
                ProfileViewModel2.requireProfileProgress(ProfileViewModel2.this).postValue(LoadState.FAILED);
                timber.log.Timber.d(it);
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
        }
    }

    /**
     * accept casts the emitted item to a raw List, so the element types are not checked at this
     * point.
     */
    private final class AchievementsSuccessConsumer implements Consumer {
        @Override
        public void accept(Object obj) {
            Patch patch = EvdezoCrashReporter.getPatch(AchievementsSuccessConsumer.class, "accept", Object.class);
            if (patch == null || patch.callSuper()) {
                handleAchievements((List) obj);
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
        }

        public final void handleAchievements(List<AchievementBadgeGroup> list) {
            Patch patch = EvdezoCrashReporter.getPatch(AchievementsSuccessConsumer.class, "a", List.class);
            if (patch == null || patch.callSuper()) {
                // The list is posted as received, empty or not, right after the status becomes
                // SUCCESS.
                ProfileViewModel2.requireAchievementStatus(ProfileViewModel2.this).postValue(LoadState.SUCCESS);
                ProfileViewModel2.requireAchievements(ProfileViewModel2.this).postValue(list);
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
        }
    }

    private final class AchievementsErrorConsumer implements Consumer {
        @Override
        public void accept(Object obj) throws IOException {
            Patch patch = EvdezoCrashReporter.getPatch(AchievementsErrorConsumer.class, "accept", Object.class);
            if (patch == null || patch.callSuper()) {
                handleAchievementsError((Throwable) obj);
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
        }

        public final void handleAchievementsError(Throwable it) throws IOException {
            Patch patch = EvdezoCrashReporter.getPatch(AchievementsErrorConsumer.class, "a", Throwable.class);
            if (patch == null || patch.callSuper()) {
                // Logged before any state changes, whereas the profile error handler logs last.
                timber.log.Timber.d(it);
                ProfileViewModel2.requireProfileError(ProfileViewModel2.this).setValue(ErrorMessageMapper.INSTANCE.mapError(it, ProfileViewModel2.requireGson(ProfileViewModel2.this)));
                // FAILED clears the loadAchievements guard, so a retry can subscribe again.
                ProfileViewModel2.requireAchievementStatus(ProfileViewModel2.this).postValue(LoadState.FAILED);
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
        }
    }
}
