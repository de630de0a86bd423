package ixvirio.togyah.app.newDesign.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ixvirio.togyah.app.common.utils.CircleTransform;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * Loads images through the application context, so the views passed in are not kept by the loader
 * itself.
 */
@EvdezoInclude
public class ImageLoader {
    private Context appContext;
    private CircleTransform transform;

    public ImageLoader(Context context) {
        // Taking the application context means the loader never holds an Activity, even when built
        // from one.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Every overload has its own patch key of name plus parameter types; loadImage and loadRounded
     * share types, so they use "a" and "b". Keep keys unique when adding methods.
     */
    public void loadImage(ImageView imageView, String str) {
        Patch patch = EvdezoCrashReporter.getPatch(ImageLoader.class, "a", ImageView.class, String.class);
        if (patch == null || patch.callSuper()) {
            Glide.with(this.appContext).load(str).into(imageView);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{imageView, str}).toPatchJoinPoint());
        }
    }

    /**
     * Primitive ints are boxed into the argument array before being handed to a patch.
     */
    public void loadImageSized(ImageView imageView, String str, int i, int i2) {
        Patch patch = EvdezoCrashReporter.getPatch(ImageLoader.class, "a", ImageView.class, String.class, Integer.TYPE, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            Glide.with(this.appContext).load(str).placeholder(i).error(i2).into(imageView);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{imageView, str, new Integer(i), new Integer(i2)}).toPatchJoinPoint());
        }
    }

    public void loadRounded(ImageView imageView, String str) {
        Patch patch = EvdezoCrashReporter.getPatch(ImageLoader.class, "b", ImageView.class, String.class);
        if (patch == null || patch.callSuper()) {
            // The transformation is created once on first use and then shared by loadRounded and
            // loadWithPlaceholderId.
            if (this.transform == null) {
                this.transform = new CircleTransform(this.appContext);
            }
            Glide.with(this.appContext).load(str).transform(this.transform).into(imageView);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{imageView, str}).toPatchJoinPoint());
    }

    public void loadWithPlaceholderId(ImageView imageView, int i, String str) {
        Patch patch = EvdezoCrashReporter.getPatch(ImageLoader.class, "a", ImageView.class, Integer.TYPE, String.class);
        if (patch == null || patch.callSuper()) {
            if (this.transform == null) {
                this.transform = new CircleTransform(this.appContext);
            }
            Glide.with(this.appContext).load(str).placeholder(i).transform(this.transform).into(imageView);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{imageView, new Integer(i), str}).toPatchJoinPoint());
    }

    /**
     * Shares its parameter types with loadImageSized, so it is keyed "b" rather than "a".
     */
    public void loadThumbnail(ImageView imageView, String str, int i, int i2) {
        Patch patch = EvdezoCrashReporter.getPatch(ImageLoader.class, "b", ImageView.class, String.class, Integer.TYPE, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            Glide.with(this.appContext).load(str).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(i).error(i2).into(imageView);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{imageView, str, new Integer(i), new Integer(i2)}).toPatchJoinPoint());
        }
    }

    public void loadWithPlaceholder(ImageView imageView, String str, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(ImageLoader.class, "a", ImageView.class, String.class, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            Glide.with(this.appContext).load(str).placeholder(i).into(imageView);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{imageView, str, new Integer(i)}).toPatchJoinPoint());
        }
    }

    /**
     * Waits for the result, so the declared exceptions come from that wait; a patch must return a
     * String path or the cast fails.
     */
    public String downloadFile(String str) throws InterruptedException, ExecutionException {
        Patch patch = EvdezoCrashReporter.getPatch(ImageLoader.class, "a", String.class);
        return (patch == null || patch.callSuper()) ? ((File) Glide.with(this.appContext).load(str).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get()).getAbsolutePath() : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{str}).toPatchJoinPoint());
    }
}
