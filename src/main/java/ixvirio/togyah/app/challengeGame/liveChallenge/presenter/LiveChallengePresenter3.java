/*
 * Drives the challenge lobby screen: it fetches sharing details and report details from two API
 * services, and turns a list of players into per-player view calls plus one win, lose or draw
 * dialog. Each network request runs on the RxJava IO scheduler, delivers its result on the Android
 * main thread, and is added to the composite disposable inherited from BasePresenter. Sharing data
 * lives in one mutable field that the sharing success callback writes and getProfile reads. The
 * two result methods compare each player's id with the numeric value of the userId string given to
 * the constructor, and every view call is skipped when getView() returns null.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.presenter;

import ixvirio.togyah.app.challengeGame.games.api.ChallengeApi;
import ixvirio.togyah.app.challengeGame.games.model.GameReportResponse;
import ixvirio.togyah.app.challengeGame.games.model.GameUser;
import ixvirio.togyah.app.challengeGame.liveChallenge.LiveChallengesApiService;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.LiveChallengeReportResponse;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.User2;
import ixvirio.togyah.app.challengeGame.liveChallenge.view.ChallengeLobbyView;
import ixvirio.togyah.app.challengeGame.model.GameOutcome;
import ixvirio.togyah.app.newDesign.common.model.SharingModel;
import ixvirio.togyah.app.newDesign.common.model.SharingResModel;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.base.BasePresenter;

/**
 * Presenter for ChallengeLobbyView. Every method first asks EvdezoCrashReporter for a patch
 * registered under this class, a name and the argument types. If one exists and callSuper() is
 * false, the patch runs with this object and the same arguments, and the method returns without
 * running its own body.
 */
@EvdezoInclude
public final class LiveChallengePresenter3 extends BasePresenter<ChallengeLobbyView> {

    /**
     * Used only for report requests whose type is "live_challenge".
     */
    private final LiveChallengesApiService challengesApiService;
    /**
     * Serves both the sharing-details request and report requests whose type is "game".
     */
    private final ChallengeApi gameService;
    /**
     * Holds the last sharing data received. It stays null until handleSharingSuccess runs or
     * setProfile is called from outside, and each later response overwrites it.
     */
    private SharingModel setProfile;
    /**
     * Kept as text and parsed with Integer.parseInt on every comparison in applyUserResults and
     * applyGameResults, so those methods need it to hold a decimal integer such as "7".
     */
    private final String userId;
    private final int challengeId;

    /**
     * The null checks run before any field is assigned, so a presenter is never built with a null
     * service or user id. challengeId is a primitive and has no check.
     */
    public LiveChallengePresenter3(LiveChallengesApiService challengesApiService,
                                   ChallengeApi gameService,
                                   String userId,
                                   int challengeId) {
        Intrinsics.checkParameterIsNotNull(challengesApiService, "challengesApiService");
        Intrinsics.checkParameterIsNotNull(gameService, "gameService");
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        this.challengesApiService = challengesApiService;
        this.gameService = gameService;
        this.userId = userId;
        this.challengeId = challengeId;
    }

