/*
 * Three constants held as the updateType of an UpdateOfflineImageUri.
 */
package ixvirio.togyah.app.v3.domain.offline.sync;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum UpdateType {

    QUESTION,
    CHOICE,
    EXAM;

    private UpdateType() {
    }
}
