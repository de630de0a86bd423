/*
 * Reduces a custom-test-questions response to its TestDetails data, as an RxJava Function.
 */
package ixvirio.togyah.app.v3.data.tests.impl;

import ixvirio.togyah.app.v3.data.tests.models.TestDetails;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.functions.Function;

import drarorex.library.response.BaseResponse;

/**
 * Takes the data of a custom-test-questions response.
 */
@EvdezoInclude
final class CustomQuestionsMapper implements Function<BaseResponse<TestDetails>, TestDetails> {
    /**
     * The class keeps no fields, so sharing this one instance is enough.
     */
    public static final CustomQuestionsMapper INSTANCE = new CustomQuestionsMapper();

    @Override
    public TestDetails apply(BaseResponse<TestDetails> resp) {
        // Returns the data with no null check of its own.
        return resp.getData();
    }
}
