/*
 * Shows StoryItem2 rows in a RecyclerView, with four loading placeholder rows while no stories are
 * set. The view type for a position is itself the layout resource to inflate. onCreateViewHolder
 * passes it to a(ViewGroup, int), which builds a StoryViewHolder wired to the adapter's click
 * listener for the story layout, and a plain ItemViewHolder otherwise. onBindViewHolder forwards
 * to a(BaseViewHolder, int), which binds only real stories. Every method apart from the
 * constructors first asks EvdezoCrashReporter for a Patch. When one exists and its callSuper() is
 * false, the patch result replaces the method's own work.
 */
package ixvirio.togyah.app.v3.goalindicator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.chapter.ui.adapter2.ItemViewHolder;
import ixvirio.togyah.app.v3.domain.story2.StoryItem2;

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
import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class StoryAdapter extends RecyclerView.Adapter {
    /**
     * Given to each StoryViewHolder when it is created; placeholder holders never receive it.
     */
    private final ItemClickListener<StoryItem2> itemClickListener;
    /**
     * Owned by the adapter: setStories copies the caller's elements into it, so later changes to
     * the caller's list are not seen. Whether it is empty is the only thing that decides
     * placeholder mode.
     */
    private final ArrayList<StoryItem2> stories;

    // replaces the shown stories
    public final void setStories(List<StoryItem2> list) {
        // With a patch whose callSuper() is true, execution falls through to the normal body; only
        // callSuper() false skips it.
        Patch patch = EvdezoCrashReporter.getPatch(StoryAdapter.class, "a", List.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
                return;
            }
        }
        Intrinsics.checkParameterIsNotNull(list, "list");
        // Clearing first makes this a full replacement, and passing an empty list puts the adapter
        // back into placeholder mode.
        this.stories.clear();
        this.stories.addAll(list);
        // A full refresh is needed because switching between placeholders and stories changes both
        // the item count and every row's view type.
        notifyDataSetChanged();
    }

    // true while no stories are set; loading placeholders are shown then
    public final boolean a() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryAdapter.class, "a", null);
        // Returns the patch result when a patch with callSuper() false exists, and
        // stories.isEmpty() in every other case.
        return patch != null ? !patch.callSuper() ? Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.stories.isEmpty() : this.stories.isEmpty();
    }

    // the view type is the layout resource to inflate
    public BaseViewHolder<Object> a(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        Patch patch = EvdezoCrashReporter.getPatch(StoryAdapter.class, "a", ViewGroup.class, Integer.TYPE);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (BaseViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
            }
        }
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches row views itself; parent is still
        // passed so the row root's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // Any layout other than the story row, which in practice is the loading placeholder, gets
        // a bare ItemViewHolder with no click listener.
        if (viewType != R.layout.layout_goal_details_story_item) {
            Intrinsics.checkExpressionValueIsNotNull((Object) view, "view");
            holder = new ItemViewHolder(view);
        } else {
            Intrinsics.checkExpressionValueIsNotNull((Object) view, "view");
            StoryViewHolder storyViewHolder = new StoryViewHolder(view);
            // The holder reads its listener only at click time, through the static accessor
            // a(StoryViewHolder), so setting it after construction still applies to the first
            // click.
            storyViewHolder.setClickListener(this.itemClickListener);
            holder = storyViewHolder;
        }
        return holder;
    }

    @EvdezoInclude
    public static final class StoryViewHolder extends BaseViewHolder {
        // binds the story's sequence number, title, duration and lock state
        public void setItem(StoryItem2 storyItem2) {
            Patch patch = EvdezoCrashReporter.getPatch(StoryViewHolder.class, "a", StoryItem2.class);
            if (patch != null) {
                if (!patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{storyItem2}).toPatchJoinPoint());
                    return;
                }
            }
            // The item is handed to BaseViewHolder before any view is touched; the click filter
            // and the click consumer later read it back with getItem().
            Intrinsics.checkParameterIsNotNull(storyItem2, "data");
            super.setItem(storyItem2);
            // a locked story shows the lock icon in place of its sequence number
            if (Intrinsics.areEqual((Object) storyItem2.getIsLocked(), (Object) true)) {
                View view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull((Object) view, "itemView");
                AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.image_islocked);
                if (appCompatImageView != null) {
                    ExtensionsKt.show(appCompatImageView);
                }
                View view2 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull((Object) view2, "itemView");
                TextViewPlus textViewPlus = (TextViewPlus) view2.findViewById(R.id.tv_goal_details_story_item_indicator);
                if (textViewPlus != null) {
                    ExtensionsKt.hide(textViewPlus);
                }
            } else {
                View view3 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull((Object) view3, "itemView");
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) view3.findViewById(R.id.image_islocked);
                if (appCompatImageView2 != null) {
                    ExtensionsKt.remove(appCompatImageView2);
                }
                View view4 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull((Object) view4, "itemView");
                TextViewPlus textViewPlus2 = (TextViewPlus) view4.findViewById(R.id.tv_goal_details_story_item_indicator);
                if (textViewPlus2 != null) {
                    ExtensionsKt.show(textViewPlus2);
                }
            }
            // Pads the number to at least two digits: sequence 7 becomes 07, while 12 and 123 stay
            // as they are.
            String str = String.valueOf(storyItem2.getStorySequenceNumber());
            if (str.length() < 2) {
                str = "0" + str;
            }
            View view5 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) view5, "itemView");
            TextViewPlus textViewPlus3 = (TextViewPlus) view5.findViewById(R.id.tv_goal_details_story_item_indicator);
            // Unlike the lock-state lookups above, these three lookups throw when the view is
            // missing, so the story layout must contain the indicator, title and time views.
            Intrinsics.checkExpressionValueIsNotNull((Object) textViewPlus3, "itemView.tv_goal_details_story_item_indicator");
            textViewPlus3.setText(str);
            View view6 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) view6, "itemView");
            TextViewPlus textViewPlus4 = (TextViewPlus) view6.findViewById(R.id.tv_goal_details_story_item_title);
            Intrinsics.checkExpressionValueIsNotNull((Object) textViewPlus4, "itemView.tv_goal_details_story_item_title");
            textViewPlus4.setText(storyItem2.getStoryName());
            View view7 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) view7, "itemView");
            TextViewPlus textViewPlus5 = (TextViewPlus) view7.findViewById(R.id.tv_goal_details_story_item_time);
            Intrinsics.checkExpressionValueIsNotNull((Object) textViewPlus5, "itemView.tv_goal_details_story_item_time");
            textViewPlus5.setText(storyItem2.getStoryDuration());
        }

        @Override
        public void setItem(Object obj) {
            // a(BaseViewHolder, int) reaches this untyped override through setItem(Object). With a
            // patch whose callSuper() is true, it only stores the item through BaseViewHolder and
            // skips the story binding.
            Patch patch = EvdezoCrashReporter.getPatch(StoryViewHolder.class, "a", Object.class);
            if (patch != null) {
                if (!patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                    return;
                }
                super.setItem(obj);
                return;
            }
            // Casts to StoryItem2, so binding any other type throws ClassCastException.
            setItem((StoryItem2) obj);
        }

        /**
         * Subscribes to clicks once per holder. RxView.clicks installs itself as the click
         * listener of R.id.parentView, so that ConstraintLayout must exist in the story row
         * layout.
         */
        public StoryViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            View view2 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) view2, "itemView");
            // events of the parent view reach the listener only once an item is bound
            com.jakewharton.rxbinding2.view.RxView.clicks((ConstraintLayout) view2.findViewById(R.id.parentView)).filter((Predicate) new Predicate<Object>() {
                @Override
                public final boolean test(Object obj) {
                    boolean hasItem = true;
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if (patch != null) {
                        if (!patch.callSuper()) {
                            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()));
                        }
                    }
                    Intrinsics.checkParameterIsNotNull(obj, "it");
                    // Drops taps on a holder that has not been bound yet, which would otherwise
                    // hand a null item to the listener.
                    if (StoryViewHolder.this.getItem() == null) {
                        hasItem = false;
                    }
                    return hasItem;
                }
            }).subscribe((Consumer) new Consumer<Object>() {
                @Override
                public final void accept(Object obj) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null) {
                        if (!patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                            return;
                        }
                    }
                    // The listener is fetched on each click, so one set or changed after
                    // subscribing is still used.
                    ItemClickListener clickListener = StoryViewHolder.a(StoryViewHolder.this);
                    if (clickListener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                        // being removed or laid out; it is passed on unchanged.
                        int adapterPosition = StoryViewHolder.this.getAdapterPosition();
                        Object item = StoryViewHolder.this.getItem();
                        if (item != null) {
                            clickListener.onItemClick(adapterPosition, item);
                            return;
                        }
                        Intrinsics.throwNpe();
                    }
                }
            }, (Consumer) ErrorConsumer.INSTANCE);
        }

        // click listener of the given holder
        public static final ItemClickListener a(StoryViewHolder holder) {
            // Gives the anonymous click consumer access to the holder's listener. A patch whose
            // callSuper() is false supplies the listener instead.
            Patch patch = EvdezoCrashReporter.getPatch(StoryViewHolder.class, "a", StoryViewHolder.class);
            if (patch != null && !patch.callSuper()) {
                return (ItemClickListener) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryViewHolder.class).setArguments(new Object[]{holder}).toPatchJoinPoint());
            }
            return holder.getClickListener();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, Integer.TYPE);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewHolder, new Integer(i)}).toPatchJoinPoint());
                return;
            }
        }
        // Without a patch the cast holds, because a(ViewGroup, int) creates only StoryViewHolder
        // and ItemViewHolder, and both are assigned there as BaseViewHolder.
        a((BaseViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryAdapter.class, "getItemCount", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
            }
        }
        // Four placeholder rows stand in while stories is empty. Otherwise the count equals the
        // list size, so the list never shows zero rows.
        if (a()) {
            return 4;
        }
        return this.stories.size();
    }

    @Override
    public int getItemViewType(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryAdapter.class, "getItemViewType", Integer.TYPE);
        // Without a patch, the type is a layout id: the loading layout for every position in
        // placeholder mode and the story layout otherwise. A patch whose callSuper() is true
        // yields RecyclerView's default type instead.
        return patch != null ? Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint()) : Integer.valueOf(super.getItemViewType(i))) : a() ? R.layout.layout_goal_details_story_item_loading : R.layout.layout_goal_details_story_item;
    }

    // binds the story at the position; placeholders stay unbound
    public void a(BaseViewHolder<Object> baseViewHolder, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryAdapter.class, "a", BaseViewHolder.class, Integer.TYPE);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{baseViewHolder, new Integer(i)}).toPatchJoinPoint());
                return;
            }
        }
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        // In placeholder mode, positions 0 to 3 have no backing story and reading stories would
        // throw IndexOutOfBoundsException, so placeholders are left as inflated.
        if (!a()) {
            Object obj = this.stories.get(i);
            Intrinsics.checkExpressionValueIsNotNull(obj, "storyList[position]");
            baseViewHolder.setItem(obj);
        }
    }

    public StoryAdapter(ItemClickListener<StoryItem2> itemClickListener) {
        // Only the listener is required. stories starts empty, so the adapter shows placeholders
        // until setStories is called with at least one item.
        Intrinsics.checkParameterIsNotNull(itemClickListener, "adapterItemClick");
        this.itemClickListener = itemClickListener;
        this.stories = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryAdapter.class, "onCreateViewHolder", ViewGroup.class, Integer.TYPE);
        // Delegates to a(ViewGroup, int), whose int argument is the layout id returned by
        // getItemViewType.
        return (RecyclerView.ViewHolder) (patch != null ? !patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewGroup, new Integer(i)}).toPatchJoinPoint()) : a(viewGroup, i) : a(viewGroup, i));
    }
}
