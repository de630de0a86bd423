/*
 * Declares the callbacks a presenter uses to update the phonebook invite screen: progress, empty,
 * no-data and error states, and the contacts to list.
 */
package ixvirio.togyah.app.extend_trial.view;

import android.content.Context;

import java.util.ArrayList;

import drarorex.library.base.BaseView;
import ixvirio.togyah.app.extend_trial.invite.InviteContactsPresenter;
import ixvirio.togyah.app.user.Contact;

/** The phonebook invite screen as InviteContactsPresenter drives it. */
public interface ExtendTrialDataView extends BaseView<InviteContactsPresenter> {
    void showEmptyView();

    void initViews();

    void showNoData();

    Context getContext();

    void showProgress();

    void hideProgress();

    /**
     * Needs an ArrayList, not any List.
     */
    void showMediumList(ArrayList<Contact> contacts);

    void showErrorText(String message);

    void showProgressDialog();
}
