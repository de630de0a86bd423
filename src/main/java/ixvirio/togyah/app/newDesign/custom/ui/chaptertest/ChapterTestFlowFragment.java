/*
 * Acts as one blocking step of a stepper flow in which the user picks chapters for a test from a
 * RecyclerView list. The host activity must be a ChapterListView and holds the shared state.
 * onAttach stores it, onSelected builds the list from its subject and selected chapters, and the
 * back and next callbacks write a selection back to it before moving the stepper. initViews wires
 * the RecyclerView and creates the adapter, so it has to run after the view is inflated and before
 * onSelected or onNextClicked read the adapter. Views are fetched through a per-view cache that
 * onDestroyView empties.
 */
package ixvirio.togyah.app.newDesign.custom.ui.chaptertest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stepstone.stepper.StepperLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.custom.api.model.Chapter;
import ixvirio.togyah.app.newDesign.custom.api.model.Subject2;
import ixvirio.togyah.app.newDesign.custom.ui.chapter.ChapterTestAdapter;
import ixvirio.togyah.app.newDesign.custom.ui.presenter.ChapterListView;
import ixvirio.togyah.app.newDesign.custom.ui.presenter.ChapterTestPresenter;
import ixvirio.togyah.app.newDesign.custom.ui.view.CustomTestView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import drarorex.library.base.BaseFragment;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ResourcesProvider;

