/*
 * Turns a create-test response into its data alone, as an RxJava function step.
 */
package ixvirio.togyah.app.v3.data.tests.impl;

import ixvirio.togyah.app.v3.data.tests.models.CreateTest;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.functions.Function;

import drarorex.library.response.BaseResponse;

/**
 * Takes the data of a create-test response.
 */
@EvdezoInclude
final class CreateTestMapper implements Function<BaseResponse<CreateTest>, CreateTest> {
    /**
     * Stateless, so this single instance can be reused in any chain, on any thread.
     */
    public static final CreateTestMapper INSTANCE = new CreateTestMapper();

    @Override
    public CreateTest apply(BaseResponse<CreateTest> resp) {
        return resp.getData();
    }
}
