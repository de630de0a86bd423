/*
 * Shows adapter-provided views as a vertical carousel. The current item fills the area below a
 * horizontal guideline at 35% of the height, and the item before it sits above, shrunk and
 * half-transparent. setAdapter rebuilds the children and subscribes to a subject. tryAdvance and
 * tryRetreat check the bounds and push true or false into that subject, and a throttled subscriber
 * then runs advance or beginRetreat, which animate the views and move currentPos. A removed view
 * is kept in recycledView and passed back to the adapter as its convertView. setAdapter must run
 * before either try method, since both read currentPos, which stays null until then.
 */
package ixvirio.togyah.app.newDesign.storyBoard.views;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import drarorex.library.widgets.mathview.DrarorexMathView;

@EvdezoInclude
public final class EquationListView extends ConstraintLayout {
    /**
     * Length of every transition in milliseconds, and also the throttle window for navigation
     * requests.
     */
    private final long animationDuration;
    /**
     * View that the next adapter.getView call may reuse; setupViews and advance set it to null
     * right after handing it over, so a view now on screen is not offered again.
     */
    private View recycledView;
    private Adapter adapter;
    private Guideline guideline;
    /**
     * Index of the item in currentView; null until setupViews sets it to 0.
     */
    private final MutableLiveData<Integer> currentPos;
    /**
     * Navigation requests: true means go forward, false means go back.
     */
    private final PublishSubject<Boolean> navigationSubject;
    /**
     * Full-size item laid out below the guideline.
     */
    private View currentView;
    /**
     * Shrunk item shown above the current one; null at position 0.
     */
    private View previousView;
    /**
     * Subscription from the latest setupViews; it is disposed before a new one is made, so
     * repeated setAdapter calls do not stack handlers.
     */
    private Disposable navigationDisposable;

    public final MutableLiveData<Integer> getCurrentPos() {
        return currentPos;
    }

