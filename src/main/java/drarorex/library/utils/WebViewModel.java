/*
 * View model for the web browser screen that builds request headers carrying the stored access
 * token; the preference helper is its only own state.
 */
package drarorex.library.utils;

import java.util.Map;

import androidx.collection.ArrayMap;
import kotlin.jvm.internal.Intrinsics;
import drarorex.library.base.BaseViewModel;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.navigation.Schedulers;

public final class WebViewModel extends BaseViewModel {

    private final PreferenceDataHelper preferenceHelper;

    /**
     * Returns a new map on each call: an OAuth Authorization header with the current token and a
     * fixed Referral-Flow-Variation value.
     */
    public final Map<String, String> getAuthHeaders() {
        String token = preferenceHelper.getAccessToken();
        Map<String, String> headers = new ArrayMap<>();
        headers.put("Authorization", "OAuth " + token);
        headers.put("Referral-Flow-Variation", "webview");
        return headers;

    }

    public WebViewModel(PreferenceDataHelper preferenceDataHelper, SchedulerProvider schedulersFacade) {
        // The scheduler provider must also be a Schedulers, or this cast throws.
        super((Schedulers)schedulersFacade);
        Intrinsics.checkParameterIsNotNull(preferenceDataHelper, "preferenceDataHelper");
        Intrinsics.checkParameterIsNotNull(schedulersFacade, "schedulersFacade");
        this.preferenceHelper = preferenceDataHelper;
    }
}
