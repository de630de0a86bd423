/*
 * Tints a feature tile's icon once Glide has loaded it, then puts the icon into that tile's image
 * view. Glide calls onResourceReady or onException. Each first offers the call to a patch from
 * EvdezoCrashReporter; otherwise it casts the arguments and forwards them to the typed a
 * overloads, which hold the real work. The color lives in a shared IntRef box, so the listener
 * reads whatever element holds when the load finishes, not when the listener was built.
 */
package ixvirio.togyah.app.newDesign.profile.dialogue;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import kotlin.jvm.internal.Ref;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class FeatureImageListener implements RequestListener {

    /**
     * Mutable box for the ARGB tint; the dialog sets element before it starts the load.
     */
    final Ref.IntRef colorRef;
    /**
     * Tile root; the image is looked up through it, so each listener only touches its own tile.
     */
    final View featureView;

    FeatureImageListener(Ref.IntRef colorRef, View featureView) {
        this.colorRef = colorRef;
        this.featureView = featureView;
    }

    @Override
    public boolean onException(Exception exception, Object model, Target target, boolean firstResource) {
        // Patches are keyed by name plus parameter types, so this entry point and the typed
        // overload, both registered as a, stay distinct.
        Patch patch = EvdezoCrashReporter.getPatch(FeatureImageListener.class, "a", new Class[]{Exception.class, Object.class, Target.class, Boolean.TYPE});
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{exception, model, target, firstResource}).toPatchJoinPoint()));
        }
        // model is cast to String, so the load must be keyed by a String; any other model type
        // throws ClassCastException here.
        return a(exception, (String)model, target, firstResource);
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean fromMemoryCache, boolean firstResource) {
        Patch patch = EvdezoCrashReporter.getPatch(FeatureImageListener.class, "a", new Class[]{Object.class, Object.class, Target.class, Boolean.TYPE, Boolean.TYPE});
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{resource, model, target, fromMemoryCache, firstResource}).toPatchJoinPoint()));
        }
        // The resource must be a GlideDrawable, or this cast throws ClassCastException.
        return a((GlideDrawable)resource, (String)model, target, fromMemoryCache, firstResource);
    }

    public boolean a(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean fromMemoryCache, boolean firstResource) {
        Patch patch = EvdezoCrashReporter.getPatch(FeatureImageListener.class, "a", new Class[]{GlideDrawable.class, String.class, Target.class, Boolean.TYPE, Boolean.TYPE});
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{resource, model, target, fromMemoryCache, firstResource}).toPatchJoinPoint()));
        } else {
            if (resource != null) {
                // mutate() gives this drawable its own state, so the filter does not tint other
                // drawables that share the cached image.
                Drawable drawable = resource.mutate();
                if (drawable != null) {
                    // SRC_IN keeps the icon's alpha shape and replaces its colors with the module
                    // color.
                    drawable.setColorFilter(this.colorRef.element, PorterDuff.Mode.SRC_IN);
                }
            }

            ((AppCompatImageView)this.featureView.findViewById(R.id.image)).setImageDrawable((Drawable)resource);
            // Returning true tells Glide the result is handled, so Glide does not also set the
            // resource on the target.
            return true;
        }
    }

    public boolean a(Exception exception, String model, Target<GlideDrawable> target, boolean firstResource) {
        Patch patch = EvdezoCrashReporter.getPatch(FeatureImageListener.class, "a", new Class[]{Exception.class, String.class, Target.class, Boolean.TYPE});
        // Without a patch this returns false, which lets Glide's own failure handling run on the
        // target.
        return (patch != null && !patch.callSuper() ? Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{exception, model, target, firstResource}).toPatchJoinPoint())) : false);
    }
}
