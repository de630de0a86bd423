package ixvirio.togyah.app.v3.tests.models;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum TestErrorCode {
    /**
     * These constants carry no values, so they differ only by identity, name and ordinal.
     */
    ERROR_NONE, GET_TEST_ERROR, CREATE_CUSTOM_TEST_ERROR
}
