/*
 * Mutable holder for an enabled flag, a label and a description, each changed only through its
 * setter. Until set, enabled reads false and both strings read null.
 */
package drarorex.doubts.library.domain.home.models;

public final class ComposeState
{
  private boolean enabled;
  private String label;
  private String description;

  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public final boolean isEnabled() {
    return enabled;
  }

  public final void setLabel(String label) {
    this.label = label;
  }

  public final String getLabel() {
    return label;
  }

  public final void setDescription(String description) {
    this.description = description;
  }

  public final String getDescription() {
    return description;
  }
}
