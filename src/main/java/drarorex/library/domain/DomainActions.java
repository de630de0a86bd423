/*
 * Holds two shared enums: the steps of the login flow and the visibility changes a view can be
 * told to apply.
 */
package drarorex.library.domain;

public final class DomainActions {

    public static final DomainActions INSTANCE = new DomainActions();

    private DomainActions() {}

    public enum LoginStep {
        LOGIN,
        PASSWORD,
        RESET_PASSWORD,
        OTP,
        POP_STACK
    }

    public enum VisibilityAction {
        ENABLE,
        DISABLE,
        SHOW,
        HIDE
    }
}
