/*
 * Declares one operation that turns an AnswerKeyRequest into an RxJava Single of a BaseResponse
 * holding a TestSession.
 */
package ixvirio.togyah.app.v3.domain.testdetails;

import ixvirio.togyah.app.v3.domain.testdetails.model.AnswerKeyRequest;
import ixvirio.togyah.app.v3.domain.testdetails.model.TestSession;

import io.reactivex.Single;

import drarorex.library.response.BaseResponse;

public interface TestDetailsUseCase {
    Single<BaseResponse<TestSession>> execute(AnswerKeyRequest answerKeyRequest);
}