    /**
     * Replacing the adapter resets the carousel to position 0 and discards all current children.
     */
    public final void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        this.setupViews();
    }

    private final void setupViews() {
        // Also removes the guideline and item views left from an earlier adapter.
        removeAllViews();
        Context context = getContext();
        this.guideline = new Guideline(context);
        Guideline guidelineView = this.guideline;
        if (guidelineView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("guideline");
        }

        // The guideline needs an id because item views constrain their top to it through
        // topToBottom.
        guidelineView.setId(EquationListView.ViewIdGenerator.INSTANCE.nextId());
        guidelineView = this.guideline;
        if (guidelineView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("guideline");
        }

        View view = (View) guidelineView;
        Context paramsContext = getContext();
        Intrinsics.checkExpressionValueIsNotNull(paramsContext, "context");
        this.addView(view, createMatchParentParams(paramsContext));
        guidelineView = this.guideline;
        if (guidelineView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("guideline");
        }

        guidelineView.setGuidelinePercent(0.35F);
        paramsContext = getContext();
        Intrinsics.checkExpressionValueIsNotNull(paramsContext, "context");
        // Handed to the adapter as the view to recycle for the first item
        this.recycledView = (View) (new DrarorexMathView(paramsContext));
        this.currentPos.setValue(0);
        view = null;
        this.previousView = (View) null;
        Adapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        Object position = this.currentPos.getValue();
        if (position == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(position, "currentPos.value!!");
        // currentPos is 0 here, so the first item is built.
        this.currentView = currentAdapter.getView((Integer) position, this.recycledView, (ViewGroup) this);
        this.recycledView = view;
        View firstView = this.currentView;
        paramsContext = getContext();
        Intrinsics.checkExpressionValueIsNotNull(paramsContext, "context");
        this.addView(firstView, this.createBelowGuidelineParams(paramsContext));
        PublishSubject<Boolean> subject = this.navigationSubject;
        if (this.navigationDisposable != null) {
            this.navigationDisposable.dispose();
        }
        // throttleFirst forwards one request and drops any that arrive within the next 300 ms, the
        // length of one transition.
        this.navigationDisposable = subject.subscribeOn(AndroidSchedulers.mainThread()).throttleFirst(this.animationDuration, TimeUnit.MILLISECONDS).subscribe((Consumer) (new Consumer<Boolean>() {
            @Override
            public void accept(Boolean it) {
                this.handleNavigation(it);
            }

            private void handleNavigation(Boolean it) {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                if (it.booleanValue()) {
                    EquationListView.this.advance();
                } else {
                    EquationListView.this.beginRetreat();
                }

            }
        }));
    }

    public final void tryAdvance() {
        Object value = this.currentPos.getValue();
        if (value == null) {
            Intrinsics.throwNpe();
        }

        int position = (Integer) value;
        Adapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        // A forward request is sent only while the position is below the last adapter index.
        if (Intrinsics.compare(position, currentAdapter.getCount() - 1) < 0) {
            this.navigationSubject.onNext(true);
        }

    }

    public final void tryRetreat() {
        Object value = this.currentPos.getValue();
        if (value == null) {
            Intrinsics.throwNpe();
        }

        int position = (Integer) value;
        // Back requests are sent only from position 1 onward, since position 0 has no earlier
        // item.
        if (Intrinsics.compare(position, 0) > 0) {
            this.navigationSubject.onNext(false);
        }

    }

    /**
     * For example, at position 2 with items 1 and 2 shown, item 1 is removed and kept for reuse,
     * and item 2 moves up. Item 3 is then built from the reused view and slides in, and the
     * position becomes 3.
     */
    private final void advance() {
        View nextView = this.previousView;
        View emptyView = null;
        // At position 0 there is no previous view, so nothing is removed and the adapter gets
        // whatever recycledView holds.
        if (nextView != null) {
            this.removeView(nextView);
            this.recycledView = nextView;
        }

        this.shrinkCurrentToTop();
        Adapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        Object value = this.currentPos.getValue();
        if (value == null) {
            Intrinsics.throwNpe();
        }

        // The index is currentPos + 1; tryAdvance checked that it is within getCount() when the
        // request was sent.
        nextView = currentAdapter.getView((Integer) value + 1, this.recycledView, (ViewGroup) this);
        this.recycledView = emptyView;
        Intrinsics.checkExpressionValueIsNotNull(nextView, "nextView");
        this.attachNextView(nextView);
        // The references shift only after the new view is attached, so shrinkCurrentToTop above
        // still acted on the old current view.
        this.previousView = this.currentView;
        this.currentView = nextView;
        MutableLiveData<Integer> position = this.currentPos;
        value = position.getValue();
        if (value == null) {
            Intrinsics.throwNpe();
        }

        position.setValue((Integer) value + 1);
    }

    /**
     * The view starts shrunk, invisible and pushed down by a third of the height, and animateIn
     * then grows it to full size at its laid-out position.
     */
    private final void attachNextView(View view) {
        this.scaleDownView(view);
        view.setAlpha(0.0F);
        view.setTranslationY(this.getBottomTranslation());
        Context context = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        this.addView(view, this.createBelowGuidelineParams(context));
        this.animateIn(view, (Animator.AnimatorListener) null);
    }

    /**
     * Moves the current view into the previous slot: shrunk, lifted above the guideline and at
     * half opacity, the same state completeRetreat gives a rebuilt previous view.
     */
    private final void shrinkCurrentToTop() {
        this.animateView(this.currentView, this.getScaleDownFactor(), this.getTopTranslation(), 0.5F, this.animationDuration, (Animator.AnimatorListener) null);
    }

    /**
     * Reverses advance: the previous view grows back while the current one shrinks, drops and
     * fades out. References and position change only when the fade ends, in completeRetreat.
     */
    private final void beginRetreat() {
        this.animateIn(this.previousView, (Animator.AnimatorListener) null);
        this.fadeCurrentOut((Animator.AnimatorListener) (new StorySectionCompletedView.AnimationAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                EquationListView.this.completeRetreat();
            }
        }));
    }

    private final void fadeCurrentOut(Animator.AnimatorListener listener) {
        this.animateView(this.currentView, this.getScaleDownFactor(), this.getBottomTranslation(), 0.0F, this.animationDuration, listener);
    }

    /**
     * For example, at position 2 item 2 is removed and kept for reuse, and item 1 becomes current.
     * Item 0 is then built in the shrunk top state and the position becomes 1. At position 1 there
     * is no earlier item, so previousView becomes null and the position becomes 0.
     */
    private final void completeRetreat() {
        View view = this.currentView;
        this.removeView(view);
        this.recycledView = view;
        this.currentView = this.previousView;
        Object value = this.currentPos.getValue();
        if (value == null) {
            Intrinsics.throwNpe();
        }

        if (Intrinsics.compare((Integer) value, 1) > 0) {
            Adapter currentAdapter = this.adapter;
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            value = this.currentPos.getValue();
            if (value == null) {
                Intrinsics.throwNpe();
            }

            // currentPos still holds the old index here, so value - 2 is the item just before the
            // new current one.
            this.previousView = currentAdapter.getView((Integer) value - 2, this.recycledView, (ViewGroup) this);
            this.scaleDownView(this.previousView);
            view = this.previousView;
            if (view != null) {
                view.setTranslationY(this.getTopTranslation());
            }

            view = this.previousView;
            if (view != null) {
                view.setAlpha(0.5F);
            }

            View restoredView = this.previousView;
            Context context = this.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            this.addView(restoredView, this.createBelowGuidelineParams(context));
        } else {
            this.previousView = (View) null;
        }

        MutableLiveData<Integer> position = this.currentPos;
        value = position.getValue();
        if (value == null) {
            Intrinsics.throwNpe();
        }

        position.setValue((Integer) value - 1);
    }

    /**
     * Returns a view to its resting state: full scale, no offset, fully opaque.
     */
    private final void animateIn(View view, Animator.AnimatorListener listener) {
        this.animateView(view, 1.0F, 0.0F, 1.0F, this.animationDuration, listener);
    }

    /**
     * Null views are skipped, which covers previousView at position 0. The top-left pivot keeps
     * that corner fixed while scaling, so only translationY moves the view vertically.
     */
    private final void animateView(View view, float scaleFactor, float yTranslation, float alpha, long duration, Animator.AnimatorListener listener) {
        if (view != null) {
            view.setPivotX(0.0F);
            view.setPivotY(0.0F);
            view.animate().scaleX(scaleFactor).scaleY(scaleFactor).alpha(alpha).translationY(yTranslation).setDuration(duration).setListener(listener).start();
        }

    }

    private final float getTopTranslation() {
        Guideline guidelineView = this.guideline;
        if (guidelineView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("guideline");
        }

        // Item views are laid out starting at the guideline, so subtracting its top lifts them to
        // the top of the layout, and the padding sum is added back. Example: a guideline top of
        // 350 with paddings of 16 and 16 gives -350 + 32 = -318.
        return (float) (-guidelineView.getTop()) * 1.0F + (float) (this.getPaddingBottom() + this.getPaddingTop());
    }

    private final float getBottomTranslation() {
        // Example: a measured height of 900 gives an offset of 300 px downward. The measured
        // height is 0 before the first measure pass.
        return (float) this.getMeasuredHeight() / 3.0F;
    }

    private final float getScaleDownFactor() {
        // Constant factor of just over one half, used for the shrunk previous view and for views
        // entering or leaving.
        return 0.53846157F;
    }

    /**
     * Sets the scale at once, without animation, around the same top-left pivot that animateView
     * uses.
     */
    private final void scaleDownView(View view) {
        if (view != null) {
            view.setPivotX(0.0F);
            view.setPivotY(0.0F);
            view.setScaleX(this.getScaleDownFactor());
            view.setScaleY(this.getScaleDownFactor());
        }

    }

    /**
     * A height of 0 means match-constraint, so the view stretches from the guideline's bottom to
     * the parent's bottom (a bottomToBottom of 0 is the parent id), filling the lower 65%.
     */
    private final ConstraintLayout.LayoutParams createBelowGuidelineParams(Context context) {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
        Guideline guidelineView = this.guideline;
        if (guidelineView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("guideline");
        }

        params.topToBottom = guidelineView.getId();
        params.bottomToBottom = 0;
        return params;
    }

    /**
     * An orientation of 0 makes the guideline horizontal, and guidePercent places it at 35% of the
     * layout height.
     */
    private final ConstraintLayout.LayoutParams createMatchParentParams(Context context) {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
        params.guidePercent = 0.35F;
        params.orientation = 0;
        return params;
    }

    @EvdezoInclude
    public static final class ViewIdGenerator {
        public static final EquationListView.ViewIdGenerator INSTANCE;
        private static final AtomicInteger counter;

        @SuppressLint({"NewApi"})
        public final int nextId() {
            // Fallback for devices without View.generateViewId()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                int result;
                int newValue;
                do {
                    result = counter.get();
                    newValue = result + 1;
                    // Ids wrap back to 1 after 16777215, so the counter stays positive. Example:
                    // when the counter holds 16777215, that value is returned and 1 is stored.
                    if (newValue > 16777215) {
                        newValue = 1;
                    }
                } while (!counter.compareAndSet(result, newValue));

                return result;
            } else {
                return View.generateViewId();
            }
        }

        private ViewIdGenerator() {
        }

        static {
            EquationListView.ViewIdGenerator generator = new EquationListView.ViewIdGenerator();
            INSTANCE = generator;
            // The counter starts at 1, so the first id from the fallback path is 1.
            counter = new AtomicInteger(1);
        }
    }

    public EquationListView(Context context) {
        this(context, null, 0);
    }

    public EquationListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; no children exist until setAdapter is called.
     */
    public EquationListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.animationDuration = 300L;
        this.currentPos = new MutableLiveData<Integer>();
        PublishSubject<Boolean> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create<Boolean>()");
        this.navigationSubject = subject;
    }
}
