/*
 * Checks the radio button in one language row whose tag equals the given language, so a tap on any
 * view this listener is attached to selects that row. When EvdezoCrashReporter supplies an active
 * patch, the patch receives this listener and the clicked view instead.
 */
package ixvirio.togyah.app.settings.activities

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatRadioButton

import io.evdezo.pebbletracesdk.EvdezoCrashReporter
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint
import io.evdezo.pebbletracesdk.codepatch.patch.Patch

@EvdezoInclude
class LanguageItemClickListener(private val group: ViewGroup, private val language: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        val patch: Patch? = EvdezoCrashReporter.getPatch(LanguageItemClickListener::class.java,
                "onClick", View::class.java)
        if(patch == null || patch.callSuper()) {
            // findViewWithTag matches by equals on the group and its descendants. The cast throws
            // if no view carries the tag, so the row must hold a radio button tagged by
            // bindLanguageItem.
            val button = group.findViewWithTag<View>(language)
            (button as AppCompatRadioButton).isChecked = true
        }else {
            patch.apply(PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.classForPatch).setMethod(patch.methodForPatch).setTarget(this).setArguments(
                    arrayOf(v)
            ).toPatchJoinPoint())
        }
    }
}
