/*
 * Loads per-subject bookmark counts from the API service and keeps only the subjects with at least
 * one bookmark. It shows them in a list view, switching to an empty state when none remain.
 * selectSubject reads the filtered list kept from that load, so the positions it receives refer to
 * the shown list, not the full response. Callbacks do nothing once the view has detached.
 */
package ixvirio.togyah.app.newDesign.profile.presenters;

import ixvirio.togyah.app.newDesign.home.filter.BookmarkCountResponse;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.home.filter.SubjectsResponse;
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.views.ProfileListView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class SubjectBookmarksPresenter extends BasePresenter<ProfileListView> {
  private ProfileApiService apiService;
  /**
   * Subjects kept by the filter in loadSubjectBookmarks; null until the first successful response.
   */
  private List<Subject2> visibleSubjects;
  /**
   * Data part of the last successful response, kept after filtering.
   */
  private SubjectsResponse bookmarkData;

  public SubjectBookmarksPresenter(ProfileApiService apiService) {
    this.apiService = apiService;
  }

  @Override
  public void onStart() {
    // A patch that does not call through replaces the body. In both other cases super.onStart()
    // runs, so the two calls below behave alike.
    Patch patch = EvdezoCrashReporter.getPatch(SubjectBookmarksPresenter.class, "a", null);
    if (patch != null) {
      if (!patch.callSuper()) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        return;
      }
      super.onStart();
      return;
    }
    super.onStart();
  }

  // Loads the bookmark counts per subject and shows the subjects that have any.
  public void loadSubjectBookmarks() {
    Patch patch = EvdezoCrashReporter.getPatch(SubjectBookmarksPresenter.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    getView().showLoading();
    apiService.getSubjectBookmarks().enqueue(new Callback<BookmarkCountResponse>() {
      @Override
      public void onResponse(Call<BookmarkCountResponse> call, Response<BookmarkCountResponse> response) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onResponse", Call.class, Response.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, response}).toPatchJoinPoint());
          return;
        }
        // Results that arrive after the view has detached are dropped before any view call.
        if (!isViewAttached()) {
          return;
        }
        getView().hideProgress();
        if (response.isSuccessful()) {
          BookmarkCountResponse countResponse = response.body();
          bookmarkData = countResponse.getData();
          // Sized to the full subject count, the most entries the filtered list can hold.
          visibleSubjects = new ArrayList<>(bookmarkData.getSubjects().size());
          for (Subject2 subject : bookmarkData.getSubjects()) {
            // A subject is dropped only when all three counts are zero or below. Counts of
            // question 0, video 2 and concept 0 keep it.
            if (subject.getQuestionBookmarkCount() <= 0 && subject.getVideoBookmarkCount() <= 0 && subject.getConceptBookmarkCount() <= 0) {
              continue;
            }
            visibleSubjects.add(subject);
          }

          // The list is passed to the view even when empty, and the empty state is then requested
          // as well.
          getView().showItems(visibleSubjects);
          if (visibleSubjects.size() == 0) {
            getView().showEmptyState();
          }
        } else {
          // An unsuccessful HTTP response shows the error and leaves the subjects from any earlier
          // load unchanged.
          getView().showError();
        }
      }

      @Override
      public void onFailure(Call<BookmarkCountResponse> call, Throwable e) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onFailure", Call.class, Throwable.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, e}).toPatchJoinPoint());
          return;
        }
        if (!isViewAttached()) {
          return;
        }
        getView().hideProgress();
        getView().showError();
      }
    });
  }

  // Opens the subject at the given position.
  public void selectSubject(int i) {
    // Shares key "a" with onStart but passes int.class as the parameter type.
    Patch patch = EvdezoCrashReporter.getPatch(SubjectBookmarksPresenter.class, "a", int.class);
    if (patch != null && !patch.callSuper()) {
      // The int is boxed so it fits in the Object argument array.
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint());
      return;
    }
    // Negative positions are ignored. Any other position must index the list built in loadSubjectBookmarks(), so this
    // is valid only after that call has succeeded.
    if (i < 0) {
      return;
    }
    // Example: if the response held subjects A, B and C and B had no bookmarks, position 1 opens
    // C.
    getView().openSubject(visibleSubjects.get(i));
  }
}
