/*
 * Contract through which a FriendsAchievementsPresenter fills a details screen: a title, a list of
 * FriendAchievementItem entries, plain messages, and a loading state it shows and hides.
 */
package ixvirio.togyah.app.newDesign.profile.views;

import java.util.List;

import ixvirio.togyah.app.newDesign.profile.models.FriendAchievementItem;
import ixvirio.togyah.app.newDesign.profile.presenters.FriendsAchievementsPresenter;

import drarorex.library.base.BaseView;

public interface ProfileDetailsView extends BaseView<FriendsAchievementsPresenter> {
    void showMessage(String message);

    void showDetails(List<FriendAchievementItem> achievements);

    void showTitle(String s);

    void showLoadingState();

    void hideLoadingState();
}
