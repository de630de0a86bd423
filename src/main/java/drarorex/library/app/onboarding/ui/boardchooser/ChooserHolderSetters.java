/*
 * Static setters that fill a ChooserHolder's fields. setTracker writes resourcesProvider,
 * setLogger writes remoteIconProvider and setPrefs writes glideDelegate, so go by the parameter
 * type to see which field changes.
 */
package drarorex.library.app.onboarding.ui.boardchooser;

import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;

public final class ChooserHolderSetters {
  public static void setTracker(ChooserHolder instance, ResourcesProvider resourcesProvider) {
    instance.resourcesProvider = resourcesProvider;
  }

  public static void setLogger(ChooserHolder instance, IconUrls iconUrls) {
    instance.remoteIconProvider = iconUrls;
  }

  public static void setPrefs(ChooserHolder instance, ImageLoader imageLoader) {
    instance.glideDelegate = imageLoader;
  }
}
