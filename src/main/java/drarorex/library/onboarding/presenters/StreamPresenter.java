/*
 * Copies the given streams and shows them on the StreamSelectionView, and wraps the id of one
 * chosen stream in a Match keyed "discipline". onError, hideLoading6 and bindCtas only forward to
 * the view, and every method checks first that a view is attached.
 */
package drarorex.library.onboarding.presenters;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.BasePresenter;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.models.Stream;
import drarorex.library.onboarding.models.StreamDataWrapper;
import drarorex.library.onboarding.view.StreamSelectionView;

public class StreamPresenter extends BasePresenter<StreamSelectionView> {
	private List<Stream> streams = new ArrayList<>();

	public StreamPresenter(List<Stream> streams) {
		// The list must not be null, since it is iterated directly. Each stream is rebuilt with
		// its selected flag, so the presenter does not hold the caller's objects.
		for (Stream stream : streams) {
			Stream stream1 = new Stream(stream.getId(), stream.getSlug(), stream.getLabel(), stream.getDescription());
			stream1.setSelected(stream.isSelected());
			this.streams.add(stream1);
		}
	}

	public void getPresenter() {
		if (isViewAttached()) {
			getView().showStreams(this.streams);
		}
	}

	public void onError(int exam) {
		if (isViewAttached()) {
			getView().hideLoading();
		}
	}

	public void hideLoading6() {
		if (isViewAttached()) {
			getView().showLoading();
		}
	}


	public void submitStream(Stream stream) {

		if (isViewAttached()) {
			List<Integer> selectedStreams = new ArrayList<>();

			// Exactly one id is sent, even though Match takes a list.
			selectedStreams.add(stream.getId());

			Match match = new Match("discipline", selectedStreams);

			getView().showMatch(match);
		}
	}

	public void bindCtas(StreamDataWrapper streamDataWrapper) {
		if (isViewAttached()) {

			getView().showMessage(streamDataWrapper.getNextCta());
			getView().showError(streamDataWrapper.getPrevCta());
		}
	}
}
