/*
 * Dagger factory for SwitchDocModeUseCase. Each get or newInstance call takes a repository from
 * the provider and builds a new use case around it, keeping no instance.
 */
package drarorex.doubts.library.domain.docupload;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.doubts.library.domain.DoubtRepository;

public final class SwitchDocModeUseCaseFactory implements Factory {

    private final Provider<DoubtRepository> docRepositoryProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public SwitchDocModeUseCase newInstance() {
        return new SwitchDocModeUseCase(docRepositoryProvider.get());
    }

    public SwitchDocModeUseCaseFactory(Provider<DoubtRepository> docRepositoryProvider) {
        this.docRepositoryProvider = docRepositoryProvider;
    }

    /**
     * Only wraps the constructor; the provider is not read here.
     */
    public static SwitchDocModeUseCaseFactory create(Provider<DoubtRepository> docRepositoryProvider) {
        return new SwitchDocModeUseCaseFactory(docRepositoryProvider);
    }
}
