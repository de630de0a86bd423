/*
 * Picks one repository action from a Boolean: true disconnects the socket, false clears stored
 * messages.
 */
package drarorex.doubts.library.domain.docupload;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

public final class SwitchDocModeUseCase implements CompletableUseCase {

    private final DoubtRepository docRepository;

    @Override
    public Completable execute(Object param) {
        // A null param throws when it is unboxed.
        return switchMode(((Boolean) param).booleanValue());
    }

    /**
     * Only the chosen Completable is built and returned. For example, switchMode(true) never
     * touches clearMessages, so a caller that wants both steps must chain them, as
     * ClearDocDataUseCase does.
     */
    public Completable switchMode(boolean isDocMode) {
        Completable completable;
        if (isDocMode) {
            completable = this.docRepository.disconnectSocket();
        } else {
            completable = this.docRepository.clearMessages();
        }
        return completable;
    }

    public SwitchDocModeUseCase(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
