/*
 * Activity that pages through a list of equation strings passed in its launching intent. onCreate
 * first loads the list, then builds the adapter around it and wires the list view, the navigation
 * buttons and the close/finish buttons to listeners. The list view publishes its current position
 * as observable data. PositionObserver reacts by choosing which of the prev, next and finish
 * buttons are visible, while the next and prev listeners ask the list to move. The listeners and
 * the observer share view lookups through findCachedView.
 */
package ixvirio.togyah.app.newDesign.storyBoard.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.storyBoard.adapters.KatexEquationAdapter;
import ixvirio.togyah.app.newDesign.storyBoard.views.EquationListView;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.HashMap;

import drarorex.library.base.BaseViewModel;
import drarorex.library.base.ViewModelActivity;

@EvdezoInclude
public final class StoryEquationActivity extends ViewModelActivity<BaseViewModel> {
    public static final Companion companion = new Companion(null);
    /**
     * Intent extra key under which the equation strings arrive as a string ArrayList.
     */
    private static String listExtraKey = "katex_list_extra";
    // Views already looked up, by id
    private HashMap viewCache;
    /**
     * Starts empty and is replaced by onRetry during onCreate.
     */
    private ArrayList<String> equations = new ArrayList<>();

    /**
     * The map is created on first use. A miss falls back to findViewById and stores the result,
     * including null. A null entry reads as a miss, so an id absent from the layout is looked up
     * again on every call.
     */
    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.story_equation_list_layout);
        // Must run before the adapter is built: it swaps in the intent's list, and an adapter
        // built earlier would receive the empty starting list.
        onRetry();
        // The same adapter is handed to PositionObserver below, which uses its count to detect the
        // last page.
        KatexEquationAdapter katexEquationAdapter = new KatexEquationAdapter(this.equations);
        ((EquationListView) findCachedView(R.id.story_eq_list)).setAdapter(katexEquationAdapter);
        ((TextViewPlus) findCachedView(R.id.tv_story_eq_next)).setOnClickListener(new NextClickListener());
        ((TextViewPlus) findCachedView(R.id.tv_story_eq_prev)).setOnClickListener(new PrevClickListener());
        ((AppCompatImageView) findCachedView(R.id.closeIv)).setOnClickListener(new CloseClickListener());
        ((TextViewPlus) findCachedView(R.id.tv_story_eq_finish)).setOnClickListener(new FinishClickListener());
        ((EquationListView) findCachedView(R.id.story_eq_list)).getCurrentPos().observe((LifecycleOwner) this, new PositionObserver(katexEquationAdapter));
    }

    /**
     * Reads the equation list from the launching intent. A missing intent or a missing extra
     * leaves an empty list rather than null, so the adapter always gets a list.
     */
    private final void onRetry() {
        Intent intent = getIntent();
        ArrayList<String> arrayList = intent != null ? intent.getStringArrayListExtra(listExtraKey) : null;
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        this.equations = arrayList;
    }

    /**
     * Close and finish both just end the activity; neither sets a result.
     */
    final class CloseClickListener implements View.OnClickListener {

        CloseClickListener() {
        }

        @Override
        public final void onClick(View view) {
            StoryEquationActivity.this.finish();
        }
    }

    final class FinishClickListener implements View.OnClickListener {

        FinishClickListener() {
        }

        @Override
        public final void onClick(View view) {
            StoryEquationActivity.this.finish();
        }
    }

    // Shows the prev, next and finish buttons according to the current position.
    final class PositionObserver implements Observer<Integer> {
        final KatexEquationAdapter adapter;

        PositionObserver(KatexEquationAdapter katexEquationAdapter) {
            this.adapter = katexEquationAdapter;
        }

        /**
         * Null positions are ignored. Position 0 or below shows only next; a position at or past
         * count minus one shows prev and finish; anything between shows prev and next. With three
         * equations, 0 gives next, 1 gives prev and next, and 2 gives prev and finish. With a
         * single equation, position 0 takes the first branch, so next is shown and finish stays
         * hidden.
         */
        @Override
        public final void onChanged(Integer num) {
            if (num != null) {
                if (num.intValue() <= 0) {
                    TextViewPlus tv_story_eq_prev = (TextViewPlus) StoryEquationActivity.this.findCachedView(R.id.tv_story_eq_prev);
                    Intrinsics.checkExpressionValueIsNotNull(tv_story_eq_prev, "tv_story_eq_prev");
                    tv_story_eq_prev.setVisibility(View.INVISIBLE);
                    TextViewPlus tv_story_eq_next = (TextViewPlus) StoryEquationActivity.this.findCachedView(R.id.tv_story_eq_next);
                    Intrinsics.checkExpressionValueIsNotNull(tv_story_eq_next, "tv_story_eq_next");
                    tv_story_eq_next.setVisibility(View.VISIBLE);
                    TextViewPlus tv_story_eq_finish = (TextViewPlus) StoryEquationActivity.this.findCachedView(R.id.tv_story_eq_finish);
                    Intrinsics.checkExpressionValueIsNotNull(tv_story_eq_finish, "tv_story_eq_finish");
                    tv_story_eq_finish.setVisibility(View.INVISIBLE);
                } else if (num.intValue() >= this.adapter.getCount() - 1) {
                    TextViewPlus tv_story_eq_prev2 = (TextViewPlus) StoryEquationActivity.this.findCachedView(R.id.tv_story_eq_prev);
                    Intrinsics.checkExpressionValueIsNotNull(tv_story_eq_prev2, "tv_story_eq_prev");
                    tv_story_eq_prev2.setVisibility(View.VISIBLE);
                    TextViewPlus tv_story_eq_next2 = (TextViewPlus) StoryEquationActivity.this.findCachedView(R.id.tv_story_eq_next);
                    Intrinsics.checkExpressionValueIsNotNull(tv_story_eq_next2, "tv_story_eq_next");
                    tv_story_eq_next2.setVisibility(View.INVISIBLE);
                    TextViewPlus tv_story_eq_finish2 = (TextViewPlus) StoryEquationActivity.this.findCachedView(R.id.tv_story_eq_finish);
                    Intrinsics.checkExpressionValueIsNotNull(tv_story_eq_finish2, "tv_story_eq_finish");
                    tv_story_eq_finish2.setVisibility(View.VISIBLE);
                } else {
                    TextViewPlus tv_story_eq_finish3 = (TextViewPlus) StoryEquationActivity.this.findCachedView(R.id.tv_story_eq_finish);
                    Intrinsics.checkExpressionValueIsNotNull(tv_story_eq_finish3, "tv_story_eq_finish");
                    tv_story_eq_finish3.setVisibility(View.INVISIBLE);
                    TextViewPlus tv_story_eq_next3 = (TextViewPlus) StoryEquationActivity.this.findCachedView(R.id.tv_story_eq_next);
                    Intrinsics.checkExpressionValueIsNotNull(tv_story_eq_next3, "tv_story_eq_next");
                    tv_story_eq_next3.setVisibility(View.VISIBLE);
                    TextViewPlus tv_story_eq_prev3 = (TextViewPlus) StoryEquationActivity.this.findCachedView(R.id.tv_story_eq_prev);
                    Intrinsics.checkExpressionValueIsNotNull(tv_story_eq_prev3, "tv_story_eq_prev");
                    tv_story_eq_prev3.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Movement is left to the list view, and button visibility changes only when it publishes a
     * new position to PositionObserver.
     */
    final class NextClickListener implements View.OnClickListener {

        NextClickListener() {
        }

        @Override
        public final void onClick(View view) {
            ((EquationListView) StoryEquationActivity.this.findCachedView(R.id.story_eq_list)).tryAdvance();
        }
    }

    final class PrevClickListener implements View.OnClickListener {

        PrevClickListener() {
        }

        @Override
        public final void onClick(View view) {
            ((EquationListView) StoryEquationActivity.this.findCachedView(R.id.story_eq_list)).tryRetreat();
        }
    }

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
