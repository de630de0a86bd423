/*
 * Loads the full achievement catalogue for a user's profile, marks every entry locked, then
 * fetches that user's completed achievements and unlocks the matching ones before handing all
 * categories to the view. Control runs from onStart to loadAllAchievements; only a successful
 * first response starts loadCompletedAchievements, which ends by calling showCourses. The
 * categories from the first response are shared state: the second call edits their achievements in
 * place, and showCategory passes them on.
 */
package ixvirio.togyah.app.newDesign.profile.presenters;

import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.models.Achievement;
import ixvirio.togyah.app.newDesign.profile.models.AchievementGroup;
import ixvirio.togyah.app.newDesign.profile.models.AchievementListResponse;
import ixvirio.togyah.app.newDesign.profile.views.CoursesView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class AchievementsPresenter2 extends BasePresenter<CoursesView> {
    private ProfileApiService apiService;
    /**
     * Both lists are only appended to. The locked list receives every catalogue achievement,
     * including ones unlocked later, because unlocking does not remove them.
     */
    private ArrayList<Achievement> lockedAchievements, unlockedAchievements;
    private String userId, iconVariant;
    /**
     * Stays null until the first request succeeds. Its Achievement objects are changed in place,
     * so the view receives the same objects with their unlocked state applied.
     */
    private ArrayList<AchievementGroup> allCategories;
    private ArrayList<AchievementGroup> completedCategories;

    /**
     * Both category lists start as null; only the two achievement lists are created here.
     */
    public AchievementsPresenter2(String userId,  ProfileApiService   apiService, String iconVariant) {

        this.apiService             =  apiService;
        this.userId                 =  userId;
        this.iconVariant            =  iconVariant;
        this.unlockedAchievements   =  new ArrayList<>();
        this.lockedAchievements     =  new ArrayList<>();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each call to onStart starts a fresh pair of requests.
        loadAllAchievements();
    }

    private void loadAllAchievements() {
        getView().showProgress();

        this.apiService.getAllAchievements().enqueue(new Callback<AchievementListResponse>() {
             @Override
             public void onResponse(Call<AchievementListResponse> call, Response<AchievementListResponse> response) {
                 // The response arrives asynchronously, so the view may have detached by then;
                 // without this check getView() would be used on a view that is gone.
                 if(isViewAttached()) {
                     if (response.isSuccessful()) {
                         getView().hideProgress();
                         // Every achievement is first given a fixed light background and a lock
                         // icon. The icon path is built from the category slug, the icon variant
                         // and the achievement slug.
                         allCategories = response.body().getAchievementsData().getAchievementGroups();
                         // Every achievement starts out locked, with the grey lock icon
                         for(AchievementGroup category: allCategories) {
                             for(Achievement achievement: category.getAchievements()) {
                                 achievement.setBackgroundColor("#f8f8f8");
                                 achievement.setIconUrl("https://achievements-cdn.example/icons/achievements/v2/" +
                                         category.getSlug() + "/lock/" + iconVariant + "/" + category.getSlug() + "-" +
                                         achievement.getSlug() + "-lock" + ".png");
                                 lockedAchievements.add(achievement);
                             }
                         }
                         // Chained here rather than run in parallel, so that allCategories is
                         // already set when the matching step reads it.
                         loadCompletedAchievements();
                     } else {
                         // An unsuccessful response only hides progress; the view gets no
                         // categories and no error.
                         getView().hideProgress();
                     }
                 }
             }

             @Override
             public void onFailure(Call<AchievementListResponse> call, Throwable t) {
                 if(isViewAttached()) {
                     getView().hideProgress();
                 }
             }
        });
    }

    private void loadCompletedAchievements() {
        getView().showProgress();

        this.apiService.getCompletedAchievements(userId).enqueue(new Callback<AchievementListResponse>() {
            @Override
            public void onResponse(Call<AchievementListResponse> call, Response<AchievementListResponse> response) {
                if(isViewAttached()) {
                    // Progress is hidden whether or not the response succeeded.
                    getView().hideProgress();

                    if(response.isSuccessful()) {
                        completedCategories = response.body().getAchievementsData().getAchievementGroups();

                        // Unlock the achievements the user has completed, matched by category and achievement id
                        for(AchievementGroup category: allCategories) {
                            for(AchievementGroup completedCategory: completedCategories) {
                                // Objects.equals tolerates null slugs, and two null slugs count as
                                // a match.
                                if(Objects.equals(completedCategory.getSlug(), category.getSlug())) {
                                    for(Achievement achievement: category.getAchievements()) {
                                        for(Achievement completedAchievement: completedCategory.getAchievements()) {
                                            // For a match, the icon loses its lock segment, and
                                            // the background and completion date are copied from
                                            // the completed record. For example, a catalogue
                                            // achievement whose category and achievement slugs
                                            // equal a completed one's gets that record's colour
                                            // and date.
                                            if(Objects.equals(achievement.getSlug(), completedAchievement.getSlug())) {
                                                achievement.setIconUrl("https://achievements-cdn.example/icons/achievements/v2/" +
                                                        category.getSlug() + "/" + iconVariant + "/" +
                                                        achievement.getSlug() + ".png");
                                                achievement.setBackgroundColor(completedAchievement.getBackgroundColor());
                                                achievement.setCompletedOn(completedAchievement.getCompletedOn());
                                                unlockedAchievements.add(achievement);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only on success, so a failed completed-achievements call shows
                        // nothing, even though the catalogue loaded.
                        getView().showCourses(allCategories);
                    }
                }
            }

            @Override
            public void onFailure(Call<AchievementListResponse> call, Throwable t) {
                if(isViewAttached()) {
                    getView().hideProgress();
                }
            }
        });
    }

    /**
     * categoryId is passed through unchecked, and allCategories is still null if this runs before
     * the first load succeeds.
     */
    public void showCategory(int categoryId) {
        getView().showCourse(userId, allCategories, categoryId);
    }
}
