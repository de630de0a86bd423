/*
 * Loads a page of live challenges from the repository, turns the dashboard response into an
 * AvailableChallenges result, and sends the game message settings back to the repository along the
 * way. execute casts its input to LiveChallengesRequestInput and calls a. a unpacks the paging and
 * filter values, calls loadDashboard, and maps the response with an anonymous function. On status
 * 200 that function builds LiveChallengeData and GameMessageConfig, blocks until sendRequest
 * completes, then returns a success result; any other status gives a failure result carrying the
 * error message. Every method first checks EvdezoCrashReporter for a Patch and returns the Patch
 * result when callSuper() is false.
 */
package ixvirio.togyah.app.v3.domain.challenge.interactor;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import ixvirio.togyah.app.v3.data.dashboard.live.DashboardData;
import ixvirio.togyah.app.v3.data.dashboard.live.LiveChallengeResponseData;
import ixvirio.togyah.app.v3.domain.challenge2.ChallengeRepository;
import ixvirio.togyah.app.v3.domain.challenge.AvailableChallenges;
import ixvirio.togyah.app.v3.domain.challenge.GameMessageConfig;
import ixvirio.togyah.app.v3.domain.challenge.LiveChallengeData;
import ixvirio.togyah.app.v3.domain.challenge.LiveChallengesRequestInput;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import drarorex.library.domain.interactor.usecase.UseCase;

/**
 * Use case definition for loading the live configuration using the [ChallengeRepository] aggregate.
 *
 * @param dashboardRepo pass repo
 *
 * return the live config data
 */

@EvdezoInclude
public final class LiveConfigInteractor implements UseCase {

    /**
     * Set once in the constructor. The mapping function reaches it through a(), not through this
     * field directly.
     */
    private final ChallengeRepository repository;

    /**
     * Because the mapping function calls this accessor, a Patch on a() changes which repository
     * receives the game message config.
     */
    public final ChallengeRepository a() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveConfigInteractor.class, "a", null);
        if(patch != null && !patch.callSuper()) {
            Object value = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return (ChallengeRepository)value;
        } else {
            return this.repository;
        }
    }

    public LiveConfigInteractor(ChallengeRepository dashboardRepo) {
        Intrinsics.checkParameterIsNotNull(dashboardRepo, "dashboardRepo");
        this.repository = dashboardRepo;
    }


    /**
     *
     * @param params paging and filter input
     * @return the live challenges, their data and the game message config
     */
    public Single<AvailableChallenges> a(LiveChallengesRequestInput params) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveConfigInteractor.class, "a", LiveChallengesRequestInput.class);
        if(patch != null && !patch.callSuper()) {
            return (Single) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        // A null params throws here, before any of its values are read.
        Intrinsics.checkParameterIsNotNull(params, "params");
        ChallengeRepository repo = this.repository;
        int pageNumber = params.getPageNum();
        int pageSize = params.getNumItems();
        String subject = params.getSubjectSlug();
        // Null subject and chapter slugs become empty strings, so loadDashboard never gets null
        // for these two. showInvited and difficulty are passed as they are, null included.
        String subjectOrEmpty = subject != null?subject:"";
        String chapter = params.getChapterSlug();
        String chapterOrEmpty = chapter != null?chapter:"";
        String showInvited = params.isInvited();
        String difficulty = params.getDifficulty();
        // The school filter becomes 1 or 0. Example: page 2, 10 items, subject null, chapter "x",
        // filterBySchool false gives loadDashboard(2, 10, "", "x", showInvited, difficulty, 0).
        Single map =repo.loadDashboard(pageNumber,pageSize,subjectOrEmpty,chapterOrEmpty,showInvited,difficulty,(params.isFilterBySchool())?(1):(0))
                .map(new io.reactivex.functions.Function(){
                        // Converts one DashboardData into AvailableChallenges; only a status code
                        // of exactly 200 counts as success.
                        public final AvailableChallenges a(DashboardData response) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", DashboardData.class);
                            if (patch == null || patch.callSuper()) {
                                Intrinsics.checkParameterIsNotNull(response, "response");
                                if (response.getStatusCode() == 200) {
                                    LiveChallengeResponseData data = response.getData();
                                    // When data is null the defaults are null games and one-on-one
                                    // data, page 0, total 0, and true for all three show and
                                    // enable flags.
                                    LiveChallengeData liveChallengeData = new LiveChallengeData(data != null?data.getGames():null, data != null?data.getOneOnOneChallengeData():null, data != null?data.getPage():0, data != null?data.isShowLiveChallenge():true, data != null?data.isShowUserVsUser():true, data != null?data.isMultiplayerGameEnabled():true, data != null?data.getTotal():0);
                                    List openChallenges = data != null?data.getOpenChallenges():null;
                                    // Null data gives a disabled config: false for the enabled
                                    // flag and null template, config and metadata.
                                    GameMessageConfig gameMessageConfig = new GameMessageConfig(data != null?data.isGameMessageEnabled():false, data != null?data.getGameMessageTemplate():null, data != null?data.getGameMessageConfig():null, data != null?data.getGameMessageConfigMetaData():null);
                                    // hand the game message config to the repository
                                    LiveConfigInteractor.this.a().sendRequest(gameMessageConfig).blockingAwait();
                                    // Reached only after sendRequest has completed, because
                                    // blockingAwait holds the thread running the mapper. If
                                    // sendRequest fails, blockingAwait throws, the Single fails
                                    // and no result is built.
                                    return new AvailableChallenges(true, (String)null, openChallenges, liveChallengeData, gameMessageConfig);
                                } else {
                                    // Any status other than 200 carries only the error message;
                                    // list, challenge data and config are null, and sendRequest is
                                    // not called.
                                    return new AvailableChallenges(false, response.getErrorMessage(), (List)null, (LiveChallengeData)null, (GameMessageConfig)null);
                                }
                            } else {
                                Object value = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response}).toPatchJoinPoint());
                                return (AvailableChallenges)value;
                            }
                        }

                        @Override
                        public Object apply(Object input) {
                            // getClass() here returns the anonymous class, so its Patch keys are
                            // separate from those of LiveConfigInteractor.
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                            if(patch != null && !patch.callSuper()) {
                                Object value = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{input}).toPatchJoinPoint());
                                return value;
                            } else {
                                // Each emitted value must be a DashboardData; anything else throws
                                // ClassCastException and fails the Single.
                                return this.a((DashboardData)input);
                            }
                        }

                    });
                    // Throws if the mapped Single is null; the string is only the label for that
                    // error.
                    Intrinsics.checkExpressionValueIsNotNull(map, "dashboardRepo.fetchLiveC\u2026Config)\n                }");
                    return map;
    }

    @Override
    public Single execute(Object input) {
        // Keyed "a" with an Object parameter, apart from the LiveChallengesRequestInput-keyed
        // lookup in a.
        Patch patch = EvdezoCrashReporter.getPatch(LiveConfigInteractor.class, "a", Object.class);
        if(patch == null || patch.callSuper()) {
            // Input must be a LiveChallengesRequestInput; anything else throws ClassCastException.
            return this.a((LiveChallengesRequestInput)input);
        } else {
            Object value = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{input}).toPatchJoinPoint());
            return (Single)value;
        }
    }
}
