/*
 * Hosts a swipeable pager of story pages together with next, previous and close arrows, a
 * sectioned progress bar and a title, all backed by one StoryViewModel that is shared at the
 * activity level. On view creation the pager gets its adapter from the view model's story tags and
 * a page listener, the arrows get click listeners, and two LiveData observers are attached. Page
 * changes and arrow clicks feed the view model, and the progress and title observers redraw from
 * the view model's LiveData. Every method first asks EvdezoCrashReporter for a patch, and its own
 * body runs only when there is none or the patch asks for the original body. Views are read
 * through findCachedView, whose cache lives only as long as the fragment's view.
 */
package ixvirio.togyah.app.v3.stories.ui.cards;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment;
import ixvirio.togyah.app.v3.domain.story2.IntroStoryScreen;
import ixvirio.togyah.app.v3.stories.di.StoryViewModel;
import ixvirio.togyah.app.v3.stories.model.StoryProgress;
import ixvirio.togyah.app.v3.stories.ui.adapters.StoryPagerAdapter;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;
import java.util.List;

import drarorex.library.base.BaseViewModel;
import drarorex.library.utils.animation.ExtensionsKt;
import drarorex.library.widgets.ProgrammaticSwipeViewPager;
import drarorex.library.widgets.SectionalProgressBar;

/**
 * Story pager screen: a pager of story pages, next/previous/close arrows, a sectioned progress bar
 * and a title, all driven by an activity-scoped StoryViewModel. Each method first asks
 * EvdezoCrashReporter for a patch; only when none exists, or the patch asks for the original body,
 * does the code below that check run.
 */
@EvdezoInclude
public final class StoriesInnerFragment extends ViewModelLayoutFragment {

    /**
     * Map from boxed view id to the view found under the fragment's root view. It is created on
     * first use by findCachedView and emptied by clearViewCache, so each id is searched in the
     * view tree once per view lifetime.
     */
    private HashMap viewCache117;

    // Gives the listeners and observers below access to the story view model.
    public static final StoryViewModel obtainViewModel(StoriesInnerFragment fragment) {
        // The patch is looked up by class, member key and parameter types. Because this method is
        // static, the join point below gets the class itself as its target and the fragment as its
        // only argument.
        Patch patch = EvdezoCrashReporter.getPatch(StoriesInnerFragment.class, "a", new Class[]{StoriesInnerFragment.class});
        if (patch != null && !patch.callSuper()) {
            return (StoryViewModel)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoriesInnerFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
        }
        // Returns the instance that createViewModel supplied to the base class, cast to
        // StoryViewModel, so the nested listeners and the fragment share one view model.
        return (StoryViewModel)fragment.getViewModel();
    }

    @Override
    public BaseViewModel createViewModel() {
        // A patch that declines the original body supplies the view model itself. Otherwise the
        // activity-scoped instance from getStoriesViewModel is used.
        Patch patch = EvdezoCrashReporter.getPatch((Class)this.getClass(), "h", null);
        return patch != null && !patch.callSuper() ? (BaseViewModel)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (BaseViewModel)this.getStoriesViewModel();
    }

