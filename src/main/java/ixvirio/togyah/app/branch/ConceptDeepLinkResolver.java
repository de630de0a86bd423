/*
 * Turns an optional extras Bundle into one listener callback: the id and two flags when extras
 * exist, onNoDeepLink otherwise. A crash-reporter patch for key "a" with callSuper() false
 * replaces this logic.
 */
package ixvirio.togyah.app.branch;

import android.os.Bundle;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class ConceptDeepLinkResolver {
    private Bundle extras;
    private ConceptListener listener;

    public interface ConceptListener {
        void onDeepLink(String id, boolean isQuestionConceptDeepLink, boolean isConcept);

        void onNoDeepLink();
    }

    public ConceptDeepLinkResolver(Bundle extras, ConceptListener listener) {
        this.extras = extras;
        this.listener = listener;
    }

    public void resolve() {
        Patch methodCrashPatch = EvdezoCrashReporter.getPatch(ConceptDeepLinkResolver.class, "a", null);
        if (methodCrashPatch == null || methodCrashPatch.callSuper()) {
            // Flags default to "false" when absent, and Boolean.parseBoolean accepts only "true"
            // in any case, so "1" or "yes" give false. A missing id is passed as null, and a null
            // listener throws.
            if (this.extras != null) {
                this.listener.onDeepLink(this.extras.getString("id"), Boolean.parseBoolean(this.extras.getString("qn_concept_deeplink", "false")), Boolean.parseBoolean(this.extras.getString("is_concept", "false")));
            } else {
                this.listener.onNoDeepLink();
            }
        } else {
            methodCrashPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(methodCrashPatch.getClassForPatch()).setMethod(methodCrashPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }
}
