/*
 * Holds one header row of a search result list and writes a title string into that row's
 * TextViewPlus. The constructor keeps the row's view, and setTitle searches it by id on each call,
 * unless a patch found under the key "a" with a String parameter takes the call over.
 */
package ixvirio.togyah.app.drarorexSearch.ui.result.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class SearchHeaderViewHolder extends RecyclerView.ViewHolder {
  /**
   * Holds the same view handed to the superclass; setTitle searches this view for the title text
   * view.
   */
  private final View itemView;

  public SearchHeaderViewHolder(View view) {
    super(view);
    // A null view is rejected by name through Kotlin's Intrinsics check, which throws an
    // exception.
    Intrinsics.checkParameterIsNotNull(view, "view");
    this.itemView = view;
  }

  public final void setTitle(String title) {
        // A patch delivered through Evdezo replaces this method's body unless it asks for the original
        Patch patch = EvdezoCrashReporter.getPatch(SearchHeaderViewHolder.class, "a", String.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{title}).toPatchJoinPoint());
                return;
            }
        }

    // Reached when no patch is found or the patch asks for the original; a null title fails here,
    // after the patch lookup.
    Intrinsics.checkParameterIsNotNull(title, "title");
    ((TextViewPlus)this.itemView.findViewById(R.id.tv_search_result_all_header_chapter)).setText((CharSequence)title);
  }
}
