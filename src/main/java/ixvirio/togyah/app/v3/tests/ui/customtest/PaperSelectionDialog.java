/*
 * Shows a bottom sheet that the back key cannot cancel, listing papers built from the instructions
 * metadata of an activity-scoped TestInstructionsViewModel. When the select view is tapped, it
 * passes the first selected paper's id and label to selectTest. onAttach creates the view model.
 * setupDialog then inflates the layout, sizes the sheet, builds the option list from the view
 * model and wires the two buttons, so attachment must come before setup. The option list stored in
 * filterOptions is shared between the adapter and the select action, which reads the selection
 * flags back from it. Both the select and close actions dismiss the sheet with state loss allowed.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.android.support.AndroidSupportInjection;
import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.v3.domain.questionBank.model.FilterOption;
import ixvirio.togyah.app.v3.domain.tests.models.TestInstructionsData;
import ixvirio.togyah.app.v3.questionBank.adapter.FilterOptionAdapter;
import ixvirio.togyah.app.v3.questionBank.adapter.FilterToggleListener;
import ixvirio.togyah.app.v3.tests.customtests.TestInstructionsViewModel;
import ixvirio.togyah.app.widget.FontCache;
import drarorex.library.utils.animation.ExtensionsKt;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Bottom sheet that lists papers from the view model's instructions metadata and reports the
 * chosen one through selectTest. Each method first asks EvdezoCrashReporter for a patch. If one
 * exists and callSuper() is false, the patch replaces the body. Keys such as "a" repeat across
 * methods, so only the parameter types tell them apart.
 */
@EvdezoInclude
public final class PaperSelectionDialog extends BottomSheetDialogFragment {
    /**
     * Public so ViewModelFactoryInjector can assign it directly. createViewModel reads it during
     * onAttach, so it must be set before then.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Assigned in onAttach. setupFilterList reads it directly and the select action reaches it
     * through getViewModel, so both need the dialog attached first.
     */
    protected TestInstructionsViewModel viewModel;
    /**
     * Emptied by clearViewCache when the view is destroyed; a null map is skipped.
     */
    private HashMap viewCache;
    /**
     * Taken in setupDialog from the sheet's parent view. adjustSheetHeight uses it for the peek
     * height, so it must be assigned before that call.
     */
    private BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * Built in setupFilterList. The same list is given to the adapter and read back by the select
     * action.
     */
    private List<FilterOption> filterOptions;

