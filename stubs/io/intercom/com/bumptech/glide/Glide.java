// Stand-in for the Glide 4 copy shaded inside the Intercom SDK (not served at a fitting version): Glide, handing on to the app's Glide 3.
package io.intercom.com.bumptech.glide;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

/** Every load runs through one Glide 3 request manager that lives as long as the application. */
public final class Glide {

    private static RequestManager requestManager;

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return applicationRequests(context);
    }

    public static RequestManager with(View view) {
        return applicationRequests(view.getContext());
    }

    private static synchronized RequestManager applicationRequests(Context context) {
        if (requestManager == null) {
            Lifecycle applicationLifecycle = new Lifecycle() {
                @Override
                public void addListener(LifecycleListener listener) {
                    listener.onStart();
                }
            };
            RequestManagerTreeNode noChildren = new RequestManagerTreeNode() {
                @Override
                public Set<com.bumptech.glide.RequestManager> getDescendants() {
                    return Collections.emptySet();
                }
            };
            requestManager = new RequestManager(new com.bumptech.glide.RequestManager(
                    context.getApplicationContext(), applicationLifecycle, noChildren));
        }
        return requestManager;
    }
}
