/*
 * A single static setter that assigns a ResourcesProvider to KlassChooserFragment's public tracker
 * field.
 */
package drarorex.library.app.onboarding.ui.boardchooser;

import drarorex.library.utils.ResourcesProvider;

public final class KlassChooserFragmentSetters {
  public static void setTracker(KlassChooserFragment instance, ResourcesProvider tracker) {
    instance.tracker = tracker;
  }
}
