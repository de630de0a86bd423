/*
 * Backs the domain profile repository with remote calls. Each public method can hand control to an
 * Evdezo patch; otherwise it validates its arguments and builds a Single from one
 * ProfileApiServices call, chained through a stateless mapper that strips the BaseResponse
 * wrapper. The only state kept between calls is the injected service, and the HTTP request happens
 * only when a caller subscribes to the returned Single. getUserProfile is the one method that
 * chooses between two endpoints: it follows or unfollows a user according to a flag.
 */
package ixvirio.togyah.app.v3.data.profile.repo;

import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoard;
import ixvirio.togyah.app.newDesign.profile.models.AchievementList;
import ixvirio.togyah.app.newDesign.profile.models.UserProfile;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements the domain ProfileRepository by calling one ProfileApiServices endpoint per method
 * and passing the result through that endpoint's shared mapper. Every method first asks Evdezo for
 * a patch.
 */
@EvdezoInclude
public final class ProfileRepository implements ixvirio.togyah.app.v3.domain.profile.ProfileRepository {

    /**
     * Injected Retrofit service, set once in the constructor and the only state held.
     */
    private final ProfileApiServices apiServices;

    public ProfileRepository(
            final ProfileApiServices profileApiServices
    ) {
        // Rejects a null service at construction rather than failing on first use.
        Intrinsics.checkParameterIsNotNull(profileApiServices, "profileApiServices");
        apiServices = profileApiServices;
    }

    @Override
    public Single<LeaderBoard> getLeaderBoard(
            String examSlug,
            Map<String, String> filters
    ) {
        // A Evdezo patch, if present, replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(ProfileRepository.class, "a", String.class, Map.class);
        // The lookup key is the name a plus the parameter types String and Map. The other methods
        // use the same name a with different parameter types.
        if (patch != null && !patch.callSuper()) {
            return (Single<LeaderBoard>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{examSlug, filters}).toPatchJoinPoint());
        }
        // The null checks come after the patch branch, so a patch receives the arguments
        // unchecked.
        Intrinsics.checkParameterIsNotNull(examSlug, "examSlug");
        Intrinsics.checkParameterIsNotNull(filters, "filters");

        // Relies on the mapper to unwrap the data. A null data field ends the Single with an
        // error, because RxJava's map rejects null.
        Single<LeaderBoard> result =
                apiServices.getLeaderBoardStats(examSlug, filters).map(LeaderBoardMapper.INSTANCE);
        // Guards the built Single against null; the string is the message of the exception thrown
        // otherwise.
        Intrinsics.checkExpressionValueIsNotNull(result, "profileApiServices.getLe\u2026 filters).map { it.data }");

        return result;
    }

    @Override
    public Single<AchievementList> getAllAchievements() {
        // A Evdezo patch, if present, replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(ProfileRepository.class, "a", null);
        // This lookup passes null for the parameter types, and the patch gets an empty argument
        // array because the method takes no parameters.
        if (patch != null && !patch.callSuper()) {
            return (Single<AchievementList>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        Single<AchievementList> result =
                apiServices.getAllAchievements().map(AchievementListMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(result, "profileApiServices.getAl\u2026vements().map { it.data }");
        return result;
    }

    @Override
    public Single<AchievementList> getUserAchievements(long userId) {
        // A Evdezo patch, if present, replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(ProfileRepository.class, "a", long.class);
        if (patch != null && !patch.callSuper()) {
            return (Single<AchievementList>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{userId}).toPatchJoinPoint());
        }
        // The long id becomes its decimal string for the path; for example, 42 becomes "42".
        Single<AchievementList> result =
                apiServices
                        .getCompletedAchievements(String.valueOf(userId))
                        .map(CompletedAchievementsMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(result, "profileApiServices.getCo\u2026String()).map { it.data }");
        return result;
    }

    @Override
    public Single<UserProfile> getUserProfile(long userId, boolean follow) {
        // A Evdezo patch, if present, replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(ProfileRepository.class, "a", long.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            return (Single<UserProfile>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{userId, follow}).toPatchJoinPoint());
        }
        // true posts to the follow endpoint and false to the unfollow endpoint; for example,
        // getUserProfile(42, false) sends POST api/v5.0/profile/42/unfollow/. Both branches return
        // the UserProfile carried in the response.
        if (follow) {
            Single<UserProfile> result =
                    apiServices.followUser(userId).map(FollowMapper.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(result, "profileApiServices.follo\u2026r(userId).map { it.data }");
            return (result);
        } else {
            Single<UserProfile> result =
                    apiServices.unfollowUser(userId).map(UnfollowMapper.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(result, "profileApiServices.unfol\u2026r(userId).map { it.data }");
            return (result);
        }
    }
}
