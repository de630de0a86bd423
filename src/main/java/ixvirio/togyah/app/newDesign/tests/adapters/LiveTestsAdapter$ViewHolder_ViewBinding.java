/*
 * Connects LiveTestsAdapter.ViewHolder to its row view. The constructor finds each required child
 * by id, stores the views on the holder's fields, and wires the take-test label and the test's
 * parent view to the holder's click methods. unbind undoes all of it, nulling the fields and
 * removing both click listeners, and may run only once.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class LiveTestsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveTestsAdapter.ViewHolder target;

  /**
   * The two clickable views are kept here because unbind needs both of them to remove their
   * listeners, and the holder has no field for the parent view.
   */
  private View takeTestView;

  private View testParentView;

  public LiveTestsAdapter$ViewHolder_ViewBinding(final LiveTestsAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.month, "field 'monthTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateTv'", TextView.class);
    target.testNameTv = Utils.findRequiredViewAsType(source, R.id.test_name, "field 'testNameTv'", TextView.class);
    target.userImagesLl = Utils.findRequiredViewAsType(source, R.id.user_images, "field 'userImagesLl'", LinearLayout.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTv'", TextView.class);
    // The take-test view is looked up once and used twice: it is cast into the holder's field and
    // also given a click listener.
    view = Utils.findRequiredView(source, R.id.take_text, "field 'takeTestTv' and method 'onClickTakeTest'");
    target.takeTestTv = Utils.castView(view, R.id.take_text, "field 'takeTestTv'", TextView.class);
    takeTestView = view;
    // The debouncing listener drops a click that follows another too closely, then forwards the
    // click to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClickTakeTest();
      }
    });
    target.practicingUserLayout = Utils.findRequiredViewAsType(source, R.id.practicing_user_layout, "field 'practicingUserLayout'", LinearLayout.class);
    target.totalPracticingUserTv = Utils.findRequiredViewAsType(source, R.id.total_practicing_uesr_tv, "field 'totalPracticingUserTv'", TextViewPlus.class);
    target.totalPracticingUesrDescTv = Utils.findRequiredViewAsType(source, R.id.total_practicing_uesr_desc_tv, "field 'totalPracticingUesrDescTv'", TextViewPlus.class);
    target.user1Iv = Utils.findRequiredViewAsType(source, R.id.user1_iv, "field 'user1Iv'", ImageView.class);
    target.user2Iv = Utils.findRequiredViewAsType(source, R.id.user2_iv, "field 'user2Iv'", ImageView.class);
    target.user3Iv = Utils.findRequiredViewAsType(source, R.id.user3_iv, "field 'user3Iv'", ImageView.class);
    // This view is only a click target; it is not stored on the holder.
    view = Utils.findRequiredView(source, R.id.test_parent, "method 'onClickTestParent'");
    testParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClickTestParent();
      }
    });
  }

  @Override
  public void unbind() {
    LiveTestsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthTv = null;
    target.dateTv = null;
    target.testNameTv = null;
    target.userImagesLl = null;
    target.messageTv = null;
    target.takeTestTv = null;
    target.practicingUserLayout = null;
    target.totalPracticingUserTv = null;
    target.totalPracticingUesrDescTv = null;
    target.user1Iv = null;
    target.user2Iv = null;
    target.user3Iv = null;

    // Removing the listeners stops these views from calling the holder after it has been unbound.
    takeTestView.setOnClickListener(null);
    takeTestView = null;

    testParentView.setOnClickListener(null);
    testParentView = null;

  }
}
