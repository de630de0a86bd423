/*
 * Builds one user's list of achievement badge groups by fetching all achievements and that user's
 * achievements from the profile repository and merging them. execute takes the user id as a Number
 * and passes it to fetchAchievementGroups, which zips the two repository Singles and hands both
 * lists to the shared mapper instance. The mapper walks every group and achievement of the full
 * list in order and marks each one completed when the user's list has an entry with the same slug.
 * Each public method first asks EvdezoCrashReporter for a patch and, if one is found whose
 * callSuper() is false, returns the patch's result instead of running its own body.
 */
package ixvirio.togyah.app.v3.domain.profile.usecase;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.profile.models.Achievement;
import ixvirio.togyah.app.newDesign.profile.models.AchievementGroup;
import ixvirio.togyah.app.newDesign.profile.models.AchievementList;
import ixvirio.togyah.app.v3.domain.profile.ProfileRepository;
import ixvirio.togyah.app.v3.profile.models.AchievementBadge;
import ixvirio.togyah.app.v3.profile.models.AchievementBadgeGroup;
import drarorex.library.domain.interactor.usecase.UseCase;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public final class AchievementGroupsUseCase implements UseCase {

  /**
   * Source of both achievement lists; set once in the constructor and never reassigned.
   */
  private final ProfileRepository profileRepo;

  /**
   * Throws if profileRepo is null, so every instance holds a repository.
   */
  public AchievementGroupsUseCase(ProfileRepository profileRepo) {
    Intrinsics.checkParameterIsNotNull(profileRepo, "profileRepo");
    this.profileRepo = profileRepo;
  }

  /**
   * Generic UseCase entry point. obj must be a Number holding the user id: another type throws
   * ClassCastException, and null throws NullPointerException. For example, an Integer 42 becomes
   * userId 42L.
   */
  @Override
  public Single execute(Object obj) {
    // The patch lookup is keyed by the name "a" and the parameter type Object, which keeps it
    // apart from the long overload below. A patch whose callSuper() returns true lets the normal
    // body run.
    Patch patch = EvdezoCrashReporter.getPatch(AchievementGroupsUseCase.class, "a", Object.class);
    if (patch != null && !patch.callSuper()) {
      return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{obj}).toPatchJoinPoint());
    }
    return fetchAchievementGroups(((Number) obj).longValue());
  }

  /**
   * Returns a Single that fetches nothing until it is subscribed; its value is the merged badge
   * group list.
   */
  public Single<List<AchievementBadgeGroup>> fetchAchievementGroups(long userId) {
    Patch patch = EvdezoCrashReporter.getPatch(AchievementGroupsUseCase.class, "a", long.class);
    if (patch != null && !patch.callSuper()) {
      return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{new Long(userId)}).toPatchJoinPoint());
    }
    // zipWith subscribes to both repository Singles and calls the mapper only after both succeed.
    // If either fails, the returned Single fails with that error and no mapping happens. The
    // mapper takes the full list first and the user's list second and depends on that order.
    Single result = profileRepo.getAllAchievements().zipWith((SingleSource) profileRepo.getUserAchievements(userId),
        (io.reactivex.functions.BiFunction) AchievementGroupMapper.INSTANCE);
    Intrinsics.checkExpressionValueIsNotNull(result, "profileRepo.getAllAchiev\u2026ementGroupList\n        })");
    return result;
  }

  /**
   * Stateless BiFunction that merges the full achievement list with a user's completed list. It
   * has no instance fields, so one shared INSTANCE serves every call.
   */
  @EvdezoInclude
  static final class AchievementGroupMapper<T1, T2, R> implements io.reactivex.functions.BiFunction {

    public static final AchievementGroupMapper INSTANCE = new AchievementGroupMapper();

    /**
     * Raw-typed entry point called by zipWith. Both arguments are cast to AchievementList, so any
     * other type throws ClassCastException.
     */
    @Override
    public Object apply(Object allAchievements, Object completedAchievements) {
      Patch patch = EvdezoCrashReporter.getPatch(AchievementGroupMapper.class, "a", Object.class, Object.class);
      if (patch != null && !patch.callSuper()) {
        return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[]{allAchievements, completedAchievements}).toPatchJoinPoint());
      }
      return a((AchievementList) allAchievements, (AchievementList) completedAchievements);
    }

    // Builds badge groups from all achievements, matching groups and achievements to the completed ones by slug.
    public final ArrayList<AchievementBadgeGroup> a(AchievementList allAchievements,
        AchievementList completedAchievements) {
      // This patch is keyed by the name "a" and two AchievementList parameter types, separate from
      // the Object-typed lookup in apply.
      Patch patch = EvdezoCrashReporter.getPatch(AchievementGroupMapper.class, "a",
          AchievementList.class, AchievementList.class);
      if (patch != null && !patch.callSuper()) {
        return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[]{allAchievements, completedAchievements}).toPatchJoinPoint());
      }
      // Throws if either list is null.
      Intrinsics.checkParameterIsNotNull(allAchievements, "allAchievements");
      Intrinsics.checkParameterIsNotNull(completedAchievements, "completedAchievements");
      ArrayList<AchievementBadgeGroup> achievementGroupList = new ArrayList<>();
      // Output order follows the groups of allAchievements. Groups that appear only in the
      // completed list are dropped.
      ArrayList<AchievementGroup> allGroups = allAchievements.getAchievementGroups();
      Intrinsics.checkExpressionValueIsNotNull(allGroups, "allAchievements.achievementGroups");
      for (AchievementGroup achievementGroup : allGroups) {
        // The group list is read again for each group. If it is null, the check throws and the
        // mapping fails.
        ArrayList<AchievementGroup> completedGroups = completedAchievements.getAchievementGroups();
        Intrinsics.checkExpressionValueIsNotNull(completedGroups, "completedAchievements.achievementGroups");
        // Linear search for the first completed group with an equal slug. Intrinsics.areEqual
        // treats two null slugs as equal, and with duplicate slugs the earliest match wins.
        AchievementGroup completedAchievementGroup = null;
        for (AchievementGroup candidate : completedGroups) {
          Intrinsics.checkExpressionValueIsNotNull(candidate, "it");
          String candidateSlug = candidate.getSlug();
          Intrinsics.checkExpressionValueIsNotNull(achievementGroup, "achievementGroup");
          if (Intrinsics.areEqual((Object) candidateSlug, (Object) achievementGroup.getSlug())) {
            completedAchievementGroup = candidate;
            break;
          }
        }

        // A new list for each group, so badges never carry over between groups.
        ArrayList<AchievementBadge> achievementList = new ArrayList<>();
        Intrinsics.checkExpressionValueIsNotNull(achievementGroup, "achievementGroup");
        ArrayList<Achievement> achievements = achievementGroup.getAchievements();
        Intrinsics.checkExpressionValueIsNotNull(achievements, "achievementGroup.achievements");
        for (Achievement achievement : achievements) {
          ArrayList<Achievement> completedAchievementsList;
          Achievement completedAchievement = null;
          // If no completed group matched, or the matched group's achievement list is null, every
          // badge in this group stays uncompleted with count 0.
          if (completedAchievementGroup != null
              && (completedAchievementsList = completedAchievementGroup.getAchievements()) != null) {
            for (Achievement candidate : completedAchievementsList) {
              Intrinsics.checkExpressionValueIsNotNull(candidate, "it");
              String candidateSlug = candidate.getSlug();
              Intrinsics.checkExpressionValueIsNotNull(achievement, "achievement");
              if (Intrinsics.areEqual((Object) candidateSlug, (Object) achievement.getSlug())) {
                completedAchievement = candidate;
                break;
              }
            }
          }

          // Slug, title and description come from the full-list entry and must be non-null, or the
          // checks throw. Only the count and the completed flag come from the user's entry.
          Intrinsics.checkExpressionValueIsNotNull(achievement, "achievement");
          String slug = achievement.getSlug();
          Intrinsics.checkExpressionValueIsNotNull((Object) slug, "achievement.slug");
          String title = achievement.getTitle();
          Intrinsics.checkExpressionValueIsNotNull((Object) title, "achievement.title");
          String description = achievement.getDescription();
          Intrinsics.checkExpressionValueIsNotNull((Object) description, "achievement.description");
          // Example: the full group g1 has achievements a1 and a2, and the user's g1 has a1 with
          // count 3. a1 becomes a badge with count 3 and completed true; a2 gets count 0 and
          // completed false.
          achievementList.add(new AchievementBadge(slug, title, description,
              (completedAchievement != null ? completedAchievement.getCount() : 0), completedAchievement != null));
        }
        // Group slug, title and description are also taken from the full list, and a null value in
        // any of them throws.
        String groupSlug = achievementGroup.getSlug();
        Intrinsics.checkExpressionValueIsNotNull((Object) groupSlug, "achievementGroup.slug");
        String groupTitle = achievementGroup.getTitle();
        Intrinsics.checkExpressionValueIsNotNull((Object) groupTitle, "achievementGroup.title");
        String groupDescription = achievementGroup.getDescription();
        Intrinsics.checkExpressionValueIsNotNull((Object) groupDescription, "achievementGroup.description");
        achievementGroupList.add(new AchievementBadgeGroup(groupSlug, groupTitle, groupDescription, achievementList));
      }
      // An empty full list gives an empty result, whatever the completed list holds.
      return achievementGroupList;
    }
  }
}
