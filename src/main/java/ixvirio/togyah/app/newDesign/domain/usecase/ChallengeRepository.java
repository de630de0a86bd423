/*
 * Fetches one page of attempted live challenges and games from LiveChallengesApiService and turns
 * it into an AttemptedLiveItemsInfo. execute takes the page number as an untyped parameter and
 * forwards it to getLiveChallenges. That method requests the page with pageSize, runs the request
 * on the IO scheduler and maps the response on the main thread. The mapping sorts each attempt
 * into a game or a live challenge by its type and keeps the server's total. A crash reporter patch
 * can replace each method and the mapping function at runtime.
 */
package ixvirio.togyah.app.newDesign.domain.usecase;

import ixvirio.togyah.app.challengeGame.liveChallenge.LiveChallengesApiService;
import ixvirio.togyah.app.newDesign.tests.challenges.model.AttemptedGame;
import ixvirio.togyah.app.newDesign.tests.challenges.model.AttemptedLiveChallenge;
import ixvirio.togyah.app.newDesign.tests.challenges.model.AttemptedLiveItemsInfo;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeType;
import ixvirio.togyah.app.newDesign.tests.challenges.model.LiveChallengeAttempt;
import ixvirio.togyah.app.newDesign.tests.challenges.model.LiveChallengeAttemptedResponse;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public class ChallengeRepository implements UseCase {

    /**
     * Read each time getLiveChallenges builds a request, so a change applies from the next call
     * on.
     */
    public int pageSize = 20;

    private LiveChallengesApiService apiService;

    /**
     * The service is kept for every later request; nothing is cached between pages.
     */
    public ChallengeRepository(LiveChallengesApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Single execute(Object params) {
        // This key shares the letter a with getLiveChallenges and toLiveChallenge; only the
        // parameter type, Object here, tells them apart.
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepository.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        // params must be an Integer page number: any other type throws ClassCastException here,
        // before a Single exists, while null passes the cast and reaches the API call.
        return getLiveChallenges((Integer) params);
    }

    public Single<AttemptedLiveItemsInfo> getLiveChallenges(Integer pageNo) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepository.class, "a", Integer.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{pageNo}).toPatchJoinPoint());
        }
        // Because map comes after observeOn, the conversion below runs on the Android main thread,
        // not on the IO thread that performs the request.
        return apiService.getLiveChallenges(pageNo, pageSize).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new Function() {
                    @Override
                    public Object apply(Object liveChallengeAttemptedResponse) throws Exception {
                        // getClass() is the anonymous Function's class, so its patch keys are
                        // separate from ChallengeRepository's.
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                                    .setArguments(new Object[]{liveChallengeAttemptedResponse}).toPatchJoinPoint());
                        }
                        // An exception thrown in this mapping, such as a failed cast, reaches
                        // subscribers as the Single's error rather than escaping.
                        return toLiveItemsInfo((LiveChallengeAttemptedResponse) liveChallengeAttemptedResponse);
                    }

                    public AttemptedLiveItemsInfo toLiveItemsInfo(
                            LiveChallengeAttemptedResponse liveChallengeAttemptedResponse) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a",
                                LiveChallengeAttemptedResponse.class);
                        if (patch != null && !patch.callSuper()) {
                            return (AttemptedLiveItemsInfo) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                                    .setArguments(new Object[]{liveChallengeAttemptedResponse}).toPatchJoinPoint());
                        }
                        // One raw list holds both AttemptedGame and AttemptedLiveChallenge items,
                        // in the order the server returned the attempts.
                        List attemptedLiveChallengeItems
                                = new ArrayList();
                        for (LiveChallengeAttempt liveChallengeAttempt : liveChallengeAttemptedResponse
                                .getData().getChallenges()) {
                            // Only an attempt whose type maps to GAME becomes a game; any other
                            // result becomes a live challenge, null included, since equals is
                            // called on the constant.
                            ChallengeType challengeType = ChallengeType.Companion
                                    .fromValue(liveChallengeAttempt.getType());
                            if (ChallengeType.GAME.equals(challengeType)) {
                                attemptedLiveChallengeItems.add(toGameChallenge(liveChallengeAttempt));
                            } else {
                                attemptedLiveChallengeItems
                                        .add(toLiveChallenge(liveChallengeAttempt));
                            }
                        }
                        // The total comes from the response, not from the list, so it can differ
                        // from the number of items: a page may hold 20 items while the total reads
                        // 57.
                        return new AttemptedLiveItemsInfo(attemptedLiveChallengeItems,
                                liveChallengeAttemptedResponse.getData().getTotal());
                    }
                });
    }

    /**
     * Both mappers copy the same nine fields from the attempt in the same order; they differ only
     * in the type constant and the last argument, which is the subject here and the name for
     * games.
     */
    private AttemptedLiveChallenge toLiveChallenge(LiveChallengeAttempt liveChallengeAttempt) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepository.class, "a", LiveChallengeAttempt.class);
        if (patch != null && !patch.callSuper()) {
            return (AttemptedLiveChallenge) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{liveChallengeAttempt}).toPatchJoinPoint());
        }
        return new AttemptedLiveChallenge(
                ChallengeType.LIVE_CHALLENGE,
                liveChallengeAttempt.getScore(),
                liveChallengeAttempt.getPhotoUrlSizes(),
                liveChallengeAttempt.getIsWon(),
                liveChallengeAttempt.getCreator(),
                liveChallengeAttempt.getOpponent(),
                liveChallengeAttempt.getChallengeId(),
                liveChallengeAttempt.getTotalScore(),
                liveChallengeAttempt.isSelfCreated(),
                liveChallengeAttempt.getCreatedOn(),
                liveChallengeAttempt.getSubject()
        );
    }

    private AttemptedGame toGameChallenge(LiveChallengeAttempt liveChallengeAttempt) {
        // Letter b, with the same parameter type as toLiveChallenge's a, keeps the two mappers'
        // patches apart.
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepository.class, "b", LiveChallengeAttempt.class);
        if (patch != null && !patch.callSuper()) {
            return (AttemptedGame) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{liveChallengeAttempt}).toPatchJoinPoint());
        }
        return new AttemptedGame(
                ChallengeType.GAME,
                liveChallengeAttempt.getScore(),
                liveChallengeAttempt.getPhotoUrlSizes(),
                liveChallengeAttempt.getIsWon(),
                liveChallengeAttempt.getCreator(),
                liveChallengeAttempt.getOpponent(),
                liveChallengeAttempt.getChallengeId(),
                liveChallengeAttempt.getTotalScore(),
                liveChallengeAttempt.isSelfCreated(),
                liveChallengeAttempt.getCreatedOn(),
                liveChallengeAttempt.getName()
        );
    }
}
