/*
 * Static setters that copy dependencies into the public fields of a GoalFragment. setGlideDelegate
 * must run before the fragment's onViewCreated, because setupVideoList reads glideDelegate;
 * setGson only writes gson.
 */
package ixvirio.togyah.app.v3.goal.ui;

import com.google.gson.Gson;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.ImageLoader;

@EvdezoInclude
public final class GoalFragmentInjector {
   /**
    * The method is static, so the patch target is the class itself. Both setters share patch key
    * "a", and the lookup tells them apart by their parameter types.
    */
   public static void setGlideDelegate(GoalFragment fragment, ImageLoader glideDelegate) { Patch patch = EvdezoCrashReporter.getPatch(GoalFragmentInjector.class, "a", new Class[] {GoalFragment.class, ImageLoader.class});
     if (patch != null && !patch.callSuper()) { patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GoalFragmentInjector.class).setArguments(new Object[] {fragment, glideDelegate}).toPatchJoinPoint()); } else {
      fragment.glideDelegate = glideDelegate;
   }
}

   /**
    * Overwrites any gson set earlier. A null value is stored without a check.
    */
   public static void setGson(GoalFragment fragment, Gson gson) { Patch patch = EvdezoCrashReporter.getPatch(GoalFragmentInjector.class, "a", new Class[] {GoalFragment.class, Gson.class});
     if (patch != null && !patch.callSuper()) { patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GoalFragmentInjector.class).setArguments(new Object[] {fragment, gson}).toPatchJoinPoint()); } else {
      fragment.gson = gson;
   } }
}
