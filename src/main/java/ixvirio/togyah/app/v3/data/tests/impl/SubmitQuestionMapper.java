/*
 * Unwraps a submit-question response whose data has no fixed type, so callers get a plain Object.
 */
package ixvirio.togyah.app.v3.data.tests.impl;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.functions.Function;

import drarorex.library.response.BaseResponse;

/**
 * Takes the data of a submit-question response.
 */
@EvdezoInclude
final class SubmitQuestionMapper implements Function<BaseResponse<Object>, Object> {
    /**
     * Stateless, so one shared instance is enough.
     */
    public static final SubmitQuestionMapper INSTANCE = new SubmitQuestionMapper();

    @Override
    public Object apply(BaseResponse<Object> resp) {
        return resp.getData();
    }
}
