/*
 * Three lower-case record states: active, deleted or expired.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.metadata;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum RecordState {
    active,
    deleted,
    expired
}
