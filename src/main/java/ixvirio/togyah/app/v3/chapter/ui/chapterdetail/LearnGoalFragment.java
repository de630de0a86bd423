/*
 * Shows a chapter's goals in a list and opens a goal's detail screen when one is tapped. Every
 * method first asks EvdezoCrashReporter for a patch keyed by a class, a short key and the
 * parameter types; for most methods, a patch that does not call super runs with a join point
 * holding the target and arguments, and otherwise the local body runs. onViewCreated builds the
 * GoalAdapter and only then starts observing the ChapterViewModel's pages, whose updates reach the
 * adapter through getAdapter. Taps go through onItemClick to openGoal, which logs a tap and starts
 * the detail screen with request code 202; a RESULT_OK reply with that code reloads the chapter.
 */
package ixvirio.togyah.app.v3.chapter.ui.chapterdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment;
import ixvirio.togyah.app.v3.chapter.download.ChapterViewModel;
import ixvirio.togyah.app.v3.chapter.ui.activity.GoalDetailsActivity;
import ixvirio.togyah.app.v3.chapter.ui.adapter.GoalAdapter;
import ixvirio.togyah.app.v3.domain.chapterdata.GoalItem;
import ixvirio.togyah.app.v3.domain.goal.model.GoalInfo;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterSubjectInfo;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import drarorex.library.analytics.UiEventTracker;
import drarorex.library.base.BaseViewModel;
import drarorex.library.ui.base.ItemClickListener;
import drarorex.library.utils.AppUtils;

@EvdezoInclude
public final class LearnGoalFragment extends ViewModelLayoutFragment implements ItemClickListener {
    /**
     * Maps boxed view ids to views found under getView(). It is created lazily in findCachedView
     * and emptied by clearViewCache, so views from a destroyed hierarchy are not handed back.
     */
    private HashMap viewCache;
    /**
     * Set in onViewCreated and null until then, which is why the goals observer null-checks what
     * getAdapter returns.
     */
    private GoalAdapter adapter;

