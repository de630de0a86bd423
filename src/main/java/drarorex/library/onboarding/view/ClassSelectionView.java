/*
 * Contract for a class picker driven by KlassPresenter: it shows a list of Klass items, a Match,
 * messages, errors and an empty state, and hides loading.
 */
package drarorex.library.onboarding.view;

import java.util.List;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.models.Klass;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.presenters.KlassPresenter;

public interface ClassSelectionView extends BaseView<KlassPresenter> {

    public void showMessage(String message);

    public void showClasses(List<Klass> klasses);

    public void showMatch(Match subjectItem);

    public void showError(String message);

    public void hideLoading();

    public void showEmpty();
}
