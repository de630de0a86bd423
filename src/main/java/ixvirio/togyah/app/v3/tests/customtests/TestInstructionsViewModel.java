/*
 * Loads a test's instructions through a use case and exposes them to the UI as LiveData.
 * loadInstructions posts LOADING, runs the use case on the io scheduler and observes on the main
 * thread. A result with a test posts SUCCESS and goes to prepareInstructions, while a missing test
 * or an error posts FAILED. prepareInstructions picks the series or one of its sub-tests and
 * builds a TestInstructionsData. It stores that through setInstructionsData, which also rebuilds
 * the flat syllabus list, before instructionsLoaded is set to true.
 */
package ixvirio.togyah.app.v3.tests.customtests;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;

import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.data.offline.model.TestSeriesType;
import ixvirio.togyah.app.v3.data.tests.models.Syllabus;
import ixvirio.togyah.app.v3.data.tests.models.Test;
import ixvirio.togyah.app.v3.data.tests.models.TimeLimit;
import ixvirio.togyah.app.v3.domain.tests.factory.TestAnswerUseCase;
import ixvirio.togyah.app.v3.domain.tests.models.ExamReqModel;
import ixvirio.togyah.app.v3.domain.tests.models.SyllabusType;
import ixvirio.togyah.app.v3.domain.tests.models.TestInfoDataModel;
import ixvirio.togyah.app.v3.domain.tests.models.TestInstructionsData;
import ixvirio.togyah.app.v3.domain.tests.models.TestInstructionsResModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import drarorex.library.navigation.Schedulers;
import drarorex.library.utils.LoadState;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@EvdezoInclude
public final class TestInstructionsViewModel extends SchedulerViewModel {

  /**
   * Replaced only through setInstructionsData, so the syllabus LiveData is rebuilt whenever this
   * changes.
   */
  private TestInstructionsData instructionsData;
  /**
   * Stored and returned as given; loadInstructions works from its own argument, not from this
   * field.
   */
  private TestInfoDataModel testInfo;
  private final Schedulers schedulerProvider;
  private final TestAnswerUseCase getExamInstructionUseCase;

  private MutableLiveData<ArrayList<SyllabusType>> syllabusItems = new MutableLiveData<ArrayList<SyllabusType>>();
  private final MutableLiveData<Boolean> instructionsLoaded = new MutableLiveData<Boolean>();
  private MutableLiveData<LoadState> uiState = new MutableLiveData<>();
  private MutableLiveData<Pair<Long, String>> selectedTest = new MutableLiveData<>();

  public TestInstructionsViewModel(Schedulers schedulerProvider, TestAnswerUseCase getExamInstructionUseCase) {
    super(schedulerProvider);
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(getExamInstructionUseCase, "getExamInstructionUseCase");
    this.schedulerProvider = schedulerProvider;
    this.getExamInstructionUseCase = getExamInstructionUseCase;
  }

  public final TestInstructionsData getInstructionsData() {
    return instructionsData;
  }
  public final TestInfoDataModel getTestInfo() {
    return testInfo;
  }

  public final void setTestInfo(TestInfoDataModel testInfo1){
    testInfo = testInfo1;
  }

