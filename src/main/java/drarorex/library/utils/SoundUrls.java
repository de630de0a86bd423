/*
 * Builds sound file URLs under the app's server (its base URL setting), always inside the multiplayer folder.
 */
package drarorex.library.utils;

import android.net.Uri;

import drarorex.library.BaseApplication;

public final class SoundUrls {

    private final ResourcesProvider resourcesProvider;
    private final String baseUrl;
    private final String fallbackBaseUrl;

    public SoundUrls(ResourcesProvider resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
        this.baseUrl = ((BaseApplication) resourcesProvider.getContext()).getBaseUrl() + "static/sounds/";
        this.fallbackBaseUrl = "https://cdn-backup.example/sounds/";
    }

    public final String getSoundUrl(String soundIdentifier) {
        // appendPath percent-encodes the identifier as a single path segment, so a slash in it is
        // escaped instead of creating a subfolder.
        String uriString = Uri.parse(this.baseUrl).buildUpon().appendPath("multiplayer").appendPath(soundIdentifier).toString();
        return uriString;
    }
}
