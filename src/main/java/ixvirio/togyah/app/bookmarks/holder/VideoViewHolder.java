/*
 * Fills one video row with a thumbnail, the title, the duration in minutes and a bookmark icon
 * that shows whether the video is bookmarked. bindVideo runs its body only when no runtime patch
 * takes over the call, and it reads the image loader stored by the constructor.
 */
package ixvirio.togyah.app.bookmarks.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.videos.models.Video;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;

@EvdezoInclude
public final class VideoViewHolder extends RecyclerView.ViewHolder {
  /**
   * Loads the thumbnail into the row's image view.
   */
  private final ImageLoader glideDelegate;
  private final ResourcesProvider resourcesProvider;

  /**
   * All four arguments are checked for null, but only the loader and the resources provider are
   * kept.
   */
  public VideoViewHolder(View itemView, ImageLoader glideDelegate, ResourcesProvider resourcesProvider,
      IconUrls remoteIconProvider) {
    super(itemView);
    Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    Intrinsics.checkParameterIsNotNull(glideDelegate, "glideDelegate");
    Intrinsics.checkParameterIsNotNull(resourcesProvider, "resourcesProvider");
    Intrinsics.checkParameterIsNotNull(remoteIconProvider, "remoteIconProvider");
    this.glideDelegate = glideDelegate;
    this.resourcesProvider = resourcesProvider;
  }

  public final void bindVideo(Video videoModel) {
    // A runtime patch registered for this method replaces its body
    Patch patch = EvdezoCrashReporter.getPatch(VideoViewHolder.class, "a", Video.class);
    // A patch that defers to super lets the binding below run.
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                      .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{videoModel})
                      .toPatchJoinPoint());
      return;
    }

    Intrinsics.checkParameterIsNotNull(videoModel, "videoModel");
    // Uses the 240 entry of the thumbnail set; if getThumbnails() returns null, this call throws a
    // NullPointerException.
    this.glideDelegate.load((AppCompatImageView)this.itemView.findViewById(R.id.video_thumbnail), videoModel.getThumbnails().get240());
    TextViewPlus label = (TextViewPlus)this.itemView.findViewById(R.id.video_name);
    Intrinsics.checkExpressionValueIsNotNull(label, "itemView.video_name");
    label.setText((CharSequence)videoModel.getTitle());
    // The same variable is reused for the duration view.
    label = (TextViewPlus)this.itemView.findViewById(R.id.video_duration);
    Intrinsics.checkExpressionValueIsNotNull(label, "itemView.video_duration");
    // The duration is shown as given with " mins" appended, so 12 shows as "12 mins", and no unit
    // conversion takes place.
    label.setText((CharSequence)(videoModel.getDuration() + " mins"));
    Boolean bookmarked = videoModel.getBookmarked();
    // getBookmarked() returns a boxed Boolean, and this check throws on null before booleanValue()
    // could.
    Intrinsics.checkExpressionValueIsNotNull(bookmarked, "videoModel.bookmarked");
    // Each branch sets an icon, so a recycled row never keeps the bookmark state of the video it
    // showed before.
    if((bookmarked.booleanValue())) {
      ((AppCompatImageView)this.itemView.findViewById(R.id.bookmark_video)).setImageResource(R.drawable.ic_bookmarked_video);
    } else {
      ((AppCompatImageView)this.itemView.findViewById(R.id.bookmark_video)).setImageResource(R.drawable.ic_bookmarks_1);
    }
  }
}
