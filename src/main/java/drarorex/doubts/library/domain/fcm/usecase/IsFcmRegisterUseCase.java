package drarorex.doubts.library.domain.fcm.usecase;

import io.reactivex.Single;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

/**
 * Whether this device's FCM token is registered with the server, from the stored flag.
 */
public final class IsFcmRegisterUseCase implements SingleUseCase<Boolean> {

    private final DoubtRepository docRepository;

    public IsFcmRegisterUseCase(DoubtRepository docRepository) {
        this.docRepository = docRepository;
    }

    @Override
    public Single<Boolean> execute() {
        return this.docRepository.isConnected();
    }
}
