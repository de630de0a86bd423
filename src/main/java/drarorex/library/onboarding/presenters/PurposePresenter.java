/*
 * Keeps copies of the purposes given at construction and shows them on the PurposeSelectionView.
 * It also turns a chosen list into a Match keyed "purpose" with their ids, and forwards the CTA
 * texts of a PurposeDataWrapper. Every method checks that a view is attached before calling it.
 */
package drarorex.library.onboarding.presenters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import drarorex.library.base.BasePresenter;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.models.Purpose;
import drarorex.library.onboarding.models.PurposeDataWrapper;
import drarorex.library.onboarding.view.PurposeSelectionView;

public final class PurposePresenter extends BasePresenter<PurposeSelectionView> {
	private ArrayList<Purpose> purposes = new ArrayList<>();

	public PurposePresenter(List<Purpose> purposes) {
		// A null list leaves the presenter with an empty purpose list rather than failing.
		if (purposes != null) {
			for (Purpose purpose : purposes) {
				this.purposes.add(new Purpose(purpose.getId(), purpose.getPurpose(), purpose.isSelected()));
			}
		}
	}

	public final void showPurposes(List<Purpose> purposes) {

		if (isViewAttached()) {

			ArrayList<Integer> list = new ArrayList();

			Iterator iterator = purposes.iterator();

			while (iterator.hasNext()) {
				Object item = iterator.next();
				list.add(((Purpose) item).getId());
			}
			Match match = new Match("purpose", list);
			getView().showMatch(match);
		}
	}

	public final void getPresenter() {
		if (isViewAttached()) {
			getView().showPurposes(purposes);
		}
	}

	public final void onError(int purpose) {
		if (isViewAttached()) {
			getView().hideLoading();
		}

	}

	public final void hideLoading5() {

		if (isViewAttached()) {
			getView().disableNext();
		}
	}

	public final void bindCtas(PurposeDataWrapper wrapper) {
		if (isViewAttached()) {
			// A null wrapper sends null for both texts instead of throwing.
			getView().showMessage(wrapper != null ? wrapper.getNextCta() : null);
			getView().showError(wrapper != null ? wrapper.getPrevCta() : null);
		}
	}

}
