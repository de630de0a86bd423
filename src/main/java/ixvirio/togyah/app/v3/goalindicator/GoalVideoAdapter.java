/*
 * Feeds a RecyclerView with rows for a list of VideoItem objects, and shows four loading rows
 * while that list is empty. a(List) replaces the held list and refreshes every row. getItemCount,
 * getItemViewType and a() all read the same videoList, so the empty check decides both how many
 * rows there are and which layout each one inflates. a(ViewGroup,int) creates a GoalVideoHolder
 * for the video layout and an ItemViewHolder for any other layout. Binding hands the item at a
 * position to its holder, which fills the lock icon, duration, name and thumbnail and reports row
 * clicks to the shared click listener. Every method first asks EvdezoCrashReporter for a patch;
 * when one exists and callSuper() is false, the patch's result replaces the method's own body.
 */
package ixvirio.togyah.app.v3.goalindicator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.chapter.ui.adapter2.ItemViewHolder;
import ixvirio.togyah.app.v3.domain.video.models.VideoItem;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.ui.base.ItemClickListener;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class GoalVideoAdapter extends RecyclerView.Adapter {

    /**
     * The adapter owns this list. a(List) clears it and copies the elements in, so later changes
     * to the caller's list are not seen here. An empty list means the adapter is in the loading
     * state.
     */
    private final ArrayList<VideoItem> videoList;

    /**
     * Given to every GoalVideoHolder that a(ViewGroup,int) creates. Loading rows never receive it.
     */
    private final ItemClickListener<VideoItem> clickListener;

    /**
     * Passed to each GoalVideoHolder, which uses it to load the row thumbnail.
     */
    private final ImageLoader glideDelegate;

    /**
     * The constructor wires click handling once per created row, while a(VideoItem) runs on every
     * bind. For that reason each branch of the bind must set both icons, so that a recycled row
     * drops the previous item's state.
     */
    @EvdezoInclude
    public final class GoalVideoHolder extends BaseViewHolder {
        private final ImageLoader glideDelegate;

        // Binds a video item: lock state, duration, name and thumbnail
        public void setItem(VideoItem videoItem) {
            // When a patch is registered and does not ask for the normal body, the patch runs
            // instead and the bind below is skipped.
            Patch patch = EvdezoCrashReporter.getPatch(GoalVideoHolder.class, "a", VideoItem.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{videoItem})
                        .toPatchJoinPoint());
                return;
            }

            Intrinsics.checkParameterIsNotNull(videoItem, "data");
            super.setItem(videoItem);
            View itemView = this.itemView;
            if (itemView != null) {
                // Locked rows hide the play icon and show the lock, and the other branch does the
                // reverse. Because both icons are set either way, a recycled row never keeps both
                // of them visible.
                if (Intrinsics.areEqual(videoItem.isLocked(), Boolean.valueOf(true))) {
                    AppCompatImageView playImage = (AppCompatImageView) itemView.findViewById(R.id.play_image);
                    if (playImage != null) {
                        ExtensionsKt.remove(playImage);
                    }
                    AppCompatImageView lockedImage = (AppCompatImageView) itemView.findViewById(R.id.image_islocked);
                    if (lockedImage != null) {
                        ExtensionsKt.show(lockedImage);
                    }
                } else {
                    AppCompatImageView playImage = (AppCompatImageView) itemView.findViewById(R.id.play_image);
                    if (playImage != null) {
                        ExtensionsKt.show(playImage);
                    }
                    AppCompatImageView lockedImage = (AppCompatImageView) itemView.findViewById(R.id.image_islocked);
                    if (lockedImage != null) {
                        ExtensionsKt.remove(lockedImage);
                    }
                }
                // Unlike the icons and the name, this view is used without an if check, so the row
                // layout must contain video_duration. For example, duration text "12" is shown as
                // "12 mins".
                TextViewPlus durationView = (TextViewPlus) itemView.findViewById(R.id.video_duration);
                Intrinsics.checkExpressionValueIsNotNull(durationView, "video_duration");
                durationView.setText(videoItem.getVideoDurationText() + " mins");
                TextViewPlus nameView = (TextViewPlus) itemView.findViewById(R.id.play_list_name);
                if (nameView != null) {
                    String videoName = videoItem.getVideoName();
                    // A missing name clears the text, so a recycled row does not keep the previous
                    // video's name.
                    if (videoName == null) {
                        videoName = "";
                    }
                    nameView.setText(videoName);
                }
                ImageLoader imageLoader = this.glideDelegate;
                View view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                // The thumbnail view is looked up on itemView again rather than on the local
                // reference checked above.
                AppCompatImageView playlistImage = (AppCompatImageView) view.findViewById(R.id.playlist_image);
                if (playlistImage == null) {
                    Intrinsics.throwNpe();
                }
                imageLoader.loadWithPlaceholder(playlistImage, videoItem.getVideoImage(), R.drawable.video_placeholder);
            }
        }

        /**
         * The base type calls this entry point with an untyped item. Without a patch it casts to
         * VideoItem, so any other item type throws ClassCastException.
         */
        @Override
        public void setItem(Object obj) {
            Patch patch = EvdezoCrashReporter.getPatch(GoalVideoHolder.class, "a", Object.class);
            if (patch != null) {
                if (!patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj})
                            .toPatchJoinPoint());
                    return;
                }
                super.setItem(obj);
                return;
            }

            setItem((VideoItem) obj);
        }

        /**
         * Runs once per created row, not on every bind: it sets the play drawable and attaches
         * click handling to parentView. play_image is cast and used without a null check, so the
         * layout must contain it.
         */
        public GoalVideoHolder(View view, ImageLoader imageLoader) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            Intrinsics.checkParameterIsNotNull(imageLoader, "glideDelegate");
            this.glideDelegate = imageLoader;
            ((AppCompatImageView) view.findViewById(R.id.play_image)).setImageResource(R.drawable.ic_play_arrow_white);
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.parentView);
            // Clicks on the row are forwarded to the click listener once an item is bound
            RxView.clicks(constraintLayout).filter((Predicate) new Predicate<Object>() {
                @Override
                public final boolean test(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()));
                    }
                    Intrinsics.checkParameterIsNotNull(o, "it");
                    return GoalVideoHolder.this.getItem() != null;
                }
            }).subscribe((Consumer) new Consumer<Object>() {
                @Override
                public final void accept(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        return;
                    }
                    // The listener is read at click time rather than captured here, because
                    // a(ViewGroup,int) calls setClickListener only after this constructor has
                    // returned.
                    ItemClickListener listener = GoalVideoHolder.a(GoalVideoHolder.this);
                    if (listener != null) {
                        // Read at click time, so it reflects the row's current position. That
                        // position can differ from the position it was bound at, and it can be
                        // RecyclerView.NO_POSITION while the layout is changing.
                        int adapterPosition = GoalVideoHolder.this.getAdapterPosition();
                        Object item = GoalVideoHolder.this.getItem();
                        if (item == null) {
                            Intrinsics.throwNpe();
                        }
                        listener.onItemClick(adapterPosition, item);
                    }
                }
            }, (Consumer) ErrorConsumer.INSTANCE);
        }

        // Gives the click stream access to the holder's click listener
        public static final ItemClickListener a(GoalVideoHolder holder) {
            Patch patch = EvdezoCrashReporter.getPatch(GoalVideoHolder.class, "a", GoalVideoHolder.class);
            if (patch != null && !patch.callSuper()) {
                return (ItemClickListener) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(GoalVideoHolder.class).setArguments(new Object[]{holder}).toPatchJoinPoint());
            }
            return holder.getClickListener();
        }
    }

    /**
     * Starts with an empty list, so the adapter shows loading rows until a(List) is called.
     */
    public GoalVideoAdapter(ItemClickListener<VideoItem> itemClickListener, ImageLoader imageLoader) {
        Intrinsics.checkParameterIsNotNull(itemClickListener, "clickListener");
        Intrinsics.checkParameterIsNotNull(imageLoader, "glideDelegate");
        this.clickListener = itemClickListener;
        this.glideDelegate = imageLoader;
        this.videoList = new ArrayList<>();
    }

    /**
     * With data, this binds videoList[i]. In the loading state nothing is bound, and the
     * ItemViewHolder rows keep their bare layout.
     */
    public void a(BaseViewHolder<Object> baseViewHolder, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalVideoAdapter.class, "a", BaseViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{baseViewHolder, new Integer(i)})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        // The check is required: in the loading state positions 0 to 3 exist but videoList has no
        // elements, so get(i) would throw IndexOutOfBoundsException.
        if (!a()) {
            Object item = this.videoList.get(i);
            Intrinsics.checkExpressionValueIsNotNull(item, "videoList[position]");
            baseViewHolder.setItem(item);
        }
    }

    // While the list is empty, four loading placeholders are shown
    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalVideoAdapter.class, "getItemCount", null);
        // For example, an empty list gives 4 rows and a list of 7 gives 7. Setting an empty list
        // again brings back the 4 loading rows.
        return (patch == null || patch.callSuper()) ? a() ? 4 : this.videoList.size() : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[0]).toPatchJoinPoint()));
    }

    @Override
    public int getItemViewType(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalVideoAdapter.class, "getItemViewType", int.class);
        if (patch != null) {
            return !patch.callSuper() ? Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint())) : super.getItemViewType(i);
        }

        // The layout resource id doubles as the view type, which a(ViewGroup,int) inflates
        // directly. All rows share one type, because the choice depends only on whether the list
        // is empty, never on i.
        return a() ? R.layout.item_goal_video_loading : R.layout.item_goal_video;
    }

    public BaseViewHolder<Object> a(ViewGroup viewGroup, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalVideoAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (BaseViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{viewGroup, new Integer(i)}).toPatchJoinPoint());
        }

        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
        BaseViewHolder itemViewHolder;
        // Any type other than the video layout, which here is the loading layout, gets a plain
        // ItemViewHolder with no click listener.
        if (i != R.layout.item_goal_video) {
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            itemViewHolder = new ItemViewHolder(view);
        } else {
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            ImageLoader imageLoader = this.glideDelegate;
            GoalVideoHolder goalVideoHolder = new GoalVideoHolder(view, imageLoader);
            // Set after construction. The click handler reads it lazily through
            // a(GoalVideoHolder), so setting it here is enough.
            goalVideoHolder.setClickListener(this.clickListener);
            itemViewHolder = goalVideoHolder;
        }
        return itemViewHolder;
    }

    // True while no videos have been set yet
    public final boolean a() {
        // Empty means loading. This single check drives the row count, the view type and whether
        // binding happens.
        Patch patch = EvdezoCrashReporter.getPatch(GoalVideoAdapter.class, "a", null);
        return (patch == null || patch.callSuper()) ? this.videoList.isEmpty() : Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[0]).toPatchJoinPoint()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalVideoAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(i)})
                    .toPatchJoinPoint());
            return;
        }
        // Delegates to the typed a(BaseViewHolder,int). The cast holds because a(ViewGroup,int)
        // only creates BaseViewHolder subclasses.
        a((BaseViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalVideoAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        // Without an active patch, creation is delegated to a(ViewGroup,int), which inflates the
        // layout id used as the view type.
        return (patch == null || patch.callSuper()) ? a(viewGroup, i) : (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[]{viewGroup, new Integer(i)}).toPatchJoinPoint());
    }

    public final void setVideoList(List<VideoItem> list) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalVideoAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(list, "list");
        // Clearing and then adding replaces the contents rather than appending to them. Passing an
        // empty list returns the adapter to the loading state.
        this.videoList.clear();
        this.videoList.addAll(list);
        // A full refresh is needed because the count and the view type of every row may change,
        // for example from 4 loading rows to 10 video rows.
        notifyDataSetChanged();
    }
}
