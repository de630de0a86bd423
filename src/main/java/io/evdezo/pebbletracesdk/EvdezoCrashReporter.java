package io.evdezo.pebbletracesdk;

import io.evdezo.pebbletracesdk.codepatch.PatchRegistry;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * The hook that opens each included method: answers the patch registered for the method, or null
 * so that the method runs its own body.
 */
public class EvdezoCrashReporter {

    public static Patch getPatch(Class cls, String methodName, Class... paramTypes) {
        return PatchRegistry.findPatch(cls, methodName, paramTypes);
    }
}
