/*
 * Supplies the SessionManager to the dependency graph by passing a Context to
 * SessionManager.getInstance, unless an Evdezo patch registered for method "a" with a Context
 * parameter takes over.
 */
package ixvirio.togyah.app.newDesign.videos.di;

import android.content.Context;

import drarorex.library.base.SessionManager;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class SessionManagerModule {
    /**
     * Its only caller here, SessionManagerModule_ProvideSessionManagerFactory, throws on a null
     * result, so a patch must return a SessionManager.
     */
    public final SessionManager a(Context context) {
        // Runs the installed Evdezo patch in place of this method, if there is one
        Patch patch = EvdezoCrashReporter.getPatch(SessionManagerModule.class, "a", Context.class);
        if (patch != null && !patch.callSuper()) {
            return (SessionManager) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{context}).toPatchJoinPoint());
        }
        // The instance from getInstance is returned as is; this module keeps no reference to it.
        SessionManager sessionManager = SessionManager.getInstance(context);
        return sessionManager;
    }
}
