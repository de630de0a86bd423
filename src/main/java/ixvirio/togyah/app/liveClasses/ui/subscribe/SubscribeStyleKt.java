/*
 * Switches one TextViewPlus between two looks, subscribed and not subscribed, by setting its
 * background, text, text color, bell icon and opacity from app resources. A crash-reporter patch
 * that is returned and does not ask for the original replaces all of this styling.
 */
package ixvirio.togyah.app.liveClasses.ui.subscribe;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class SubscribeStyleKt {
  /** Styles the subscribe button for the subscribed or unsubscribed state. */
  public static final void applyStyle(boolean subscribed, TextViewPlus subscribedView, Context context) {
    // The patch is looked up under the name "a" with the boolean, TextViewPlus and Context
    // parameter types.
    Patch patch = EvdezoCrashReporter.getPatch(SubscribeStyleKt.class, "a", boolean.class, TextViewPlus.class, Context.class);
    if (patch != null && !patch.callSuper()) {
      // The primitive flag is boxed so it can travel in the Object argument array.
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SubscribeStyleKt.class).setArguments(new Object[]{new Boolean(subscribed), subscribedView, context}).toPatchJoinPoint());
    } else {
      // The view is shown in either state, so a view hidden earlier reappears once it is styled.
      subscribedView.setVisibility(View.VISIBLE);

      if (subscribed) {
        subscribedView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rounded_sides_intro_grey));
        // This clears the bell icon that the unsubscribed branch sets, because the same view can
        // switch from one state to the other.
        subscribedView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        subscribedView.setText(context.getString(R.string.live_class_subscribed));
        subscribedView.setTextColor(ContextCompat.getColor(context, R.color.black));
        // Each branch sets alpha explicitly, 0.5 here and 1 below, so a switch of state never
        // keeps the previous opacity.
        subscribedView.setAlpha(0.5f);
      } else {
        subscribedView.setBackground(ContextCompat.getDrawable(context, R.drawable.green_btn));
        subscribedView.setText(context.getString(R.string.live_class_cta_subscribe));
        subscribedView.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.live_class_subscribed_bell_icon_padding));
        subscribedView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_subscribe_notification_bell_white, 0, 0, 0);
        subscribedView.setTextColor(ContextCompat.getColor(context, R.color.white));
        subscribedView.setAlpha(1f);
      }
    }
  }
}
