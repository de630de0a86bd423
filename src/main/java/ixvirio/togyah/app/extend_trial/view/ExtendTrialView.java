/*
 * Declares the callbacks a presenter uses to update the extend-trial screen: loading, the trial
 * data or an empty state, the rule dialog, the outcome of a claim and its status, the phone lists,
 * the user header and errors.
 */
package ixvirio.togyah.app.extend_trial.view;

import java.util.List;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.models.Header;
import ixvirio.togyah.app.extend_trial.invite.ExtendTrialPresenter;
import ixvirio.togyah.app.extend_trial.model.ExtendTrialModalData;
import ixvirio.togyah.app.extend_trial.model.ExtendTrialResponse;
import ixvirio.togyah.app.extend_trial.model.TrialRule;

/** The extend-trial screen as ExtendTrialPresenter drives it. */
public interface ExtendTrialView extends BaseView<ExtendTrialPresenter> {
    void showProgress();

    void hideProgress();

    void showToast(String msg);

    void showPhoneList(List<String> list);

    void showFailedPhones(List<String> list);

    /**
     * isEphemeral is a boxed Boolean, so callers may pass null and the screen must cope with it.
     */
    void showDialog(TrialRule rewardRule, Boolean isEphemeral);

    void showTrialData(ExtendTrialModalData data);

    void showEmptyState();

    void showExtendResult(ExtendTrialResponse.ExtendTrialOutcome userShare, boolean isWhatsapp);

    void showStatus(long invitedId, String socialMedium);

    void showHeader(Header header);

    void showErrorMessage(String error);
}
