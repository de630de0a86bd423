/*
 * Shows a list of bookmarked videos in a RecyclerView and routes taps on each row to three
 * callbacks supplied at construction. onCreateViewHolder hands off to a(ViewGroup, int), which
 * inflates the row, wraps it in a VideoViewHolder and attaches the listeners. onBindViewHolder
 * hands off to a(VideoViewHolder, int), which binds the video at that position from the shared
 * videos list. setVideos swaps that list and triggers a full redraw. The row listeners reach the
 * callbacks through the static accessors a, b and c.
 */
package ixvirio.togyah.app.bookmarks.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.bookmarks.OnCountChangedListener;
import ixvirio.togyah.app.bookmarks.OnIndexChangedListener;
import ixvirio.togyah.app.bookmarks.holder.VideoViewHolder;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import ixvirio.togyah.app.newDesign.videos.models.Video;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ResourcesProvider;

// Every method first asks Evdezo for a hot patch registered under its name; a patch that does not call super replaces the body.
@EvdezoInclude
public final class BookmarkAdapter extends RecyclerView.Adapter {
  /**
   * Receives the adapter position when a row's card is tapped, via onPageChanged.
   */
  private final OnPageChangedListener onClickListener;
  
  /**
   * Receives the adapter position when the bookmark icon is tapped, via onIndexChanged.
   */
  private final OnIndexChangedListener bookmarkListener;
  
  /**
   * Receives the adapter position when the bookmark icon is long-pressed, via onCountChanged.
   */
  private final OnCountChangedListener bookmarkOnLongClickListener;
  
  /**
   * This and the next two fields are handed unchanged to every VideoViewHolder that a(ViewGroup,
   * int) creates.
   */
  private final ImageLoader glideDelegate;
  
  private final ResourcesProvider resourcesProvider;
  
  private final IconUrls remoteIconProvider;
  
  /**
   * Backing list for every row. It starts empty, so getItemCount returns 0 until setVideos
   * replaces it.
   */
  private ArrayList<Video> videos;
  
