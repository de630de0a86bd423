package ixvirio.togyah.app.newDesign.inviteFriends.view;

import android.content.Context;

import java.util.ArrayList;

import drarorex.library.base.BaseView;
import ixvirio.togyah.app.newDesign.inviteFriends.presenter.InviteFriendsPresenter;
import ixvirio.togyah.app.user.Contact;

/**
 * The invite-friends screen driven by InviteFriendsPresenter: the synced phone contacts, app users
 * first, with loading, empty and permission states.
 */
public interface InviteFriendsView extends BaseView<InviteFriendsPresenter> {

    Context getContext();

    void initViews();

    void onContactsPermissionGranted();

    void showLoading();

    void hideLoading();

    void showNoContacts();

    void showContactList();

    /** The first memberContactCount contacts are app users, the rest are invited by SMS. */
    void showContacts(ArrayList<Contact> contacts, int memberContactCount);

    void showEmptyState();

    void showSelectionState();

    void showPermissionDenied();

    void showInviteMessage();
}
