/*
 * Shows a list of offline chapters in a RecyclerView. Each row is a ChapterViewHolder that
 * displays a two-digit index, the chapter name and a video count, and reports throttled clicks to
 * the supplied listener. The adapter maps every position to the chapter layout and uses a loading
 * layout for the empty view. The layout id doubles as the view type: createItemHolder inflates
 * whatever id it receives and builds a ChapterViewHolder only for the chapter layout, leaving
 * other ids to the base class. Each method first checks EvdezoCrashReporter for a patch that may
 * replace its body.
 */
package ixvirio.togyah.app.v3.offline.videos.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineChapterListDataItem;
import ixvirio.togyah.app.v3.offline.adapters.BaseOfflineAdapter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.ui.base.ItemClickListener;
import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class ChapterAdapter extends BaseOfflineAdapter {

    /**
     * Shared by every chapter holder, so all rows report clicks to the same listener.
     */
    private final ItemClickListener<OfflineChapterListDataItem> callback;


    /**
     * A colour string passed to Color.parseColor for each row's index text, so it must be a form
     * parseColor accepts, such as "#1E88E5". Anything else throws IllegalArgumentException when a
     * row is created.
     */
    private final String subjectColorRes;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterAdapter.class, "onCreateViewHolder", ViewGroup.class,
                Integer.TYPE);
        //  Null check for patch and patch should not be disabled.
        if (patch != null) {
            // A patch with callSuper() true runs the base class's onCreateViewHolder. Only with no
            // patch does control go straight to this class's createItemHolder.
            if (!patch.callSuper()) {
                return (RecyclerView.ViewHolder) patch
                        .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this)
                                .setArguments(new Object[]{parent, viewType}).toPatchJoinPoint());
            }
            return super.onCreateViewHolder(parent, viewType);
        }
        return createItemHolder(parent, viewType);
    }

    public ChapterAdapter(ItemClickListener<OfflineChapterListDataItem> callback, String subjectColorRes) {
        super();
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        Intrinsics.checkParameterIsNotNull(subjectColorRes, "subjectColorRes");
        this.callback = callback;
        this.subjectColorRes = subjectColorRes;
    }

    @Override
    public BaseViewHolder<OfflineChapterListDataItem> createItemHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterAdapter.class, "a", ViewGroup.class,
                Integer.TYPE);
        //  Null check for patch and patch should not be disabled.
        if (patch == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            // attachToRoot is false because RecyclerView adds the row itself. The parent is still
            // passed so the inflated root gets layout params from it.
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            BaseViewHolder<OfflineChapterListDataItem> holder;
            // The view type is the layout id that getViewType or getEmptyViewType returned. Only
            // the chapter layout gets a ChapterViewHolder here.
            switch (viewType) {

                case R.layout.item_offline_chapter:
                    Intrinsics.areEqual(view, "view");
                    String colorRes = subjectColorRes;
                    ChapterViewHolder chapterHolder = new ChapterViewHolder(view, colorRes);
                    // Without this the holder's click listener stays null, and clicks are silently
                    // dropped in the holder's Consumer.
                    chapterHolder.setClickListener(callback);
                    holder = chapterHolder;
                    break;
                default:
                    // Other ids, such as the loading layout from getEmptyViewType, are left to the
                    // base adapter to build.
                    holder = super.createItemHolder(parent, viewType);
                    break;
            }
            return holder;
        } else {
            return (BaseViewHolder) (!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{parent, viewType}).toPatchJoinPoint())
                    : super.createItemHolder(parent, viewType));

        }
    }

    @Override
    public int getViewType(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterAdapter.class, "c", Integer.TYPE);
        //  Null check for patch and patch should not be disabled.
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position})
                            .toPatchJoinPoint()));

        }
        // Every position maps to the same chapter layout, whatever the item.
        return R.layout.item_offline_chapter;
    }

    @Override
    public int getEmptyViewType() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterAdapter.class, "e", null);
        //  Null check for patch and patch should not be disabled.
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{})
                            .toPatchJoinPoint()));

        }
        // Layout used when there are no items to show.
        return R.layout.item_loading_offline_subject;
    }

    /**
     * Binds one OfflineChapterListDataItem to a chapter row. It sets the colours once at creation
     * and wires a throttled click stream to the adapter's listener.
     */
    @EvdezoInclude
    public static final class ChapterViewHolder extends BaseViewHolder {


        public ChapterViewHolder(View view, String subjectColorRes) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(subjectColorRes, "subjectColorRes");

            View itemView = this.itemView;

            // The index colour depends only on the subject, so it is set once here rather than on
            // every bind.
            Intrinsics.checkExpressionValueIsNotNull((Object) itemView, "itemView");
            ((TextViewPlus)
                    itemView.findViewById(R.id.indexTv)).setTextColor(Color.parseColor(subjectColorRes));
            TextViewPlus headerTv = (TextViewPlus) itemView.findViewById(R.id.headerTv);
            Context context = itemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull((Object) context, "itemView.context");
            // getCompatColor resolves the colour resource against this row's context.
            headerTv.setTextColor(ExtensionsKt.getCompatColor(context, R.color.black_50));

            // Clicks are taken from this inner ConstraintLayout. With throttleFirst at 500 ms,
            // taps at 0, 300 and 600 ms pass only the first and third.
            ConstraintLayout parentView = (ConstraintLayout) itemView.findViewById(R.id.parentView);

            // Throttled row clicks go to the click listener once an item is bound
            RxView.clicks(parentView).throttleFirst(500L, TimeUnit.MILLISECONDS).filter(new Predicate<Object>() {
                @Override
                public final boolean test(Object it) {
                    // getClass() here is the anonymous Predicate's class. The patch is therefore
                    // looked up for that class, not for ChapterViewHolder.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    //  Null check for patch and patch should not be disabled.
                    if (patch != null && !patch.callSuper()) {
                        return Conversions.booleanValue(patch
                                .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                                        .setArguments(new Object[]{it}).toPatchJoinPoint()));

                    }
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // Drops clicks that arrive before any item has been bound to this holder.
                    return getItem() != null;
                }
            }).subscribe((Consumer) (new Consumer<Object>() {
                @Override
                public final void accept(Object it) {
                    // As in the Predicate, getClass() refers to this anonymous Consumer, so its
                    // patch is keyed separately from the holder's.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    //  Null check for patch and patch should not be disabled.
                    if (patch == null || patch.callSuper()) {
                        // Reads the holder's listener through the static accessor. If
                        // setClickListener was never called the result is null and the click is
                        // ignored.
                        ItemClickListener listener = ChapterViewHolder.a(ChapterViewHolder.this);
                        if (listener != null) {
                            // Read at click time, so it reflects the row's current place. It can
                            // be RecyclerView.NO_POSITION (-1) while a change to the row is
                            // pending.
                            int adapterPosition = getAdapterPosition();
                            Object obj = getItem();
                            if (obj == null) {
                                // The filter normally guarantees an item, so this throw only fires
                                // if the item was cleared between the filter and this consumer.
                                Intrinsics.throwNpe();
                            }
                            listener.onItemClick(adapterPosition, obj);
                        }
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                                .toPatchJoinPoint());

                    }
                }
            }), (Consumer) ChapterAdapter$ChapterViewHolder$3.instance);

        }

        /**
         * Static accessor that lets the anonymous Consumer reach the holder's click listener.
         */
        public static final ItemClickListener a(ChapterViewHolder holder) {
            Patch patch = EvdezoCrashReporter.getPatch(ChapterViewHolder.class, "a",
                    ChapterViewHolder.class);
            //  Null check for patch and patch should not be disabled.
            if (patch != null && !patch.callSuper()) {
                return (ItemClickListener) patch
                        .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(ChapterViewHolder.class)
                                .setArguments(new Object[]{holder}).toPatchJoinPoint());

            }
            return holder.getClickListener();
        }

        @Override
        public void setItem(Object data) {
            Patch patch = EvdezoCrashReporter.getPatch(ChapterViewHolder.class, "a", Object.class);
            //  Null check for patch and patch should not be disabled.
            if (patch != null) {
                if (!patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[]{data}).toPatchJoinPoint());

                } else {
                    // Under a callSuper() patch only the base setItem runs. The item is stored,
                    // but the header, index and texts are not updated.
                    super.setItem(data);
                }
                return;
            }
            // Forwards to the typed overload. Any data that is not an OfflineChapterListDataItem
            // throws ClassCastException here.
            setItem((OfflineChapterListDataItem) data);
        }

        public void setItem(OfflineChapterListDataItem data) {
            Patch patch = EvdezoCrashReporter.getPatch(ChapterViewHolder.class, "a",
                    OfflineChapterListDataItem.class);
            //  Null check for patch and patch should not be disabled.
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{data}).toPatchJoinPoint());
                return;
            }
            Intrinsics.checkParameterIsNotNull(data, "data");
            // Runs first so getItem() returns this data, which the click filter and consumer
            // depend on.
            super.setItem(data);
            View itemView = this.itemView;
            // Only the row at position 0 shows the header. Other rows call remove explicitly
            // because recycled views may still show it from an earlier bind at position 0.
            if (this.getAdapterPosition() == 0) {
                TextViewPlus headerTv = (TextViewPlus) itemView.findViewById(R.id.headerTv);
                Intrinsics.checkExpressionValueIsNotNull((Object) headerTv, "headerTv");
                ExtensionsKt.show2((View) headerTv);
                TextViewPlus headerText = (TextViewPlus) itemView.findViewById(R.id.headerTv);
                Intrinsics.checkExpressionValueIsNotNull((Object) headerText, "headerTv");
                headerText.setText((CharSequence) "All Chapters");
            } else {
                TextViewPlus headerTv = (TextViewPlus) itemView.findViewById(R.id.headerTv);
                Intrinsics.checkExpressionValueIsNotNull((Object) headerTv, "headerTv");
                ExtensionsKt.remove((View) headerTv);
            }

            TextViewPlus indexTv = (TextViewPlus) itemView.findViewById(R.id.indexTv);
            Intrinsics.checkExpressionValueIsNotNull((Object) indexTv, "indexTv");
            StringCompanionObject indexCompanion = StringCompanionObject.INSTANCE;
            Object[] indexArgs = new Object[]{this.getAdapterPosition() + 1};
            // Positions are shown 1-based and padded to two digits: position 0 shows "01",
            // position 9 shows "10", and position 99 shows "100".
            String indexText = String.format("%02d", Arrays.copyOf(indexArgs, indexArgs.length));
            Intrinsics.checkExpressionValueIsNotNull((Object) indexText, "java.lang.String.format(format, *args)");
            indexTv.setText((CharSequence) indexText);
            TextViewPlus itemTitleTv = (TextViewPlus) itemView.findViewById(R.id.itemTitleTv);
            Intrinsics.checkExpressionValueIsNotNull((Object) itemTitleTv, "itemTitleTv");
            itemTitleTv.setText((CharSequence) data.getChapterName());
            TextViewPlus descriptionTv = (TextViewPlus) itemView.findViewById(R.id.descriptionTv1);
            Intrinsics.checkExpressionValueIsNotNull((Object) descriptionTv, "descriptionTv1");
            StringCompanionObject descriptionCompanion = StringCompanionObject.INSTANCE;
            // Locale.ENGLISH fixes how the count's digits are formatted, whatever the device
            // locale. The plural word still comes from resources in the device's language.
            Locale locale = Locale.ENGLISH;
            Intrinsics.checkExpressionValueIsNotNull((Object) locale, "Locale.ENGLISH");
            String format = "%d %s";
            Object[] descriptionArgs = new Object[]{data.getVideosCount(), null};
            Context context = itemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull((Object) context, "context");
            // getQuantityString picks the plural form from the count, so a count of 1 and a count
            // of 5 can take different wording.
            descriptionArgs[1] = context.getResources()
                    .getQuantityString(R.plurals.videos_pluarl,
                            data.getVideosCount());
            // Produces the count, a space and the plural word, for example "5 " followed by the
            // string for five videos.
            String descriptionText = String.format(locale, format, Arrays.copyOf(descriptionArgs, descriptionArgs.length));
            Intrinsics.checkExpressionValueIsNotNull((Object) descriptionText, "java.lang.String.format(locale, format, *args)");
            descriptionTv.setText((CharSequence) descriptionText);
        }

    }
}
