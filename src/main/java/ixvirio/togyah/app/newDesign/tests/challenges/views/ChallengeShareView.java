package ixvirio.togyah.app.newDesign.tests.challenges.views;

import android.content.Context;

import ixvirio.togyah.app.newDesign.tests.challenges.presenters.ChallengeContactsPresenter;
import ixvirio.togyah.app.user.Contact;

import java.util.ArrayList;

import drarorex.library.base.BaseView;

/**
 * Contact-sharing screen contract. getShareContext lets the presenter reach a Context without
 * holding the view's own type.
 */
public interface ChallengeShareView extends BaseView<ChallengeContactsPresenter> {
    void requestContactPermission();

    Context getShareContext();

    void hideLoading();

    void showShareCount(int i);

    void showZeroCase();

    void showShareError(String str);

    void showSendingProgress();

    void showShareItem(Contact contact, boolean flag);

    /**
     * The number is passed with the contacts, and its meaning is left to the implementation.
     */
    void showShareItems(ArrayList<Contact> arrayList, int i);

    void showLoading();

    void showEmptyTitle();

    void showSendInviteLayout();

    void hideSendInviteLayout();

    void hideZeroCase();

    /** Sets the screen up once the presenter starts. */
    void initViews();

    /** The contacts permission turned out to be granted already: the contacts can be read. */
    void onReadContactsPermissionGranted();
}
