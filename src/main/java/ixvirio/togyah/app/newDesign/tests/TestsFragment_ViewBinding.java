/*
 * Connects a TestsFragment to its layout. The constructor looks up each required view by id and
 * stores it in a fragment field. It then gives the back view a debounced click listener that calls
 * onBackClicked, unless a patch fetched from EvdezoCrashReporter runs in its place. unbind
 * reverses this: it clears those fields and the back listener, so neither the binding nor the
 * fragment keeps the views.
 */
package ixvirio.togyah.app.newDesign.tests;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import drarorex.library.widgets.ErrorCaseView;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class TestsFragment_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and cleared by unbind; null means this binding is already unbound.
	 */
	private TestsFragment target;

	/**
	 * Kept only so that unbind can remove the listener set on it.
	 */
	private View backView;

	public TestsFragment_ViewBinding(final TestsFragment target, View source) {
		this.target = target;

		// Each lookup throws if source lacks the id or the view has another type, and the quoted
		// text names the field in that error.
		target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", CoordinatorLayout.class);
		target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar,
				"field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
		target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
		target.liveTestsNameTv = Utils.findRequiredViewAsType(source, R.id.live_tests_name,
				"field 'liveTestsNameTv'", TextView.class);
		target.liveTestsRv = Utils.findRequiredViewAsType(source, R.id.live_tests, "field 'liveTestsRv'", RecyclerView.class);
		target.testGroupsRv = Utils.findRequiredViewAsType(source, R.id.test_groups, "field 'testGroupsRv'", RecyclerView.class);
		target.liveTestLayout = Utils.findRequiredViewAsType(source, R.id.live_test_layout, "field 'liveTestLayout'", LinearLayout.class);
		target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
		target.errorCaseView = Utils.findRequiredViewAsType(source, R.id.error_case_view, "field 'errorCaseView'", ErrorCaseView.class);
		target.screenTitleTV = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitleTV'", TextViewPlus.class);
		target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextViewPlus.class);
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
		target.subjectIcon = Utils.findRequiredViewAsType(source, R.id.subject_icon, "field 'subjectIcon'", AppCompatImageView.class);
		target.testContentTv = Utils.findRequiredViewAsType(source, R.id.test_content, "field " +
				"'testContentTv'", TextView.class);

		View view;
		view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
		backView = view;
		// The debouncing listener drops a tap that arrives while the previous click is still being
		// handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {

				// The patch is found by this listener's class, the key "a" and one View parameter.
				// If it exists and declines the super call, it runs with the clicked view as its
				// only argument and onBackClicked is skipped.
				Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
				if (patch != null && !patch.callSuper()) {
					// Here this is the anonymous listener, not the fragment.
					patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint());
					return;
				}
				target.onBackClicked();
			}
		});
	}

  @Override
  public void unbind() {
    TestsFragment target = this.target;
    // A second call returns here, before it would reach backView, which is already null.
    if (target == null) {
      return;
    }
    this.target = null;
    target.parent = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.liveTestsNameTv = null;
    target.liveTestsRv = null;
    target.testGroupsRv = null;
    target.liveTestLayout = null;
    target.progressWheel = null;
    target.errorCaseView = null;
    target.screenTitleTV = null;
    target.titleTV = null;
    target.scrollView = null;
    target.subjectIcon = null;
    target.testContentTv = null;
    // Removing the listener also drops the anonymous listener's reference to the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
