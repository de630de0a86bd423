/*
 * Cross-fades two child views of an app bar as it collapses, driven by the app bar's vertical
 * offset. One shared, stateless instance serves as the offset listener wherever it is registered.
 * Its callback first asks EvdezoCrashReporter for a patch and lets that patch replace the body
 * when callSuper() is false.
 */
package ixvirio.togyah.app.v3.profile.ui.leaderboard;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * The listener holds no fields, so this single instance can be added to any number of app bars
     * at once.
     */
    public static final AppBarOffsetListener INSTANCE = new AppBarOffsetListener();

    AppBarOffsetListener() {
    }

    // Fades the toolbar content in and the header content out as the app bar collapses.
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(AppBarOffsetListener.class, "onOffsetChanged", AppBarLayout.class, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            // The vertical offset is 0 when the bar is fully expanded and grows negative as it
            // collapses, so its magnitude measures progress.
            float abs = Math.abs(i);
            Intrinsics.checkExpressionValueIsNotNull((Object) appBarLayout, "appBarLayout");
            // The ratio is 0 when expanded and 1 when fully collapsed; for example, a range of 200
            // and an offset of -50 give 0.25. A zero range makes this float division yield NaN at
            // offset 0 rather than throw.
            float totalScrollRange = abs / ((float) appBarLayout.getTotalScrollRange());
            LinearLayout linearLayout = (LinearLayout) appBarLayout.findViewById(R.id.ll_tool_bar_content);
            Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "appBarLayout.ll_tool_bar_content");
            linearLayout.setAlpha(totalScrollRange);
            ConstraintLayout constraintLayout = (ConstraintLayout) appBarLayout.findViewById(R.id.cl_content);
            Intrinsics.checkExpressionValueIsNotNull((Object) constraintLayout, "appBarLayout.cl_content");
            // The header fades 1.5 times as fast as the toolbar appears: at ratio 0.25 its alpha
            // is 0.625, it reaches 0 at two thirds of the range, and the value goes negative
            // beyond that.
            constraintLayout.setAlpha(1.0f - (totalScrollRange * 1.5f));
            return;
        }
        // The int offset is boxed because the patch receives its arguments as an Object array.
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{appBarLayout, new Integer(i)}).toPatchJoinPoint());
    }
}
