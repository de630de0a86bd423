/*
 * Submits a doubt through the repository using the shared use-case contract. execute null-checks
 * the parameter object and passes it unchanged to submitDoubt, returning the repository's Single
 * of VisionResponse.
 */
package drarorex.doubts.library.domain.askdoubt.interactors;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.askdoubt.models.VisionResponse;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class AskDoubtModelInteractor implements UseCase<JsonObject, VisionResponse> {

    private final DoubtRepository repository;

    public AskDoubtModelInteractor(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.repository = docRepository;
    }

    @Override
    public Single<VisionResponse> execute(JsonObject jsonObject) {
        // Unlike the org.json-based interactors beside it, this one takes a Gson JsonObject.
        Intrinsics.checkParameterIsNotNull(jsonObject, "params");
        return repository.submitDoubt(jsonObject);
    }
}