    /**
     * Its patch key is "a" with one SharingModel argument, while getProfile uses "b" with no
     * arguments. The two keys must stay distinct so that each lookup finds its own patch. A patch
     * that takes over returns before the field is written.
     */
    public final void setProfile(SharingModel setProfile) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengePresenter3.class, "a", SharingModel.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{setProfile}).toPatchJoinPoint());
                return;
            }
        }
        this.setProfile = setProfile;
    }


    /**
     * When a patch takes over, its return value is cast to SharingModel, so the patch must return
     * that type or null.
     */
    public final SharingModel getProfile() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengePresenter3.class, "b", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (SharingModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            }
        }
        return this.setProfile;
    }

    /**
     * Sends one sharing-details request and subscribes to it. The outcome reaches the view only
     * through the two anonymous consumers below.
     */
    public final void loadSharingDetails(String source, int objectId, String campaign) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengePresenter3.class, "a", String.class, int.class, String.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{source, new Integer(objectId), campaign}).toPatchJoinPoint());
                return;
            }
        }
        // These checks come after the patch lookup, so a patch that takes over still receives a
        // null source or campaign.
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(campaign, "campaign");
        // Builds three fixed keys, with objectId turned into decimal text. For example, source
        // "lobby", objectId 42 and campaign "share" give {source=lobby, campaign=share,
        // object_id=42}.
        HashMap<String, String> stringStringHashMap = new HashMap<String, String>();
        stringStringHashMap.put("source", source);
        stringStringHashMap.put("campaign", campaign);
        stringStringHashMap.put("object_id", String.valueOf(objectId));

        // The raw Map cast lets the String-to-String map be passed as the API parameter.
        // subscribeOn puts the request on the IO scheduler, and observeOn moves both callbacks to
        // the main thread, so the view is only touched from the UI thread.
        Disposable disposable = this.gameService.getSharingDetails((Map) stringStringHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    // Inside this anonymous consumer, getClass() and this refer to the consumer
                    // rather than the presenter. Its patch lookup is therefore keyed by the
                    // anonymous class.
                    @Override
                    public void accept(Object value) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null) {
                            if (!patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                                return;
                            }
                        }
                        // The cast expects the request to emit a SharingResModel, and any other
                        // type throws ClassCastException here.
                        this.handleSharingSuccess((SharingResModel) value);
                    }

                    // Stores the response data first and then asks the view to show loading. A
                    // null view only skips the second step; the data is still stored.
                    public final void handleSharingSuccess(SharingResModel response) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", SharingResModel.class);
                        if (patch != null) {
                            if (!patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response}).toPatchJoinPoint());
                                return;
                            }
                        }
                        // This resolves to the enclosing presenter's setProfile, so the new data
                        // passes through the same patch point as an outside caller's would.
                        setProfile(response.getData());
                        ChallengeLobbyView view = getView();
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                }, new Consumer() {
                    // RxJava calls this consumer with the failure as a Throwable, and it runs on
                    // the main thread like the success consumer.
                    @Override
                    public void accept(Object value) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null) {
                            if (!patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                                return;
                            }
                        }
                        this.handleSharingError((Throwable) value);
                    }

                    // Patch key "a" with a Throwable argument, looked up on this consumer's own
                    // anonymous class.
                    public final void handleSharingError(Throwable it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                        if (patch != null) {
                            if (!patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                                return;
                            }
                        }
                        // The explicit outer reference is needed because this consumer's own this
                        // is not the presenter.
                        ChallengeLobbyView view = LiveChallengePresenter3.this.getView();
                        if (view != null) {
                            // Each check throws if its value is null. A throwable without a
                            // localized message therefore makes this callback throw instead of
                            // reaching showError.
                            Intrinsics.checkExpressionValueIsNotNull(it, "it");
                            String message = it.getLocalizedMessage();
                            Intrinsics.checkExpressionValueIsNotNull(message, "it.localizedMessage");
                            view.showError(message);
                        }
                    }
                });
        // Adding the subscription to the composite means that disposing the composite cancels a
        // request still in flight.
        this.getCompositeDisposable().add(disposable);
    }

    /**
     * Chooses the API by type: "game" goes to gameService and "live_challenge" goes to
     * challengesApiService. Any other value matches no case, so the method returns with no request
     * and no view call.
     */
    public final void loadReportDetails(int id, String type) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengePresenter3.class, "a", int.class, String.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(id), type}).toPatchJoinPoint());
                return;
            }
        }
        // The check runs after the patch lookup, so it only guards the built-in body.
        Intrinsics.checkParameterIsNotNull(type, "type");
        // hash codes of "game" and "live_challenge"
        switch (type.hashCode()) {
            case 3165170:
                // The equals test guards against a different string with the same hash code. The
                // subscription is added to the composite disposable, as in loadSharingDetails.
                if (type.equals("game")) this.getCompositeDisposable().add(gameService.getReportDetails(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object value) {
                                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                                if (patch != null) {
                                    if (!patch.callSuper()) {
                                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                                        return;
                                    }
                                }
                                // The cast expects gameService.getReportDetails to emit a
                                // GameReportResponse.
                                this.handleGameReportSuccess((GameReportResponse) value);
                            }

                            // Hands the whole report to view.showGameInfo. Its patch key is "a"
                            // with a GameReportResponse argument on this anonymous class.
                            public final void handleGameReportSuccess(GameReportResponse response) {
                                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", GameReportResponse.class);
                                if (patch != null) {
                                    if (!patch.callSuper()) {
                                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response}).toPatchJoinPoint());
                                        return;
                                    }
                                }
                                ChallengeLobbyView view = getView();
                                if (view != null) {
                                    // Throws if the emitted response is null instead of passing
                                    // null to the view.
                                    Intrinsics.checkExpressionValueIsNotNull(response, "it");
                                    view.showGameInfo(response);
                                }
                            }
                        }, new Consumer() {
                            @Override
                            public void accept(Object value) {
                                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                                if (patch != null) {
                                    if (!patch.callSuper()) {
                                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                                        return;
                                    }
                                }
                                this.handleGameReportError((Throwable) value);
                            }

                            // Game report failures go to showToast, while sharing failures go to
                            // showError.
                            public final void handleGameReportError(Throwable it) {
                                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                                if (patch != null) {
                                    if (!patch.callSuper()) {
                                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                                        return;
                                    }
                                }
                                ChallengeLobbyView view = LiveChallengePresenter3.this.getView();
                                if (view != null) {
                                    // A null localized message throws here, so no toast is shown
                                    // in that case.
                                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                                    String message = it.getLocalizedMessage();
                                    Intrinsics.checkExpressionValueIsNotNull(message, "it.localizedMessage");
                                    view.showToast(message);
                                }
                            }
                        }));
                // Without this break, a "game" request would fall through into the
                // "live_challenge" case, but the second equals test would still fail and prevent a
                // second request.
                break;
            case 1648816336:
                // Same pattern as the "game" branch: hash match, then equals, then the
                // subscription is added to the composite disposable.
                if (type.equals("live_challenge")) this.getCompositeDisposable().add(challengesApiService.getReportDetails(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object value) {
                                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                                if (patch != null) {
                                    if (!patch.callSuper()) {
                                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                                        return;
                                    }
                                }
                                // The cast expects challengesApiService.getReportDetails to emit a
                                // LiveChallengeReportResponse.
                                this.handleLiveReportSuccess((LiveChallengeReportResponse) value);
                            }

                            // Passes the live challenge report straight to view.showLiveChallenge,
                            // after a null check on the response.
                            public final void handleLiveReportSuccess(LiveChallengeReportResponse response) {
                                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", LiveChallengeReportResponse.class);
                                if (patch != null) {
                                    if (!patch.callSuper()) {
                                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response}).toPatchJoinPoint());
                                        return;
                                    }
                                }
                                ChallengeLobbyView view = getView();
                                if (view != null) {
                                    Intrinsics.checkExpressionValueIsNotNull(response, "it");
                                    view.showLiveChallenge(response);
                                }
                            }
                        }, new Consumer() {
                            @Override
                            public void accept(Object value) {
                                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                                if (patch != null) {
                                    if (!patch.callSuper()) {
                                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                                        return;
                                    }
                                }
                                this.handleLiveReportError((Throwable) value);
                            }

                            // Failures from the live challenge request also surface as a toast
                            // that shows the throwable's localized message.
                            public final void handleLiveReportError(Throwable it) {
                                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                                if (patch != null) {
                                    if (!patch.callSuper()) {
                                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                                        return;
                                    }
                                }
                                ChallengeLobbyView view = LiveChallengePresenter3.this.getView();
                                if (view != null) {
                                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                                    String message = it.getLocalizedMessage();
                                    Intrinsics.checkExpressionValueIsNotNull(message, "it.localizedMessage");
                                    view.showToast(message);
                                }
                            }
                        }));
        }
    }

    /**
     * Shows each player as self or opponent, then shows a single outcome dialog. The outcome is
     * reassigned by every user whose id matches opponent's id, so the last such user in the list
     * decides it.
     */
    public final void applyUserResults(List<User2> users, User2 opponent) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengePresenter3.class, "a", List.class, User2.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{users, opponent}).toPatchJoinPoint());
                return;
            }
        }
        Intrinsics.checkParameterIsNotNull(users, "users");
        // Stays DRAW when no user matches, and also for an empty list, which skips the loop but
        // still shows the dialog.
        GameOutcome result = GameOutcome.DRAW;

        for (User2 user : users) {
            Integer id = user.getId();
            // Parsed again for each user. A non-numeric userId throws NumberFormatException on the
            // first user, before any view call.
            int parsedUserId = Integer.parseInt(userId);
            // A user with a null id always counts as an opponent. Otherwise the Integer is unboxed
            // and compared by value.
            if (id == null || id != parsedUserId) {
                this.showOpponentPlayer(user);
                // areEqual treats two nulls as equal, so a null opponent together with a user
                // whose id is null gives LOSE. Example: userId "7", ids [7, 9], opponent id 9:
                // user 7 is self and does not match, and user 9 is an opponent and matches, so the
                // result is LOSE.
                if (Intrinsics.areEqual(opponent != null ? opponent.getId() : null, user.getId())) result = GameOutcome.LOSE;
            } else {
                this.showSelfPlayer(user);
                // With opponent id 7 and userId "7", the self entry matches and the result becomes
                // WIN, unless a later user changes it.
                if (Intrinsics.areEqual(opponent != null ? opponent.getId() : null, user.getId())) result = GameOutcome.WIN;
            }
        }
        ChallengeLobbyView view = getView();
        if (view != null) {
            view.showDialog(result);
        }
    }

    /**
     * The same pattern as applyUserResults, applied to GameUser. Here users may be null: a null
     * list skips the loop and the dialog still shows DRAW.
     */
    public final void applyGameResults(List<GameUser> users, GameUser winner) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengePresenter3.class, "a", List.class, GameUser.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{users, winner}).toPatchJoinPoint());
                return;
            }
        }
        GameOutcome result = GameOutcome.DRAW;
        if (users != null) {
            for (GameUser user : users) {
                // The player whose id equals the parsed userId is self, and every other player is
                // an opponent. userId is parsed again for each user.
                if (user.getId() == Integer.parseInt(this.userId)) {
                    this.showSelfUser(user);
                    // A null winner never changes the result. Example: userId "3" and users [3,
                    // 5]: winner 3 gives WIN, winner 5 gives LOSE, and winner 8 leaves DRAW.
                    if (winner != null && winner.getId() == user.getId()) result = GameOutcome.WIN;
                } else {
                    this.showOpponentUser(user);
                    if (winner != null && winner.getId() == user.getId()) result = GameOutcome.LOSE;
                }
            }
        }
        ChallengeLobbyView view = getView();
        if (view != null) {
            view.showDialog(result);
        }
    }

    /**
     * Patch key "a" with a GameUser argument; showOpponentUser uses "b" with the same type, so the
     * name alone tells the two apart. The self player is passed to view.showUser.
     */
    private final void showSelfUser(GameUser user) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengePresenter3.class, "a", GameUser.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{user}).toPatchJoinPoint());
                return;
            }
        }
        ChallengeLobbyView view = this.getView();
        if (view != null) {
            view.showUser(user);
        }
    }

    /**
     * Opponent players from applyGameResults are passed to view.hideUser.
     */
    private final void showOpponentUser(GameUser user) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengePresenter3.class, "b", GameUser.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{user}).toPatchJoinPoint());
                return;
            }
        }
        ChallengeLobbyView view = this.getView();
        if (view != null) {
            view.hideUser(user);
        }
    }

    /**
     * Patch key "a" with a User2 argument, paired with "b" on showOpponentPlayer. The self player
     * from applyUserResults goes to view.showQuestion.
     */
    private void showSelfPlayer(User2 user) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengePresenter3.class, "a", User2.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{user}).toPatchJoinPoint());
                return;
            }
        }
        ChallengeLobbyView view = this.getView();
        if (view != null) {
            view.showQuestion(user);
        }
    }

    /**
     * Opponent players from applyUserResults, including any user with a null id, are passed to
     * view.showAnswerFeedback.
     */
    private void showOpponentPlayer(User2 user) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengePresenter3.class, "b", User2.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{user}).toPatchJoinPoint());
                return;
            }
        }
        ChallengeLobbyView view = this.getView();
        if (view != null) {
            view.showAnswerFeedback(user);
        }
    }
}
