/*
 * Base activity that builds its screen in onCreate from three subclass hooks: the layout id, the
 * view model and view setup. They run in that order after the superclass onCreate.
 * ViewModelFactoryInjector puts the view model factory in a public field, and getViewModelFactory
 * reads it back, throwing while it is unset. findCachedView keeps findViewById results in a map
 * keyed by id.
 */
package ixvirio.togyah.app.v3.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;

@SuppressLint("ActivityFragmentMapping")
@EvdezoInclude
public abstract class ViewModelActivity<VM extends SchedulerViewModel> extends drarorex.library.base.ViewModelActivity<VM> {
    /**
     * Public so that ViewModelFactoryInjector can assign it directly.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public final ViewModelProvider.Factory getViewModelFactory() {
        // An active Evdezo patch replaces the body of this method.
        Patch patch = EvdezoCrashReporter.getPatch(ViewModelActivity.class, "j", null);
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
    protected void onCreate(final Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewModelActivity.class, "onCreate", Bundle.class);
        // When the patch's callSuper holds, only the superclass onCreate runs, and the layout,
        // view model and setupViews steps below are skipped.
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
                        .toPatchJoinPoint());
                return;
            }
            super.onCreate(savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout is set before the view model and setupViews, so both run against an inflated
        // content view.
        this.setContentView(this.getLayoutResId());
        this.setViewModel(this.getViewModel2());
        this.setupViews();
    }

    public abstract VM getViewModel2();

    public abstract void setupViews();

    public abstract int getLayoutResId();

    private HashMap viewCache;

    @Override
    public View findCachedView(final int c) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewModelActivity.class, "a", int.class);
        if (patch != null) {
            return (View) (!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(c)})
                    .toPatchJoinPoint()) : super.findCachedView(c));
        }
        if (viewCache == null) {
            // The map is created on the first lookup, and no method in this class clears it.
            viewCache = (new HashMap());
        }
        @SuppressLint("UseSparseArrays")
        View view = (View) viewCache.get(c);
        if (view == null) {
            view = findViewById(c);
            // A null result is stored too, but get then returns null again, so an id with no view
            // is searched on every call. The int key is boxed to Integer.
            viewCache.put(c, view);
        }
        return view;
    }
}
