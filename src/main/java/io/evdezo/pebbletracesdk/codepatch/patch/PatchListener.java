/*
 * Callback for whoever owns the patches: it receives the set of patch ids, and each state change
 * of a patch together with its group name and method name.
 */
package io.evdezo.pebbletracesdk.codepatch.patch;

import java.util.HashSet;

public interface PatchListener {

    void onPatchIdsReceived(HashSet<String> patchIds);

    void onPatchStateChanged(Patch.PatchStatus state, String groupName, String methodName);

}
