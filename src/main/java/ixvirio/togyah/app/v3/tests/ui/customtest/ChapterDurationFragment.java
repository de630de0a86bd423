/*
 * Shows the chapters chosen for a custom test and the subject's icon and name, and lets the user
 * pick a 60 or 30 duration or go back, all through a CustomTestViewModel shared with the host
 * activity. bindViews wires the click listeners, creates the chapter adapter and registers two
 * LiveData observers on the view lifecycle. One refills the adapter from the selected chapters on
 * each chapters-changed signal; the other fills the header when a non-null subject arrives. Views
 * are read through findCachedView, whose id-to-view map is emptied in onDestroyView. The two image
 * helpers are assigned from outside by DurationFragmentInjector and must be set before a non-null
 * subject reaches the observer.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment;
import ixvirio.togyah.app.v3.domain.tests.models.CustomTestSubject;
import ixvirio.togyah.app.v3.tests.customtests.CustomTestViewModel;
import ixvirio.togyah.app.v3.tests.ui.adapters.ChapterChooserAdapter;
import drarorex.library.TextView.TextViewPlus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.base.BaseViewModel;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;

import java.util.HashMap;
import java.util.List;

/**
 * Fragment of the custom test flow that lists the selected chapters and lets the user pick a test
 * duration. Every method first asks EvdezoCrashReporter for a patch. If one exists and does not
 * ask for callSuper, its result replaces the body; otherwise the body runs.
 */
@EvdezoInclude
public final class ChapterDurationFragment extends ViewModelLayoutFragment {
    /**
     * Factory for new instances; see Companion.newInstance().
     */
    public static final ChapterDurationFragment.Companion companion = new ChapterDurationFragment.Companion((DefaultConstructorMarker)null);
    /**
     * Set by DurationFragmentInjector and read here only through b(), which throws while it is
     * still null.
     */
    public IconUrls remoteIconProvider;
    /**
     * Set by DurationFragmentInjector and read here only through c(), which throws while it is
     * still null.
     */
    public ImageLoader glideDelegate;
    /**
     * Maps boxed view ids to views found in the current view; created lazily by findCachedView and
     * emptied by clearViewCache.
     */
    private HashMap viewCache;
    /**
     * Created in bindViews and read through the static b(fragment), which throws if bindViews has
     * not assigned it yet.
     */
    private ChapterChooserAdapter adapter;

