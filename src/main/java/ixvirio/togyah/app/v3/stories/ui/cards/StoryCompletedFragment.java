/*
 * Builds the screen that follows a finished story from an activity-scoped StoryViewModel and keeps
 * it in step with that model's live data. onViewCreated first wires the share and close controls
 * in g() and then subscribes in i() to five streams. Depending on which stream emits, i() inflates
 * a next-story card through a(NextStoryInfo) or a practice-goal card through j() into the same
 * container, moves the countdown ring, or builds a StoryRatingView that is kept in ratingView. The
 * model's countdown is started and stopped from the visibility hint, onResume, onStop, share taps
 * and rating choices, and userVisible carries the last hint so that onResume can restart it. Views
 * come from findCachedView, whose id map is emptied in onDestroyView so that lookups on a
 * recreated view reach the new hierarchy.
 */
package ixvirio.togyah.app.v3.stories.ui.cards;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.videoRating.RatingResponse;
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment;
import ixvirio.togyah.app.v3.domain.story2.CompletedStoryScreen;
import ixvirio.togyah.app.v3.domain.story2.NextStoryInfo;
import ixvirio.togyah.app.v3.stories.di.StoryViewModel;
import ixvirio.togyah.app.v3.stories.ui.rating.StoryRatingView;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.apmem.tools.layouts.FlowLayout;

import drarorex.library.base.BaseViewModel;
import drarorex.library.utils.animation.ExtensionsKt;
import drarorex.library.utils.ui.CircularRingProgressBar;
import drarorex.library.widgets.SectionalProgressBar;

/**
 * Screen shown after a story ends. It offers the next story or a practice goal, a rating view, a
 * share button, a close button and a countdown ring. Every method first asks EvdezoCrashReporter
 * for a patch. When a patch exists and callSuper() is false, patch.apply runs in place of the body
 * and its result is returned. The body below each check runs only when there is no patch or the
 * patch defers to it.
 */
@EvdezoInclude
public final class StoryCompletedFragment extends ViewModelLayoutFragment {
    /**
     * Last visibility hint received while the fragment was added. onCreate sets it to false and
     * onResume reads it, so after a return to the foreground the countdown restarts only when the
     * fragment was last reported as visible.
     */
    private boolean userVisible;
    /**
     * Built only by a(List) when rating options arrive, so it stays null until then. It is read
     * through b() by the selected-rating observer and by the rating listener, which is why every
     * use is null-checked.
     */
    private StoryRatingView ratingView;
    /**
     * Maps a view id boxed as Integer to the View found for it. It is created lazily in
     * findCachedView and emptied in clearViewCache.
     */
    private HashMap _$_findViewCache;

