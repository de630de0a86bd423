/*
 * Reports that a load started, or that it failed with a status code and message.
 */
package drarorex.library.onboarding.listeners;

public interface PageLoadListener {
    void onLoadStarted();
    void onLoadFailed(int statusCode, String errorMsg);
}
