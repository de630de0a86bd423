package ixvirio.togyah.app.newDesign.school.view;

import ixvirio.togyah.app.newDesign.school.presenter.OnboardingLocationPresenter;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.models.Place;

/**
 * Contract for OnboardingLocationPresenter on the add-school page: whether the location permission
 * is held, loading state while the device is located, the location button and the inputs locked
 * meanwhile, the city suggestions, the located place, and the check of the entered city and school
 * when the user continues.
 */
public interface AddSchoolView extends BaseView<OnboardingLocationPresenter> {
    boolean hasLocationPermission();
    void validateInput();
    void disableLocationButton();
    void enableLocationButton();
    void disableInputs();
    void enableInputs();
    void showLoader();
    void hideLoader();
    void showCityList();
    void hideCityList();
    void showSelectedPlace(Place place);
}
