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
    void closeShare();

    Context getShareContext();

    void hideShareLoading();

    void showShareCount(int i);

    void showShareEmpty();

    void showShareError(String str);

    void showShareFailure();

    void showShareItem(Contact contact, boolean flag);

    /**
     * The number is passed with the contacts, and its meaning is left to the implementation.
     */
    void showShareItems(ArrayList<Contact> arrayList, int i);

    void showShareLoading();

    void showShareMenu();

    void showShareRetry();

    void showShareSuccess();

    void hideShareRetry();
}
