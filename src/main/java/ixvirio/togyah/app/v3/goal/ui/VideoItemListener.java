/*
 * Handles clicks in the video list built by GoalFragment.setupVideoList. onItemClick casts the
 * clicked item to VideoItem and passes it, with its position, to onVideoUpdated.
 */
package ixvirio.togyah.app.v3.goal.ui;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.domain.video.models.VideoItem;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.ui.base.ItemClickListener;

@EvdezoInclude
public final class VideoItemListener implements ItemClickListener {
   /**
    * The constructor is package-private, so only classes in this package, such as GoalFragment,
    * can create the listener.
    */
   VideoItemListener() {
   }

   /**
    * Shares patch key "a" with onVideoUpdated. The lookup tells them apart by their parameter
    * types, (int, Object) versus (int, VideoItem).
    */
   @Override
   public void onItemClick(int position, Object data) { Patch patch = EvdezoCrashReporter.getPatch(VideoItemListener.class, "a", new Class[] {Integer.TYPE, Object.class});
     if (patch != null && !patch.callSuper()) { patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {position, data}).toPatchJoinPoint()); } else {
      // A data value that is not a VideoItem throws ClassCastException here. A null passes the
      // cast and then fails the not-null check in onVideoUpdated.
      this.onVideoUpdated(position, (VideoItem)data);
   } }

   /**
    * Apart from the patch hook, the only step is Intrinsics.checkParameterIsNotNull on data. No state is changed.
    */
   public void onVideoUpdated(int position, VideoItem data) { Patch patch = EvdezoCrashReporter.getPatch(VideoItemListener.class, "a", new Class[] {Integer.TYPE, VideoItem.class});
     if (patch != null && !patch.callSuper()) { patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {position, data}).toPatchJoinPoint()); } else {
      Intrinsics.checkParameterIsNotNull(data, "data");
   } }
}
