/*
 * Builds a fresh ExamReportViewModel each time get() is called. It takes the schedulers from one
 * provider for the constructor, then takes a use case from the other provider and passes both
 * objects to ExamReportMembersInjector, which fills the view model's public use-case field. The
 * static a creates the factory from the two providers, and each method can be replaced by a
 * crash-reporter patch.
 */
package ixvirio.togyah.app.v3.tests.customtests;

import dagger.internal.Factory;
import ixvirio.togyah.app.v3.domain.tests.factory.TestFetchUseCase;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import javax.inject.Provider;
import drarorex.library.navigation.Schedulers;

@EvdezoInclude
public final class ExamReportViewModelFactory implements Factory {
    /**
     * Supplies the use case that is injected after construction; it is read once for each view
     * model built.
     */
    private final Provider<TestFetchUseCase> examReportUseCaseProvider;
    private final Provider<Schedulers> schedulerProvider;

    public ExamReportViewModel b() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamReportViewModelFactory.class, "b", null);
        if (patch == null || patch.callSuper()) {
            ExamReportViewModel examReportViewModel = new ExamReportViewModel(this.schedulerProvider.get());
            // Injection must follow construction and happen before the view model is returned,
            // since loadReport throws if the field is still null.
            ExamReportMembersInjector.a(examReportViewModel, this.examReportUseCaseProvider.get());
            return examReportViewModel;
        }
        return (ExamReportViewModel) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public static ExamReportViewModelFactory a(Provider<Schedulers> schedulerProvider, Provider<TestFetchUseCase> examReportUseCaseProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(ExamReportViewModelFactory.class, "a", Provider.class, Provider.class);
        if (patch == null || patch.callSuper()) {
            // Arguments go through in constructor order, schedulers first, then the use case
            // provider.
            return new ExamReportViewModelFactory(schedulerProvider, examReportUseCaseProvider);
        }
        return (ExamReportViewModelFactory) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ExamReportViewModelFactory.class).setArguments(new Object[]{schedulerProvider, examReportUseCaseProvider}).toPatchJoinPoint());
    }

    public ExamReportViewModelFactory(Provider<Schedulers> schedulerProvider, Provider<TestFetchUseCase> examReportUseCaseProvider) {
        this.schedulerProvider = schedulerProvider;
        this.examReportUseCaseProvider = examReportUseCaseProvider;
    }

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamReportViewModelFactory.class, "a", null);
        if (patch == null || patch.callSuper()) {
            // Delegates to b(), so get() and b() both build a new instance.
            return b();
        }
        return patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
}
