package drarorex.doubts.library.domain.home.interactors;

import androidx.collection.ArrayMap;

import io.c.aa;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.home.models.FeedbackModel;
import drarorex.library.domain.interactor.usecase.UseCase;

/**
 * Sends user feedback in two steps. FeedbackParamsMapper first turns the stored doc config into
 * form fields, and those fields are then passed to sendFeedback.
 */
public final class DocFeedbackInteractor implements UseCase<FeedbackModel, JSONObject> {

    private final DoubtRepository docRepository;

    public DocFeedbackInteractor(DoubtRepository docRepository) {
        Intrinsics.b(docRepository, "docRepository");
        this.docRepository = docRepository;
    }

    @Override
    public aa<JSONObject> execute(FeedbackModel params) {
        Intrinsics.b(params, "params");
        // If the stored config has no user, the mapper returns an empty map, and that empty map is
        // still sent.
        aa result = this.docRepository.getDocConfig().d((Function) (new FeedbackParamsMapper(params))).a((Function) (new Function<ArrayMap<String, String>, aa<? extends JSONObject>>() {
            @Override
            public final aa<JSONObject> apply(ArrayMap<String, String> it) {
                Intrinsics.b(it, "it");
                return docRepository.sendFeedback(it);
            }
        }));
        Intrinsics.a(result, "docRepository.getDocConf\u2026sitory.sendFeedback(it) }");
        return result;
    }
}
