/*
 * Defines the operations the app uses for analytics and push: identifying the user, updating the
 * profile, tracking events and passing push payloads and registration ids on to the provider.
 */
package drarorex.library.analytics3;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import drarorex.library.data.preferences.PreferenceDataHelper;

public interface AnalyticsTracker {


    /**
     * Returns true when the given provider name belongs to this implementation, so a caller can
     * decide whether an incoming message should go to receiveMessage.
     */
    boolean isWebEngage(String provider);

    void receiveMessage(@NonNull Map<String, String> data);

    void setRegistrationId(String registrationId);

    void login2(@NonNull String userId);

    void updateUserProfile(@NonNull PreferenceDataHelper preferenceDataHelper, @Nullable PackageManager packageManager);
    void logout2();

    /**
     * The properties map may be null, and an implementation may add entries of its own to it.
     */
    void trackEvent(@NonNull String eventName, Map<String, Object> properties, @NonNull PreferenceDataHelper preferenceDataHelper);



}