    /**
     * Static accessor that lets the nested click handlers and listeners reach the view model as a
     * StoryViewModel. The cast holds when createViewModel has returned c(), which always yields a
     * StoryViewModel from the provider.
     */
    public static final StoryViewModel a(StoryCompletedFragment storyCompletedFragment) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryCompletedFragment.class, "a", StoryCompletedFragment.class);
        if (patch == null || patch.callSuper()) {
            return (StoryViewModel) storyCompletedFragment.getViewModel();
        }
        return (StoryViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryCompletedFragment.class).setArguments(new Object[]{storyCompletedFragment}).toPatchJoinPoint());
    }

    /**
     * Static bridge that lets the completed-screen observer in i() call the private
     * a(NextStoryInfo) on the given fragment.
     */
    public static final void a(StoryCompletedFragment storyCompletedFragment, NextStoryInfo nextStoryInfo) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryCompletedFragment.class, "a", StoryCompletedFragment.class, NextStoryInfo.class);
        if (patch == null || patch.callSuper()) {
            storyCompletedFragment.a(nextStoryInfo);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryCompletedFragment.class).setArguments(new Object[]{storyCompletedFragment, nextStoryInfo}).toPatchJoinPoint());
        }
    }

    /**
     * Static bridge that lets the video-rating observer in i() call the private a(List) with the
     * rating options.
     */
    public static final void a(StoryCompletedFragment storyCompletedFragment, List list) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryCompletedFragment.class, "a", StoryCompletedFragment.class, List.class);
        if (patch == null || patch.callSuper()) {
            storyCompletedFragment.a(list);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryCompletedFragment.class).setArguments(new Object[]{storyCompletedFragment, list}).toPatchJoinPoint());
        }
    }

    /**
     * Static bridge to the private j(), used by the practice-goal observer in i() to build the
     * goal card.
     */
    public static final void b(StoryCompletedFragment storyCompletedFragment) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryCompletedFragment.class, "b", StoryCompletedFragment.class);
        if (patch == null || patch.callSuper()) {
            storyCompletedFragment.j();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryCompletedFragment.class).setArguments(new Object[]{storyCompletedFragment}).toPatchJoinPoint());
        }
    }

    /**
     * The fragment's view model comes from c(), so it is the StoryViewModel held by the activity
     * and not a private instance of this fragment.
     */
    @Override
    public BaseViewModel createViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryCompletedFragment.class, "h", null);
        if (patch == null || patch.callSuper()) {
            return (BaseViewModel) c();
        }
        return (BaseViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Returns the current rating view, or null before a(List) has run. Each call reads the field
     * again, so callers see the newest view once another one has been built.
     */
    public final StoryRatingView b() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryCompletedFragment.class, "b", null);
        if (patch == null || patch.callSuper()) {
            return this.ratingView;
        }
        return (StoryRatingView) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void onCreate(Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryCompletedFragment.class, "onCreate", Bundle.class);
        if (patch == null || patch.callSuper()) {
            super.onCreate(bundle);
            // Starts each created instance as not visible. onResume then starts the countdown only
            // after setUserVisibleHint(true) has arrived while the fragment was added.
            this.userVisible = false;
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bundle}).toPatchJoinPoint());
    }

    /**
     * Fetches StoryViewModel from ViewModelProviders scoped to the host activity with the base
     * class's factory. Every fragment of that activity that asks the same way gets the same
     * instance, and its state outlives this fragment's view.
     */
    public StoryViewModel c() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryCompletedFragment.class, "c", null);
        if (patch == null || patch.callSuper()) {
            FragmentActivity activity = getActivity();
            // Calling this while the fragment is not attached to an activity throws a
            // NullPointerException here, before any provider is created.
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            ViewModel viewModel = ViewModelProviders.of(activity, getViewModelFactory()).get(StoryViewModel.class);
            // Guards the provider result against null; the text passed is only the message used if
            // the check fails.
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(ac\u2026oryViewModel::class.java]");
            return (StoryViewModel) viewModel;
        }
        return (StoryViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryCompletedFragment.class, "onViewCreated", View.class, Bundle.class);
        if (patch == null || patch.callSuper()) {
            // Kotlin-style guard: a null view throws before any setup runs.
            Intrinsics.checkParameterIsNotNull(view, "view");
            super.onViewCreated(view, bundle);
            // Controls are wired before the subscriptions in i(). LiveData delivers a stored value
            // only once the view lifecycle reaches STARTED, so the cards are built after both
            // calls have returned.
            g();
            i();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, bundle}).toPatchJoinPoint());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryCompletedFragment.class, "setUserVisibleHint", boolean.class);
        if (patch == null || patch.callSuper()) {
            // The hint always reaches super. Only when the fragment is added does it update
            // userVisible and the countdown; a hint received earlier leaves userVisible unchanged.
            super.setUserVisibleHint(isVisibleToUser);
            if (isAdded()) {
                // The hint is passed straight to startTimer. Becoming hidden (false) stops the
                // countdown and becoming visible (true) starts it.
                this.userVisible = isVisibleToUser;
                ((StoryViewModel) getViewModel()).startTimer(this.userVisible);
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(isVisibleToUser)}).toPatchJoinPoint());
    }

    @Override
    public void onResume() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryCompletedFragment.class, "onResume", null);
        if (patch == null || patch.callSuper()) {
            super.onResume();
            // Example: the hint was true, then onStop stopped the timer when the app went to the
            // background. On return userVisible is still true, so the countdown starts again. A
            // fragment last hinted as hidden stays paused.
            if (this.userVisible) {
                ((StoryViewModel) getViewModel()).startTimer(true);
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void onStop() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryCompletedFragment.class, "onStop", null);
        // The countdown is stopped before super.onStop, so it never runs while the fragment is
        // stopped. onResume pairs with this to restart it.
        if (patch == null || patch.callSuper()) {
            ((StoryViewModel) getViewModel()).startTimer(false);
            super.onStop();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Wires the share area and the close icon. Both views come from findCachedView, so this must
     * run after the fragment's view exists, as it does when called from onViewCreated.
     */
    private final void g() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryCompletedFragment.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.layout_story_share);
        // findCachedView returns null when the view is missing; this check turns that into an
        // immediate exception instead of a later failure.
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "layout_story_share");
        @EvdezoInclude
        final class ShareClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                Patch patch = EvdezoCrashReporter.getPatch(ShareClick.class, "b", Object.class);
                if (patch == null || patch.callSuper()) {
                    a((View) obj);
                    return Unit.INSTANCE;
                }
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
            }

            /**
             * Asks the view model to refresh its sharing info, then stops the countdown with
             * startTimer(false). The countdown stays stopped until a later visibility hint or
             * onResume starts it again.
             */
            public final void a(View view) {
                Patch patch = EvdezoCrashReporter.getPatch(ShareClick.class, "a", View.class);
                if (patch == null || patch.callSuper()) {
                    Intrinsics.checkParameterIsNotNull(view, "it");
                    StoryCompletedFragment.a(StoryCompletedFragment.this).refreshSharingInfo();
                    StoryCompletedFragment.a(StoryCompletedFragment.this).startTimer(false);
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
            }

            /**
             * The argument 1 is the arity that Kotlin's Lambda base class records for this
             * one-parameter function.
             */
            ShareClick() {
                super(1);
            }
        }
        // Share clicks are throttled to one per 3 seconds
        ExtensionsKt.throttleClicks((View) frameLayout, 3000L, TimeUnit.MILLISECONDS, (Function1) new ShareClick());
        ((AppCompatImageView) findCachedView(R.id.iv_story_cross)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                if (patch == null || patch.callSuper()) {
                    FragmentActivity activity = StoryCompletedFragment.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
            }
        });
    }

    /**
     * Subscribes to the view model with the fragment's view as owner. The results drive the next card,
     * the practice goal, the countdown ring and the rating view.
     */
    private final void i() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryCompletedFragment.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Every observer below is bound to the view's lifecycle owner, so it is removed when the
        // view is destroyed. A later onViewCreated then subscribes again without stacking old
        // observers.
        MutableLiveData<CompletedStoryScreen> completedScreen = ((StoryViewModel) getViewModel()).getCompletedScreen();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // A null screen, or a screen without NextStoryInfo, is ignored. Otherwise the next-story
        // card is built for that story.
        completedScreen.observe(lifecycleOwner, new Observer() {
            @Override
            public void onChanged(Object obj) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                if (patch == null || patch.callSuper()) {
                    a((CompletedStoryScreen) obj);
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
            }

            public final void a(CompletedStoryScreen completedStoryScreen) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", CompletedStoryScreen.class);
                if (patch == null || patch.callSuper()) {
                    if (completedStoryScreen != null) {
                        NextStoryInfo nextStoryInfo = completedStoryScreen.getNextStoryInfo();
                        if (nextStoryInfo != null) {
                            StoryCompletedFragment.a(StoryCompletedFragment.this, nextStoryInfo);
                        }
                    }
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{completedStoryScreen}).toPatchJoinPoint());
            }
        });
        ((StoryViewModel) getViewModel()).getShowPracticeGoal().observe(lifecycleOwner, new Observer() {
            @Override
            public void onChanged(Object obj) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                if (patch == null || patch.callSuper()) {
                    a((Boolean) obj);
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
            }

            public final void a(Boolean bool) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Boolean.class);
                if (patch == null || patch.callSuper()) {
                    if (bool != null) {
                        bool.booleanValue();
                        StoryCompletedFragment.b(StoryCompletedFragment.this);
                    }
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bool}).toPatchJoinPoint());
            }
        });
        ((StoryViewModel) getViewModel()).getTimerProgress().observe(lifecycleOwner, new Observer() {
            @Override
            public void onChanged(Object obj) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                if (patch == null || patch.callSuper()) {
                    a((Float) obj);
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
            }

            public final void a(Float f) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Float.class);
                if (patch == null || patch.callSuper()) {
                    if (f != null) {
                        float floatValue = f.floatValue();
                        CircularRingProgressBar circularRingProgressBar = (CircularRingProgressBar) StoryCompletedFragment.this.findCachedView(R.id.progress_auto_story_next);
                        if (circularRingProgressBar != null) {
                            circularRingProgressBar.setProgress(floatValue);
                        }
                    }
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{f}).toPatchJoinPoint());
            }
        });
        ((StoryViewModel) getViewModel()).getVideoRating().observe(lifecycleOwner, new Observer() {
            @Override
            public void onChanged(Object obj) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                if (patch == null || patch.callSuper()) {
                    a((RatingResponse) obj);
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
            }

            public final void a(RatingResponse ratingResponse) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", RatingResponse.class);
                if (patch == null || patch.callSuper()) {
                    if (ratingResponse != null) {
                        RatingResponse.RatingData ratingData = ratingResponse.getData();
                        if (ratingData != null) {
                            List<RatingResponse.RatingData.RatingOption2> options = ratingData.getOptions();
                            if (options != null && StoryCompletedFragment.this.isViewReady()) {
                                StoryCompletedFragment.a(StoryCompletedFragment.this, options);
                            }
                        }
                    }
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ratingResponse}).toPatchJoinPoint());
            }
        });
        ((StoryViewModel) getViewModel()).getSelectedRating().observe(lifecycleOwner, new Observer() {
            @Override
            public void onChanged(Object obj) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                if (patch == null || patch.callSuper()) {
                    a((Integer) obj);
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
            }

            public final void a(Integer num) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Integer.class);
                if (patch == null || patch.callSuper()) {
                    if (num != null) {
                        int intValue = num.intValue();
                        if (StoryCompletedFragment.this.isViewReady()) {
                            StoryRatingView storyRatingView = StoryCompletedFragment.this.b();
                            if (storyRatingView != null) {
                                storyRatingView.setTouchEnabled(false);
                            }
                            StoryRatingView storyRatingView2 = StoryCompletedFragment.this.b();
                            if (storyRatingView2 != null) {
                                storyRatingView2.setListener(null);
                            }
                            StoryRatingView storyRatingView3 = StoryCompletedFragment.this.b();
                            if (storyRatingView3 != null) {
                                storyRatingView3.highlightItem(intValue);
                            }
                            StoryRatingView storyRatingView4 = StoryCompletedFragment.this.b();
                            if (storyRatingView4 != null) {
                                storyRatingView4.resetSelection();
                            }
                        }
                    }
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{num}).toPatchJoinPoint());
            }
        });
    }

    /**
     * Builds the practice-goal card. The shared next-card layout is inflated, the story-only rows
     * are removed or hidden, the goal texts and flag icon are set, and the ring is made the tap
     * target for opening the next item.
     */
    private final void j() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryCompletedFragment.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // Calling this while detached throws a NullPointerException, because an inflater needs
            // the activity's context.
            Intrinsics.throwNpe();
        }
        // With attachToRoot true, inflate adds the new views to the CardView and returns that
        // CardView. The later findViewById calls therefore search the whole container, not just
        // the layout added here.
        View inflate = LayoutInflater.from((Context) activity).inflate(R.layout.layout_story_completed_next_story_goal, (CardView) findCachedView(R.id.layout_story_completed_next_container), true);
        TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.tv_story_completed);
        Intrinsics.checkExpressionValueIsNotNull(textViewPlus, "tv_story_completed");
        // The header texts come from string resources, and the title shows the model's goal
        // subtitle, which may be null.
        textViewPlus.setText(getString(R.string.story_completed));
        TextViewPlus textViewPlus1 = (TextViewPlus) findCachedView(R.id.tv_next_story_header);
        Intrinsics.checkExpressionValueIsNotNull(textViewPlus1, "tv_next_story_header");
        textViewPlus1.setText(getString(R.string.practice_goal));
        TextViewPlus textViewPlus2 = (TextViewPlus) findCachedView(R.id.tv_next_story_title);
        Intrinsics.checkExpressionValueIsNotNull(textViewPlus2, "tv_next_story_title");
        textViewPlus2.setText(((StoryViewModel) getViewModel()).getGoalSubtitle());
        Intrinsics.checkExpressionValueIsNotNull(inflate, "nextLayout");
        FlowLayout flowLayout = (FlowLayout) inflate.findViewById(R.id.layout_story_completed_next_story_subtitle);
        Intrinsics.checkExpressionValueIsNotNull(flowLayout, "nextLayout.layout_story_\u2026leted_next_story_subtitle");
        // On the goal card both subtitle rows are removed, and the sectional progress bar and
        // level count are hidden, so only the title and header texts are shown.
        ExtensionsKt.remove((View) flowLayout);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.layout_story_completed_next_goal_subtitle);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "nextLayout.layout_story_\u2026pleted_next_goal_subtitle");
        ExtensionsKt.remove((View) linearLayout);
        SectionalProgressBar sectionalProgressBar = (SectionalProgressBar) inflate.findViewById(R.id.section_progress_story_next_goal);
        Intrinsics.checkExpressionValueIsNotNull(sectionalProgressBar, "nextLayout.section_progress_story_next_goal");
        ExtensionsKt.hide((View) sectionalProgressBar);
        TextViewPlus textViewPlus3 = (TextViewPlus) inflate.findViewById(R.id.tv_story_next_goal_level_count);
        Intrinsics.checkExpressionValueIsNotNull(textViewPlus3, "nextLayout.tv_story_next_goal_level_count");
        ExtensionsKt.hide((View) textViewPlus3);
        ((AppCompatImageView) findCachedView(R.id.iv_next_story)).setImageResource(R.drawable.ic_goal_flag);
        CircularRingProgressBar circularRingProgressBar = (CircularRingProgressBar) findCachedView(R.id.progress_auto_story_next);
        Intrinsics.checkExpressionValueIsNotNull(circularRingProgressBar, "progress_auto_story_next");
        @EvdezoInclude
        final class NextGoalClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                Patch patch = EvdezoCrashReporter.getPatch(NextGoalClick.class, "b", Object.class);
                if (patch == null || patch.callSuper()) {
                    a((View) obj);
                    return Unit.INSTANCE;
                }
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
            }

            public final void a(View view) {
                Patch patch = EvdezoCrashReporter.getPatch(NextGoalClick.class, "a", View.class);
                if (patch == null || patch.callSuper()) {
                    Intrinsics.checkParameterIsNotNull(view, "it");
                    StoryCompletedFragment.a(StoryCompletedFragment.this).openNext();
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
            }

            NextGoalClick() {
                super(1);
            }
        }
        // Taps on the ring are throttled to one per 2000 ms. Each accepted tap calls openNext() on
        // the view model.
        ExtensionsKt.throttleClicks((View) circularRingProgressBar, 2000L, TimeUnit.MILLISECONDS, (Function1) new NextGoalClick());
    }

    /**
     * Builds the next-story card in the same container as the goal card. It shows the story
     * subtitle row, removes the goal subtitle row, and fills in the story's name, subtitle and
     * reading time.
     */
    private final void a(NextStoryInfo nextStoryInfo) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryCompletedFragment.class, "a", NextStoryInfo.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{nextStoryInfo}).toPatchJoinPoint());
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        // As in j(), the returned view is the container itself, so lookups through inflate cover
        // all of its children.
        View inflate = LayoutInflater.from((Context) activity).inflate(R.layout.layout_story_completed_next_story_goal, (CardView) findCachedView(R.id.layout_story_completed_next_container), true);
        TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.tv_story_completed);
        Intrinsics.checkExpressionValueIsNotNull(textViewPlus, "tv_story_completed");
        textViewPlus.setText((CharSequence) "Story completed");
        Intrinsics.checkExpressionValueIsNotNull(inflate, "nextLayout");
        FlowLayout flowLayout = (FlowLayout) inflate.findViewById(R.id.layout_story_completed_next_story_subtitle);
        Intrinsics.checkExpressionValueIsNotNull(flowLayout, "nextLayout.layout_story_\u2026leted_next_story_subtitle");
        // Unlike the goal card, this card shows the story subtitle row and removes only the goal
        // subtitle row.
        ExtensionsKt.show2((View) flowLayout);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.layout_story_completed_next_goal_subtitle);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "nextLayout.layout_story_\u2026pleted_next_goal_subtitle");
        ExtensionsKt.remove((View) linearLayout);
        String goalSubtitle = ((StoryViewModel) getViewModel()).getGoalSubtitle();
        // hasGoalSubtitle starts true and becomes false when the model returns null or a
        // zero-length goal subtitle.
        boolean hasGoalSubtitle = true;
        CharSequence charSequence = goalSubtitle;
        if (charSequence == null || charSequence.length() == 0) {
            hasGoalSubtitle = false;
        }
        // Falls back to the story's own subtitle when there is no goal subtitle
        if (!hasGoalSubtitle) {
            goalSubtitle = nextStoryInfo.getStorySubtitle();
        }
        TextViewPlus textViewPlus2 = (TextViewPlus) inflate.findViewById(R.id.tv_next_story_title);
        Intrinsics.checkExpressionValueIsNotNull(textViewPlus2, "nextLayout.tv_next_story_title");
        // The title is the next story's name. The subtitle set below is the goal subtitle, or the
        // story's own subtitle when the goal subtitle is missing.
        textViewPlus2.setText((CharSequence) nextStoryInfo.getStoryName());
        TextViewPlus textViewPlus3 = (TextViewPlus) inflate.findViewById(R.id.tv_next_story_subtitle);
        Intrinsics.checkExpressionValueIsNotNull(textViewPlus3, "nextLayout.tv_next_story_subtitle");
        textViewPlus3.setText((CharSequence) goalSubtitle);
        TextViewPlus textViewPlus4 = (TextViewPlus) inflate.findViewById(R.id.tv_next_story_time);
        Intrinsics.checkExpressionValueIsNotNull(textViewPlus4, "nextLayout.tv_next_story_time");
        // The reading time is shown as the story supplies it, with no formatting here.
        textViewPlus4.setText((CharSequence) nextStoryInfo.getStoryReadingTime());
        ((AppCompatImageView) findCachedView(R.id.iv_next_story)).setImageResource(R.drawable.ic_stories);
        CircularRingProgressBar circularRingProgressBar = (CircularRingProgressBar) findCachedView(R.id.progress_auto_story_next);
        Intrinsics.checkExpressionValueIsNotNull(circularRingProgressBar, "progress_auto_story_next");
        @EvdezoInclude
        final class NextStoryClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                Patch patch = EvdezoCrashReporter.getPatch(NextStoryClick.class, "b", Object.class);
                if (patch == null || patch.callSuper()) {
                    a((View) obj);
                    return Unit.INSTANCE;
                }
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
            }

            public final void a(View view) {
                Patch patch = EvdezoCrashReporter.getPatch(NextStoryClick.class, "a", View.class);
                if (patch == null || patch.callSuper()) {
                    Intrinsics.checkParameterIsNotNull(view, "it");
                    StoryCompletedFragment.a(StoryCompletedFragment.this).openNext();
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
            }

            NextStoryClick() {
                super(1);
            }
        }
        // The same 2000 ms throttle and openNext() call as on the goal card, so the ring opens the
        // next item whichever card was built.
        ExtensionsKt.throttleClicks((View) circularRingProgressBar, 2000L, TimeUnit.MILLISECONDS, (Function1) new NextStoryClick());
    }

    /**
     * Builds a StoryRatingView from the options, resets it, attaches the selection listener and
     * adds it to the rating container. The container is not cleared first, so each call appends
     * another view and ratingView refers to the newest one.
     */
    private final void a(List<? extends RatingResponse.RatingData.RatingOption2> list) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryCompletedFragment.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // As elsewhere, a missing activity throws here, before any view is created.
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        Context context = (Context) activity;
        // The view is created with the activity context and the given option list. The null checks
        // that follow read the field again.
        this.ratingView = new StoryRatingView(context, list);
        StoryRatingView storyRatingView = this.ratingView;
        if (storyRatingView != null) {
            storyRatingView.reset();
        }
        StoryRatingView storyRatingView2 = this.ratingView;
        if (storyRatingView2 != null) {
            storyRatingView2.setListener(new StoryRatingView.Listener() {
                @Override
                public void onRatingSelected(Boolean bool, int i) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Boolean.class, int.class);
                    if (patch == null || patch.callSuper()) {
                        // Choosing a rating stops the countdown and clears the view's selection.
                        // It then opens the feedback dialog for index i through the child fragment
                        // manager, tagged STORY_FEEDBACK, so the dialog belongs to this fragment.
                        StoryCompletedFragment.a(StoryCompletedFragment.this).startTimer(false);
                        StoryRatingView storyRatingView = StoryCompletedFragment.this.b();
                        if (storyRatingView != null) {
                            storyRatingView.resetSelection();
                        }
                        StoryFeedbackDialog.Companion companion = StoryFeedbackDialog.Companion;
                        FragmentManager childFragmentManager = StoryCompletedFragment.this.getChildFragmentManager();
                        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
                        companion.show(childFragmentManager, "STORY_FEEDBACK", i);
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bool, new Integer(i)}).toPatchJoinPoint());
                }

                @Override
                public void onClose() {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    }
                }

                @Override
                public void onSubmit(String selectedRating, List<String> selectedFeedbacks, String feedbackComment, boolean hasOtherItem) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", String.class, List.class, String.class, boolean.class);
                    if (patch == null || patch.callSuper()) {
                        // Only enforces non-null arguments and throws if any is null. Otherwise
                        // nothing happens, and hasOtherItem is not read.
                        Intrinsics.checkParameterIsNotNull(selectedRating, "selectedRatingVal");
                        Intrinsics.checkParameterIsNotNull(selectedFeedbacks, "selectedFeedbacVal");
                        Intrinsics.checkParameterIsNotNull(feedbackComment, "feedbackComment");
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{selectedRating, selectedFeedbacks, feedbackComment, new Boolean(hasOtherItem)}).toPatchJoinPoint());
                }
            });
        }
        // The rating view spans the container and sits at its top.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        ((FrameLayout) findCachedView(R.id.layout_story_rating_container)).addView((View) this.ratingView, (ViewGroup.LayoutParams) layoutParams);
    }

    @Override
    public void clearViewCache() {
        // With a patch that defers, the base class's clearViewCache runs instead of clearing the
        // local map. The map here is cleared only when no patch exists.
        Patch patch = EvdezoCrashReporter.getPatch(StoryCompletedFragment.class, "E", null);
        if (patch != null) {
            if (patch.callSuper()) {
                super.clearViewCache();
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        } else if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    // Looks up views by id, caching each result
    @Override
    public View findCachedView(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryCompletedFragment.class, "a", int.class);
        if (patch != null) {
            return !patch.callSuper() ? (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint()) : super.findCachedView(i);
        } else {
            // The map is created on first lookup, so the field is null until a view has been
            // requested.
            if (this._$_findViewCache == null) {
                this._$_findViewCache = new HashMap();
            }
            View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
            if (view != null) {
                return view;
            }
            View rootView = getView();
            // With no root view, before onCreateView or after the view is gone, null is returned
            // and nothing is cached.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            // The result is stored even when findViewById returned null. Because get returning
            // null counts as a miss, such an id is searched again on the next call.
            this._$_findViewCache.put(Integer.valueOf(i), view);
            return view;
        }
    }

    /**
     * Names story_completed_fragment as this fragment's layout resource. A patched result is
     * unboxed to an int through Conversions.intValue.
     */
    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryCompletedFragment.class, "d", null);
        if (patch == null || patch.callSuper()) {
            return R.layout.story_completed_fragment;
        }
        return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    /**
     * Fixed name for this screen, "story_completed", unless a patch supplies another string.
     */
    @Override
    protected String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryCompletedFragment.class, "f", null);
        if (patch == null || patch.callSuper()) {
            return "story_completed";
        }
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Without a patch, super runs first and then the id map is emptied, so views of the destroyed
     * hierarchy are not returned once the view is recreated. With a deferring patch only super
     * runs here.
     */
    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryCompletedFragment.class, "onDestroyView", null);
        if (patch != null) {
            if (patch.callSuper()) {
                super.onDestroyView();
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return;
        }
        super.onDestroyView();
        clearViewCache();
    }
}
