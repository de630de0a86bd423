/*
 * Unwraps an attempted-custom-tests response by returning its data, for use as an RxJava function.
 */
package ixvirio.togyah.app.v3.data.tests.impl;

import ixvirio.togyah.app.v3.domain.tests.models.CustomTestsAttemptedData;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.functions.Function;

import drarorex.library.response.BaseResponse;

/**
 * Takes the data of an attempted-custom-tests response.
 */
@EvdezoInclude
final class AttemptedTestsMapper implements Function<BaseResponse<CustomTestsAttemptedData>, CustomTestsAttemptedData> {
    /**
     * Holds no state, so one shared instance serves every stream and thread.
     */
    public static final AttemptedTestsMapper INSTANCE = new AttemptedTestsMapper();

    @Override
    public CustomTestsAttemptedData apply(BaseResponse<CustomTestsAttemptedData> resp) {
        // Adds no check, so null data passes straight out.
        return resp.getData();
    }
}
