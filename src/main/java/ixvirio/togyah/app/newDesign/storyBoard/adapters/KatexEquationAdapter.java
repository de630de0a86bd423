/*
 * Turns a list of KaTeX source strings into list rows for an Android BaseAdapter host, one
 * DrarorexMathView per row. The host calls getCount and getView; getView reuses a recycled math
 * view when it can, sizes and pads it, and renders the string fetched through getItem. Every
 * method first asks EvdezoCrashReporter for a patch keyed by class, method name and parameter
 * types. When one exists and its callSuper() is false, the patch's result, converted to the return
 * type by Conversions, replaces the body.
 */
package ixvirio.togyah.app.newDesign.storyBoard.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import drarorex.library.widgets.mathview.DrarorexMathView;

/**
 * BaseAdapter that renders each KaTeX string of the list in its own DrarorexMathView.
 */
@EvdezoInclude
public final class KatexEquationAdapter extends BaseAdapter {
    /**
     * Same list object passed to the constructor, not a copy; its size and order decide every
     * position, and a null list makes each unpatched method throw.
     */
    private List<String> equations;

    @Override
    public long getItemId(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(KatexEquationAdapter.class, "getItemId", int.class);
        if (patch != null && !patch.callSuper()) {
            // Arguments reach the patch boxed in an Object array, in parameter order.
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint()));
        }
        // Equal strings give equal ids, so two identical equations share one id.
        return equations.get(position).hashCode();
    }

    @Override
    public int getCount() {
        Patch patch = EvdezoCrashReporter.getPatch(KatexEquationAdapter.class, "getCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return equations.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Patch patch = EvdezoCrashReporter.getPatch(KatexEquationAdapter.class, "getView", int.class, View.class, ViewGroup.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(position), convertView, parent}).toPatchJoinPoint());
        }
        DrarorexMathView mathView;
        Context context;
        // A recycled view is reused only if it already is a DrarorexMathView; anything else is
        // replaced by a new one.
        if (convertView != null && convertView instanceof DrarorexMathView) {
            mathView = (DrarorexMathView) convertView;
        } else {
            context = parent != null ? parent.getContext() : null;
            mathView = new DrarorexMathView(context, null, 0);
        }

        DrarorexMathView mathViewTemp = mathView;
        // Reassigned because the recycled-view branch never sets context; parent must be non-null
        // here, since the next line reads resources from it.
        context = parent != null ? parent.getContext() : null;

        // Text size comes from a dimension resource already converted to whole pixels.
        mathViewTemp.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.story_card_stack_text));
        mathViewTemp.setGravity("center-vertical");
        // Full width; the height is a fixed 360 px whatever the equation's size.
        mathViewTemp.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 360));
        // Goes through getItem rather than the list, so a patch on getItem also changes what is
        // rendered.
        mathViewTemp.setTextAndRender(this.getItem(position).toString(), true);
        // Left, top, right, bottom in pixels: 32 on the sides and bottom, 64 on top.
        mathViewTemp.setPadding(32, 64, 32, 32);
        return mathViewTemp;
    }

    @Override
    public Object getItem(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(KatexEquationAdapter.class, "getItem", int.class);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
        }
        // Throws for any position outside 0 to size minus one.
        return this.equations.get(position);
    }

    public KatexEquationAdapter(List<String> katexEqList) {
        super();
        this.equations = katexEqList;
    }
}
