/*
 * Connects a CompetitorAdapter.LikerItem holder to the views of its row. The constructor looks up
 * four views by id and stores them in the holder's fields, and unbind clears those fields again.
 * ButterKnife.bind in the LikerItem constructor finds this class through the holder's class name.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class CompetitorAdapter$LikerItem_ViewBinding implements Unbinder {
  private CompetitorAdapter.LikerItem target;

  public CompetitorAdapter$LikerItem_ViewBinding(CompetitorAdapter.LikerItem target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or holds a view of another type, so the row
    // layout must contain all four.
    target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.score_layout, "field 'scoreLayout'", RelativeLayout.class);
    target.medalIv = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalIv'", AppCompatImageView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score, "field 'scoreTv'", TextViewPlus.class);
    target.attemptedTv = Utils.findRequiredViewAsType(source, R.id.is_attempted, "field 'attemptedTv'", TextViewPlus.class);
  }

  @Override
  public void unbind() {
    CompetitorAdapter.LikerItem target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scoreLayout = null;
    target.medalIv = null;
    target.scoreTv = null;
    target.attemptedTv = null;

    this.target = null;
  }
}
