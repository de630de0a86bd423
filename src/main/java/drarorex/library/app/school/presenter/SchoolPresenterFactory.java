/*
 * Builds SchoolPresenter objects for Dagger from a Schedulers provider. The provider is read on
 * every get() or createSchoolPresenter call. Each call therefore yields a new presenter, built
 * with whatever Schedulers the provider returns at that moment.
 */
package drarorex.library.app.school.presenter;

import drarorex.library.navigation.Schedulers;

public final class SchoolPresenterFactory implements dagger.internal.Factory<SchoolPresenter> {
  private final javax.inject.Provider<Schedulers> schedulersProviderProvider;

  public SchoolPresenterFactory(javax.inject.Provider<Schedulers> schedulersProviderProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  @Override
  public SchoolPresenter get() {
    return createSchoolPresenter();
  }

  public static SchoolPresenterFactory create(javax.inject.Provider<Schedulers> schedulersProviderProvider) {
    return new SchoolPresenterFactory(schedulersProviderProvider);
  }

  public SchoolPresenter createSchoolPresenter() {
    return new SchoolPresenter(schedulersProviderProvider.get());
  }
}
