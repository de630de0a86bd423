/*
 * A display contract: showing or hiding progress, dismissing dialogs, clearing the session,
 * refreshing, messages as text or a string resource, navigation by action or URL, and event
 * logging.
 */
package drarorex.library;

import android.content.Context;
import android.os.Bundle;

public interface ActivityView {

    void showProgress();

    void hideProgress();

    void dismissDialog();

    void clearSession();

    void refreshUi();

    void showError(String msg);

    void showMessage(String msg);

    void showMessageRes(int resId);

    void openScreen(String action);

    void logEvent(String eventName, Bundle props);

    void openUrl(String url);

    void setContext(Context context);
}
