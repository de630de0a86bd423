package ixvirio.togyah.app.v3.di;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Declares no members; an instance is what ActivitiesComponent.Builder.activitiesModule accepts.
 */
@EvdezoInclude
public final class ActivitiesModule {
}
