/*
 * Fills a BoardsAdapter row holder's five view fields from its item layout and clears them in
 * unbind. No click listener is set here; the holder attaches its own listener to the parent view
 * after binding.
 */
package drarorex.library.onboarding.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;

public class BoardsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BoardsAdapter.ViewHolder target;

  public BoardsAdapter$ViewHolder_ViewBinding(BoardsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing under the row root or the view has another type,
    // so a mismatched item layout fails as soon as the holder is created.
    target.boardIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'boardIv'", AppCompatImageView.class);
    target.boardTv = Utils.findRequiredViewAsType(source, R.id.displayNameTv, "field 'boardTv'", TextViewPlus.class);
    target.fullTv = Utils.findRequiredViewAsType(source, R.id.name_fullTv, "field 'fullTv'", TextViewPlus.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
    target.checkIv = Utils.findRequiredViewAsType(source, R.id.checked_iv, "field 'checkIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    BoardsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of running again.
    this.target = null;

    target.boardIv = null;
    target.boardTv = null;
    target.fullTv = null;
    target.parent = null;
    target.checkIv = null;
  }
}