    // Accessor used by the goals observer.
    public static final GoalAdapter getAdapter(LearnGoalFragment fragment) {
        // Static so the anonymous observer in observeGoals can reach the private adapter field;
        // the lookup names the fragment as the only parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(LearnGoalFragment.class, "a", LearnGoalFragment.class);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint pjp = new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(LearnGoalFragment.class)
                    .setArguments(new Object[]{fragment})
                    .toPatchJoinPoint();
            return (GoalAdapter) patch.apply(pjp);
        }
        return fragment.adapter;
    }

    @Override
    public void onItemClick(int position, Object item) {
        // Integer.TYPE, the class for primitive int, is passed to match the int parameter of this
        // method.
        Patch patch = EvdezoCrashReporter.getPatch(LearnGoalFragment.class, "a", Integer.TYPE, Object.class);
        if (patch == null || patch.callSuper()) {
            // The item is cast to GoalItem, so any other item type delivered by the adapter throws
            // ClassCastException here.
            this.openGoal(position, (GoalItem) item);
        } else {
            PatchJoinPoint pjp = new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{new Integer(position), item})
                    .toPatchJoinPoint();
            patch.apply(pjp);
        }
    }

    @Override
    public BaseViewModel createViewModel() {
        // A null parameter array keys the lookup for this no-argument method.
        Patch patch = EvdezoCrashReporter.getPatch(LearnGoalFragment.class, "h", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint pjp = new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint();
            return (BaseViewModel) patch.apply(pjp);
        }
        // Returns the view model shared through the parent fragment rather than one scoped to this
        // fragment alone.
        return (BaseViewModel) this.getChapterViewModel();
    }

    public void openGoal(int position, GoalItem data) {
        Patch patch = EvdezoCrashReporter.getPatch(LearnGoalFragment.class, "a", Integer.TYPE, GoalItem.class);
        if (patch == null || patch.callSuper()) {
            // The chapter comes from the view model and can be null, as the check in onViewCreated
            // shows; it is then passed into GoalInfo as null.
            GoalInfo goalInfo = new GoalInfo(data.getGoalName(), data.getGoalProgress(), data.getGoalSequenceNumber(), data.getGoalId(), ((ChapterViewModel) this.getViewModel()).getChapter());
            HashMap customParams = new HashMap();
            ((Map) customParams).put("ui_context", "goals");
            ((Map) customParams).put("ux_v3", "ux_v3");
            // Only LAST_VIEWED and ALL goals log a tap, as last_viewed_goal and goal_card, both
            // with the same two custom params; a goal of any other type opens the detail screen
            // with no tap event.
            if (data.getGoalType() == GoalItem.GoalType.LAST_VIEWED) {
                UiEventTracker.trackTapWithMap(this.getActivity(), this.getScreenName(), "last_viewed_goal", customParams);
            } else if (data.getGoalType() == GoalItem.GoalType.ALL) {
                UiEventTracker.trackTapWithMap(this.getActivity(), this.getScreenName(), "goal_card", customParams);
            }

            // Request code 202 must match the check in onActivityResult, or returning from the
            // goal screen will not reload the chapter.
            GoalDetailsActivity.Companion.startForResult((Fragment) this, goalInfo, 202);
        } else {
            PatchJoinPoint pjp = new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{new Integer(position), data})
                    .toPatchJoinPoint();
            patch.apply(pjp);
        }
    }

    public ChapterViewModel getChapterViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(LearnGoalFragment.class, "b", (Class[]) null);
        if (patch == null || patch.callSuper()) {
            // Scoping to the parent fragment means this fragment and any other child of the same
            // parent that asks the same way get one ChapterViewModel instance.
            Fragment parentFragment = this.getParentFragment();
            if (parentFragment == null) {
                // Throws when this fragment is not nested in another fragment, since there is then
                // no scope to take the view model from.
                throw new NullPointerException();
            }

            ViewModel viewModel = ViewModelProviders.of(parentFragment, this.getViewModelFactory()).get(ChapterViewModel.class);
            return (ChapterViewModel) viewModel;
        } else {
            PatchJoinPoint pjp = new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint();
            return (ChapterViewModel) patch.apply(pjp);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Patch patch = EvdezoCrashReporter.getPatch(LearnGoalFragment.class, "onActivityResult", Integer.TYPE, Integer.TYPE, Intent.class);
        if (patch == null || patch.callSuper()) {
            // A successful return from the goal screen reloads the
            // chapter and is not passed to super.
            if (resultCode == Activity.RESULT_OK && requestCode == 202) {
                ((ChapterViewModel) this.getViewModel()).loadChapter();
            } else {
                // Any other request code, or a goal screen that returns without RESULT_OK, falls
                // through to the default handling.
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            PatchJoinPoint pjp = new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{new Integer(requestCode), new Integer(resultCode), data})
                    .toPatchJoinPoint();
            patch.apply(pjp);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(LearnGoalFragment.class, "onViewCreated", View.class, Bundle.class);
        if (patch == null || patch.callSuper()) {
            // Nothing is set up when isViewReady() is false, so the adapter stays null and no
            // observer is added.
            if (this.isViewReady()) {
                // Logged once per view creation, with the ui_context and ux_version pairs passed
                // as alternating keys and values.
                UiEventTracker.trackView(this.getContext(), this.getScreenName(), new String[]{"ui_context", "goals", "ux_version", "ux_v3"});
                ((RecyclerView) this.findCachedView(R.id.goalsListRv)).setHasFixedSize(true);
                RecyclerView goalsList = (RecyclerView) this.findCachedView(R.id.goalsListRv);
                goalsList.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(this.getContext())));
                ItemClickListener clickListener = (ItemClickListener) this;
                ChapterSubjectInfo subjectInfo = ((ChapterViewModel) this.getViewModel()).getChapter();
                // With no chapter loaded the slug is null, and AppUtils.getSubjectColor receives
                // null.
                String subjectColor = AppUtils.getSubjectColor(subjectInfo != null ? subjectInfo.getSubjectSlug() : null);
                // This fragment is the click listener, so taps come back through onItemClick.
                this.adapter = new GoalAdapter(clickListener, subjectColor);
                goalsList = (RecyclerView) this.findCachedView(R.id.goalsListRv);
                goalsList.setAdapter((RecyclerView.Adapter) this.adapter);
                // Observation starts only after the adapter is attached, so the first delivered
                // list finds a non-null adapter; the view lifecycle owner ends it when the view is
                // destroyed.
                this.observeGoals();
            }
        } else {
            PatchJoinPoint pjp = new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{view, savedInstanceState})
                    .toPatchJoinPoint();
            patch.apply(pjp);
        }
    }

    private final void observeGoals() {
        Patch patch = EvdezoCrashReporter.getPatch(LearnGoalFragment.class, "c", (Class[]) null);
        if (patch == null || patch.callSuper()) {
            ((ChapterViewModel) this.getViewModel()).getPagesLiveData().observe((LifecycleOwner) this.getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object value) {
                    // getClass() here is the anonymous observer's class, so these patches are
                    // keyed by it, and the join point targets the observer, not the fragment.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if (patch == null || patch.callSuper()) {
                        // LiveData hands over an untyped value, which is cast to a List; each
                        // change replaces the goals shown by the adapter.
                        this.onGoalsChanged((List) value);
                    } else {
                        PatchJoinPoint pjp = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint();
                        patch.apply(pjp);
                    }
                }

                public final void onGoalsChanged(List<GoalItem> goals) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", List.class);
                    if (patch == null || patch.callSuper()) {
                        // A null list is ignored and the adapter keeps its previous goals.
                        if (goals != null) {
                            // The adapter is read on every change rather than captured once, so it
                            // sees the one set in onViewCreated.
                            GoalAdapter goalAdapter = LearnGoalFragment.getAdapter(LearnGoalFragment.this);
                            if (goalAdapter != null) {
                                goalAdapter.setGoals(goals);
                            }
                        }
                    } else {
                        PatchJoinPoint pjp = new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{goals}).toPatchJoinPoint();
                        patch.apply(pjp);
                    }
                }
            });
        } else {
            PatchJoinPoint pjp = new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint();
            patch.apply(pjp);
        }
    }

    @Override
    public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(LearnGoalFragment.class, "E", (Class[]) null);
        if (patch != null) {

            // With a patch that calls super, the parent's clearViewCache runs instead of clearing
            // this class's own map.
            if (!patch.callSuper()) {
                PatchJoinPoint pjp = new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[0])
                        .toPatchJoinPoint();
                patch.apply(pjp);
            } else {
                super.clearViewCache();
            }
        } else {
            // Without a patch only the local map is emptied; it is still null if findCachedView
            // was never called.
            HashMap cache = this.viewCache;
            if (cache != null) {
                cache.clear();
            }
        }
    }

    @Override
    public View findCachedView(int viewId) {
        Patch patch = EvdezoCrashReporter.getPatch(LearnGoalFragment.class, "a", Integer.TYPE);
        if (patch != null) {
            if (!patch.callSuper()) {
                PatchJoinPoint pjp = new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{new Integer(viewId)})
                        .toPatchJoinPoint();
                return (View) patch.apply(pjp);
            }
            // A patch that calls super switches to the parent's lookup, bypassing this class's
            // map.
            return super.findCachedView(viewId);
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // viewId is boxed to an Integer key; for example, R.id.goalsListRv maps to the
        // RecyclerView after its first lookup.
        View cachedView = (View) this.viewCache.get(viewId);
        if (cachedView == null) {
            View rootView = this.getView();
            if (rootView == null) {
                // Before the view exists or after it is gone, null is returned and nothing is
                // cached.
                return null;
            }

            cachedView = rootView.findViewById(viewId);
            // If the id is not in the layout, null is stored, so the next call misses the cache
            // and searches again.
            this.viewCache.put(viewId, cachedView);
        }

        return cachedView;
    }

    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(LearnGoalFragment.class, "d", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint pjp = new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint();
            // Conversions.intValue turns the patch's Object result into the int layout id.
            return Conversions.intValue(patch.apply(pjp));
        }
        return R.layout.fragment_learn_goal;
    }

    @Override
    protected String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(LearnGoalFragment.class, "f", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint pjp = new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint();
            return (String) patch.apply(pjp);
        }
        // This name tags both the view event in onViewCreated and the tap events in openGoal.
        return "chapter_screen";
    }

    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(LearnGoalFragment.class, "onDestroyView", (Class[]) null);
        if (patch != null) {

            if (!patch.callSuper()) {
                PatchJoinPoint pjp = new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[0])
                        .toPatchJoinPoint();
                patch.apply(pjp);
            } else {
                // A patch that calls super runs only the parent's onDestroyView; the local view
                // cache is not cleared on this path.
                super.onDestroyView();
            }
        } else {
            super.onDestroyView();
            // Clearing after super drops views from the destroyed hierarchy, so a recreated view
            // does not get stale references from findCachedView.
            this.clearViewCache();
        }
    }
}
