package drarorex.library.onboarding.view;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.models.Place;
import drarorex.library.onboarding.presenters.CityPresenter;

/**
 * City page of the older onboarding flow, driven by CityPresenter: locating the device, showing the
 * place found or the city list, and the page's call-to-action texts.
 */
public interface CityChooserView extends BaseView<CityPresenter> {

    void resetSelection();

    void showZeroCaseMessage(String message);

    void goToNext();

    void goToPrevious();

    void showMatch(Match match);

    void showLocating();

    void hideLocating();

    void showLocationError();

    void hideLocationError();

    void disableInput();

    void enableInput();

    void showPlace(Place place);

    void showNextCta(String cta);

    void showPrevCta(String cta);
}
