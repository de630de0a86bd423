/*
 * Lists offline video subjects in a RecyclerView, one row per subject, showing a tinted background
 * image, the name and the chapter and video counts, with taps sent to the ItemClickListener given
 * at construction. onCreateViewHolder goes to createItemHolder, which inflates the layout named by
 * the view type and builds a SubjectViewHolder only for the subject row layout. Any other type,
 * such as the empty-state layout from getEmptyViewType, goes to the base adapter. In the holder,
 * setItem routes to bind, which stores the item before filling the views so the click stream can
 * read it back. Most methods first ask the crash reporter for a runtime patch, and when one exists
 * and callSuper is false, the patch result replaces the body.
 */
package ixvirio.togyah.app.v3.offline.videos.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;

import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineSubjectListDataItem;
import ixvirio.togyah.app.v3.offline.adapters.BaseOfflineAdapter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.concurrent.TimeUnit;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.ui.base.ItemClickListener;
import drarorex.library.utils.AppUtils;

@EvdezoInclude
public final class OfflineVideoSubjectAdapter extends BaseOfflineAdapter {
    /**
     * Handed to each subject holder as it is created and read back on every click.
     */
    private final ItemClickListener<OfflineSubjectListDataItem> callback;

    public OfflineVideoSubjectAdapter(ItemClickListener<OfflineSubjectListDataItem> callback) {
        // A null callback fails here at construction instead of at the first click.
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSubjectAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, viewType}).toPatchJoinPoint());
            }
            // A patch that asks for super makes the base adapter's onCreateViewHolder run in place
            // of createItemHolder.
            return super.onCreateViewHolder(parent, viewType);
        }
        return (RecyclerView.ViewHolder) createItemHolder(parent, viewType);
    }

    @Override
    public BaseViewHolder<OfflineSubjectListDataItem> createItemHolder(ViewGroup parent, int viewType){
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSubjectAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null) {
            return (BaseViewHolder<OfflineSubjectListDataItem>) (!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, viewType}).toPatchJoinPoint())
                    : super.createItemHolder(parent, viewType));
        }

        BaseViewHolder<OfflineSubjectListDataItem> holder;
        View view;
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The view type doubles as a layout resource ID. attachToRoot is false because
        // RecyclerView attaches the row itself.
        view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // Only the subject row layout gets a SubjectViewHolder. The empty-state ID from
        // getEmptyViewType differs, so it falls through to the base adapter.
        if ((viewType != R.layout.item_offline_subject)) {
            holder = super.createItemHolder(parent, viewType);
        } else {
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            SubjectViewHolder holder1 = new SubjectViewHolder(view);
            // getClickListener reads this listener back at click time.
            holder1.setClickListener(callback);
            holder = (BaseViewHolder<OfflineSubjectListDataItem>) holder1;
        }
        return holder;
    }

    @Override
    public int getViewType(int position){
        int layout;

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSubjectAdapter.class, "c", int.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position}).toPatchJoinPoint()));
            }
        }

        // Every position maps to the same row layout, so the position is not used.
        layout = R.layout.item_offline_subject;
        return layout;
    }

    @Override
    public int getEmptyViewType(){
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSubjectAdapter.class, "e", (Class[]) null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
            }
        }

        // Being a different ID from the row layout, this type is built by the base adapter in
        // createItemHolder.
        return R.layout.item_loading_offline_subject;
    }

    /**
     * Holds one subject row: its constructor wires the click stream once, and bind fills the views
     * each time an item is set.
     */
    @EvdezoInclude
    public static final class SubjectViewHolder extends BaseViewHolder {
        public SubjectViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            View itemView = this.itemView;
            // throttleFirst keeps only the first click in each 500 ms window. Taps at 0, 300 and
            // 600 ms deliver the ones at 0 and 600.
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            // Clicks are throttled and passed on with the bound item
            RxView.clicks((ConstraintLayout) itemView.findViewById(R.id.parentView))
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .filter(new Predicate<Object>() {
                        // The filter drops clicks that arrive while no item is bound, for instance
                        // before bind has run.
                        @Override
                        public final boolean test(Object it) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                            if (patch != null) {
                                if (!patch.callSuper()) {
                                    return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint()));
                                }
                            }

                            Intrinsics.checkParameterIsNotNull(it, "it");
                            return (getItem() == null ? false : true);
                        }
                    }).
                    subscribe(new Consumer<Object>() {
                        // Surviving clicks reach here, and errors go to ErrorConsumer.INSTANCE,
                        // which ignores them. Under RxJava rules an error still ends the
                        // subscription, so this holder then delivers no more clicks.
                        @Override
                        public final void accept(Object it) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                            if (patch != null) {
                                if (!patch.callSuper()) {
                                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                                    return;
                                }
                            }

                            ItemClickListener listener;
                            // The listener is looked up on each click, not captured, and goes
                            // through the static helper so a patch can replace the lookup.
                            listener = getClickListener(SubjectViewHolder.this);
                            if (listener != null) {
                                // RecyclerView gives NO_POSITION (-1) when the holder is no longer
                                // tied to a position, and that value is passed on unchanged.
                                int adapterPosition = getAdapterPosition();
                                Object item = getItem();
                                // throwNpe raises a NullPointerException for a null item. The
                                // filter above normally drops such clicks before they get here.
                                if (item == null) {
                                    Intrinsics.throwNpe();
                                }
                                listener.onItemClick(adapterPosition, item);
                            }
                        }
                    }, ErrorConsumer.INSTANCE);
        }

        /**
         * Static, so a patch receives the class rather than an instance as its target.
         */
        public static final ItemClickListener getClickListener(SubjectViewHolder holder) {
            Patch patch = EvdezoCrashReporter.getPatch(SubjectViewHolder.class, "a", SubjectViewHolder.class);
            if (patch != null) {
                if (!patch.callSuper()) {
                    return (ItemClickListener) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SubjectViewHolder.class).setArguments(new Object[]{holder}).toPatchJoinPoint());
                }
            }

            // This is the listener set by setClickListener in createItemHolder, or null when none
            // was set, which the click handler checks.
            return holder.getClickListener();
        }

        @Override
        public void setItem(Object item) {
            // A non-OfflineSubjectListDataItem argument fails the cast below with a
            // ClassCastException. A patch that calls super stores the item without filling any
            // views.
            Patch patch = EvdezoCrashReporter.getPatch(SubjectViewHolder.class, "a", Object.class);
            if (patch != null) {
                if (!patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item}).toPatchJoinPoint());
                } else {
                    super.setItem(item);
                }
            } else {
                bind((OfflineSubjectListDataItem) item);
            }
        }

        public void bind(OfflineSubjectListDataItem data){
            View view;
            Patch patch = EvdezoCrashReporter.getPatch(SubjectViewHolder.class, "a", OfflineSubjectListDataItem.class);
            if (patch != null) {
                if (!patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{data}).toPatchJoinPoint());
                    return;
                }
            }

            Intrinsics.checkParameterIsNotNull(data, "data");
            // The item is stored first so that getItem in the click filter and handler sees it.
            super.setItem(data);
            view = itemView;
            // Glide shows the default subject icon while it loads the background chosen from the
            // subject name into itemIv.
            Glide.with(view.getContext())
                    .load(AppUtils.getSubjectBackground(data.getName()))
                    .placeholder(AppUtils.getDefaultSubjectIcon())
                    .
                            into((AppCompatImageView) view.findViewById(R.id.itemIv));


            AppCompatImageView itemIv = (AppCompatImageView) view.findViewById(R.id.itemIv);
            // SRC_IN keeps the image's alpha but replaces its colors with the subject color.
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            itemIv.
                    setColorFilter(Color.parseColor(AppUtils.getSubjectColor(data.getName())), PorterDuff.Mode.SRC_IN);
            TextViewPlus itemTitleTv = (TextViewPlus) view.findViewById(R.id.itemTitleTv);
            Intrinsics.checkExpressionValueIsNotNull(itemTitleTv, "itemTitleTv");
            itemTitleTv.setText((CharSequence) data.getName());

            TextViewPlus descriptionTv1 = (TextViewPlus) view.findViewById(R.id.descriptionTv1);
            Intrinsics.checkExpressionValueIsNotNull(descriptionTv1, "descriptionTv1");
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            // The count picks the plural form and is also formatted into it, so 1 gives the
            // singular form and 5 gives the plural form filled with 5.
            descriptionTv1.setText((CharSequence) context.getResources().getQuantityString(R.plurals.chapters_pluarl, data.getChapterCount(), Integer.valueOf(data.getChapterCount())));

            TextViewPlus descriptionTv2 = (TextViewPlus) view.findViewById(R.id.descriptionTv2);
            Intrinsics.checkExpressionValueIsNotNull(descriptionTv2, "descriptionTv2");
            // No format argument is passed here. The count is prefixed by hand, so 3 videos gives
            // "3 " followed by the plural word chosen for 3.
            String s = data.getVideoCount() + " ";
            Context context1 = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context1, "context");
            descriptionTv2.setText((CharSequence) (s + context1.getResources().getQuantityString(R.plurals.videos_pluarl, data.getVideoCount())));
        }


    }

}
