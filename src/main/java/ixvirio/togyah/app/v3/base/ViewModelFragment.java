/*
 * Base dialog fragment that creates its view model in onAttach from the subclass's createViewModel
 * and keeps a per-id cache of views found under its root view. onDestroyView clears that cache
 * after the superclass tears down the view. Lookups after the view is recreated then search the
 * new hierarchy instead of returning views from the old one.
 */
package ixvirio.togyah.app.v3.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;

import drarorex.library.base.BaseViewModel;
import drarorex.library.base.BaseViewModelDialogFragment;

@EvdezoInclude
public abstract class ViewModelFragment<VM extends BaseViewModel> extends BaseViewModelDialogFragment<VM> {
    @Override
    public void onAttach(final Context context) {
        // An active Evdezo patch replaces the body of this method.
        Patch patch = EvdezoCrashReporter.getPatch(ViewModelFragment.class, "onAttach", Context.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context})
                        .toPatchJoinPoint());
                return;
            }
            super.onAttach(context);
            return;
        }
        super.onAttach(context);
        // createViewModel runs after super.onAttach on each attach and replaces any view model set
        // before.
        this.setViewModel(this.createViewModel());
    }

    public abstract VM createViewModel();

    private HashMap viewCache;

    @Override
    public View findCachedView(final int c) {
            Patch patch = EvdezoCrashReporter.getPatch(ViewModelFragment.class, "a", int.class);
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
                // Before the view exists or after it is destroyed, this returns null and caches
                // nothing, so a later call can still find the view.
                if (rootView == null) return null;
                view = rootView.findViewById(c);
                // A missing id caches null, which get cannot tell apart from an absent entry, so
                // that id is searched again next time.
                viewCache.put(c, view);
            }
            return view;
    }

    @Override
    public void clearViewCache() {
       Patch patch = EvdezoCrashReporter.getPatch(ViewModelFragment.class, "c", null);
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
       // A fragment that never looked up a view still has a null map here, so there is nothing to
       // clear.
       final HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(ViewModelFragment.class, "onDestroyView", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            super.onDestroyView();
            return;
        }
        super.onDestroyView();
        // Clearing here drops references to the destroyed views. Calling clearViewCache instead of
        // clearing the map directly lets that method's own patch check apply.
        clearViewCache();
    }
}
