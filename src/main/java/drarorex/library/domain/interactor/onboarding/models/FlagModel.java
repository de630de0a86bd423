/*
 * Adds two changeable on/off flags, enabled and visible, to the single string value of
 * ValueHolder.
 */
package drarorex.library.domain.interactor.onboarding.models;

public class FlagModel extends ValueHolder {
    private boolean enabled;
    private boolean visible;

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    /**
     * Both flags start false and the value starts null.
     */
    public FlagModel() {
    }
}
