/*
 * Extracts the TestSeriesData from a test-series response, as an RxJava mapping function.
 */
package ixvirio.togyah.app.v3.data.tests.impl;

import ixvirio.togyah.app.v3.data.tests.models.TestSeriesData;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.functions.Function;

import drarorex.library.response.BaseResponse;

/**
 * Takes the data of a test-series response.
 */
@EvdezoInclude
final class TestSeriesMapper implements Function<BaseResponse<TestSeriesData>, TestSeriesData> {
    /**
     * Holds no state, so this single instance can be reused.
     */
    public static final TestSeriesMapper INSTANCE = new TestSeriesMapper();

    @Override
    public TestSeriesData apply(BaseResponse<TestSeriesData> resp) {
        // No null check is made on the data.
        return resp.getData();
    }
}