// Every method first runs a registered Evdezo hot patch in its place, if one exists.
@EvdezoInclude
public final class ChapterTestFlowFragment extends BaseFragment implements com.stepstone.stepper.BlockingStep, CustomTestView {
    /**
     * Single shared factory; the null argument only selects the public constructor, which
     * delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Maps a boxed view id to the View found under the current root; a(int) creates it lazily, and
     * clearViewCache empties it when the view is destroyed.
     */
    private HashMap viewCache;
    /**
     * Assigned in initViews; reading it earlier hits the uninitialized-property checks and throws.
     */
    public ChapterTestAdapter chapterTestAdapter;
    /**
     * Rebuilt on every onSelected call as one synthetic all-chapters entry followed by the host's
     * selected chapters.
     */
    private ArrayList<Chapter> chapters = new ArrayList<>();
    /**
     * The host activity, assigned in onAttach; it supplies the subject, the selected chapters and
     * the chapter list checked on next.
     */
    public ChapterListView customDataPresenter;

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Unpatched, returns a fresh fragment with no arguments.
         */
        public final ChapterTestFlowFragment create() {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", null);
            return (patch == null || patch.callSuper()) ? new ChapterTestFlowFragment() : (ChapterTestFlowFragment) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    @Override
    public Object createPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterTestFlowFragment.class, "b", null);
        // Delegates to g(), so the patch lookups of both methods apply in turn; unpatched, the
        // result is a new ChapterTestPresenter.
        return (patch == null || patch.callSuper()) ? g() : patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public ChapterTestPresenter g() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterTestFlowFragment.class, "g", null);
        return (patch == null || patch.callSuper()) ? new ChapterTestPresenter() : (ChapterTestPresenter) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void onAttach(Context context) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterTestFlowFragment.class, "onAttach", Context.class);
        if (patch == null || patch.callSuper()) {
            // super.onAttach runs before the type check, so the fragment is already attached when
            // the check below throws.
            super.onAttach(context);
            // Any host that does not implement ChapterListView fails at once with
            // IllegalStateException, rather than later when a callback needs the presenter.
            if (context instanceof ChapterListView) {
                this.customDataPresenter = (ChapterListView) context;
                return;
            }
            throw new IllegalStateException("Activity must implement CustomDataPresenter interface!");
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context}).toPatchJoinPoint());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterTestFlowFragment.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return layoutInflater.inflate(R.layout.fragment_chapter_test_flow, viewGroup, false);
        }
        return (View) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{layoutInflater, viewGroup, bundle}).toPatchJoinPoint());
    }

    @Override
    public void initViews() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterTestFlowFragment.class, "ax_", null);
        if (patch == null || patch.callSuper()) {
            ((RecyclerView) a(R.id.recycler)).setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            RecyclerView recycler = (RecyclerView) a(R.id.recycler);
            Intrinsics.checkExpressionValueIsNotNull(recycler, "recycler");
            recycler.setLayoutManager(llm);
            Context resourcesContext = getContext();
            // One ResourcesProvider is shared by the icon URL helper and the adapter.
            ResourcesProvider resourcesProvider = new ResourcesProvider(resourcesContext);
            IconUrls iconUrls = new IconUrls(resourcesProvider);
            Context imageContext = getContext();
            ImageLoader imageLoader = new ImageLoader(imageContext);
            Context context = getContext();
            // The adapter needs a non-null context; a detached fragment throws a
            // NullPointerException here.
            if (context == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            // Each initViews call creates a new adapter and a new selection handler and replaces
            // any earlier adapter.
            this.chapterTestAdapter = new ChapterTestAdapter(context, new ChapterSelectionHandler(), iconUrls, resourcesProvider, imageLoader);
            RecyclerView recycler2 = (RecyclerView) a(R.id.recycler);
            Intrinsics.checkExpressionValueIsNotNull(recycler2, "recycler");
            ChapterTestAdapter chapterTestAdapter = this.chapterTestAdapter;
            // Kotlin lateinit check; it cannot fire right after the assignment above.
            if (chapterTestAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chapterTestAdapter");
            }
            recycler2.setAdapter(chapterTestAdapter);
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // Several methods use the key "a"; the Class array of parameter types decides which one a
        // patch targets.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterTestFlowFragment.class, "a", new Class[]{StepperLayout.OnBackClickedCallback.class});
        if (patch == null || patch.callSuper()) {
            ChapterListView chapterListView = this.customDataPresenter;
            if (chapterListView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("customDataPresenter");
            }
            // An empty list is sent to the host before going back, so the selection made in this
            // step is dropped.
            chapterListView.showChapters(new ArrayList());
            // With a null callback the selection is still cleared, but the stepper stays on this
            // step.
            if (callback != null) {
                callback.goToPrevStep();
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{callback}).toPatchJoinPoint());
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterTestFlowFragment.class, "a", new Class[]{StepperLayout.OnCompleteClickedCallback.class});
        if (patch == null || patch.callSuper()) {
            // Completing needs no check; the stepper finishes straight away whenever a callback is
            // given.
            if (callback != null) {
                callback.complete();
            }
        } else {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{callback}).toPatchJoinPoint());
        }
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterTestFlowFragment.class, "a", new Class[]{StepperLayout.OnNextClickedCallback.class});
        if (patch == null || patch.callSuper()) {
            ChapterListView chapterListView = this.customDataPresenter;
            if (chapterListView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("customDataPresenter");
            }
            ChapterTestAdapter chapterTestAdapter = this.chapterTestAdapter;
            if (chapterTestAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chapterTestAdapter");
            }
            // The adapter's current selection goes to the host first, so the check below reads
            // what the host holds after this update.
            chapterListView.showChapters(chapterTestAdapter.getSelectedChapters());
            chapterListView = this.customDataPresenter;
            if (chapterListView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("customDataPresenter");
            }
            List<Chapter> chapters = chapterListView.getChapters();
            // Only an empty list blocks the move; a null list from the host lets it through. For
            // example, if getChapters returns an empty list the toast shows and the step stays,
            // while one chapter lets the stepper advance.
            if (chapters == null || chapters.size() != 0) {
                if (callback != null) {
                    callback.goToNextStep();
                    return;
                }
                return;
            } else {
                Toast.makeText(getContext(), "You have not selected any chapter.", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{callback}).toPatchJoinPoint());
    }

    @Override
    public void onSelected() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterTestFlowFragment.class, "Q_", null);
        if (patch == null || patch.callSuper()) {
            Integer valueOf;
            // Clearing first keeps repeated visits from piling up entries: a list left with 3
            // items from a previous visit starts empty again.
            if (this.chapters != null) {
                valueOf = Integer.valueOf(this.chapters.size());
            } else {
                valueOf = null;
            }
            // The field is set at construction and never reassigned in this class, so the boxed
            // size is non-null here.
            if (valueOf.intValue() > 0) {
                this.chapters.clear();
            }
            ArrayList<Chapter> arrayList = this.chapters;
            ChapterListView chapterListView = this.customDataPresenter;
            if (chapterListView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("customDataPresenter");
            }
            // The subject is read afresh for each field of the entry; with no subject, slug,
            // display name and icon identifier all stay null.
            Subject2 subject = chapterListView != null ? chapterListView.getSubject() : null;
            String str = null;
            String slug = subject != null ? subject.getSlug() : null;
            Long valueOf2 = Long.valueOf(1);
            String string = getString(R.string.all_chapters);
            chapterListView = this.customDataPresenter;
            if (chapterListView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("customDataPresenter");
            }
            subject = chapterListView != null ? chapterListView.getSubject() : null;
            String displayName = subject != null ? subject.getDisplayName() : null;
            chapterListView = this.customDataPresenter;
            if (chapterListView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("customDataPresenter");
            }
            subject = chapterListView != null ? chapterListView.getSubject() : null;
            if (subject != null) {
                str = subject.getIconIdentifier();
            }
            // The synthetic first entry gets, in order, the subject's slug, the Long 1, the
            // all_chapters string, false, the subject's display name and its icon identifier.
            arrayList.add(new Chapter(slug, valueOf2, string, false, displayName, str));
            ArrayList<Chapter> arrayList2 = this.chapters;
            chapterListView = this.customDataPresenter;
            if (chapterListView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("customDataPresenter");
            }
            // A null selection from the host counts as empty, so the list then holds only the
            // synthetic entry; with 2 selected chapters it holds 3 items.
            List<Chapter> selectedChapters = chapterListView != null ? chapterListView.getSelectedChapters() : null;
            if (selectedChapters == null) {
                selectedChapters = new ArrayList<>();
            }
            arrayList2.addAll(selectedChapters);
            ChapterTestAdapter chapterTestAdapter = this.chapterTestAdapter;
            if (chapterTestAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chapterTestAdapter");
            }
            // Always true after the lateinit check above; the adapter gets the list plus the
            // subject's display name, which may be null.
            if (chapterTestAdapter != null) {
                List<Chapter> list = this.chapters;
                String subjectName = null;
                chapterListView = this.customDataPresenter;
                if (chapterListView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customDataPresenter");
                }
                if (chapterListView != null) {
                    subject = chapterListView.getSubject();
                    if (subject != null) {
                        subjectName = subject.getDisplayName();
                    }
                }
                // The fragment's own list reference is passed, so the next onSelected call clears
                // and refills that same object.
                chapterTestAdapter.setData(list, subjectName);
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    // Caches views looked up by id until f() clears them.
    public View a(int i) {
        // Key "a" with an int parameter type, which sets this lookup apart from the other "a"
        // keys.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterTestFlowFragment.class, "a", Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            // For example, the first a(R.id.recycler) call finds the RecyclerView under the root
            // and stores it, and later calls return the stored view without a search.
            View view = (View) this.viewCache.get(Integer.valueOf(i));
            if (view == null) {
                View rootView = getView();
                // Without a root view, before onCreateView or after onDestroyView, nothing is
                // cached and null is returned.
                if (rootView == null) {
                    return null;
                }
                view = rootView.findViewById(i);
                // A null result from findViewById is stored too, but the null check above treats
                // it as a miss on the next call.
                this.viewCache.put(Integer.valueOf(i), view);
            }
            return view;
        }
        return (View) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(i)}).toPatchJoinPoint());
    }

    @Override
    public com.stepstone.stepper.VerificationError verifyStep() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterTestFlowFragment.class, "a", null);
        // Unpatched, it returns null, which the stepper takes as a passed step; the
        // empty-selection check lives in onNextClicked.
        return (patch == null || patch.callSuper()) ? null : (com.stepstone.stepper.VerificationError) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void onError(com.stepstone.stepper.VerificationError error) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterTestFlowFragment.class, "a", new Class[]{com.stepstone.stepper.VerificationError.class});
        if (patch == null || patch.callSuper()) {
            // Only enforces that the error is non-null; nothing is shown to the user.
            Intrinsics.checkParameterIsNotNull(error, "error");
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
    }

    @Override
    protected String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterTestFlowFragment.class, "e", null);
        // Fixed screen name handed to BaseFragment.
        return (patch == null || patch.callSuper()) ? "chapter_test_flow" : (String) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterTestFlowFragment.class, "f", null);
        if (patch == null || patch.callSuper()) {
            HashMap hashMap = this.viewCache;
            // The map stays null until a(int) first runs, and then there is nothing to clear.
            if (hashMap != null) {
                hashMap.clear();
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterTestFlowFragment.class, "onDestroyView", null);
        if (patch == null || patch.callSuper()) {
            // The cache is cleared after the view is destroyed, so a recreated view hierarchy
            // never gets views from the old one.
            super.onDestroyView();
            clearViewCache();
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
}
