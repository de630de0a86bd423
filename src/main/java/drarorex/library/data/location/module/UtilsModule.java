/*
 * Creates the utility objects: a ResourcesProvider that wraps the application context, and an
 * IconUrls built on a given ResourcesProvider. Both methods return a new instance on every call.
 */
package drarorex.library.data.location.module;

import android.app.Application;
import android.content.Context;

import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ResourcesProvider;

public final class UtilsModule {
    public final ResourcesProvider provideResourcesProvider(Application context) {
        return new ResourcesProvider((Context) context);
    }

    public final IconUrls provideUtils(ResourcesProvider resourcesProvider) {
        return new IconUrls(resourcesProvider);
    }
}
