/*
 * One-method callback interface; implementers react whenever onActivate is invoked.
 */
package drarorex.library.onboarding.listeners;

public interface ActivationListener {
    void onActivate();
}
