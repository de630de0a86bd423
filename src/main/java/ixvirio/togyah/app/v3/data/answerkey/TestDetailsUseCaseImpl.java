package ixvirio.togyah.app.v3.data.answerkey;

import java.util.Map;

import io.reactivex.Single;

import drarorex.library.response.BaseResponse;
import ixvirio.togyah.app.v3.domain.testdetails.TestDetailsUseCase;
import ixvirio.togyah.app.v3.domain.testdetails.model.AnswerKeyRequest;
import ixvirio.togyah.app.v3.domain.testdetails.model.TestSession;

/**
 * The answer key's pages from the server: each request goes to the endpoint of its type (a custom
 * test, a challenge, a game, a live challenge, or else an exam's test under its course's path),
 * with its filter and page options.
 */
public final class TestDetailsUseCaseImpl implements TestDetailsUseCase {
    private final AnswerKeyServiceProvider service;

    public TestDetailsUseCaseImpl(AnswerKeyServiceProvider service) {
        this.service = service;
    }

    @Override
    public Single<BaseResponse<TestSession>> execute(AnswerKeyRequest request) {
        String testId = request.getTestId();
        Map<String, String> options = request.getOptions();
        switch (request.getType()) {
            case "custom_test":
                return service.getCustomTestAnswerKey(testId, options);
            case "challenge":
                return service.getChallengeAnswerKey(testId, options);
            case "game":
                return service.getGameAnswerKey(testId, options);
            case "live_challenge":
                return service.getLiveChallengeAnswerKey(testId, options);
            default:
                // An exam's test: the path brings both slashes around the course slug; the v3 report
                // hands the test series path, which has them ("/tests/test-series/…/2024/").
                String path = request.getCourseSlug();
                return service.getAnswerKey(path.startsWith("/") ? path : "/" + path + "/", testId, options);
        }
    }
}
