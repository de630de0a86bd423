package ixvirio.togyah.app.v3.data.tests.impl;

import ixvirio.togyah.app.v3.data.tests.models.TestDownloadData;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.functions.Function;

import drarorex.library.response.BaseResponse;

/**
 * Takes the data of a download-test response: the test with its questions, for offline use.
 */
@EvdezoInclude
final class DownloadTestMapper implements Function<BaseResponse<TestDownloadData>, TestDownloadData> {
    public static final DownloadTestMapper INSTANCE = new DownloadTestMapper();

    @Override
    public TestDownloadData apply(BaseResponse<TestDownloadData> resp) {
        return resp.getData();
    }
}
