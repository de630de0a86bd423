/*
 * Screen contract that a SchoolSearchPresenter drives. It has result callbacks for a
 * LocationResults list, a Match or a Place, text feedback through showError and showMessage, and
 * separate toggles for loading and the empty state.
 */
package drarorex.library.onboarding.school;

import java.util.ArrayList;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.models.LocationResults;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.models.Place;

public interface SchoolSearchView extends BaseView<SchoolSearchPresenter> {

    void showLocationResults(ArrayList<LocationResults> result);

    void showMatch(Match result);

    void showPlace(Place result);

    void showError(String errorMessage);

    void showMessage(String message);

    void showLoading();

    void hideLoading();

    void showEmptyState();

}