  public final void setInstructionsData(TestInstructionsData it){
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it,"it");
    instructionsData =it;
    updateSyllabusItems(it.getSyllabus());
  }

  public final LiveData<ArrayList<SyllabusType>> getSyllabusItems() {
    return syllabusItems;
  }

  public final LiveData<Boolean> getInstructionsLoaded() {
    return instructionsLoaded;
  }

  public final LiveData<LoadState> getUiState() {
    return uiState;
  }

  public final LiveData<Pair<Long, String>> getSelectedTest() {
    return selectedTest;
  }

  /**
   * Flattens each syllabus entry into one SyllabusType per value, carrying the entry's key.
   * Entries that are null or have a null key are skipped, and a null value becomes an empty
   * string. For example, key K with values [a, null] yields (K, a, 1) and (K, "", 2).
   */
  private final void updateSyllabusItems(List<Syllabus> syllabusList) {
    ArrayList<SyllabusType> items = new ArrayList<SyllabusType>();
    int i = 0;
    if (syllabusList != null) {
      for (Object item : syllabusList) {
        int index = i++;
        if (index < 0) {
          kotlin.collections.CollectionsKt.throwIndexOverflow();
        }
        Syllabus syllabus = (Syllabus) item;
        if ((syllabus != null ? syllabus.getKey() : null) != null) {
          int j = 0;
          List<String> values = syllabus.getValues();
          if (values != null) {
            for (Object value : values) {
              int i2 = j++;
              if (i2 < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
              }
              String str = (String) value;
              if (str == null) {
                str = "";
              }
              // Positions within a syllabus entry are numbered from 1.
              items.add(new SyllabusType(syllabus.getKey(), str, j));
            }
          }
        }
      }
      // Posted only when the list is non-null, so a null syllabus leaves the previously posted
      // items in place.
      syllabusItems.postValue(items);
    }
  }

  /**
   * isOffline goes into the request unchanged; series type code 1 maps to TEST_SERIES and every
   * other code to PREVIOUS_PAPERS.
   */
  public final void loadInstructions(TestInfoDataModel testSeriesGroupTest, boolean isOffline) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(testSeriesGroupTest, "testSeriesGroupTest");
    uiState.postValue(LoadState.LOADING);
    TestSeriesType testSeriesType;
    if (testSeriesGroupTest.getTestSeriesType() != 1) {
      testSeriesType = TestSeriesType.PREVIOUS_PAPERS;
    } else {
      testSeriesType = TestSeriesType.TEST_SERIES;
    }
    // The request runs on the io scheduler and results arrive on the main thread; the subscription
    // is kept in the base class's disposables.
    Disposable disposable = getExamInstructionUseCase.execute(new ExamReqModel(testSeriesGroupTest.getTestPath(),
        testSeriesGroupTest.getTestId(), testSeriesType, isOffline)).observeOn(getSchedulers().mainThread())
        .subscribeOn(getSchedulers().io()).subscribe(new Consumer<TestInstructionsResModel>() {
          @Override
          public final void accept(TestInstructionsResModel testInstructionsResModel) {
            handleResult(testInstructionsResModel);
          }

          private final void handleResult(TestInstructionsResModel testInstructionsResModel) {
            Test it = testInstructionsResModel.getTest();
            if (it != null) {
              uiState.postValue(LoadState.SUCCESS);
              // SUCCESS is posted before preparation, so it is set even when prepareInstructions
              // chooses no test and never posts instructionsLoaded.
              prepareInstructions(it, testSeriesGroupTest.getTestSeriesType(), testInstructionsResModel.getTestSlug(), testInstructionsResModel.getTestSeriesName());
            } else {
              uiState.postValue(LoadState.FAILED);
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public final void accept(Throwable th) {
            handleError(th);
          }

          private final void handleError(Throwable th) {
            uiState.postValue(LoadState.FAILED);
          }
        });
    getDisposables().add(disposable);
  }

  /**
   * Publishes the chosen test's id and name together as one pair for observers.
   */
  public final void selectTest(long testId, String testName) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(testName, "testName");
    selectedTest.postValue(new Pair<>(Long.valueOf(testId), testName));
  }

  /**
   * Chooses which test the instructions describe, then packs that test's fields together with
   * series-level values such as the slug and the display title.
   */
  private final void prepareInstructions(Test paperSeriesOrExams, int testSeriesType, String testSeriesSlug, String paperSeriesName) {
    Test test;
    Long parentId = null;
    // For an unattempted series with sub-tests, use its first unattempted sub-test.
    if ((!kotlin.jvm.internal.Intrinsics.areEqual((Object) paperSeriesOrExams.getAttempted(), (Object) false)) || paperSeriesOrExams.getSubTests() == null || paperSeriesOrExams.getSubTests().isEmpty()) {
      test = paperSeriesOrExams;
    } else {
      // The last sub-test's id is taken before the search and attached later only if the chosen
      // test is a sub-test. With sub-tests [A attempted, B unattempted, C unattempted], B is
      // chosen and parentId is C's id.
      parentId = kotlin.collections.CollectionsKt.last(paperSeriesOrExams.getSubTests()).getId();
      Iterator<Test> it = paperSeriesOrExams.getSubTests().iterator();
      while (true) {
        if (it.hasNext()) {
          test = it.next();
          if (kotlin.jvm.internal.Intrinsics.areEqual((Object) test.getAttempted(), (Object) false)) {
            break;
          }
        } else {
          // No sub-test has attempted exactly false, so no test is chosen and nothing further is
          // posted.
          test = null;
          break;
        }
      }
    }
    if (test != null) {
      long id = test.getId();
      Long parentId2 = test.getParentId();
      Integer year = test.getYear();
      TimeLimit timeLimit = test.getTimeLimit();
      Integer hours = timeLimit != null ? timeLimit.getHours() : null;
      TimeLimit timeLimit2 = test.getTimeLimit();
      // The title keeps the series name when it already contains paperSeriesName, and otherwise
      // prefixes it: name Mock 1 with SSC gives SSC - Mock 1. A null paperSeriesName is matched as
      // $. The sub-test label is testName, falling back to name, only for sub-tests; otherwise it
      // is empty.
      TestInstructionsData instructionsData = new TestInstructionsData(id, parentId2, testSeriesType, year, hours, timeLimit2 != null ? timeLimit2.getMinutes() : null, test.getTotalQs(), test.getMaxScore(), testSeriesSlug, "", test.getTestSeriesPath() != null ? test.getTestSeriesPath() : "", paperSeriesOrExams.getName() != null && kotlin.text.StringsKt.contains((CharSequence) paperSeriesOrExams.getName(), (CharSequence) (paperSeriesName != null ? paperSeriesName : "$"), false) ? paperSeriesOrExams.getName() : paperSeriesName + " - " + paperSeriesOrExams.getName(), test.getMonth(), test.getStartsOn(), test.getInstructions(), test.getSyllabus(), test.getAttempted(), test.isLocked(), test.getAttempted(), ((paperSeriesOrExams.getSubTests() != null ? paperSeriesOrExams.getSubTests().size() : 0) > 0), kotlin.jvm.internal.Intrinsics.areEqual((Object) test.isSubTest(), (Object) true) ? test.getTestName() != null ? test.getTestName() : test.getName() : "", test.getEnableTestMode(), paperSeriesOrExams.getStatus(), kotlin.jvm.internal.Intrinsics.areEqual((Object) test.isSubTest(), (Object) true) ? parentId : null, null);
      setInstructionsData(instructionsData);
      // Posted after setInstructionsData, so observers reacting to it can already read the new
      // instructions and syllabus items.
      instructionsLoaded.postValue((Boolean) true);
    }
  }
}
