/*
 * Five lower-case entry states, so name() yields exactly queued, in_progress, failed, cancelled or
 * completed.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.metadata;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum EntryState {
    queued,
    in_progress,
    failed,
    cancelled,
    completed
}
