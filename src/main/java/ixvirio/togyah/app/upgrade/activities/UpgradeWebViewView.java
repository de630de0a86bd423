/*
 * Declares what the upgrade web view screen must support: showing progress, loading with a session
 * id and a header map, and showing or hiding an error.
 */
package ixvirio.togyah.app.upgrade.activities;

import java.util.Map;

import drarorex.library.base.BaseView;

/**
 * Upgrade webview view
 */
public interface UpgradeWebViewView extends BaseView<UpgradePresenter> {

  void showProgress();

  void loadUrl(String sessionId, Map<String, String> header);

  void showError(boolean showError, String errorMsg);

  void hideError();
}
