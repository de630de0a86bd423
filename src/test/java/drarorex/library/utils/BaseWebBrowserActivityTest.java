/*
 * Starts the web-browser activity with a URL extra and an access token stored in preferences. The
 * shadow WebView is checked for the loaded URL and the Authorization header. The activity must
 * finish when the registered JavaScript bridge's close callback is invoked.
 */
package drarorex.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import drarorex.library.R;
import drarorex.library.TestBaseApplication;
import drarorex.library.data.preferences.PreferenceDataHelper;

/**
 * The in-app web page: it opens the given URL with the user's token and, through the page's JS
 * bridge, closes when the page's close button is pressed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class)
public class BaseWebBrowserActivityTest {
    @Test
    public void opensThePageWithTheTokenAndClosesFromThePage() {
        // The stored token must appear in the request header as "OAuth t1".
        PreferenceDataHelper.getInstance(RuntimeEnvironment.getApplication()).setAccessToken("t1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebBrowserActivity.class)
                .putExtra("url", "http://localhost:8080/referrals/faq/");
        ActivityController<BaseWebBrowserActivity> screen = Robolectric.buildActivity(BaseWebBrowserActivity.class, intent);
        // An AppCompat theme is set on the activity before setup drives it through onCreate.
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        BaseWebBrowserActivity activity = screen.setup().get();

        // The shadow keeps the last URL and extra headers passed to loadUrl, so nothing is
        // fetched.
        ShadowWebView page = shadowOf((WebView) activity.findViewById(R.id.base_webview));
        assertEquals("http://localhost:8080/referrals/faq/", page.getLastLoadedUrl());
        assertEquals("OAuth t1", page.getLastAdditionalHttpHeaders().get("Authorization"));

        ((BaseWebBrowserActivity.JsBridge) page.getJavascriptInterface("jsObject")).onCloseClick();
        // isFinishing is true once finish has been called.
        assertTrue(activity.isFinishing());
    }
}
