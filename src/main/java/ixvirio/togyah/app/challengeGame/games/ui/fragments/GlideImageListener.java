/*
 * A Glide request listener that stops a CircularProgressDrawable when an image load ends, whether
 * it fails or succeeds. The two untyped RequestListener callbacks cast their arguments and call
 * the typed overloads of a. Those overloads stop the drawable and return false. Each of the four
 * methods checks first for its own patch.
 */
package ixvirio.togyah.app.challengeGame.games.ui.fragments;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class GlideImageListener implements RequestListener {
    /**
     * Set once in the constructor. stop() is called on it for both outcomes.
     */
    final CircularProgressDrawable progress;

    GlideImageListener(CircularProgressDrawable progress) {
        this.progress = progress;
    }

    @Override
    public boolean onException(Exception exception, Object model, Target target, boolean isFirstResource) {
        // All four lookups use the key "a", so only the list of parameter types tells these
        // methods apart: Exception or GlideDrawable against Object as the first type, and String
        // against Object for the model.
        Patch patch = EvdezoCrashReporter.getPatch(GlideImageListener.class, "a", Exception.class, Object.class, Target.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            // The primitive boolean is boxed for the argument array, and the patch's result goes
            // through Conversions.booleanValue to give the return value.
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{exception, model, target, new Boolean(isFirstResource)}).toPatchJoinPoint()));
        }
        // A model that is not a String throws ClassCastException here. A null model passes the
        // cast.
        return a(exception, (String) model, target, isFirstResource);
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFirstResource, boolean isFromMemoryCache) {
        Patch patch = EvdezoCrashReporter.getPatch(GlideImageListener.class, "a", Object.class, Object.class, Target.class, boolean.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{resource, model, target, new Boolean(isFirstResource), new Boolean(isFromMemoryCache)}).toPatchJoinPoint()));
        }
        // Both casts must hold: the resource must be a GlideDrawable and the model a String or
        // null. Otherwise ClassCastException is thrown before the progress drawable is stopped.
        return a((GlideDrawable) resource, (String) model, target, isFirstResource, isFromMemoryCache);
    }

    public boolean a(Exception exception, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        Patch patch = EvdezoCrashReporter.getPatch(GlideImageListener.class, "a", Exception.class, String.class, Target.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{exception, model, target, new Boolean(isFirstResource)}).toPatchJoinPoint()));
        }
        // The drawable is stopped on failure too, so it does not keep spinning after a load that
        // never delivers an image.
        progress.stop();
        // Returning false means the listener has not handled the target, so Glide goes on with its
        // normal failure handling.
        return false;
    }

    public boolean a(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFirstResource, boolean isFromMemoryCache) {
        Patch patch = EvdezoCrashReporter.getPatch(GlideImageListener.class, "a", GlideDrawable.class, String.class, Target.class, boolean.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{resource, model, target, new Boolean(isFirstResource), new Boolean(isFromMemoryCache)}).toPatchJoinPoint()));
        }
        // The progress indicator stops as soon as the resource is ready, whether it came from the
        // memory cache or not.
        progress.stop();
        // Returning false lets Glide set the loaded drawable on the target itself.
        return false;
    }
}
