/*
 * Reports the "id" extra to an IdListener, or calls onMissingId when there is no extras Bundle. A
 * crash-reporter patch for key "a" with callSuper() false runs in its place.
 */
package ixvirio.togyah.app.branch;

import android.os.Bundle;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class DeepLinkIdResolver {
    private Bundle extras;
    private IdListener listener;

    public interface IdListener {
        void onId(String id);

        void onMissingId();
    }

    public DeepLinkIdResolver(Bundle extras, IdListener listener) {
        this.extras = extras;
        this.listener = listener;
    }

    public void resolve() {
        Patch methodCrashPatch = EvdezoCrashReporter.getPatch(DeepLinkIdResolver.class, "a", null);
        if (methodCrashPatch == null || methodCrashPatch.callSuper()) {
            // Only a null Bundle leads to onMissingId; a Bundle without "id" still calls onId,
            // with null.
            if (this.extras != null) {
                this.listener.onId(this.extras.getString("id"));
            } else {
                this.listener.onMissingId();
            }
        } else {
            methodCrashPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(methodCrashPatch.getClassForPatch()).setMethod(methodCrashPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }
}
