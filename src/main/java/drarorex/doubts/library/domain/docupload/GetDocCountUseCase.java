package drarorex.doubts.library.domain.docupload;

import d.g.b.Intrinsics;
import io.c.aa;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

/**
 * The Long comes from getCurrentTime and is passed through unchanged.
 */
public final class GetDocCountUseCase implements SingleUseCase<Long> {

    private final DoubtRepository docRepository;

    @Override
    public aa<Long> execute() {
        return this.docRepository.getCurrentTime();
    }

    public GetDocCountUseCase(DoubtRepository docRepository) {
        Intrinsics.b(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
