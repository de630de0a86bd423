/*
 * Binds the instruction screen's views to fields of the activity and sends clicks on the close and
 * start buttons to its handlers, in ButterKnife's generated binding style. The constructor looks
 * up each view by id and keeps the two clickable views so their listeners can be removed later,
 * and unbind clears every bound field and both listeners and may run only once.
 */
package ixvirio.togyah.app.newDesign.skillTestQ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.skillTestQ.custom.CustomRatingBar;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class SkillTestsInstrunctionActivity_ViewBinding implements Unbinder {
  private SkillTestsInstrunctionActivity target;

  private View closeView;

  private View startTestView;

  /**
   * Each lookup throws, with a message naming the field, when the view is absent or has another
   * type.
   */
  public SkillTestsInstrunctionActivity_ViewBinding(final SkillTestsInstrunctionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // The debouncing listener drops rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.testName = Utils.findRequiredViewAsType(source, R.id.name, "field 'testName'", TextView.class);
    target.nQuestions = Utils.findRequiredViewAsType(source, R.id.nQuestions, "field 'nQuestions'", TextView.class);
    target.instructionsList = Utils.findRequiredViewAsType(source, R.id.rv_pts_to_rmbr, "field 'instructionsList'", RecyclerView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingBar'", CustomRatingBar.class);
    target.ctaTv = Utils.findRequiredViewAsType(source, R.id.cta_tv, "field 'ctaTv'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ProgressWheel.class);
    target.errorLayoutContainer = Utils.findRequiredViewAsType(source, R.id.error_layout_container, "field 'errorLayoutContainer'", LinearLayout.class);
    // The start button is bound only for its click handler, so startTestView is the only reference
    // used to detach it.
    view = Utils.findRequiredView(source, R.id.btn_start_test, "method 'startTestOnClick'");
    startTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startTestOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    SkillTestsInstrunctionActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so the guard above catches a repeated call.
    this.target = null;

    target.close = null;
    target.testName = null;
    target.nQuestions = null;
    target.instructionsList = null;
    target.ratingBar = null;
    target.ctaTv = null;
    target.loadingView = null;
    target.errorLayoutContainer = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners after unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
    startTestView.setOnClickListener(null);
    startTestView = null;
  }
}
