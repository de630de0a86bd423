/*
 * Compound view that inflates a completion layout holding a tick, a ring and a tick overlay, and
 * can return them to a fixed start state. Each constructor routes through a(Context), which
 * inflates, binds the fields via ButterKnife, and then calls the public a(). That call zeroes the
 * overlay offset, shrinks the ring to nothing and hides the view, and callers may invoke a() again
 * to restore the same state. The nested AnimationAdapter supplies patchable start, cancel and
 * repeat callbacks and leaves onAnimationEnd to subclasses.
 */
package ixvirio.togyah.app.newDesign.storyBoard.views;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class StorySectionCompletedView extends LinearLayout {

    @BindView(R.id.story_section_completed_tick)
    AppCompatImageView _tick;

    @BindView(R.id.story_section_completed_ring)
    AppCompatImageView _ring;

    @BindView(R.id.story_section_ticke_overlay)
    View _tickOverlay;

    public StorySectionCompletedView(Context context) {
        super(context);
        a(context);
    }

    public StorySectionCompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a(context);
    }

    public StorySectionCompletedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        a(context);
    }

    // Inflates the layout, binds its views and resets them.
    private void a(Context context) {
        Patch patch = EvdezoCrashReporter.getPatch(StorySectionCompletedView.class, "a", Context.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context})
                    .toPatchJoinPoint());
            return;
        }
        // Inflating with this as parent but attachToRoot false resolves the root's layout params
        // against this LinearLayout; addView then attaches it explicitly.
        View view = LayoutInflater.from(context).inflate(R.layout.story_completed_view, this , false);
        addView(view);
        // Binding must come before a(), which writes to _ring and _tickOverlay and would throw a
        // NullPointerException on unbound fields.
        ButterKnife.bind(this, view);
        a();
    }

    // Puts the animated parts back to their start state and hides the view.
    public void a() {
        Patch patch = EvdezoCrashReporter.getPatch(StorySectionCompletedView.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Scale 0 on both axes collapses the ring to a point. INVISIBLE keeps the view's layout
        // space, so showing it later does not shift its neighbours.
        _tickOverlay.setTranslationX(0);
        _ring.setScaleX(0);
        _ring.setScaleY(0);
        this.setVisibility(INVISIBLE);
    }

    /**
     * Abstract because onAnimationEnd from Animator.AnimatorListener is not implemented here. A
     * subclass must supply it and may override the other three, whose bodies do nothing beyond the
     * patch hook.
     */
    @EvdezoInclude
    public static abstract class AnimationAdapter implements Animator.AnimatorListener{
        @Override
        public void onAnimationStart(Animator animation) {
            Patch patch = EvdezoCrashReporter.getPatch(AnimationAdapter.class, "onAnimationStart", Animator.class);
            // No early return follows the patch call, since the method has no further body; a
            // patch whose callSuper() is true is simply not applied.
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animation})
                        .toPatchJoinPoint());
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            Patch patch = EvdezoCrashReporter.getPatch(AnimationAdapter.class, "onAnimationCancel", Animator.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animation})
                        .toPatchJoinPoint());
            }
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            Patch patch = EvdezoCrashReporter.getPatch(AnimationAdapter.class, "onAnimationRepeat", Animator.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animation})
                        .toPatchJoinPoint());
            }
        }
    }
}
