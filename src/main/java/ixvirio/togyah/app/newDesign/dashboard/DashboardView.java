/*
 * Callbacks the dashboard presenter drives to update tabs, the drawer, the pending target, loading
 * and error state, the notification badge and subscription details.
 */
package ixvirio.togyah.app.newDesign.dashboard;

import ixvirio.togyah.app.newDesign.home.filter.SubjectsResponse;
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionDetails;

import drarorex.library.base.BaseView;

public interface DashboardView extends BaseView<DashboardPresenter> {
    void setHomeTabRefresh(boolean isVisible);

    /**
     * isVisible is false whenever no course is loaded.
     */
    void onCourseLoaded(boolean isVisible, SubjectsResponse navigation);

    /**
     * The presenter only passes a non-empty count string here.
     */
    void showNotificationCount(String count);

    void showTarget(String target);

    void hideTarget();

    void showError(String message);

    void showLoading();

    void openDrawer();

    void closeDrawer();

    void showProfile();

    void hideLoading();

    void setTestsTabRefresh(boolean isVisible);

    void setChallengesTabRefresh(boolean isVisible);

    void setProfileTabRefresh(boolean isVisible);

    void setDoubtsTabRefresh(boolean enabled);

    void showSubscriptionInfo(SubscriptionDetails details);

    void selectChallengesTab();
    void selectDoubtsTab();
    void selectHomeTab();
    void selectProfileTab();
    void selectTestsTab();
}
