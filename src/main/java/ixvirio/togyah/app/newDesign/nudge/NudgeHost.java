/*
 * Callbacks a screen gives a nudge dialog: its context, the CTA tap and the close tap.
 */
package ixvirio.togyah.app.newDesign.nudge;

import android.content.Context;

import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;

public interface NudgeHost {
  Context getContext();

  void onCtaClick(InAppNudgeResponse.AccessEventType nudge);

  void onClose();
}
