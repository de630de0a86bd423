/*
 * Callbacks the referral presenter drives: it toggles a loading indicator and opens a share dialog
 * with the source and the share text.
 */
package drarorex.library.referAndEarn.transactions;

import drarorex.library.base.BaseView;

public interface ReferAndEarnView extends BaseView<ReferAndEarnPresenter> {

    void showShareDialog(String source, String shareMessage);

    void showLoading();

    void hideLoading();

}
