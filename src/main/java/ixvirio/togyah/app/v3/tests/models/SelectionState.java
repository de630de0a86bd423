/*
 * Five selection stages declared in order from SELECTED_NONE to CREATED_TEST; the number passed
 * with each equals its ordinal.
 */
package ixvirio.togyah.app.v3.tests.models;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
    public enum SelectionState {
        SELECTED_NONE(0),
        SELECTED_SUBJECT(1),
        SELECTED_CHAPTERS(2),
        SELECTED_DURATION(3),
        CREATED_TEST(4);

        SelectionState(int value) {}
    }
