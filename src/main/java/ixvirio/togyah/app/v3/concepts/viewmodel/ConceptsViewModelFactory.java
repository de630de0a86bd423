/*
 * Builds ConceptsViewModel instances for Dagger: get delegates to createViewModel, which takes a
 * scheduler and two interactors from the stored providers, constructs the view model and then
 * injects both interactors through ConceptsMembersInjector. The static create is a shortcut to the
 * constructor. Unpatched, each get asks the providers again and returns a new view model.
 */
package ixvirio.togyah.app.v3.concepts.viewmodel;

import dagger.internal.Factory;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import ixvirio.togyah.app.v3.domain.apps.AppInteractor;
import ixvirio.togyah.app.v3.domain.apps.ChallengeInteractor;

import drarorex.library.navigation.Schedulers;

@EvdezoInclude
public final class ConceptsViewModelFactory implements Factory {
   private final Provider<Schedulers> schedulerProvider;
   private final Provider<ChallengeInteractor> conceptsUseCaseProvider;
   private final Provider<AppInteractor> bookmarksUseCaseProvider;

   @Override
   public Object get() {
      // Key "a" with no parameter types; the static create also uses "a" and is told apart only by
      // its three Provider parameters.
      Patch patch = EvdezoCrashReporter.getPatch(ConceptsViewModelFactory.class, "a", null);
      if (patch != null && !patch.callSuper()) {
         return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                 .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                 .setArguments(new Object[0]).toPatchJoinPoint());
      }
      return createViewModel();
   }

   public ConceptsViewModelFactory(Provider<Schedulers> schedulerProvider, Provider<ChallengeInteractor> conceptsUseCaseProvider, Provider<AppInteractor> bookmarksUseCaseProvider) {
      this.schedulerProvider = schedulerProvider;
      this.conceptsUseCaseProvider = conceptsUseCaseProvider;
      this.bookmarksUseCaseProvider = bookmarksUseCaseProvider;
   }

   public ConceptsViewModel createViewModel() {
      Patch patch = EvdezoCrashReporter.getPatch(ConceptsViewModelFactory.class, "b", null);
      if (patch != null && !patch.callSuper()) {
         return (ConceptsViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                 .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                 .setArguments(new Object[0]).toPatchJoinPoint());
      }
      // The constructor takes only the scheduler, so until both injector calls below finish, the
      // interactor fields are null.
      ConceptsViewModel instance = new ConceptsViewModel(schedulerProvider.get());
      // Both injections must run before the instance is returned, because requestConcepts and
      // updateBookmark throw while their interactor is still null.
      ConceptsMembersInjector.injectConceptsUseCase(instance, conceptsUseCaseProvider.get());
      ConceptsMembersInjector.injectBookmarksUseCase(instance, bookmarksUseCaseProvider.get());
      return instance;
   }

   public static ConceptsViewModelFactory create(Provider<Schedulers> schedulerProvider, Provider<ChallengeInteractor> conceptsUseCaseProvider, Provider<AppInteractor> bookmarksUseCaseProvider) {
      // Patch keys here carry only the erased Provider class, so the three provider parameters are
      // not told apart by their element types.
      Patch patch = EvdezoCrashReporter.getPatch(ConceptsViewModelFactory.class, "a", Provider.class, Provider.class,
              Provider.class);
      if (patch != null && !patch.callSuper()) {
         return (ConceptsViewModelFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                 .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                 .setTarget(ConceptsViewModelFactory.class)
                 .setArguments(new Object[]{schedulerProvider, conceptsUseCaseProvider, bookmarksUseCaseProvider})
                 .toPatchJoinPoint());
      }
      return new ConceptsViewModelFactory(schedulerProvider, conceptsUseCaseProvider, bookmarksUseCaseProvider);
   }
}
