package drarorex.doubts.library.domain.docupload;

import d.g.b.Intrinsics;
import io.c.aa;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

public final class IsFcmNotRegisteredUseCase implements SingleUseCase<Boolean> {

    private final DoubtRepository docRepository;

    @Override
    public aa<Boolean> execute() {
        // NegateMapper is applied to the isConnected result; it yields the opposite Boolean and
        // throws on null.
        aa result = this.docRepository.isConnected().d(NegateMapper.INSTANCE);
        Intrinsics.a(result, "docRepository.isFcmRegis\u2026             .map { !it }");
        return result;
    }

    public IsFcmNotRegisteredUseCase(DoubtRepository docRepository) {
        Intrinsics.b(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
