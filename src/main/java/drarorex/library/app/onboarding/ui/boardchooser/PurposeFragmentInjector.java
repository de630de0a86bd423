/*
 * Assigns PurposeFragment's public resourcesProvider field; this must happen before the fragment's
 * view is created.
 */
package drarorex.library.app.onboarding.ui.boardchooser;

import drarorex.library.utils.ResourcesProvider;

public final class PurposeFragmentInjector {
    public static void injectResourcesProvider(PurposeFragment fragment, ResourcesProvider resourcesProvider) {
        fragment.resourcesProvider = resourcesProvider;
    }

}
