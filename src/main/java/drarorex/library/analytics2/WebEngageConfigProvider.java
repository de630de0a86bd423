/*
 * Builds the analytics SDK's configuration with its license key and, as a side effect, registers a
 * lifecycle listener with the SDK each time createWebEngageConfig is called.
 */
package drarorex.library.analytics2;

import com.webengage.sdk.android.WebEngage;
import com.webengage.sdk.android.WebEngageConfig;

import drarorex.library.analytics3.WebEngageLifeCycleListener;

public final class WebEngageConfigProvider {

    public final WebEngageConfig createWebEngageConfig() {
        WebEngageConfig webEngageConfig = new WebEngageConfig.Builder()
                .setWebEngageKey("YOUR_WEBENGAGE_LICENSE_CODE")
                .build();
        WebEngage.registerLifeCycleCallback(new WebEngageLifeCycleListener());
        return webEngageConfig;
    }
}
