/*
 * Loads pages of live challenges through a ChallengeRepository and shows their items in a
 * ChallengeFilterView. loadPage subscribes to the repository's Single and sends the items, or the
 * error's localized message, to the view when one is attached. It then narrows maxPage from the
 * reported total, so requests past the last page are skipped. maxPage starts at 5 and can only
 * decrease.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.presenters;

import ixvirio.togyah.app.challengeGame.liveChallenge.LiveChallengesApiService;
import ixvirio.togyah.app.newDesign.domain.usecase.ChallengeRepository;
import ixvirio.togyah.app.newDesign.tests.challenges.views.ChallengeFilterView;
import ixvirio.togyah.app.newDesign.tests.challenges.model.AttemptedLiveItemsInfo;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public final class LiveChallengesPresenter extends BasePresenter<ChallengeFilterView> {
    private final LiveChallengesApiService challengeApi;
    private int maxPage;
    private final ChallengeRepository repository;

    public LiveChallengesPresenter(LiveChallengesApiService challengeApi) {
        super();
        this.challengeApi = challengeApi;
        this.maxPage = 5;
        this.repository = new ChallengeRepository(this.challengeApi);
    }

    public final void loadPage(int pageno) {
        // The comparison is inclusive, so page maxPage itself is still loaded. Pages above it are
        // dropped without any view call.
        if (pageno <= this.maxPage) {
            Single<AttemptedLiveItemsInfo> observable = this.repository.getLiveChallenges(Integer.valueOf(pageno));
            // A null Single from the repository means nothing is subscribed.
            if (observable != null) {
                observable.subscribe(new Consumer() {
                    public void accept(Object item) {
                        this.onLoaded((AttemptedLiveItemsInfo)item);
                    }

                    public final void onLoaded(AttemptedLiveItemsInfo info) {
                        // The view may be detached by the time the result arrives, but the page
                        // limit is updated either way.
                        ChallengeFilterView view = LiveChallengesPresenter.this.getView();
                        if (view != null) {
                            view.showFilterList(info.getItems());
                        }

                        LiveChallengesPresenter.this.updatePageCount(info);
                    }
                }, new Consumer() {
                    public void accept(Object error) {
                        this.onError((Throwable)error);
                    }

                    public final void onError(Throwable error) {
                        ChallengeFilterView view = LiveChallengesPresenter.this.getView();
                        if (view != null) {
                            String msg = error.getLocalizedMessage();
                            view.showFilterError(msg);
                        }

                    }
                });
            }
        }

    }

    // Lowers the page limit to the number of pages the loaded info reports
    private final void updatePageCount(AttemptedLiveItemsInfo pageInfo) {
        // This is ceiling division. With a total of 45 and a page size of 20, integer division
        // gives 2, and the remainder 5 adds one for 3 pages. A total of 0 gives 0 pages.
        int totalPages = pageInfo.getTotalCount() / this.repository.pageSize;
        if (pageInfo.getTotalCount() % this.repository.pageSize > 0) {
            ++totalPages;
        }

        // The limit never rises, so a later response reporting more items cannot raise it; e.g.
        // maxPage 5 and 3 total pages leaves 3.
        if (totalPages < this.maxPage) {
            this.maxPage = totalPages;
        }

    }
}
