package ixvirio.togyah.app.doc;

import drarorex.doubts.library.app.base.BaseSocketViewModel;
import drarorex.library.navigation.Schedulers;

/**
 * View model of the doubts-on-chat tab: the doubts app's version check (with its doc list, count
 * and saved parameters) and the socket's state, for the tab's child screens.
 */
public final class DocSession extends BaseSocketViewModel {

    public DocSession(Schedulers schedulerProvider) {
        super(schedulerProvider);
    }

    /** Nothing more to load here: the tab's child screens load their own sessions. */
    @Override
    public void onUpdateNotRequired() {
    }
}
