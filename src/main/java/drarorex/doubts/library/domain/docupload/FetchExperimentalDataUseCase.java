/*
 * Loads ExperimentalData for one session by its integer id and returns the repository's Single as
 * is. execute unboxes an untyped Number argument before delegating to fetchExperimentalData.
 */
package drarorex.doubts.library.domain.docupload;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.askdoubt.models.ExperimentalData;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class FetchExperimentalDataUseCase implements UseCase {

    private final DoubtRepository docRepository;

    @Override
    public Single execute(Object param) {
        // Passing 42 or 42L both request session 42. A null or non-Number argument throws before
        // the repository is reached.
        return fetchExperimentalData(((Number) param).intValue());
    }

    public Single<ExperimentalData> fetchExperimentalData(int sessionId) {
        return this.docRepository.getExperimentalData(sessionId);
    }

    public FetchExperimentalDataUseCase(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
