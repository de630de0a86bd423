package drarorex.library.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import app.log.Timber
import drarorex.library.R
import drarorex.library.utils.AppUtils

/**
 *
 * An extension of viewpager that allows swiping programmatically, in a few different ways.
 *
 * Supports configuration using attrs.xml
 *
 */
class ProgrammaticSwipeViewPager : ViewPager {

    /**
     * When swiping programmatically, how long the swipe animation should last.
     */
    var swipeDuration = 500L

    /**
     * When  swiping programmatically, the animator calculates the number of
     * pixels to "drag" the view. This value is the total dragging we want to do,
     * distributed over the duration of the animation
     *
     * Defaults to the width of device screen.
     */
    var swipeSize = 1500

    /**
     * Internal animation values
     */
    private val swipeAnimator = ValueAnimator()

    /**
     * Check whether touch by user is enabled.
     */
    var touchEnabled: Boolean = true

    /**
     * The direction in which the user is allowed to swipe.
     */
    private var allowedDirection: SwipeDirection = SwipeDirection.all

    /**
     * Creates a swipeable viewpager
     * @param context Context to be used
     * @param attrs Attr values to be used to configure
     * @param defStyleAttr - refer to [Android Documentation](https://developer.android.com/reference/android/view/View?hl=en#View(android.content.Context,%20android.util.AttributeSet,%20int))
     */
    @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : super(context, attrs)
    {
        var typedArray: TypedArray? = null
        try  {
            //Read the values from Attrs
            typedArray =
                context.obtainStyledAttributes(attrs,
                    R.styleable.ProgrammaticSwipeViewPager,
                    defStyleAttr, 0)
            swipeDuration = typedArray.getInteger(R.styleable.ProgrammaticSwipeViewPager_swipe_duration, 500).toLong()
            // Without the attribute, the swipe spans the screen width. The 1500 initializer only
            // stands if reading the attributes throws first.
            swipeSize = typedArray.getInteger(R.styleable.ProgrammaticSwipeViewPager_swipe_size, AppUtils.getScreenWidth(context))
        } catch(e: Exception) {
            // On failure, the properties keep whatever was assigned before the exception.
            e.printStackTrace()
        } finally {
            // typedArray stays null if obtainStyledAttributes threw, hence the safe call.
            typedArray?.recycle()
        }
    }


    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if(isSwipeAllowed(ev))
            return super.onTouchEvent(ev)
        else
            return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if(isSwipeAllowed(ev))
            return super.onInterceptTouchEvent(ev)
        else
            return false
    }


    /**
     * Swipes the view pager in the given direction.
     * @param right If true, swipe to next page, else previous page
     * @param override whether to override any existing animation
     * @return success or failure of swipe
     */
    @JvmOverloads
    fun swipe(right: Boolean, override: Boolean=false) = swipeInternal(right, override)

    /**
     * Swipe the view pager to next page
     * @param override whether to override any existing animation
     * @return success or failure of swipe
     */
    fun swipeNext(override: Boolean = false) = swipe(true, override)

    /**
     * Swipe the view pager to previous page
     * @param override whether to override any existing animation
     * @return success or failure of swipe
     */
    fun swipePrevious(override: Boolean = false) = swipe(false, override)


    /**
     * Swipes offering many options to the programmer
     * @param right If true, swipe to next page, else previous page
     * @param override whether to override any existing animation
     * @return success or failure of swipe
     */
    private fun swipeInternal(right: Boolean, override: Boolean): Boolean {

        Log.d("swipe", "swipe internal called")

        //If an animation is running, an attempt to run
        //another animation is bad news.
        if(swipeAnimator.isStarted) {
            Log.d("swipe", "animation alreadt started")

            //If override mode is off, simply do nothing and return false
            if(!override) {
                Log.d("swipe", "no force, do nothing and return")
                // Without override, a busy animator rejects the request and leaves the running
                // swipe untouched.
                return false;
            }

            //If override mode is on, end and cancel any current animation,
            //before trying to start a new one
            Log.d("swipe", "forced swipe, canceling and ending animation")
            swipeAnimator.cancel()
            swipeAnimator.end()
        }

        configureAnimator(right)

        Log.d("swipe", "pager initialized")

        //Try to swipe here
        if(beginFakeDrag()) {
            //Start animation
            swipeAnimator.start()
            Log.d("swipe", "animation started")
            //Swipe complete
            return true
        } else {
            //View might not be visible, etc. Couldn't swipe.
            Log.d("swipe", "beginFakeDrag returned false, doing nothing")
            // beginFakeDrag fails while the user is dragging the pager. The animator stays
            // configured but is not started.
            return false;
        }
    }

    /**
     * Configures the animator for a swipe in the given direction
     * @param right If true, swipe to next page, else previous page
     */
    private fun configureAnimator(right: Boolean) {

        //Begin the animation
        swipeAnimator.setIntValues(0, swipeSize)

        //Also set a swipe listener to check the end of animation
        swipeAnimator.removeAllListeners()
        swipeAnimator.addListener(SwipeAnimatorListener {
            // endFakeDrag throws when no fake drag is in progress, so it is only called while one
            // is.
            if(isFakeDragging) {
                endFakeDrag()
            }
        })
        swipeAnimator.removeAllUpdateListeners()
        // A new listener per swipe restarts lastValue at 0. Removing the old ones first keeps an
        // earlier swipe's listener from dragging as well, possibly in the other direction.
        swipeAnimator.addUpdateListener(createUpdateListener(right))
        swipeAnimator.interpolator = DecelerateInterpolator()
        swipeAnimator.duration = swipeDuration
    }

    /**
     * Creates an animator update listener
     * @param right If true, drag towards the next page, else towards the previous page
     */
    private fun createUpdateListener(right: Boolean): ValueAnimator.AnimatorUpdateListener {
        //To calculate the number of pixels moved in one iteration
        return object: ValueAnimator.AnimatorUpdateListener {
            /**
             * Holds the animated value already applied, so each update drags only the increment.
             * With swipeSize 1500, values 0, 400, 1100, 1500 give drags of 400, 700 and 400, which
             * add up to 1500.
             */
            private var lastValue: Int = 0
            override fun onAnimationUpdate(animation: ValueAnimator) {

                Timber.debug("anim update")

                //Check if still swiping
                if(isFakeDragging) {

                    //Get the current position
                    val position = animation.animatedValue as Int
                    Timber.debug("anim update, fake drag position = $position")

                    //Offset to move. Since the previous position was lastPosition,
                    //we need to move by the current position - lastPosition
                    var dragDiff = position - lastValue
                    lastValue = position


                    //Do the dragging
                    fakeDragBy(if(right) -1 * dragDiff.toFloat() else 1 * dragDiff.toFloat())

                    Timber.debug("fake drag by called dragOffset = $dragDiff old drag positoin = $lastValue")

                } else {

                    //No dragging, cancel animation
                    swipeAnimator.cancel()

                    Timber.debug("is not fake dragging - cancelling animation")

                }
            }
        }
    }

    /**
     * Powering the swipe is the local [ValueAnimator].
     * It is cancelled when the view is detached.
     */
    override fun onDetachedFromWindow() {
        // Stopped before the view leaves the window, so the update listener no longer feeds
        // fakeDragBy to a detached pager.
        swipeAnimator.cancel()
        super.onDetachedFromWindow()
        Timber.debug("cancelling animation")
    }

    //Distance of touch start event
    private var touchStartX = 0f

    /**
     * Checks whether a swipe is allowed based on touch events
     * @param ev The [MotionEvent] to be analysed
     * @return Whether a swipe is allowed considering this [MotionEvent]
     */
    private fun isSwipeAllowed(ev: MotionEvent?): Boolean {
        // A null event is refused, so neither touch handler passes it on to ViewPager.
        if(ev == null)
            return false

        // With touch disabled, both handlers return false. The pager then neither intercepts nor
        // consumes touches, while swipe() still works because it never goes through this check.
        if(!touchEnabled)
            return false

        //Allow anything always
        if(allowedDirection == SwipeDirection.all)
            return true

        //Allow nothing always
        if (allowedDirection == SwipeDirection.none)
            return false

        //Detect different events
        if(ev.action == MotionEvent.ACTION_DOWN) {
            // Stores the start of the gesture for the MOVE checks below. DOWN itself is always let
            // through.
            touchStartX = ev.x
            return true
        }

        if(ev.action == MotionEvent.ACTION_MOVE) {
            try {
                //Allow any direction, but determine direction and act accordingly

                val xDiff = ev.x - touchStartX
                // xDiff is measured from the ACTION_DOWN position, not from the previous move, so
                // a gesture is judged by its net direction. A rightward finger movement (xDiff >
                // 0) is refused when allowedDirection is right, and a leftward one when it is
                // left.
                if(xDiff > 0 && allowedDirection == SwipeDirection.right)
                    return false
                if (xDiff < 0 && allowedDirection == SwipeDirection.left)
                    return false

            } catch(e: Exception) {
                e.printStackTrace()
            }
        }

        // Zero movement and every other action, such as UP and CANCEL, pass through so the pager
        // can finish the gesture.
        return true
    }

    /**
     * Set the direction in which the user is allowed to swipe.
     */
    fun setAllowedSwipeDirection(direction: SwipeDirection) {
        allowedDirection = direction
    }

}
