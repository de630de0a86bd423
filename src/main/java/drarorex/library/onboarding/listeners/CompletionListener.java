/*
 * Single no-argument callback, invoked through onComplete without any result data.
 */
package drarorex.library.onboarding.listeners;

public interface CompletionListener {

    void onComplete();
}
