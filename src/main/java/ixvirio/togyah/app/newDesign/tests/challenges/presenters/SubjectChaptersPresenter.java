/*
 * Presenter that fetches one subject's chapters through Retrofit and hands a ChallengeRankView the
 * list plus a challenge count summed over all chapters, or else a zero state or an error. The
 * callback stores the list in a field that openChapter and showChapters read, so those are only
 * meaningful after a successful load. Each callback returns before touching state when the view
 * has been detached, so a late reply changes nothing.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.presenters;

import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChaptersData;
import ixvirio.togyah.app.newDesign.tests.challenges.responses.ChallengeResponse;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.newDesign.tests.challenges.views.ChallengeRankView;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.BasePresenter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the challenge chapters of one subject for the subject's chapter list, with the subject's
 * total challenge count, and opens one chapter or all of them.
 */
public class SubjectChaptersPresenter extends BasePresenter<ChallengeRankView> {

    private final ChallengesApiService apiService;
    /**
     * Empty until a load succeeds, then replaced, never appended to. A failed load keeps the
     * previous list.
     */
    private List<Chapter> chapters = new ArrayList<>();

    public SubjectChaptersPresenter(ChallengesApiService apiService) {
        this.apiService = apiService;
    }

    public void loadChapters(int subjectId, String subjectSlug) {
        // Runs asynchronously. On Android, Retrofit delivers the callback on the main thread by
        // default, so the view calls below happen there.
        apiService.getChapters(subjectId, subjectSlug).enqueue(new Callback<ChallengeResponse>() {
            @Override
            public void onResponse(Call<ChallengeResponse> call, Response<ChallengeResponse> response) {
                if (!isViewAttached()) {
                    return;
                }
                // Loading is hidden on every outcome while the view is attached, before branching
                // on the result.
                getView().hideLoading();
                // A single null covers a non-2xx status, an empty body and a body whose data is
                // null. All three show the HTTP status message.
                ChaptersData data = response.isSuccessful() && response.body() != null ? response.body().getData() : null;
                if (data == null) {
                    getView().showRankError(response.message());
                    return;
                }
                // A missing chapters key becomes an empty list, so later index and append calls
                // never see null.
                chapters = data.getChapters() != null ? data.getChapters() : new ArrayList<Chapter>();
                if (chapters.isEmpty()) {
                    getView().showZeroState();
                    return;
                }
                // Sums per-chapter counts; for example chapters with 3, 0 and 5 challenges give 8.
                int challengeCount = 0;
                for (Chapter chapter : chapters) {
                    challengeCount += chapter.getChallengeCount();
                }
                // The list is shown before the count.
                getView().showRankList(chapters);
                getView().showRankPosition(challengeCount);
            }

            @Override
            public void onFailure(Call<ChallengeResponse> call, Throwable t) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // A network or conversion failure shows the throwable's localized message, which
                // may be null.
                getView().showRankError(t.getLocalizedMessage());
            }
        });
    }

    /**
     * position indexes the last stored list. Before any successful load that list is empty, and
     * any out-of-range index throws IndexOutOfBoundsException.
     */
    public void openChapter(int position) {
        if (isViewAttached()) {
            getView().showRankItem(chapters.get(position));
        }
    }

    /**
     * Hands the view the same stored list object, not a copy.
     */
    public void showChapters() {
        if (isViewAttached()) {
            getView().appendRankList(chapters);
        }
    }
}
