/*
 * Unwraps a start-test response to its TestDetails, as an RxJava mapping function.
 */
package ixvirio.togyah.app.v3.data.tests.impl;

import ixvirio.togyah.app.v3.data.tests.models.TestDetails;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.functions.Function;

import drarorex.library.response.BaseResponse;

/**
 * Takes the data of a start-test response.
 */
@EvdezoInclude
final class StartTestMapper implements Function<BaseResponse<TestDetails>, TestDetails> {
    /**
     * Stateless, so one shared instance serves every stream.
     */
    public static final StartTestMapper INSTANCE = new StartTestMapper();

    @Override
    public TestDetails apply(BaseResponse<TestDetails> resp) {
        // Passes the data on with no null check.
        return resp.getData();
    }
}
