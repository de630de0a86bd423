/*
 * Wires a TestsListAdapter.ViewHolder to the views inside one inflated list item, and later undoes
 * that wiring. The constructor finds each required view by its resource id in the source view,
 * casts it and stores it in the holder's fields. It also attaches debounced click listeners to the
 * live-test card and the take-test text, and these forward to the holder's onClickTestParent and
 * onClickTestTake. The binding keeps its own references to those two clickable views so that
 * unbind can later clear their listeners. unbind works once: it nulls the target first, so a
 * second call throws IllegalStateException.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class TestsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private TestsListAdapter.ViewHolder target;

    /**
     * Kept so that unbind can remove the click listener from the live-test card after the holder's
     * own field has been cleared.
     */
    private View liveTestParentView;
    private View liveTestTakeTestView;

    public TestsListAdapter$ViewHolder_ViewBinding(final TestsListAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error message.
        target.testListTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'testListTitleTv'", TextView.class);
        // One lookup serves both the field and the click listener, so the description names both.
        view = Utils.findRequiredView(source, R.id.live_test, "field 'liveTestParent' and method 'onClickTestParent'");
        target.liveTestParent = Utils.castView(view, R.id.live_test, "field 'liveTestParent'", RelativeLayout.class);
        liveTestParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // getClass() here is the anonymous listener class, so any patch is looked up for
                // this listener's own method; when one applies, onClickTestParent is not called.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view})
                            .toPatchJoinPoint());
                    return;
                }
                target.onClickTestParent();
            }
        });
        target.liveTestDateTv = Utils.findRequiredViewAsType(source, R.id.date, "field 'liveTestDateTv'", TextView.class);
        target.liveTestMonthTv = Utils.findRequiredViewAsType(source, R.id.month, "field 'liveTestMonthTv'", TextView.class);
        target.liveTestNameTv = Utils.findRequiredViewAsType(source, R.id.test_name, "field 'liveTestNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.take_text, "field 'liveTestTakeTestTv' and method 'onClickTestTake'");
        target.liveTestTakeTestTv = Utils.castView(view, R.id.take_text, "field 'liveTestTakeTestTv'", TextView.class);
        liveTestTakeTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Same lookup as the card listener, keyed to this second anonymous class; when a
                // patch applies, onClickTestTake is not called.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view})
                            .toPatchJoinPoint());
                    return;
                }
                target.onClickTestTake();
            }
        });
        target.liveTestUserImages = Utils.findRequiredViewAsType(source, R.id.user_images, "field 'liveTestUserImages'", LinearLayout.class);
        target.liveTestMessageTv = Utils.findRequiredViewAsType(source, R.id.message, "field 'liveTestMessageTv'", TextView.class);
        target.monthTestsRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.month_tests_recyclerview, "field 'monthTestsRecyclerView'", RecyclerView.class);
        target.paper1Tv = Utils.findRequiredViewAsType(source, R.id.paper1, "field 'paper1Tv'", TextView.class);
        target.paper1Iv = Utils.findRequiredViewAsType(source, R.id.paper1_image, "field 'paper1Iv'", AppCompatImageView.class);
        // Found without a type cast, so these stay plain View fields on the holder.
        target.paper1ImageParent = Utils.findRequiredView(source, R.id.paper1_image_parent, "field 'paper1ImageParent'");
        target.paper2Tv = Utils.findRequiredViewAsType(source, R.id.paper2, "field 'paper2Tv'", TextView.class);
        target.paper2Iv = Utils.findRequiredViewAsType(source, R.id.paper2_image, "field 'paper2Iv'", AppCompatImageView.class);
        target.paper2ImageParent = Utils.findRequiredView(source, R.id.paper2_image_parent, "field 'paper2ImageParent'");
        target.connectorParent = Utils.findRequiredView(source, R.id.connector_parent, "field 'connectorParent'");
        target.connector = Utils.findRequiredView(source, R.id.connector, "field 'connector'");
    }

    @Override
    public void unbind() {
        TestsListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind fails the null check above.
        this.target = null;

        target.testListTitleTv = null;
        target.liveTestParent = null;
        target.liveTestDateTv = null;
        target.liveTestMonthTv = null;
        target.liveTestNameTv = null;
        target.liveTestTakeTestTv = null;
        target.liveTestUserImages = null;
        target.liveTestMessageTv = null;
        target.monthTestsRecyclerView = null;
        target.paper1Tv = null;
        target.paper1Iv = null;
        target.paper1ImageParent = null;
        target.paper2Tv = null;
        target.paper2Iv = null;
        target.paper2ImageParent = null;
        target.connectorParent = null;
        target.connector = null;

        // Listeners are detached through the views stored here, because the holder fields were
        // already nulled above.
        liveTestParentView.setOnClickListener(null);
        liveTestParentView = null;
        liveTestTakeTestView.setOnClickListener(null);
        liveTestTakeTestView = null;
    }
}
