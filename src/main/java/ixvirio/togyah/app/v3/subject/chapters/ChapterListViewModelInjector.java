/*
 * Assigns a SubjectDetailInteractor to the public use case field of a ChapterListViewModel.
 * ChapterListViewModelFactory calls it right after constructing each view model, before the view
 * model is returned.
 */
package ixvirio.togyah.app.v3.subject.chapters;

import ixvirio.togyah.app.v3.domain.subjectdetail.interactor.SubjectDetailInteractor;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Injects the chapter list use case into a view model.
 */
@EvdezoInclude
public final class ChapterListViewModelInjector {
	/**
	 * Overwrites any use case already set; without this call, the view model has no use case for
	 * loadChapters to call.
	 */
	public static void a(ChapterListViewModel instance,
																	 SubjectDetailInteractor chapterListUseCase) {
		Patch patch = EvdezoCrashReporter.getPatch(ChapterListViewModelInjector.class, "a", ChapterListViewModel.class, SubjectDetailInteractor.class);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ChapterListViewModelInjector.class).setArguments(new Object[]{instance, chapterListUseCase}).toPatchJoinPoint());
		} else {
			instance.chapterListUseCase = chapterListUseCase;
		}
	}
}
