/*
 * Dagger factory for the school-search view model. Each get() pulls fresh values from the three
 * providers, constructs the view model with the schedulers and use cases, then injects the session
 * manager through SchoolSearchMembersInjector.
 */
package drarorex.library.app.school.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.library.base.SessionManager;
import drarorex.library.domain.interactor.school.contract.OnboardingUseCases;
import drarorex.library.navigation.SchedulerProvider;

public final class SchoolSearchViewModelFactory implements Factory {
    private final Provider<OnboardingUseCases> useCasesProvider;
    private final Provider<SchedulerProvider> schedulersProvider;
    private final Provider<SessionManager> baseSessionManagerProvider;

    @Override
    public Object get() {
        return this.createSchoolSearchViewModel();
    }

    /**
     * Field injection must follow construction. Until it runs, submitPlace would fail on a null
     * session manager.
     */
    public SchoolSearchViewModel createSchoolSearchViewModel() {
        SchoolSearchViewModel instance = new SchoolSearchViewModel(this.schedulersProvider.get(), this.useCasesProvider.get());
        SchoolSearchMembersInjector.injectBaseSessionManager(instance, this.baseSessionManagerProvider.get());
        return instance;
    }

    /**
     * The order of the three providers here must match the callers of create; they all share
     * Provider types, so a swap compiles only if the generics still line up.
     */
    public SchoolSearchViewModelFactory(Provider<SchedulerProvider> schedulersProvider, Provider<OnboardingUseCases> useCasesProvider, Provider<SessionManager> baseSessionManagerProvider) {
        this.schedulersProvider = schedulersProvider;
        this.useCasesProvider = useCasesProvider;
        this.baseSessionManagerProvider = baseSessionManagerProvider;
    }

    public static SchoolSearchViewModelFactory create(Provider<SchedulerProvider> schedulersProvider, Provider<OnboardingUseCases> useCasesProvider, Provider<SessionManager> baseSessionManagerProvider) {
        return new SchoolSearchViewModelFactory(schedulersProvider, useCasesProvider, baseSessionManagerProvider);
    }
}
