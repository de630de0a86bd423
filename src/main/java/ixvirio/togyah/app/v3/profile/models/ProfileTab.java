/*
 * Declares two constants, PROGRESS then ACHIEVEMENT, with ordinals 0 and 1.
 */
package ixvirio.togyah.app.v3.profile.models;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum ProfileTab {
  PROGRESS,
  ACHIEVEMENT
}
