/*
 * Fills SyllabusMigrationActivity's one bound image view from the layout, throwing if it is
 * missing or of another type. unbind clears the field again and may run only once.
 */
package drarorex.library.onboarding.activites;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import drarorex.library.R;

public class SyllabusMigrationActivity_ViewBinding implements Unbinder {
  private SyllabusMigrationActivity target;

  public SyllabusMigrationActivity_ViewBinding(SyllabusMigrationActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.change_syllabus_iv, "field 'imageView'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SyllabusMigrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind throws.
    this.target = null;

    target.imageView = null;
  }
}
