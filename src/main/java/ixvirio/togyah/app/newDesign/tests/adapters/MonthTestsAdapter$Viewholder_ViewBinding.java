/*
 * Connects one MonthTestsAdapter row holder to its layout. The constructor looks up five required
 * TextViews by id and stores them in the holder's fields, then puts debounced click listeners on
 * the cta and parent views that call onClickCta and onClickTest. unbind undoes this once, nulling
 * the holder fields and detaching both listeners. The views are kept in this object only so that
 * unbind can reach them.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class MonthTestsAdapter$Viewholder_ViewBinding implements Unbinder {
    private View ctaView;
    private android.view.View parentView;
    private ixvirio.togyah.app.newDesign.tests.adapters.MonthTestsAdapter.Viewholder holder;

    public MonthTestsAdapter$Viewholder_ViewBinding(final ixvirio.togyah.app.newDesign.tests.adapters.MonthTestsAdapter.Viewholder holder, View view) {
        this.holder = holder;
        // findRequiredViewAsType fails when no view has this id or the view is not a TextView, and
        // the quoted text names the field in that error.
        holder.dateTv = Utils.findRequiredViewAsType(view, R.id.test_date, "field 'dateTv'", TextView.class);
        holder.monthTv = Utils.findRequiredViewAsType(view, R.id.test_month, "field 'monthTv'", TextView.class);
        holder.testTitleTv = Utils.findRequiredViewAsType(view, R.id.test_title, "field 'testTitleTv'", TextView.class);
        holder.messageTv = Utils.findRequiredViewAsType(view, R.id.test_message, "field 'messageTv'", TextView.class);
        // The cta view backs both a field and a click method, so it is found once untyped. It is
        // then cast for ctaTv and also kept raw in ctaView for the listener and for unbind.
        View view1 = Utils.findRequiredView(view, R.id.cta, "field 'ctaTv' and method 'onClickCta'");
        holder.ctaTv = Utils.castView(view1, R.id.cta, "field 'ctaTv'", TextView.class);
        ctaView = view1;
        // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a
        // double tap runs the handler once.
        ctaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Here getClass() is the anonymous listener's class, so the patch is looked up
                // under that class and the View parameter type. A non-null patch whose callSuper()
                // is false runs instead of onClickCta.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint());
                } else {
                    holder.onClickCta();
                }

            }
        });
        // The parent view has a click binding but no holder field, so it is held only in
        // parentView, where unbind can detach it.
        parentView = Utils.findRequiredView(view, R.id.parent, "method 'onClickTest'");
        parentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint());
                } else {
                    holder.onClickTest();
                }

            }
        });

    }

    @Override
    public void unbind() {
        // Releases the bound views and click listeners
        MonthTestsAdapter.Viewholder target = holder;
        if (target == null) {
            return;
        }
        // Clearing holder before anything else makes every later unbind stop at the null check
        // above.
        holder = null;
        target.dateTv = null;
        target.monthTv = null;
        target.testTitleTv = null;
        target.messageTv = null;
        target.ctaTv = null;
        // Removing the listeners drops the anonymous classes' references to the holder, whose view
        // fields are already null.
        ctaView.setOnClickListener(null);
        ctaView = null;
        parentView.setOnClickListener(null);
        parentView = null;
    }
}
