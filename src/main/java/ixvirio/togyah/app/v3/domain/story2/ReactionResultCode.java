/*
 * Two result codes, SUCCESS and FAILURE, carrying no further data.
 */
package ixvirio.togyah.app.v3.domain.story2;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum ReactionResultCode {
    SUCCESS,
    FAILURE
}
