/*
 * Loads one chapter's question-bank landing data and turns user taps into navigation,
 * restricted-access and analytics events that a screen observes. initialize stores the course,
 * chapter and subject, then starts one fetch through the question-set use case. The success
 * callback spreads the response over the set lists, the total count, the bookmark flag and the
 * access flag. openAllQuestions, openBookmarks and loadingOf later read the stored course, chapter
 * and subject and the flags the fetch posted, so they act on whatever the latest response left in
 * those streams. The static one-letter accessors let the anonymous fetch callbacks reach the
 * private MutableLiveData fields.
 */
package ixvirio.togyah.app.v3.questionBank.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSet;
import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSetGroup;
import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSetItem;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.domain.questionBank.model.FetchQuestionSetInput;
import ixvirio.togyah.app.v3.domain.questionBank.usecase.QuestionSetUseCase;
import ixvirio.togyah.app.v3.questionBank.model.QuestionSetDestination;
import ixvirio.togyah.app.v3.questionBank.model.QuestionSetLandingPageModel;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.navigation.Schedulers;
import drarorex.library.onboarding.models.Course;

/**
 * Screen state for one chapter's question bank. Every stream is held privately and handed out only
 * through the getters below. Every method first asks EvdezoCrashReporter for a patch; when one
 * exists and callSuper() is false, patch.apply runs instead of the method's own body.
 */
@EvdezoInclude
public final class QuestionBankViewModel2 extends SchedulerViewModel {
   /**
    * Stored from the constructor after the same object is handed to the superclass as its
    * Schedulers.
    */
   private final SchedulerProvider schedulerProvider;
   /**
    * Source of the landing-page request made in initialize; each emitted value is handled as a
    * QuestionSetLandingPageModel.
    */
   private final QuestionSetUseCase fetchQuestionSetUseCase;
   /**
    * Posted only when the fetched main group holds at least one item, so an empty response leaves
    * any earlier value in place.
    */
   private final MutableLiveData<QuestionSetGroup> _questionSets;
   /**
    * Same rule as the main group: posted only for a related group with at least one item.
    */
   private final MutableLiveData<QuestionSetGroup> _relatedSets;
   private final MutableLiveData<Integer> _totalQuestions;
   private final MutableLiveData<Boolean> _bookmarksEnabled;
   private final MutableLiveData<String> _errorMessage;
   private final MutableLiveData<String> _pageTitle;
   /**
    * Event name paired with its parameter map; openAllQuestions posts "all_questions" with a
    * single ui_context entry.
    */
   private final MutableLiveData<Pair<String, HashMap<String, String>>> _analyticsEvent;
   /**
    * Set to true by initialize; both fetch callbacks set it back to false.
    */
   private final MutableLiveData<Boolean> _loading;
   /**
    * Each post carries a title, a slug and the stored course, subject and chapter for the screen
    * to open.
    */
   private final MutableLiveData<QuestionSetDestination> _navigationTarget;
   /**
    * Carries Unit, so observers learn only that access was refused, not what was refused.
    */
   private final MutableLiveData<Unit> _restrictedAccessEvent;
   /**
    * Filled from the fetch result; openAllQuestions treats a missing value the same as false.
    */
   private final MutableLiveData<Boolean> _hasFullAccess;
   /**
    * Course, chapter and subject stay null until initialize assigns them; the open methods throw
    * UninitializedPropertyAccessException if they find one still null.
    */
   private Course course;
   private Chapter chapter;
   private Subject2 subject;

