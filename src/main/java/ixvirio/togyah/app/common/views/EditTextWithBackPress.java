/*
 * Clears its own focus when the Back key arrives before the input method sees it, then lets normal
 * key handling go on. The override first asks the crash reporter for a runtime patch of the
 * method; if one exists and does not ask for the original body, the patch's boolean result is
 * returned and the code below is skipped.
 */
package ixvirio.togyah.app.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class EditTextWithBackPress extends AppCompatEditText {

    public EditTextWithBackPress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditTextWithBackPress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithBackPress(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        Patch patch = EvdezoCrashReporter.getPatch(EditTextWithBackPress.class, "dispatchKeyEventPreIme",
                KeyEvent.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{event}).toPatchJoinPoint()));
        }
        // Only the key code is checked, not the action, so both the down and the up event of one
        // Back press clear focus.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            this.clearFocus();
        }
        // The event is still passed on, so clearing focus does not consume Back; the caller gets
        // the superclass result.
        return super.dispatchKeyEventPreIme(event);
    }

}
