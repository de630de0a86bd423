/*
 * Loads a user's friends' achievements for one category a page at a time and passes them to a
 * ProfileDetailsView. onStart shows the title and requests the first page, and loadMore asks for
 * the next page only while isComplete and isLoading are both false. The Retrofit callback clears
 * isLoading, stores the page number the server reports and whether it is the last, turns each
 * achievement's icon name into a full URL, and then shows the items, or a message when page 1 is
 * empty. Each method first asks getPatch for a patch under its own key; if one comes back that
 * does not call super, it runs instead of the method body.
 */
package ixvirio.togyah.app.newDesign.profile.presenters;

import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.models.Achievement;
import ixvirio.togyah.app.newDesign.profile.models.FriendAchievementItem;
import ixvirio.togyah.app.newDesign.profile.models.AchievementGroup;
import ixvirio.togyah.app.newDesign.profile.models.FriendsAchievements;
import ixvirio.togyah.app.newDesign.profile.views.ProfileDetailsView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class FriendsAchievementsPresenter extends BasePresenter<ProfileDetailsView> {

    private ProfileApiService apiService;
    /**
     * Its slug picks whose friends are fetched and is also part of each icon URL.
     */
    private AchievementGroup user;
    private String category;
    /**
     * Set by the caller before each request, because loadFriends itself never sets it. Both
     * callbacks clear it.
     */
    private boolean isLoading;
    /**
     * Becomes true once a response's current page equals its last page. After that, loadMore
     * requests nothing more.
     */
    private boolean isComplete;

    /**
     * Holds the last page number the server confirmed. It starts at 1, so onStart requests page 1,
     * and loadMore requests page + 1.
     */
    private int page = 1;

    public FriendsAchievementsPresenter(ProfileApiService apiService, AchievementGroup user, String category) {
        this.apiService = apiService;
        this.user = user;
        this.category = category;
    }

    @Override
    public void onStart() {
        // Key "a" is shared with loadFriends. The parameter list, none here and int there, tells
        // the two patch points apart.
        Patch patch = EvdezoCrashReporter.getPatch(FriendsAchievementsPresenter.class, "a", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
        }
        super.onStart();
        // The title is shown before the request starts, so it appears even if the load fails.
        getView().showTitle("Friends with badges");
        isLoading = true;
        loadFriends(page);
    }

    private void loadFriends(int page) {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsAchievementsPresenter.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            // The page number is boxed into the argument array that is handed to the patch.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(page)}).toPatchJoinPoint());
            return;
        }

        // The loading state shown here is hidden in both onResponse and onFailure, but only while
        // the view is attached.
        getView().showLoadingState();

        // The request is keyed by the user's slug and the page number. The result arrives later,
        // through the callback.
        apiService.getFriendsAchievements(user.getSlug(), page)
                .enqueue(new Callback<FriendsAchievements>() {
                    @Override
                    public void onResponse(Call<FriendsAchievements> call, Response<FriendsAchievements> response) {
                        // Here getClass() is the anonymous Callback class, not the presenter, so
                        // this patch is looked up under that class.
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onResponse", Call.class, Response.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, response}).toPatchJoinPoint());
                            return;
                        }

                        // The flag is cleared before the attachment check, so a response that
                        // arrives after the view is detached still lets a later loadMore run.
                        isLoading = false;

                        if (isViewAttached()) {

                            getView().hideLoadingState();

                            // Only a successful HTTP response whose status matches "success",
                            // ignoring case, changes the paging state or the list. Any other
                            // response only hides the loading state.
                            if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {

                                // Example: current page 3 and last page 3 give true, so loadMore
                                // stops. Current page 2 and last page 3 give false.
                                isComplete = response.body().getData().getLastPage() == response.body().getData().getCurrentPage();

                                // The page is taken from the server's reply, not from the number
                                // requested, so the next loadMore asks for the server's current
                                // page + 1.
                                FriendsAchievementsPresenter.this.page = response.body().getData().getCurrentPage();

                                for (FriendAchievementItem achievements : response.body().getData().getItems()) {

                                    for (Achievement achievement : achievements.getAchievements()) {

                                        // The URL is built from a fixed base path, the user slug,
                                        // the category and the icon name, with a .png suffix. Each
                                        // achievement object is changed in place, so the view
                                        // receives full URLs.
                                        String url = "https://cdn.example/icons/achievements/v2/" +
                                                FriendsAchievementsPresenter.this.user.getSlug() + "/" +
                                                FriendsAchievementsPresenter.this.category + "/" +
                                                achievement.getIcon() +
                                                ".png";

                                        achievement.setIcon(url);
                                    }

                                }

                                // The message replaces the list only when page 1 is empty. An
                                // empty later page still goes to showDetails.
                                if (FriendsAchievementsPresenter.this.page == 1 &&
                                        response.body().getData().getItems().size() == 0) {
                                    getView().showMessage("");
                                }
                                else
                                getView().showDetails(response.body().getData().getItems());
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<FriendsAchievements> call, Throwable t) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onFailure", Call.class, Throwable.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, t}).toPatchJoinPoint());
                            return;
                        }
                        // On failure, page and isComplete keep their values, so the next loadMore
                        // asks for the same next page again.
                        isLoading = false;
                        if (isViewAttached()) {
                            getView().hideLoadingState();
                        }

                    }
                });

    }

    public void loadMore() {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsAchievementsPresenter.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The isLoading guard keeps repeated scroll calls from requesting a page twice. The first
        // load from onStart sets it too.
        if (!isComplete && !isLoading) {
            isLoading = true;
            loadFriends(page + 1);
        }
    }

}
