/*
 * Binds InvitersDialog's fields to views in its inflated layout and routes close-icon clicks to
 * onClickCloseDialog through a debouncing listener; unbind clears the fields and the listener, so
 * the dialog no longer references the view tree.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class InvitersDialog_ViewBinding implements Unbinder {
    private InvitersDialog target;
    private View closeView;

    public InvitersDialog_ViewBinding(InvitersDialog target, View view) {
        this.target = target;
        target.chapterNameTv = Utils.findRequiredViewAsType(view, R.id.chapter_name_tv, "field 'chapterNameTv'", TextView.class);
        target.appearedInTv = Utils.findRequiredViewAsType(view, R.id.appeared_in_tv, "field 'appearedInTv'", TextView.class);
        // One lookup serves both the closeIv field and the click target; castView then checks that
        // the view is an ImageView and throws an exception naming the field otherwise.
        View v = Utils.findRequiredView(view, R.id.close_iv, "field 'closeIv' and method 'onClickCloseDialog'");
        target.closeIv = Utils.castView(v, R.id.close_iv, "field 'closeIv'", ImageView.class);
        closeView = v;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCloseDialog();
            }
        });
        target.examsRv = Utils.findRequiredViewAsType(view, R.id.exams_rv, "field 'examsRv'", RecyclerView.class);
    }

  @Override
  public void unbind() {
    InvitersDialog target = this.target;
    if (target == null) {
      return;
    }
    // Nulling target first makes any later unbind return early at the check above.
    this.target = null;
    target.chapterNameTv = null;
    target.appearedInTv = null;
    target.closeIv = null;
    target.examsRv = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
