/*
 * Unwraps a custom-test response to its CustomTestData, as an RxJava function for a response
 * stream.
 */
package ixvirio.togyah.app.v3.data.tests.impl;

import ixvirio.togyah.app.v3.domain.tests.models.CustomTestData;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.functions.Function;

import drarorex.library.response.BaseResponse;

/**
 * Takes the data of a custom-test response.
 */
@EvdezoInclude
final class CustomTestMapper implements Function<BaseResponse<CustomTestData>, CustomTestData> {
    /**
     * One shared instance suffices because apply reads nothing but its argument.
     */
    public static final CustomTestMapper INSTANCE = new CustomTestMapper();

    @Override
    public CustomTestData apply(BaseResponse<CustomTestData> resp) {
        return resp.getData();
    }
}
