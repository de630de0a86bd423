/*
 * Sets the two interactor fields on an already constructed ConceptsViewModel; the factory calls
 * both methods right after construction. Each method first looks up a patch keyed by this class,
 * the name "a" and its parameter types. When that patch does not call super, the patch runs in
 * place of the body and the field is left unset.
 */
package ixvirio.togyah.app.v3.concepts.viewmodel;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import ixvirio.togyah.app.v3.domain.apps.AppInteractor;
import ixvirio.togyah.app.v3.domain.apps.ChallengeInteractor;

@EvdezoInclude
public final class ConceptsMembersInjector {
   public static void injectConceptsUseCase(ConceptsViewModel instance, ChallengeInteractor conceptsUseCase) {
      Patch patch = EvdezoCrashReporter.getPatch(ConceptsMembersInjector.class, "a", ConceptsViewModel.class, ChallengeInteractor.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                 .setMethod(patch.getMethodForPatch()).setTarget(ConceptsMembersInjector.class)
                 .setArguments(new Object[]{instance, conceptsUseCase}).toPatchJoinPoint());
         return;
      }
      // Writes the public field directly; requestConcepts later throws if this field is still null
      // when it sends a request.
      instance.conceptsUseCase = conceptsUseCase;
   }

   public static void injectBookmarksUseCase(ConceptsViewModel instance, AppInteractor bookmarksUseCase) {
      // Both methods use the key name "a", so only the second parameter type, AppInteractor here
      // and ChallengeInteractor above, selects which patch applies.
      Patch patch = EvdezoCrashReporter.getPatch(ConceptsMembersInjector.class, "a", ConceptsViewModel.class, AppInteractor.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                 .setMethod(patch.getMethodForPatch()).setTarget(ConceptsMembersInjector.class)
                 .setArguments(new Object[]{instance, bookmarksUseCase}).toPatchJoinPoint());
         return;
      }
      instance.conceptsBookmarksUseCase = bookmarksUseCase;
   }
}
