/*
 * Sends user feedback in two chained steps. The stored config is read with getDocConfig and turned
 * into form fields by FeedbackParamsMapper. Those fields are then posted with sendFeedback, and
 * the server's JSON reply is emitted. Nothing runs until the returned Single is subscribed.
 */
package drarorex.doubts.library.domain.home.interactors;

import androidx.collection.ArrayMap;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.home.models.FeedbackModel;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class DocFeedbackInteractor implements UseCase<FeedbackModel, JSONObject> {

    private final DoubtRepository docRepository;

    public DocFeedbackInteractor(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }

    @Override
    public Single<JSONObject> execute(FeedbackModel params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // map has to come before flatMap because sendFeedback needs the fields built from the
        // config. An error from getDocConfig skips both steps and reaches the subscriber. If the
        // config has no user, the mapper returns an empty map, and that empty map is still sent.
        Single result = this.docRepository.getDocConfig().map((Function) (new FeedbackParamsMapper(params))).flatMap((Function) (new Function<ArrayMap<String, String>, Single<? extends JSONObject>>() {
            @Override
            public final Single<JSONObject> apply(ArrayMap<String, String> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return docRepository.sendFeedback(it);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(result, "docRepository.getDocConf\u2026sitory.sendFeedback(it) }");
        return result;
    }
}
