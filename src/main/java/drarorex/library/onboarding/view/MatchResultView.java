/*
 * Contract for a screen driven by SubjectPresenter that shows a Match, messages, errors and an
 * empty state, and hides loading.
 */
package drarorex.library.onboarding.view;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.presenters.SubjectPresenter;

public interface MatchResultView extends BaseView<SubjectPresenter> {

    public void showMatch(Match subjectItem);

    public void showMessage(final String message);

    public void showError(final String message);

    public void hideLoading();

    public void showEmpty();

}
