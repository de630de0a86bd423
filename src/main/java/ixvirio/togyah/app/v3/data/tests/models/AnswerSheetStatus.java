/*
 * Answer-sheet status values; Gson matches JSON strings to these constant names.
 */
package ixvirio.togyah.app.v3.data.tests.models;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum AnswerSheetStatus {
    open, closed;
}
