/*
 * The two access flags are fixed when the presenter is built. onStart asks an attached view to set
 * up navigation. loadMenu builds the entry list in a fixed order, binds click actions to the
 * view's open methods, and hands the list to showNavItems. It always adds 11 entries, plus up to 3
 * gated ones: live classes, subscription, and refer-and-earn. An Indian citizen without live
 * classes therefore gets 13.
 */
package ixvirio.togyah.app.newDesign.dashboard;

import ixvirio.togyah.app.dashboard.data.SideMenuItem;

import java.util.ArrayList;

import drarorex.library.base.BasePresenter;

/**
 * Builds the side menu from DashboardMenuItems and joins each entry to the screen it opens.
 * Subscription and refer-and-earn entries are offered to Indian citizens only; live classes only
 * when the user's access flags enable them.
 */
public class SideMenuPresenter extends BasePresenter<SideMenuView> {

    private final boolean indianCitizen;
    private final boolean liveClassesEnabled;
    private final DashboardMenuItems menuItems = new DashboardMenuItems();

    public SideMenuPresenter(boolean indianCitizen, boolean liveClassesEnabled) {
        this.indianCitizen = indianCitizen;
        this.liveClassesEnabled = liveClassesEnabled;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no view attached at start, navigation setup is skipped and is not retried here.
        if (isViewAttached()) getView().setupNavigation();
    }

    public void loadMenu() {
        if (!isViewAttached()) return;
        // The view is read once. The method references below bind to this instance, so clicks call
        // it even if another view attaches later.
        final SideMenuView view = getView();
        ArrayList<SideMenuItem> items = new ArrayList<>();
        // The me entry, like the friends entry, gets no click action here.
        items.add(menuItems.meMenuItem());
        items.add(menuItems.habitsMenuItem().setClickAction(view::openHabits));
        items.add(menuItems.bookmarksMenuItem().setClickAction(view::openBookmarks));
        items.add(menuItems.notificationsMenuItem().setClickAction(view::openNotifications));
        // The menu opens the syllabus without scrolling. changeClass opens the same screen
        // scrolled to its classes.
        items.add(menuItems.syllabusMenuItem().setClickAction(() -> view.openSyllabus(false)));
        items.add(menuItems.changeSchoolMenuItem().setClickAction(view::openMySchool));
        // When enabled, live classes sits between change school and downloads.
        if (liveClassesEnabled) {
            items.add(menuItems.liveClassesMenuItem().setClickAction(view::openLiveClasses));
        }
        items.add(menuItems.downloadsMenuItem().setClickAction(view::openDownloads));
        if (indianCitizen) {
            items.add(menuItems.subscriptionMenuItem().setClickAction(view::openMySubscription));
        }
        items.add(menuItems.friendsMenuItem());
        items.add(menuItems.feedMenuItem().setClickAction(view::openActivityFeed));
        items.add(menuItems.leaderboardMenuItem().setClickAction(view::openLeaderboard));
        if (indianCitizen) {
            items.add(menuItems.referAndEarnMenuItem().setClickAction(view::openReferral));
        }
        items.add(menuItems.settingsMenuItem().setClickAction(view::openSettings));
        view.showNavItems(items);
    }

    public void openSubscription() {
        // Unlike the subscription menu entry, this call does not check indianCitizen.
        if (isViewAttached()) getView().openMySubscription();
    }

    /** The class is changed on the syllabus screen, scrolled to its classes. */
    public void changeClass() {
        if (isViewAttached()) getView().openSyllabus(true);
    }
}
