package ixvirio.togyah.app.v3.data.tests.models;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * One entry of the "tests" list of the attempted-custom-tests response. No caller reads its
 * fields, so Gson fills none.
 */
@EvdezoInclude
public final class AttemptedTest {
}
