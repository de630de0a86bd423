/*
 * Static setters for an ExamChooserFragment's fields. setTracker writes resourcesProvider,
 * setLogger writes remoteIconProvider and setPrefs writes glideDelegate, each overwriting any
 * earlier value.
 */
package drarorex.library.app.onboarding.ui.boardchooser;

import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;

public final class ChooserStateSetters {
  public static void setTracker(ExamChooserFragment instance, ResourcesProvider tracker) {
    instance.resourcesProvider = tracker;
  }

  public static void setLogger(ExamChooserFragment instance, IconUrls logger) {
    instance.remoteIconProvider = logger;
  }

  public static void setPrefs(ExamChooserFragment instance, ImageLoader imageLoader) {
    instance.glideDelegate = imageLoader;
  }
}
