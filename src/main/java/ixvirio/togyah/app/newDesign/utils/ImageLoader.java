/*
 * Wraps Glide image loading for ImageViews. Each public method starts a Glide request from the
 * stored application context, with a different mix of placeholder, error image, circular
 * transform, GIF decoding or blocking download. Every method first asks EvdezoCrashReporter for a
 * patch keyed by this class, a short name and its parameter types. With no patch, or when
 * callSuper() is true, the Glide call runs; otherwise the patch is applied to the same arguments.
 * The two circular methods share one CircleTransform that is created when first needed.
 */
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

@EvdezoInclude
public class ImageLoader {
    /**
     * Holds the application context rather than the caller's, so Glide requests are tied to the
     * application's lifetime and this loader does not keep an Activity reference.
     */
    private Context appContext;
    /**
     * Stays null until loadRounded or loadWithPlaceholderId first needs it, and is then reused by
     * both.
     */
    private CircleTransform transform;

    public ImageLoader(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public void loadImage(ImageView imageView, String url) {
        // loadImage and loadRounded take the same (ImageView, String) types, so the short name is
        // the only part of their lookups that differs: "a" here, "b" there.
        Patch patch = EvdezoCrashReporter.getPatch(ImageLoader.class, "a", ImageView.class, String.class);
        if (patch == null || patch.callSuper()) {
            Glide.with(this.appContext).load(url).into(imageView);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{imageView, url}).toPatchJoinPoint());
        }
    }

    public void loadImageSized(ImageView imageView, String url, int placeholderResId, int errorResId) {
        // The placeholder shows while the image loads and the error image shows if the load fails;
        // both are resource IDs that are passed straight to Glide.
        Patch patch = EvdezoCrashReporter.getPatch(ImageLoader.class, "a", ImageView.class, String.class, Integer.TYPE, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            Glide.with(this.appContext).load(url).placeholder(placeholderResId).error(errorResId).into(imageView);
        } else {
            // The int parameters are boxed because the join point takes an Object array, filled in
            // the same order as the method's parameters.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{imageView, url, new Integer(placeholderResId), new Integer(errorResId)}).toPatchJoinPoint());
        }
    }

    public void loadRounded(ImageView imageView, String url) {
        Patch patch = EvdezoCrashReporter.getPatch(ImageLoader.class, "b", ImageView.class, String.class);
        if (patch == null || patch.callSuper()) {
            // Constructs the transform only once; a later call from either circular method finds
            // it non-null and skips this step.
            if (this.transform == null) {
                this.transform = new CircleTransform(this.appContext);
            }
            Glide.with(this.appContext).load(url).transform(this.transform).into(imageView);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{imageView, url}).toPatchJoinPoint());
    }

    public void loadWithPlaceholderId(ImageView imageView, int placeholderResId, String url) {
        // The parameters are ordered (ImageView, int, String), unlike loadWithPlaceholder's
        // (ImageView, String, int), so the two lookups pass different type lists even though both
        // use "a".
        Patch patch = EvdezoCrashReporter.getPatch(ImageLoader.class, "a", ImageView.class, Integer.TYPE, String.class);
        if (patch == null || patch.callSuper()) {
            if (this.transform == null) {
                this.transform = new CircleTransform(this.appContext);
            }
            Glide.with(this.appContext).load(url).placeholder(placeholderResId).transform(this.transform).into(imageView);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{imageView, new Integer(placeholderResId), url}).toPatchJoinPoint());
    }

    public void loadThumbnail(ImageView imageView, String url, int placeholderResId, int errorResId) {
        Patch patch = EvdezoCrashReporter.getPatch(ImageLoader.class, "b", ImageView.class, String.class, Integer.TYPE, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            // asGif() decodes the result as an animated GIF, and DiskCacheStrategy.SOURCE keeps
            // the downloaded source data in the disk cache rather than resized results.
            Glide.with(this.appContext).load(url).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(placeholderResId).error(errorResId).into(imageView);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{imageView, url, new Integer(placeholderResId), new Integer(errorResId)}).toPatchJoinPoint());
        }
    }

    public void loadWithPlaceholder(ImageView imageView, String url, int placeholderResId) {
        Patch patch = EvdezoCrashReporter.getPatch(ImageLoader.class, "a", ImageView.class, String.class, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            Glide.with(this.appContext).load(url).placeholder(placeholderResId).into(imageView);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{imageView, url, new Integer(placeholderResId)}).toPatchJoinPoint());
        }
    }

    public String downloadFile(String url) throws InterruptedException, ExecutionException {
        Patch patch = EvdezoCrashReporter.getPatch(ImageLoader.class, "a", String.class);
        // Integer.MIN_VALUE for both sizes is Glide's original-size value, so the file is fetched
        // without resizing. get() blocks the calling thread until the download finishes and
        // reports failures as ExecutionException; on success the path of the cached file is
        // returned.
        return (patch == null || patch.callSuper()) ? ((File) Glide.with(this.appContext).load(url).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get()).getAbsolutePath() : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{url}).toPatchJoinPoint());
    }
}
