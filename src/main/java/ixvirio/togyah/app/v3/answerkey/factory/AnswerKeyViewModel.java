/*
 * Drives a paged answer-key screen. loadAnswerKey builds an AnswerKeyRequest from the launch
 * arguments in dataBundle plus the current status, sectionNum and currentPage, fetches it through
 * getAnswerKeyUseCase, and publishes the outcome through LiveData fields the UI observes. A
 * successful response sets totalPages and builds the status and section filters once. It then
 * serializes the question list with Gson, passes it through Utils.encodeToken, and posts it with
 * the page pair. nextPage, previousPage, applyFilters and clearFilters change the paging or filter
 * fields and reload, so those fields matter only when a request is built. setBookmark sends its
 * own add or remove call and reports a BookmarkResult. The two public use-case fields and
 * setDataBundle must be set before loading.
 */
package ixvirio.togyah.app.v3.answerkey.factory;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.bookmarks.BookmarkTypes;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.domain.model.BookmarkResult;
import ixvirio.togyah.app.v3.domain.questionBank.model.Filter;
import ixvirio.togyah.app.v3.domain.questionBank.model.FilterOption;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionItem;
import ixvirio.togyah.app.v3.domain.testdetails.model.AnswerKeyRequest;
import ixvirio.togyah.app.v3.domain.testdetails.model.TestSection;
import ixvirio.togyah.app.v3.domain.testdetails.model.TestSession;
import ixvirio.togyah.app.v3.domain.chapter.ChapterDataInteractor;
import ixvirio.togyah.app.v3.domain.tests.factory.TestsByParamsInteractor;
import ixvirio.togyah.app.v3.tests.models.SubTestData;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.navigation.Schedulers;
import drarorex.library.response.BaseResponse;
import drarorex.library.utils.LoadState;

/**
 * Every method first asks EvdezoCrashReporter for a patch. When a patch is returned and it does
 * not request the normal body, the patch's result replaces the method, so changing a body has no
 * effect while a patch for it is active.
 */
@EvdezoInclude
public final class AnswerKeyViewModel extends SchedulerViewModel {

  /**
   * Set to LOADING when a request starts, then to SUCCESS or FAILED once the subscriber runs.
   */
  private final MutableLiveData<LoadState> loadingState;
  private final SchedulerProvider schedulerProvider;
  /**
   * Receives the server message when a response arrives without a 200 status, data or questions;
   * other failures leave it unchanged.
   */
  private final MutableLiveData<String> subtitle;
  private final MutableLiveData<TestSession> answerKeyLiveData;
  /**
   * Holds the Gson JSON of the current page's questions after it has passed through
   * Utils.encodeToken.
   */
  private final MutableLiveData<String> questionsJson;
  /**
   * Pair of (currentPage, totalPages), posted together with each new page of questions.
   */
  private final MutableLiveData<Pair<Integer, Integer>> pageInfo;
  /**
   * One-based page sent as "page". nextPage and previousPage keep it within 1..totalPages, and
   * every filter change resets it to 1.
   */
  private int currentPage;
  /**
   * Recomputed from each successful response and never left below 1.
   */
  private int totalPages;
  /**
   * Sent as "section_num". "0" is the unfiltered default, and isFiltered compares against it.
   */
  private String sectionNum;
  /**
   * Sent as "status". The empty string is the unfiltered default; otherwise it holds the selected
   * option key, such as "wrong".
   */
  private String status;
  /**
   * Null until A builds the default filters or applyFilters installs the caller's list.
   */
  private ArrayList<Filter> filters;
  /**
   * Last non-null section list from a response. A response without sections keeps the earlier
   * list.
   */
  private List<TestSection> sections;
  /**
   * applyFilters appends the label of each selected status option, and a comma plus the label of
   * each selected section option.
   */
  private final StringBuilder filterLabels;
  /**
   * True after applyFilters leaves status or sectionNum off its default; clearFilters sets it back
   * to false.
   */
  private boolean isFiltered;
  /**
   * Position in child_test_list that chooses which child test a bundle exam test requests.
   */
  private int subTestIndex;
  /**
   * Launch arguments. Every accessor that reads it returns a default when it is null or the key is
   * missing.
   */
  private Bundle dataBundle;
  /**
   * Receives one BookmarkResult per finished setBookmark call, whether it succeeded or failed.
   */
  private MutableLiveData<BookmarkResult> bookmarkLiveData;
  /**
   * Tells the UI whether any filter groups exist after sections are processed.
   */
  private MutableLiveData<Boolean> hasFilters;