    /**
     * Gives the select button action access to the current filter options.
     */
    public static final List getFilterOptions(PaperSelectionDialog dialog) {
        Patch patch = EvdezoCrashReporter.getPatch(PaperSelectionDialog.class, "a", PaperSelectionDialog.class);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(PaperSelectionDialog.class).setArguments(new Object[]{dialog}).toPatchJoinPoint());
        }
        // Null until setupFilterList has run. After that it is the same list instance the adapter
        // received, so any selection flags set on its options are seen here.
        return dialog.filterOptions;
    }

    protected final TestInstructionsViewModel getViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(PaperSelectionDialog.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (TestInstructionsViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Null before onAttach has assigned it.
        return viewModel;
    }

    /**
     * Life-cycle method - Activity is attached to fragment for initial set up.
     *
     * @param context of the calling activity.
     */
    @Override
    public void onAttach(Context context) {
        Patch patch = EvdezoCrashReporter.getPatch(PaperSelectionDialog.class, "onAttach", Context.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context}).toPatchJoinPoint());
            return;
        }
        // Injection runs before createViewModel because that call reads viewModelFactory.
        AndroidSupportInjection.inject((Fragment) this);
        super.onAttach(context);
        // The model is requested for the activity, so later getViewModel calls return the
        // activity's shared instance rather than one owned by this dialog.
        viewModel = createViewModel();
    }

    /**
     * Life-cycle method -  Initialise Fragment's layout content.
     *
     * @param dialog    of the view
     * @param viewStyle with which the dialog is shown.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int viewStyle) {
        Patch patch = EvdezoCrashReporter.getPatch(PaperSelectionDialog.class, "setupDialog", Dialog.class, int.class);
        if (patch != null && !patch.callSuper()) {
            // The int is boxed because patch arguments travel as an Object array.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{dialog, new Integer(viewStyle)}).toPatchJoinPoint());
            return;
        }
        super.setupDialog(dialog, viewStyle);
        // The view is inflated with no parent. It only gains one after setContentView below, which
        // is why getParent is read afterwards.
        View rootView = View.inflate(getContext(), getLayoutResId(), null);
        if (dialog != null) dialog.setContentView(rootView);
        // With cancelable turned off, the back key does not cancel the sheet, so the close icon
        // and the select view wired in bindActions are the ways out.
        if (dialog != null) dialog.setCancelable(false);
        ViewParent parent = rootView.getParent();
        View mParent = parent instanceof View ? (View) parent : null;
        // This must be assigned before adjustSheetHeight, which sets the peek height on it.
        bottomSheetBehavior = BottomSheetBehavior.from(mParent);
        adjustSheetHeight();
        // The list and the buttons are wired after sizing. setupFilterList reads viewModel, so
        // onAttach must already have run.
        setupFilterList(rootView);
        bindActions(rootView);
    }

    private void adjustSheetHeight() {
        Patch patch = EvdezoCrashReporter.getPatch(PaperSelectionDialog.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Without an activity there is no screen height to measure, so nothing is resized.
        if (getActivity() == null) return;
        //Adjust sheet height
        View bottomSheet = getDialog() == null ? null : getDialog().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null)
            bottomSheet.setBackgroundResource(R.drawable.shape_rounded_rect_top_left_right_filters);
        double screenHeight = Utils.getScreenHeight((Context) getActivity());
        // The height is 45 percent of the screen height, truncated toward zero. A 2000 px screen
        // gives 900, and a 1999 px screen gives 899.55, which becomes 899.
        int desiredHeight = (int) (screenHeight * (0.45));
        if (bottomSheet != null) {
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            // The layout height and the peek height set below get the same desiredHeight value.
            if (layoutParams != null) layoutParams.height = desiredHeight;
        }
        if (bottomSheetBehavior != null && bottomSheetBehavior instanceof BottomSheetBehavior) {
            if (getDialog() != null && getDialog().getWindow() != null && getDialog().getWindow().getDecorView() != null) {
                getDialog().getWindow().getDecorView().getHeight();
                // The peek height is only applied when the dialog, its window and its decor view
                // all exist.
                bottomSheetBehavior.setPeekHeight(desiredHeight);
            }
        }
    }

    /**
     * View Model factory dagger injection to this fragment's based activity.
     *
     * @return cast view model for the activity's scope
     */
    public final TestInstructionsViewModel createViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(PaperSelectionDialog.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (TestInstructionsViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Called from onAttach after super.onAttach, when the fragment already has its activity.
        // The provider keys the model by class within that activity's scope.
        FragmentActivity fragmentActivity = getActivity();
        ViewModel model = ViewModelProviders.of(fragmentActivity, this.viewModelFactory).get(TestInstructionsViewModel.class);
        return (TestInstructionsViewModel) model;
    }

    public final void setupFilterList(View rootView) {
        Patch patch = EvdezoCrashReporter.getPatch(PaperSelectionDialog.class, "a", View.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{rootView}).toPatchJoinPoint());
            return;
        }
        List<FilterOption> filterOptions;
        TestInstructionsViewModel viewModel = this.viewModel;
        final TestInstructionsData filter = viewModel.getInstructionsData();
        // Starts as an empty list, so missing instructions data or metadata leave the sheet empty
        // instead of holding a null list.
        filterOptions = new ArrayList<>();
        Map<Long, String> data = filter == null ? null : filter.getMetadata();
        Set<Map.Entry<Long, String>> entrySet = data == null ? null : data.entrySet();
        // The entries are copied in the map's iteration order, which becomes the order shown on
        // screen and decides which option is preselected.
        List<Map.Entry<Long, String>> listOfEntry = entrySet == null ? null : CollectionsKt.toList(entrySet);
        if (listOfEntry != null) {
            Iterable entries = (Iterable) listOfEntry;
            // The capacity comes from the entry count, because listOfEntry is already a
            // collection.
            Collection options = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
            Iterator iterator = entries.iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String value = (String) entry.getValue();
                // A null label becomes an empty string, so every option has a non-null label.
                if (value == null) value = "";
                // The Long key is stored as its decimal string, which submitSelection parses back
                // with Long.parseLong. For example, the entry 12 to "Paper 1" gives key "12" and
                // label "Paper 1".
                FilterOption option = new FilterOption(String.valueOf(((Number) entry.getKey()).longValue()), value, 0, false);
                options.add(option);
            }

            filterOptions = (List) options;
        }

        this.filterOptions = filterOptions;
        FilterOption mFilterOption = null;
        if (filterOptions != null) mFilterOption = CollectionsKt.firstOrNull(filterOptions);
        // The first option, if any, is preselected. Pressing select without touching the list
        // therefore still submits the first paper.
        if (mFilterOption != null) mFilterOption.setSelected(true);
        Typeface titleTypeFace = FontCache.loadTypeface(getContext() == null ? null : getContext().getString(R.string.font_karla_bold), getContext());

        FilterOptionAdapter adapter = new FilterOptionAdapter(titleTypeFace, new FilterToggleListener() {

            @Override
            public final void onItemSelected(int pos, boolean selected) {
                // getClass() is this anonymous listener's class, so its patch is looked up
                // separately from the dialog's own onFilterToggled patch, even though both use
                // "a".
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", int.class, boolean.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(pos), new Boolean(selected)}).toPatchJoinPoint());
                    return;
                }
                // Forwards the position and flag to the dialog's onFilterToggled.
                PaperSelectionDialog.this.onFilterToggled(pos, selected);
            }
        });
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_pyp_select_paper);
        Context activityContext = (Context) getActivity();
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(activityContext)));
        recyclerView.setAdapter((RecyclerView.Adapter) adapter);
        recyclerView.invalidateItemDecorations();
        // Adds the equal top and bottom row spacing from PaperSelectionItemDecoration.
        recyclerView.addItemDecoration(this.createItemDecoration());
        // The adapter receives the same list stored in filterOptions, so the select action reads
        // the very options that are displayed.
        adapter.setOptions(false, this.filterOptions);
    }

    private RecyclerView.ItemDecoration createItemDecoration() {
        Patch patch = EvdezoCrashReporter.getPatch(PaperSelectionDialog.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ItemDecoration) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return (RecyclerView.ItemDecoration) (new PaperSelectionItemDecoration());
    }

    public final void bindActions(View rootView) {
        Patch patch = EvdezoCrashReporter.getPatch(PaperSelectionDialog.class, "b", View.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{rootView}).toPatchJoinPoint());
            return;
        }
        // Tapping this view submits the selection, while the close icon below only dismisses.
        View subTestView = rootView.findViewById(R.id.tv_pyp_sub_test_select);
        // A Kotlin one-argument function, because setThrottledClickListener takes a Function1. It
        // receives the clicked view and returns Unit.
        @EvdezoInclude
        final class SelectButtonAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p1) {
                // Patches for this action are keyed on its own class, so they stay apart from the
                // dialog's "b" key used by bindActions.
                Patch patch = EvdezoCrashReporter.getPatch(SelectButtonAction.class, "b", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{p1}).toPatchJoinPoint());
                } else {
                    // p1 is the clicked view. Unit.INSTANCE is returned because a Function1 must
                    // return an object even when the result is not used.
                    submitSelection((View) p1);
                    return Unit.INSTANCE;
                }
            }

            public final void submitSelection(View it) {
                Patch patch = EvdezoCrashReporter.getPatch(SelectButtonAction.class, "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                } else {
                    // By the time this listener exists, setupDialog has already run
                    // setupFilterList, so the list is set.
                    Iterable options = (Iterable) PaperSelectionDialog.getFilterOptions(PaperSelectionDialog.this);
                    Collection selectedOptions = (Collection) (new ArrayList());
                    Iterator iterator = options.iterator();

                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        FilterOption option = (FilterOption) element;
                        if (option.isSelected()) {
                            selectedOptions.add(element);
                        }
                    }
                    // If several options are selected, only the first in list order is used.
                    FilterOption mSelectedPaper = (FilterOption) CollectionsKt.firstOrNull((List) selectedOptions);
                    // With no selection, selectTest is skipped but the dialog still closes below.
                    if (mSelectedPaper != null) {
                        // The string key is parsed back into the id built in setupFilterList, so
                        // "12" becomes 12L and is passed with its label.
                        PaperSelectionDialog.this.getViewModel().selectTest(Long.parseLong(mSelectedPaper.getKey()), mSelectedPaper.getLabel());
                    }
                    // dismissAllowingStateLoss does not throw if the host's state has already been
                    // saved.
                    PaperSelectionDialog.this.dismissAllowingStateLoss();
                }
            }

            /**
             * Arity 1 matches the single view argument.
             */
            SelectButtonAction() {
                super(1);
            }
        }

        // Clicks on the select view go through a throttled listener set to a 1000 millisecond
        // interval.
        ExtensionsKt.setThrottledClickListener(subTestView, 1000L, TimeUnit.MILLISECONDS, (Function1) (new SelectButtonAction()));
        rootView.findViewById(R.id.iv_pyp_select_paper_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // As with the toggle listener, getClass() gives this anonymous listener its own
                // patch lookup.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    return;
                }
                // Closing dismisses without calling selectTest, leaving the view model's selection
                // unchanged.
                PaperSelectionDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Called when a filter option is toggled; does nothing unless patched.
     */
    public final void onFilterToggled(int pos, boolean selected) {
        Patch patch = EvdezoCrashReporter.getPatch(PaperSelectionDialog.class, "a", int.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(pos), new Boolean(selected)}).toPatchJoinPoint());
        }
    }

    public final int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(PaperSelectionDialog.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            // apply returns an Object, so Conversions.intValue turns the patch result into the int
            // resource id.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // setupDialog inflates this layout.
        return R.layout.fragment_previous_paper_test_selection;
    }

    public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(PaperSelectionDialog.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(PaperSelectionDialog.class, "onDestroyView", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onDestroyView();
        // The cache is cleared only after the superclass has torn down the view.
        this.clearViewCache();
    }

}
