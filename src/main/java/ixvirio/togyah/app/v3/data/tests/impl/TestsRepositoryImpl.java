/*
 * Routes test data requests to one of two stores: the offline manager or the remote repository.
 * The choice is made mostly by a boolean offline flag or by a field of the request, and the
 * store's Single, Observable or Completable is returned unchanged. Two flows do more. The series
 * fetch zips a main source with the other source, merges attempted and submitted flags test by
 * test through the private merge helper, and writes the result back to the offline store. The
 * offline finish flow saves answers locally before it tries the remote submit. Every method first
 * looks up a EvdezoCrashReporter patch; if one exists and does not call super, its result replaces
 * the method body.
 */
package ixvirio.togyah.app.v3.data.tests.impl;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvirio.togyah.app.v3.data.offline.model.AnswerSheetWithTest;
import ixvirio.togyah.app.v3.data.offline.model.TestDownloadStatus;
import ixvirio.togyah.app.v3.data.offline.models.TestsItemModel;
import ixvirio.togyah.app.v3.data.offline.models.UpdateTestToServerModel;
import ixvirio.togyah.app.v3.data.tests.models.CreateTest;
import ixvirio.togyah.app.v3.data.tests.models.FinishTestData;
import ixvirio.togyah.app.v3.data.tests.models.SingleTestData;
import ixvirio.togyah.app.v3.data.tests.models.Test;
import ixvirio.togyah.app.v3.data.tests.models.TestDetails;
import ixvirio.togyah.app.v3.data.tests.models.TestReportData;
import ixvirio.togyah.app.v3.data.tests.models.TestSeriesData;
import ixvirio.togyah.app.v3.data.tests.models.TestSeriesOverviewData;
import ixvirio.togyah.app.v3.data.tests.repository.TestsRepository;
import ixvirio.togyah.app.v3.domain.offline.sync.TestDownloadData;
import ixvirio.togyah.app.v3.domain.offline.sync.UpdateOfflineImageUri;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import ixvirio.togyah.app.v3.domain.tests.models.CreateTestRequest;
import ixvirio.togyah.app.v3.domain.tests.models.CustomTestData;
import ixvirio.togyah.app.v3.domain.tests.models.CustomTestsAttemptedData;
import ixvirio.togyah.app.v3.domain.tests.models.ExamReqModel;
import ixvirio.togyah.app.v3.domain.tests.models.RecordAnswerReq;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import drarorex.library.data.preferences.PreferenceDataHelper;

// Serves tests either from the offline cache data store or from the remote data store.
@EvdezoInclude
public final class TestsRepositoryImpl {
   private final TestsRepository testsCache;
   /**
    * Offline store. It serves cached reads, stores answers and download state, and receives the
    * merged series data written at the end of the zip callback.
    */
   private final OfflineTestsManager testsCacheDataStore;
   /**
    * Remote store. It is also the target of submitTest in both finish paths, including the
    * local-first offline path.
    */
   private final TestRepository testsRemoteDataStore;
   /**
    * Read only by d(), which wraps the current user in a Single.
    */
   private final PreferenceDataHelper preferenceDataHelper;

   /**
    * The four collaborators are stored in final fields and kept for the repository's whole life.
    * Switching to another store therefore means building a new repository.
    */
   public TestsRepositoryImpl(TestsRepository testsCache, OfflineTestsManager testsCacheDataStore, TestRepository testsRemoteDataStore, PreferenceDataHelper preferenceDataHelper) {
      Intrinsics.checkParameterIsNotNull(testsCache, "testsCache");
      Intrinsics.checkParameterIsNotNull(testsCacheDataStore, "testsCacheDataStore");
      Intrinsics.checkParameterIsNotNull(testsRemoteDataStore, "testsRemoteDataStore");
      Intrinsics.checkParameterIsNotNull(preferenceDataHelper, "preferenceDataHelper");
      this.testsCache = testsCache;
      this.testsCacheDataStore = testsCacheDataStore;
      this.testsRemoteDataStore = testsRemoteDataStore;
      this.preferenceDataHelper = preferenceDataHelper;
   }

