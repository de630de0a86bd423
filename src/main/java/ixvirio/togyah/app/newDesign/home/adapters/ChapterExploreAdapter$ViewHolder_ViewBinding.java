/*
 * Connects a ChapterExploreAdapter.ViewHolder to the views inside its row layout. The constructor
 * looks up each required child of the source view and stores it in the holder's fields. It also
 * wires a click listener on the parent view to the holder's onClickItem. unbind undoes both steps
 * and may run only once, because it nulls its target and throws on a second call.
 */
package ixvirio.togyah.app.newDesign.home.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class ChapterExploreAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ChapterExploreAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener installed below.
   */
  private View parentView;

  @UiThread
  public ChapterExploreAdapter$ViewHolder_ViewBinding(final ChapterExploreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given type, so
    // the layout must contain every id listed here.
    target.itemIndicator = Utils.findRequiredViewAsType(source, R.id.item_indicator, "field 'itemIndicator'", AppCompatImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", AppCompatImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.directionIndicator = Utils.findRequiredViewAsType(source, R.id.direction_indicator, "field 'directionIndicator'", AppCompatImageView.class);
    target.newIcon = Utils.findRequiredViewAsType(source, R.id.tv_chapter_explore_item_new, "field 'newIcon'", TextViewPlus.class);
    view = Utils.findRequiredView(source, R.id.parent, "method 'onClickItem'");
    parentView = view;
    // The debouncing listener drops a click that arrives right after another one, so rapid taps
    // reach onClickItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A hot patch delivered through Evdezo replaces the method body when present
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
              .toPatchJoinPoint());
          return;
        }
        target.onClickItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the clearing below still has
    // a holder to work on.
    ChapterExploreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIndicator = null;
    target.icon = null;
    target.name = null;
    target.count = null;
    target.directionIndicator = null;
    target.newIcon = null;

    // Removing the listener drops the view's reference back to the holder through the anonymous
    // class.
    parentView.setOnClickListener(null);
    parentView = null;
  }
}
