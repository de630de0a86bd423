/*
 * The three states a tracked screen row can hold, stored by constant name.
 */
package drarorex.library.data.db.entities;

public enum ScreenState {
    ENTRY,
    EXIT,
    PRESENCE
}
