package ixvirio.togyah.app.upgrade.activities;

import androidx.collection.ArrayMap;

import java.util.Map;

import drarorex.library.base.BasePresenter;
import drarorex.library.data.preferences.PreferenceDataHelper;
import ixvirio.togyah.app.common.urls.ImageUrls;

/**
 * Presenter of the upgrade web view: loads the payment pages with the user's token and the
 * web-view payment flow headers, and hands the view the flow's outcomes (completed, load error,
 * a support call to place).
 */
public class UpgradePresenter extends BasePresenter<UpgradeWebViewView> {
    /** Whether the user is an Indian citizen (the pages then take payment through Razorpay). */
    private final boolean isIndian;
    private final PreferenceDataHelper preferences;

    public UpgradePresenter(boolean isIndian, PreferenceDataHelper preferences) {
        this.isIndian = isIndian;
        this.preferences = preferences;
    }

    /** The screen is set up with its flow's address (ImageUrls.upgradeUrl): its first page is loaded. */
    @Override
    public void onStart() {
        loadUpgradeUrl(ImageUrls.upgradeUrl);
    }

    public void loadUpgradeUrl(String url) {
        if (!isViewAttached()) {
            return;
        }
        Map<String, String> headers = new ArrayMap<>();
        headers.put("Authorization", "OAuth " + preferences.getAuthToken());
        headers.put("Upgrade-Flow-Variation", "webview");
        headers.put("Payment-Flow-Version", "1");
        getView().loadUrl(url, headers);
    }

    /** The payment flow ended (paid or closed): the view restarts the app on its new plan. */
    public void onUpgradeCompleted() {
        if (isViewAttached()) {
            getView().showProgress();
        }
    }

    /** A page of the flow failed to load: the view shows its error state. */
    public void onLoadError() {
        if (isViewAttached()) {
            getView().hideError();
        }
    }

    /** The page asked for a call to support: the view dials the number. */
    public void requestCall(String callNumber) {
        if (isViewAttached()) {
            getView().showError(true, callNumber);
        }
    }
}
