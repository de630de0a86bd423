/*
 * Supplies a QuestionSetsApiService for dependency injection. get() and provideApiService take a
 * Retrofit from the provider and pass it to QuestionSetsApiModule, and the static helper rejects a
 * null result. Each call asks the provider and the module again, and nothing is cached here.
 */
package ixvirio.togyah.app.v3.questionBank.di;

import dagger.internal.Preconditions;

import ixvirio.togyah.app.newDesign.questionSets.data.QuestionSetsApiService;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import retrofit2.Retrofit;

@EvdezoInclude
public final class QuestionSetsApiFactory implements dagger.internal.Factory {
    private final QuestionSetsApiModule module;
    /**
     * The Retrofit instance is resolved at each get(), not when the factory is built.
     */
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public QuestionSetsApiFactory(QuestionSetsApiModule module,
                                  javax.inject.Provider<Retrofit> retrofitProvider) {

        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
      return provideApiService();
    }

    public static QuestionSetsApiFactory create(QuestionSetsApiModule module,
                                                javax.inject.Provider<Retrofit> retrofitProvider) {
        return new QuestionSetsApiFactory(module, retrofitProvider);
    }

    public static QuestionSetsApiService provideQuestionSetsApiService(QuestionSetsApiModule instance, Retrofit retrofit) {
        // If the module returns null, this throws NullPointerException with the given message, so
        // callers never receive a null service.
        return Preconditions.checkNotNull(instance.provideQuestionSetsApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    public QuestionSetsApiService provideApiService() {
        return provideQuestionSetsApiService(module, retrofitProvider.get());
    }
}
