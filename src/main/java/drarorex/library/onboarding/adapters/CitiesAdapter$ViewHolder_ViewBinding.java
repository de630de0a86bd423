/*
 * Fills a CitiesAdapter row holder's two text views, radio button and parent view from the item
 * layout. Clicks on the parent view are routed to the holder's parentClick through a debouncing
 * listener. unbind clears the fields and detaches that listener, and a second call throws.
 */
package drarorex.library.onboarding.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import drarorex.library.R;

public class CitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CitiesAdapter.ViewHolder target;

  private View parentView;

  public CitiesAdapter$ViewHolder_ViewBinding(final CitiesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cityTv = Utils.findRequiredViewAsType(source, R.id.place, "field 'cityTv'", TextView.class);
    target.secondaryInfoTV = Utils.findRequiredViewAsType(source, R.id.secondary_info, "field 'secondaryInfoTV'", TextView.class);
    View view;
    // The parent view is also kept in parentView so that unbind can remove its listener after the
    // holder's field is nulled.
    view = Utils.findRequiredView(source, R.id.parent, "field 'parent' and method 'parentClick'");
    target.parent = view;
    parentView = view;
    parentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.parentClick();
      }
    });
    target.radioBtn = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioBtn'", AppCompatRadioButton.class);
  }

  @Override
  public void unbind() {
    CitiesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTv = null;
    target.secondaryInfoTV = null;
    target.parent = null;
    target.radioBtn = null;

    // Removing the listener drops the view's reference to the holder.
    parentView.setOnClickListener(null);
    parentView = null;
  }
}
