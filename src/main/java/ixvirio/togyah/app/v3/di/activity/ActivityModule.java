/*
 * Empty final class handed to ActivityComponent.Builder.activityModule; it declares no members.
 */
package ixvirio.togyah.app.v3.di.activity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class ActivityModule {
}
