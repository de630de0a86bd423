// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (not on Maven).
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
