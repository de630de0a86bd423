/*
 * Adds a ready flag and title, subtitle and description strings to the value from ValueHolder.
 */
package drarorex.library.domain.interactor.onboarding.models;

public class TitledModel extends ValueHolder {

    /**
     * There is no setter in this class, so the flag keeps its false default.
     */
    private boolean ready;
    private String title;
    private String subtitle;
    private String description;

    public final boolean getReady() {
        return this.ready;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * The three strings start empty rather than null. Only description can change later, and
     * setDescription accepts null.
     */
    public TitledModel() {
        this.title = "";
        this.subtitle = "";
        this.description = "";
    }
}
