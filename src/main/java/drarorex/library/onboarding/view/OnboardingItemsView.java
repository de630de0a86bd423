/*
 * Contract for a screen driven by PreviewPresenter that lists OnboardingItem entries, shows
 * messages and errors, and hides loading.
 */
package drarorex.library.onboarding.view;

import java.util.List;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.models.OnboardingItem;
import drarorex.library.onboarding.presenters.PreviewPresenter;

public interface OnboardingItemsView extends BaseView<PreviewPresenter> {

    public void showMessage(String message);

    public void showItems(List<OnboardingItem> items);

    public void showError(String message);

    public void hideLoading();

}
