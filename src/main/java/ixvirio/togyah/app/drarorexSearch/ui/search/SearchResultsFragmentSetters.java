/*
 * Three static overloads named a inject dependencies into a SearchFragment: a
 * ViewModelProvider.Factory, an ImageLoader and an IconUrls, each written straight into a field of
 * the fragment. Every overload looks up its patch under the key "a" together with its own
 * parameter types, which keeps the three apart, and passes the class as the join point's target
 * because there is no instance.
 */
package ixvirio.togyah.app.drarorexSearch.ui.search;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.IconUrls;

@EvdezoInclude
public final class SearchResultsFragmentSetters {

    public static void a(SearchFragment fragment, ViewModelProvider.Factory factory) {
        // A patch delivered through Evdezo replaces this method's body unless it asks for the original
        Patch patch = EvdezoCrashReporter.getPatch(SearchResultsFragmentSetters.class, "a", SearchFragment.class, ViewModelProvider.Factory.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SearchResultsFragmentSetters.class).setArguments(new Object[]{fragment, factory}).toPatchJoinPoint());

                return;
            }
        }

        // A null fragment throws NullPointerException here; a null factory is stored unchecked.
        fragment.viewmodelProviderFactory = factory;
    }

    public static void a(SearchFragment fragment, ImageLoader imageLoader) {
        // The parameter types SearchFragment and ImageLoader set this lookup apart from the other
        // two overloads that share the key "a".
        Patch patch = EvdezoCrashReporter.getPatch(SearchResultsFragmentSetters.class, "a", SearchFragment.class, ImageLoader.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SearchResultsFragmentSetters.class).setArguments(new Object[]{fragment, imageLoader}).toPatchJoinPoint());

                return;
            }
        }

        // The ImageLoader is stored in glideDelegate; as in the other setters, null values are not
        // checked.
        fragment.glideDelegate = imageLoader;
    }

    public static void a(SearchFragment fragment, IconUrls iconUrls) {
        // This lookup is distinguished by the IconUrls parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(SearchResultsFragmentSetters.class, "a", SearchFragment.class, IconUrls.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SearchResultsFragmentSetters.class).setArguments(new Object[]{fragment, iconUrls}).toPatchJoinPoint());

                return;
            }
        }

        // Stores the IconUrls in remoteIconProvider; when a patch does not ask for the original,
        // this assignment is skipped.
        fragment.remoteIconProvider = iconUrls;
    }
}
