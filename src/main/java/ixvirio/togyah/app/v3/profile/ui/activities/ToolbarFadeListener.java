/*
 * Fades the toolbar content in and the main header content out as the app bar collapses. The
 * offset is turned into a collapse fraction from 0 to 1, which drives both alphas.
 */
package ixvirio.togyah.app.v3.profile.ui.activities;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
final class ToolbarFadeListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * The single shared instance, which LeaderboardActivity adds to its app bar.
     */
    public static final ToolbarFadeListener INSTANCE = new ToolbarFadeListener();
    ToolbarFadeListener() {
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(ToolbarFadeListener.class, "onOffsetChanged", new Class[]{AppBarLayout.class, Integer.TYPE});
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkExpressionValueIsNotNull(appBarLayout, "appBarLayout");
            // The offset goes from 0 when expanded to minus the scroll range when collapsed. For
            // example, with a range of 300 and an offset of -150, abs is 0.5. A zero range gives
            // NaN for 0/0 in float division.
            float abs = ((float) Math.abs(i)) / ((float) appBarLayout.getTotalScrollRange());
            LinearLayout linearLayout = (LinearLayout) appBarLayout.findViewById(R.id.ll_tool_bar_content);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "appBarLayout.ll_tool_bar_content");
            // The toolbar content is fully visible only when the bar is fully collapsed.
            linearLayout.setAlpha(abs);
            ConstraintLayout constraintLayout = (ConstraintLayout) appBarLayout.findViewById(R.id.cl_content);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "appBarLayout.cl_content");
            // This fades faster than the toolbar fades in. At abs 0.5 the alpha is 0.25, it
            // reaches 0 at two-thirds collapsed, and it goes negative beyond that.
            constraintLayout.setAlpha(1.0f - (abs * 1.5f));
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[]{appBarLayout, new Integer(i)}).toPatchJoinPoint());
    }

}
