/*
 * Base fragment that inflates its layout from the subclass's getLayoutResId and keeps a per-id
 * cache of views found under its root. LayoutFragmentInjector sets the view model factory in a
 * public field, and getViewModelFactory reads it, throwing while the field is unset. onDestroyView
 * empties the cache after the superclass runs, so views from a destroyed hierarchy are not handed
 * out once the view is recreated.
 */
package ixvirio.togyah.app.v3.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import drarorex.library.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;

@EvdezoInclude
public abstract class ViewModelLayoutFragment<VM extends BaseViewModel> extends drarorex.library.base.ViewModelFragment<VM> {
    /**
     * Public so that LayoutFragmentInjector can assign it. Reading it through getViewModelFactory
     * adds the unset check.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public final ViewModelProvider.Factory getViewModelFactory() {
        // An active Evdezo patch replaces the body of this method.
        Patch patch = EvdezoCrashReporter.getPatch(ViewModelLayoutFragment.class, "n", null);
        if (patch != null && !patch.callSuper()) {
            return (ViewModelProvider.Factory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        final ViewModelProvider.Factory factory = this.viewModelFactory;
        // When the field is unset, Intrinsics.throwUninitializedPropertyAccessException gets the field's name. The value read before the check is
        // what gets returned.
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }
        return factory;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
            Patch patch = EvdezoCrashReporter.getPatch(ViewModelLayoutFragment.class, "onCreateView", LayoutInflater.class,
                    ViewGroup.class, Bundle.class);
            if (patch != null && !patch.callSuper()) {
                return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{inflater, viewGroup, savedInstanceState}).toPatchJoinPoint());
            }
            // A null inflater throws here at once instead of failing inside inflate.
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            // The container supplies only the layout params, because attachToRoot is false. The
            // fragment system adds the returned view to the container itself.
            final View v = inflater.inflate(this.getLayoutResId(), viewGroup, false);
                return v;
    }

    public abstract int getLayoutResId();

    private HashMap viewCache;

    @Override
    public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(ViewModelLayoutFragment.class, "E", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            super.clearViewCache();
            return;
        }
        // With no lookups yet, the field is still null and nothing happens. Otherwise only the
        // local map is emptied.
        final HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View findCachedView(final int c) {
            Patch patch = EvdezoCrashReporter.getPatch(ViewModelLayoutFragment.class, "a", int.class);
            if (patch != null) {
                return (View) (!patch.callSuper()
                        ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(c)})
                        .toPatchJoinPoint()) : super.findCachedView(c));
            }
            if (viewCache == null) {
                viewCache = (new HashMap());
            }
            @SuppressLint("UseSparseArrays")
            View view = (View) viewCache.get(c);
            if (view == null) {
                final View rootView = this.getView();
                // Without a view, that is before onCreateView returns or after onDestroyView, null
                // comes back and no entry is stored, so the lookup is retried once the view
                // exists.
                if (rootView == null) return null;
                view = rootView.findViewById(c);
                // A null result from findViewById is cached as null, which get cannot tell from a
                // missing key, so such ids are searched again on every call. The int is boxed to
                // Integer for the key.
                viewCache.put(c, view);
            }
            return view;
    }

    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(ViewModelLayoutFragment.class, "onDestroyView", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            // When the patch's callSuper holds, only the superclass teardown runs and the cache is
            // left as it was.
            super.onDestroyView();
            return;
        }
        super.onDestroyView();
        // This must follow super.onDestroyView. Without it, the cache would keep returning views
        // from the destroyed hierarchy.
        clearViewCache();
    }
}
