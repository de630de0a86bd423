/*
 * Injects a ViewModelProvider.Factory into a BaseSearchFragment by writing its
 * viewmodelProviderFactory field directly. The patch lookup uses the key "a" with the fragment and
 * factory types, and because the method is static, the class itself is given as the join point's
 * target.
 */
package ixvirio.togyah.app.drarorexSearch.ui.search;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class BaseSearchFragmentSetters {
  public static void a(BaseSearchFragment fragment, ViewModelProvider.Factory factory) {
        // A patch delivered through Evdezo replaces this method's body unless it asks for the original
        Patch patch = EvdezoCrashReporter.getPatch(BaseSearchFragmentSetters.class, "a", BaseSearchFragment.class, ViewModelProvider.Factory.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(BaseSearchFragmentSetters.class).setArguments(new Object[]{fragment, factory}).toPatchJoinPoint());
                return;
            }
        }

    // Neither argument is checked: a null fragment throws NullPointerException here, while a null
    // factory is stored as is.
    fragment.viewmodelProviderFactory = factory;
  }
}
