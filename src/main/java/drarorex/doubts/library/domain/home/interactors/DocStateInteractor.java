/*
 * Use case with no input that returns the repository's getHomeSummary Single unchanged, as a
 * ComposeState. The constructor's null check makes a missing repository fail at construction
 * rather than at execute.
 */
package drarorex.doubts.library.domain.home.interactors;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.home.models.ComposeState;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

public final class DocStateInteractor implements SingleUseCase<ComposeState> {

    private final DoubtRepository docRepository;

    public DocStateInteractor(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }

    @Override
    public Single<ComposeState> execute() {
        return this.docRepository.getHomeSummary();
    }
}
