/*
 * Loads a user's profile and achievement groups and toggles following that user, exposing each
 * operation's progress as LiveData for the screen to observe. setUserId stores the id and starts
 * both loads; each load posts LOADING, runs its use case on the io scheduler, delivers on the main
 * thread, and hands the result to a small inner Consumer that posts SUCCESS or FAILED. The loaded
 * ProfileData is kept in a field that toggleFollow requires, so a follow request does nothing
 * until a profile has loaded. Every subscription is added to the inherited disposables container.
 */
package ixvirio.togyah.app.v3.profile.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import ixvirio.togyah.app.common.utils.SingleLiveEvent;
import ixvirio.togyah.app.newDesign.profile.models.ProfileData;
import ixvirio.togyah.app.newDesign.profile.models.UserProfile;

import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.domain.interactor.GetProfileUseCase;
import ixvirio.togyah.app.v3.domain.profile.usecase.AchievementGroupsUseCase;
import ixvirio.togyah.app.v3.domain.profile.usecase.UserProfileUseCase;
import ixvirio.togyah.app.v3.urls.ErrorMessageMapper;
import ixvirio.togyah.app.v3.profile.models.AchievementBadgeGroup;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.List;

import kotlin.Pair;

import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.utils.LoadState;

/**
 * this will provide user interaction and it's logic
 * LiveData to hold the status and update the UI when it's changed
 */
@EvdezoInclude
public final class ProfileViewModel extends SchedulerViewModel {

    private final GetProfileUseCase fetchProfileUseCase;

    private final AchievementGroupsUseCase fetchAchievementsUseCase;

    private final UserProfileUseCase followUserUseCase;

    private final Gson gson;

    /**
     * Null until setUserId is called; both loaders and toggleFollow skip their request while it is
     * null.
     */
    private Long profileUserId;

    /**
     * Set only when a profile load succeeds; its following flag decides the direction of the next
     * follow request and is flipped locally after a follow succeeds.
     */
    private ProfileData profile;

    private final MutableLiveData<LoadState> profileStatus;

    private final MutableLiveData<LoadState> achievementsStatus;

    private final MutableLiveData<LoadState> followStatus;

    private final MutableLiveData<List<AchievementBadgeGroup>> achievements;

    /**
     * Filled only from profile load failures through ErrorMessageMapper; achievement and follow
     * failures report through their status alone.
     */
    private final MutableLiveData<Pair<String, String>> errorMessage;

    private final SingleLiveEvent<Boolean> followEvent;

    public ProfileViewModel(SchedulerProvider schedulersFacade, GetProfileUseCase fetchProfileByUserIdUseCase,
            AchievementGroupsUseCase fetchUserAchievementUseCase,
            UserProfileUseCase followOrUnFollowUserUseCase, Gson gson) {
        super(schedulersFacade);
        this.fetchProfileUseCase = fetchProfileByUserIdUseCase;
        this.fetchAchievementsUseCase = fetchUserAchievementUseCase;
        this.followUserUseCase = followOrUnFollowUserUseCase;
        this.gson = gson;

        profileStatus = new MutableLiveData<>();
        achievementsStatus = new MutableLiveData<>();
        followStatus = new MutableLiveData<>();
        achievements = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();
        followEvent = new SingleLiveEvent<>();
    }

    public final ProfileData getProfile() {
        return profile;
    }

    public final SingleLiveEvent<Boolean> getFollowEvent() {
        return followEvent;
    }

    public final LiveData<LoadState> getProfileStatus() {
        return profileStatus;
    }

    public final LiveData<LoadState> getAchievementsStatus() {
        return achievementsStatus;
    }

    public final LiveData<LoadState> getFollowStatus() {
        return followStatus;
    }

    public final LiveData<List<AchievementBadgeGroup>> getAchievements() {
        return achievements;
    }

    public final LiveData<Pair<String, String>> getErrorMessage() {
        return errorMessage;
    }

    /**
     * The profile and achievements requests run independently, so either status may reach SUCCESS
     * or FAILED first.
     */
    public final void setUserId(long userId) {
        profileUserId = userId;
        loadProfile();
        loadAchievements();
    }

