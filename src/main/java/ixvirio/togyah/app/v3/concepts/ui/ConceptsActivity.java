/*
 * Shows one ConceptsFragment, opened either with a ChapterSubjectInfo or with a JSON string of
 * concepts. The static start methods hand off to Companion, which puts the Intent extras;
 * setupViews later reads them back in setupContent, passes them to the ConceptsViewModel, then
 * adds the fragment. Each method except the Companion constructors first asks EvdezoCrashReporter
 * for a Patch keyed by its class, a short key and its parameter types; when one exists and does
 * not call super, the method returns what the patch yields instead of running its own body. The
 * extra keys "data", "concepts_json" and "single_concept" must stay the same in Companion and
 * setupContent.
 */
package ixvirio.togyah.app.v3.concepts.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.logging.CrashReporter;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.base.ViewModelActivity;
import ixvirio.togyah.app.v3.concepts.viewmodel.ConceptsViewModel;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterSubjectInfo;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import drarorex.library.app.formatting.FragmentTransitionsKt;
import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class ConceptsActivity extends ViewModelActivity {


    @Override
    public int getLayoutResId() {
        // The key "d" with null parameter types picks this method's patch, and
        // Conversions.intValue turns the patch's Object result back into the int layout id.
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsActivity.class, "d", null);
        //If there is a patch then call the patched method
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        //If there is no patch the run the original code
        return R.layout.activity_container;
    }


    @Override
    public void setupViews() {
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsActivity.class, "e", null);
        //If there is a patch then call the patched method
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        ExtensionsKt.setStatusBarColor(this, R.color.black);
        setupContent();
    }

    private void setupContent() {
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsActivity.class, "f", null);
        //If there is a patch then call the patched method
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        Intent intent = getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        // The flag is null only when the Intent has no extras at all; with extras but no
        // "single_concept" key, getBoolean gives false, so start gives false and startWithJson
        // gives true.
        Boolean singleReceived = extras != null ? extras.getBoolean("single_concept", false) : null;

        ConceptsViewModel viewModel = ((ConceptsViewModel) getViewModel());
        // The view model gets true, false or null as read.
        viewModel.setFetchRequired(singleReceived);

        // Intrinsics.areEqual compares without throwing on null, so a null flag falls to the else
        // branch. Tracing the starters: start sets only "data", so false plus "data" takes the
        // chapter branch; startWithJson sets true and takes the JSON branch; no extras gives null
        // and the JSON branch with a null string.
        if (Intrinsics.areEqual(singleReceived, false) && (getIntent().hasExtra("data"))) {
            Serializable serializableExtra = getIntent().getSerializableExtra("data");
            // A "data" extra of another type becomes null here instead of throwing
            // ClassCastException, and the view model is then left without chapter info.
            ChapterSubjectInfo chapterSubjectInfo = (ChapterSubjectInfo) (serializableExtra instanceof ChapterSubjectInfo ? serializableExtra : null);
            if (chapterSubjectInfo != null)
                ((ConceptsViewModel) getViewModel()).setChapterSubjectInfo(chapterSubjectInfo);
        } else {
            Intent intent2 = getIntent();
            // Stays null when the Intent or its extras are missing, and setConceptsJson is then
            // called with null.
            String conceptJson = null;
            if (intent2 != null) {
                Bundle extras2 = intent2.getExtras();
                if (extras2 != null)
                    conceptJson = extras2.getString("concepts_json");
            }
            ((ConceptsViewModel) getViewModel()).setConceptsJson(conceptJson);
        }

        final ConceptsFragment fragment = new ConceptsFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Throws if the manager is null, before the fragment is added.
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        FragmentTransitionsKt.addAndSlideFromBottom(fragmentManager, fragment, R.id.test_container, null, false, false);
    }

    @Override
    public SchedulerViewModel getViewModel2() {
        // Gives the base class the same instance as getConceptsViewModel, widened to
        // SchedulerViewModel; a patch here may return any SchedulerViewModel.
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsActivity.class, "g", null);
        //If there is a patch then call the patched method
        if (patch != null && !patch.callSuper()) {
            return (SchedulerViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        //If there is no patch the run the original code
        return (SchedulerViewModel) getConceptsViewModel();
    }

    public ConceptsViewModel getConceptsViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsActivity.class, "af_", null);
        //If there is a patch then call the patched method
        if (patch != null && !patch.callSuper()) {
            return (ConceptsViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        //If there is no patch the run the original code
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(ConceptsViewModel.class);
        // ViewModelProviders keeps one ConceptsViewModel per activity ViewModelStore, so repeated
        // calls return the same instance and the factory from getViewModelFactory builds it only
        // the first time; the string only labels the failure message.
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026ptsViewModel::class.java]");
        return (ConceptsViewModel) viewModel;
    }

    /**
     * Static entry for opening the screen for one chapter; it returns without starting anything if
     * the calling activity is already gone.
     */
    public static final void start(WeakReference<Activity> activity, final ChapterSubjectInfo chapterSubjectInfo) {
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsActivity.class, "a", WeakReference.class, ChapterSubjectInfo.class);
        //If there is a patch then call the patched method
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ConceptsActivity.class).setArguments(new Object[]{activity, chapterSubjectInfo}).toPatchJoinPoint());
            return;
        }
        //If there is no patch the run the original code
        Companion.launch(activity, chapterSubjectInfo);
    }

    /**
     * Like start, but carries concepts JSON and launches for a result with request code 19, so the
     * caller sees that code in onActivityResult.
     */
    public static final void startWithJson(WeakReference<Activity> activity, String conceptsJson) {
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsActivity.class, "a", WeakReference.class, String.class);
        //If there is a patch then call the patched method
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ConceptsActivity.class).setArguments(new Object[]{activity, conceptsJson}).toPatchJoinPoint());
            return;
        }
        //If there is no patch the run the original code
        Companion.launchWithJson(activity, conceptsJson);
    }

    /**
     * Holds the Intent-building logic that the static starters reach through the shared Companion
     * field.
     */
    @EvdezoInclude
    public static final class Companion {

        public void launch(WeakReference<Activity> activity, final ChapterSubjectInfo chapterSubjectInfo) {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", WeakReference.class, ChapterSubjectInfo.class);
            //If there is a patch then call the patched method
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{activity, chapterSubjectInfo}).toPatchJoinPoint());
                return;
            }
            //If there is no patch the run the original code
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            // checkParameterIsNotNull throws for a null argument, so a null never reaches the
            // Intent.
            Intrinsics.checkParameterIsNotNull(chapterSubjectInfo, "chapterSubjectInfo");

            final Activity context = activity.get();
            // A cleared WeakReference means the caller is gone; nothing is started and nothing is
            // logged.
            if (context == null) {
                return;
            }
            final Intent intent = new Intent(context, ConceptsActivity.class);
            // Only "data" is set, so "single_concept" is absent and reads as false, which sends
            // setupContent to the chapter branch.
            intent.putExtra("data", (Serializable) chapterSubjectInfo);
            // Any exception from starting the activity is logged through CrashReporter and not
            // rethrown, so the caller carries on.
            try {
                Activity activityLocal = activity.get();
                if (activityLocal != null) {
                    activityLocal.startActivity(intent);
                }
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
        }

        public void launchWithJson(WeakReference<Activity> activity, String conceptsJson) {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", WeakReference.class, String.class);
            //If there is a patch then call the patched method
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{activity, conceptsJson}).toPatchJoinPoint());
                return;
            }
            //If there is no patch the run the original code
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            // "json" is the name that appears in the exception message when conceptsJson is null.
            Intrinsics.checkParameterIsNotNull(conceptsJson, "json");

            final Activity context = activity.get();
            if (context == null) {
                return;
            }
            final Intent intent = new Intent(context, ConceptsActivity.class);

            intent.putExtra("concepts_json", conceptsJson);
            // True sends setupContent to the JSON branch whether or not a "data" extra exists.
            intent.putExtra("single_concept", true);
            try {
                Activity activityLocal = activity.get();
                if (activityLocal != null) {
                    activityLocal.startActivityForResult(intent, 19);
                }
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
        }

        /**
         * Ignores its marker argument; this is the constructor the static Companion field calls
         * with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        private Companion() {

        }
    }

    /**
     * Single shared instance through which start and startWithJson reach the launch methods.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Lazily created map from view id to the View found for it; null until the first
     * findCachedView call that runs its own body.
     */
    private HashMap _$_findViewCache;

    @Override
    public View findCachedView(int i) {
        // Integer.TYPE matches the int id parameter, and the id is boxed into the argument array
        // for the patch.
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsActivity.class, "a", Integer.TYPE);
        //If there is a patch then call the patched method
        if (patch != null) {
            if (!patch.callSuper()) {
                return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint());
            }
            // Unlike the other methods, a patch that calls super sends this lookup to the parent's
            // findCachedView and skips the local cache.
            return super.findCachedView(i);
        }
        //If there is no patch the run the original code
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // Example: the first call for id 7 misses, runs findViewById and stores the View; later
        // calls for 7 return it without a new search. A null result is stored too, but get then
        // returns null again, so the search repeats on each call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