   /**
    * When a patch overrides this getter its result is cast to LiveData and returned; otherwise the
    * backing stream is returned as LiveData.
    */
   public final LiveData<QuestionSetGroup> getQuestionSets() {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModel2.class, "b", null);
      return patch != null && !patch.callSuper() ? (LiveData)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (LiveData)this._questionSets;
   }

   /**
    * Written only by the fetch success path, and only for a non-empty related group.
    */
   public final LiveData<QuestionSetGroup> getRelatedSets() {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModel2.class, "c", null);
      return patch != null && !patch.callSuper() ? (LiveData)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (LiveData)this._relatedSets;
   }

   /**
    * Posted on every non-null response, even when the count is zero, unlike the two set lists.
    */
   public final LiveData<Integer> getTotalQuestions() {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModel2.class, "d", null);
      return patch != null && !patch.callSuper() ? (LiveData)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (LiveData)this._totalQuestions;
   }

   /**
    * Gates openBookmarks, which navigates only while this holds true.
    */
   public final LiveData<Boolean> getBookmarksEnabled() {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModel2.class, "e", null);
      return patch != null && !patch.callSuper() ? (LiveData)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (LiveData)this._bookmarksEnabled;
   }

   /**
    * Receives the fixed text "Could not fetch question sets" when the fetch fails; the underlying
    * error is only printed.
    */
   public final LiveData<String> getErrorMessage() {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModel2.class, "f", null);
      return patch != null && !patch.callSuper() ? (LiveData)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (LiveData)this._errorMessage;
   }

   /**
    * True from the start of initialize until either fetch callback clears it.
    */
   public final LiveData<Boolean> getLoading() {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModel2.class, "g", null);
      return patch != null && !patch.callSuper() ? (LiveData)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (LiveData)this._loading;
   }

   /**
    * Shared by openAllQuestions, openBookmarks and loadingOf; observers tell the destinations
    * apart only by title and slug.
    */
   public final LiveData<QuestionSetDestination> getNavigationTarget() {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModel2.class, "h", null);
      return patch != null && !patch.callSuper() ? (LiveData)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (LiveData)this._navigationTarget;
   }

   /**
    * Posted by openAllQuestions without full access and by loadingOf for a locked set.
    */
   public final LiveData<Unit> getRestrictedAccessEvent() {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModel2.class, "i", null);
      return patch != null && !patch.callSuper() ? (LiveData)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (LiveData)this._restrictedAccessEvent;
   }

   public final LiveData<String> getPageTitle() {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModel2.class, "j", null);
      return patch != null && !patch.callSuper() ? (LiveData)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (LiveData)this._pageTitle;
   }

   /**
    * Emits one Pair per openAllQuestions call, e.g. ("all_questions", {ui_context = "full
    * access"}).
    */
   public final LiveData<Pair<String, HashMap<String, String>>> getAnalyticsEvent() {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModel2.class, "k", null);
      return patch != null && !patch.callSuper() ? (LiveData)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (LiveData)this._analyticsEvent;
   }

   /**
    * Reflects the access flag of the latest non-null response.
    */
   public final LiveData<Boolean> getHasFullAccess() {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModel2.class, "l", null);
      return patch != null && !patch.callSuper() ? (LiveData)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (LiveData)this._hasFullAccess;
   }

   /**
    * This must be called before openAllQuestions(), openBookmarks() or loadingOf(QuestionSet), because those read course, chapter and
    * subject, which only this method assigns. The request is built from the course's exam path
    * plus the subject and chapter slugs. Results are observed on the Android main thread, and the
    * subscription is added to getDisposables().
    */
   public final void initialize(Course course, Chapter chapter, Subject2 subject) {
      // Looked up by the name "a" with the Course, Chapter and Subject2 parameter types; loadingOf
      // and the static accessor a use the same name with other parameter types.
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModel2.class, "a", Course.class, Chapter.class, Subject2.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{course, chapter, subject}).toPatchJoinPoint());
      } else {
         // Each check throws on a null argument before any field is assigned, so a rejected call
         // leaves earlier values in place.
         Intrinsics.checkParameterIsNotNull(course, "course");
         Intrinsics.checkParameterIsNotNull(chapter, "chapter");
         Intrinsics.checkParameterIsNotNull(subject, "subject");
         // Stored before the request is sent, so the open methods can run as soon as this returns,
         // even while the fetch is still pending.
         this.course = course;
         this.chapter = chapter;
         this.subject = subject;
         // Each path part is checked in turn; a null exam path or slug throws before any request
         // is built or any subscription made.
         String examPath = course.getExamPath();
         Intrinsics.checkExpressionValueIsNotNull((Object)examPath, "course.examPath");
         String subjectSlug = subject.getSlug();
         Intrinsics.checkExpressionValueIsNotNull((Object)subjectSlug, "subject.slug");
         String chapterSlug = chapter.getSlug();
         Intrinsics.checkExpressionValueIsNotNull((Object)chapterSlug, "chapter.slug");
         FetchQuestionSetInput input = new FetchQuestionSetInput(examPath, subjectSlug, chapterSlug);
         // The request runs on RxJava's io scheduler and both callbacks run on the Android main
         // thread; a second initialize call starts another fetch and adds another disposable.
         Disposable disposable = this.fetchQuestionSetUseCase.fetchQuestionSet(input).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            // Receives each emitted value as Object and hands it to a() cast to
            // QuestionSetLandingPageModel; any other type throws ClassCastException.
            public void accept(Object o) {
               // getClass() here is the anonymous Consumer's class, so its patches are looked up
               // apart from the view model's own.
               Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
               if (patch != null && !patch.callSuper()) {
                  patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
               } else {
                  this.a((QuestionSetLandingPageModel)o);
               }
            }

            // Writes one response into the streams, reaching the private fields through the static
            // accessors a to f.
            public final void a(QuestionSetLandingPageModel result) {
               Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", QuestionSetLandingPageModel.class);
               if (patch != null && !patch.callSuper()) {
                  patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{result}).toPatchJoinPoint());
               } else if (result != null) {
                  QuestionBankViewModel2.a(QuestionBankViewModel2.this).postValue(false);
                  QuestionSetGroup questionSets = result.getQuestionSets();
                  List<QuestionSetItem> sets;
                  int size;
                  // A missing group or a missing list counts as size zero; e.g. a group whose list
                  // is null gives size 0, and the post below is skipped.
                  if (questionSets != null && (sets = questionSets.getQuestionSets()) != null) {
                     size = sets.size();
                  } else {
                     size = 0;
                  }

                  // Only a non-empty main list is posted; with zero items observers keep whatever
                  // value they held before.
                  if (size > 0) {
                     QuestionBankViewModel2.b(QuestionBankViewModel2.this).postValue(result.getQuestionSets());
                  }

                  // Same size test for the related group: a null group, a null list or an empty
                  // list all mean no post.
                  QuestionSetGroup relatedSets = result.getRelatedSets();
                  int relatedSize = 0;
                  if (relatedSets != null) {
                     List<QuestionSetItem> related = relatedSets.getQuestionSets();
                     if (related != null) {
                        relatedSize = related.size();
                     }
                  }

                  if (relatedSize > 0) {
                     QuestionBankViewModel2.c(QuestionBankViewModel2.this).postValue(result.getRelatedSets());
                  }

                  // These three streams are posted on every non-null response, whatever the list
                  // sizes.
                  QuestionBankViewModel2.d(QuestionBankViewModel2.this).postValue(result.getTotalQuestions());
                  QuestionBankViewModel2.e(QuestionBankViewModel2.this).postValue(result.isBookmarksEnabled());
                  QuestionBankViewModel2.f(QuestionBankViewModel2.this).postValue(result.hasFullAccess());
               }
            }
         }, new Consumer() {
            // Casts the error to Throwable and delegates to a(Throwable).
            public void accept(Object o) {
               Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
               if (patch != null && !patch.callSuper()) {
                  patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
               } else {
                  this.a((Throwable)o);
               }
            }

            public final void a(Throwable error) {
               Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
               if (patch != null && !patch.callSuper()) {
                  patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
               } else {
                  // Clears loading, prints the trace and posts a fixed message; the throwable
                  // itself never reaches any stream.
                  QuestionBankViewModel2.a(QuestionBankViewModel2.this).postValue(false);
                  error.printStackTrace();
                  QuestionBankViewModel2.g(QuestionBankViewModel2.this).postValue("Could not fetch question sets");
               }
            }
         });
         // The subscription goes into the base class's disposable container; nothing in this class
         // disposes it directly.
         this.getDisposables().add(disposable);
         // Loading is posted only after the subscription has been made.
         this._loading.postValue(true);
      }
   }

   /**
    * With full access this navigates to the whole chapter bank; otherwise it fires the
    * restricted-access event. In both cases it then posts one analytics event.
    */
   public final void openAllQuestions() {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModel2.class, "m", null);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         // Intrinsics.areEqual against true means a null value, whether from no response yet or a
         // failed fetch, counts as no full access.
         if (Intrinsics.areEqual(this._hasFullAccess.getValue(), true)) {
            MutableLiveData target = this._navigationTarget;
            Object currentCourse = this.course;
            // Reaching this before initialize throws UninitializedPropertyAccessException naming
            // the missing field; the same applies to subject and chapter below.
            if (currentCourse == null) {
               Intrinsics.throwUninitializedPropertyAccessException("course");
            }

            Object currentSubject = this.subject;
            if (currentSubject == null) {
               Intrinsics.throwUninitializedPropertyAccessException("subject");
            }

            Object currentChapter = this.chapter;
            if (currentChapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("chapter");
            }

            // The fixed title "Question Bank" and slug "question-bank" mark the whole-bank
            // destination.
            target.postValue(new QuestionSetDestination("Question Bank", "question-bank", (Course)currentCourse, (Subject2)currentSubject, (Chapter)currentChapter));
         } else {
            this._restrictedAccessEvent.postValue(Unit.INSTANCE);
         }

         Map params = (Map)(new HashMap());
         String key = "ui_context";
         String accessLevel;
         StringBuilder description = new StringBuilder();
         // Reads the same flag as the branch above, e.g. true gives ui_context = "full access",
         // while false or null gives "restricted access".
         if (Intrinsics.areEqual(this._hasFullAccess.getValue(), true)) {
            accessLevel = "full";
         } else {
            accessLevel = "restricted";
         }

         params.put(key, description.append(accessLevel).append(" access").toString());
         this._analyticsEvent.postValue(new Pair("all_questions", params));
      }
   }

   /**
    * Navigates to the bookmarks destination only when the bookmarks flag is true; otherwise,
    * including before any response, it does nothing and posts no analytics.
    */
   public final void openBookmarks() {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModel2.class, "n", null);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         // A null flag fails this test, so bookmarks stay closed until a response has enabled
         // them.
         if (Intrinsics.areEqual(this._bookmarksEnabled.getValue(), true)) {
            MutableLiveData target = this._navigationTarget;
            Object currentCourse = this.course;
            if (currentCourse == null) {
               Intrinsics.throwUninitializedPropertyAccessException("course");
            }

            Object currentSubject = this.subject;
            if (currentSubject == null) {
               Intrinsics.throwUninitializedPropertyAccessException("subject");
            }

            Object currentChapter = this.chapter;
            if (currentChapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("chapter");
            }

            // The fixed title "Bookmarks" and slug "my-bookmarks" mark the bookmarks destination.
            target.postValue(new QuestionSetDestination("Bookmarks", "my-bookmarks", (Course)currentCourse, (Subject2)currentSubject, (Chapter)currentChapter));
         }

      }
   }

   /**
    * A locked set fires the restricted-access event, while an unlocked one navigates using the
    * set's own title and slug. Unlike openAllQuestions, this does not consult the full-access flag
    * and posts no analytics.
    */
   public final void loadingOf(QuestionSetItem set) {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModel2.class, "a", QuestionSetItem.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{set}).toPatchJoinPoint());
      } else {
         // A null set throws before the lock check is made.
         Intrinsics.checkParameterIsNotNull(set, "set");
         if (set.isLocked()) {
            this._restrictedAccessEvent.postValue(Unit.INSTANCE);
         } else {
            MutableLiveData target = this._navigationTarget;
            // A null title or slug throws here, before the stored course is read.
            String title = set.getTitle();
            Intrinsics.checkExpressionValueIsNotNull((Object)title, "set.title");
            String slug = set.getSlug();
            Intrinsics.checkExpressionValueIsNotNull((Object)slug, "set.slug");
            Object currentCourse = this.course;
            if (currentCourse == null) {
               Intrinsics.throwUninitializedPropertyAccessException("course");
            }

            Object currentSubject = this.subject;
            if (currentSubject == null) {
               Intrinsics.throwUninitializedPropertyAccessException("subject");
            }

            Object currentChapter = this.chapter;
            if (currentChapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("chapter");
            }

            target.postValue(new QuestionSetDestination(title, slug, (Course)currentCourse, (Subject2)currentSubject, (Chapter)currentChapter));
         }

      }
   }

   /**
    * Each stream starts with no value, so getValue() returns null until the first post; that is
    * why the flag checks treat a missing value as false.
    */
   public QuestionBankViewModel2(SchedulerProvider schedulerProvider, QuestionSetUseCase fetchQuestionSetUseCase) {
      super((Schedulers)schedulerProvider);
      Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
      Intrinsics.checkParameterIsNotNull(fetchQuestionSetUseCase, "fetchQuestionSetUseCase");
      this.schedulerProvider = schedulerProvider;
      this.fetchQuestionSetUseCase = fetchQuestionSetUseCase;
      this._questionSets = new MutableLiveData();
      this._relatedSets = new MutableLiveData();
      this._totalQuestions = new MutableLiveData();
      this._bookmarksEnabled = new MutableLiveData();
      this._errorMessage = new MutableLiveData();
      this._pageTitle = new MutableLiveData();
      this._analyticsEvent = new MutableLiveData();
      this._loading = new MutableLiveData();
      this._navigationTarget = new MutableLiveData();
      this._restrictedAccessEvent = new MutableLiveData();
      this._hasFullAccess = new MutableLiveData();
   }

   // Field accessors used by the fetch callbacks above.
   public static final MutableLiveData a(QuestionBankViewModel2 viewModel) {
      // Static, so the join point targets the class rather than an instance; without a patch it
      // returns the loading stream.
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModel2.class, "a", QuestionBankViewModel2.class);
      return patch != null && !patch.callSuper() ? (MutableLiveData)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(QuestionBankViewModel2.class).setArguments(new Object[]{viewModel}).toPatchJoinPoint()) : viewModel._loading;
   }

   /**
    * Returns the main question-set stream unless patched.
    */
   public static final MutableLiveData b(QuestionBankViewModel2 viewModel) {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModel2.class, "b", QuestionBankViewModel2.class);
      return patch != null && !patch.callSuper() ? (MutableLiveData)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(QuestionBankViewModel2.class).setArguments(new Object[]{viewModel}).toPatchJoinPoint()) : viewModel._questionSets;
   }

   /**
    * Returns the related-set stream unless patched.
    */
   public static final MutableLiveData c(QuestionBankViewModel2 viewModel) {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModel2.class, "c", QuestionBankViewModel2.class);
      return patch != null && !patch.callSuper() ? (MutableLiveData)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(QuestionBankViewModel2.class).setArguments(new Object[]{viewModel}).toPatchJoinPoint()) : viewModel._relatedSets;
   }

   /**
    * Returns the total-question stream unless patched.
    */
   public static final MutableLiveData d(QuestionBankViewModel2 viewModel) {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModel2.class, "d", QuestionBankViewModel2.class);
      return patch != null && !patch.callSuper() ? (MutableLiveData)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(QuestionBankViewModel2.class).setArguments(new Object[]{viewModel}).toPatchJoinPoint()) : viewModel._totalQuestions;
   }

   /**
    * Returns the bookmarks flag stream unless patched.
    */
   public static final MutableLiveData e(QuestionBankViewModel2 viewModel) {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModel2.class, "e", QuestionBankViewModel2.class);
      return patch != null && !patch.callSuper() ? (MutableLiveData)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(QuestionBankViewModel2.class).setArguments(new Object[]{viewModel}).toPatchJoinPoint()) : viewModel._bookmarksEnabled;
   }

   /**
    * Returns the full-access flag stream unless patched.
    */
   public static final MutableLiveData f(QuestionBankViewModel2 viewModel) {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModel2.class, "f", QuestionBankViewModel2.class);
      return patch != null && !patch.callSuper() ? (MutableLiveData)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(QuestionBankViewModel2.class).setArguments(new Object[]{viewModel}).toPatchJoinPoint()) : viewModel._hasFullAccess;
   }

   /**
    * Returns the error-message stream unless patched.
    */
   public static final MutableLiveData g(QuestionBankViewModel2 viewModel) {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModel2.class, "g", QuestionBankViewModel2.class);
      return patch != null && !patch.callSuper() ? (MutableLiveData)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(QuestionBankViewModel2.class).setArguments(new Object[]{viewModel}).toPatchJoinPoint()) : viewModel._errorMessage;
   }
}
