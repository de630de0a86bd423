/*
 * Drives a profile achievements section through a chain of asynchronous requests on the API
 * service. onStart picks one of two paths. In overview mode, b fetches friend summaries and then
 * shows the passed-in groups, falling back to c on failure. Otherwise, or when no groups were
 * passed in, d fetches every group and marks each achievement locked, then hands over to e, which
 * fetches the user's completed achievements and unlocks the matching entries. The achievements
 * list and the summaries stored by b are shared across these callbacks, so e must run only after d
 * has replaced the list.
 */
package ixvirio.togyah.app.newDesign.profile.presenters;

import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.models.Achievement;
import ixvirio.togyah.app.newDesign.profile.models.AchievementFriends;
import ixvirio.togyah.app.newDesign.profile.models.AchievementGroup;
import ixvirio.togyah.app.newDesign.profile.models.AchievementListResponse;
import ixvirio.togyah.app.newDesign.profile.models.AchievementsOverview;
import ixvirio.togyah.app.newDesign.profile.views.ProfileSectionView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class AchievementsPresenter extends BasePresenter<ProfileSectionView> {

  private ProfileApiService apiService;
  /**
   * Groups handed in by the caller; when non-empty, b and c show them as they are and skip the
   * full fetch.
   */
  private List<AchievementGroup> initialAchievements;
  /**
   * Replaced by the group list from d's response and then edited in place by e, so it holds
   * fetched data only after d succeeds.
   */
  private ArrayList<AchievementGroup> achievements;
  /**
   * Groups the user has completed, from e's response; used only to find matching slugs in the full
   * list.
   */
  private ArrayList<AchievementGroup> completedAchievements;
  /**
   * Set only by b, on a response whose status reads "success" in any letter case. While null or
   * empty, sections are shown without headers, which is the case whenever onStart goes straight to
   * d.
   */
  private List<AchievementFriends> achievementSummaries;
  /**
   * Sent with the completed-achievements request in e.
   */
  private String userId;
  /**
   * True starts at b; false goes straight to d.
   */
  private boolean isOverview;
  /**
   * Inserted as a path segment in every icon URL built by d and e.
   */
  private String category;

  public AchievementsPresenter(ProfileApiService apiService, String userId, boolean isOverview,
                               List<AchievementGroup> initialAchievements, String category) {
    this.initialAchievements = initialAchievements;
    this.category = category;
    this.isOverview = isOverview;
    if (achievements == null) {
      achievements = new ArrayList<>();
    }
    // Starts as an empty list before the full list has loaded.
    achievements = new ArrayList<>();
    this.apiService = apiService;
    this.userId = userId;
  }

  // Starts loading either the overview or the full achievement list.
  @Override
  public void onStart() {
    // When the crash reporter returns a patch for this method that does not call through, the
    // patch runs in place of the body and the method returns. With no patch, or one that calls
    // through, the body below runs. The same guard opens every method and callback here.
    Patch patch = EvdezoCrashReporter.getPatch(AchievementsPresenter.class, "a", null);
    if (patch != null) {
      if (!patch.callSuper()) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        return;
      }
    }
    super.onStart();
    if (isOverview) {
      b();
    } else {
      d();
    }
  }

  // Loads the achievements overview summaries.
  private void b() {
    Patch patch = EvdezoCrashReporter.getPatch(AchievementsPresenter.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    getView().showLoading();
    apiService.getAchievementsOverview().enqueue(new Callback<AchievementsOverview>() {
      @Override
      public void onResponse(Call<AchievementsOverview> call, Response<AchievementsOverview>
          response) {
        // The patch is looked up on the anonymous callback class and targets the callback object,
        // not the presenter.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onResponse", Call.class, Response.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, response}).toPatchJoinPoint());
          return;
        }
        // The response can arrive after the view has gone; returning here keeps getView() from
        // being used once it is detached.
        if (!isViewAttached())
          return;
        // An unsuccessful response, or a status other than "success", leaves achievementSummaries
        // as it was, and the code below still goes on to show or load achievements.
        if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
          achievementSummaries = response.body().getData().getAchievementFriends();
        }
        // Example: with three passed-in groups and two summaries, the view gets headers and the
        // three groups. With three groups and no summaries, it gets just the groups. With no
        // groups, the full list is fetched.
        if (initialAchievements != null && initialAchievements.size() > 0) {
          if (achievementSummaries != null && achievementSummaries.size() > 0) {
            getView().showSectionsWithHeaders(achievementSummaries, initialAchievements);
          } else {
            getView().showSections(initialAchievements);
          }
        } else {
          d();
        }
      }

      @Override
      public void onFailure(Call<AchievementsOverview> call, Throwable e) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onFailure", Call.class, Throwable.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, e}).toPatchJoinPoint());
          return;
        }
        if (!isViewAttached())
          return;
        // No summaries are stored on this path, so c decides between the passed-in groups and the
        // full fetch.
        c();
      }
    });
  }

  // Shows the achievements passed in, or loads all of them when there are none.
  private void c() {
    Patch patch = EvdezoCrashReporter.getPatch(AchievementsPresenter.class, "c", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    // Same test as in b's response handler, but this path never shows summary headers itself.
    if (initialAchievements != null && initialAchievements.size() > 0) {
      getView().showSections(initialAchievements);
    } else {
      d();
    }
  }

  // Loads all achievements with locked icons, then the completed ones.
  private void d() {
    Patch patch = EvdezoCrashReporter.getPatch(AchievementsPresenter.class, "d", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    getView().showLoading();
    apiService.getAllAchievements().enqueue(new Callback<AchievementListResponse>() {
      @Override
      public void onResponse(Call<AchievementListResponse> call, Response<AchievementListResponse> response) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onResponse", Call.class, Response.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, response}).toPatchJoinPoint());
          return;
        }
        if (!isViewAttached())
          return;
        if (response.isSuccessful()) {
          // The fetched groups replace whatever the list held, so the empty list from the
          // constructor is discarded here.
          achievements = response.body().getAchievementsData().getAchievementGroups();
          for (AchievementGroup group : achievements) {
            for (Achievement achievement : group.getAchievements()) {
              // Every achievement starts with a grey background and a lock icon; e overwrites both
              // for the ones the user has completed.
              achievement.setBackgroundColor("#f8f8f8");
              // The path is built from the group slug, the category and a
              // "groupSlug-achievementSlug-lock.png" file name. For group "math", category "c1"
              // and achievement "a1", it ends in "math/c1/math-a1-lock.png".
              achievement.setIconUrl("https://cdn.example/icons/achievements/v2/" + group.getSlug() + "/" + category + "/" + group.getSlug() + "-" + achievement.getSlug() + "-lock.png");
            }
          }
          // The completed-achievements request starts only once the full list is in place, because
          // e edits that list.
          e();
        } else {
          // On an unsuccessful response the chain ends here with only the progress hidden; e is
          // not called.
          getView().hideProgress();
        }
      }

      @Override
      public void onFailure(Call<AchievementListResponse> call, Throwable e) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onFailure", Call.class, Throwable.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, e}).toPatchJoinPoint());
          return;
        }
        if (!isViewAttached())
          return;
        getView().hideProgress();
      }
    });
  }

  // Loads the user's completed achievements and marks them in the full list.
  private void e() {
    Patch patch = EvdezoCrashReporter.getPatch(AchievementsPresenter.class, "e", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    getView().showLoading();
    apiService.getCompletedAchievements(userId).enqueue(new Callback<AchievementListResponse>() {
      @Override
      public void onResponse(Call<AchievementListResponse> call, Response<AchievementListResponse> response) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onResponse", Call.class, Response.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, response}).toPatchJoinPoint());
          return;
        }
        if (!isViewAttached())
          return;
        // Progress is hidden before the status check, so an unsuccessful response ends with no
        // loading indicator and no new content.
        getView().hideProgress();
        if (response.isSuccessful()) {
          completedAchievements = response.body().getAchievementsData().getAchievementGroups();
          // Groups are matched by slug, then achievements inside a matched group by slug, in
          // nested loops over both lists. If several completed entries share a slug, the last
          // one's values remain.
          for (AchievementGroup group : achievements) {
            for (AchievementGroup completedGroup : completedAchievements) {
              if (group.getSlug().equals(completedGroup.getSlug())) {
                for (Achievement achievement : group.getAchievements()) {
                  for (Achievement completedAchievement : completedGroup.getAchievements()) {
                    if (achievement.getSlug().equals(completedAchievement.getSlug())) {
                      // The unlocked icon drops the group prefix and the "-lock" suffix: group
                      // "math", category "c1" and achievement "a1" give "math/c1/a1.png".
                      achievement.setIconUrl("https://cdn.example/icons/achievements/v2/" + group.getSlug() +
                          "/" + category + "/" + achievement.getSlug() + ".png");
                      // Background and completion time come from the completed entry, replacing
                      // the grey set in d.
                      achievement.setBackgroundColor(completedAchievement.getBackgroundColor());
                      achievement.setCompletedOn(completedAchievement.getCompletedOn());
                    }
                  }
                }
              }
            }
          }
          // Headers appear only if b stored summaries earlier.
          if (achievementSummaries != null && achievementSummaries.size() > 0) {
            getView().showSectionsWithHeaders(achievementSummaries, achievements);
          } else {
            getView().showSections(achievements);
          }
        }
      }

      @Override
      public void onFailure(Call<AchievementListResponse> call, Throwable e) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onFailure", Call.class, Throwable.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, e}).toPatchJoinPoint());
          return;
        }
        if (!isViewAttached())
          return;
        // On failure only the progress is hidden; the list prepared by d is not shown.
        getView().hideProgress();
      }
    });
  }
}