    public StoryViewModel getStoriesViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "b", null);
        if (patch != null && !patch.callSuper()) {
            return (StoryViewModel)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The view model is scoped to the host activity, not to this fragment, so other
            // fragments of the same activity receive the same StoryViewModel instance.
            FragmentActivity activity = this.getActivity();
            if (activity == null) {
                // Reaching this line means the fragment is not attached to an activity, and a
                // NullPointerException is thrown instead of building a provider.
                Intrinsics.throwNpe();
            }

            // The provider returns the existing StoryViewModel for this activity if there is one.
            // Otherwise it creates one through the base class's factory.
            ViewModel viewModel = ViewModelProviders.of(activity, this.getViewModelFactory()).get(StoryViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(ac…oryViewModel::class.java]");
            return (StoryViewModel)viewModel;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onViewCreated", new Class[]{View.class, Bundle.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, savedInstanceState}).toPatchJoinPoint());
        } else {
            // The superclass runs first. Then the pager is built before the buttons and observers,
            // because the next-arrow listener reads the pager's adapter and the observers draw
            // into views of the same layout.
            Intrinsics.checkParameterIsNotNull(view, "view");
            super.onViewCreated(view, savedInstanceState);
            this.setupPager();
            this.setupButtons();
            this.bindObservers();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "setUserVisibleHint", new Class[]{Boolean.TYPE});
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{isVisibleToUser}).toPatchJoinPoint());
        } else {
            super.setUserVisibleHint(isVisibleToUser);
            // When the fragment becomes visible, the view model is told which page the pager
            // currently shows, so its selected position matches the screen. findCachedView returns
            // null while the fragment has no view.
            if (isVisibleToUser) {
                ((StoryViewModel)this.getViewModel()).setSelectedPosition(((ProgrammaticSwipeViewPager) findCachedView(R.id.stories_inner_vp)).getCurrentItem());
            }

        }
    }

    public final void setupPager() {
        Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "c", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The adapter is set only when both the child fragment manager and the story tags are
            // non-null. Without an adapter, NextClickListener finds no last index and always
            // swipes forward.
            FragmentManager fragmentManager = this.getChildFragmentManager();
            if (fragmentManager != null) {
                List storyTags = ((StoryViewModel)this.getViewModel()).getStoryTags();
                if (storyTags != null) {
                    ((ProgrammaticSwipeViewPager) findCachedView(R.id.stories_inner_vp)).setAdapter((PagerAdapter)new StoryPagerAdapter(fragmentManager, storyTags));
                }
            }

            ((ProgrammaticSwipeViewPager) findCachedView(R.id.stories_inner_vp)).addOnPageChangeListener((ViewPager.OnPageChangeListener)(new StoriesInnerFragment.PageChangeListener()));
        }
    }

    public final void setupButtons() {
        Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "g", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The arrows are tinted with the view model's formatted description only while the
            // fragment has a context. The click listeners below are set in either case.
            if (this.getContext() != null) {
                ExtensionsKt.changeImageColor((ImageView)((AppCompatImageView) findCachedView(R.id.iv_story_next)), ((StoryViewModel)this.getViewModel()).getFormattedDescription(), null, 2, null);
                ExtensionsKt.changeImageColor((ImageView)((AppCompatImageView) findCachedView(R.id.iv_story_previous)), ((StoryViewModel)this.getViewModel()).getFormattedDescription(), null, 2, null);
            }

            ((AppCompatImageView) findCachedView(R.id.iv_story_next)).setOnClickListener((View.OnClickListener)(new StoriesInnerFragment.NextClickListener()));
            ((AppCompatImageView) findCachedView(R.id.iv_story_previous)).setOnClickListener((View.OnClickListener)(new StoriesInnerFragment.PreviousClickListener()));
            ((AppCompatImageView) findCachedView(R.id.iv_story_cross)).setOnClickListener((View.OnClickListener)(new StoriesInnerFragment.CloseClickListener()));
        }
    }

    public final void bindObservers() {
        Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            ((StoryViewModel)this.getViewModel()).getStoryProgress().observe(this.getViewLifecycleOwner(), (Observer)(new StoriesInnerFragment.ProgressObserver()));
            ((StoryViewModel)this.getViewModel()).getRatingState().observe(this.getViewLifecycleOwner(), (Observer)(new StoriesInnerFragment.TitleObserver()));
        }
    }

    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "d", null);
        // A patch returns a boxed value, which Conversions.intValue turns back into the layout
        // resource id.
        return patch != null && !patch.callSuper() ? Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : R.layout.stories_v3_inner_fragment;
    }

    @Override
    protected String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "f", null);
        // Without a patch, the screen name is the empty string.
        return patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : "";
    }

    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onDestroyView", null);
        // If a patch exists but asks for the original body, only the superclass teardown runs
        // here.
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }

            super.onDestroyView();
        } else {
            super.onDestroyView();
            // Cached views belong to the view that was just destroyed, so the cache is emptied
            // here before a new view can be created.
            this.clearViewCache();
        }
    }

    @Override
    public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "E", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }

            super.clearViewCache();
        } else {
            // The map is kept and only cleared, so the next findCachedView call reuses it. A null
            // map, meaning no view was ever looked up, needs no work.
            HashMap cache = this.viewCache117;
            if (cache != null) {
                cache.clear();
            }

        }
    }

    @Override
    public View findCachedView(int id) {
        // If a patch defers to the original, the superclass lookup runs instead of the local cache
        // below.
        Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", new Class[]{Integer.TYPE});
        if (patch != null) {
            return (View)(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{id}).toPatchJoinPoint()) : super.findCachedView(id));
        } else {
            // The cache is created lazily on the first lookup.
            if (this.viewCache117 == null) {
                this.viewCache117 = new HashMap();
            }

            View view = (View)this.viewCache117.get(id);
            // A miss is followed by a search under the root view. With no root view, for example
            // before onViewCreated or after onDestroyView, the method returns null and caches
            // nothing.
            if (view == null) {
                View rootView = this.getView();
                if (rootView == null) {
                    return null;
                } else {
                    view = rootView.findViewById(id);
                    // A null result from findViewById is stored too, but since get then returns
                    // null, that id is searched again on the next call.
                    this.viewCache117.put(id, view);
                }
            }

            return view;
        }
    }

    /**
     * When the pager shows its last page, this listener asks the view model to show the rating. On
     * any other page it swipes to the next page.
     */
    private final class NextClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View it) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onClick", new Class[]{View.class});
            if (patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
            } else {
                ProgrammaticSwipeViewPager viewPager = (ProgrammaticSwipeViewPager)StoriesInnerFragment.this.findCachedView(R.id.stories_inner_vp);
                Intrinsics.checkExpressionValueIsNotNull(viewPager, "stories_inner_vp");
                int currentItem = viewPager.getCurrentItem();
                ProgrammaticSwipeViewPager pager = (ProgrammaticSwipeViewPager)StoriesInnerFragment.this.findCachedView(R.id.stories_inner_vp);
                Intrinsics.checkExpressionValueIsNotNull(pager, "stories_inner_vp");
                PagerAdapter adapter = pager.getAdapter();
                // Example: an adapter with 5 pages gives lastIndex 4, so a click on page 4 posts
                // true to ratingVisible, and a click on pages 0 to 3 swipes forward. With no
                // adapter, lastIndex is null and the pager always swipes.
                Integer lastIndex = adapter != null ? Integer.valueOf(adapter.getCount() - 1) : null;
                if (lastIndex != null && currentItem == lastIndex.intValue()) {
                    StoriesInnerFragment.obtainViewModel(StoriesInnerFragment.this).getRatingVisible().postValue(Boolean.valueOf(true));
                } else {
                    ((ProgrammaticSwipeViewPager)StoriesInnerFragment.this.findCachedView(R.id.stories_inner_vp)).swipeNext(false);
                }

            }
        }
    }

    /**
     * Mirrors NextClickListener at the first page.
     */
    private final class PreviousClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View it) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onClick", new Class[]{View.class});
            if (patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
            } else {
                ProgrammaticSwipeViewPager viewPager = (ProgrammaticSwipeViewPager)StoriesInnerFragment.this.findCachedView(R.id.stories_inner_vp);
                Intrinsics.checkExpressionValueIsNotNull(viewPager, "stories_inner_vp");
                // On page 0 there is nothing to go back to, so false is posted to ratingVisible
                // instead of swiping. On page 3, for example, the pager moves to page 2.
                if (viewPager.getCurrentItem() == 0) {
                    StoriesInnerFragment.obtainViewModel(StoriesInnerFragment.this).getRatingVisible().postValue(Boolean.valueOf(false));
                } else {
                    ((ProgrammaticSwipeViewPager)StoriesInnerFragment.this.findCachedView(R.id.stories_inner_vp)).swipePrevious(false);
                }

            }
        }
    }

    /**
     * The view model's session is closed before the activity finishes. The finish is skipped when
     * the fragment is no longer attached.
     */
    private final class CloseClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View it) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onClick", new Class[]{View.class});
            if (patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
            } else {
                StoriesInnerFragment.obtainViewModel(StoriesInnerFragment.this).closeSession();
                FragmentActivity activity = StoriesInnerFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }

            }
        }
    }

    /**
     * Only page selection has a body of its own. Scroll state and scroll offset are ignored unless
     * a patch replaces them.
     */
    private final class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            // With no patch, or one that defers to the original, this callback does nothing.
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "l_", new Class[]{Integer.TYPE});
            if (patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{state}).toPatchJoinPoint());
            }

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // As with scroll-state changes, there is no original body here to run.
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE});
            if (patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position, positionOffset, positionOffsetPixels}).toPatchJoinPoint());
            }
        }

        @Override
        public void onPageSelected(int position) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "j_", new Class[]{Integer.TYPE});
            if (patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position}).toPatchJoinPoint());
            } else {
                // The selected position is stored first and then updateProgress is called with the
                // same index. Both calls go to the activity-scoped view model.
                StoriesInnerFragment.obtainViewModel(StoriesInnerFragment.this).setSelectedPosition(position);
                StoriesInnerFragment.obtainViewModel(StoriesInnerFragment.this).updateProgress(position);
            }
        }
    }

    /**
     * Redraws the sectioned progress bar from each StoryProgress the view model's getStoryProgress
     * LiveData emits.
     */
    private final class ProgressObserver implements Observer {
        @Override
        public void onChanged(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", new Class[]{Object.class});
            if (patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
            } else {
                // The LiveData value arrives as Object and is cast to StoryProgress here. A value
                // of another type would throw ClassCastException.
                this.updateProgress((StoryProgress)value);
            }
        }

        /**
         * A null progress leaves the bar unchanged.
         */
        public final void updateProgress(StoryProgress progress) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", new Class[]{StoryProgress.class});
            if (patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{progress}).toPatchJoinPoint());
            } else if (progress != null) {
                ((SectionalProgressBar) StoriesInnerFragment.this.findCachedView(R.id.progress_stories)).setNumSections(progress.getNumSections());
                ((SectionalProgressBar) StoriesInnerFragment.this.findCachedView(R.id.progress_stories)).setCurrSectionalProgressWithOffset(progress.getCurrProgressWithOffset());
            }

        }
    }

    /**
     * Sets the title from each IntroStoryScreen the view model's rating-state LiveData emits.
     */
    private final class TitleObserver implements Observer {
        @Override
        public void onChanged(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", new Class[]{Object.class});
            if (patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
            } else {
                // The Object value is cast to IntroStoryScreen before use. Null passes the cast
                // and is then ignored by updateTitle.
                this.updateTitle((IntroStoryScreen)value);
            }
        }

        public final void updateTitle(IntroStoryScreen screen) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", new Class[]{IntroStoryScreen.class});
            if (patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{screen}).toPatchJoinPoint());
            } else if (screen != null) {
                // The title view is read through findCachedView, and the check right after throws
                // if it is missing from the current view.
                TextViewPlus titleView = (TextViewPlus)StoriesInnerFragment.this.findCachedView(R.id.stories_inner_vp_title);
                Intrinsics.checkExpressionValueIsNotNull(titleView, "stories_inner_vp_title");
                // The title shows the screen's topic name, and a null screen leaves the previous
                // title in place.
                titleView.setText((CharSequence)screen.getTopicName());
            }

        }
    }
}
