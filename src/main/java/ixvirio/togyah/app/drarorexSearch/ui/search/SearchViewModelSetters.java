/*
 * Injects a ViewModelProvider.Factory into a SearchVideosFragment by writing its
 * viewmodelProviderFactory field, unless a patch found under the key "a" with the fragment and
 * factory types takes the call over.
 */
package ixvirio.togyah.app.drarorexSearch.ui.search;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class SearchViewModelSetters {
    public static void a(SearchVideosFragment fragment, ViewModelProvider.Factory factory) {
        // A patch delivered through Evdezo replaces this method's body unless it asks for the original
        Patch patch = EvdezoCrashReporter.getPatch(SearchViewModelSetters.class, "a", SearchVideosFragment.class, ViewModelProvider.Factory.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SearchViewModelSetters.class).setArguments(new Object[]{fragment, factory}).toPatchJoinPoint());

                return;
            }
        }

        // A patch that asks for the original falls through to this assignment; a patch that does
        // not returns first, and this assignment is skipped. A null fragment throws
        // NullPointerException here.
        fragment.viewmodelProviderFactory = factory;
    }
}
