package ixvirio.togyah.app.v3.tests.models;

/**
 * The group an answer attempt is recorded under: an answer, or a skip.
 */
public enum ActionGroup {
    ANSWER("answer"), SKIP("skip");

    private final String actionGroup;

    ActionGroup(String actionGroup) {
        this.actionGroup = actionGroup;
    }

    public final String getActionGroup() {
        return this.actionGroup;
    }
}
