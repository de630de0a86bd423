/*
 * Sets the public session-manager field on an already constructed view model. Field injection is
 * separate from construction.
 */
package drarorex.library.app.school.presenter;

import drarorex.library.base.SessionManager;

public final class SchoolSearchMembersInjector {
    public static void injectBaseSessionManager(SchoolSearchViewModel instance, SessionManager baseSessionManager) {
        instance.baseSessionManager = baseSessionManager;
    }
}
