/*
 * Extracts the TestReportData from a custom-test report response, for use as an RxJava function.
 */
package ixvirio.togyah.app.v3.data.tests.impl;

import ixvirio.togyah.app.v3.data.tests.models.TestReportData;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.functions.Function;

import drarorex.library.response.BaseResponse;

/**
 * Takes the data of a custom-test report response.
 */
@EvdezoInclude
final class CustomTestReportMapper implements Function<BaseResponse<TestReportData>, TestReportData> {
    /**
     * Stateless, so this single instance can serve every call.
     */
    public static final CustomTestReportMapper INSTANCE = new CustomTestReportMapper();

    @Override
    public TestReportData apply(BaseResponse<TestReportData> resp) {
        // Any null data is returned as is, with no check here.
        return resp.getData();
    }
}
