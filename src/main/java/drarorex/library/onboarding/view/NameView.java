/*
 * Contract for a screen driven by StartJourneyPresenter that shows messages, errors, a name hint
 * and a preview.
 */
package drarorex.library.onboarding.view;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.presenters.StartJourneyPresenter;

public interface NameView extends BaseView<StartJourneyPresenter> {

    public void showMessage(String message);

    public void showError(String error);

    public void showHint(String name);

    public void showPreview();

}
