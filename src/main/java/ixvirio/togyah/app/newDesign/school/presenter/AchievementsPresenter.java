/*
 * Fetches a school's achievement data for a SchoolListView and prepares the badges for display.
 * loadAchievements starts two RxJava requests that run on the io scheduler and report back on the
 * Android main thread. One request fetches all achievement groups and only stores them in the
 * achievements field. The other fetches achievement series, which processBadges decorates and
 * filters before handing them to the view. The two requests are independent, so either may finish
 * first, and the badge path never reads the stored groups.
 */
package ixvirio.togyah.app.newDesign.school.presenter;

import ixvirio.togyah.app.newDesign.profile.models.AchievementGroup;
import ixvirio.togyah.app.newDesign.profile.models.AchievementList;
import ixvirio.togyah.app.newDesign.profile.models.AchievementListResponse;
import ixvirio.togyah.app.newDesign.school.SchoolProfileApiService;
import ixvirio.togyah.app.newDesign.school.c.AchievementDetail;
import ixvirio.togyah.app.newDesign.school.c.AchievementSeries;
import ixvirio.togyah.app.newDesign.school.c.AchievementsResponse;
import ixvirio.togyah.app.newDesign.school.c.User2;
import ixvirio.togyah.app.newDesign.school.view.SchoolListView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public final class AchievementsPresenter extends BasePresenter<SchoolListView> {
    /**
     * Stays null until setAchievements is called, either by the all-achievements success handler
     * or by a caller; badge processing never reads it.
     */
    private ArrayList<AchievementGroup> achievements;
    private SchoolProfileApiService apiService;
    /**
     * Density segment placed into every badge image path, between the series name and the badge
     * type.
     */
    private final String density;

    public AchievementsPresenter(SchoolProfileApiService mySchoolProfileApiService, String density) {
        super();
        this.apiService = mySchoolProfileApiService;
        this.density = density;
    }

    public final void setAchievements(ArrayList<AchievementGroup> achievements) {
        this.achievements = achievements;
    }

    public final ArrayList<AchievementGroup> getAchievements() {
        return this.achievements;
    }

    /**
     * Fires the all-groups request first and then the series request; both are asynchronous, so
     * this returns before either result arrives.
     */
    public final void loadAchievements() {
        loadAllAchievements();
        apiService.getAchievements().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer)new AchievementsSuccessHandler(), (Consumer)new AchievementsErrorHandler());
    }

    public final void loadAllAchievements() {
        apiService.getAllAchievements().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer)new AllAchievementsSuccessHandler(), (Consumer)new AllAchievementsErrorHandler());
    }

    @EvdezoInclude
    final class AchievementsSuccessHandler implements Consumer {
        @Override
        public final void accept(Object userProfile) {
            AchievementsResponse achievementsResponse = (AchievementsResponse) userProfile;
            onAchievementsLoaded(achievementsResponse);
        }

        /**
         * A missing data object and a missing series list both leave values null and lead to the
         * empty state, which is shown only while a view is attached. A list that is present but
         * empty goes through processBadges instead, which also ends in the empty state.
         */
        public final void onAchievementsLoaded(AchievementsResponse data) {
            List<AchievementSeries> values = null;
            if(data.getData()!=null) {
                if(data.getData().getAchievements() != null){
                    values = data.getData().getAchievements();
                }
            }
            if(values!=null){
                applyBadges(AchievementsPresenter.this, values);
            } else {
                if(isViewAttached()) {
                    getView().showEmptyState();
                }
            }

        }
    }

    @EvdezoInclude
    final class AchievementsErrorHandler implements Consumer {
        @Override
        public final void accept(Object t) {
            Throwable user = (Throwable) t;
            onAchievementsError(user);
        }

        /**
         * Checks the view for null rather than calling isViewAttached, so the message is dropped
         * when no view is set.
         */
        public final void onAchievementsError(Throwable data) {
            SchoolListView view = getView();
            if (view != null) {
                view.showError("Error fetching details");
            }
        }
    }

    @EvdezoInclude
    final class AllAchievementsSuccessHandler implements Consumer {
        @Override
        public final void accept(Object userProfile) {
            AchievementListResponse achievementList = (AchievementListResponse) userProfile;
            onAllAchievementsLoaded(achievementList);
        }

        public final void onAllAchievementsLoaded(AchievementListResponse data) {
            AchievementsPresenter achievementsPresenter = AchievementsPresenter.this;
            AchievementList achievementsData = data.getAchievementsData();
            achievementsPresenter.setAchievements(achievementsData.getAchievementGroups());
        }
    }

    @EvdezoInclude
    final class AllAchievementsErrorHandler implements Consumer {
        @Override
        public final void accept(Object t) {
            Throwable user = (Throwable) t;
            onAllAchievementsError(user);
        }

        public final void onAllAchievementsError(Throwable data) {
            SchoolListView view = getView();
            if (view != null) {
                view.showError("Error fetching details");
            }
        }
    }

    /**
     * Sets the badge colours and image URLs, drops the badges of series in which no badge
     * has been earned and shows the result.
     */
    private final void processBadges(List<AchievementSeries> data) {
        // Stays true until some series still holds badges after its unearned ones are cleared; a
        // series with a null badge list never changes it.
        boolean shouldShowAchievements = true;
        for (AchievementSeries achievement: data) {
            List<AchievementDetail> badges = achievement.getAchievements();

            if(badges != null) {
                boolean hasEarned = false;
                for (AchievementDetail badge : badges) {
                    // A series counts as earned once any one badge has a non-empty user list. The
                    // loop keeps going so that every badge still gets its colour and image URL.
                    if (!hasEarned) {
                        List<User2> achievementUserList = badge.getUsers();
                        if(achievementUserList != null && !achievementUserList.isEmpty()){
                            hasEarned = true;
                        }
                    }

                    badge.setBackgroundColor("#f8f8f8");
                    // The path is built from series name, screen density and badge type, so each
                    // density points at its own image.
                    String badgeURL = "https://assets.example/icons/achievements/v2/" + achievement.getSeriesName() + "/" + this.density + "/" + badge.getType() + ".png";
                    badge.setImageUrl(badgeURL);

                }

                // Empties the badge list returned by the series, so a series with no earned badge
                // reaches the view with no badges.
                if (!hasEarned) {
                    achievement.getAchievements().clear();
                }
                if (shouldShowAchievements && !achievement.getAchievements().isEmpty()) {
                    // Found one badge achievement with users
                    shouldShowAchievements = false;
                }
            }
        }

        // Example: series A and B, and no badge in either has users. Both lists are cleared and
        // the flag stays true, so only A is shown, renamed Badges, with an empty badge list.
        // subList gives a view of the first element, and setSeriesName renames that series object
        // itself.
        if (shouldShowAchievements && !data.isEmpty()) {
            // No achievement with users to show - show only the first achievement, titled "Badges"
            data = data.subList(0, 1);
            data.get(0).setSeriesName("Badges");
        }
        if(data.isEmpty()) {
            SchoolListView view = getView();
            if (view != null) {
                view.showEmptyState();
            }
        } else {
            SchoolListView view = getView();
            if (view != null) {
                view.showSchools(data);
            }
        }
    }

    /**
     * Static entry point that lets the inner success handler reach the private processBadges; the
     * raw List is passed on without a type check.
     */
    public static final void applyBadges(AchievementsPresenter presenter, List list){
        presenter.processBadges(list);
    }

}
