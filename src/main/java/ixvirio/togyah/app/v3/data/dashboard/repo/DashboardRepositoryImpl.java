/*
 * Serves the challenge dashboard's data as RxJava types. Remote lists and configs pass straight
 * through to the API service, flags and per-identifier checks are read from stored preferences,
 * and a chat configuration is written into the chat settings store. Each overriding method and
 * both static accessors first look up a registered patch, and the Kotlin null checks come only
 * after that step, so a patch also receives null arguments. Preference flags are read at call time
 * and wrapped with Single.just, while checkAll and sendRequest defer their work until
 * subscription. The deferred callbacks reach the fields through the static accessors a and b, so
 * patches on those accessors change which instances the callbacks use.
 */
package ixvirio.togyah.app.v3.data.dashboard.repo;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.challengeGame.chat.GameChatRules;
import ixvirio.togyah.app.v3.data.remote.response.NpsTriggerResponse;
import ixvirio.togyah.app.v3.data.remote.response.SubjectResponse;
import ixvirio.togyah.app.v3.data.dashboard.live.ChallengeDetails;
import ixvirio.togyah.app.v3.data.dashboard.live.DashboardData;
import ixvirio.togyah.app.v3.domain.challenge2.ChallengeRepository;
import ixvirio.togyah.app.v3.domain.challenge.GameMessageConfig;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import drarorex.library.data.preferences.PreferenceDataHelper;

/**
 * Implements ChallengeRepository. Dashboard network calls go to DashboardApiService, flags and
 * identifier counts come from PreferenceDataHelper, and chat settings go to GameChatRules. Every
 * method first looks up a Evdezo patch by method name plus parameter types, which is how the many
 * overloads named a stay apart.
 */
@EvdezoInclude
public final class DashboardRepositoryImpl implements ChallengeRepository {
    /**
     * Used by the four remote methods, whose Singles are returned as they come from Retrofit.
     */
    private final DashboardApiService apiService;

    /**
     * Read directly by the eager flag methods, but through b() inside checkAll's deferred
     * callback.
     */
    private final PreferenceDataHelper preferenceDataHelper;

    /**
     * Written only from sendRequest's deferred action, always reached via a().
     */
    private final GameChatRules chatPreference;

    public DashboardRepositoryImpl(DashboardApiService apiService,
                                   PreferenceDataHelper preferenceDataHelper,
                                   GameChatRules chatPreference) {
        // The constructor has no patch step, so a null dependency throws here before any field is
        // set.
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        Intrinsics.checkParameterIsNotNull(preferenceDataHelper, "preferenceDataHelper");
        Intrinsics.checkParameterIsNotNull(chatPreference, "chatPreference");
        this.apiService = apiService;
        this.preferenceDataHelper = preferenceDataHelper;
        this.chatPreference = chatPreference;
    }