  /**
   * The static accessors here give the subscriber classes inside loadAnswerKey and setBookmark
   * access to private members. This one returns answerKeyLiveData, which gets the whole
   * TestSession on success.
   */
  public static final MutableLiveData b(AnswerKeyViewModel arg) {
    Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "b", AnswerKeyViewModel.class);
    if (patch != null && !patch.callSuper())
      return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(AnswerKeyViewModel.class).setArguments(new Object[]{ arg }).toPatchJoinPoint());
    return arg.answerKeyLiveData;
  }

  /**
   * Forwards to the private instance a(List), which handles the question list, not the sections.
   */
  public static final void b(AnswerKeyViewModel arg, List list) {
    Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "b", AnswerKeyViewModel.class, List.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(AnswerKeyViewModel.class).setArguments(new Object[]{ arg, list }).toPatchJoinPoint());
      return;
    }
    arg.a(list);
  }

  /**
   * Forwards to the private c(List), which stores the sections and builds the filters.
   */
  public static final void a(AnswerKeyViewModel arg, List list) {
    Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "a", AnswerKeyViewModel.class, List.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(AnswerKeyViewModel.class).setArguments(new Object[]{ arg, list }).toPatchJoinPoint());
      return;
    }
    arg.c(list);
  }

  /**
   * Returns loadingState so the response handlers can post SUCCESS or FAILED.
   */
  public static final MutableLiveData a(AnswerKeyViewModel arg) {
    Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "a", AnswerKeyViewModel.class);
    if (patch != null && !patch.callSuper())
      return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(AnswerKeyViewModel.class).setArguments(new Object[]{ arg }).toPatchJoinPoint());
    return arg.loadingState;
  }

  /**
   * Returns subtitle so the success handler can post the server message on a rejected response.
   */
  public static final MutableLiveData c(AnswerKeyViewModel arg) {
    Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "c", AnswerKeyViewModel.class);
    if (patch != null && !patch.callSuper())
      return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(AnswerKeyViewModel.class).setArguments(new Object[]{ arg }).toPatchJoinPoint());
    return arg.subtitle;
  }

  /**
   * Returns bookmarkLiveData for the two setBookmark subscribers.
   */
  public static final MutableLiveData d(AnswerKeyViewModel arg) {
    Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "d", AnswerKeyViewModel.class);
    if (patch != null && !patch.callSuper())
      return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(AnswerKeyViewModel.class).setArguments(new Object[]{ arg }).toPatchJoinPoint());
    return arg.bookmarkLiveData;
  }

  /**
   * Must be assigned before loadAnswerKey runs. A null value makes that method throw through
   * Intrinsics.throwUninitializedPropertyAccessException.
   */
  public ChapterDataInteractor getAnswerKeyUseCase;
  /**
   * Must be assigned before setBookmark runs, or that method throws an uninitialized-property
   * exception.
   */
  public TestsByParamsInteractor bookmarkUseCase;

  /**
   * The provider goes to the base class cast to Schedulers, so it must also implement that type.
   * The null check can only follow the super call. The starting state is page 1 of 1 with no
   * status or section filter.
   */
  public AnswerKeyViewModel(SchedulerProvider schedulerProvider) {
      super((Schedulers) schedulerProvider);

      Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
      this.schedulerProvider = schedulerProvider;
      this.loadingState = new MutableLiveData<>();
      this.subtitle = new MutableLiveData<>();
      this.answerKeyLiveData = new MutableLiveData<>();
      this.questionsJson = new MutableLiveData<>();
      this.pageInfo = new MutableLiveData<>();
      this.currentPage = 1;
      this.totalPages = 1;
      this.sectionNum = "0";
      this.status = "";
      this.filterLabels = new StringBuilder();
      this.bookmarkLiveData = new MutableLiveData<>();
      this.hasFilters = new MutableLiveData<>();
  }

  /**
   * Page most recently requested; it changes before its request finishes.
   */
  public final int getCurrentPage()
  {
       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "b", null);

       if(patch!=null && !patch.callSuper()){
         Object res = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         return Conversions.intValue(res);
      }

      return this.currentPage;
  }

  /**
   * Used by the success handler to store the page count computed from the response.
   */
  public final void a(int totalPages)
  {
       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "a", int.class);

       if(patch!=null && !patch.callSuper()){
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ totalPages }).toPatchJoinPoint());
      }
      else{
      this.totalPages = totalPages;
      }
  }

  /**
   * Returns totalPages, which the success handler reads back to enforce the minimum of 1.
   */
  public final int c()
  {
       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "c", null);

       if(patch!=null && !patch.callSuper()){
         Object res = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         return Conversions.intValue(res);
      }

      return this.totalPages;
  }

  /**
   * Returns null until a response has been processed or applyFilters has run.
   */
  public final ArrayList<Filter> getFilters()
  {
       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "d", null);

       if(patch!=null && !patch.callSuper()){
         Object res = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         return (ArrayList) res;
      }

      return this.filters;
  }

  public final String getSectionNum()
  {
       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "e", null);

       if(patch!=null && !patch.callSuper()){
         Object res = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         return (String) res;
      }

      return this.sectionNum;
  }

  public final String getStatus()
  {
       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "f", null);

       if(patch!=null && !patch.callSuper()){
         Object res = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         return (String) res;
      }

      return this.status;
  }

  /**
   * Reflects the last applyFilters or clearFilters call, not whether a filtered response has
   * arrived yet.
   */
  public final boolean isFiltered()
  {
       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "g", null);

       if(patch!=null && !patch.callSuper()){
         Object res = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         return Conversions.booleanValue(res);
      }

      return this.isFiltered;
  }

  /**
   * The observe methods hand out the mutable fields typed as LiveData, so observers cannot post to
   * them.
   */
  public final LiveData<LoadState> observeLoadingState() {

       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "h", null);

       if(patch!=null && !patch.callSuper())
        return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());

      else{
         return (LiveData) this.loadingState;
      }
  }

  public final LiveData<String> observeSubtitle() {

       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "i", null);

       if(patch!=null && !patch.callSuper())
        return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());

      else{
         return (LiveData) this.subtitle;
      }
  }

  public final LiveData<TestSession> observeAnswerKey() {

       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "j", null);

       if(patch!=null && !patch.callSuper())
        return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());

      else{
         return (LiveData) this.answerKeyLiveData;
      }
  }

  /**
   * Observers get the encoded string, not raw JSON.
   */
  public final LiveData<String> observeQuestionsJson() {

       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "k", null);

       if(patch!=null && !patch.callSuper())
        return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());

      else{
         return (LiveData) this.questionsJson;
      }
  }

  /**
   * first is the current page and second the total, both one-based.
   */
  public final LiveData<Pair<Integer, Integer>> observePageInfo() {

       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "l", null);

       if(patch!=null && !patch.callSuper())
        return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());

      else{
         return (LiveData) this.pageInfo;
      }
  }

  public final LiveData<BookmarkResult> observeBookmark() {

       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "m", null);

       if(patch!=null && !patch.callSuper())
        return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());

      else{
         return (LiveData) this.bookmarkLiveData;
      }
  }

  public final LiveData<Boolean> observeHasFilters() {

       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "n", null);

       if(patch!=null && !patch.callSuper())
        return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());

      else{
         return (LiveData) this.hasFilters;
      }
  }

  /**
   * Unlike most members here, these two getters do not check for a patch.
   */
  public final Bundle getDataBundle() {
      return this.dataBundle;
  }

  public final int getSubTestIndex() {
      return this.subTestIndex;
  }

  /**
   * Must be called before loadAnswerKey, because every request id, type and slug is read from this
   * bundle.
   */
  public final void setDataBundle(Bundle dataBundle)
  {
       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "a", Bundle.class);

       if(patch!=null && !patch.callSuper()){
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ dataBundle }).toPatchJoinPoint());
      }
      else{
      this.dataBundle = dataBundle;
      }
  }

  /**
   * Gives the test id as text, for example a stored 42L becomes "42". It returns "" when there is
   * no bundle or no "test_id" key.
   */
  public final String o() {

       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "o", null);

       if(patch!=null && !patch.callSuper())
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());

      else{
         return this.dataBundle != null && this.dataBundle.containsKey("test_id")
      ?String.valueOf(this.dataBundle.getLong("test_id"))
      :"";
      }
  }

  /**
   * True only when "is_bundle_test" is stored as true. In that case an exam request uses the child
   * test chosen by subTestIndex.
   */
  public final boolean p()
  {
       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "p", null);

       if(patch!=null && !patch.callSuper()){
         Object res = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         return Conversions.booleanValue(res);
      }

      return this.dataBundle != null && this.dataBundle.containsKey("is_bundle_test")
      ?this.dataBundle.getBoolean("is_bundle_test")
      :false;
  }

  /**
   * Checked first in loadAnswerKey, so a custom test is requested as "custom_test" even if the
   * challenge flag is also set.
   */
  public final boolean q()
  {
       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "q", null);

       if(patch!=null && !patch.callSuper()){
         Object res = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         return Conversions.booleanValue(res);
      }

      return this.dataBundle != null && this.dataBundle.containsKey("is_custom_test")
      ?this.dataBundle.getBoolean("is_custom_test")
      :false;
  }

  /**
   * Returns the "course_slug" value, or "" without a bundle or key. A key that is present but
   * holds null fails the Intrinsics check with an exception.
   */
  public final String r() {

       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "r", null);

       if(patch!=null && !patch.callSuper())
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());

      else{
         if(this.dataBundle != null && this.dataBundle.containsKey("course_slug")) {
            String courseSlug = this.dataBundle.getString("course_slug");
            Intrinsics.checkExpressionValueIsNotNull((Object) courseSlug, "dataBundle!!.getString(BundleParams.COURSE_SLUG)");
            return courseSlug;
         }
         return "";
      }
  }

  /**
   * Returns "challenge_type", or "" when absent. loadAnswerKey and z compare it with "game" and
   * "live_challenge". As with r, a key holding null throws.
   */
  public final String s() {

       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "s", null);

       if(patch!=null && !patch.callSuper())
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());

      else{
         if(this.dataBundle != null && this.dataBundle.containsKey("challenge_type")) {
            String challengeType = this.dataBundle.getString("challenge_type");
            Intrinsics.checkExpressionValueIsNotNull((Object) challengeType, "dataBundle!!.getString(B\u2026dleParams.CHALLENGE_TYPE)");
            return challengeType;
         }
         return "";
      }
  }

  /**
   * Chooses between the exam-test branch and the challenge branch when the custom flag is false.
   */
  public final boolean t()
  {
       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "t", null);

       if(patch!=null && !patch.callSuper()){
         Object res = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         return Conversions.booleanValue(res);
      }

      return this.dataBundle != null && this.dataBundle.containsKey("is_challenge")
      ?this.dataBundle.getBoolean("is_challenge")
      :false;
  }

  /**
   * Returns an empty list when there is no "child_test_list". c(int) relies on its size to decide
   * whether an index can be used.
   */
  public final ArrayList<SubTestData> u() {

       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "u", null);

       if(patch!=null && !patch.callSuper())
        return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());

      else{
         ArrayList<SubTestData> childTests = new ArrayList<>();
           if(this.dataBundle != null && this.dataBundle.containsKey("child_test_list")) {
              childTests = this.dataBundle.getParcelableArrayList("child_test_list");

              Intrinsics.checkExpressionValueIsNotNull(childTests, "dataBundle!!.getParcelab…onstants.CHILD_TEST_LIST)");
           }

           return childTests;
      }
  }

  /**
   * Posts LOADING, chooses the request type and ids from the bundle flags, and subscribes with
   * separate success and error consumers.
   */
  public final void loadAnswerKey() {

       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "v", null);

       if(patch!=null && !patch.callSuper()){
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         return ;
      }

      else{

      // Read once and reused as the child id in every branch except a bundle exam test.
      String testId = this.o();

       this.loadingState.postValue(LoadState.LOADING);
       // Request type and ids depend on whether this is a custom test, an exam test or a challenge
       String type;
       String childTestId;
       String courseSlug;
       // Custom test first, then exam test when is_challenge is false, otherwise a challenge. Only
       // the exam branch sends a course slug.
       if(this.q()) {
           type = "custom_test";
           courseSlug = "";
           childTestId = testId;
      } else if(!this.t()) {
           courseSlug = this.r();
           type = "exam_test";
           // For a bundle test with subTestIndex 1 and two children, the second child's id is
           // requested; an index past the end falls back to the test id.
           childTestId = this.p()?this.c(this.subTestIndex):testId;
      } else {
           childTestId = testId;
           courseSlug = "";
           if(Intrinsics.areEqual((Object) "game", (Object) this.s())) {
               type = "game";
          } else if(!Intrinsics.areEqual((Object) "live_challenge", (Object) this.s())) {
               type = "challenge";
          } else {
               type = "live_challenge";
          }
      }

       // All three query values are strings; page 2 is sent as "2".
       Map map = (Map) (new ArrayMap());

       map.put("status", this.status);
       map.put("section_num", this.sectionNum);
       map.put("page", String.valueOf(this.currentPage));
       AnswerKeyRequest request = new AnswerKeyRequest(map, childTestId, courseSlug, type);

       ChapterDataInteractor answerKeyUseCase = this.getAnswerKeyUseCase;

       // Fails fast with a named exception instead of a NullPointerException at the call below.
       if(answerKeyUseCase == null) {
           Intrinsics.throwUninitializedPropertyAccessException("getAnswerkeyUseCase");
      }

       // Work runs on the io scheduler and results arrive on the main thread. The disposable is
       // added to getDisposables() at the end.
       Disposable disposable = answerKeyUseCase.getChapterData(request).observeOn(this.schedulerProvider.mainThread()).subscribeOn(this.schedulerProvider.io()).subscribe(new Consumer() {
          public void accept(Object item){
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept",Object.class);

            if(patch!=null && !patch.callSuper()){
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item}).toPatchJoinPoint());
            }

            else{ a(((BaseResponse<TestSession>) item)); }
        }

     // Only a 200 status with non-null data and questions counts as success. Any other response
     // posts FAILED with its message, and a null response posts FAILED alone.
     public final void a(BaseResponse<TestSession> response) {

           Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a",BaseResponse.class);

           if(patch!=null && !patch.callSuper()){
             patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response }).toPatchJoinPoint());
          }
          else{
           if(response != null) {
               if(response.getStatusCode() == 200 && response.getData() != null && response.getData().getQuestions() != null) {

                  // The page count rounds up. For example, 45 questions at 20 per page gives
                  // ceil(2.25) = 3 pages.
                  AnswerKeyViewModel.this.a((int)
                    Math.ceil((double) response.getData().getQuestionCount() /
                    (double) response.getData().getQuestionsPerPage()));

                  // Zero questions give 0, and zero counts on both sides give NaN, which casts to
                  // 0. Both cases are raised to a single page.
                  if(AnswerKeyViewModel.this.c() <= 0) {
                     AnswerKeyViewModel.this.a(1);
                  }

                  // Sections go first so the filters exist before the questions are posted.
                  // totalPages is already set, so the page pair posted with the questions carries
                  // the new total.
                  AnswerKeyViewModel.a(AnswerKeyViewModel.this, response.getData().getSectionNames());
                  AnswerKeyViewModel.b(AnswerKeyViewModel.this, response.getData().getQuestions());

                  // SUCCESS is posted after the questions JSON and page pair, followed by the full
                  // session.
                  AnswerKeyViewModel.a(AnswerKeyViewModel.this).postValue(LoadState.SUCCESS);
                  AnswerKeyViewModel.b(AnswerKeyViewModel.this).postValue(response.getData());
               } else {
                  // The server message becomes the subtitle so the UI can show why the load
                  // failed.
                  AnswerKeyViewModel.a(AnswerKeyViewModel.this).postValue(LoadState.FAILED);
                  AnswerKeyViewModel.c(AnswerKeyViewModel.this).postValue(response.getMessage());
               }
          } else {
               AnswerKeyViewModel.a(AnswerKeyViewModel.this).postValue(LoadState.FAILED);
          }
          }
       }
    }, new Consumer() {
          public void accept(Object item){
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept",Object.class);

            if(patch!=null && !patch.callSuper()){
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item}).toPatchJoinPoint());
            }

            else{ a(((Throwable) item)); }
        }

     // Any error from the request, including network failures, posts only FAILED; subtitle keeps
     // its previous value.
     public final void a(Throwable e) {

           Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a",Throwable.class);

           if(patch!=null && !patch.callSuper()){
             patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{e }).toPatchJoinPoint());
          }
          else{
       AnswerKeyViewModel.a(AnswerKeyViewModel.this).postValue(LoadState.FAILED);
          }
       }
    });
       // Keeping the disposable in the base class collection ties the request to this view model's
       // disposables.
       this.getDisposables().add(disposable);
    }
  }

  /**
   * Returns the id of the child test at index as text, or the main test id when the list is
   * shorter. For example, index 2 with two children falls back to o().
   */
  private final String c(int index) {

       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "c",int.class);

       if(patch!=null && !patch.callSuper()){
         Object res = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ index }).toPatchJoinPoint());
         return (String) res;
      }

      else{
      ArrayList<SubTestData> childTests = this.u();
       return childTests.size() > index?String.valueOf(childTests.get(index).getId()):this.o();
      }
  }

  /**
   * Does nothing on the last page. On page 2 of 3 it moves to page 3 and reloads, so currentPage
   * changes before the response arrives.
   */
  public final void nextPage()
  {
       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "w", null);

       if(patch!=null && !patch.callSuper()){
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         return ;
      }

      else{
      if(this.currentPage < this.totalPages) {
       this.currentPage = this.currentPage + 1;
       this.loadAnswerKey();
       }
    }
  }

  /**
   * Does nothing on page 1; otherwise it steps back one page and reloads.
   */
  public final void previousPage()
  {
       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "x", null);

       if(patch!=null && !patch.callSuper()){
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         return ;
      }

      else{
      if(this.currentPage > 1) {
       this.currentPage = this.currentPage - 1;
       this.loadAnswerKey();
       }
    }
  }

  /**
   * Handles the question list of a successful response. The bookmark flags are set on the items
   * before serialization so they appear in the JSON; the page pair is posted right after the
   * questions.
   */
  private final void a(List<QuestionItem> questions)
  {
       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "a",List.class);

       if(patch!=null && !patch.callSuper()){
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{questions }).toPatchJoinPoint());
         return ;
      }

      // Only challenges whose type is "game" or "live_challenge" get their bookmark control
      // hidden.
      if(this.t() && this.z()) {
       this.b(questions);
       }

      // A new Gson instance is created for each page.
      String questionsJson = (new Gson()).toJson(questions);

     questionsJson = Utils.encodeToken(questionsJson);

     (this.questionsJson).postValue(questionsJson);
     Pair pageInfoPair = new Pair(Integer.valueOf(this.currentPage), Integer.valueOf(this.totalPages));
      (this.pageInfo).postValue(pageInfoPair);
  }

  /**
   * True when challenge_type is "game" or "live_challenge". a(List) also requires t() before using
   * it.
   */
  private final boolean z() {

       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "z", null);

       if(patch!=null && !patch.callSuper()){
         Object res = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         return Conversions.booleanValue(res);
      }

      return Intrinsics.areEqual((Object) "game", (Object) this.s()) || Intrinsics.areEqual((Object) "live_challenge", (Object) this.s());
  }

  /**
   * Changes each QuestionItem in place; no copy is made.
   */
  private final void b(List<QuestionItem> questions)
  {
       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "b",List.class);

       if(patch!=null && !patch.callSuper()){
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{questions }).toPatchJoinPoint());
         return ;
      }

      Iterator<QuestionItem> questionIterator = questions.iterator();

      while(questionIterator.hasNext()) {
         QuestionItem question = questionIterator.next();

         question.setHideBookmark(true);
         }
  }

  /**
   * A null list keeps the stored sections, but the filters are still refreshed through A.
   */
  private final void c(List<TestSection> sections)
  {
       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "c",List.class);

       if(patch!=null && !patch.callSuper()){
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{sections }).toPatchJoinPoint());
         return ;
      }

      if(sections != null) {
           this.sections = sections;
      }

      this.A();
  }

  /**
   * Builds the default filters only while the list is empty, so later responses keep the user's
   * choices. Since the status filter is always added, hasFilters is posted as true after a build.
   */
  private final void A() {

       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "A", null);

       if(patch!=null && !patch.callSuper()){
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         return ;
      }

      if(this.filters == null) {
       this.filters = new ArrayList<>();
       }

      if(this.filters.size() == 0) {
         ArrayList<FilterOption> statusOptions = new ArrayList<>();

         // "All" has the empty key that matches the unfiltered status, and it is the only option
         // selected at start.
         statusOptions.add(new FilterOption("", "All", -1, true));
         statusOptions.add(new FilterOption("right", "Correct", -1, false));
         statusOptions.add(new FilterOption("wrong", "Wrong", -1, false));
         statusOptions.add(new FilterOption("unanswered", "Unanswered", -1, false));

         this.filters.add(new Filter("status", "By Status", false, false, statusOptions));
         // The section group is added only when a response has provided sections. Without
         // sections, only the status filter exists.
         if(this.sections != null) {

            ArrayList<FilterOption> sectionOptions = new ArrayList<>();

          int sectionCount = this.sections.size();
             for(int index = 0; index < sectionCount; index++) {
                 TestSection section = this.sections.get(index);
                 String name = section.getName();

                 // Option keys are list positions as text. The first section's key "0" equals the
                 // default sectionNum, so choosing it leaves isFiltered false. A null name is
                 // shown as "Section", and each option's selection comes from the section's own
                 // flag.
                 sectionOptions.add(new FilterOption(String.valueOf(index), name != null?name:"Section", -1, section.getSelected()));
             }

             this.filters.add(new Filter("section", "By Section", false, false, sectionOptions));
         }
      }

      if(this.filters.size() > 0) {
       (this.hasFilters).postValue(Boolean.valueOf(true));
       } else {
       (this.hasFilters).postValue(Boolean.valueOf(false));
       }
  }

  /**
   * Adopts the caller's list as the filter state and resets status and sectionNum before reading
   * the selected options. It then returns to page 1 and reloads. For example, selecting "Wrong"
   * and the second section gives status "wrong", sectionNum "1" and isFiltered true.
   */
  public final void applyFilters(ArrayList<Filter> appliedFilters) {

       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "a",ArrayList.class);

       if(patch!=null && !patch.callSuper()){
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{appliedFilters }).toPatchJoinPoint());
         return ;
      }

      Intrinsics.checkParameterIsNotNull(appliedFilters, "appliedFilters");
      this.sectionNum = "0";
      this.status = "";
      this.filters = appliedFilters;
      Iterator<Filter> filterIterator = this.filters.iterator();

      // The labeled loop lets the inner scan jump straight to the next filter once a filter's
      // options are used up.
      filterLoop:
      while(true) {
         Filter filter;
         do {
            if(!filterIterator.hasNext()) {
               // Runs once all filters are read. Filtering counts as on when either value differs
               // from its default.
               this.isFiltered = !Intrinsics.areEqual((Object) this.sectionNum, (Object) "0") || !Intrinsics.areEqual((Object) this.status, (Object) "");
               this.currentPage = 1;
               this.loadAnswerKey();
               return;
            }

            // Filters whose option list is null are skipped.
            filter = filterIterator.next();
         } while(filter.getOptions() == null);

         Iterator<FilterOption> optionIterator = filter.getOptions().iterator();

         while(true) {
            FilterOption option;
            do {
               // No selected option in this filter, so its value keeps the default set above.
               if(!optionIterator.hasNext()) {
                  continue filterLoop;
               }

               option = optionIterator.next();
            } while(!option.isSelected());

            // Types match without regard to case. The break takes only the first selected option
            // of a filter and moves to the next filter.
            if(kotlin.text.StringsKt.equals(filter.getType(), "status", true)) {
             this.status = option.getKey();
             this.filterLabels.append(option.getLabel());
               break;
            }

            // A selected option in a filter that is neither status nor section is passed over, and
            // the scan continues within that filter.
            if(kotlin.text.StringsKt.equals(filter.getType(), "section", true)) {
             this.sectionNum = option.getKey();
             this.filterLabels.append(",");
             this.filterLabels.append(option.getLabel());
               break;
            }
         }
      }
   }

  /**
   * Deselects every option, including "All", then returns to page 1 and reloads unfiltered.
   * filters must already be set, because the loop below reads it without a null check.
   */
  public final void clearFilters() {

       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "y", null);

       if(patch!=null && !patch.callSuper()){
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         return ;
      }

      this.sectionNum = "0";
      this.status = "";
      this.isFiltered = false;
      Iterator<Filter> filterIterator = this.filters.iterator();

      while(filterIterator.hasNext()) {
         Filter filter = filterIterator.next();
         // Filters whose option list is null are skipped.
         if(filter.getOptions() != null) {
            Iterator<FilterOption> optionIterator = filter.getOptions().iterator();

            while(optionIterator.hasNext()) {
               FilterOption option = optionIterator.next();
               option.setSelected(false);
            }
         }
      }

      this.currentPage = 1;
      this.loadAnswerKey();
   }

  /**
   * Takes effect on the next loadAnswerKey; it does not reload by itself.
   */
  public final void setSubTestIndex(int subTestIndex)
  {
       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "b",int.class);

       if(patch!=null && !patch.callSuper()){
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ subTestIndex }).toPatchJoinPoint());
      }
      else{
      this.subTestIndex = subTestIndex;
      }
  }

  /**
   * Sends the question id and the Answer_Key source. "action" is set to "remove" only when
   * unbookmarking, so its absence means add. The request uses the base class schedulers, and both
   * outcomes are reported through bookmarkLiveData.
   */
  public final void setBookmark(final String questionId, final boolean isBookmarked) {

       Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel.class, "a",String.class,boolean.class);

       if(patch!=null && !patch.callSuper()){
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{questionId, isBookmarked }).toPatchJoinPoint());
         return ;
      }

      Intrinsics.checkParameterIsNotNull(questionId, "questionId");
      Map map = (Map) (new HashMap());
      map.put("question_id", questionId);
      map.put("source", BookmarkTypes.BookmarkType.Answer_Key.getValue());
      if(!isBookmarked) {
         map.put("action", "remove");
      }

      TestsByParamsInteractor useCase = this.bookmarkUseCase;
      // Fails with a named exception when no bookmark use case was assigned.
      if(useCase == null) {
         Intrinsics.throwUninitializedPropertyAccessException("getBookmarkUseCase");
      }

       Disposable disposable = useCase.fetchByParams(map).subscribeOn(this.getSchedulers().io()).observeOn(this.getSchedulers().mainThread()).subscribe(new Consumer() {
          public final void accept(Object item){
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept",Object.class);

            if(patch!=null && !patch.callSuper()){
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item}).toPatchJoinPoint());
            }

            else{
             // The third argument records success, and the state the user asked for is echoed
             // back.
             BookmarkResult result = new BookmarkResult(questionId, isBookmarked, true);
             AnswerKeyViewModel.d(AnswerKeyViewModel.this).postValue(result);
        }
     }
    }, new Consumer() {
          public void accept(Object item){
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept",Object.class);

            if(patch!=null && !patch.callSuper()){
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item}).toPatchJoinPoint());
            }

            else{ a(((Throwable) item)); }
        }

     public final void a(Throwable e) {

           Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a",Throwable.class);

           if(patch!=null && !patch.callSuper()){
             patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{e }).toPatchJoinPoint());
          }
          else{
       // The same id and requested state are reported with false, so the UI can handle the failed
       // change.
       BookmarkResult result = new BookmarkResult(questionId, isBookmarked, false);
       AnswerKeyViewModel.d(AnswerKeyViewModel.this).postValue(result);
          }
       }
    });
       this.getDisposables().add(disposable);
  }

}
