/*
 * Binds the dialog's title TextView and liker RecyclerView onto the fragment's fields by view id,
 * and fails with an exception naming the field if either view is missing or has the wrong type;
 * unbind clears both fields.
 */
package ixvirio.togyah.app.newDesign.activityFeed.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class FeedLikerDialogFragment_ViewBinding implements Unbinder {
  private FeedLikerDialogFragment target;

  public FeedLikerDialogFragment_ViewBinding(FeedLikerDialogFragment target, View source) {
    this.target = target;

    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.usersRv = Utils.findRequiredViewAsType(source, R.id.users_rv, "field 'usersRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedLikerDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind fails at the check above.
    this.target = null;

    target.dialogTitle = null;
    target.usersRv = null;
  }
}
