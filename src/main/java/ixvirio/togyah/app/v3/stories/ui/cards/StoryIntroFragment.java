/*
 * Fragment that fills the story intro texts from the activity-wide StoryViewModel. onViewCreated
 * subscribes to the model's rating state and writes each emitted screen into two text views, then
 * wires the back arrow. Every view lookup goes through findCachedView, which remembers
 * findViewById results in viewCache. onDestroyView empties that cache so views from a destroyed
 * layout are not handed out later.
 */
package ixvirio.togyah.app.v3.stories.ui.cards;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment;
import ixvirio.togyah.app.v3.domain.story2.IntroStoryScreen;
import ixvirio.togyah.app.v3.stories.di.StoryViewModel;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;

import drarorex.library.base.BaseViewModel;

/**
 * Shows the chapter and topic for the story intro screen, with a back arrow that closes the whole
 * activity. Each method first asks EvdezoCrashReporter for a patch; when one exists and
 * callSuper() is false, the patch result replaces the method body entirely.
 */
@EvdezoInclude
public final class StoryIntroFragment extends ViewModelLayoutFragment {

    /**
     * Map from view id to the View found under getView(). It is created lazily by findCachedView
     * and emptied, but kept, by clearViewCache.
     */
    private HashMap viewCache;

    /**
     * Scoping to the activity through ViewModelProviders.of(activity, factory) means repeated
     * calls within one activity get the same StoryViewModel instance.
     */
    public StoryViewModel getStoryViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryIntroFragment.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (StoryViewModel) patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new java.lang.Object[]{}).toPatchJoinPoint());
        }
        FragmentActivity activity = this.getActivity();
        // Only valid while the fragment is attached; a null activity goes to Intrinsics.throwNpe()
        // instead of the provider.
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        ViewModel viewModel = ViewModelProviders.of(activity, this.getViewModelFactory()).get(StoryViewModel.class);
        // The string is only the exception message; the call throws if the provider returned null.
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(ac…oryViewModel::class.java]");
        return (StoryViewModel) viewModel;
    }

    @Override
    public BaseViewModel createViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryIntroFragment.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (BaseViewModel) patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new java.lang.Object[]{}).toPatchJoinPoint());
        }
        return (BaseViewModel) this.getStoryViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryIntroFragment.class, "onViewCreated", View.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new java.lang.Object[]{view, savedInstanceState}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The null check on view runs first, then the base setup runs before any observer is
        // registered.
        super.onViewCreated(view, savedInstanceState);
        ((StoryViewModel) this.getViewModel()).getRatingState().observe((LifecycleOwner) this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                // The patch is looked up on the observer's own class, not on the fragment.
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new java.lang.Object[]{value}).toPatchJoinPoint());
                    return;
                }
                this.bindStoryIntro((IntroStoryScreen) value);
            }

            public final void bindStoryIntro(IntroStoryScreen screen) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", IntroStoryScreen.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new java.lang.Object[]{screen}).toPatchJoinPoint());
                    return;
                }
                // A null emission leaves both text views as they were.
                if (screen != null) {
                    String chapterName;
                    String goalName = screen.getGoalName();
                    // A null or blank goal name falls back to the chapter name
                    if (goalName != null && !kotlin.text.StringsKt.isBlank((CharSequence) goalName)) {
                        chapterName = screen.getGoalName();
                    } else {
                        chapterName = screen.getChapterName();
                    }

                    // findCachedView returns null when the fragment has no view, and the check
                    // then throws instead of calling setText on null.
                    TextViewPlus textView = (TextViewPlus) StoryIntroFragment.this.findCachedView(R.id.tv_story_intro_chapter_name);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tv_story_intro_chapter_name");
                    textView.setText((CharSequence) chapterName);
                    // The same variable is reused for the title view, which shows the topic name.
                    textView = (TextViewPlus) StoryIntroFragment.this.findCachedView(R.id.tv_story_intro_title);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tv_story_intro_title");
                    textView.setText((CharSequence) screen.getTopicName());
                }

            }
        });
        AppCompatImageView backArrow = (AppCompatImageView) this.findCachedView(R.id.back_arrow);
        // The arrow is optional; a layout without it simply gets no back handling.
        if (backArrow != null) {
            backArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new java.lang.Object[]{clickedView}).toPatchJoinPoint());
                        return;
                    }
                    FragmentActivity activity = StoryIntroFragment.this.getActivity();
                    // The fragment may be detached by the time the click arrives, so finish only
                    // runs while an activity is present.
                    if (activity != null) {
                        activity.finish();
                    }

                }
            });
        }

    }

    @Override
    protected String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryIntroFragment.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new java.lang.Object[]{}).toPatchJoinPoint());
        }
        // A fixed name handed to the base class through this override.
        return "stories_intro";
    }

    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryIntroFragment.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new java.lang.Object[]{}).toPatchJoinPoint()));
        }
        // Layout that the base class inflates; it must contain the chapter, title and back arrow
        // ids used above.
        return R.layout.story_intro_fragment;
    }

    @Override
    public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryIntroFragment.class, "E", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new java.lang.Object[]{}).toPatchJoinPoint());
                return;
            }
            super.clearViewCache();
        } else if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryIntroFragment.class, "onDestroyView", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new java.lang.Object[]{}).toPatchJoinPoint());
                return;
            }
            super.onDestroyView();
        } else {
            // Without a patch, the cache is cleared after the base teardown, so a later view of
            // this fragment starts with a fresh lookup for each id.
            super.onDestroyView();
            this.clearViewCache();
        }

    }

    @Override
    public View findCachedView(final int id) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryIntroFragment.class, "a", int.class);
        if (patch != null) {
            // A patch whose callSuper() is true sends the lookup to the base class, which bypasses
            // viewCache.
            return (View) (!patch.callSuper() ? patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new java.lang.Object[]{new Integer(id)}).toPatchJoinPoint()) : super.findCachedView(id));
        } else {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }

            View cachedView = (View) this.viewCache.get(id);
            if (cachedView == null) {
                View rootView = this.getView();
                // Before the view exists or after it is destroyed there is nothing to search, so
                // the method returns null and stores nothing.
                if (rootView == null) {
                    return null;
                }

                cachedView = rootView.findViewById(id);
                // A null result is stored too, but since get then yields null, the next call
                // searches again.
                this.viewCache.put(id, cachedView);
            }

            return cachedView;
        }
    }
}
