/*
 * Contract for a paged onboarding screen driven by OnboardingPresenter. It covers progress,
 * showing a page by index, page data keyed by a Page.IntValue in a DataWrapper, match display,
 * dialogs, toasts, warnings, and navigation forward, back or to a page id. It also covers page
 * resets and clearing. getPageTitle is the only method that returns a value, which lets the
 * presenter read state back from the view.
 */
package drarorex.library.onboarding.view;

import java.util.HashMap;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.models.DataWrapper;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.models.Page;
import drarorex.library.onboarding.presenters.OnboardingPresenter;

public interface PageView extends BaseView<OnboardingPresenter> {

    public void showProgressBar();
    public void hideProgressBar();

    public void showPage(int pageIndex);
    /**
     * The type T of the wrapped data is chosen per call, so one method serves every page key.
     */
    public<T> void showPageData(@Page.IntValue int pageKey, DataWrapper<T> data);
    public void showPageWithTime(String paused, String playing, int state);
    public void showPageWithText(String id, String k, String text);
    public void showPageValues(final HashMap<String, Object> state);
    public void showMatch(Match match);

    public void setEnabled(boolean bool);
    public<T> void updatePageData(@Page.IntValue int pageKey, DataWrapper<T> data);
    public void showErrorMessage(String message);
    public void showMatchDetails(Match match);
    public void showTitle(String title);
    /**
     * The parameter carries the Page.StringValue annotation, while page keys elsewhere use
     * Page.IntValue.
     */
    public void showPageType(@Page.StringValue String pageState);
    public void showDialog(String content);
    public void showToast(String message);

    public void showEmpty();

    public void showWarning(String warning);
    public void navigateNext();
    public void navigateBack();
    public void navigateTo(final String pageId);
    public void finishPage();

    public void refresh();

    public void showRetry();

    public void dismiss();

    public void reset();

    public void onSkip();

    void showTutorial();

    public void clearPage();

    public String getPageTitle();

    public void scrollToTop();

}
