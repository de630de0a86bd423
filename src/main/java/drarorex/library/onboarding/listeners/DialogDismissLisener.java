package drarorex.library.onboarding.listeners;

/**
 * Told by a dialog that it was dismissed; the dialog's parent fragment implements it.
 */
public interface DialogDismissLisener {

    void onComplete();
}