    private void loadProfile() {
        // Reads the field once so the null check and the request use the same value.
        final Long userId = profileUserId;
        if (userId != null) {
            // postValue can be called from any thread; observers receive the value later on the
            // main thread.
            profileStatus.postValue(LoadState.LOADING);

            Disposable disposable = fetchProfileUseCase.getProfile(userId)
                    .subscribeOn(getSchedulers().io())
                    .observeOn(getSchedulers().mainThread())
                    .subscribe(new ProfileLoadObserver(), new ProfileErrorObserver());

            getDisposables().add(disposable);
        }
    }

    private void loadAchievements() {
        final Long userId = profileUserId;
        if (userId != null) {
            achievementsStatus.postValue(LoadState.LOADING);

            Disposable disposable = fetchAchievementsUseCase.fetchAchievementGroups(userId)
                    .subscribeOn(getSchedulers().io())
                    .observeOn(getSchedulers().mainThread())
                    .subscribe(new AchievementsLoadObserver(), new AchievementsErrorObserver());

            getDisposables().add(disposable);
        }
    }

    public final void toggleFollow() {
        // Ignores a toggle while a follow request is already marked as in flight.
        if (followStatus.getValue() == LoadState.LOADING) return;

        if (profileUserId != null && profile != null) {
            followStatus.postValue(LoadState.LOADING);

            // The pair carries the target state, not the current one: if the profile shows
            // following as true, the request is (userId, false).
            Disposable disposable = followUserUseCase.fetchUserProfile(
                    new Pair<>(profileUserId, !profile.isFollowing()))
                    .subscribeOn(getSchedulers().io())
                    .observeOn(getSchedulers().mainThread())
                    .subscribe(new FollowObserver(), new FollowErrorObserver());

            getDisposables().add(disposable);
        }
    }

    private final class FollowObserver implements Consumer<UserProfile> {
        @Override
        public void accept(UserProfile response) {
            onFollowResponse(response);
        }

        void onFollowResponse(UserProfile response) {
            ProfileData currentProfile = getProfile();
            if (currentProfile != null) {
                // The new state comes from flipping the local flag, not from the response, so a
                // profile showing false becomes true and the next toggle sends false.
                currentProfile.setFollowing(!getProfile().isFollowing());
            }
            followStatus.postValue(LoadState.SUCCESS);
        }
    }

    private final class FollowErrorObserver implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) {
            onFollowError(throwable);
        }

        void onFollowError(Throwable throwable) {
            timber.log.Timber.d(throwable);
            // The following flag is left unchanged on failure, so a retry sends the same request
            // again.
            followStatus.postValue(LoadState.FAILED);
        }
    }

    private final class ProfileErrorObserver implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws IOException {
            onProfileError(throwable);
        }

        void onProfileError(Throwable it) throws IOException {
            timber.log.Timber.d(it);
            // Errors are delivered on the main thread because of observeOn, so setValue updates
            // the message immediately, before the posted FAILED status reaches observers; mapError
            // may throw IOException, which RxJava's Consumer.accept is allowed to pass on.
            errorMessage.setValue(ErrorMessageMapper.INSTANCE.mapError(it, gson));
            profileStatus.postValue(LoadState.FAILED);
        }
    }

    private final class AchievementsErrorObserver implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) {
            onAchievementsError(throwable);
        }

        void onAchievementsError(Throwable throwable) {
            timber.log.Timber.d(throwable);
            achievementsStatus.postValue(LoadState.FAILED);
        }
    }

    private final class AchievementsLoadObserver implements Consumer<List<? extends AchievementBadgeGroup>> {
        @Override
        public void accept(List<? extends AchievementBadgeGroup> achievementsList) {
            onAchievementsLoaded((List<AchievementBadgeGroup>) achievementsList);
        }

        void onAchievementsLoaded(List<AchievementBadgeGroup> achievementsList) {
            // An empty list counts as a failure, so achievements keeps its previous value (null on
            // the first load) and the screen sees FAILED rather than an empty success.
            if (achievementsList.isEmpty()) {
                achievementsStatus.postValue(LoadState.FAILED);
                return;
            }

            achievementsStatus.postValue(LoadState.SUCCESS);
            achievements.postValue(achievementsList);
        }
    }

    private final class ProfileLoadObserver implements Consumer<ProfileData> {
        @Override
        public void accept(ProfileData profileData) {
            onProfileLoaded(profileData);
        }

        void onProfileLoaded(ProfileData profile) {
            // Storing the profile here is what lets getProfile return it and toggleFollow proceed.
            profileStatus.postValue(LoadState.SUCCESS);
            ProfileViewModel.this.profile = profile;
        }
    }

}
