/*
 * Feeds a vertical list that mixes section headers and live class rows. getItemViewType maps each
 * item to a ViewType ordinal, onCreateViewHolder builds the matching holder through createHolder,
 * and onBindViewHolder passes the item at that position to the holder's bind. The item list is
 * shared with the caller, and the click listener is handed to every class row. highlightLiveClass
 * marks one class as selected inside the items themselves and asks RecyclerView to redraw only the
 * rows it changed. Each method first asks EvdezoCrashReporter for a patch and, when the patch does
 * not call super, returns whatever the patch returns.
 */
package ixvirio.togyah.app.liveClasses.ui.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClass;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassVerticalListItem;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassVerticalListClassItem;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassVerticalListHeaderItem;
import ixvirio.togyah.app.liveClasses.ui.holder.ChannelView;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public final class LiveClassAdapter2 extends RecyclerView.Adapter {

    /**
     * Holds the caller's list itself, not a copy; the unchecked cast only widens the element type,
     * and the adapter never adds or removes items, it only changes their selected flag.
     */
    private final List<LiveClassVerticalListItem> items;
    /**
     * Handed to every class-row holder, which calls it when its row is tapped.
     */
    private final ChannelView.OnLiveClassClickListener listener;

    public LiveClassAdapter2(List<? extends LiveClassVerticalListItem> itemList, ChannelView.OnLiveClassClickListener liveClassClickListener) {
        super();
        Intrinsics.checkParameterIsNotNull(itemList, "itemList");
        Intrinsics.checkParameterIsNotNull(liveClassClickListener, "liveClassClickListener");
        items = (List<LiveClassVerticalListItem>) itemList;
        listener = liveClassClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Class<LiveClassAdapter2> clazz = LiveClassAdapter2.class;

        //// Check if got any patch
        Patch patch = EvdezoCrashReporter.getPatch(clazz, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        // If the patch asks for super it is not applied, and the normal binding below runs
        // instead.
        if (patch != null && !patch.callSuper()) {
            Object result = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{holder, position})
                    .toPatchJoinPoint());
            return;
        }
        //// Execute Actual method
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Class<LiveClassAdapter2> clazz = LiveClassAdapter2.class;

        //// Check if got any patch
        Patch patch = EvdezoCrashReporter.getPatch(clazz, "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            Object result = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{parent, viewType})
                    .toPatchJoinPoint());
            // The patch result is cast directly to a holder, so a patch must return a
            // RecyclerView.ViewHolder or this cast throws ClassCastException.
            return (RecyclerView.ViewHolder) result;
        }
        //// Execute Actual method
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        Class<LiveClassAdapter2> clazz = LiveClassAdapter2.class;

        //// Check if got any patch
        Patch patch = EvdezoCrashReporter.getPatch(clazz, "getItemCount", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            Object result = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
            // Conversions.intValue turns the patch's boxed result into the count.
            return Conversions.intValue(result);
        }
        //// Execute Actual method
        return items.size();
    }

    /**
     * Only the ordinals serve as view types; getItemViewType and createHolder both read them from
     * here, so reordering the constants keeps the two consistent.
     */
    @EvdezoInclude
    public enum ViewType {
        HEADER,
        LIVE_CLASS;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        Class<LiveClassAdapter2> clazz = LiveClassAdapter2.class;

        //// Check if got any patch
        Patch patch = EvdezoCrashReporter.getPatch(clazz, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            Object result = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{parent, viewType})
                    .toPatchJoinPoint());
            return (BaseViewHolder) result;
        }
        //// Execute Actual method
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Any view type other than LIVE_CLASS's ordinal, including unknown values, gets a header
        // holder.
        if (viewType == ViewType.LIVE_CLASS.ordinal()) {
            // Inflated with attachToRoot false, so the row takes the parent's layout params while
            // RecyclerView attaches it itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_class_vertical_item, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            return new LiveClassViewHolder(view, listener);
        } else {
            // The header row is built in code. Its text is 12 dip in the bold font,
            // drawn at half opacity.
            TextViewPlus view = new TextViewPlus(parent.getContext());
            view.setCustomFont(parent.getContext(), parent.getContext().getString(R.string.font_proxima_nova_bold));
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
            view.setAlpha(0.5f);
            view.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.black));
            // Left and right padding are both 20 dp, top padding is 16 dp, and bottom padding is
            // 0.
            int margin2 = Utils.dpToPx(parent.getContext(), 20);
            view.setPadding(margin2, Utils.dpToPx(parent.getContext(), 16), margin2, 0);

            return new LiveClassTitleHolder(view);
        }
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        Class<LiveClassAdapter2> clazz = LiveClassAdapter2.class;

        //// Check if got any patch
        Patch patch = EvdezoCrashReporter.getPatch(clazz, "a", BaseViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            Object result = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{holder, position})
                    .toPatchJoinPoint());
            return;
        }
        //// Execute Actual method
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // items.get throws IndexOutOfBoundsException for a position outside the list, so items
        // must not shrink without the adapter being notified.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        Class<LiveClassAdapter2> clazz = LiveClassAdapter2.class;

        //// Check if got any patch
        Patch patch = EvdezoCrashReporter.getPatch(clazz, "getItemViewType", int.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                Object result = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{position})
                        .toPatchJoinPoint());
                return Conversions.intValue(result);
            }
            // When the patch asks for super, the superclass's view type is returned and the
            // mapping below is skipped.
            return Conversions.intValue(Integer.valueOf(super.getItemViewType(position)));
        }
        //// Execute Actual method
        LiveClassVerticalListItem item = items.get(position);
        if (item instanceof LiveClassVerticalListHeaderItem) {
            return ViewType.HEADER.ordinal();
        } else if (item instanceof LiveClassVerticalListClassItem) {
            return ViewType.LIVE_CLASS.ordinal();
        } else {
            return ViewType.HEADER.ordinal();
        }
    }

    /**
     * Sets the selected flag on each class item whose live class has the same id, clears it on
     * class items that had it, and redraws only those rows. Example: with [header, A id 5
     * selected, B id 7], highlighting id 7 clears A at index 1, selects B at index 2 and notifies
     * indices 1 and 2, leaving the header at index 0 alone.
     */
    public final void highlightLiveClass(LiveClass liveClass) {
        Class<LiveClassAdapter2> clazz = LiveClassAdapter2.class;

        //// Check if got any patch
        Patch patch = EvdezoCrashReporter.getPatch(clazz, "a", LiveClass.class);
        if (patch != null && !patch.callSuper()) {
            Object result = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{liveClass})
                    .toPatchJoinPoint());
            return;
        }
        //// Execute Actual method
        Intrinsics.checkParameterIsNotNull(liveClass, "liveClass");
        ArrayList<Integer> alteredIndices = new ArrayList<Integer>();
        for (int index = 0, size = items.size() - 1; index <= size; index++) {
            LiveClassVerticalListItem item = items.get(index);
            if (item instanceof LiveClassVerticalListClassItem) {
                LiveClassVerticalListClassItem classItem = (LiveClassVerticalListClassItem) item;
                Integer id = classItem.getLiveClass().getId();
                // An item whose id is null never matches, so it can only be deselected.
                if (id == null || !id.equals(liveClass.getId())) {
                    // areEqual against true treats a null flag as not selected, so such items are
                    // skipped without a redraw.
                    if (!Intrinsics.areEqual(classItem.getShowSelected(), (Object) true)) {
                        continue;
                    }
                    classItem.setShowSelected(false);
                    alteredIndices.add(index);
                } else {
                    // A match is recorded even when it was already selected, so it is always
                    // redrawn.
                    classItem.setShowSelected(true);
                    alteredIndices.add(index);
                }
            }
        }
        // Notifications come only after the loop, once every flag holds its new value, and each
        // one covers a single row rather than the whole list.
        for (Integer index2 : alteredIndices) {
            Intrinsics.checkExpressionValueIsNotNull(index2, "index");
            notifyItemChanged(index2.intValue());
        }
    }
}
