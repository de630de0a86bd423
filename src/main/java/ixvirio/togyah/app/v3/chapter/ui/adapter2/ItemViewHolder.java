package ixvirio.togyah.app.v3.chapter.ui.adapter2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.ui.base.BaseViewHolder;

/**
 * A holder for items of any type. Binding sets up no views and only passes the item to
 * Intrinsics.checkParameterIsNotNull.
 */
@EvdezoInclude
public final class ItemViewHolder extends BaseViewHolder<Object> {
    public ItemViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    @Override
    public void setItem(Object data) {
        Patch patch = EvdezoCrashReporter.getPatch(ItemViewHolder.class, "a", Object.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{data})
                        .toPatchJoinPoint());
                return;
            } else {
                // When the patch asks for the original behaviour, this method's own body runs.
                Intrinsics.checkParameterIsNotNull(data, "data");
                return;
            }
        } else {
            Intrinsics.checkParameterIsNotNull(data, "data");
        }
    }
}
