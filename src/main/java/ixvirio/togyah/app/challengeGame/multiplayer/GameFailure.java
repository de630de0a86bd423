package ixvirio.togyah.app.challengeGame.multiplayer;

import com.crashlytics.android.Crashlytics;

/**
 * Something that interrupts a multiplayer game: its type (the tracked name), the title, message and
 * icon the error prompt shows, and how the game reacts (its interruption: BLOCKER stops the game
 * and prompts, RETRY resumes, IGNORE goes on). The message can be replaced by the cause's message.
 */
public abstract class GameFailure {
    private final String type;
    private final String title;
    private String message;
    private final int icon;
    private final ErrorAction interruption;

    protected GameFailure(String type, String title, String message, int icon, ErrorAction interruption) {
        this.type = type;
        this.title = title;
        this.message = message;
        this.icon = icon;
        this.interruption = interruption;
    }

    public final String getType() {
        return type;
    }

    public final String getTitle() {
        return title;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    /**
     * The message as tracked: the type when there is no message.
     */
    public final String getErrorMessage() {
        return message != null ? message : type;
    }

    public final int getIcon() {
        return icon;
    }

    public final ErrorAction getInterruption() {
        return interruption;
    }

    /**
     * Reports the failure to the crash reporter (not thrown).
     */
    public final void report() {
        Crashlytics.logException(new Exception("multiplayer " + type + ": " + getErrorMessage()));
    }
}
