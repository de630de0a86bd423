/*
 * Shows the custom-test subject picker: a three-column grid of subjects fed by a
 * CustomTestViewModel shared at activity scope, a collapsing header whose parts fade with the app
 * bar offset, a back button, and an attempted-tests card that the view model shows or hides.
 * onViewCreated runs the setup in a fixed order: bindViews builds the adapter and listeners, g
 * subscribes to the chapter list and the durations flag, c wires the attempted card, and
 * loadSubjects then asks for data. Subject taps and the back button go to the view model, and the
 * card opens CustomTestAttemptedActivity. Views are found through a per-fragment id cache that
 * onDestroyView empties when no patch is served. Patch lookups use short keys that often differ
 * from the Java method names.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment;
import ixvirio.togyah.app.v3.domain.tests.models.CustomTestSubject;
import ixvirio.togyah.app.v3.tests.customtests.CustomTestViewModel;
import ixvirio.togyah.app.v3.tests.ui.activity.CustomTestAttemptedActivity;
import ixvirio.togyah.app.v3.tests.ui.adapters.CustomTestSubjectAdapter;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import drarorex.library.base.BaseViewModel;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.animation.ExtensionsKt;

// Every method first asks Evdezo for a patch under its own name; a served patch runs instead of the body unless it asks for the original.
@EvdezoInclude
public final class CustomTestFragment extends ViewModelLayoutFragment {

    /**
     * Single holder for newInstance; passing null selects the marker constructor, which only
     * delegates to the private one.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Maps view ids to views found under getView(). findCachedView creates it lazily and
     * clearViewCache empties it, so it holds views of one view hierarchy at a time.
     */
    private HashMap viewCache;

    /**
     * Handed to the subject adapter. It must be assigned before onViewCreated, because bindViews
     * throws an uninitialized-property exception while it is still null.
     */
    public IconUrls remoteIconProvider;

    /**
     * Handed to the subject adapter together with the icon provider, and it must likewise be set
     * before bindViews runs, or bindViews throws.
     */
    public ImageLoader glideDelegate;

    /**
     * Assigned only in bindViews. The static accessor b throws while it is null, but c returns it
     * as is, which lets the chapter observer test whether it exists yet.
     */
    private CustomTestSubjectAdapter adapter;

    @Override
    public BaseViewModel createViewModel() {
        // The patch key here is h rather than the Java name. With no patch, the view model comes
        // from b.
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestFragment.class, "h", null);
        if (patch == null || patch.callSuper()) {
            return (BaseViewModel) b();
        } else {
            return (BaseViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Asks ViewModelProviders for the activity's store with the base class factory, so every
     * fragment of the same activity gets the same CustomTestViewModel and it outlives this
     * fragment's view. Throws a NullPointerException when the fragment has no activity.
     */
    public CustomTestViewModel b() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestFragment.class, "b", null);
        if (patch == null || patch.callSuper()) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            ViewModel viewModel = ViewModelProviders.of(activity, getViewModelFactory()).get(CustomTestViewModel.class);
            // Throws if the provider returned null; the string is only the message text for that
            // failure.
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(ac\u2026estViewModel::class.java]");
            return (CustomTestViewModel) viewModel;
        } else {
            return (CustomTestViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Order matters here: bindViews creates the adapter before g registers the observers that feed
     * it, and loadSubjects runs last so its results reach observers that are already in place. The
     * bundle is never read.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestFragment.class, "onViewCreated", View.class, Bundle.class);
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            bindViews();
            g();
            c();
            ((CustomTestViewModel) getViewModel()).loadSubjects();
        } else {
            // A served patch receives both arguments, and all of the setup above is skipped,
            // including loadSubjects.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, bundle}).toPatchJoinPoint());
        }
    }

    /**
     * Only attaches the click handler of the attempted card. Whether the card is visible is
     * decided by i and j when the durations flag arrives.
     */
    private final void c() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestFragment.class, "c", null);
        if (patch == null || patch.callSuper()) {
            ((CardView) findCachedView(R.id.view_attempted)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // getClass() here is the anonymous listener class, so patches for this handler
                    // are keyed on it and receive the listener, not the fragment, as their target.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch == null || patch.callSuper()) {
                        // The activity is passed inside a WeakReference. getActivity() returns
                        // null if the fragment is detached when the click arrives.
                        CustomTestAttemptedActivity.Companion.startActivity(new WeakReference<>(CustomTestFragment.this.getActivity()));
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                    }
                }
            });
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    @Override
    protected void bindViews() {
        // The patch key is k. With no patch, the grid, the header fade and the back button are all
        // set up below.
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestFragment.class, "k", null);
        if (patch == null || patch.callSuper()) {
            AppBarLayout appBarLayout = (AppBarLayout) findCachedView(R.id.appbar_layout_sub);
            // The app bar may be missing from the layout. In that case no fade listener is
            // attached, but the grid and back button are still set up.
            if (appBarLayout != null) {
                appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public final void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onOffsetChanged", AppBarLayout.class, Integer.TYPE);
                        if (patch == null || patch.callSuper()) {
                            CustomTestFragment fragment = CustomTestFragment.this;
                            Intrinsics.checkExpressionValueIsNotNull(layout, "appBarLayout");
                            // AppBarLayout reports an offset of 0 when expanded, falling to minus
                            // the total scroll range when fully collapsed. Both values go to the
                            // fade method a(int, int) through the static bridge.
                            CustomTestFragment.a(fragment, layout.getTotalScrollRange(), verticalOffset);
                        } else {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{layout, Integer.valueOf(verticalOffset)}).toPatchJoinPoint());
                        }
                    }
                });
            }
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_subject);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_subject");
            // Span count 3 with orientation 1, which is vertical, and no reversed layout.
            recyclerView.setLayoutManager(new GridLayoutManager((Context) getActivity(), 3, 1, false));
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentActivity activity2 = getActivity();
                // Both activity lookups must succeed, otherwise control falls to the throwNpe
                // calls below and no adapter is created. Width example: a 1080 px screen with 40
                // dp at 120 px gives (1080 - 120) / 3 = 320, and 320 times 1.05 gives 336 px per
                // item, slightly wider than an even split.
                if (activity2 != null) {
                    // Item size for the three-column subject grid.
                    int width = (int) ((AppUtils.getScreenWidth((Context) activity) - AppUtils.dpToPx((Context) activity2, 40)) / 3 * 1.05f);

                    // Forwards a tapped subject to the view model.
                    @EvdezoInclude
                    final class SubjectClickHandler extends Lambda implements Function2 {
                        /**
                         * Arity 2 tells the Kotlin Lambda base class how many arguments invoke
                         * accepts.
                         */
                        SubjectClickHandler() {
                            super(2);
                        }

                        @Override
                        public Object invoke(Object position, Object subject) {
                            // Generic entry point that the adapter calls. It unboxes the position
                            // through Number, casts the subject, and then calls the typed overload
                            // below.
                            Patch patch = EvdezoCrashReporter.getPatch(SubjectClickHandler.class, "a", Object.class, Object.class);
                            if (patch == null || patch.callSuper()) {
                                return invoke(((Number) position).intValue(), (CustomTestSubject) subject);
                            }
                            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position, subject}).toPatchJoinPoint());
                        }

                        /**
                         * A null subject selects nothing and returns null instead of Unit. The
                         * position argument is never read.
                         */
                        public final Unit invoke(int position, CustomTestSubject subject) {
                            Patch patch = EvdezoCrashReporter.getPatch(SubjectClickHandler.class, "a", Integer.TYPE, CustomTestSubject.class);
                            if (patch == null || patch.callSuper()) {
                                Unit result;
                                if (subject != null) {
                                    CustomTestFragment.a(CustomTestFragment.this).selectSubject(subject);
                                    result = Unit.INSTANCE;
                                } else {
                                    result = null;
                                }
                                return result;
                            }
                            return (Unit) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(position), subject}).toPatchJoinPoint());
                        }
                    }

                    // The handler is an inner class, so it holds this fragment and reaches its
                    // view model through the static accessor a.
                    Function2<Integer, CustomTestSubject, Unit> onSubjectClick = new SubjectClickHandler();
                    IconUrls iconUrls = this.remoteIconProvider;
                    if (iconUrls == null) {
                        // Throws when the provider was never injected. A non-null value reaches
                        // the adapter unchanged.
                        Intrinsics.throwUninitializedPropertyAccessException("remoteIconProvider");
                    }
                    ImageLoader imageLoader = this.glideDelegate;
                    if (imageLoader == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("glideDelegate");
                    }
                    // The adapter receives the click handler, both injected helpers and the width
                    // computed above.
                    this.adapter = new CustomTestSubjectAdapter(onSubjectClick, iconUrls, imageLoader, width);
                    RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rv_subject);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rv_subject");
                    CustomTestSubjectAdapter customTestSubjectAdapter = this.adapter;
                    // Reads back the field that was just assigned, so this check cannot fail in
                    // this path.
                    if (customTestSubjectAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    }
                    recyclerView2.setAdapter(customTestSubjectAdapter);
                    ((AppCompatImageView) findCachedView(R.id.back_customtest)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                            if (patch == null || patch.callSuper()) {
                                // Back navigation is handed to the view model instead of being
                                // handled by the fragment.
                                CustomTestFragment.a(CustomTestFragment.this).goBack();
                            } else {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                            }
                        }
                    });
                    // Normal exit. The throwNpe calls below run only when one of the activity
                    // lookups returned null.
                    return;
                }
                // Reached when the first activity lookup succeeded but the second one returned
                // null.
                Intrinsics.throwNpe();
            }
            // Reached when the first getActivity() returned null. The return after it is never
            // reached.
            Intrinsics.throwNpe();
            return;
        }
        // Reached only when a patch replaces the whole body.
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    // Fades the header out and the toolbar title and divider in as the app bar collapses.
    private final void a(int scrollRange, int offset) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestFragment.class, "a", Integer.TYPE, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            // Math.abs makes the sign of the offset irrelevant. Example: scrollRange 300 and
            // offset -150 give a fraction of 0.5, so the header alpha is 1 - 0.75 = 0.25 and the
            // title alpha is 0. At offset -300, the header alpha is -0.5 and the title alpha is 1.
            float scrollFraction = ((float) Math.abs(offset)) / ((float) scrollRange);
            RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.header_sub);
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "header_sub");
            float one = (float) 1;
            // The factor 1.5 makes the header reach 0 at two thirds of the range. Past that point,
            // the computed alpha is negative.
            relativeLayout.setAlpha(one - (1.5f * scrollFraction));
            TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.toolbar_title_sub);
            Intrinsics.checkExpressionValueIsNotNull(textViewPlus, "toolbar_title_sub");
            // The title and divider share this value, so they fade in together. It stays at or
            // below 0 until half the range, then rises to 1 at full collapse.
            float fadeInAlpha = (scrollFraction * 2.0f) - one;
            textViewPlus.setAlpha(fadeInAlpha);
            View divider = findCachedView(R.id.divider_sub);
            Intrinsics.checkExpressionValueIsNotNull(divider, "divider_sub");
            divider.setAlpha(fadeInAlpha);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(scrollRange), Integer.valueOf(offset)}).toPatchJoinPoint());
    }

    /**
     * Both observers are tied to getViewLifecycleOwner(), so they stop when this view is
     * destroyed. A recreated view then registers fresh observers instead of stacking them on the
     * fragment's own lifecycle.
     */
    private final void g() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestFragment.class, "g", null);
        if (patch == null || patch.callSuper()) {
            ((CustomTestViewModel) getViewModel()).getChapters().observe(getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object value) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if (patch == null || patch.callSuper()) {
                        // Bridges the untyped Observer callback to the typed overload below; the
                        // cast to List is unchecked.
                        onChanged((List) value);
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                    }
                }

                public final void onChanged(List<CustomTestSubject> list) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", List.class);
                    if (patch == null || patch.callSuper()) {
                        // Skips null lists, and skips updates that arrive while the adapter field
                        // is still unset. The test uses c, which returns null instead of throwing,
                        // before b reads the same field.
                        if (list != null && CustomTestFragment.c(CustomTestFragment.this) != null) {
                            CustomTestFragment.b(CustomTestFragment.this).updateSubjects(list);
                        }
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
                    }
                }
            });
            ((CustomTestViewModel) getViewModel()).getDurationsAvailable().observe(getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object value) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if (patch == null || patch.callSuper()) {
                        // Bridges to the typed overload; a value that is not a Boolean fails at
                        // this cast.
                        onChanged((Boolean) value);
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                    }
                }

                public final void onChanged(Boolean available) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Boolean.class);
                    if (patch == null || patch.callSuper()) {
                        // areEqual treats null as not equal to true, so both null and false lead
                        // to e, which hides the card.
                        if (Intrinsics.areEqual(available, Boolean.valueOf(true))) {
                            CustomTestFragment.d(CustomTestFragment.this);
                        } else {
                            CustomTestFragment.e(CustomTestFragment.this);
                        }
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{available}).toPatchJoinPoint());
                    }
                }
            });
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Makes the attempted card visible and sets a click listener on it again.
     */
    private final void i() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestFragment.class, "i", null);
        if (patch == null || patch.callSuper()) {
            CardView cardView = (CardView) findCachedView(R.id.view_attempted);
            Intrinsics.checkExpressionValueIsNotNull(cardView, "view_attempted");
            // The show extension makes the card visible; the hide call in j reverses it.
            ExtensionsKt.show((View) cardView);
            ((CardView) findCachedView(R.id.view_attempted)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch == null || patch.callSuper()) {
                        CustomTestAttemptedActivity.Companion.startActivity(new WeakReference<>(CustomTestFragment.this.getActivity()));
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                    }
                }
            });
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Hides the attempted card. Its click listener stays attached for when i shows the card again.
     */
    private final void j() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestFragment.class, "j", null);
        if (patch == null || patch.callSuper()) {
            CardView cardView = (CardView) findCachedView(R.id.view_attempted);
            Intrinsics.checkExpressionValueIsNotNull(cardView, "view_attempted");
            ExtensionsKt.hide((View) cardView);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void clearViewCache() {
        // The key is E. With no patch, only this fragment's cache is cleared. When a patch asks
        // for the original, the superclass clearViewCache runs instead of this body.
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestFragment.class, "E", null);
        if (patch == null) {
            HashMap hashMap = this.viewCache;
            if (hashMap != null) {
                hashMap.clear();
                return;
            }
            return;
        }
        if (patch.callSuper()) {
            super.clearViewCache();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    // Looks up a view of the fragment by id, caching the result.
    @Override
    public View findCachedView(int id) {
        // With no patch, the lookup runs here. A patch that asks for the original gets the
        // superclass findCachedView instead of this body.
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestFragment.class, "a", Integer.TYPE);
        if (patch == null) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            View foundView;
            View view = (View) this.viewCache.get(Integer.valueOf(id));
            // A missing entry and a stored null look the same, so an id absent from the view is
            // searched again on every call.
            if (view == null) {
                View rootView = getView();
                // Before the view exists or after it is gone, this returns null and caches
                // nothing.
                if (rootView == null) {
                    return null;
                }
                foundView = rootView.findViewById(id);
                // Caches whatever findViewById returned, including null for an id that is not in
                // the layout.
                this.viewCache.put(Integer.valueOf(id), foundView);
            } else {
                foundView = view;
            }
            return foundView;
        }
        return patch.callSuper() ? super.findCachedView(id) : (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(id)}).toPatchJoinPoint());
    }

    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestFragment.class, "d", null);
        // Conversions.intValue turns whatever the patch returns into the int layout id the base
        // class expects.
        return (patch == null || patch.callSuper()) ? R.layout.fragment_custom_test : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    @Override
    protected String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestFragment.class, "f", null);
        // Returns the fixed name custom_test unless a patch supplies another.
        return (patch == null || patch.callSuper()) ? "custom_test" : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates a fragment without an arguments bundle; its data comes from the activity-scoped
         * view model instead.
         */
        public final CustomTestFragment newInstance() {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestFragment.Companion.class, "a", null);
            return (patch == null || patch.callSuper()) ? new CustomTestFragment() : (CustomTestFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestFragment.class, "onDestroyView", null);
        // With no patch, the view is torn down first and the id cache is then emptied, so later
        // lookups do not return views from the old hierarchy. When a patch asks for the original,
        // only super.onDestroyView runs and the cache is kept.
        if (patch == null) {
            super.onDestroyView();
            clearViewCache();
        } else if (patch.callSuper()) {
            super.onDestroyView();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    // Static accessors used by the listeners and observers above.
    public static final void e(CustomTestFragment customTestFragment) {
        // Hides the card through j; the durations observer calls it when the flag is not true.
        // Static patches target the class instead of an instance.
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestFragment.class, "e", CustomTestFragment.class);
        if (patch == null || patch.callSuper()) {
            customTestFragment.j();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(CustomTestFragment.class).setArguments(new Object[]{customTestFragment}).toPatchJoinPoint());
        }
    }

    /**
     * Routes the app bar offset from the listener to the private fade method.
     */
    public static final void a(CustomTestFragment customTestFragment, int scrollRange, int offset) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestFragment.class, "a", CustomTestFragment.class, Integer.TYPE, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            customTestFragment.a(scrollRange, offset);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(CustomTestFragment.class).setArguments(new Object[]{customTestFragment, Integer.valueOf(scrollRange), Integer.valueOf(offset)}).toPatchJoinPoint());
        }
    }

    /**
     * Strict accessor: throws while bindViews has not yet created the adapter.
     */
    public static final CustomTestSubjectAdapter b(CustomTestFragment customTestFragment) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestFragment.class, "b", CustomTestFragment.class);
        if (patch == null || patch.callSuper()) {
            CustomTestSubjectAdapter customTestSubjectAdapter = customTestFragment.adapter;
            if (customTestSubjectAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            return customTestSubjectAdapter;
        }
        return (CustomTestSubjectAdapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(CustomTestFragment.class).setArguments(new Object[]{customTestFragment}).toPatchJoinPoint());
    }

    /**
     * Lenient accessor: may return null, which the chapter observer uses to test whether the
     * adapter exists.
     */
    public static final CustomTestSubjectAdapter c(CustomTestFragment customTestFragment) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestFragment.class, "c", CustomTestFragment.class);
        return (patch == null || patch.callSuper()) ? customTestFragment.adapter : (CustomTestSubjectAdapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(CustomTestFragment.class).setArguments(new Object[]{customTestFragment}).toPatchJoinPoint());
    }

    /**
     * Shows the card through i when the durations flag is true.
     */
    public static final void d(CustomTestFragment customTestFragment) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestFragment.class, "d", CustomTestFragment.class);
        if (patch == null || patch.callSuper()) {
            customTestFragment.i();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(CustomTestFragment.class).setArguments(new Object[]{customTestFragment}).toPatchJoinPoint());
        }
    }

    /**
     * Gives the click handlers access to the view model for selectSubject and goBack, cast from
     * the base class getter.
     */
    public static final CustomTestViewModel a(CustomTestFragment customTestFragment) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestFragment.class, "a", CustomTestFragment.class);
        return (patch == null || patch.callSuper()) ? (CustomTestViewModel) customTestFragment.getViewModel() : (CustomTestViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(CustomTestFragment.class).setArguments(new Object[]{customTestFragment}).toPatchJoinPoint());
    }
}
