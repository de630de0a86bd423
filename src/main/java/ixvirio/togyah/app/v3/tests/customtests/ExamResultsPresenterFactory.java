/*
 * Builds a new ExamListViewModel on every get(). Three dependencies go to its constructor, and
 * five more are applied afterwards through SessionStateSetters. Each dependency comes from its own
 * Provider and is read once per build. The static a and the public constructor take the same eight
 * providers in the same order, and each method first checks for a crash-reporter patch that can
 * replace it.
 */
package ixvirio.togyah.app.v3.tests.customtests;

import dagger.internal.Factory;
import ixvirio.togyah.app.v3.domain.tests.factory.FetchTestItemsUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestDetailUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestResultUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestSummaryForInteractor;
import ixvirio.togyah.app.v3.domain.offline.interactors.QuestionsLoader;
import ixvirio.togyah.app.v3.domain.offline.interactors.TestDeleter;
import ixvirio.togyah.app.v3.domain.offline.interactors.TestEntryInteractor;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import javax.inject.Provider;
import drarorex.library.navigation.Schedulers;

@EvdezoInclude
public final class ExamResultsPresenterFactory implements Factory {
    /**
     * Field names do not follow the types they hold, so go by the type parameter. This field holds
     * the TestDeleter that b() passes to setOfflinePackage.
     */
    private final Provider<TestDeleter> offlineExamStoreProvider;
    /**
     * Holds the TestEntryInteractor that b() passes to setOfflineProgress.
     */
    private final Provider<TestEntryInteractor> offlineResultStoreProvider;
    private final Provider<Schedulers> schedulerProvider;
    /**
     * Holds the FetchTestItemsUseCase that b() passes to setTestConfig.
     */
    private final Provider<FetchTestItemsUseCase> examAnswerUseCaseProvider;
    private final Provider<TestResultUseCase> examDataUseCaseProvider;
    private final Provider<TestDetailUseCase> examSessionUseCaseProvider;
    /**
     * Holds the TestSummaryForInteractor that b() passes to setTestProgress.
     */
    private final Provider<TestSummaryForInteractor> examTimerUseCaseProvider;
    /**
     * Holds the QuestionsLoader that b() passes to setOfflineSettings.
     */
    private final Provider<QuestionsLoader> offlineExamCacheProvider;

    public ExamListViewModel b() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamResultsPresenterFactory.class, "b", null);
        if (patch == null || patch.callSuper()) {
            // The constructor takes the Schedulers, then the TestResultUseCase, then the
            // TestDetailUseCase. The other five dependencies are not constructor arguments and are
            // set only after the object exists.
            ExamListViewModel examListViewModel = new ExamListViewModel(this.schedulerProvider.get(), this.examDataUseCaseProvider.get(), this.examSessionUseCaseProvider.get());
            // All five setters run before the view model is returned, so the caller of get()
            // receives it with all eight dependencies in place. Code run by the constructor cannot
            // see these five yet.
            SessionStateSetters.setOfflinePackage(examListViewModel, this.offlineExamStoreProvider.get());
            SessionStateSetters.setOfflineProgress(examListViewModel, this.offlineResultStoreProvider.get());
            SessionStateSetters.setTestConfig(examListViewModel, this.examAnswerUseCaseProvider.get());
            SessionStateSetters.setTestProgress(examListViewModel, this.examTimerUseCaseProvider.get());
            SessionStateSetters.setOfflineSettings(examListViewModel, this.offlineExamCacheProvider.get());
            return examListViewModel;
        }
        return (ExamListViewModel) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public static ExamResultsPresenterFactory a(Provider<Schedulers> schedulerProvider, Provider<TestResultUseCase> examDataUseCaseProvider, Provider<TestDetailUseCase> examSessionUseCaseProvider, Provider<TestDeleter> offlineExamStoreProvider, Provider<TestEntryInteractor> offlineResultStoreProvider, Provider<FetchTestItemsUseCase> examAnswerUseCaseProvider, Provider<TestSummaryForInteractor> examTimerUseCaseProvider, Provider<QuestionsLoader> offlineExamCacheProvider) {
        // The key passes eight Provider.class entries, which carry nothing about which provider
        // sits in which position.
        Patch patch = EvdezoCrashReporter.getPatch(ExamResultsPresenterFactory.class, "a", Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class);
        if (patch == null || patch.callSuper()) {
            // Passes the providers straight through in constructor order: schedulers,
            // TestResultUseCase, TestDetailUseCase, TestDeleter, TestEntryInteractor,
            // FetchTestItemsUseCase, TestSummaryForInteractor, QuestionsLoader.
            return new ExamResultsPresenterFactory(schedulerProvider, examDataUseCaseProvider, examSessionUseCaseProvider, offlineExamStoreProvider, offlineResultStoreProvider, examAnswerUseCaseProvider, examTimerUseCaseProvider, offlineExamCacheProvider);
        }
        return (ExamResultsPresenterFactory) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ExamResultsPresenterFactory.class).setArguments(new Object[]{schedulerProvider, examDataUseCaseProvider, examSessionUseCaseProvider, offlineExamStoreProvider, offlineResultStoreProvider, examAnswerUseCaseProvider, examTimerUseCaseProvider, offlineExamCacheProvider}).toPatchJoinPoint());
    }

    public ExamResultsPresenterFactory(Provider<Schedulers> schedulerProvider, Provider<TestResultUseCase> examDataUseCaseProvider, Provider<TestDetailUseCase> examSessionUseCaseProvider, Provider<TestDeleter> offlineExamStoreProvider, Provider<TestEntryInteractor> offlineResultStoreProvider, Provider<FetchTestItemsUseCase> examAnswerUseCaseProvider, Provider<TestSummaryForInteractor> examTimerUseCaseProvider, Provider<QuestionsLoader> offlineExamCacheProvider) {
        this.schedulerProvider = schedulerProvider;
        this.examDataUseCaseProvider = examDataUseCaseProvider;
        this.examSessionUseCaseProvider = examSessionUseCaseProvider;
        this.offlineExamStoreProvider = offlineExamStoreProvider;
        this.offlineResultStoreProvider = offlineResultStoreProvider;
        this.examAnswerUseCaseProvider = examAnswerUseCaseProvider;
        this.examTimerUseCaseProvider = examTimerUseCaseProvider;
        this.offlineExamCacheProvider = offlineExamCacheProvider;
    }

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamResultsPresenterFactory.class, "a", null);
        if (patch == null || patch.callSuper()) {
            // Delegates to b(). Nothing is cached, so each call returns a separate view model.
            return b();
        }
        return patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
}
