package ixvirio.togyah.app.v3.data.tests.impl;

import ixvirio.togyah.app.v3.data.tests.models.FinishTestData;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.functions.Function;

import drarorex.library.response.BaseResponse;

/**
 * Takes the data of a submit response sent with the recorded answers.
 */
@EvdezoInclude
final class SubmitTestMapper implements Function<BaseResponse<FinishTestData>, FinishTestData> {
    public static final SubmitTestMapper INSTANCE = new SubmitTestMapper();

    @Override
    public FinishTestData apply(BaseResponse<FinishTestData> resp) {
        return resp.getData();
    }
}
