/*
 * Shows one indicator dot per page of a ViewPager, or per item of a RecyclerView, in a centred
 * horizontal row, and highlights the current one with a drawable swap and an animator.
 * setViewPager builds the dots from the adapter count and listens for page changes.
 * setRecyclerView instead listens for scrolls, and updateIndicators rebuilds the dots when the
 * item count changes, then selects the most visible child. Both paths end in selectPosition, which
 * unhighlights the dot at mLastPosition, highlights the new one and records it, so mLastPosition
 * must index an existing dot.
 */
package drarorex.library.utils.ui;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import drarorex.library.R;

public class DrarorexPagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * -1 marks a size not set in XML; initIndicators replaces it with 5 dp.
     */
    private int indicatorMargin = -1;
    private int indicatorWidth = -1;
    private int indicatorHeight = -1;

    /**
     * Resource IDs default to the circleindicator library's scale_with_alpha animator and
     * white_radius drawable.
     */
    private int animatorResId = me.relex.circleindicator.R.animator.scale_with_alpha;
    private int animatorReverseResId = 0;
    private int indicatorBackgroundResId = me.relex.circleindicator.R.drawable.white_radius;
    private int indicatorUnselectedBackgroundResId = me.relex.circleindicator.R.drawable.white_radius;

    /**
     * One animator for the dot being selected and one for the dot being deselected; each is
     * retargeted from dot to dot rather than created per dot.
     */
    private Animator mAnimatorOut;
    private Animator mAnimatorIn;

    /**
     * Child index of the dot that is highlighted now.
     */
    private int mLastPosition = 0;

    private ViewPager mViewPager;
    private RecyclerView recyclerView;

    public DrarorexPagerIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public DrarorexPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Attributes are read first because initIndicators fills in defaults only for values still
        // unset.
        readAttributes(context, attrs);
        initIndicators(context);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrarorexPagerIndicator);
            indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.DrarorexPagerIndicator_indicator_width, -1);
            indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.DrarorexPagerIndicator_indicator_height, -1);
            indicatorMargin = typedArray.getDimensionPixelSize(R.styleable.DrarorexPagerIndicator_indicator_margin, -1);

            animatorResId = typedArray.getResourceId(R.styleable.DrarorexPagerIndicator_indicator_animator, me.relex.circleindicator.R.animator.scale_with_alpha);

            indicatorUnselectedBackgroundResId = typedArray.getResourceId(R.styleable.DrarorexPagerIndicator_indicator_drawable_normal, me.relex.circleindicator.R.drawable.white_radius);
            // The selected drawable falls back to the normal one, so setting only
            // indicator_drawable_normal gives both states the same look.
            indicatorBackgroundResId = typedArray.getResourceId(R.styleable.DrarorexPagerIndicator_indicator_drawable_selected, indicatorUnselectedBackgroundResId);
            typedArray.recycle();
        }
    }

    private void initIndicators(Context context) {

        indicatorWidth = (indicatorWidth < 0) ? dpToPx(5) : indicatorWidth;
        indicatorHeight = (indicatorHeight < 0) ? dpToPx(5) : indicatorHeight;

        indicatorMargin = (indicatorMargin < 0) ? dpToPx(5) : indicatorMargin;

        //Select animator
        animatorResId = (animatorResId == 0) ? me.relex.circleindicator.R.animator.scale_with_alpha : animatorResId;


        mAnimatorIn = AnimatorInflater.loadAnimator(context, animatorResId);
        // With animatorReverseResId at 0, the out animator is a second copy of the in animator,
        // played through ReverseInterpolator.
        if (animatorReverseResId == 0) {
            mAnimatorOut = AnimatorInflater.loadAnimator(context, animatorResId);
            mAnimatorOut.setInterpolator(new ReverseInterpolator());
        } else {
            mAnimatorOut = AnimatorInflater.loadAnimator(context, animatorReverseResId);
        }

        indicatorBackgroundResId = (indicatorBackgroundResId == 0) ? me.relex.circleindicator.R.drawable.white_radius : indicatorBackgroundResId;
        // A zero unselected drawable falls back to the selected one.
        indicatorUnselectedBackgroundResId = (indicatorUnselectedBackgroundResId == 0) ? indicatorBackgroundResId : indicatorUnselectedBackgroundResId;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Each call adds another scroll listener. Every scroll then rechecks the item count and
        // the selected dot.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateIndicators();
            }
        });
    }


    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mLastPosition = mViewPager.getCurrentItem();
        setupIndicators(viewPager);
        // Removing before adding keeps this indicator registered only once if setViewPager is
        // called again.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        // Selects the current item's dot at once instead of waiting for the first page change.
        onPageSelected(mLastPosition);
    }

    public void updateIndicators(){
        // setRecyclerView must have been called first. A rebuild highlights dot 0, so
        // mLastPosition is reset to 0 to match it.
        if(recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() != getChildCount()){
            createIndicators(recyclerView.getAdapter().getItemCount());
            mLastPosition = 0;
        }

        View contentView = getCurrentView();
        int childPosition = recyclerView.getChildAdapterPosition(contentView);
        // Skips children that have no adapter position, and positions that are already selected.
        if (childPosition != RecyclerView.NO_POSITION && childPosition != mLastPosition) {
            onPageSelected(childPosition);
        }
    }

    // Returns the on-screen child with the largest visible fraction
    private View getCurrentView() {
        // Starts from the first child so that one is returned even when no child has a positive
        // visible fraction. The strict comparison keeps the earlier child on ties.
        View resultChild = recyclerView.getLayoutManager().getChildAt(0);
        float maxVisiblePercent = 0;
        for (int index = 0; index < recyclerView.getLayoutManager().getChildCount(); index++) {
            View child = recyclerView.getLayoutManager().getChildAt(index);
            if (child.getRight() >= 0 && child.getLeft() <= recyclerView.getWidth()) {
                float visiblePercentage = getVisibleFraction(child);
                if(visiblePercentage > maxVisiblePercent){
                    maxVisiblePercent = visiblePercentage;
                    resultChild = child;
                }
            }
        }
        return resultChild;
    }

    /**
     * The fraction is of the RecyclerView's width, not the child's. With width 1000, a child from
     * -200 to 600 gives 0.6, one from 700 to 1300 gives 0.3, and one fully inside gives 1.
     */
    private float getVisibleFraction(View view) {
        if(view.getLeft() < 0){
            return (1.F * view.getRight() )/ recyclerView.getWidth();
        }
        if(view.getRight() <= recyclerView.getWidth()){
            return 1.F;
        }
        return (1.F * (recyclerView.getWidth() - view.getLeft()))/ recyclerView.getWidth();
    }

    @Deprecated
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        // The listener is forwarded to the pager, so setViewPager must come first. Removing before
        // adding avoids registering it twice.
        if (mViewPager == null) {
            throw new NullPointerException("can not find Viewpager , setViewPager first");
        }
        mViewPager.removeOnPageChangeListener(onPageChangeListener);
        mViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selects only when a pager with a non-empty adapter, or a RecyclerView with an adapter,
        // is attached; before that, calls do nothing.
        if ((mViewPager != null && mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() > 0)
                || (recyclerView != null && recyclerView.getAdapter() != null)) {
            selectPosition(position);
        }
    }

    private void selectPosition(int position) {

        // Ending a running animation snaps its current target to the end values before the
        // animator is pointed at another dot.
        if (mAnimatorOut.isRunning()) {
            mAnimatorOut.end();
        }
        if (mAnimatorIn.isRunning()) {
            mAnimatorIn.end();
        }

        View currentIndicator;
        // Both mLastPosition and position must be valid child indexes here, because the returned
        // views are used without a null check.
        currentIndicator = getChildAt(mLastPosition);
        currentIndicator.setBackgroundResource(indicatorUnselectedBackgroundResId);
        mAnimatorOut.setTarget(currentIndicator);
        mAnimatorOut.start();

        View selectedIndicator = getChildAt(position);
        selectedIndicator.setBackgroundResource(indicatorBackgroundResId);
        mAnimatorIn.setTarget(selectedIndicator);
        mAnimatorIn.start();

        mLastPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setupIndicators(ViewPager viewpager) {

        if (viewpager.getAdapter() != null) {
            createIndicators(viewpager.getAdapter().getCount());
        }
    }

    private void createIndicators(int instances) {

        // Each rebuild starts from scratch: the first dot gets the selected drawable and the in
        // animator, and the rest get the unselected drawable and the out animator.
        removeAllViews();
        if (instances > 0) {
            addIndicator(indicatorBackgroundResId, mAnimatorIn);
            for (int i = 1; i < instances; i++) {
                addIndicator(indicatorUnselectedBackgroundResId, mAnimatorOut);

            }
        }
    }

    private void addIndicator(int backgroundDrawable, Animator animator) {

        // The shared animator is ended before it is retargeted, so each earlier dot jumps to the
        // final values and only the last dot added keeps animating.
        if (animator.isRunning()) {
            animator.end();
        }

        View indicator = new View(getContext());
        indicator.setBackgroundResource(backgroundDrawable);
        addView(indicator, indicatorWidth, indicatorHeight);
        LayoutParams layoutParams = (LayoutParams) indicator.getLayoutParams();
        layoutParams.leftMargin = indicatorMargin;
        layoutParams.rightMargin = indicatorMargin;
        indicator.setLayoutParams(layoutParams);

        animator.setTarget(indicator);
        animator.start();
    }

    public int dpToPx(float dips) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 1.5 gives 8
        // px.
        return (int) (dips * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class ReverseInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float value) {
            // Maps 0 to 1 and 1 to 0, so the animator plays backwards; 0.25 gives 0.75.
            return Math.abs(1.0f - value);
        }
    }

}
