package ixvirio.togyah.app.newDesign.dashboard;

import ixvirio.togyah.app.dashboard.data.SideMenuItem;

import java.util.ArrayList;

import drarorex.library.base.BaseView;

/**
 * The dashboard side menu, driven by SideMenuPresenter: it shows the entries and opens the screen
 * behind each one.
 */
public interface SideMenuView extends BaseView<SideMenuPresenter> {
    void setupNavigation();

    void showNavItems(ArrayList<SideMenuItem> items);

    void openSyllabus(boolean scrollToClasses);

    void openActivityFeed();

    void openLiveClasses();

    void openDownloads();

    void openOnboarding();

    void openMySchool();

    void openLeaderboard();

    void openReferral();

    void openNotifications();

    void openBookmarks();

    void openHabits();

    void openSettings();

    void openMySubscription();
}
