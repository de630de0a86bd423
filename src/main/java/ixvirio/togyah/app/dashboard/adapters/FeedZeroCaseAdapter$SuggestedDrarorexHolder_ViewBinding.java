/*
 * Binds the suggested-user row's thumbnail, name, message, follow button, root layout and paid
 * tick into a FeedZeroCaseAdapter.SuggestedDrarorexHolder, and clears all six in unbind. Each view
 * is required, so a row layout missing any of these ids fails as soon as the holder is bound.
 */
package ixvirio.togyah.app.dashboard.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class FeedZeroCaseAdapter$SuggestedDrarorexHolder_ViewBinding implements Unbinder {
	private FeedZeroCaseAdapter.SuggestedDrarorexHolder target;

	public FeedZeroCaseAdapter$SuggestedDrarorexHolder_ViewBinding(FeedZeroCaseAdapter.SuggestedDrarorexHolder target,
			View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view is not of the given
		// class; the quoted text names the field in that error.
		target.ivUserThumb = Utils.findRequiredViewAsType(source, R.id.contactImage, "field 'ivUserThumb'", ImageView.class);
		target.userName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'userName'", TextView.class);
		// The message text is looked up under the contactNumber id, so the row layout must provide
		// that id as a TextView.
		target.message = Utils.findRequiredViewAsType(source, R.id.contactNumber, "field 'message'", TextView.class);
		target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_button, "field 'followButton'", ImageView.class);
		target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
		target.paidTick = Utils.findRequiredViewAsType(source, R.id.paidTick, "field 'paidTick'", TextView.class);
	}

	@Override
	public void unbind() {
		FeedZeroCaseAdapter.SuggestedDrarorexHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first makes any later unbind call throw at the check above.
		this.target = null;

		target.ivUserThumb = null;
		target.userName = null;
		target.message = null;
		target.followButton = null;
		target.rootView = null;
		target.paidTick = null;
	}
}
