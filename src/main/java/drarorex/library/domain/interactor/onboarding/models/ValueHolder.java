/*
 * Base holder of one changeable string, which stays null until setValue is called.
 */
package drarorex.library.domain.interactor.onboarding.models;

public class ValueHolder {
    private String value;

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
