/*
 * Defines the callbacks a presenter uses to drive the friend-search screen: listing friends,
 * showing messages by resource id or by text, and ending the progress indicator.
 */
package ixvirio.togyah.app.newDesign.searchFriend.view;

import android.content.Context;

import ixvirio.togyah.app.newDesign.searchFriend.model.Friend;
import ixvirio.togyah.app.newDesign.searchFriend.presenter.SearchFriendPresenter;

import java.util.List;

import drarorex.library.base.BaseView;

public interface SearchFriendView extends BaseView<SearchFriendPresenter> {
  void showMessage(int messageResId);

  void showFriends(List<Friend> friends);

  void showError(String errorMessage);

  void showToast(String message);

  void hideProgress();

  Context getContext();
}
