/*
 * Exposes a view's LinearLayout weight as a float property that can be read and written, so
 * changing it resizes the view inside its LinearLayout parent. The constructor checks the type of
 * the layout params once, and both accessors then cast them without checking again.
 */
package ixvirio.togyah.app.ui.misc;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Keep;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class ViewWeightAnimationWrapper {

  private View view;

  public ViewWeightAnimationWrapper(View view) {
    // Failing here keeps the later casts to LinearLayout.LayoutParams in setWeight and getWeight
    // from throwing.
    if (!(view.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
      throw new IllegalArgumentException("The view should have LinearLayout as parent");
    }
    this.view = view;
  }

  @Keep
  public void setWeight(float weight) {
    // An active Evdezo patch replaces the body of this method.
    Patch patch = EvdezoCrashReporter.getPatch(ViewWeightAnimationWrapper.class, "setWeight", float.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Float(weight)})
          .toPatchJoinPoint());
      return;
    }
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
    params.weight = weight;
    // Setting the same params object back makes the view request a new layout, so the new weight
    // takes effect.
    view.setLayoutParams(params);
  }

  @Keep
  public float getWeight() {
    Patch patch = EvdezoCrashReporter.getPatch(ViewWeightAnimationWrapper.class, "getWeight", null);
    if (patch != null && !patch.callSuper()) {
      return Conversions.floatValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint()));
    }
    return ((LinearLayout.LayoutParams) view.getLayoutParams()).weight;
  }
}
