/*
 * Emits the opposite of the repository's isConnected value through the shared NegateMapper: true
 * becomes false and false becomes true.
 */
package drarorex.doubts.library.domain.docupload;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

public final class IsFcmNotRegisteredUseCase implements SingleUseCase<Boolean> {

    private final DoubtRepository docRepository;

    @Override
    public Single<Boolean> execute() {
        // RxJava forbids null emissions, so the mapper always gets a real Boolean. An error from
        // isConnected passes through without being mapped.
        Single result = this.docRepository.isConnected().map(NegateMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(result, "docRepository.isFcmRegis\u2026             .map { !it }");
        return result;
    }

    public IsFcmNotRegisteredUseCase(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
