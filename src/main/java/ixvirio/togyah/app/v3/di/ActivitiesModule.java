package ixvirio.togyah.app.v3.di;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Declares no members; an instance is what ActivitiesComponentBuilder.setModule accepts.
 */
@EvdezoInclude
public final class ActivitiesModule {
}
