/*
 * Pages through a storyboard, where a single tap moves one page back if it lands in the left
 * quarter of the pager and one page forward anywhere else. onTouchEvent feeds every touch to a
 * GestureDetector, whose TapListener calls setCurrentItem with smoothScroll on. A smooth move to
 * an adjacent page is posted as a fake drag: startPageAnimation builds a ValueAnimator through
 * createPageAnimator, and its update listener turns each animated step into a fakeDragBy call. Any
 * other move uses ViewPager's default behaviour. currentAnimator holds the latest animation, which
 * is cancelled before a new one replaces it.
 */
package ixvirio.togyah.app.newDesign.storyBoard.viewpager;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class StoryboardViewPager extends ViewPager {
   /**
    * Length in milliseconds of the fake-drag animation, applied in createPageAnimator.
    */
   private long scrollDuration = 300L;
   /**
    * The latest page animator; startPageAnimation cancels it before storing a new one, so an older
    * drag is stopped before a new one begins.
    */
   private Animator currentAnimator;
   /**
    * Receives every touch event in onTouchEvent so that TapListener can detect confirmed single
    * taps.
    */
   private GestureDetector gestureDetector;

   public StoryboardViewPager(Context context) {
      this(context, (AttributeSet)null);
   }

   public StoryboardViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.gestureDetector = new GestureDetector(context, new StoryboardViewPager.TapListener());
   }

   @Override
   public void setCurrentItem(final int item, boolean smoothScroll) {
      // Each method first asks EvdezoCrashReporter for a patch; when one exists and does not call
      // super, its result replaces the body below.
      Patch patch = EvdezoCrashReporter.getPatch(StoryboardViewPager.class, "a", new Class[]{Integer.TYPE, Boolean.TYPE});
      // A patch that calls super runs only ViewPager's own setCurrentItem, skipping the fake-drag
      // path entirely.
      if (patch != null) {
         if (patch.callSuper()) {
            super.setCurrentItem(item, smoothScroll);
         } else {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item, smoothScroll}).toPatchJoinPoint());
         }
      } else if (smoothScroll && Math.abs(item - this.getCurrentItem()) == 1) {
         // Neighbouring pages are reached with a timed fake drag instead of the default scroll
         this.post(new Runnable() {
            @Override
            public void run() {
               // Inside the anonymous Runnable, getClass() is the Runnable's own class, so the
               // patch is looked up for it, and the Runnable rather than the pager becomes the
               // target.
               Patch runPatch = EvdezoCrashReporter.getPatch(getClass(), "run", null);
               if (runPatch != null && !runPatch.callSuper()) {
                  runPatch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(runPatch.getClassForPatch()).setMethod(runPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
               } else {
                  boolean forward;
                  // Direction is decided when the posted runnable runs, against the current item
                  // at that moment; moving to item 3 from item 2 gives forward true.
                  if (item > StoryboardViewPager.this.getCurrentItem()) {
                     forward = true;
                  } else {
                     forward = false;
                  }

                  StoryboardViewPager.this.startPageAnimation(forward);
               }
            }
         });
      } else {
         // Moves without smoothScroll, jumps of two or more pages, and a move to the current page
         // (a difference of 0) all take ViewPager's default path.
         super.setCurrentItem(item, smoothScroll);
      }
   }

   /**
    * Cancels any running animator, builds a new one and starts it only if beginFakeDrag succeeds;
    * otherwise the new animator is stored but never started.
    */
   private void startPageAnimation(boolean forward) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryboardViewPager.class, "a", new Class[]{Boolean.TYPE});
      if (patch == null || patch.callSuper()) {
         // Cancelling a running animator fires its cancel and end listeners, which end the fake
         // drag it was driving before a new drag begins.
         if (this.currentAnimator != null) {
            this.currentAnimator.cancel();
         }

         this.currentAnimator = this.createPageAnimator(forward);
         // beginFakeDrag returns false while the user is already dragging, in which case the
         // animation is left unstarted.
         if (this.beginFakeDrag()) {
            this.currentAnimator.start();
         }

      } else {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{forward}).toPatchJoinPoint());
      }
   }

   /**
    * Builds an unstarted animator whose integer value rises from 0 to half the width. Its update
    * listener converts each step into a fakeDragBy call, and its end and cancel listeners close
    * the fake drag.
    */
   private Animator createPageAnimator(final boolean forward) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryboardViewPager.class, "b", new Class[]{Boolean.TYPE});
      if (patch != null && patch.callSuper() ^ true) {
         return (Animator)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{forward}).toPatchJoinPoint());
      } else {
         // For a 1080-pixel-wide pager the value runs from 0 to 540, so the drag covers half a
         // page.
         final ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{0, this.getWidth() / 2});
         valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
               Patch listenerPatch = EvdezoCrashReporter.getPatch(getClass(), "onAnimationEnd", new Class[]{Animator.class});
               if (listenerPatch != null && !listenerPatch.callSuper()) {
                  listenerPatch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(listenerPatch.getClassForPatch()).setMethod(listenerPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animation}).toPatchJoinPoint());
               } else {
                  // endFakeDrag throws an IllegalStateException when no fake drag is in progress,
                  // so it is called only while one is active.
                  if (StoryboardViewPager.this.isFakeDragging()) {
                     StoryboardViewPager.this.endFakeDrag();
                  }

               }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
               Patch listenerPatch = EvdezoCrashReporter.getPatch(getClass(), "onAnimationCancel", new Class[]{Animator.class});
               if (listenerPatch != null && !listenerPatch.callSuper()) {
                  listenerPatch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(listenerPatch.getClassForPatch()).setMethod(listenerPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animation}).toPatchJoinPoint());
               } else {
                  // A cancel is followed by an end callback, and this guard lets the second of the
                  // two calls find the drag already over.
                  if (StoryboardViewPager.this.isFakeDragging()) {
                     StoryboardViewPager.this.endFakeDrag();
                  }

               }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
               Patch listenerPatch = EvdezoCrashReporter.getPatch(getClass(), "onAnimationRepeat", new Class[]{Animator.class});
               if (listenerPatch != null && !listenerPatch.callSuper()) {
                  listenerPatch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(listenerPatch.getClassForPatch()).setMethod(listenerPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animation}).toPatchJoinPoint());
               }
            }

            @Override
            public void onAnimationStart(Animator animation) {
               Patch listenerPatch = EvdezoCrashReporter.getPatch(getClass(), "onAnimationStart", new Class[]{Animator.class});
               if (listenerPatch != null && !listenerPatch.callSuper()) {
                  listenerPatch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(listenerPatch.getClassForPatch()).setMethod(listenerPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animation}).toPatchJoinPoint());
               }
            }
         });
         // Accelerating interpolation makes the drag start slowly and finish fast.
         valueAnimator.setInterpolator(new AccelerateInterpolator());
         valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Animated value seen at the previous update, so each update drags only the increment
            // since then.
            private int lastValue = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
               Patch updatePatch = EvdezoCrashReporter.getPatch(getClass(), "onAnimationUpdate", new Class[]{ValueAnimator.class});
               if (updatePatch != null && !updatePatch.callSuper()) {
                  updatePatch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(updatePatch.getClassForPatch()).setMethod(updatePatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animation}).toPatchJoinPoint());
               } else {
                  if (StoryboardViewPager.this.isFakeDragging()) {
                     int value = (Integer)animation.getAnimatedValue();
                     // Values 0, 120 and 300 give deltas of 120 and 180; going forward, the
                     // direction of -1 turns these into fakeDragBy(-120) and fakeDragBy(-180).
                     int delta = value - this.lastValue;
                     this.lastValue = value;
                     StoryboardViewPager pager = StoryboardViewPager.this;
                     int direction;
                     if (forward) {
                        direction = -1;
                     } else {
                        direction = 1;
                     }

                     // Dragging to the left moves to the next page
                     pager.fakeDragBy(delta * direction);
                  } else {
                     // Once the fake drag is no longer active, the animation stops rather than
                     // calling fakeDragBy, which throws without an active fake drag.
                     valueAnimator.cancel();
                  }

               }
            }
         });
         // The duration is read when the animator is built, so a later change to scrollDuration
         // affects only later animations.
         valueAnimator.setDuration(this.scrollDuration);
         return valueAnimator;
      }
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryboardViewPager.class, "onTouchEvent", new Class[]{MotionEvent.class});
      boolean handled;
      if (patch != null) {
         if (patch.callSuper()) {
            handled = super.onTouchEvent(event);
         } else {
            handled = Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{event}).toPatchJoinPoint()));
         }
      } else {
         // The detector sees every event first, but its result is ignored, so ViewPager still
         // handles swipes and the return value comes from super.
         this.gestureDetector.onTouchEvent(event);
         handled = super.onTouchEvent(event);
      }

      return handled;
   }

   // Returns value as a percentage of total
   private float toPercent(float value, float total) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryboardViewPager.class, "a", new Class[]{Float.TYPE, Float.TYPE});
      float percent;
      if (patch != null && patch.callSuper() ^ true) {
         percent = Conversions.floatValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value, total}).toPatchJoinPoint()));
      } else {
         // An x of 200 on a width of 1000 gives 20, which is below 25 and counts as a back tap. A
         // total of 0 yields infinity or NaN rather than an exception.
         percent = value * 100.0F / total;
      }

      return percent;
   }

   /**
    * Inner listener bound to the enclosing pager. It turns confirmed single taps into one-page
    * moves through setCurrentItem with smoothScroll on, so each move takes the fake-drag path.
    */
   @EvdezoInclude
   class TapListener extends GestureDetector.SimpleOnGestureListener {
      @Override
      public boolean onSingleTapConfirmed(MotionEvent event) {
         Patch patch = EvdezoCrashReporter.getPatch(TapListener.class, "onSingleTapConfirmed", new Class[]{MotionEvent.class});
         boolean handled;
         if (patch != null) {
            if (patch.callSuper()) {
               handled = super.onSingleTapConfirmed(event);
            } else {
               handled = Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{event}).toPatchJoinPoint()));
            }
         } else {
            float width = (float)StoryboardViewPager.this.getMeasuredWidth();
            float height = (float)StoryboardViewPager.this.getMeasuredHeight();
            int currentItem = StoryboardViewPager.this.getCurrentItem();
            float x = event.getX();
            float y = event.getY();
            // A tap on the left quarter goes back, anywhere else goes forward
            if (StoryboardViewPager.this.toPercent(x, width) < 25.0F) {
               // On the first page a left-quarter tap changes nothing but is still reported as
               // handled.
               if (currentItem > 0) {
                  StoryboardViewPager.this.setCurrentItem(currentItem - 1, true);
               }
            } else if (currentItem < StoryboardViewPager.this.getAdapter().getCount() - 1) {
               // Moves forward only while a later page exists: with 5 pages, a tap on item 4 stays
               // put. The adapter must be set, since its count is read here.
               StoryboardViewPager.this.setCurrentItem(currentItem + 1, true);
            }

            // Every tap is reported as consumed, whether or not the page changed.
            handled = true;
         }

         return handled;
      }
   }
}
