/*
 * Shows a bottom-sheet dialog where the user edits a list of Filter groups and their options, then
 * reports the result to a FilterView. Companion puts the filters and flags into an arguments
 * bundle. setupDialog reads them in d(), sizes the sheet in c(), binds the views and FilterAdapter
 * in g(), and wires the close, apply and reset buttons in e(). The list edits a deep copy of the
 * filters. On apply, the original and the copy are compared, and showFilters or clearFilters is
 * called before dismissing. Every method first asks EvdezoCrashReporter for a Patch; when one
 * exists whose callSuper() is false, the patch runs instead of the body.
 */
package ixvirio.togyah.app.v3.questionBank.ui.common;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.v3.domain.questionBank.model.Filter;
import ixvirio.togyah.app.v3.domain.questionBank.model.FilterOption;
import ixvirio.togyah.app.v3.questionBank.adapter.FilterAdapter;
import ixvirio.togyah.app.v3.questionBank.adapter.FilterOptionListener;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class QuestionSetFilterSheet extends BottomSheetDialogFragment {

    /**
     * Holds the factory methods that build the sheet and its arguments bundle.
     */
    public static final Companion Companion = new Companion(null);

    // Static entry for callers outside (a Kotlin companion's @JvmStatic form).
    public static QuestionSetFilterSheet newInstance(ArrayList<Filter> filters, String screenName, String screenTrackerName) {
        // Passes false for both flags, so the bundle always carries hide_reset and
        // is_school_selected as false for callers using this entry.
        return Companion.a(filters, screenName, screenTrackerName, false, false);
    }
    
    /**
     * Behavior of the sheet, used to set its peek height
     */
    private com.google.android.material.bottomsheet.BottomSheetBehavior<View> bottomSheetBehavior;
    private RecyclerView  recyclerView;
    /**
     * Count of filters plus all their options, computed by Companion and read from arguments in
     * d(). It picks the sheet height in c().
     */
    private int           filtersSize;
    private String        screenTrackerName;
    private TextView      resetButton;
    private TextView      applyButton;
    private ImageView     closeButton;
    /**
     * Receives showFilters or clearFilters when the sheet closes through apply. It stays null
     * until setFilterView is called; then apply only dismisses.
     */
    private FilterView    listener;
    /**
     * Built in g() and given filtersCopy in i(). Its getFilters() list is what apply compares and
     * reports, and what FilterOptionListenerImpl edits.
     */
    private FilterAdapter adapter;
    
    /*Filters passed in the arguments*/
    private ArrayList<Filter> filtersOriginal;
    
    /*Copy of the original filters, shown and edited in the list*/
    private ArrayList<Filter> filtersCopy;
    
    /**
     * Boxed flags defaulting to false. d() overwrites them only when the matching key is present
     * in the arguments.
     */
    private Boolean hideReset     = false;
    private Boolean isSchoolSelected = false;
    
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        // When getPatch returns a patch whose callSuper() is false, the patch receives this
        // instance and the boxed arguments, and the normal setup is skipped entirely.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetFilterSheet.class, "setupDialog", Dialog.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{dialog, new Integer(style)}).toPatchJoinPoint());
            return;
        }
        // Runs the base dialog setup before the content view is inflated and attached.
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.question_set_filter_fragment, null);
        if (dialog != null) {
            dialog.setContentView(contentView);
        }
        if (dialog != null) {
            // Back presses and outside taps do not close the sheet. It closes only through the
            // close button, apply, or the delayed dismiss in f().
            dialog.setCancelable(false);
        }
        ViewParent parent = contentView.getParent();
        // setContentView places the content inside the sheet container of the BottomSheetDialog,
        // so its parent is the view that BottomSheetBehavior.from reads the behavior from. This
        // must run before c(), which sets the peek height on it.
        bottomSheetBehavior = BottomSheetBehavior.from((View) (parent instanceof View ? parent : null));
        // d() must run before c(), because c() sizes the sheet from the filtersSize that d() reads
        // out of the arguments.
        d();
        c();
        View childAt = contentView.findViewById(R.id.v_question_set_filter_close);
        closeButton = (ImageView) (childAt instanceof ImageView ? childAt : null);
        childAt = contentView.findViewById(R.id.tv_question_set_filter_reset);
        resetButton = (TextView) (childAt instanceof TextView ? childAt : null);
        childAt = contentView.findViewById(R.id.tv_question_set_filter_apply);
        applyButton = (TextView) (childAt instanceof TextView ? childAt : null);
        childAt = contentView.findViewById(R.id.rv_question_set_filter);
        recyclerView = (RecyclerView) (childAt instanceof RecyclerView ? childAt : null);
        // g() creates the adapter and binds the RecyclerView before e(). e() may call i(), which
        // hands filtersCopy to that adapter.
        g();
        e();
    }
    
    /* Sizes the sheet to a share of the screen height that grows with the number of filter options */
    private void c() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetFilterSheet.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        if (getActivity() != null) {
            Dialog dialog = getDialog();
            View bottomSheet = dialog != null ? dialog.findViewById(R.id.design_bottom_sheet) : null;
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(R.drawable.shape_rounded_rect_top_left_right_filters);
            }
            double height = (double) Utils.getScreenHeight(
                getActivity()
            );
            // Three bands of filtersSize choose a share of the screen height. Under 6 gives 45%, 6
            // to 9 gives 70%, and 10 or more gives 85%. For example, 2 filters with 3 and 4
            // options give 2 + 7 = 9; on a 2000-pixel screen that is 0.7 * 2000 = 1400 pixels.
            int height_out = filtersSize < 6 ? (int) (0.45d * height) : filtersSize < 10 ? (int) (0.7d * height) : (int) (0.85d * height);
            if (bottomSheet != null) {
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                if (layoutParams != null) {
                    // The same height is used for both the layout height and the peek height, so
                    // the sheet opens at its full computed size.
                    layoutParams.height = height_out;
                }
            }
            BottomSheetBehavior behavior = bottomSheetBehavior;
            if (behavior != null && (behavior instanceof BottomSheetBehavior)) {
                Dialog dialog2 = getDialog();
                if (dialog2 != null) {
                    Window window = dialog2.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            decorView.getHeight();
                            // Reads the field again into a local that shadows the type name. It
                            // must be non-null here, or a NullPointerException is thrown.
                            BottomSheetBehavior bottomSheetBehavior = this.bottomSheetBehavior;
                            if (bottomSheetBehavior == null) {
                                Intrinsics.throwNpe();
                            }
                            bottomSheetBehavior.setPeekHeight(height_out);
                        }
                    }
                }
            }
        }
    }
    
    private void d() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetFilterSheet.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Reads the size, tracker name and filter list only when arguments exist. Otherwise
        // filtersOriginal falls back to an empty list below.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            if (arguments == null) {
                Intrinsics.throwNpe();
            }
            filtersSize = arguments.getInt("filters_size");
            arguments = getArguments();
            if (arguments == null) {
                Intrinsics.throwNpe();
            }
            
            screenTrackerName = arguments.getString("screen_tracker_name");
            arguments = getArguments();
            if (arguments == null) {
                Intrinsics.throwNpe();
            }
            filtersOriginal = arguments.getParcelableArrayList("filters");
        }
        if (filtersOriginal == null) {
            // An empty list here leads e() to show the error toast and dismiss, instead of binding
            // the list.
            filtersOriginal = new ArrayList();
        }
        ArrayList<Filter> arrayList = filtersOriginal;
        if (arrayList == null) {
            Intrinsics.throwNpe();
        }
        // Edits in the sheet go to this deep copy, so filtersOriginal keeps the starting selection
        // for the comparison on apply.
        filtersCopy = a((List<Filter>) arrayList);
        // The arguments bundle must be set at this point; the flag reads below throw
        // NullPointerException without it.
        Bundle arguments2 = getArguments();
        if (arguments2 == null) {
            Intrinsics.throwNpe();
        }
        if (arguments2.containsKey("hide_reset")) {
            arguments2 = getArguments();
            if (arguments2 == null) {
                Intrinsics.throwNpe();
            }
            hideReset = arguments2.getBoolean("hide_reset");
        }
        Bundle arguments3 = getArguments();
        if (arguments3 == null) {
            Intrinsics.throwNpe();
        }
        if (arguments3.containsKey("is_school_selected")) {
            arguments3 = getArguments();
            if (arguments3 == null) {
                Intrinsics.throwNpe();
            }
            isSchoolSelected = arguments3.getBoolean("is_school_selected");
        }
        // Runs after filtersCopy exists, so the school-option pruning in a() applies to both the
        // original and the copy.
        a();
    }


    
    /**
     * Copies each filter with deepCopy() into a list sized to the input. A filter whose deepCopy
     * throws CloneNotSupportedException is skipped, so the result can be shorter: three filters
     * with one failing give two copies. A null element makes deepCopy throw NullPointerException.
     */
    public final ArrayList<Filter> a(List<Filter> list) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetFilterSheet.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{list}).toPatchJoinPoint());
        }
        // Rejects a null list before iterating.
        Intrinsics.checkParameterIsNotNull(list, "list");
        ArrayList<Filter> result = new ArrayList<>(list.size());
        for (Filter filter : list) {
            try {
                result.add(filter.deepCopy());
            } catch (CloneNotSupportedException e) {
                // filters that cannot be copied are left out
            }
        }
        return result;
    }
    
    private void e() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetFilterSheet.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        ImageView imageView = closeButton;
        if (imageView != null) {
            // throttleFirst passes the first tap and drops any further taps in the next 500 ms. A
            // double tap therefore runs the close handler once.
            RxView.clicks((View) imageView).throttleFirst((long) 500, TimeUnit.MILLISECONDS).subscribe(new  io.reactivex.functions.Consumer<Object>() {

                       @Override
                       public final void accept(Object it) {
                           Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                           if (patch != null && !patch.callSuper()) {
                               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                       .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                       .setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                               return;
                           }
                           // Goes through the static accessor, which calls h() to dismiss the
                           // dialog if it is showing.
                           QuestionSetFilterSheet.a(QuestionSetFilterSheet.this);
                       }
                   }, CloseErrorConsumer.INSTANCE);
        }
        TextView textView = applyButton;
        if (textView != null) {
            RxView.clicks((View) textView).throttleFirst((long) 500, TimeUnit.MILLISECONDS).subscribe(new  io.reactivex.functions.Consumer<Object>() {
                       @Override
                       public final void accept(Object it) {
                           boolean isEmpty = true;
                           Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                           if (patch != null && !patch.callSuper()) {
                               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                       .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                       .setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                               return;
                           }
                           // Apply does nothing when the adapter is missing or its filter list is
                           // null or empty.
                           FilterAdapter filterAdapter = QuestionSetFilterSheet.b(QuestionSetFilterSheet.this);
                           Collection filters = filterAdapter != null ? filterAdapter.getFilters() : null;
                           if (filters != null && !filters.isEmpty()) {
                               isEmpty = false;
                           }
                           if (!isEmpty) {
                               QuestionSetFilterSheet sheet = QuestionSetFilterSheet.this;
                               FilterAdapter currentAdapter = QuestionSetFilterSheet.b(sheet);
                               if (currentAdapter != null) {
                                   filters = currentAdapter.getFilters();
                               } else {
                                   filters = null;
                               }
                               if (filters == null) {
                                   Intrinsics.throwNpe();
                               }
                               // Hands the adapter's current list to a(ArrayList), which decides
                               // between showFilters and clearFilters and then dismisses.
                               QuestionSetFilterSheet.a(sheet, (ArrayList) filters);
                           }
                       }
                   }, ApplyErrorConsumer.INSTANCE);
        }
        TextView textView2 = resetButton;
        if (textView2 != null) {
            RxView.clicks((View) textView2).throttleFirst((long) 500, TimeUnit.MILLISECONDS).subscribe(new  io.reactivex.functions.Consumer<Object>() {

                       @Override
                       public final void accept(Object it) {
                           Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                           if (patch != null && !patch.callSuper()) {
                               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                       .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                       .setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                               return;
                           }
                           if (QuestionSetFilterSheet.b(QuestionSetFilterSheet.this) != null) {
                               FilterAdapter filterAdapter = QuestionSetFilterSheet.b(QuestionSetFilterSheet.this);
                               if (filterAdapter == null) {
                                   Intrinsics.throwNpe();
                               }
                               // Resets the adapter using filtersOriginal through c(), or an empty
                               // list when filtersOriginal is null.
                               filterAdapter.resetFilters(QuestionSetFilterSheet.c(QuestionSetFilterSheet.this));
                           }
                       }
                   }, ResetErrorConsumer.INSTANCE);
        }
        List<Filter> list = filtersOriginal;
        // With no original filters, or a copy left empty, the sheet cannot show a list. It reports
        // an error and closes instead of binding the adapter.
        if ((list == null || list.isEmpty()) || (filtersCopy == null || filtersCopy.isEmpty())) {
            f();
        } else {
            i();
        }
    }

    
    /**
     * Shows the generic error toast and dismisses the sheet 500 ms later.
     */
    private void f() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetFilterSheet.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Context context = getContext();
        if (context != null) {
            // The toast needs a Context; when the fragment is detached it is skipped, but the
            // delayed dismiss below is still posted.
            ExtensionsKt.showToast$default(context, getResources().getString(R.string.something_wentwrong), 0, 2, null);
        }
        // new Handler() uses the calling thread's Looper, so the dismiss runs back on that thread
        // after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "run", null);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                            .toPatchJoinPoint());
                    return;
                }
                // Dismisses through h(), which checks isShowing, so a close tap in the meantime
                // does not cause a second dismiss.
                QuestionSetFilterSheet.a(QuestionSetFilterSheet.this);
            }
        }, 500L);
    }


    /**
     * Records an option toggle on the adapter's filters: type is the filter group's position and
     * position the option's position in it. Selecting an option of a single-select group clears
     * the group's other options.
     */
    final class FilterOptionListenerImpl implements FilterOptionListener {
        @Override
        public void onOptionSelected(int type, int position, boolean isSelected) {
            // Any toggle is ignored when the adapter, its list, the group index or the option
            // index is missing or out of range.
            if (adapter == null) {
                return;
            }
            java.util.ArrayList<Filter> filters = adapter.getFilters();
            if (filters == null || type < 0 || type >= filters.size()) {
                return;
            }
            Filter filter = filters.get(type);
            java.util.ArrayList<FilterOption> options = filter.getOptions();
            if (options == null || position < 0 || position >= options.size()) {
                return;
            }
            // For a single-select group, every option is cleared before the chosen one is set.
            // With A selected, selecting C leaves only C selected. Deselecting clears just that
            // option.
            if (isSelected && !filter.isMultiSelect()) {
                for (FilterOption option : options) {
                    option.setSelected(false);
                }
            }
            options.get(position).setSelected(isSelected);
        }
    }

    /**
     * Swallows errors from the close-button click stream.
     */
    static final class CloseErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
        public static final CloseErrorConsumer INSTANCE = new CloseErrorConsumer();

        CloseErrorConsumer() {
        }

        public final void accept(Throwable th) {
        }
    }


    /**
     * Swallows errors from the reset-button click stream.
     */
    static final class ResetErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
        public static final ResetErrorConsumer INSTANCE = new ResetErrorConsumer();

        ResetErrorConsumer() {
        }

        public final void accept(Throwable th) {
        }
    }


    /**
     * Swallows errors from the apply-button click stream.
     */
    static final class ApplyErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
        public static final ApplyErrorConsumer INSTANCE = new ApplyErrorConsumer();

        ApplyErrorConsumer() {
        }

        public final void accept(Throwable th) {
        }
    }


    /**
     * Creates the FilterAdapter with FilterOptionListenerImpl, attaches it to the RecyclerView
     * with a vertical LinearLayoutManager, and shows or hides the reset button.
     */
    private void g() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetFilterSheet.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Context context = getContext();
        // Without a Context, no adapter is created and the RecyclerView gets a null adapter here.
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "it");
            FilterOptionListener filterOptionListenerImpl = new FilterOptionListenerImpl();
            adapter = new FilterAdapter(context, filterOptionListenerImpl);
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        RecyclerView recyclerView2 = recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(adapter);
        }
        Bundle arguments = getArguments();
        if (arguments == null) {
            Intrinsics.throwNpe();
        }
        TextView textView;
        // A missing "hide_reset" key reads as false, so the reset button stays visible.
        if (arguments.getBoolean("hide_reset")) {
            textView = resetButton;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        } else {
            textView = resetButton;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Dismisses only a dialog that exists and is showing, so repeated close paths are harmless.
     */
    private void h() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetFilterSheet.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Dialog dialog = getDialog();
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = getDialog();
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        }
    }


    /**
     * Gives the adapter filtersCopy and attaches it to the RecyclerView. This is the path e()
     * takes when both lists are non-empty.
     */
    private void i() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetFilterSheet.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        if (recyclerView != null) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                // The fragment must be attached to an activity here; otherwise a
                // NullPointerException is thrown.
                Intrinsics.throwNpe();
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        }
        FilterAdapter filterAdapter = adapter;
        if (filterAdapter != null) {
            filterAdapter.setFilters(filtersCopy);
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }
    
    /**
     * Returns filtersOriginal, or a fresh empty list when it is null; that fresh list is not
     * stored.
     */
    private ArrayList<Filter> j() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetFilterSheet.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        ArrayList arrayList = filtersOriginal;
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        return arrayList;
    }
    
    /* Passes the filters on only if an option's selection differs between the original and the copy */
    private void a(ArrayList<Filter> list) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetFilterSheet.class, "a", ArrayList.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list})
                    .toPatchJoinPoint());
            return;
        }
        // Missing or empty lists lead to the error toast and delayed dismiss, with no call to the
        // listener.
        List<Filter> filters = filtersOriginal;
        int optionIndex = 0;
        if ((filters == null || filters.isEmpty()) || (filtersCopy == null || filtersCopy.isEmpty())) {
            f();
            return;
        }
        filters = filtersOriginal;
        if (filters == null) {
            Intrinsics.throwNpe();
        }
        int size = filters.size();
        int changed = 0;
        // Walks each filter by index and each of its options by index. It stops at the first
        // option whose isSelected differs between filtersOriginal and filtersCopy.
        outer:
        for (int filterIndex = 0; filterIndex < size; filterIndex++) {
            filters = filtersOriginal;
            if (filters == null) {
                Intrinsics.throwNpe();
            }
            // Filters whose original options are null are skipped. Within a filter, an option is
            // compared only when the copy's options are non-null.
            if (filters.get(filterIndex).getOptions() != null) {
                filters = filtersOriginal;
                if (filters == null) {
                    Intrinsics.throwNpe();
                }
                ArrayList options = filters.get(filterIndex).getOptions();
                if (options == null) {
                    Intrinsics.throwNpe();
                }
                final int optionCount = options.size();
                while (optionIndex < optionCount) {
                    if (filtersCopy == null) {
                        Intrinsics.throwNpe();
                    }
                    if (filtersCopy.get(filterIndex).getOptions() != null) {
                        filters = filtersOriginal;
                        if (filters == null) {
                            Intrinsics.throwNpe();
                        }
                        options = filters.get(filterIndex).getOptions();
                        if (options == null) {
                            Intrinsics.throwNpe();
                        }
                        boolean selected = ((FilterOption) options.get(optionIndex)).isSelected();
                        filters = filtersCopy;
                        if (filters == null) {
                            Intrinsics.throwNpe();
                        }
                        options = filters.get(filterIndex).getOptions();
                        if (options == null) {
                            Intrinsics.throwNpe();
                        }
                        // For example, if filter 0 has original selections [false, true] and copy
                        // selections [true, true], option 0 differs, changed becomes 1, and the
                        // loop exits.
                        if (selected != ((FilterOption) options.get(optionIndex)).isSelected()) {
                            changed = 1;
                            break outer;
                        }
                    }
                    optionIndex++;
                }
                // optionIndex is shared across filters, so it is reset to 0 before the next
                // filter's options.
                optionIndex = 0;
            }
        }
        if (changed != 0) {
            // A difference reports the given list through showFilters. No difference clears the
            // filters on the listener. Both paths end by dismissing.
            b(list);
        } else {
            k();
        }
    }

    /* Drops the school options from the quick filters when the reset is hidden and no school is selected */
    public final void a() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetFilterSheet.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Runs only when hideReset is true and filtersOriginal has at least one element. Only
        // element 0 is ever replaced.
        if (Intrinsics.areEqual(hideReset, Boolean.valueOf(true))) {
            ArrayList arrayList = filtersOriginal;
            if (arrayList != null) {
                if (arrayList == null) {
                    Intrinsics.throwNpe();
                }
                if (arrayList.size() > 0) {
                    arrayList = filtersOriginal;
                    if (arrayList == null) {
                        Intrinsics.throwNpe();
                    }
                    Object firstFilter = arrayList.get(0);
                    Intrinsics.checkExpressionValueIsNotNull(firstFilter, "filtersOriginal!![0]");
                    final ArrayList<FilterOption> options = ((Filter) firstFilter).getOptions();
                    final ArrayList<FilterOption> filterOptionList = new ArrayList<>();
                    // With isSchoolSelected false, the first filter is replaced by a new
                    // "quickfilter" Filter. It holds the same option objects minus those whose key
                    // equals "school", ignoring case. For example, keys [new, school, SCHOOL] keep
                    // only [new].
                    if (Intrinsics.areEqual(isSchoolSelected, false) && options != null) {
                        for (FilterOption filterOption : options) {
                            if (!StringsKt.equals(filterOption.getKey(), "school", true)) {
                                filterOptionList.add(filterOption);
                            }
                        }
                        final Filter filterObject = new Filter("quickfilter", "Quick Filters", false, false, filterOptionList);
                        arrayList = filtersOriginal;
                        if (arrayList == null) {
                            Intrinsics.throwNpe();
                        }
                        arrayList.set(0, filterObject);
                    }
                    // Repeats the same replacement on filtersCopy's first element, using the
                    // copy's own option objects. This runs even when the original's first filter
                    // had null options.
                    if (filtersCopy != null) {
                        arrayList = filtersCopy;
                        if (arrayList == null) {
                            Intrinsics.throwNpe();
                        }
                        if (arrayList.size() > 0) {
                            arrayList = filtersCopy;
                            if (arrayList == null) {
                                Intrinsics.throwNpe();
                            }
                            Object firstCopy = arrayList.get(0);
                            Intrinsics.checkExpressionValueIsNotNull(firstCopy, "filtersCopy!!.get(0)");
                            final ArrayList<FilterOption> options2 = ((Filter) firstCopy).getOptions();
                            final ArrayList<FilterOption> filterOptionList2 = new ArrayList<>();
                            if (Intrinsics.areEqual(isSchoolSelected, false) && options2 != null) {
                                for (FilterOption filterOption : options2) {
                                    if (!StringsKt.equals(filterOption.getKey(), "school", true)) {
                                        filterOptionList2.add(filterOption);
                                    }
                                }
                                final Filter filterObject2 = new Filter("quickfilter", "Quick Filters", false, false, filterOptionList2);
                                arrayList = filtersCopy;
                                if (arrayList == null) {
                                    Intrinsics.throwNpe();
                                }
                                arrayList.set(0, filterObject2);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
            return;
        }
    }
    
    /**
     * Clears the filters on the listener, if one is set, and then dismisses.
     */
    private void k() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetFilterSheet.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        if (listener != null) {
            FilterView filterView = listener;
            if (filterView == null) {
                Intrinsics.throwNpe();
            }
            filterView.clearFilters();
        }
        h();
    }
    
    /**
     * Reports the list through showFilters when both the listener and the list are non-null. The
     * dismiss happens either way.
     */
    private void b(ArrayList<Filter> list) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetFilterSheet.class, "b", ArrayList.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list})
                    .toPatchJoinPoint());
            return;
        }
        if (!(listener == null || list == null)) {
            FilterView filterView = listener;
            if (filterView == null) {
                Intrinsics.throwNpe();
            }
            filterView.showFilters(list);
        }
        h();
    }
    
    /**
     * Stores the FilterView that apply reports to. A null argument is rejected.
     */
    public final void setFilterView(FilterView filterView) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetFilterSheet.class, "a", FilterView.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{filterView})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(filterView, "instance");
        listener = filterView;
    }
    
    /**
     * Map that b() empties; it is cleared when the view is destroyed.
     */
    private HashMap cachedViews;
    
    /**
     * Clears cachedViews when it has been created; otherwise it does nothing.
     */
    public void b() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetFilterSheet.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }
    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetFilterSheet.class, "onDestroyView", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onDestroyView();
        // Clears the cached views after the base class has torn the view down.
        b();
    }
    
    @EvdezoInclude
    public static final class Companion {
        
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        /**
         * Default-argument form: bit 8 of mask forces hideReset to false and bit 16 forces
         * isSchoolSelected to false. For example, mask 24 forces both before calling the
         * five-argument builder.
         */
        public static QuestionSetFilterSheet a(Companion companion, ArrayList arrayList,
            String screenName, String screenTrackerName, Boolean hideReset, Boolean isSchoolSelected, int mask, Object marker) {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", Companion.class, ArrayList.class,
                    String.class, String.class, Boolean.class, Boolean.class, int.class, Object.class);
            if (patch != null && !patch.callSuper()) {
                return (QuestionSetFilterSheet) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(Companion.class)
                        .setArguments(new Object[]{companion, arrayList, screenName, screenTrackerName, hideReset,
                                isSchoolSelected, new Integer(mask), marker})
                        .toPatchJoinPoint());
            }
            if ((mask & 8) != 0) {
                hideReset = Boolean.valueOf(false);
            }
            if ((mask & 16) != 0) {
                isSchoolSelected = Boolean.valueOf(false);
            }
            return companion.a(arrayList, screenName, screenTrackerName, hideReset, isSchoolSelected);
        }

        /**
         * Builds the arguments bundle with keys that d() and g() read back. A null hideReset or
         * isSchoolSelected omits its key, so d() keeps the false defaults.
         */
        public final QuestionSetFilterSheet a(ArrayList<Filter> arrayList, String screenName, String screenTrackerName, Boolean hideReset, Boolean isSchoolSelected) {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", ArrayList.class, String.class, String.class,
                    Boolean.class, Boolean.class);
            if (patch != null && !patch.callSuper()) {
                return (QuestionSetFilterSheet) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{arrayList, screenName, screenTrackerName, hideReset, isSchoolSelected})
                        .toPatchJoinPoint());
            }
            // Both names must be non-null; a null filter list is allowed and stored as is.
            Intrinsics.checkParameterIsNotNull(screenName, "screenName");
            Intrinsics.checkParameterIsNotNull(screenTrackerName, "screenTrackerName");
            Bundle bundle = new Bundle();
            // The size counts filters and options together; c() turns it into the sheet height.
            int countOptions = a(arrayList);
            bundle.putParcelableArrayList("filters", arrayList);
            bundle.putString("screen_name", screenName);
            bundle.putString("screen_tracker_name", screenTrackerName);
            bundle.putInt("filters_size", countOptions);
            if (hideReset != null) {
                bundle.putBoolean("hide_reset", hideReset.booleanValue());
            }
            if (isSchoolSelected != null) {
                bundle.putBoolean("is_school_selected", isSchoolSelected.booleanValue());
            }
            QuestionSetFilterSheet fragment = new QuestionSetFilterSheet();
            fragment.setArguments(bundle);
            return fragment;
        }

        /* Number of filters plus the number of all their options */
        private final int a(ArrayList<Filter> list) {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", ArrayList.class);
            if (patch != null && !patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{list}).toPatchJoinPoint()));
            }
            // Starts from the number of list elements, null entries included, then adds each
            // non-null filter's option count. For example, [A with 3 options, null, B with null
            // options] gives 3 + 3 = 6.
            int optionCount = list != null ? list.size() : 0;
            if (list != null) {
                int i = 0;
                for (Object next : list) {
                    int nextIndex = i + 1;
                    // The counter i only guards against index overflow; it plays no part in the
                    // sum.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    Filter filter = (Filter) next;
                    if (filter != null) {
                        List<FilterOption> options = filter.getOptions();
                        optionCount += options != null ? options.size() : 0;
                    }
                    i = nextIndex;
                }
            }
            return optionCount;
        }
    }

    /**
     * Static access to h(), used by the close handler and the delayed dismiss in f().
     */
    public static final void a(QuestionSetFilterSheet questionSetFilterSheet) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetFilterSheet.class, "a", QuestionSetFilterSheet.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(QuestionSetFilterSheet.class)
                    .setArguments(new Object[]{questionSetFilterSheet}).toPatchJoinPoint());
            return;
        }
        questionSetFilterSheet.h();
    }

    /**
     * Static access to a(ArrayList), used by the apply handler with the adapter's filter list.
     */
    public static final void a(QuestionSetFilterSheet questionSetFilterSheet, ArrayList arrayList) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetFilterSheet.class, "a", QuestionSetFilterSheet.class, ArrayList.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(QuestionSetFilterSheet.class)
                    .setArguments(new Object[]{questionSetFilterSheet, arrayList}).toPatchJoinPoint());
            return;
        }
        questionSetFilterSheet.a(arrayList);
    }

    /**
     * Static access to the adapter field for the click handlers; it can return null before g()
     * creates the adapter.
     */
    public static final FilterAdapter b(QuestionSetFilterSheet questionSetFilterSheet) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetFilterSheet.class, "b", QuestionSetFilterSheet.class);
        if (patch != null && !patch.callSuper()) {
            return (FilterAdapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(QuestionSetFilterSheet.class).setArguments(new Object[]{questionSetFilterSheet})
                    .toPatchJoinPoint());
        }
        return questionSetFilterSheet.adapter;
    }

    /**
     * Static access to j() for the reset handler, giving filtersOriginal or an empty list.
     */
    public static final ArrayList c(QuestionSetFilterSheet questionSetFilterSheet) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetFilterSheet.class, "c", QuestionSetFilterSheet.class);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(QuestionSetFilterSheet.class).setArguments(new Object[]{questionSetFilterSheet})
                    .toPatchJoinPoint());
        }
        return questionSetFilterSheet.j();
    }


}
