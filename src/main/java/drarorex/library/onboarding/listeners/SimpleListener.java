/*
 * Bare notification callback taking no arguments and returning nothing.
 */
package drarorex.library.onboarding.listeners;

public interface SimpleListener {
    void onNotified();
}