  /**
   * Returns the card-tap callback, unless a patch supplies the value. The card click listener
   * built in a(ViewGroup, int) calls this.
   */
  public static final OnPageChangedListener a(BookmarkAdapter adapter) {
    Patch patch = EvdezoCrashReporter.getPatch(BookmarkAdapter.class, "a", new Class[] { BookmarkAdapter.class });
    if (patch != null && !patch.callSuper())
      return (OnPageChangedListener)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(BookmarkAdapter.class).setArguments(new Object[] { adapter }).toPatchJoinPoint()); 
    return adapter.onClickListener;
  }
  
  /**
   * Returns the long-press callback; the bookmark icon's long-click listener calls this.
   */
  public static final OnCountChangedListener b(BookmarkAdapter adapter) {
    Patch patch = EvdezoCrashReporter.getPatch(BookmarkAdapter.class, "b", new Class[] { BookmarkAdapter.class });
    if (patch != null && !patch.callSuper())
      return (OnCountChangedListener)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(BookmarkAdapter.class).setArguments(new Object[] { adapter }).toPatchJoinPoint()); 
    return adapter.bookmarkOnLongClickListener;
  }
  
  /**
   * Returns the bookmark-tap callback; the bookmark icon's click listener calls this.
   */
  public static final OnIndexChangedListener c(BookmarkAdapter adapter) {
    Patch patch = EvdezoCrashReporter.getPatch(BookmarkAdapter.class, "c", new Class[] { BookmarkAdapter.class });
    if (patch != null && !patch.callSuper())
      return (OnIndexChangedListener)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(BookmarkAdapter.class).setArguments(new Object[] { adapter }).toPatchJoinPoint()); 
    return adapter.bookmarkListener;
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // Patches are matched by method name plus parameter types, so the overloads named a do not
    // collide with each other here.
    Patch patch = EvdezoCrashReporter.getPatch(BookmarkAdapter.class, "onBindViewHolder", new Class[] { RecyclerView.ViewHolder.class, int.class });
    if (patch != null && !patch.callSuper()) {
      patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { viewHolder, Integer.valueOf(position) }).toPatchJoinPoint());
      return;
    } 
    // The cast holds for holders made by the default path of a(ViewGroup, int). A holder of any
    // other type would throw ClassCastException here.
    a((VideoViewHolder) viewHolder, position);
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Patch patch = EvdezoCrashReporter.getPatch(BookmarkAdapter.class, "onCreateViewHolder", new Class[] { ViewGroup.class, int.class });
    if (patch != null && !patch.callSuper())
      return (RecyclerView.ViewHolder)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { parent, Integer.valueOf(viewType) }).toPatchJoinPoint()); 
    // The view type is ignored, so every row uses the same layout.
    return a(parent, viewType);
  }
  
  public BookmarkAdapter(OnPageChangedListener onClickListener, OnIndexChangedListener bookmarkListener, OnCountChangedListener bookmarkOnLongClickListener, ImageLoader glideDelegate, ResourcesProvider resourcesProvider, IconUrls remoteIconProvider) {
    super();
    // Each of these Kotlin null checks throws on a null argument, so no field can be null after
    // construction.
    Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
    Intrinsics.checkParameterIsNotNull(bookmarkListener, "bookmarkListener");
    Intrinsics.checkParameterIsNotNull(bookmarkOnLongClickListener, "bookmarkOnLongClickListener");
    Intrinsics.checkParameterIsNotNull(glideDelegate, "glideDelegate");
    Intrinsics.checkParameterIsNotNull(resourcesProvider, "resourcesProvider");
    Intrinsics.checkParameterIsNotNull(remoteIconProvider, "remoteIconProvider");
    this.onClickListener = onClickListener;
    this.bookmarkListener = bookmarkListener;
    this.bookmarkOnLongClickListener = bookmarkOnLongClickListener;
    this.glideDelegate = glideDelegate;
    this.resourcesProvider = resourcesProvider;
    this.remoteIconProvider = remoteIconProvider;
    // Starting with an empty list lets getItemCount and binding work before setVideos is first
    // called.
    this.videos = new ArrayList<Video>();
  }
  
  public VideoViewHolder a(ViewGroup parent, int viewType) {
    // Registered under "a" with ViewGroup and int parameters, which is distinct from the binding
    // overload's VideoViewHolder and int.
    Patch patch = EvdezoCrashReporter.getPatch(BookmarkAdapter.class, "a", new Class[] { ViewGroup.class, int.class });
    if (patch != null && !patch.callSuper())
      return (VideoViewHolder)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { parent, Integer.valueOf(viewType) }).toPatchJoinPoint()); 
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    // attachToRoot is false because RecyclerView adds the row to the parent itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmarked_video, parent, false);
    Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026ked_video, parent, false)");
    // The listeners below capture this holder. That lets them read its current position at click
    // time instead of the position at creation.
    RecyclerView.ViewHolder holder = new VideoViewHolder(view, this.glideDelegate, this.resourcesProvider, this.remoteIconProvider);
    ((CardView)view.findViewById(R.id.notebook_item)).setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View clickedView) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", new Class[] { View.class });
            if (patch != null && !patch.callSuper()) {
              patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { clickedView }).toPatchJoinPoint());
              return;
            } 
            // Holders are recycled, so the position is read when the click happens. It is -1 when
            // the row has no position, such as while it is being removed, and the callback is then
            // skipped.
            int adapterPosition = ((VideoViewHolder)holder).getAdapterPosition();
            if (adapterPosition != -1)
              BookmarkAdapter.a(BookmarkAdapter.this).onPageChanged(adapterPosition); 
          }
        });
    ((AppCompatImageView)view.findViewById(R.id.bookmark_video)).setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public final boolean onLongClick(View clickedView) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onLongClick", new Class[] { View.class });
            if (patch != null && !patch.callSuper())
              return Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { clickedView }).toPatchJoinPoint())); 
            int adapterPosition = ((VideoViewHolder)holder).getAdapterPosition();
            if (adapterPosition != -1)
              BookmarkAdapter.b(BookmarkAdapter.this).onCountChanged(adapterPosition); 
            // Returning true consumes the long press, so the icon's click listener does not also
            // fire for the same gesture.
            return true;
          }
        });
    ((AppCompatImageView)view.findViewById(R.id.bookmark_video)).setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View clickedView) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", new Class[] { View.class });
            if (patch != null && !patch.callSuper()) {
              patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { clickedView }).toPatchJoinPoint());
              return;
            } 
            int adapterPosition = ((VideoViewHolder)holder).getAdapterPosition();
            // Same -1 guard as the card tap. For example, with three videos a tap passes 0, 1 or 2
            // to onIndexChanged.
            if (adapterPosition != -1)
              BookmarkAdapter.c(BookmarkAdapter.this).onIndexChanged(adapterPosition); 
          }
        });
    return (VideoViewHolder)holder;
  }
  
  public final void setVideos(ArrayList<Video> videos) {
    // The patch for this method is looked up under the name "a" with an ArrayList parameter, not
    // under "setVideos".
    Patch patch = EvdezoCrashReporter.getPatch(BookmarkAdapter.class, "a", new Class[] { ArrayList.class });
    if (patch != null && !patch.callSuper()) {
      patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { videos }).toPatchJoinPoint());
      return;
    } 
    Intrinsics.checkParameterIsNotNull(videos, "videos");
    // The caller's list is stored by reference. Later changes the caller makes to it show up only
    // on the next notify or rebind.
    this.videos = videos;
    // Every row is invalidated and rebound, because nothing tracks which items changed.
    notifyDataSetChanged();
  }
  
  @Override
  public int getItemCount() {
    // A null parameter-type array is the lookup key for this method, which takes no arguments.
    Patch patch = EvdezoCrashReporter.getPatch(BookmarkAdapter.class, "getItemCount", (Class[]) null);
    if (patch != null && !patch.callSuper())
      return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())); 
    // Read from whichever list setVideos last stored.
    return this.videos.size();
  }
  
  public void a(VideoViewHolder holder, int position) {
    Patch patch = EvdezoCrashReporter.getPatch(BookmarkAdapter.class, "a", new Class[] { VideoViewHolder.class, int.class });
    if (patch != null && !patch.callSuper()) {
      patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { holder, Integer.valueOf(position) }).toPatchJoinPoint());
    } else {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      // RecyclerView passes positions below getItemCount, so with three videos this index is 0 to
      // 2. An index outside that range would throw IndexOutOfBoundsException.
      Object video = this.videos.get(position);
      Intrinsics.checkExpressionValueIsNotNull(video, "videos[position]");
      // The holder fills its views from the Video using the loader, resources and icon URLs it was
      // given at creation.
      holder.bindVideo((Video)video);
    } 
  }
}
