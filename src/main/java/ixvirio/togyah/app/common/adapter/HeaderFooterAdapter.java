/*
 * Wraps a subclass's list of content rows with an optional header view at position 0 and an
 * optional footer view at the last position, all inside one RecyclerView adapter. getItemCount
 * recomputes and stores the total in itemCount, and getItemViewType and onBindViewHolder read that
 * stored value to find the footer, so they rely on getItemCount having run for the current data.
 * Header and footer get the reserved view types Integer.MAX_VALUE and 2147483646; all other types
 * and all binding go to the subclass with positions shifted past the header. Each method first
 * asks EvdezoCrashReporter.getPatch for a replacement and, when one exists and callSuper() is
 * false, runs patch.apply instead of its own body.
 */
package ixvirio.togyah.app.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public abstract class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A null header or footer view means that slot is absent; the counting and position mapping
     * below both test for null.
     */
    protected View headerView;
    protected View footerView;
    /**
     * Total from the last getItemCount call, headers and footers included. For example, 5 content
     * rows plus a header and a footer give 7, and the footer is found at position 6.
     */
    int itemCount;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Whether a patch with callSuper() set exists or no patch exists, this overload falls back
        // to RecyclerView's default, which passes the call on to the two-argument onBindViewHolder
        // below.
        Patch patch = EvdezoCrashReporter.getPatch(HeaderFooterAdapter.class, "onBindViewHolder",
                RecyclerView.ViewHolder.class, int.class, List.class);
        if (patch != null) {
            // When callSuper() is false the patch replaces the body entirely, and the int position
            // is boxed into the argument array it receives.
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{holder, new Integer(position), payloads}).toPatchJoinPoint());
                return;
            }
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(HeaderFooterAdapter.class, "onBindViewHolder",
                RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }

        // The footer is tested first so that the last position is never handed to the subclass.
        // With a header, a footer and 3 content rows (itemCount 5), position 0 is the header,
        // positions 1 to 3 bind content rows 0 to 2, and position 4 is the footer.
        if (footerView != null && position == itemCount - 1) {
            // the footer view needs no binding
        } else if (headerView != null) {
            if (position == 0) {
                // the header view needs no binding
            } else {
                bindContentViewHolder(holder, position - 1);
            }
        } else {
            bindContentViewHolder(holder, position);
        }
    }

    @Override
    public final int getItemCount() {
        // A null parameter-type list is passed here because getItemCount takes no arguments.
        Patch patch = EvdezoCrashReporter.getPatch(HeaderFooterAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue turns the Object returned by the patch back into the int this
            // method must return.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // itemCount is reassigned on every call, so the footer checks in getItemViewType and
        // onBindViewHolder use the count from this most recent call.
        itemCount = getContentCount();
        if (headerView != null)
            itemCount++;
        if (footerView != null) {
            itemCount++;
        }
        return itemCount;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(HeaderFooterAdapter.class, "onCreateViewHolder", ViewGroup.class,
                int.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // The two reserved types come from getItemViewType. A subclass whose getContentViewType
        // returned either value would get a header or footer holder instead of its own. Each
        // FixedViewHolder wraps the one stored view instance.
        if (Integer.MAX_VALUE == viewType) {
            return new FixedViewHolder(headerView);
        } else if (2147483646 == viewType) {
            return new FixedViewHolder(footerView);
        } else {
            return createContentViewHolder(parent, viewType);
        }
    }


    @Override
    public final int getItemViewType(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(HeaderFooterAdapter.class, "getItemViewType", int.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint()));
            }
            // With callSuper() set, the result is RecyclerView's default view type rather than the
            // header, footer and content mapping below.
            return Conversions.intValue(super.getItemViewType(position));
        }
        // This follows the same position mapping as onBindViewHolder, so a content type is always
        // asked for with the content-relative index.
        if (footerView != null && position == itemCount - 1) {
            return 2147483646;
        } else if (headerView != null) {
            if (position == 0) {
                return Integer.MAX_VALUE;
            } else {
                return getContentViewType(position - 1);
            }
        } else {
            return getContentViewType(position);
        }
    }

    public final View getFooterView() {
        Patch patch = EvdezoCrashReporter.getPatch(HeaderFooterAdapter.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.footerView;
    }

    public final void setHeaderView(View headerView) {
        Patch patch = EvdezoCrashReporter.getPatch(HeaderFooterAdapter.class, "a", View.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{headerView})
                    .toPatchJoinPoint());
            return;
        }
        // Neither setter notifies the adapter, so the caller has to trigger a refresh before the
        // changed header or footer affects the count and positions.
        this.headerView = headerView;
    }

    public final void setFooterView(View footerView) {
        Patch patch = EvdezoCrashReporter.getPatch(HeaderFooterAdapter.class, "b", View.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{footerView})
                    .toPatchJoinPoint());
            return;
        }
        this.footerView = footerView;
    }

    /**
     * Returns the number of content rows only. getItemCount adds the header and footer slots on
     * top of it.
     */
    protected abstract int getContentCount();

    /**
     * With no override, every content row reports view type 0.
     */
    protected int getContentViewType(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(HeaderFooterAdapter.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint()));
        }
        return 0;
    }

    /**
     * Called only for view types other than the two reserved header and footer values.
     */
    protected abstract RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType);

    /**
     * The position passed here is content-relative: it is already reduced by one when a header is
     * present.
     */
    protected abstract void bindContentViewHolder(RecyclerView.ViewHolder holder, int position);

    @EvdezoInclude
    public class FixedViewHolder extends RecyclerView.ViewHolder {
        public FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
