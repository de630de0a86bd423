package drarorex.library.onboarding.view;

import java.util.List;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.models.Stream;
import drarorex.library.onboarding.presenters.StreamPresenter;

/**
 * Stream picker driven by StreamPresenter that lists streams, shows a Match or an error, and has
 * its own loading state.
 */
public interface StreamSelectionView extends BaseView<StreamPresenter> {

    public void showStreams(final List<Stream> streams);

    public void showMatch(Match subjectItem);

    public void showMessage(final String message);

    public void showError(final String message);

    public void hideLoading();

    public void showLoading();
}