   // Accessor for the cache data store, used from the inner classes.
   public static final OfflineTestsManager a(TestsRepositoryImpl repository) {
      // The name "a" and the Class array given to getPatch mirror this method's own name and
      // parameter types. The same pattern runs through every method, so changing a signature means
      // changing its getPatch call to match.
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "a", new Class[]{TestsRepositoryImpl.class});
      return patch != null && !patch.callSuper() ? (OfflineTestsManager)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestsRepositoryImpl.class).setArguments(new Object[]{repository}).toPatchJoinPoint()) : repository.testsCacheDataStore;
   }

   /**
    * Bridge called from the zip callback. It forwards the repository, the shared id list, the main
    * test, the source flag and the matcher unchanged to the private merge helper further down.
    */
   public static final Test a(TestsRepositoryImpl repository, ArrayList changedTestIds, Test test, boolean isMainFromCache, Function1 findCounterpart) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "a", new Class[]{TestsRepositoryImpl.class, ArrayList.class, Test.class, Boolean.TYPE, Function1.class});
      return patch != null && !patch.callSuper() ? (Test)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestsRepositoryImpl.class).setArguments(new Object[]{repository, changedTestIds, test, isMainFromCache, findCounterpart}).toPatchJoinPoint()) : repository.a(changedTestIds, test, isMainFromCache, findCounterpart);
   }

   // Accessor for the remote data store, used from the inner classes.
   public static final TestRepository b(TestsRepositoryImpl repository) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "b", new Class[]{TestsRepositoryImpl.class});
      return patch != null && !patch.callSuper() ? (TestRepository)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestsRepositoryImpl.class).setArguments(new Object[]{repository}).toPatchJoinPoint()) : repository.testsRemoteDataStore;
   }

   /**
    * Pending answers come only from the offline store; there is no remote branch and no flag.
    */
   public final Single<List<AnswerSheetWithTest>> getCachedTests() {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "a", (Class[])null);
      return patch != null && !patch.callSuper() ? (Single)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.testsCacheDataStore.getPendingAnswers();
   }

   /**
    * With offline true, the cache's test types are read. With offline false, the remote store's
    * getOfflineTests is called. Both branches emit the same List<TestsItemModel> type, so callers
    * cannot tell them apart by type.
    */
   public final Observable<List<TestsItemModel>> getTests(boolean offline) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "a", new Class[]{Boolean.TYPE});
      return patch != null && !patch.callSuper() ? (Observable)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{offline}).toPatchJoinPoint()) : (offline ? this.testsCacheDataStore.getTestTypes() : this.testsRemoteDataStore.getOfflineTests());
   }

   /**
    * Series overview: getAllTestSeries from the cache when offline, otherwise the remote overview;
    * both emit TestSeriesOverviewData.
    */
   public final Observable<TestSeriesOverviewData> getTestSeriesList(boolean offline) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "b", new Class[]{Boolean.TYPE});
      return patch != null && !patch.callSuper() ? (Observable)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{offline}).toPatchJoinPoint()) : (offline ? this.testsCacheDataStore.getAllTestSeries() : this.testsRemoteDataStore.getTestSeriesOverview());
   }

   /**
    * Builds one stream from two sources. The main source decides which series object is emitted,
    * and its failure reaches the subscriber. The other source only contributes attempted and
    * submitted flags for tests with matching ids.
    */
   public final Observable<TestSeriesData> getTestSeries(boolean seriesOption, String testSeriesPath, boolean isMainFromCache) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "a", new Class[]{Boolean.TYPE, String.class, Boolean.TYPE});
      if (patch != null && !patch.callSuper()) {
         return (Observable)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{seriesOption, testSeriesPath, isMainFromCache}).toPatchJoinPoint());
      } else {
         Intrinsics.checkParameterIsNotNull(testSeriesPath, "testSeriesPath");
         Observable mainObservable;
         Observable otherObservable;
         // The source that is not main is wrapped with onErrorReturn, so a failure there becomes
         // an empty TestSeriesData instead of ending the zip. Example: with isMainFromCache false
         // and the cache read failing, EmptySeriesOnCacheError supplies the placeholder. Every
         // counterpart lookup then finds nothing, and the remote data is still merged and saved.
         if (isMainFromCache) {
            mainObservable = this.testsCacheDataStore.getTestsBySeries(seriesOption, testSeriesPath);
            otherObservable = this.testsRemoteDataStore.getTestSeries(seriesOption, testSeriesPath).onErrorReturn(EmptySeriesOnRemoteError.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(otherObservable, "testsRemoteDataStore.get…null, null, null, null) }");
         } else {
            // With the remote store as main, a network failure ends the stream, while the cache
            // read is optional.
            mainObservable = this.testsRemoteDataStore.getTestSeries(seriesOption, testSeriesPath);
            otherObservable = this.testsCacheDataStore.getTestsBySeries(seriesOption, testSeriesPath).onErrorReturn(EmptySeriesOnCacheError.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(otherObservable, "testsCacheDataStore.getT…null, null, null, null) }");
         }

         // The attempt states of both sources are merged into the main data, which is then saved in the cache.
         Observable zipped = mainObservable.zipWith(otherObservable, new BiFunction() {
            @Override
            public Object apply(Object first, Object second) {
               // Casts the pair to TestSeriesData. first is always from mainObservable, the
               // zipWith receiver, and second from otherObservable, its argument.
               Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", new Class[]{Object.class, Object.class});
               return patch != null && !patch.callSuper() ? patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{first, second}).toPatchJoinPoint()) : this.a((TestSeriesData)first, (TestSeriesData)second);
            }

            // Works directly on the emitted objects. The merge helper edits each main test in
            // place, so mainData itself becomes the merged result and is returned without a copy.
            public final TestSeriesData a(TestSeriesData mainData, TestSeriesData otherData) {
               Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", new Class[]{TestSeriesData.class, TestSeriesData.class});
               if (patch != null && !patch.callSuper()) {
                  return (TestSeriesData)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{mainData, otherData}).toPatchJoinPoint());
               } else {
                  Intrinsics.checkParameterIsNotNull(mainData, "mainData");
                  Intrinsics.checkParameterIsNotNull(otherData, "otherData");
                  // Shared by both loops. The merge helper appends ids of tests, and of their sub
                  // tests, whose flags were raised. A single updateTests call after the loops can
                  // then cover previous papers and tests together.
                  ArrayList changedTestIds = new ArrayList();
                  List previousPapers = mainData.getPreviousPapers();
                  // A null list skips its loop and an empty list runs it zero times; either way
                  // nothing is added to changedTestIds for that list.
                  if (previousPapers != null) {
                     Iterable previousPaperItems = (Iterable)previousPapers;
                     // Collects the test each helper call returns. The flags that get saved reach
                     // the cache through mainData's own lists, because the helper writes them back
                     // into each main test.
                     Collection mergedPreviousPapers = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(previousPaperItems, 10)));
                     Iterator previousPaperIterator = previousPaperItems.iterator();

                     while(previousPaperIterator.hasNext()) {
                        Test previousPaper = (Test)previousPaperIterator.next();

                        // Finds the previous paper with the same id in the other data.
                        @EvdezoInclude
                        final class MainListMatcher extends Lambda implements Function1 {
                           /**
                            * Called by the merge helper as findCounterpart.b. It casts the item to
                            * Test and delegates to a.
                            */
                           @Override
                           public Object invoke(Object item) {
                              Patch patch = EvdezoCrashReporter.getPatch(MainListMatcher.class, "b", new Class[]{Object.class});
                              return patch != null && !patch.callSuper() ? patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item}).toPatchJoinPoint()) : this.a((Test)item);
                           }

                           /**
                            * Linear search of otherData's previous papers. It returns the first
                            * entry whose id equals the searched test's id, or null when the list
                            * is null or has no match. Each main paper scans the whole other list,
                            * so n main papers against m other papers take up to n times m
                            * comparisons.
                            */
                           public final Test a(Test toBeSearchedTest) {
                              Patch patch = EvdezoCrashReporter.getPatch(MainListMatcher.class, "a", new Class[]{Test.class});
                              if (patch != null && !patch.callSuper()) {
                                 return (Test)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{toBeSearchedTest}).toPatchJoinPoint());
                              } else {
                                 Intrinsics.checkParameterIsNotNull(toBeSearchedTest, "toBeSearchedtest");
                                 // otherData is captured from the enclosing callback, so each
                                 // matcher reads the pair currently being merged.
                                 List otherPreviousPapers = otherData.getPreviousPapers();
                                 Test match = null;
                                 if (otherPreviousPapers != null) {
                                    Iterator iterator = ((Iterable)otherPreviousPapers).iterator();

                                    Object candidate;
                                    // When the iterator runs out, candidate is set to null before
                                    // the break. That is how a missing id becomes a null return.
                                    do {
                                       if (!iterator.hasNext()) {
                                          candidate = null;
                                          break;
                                       }

                                       candidate = iterator.next();
                                    } while(((Test)candidate).getId() != toBeSearchedTest.getId());

                                    match = (Test)candidate;
                                 }

                                 return match;
                              }
                           }

                           MainListMatcher() {
                              super(1);
                           }
                        }

                        // A new matcher is built for each paper. isMainFromCache tells the helper
                        // whether previousPaper came from the cache or the remote store.
                        mergedPreviousPapers.add(TestsRepositoryImpl.a(TestsRepositoryImpl.this, changedTestIds, previousPaper, isMainFromCache, (Function1)(new MainListMatcher())));
                     }
                  }

                  // Same merge for regular tests, but matched against otherData's tests instead of
                  // its previous papers.
                  List tests = mainData.getTests();
                  if (tests != null) {
                     Iterable testItems = (Iterable)tests;
                     Collection mergedTests = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(testItems, 10)));
                     Iterator testIterator = testItems.iterator();

                     while(testIterator.hasNext()) {
                        Test mainTest = (Test)testIterator.next();

                        // Finds the test with the same id in the other data.
                        @EvdezoInclude
                        final class OtherListMatcher extends Lambda implements Function1 {
                           /**
                            * Entry point for findCounterpart.b in the tests loop; it casts and
                            * delegates to a below.
                            */
                           @Override
                           public Object invoke(Object item) {
                              Patch patch = EvdezoCrashReporter.getPatch(OtherListMatcher.class, "b", new Class[]{Object.class});
                              return patch != null && !patch.callSuper() ? patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item}).toPatchJoinPoint()) : this.a((Test)item);
                           }

                           /**
                            * Same scan as the previous-paper matcher, but over
                            * otherData.getTests(). Each matcher scans only its own list, so a
                            * previous paper and a regular test with equal ids never match each
                            * other.
                            */
                           public final Test a(Test toBeSearchedTest) {
                              Patch patch = EvdezoCrashReporter.getPatch(OtherListMatcher.class, "a", new Class[]{Test.class});
                              if (patch != null && !patch.callSuper()) {
                                 return (Test)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{toBeSearchedTest}).toPatchJoinPoint());
                              } else {
                                 Intrinsics.checkParameterIsNotNull(toBeSearchedTest, "toBeSearchedtest");
                                 List otherTests = otherData.getTests();
                                 Test match = null;
                                 if (otherTests != null) {
                                    Iterator iterator = ((Iterable)otherTests).iterator();

                                    Object candidate;
                                    do {
                                       if (!iterator.hasNext()) {
                                          candidate = null;
                                          break;
                                       }

                                       candidate = iterator.next();
                                    } while(((Test)candidate).getId() != toBeSearchedTest.getId());

                                    match = (Test)candidate;
                                 }

                                 return match;
                              }
                           }

                           OtherListMatcher() {
                              super(1);
                           }
                        }

                        // Appends to the same changedTestIds list that the previous-paper loop
                        // used.
                        mergedTests.add(TestsRepositoryImpl.a(TestsRepositoryImpl.this, changedTestIds, mainTest, isMainFromCache, (Function1)(new OtherListMatcher())));
                     }
                  }

                  // Runs only after both loops, so the id list is complete. updateTests goes
                  // first, then each of mainData's lists is saved. This also happens when the
                  // cache was the main source, so cache-sourced data is written back with its
                  // merged flags.
                  TestsRepositoryImpl.a(TestsRepositoryImpl.this).updateTests(changedTestIds);
                  // Previous papers and tests are saved in two separate calls, each given
                  // mainData's own list object.
                  TestsRepositoryImpl.a(TestsRepositoryImpl.this).saveTests(mainData.getPreviousPapers());
                  TestsRepositoryImpl.a(TestsRepositoryImpl.this).saveTests(mainData.getTests());
                  // The same mainData object is emitted downstream, now carrying the merged flags.
                  return mainData;
               }
            }
         });
         Intrinsics.checkExpressionValueIsNotNull(zipped, "mainObservable.zipWith(s…ction mainData\n        })");
         return zipped;
      }
   }

   /**
    * Merges one main test with its counterpart and returns the copy whose flags win. cachedTest
    * and remoteTest are assigned by source. The main item is cachedTest when isMainFromCache is
    * true and remoteTest otherwise. findCounterpart supplies the other copy and may return null
    * when the id is missing on that side.
    */
   private final Test a(ArrayList<Long> changedTestIds, Test test, boolean isMainFromCache, Function1<? super Test, Test> findCounterpart) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "a", new Class[]{ArrayList.class, Test.class, Boolean.TYPE, Function1.class});
      if (patch != null && !patch.callSuper()) {
         return (Test)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{changedTestIds, test, isMainFromCache, findCounterpart}).toPatchJoinPoint());
      } else {
         Test cachedTest;
         if (isMainFromCache) {
            cachedTest = test;
         } else {
            // With the remote store as main, the matcher's hit in the cache data becomes
            // cachedTest; it is null if the cache has no test with that id.
            cachedTest = findCounterpart.invoke(test);
         }

         Test remoteTest;
         if (isMainFromCache) {
            remoteTest = findCounterpart.invoke(test);
         } else {
            remoteTest = test;
         }

         // A test counts as attempted only when all of its sub tests are attempted.
         Iterator iterator;
         // Folds sub tests into the parent's flag. Each pass ANDs the parent's current value with
         // one sub test's value, and a null sub flag counts as false. Example: parent true with
         // subs true then null gives true, then false. A null parent stays null, and an empty or
         // null sub list leaves the parent as it was.
         if (cachedTest != null) {
            List cachedSubTests = cachedTest.getSubTests();
            if (cachedSubTests != null) {
               iterator = ((Iterable)cachedSubTests).iterator();

               while(iterator.hasNext()) {
                  Test subTest = (Test)iterator.next();
                  // The parent's flag is read again on every pass, so each pass starts from the
                  // value the previous pass stored.
                  Boolean attempted = cachedTest.getAttempted();
                  Boolean mergedAttempted;
                  if (attempted != null) {
                     boolean attemptedValue = attempted;
                     Boolean subAttempted = subTest.getAttempted();
                     boolean subAttemptedValue;
                     if (subAttempted != null) {
                        subAttemptedValue = subAttempted;
                     } else {
                        subAttemptedValue = false;
                     }

                     mergedAttempted = Boolean.valueOf(subAttemptedValue & attemptedValue);
                  } else {
                     mergedAttempted = null;
                  }

                  cachedTest.setAttempted(mergedAttempted);
               }
            }
         }

         // Same fold on the remote copy, so both copies' flags already reflect their sub tests
         // before the comparison below.
         if (remoteTest != null) {
            List remoteSubTests = remoteTest.getSubTests();
            if (remoteSubTests != null) {
               iterator = ((Iterable)remoteSubTests).iterator();

               while(iterator.hasNext()) {
                  Test subTest = (Test)iterator.next();
                  Boolean attempted = remoteTest.getAttempted();
                  Boolean mergedAttempted;
                  if (attempted != null) {
                     boolean attemptedValue = attempted;
                     Boolean subAttempted = subTest.getAttempted();
                     boolean subAttemptedValue;
                     if (subAttempted != null) {
                        subAttemptedValue = subAttempted;
                     } else {
                        subAttemptedValue = false;
                     }

                     mergedAttempted = Boolean.valueOf(subAttemptedValue & attemptedValue);
                  } else {
                     mergedAttempted = null;
                  }

                  remoteTest.setAttempted(mergedAttempted);
               }
            }
         }

         // The cached copy wins whenever it exists; the remote copy is used only when the cache
         // has no test with this id.
         Test mergedTest;
         if (cachedTest != null) {
            mergedTest = cachedTest;
         } else {
            mergedTest = remoteTest;
         }

         // Tests attempted remotely but not in the cache get their ids collected and their state raised.
         if (Intrinsics.areEqual(cachedTest != null ? cachedTest.getAttempted() : null, (Object)false) && Intrinsics.areEqual(remoteTest != null ? remoteTest.getAttempted() : null, (Object)true)) {
            // Records the main test's id and then each of its sub test ids, for the updateTests
            // call made after both loops.
            changedTestIds.add(test.getId());
            List subTests = test.getSubTests();
            if (subTests != null) {
               iterator = ((Iterable)subTests).iterator();

               while(iterator.hasNext()) {
                  changedTestIds.add(((Test)iterator.next()).getId());
               }
            }

            // Raises mergedTest's attempted flag by OR with the main test's flag, counting a null
            // main flag as false. Example: main from remote with attempted true, cached copy
            // false. The merged copy is the cached one and becomes false | true = true. A null
            // flag on mergedTest stays null.
            if (mergedTest != null) {
               Boolean attempted = mergedTest.getAttempted();
               Boolean mergedAttempted;
               if (attempted != null) {
                  boolean attemptedValue = attempted;
                  Boolean testAttempted = test.getAttempted();
                  boolean testAttemptedValue;
                  if (testAttempted != null) {
                     testAttemptedValue = testAttempted;
                  } else {
                     testAttemptedValue = false;
                  }

                  mergedAttempted = Boolean.valueOf(attemptedValue | testAttemptedValue);
               } else {
                  mergedAttempted = null;
               }

               mergedTest.setAttempted(mergedAttempted);
            }

            // Submitted uses the same OR but with the main test's attempted flag, not its
            // submitted flag. A test attempted on the main side is therefore also marked submitted
            // in the merged copy. A null submitted flag stays null.
            if (mergedTest != null) {
               Boolean submitted = mergedTest.isTestSubmitted();
               Boolean mergedSubmitted;
               if (submitted != null) {
                  boolean submittedValue = submitted;
                  Boolean testAttempted = test.getAttempted();
                  boolean testAttemptedValue;
                  if (testAttempted != null) {
                     testAttemptedValue = testAttempted;
                  } else {
                     testAttemptedValue = false;
                  }

                  mergedSubmitted = Boolean.valueOf(submittedValue | testAttemptedValue);
               } else {
                  mergedSubmitted = null;
               }

               mergedTest.setTestSubmitted(mergedSubmitted);
            }
         }

         // Copies the winning copy's flags back onto the main test. When mergedTest is the main
         // test itself, this writes its own values back unchanged.
         test.setAttempted(mergedTest != null ? mergedTest.getAttempted() : null);
         List testSubTests = test.getSubTests();
         if (testSubTests != null) {
            iterator = ((Iterable)testSubTests).iterator();

            // Each sub test of the main test takes the attempted flag of the mergedTest sub test
            // with the same id. No matching sub test, a null sub list or a null mergedTest all set
            // it to null.
            while(iterator.hasNext()) {
               Test subTest = (Test)iterator.next();
               Boolean subAttempted;
               if (mergedTest != null) {
                  List mergedSubTests = mergedTest.getSubTests();
                  if (mergedSubTests != null) {
                     Iterator mergedIterator = ((Iterable)mergedSubTests).iterator();

                     Object candidate;
                     do {
                        if (!mergedIterator.hasNext()) {
                           candidate = null;
                           break;
                        }

                        candidate = mergedIterator.next();
                     } while(((Test)candidate).getId() != subTest.getId());

                     Test match = (Test)candidate;
                     if (match != null) {
                        subAttempted = match.getAttempted();
                     } else {
                        subAttempted = null;
                     }
                  } else {
                     subAttempted = null;
                  }
               } else {
                  subAttempted = null;
               }

               subTest.setAttempted(subAttempted);
            }
         }

         // Same copy for submitted. The parent's value may have been raised by the block above,
         // but sub test submitted flags come only from mergedTest's own sub tests.
         test.setTestSubmitted(mergedTest != null ? mergedTest.isTestSubmitted() : null);
         List submittedSubTests = test.getSubTests();
         if (submittedSubTests != null) {
            iterator = ((Iterable)submittedSubTests).iterator();

            while(iterator.hasNext()) {
               Test subTest = (Test)iterator.next();
               Boolean subSubmitted;
               if (mergedTest != null) {
                  List mergedSubTests = mergedTest.getSubTests();
                  if (mergedSubTests != null) {
                     Iterator mergedIterator = ((Iterable)mergedSubTests).iterator();

                     Object candidate;
                     do {
                        if (!mergedIterator.hasNext()) {
                           candidate = null;
                           break;
                        }

                        candidate = mergedIterator.next();
                     } while(((Test)candidate).getId() != subTest.getId());

                     Test match = (Test)candidate;
                     if (match != null) {
                        subSubmitted = match.isTestSubmitted();
                     } else {
                        subSubmitted = null;
                     }
                  } else {
                     subSubmitted = null;
                  }
               } else {
                  subSubmitted = null;
               }

               subTest.setTestSubmitted(subSubmitted);
            }
         }

         if (mergedTest == null) {
            Intrinsics.throwNpe();
         }

         // Returns the cached copy when one exists. The caller only collects this value; the data
         // saved to the cache comes from the main test updated above.
         return mergedTest;
      }
   }

   /**
    * Offline reads the cache's getTestSeries by path and id, online fetches the instructions
    * remotely; both branches yield TestDetails.
    */
   public final Single<SingleTestData> getTestInstructions(String testSeriesPath, long id, boolean offline) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "a", new Class[]{String.class, Long.TYPE, Boolean.TYPE});
      if (patch != null && !patch.callSuper()) {
         return (Single)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{testSeriesPath, id, offline}).toPatchJoinPoint());
      } else {
         Intrinsics.checkParameterIsNotNull(testSeriesPath, "testSeriesPath");
         return offline ? this.testsCacheDataStore.getTestSeries(testSeriesPath, id) : this.testsRemoteDataStore.getTestInstructions(testSeriesPath, id);
      }
   }

   /**
    * Online calls the remote startTest; offline opens the cached answer sheet (its start time and
    * open status), with the same TestDetails type.
    */
   public final Single<TestDetails> requestStartTest(String testSeriesPath, long id, boolean offline) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "b", new Class[]{String.class, Long.TYPE, Boolean.TYPE});
      if (patch != null && !patch.callSuper()) {
         return (Single)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{testSeriesPath, id, offline}).toPatchJoinPoint());
      } else {
         Intrinsics.checkParameterIsNotNull(testSeriesPath, "testSeriesPath");
         return offline ? this.testsCacheDataStore.getTestSectionDetails(testSeriesPath, id) : this.testsRemoteDataStore.startTest(testSeriesPath, id);
      }
   }

   /**
    * Previous papers overview, taken from the cache or the remote store according to the offline
    * flag.
    */
   public final Observable<TestSeriesOverviewData> getPreviousPapers(boolean offline) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "c", new Class[]{Boolean.TYPE});
      return patch != null && !patch.callSuper() ? (Observable)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{offline}).toPatchJoinPoint()) : (offline ? this.testsCacheDataStore.getAllPreviousPapers() : this.testsRemoteDataStore.getPreviousPapers());
   }

   /**
    * Path-based reports come only from the remote store, and so do custom test reports in the next
    * method.
    */
   public final Single<TestReportData> getTestReport(String testSeriesPath, long id) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "a", new Class[]{String.class, Long.TYPE});
      if (patch != null && !patch.callSuper()) {
         return (Single)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{testSeriesPath, id}).toPatchJoinPoint());
      } else {
         Intrinsics.checkParameterIsNotNull(testSeriesPath, "testSeriesPath");
         return this.testsRemoteDataStore.getReportOverview(testSeriesPath, id);
      }
   }

   public final Single<TestReportData> getCustomTestReport(long testId) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "a", new Class[]{Long.TYPE});
      return patch != null && !patch.callSuper() ? (Single)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{testId}).toPatchJoinPoint()) : this.testsRemoteDataStore.getCustomTestReport(testId);
   }

   /**
    * Offline returns the cached test with its sections and questions and online the remote
    * questions, both keyed by path and id.
    */
   public final Single<TestDetails> getTestQuestions(String testSeriesPath, long id, boolean offline) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "c", new Class[]{String.class, Long.TYPE, Boolean.TYPE});
      if (patch != null && !patch.callSuper()) {
         return (Single)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{testSeriesPath, id, offline}).toPatchJoinPoint());
      } else {
         Intrinsics.checkParameterIsNotNull(testSeriesPath, "testSeriesPath");
         return offline ? this.testsCacheDataStore.getTestDetail(testSeriesPath, id) : this.testsRemoteDataStore.getTestQuestions(testSeriesPath, id);
      }
   }

   /**
    * Custom test questions are fetched only from the remote store.
    */
   public final Single<TestDetails> getCustomTestQuestions(long testId, boolean offline) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "a", new Class[]{Long.TYPE, Boolean.TYPE});
      return patch != null && !patch.callSuper() ? (Single)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{testId, offline}).toPatchJoinPoint()) : this.testsRemoteDataStore.getCustomTestQuestions(testId);
   }

   /**
    * The route comes from params.isOffline() rather than a separate argument, so each request
    * decides where its single answer is recorded.
    */
   public final Single<Object> saveTestAnswer(RecordAnswerReq params) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "a", new Class[]{RecordAnswerReq.class});
      if (patch != null && !patch.callSuper()) {
         return (Single)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
      } else {
         Intrinsics.checkParameterIsNotNull(params, "params");
         return params.isOffline() ? this.testsCacheDataStore.submitAnswerRecord(params) : this.testsRemoteDataStore.submitTestQuestions(params);
      }
   }

   /**
    * offline chooses between the local-first flow below and a direct remote submit; both return
    * FinishTestData.
    */
   public final Single<FinishTestData> finishTest(final List<RecordAnswerReq> recordAnswerList, final String testSeriesPath, boolean offline) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "a", new Class[]{List.class, String.class, Boolean.TYPE});
      if (patch != null && !patch.callSuper()) {
         return (Single)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{recordAnswerList, testSeriesPath, offline}).toPatchJoinPoint());
      } else {
         Intrinsics.checkParameterIsNotNull(recordAnswerList, "recordAnswerList");
         Intrinsics.checkParameterIsNotNull(testSeriesPath, "testSeriesPath");
         Single result;
         if (offline) {
            // Saves the answers locally, then tries to submit them and falls back to the local result.
            result = Single.create(new SingleOnSubscribe() {
               @Override
               public final void subscribe(SingleEmitter emitter) {
                  Patch emitterPatch = EvdezoCrashReporter.getPatch(this.getClass(), "a", new Class[]{SingleEmitter.class});
                  if (emitterPatch != null && !emitterPatch.callSuper()) {
                     emitterPatch.apply((new PatchJoinPointBuilder()).setClassOfMethod(emitterPatch.getClassForPatch()).setMethod(emitterPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{emitter}).toPatchJoinPoint());
                  } else {
                     Intrinsics.checkParameterIsNotNull(emitter, "emitter");

                     // The outer try covers the local save. If that save fails, the exception
                     // itself is passed to emitter.a and the remote submit is never tried.
                     try {
                        // testId comes from the first answer only, so the whole list is treated as
                        // one test. When firstAnswer is null, the method returns without calling
                        // the emitter at all.
                        RecordAnswerReq firstAnswer = CollectionsKt.firstOrNull(recordAnswerList);
                        if (firstAnswer == null) {
                           return;
                        }

                        long testId = firstAnswer.getTestId();
                        // Answers are stored in the cache before any network call. The resulting
                        // FinishTestData is kept as cachedResult, and it is what the subscriber
                        // receives on every success path, never a remote result.
                        FinishTestData cachedResult = TestsRepositoryImpl.a(TestsRepositoryImpl.this).submitRecordedAnswers(recordAnswerList, testSeriesPath).blockingGet();

                        try {
                           // Remote submit, then deleteTest, then isAllSubmitted run in this
                           // order. If the submit throws, the catch below runs, and the cached
                           // test is neither deleted nor checked.
                           TestsRepositoryImpl.b(TestsRepositoryImpl.this).submitTest(recordAnswerList, testSeriesPath).blockingGet();
                           TestsRepositoryImpl.a(TestsRepositoryImpl.this).deleteTest(testId).blockingAwait();
                           Boolean isAllSubmitted = TestsRepositoryImpl.a(TestsRepositoryImpl.this).isAllSubmitted(testId).blockingGet();
                           // A next test in cachedResult means success whatever isAllSubmitted
                           // says. Only when there is no next test does isAllSubmitted decide
                           // between success and the report_available_on_online exception.
                           if (cachedResult.getNextTest() != null) {
                              emitter.onSuccess(cachedResult);
                              return;
                           }

                           Intrinsics.checkExpressionValueIsNotNull(isAllSubmitted, "isAllSubmitted");
                           if (isAllSubmitted) {
                              emitter.onSuccess(cachedResult);
                           } else {
                              emitter.onError((Throwable)(new Exception("report_available_on_online")));
                           }
                        } catch (Exception submitError) {
                           // Any failure in the remote part applies the same next-test rule.
                           // Without a next test, the result is always report_available_on_online,
                           // never the exception that was caught.
                           if (cachedResult.getNextTest() != null) {
                              emitter.onSuccess(cachedResult);
                           } else {
                              emitter.onError((Throwable)(new Exception("report_available_on_online")));
                           }
                        }
                     } catch (Exception error) {
                        emitter.onError((Throwable)error);
                     }

                  }
               }
            });
            Intrinsics.checkExpressionValueIsNotNull(result, "Single.create<FinishTest…          }\n            }");
         } else {
            // The online submit goes straight to the remote store, and no answers are saved
            // locally.
            result = this.testsRemoteDataStore.submitTest(recordAnswerList, testSeriesPath);
         }

         return result;
      }
   }

   /**
    * Custom test submit, remote only; both ids are passed through in the same order.
    */
   public final Single<FinishTestData> finishCustomTest(long firstId, long secondId) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "a", new Class[]{Long.TYPE, Long.TYPE});
      return patch != null && !patch.callSuper() ? (Single)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{firstId, secondId}).toPatchJoinPoint()) : this.testsRemoteDataStore.submitCustomTest(firstId, secondId);
   }

   /**
    * The map is forwarded as it is to the remote bookmark call, with no offline route.
    */
   public final Single<Object> sendTestParams(Map<String, String> params) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "a", new Class[]{Map.class});
      if (patch != null && !patch.callSuper()) {
         return (Single)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
      } else {
         Intrinsics.checkParameterIsNotNull(params, "params");
         return this.testsRemoteDataStore.bookmarkQuestion(params);
      }
   }

   /**
    * Custom test data, the attempted list here and the test itself in c(), comes only from the
    * remote store.
    */
   public final Single<CustomTestsAttemptedData> getCustomTestOptions() {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "b", (Class[])null);
      return patch != null && !patch.callSuper() ? (Single)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.testsRemoteDataStore.getCustomTestsAttempted();
   }

   public final Single<CustomTestData> getCustomTestData() {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "c", (Class[])null);
      return patch != null && !patch.callSuper() ? (Single)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.testsRemoteDataStore.getCustomTest();
   }

   /**
    * Test creation is remote only; the request object is passed on unchanged.
    */
   public final Single<CreateTest> createCustomTest(CreateTestRequest req) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "a", new Class[]{CreateTestRequest.class});
      if (patch != null && !patch.callSuper()) {
         return (Single)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{req}).toPatchJoinPoint());
      } else {
         Intrinsics.checkParameterIsNotNull(req, "req");
         return this.testsRemoteDataStore.createTest(req);
      }
   }

   public final Single<String> getUserString() {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "d", (Class[])null);
      if (patch != null && !patch.callSuper()) {
         return (Single)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         // Single.just captures getUser()'s value when d() is called, not when the Single is
         // subscribed. A user change saved after the call is not seen by that Single.
         Single user = Single.just(this.preferenceDataHelper.getUser());
         Intrinsics.checkExpressionValueIsNotNull(user, "Single.just(preferenceDataHelper.user)");
         return user;
      }
   }

   public final Single<ixvirio.togyah.app.v3.data.tests.models.TestDownloadData> downloadTest(ExamReqModel examReqModel) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "a", new Class[]{ExamReqModel.class});
      if (patch != null && !patch.callSuper()) {
         return (Single)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{examReqModel}).toPatchJoinPoint());
      } else {
         Intrinsics.checkParameterIsNotNull(examReqModel, "examReqModel");
         // Only the request's test path and exam id are used for the remote download.
         return this.testsRemoteDataStore.downloadTest(examReqModel.getTestPath(), examReqModel.getExamId());
      }
   }

   /**
    * This method and those below go only to the offline store, except the server status update
    * near the end.
    */
   public final Completable saveDownloadStatus(TestDownloadStatus params) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "a", new Class[]{TestDownloadStatus.class});
      if (patch != null && !patch.callSuper()) {
         return (Completable)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
      } else {
         Intrinsics.checkParameterIsNotNull(params, "params");
         return this.testsCacheDataStore.saveTestItem(params);
      }
   }

   public final Completable updateDownloadStatus(long testId, DownloadStatus downloadStatus) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "a", new Class[]{Long.TYPE, DownloadStatus.class});
      if (patch != null && !patch.callSuper()) {
         return (Completable)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{testId, downloadStatus}).toPatchJoinPoint());
      } else {
         Intrinsics.checkParameterIsNotNull(downloadStatus, "downloadStatus");
         // Sets the stored download status of one test id in the cache.
         return this.testsCacheDataStore.updateDownloadStatus(testId, downloadStatus);
      }
   }

   public final Completable saveOfflineTestRequest(UpdateOfflineImageUri params) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "a", new Class[]{UpdateOfflineImageUri.class});
      if (patch != null && !patch.callSuper()) {
         return (Completable)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
      } else {
         Intrinsics.checkParameterIsNotNull(params, "params");
         // UpdateOfflineImageUri parameters are handed to the cache's submitAnswer method.
         return this.testsCacheDataStore.submitAnswer(params);
      }
   }

   public final Completable saveTestOffline(TestDownloadData params) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "a", new Class[]{TestDownloadData.class});
      if (patch != null && !patch.callSuper()) {
         return (Completable)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
      } else {
         Intrinsics.checkParameterIsNotNull(params, "params");
         // Sync data for a downloaded test is handed to the cache's syncTestData.
         return this.testsCacheDataStore.syncTestData(params);
      }
   }

   public final Single<TestDownloadStatus> getOfflineTest(long testId) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "b", new Class[]{Long.TYPE});
      // Looks up the download status of one test in the cache.
      return patch != null && !patch.callSuper() ? (Single)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{testId}).toPatchJoinPoint()) : this.testsCacheDataStore.getTestById(testId);
   }

   public final Completable deleteOfflineTest(long testId) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "c", new Class[]{Long.TYPE});
      // Removes a single test from the cache; e() clears the whole cache and f() clears the
      // downloaded files.
      return patch != null && !patch.callSuper() ? (Completable)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{testId}).toPatchJoinPoint()) : this.testsCacheDataStore.removeTest(testId);
   }

   public final Completable clearAllTests() {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "e", (Class[])null);
      return patch != null && !patch.callSuper() ? (Completable)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.testsCacheDataStore.clearCache();
   }

   public final Completable clearTestsDataDirectoryCache() {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "f", (Class[])null);
      return patch != null && !patch.callSuper() ? (Completable)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.testsCacheDataStore.clearDownloadedFiles();
   }

   public final Completable saveOfflineItem(UpdateTestToServerModel params) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "a", new Class[]{UpdateTestToServerModel.class});
      if (patch != null && !patch.callSuper()) {
         return (Completable)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
      } else {
         Intrinsics.checkParameterIsNotNull(params, "params");
         // Unlike the other download methods, this one reports download status to the remote store
         // rather than the cache.
         return this.testsRemoteDataStore.updateDownloadStatus(params);
      }
   }

   public final Single<List<AnswerSheetWithTest>> getOfflineTestsById(List<Long> testIds) {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "a", new Class[]{List.class});
      if (patch != null && !patch.callSuper()) {
         return (Single)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{testIds}).toPatchJoinPoint());
      } else {
         Intrinsics.checkParameterIsNotNull(testIds, "testId");
         // Reads answer sheets with their tests for the given ids from the cache; g() below lists
         // queued and downloaded tests from the same store.
         return this.testsCacheDataStore.getTestsByIds(testIds);
      }
   }

   public final Single<List<TestDownloadStatus>> getAllOfflineTests() {
      Patch patch = EvdezoCrashReporter.getPatch(TestsRepositoryImpl.class, "g", (Class[])null);
      return patch != null && !patch.callSuper() ? (Single)patch.apply((new PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.testsCacheDataStore.getQueuedAndDownloadedTests();
   }
}
