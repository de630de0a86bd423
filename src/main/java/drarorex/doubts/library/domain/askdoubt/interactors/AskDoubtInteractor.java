/*
 * Checks session status through the repository using the shared use-case contract. execute rejects
 * a null parameter object and then hands it unchanged to checkSessionStatus, returning that Single
 * of Boolean for the caller to subscribe to.
 */
package drarorex.doubts.library.domain.askdoubt.interactors;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import org.json.JSONObject;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class AskDoubtInteractor implements UseCase<JSONObject, Boolean> {

    private final DoubtRepository repository;

    public AskDoubtInteractor(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.repository = docRepository;
    }

    @Override
    public Single<Boolean> execute(JSONObject jsonObject) {
        Intrinsics.checkParameterIsNotNull(jsonObject, "params");
        return repository.checkSessionStatus(jsonObject);
    }
}
