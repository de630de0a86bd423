/*
 * Handles clicks in the story list built by GoalFragment.setupStoryList. onItemClick casts the
 * clicked item to StoryItem2 and passes it, with its position, to onStoryUpdated.
 */
package ixvirio.togyah.app.v3.goal.ui;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.domain.story2.StoryItem2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.ui.base.ItemClickListener;

@EvdezoInclude
public final class StoryItemListener implements ItemClickListener {
   /**
    * The constructor is package-private, so only classes in this package, such as GoalFragment,
    * can create the listener.
    */
   StoryItemListener() {
   }

   /**
    * Shares patch key "a" with onStoryUpdated. The lookup tells them apart by their parameter
    * types, (int, Object) versus (int, StoryItem2).
    */
   @Override
   public void onItemClick(int position, Object data) { Patch patch = EvdezoCrashReporter.getPatch(StoryItemListener.class, "a", new Class[] {Integer.TYPE, Object.class});
     if (patch != null && !patch.callSuper()) { patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {position, data}).toPatchJoinPoint()); } else {
      // A data value that is not a StoryItem2 throws ClassCastException here. A null passes the
      // cast and then fails the not-null check in onStoryUpdated.
      this.onStoryUpdated(position, (StoryItem2)data);
   } }

   /**
    * Apart from the patch hook, the only step is Intrinsics.checkParameterIsNotNull on data. No state is changed.
    */
   public void onStoryUpdated(int position, StoryItem2 data) { Patch patch = EvdezoCrashReporter.getPatch(StoryItemListener.class, "a", new Class[] {Integer.TYPE, StoryItem2.class});
     if (patch != null && !patch.callSuper()) { patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {position, data}).toPatchJoinPoint()); } else {
      Intrinsics.checkParameterIsNotNull(data, "data");
   } }
}
