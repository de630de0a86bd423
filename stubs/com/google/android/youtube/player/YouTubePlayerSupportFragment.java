// Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment (not on Maven): plays nothing.
package com.google.android.youtube.player;

import androidx.fragment.app.Fragment;

/** An empty fragment whose player never initializes: the listener hears that the service is missing. */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
    }
}
