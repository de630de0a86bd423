/*
 * Static setters that copy an image loader and a Gson into the public glideDelegate and gson
 * fields of a GoalBaseFragment, in the same way GoalFragmentInjector does for GoalFragment.
 */
package ixvirio.togyah.app.v3.goal.ui;

import com.google.gson.Gson;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.ImageLoader;

@EvdezoInclude
public final class ViewModelInjector {
   /**
    * The method is static, so the patch target is ViewModelInjector.class. Patch key "a" is shared
    * with setGson, and the parameter types select which patch applies.
    */
   public static void setGlideDelegate(GoalBaseFragment fragment, ImageLoader glideDelegate) { Patch patch = EvdezoCrashReporter.getPatch(ViewModelInjector.class, "a", new Class[] {GoalBaseFragment.class, ImageLoader.class});
     if (patch != null && !patch.callSuper()) { patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ViewModelInjector.class).setArguments(new Object[] {fragment, glideDelegate}).toPatchJoinPoint()); } else {
      fragment.glideDelegate = glideDelegate;
   }
}

   /**
    * Replaces any value set earlier. A null value is stored without a check.
    */
   public static void setGson(GoalBaseFragment fragment, Gson gson) { Patch patch = EvdezoCrashReporter.getPatch(ViewModelInjector.class, "a", new Class[] {GoalBaseFragment.class, Gson.class});
     if (patch != null && !patch.callSuper()) { patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ViewModelInjector.class).setArguments(new Object[] {fragment, gson}).toPatchJoinPoint()); } else {
      fragment.gson = gson;
   } }
}
