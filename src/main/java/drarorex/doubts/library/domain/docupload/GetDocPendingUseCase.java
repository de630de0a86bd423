package drarorex.doubts.library.domain.docupload;

import d.g.b.Intrinsics;
import io.c.aa;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

/**
 * Returns hasActiveSession unchanged, and each execute call asks the repository again.
 */
public final class GetDocPendingUseCase implements SingleUseCase<Boolean> {

    private final DoubtRepository docRepository;


    @Override
    public aa<Boolean> execute() {
        return this.docRepository.hasActiveSession();
    }

    public GetDocPendingUseCase(DoubtRepository docRepository) {
        Intrinsics.b(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
