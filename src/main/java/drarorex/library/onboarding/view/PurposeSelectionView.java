package drarorex.library.onboarding.view;

import java.util.List;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.models.Purpose;
import drarorex.library.onboarding.presenters.PurposePresenter;

/**
 * Purpose picker driven by PurposePresenter that lists purposes, shows a Match or an error, and
 * disables Next.
 */
public interface PurposeSelectionView extends BaseView<PurposePresenter> {
    public void showPurposes(final List<Purpose> purposes);

    public void showMatch(Match match);

    public void showMessage(final String message);

    public void showError(final String message);

    public void hideLoading();

    public void disableNext();
}
