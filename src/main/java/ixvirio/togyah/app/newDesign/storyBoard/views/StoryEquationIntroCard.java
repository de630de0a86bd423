/*
 * Card that switches between a solve call-to-action and a done tick according to a private
 * completed flag. Its three view fields are filled by StoryEquationIntroCard_ViewBinding, and the
 * refresh method a() reads them, so binding has to happen before the card is attached or shown.
 * Each of the four lifecycle overrides first asks EvdezoCrashReporter for a patch of itself. With
 * none, it calls a() when the card is attached, becomes visible, or gains window focus, then hands
 * on to the superclass.
 */
package ixvirio.togyah.app.newDesign.storyBoard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class StoryEquationIntroCard extends CardView {
    @BindView(R.id.tv_story_eq_card_cta)
    TextViewPlus storyEquationSolver;

    @BindView(R.id.tv_story_eq_card_intro_text)
    TextViewPlus storyEquationIntroTextView;

    @BindView(R.id.iv_story_eq_done_tick)
    AppCompatImageView storyTickView;

    /**
     * Read only by a(), so a change to it shows on screen only at the next attach, visibility or
     * focus event that calls a().
     */
    private boolean completed;

    protected StoryEquationIntroCard() {
        super(null);
    }

    public StoryEquationIntroCard(Context context) {
        super(context);
    }

    public StoryEquationIntroCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        // A Evdezo patch, when present, replaces this method's body.
        Patch patch = EvdezoCrashReporter.getPatch(StoryEquationIntroCard.class, "onAttachedToWindow", null);
        // A patch whose callSuper() is true is not applied here, and the normal body below runs.
        // Otherwise the patch gets this card as target and an empty argument array, and the method
        // returns without refreshing or calling super.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The refresh runs before super.onAttachedToWindow(), so the tick and button already match
        // the flag when the attach finishes.
        a();
        super.onAttachedToWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryEquationIntroCard.class, "onVisibilityChanged", View.class,
                int.class);
        if (patch != null && !patch.callSuper()) {
            // The int is boxed so the patch receives both arguments, in declaration order, inside
            // the Object array.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{changedView, new Integer(visibility)}).toPatchJoinPoint());
            return;
        }
        // changedView may be this card or one of its ancestors. Only a reported VISIBLE refreshes,
        // while INVISIBLE or GONE leave the views as they are.
        if (visibility == VISIBLE) {
            a();
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryEquationIntroCard.class, "onWindowFocusChanged", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Boolean(hasWindowFocus)}).toPatchJoinPoint());
            return;
        }
        // Only gaining focus refreshes; losing focus keeps the current tick and button state.
        if (hasWindowFocus) {
            a();
        }
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryEquationIntroCard.class, "onWindowVisibilityChanged", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(visibility)}).toPatchJoinPoint());
            return;
        }
        // Reacts to the containing window becoming VISIBLE, refreshing the card even when its own
        // visibility did not change.
        if (visibility == VISIBLE) {
            a();
        }
        super.onWindowVisibilityChanged(visibility);
    }

    // Shows the tick once completed, otherwise the solve button.
    private void a() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryEquationIntroCard.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        if (completed) {
            storyTickView.setVisibility(VISIBLE);
            storyEquationSolver.setVisibility(GONE);
        } else {
            // INVISIBLE keeps the tick's space in the layout, while the completed branch uses GONE
            // so the hidden button gives its space up.
            storyTickView.setVisibility(INVISIBLE);
            storyEquationSolver.setVisibility(VISIBLE);
        }
    }
}
