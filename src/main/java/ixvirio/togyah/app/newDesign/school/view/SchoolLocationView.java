/*
 * Contract for a view driven by LocationPresenter: shows location results, a location error, a
 * search with hint and address, a chosen Place, and toggles loading.
 */
package ixvirio.togyah.app.newDesign.school.view;

import ixvirio.togyah.app.newDesign.school.presenter.LocationPresenter;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.models.LocationResults;
import drarorex.library.onboarding.models.Place;

public interface SchoolLocationView extends BaseView<LocationPresenter> {
    void showLocation(LocationResults locationResults);
    void showLocationError(String message);
    void showLocationSearch(String hint, String address, LocationResults results);
    void showLoading();
    void hideLoading();
    void showPlace(Place place);
}
