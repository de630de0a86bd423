/*
 * Displays a list of ChallengeMenuItem rows in a RecyclerView. Each row shows the item's title and
 * icon, hides its divider on the last row, and sends taps on its root view to an
 * ExploreItemClickListener that runs the item's action. Every overridden method first asks
 * EvdezoCrashReporter for a patch under a key and parameter types. When a patch exists and does
 * not call super, the patch's result replaces the method body. The list comes in through the
 * constructor and is kept by reference. The adapter never modifies it and never calls a notify
 * method, so later changes to it are not signalled to the RecyclerView.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.tests.ChallengeMenuItem;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class ExploreAdapter extends RecyclerView.Adapter<ExploreAdapter.ExploreViewHolder> {

    /**
     * Backing rows, indexed by adapter position; both getItemCount and the last-row divider check
     * read its size.
     */
    private final List<ChallengeMenuItem> items;

    /**
     * Holds only the inflated row view; onBindViewHolder looks up the child views by id on every
     * bind instead of caching them here.
     */
    @EvdezoInclude
    public static final class ExploreViewHolder extends RecyclerView.ViewHolder {

        public ExploreViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
        }
    }

    @Override
    public ExploreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If a patch is found that does not call super, it must return the holder itself, and the
        // inflation below is skipped; viewType is boxed to pass it in the argument array.
        Patch patch = EvdezoCrashReporter.getPatch(ExploreAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (ExploreViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's root layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_challenge_explore, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new ExploreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExploreViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ExploreAdapter.class, "a", ExploreViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // position comes from the RecyclerView and must lie in 0..items.size()-1, otherwise
        // items.get throws IndexOutOfBoundsException.
        final ChallengeMenuItem item = items.get(position);

        View view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        // A missing R.id.name view throws NullPointerException at the check below; the icon lookup
        // has no such check and would fail at setImageResource instead.
        TextViewPlus title = view.findViewById(R.id.name);
        if (title == null)
            Intrinsics.throwNpe();
        title.setText(item.getTitle());

        View view2 = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view2, "holder.itemView");
        AppCompatImageView icon = view2.findViewById(R.id.icon);
        icon.setImageResource(item.getIconRes());

        View view3 = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view3, "holder.itemView");
        // A new listener is built on every bind, so a recycled row's root always acts on the item
        // now bound to it rather than the one it showed before.
        view3.findViewById(R.id.root).setOnClickListener(new ExploreItemClickListener(item));

        // The last row has no divider below it
        View view4 = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view4, "holder.itemView");
        View divider = view4.findViewById(R.id.divider);
        Intrinsics.checkExpressionValueIsNotNull(divider, "holder.itemView.divider");
        // With 4 items, position 3 equals size-1 and gets GONE while positions 0 to 2 get VISIBLE,
        // which also restores the divider when a recycled last row is reused higher up.
        divider.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(ExploreViewHolder holder, int position, List<Object> payloads) {
        Patch patch = EvdezoCrashReporter.getPatch(ExploreAdapter.class, "a", ExploreViewHolder.class, int.class, List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position), payloads}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        // Payloads are ignored; after the null checks every partial update rebinds the full row.
        onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // This patch is keyed on the method name with no parameter types, and its result is
        // unboxed with Conversions.intValue.
        Patch patch = EvdezoCrashReporter.getPatch(ExploreAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return items.size();
    }

    /**
     * Keeps the caller's list itself; a null list fails here in the Kotlin null check rather than
     * later in getItemCount or a bind.
     */
    public ExploreAdapter(List<ChallengeMenuItem> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.items = items;
    }
}
