/*
 * Takes the FinishTestData out of a submit-custom-test response, as an RxJava mapping step.
 */
package ixvirio.togyah.app.v3.data.tests.impl;

import ixvirio.togyah.app.v3.data.tests.models.FinishTestData;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.functions.Function;

import drarorex.library.response.BaseResponse;

/**
 * Takes the data of a submit-custom-test response.
 */
@EvdezoInclude
final class SubmitCustomTestMapper implements Function<BaseResponse<FinishTestData>, FinishTestData> {
    /**
     * The class has no fields, so this one instance can be shared.
     */
    public static final SubmitCustomTestMapper INSTANCE = new SubmitCustomTestMapper();

    @Override
    public FinishTestData apply(BaseResponse<FinishTestData> resp) {
        // Returns the data with no check or change.
        return resp.getData();
    }
}
