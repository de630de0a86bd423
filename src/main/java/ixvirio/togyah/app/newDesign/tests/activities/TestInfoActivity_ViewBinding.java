/*
 * Connects TestInfoActivity's view fields and click handlers to an inflated layout as a
 * ButterKnife Unbinder. The constructor looks up each view by id under source and assigns it to
 * the matching field of target. It attaches debouncing listeners to the cta and close views that
 * call onClickCta and onClickClose. unbind reverses this: it drops the target, nulls every bound
 * field and removes both listeners.
 */
package ixvirio.togyah.app.newDesign.tests.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class TestInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind. Its null value also marks the binding as already
     * released.
     */
    private TestInfoActivity target;
    /**
     * Kept only so that unbind can detach its listener.
     */
    private View ctaView;
    private View closeView;

    /**
     * findRequiredView and findRequiredViewAsType throw IllegalStateException naming the field
     * when an id is missing under source, and the AsType form also throws when the view has a
     * different class. The layout must therefore contain every id below with a compatible view
     * type.
     */
    public TestInfoActivity_ViewBinding(TestInfoActivity target, View source) {
        this.target = target;
        target.testMonthTv = Utils.findRequiredViewAsType(source, R.id.test_month, "field 'testMonthTv'", TextView.class);
        target.testDateTv = Utils.findRequiredViewAsType(source, R.id.test_date, "field 'testDateTv'", TextView.class);
        target.testNameTv = Utils.findRequiredViewAsType(source, R.id.test_name, "field 'testNameTv'", TextView.class);
        target.shortOverviewTv = Utils.findRequiredViewAsType(source, R.id.short_overview, "field 'shortOverviewTv'", TextView.class);
        target.paper1Tv = Utils.findRequiredViewAsType(source, R.id.paper_1, "field 'paper1Tv'", TextView.class);
        target.paper2Tv = Utils.findRequiredViewAsType(source, R.id.paper_2, "field 'paper2Tv'", TextView.class);
        // cta is looked up once and serves both as the ctaTv field and as the click source;
        // castView checks that it is a TextView.
        View view2 = Utils.findRequiredView(source, R.id.cta, "field 'ctaTv' and method 'onClickCta'");
        target.ctaTv = Utils.castView(view2, R.id.cta, "field 'ctaTv'", TextView.class);
        this.ctaView = view2;
        // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap does not
        // call onClickCta once per tap. The patch lookup is keyed "a" with a View parameter on the
        // listener's own anonymous class.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{source})
                            .toPatchJoinPoint());

                } else {
                    target.onClickCta();
                }
            }
        });
        target.testSyllabusRv = Utils.findRequiredViewAsType(source, R.id.test_syllabus, "field 'testSyllabusRv'", RecyclerView.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressWheel.class);
        target.participantsImagesParent = Utils.findRequiredViewAsType(source, R.id.participants_images, "field 'participantsImagesParent'", LinearLayout.class);
        target.participantsMessageTv = Utils.findRequiredViewAsType(source, R.id.participants_message, "field 'participantsMessageTv'", TextView.class);
        target.activeIndicator = Utils.findRequiredView(source, R.id.active_indicator, "field 'activeIndicator'");
        target.user1Iv = Utils.findRequiredViewAsType(source, R.id.user1, "field 'user1Iv'", ImageView.class);
        target.user2Iv = Utils.findRequiredViewAsType(source, R.id.user2, "field 'user2Iv'", ImageView.class);
        target.user3Iv = Utils.findRequiredViewAsType(source, R.id.user3, "field 'user3Iv'", ImageView.class);
        target.paper1DotIv = Utils.findRequiredViewAsType(source, R.id.paper_1_dot, "field 'paper1DotIv'", AppCompatImageView.class);
        target.paper2DotIv = Utils.findRequiredViewAsType(source, R.id.paper_2_dot, "field 'paper2DotIv'", AppCompatImageView.class);
        target.participantsParentV = Utils.findRequiredView(source, R.id.participants_parent, "field 'participantsParentV'");
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.syllabus_title, "field 'titleTv'", TextView.class);
        // The close view has no field; it is bound only so that its clicks reach onClickClose.
        View view3 = Utils.findRequiredView(source, R.id.close, "method 'onClickClose'");
        this.closeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{source})
                            .toPatchJoinPoint());
                } else {
                    target.onClickClose();
                }
            }
        });
    }

  @Override
  public void unbind() {
    TestInfoActivity target = this.target;
    // A second call stops here because target was cleared by the first, instead of failing on the
    // already-nulled ctaView and closeView.
    if (target == null) {
      return;
    }
    this.target = null;
    target.testMonthTv = null;
    target.testDateTv = null;
    target.testNameTv = null;
    target.shortOverviewTv = null;
    target.paper1Tv = null;
    target.paper2Tv = null;
    target.ctaTv = null;
    target.testSyllabusRv = null;
    target.loader = null;
    target.participantsImagesParent = null;
    target.participantsMessageTv = null;
    target.activeIndicator = null;
    target.user1Iv = null;
    target.user2Iv = null;
    target.user3Iv = null;
    target.paper1DotIv = null;
    target.paper2DotIv = null;
    target.participantsParentV = null;
    target.titleTv = null;
    // Each listener captured the activity passed to the constructor, so removing them drops the
    // views' references back to it.
    ctaView.setOnClickListener(null);
    ctaView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
