package drarorex.library.onboarding.listeners;

/**
 * Callback pair for the onRetry and onDismiss2 actions.
 */
public interface ActionListener {

    void onRetry();

    void onDismiss2();
}