    /**
     * Static getter for chatPreference with its own patch slot, keyed as "a" with
     * DashboardRepositoryImpl as the only parameter type; being static, its join point targets the
     * class rather than an instance.
     */
    public static final GameChatRules a(DashboardRepositoryImpl repository) {
        // When Evdezo has a hot patch registered for this method, the patch runs instead of the body.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardRepositoryImpl.class, "a", DashboardRepositoryImpl.class);
        // With no patch, or with a patch whose callSuper() is true, the original body runs.
        if (patch != null && !patch.callSuper()) {
            // A patch result of another type fails at this cast with ClassCastException.
            return (GameChatRules) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(DashboardRepositoryImpl.class).setArguments(new Object[]{repository})
                    .toPatchJoinPoint());
        }
        return repository.chatPreference;
    }

    /**
     * Same pattern as a, returning preferenceDataHelper under the "b" key with the same parameter
     * type.
     */
    public static final PreferenceDataHelper b(DashboardRepositoryImpl repository) {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardRepositoryImpl.class, "b", DashboardRepositoryImpl.class);
        if (patch != null && !patch.callSuper()) {
            return (PreferenceDataHelper) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(DashboardRepositoryImpl.class).setArguments(new Object[]{repository})
                    .toPatchJoinPoint());
        }
        return repository.preferenceDataHelper;
    }

    @Override
    public Completable sendRequest(GameMessageConfig gameMessageConfig) {
        // Keyed as "a" with GameMessageConfig, told apart from the other "a" keys only by that
        // parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardRepositoryImpl.class, "a", GameMessageConfig.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{gameMessageConfig}).toPatchJoinPoint());
        }
        // Reached only on the unpatched path, so a patch is handed even a null config.
        Intrinsics.checkParameterIsNotNull(gameMessageConfig, "gameMessageConfig");
        // Nothing is written until the Completable is subscribed, and each new subscription
        // repeats all the writes.
        return new CompletableFromAction(new Action() {
            @Override
            public final void run() {
                // getClass() here is the anonymous Action class, so this slot is keyed on that
                // class with no parameter types, and the join point targets the Action rather than
                // the repository.
                Patch actionPatch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (actionPatch != null && !actionPatch.callSuper()) {
                    actionPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(actionPatch.getClassForPatch())
                            .setMethod(actionPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                            .toPatchJoinPoint());
                    return;
                }
                // The enabled flag is written on every run; each of the three settings below is
                // saved only when non-null, so a null one skips its save call.
                DashboardRepositoryImpl.a(DashboardRepositoryImpl.this).setChatEnabled(gameMessageConfig.isEnabled());
                if (gameMessageConfig.getGameMessages() != null) {
                    DashboardRepositoryImpl.a(DashboardRepositoryImpl.this)
                            .saveGameMessages(gameMessageConfig.getGameMessages());
                }

                if (gameMessageConfig.getBotRulesMeta() != null) {
                    DashboardRepositoryImpl.a(DashboardRepositoryImpl.this)
                            .saveBotRulesMeta(gameMessageConfig.getBotRulesMeta());
                }

                if (gameMessageConfig.getBotRules() != null) {
                    DashboardRepositoryImpl.a(DashboardRepositoryImpl.this)
                            .saveBotRules(gameMessageConfig.getBotRules());
                }
            }
        });
    }

    @Override
    public Single<Boolean> isAvailable() {
        // Keyed as "a" with no parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardRepositoryImpl.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The preference is read when isAvailable is called, not at subscription, so a Single kept
        // and subscribed later still emits that earlier value.
        final Single<Boolean> single = Single.just(preferenceDataHelper.getOnlineGameNavigation());
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(preferenceDa…per.onlineGameNavigation)");
        return single;
    }

    @Override
    public Single<Boolean> isFeatureEnabled() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardRepositoryImpl.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // True only when referApplied is true and referDialogShown is false; e.g. applied and
        // already shown gives false. Read eagerly, like isAvailable.
        final Single<Boolean> single = Single.just(preferenceDataHelper.getReferApplied() && !preferenceDataHelper.getReferDialogShown());
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(preferenceDa…aHelper.referDialogShown)");
        return single;
    }

    @Override
    public Single<Boolean> checkAccess(String identifier) {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardRepositoryImpl.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{identifier}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(identifier, "identifier");
        // identifierClick runs as soon as checkAccess is called, even if the Single is never
        // subscribed, and its result is what the Single emits.
        return Single.just(preferenceDataHelper.identifierClick(identifier));
    }

    @Override
    public Single<Map<String, Boolean>> checkAll(List<String> identifiers) {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardRepositoryImpl.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{identifiers}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(identifiers, "identifiers");
        // Single.create runs this callback once per subscriber, so counts are read afresh on each
        // subscription.
        final Single<Map<String, Boolean>> single = Single.create(new SingleOnSubscribe<Map<String, Boolean>>() {
            @Override
            public final void subscribe(SingleEmitter<Map<String, Boolean>> it) {
                // When patched, the body returns without calling onSuccess, so the patch must
                // signal the emitter itself or the Single never emits.
                Patch subscribePatch = EvdezoCrashReporter.getPatch(getClass(), "a", SingleEmitter.class);
                if (subscribePatch != null && !subscribePatch.callSuper()) {
                    subscribePatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(subscribePatch.getClassForPatch())
                            .setMethod(subscribePatch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{it}).toPatchJoinPoint());
                    return;
                }
                Intrinsics.checkParameterIsNotNull(it, "it");
                // An empty list yields an empty map, and a repeated identifier collapses into one
                // entry.
                final Map<String, Boolean> identifierIsNewMap = new HashMap<>(identifiers.size());
                for (String identifier : identifiers) {
                    final int count = DashboardRepositoryImpl.b(DashboardRepositoryImpl.this).getInt(identifier, 0);
                    // A stored count of 3 or less maps to true and 4 or more to false: 0 gives
                    // true, 3 gives true, 4 gives false.
                    identifierIsNewMap.put(identifier, !(count > 3));
                }
                // A Throwable thrown while reading counts escapes subscribe, and Single.create
                // delivers it to the subscriber as an error.
                it.onSuccess(identifierIsNewMap);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create{\n         …tifierIsNewMap)\n        }");
        return single;
    }

    @Override
    public Single<DashboardData> loadDashboard(int page, int nPerPage, String subjectSlugFilter, String chapterSlug, String isInvited, String difficulty, int filterSchool) {
        // Keyed by all seven parameter types in order; the ints are boxed below because the join
        // point takes an Object array.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardRepositoryImpl.class, "a", int.class, int.class,
                String.class, String.class, String.class, String.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(page), new Integer(nPerPage), subjectSlugFilter,
                            chapterSlug, isInvited, difficulty, new Integer(filterSchool)})
                    .toPatchJoinPoint());
        }
        // The four string filters must be non-null here, while the int arguments pass through
        // unchecked.
        Intrinsics.checkParameterIsNotNull(subjectSlugFilter, "subjectSlugFilter");
        Intrinsics.checkParameterIsNotNull(chapterSlug, "chapterSlug");
        Intrinsics.checkParameterIsNotNull(isInvited, "isInvited");
        Intrinsics.checkParameterIsNotNull(difficulty, "difficulty");
        return apiService.getAllLiveChallenges(page, nPerPage, subjectSlugFilter, chapterSlug, isInvited, difficulty, filterSchool);
    }

    @Override
    public Single<ChallengeDetails> loadFriendsWhoAttempted(List<Long> challengeIds, int filterBySchool) {
        // Keyed as "a" with List and int; checkAll's key is List alone, so the second type keeps
        // the two apart.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardRepositoryImpl.class, "a", List.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{challengeIds, new Integer(filterBySchool)}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(challengeIds, "challengeIds");
        return apiService.fetchFriendsWhoAttempted(challengeIds, filterBySchool);
    }

    @Override
    public Single<NpsTriggerResponse> getConfig() {
        // Keyed as "c" with no parameter types; getLiveData uses "d".
        Patch patch = EvdezoCrashReporter.getPatch(DashboardRepositoryImpl.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return apiService.getNpsTrigger();
    }

    @Override
    public Single<SubjectResponse> getLiveData() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardRepositoryImpl.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Both header flags are always sent as true.
        return apiService.getSubjects(true, true);
    }
}
