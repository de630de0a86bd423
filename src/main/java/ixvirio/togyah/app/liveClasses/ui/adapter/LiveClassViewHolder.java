/*
 * Shows one live class row. bind takes a class item, loads its thumbnail with Glide, fills in the
 * subject, title and start time, wires the row tap to the listener, and paints either the selected
 * or the normal look. The selected look follows the item's showSelected flag, which the adapter's
 * highlightLiveClass sets before asking for the row to be redrawn. As in the adapter, each method
 * and the click handler first look up an EvdezoCrashReporter patch and defer to it when it does
 * not call super.
 */
package ixvirio.togyah.app.liveClasses.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClass;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassVerticalListItem;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassVerticalListClassItem;
import ixvirio.togyah.app.liveClasses.ui.holder.ChannelView;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class LiveClassViewHolder extends BaseViewHolder {

    /**
     * Set once at construction and read through getListener from the click handler.
     */
    private final ChannelView.OnLiveClassClickListener listener;

    public LiveClassViewHolder(View view, ChannelView.OnLiveClassClickListener liveClassClickListener) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(liveClassClickListener, "liveClassClickListener");
        listener = liveClassClickListener;
    }

    public final ChannelView.OnLiveClassClickListener getListener() {
        Class<LiveClassViewHolder> clazz = LiveClassViewHolder.class;

        //// Check if got any patch
        Patch patch = EvdezoCrashReporter.getPatch(clazz, "a", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            Object result = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
            return (ChannelView.OnLiveClassClickListener) result;
        }
        //// Execute Actual method
        return listener;
    }

    @Override
    public void bind(LiveClassVerticalListItem item) {
        Class<LiveClassViewHolder> clazz = LiveClassViewHolder.class;

        //// Check if got any patch
        Patch patch = EvdezoCrashReporter.getPatch(clazz, "a", LiveClassVerticalListItem.class);
        if (patch != null && !patch.callSuper()) {
            Object result = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{item})
                    .toPatchJoinPoint());
            return;
        }
        //// Execute Actual method
        Intrinsics.checkParameterIsNotNull(item, "item");
        // The cast needs a class item. The adapter creates this holder only for the LIVE_CLASS
        // view type, which getItemViewType returns only for LiveClassVerticalListClassItem, so any
        // other item would throw ClassCastException here.
        LiveClassVerticalListClassItem liveClassItem = (LiveClassVerticalListClassItem) item;
        LiveClass liveClass = liveClassItem.getLiveClass();
        // Glide loads the image named by getThumbnail into the row's thumbnail view, with the
        // request tied to the item view's context.
        com.bumptech.glide.DrawableTypeRequest<String> request = Glide.with(this.itemView.getContext()).load(liveClass.getThumbnail());
        request.into((AppCompatImageView)this.itemView.findViewById(R.id.iv_live_class_item_thumbnail));
        // The subject line shows the classroom name, and the schedule line shows getStartsAt
        // exactly as returned, with no formatting applied here.
        TextViewPlus tvLiveClassItemSubject = (TextViewPlus)this.itemView.findViewById(R.id.tv_live_class_item_subject);
        Intrinsics.checkExpressionValueIsNotNull(tvLiveClassItemSubject, "itemView.tv_live_class_item_subject");
        tvLiveClassItemSubject.setText(liveClass.getClassroomName());
        TextViewPlus tvLiveClassItemTitle = (TextViewPlus)this.itemView.findViewById(R.id.tv_live_class_item_title);
        Intrinsics.checkExpressionValueIsNotNull(tvLiveClassItemTitle, "itemView.tv_live_class_item_title");
        tvLiveClassItemTitle.setText(liveClass.getTitle());
        TextViewPlus tvLiveClassItemSchedule = (TextViewPlus)this.itemView.findViewById(R.id.tv_live_class_item_schedule);
        Intrinsics.checkExpressionValueIsNotNull(tvLiveClassItemSchedule, "itemView.tv_live_class_item_schedule");
        tvLiveClassItemSchedule.setText(liveClass.getStartsAt());
        // Every bind installs a new listener in place of the old one, capturing this bind's
        // liveClass, so a recycled row reports the class it currently shows.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                //// Check if got any patch
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                if (patch != null && !patch.callSuper()) {
                    Object result = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{view})
                            .toPatchJoinPoint());
                    return;
                }
                //// Execute Actual method
                getListener().onLiveClassClicked(liveClass);
            }
        });
        // A null showSelected counts as not selected. Both branches set the background and the
        // icon's visibility, so a recycled row never keeps the look of the item it showed before.
        if (Intrinsics.areEqual(liveClassItem.getShowSelected(), (Object)true)) {
            this.itemView.setBackgroundColor(ContextCompat.getColor(this.itemView.getContext(), R.color.live_class_currently_playing_bg));
            AppCompatImageView ivLiveClassVideoPlaying = (AppCompatImageView)this.itemView.findViewById(R.id.iv_live_class_video_playing);
            Intrinsics.checkExpressionValueIsNotNull(ivLiveClassVideoPlaying, "itemView.iv_live_class_video_playing");
            ivLiveClassVideoPlaying.setVisibility(View.VISIBLE);
        } else {
            this.itemView.setBackgroundColor(ContextCompat.getColor(this.itemView.getContext(), R.color.white));
            AppCompatImageView ivLiveClassVideoPlaying = (AppCompatImageView)this.itemView.findViewById(R.id.iv_live_class_video_playing);
            Intrinsics.checkExpressionValueIsNotNull(ivLiveClassVideoPlaying, "itemView.iv_live_class_video_playing");
            // The icon keeps its layout space and the row does not shift.
            ivLiveClassVideoPlaying.setVisibility(View.INVISIBLE);
        }
    }
}
