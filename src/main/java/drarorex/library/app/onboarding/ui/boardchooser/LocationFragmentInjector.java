/*
 * Sets the fragment's resourceProvider; until this runs, getResourceProvider throws an
 * uninitialized-property exception.
 */
package drarorex.library.app.onboarding.ui.boardchooser;

import drarorex.library.utils.ResourcesProvider;

public final class LocationFragmentInjector {

    public static void setResourceProvider(LocationFragment fragment, ResourcesProvider resourceProvider) {
        fragment.resourceProvider = resourceProvider;
    }
}
