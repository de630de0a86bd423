package drarorex.library.onboarding.listeners;

/**
 * Callback pair for the onRetry and onNextClicked actions.
 */
public interface ActionListener {

    void onRetry();

    void onNextClicked();
}
