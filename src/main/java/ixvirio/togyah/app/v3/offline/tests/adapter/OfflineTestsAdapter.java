/*
 * Shows offline test categories in a RecyclerView on top of BaseOfflineAdapter. onCreateViewHolder
 * routes to createItemHolder, which inflates the layout whose resource id is the view type itself
 * and wraps item_offline_test rows in a TestViewHolder that carries the adapter's click listener.
 * Each TestViewHolder shows an icon and a title chosen by the item's TestSeriesType, plus a count
 * line with a plural noun from resources. It turns taps on its row into onItemClick calls after
 * throttling them and dropping taps on rows without an item. Every method first consults the crash
 * reporter for a runtime patch and runs the patch instead when it does not defer to the original.
 */
package ixvirio.togyah.app.v3.offline.tests.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.data.offline.model.TestSeriesType;
import ixvirio.togyah.app.v3.data.offline.models.TestsItemModel;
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

@EvdezoInclude
public final class OfflineTestsAdapter extends BaseOfflineAdapter {
    /**
     * Passed to every TestViewHolder on creation; the adapter never calls it itself.
     */
    private final ItemClickListener<TestsItemModel> adapterClicks;

    /**
     * Create item holder based on the view type id
     */
    @Override
    public BaseViewHolder<TestsItemModel> createItemHolder(ViewGroup parent, int viewtypeId) {
        // There are three outcomes: with no patch the body below runs; a patch with callSuper true
        // runs BaseOfflineAdapter's createItemHolder and skips the test-row branch; otherwise the
        // patch's result is returned.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsAdapter.class, "a", new Class[]{ViewGroup.class, Integer.TYPE});
        if (patch != null) {
            return (BaseViewHolder) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(viewtypeId)}).toPatchJoinPoint()) : super.createItemHolder(parent, viewtypeId));
        } else {
            View view;
            BaseViewHolder<TestsItemModel> holder;
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            // The view type is itself a layout resource id, so it is inflated directly;
            // attachToRoot is false because RecyclerView attaches the row itself.
            view = LayoutInflater.from(parent.getContext()).inflate(viewtypeId, parent, false);
            switch (viewtypeId) {
                case R.layout.item_offline_test:
                    Intrinsics.checkExpressionValueIsNotNull(view, "view");
                    TestViewHolder viewHolder = new TestViewHolder(view);
                    // Every test row holder gets the same listener, which its click subscription
                    // later reads back through clickListenerOf.
                    viewHolder.setClickListener((ItemClickListener)this.adapterClicks);
                    holder = (BaseViewHolder)viewHolder;
                    break;
                default:
                    holder = super.createItemHolder(parent, viewtypeId);
            }

            return holder;
        }
    }

    /**
     * Returns the view type id; every item uses the test layout
     */
    @Override
    public int getViewType(int pos) {
        // The position is not consulted; returning a layout id lets createItemHolder inflate the
        // type without a lookup table.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsAdapter.class, "c", new Class[]{Integer.TYPE});
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(pos)}).toPatchJoinPoint()));
        } else {
            return R.layout.item_offline_test;
        }
    }

    @Override
    public int getEmptyViewType() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsAdapter.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            // This is a different layout id from the test row, so if it reaches createItemHolder
            // it falls to the default branch and the base adapter builds it.
            return R.layout.item_loading_offline_subject;
        }
    }

    public OfflineTestsAdapter(ItemClickListener<TestsItemModel> adapterClicks) {
        super();
        // A null listener is rejected here, so no holder is ever handed a null listener by this
        // adapter.
        Intrinsics.checkParameterIsNotNull(adapterClicks, "adapterClicks");
        this.adapterClicks = adapterClicks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsAdapter.class, "onCreateViewHolder", new Class[]{ViewGroup.class, Integer.TYPE});
        // The nested conditional reads as follows: callSuper true defers to BaseOfflineAdapter's
        // onCreateViewHolder, a patch without it supplies the holder, and with no patch this
        // adapter's createItemHolder builds it.
        return patch != null ? patch.callSuper() ? (RecyclerView.ViewHolder)super.onCreateViewHolder(parent, viewType) : (RecyclerView.ViewHolder)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint()) : (RecyclerView.ViewHolder)this.createItemHolder(parent, viewType);
    }

    /**
     * Viewholder which will render the item details
     */
    @EvdezoInclude
    public static final class TestViewHolder extends BaseViewHolder {
        @Override
        public void setItem(Object data) {
            // This is the untyped entry point; without a patch it casts to TestsItemModel and goes
            // through bind, so an item of any other type throws ClassCastException.
            Patch patch = EvdezoCrashReporter.getPatch(TestViewHolder.class, "a", new Class[]{Object.class});
            if (patch != null) {
                if (!patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{data}).toPatchJoinPoint());
                } else {
                    super.setItem(data);
                }
            } else {
                this.bind((TestsItemModel)data);
            }

        }

        public void bind(TestsItemModel data) {
            // This uses the same key "a" as setItem and clickListenerOf; only the parameter type,
            // TestsItemModel here, tells the three lookups apart.
            Patch patch = EvdezoCrashReporter.getPatch(TestViewHolder.class, "a", new Class[]{TestsItemModel.class});
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{data}).toPatchJoinPoint());
            } else {
                Intrinsics.checkParameterIsNotNull(data, "data");
                // This calls BaseViewHolder's setItem rather than this class's override, which
                // would call bind again and recurse.
                super.setItem(data);
                View itemView = this.itemView;
                TestSeriesType testType = data.getTestTypeId();
                // Only the two listed types set an icon and a title; any other TestSeriesType
                // leaves whatever a recycled row last showed in those views.
                switch (testType) {
                    case TEST_SERIES:
                        ((AppCompatImageView)itemView.findViewById(R.id.testIconIv)).setImageResource(R.drawable.ic_test_series_a_v3);
                        TextViewPlus seriesNameView = (TextViewPlus)itemView.findViewById(R.id.testNameTv);
                        Intrinsics.checkExpressionValueIsNotNull(seriesNameView, "testNameTv");
                        seriesNameView.setText((CharSequence)"Test Series");
                        break;
                    case PREVIOUS_PAPERS:
                        ((AppCompatImageView)itemView.findViewById(R.id.testIconIv)).setImageResource(R.drawable.ic_test_series_card_aroow_v3);
                        TextViewPlus papersNameView = (TextViewPlus)itemView.findViewById(R.id.testNameTv);
                        Intrinsics.checkExpressionValueIsNotNull(papersNameView, "testNameTv");
                        papersNameView.setText((CharSequence)"Previous years' papers");
                        break;
                    default:
                        break;
                }

                TextViewPlus countView = (TextViewPlus)itemView.findViewById(R.id.testCountTv);
                Intrinsics.checkExpressionValueIsNotNull(countView, "testCountTv");
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                Locale locale = Locale.ENGLISH;
                Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.ENGLISH");
                Object[] args = new Object[]{data.getTestCount(), null};
                Context context = itemView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                // The plural form is picked by the count under the device's plural rules; with
                // English rules, 1 selects the "one" form and 3 the "other" form, and the format
                // then prints the number, a space, and that string.
                args[1] = context.getResources().getQuantityString(R.plurals.test_pluarl, data.getTestCount());
                // Locale.ENGLISH fixes how %d renders the number, whatever the device locale; the
                // array copy only feeds the varargs call.
                String countText = String.format(locale, "%d %s", Arrays.copyOf(args, args.length));
                Intrinsics.checkExpressionValueIsNotNull(countText, "java.lang.String.format(locale, format, *args)");
                countView.setText((CharSequence)countText);
            }

        }

        /**
         * This static accessor lets the anonymous click consumer fetch the listener through a
         * patchable lookup; the caller checks the result for null.
         */
        public static final ItemClickListener clickListenerOf(TestViewHolder holder) {
            Patch patch = EvdezoCrashReporter.getPatch(TestViewHolder.class, "a", new Class[]{TestViewHolder.class});
            return patch != null && !patch.callSuper() ? (ItemClickListener)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestViewHolder.class).setArguments(new Object[]{holder}).toPatchJoinPoint()) : holder.getClickListener();
        }

        public TestViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            // Only the first tap in each 500 ms window passes, so a quick double tap fires once;
            // taps while the holder has no item are filtered out, and stream errors go to
            // ClickErrorLogger.INSTANCE.
            com.jakewharton.rxbinding2.view.RxView.clicks(this.itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).filter((Predicate)(new Predicate<Object>() {
                @Override
                public final boolean test(Object it) {
                    boolean hasItem;
                    // this is the anonymous Predicate, so the lookup keys on its own class and not
                    // on TestViewHolder.class.
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", new Class[]{Object.class});
                    if (patch != null && !patch.callSuper()) {
                        hasItem = Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint()));
                    } else {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        hasItem = TestViewHolder.this.getItem() != null;
                    }

                    return hasItem;
                }
            })).subscribe((Consumer)(new Consumer<Object>() {
                @Override
                public final void accept(Object it) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "accept", new Class[]{Object.class});
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    } else {
                        ItemClickListener listener = TestViewHolder.clickListenerOf(TestViewHolder.this);
                        if (listener != null) {
                            // The position is read at tap time, so it reflects where the row sits
                            // now; it can be RecyclerView.NO_POSITION (-1) for a row being removed
                            // and is passed on unchanged.
                            int adapterPosition = TestViewHolder.this.getAdapterPosition();
                            Object item = TestViewHolder.this.getItem();
                            // The filter already required a non-null item, so this throws only if
                            // the item was cleared between the filter and this call.
                            if (item == null) {
                                Intrinsics.throwNpe();
                            }
                            listener.onItemClick(adapterPosition, item);
                        }

                    }
                }
            }), (Consumer)ClickErrorLogger.INSTANCE);
        }
    }
}
