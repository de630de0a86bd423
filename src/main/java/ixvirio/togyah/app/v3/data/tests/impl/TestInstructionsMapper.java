/*
 * Reduces a test-instructions response to its SingleTestData, as an RxJava mapping function.
 */
package ixvirio.togyah.app.v3.data.tests.impl;

import ixvirio.togyah.app.v3.data.tests.models.SingleTestData;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.functions.Function;

import drarorex.library.response.BaseResponse;

/**
 * Takes the data of a test-instructions response.
 */
@EvdezoInclude
final class TestInstructionsMapper implements Function<BaseResponse<SingleTestData>, SingleTestData> {
    /**
     * No state is kept, so this single instance can be shared.
     */
    public static final TestInstructionsMapper INSTANCE = new TestInstructionsMapper();

    @Override
    public SingleTestData apply(BaseResponse<SingleTestData> resp) {
        // The data goes out unchecked, null included.
        return resp.getData();
    }
}
