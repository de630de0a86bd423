/*
 * Holds a section header row and writes a title string into its tv_header text view.
 */
package ixvirio.togyah.app.v3.dashboard.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder 
{

    /**
     * Last title given to setTitle; null until the first call.
     */
    private String title;

    public SectionHeaderViewHolder(View viewItem) {
        super(viewItem);
        Intrinsics.checkParameterIsNotNull(viewItem, "viewItem");
    }

    /**
     * After the patch check, throws on a null title, records it, then looks up tv_header with
     * findViewById on each call and sets its text; the cast assumes that view is a TextViewPlus.
     */
    public final void setTitle(String data) {
        Patch patch = EvdezoCrashReporter.getPatch(SectionHeaderViewHolder.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{data})
                    .toPatchJoinPoint());
            return;
        }

        Intrinsics.checkParameterIsNotNull(data, "data");
        this.title = data;
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextViewPlus it = (TextViewPlus) itemView.findViewById(R.id.tv_header);
        Intrinsics.checkExpressionValueIsNotNull(it, "itemView.tv_header");
        it.setText((CharSequence) data);
    }

}
