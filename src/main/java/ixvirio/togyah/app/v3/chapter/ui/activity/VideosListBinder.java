package ixvirio.togyah.app.v3.chapter.ui.activity;

import com.google.gson.Gson;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.ImageLoader;

/**
 * Every setter here first asks EvdezoCrashReporter for a patch, and runs its own assignment only
 * when none is found or the patch calls super.
 */
@EvdezoInclude
public final class VideosListBinder {

  // Injects the image loader into the activity.
  public static void setListModel(VideosListActivity activity, ImageLoader imageLoader) {
    // Both setters share the lookup name "a", so only the parameter classes tell their patches
    // apart. They must match this signature exactly.
    Patch patch = EvdezoCrashReporter.getPatch(VideosListBinder.class, "a", VideosListActivity.class, ImageLoader.class);
    if (patch != null && !patch.callSuper()) {
      PatchJoinPoint patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(VideosListBinder.class)
          .setArguments(new Object[] { activity, imageLoader })
          .toPatchJoinPoint();
      patch.apply(patchJoinPoint);
    }
    else {
      activity.glide = imageLoader;
    }
  }

  // Injects the Gson instance into the activity.
  public static void setGson(VideosListActivity activity, Gson gson) {
    Patch patch = EvdezoCrashReporter.getPatch(VideosListBinder.class, "a", VideosListActivity.class, Gson.class);
    if (patch != null && !patch.callSuper()) {
      PatchJoinPoint patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(VideosListBinder.class)
          .setArguments(new Object[] { activity, gson })
          .toPatchJoinPoint();
      patch.apply(patchJoinPoint);
    }
    else {
      activity.gson = gson;
    }
  }
}