    // Static accessor for the view model, used by the listeners below
    public static final CustomTestViewModel a(ChapterDurationFragment fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDurationFragment.class, "a", new Class[]{ChapterDurationFragment.class});
        if(patch != null && !patch.callSuper()) {
            // Static methods pass the class itself as the patch target, with the fragment as the
            // only argument.
            return (CustomTestViewModel)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ChapterDurationFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
        } else {
            // The cast assumes getViewModel returns what createViewModel built, which is the
            // CustomTestViewModel from g().
            return (CustomTestViewModel)fragment.getViewModel();
        }
    }

    public static final ChapterChooserAdapter b(ChapterDurationFragment fragment) {
        // This static overload and the instance b() both use the key "b"; the parameter-type array
        // (fragment class versus null) is what keeps their patches apart.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDurationFragment.class, "b", new Class[]{ChapterDurationFragment.class});
        if(patch != null && !patch.callSuper()) {
            return (ChapterChooserAdapter)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ChapterDurationFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
        } else {
            ChapterChooserAdapter chapterAdapter = fragment.adapter;
            if(chapterAdapter == null) {
                // This Kotlin intrinsic throws, so a null adapter is never returned; it happens if
                // the chapters observer fires before bindViews assigned the adapter.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            return chapterAdapter;
        }
    }

    @Override
    public BaseViewModel createViewModel() {
        // The patch key is "h", not the method name, so a patch for this override must be
        // registered under "h".
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDurationFragment.class, "h", null);
        if(patch != null && !patch.callSuper()) {
            return (BaseViewModel)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Delegates to g(), so the base fragment receives the activity-scoped
            // CustomTestViewModel.
            return (BaseViewModel)this.g();
        }
    }

    public final IconUrls b() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDurationFragment.class, "b", null);
        if(patch != null && !patch.callSuper()) {
            return (IconUrls)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            IconUrls iconUrls = this.remoteIconProvider;
            if(iconUrls == null) {
                // Throws instead of returning null when DurationFragmentInjector has not supplied
                // the icon provider.
                Intrinsics.throwUninitializedPropertyAccessException("remoteIconProvider");
            }

            return iconUrls;
        }
    }

    public final ImageLoader c() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDurationFragment.class, "c", null);
        if(patch != null && !patch.callSuper()) {
            return (ImageLoader)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            ImageLoader imageLoader = this.glideDelegate;
            if(imageLoader == null) {
                // Same rule as b(): an unset loader throws here rather than failing later inside
                // image loading.
                Intrinsics.throwUninitializedPropertyAccessException("glideDelegate");
            }

            return imageLoader;
        }
    }

    public CustomTestViewModel g() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDurationFragment.class, "g", null);
        if(patch != null && !patch.callSuper()) {
            return (CustomTestViewModel)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The view model is scoped to the activity, not the fragment, so every fragment of
            // that activity asking for CustomTestViewModel gets the same stored instance with its
            // chapters, subject and duration.
            FragmentActivity activity = this.getActivity();
            if(activity == null) {
                // Called while detached from an activity, this throws a NullPointerException
                // rather than building a view model.
                Intrinsics.throwNpe();
            }

            ViewModel viewModel = ViewModelProviders.of(activity, this.getViewModelFactory()).get(CustomTestViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(ac\u2026estViewModel::class.java]");
            return (CustomTestViewModel)viewModel;
        }
    }

    @Override
    protected void bindViews() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDurationFragment.class, "k", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Registers the chapters observer before the adapter exists; its callback reads the
            // adapter through b(fragment), which throws while the field is null, so the adapter
            // must be assigned before the first change is delivered.
            this.i();
            ((ConstraintLayout)this.findCachedView(R.id.test_duration_60)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Each anonymous listener is its own class, so this.getClass() gives every
                    // listener a separate patch lookup even though all use the key "onClick".
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onClick", new Class[]{View.class});
                    if(patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    } else {
                        // Only records the choice in the shared view model; this fragment does not
                        // redraw anything in response.
                        ChapterDurationFragment.a(ChapterDurationFragment.this).setDuration(60);
                    }
                }
            });
            ((ConstraintLayout)this.findCachedView(R.id.test_duration_30)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onClick", new Class[]{View.class});
                    if(patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    } else {
                        // Same as the 60 listener, with 30 as the stored value.
                        ChapterDurationFragment.a(ChapterDurationFragment.this).setDuration(30);
                    }
                }
            });
            ((AppCompatImageView)this.findCachedView(R.id.back)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onClick", new Class[]{View.class});
                    if(patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    } else {
                        // Navigation is left to the view model; the fragment itself does not pop
                        // anything.
                        ChapterDurationFragment.a(ChapterDurationFragment.this).goBack();
                    }
                }
            });
            // A new adapter is made each time the views are bound; it starts empty and rows appear
            // only when the chapters observer calls setChapters.
            this.adapter = new ChapterChooserAdapter(null, "display-list");
            RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.recycler_chapters);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_chapters");
            recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager((Context)this.getActivity())));
            // The second lookup hits the view cache, so it returns the same RecyclerView
            // configured above.
            recyclerView = (RecyclerView)this.findCachedView(R.id.recycler_chapters);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_chapters");
            ChapterChooserAdapter chapterAdapter = this.adapter;
            if(chapterAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            recyclerView.setAdapter((RecyclerView.Adapter)chapterAdapter);
            // j() touches the image helpers only once a non-null subject arrives, so the injector
            // must have run by then.
            this.j();
        }
    }

    /**
     * Refreshes the chapter list whenever the view model signals a change. The observer is tied to
     * this fragment's view lifecycle.
     */
    private final void i() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDurationFragment.class, "i", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            ((CustomTestViewModel)this.getViewModel()).getChaptersChanged().observe((LifecycleOwner)this.getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", new Class[]{Object.class});
                    if(patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                    } else {
                        // The raw Object is cast to Boolean, so the LiveData must carry Boolean
                        // values or this throws ClassCastException; the value itself is not used.
                        this.a((Boolean)o);
                    }
                }

                public final void a(Boolean loading) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", new Class[]{Boolean.class});
                    if(patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{loading}).toPatchJoinPoint());
                    } else {
                        // Every signal, true or false, reloads the full selected-chapter list from
                        // the view model into the adapter.
                        ChapterDurationFragment.b(ChapterDurationFragment.this).setChapters((List)ChapterDurationFragment.a(ChapterDurationFragment.this).getSelectedChapters());
                    }
                }
            });
        }
    }

    /**
     * Fills the header from the subject LiveData, observed on the view lifecycle like i().
     */
    private final void j() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDurationFragment.class, "j", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            ((CustomTestViewModel)this.getViewModel()).getSubject().observe((LifecycleOwner)this.getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", new Class[]{Object.class});
                    if(patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                    } else {
                        // The cast requires CustomTestSubject values; a null value passes the cast
                        // and is ignored below.
                        this.a((CustomTestSubject)o);
                    }
                }

                public final void a(CustomTestSubject subject) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", new Class[]{CustomTestSubject.class});
                    if(patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subject}).toPatchJoinPoint());
                    } else if(subject != null) {
                        // A null subject leaves the icon and name as they were. The icon URL and
                        // name come from the view model's subject code and name, not from the
                        // subject argument.
                        ImageLoader imageLoader = ChapterDurationFragment.this.c();
                        AppCompatImageView iconView = (AppCompatImageView)ChapterDurationFragment.this.findCachedView(R.id.icon);
                        // Calls c() and b(), so both injected helpers must be set by now or a
                        // Kotlin uninitialized-property exception is thrown.
                        imageLoader.loadWithPlaceholder(iconView, ChapterDurationFragment.this.b().getSubjectIconUrl(ChapterDurationFragment.a(ChapterDurationFragment.this).getSubjectCode()), Utils.getIconLoadOptions());
                        TextViewPlus subjectName = (TextViewPlus)ChapterDurationFragment.this.findCachedView(R.id.subject_name);
                        Intrinsics.checkExpressionValueIsNotNull(subjectName, "subject_name");
                        // Appends a suffix, so a subject name "Physics" shows as "Physics Test".
                        subjectName.setText((CharSequence)(ChapterDurationFragment.a(ChapterDurationFragment.this).getSubjectName() + " Test"));
                    }
                }
            });
        }
    }

    @Override
    public void clearViewCache() {
        // With a callSuper patch only the parent's clearViewCache runs and this class's map is
        // left as it was; without a patch the map is emptied but kept for reuse.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDurationFragment.class, "E", null);
        HashMap cache;
        if(patch != null) {
            if(!patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }

            super.clearViewCache();
        } else {
            cache = this.viewCache;
            // The map is created lazily, so it is still null if no view was ever looked up.
            if(cache != null) {
                cache.clear();
            }
        }

    }

    // Looks up a view by id, caching the result for later calls
    @Override
    public View findCachedView(int id) {
        // Key "a" with an int parameter type; other members also use "a", and the parameter types
        // keep them apart.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDurationFragment.class, "a", new Class[]{Integer.TYPE});
        if(patch != null) {
            // The int is boxed for the argument array; a callSuper patch defers to the parent
            // lookup instead of this cache.
            return (View)(!patch.callSuper()?patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(id)}).toPatchJoinPoint()):super.findCachedView(id));
        } else {
            if(this.viewCache == null) {
                this.viewCache = new HashMap();
            }

            // get boxes id to an Integer, matching the Integer.valueOf key used by put below.
            View view = (View)this.viewCache.get(id);
            if(view == null) {
                // Without a view there is nothing to search, so null is returned and nothing is
                // cached.
                view = this.getView();
                if(view == null) {
                    return null;
                }

                view = view.findViewById(id);
                // If findViewById found nothing, null is stored; the next call sees null from get
                // and searches again.
                this.viewCache.put(Integer.valueOf(id), view);
            }

            return view;
        }
    }

    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDurationFragment.class, "d", null);
        // Conversions.intValue unboxes whatever the patch returns into the int layout id.
        return patch != null && !patch.callSuper()?Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())):R.layout.fragment_chapter_duration;
    }

    @Override
    protected String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDurationFragment.class, "f", null);
        // The screen label is "custom_test" unless a patch supplies another.
        return patch != null && !patch.callSuper()?(String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):"custom_test";
    }

    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDurationFragment.class, "onDestroyView", null);
        if(patch != null) {
            if(!patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }

            // With a callSuper patch only the parent runs and the view cache is not cleared here.
            super.onDestroyView();
        } else {
            // The parent runs first, then the cache is emptied so views of the destroyed hierarchy
            // are not handed out after the view is recreated.
            super.onDestroyView();
            this.clearViewCache();
        }

    }

    @EvdezoInclude
    public static final class Companion {
        /**
         * Private, so other code goes through the marker constructor or the companion field.
         */
        private Companion() {
        }

        public final ChapterDurationFragment newInstance() {
            Patch patch = EvdezoCrashReporter.getPatch(ChapterDurationFragment.Companion.class, "a", null);
            // Without a patch this returns a new fragment with no arguments set.
            return patch != null && !patch.callSuper()?(ChapterDurationFragment)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):new ChapterDurationFragment();
        }

        /**
         * Takes the Kotlin marker only to differ from the private constructor; the static
         * companion field passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
