package ixvirio.togyah.app.v3.chapter.ui.list;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * An enum which holds some load states.
 */
@EvdezoInclude
public enum LoadState {
    /**
     * Only these two states exist; nothing here stands for an error or an empty result.
     */
    LOADING,
    COMPLETED
}
