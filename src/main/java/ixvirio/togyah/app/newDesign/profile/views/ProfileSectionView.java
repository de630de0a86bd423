/*
 * Contract through which an AchievementsPresenter shows AchievementGroup sections, either alone or
 * together with AchievementFriends headers, and toggles a loading indicator.
 */
package ixvirio.togyah.app.newDesign.profile.views;

import java.util.List;

import ixvirio.togyah.app.newDesign.profile.models.AchievementFriends;
import ixvirio.togyah.app.newDesign.profile.models.AchievementGroup;
import ixvirio.togyah.app.newDesign.profile.presenters.AchievementsPresenter;

import drarorex.library.base.BaseView;

public interface ProfileSectionView extends BaseView<AchievementsPresenter> {

    void showSections(List<AchievementGroup> group);

    /**
     * Takes the header list and the group list as separate arguments; how they pair up is left to
     * the implementing view.
     */
    void showSectionsWithHeaders(List<AchievementFriends> friendsList, List<AchievementGroup> group);

    void showLoading();

    void hideProgress();
}
