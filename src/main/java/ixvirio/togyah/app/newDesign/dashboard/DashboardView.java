package ixvirio.togyah.app.newDesign.dashboard;

import ixvirio.togyah.app.newDesign.home.filter.SubjectsResponse;
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionDetails;

import drarorex.library.base.BaseView;

/**
 * Screen contract driven by DashboardPresenter. Most setters are called only while the view is
 * attached.
 */
public interface DashboardView extends BaseView<DashboardPresenter> {
    void setNavigationVisible(boolean isVisible);

    /**
     * isVisible is false whenever there is no course, yet navigation data is still supplied.
     */
    void showNavigation(boolean isVisible, SubjectsResponse navigation);

    /**
     * The count arrives as a raw string and is never empty.
     */
    void showNotificationCount(String count);

    void showTarget(String target);

    void hideTarget();

    void showError(String message);

    void showPremium();

    void hidePremium();

    void showLoading();

    void openDrawer();

    void closeDrawer();

    void showNotifications();

    void showProfile();

    void hideLoading();

    void setBadgeVisible(boolean isVisible);

    void setHeaderVisible(boolean isVisible);

    void setFooterVisible(boolean isVisible);

    void setSwipeEnabled(boolean enabled);

    void showSubscriptionInfo(SubscriptionDetails details);

    void selectChallengesTab();
    void selectDoubtsTab();
    void selectHomeTab();
    void selectProfileTab();
    void selectTestsTab();
}
